/*
 * Inflates a ConstraintLayout-rooted layout, checks for two text views and three LinearLayouts,
 * and wraps the root in a binding. The checks run top to bottom and stop at the first absent view,
 * which is then named in a NullPointerException.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All checking happens in the static inflate; the constructor accepts any ConstraintLayout without
 * checks.
 */
public final class DialogPaychannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogPaychannelBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent and no attaching.
   */
  @NonNull
  public static DialogPaychannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaychannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492949, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id of the required child being checked; reported if it is missing
    int id;
    // The five sequential checks share the id variable, so the value left in id at a break always
    // belongs to the check that failed.
    missingId: {
      id = 2131296404;
      TextView tvDialogPaychannelCancel = ViewBindings.findChildViewById(root, id);
      if (tvDialogPaychannelCancel == null) {
        break missingId;
      }

      id = 2131296450;
      LinearLayout lineWxPay = ViewBindings.findChildViewById(root, id);
      if (lineWxPay == null) {
        break missingId;
      }

      id = 2131296454;
      LinearLayout lineZfbPay = ViewBindings.findChildViewById(root, id);
      if (lineZfbPay == null) {
        break missingId;
      }

      id = 2131296455;
      LinearLayout lineDialogPaymentChannel = ViewBindings.findChildViewById(root, id);
      if (lineDialogPaymentChannel == null) {
        break missingId;
      }

      id = 2131297040;
      TextView tvDialogPaychannelTitle = ViewBindings.findChildViewById(root, id);
      if (tvDialogPaychannelTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null.
      return new DialogPaychannelBinding((ConstraintLayout) root);
    }
    // If every lookup had succeeded, control would have returned above, so this line runs only
    // after a break.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
