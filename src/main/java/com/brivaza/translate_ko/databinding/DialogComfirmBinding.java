/*
 * Inflates a ConstraintLayout-rooted layout, confirms two buttons and two text views, and returns
 * a binding around the root. The checks follow the order of the id assignments and stop at the
 * first absent view. That view's resource name goes into a NullPointerException.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for one layout: it holds the root and is created either through the static inflate
 * methods or through the public constructor given an existing root.
 */
public final class DialogComfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogComfirmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492943, parent, false);
    // Because attaching happens after inflation, the returned binding's root is the inflated view
    // even when it is added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // id of the required child being checked; reported if it is missing
    int id;
    // In this labeled block, each break jumps past the return to the error path, so the
    // constructor runs only after all four lookups succeed.
    missingId: {
      id = 2131296377;
      Button btnDialogComfirmCancel = ViewBindings.findChildViewById(root, id);
      if (btnDialogComfirmCancel == null) {
        break missingId;
      }

      id = 2131296378;
      Button btnDialogComfirmConfirm = ViewBindings.findChildViewById(root, id);
      if (btnDialogComfirmConfirm == null) {
        break missingId;
      }

      id = 2131297079;
      TextView tvDialogComfirmContent = ViewBindings.findChildViewById(root, id);
      if (tvDialogComfirmContent == null) {
        break missingId;
      }

      id = 2131297085;
      TextView tvDialogComfirmTitle = ViewBindings.findChildViewById(root, id);
      if (tvDialogComfirmTitle == null) {
        break missingId;
      }

      return new DialogComfirmBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
