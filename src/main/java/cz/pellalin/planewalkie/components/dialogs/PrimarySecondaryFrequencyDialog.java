/*
 * Asks the user to pick a primary or secondary frequency type. onCreateDialog inflates the
 * two-button layout and wires each button to pass its FrequencyType to the listener set through
 * setFrequencyChosenListener and then close. Cancel only closes the dialog.
 */
package cz.pellalin.planewalkie.components.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cz.pellalin.planewalkie.R;
import cz.pellalin.planewalkie.databinding.PrimarySecondaryFrequencyDialogBinding;
import cz.pellalin.planewalkie.models.FrequencyType;

public class PrimarySecondaryFrequencyDialog extends DialogFragment {

    /**
     * Replaced with a fresh binding on each onCreateDialog call.
     */
    private PrimarySecondaryFrequencyDialogBinding binding;
    private FrequencyChosenListener freqChosenListener;

    /**
     * A dialog recreated by its fragment manager has no listener; a tap then only closes it.
     */
    public void setFrequencyChosenListener(FrequencyChosenListener listener) {
        freqChosenListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        binding = PrimarySecondaryFrequencyDialogBinding.inflate(LayoutInflater.from(getContext()));

        builder
            .setTitle(R.string.PICK_FREQUENCY_TYPE)
            .setView(binding.getRoot())
            .setNegativeButton(R.string.CANCEL, (dialogInterface, i) -> dismiss());

        // Any listener is called before dismiss, with the type that matches the tapped button.
        binding.PrimaryFrequencyButton.setOnClickListener((e) -> {
            if (freqChosenListener != null) freqChosenListener.fire(FrequencyType.Primary);
            dismiss();
        });

        binding.SecondaryFrequencyButton.setOnClickListener((e) -> {
            if (freqChosenListener != null) freqChosenListener.fire(FrequencyType.Secondary);
            dismiss();
        });

        return builder.create();
    }

    /**
     * It has a single method, so callers can pass a lambda that receives the tapped type.
     */
    public interface FrequencyChosenListener {

        void fire(FrequencyType type);
    }
}
