/*
 * Inflates a ConstraintLayout-rooted layout, verifies four required children in a fixed order, and
 * returns a binding that holds only the root. The one-argument inflate delegates with no parent
 * and no attaching, and the three-argument form does the work. The first absent child, in the
 * order checked, is named in the thrown NullPointerException, so a layout missing the second and
 * fourth children reports the second.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds just the root view; the child lookups in inflate serve only as presence checks, and the
 * views they find are not kept.
 */
public final class ActivityTransHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityTransHistoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492916, parent, false);
    // If attachToParent is true and parent is null, this addView call throws NullPointerException,
    // so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // id of the required child being checked; reported if it is missing
    int id;
    missingId: {
      id = 2131296537;
      FrameLayout flTransHistoryContainer = ViewBindings.findChildViewById(root, id);
      if (flTransHistoryContainer == null) {
        break missingId;
      }

      id = 2131296880;
      RecyclerView rvTransHistory = ViewBindings.findChildViewById(root, id);
      if (rvTransHistory == null) {
        break missingId;
      }

      id = 2131297012;
      TextView tvTransHistoryClean = ViewBindings.findChildViewById(root, id);
      if (tvTransHistoryClean == null) {
        break missingId;
      }

      id = 2131297067;
      TextView tvTransHistoryEmpty = ViewBindings.findChildViewById(root, id);
      if (tvTransHistoryEmpty == null) {
        break missingId;
      }

      return new ActivityTransHistoryBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
