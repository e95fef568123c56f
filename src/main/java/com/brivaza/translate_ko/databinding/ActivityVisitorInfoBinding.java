/*
 * Inflates a layout rooted in a LinearLayout, checks three required children in turn, and returns
 * a binding that exposes only the root. A missing child produces a NullPointerException whose
 * message holds the child's resource name.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVisitorInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityVisitorInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root comes back
   * detached and without parent-derived layout parameters.
   */
  @NonNull
  public static ActivityVisitorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492919, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id of the required child being checked; reported if it is missing
    int id;
    missingId: {
      id = 2131296383;
      Button btnVisitorHelp = ViewBindings.findChildViewById(root, id);
      if (btnVisitorHelp == null) {
        break missingId;
      }

      id = 2131296692;
      LinearLayout visitorLayout = ViewBindings.findChildViewById(root, id);
      if (visitorLayout == null) {
        break missingId;
      }

      id = 2131297012;
      ImageView ivVisitorBack = ViewBindings.findChildViewById(root, id);
      if (ivVisitorBack == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null; the cast needs the layout's root
      // element to be a LinearLayout.
      return new ActivityVisitorInfoBinding((LinearLayout) root);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
