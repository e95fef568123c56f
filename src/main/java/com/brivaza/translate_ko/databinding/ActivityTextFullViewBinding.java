/*
 * Inflates a layout resource whose root is a ConstraintLayout, confirms that two required children
 * exist, and wraps the root in a binding. Both inflate overloads end in the three-argument one. If
 * a child is missing, that method stops with a NullPointerException naming the child's resource.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTextFullViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityTextFullViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without attaching the view;
    // attaching is left to the explicit step below.
    View root = inflater.inflate(2131492915, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id of the required child being checked; reported if it is missing
    int id;
    missingId: {
      id = 2131296674;
      View layoutIncludeTts = ViewBindings.findChildViewById(root, id);
      if (layoutIncludeTts == null) {
        break missingId;
      }
      // Checks the included subtree through LayoutTtsViewBinding.bind; the returned binding is
      // discarded, and any exception from it propagates out of this method.
      LayoutTtsViewBinding.bind(layoutIncludeTts);

      id = 2131297168;
      TextView tvTextFullContent = ViewBindings.findChildViewById(root, id);
      if (tvTextFullContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type gives a
      // ClassCastException.
      return new ActivityTextFullViewBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
