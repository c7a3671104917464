/*
 * Holds direct references to the primary and secondary frequency buttons of a dialog layout whose
 * root is a LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds both buttons by id and returns the binding, or throws an exception naming the first button
 * it could not find.
 */
package cz.pellalin.planewalkie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.pellalin.planewalkie.R;

public final class PrimarySecondaryFrequencyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button PrimaryFrequencyButton;

  @NonNull
  public final Button SecondaryFrequencyButton;

  private PrimarySecondaryFrequencyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button PrimaryFrequencyButton, @NonNull Button SecondaryFrequencyButton) {
    this.rootView = rootView;
    this.PrimaryFrequencyButton = PrimaryFrequencyButton;
    this.SecondaryFrequencyButton = SecondaryFrequencyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimarySecondaryFrequencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to derive layout params from, so the root's
    // layout attributes wait until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimarySecondaryFrequencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the call return the dialog's own root for bind. A non-null parent
    // is required when attachToParent is true, because addView below is called on it directly.
    View root = inflater.inflate(R.layout.primary_secondary_frequency_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimarySecondaryFrequencyDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // PrimaryFrequencyButton is looked up before SecondaryFrequencyButton. If both are absent,
    // only the primary id is reported, because the second lookup never runs.
    missingId: {
      id = R.id.PrimaryFrequencyButton;
      Button PrimaryFrequencyButton = ViewBindings.findChildViewById(rootView, id);
      if (PrimaryFrequencyButton == null) {
        break missingId;
      }

      id = R.id.SecondaryFrequencyButton;
      Button SecondaryFrequencyButton = ViewBindings.findChildViewById(rootView, id);
      if (SecondaryFrequencyButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new PrimarySecondaryFrequencyDialogBinding((LinearLayout) rootView,
          PrimaryFrequencyButton, SecondaryFrequencyButton);
    }
    // The failed id is turned into its resource name, e.g. a package:id/SecondaryFrequencyButton
    // string when only the second button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
