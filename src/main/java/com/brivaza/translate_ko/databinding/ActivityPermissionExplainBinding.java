/*
 * Inflates a permission explanation layout whose root is a LinearLayout, requires two TextViews
 * under it, and returns a binding that holds just the root. The no-parent overload forwards to the
 * full inflate, which throws a NullPointerException naming the first required id it cannot find.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPermissionExplainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityPermissionExplainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root get layout params from that parent
    // without being added to it yet.
    View root = inflater.inflate(2131492909, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131297012;
      // A view under this id that is not a TextView makes this assignment throw ClassCastException
      // rather than follow the missing-id path.
      TextView tvExplain = ViewBindings.findChildViewById(root, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = 2131297059;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPermissionExplainBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
