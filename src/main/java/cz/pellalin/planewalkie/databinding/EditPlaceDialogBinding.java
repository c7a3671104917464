/*
 * Gives typed access to the place editor layout: a LinearLayout root holding name, frequency and
 * description edit fields. inflate builds the layout and hands it to bind. bind finds the three
 * fields by id and throws a NullPointerException that names the first missing one; the finished
 * binding keeps them in final fields. PlaceDialog reads the same ids through findViewById rather
 * than through this class.
 */
package cz.pellalin.planewalkie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.pellalin.planewalkie.R;

/**
 * This class holds the mapping between a `.xml` layout file and its corresponding view elements.
 */
public final class EditPlaceDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Named after the ids place_description, place_frequency and place_name that bind looks up.
     */
    @NonNull
    public final EditText placeDescription;

    @NonNull
    public final EditText placeFrequency;

    @NonNull
    public final EditText placeName;

    private EditPlaceDialogBinding(@NonNull LinearLayout rootView,
            @NonNull EditText placeDescription, @NonNull EditText placeFrequency,
            @NonNull EditText placeName) {
        this.rootView = rootView;
        this.placeDescription = placeDescription;
        this.placeFrequency = placeFrequency;
        this.placeName = placeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditPlaceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditPlaceDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind always receives this layout's root; when attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.edit_place_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditPlaceDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Checked in the order description, frequency, name; for example, if the frequency and
            // name fields are both absent, the error names place_frequency.
            id = R.id.place_description;
            EditText placeDescription = ViewBindings.findChildViewById(rootView, id);
            if (placeDescription == null) {
                break missingId;
            }

            id = R.id.place_frequency;
            EditText placeFrequency = ViewBindings.findChildViewById(rootView, id);
            if (placeFrequency == null) {
                break missingId;
            }

            id = R.id.place_name;
            EditText placeName = ViewBindings.findChildViewById(rootView, id);
            if (placeName == null) {
                break missingId;
            }

            // Built only after all three fields were found; a root other than a LinearLayout
            // throws ClassCastException.
            return new EditPlaceDialogBinding((LinearLayout) rootView, placeDescription,
                    placeFrequency, placeName);
        }
        // Turns the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
