/*
 * Inflates a layout with a ConstraintLayout root and requires an ImageView, two ProgressBars and a
 * TextView before returning a binding around the root. The checks are inline in inflate and run in
 * a fixed order, so the first missing child decides which ID is reported.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RichAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RichAudioBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static RichAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493084, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    missingId: {
      id = 2131296391;
      ImageView play = ViewBindings.findChildViewById(root, id);
      if (play == null) {
        break missingId;
      }

      id = 2131296808;
      // The two ProgressBar lookups use separate IDs, so each must be present on its own; finding
      // one does not satisfy the other.
      ProgressBar playControl = ViewBindings.findChildViewById(root, id);
      if (playControl == null) {
        break missingId;
      }

      id = 2131296809;
      ProgressBar playDuration = ViewBindings.findChildViewById(root, id);
      if (playDuration == null) {
        break missingId;
      }

      id = 2131297150;
      TextView playDurationTime = ViewBindings.findChildViewById(root, id);
      if (playDurationTime == null) {
        break missingId;
      }

      return new RichAudioBinding((ConstraintLayout) root);
    }
    // Runs only after a break, when id holds the ID of the lookup that returned null. For example,
    // it is the second ProgressBar's ID if the first three children were found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
