/*
 * Holds direct references to the frequency screen's views: a ConstraintLayout root, the
 * FrequencyList RecyclerView and a nested Waiter layout. The inflate overloads inflate the layout
 * and pass its root to bind. bind resolves the list, then the Waiter child, and wraps the latter
 * in a WaiterBinding; the first child not found ends the search with an exception naming its id.
 */
package cz.pellalin.planewalkie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.pellalin.planewalkie.R;

public final class FrequencyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView FrequencyList;

  @NonNull
  public final WaiterBinding Waiter;

  private FrequencyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView FrequencyList, @NonNull WaiterBinding Waiter) {
    this.rootView = rootView;
    this.FrequencyList = FrequencyList;
    this.Waiter = Waiter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequencyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequencyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attaching is false here. This keeps the
    // returned view the layout's root, so attachToParent true needs a non-null parent for the
    // manual addView.
    View root = inflater.inflate(R.layout.frequency_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequencyFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // FrequencyList is searched before Waiter. If the list is absent, the Waiter lookup never runs
    // and the list's id is the one reported.
    missingId: {
      id = R.id.FrequencyList;
      RecyclerView FrequencyList = ViewBindings.findChildViewById(rootView, id);
      if (FrequencyList == null) {
        break missingId;
      }

      id = R.id.Waiter;
      View Waiter = ViewBindings.findChildViewById(rootView, id);
      if (Waiter == null) {
        break missingId;
      }
      // Wrapping the Waiter child lets callers reach its overlay as Waiter.ProgressOverlay.
      WaiterBinding binding_Waiter = WaiterBinding.bind(Waiter);

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FrequencyFragmentBinding((ConstraintLayout) rootView, FrequencyList,
          binding_Waiter);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message reads for
    // example cz.pellalin.planewalkie:id/Waiter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
