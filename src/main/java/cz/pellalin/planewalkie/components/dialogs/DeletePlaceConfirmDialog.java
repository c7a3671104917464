/*
 * Asks the user to confirm deleting a place. The delete button runs the Runnable given to
 * createDeleteConfirmDialog, and cancel only closes the dialog. The colours of the button text are
 * set once the dialog is shown.
 */
package cz.pellalin.planewalkie.components.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import cz.pellalin.planewalkie.R;

public class DeletePlaceConfirmDialog extends DialogFragment {

    private final Runnable onDelete;

    /**
     * Private, so every instance comes from createDeleteConfirmDialog.
     */
    private DeletePlaceConfirmDialog(Runnable onDelete) {
        this.onDelete = onDelete;
    }

    public static DeletePlaceConfirmDialog createDeleteConfirmDialog(Runnable onDelete) {
        return new DeletePlaceConfirmDialog(onDelete);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder
            .setTitle(R.string.DELETE_PLACE)
            .setMessage(R.string.DELETE_PLACE_CONFIRM)
            .setPositiveButton(R.string.DELETE, (dialogInterface, i) -> {
                // There is no explicit dismiss here because AlertDialog closes itself after a
                // button listener returns.
                this.onDelete.run();
            })
            .setNegativeButton(R.string.CANCEL, (dialogInterface, i) -> {
                this.dismiss();
            });

        var dialog = builder.create();

        // we need to change button color after showing
        dialog.setOnShowListener(dialogInterface -> {
            // getButton returns null until the dialog has been shown, which is why this runs in
            // the show listener; the delete text becomes red and the cancel text green.
            var green = ContextCompat.getColor(requireContext(), R.color.green_700);
            var red = ContextCompat.getColor(requireContext(), R.color.red_700);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(red);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(green);
        });

        return dialog;
    }
}
