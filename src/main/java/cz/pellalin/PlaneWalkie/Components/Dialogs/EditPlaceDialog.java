/*
 * Shows an editable form for one place, either a new one or an existing one, and reports the
 * result through two events that the caller subscribes to before showing it. The two factories fix
 * the mode and copy the place's id, name and frequency into fields. onCreateDialog fills the form
 * from those fields, and trySubmit checks the typed text when Save is pressed. A valid save
 * broadcasts a place with the original id. Delete is offered only in edit mode and first opens a
 * confirmation dialog.
 */
package cz.pellalin.PlaneWalkie.Components.Dialogs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import cz.pellalin.planewalkie.R;
import cz.pellalin.planewalkie.components.dialogs.DeletePlaceConfirmDialog;
import cz.pellalin.planewalkie.models.Place;
import cz.pellalin.planewalkie.util.Event;

import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Pattern;

public class EditPlaceDialog extends DialogFragment {

    /**
     * Accepts up to 8 uppercase letters or spaces, at least one a letter. "LKPR" matches, "" and
     * "lkpr" do not.
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("^(?=.*[A-Z])[A-Z ]{0,8}$");
    /**
     * Accepts up to three digits, a dot, then exactly three decimals ending in 0 or 5: "122.605"
     * matches, while "122.60" and "122.607" do not.
     */
    private static final Pattern FREQ_PATTERN = Pattern.compile("^(\\d{0,3}\\.\\d{2}[05])$");
    private final Event<Place> onPlaceSaved = new Event<>();
    private final Event<Place> onPlaceDeleted = new Event<>();
    private final boolean isNew;
    private final UUID id;
    private String name;
    private String frequency;

    /**
     * Reachable only through the two factories below; the place itself is not kept, only its id,
     * name and frequency.
     */
    private EditPlaceDialog(boolean isNew, Place place) {
        this.isNew = isNew;
        this.id = place.getId();
        this.name = place.getName();
        this.frequency = place.getFrequency();
    }

    public static EditPlaceDialog newCreateInstance() {
        // A new place starts with an empty name, so Save is refused until one is typed, and with
        // frequency "122.605".
        return new EditPlaceDialog(true, new Place("", "122.605"));
    }

    public static EditPlaceDialog newEditInstance(Place place) {
        return new EditPlaceDialog(false, place);
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        var builder = new AlertDialog.Builder(getActivity());
        var viewInflater = requireActivity().getLayoutInflater();

        @SuppressLint("InflateParams")
        var view = viewInflater.inflate(R.layout.edit_place_dialog, null);

        // Save gets no listener here; its handler is attached once the dialog is shown. With
        // cancelable off, back and outside taps do not close it, so only Cancel, Save or Delete
        // can.
        builder.setTitle(isNew ? R.string.CREATE_NEW_PLACE : R.string.EDIT_PLACE)
                .setView(view)
                .setPositiveButton(R.string.SAVE, null)
                .setNeutralButton(R.string.CANCEL, (dialog1, which) -> dialog1.dismiss())
                .setCancelable(false);

        if (!isNew) {
            builder.setNegativeButton(R.string.DELETE, (dialog1, which) -> {
                var dialog = DeletePlaceConfirmDialog.createDeleteConfirmDialog(() -> {
                    // Builds the deleted place from the fields set at construction, not from the
                    // edit boxes, so unsaved edits never reach delete listeners.
                    onPlaceDeleted.broadcast(new Place(this.id, this.name, this.frequency, ""));
                    dialog1.dismiss();
                });
                dialog.show(requireActivity().getSupportFragmentManager(), "deleteConfirmDialog");
            });
        }

        var nameEdit = (EditText) view.findViewById(R.id.place_name);
        nameEdit.setText(name);

        var freqEdit = (EditText) view.findViewById(R.id.place_frequency);
        freqEdit.setText(frequency);

        var dialog = builder.create();

        dialog.setOnShowListener(dialogInterface -> {
            // Replaced so that invalid input keeps the dialog open
            dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener((listener) -> trySubmit(view));

            var redColor = ContextCompat.getColor(requireContext(), R.color.red_700);
            dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(redColor);
        });

        return dialog;
    }

    private void trySubmit(View view) {
        var nameEdit = (EditText) view.findViewById(R.id.place_name);
        var freqEdit = (EditText) view.findViewById(R.id.place_frequency);

        // Name is checked before frequency, so at most one toast appears per press. Either failure
        // returns without dismissing, so the typed text stays in place for correction.
        if (!NAME_PATTERN.matcher(nameEdit.getText()).matches()) {
            Toast.makeText(getContext(), R.string.PLACE_NAME_REQUIRED, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!FREQ_PATTERN.matcher(freqEdit.getText()).matches()) {
            Toast.makeText(getContext(), R.string.INVALID_FREQUENCY, Toast.LENGTH_SHORT).show();
            return;
        }

        // Reuses the id captured at construction, so the saved place stands for the one being
        // edited rather than a new one. The dialog closes only after the listeners have run.
        var newPlace = new Place(id, nameEdit.getText().toString(), freqEdit.getText().toString(), "");
        onPlaceSaved.broadcast(newPlace);
        dismiss();
    }

    /**
     * Registers with the save event; nothing is broadcast until Save passes both checks.
     */
    public void setOnPlaceSavedListener(Consumer<Place> listener) {
        onPlaceSaved.addListener(listener);
    }

    public void setOnPlaceDeletedListener(Consumer<Place> listener) {
        onPlaceDeleted.addListener(listener);
    }
}
