/*
 * Inflates a LinearLayout-rooted layout, confirms four required children of mixed widget types,
 * and wraps the root. The checks run in a fixed order and stop at the first absent child. That
 * child's id is turned into a resource name for the exception message.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityUserInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent only supplies layout parameters; the root joins parent later, and only
    // when attachToParent is set.
    View root = inflater.inflate(2131492918, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id of the required child being checked; reported if it is missing
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding exactly the child that
    // was not found. For example, if the first two lookups succeed and the third returns null, the
    // message names the third id.
    missingId: {
      id = 2131296387;
      Button btnInfoRecharge = ViewBindings.findChildViewById(root, id);
      if (btnInfoRecharge == null) {
        break missingId;
      }

      id = 2131296692;
      LinearLayout infoLayout = ViewBindings.findChildViewById(root, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131297012;
      ImageView ivInfoBack = ViewBindings.findChildViewById(root, id);
      if (ivInfoBack == null) {
        break missingId;
      }

      id = 2131297077;
      TextView tvInfoStatus = ViewBindings.findChildViewById(root, id);
      if (tvInfoStatus == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
