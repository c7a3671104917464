/*
 * Asks the user to choose between the primary and secondary frequency and reports the choice to
 * one listener, which the caller sets before showing. Each of the two layout buttons fires the
 * listener with its FrequencyType and then dismisses; Cancel only dismisses.
 */
package cz.pellalin.PlaneWalkie.Components;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cz.pellalin.planewalkie.models.FrequencyType;
import cz.pellalin.planewalkie.R;
import cz.pellalin.planewalkie.databinding.PrimarySecondaryFrequencyDialogBinding;

public class PrimarySecondaryFrequencyDialog extends DialogFragment {

    public interface FrequencyChosenListener {
        void fire(FrequencyType frequencyType);
    }

    /**
     * Replaced on every onCreateDialog, so it refers to the views of the dialog most recently
     * built.
     */
    private PrimarySecondaryFrequencyDialogBinding binding;
    /**
     * Holds a single listener; setting another replaces the previous one.
     */
    private FrequencyChosenListener freqChosenListener;

    public void setFrequencyChosenListener(FrequencyChosenListener freqChosenListener) {
        this.freqChosenListener = freqChosenListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final CharSequence[] frequencies = {
                getResources().getString(R.string.PRIMARY_FREQUENCY),
                getResources().getString(R.string.SECONDARY_FREQUENCY),
        };

        var builder = new AlertDialog.Builder(getActivity());

        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        binding = PrimarySecondaryFrequencyDialogBinding.inflate(LayoutInflater.from(getContext()));

        builder.setTitle(R.string.PICK_FREQUENCY_TYPE)
                .setView(binding.getRoot())
                .setNegativeButton(R.string.CANCEL, (dialogInterface, i) -> {
                    dismiss();
                });

        binding.PrimaryFrequencyButton.setOnClickListener((view) -> {
            // A dialog recreated by its fragment manager has no listener; a tap then only closes it.
            if (freqChosenListener != null) freqChosenListener.fire(FrequencyType.Primary);
            dismiss();
        });
        binding.SecondaryFrequencyButton.setOnClickListener((view) -> {
            if (freqChosenListener != null) freqChosenListener.fire(FrequencyType.Secondary);
            dismiss();
        });

        // The choice buttons belong to the custom layout, not to the AlertDialog, so a tap on them
        // does not close the dialog by itself; the explicit dismiss calls do that.
        return builder.create();
    }
}
