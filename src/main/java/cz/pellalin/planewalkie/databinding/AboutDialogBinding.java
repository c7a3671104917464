/*
 * Gives typed access to the about dialog's LinearLayout root, its demo button and its version
 * text. inflate builds the layout and hands it to bind. bind finds each required child by id and
 * stops at the first one missing, naming it in a NullPointerException. The views found are kept in
 * final fields for the life of the binding.
 */
package cz.pellalin.planewalkie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
public final class AboutDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button DemoButton;

    @NonNull
    public final TextView VersionTextView;

    private AboutDialogBinding(@NonNull LinearLayout rootView, @NonNull Button DemoButton,
            @NonNull TextView VersionTextView) {
        this.rootView = rootView;
        this.DemoButton = DemoButton;
        this.VersionTextView = VersionTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and then added by hand, so bind receives the layout's own
        // root; if attachToParent is true with a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.about_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // id keeps the last id tried, so after a break it names the first missing view; for
            // example, it names VersionTextView when only DemoButton is found.
            id = R.id.DemoButton;
            Button DemoButton = ViewBindings.findChildViewById(rootView, id);
            if (DemoButton == null) {
                break missingId;
            }

            id = R.id.VersionTextView;
            TextView VersionTextView = ViewBindings.findChildViewById(rootView, id);
            if (VersionTextView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new AboutDialogBinding((LinearLayout) rootView, DemoButton, VersionTextView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
