/*
 * Wraps the choice dialog's layout, whose only bound view is its LinearLayout root; ChoiceDialog
 * fills that root with buttons at run time. inflate builds the layout, and bind wraps the root
 * without looking up any children.
 */
package cz.pellalin.planewalkie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.pellalin.planewalkie.R;

/**
 * This class holds the mapping between a `.xml` layout file and its corresponding view elements.
 */
public final class ChoiceDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ChoiceDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choice_dialog, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoiceDialogBinding bind(@NonNull View rootView) {
        // With no children to look up, a null root is the only failure checked here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException.
        return new ChoiceDialogBinding((LinearLayout) rootView);
    }
}
