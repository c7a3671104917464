/*
 * Binds the place name row layout, whose root is itself a single TextView, so there are no
 * children to search for. The inflate overloads inflate the row and hand it to bind, which casts
 * the root and uses it as both the root and placeName.
 */
package cz.pellalin.planewalkie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.pellalin.planewalkie.R;

public final class SelectPlaceDialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView placeName;

  private SelectPlaceDialogItemBinding(@NonNull TextView rootView, @NonNull TextView placeName) {
    this.rootView = rootView;
    this.placeName = placeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlaceDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlaceDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attach false so the TextView itself is
    // returned. Attaching is done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.select_place_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlaceDialogItemBinding bind(@NonNull View rootView) {
    // This check is the only validation, since there is no child lookup that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // placeName and getRoot() are the same view. A root that is not a TextView throws
    // ClassCastException here.
    TextView placeName = (TextView) rootView;

    return new SelectPlaceDialogItemBinding((TextView) rootView, placeName);
  }
}
