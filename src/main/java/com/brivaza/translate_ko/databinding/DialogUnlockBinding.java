/*
 * Builds a binding for the dialog_unlock layout by inflating it and, if asked, adding it to a
 * parent. It requires two buttons, an error text and a title text before it returns a wrapper
 * around the ConstraintLayout root. Inflating and checking happen in one call, so a binding is
 * returned only for a layout where all four are found.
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

import com.brivaza.translate_ko.R;

public final class DialogUnlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogUnlockBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    // A break from this labeled block skips the return and falls to the throw, with id still
    // holding the ID that was just searched. For example, a missing tv_error leaves id equal to
    // R.id.tv_error.
    missingId: {
      id = R.id.btn_00;
      Button btn00 = ViewBindings.findChildViewById(root, id);
      if (btn00 == null) {
        break missingId;
      }

      id = R.id.btn_00_0;
      Button btn000 = ViewBindings.findChildViewById(root, id);
      if (btn000 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(root, id);
      if (tvError == null) {
        break missingId;
      }

      id = 2131297085;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogUnlockBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
