/*
 * Inflates a ConstraintLayout-rooted layout, verifies four text views and one LinearLayout, and
 * returns a binding on the root. Each lookup's type comes from the variable it is assigned to, so
 * each id must match both in presence and in class.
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
 * The rootView field is public and final, so code holding the binding can read the root directly
 * as well as through getRoot.
 */
public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogExitAppBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492946, parent, false);
    // addView runs before the children are checked, so a missing child still leaves root attached
    // to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // id of the required child being checked; reported if it is missing
    int id;
    missingId: {
      id = 2131296406;
      TextView tvDialogExitCancel = ViewBindings.findChildViewById(root, id);
      if (tvDialogExitCancel == null) {
        break missingId;
      }

      id = 2131296407;
      TextView tvDialogExitConfirm = ViewBindings.findChildViewById(root, id);
      if (tvDialogExitConfirm == null) {
        break missingId;
      }

      id = 2131296538;
      // This lookup expects a LinearLayout; a view of another class under this id fails with
      // ClassCastException instead of reaching the null check.
      LinearLayout tvDialogExitLine = ViewBindings.findChildViewById(root, id);
      if (tvDialogExitLine == null) {
        break missingId;
      }

      id = 2131297060;
      TextView tvDialogExitContent = ViewBindings.findChildViewById(root, id);
      if (tvDialogExitContent == null) {
        break missingId;
      }

      id = 2131297113;
      TextView tvDialogExitTitle = ViewBindings.findChildViewById(root, id);
      if (tvDialogExitTitle == null) {
        break missingId;
      }

      return new DialogExitAppBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
