/*
 * Shows a titled dialog with one button for each entry of a map from label to action, plus a
 * cancel button. onCreateDialog inflates an empty vertical container through ChoiceDialogBinding
 * and adds the buttons to it. Tapping a button runs its action and then closes the dialog.
 */
package cz.pellalin.planewalkie.components.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cz.pellalin.planewalkie.R;
import cz.pellalin.planewalkie.databinding.ChoiceDialogBinding;

import java.util.Map;

public class ChoiceDialog extends DialogFragment {

    /**
     * Buttons appear in this map's iteration order, so a map that keeps insertion order keeps the
     * caller's order; an empty map leaves only the title and the cancel button.
     */
    private final Map<CharSequence, Runnable> choices;
    private final CharSequence title;

    public ChoiceDialog(CharSequence title, Map<CharSequence, Runnable> choices) {
        this.choices = choices;
        this.title = title;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        var binding = ChoiceDialogBinding.inflate(LayoutInflater.from(getContext()));
        builder
            .setTitle(title)
            .setView(binding.getRoot())
            .setNegativeButton(R.string.CANCEL, (dialogInterface, i) -> dismiss());
        // This one params object is shared by every button, and setMargins takes pixels, so the
        // margins do not scale with screen density.
        var layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(4, 16, 4, 4);
        var colorList = requireContext().getResources().getColorStateList(R.color.purple_200, getResources().newTheme());
        for (var choice : choices.entrySet()) {
            var choiceBtn = new Button(getContext());
            choiceBtn.setLayoutParams(layoutParams);
            choiceBtn.setBackgroundTintList(colorList);
            choiceBtn.setText(choice.getKey());
            choiceBtn.setOnClickListener((e) -> {
                // The action runs before dismiss, so an action that throws leaves the dialog open.
                choice.getValue().run();
                dismiss();
            });
            binding.getRoot().addView(choiceBtn);
        }
        return builder.create();
    }
}
