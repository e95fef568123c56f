/*
 * Inflates a FrameLayout-rooted layout, verifies that two buttons and two text views exist, and
 * returns a binding around the root. The three-argument inflate does the work, and the
 * one-argument form passes no parent. At the first missing child it throws a NullPointerException
 * with that child's resource name.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The single field is final and set once from the constructor argument, so the binding never
 * changes after construction.
 */
public final class DialogAgreeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogAgreeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout parameters; whether the view joins parent is decided by
    // attachToParent below.
    View root = inflater.inflate(2131492941, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id of the required child being checked; reported if it is missing
    int id;
    missingId: {
      id = 2131296367;
      Button btnDialogAgreeCancel = ViewBindings.findChildViewById(root, id);
      if (btnDialogAgreeCancel == null) {
        break missingId;
      }

      id = 2131296368;
      Button btnDialogAgreeConfirm = ViewBindings.findChildViewById(root, id);
      if (btnDialogAgreeConfirm == null) {
        break missingId;
      }

      id = 2131297051;
      TextView tvDialogAgreeContent = ViewBindings.findChildViewById(root, id);
      if (tvDialogAgreeContent == null) {
        break missingId;
      }

      id = 2131297052;
      TextView tvDialogAgreeTitle = ViewBindings.findChildViewById(root, id);
      if (tvDialogAgreeTitle == null) {
        break missingId;
      }

      return new DialogAgreeBinding((FrameLayout) root);
    }
    // If the first button is present but the second is not, id still holds the second assignment
    // when control lands here, so the message names the second button.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
