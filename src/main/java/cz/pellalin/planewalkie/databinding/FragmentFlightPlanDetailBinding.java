/*
 * Holds direct references to the views of the flight plan detail layout: a FrameLayout root, the
 * PlaceList RecyclerView and a nested Waiter layout. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each child by id, wraps the Waiter child in its own
 * WaiterBinding and builds the instance, or throws if a child is absent.
 */
package cz.pellalin.planewalkie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.pellalin.planewalkie.R;

public final class FragmentFlightPlanDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView PlaceList;

  @NonNull
  public final WaiterBinding Waiter;

  private FragmentFlightPlanDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView PlaceList, @NonNull WaiterBinding Waiter) {
    this.rootView = rootView;
    this.PlaceList = PlaceList;
    this.Waiter = Waiter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is left false so the call
    // returns the layout's own root. Adding it is done by hand below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flight_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightPlanDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.PlaceList;
      RecyclerView PlaceList = ViewBindings.findChildViewById(rootView, id);
      if (PlaceList == null) {
        break missingId;
      }

      id = R.id.Waiter;
      View Waiter = ViewBindings.findChildViewById(rootView, id);
      if (Waiter == null) {
        break missingId;
      }
      // The Waiter child becomes its own binding, so its overlay is reached as
      // Waiter.ProgressOverlay.
      WaiterBinding binding_Waiter = WaiterBinding.bind(Waiter);

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout.
      return new FragmentFlightPlanDetailBinding((FrameLayout) rootView, PlaceList,
          binding_Waiter);
    }
    // Only a break reaches here, so id holds the first lookup that failed. If PlaceList is found
    // but Waiter is not, the message names the Waiter id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
