/*
 * Holds direct references to the home screen's views: a ConstraintLayout root, two text views,
 * three buttons and a nested Waiter layout. Either inflate overload inflates the layout and gives
 * its root to bind. bind looks up the six children one after another, wraps the Waiter child in
 * its own WaiterBinding, and passes everything to the private constructor. If any lookup returns
 * null, bind instead throws an exception naming that child's id.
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

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AppTitleTextView;

  @NonNull
  public final Button FlightPlanButton;

  @NonNull
  public final Button FrequencyButton;

  @NonNull
  public final TextView StatusTextView;

  @NonNull
  public final Button SwitchFrequencyButton;

  @NonNull
  public final WaiterBinding Waiter;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AppTitleTextView, @NonNull Button FlightPlanButton,
      @NonNull Button FrequencyButton, @NonNull TextView StatusTextView,
      @NonNull Button SwitchFrequencyButton, @NonNull WaiterBinding Waiter) {
    this.rootView = rootView;
    this.AppTitleTextView = AppTitleTextView;
    this.FlightPlanButton = FlightPlanButton;
    this.FrequencyButton = FrequencyButton;
    this.StatusTextView = StatusTextView;
    this.SwitchFrequencyButton = SwitchFrequencyButton;
    this.Waiter = Waiter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container supplies layout params, so the root's layout attributes take
    // effect only once the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's root rather than the parent. Attaching is
    // done by hand afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in the order below and stop at the first miss. If FrequencyButton is absent, id
    // stays R.id.FrequencyButton and that name is reported; StatusTextView, SwitchFrequencyButton
    // and Waiter are never searched.
    missingId: {
      id = R.id.AppTitleTextView;
      TextView AppTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (AppTitleTextView == null) {
        break missingId;
      }

      id = R.id.FlightPlanButton;
      Button FlightPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (FlightPlanButton == null) {
        break missingId;
      }

      id = R.id.FrequencyButton;
      Button FrequencyButton = ViewBindings.findChildViewById(rootView, id);
      if (FrequencyButton == null) {
        break missingId;
      }

      id = R.id.StatusTextView;
      TextView StatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (StatusTextView == null) {
        break missingId;
      }

      id = R.id.SwitchFrequencyButton;
      Button SwitchFrequencyButton = ViewBindings.findChildViewById(rootView, id);
      if (SwitchFrequencyButton == null) {
        break missingId;
      }

      id = R.id.Waiter;
      View Waiter = ViewBindings.findChildViewById(rootView, id);
      if (Waiter == null) {
        break missingId;
      }
      // The Waiter child becomes its own binding, so callers reach its overlay as
      // Waiter.ProgressOverlay.
      WaiterBinding binding_Waiter = WaiterBinding.bind(Waiter);

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new HomeFragmentBinding((ConstraintLayout) rootView, AppTitleTextView, FlightPlanButton,
          FrequencyButton, StatusTextView, SwitchFrequencyButton, binding_Waiter);
    }
    // id still holds whichever lookup failed. getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
