/*
 * Inflates a ConstraintLayout-rooted layout, checks for five required text views, and returns a
 * binding around the root. The order of the checks decides which missing view is reported. The
 * first null lookup breaks out with id still holding that view's value.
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

/**
 * Exposes the inflated tree only through rootView and getRoot; the text views found in inflate are
 * not stored.
 */
public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogConfirmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, which may be null, only affects layout parameters. When parent is null, the
    // root's own layout attributes from the XML are not turned into parameters.
    View root = inflater.inflate(2131492945, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id of the required child being checked; reported if it is missing
    int id;
    missingId: {
      id = 2131296405;
      TextView tvDialogConfirmCancel = ViewBindings.findChildViewById(root, id);
      if (tvDialogConfirmCancel == null) {
        break missingId;
      }

      id = 2131296406;
      TextView tvDialogConfirmConfirm = ViewBindings.findChildViewById(root, id);
      if (tvDialogConfirmConfirm == null) {
        break missingId;
      }

      id = 2131296407;
      TextView tvDialogConfirmLine1 = ViewBindings.findChildViewById(root, id);
      if (tvDialogConfirmLine1 == null) {
        break missingId;
      }

      id = 2131297060;
      // Five lookups allow up to five breaks. For example, if lookups one to three succeed and
      // this fourth returns null, the message names the fourth id, and the fifth is never checked.
      TextView tvDialogConfirmLine2 = ViewBindings.findChildViewById(root, id);
      if (tvDialogConfirmLine2 == null) {
        break missingId;
      }

      id = 2131297113;
      TextView tvDialogConfirmTitle = ViewBindings.findChildViewById(root, id);
      if (tvDialogConfirmTitle == null) {
        break missingId;
      }

      return new DialogConfirmBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
