/*
 * Lets the user create a place or edit an existing one, and checks the name and frequency before
 * reporting the result. A factory picks the mode, the constructor copies the place's id and
 * fields, and onCreateDialog fills the edit boxes from them. The save button calls trySubmit,
 * which either shows a toast and keeps the dialog open, or broadcasts a new Place with the same id
 * through onPlaceSaved and closes. In edit mode a delete button opens DeletePlaceConfirmDialog,
 * and confirming there broadcasts through onPlaceDeleted. Listeners are added through the two
 * setters and must be in place before the user taps save or delete.
 */
package cz.pellalin.planewalkie.components.dialogs;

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
import cz.pellalin.planewalkie.models.Place;
import cz.pellalin.planewalkie.util.Event;

import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Pattern;

public class PlaceDialog extends DialogFragment {

    /**
     * Allows up to 8 characters, each an uppercase A-Z or a space, at least one of them a letter.
     * Lowercase input is rejected, not converted.
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("^(?=.*[A-Z])[A-Z ]{0,8}$");
    /**
     * Matches zero to three digits, a dot, and then exactly three digits that end in 0 or 5. For
     * example, "122.605" matches, while "122.61" and "122.607" do not. The whole text must match,
     * so surrounding spaces are rejected.
     */
    private static final Pattern FREQ_PATTERN = Pattern.compile("^(\\d{0,3}\\.\\d{2}[05])$");

    /**
     * Chooses the title and decides whether the delete button is added.
     */
    private final boolean isNew;
    /**
     * Carried unchanged into every Place that this dialog broadcasts.
     */
    private final UUID id;
    private final Event<Place> onPlaceSaved = new Event<>();
    private final Event<Place> onPlaceDeleted = new Event<>();
    /**
     * These fields are set only in the constructor, so the delete path reports these values and
     * not the edited text.
     */
    private String name;
    private String frequency;
    private String description;

    private PlaceDialog(boolean isNew, Place place) {
        this.isNew = isNew;
        this.id = place.getId();
        this.name = place.getName();
        this.frequency = place.getFrequency();
        this.description = place.getDescription();
    }

    public static PlaceDialog newCreateInstance() {
        // Starts with an empty name and a default frequency that already passes FREQ_PATTERN; the
        // id is whatever the two-argument Place constructor gives it.
        return new PlaceDialog(true, new Place("", "122.605"));
    }

    public static PlaceDialog newEditInstance(Place place) {
        return new PlaceDialog(false, place);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        var view = requireActivity().getLayoutInflater().inflate(R.layout.edit_place_dialog, null);
        builder
            .setTitle(isNew ? R.string.CREATE_NEW_PLACE : R.string.EDIT_PLACE)
            .setView(view)
            .setPositiveButton(R.string.SAVE, null) // setting listener to null, will set it again after show
            .setNeutralButton(R.string.CANCEL, (dialog1, which) -> dialog1.dismiss())
            .setCancelable(false);
        if (!isNew) {
            builder
                .setNegativeButton(R.string.DELETE, (dialog1, which) -> {
                    DeletePlaceConfirmDialog.createDeleteConfirmDialog(() -> {
                        // Built from the values held since construction, so edits still unsaved in
                        // the text boxes are not part of the deleted place.
                        this.onPlaceDeleted.broadcast(new Place(this.id, this.name, this.frequency, this.description));
                        dialog1.dismiss();
                    }).show(requireActivity().getSupportFragmentManager(), "deleteConfirmDialog");
                });
        }

        var nameEdit = (EditText) view.findViewById(R.id.place_name);
        nameEdit.setText(this.name);
        var freqEdit = (EditText) view.findViewById(R.id.place_frequency);
        freqEdit.setText(this.frequency);
        var descEdit = (EditText) view.findViewById(R.id.place_description);
        descEdit.setText(this.description);

        var dialog = builder.create();
        dialog.setOnShowListener(dialogInterface -> {
            // Installed after show because getButton returns null before then; this listener does
            // not close the dialog by itself, so trySubmit decides whether it closes.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                trySubmit(view);
            });
            var red = ContextCompat.getColor(requireContext(), R.color.red_700);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(red);
        });

        return dialog;
    }

    private void trySubmit(View view) {
        var nameEdit = (EditText) view.findViewById(R.id.place_name);
        var freqEdit = (EditText) view.findViewById(R.id.place_frequency);
        var descEdit = (EditText) view.findViewById(R.id.place_description);

        // Matching runs on the raw text, and the name is stripped only after it passes, so " AB "
        // is accepted and saved as "AB".
        var namePatternMatcher = NAME_PATTERN.matcher(nameEdit.getText());
        var freqPatternMatcher = FREQ_PATTERN.matcher(freqEdit.getText());

        // The name is checked first, so when both values are invalid only the name toast appears.
        if (!namePatternMatcher.matches()) {
            Toast.makeText(getContext(), R.string.PLACE_NAME_REQUIRED, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!freqPatternMatcher.matches()) {
            Toast.makeText(getContext(), R.string.INVALID_FREQUENCY, Toast.LENGTH_SHORT).show();
            return;
        }

        // The frequency is saved as typed, since FREQ_PATTERN already rules out spaces.
        var newPlace = new Place(this.id, nameEdit.getText().toString().strip(), freqEdit.getText().toString(), descEdit.getText().toString().strip());
        this.onPlaceSaved.broadcast(newPlace);
        this.dismiss();
    }

    public void setOnPlaceSavedListener(Consumer<Place> listener) {
        this.onPlaceSaved.addListener(listener);
    }

    public void setOnPlaceDeletedListener(Consumer<Place> listener) {
        this.onPlaceDeleted.addListener(listener);
    }

}
