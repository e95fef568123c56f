/*
 * Inflates a LinearLayout-rooted layout, checks for an EditText and a TextView, and wraps the
 * root. If either is missing, it throws a NullPointerException naming that view's resource; if
 * both are present, it returns the binding.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBindCouponBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogBindCouponBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that passes no parent and leaves the root unattached.
   */
  @NonNull
  public static DialogBindCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492942, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id of the required child being checked; reported if it is missing
    int id;
    missingId: {
      id = 2131296514;
      // The EditText is checked first, so if both children are missing, the message names this
      // one.
      EditText etBindCouponInput = ViewBindings.findChildViewById(root, id);
      if (etBindCouponInput == null) {
        break missingId;
      }

      id = 2131297086;
      TextView tvDialogBindCouponConfirm = ViewBindings.findChildViewById(root, id);
      if (tvDialogBindCouponConfirm == null) {
        break missingId;
      }

      // Both checks passed. The root is cast to LinearLayout, which works only when the layout's
      // root element is one.
      return new DialogBindCouponBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
