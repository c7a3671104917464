/*
 * Holds a direct reference to the single FlightPlanList RecyclerView inside the flight plan list
 * layout's FrameLayout root. Either inflate overload inflates the layout and hands the root to
 * bind, which looks up the list by id and throws if it is absent.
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

public final class FragmentFlightPlanListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView FlightPlanList;

  private FragmentFlightPlanListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView FlightPlanList) {
    this.rootView = rootView;
    this.FlightPlanList = FlightPlanList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's root comes back for bind; a caller passing attachToParent
    // true must also pass a non-null parent, which is then added here.
    View root = inflater.inflate(R.layout.fragment_flight_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightPlanListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // With one lookup there is one failure case: the block is left with id set to
    // R.id.FlightPlanList, and that name is reported.
    missingId: {
      id = R.id.FlightPlanList;
      RecyclerView FlightPlanList = ViewBindings.findChildViewById(rootView, id);
      if (FlightPlanList == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the given root is not a FrameLayout.
      return new FragmentFlightPlanListBinding((FrameLayout) rootView, FlightPlanList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
