/*
 * Wraps the list item layout for one place: a LinearLayout root with name, frequency and
 * description text views. inflate builds the item, adds it to the given parent if asked, and
 * passes it to bind. bind finds the three text views by id and throws a NullPointerException that
 * names the first one missing.
 */
package cz.pellalin.planewalkie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.pellalin.planewalkie.R;

/**
 * This class holds the mapping between a `.xml` layout file and its corresponding view elements.
 */
public final class AdapterPlaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three view fields are final, so each binding stays tied to the views found when it was
     * built.
     */
    @NonNull
    public final TextView description;

    @NonNull
    public final TextView frequency;

    @NonNull
    public final TextView name;

    private AdapterPlaceBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
            @NonNull TextView frequency, @NonNull TextView name) {
        this.rootView = rootView;
        this.description = description;
        this.frequency = frequency;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent until the caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPlaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout attributes resolve against that container even
        // when it is not attached; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.adapter_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPlaceBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Checked in the order description, frequency, name, and id holds the one being tried,
            // so the error names the first one absent.
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.frequency;
            TextView frequency = ViewBindings.findChildViewById(rootView, id);
            if (frequency == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Reached only when all three views were found; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new AdapterPlaceBinding((LinearLayout) rootView, description, frequency, name);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
