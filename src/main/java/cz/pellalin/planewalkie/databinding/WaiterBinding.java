/*
 * Binds a layout whose root is a single FrameLayout, named ProgressOverlay. Other bindings obtain
 * it through bind, passing a child they found by id. The inflate overloads instead create the
 * layout directly and pass its root to bind.
 */
package cz.pellalin.planewalkie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.pellalin.planewalkie.R;

public final class WaiterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ProgressOverlay;

  private WaiterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ProgressOverlay) {
    this.rootView = rootView;
    this.ProgressOverlay = ProgressOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaiterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaiterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the FrameLayout root is what bind receives. attachToParent true then
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.waiter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaiterBinding bind(@NonNull View rootView) {
    // The null check is the only validation, because no child is searched for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ProgressOverlay and getRoot() refer to the same view. A root that is not a FrameLayout makes
    // this cast throw ClassCastException.
    FrameLayout ProgressOverlay = (FrameLayout) rootView;

    return new WaiterBinding((FrameLayout) rootView, ProgressOverlay);
  }
}
