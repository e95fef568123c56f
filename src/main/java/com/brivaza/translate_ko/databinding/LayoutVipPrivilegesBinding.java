/*
 * Binds a layout with a ConstraintLayout root after checking for a RecyclerView and a TextView.
 * inflate creates and optionally attaches the tree, then delegates to bind, which also works on a
 * view inflated elsewhere.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutVipPrivilegesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutVipPrivilegesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492997, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipPrivilegesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296882;
      RecyclerView vipPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivileges == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID comes from androidx.media.R rather than a numeric
      // literal, so the check passes only if a child carries that library's title ID.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutVipPrivilegesBinding((ConstraintLayout) rootView);
    }
    // If the RecyclerView is missing, id still holds its numeric ID here, so the message names it
    // and the TextView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
