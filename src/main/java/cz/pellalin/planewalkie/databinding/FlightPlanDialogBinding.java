/*
 * Wraps the flight plan dialog layout: a LinearLayout root holding name and description edit
 * fields. inflate builds the layout and bind looks up both fields by id. bind returns a binding,
 * or throws a NullPointerException that names the first field not found.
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
public final class FlightPlanDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both fields are final and non-null once bind succeeds, so readers need no null checks.
     */
    @NonNull
    public final EditText flightPlanDescription;

    @NonNull
    public final EditText flightPlanName;

    private FlightPlanDialogBinding(@NonNull LinearLayout rootView,
            @NonNull EditText flightPlanDescription, @NonNull EditText flightPlanName) {
        this.rootView = rootView;
        this.flightPlanDescription = flightPlanDescription;
        this.flightPlanName = flightPlanName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightPlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root starts detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by inflate itself; it is added afterwards only when asked,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.flight_plan_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightPlanDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // The description is checked before the name, so if both are absent the error names
            // flight_plan_description.
            id = R.id.flight_plan_description;
            EditText flightPlanDescription = ViewBindings.findChildViewById(rootView, id);
            if (flightPlanDescription == null) {
                break missingId;
            }

            id = R.id.flight_plan_name;
            EditText flightPlanName = ViewBindings.findChildViewById(rootView, id);
            if (flightPlanName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, or it throws
            // ClassCastException.
            return new FlightPlanDialogBinding((LinearLayout) rootView, flightPlanDescription,
                    flightPlanName);
        }
        // Reached only through a break; the failing id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
