/*
 * Maps the Bluetooth setup layout to typed fields: a ConstraintLayout root, the title and status
 * text views, the change-device and connect/disconnect buttons, and a nested WaiterBinding.
 * inflate builds the layout and passes its root to bind. bind checks the five children in a fixed
 * order, binds the waiter view through WaiterBinding.bind, and throws a NullPointerException that
 * names the first id it could not find.
 */
package cz.pellalin.planewalkie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.pellalin.planewalkie.R;

/**
 * This class holds the mapping between a `.xml` layout file and its corresponding view elements.
 */
public final class ActivityBluetoothSetupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView AppTitleTextView;

    @NonNull
    public final Button ChangeDeviceButton;

    @NonNull
    public final Button ConnectDisconnectButton;

    @NonNull
    public final TextView StatusTextView;

    /**
     * A binding for a nested layout rather than a single view, so that layout's own children are
     * reached through this object.
     */
    @NonNull
    public final WaiterBinding Waiter;

    private ActivityBluetoothSetupBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView AppTitleTextView, @NonNull Button ChangeDeviceButton,
            @NonNull Button ConnectDisconnectButton, @NonNull TextView StatusTextView,
            @NonNull WaiterBinding Waiter) {
        this.rootView = rootView;
        this.AppTitleTextView = AppTitleTextView;
        this.ChangeDeviceButton = ChangeDeviceButton;
        this.ConnectDisconnectButton = ConnectDisconnectButton;
        this.StatusTextView = StatusTextView;
        this.Waiter = Waiter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBluetoothSetupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBluetoothSetupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps inflate from attaching the root. When attachToParent is true the
        // root is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_bluetooth_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBluetoothSetupBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Lookups run in this order, so if both StatusTextView and Waiter are absent the error
            // names StatusTextView.
            id = R.id.AppTitleTextView;
            TextView AppTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (AppTitleTextView == null) {
                break missingId;
            }

            id = R.id.ChangeDeviceButton;
            Button ChangeDeviceButton = ViewBindings.findChildViewById(rootView, id);
            if (ChangeDeviceButton == null) {
                break missingId;
            }

            id = R.id.ConnectDisconnectButton;
            Button ConnectDisconnectButton = ViewBindings.findChildViewById(rootView, id);
            if (ConnectDisconnectButton == null) {
                break missingId;
            }

            id = R.id.StatusTextView;
            TextView StatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (StatusTextView == null) {
                break missingId;
            }

            id = R.id.Waiter;
            // Looked up as a plain View because its inner views are resolved by
            // WaiterBinding.bind.
            View Waiter = ViewBindings.findChildViewById(rootView, id);
            if (Waiter == null) {
                break missingId;
            }
            // Failures for views inside the waiter come from WaiterBinding.bind, not from the
            // missing-id path below.
            WaiterBinding binding_Waiter = WaiterBinding.bind(Waiter);

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
            return new ActivityBluetoothSetupBinding((ConstraintLayout) rootView, AppTitleTextView,
                    ChangeDeviceButton, ConnectDisconnectButton, StatusTextView, binding_Waiter);
        }
        // getResourceName turns the failing numeric id into its resource name, so the message
        // names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
