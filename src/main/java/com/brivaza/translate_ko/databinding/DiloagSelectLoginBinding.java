/*
 * Inflates diloag_select_login and requires apply and cancel buttons plus two image views before
 * it returns a binding over the ConstraintLayout root. The one-argument inflate passes a null
 * parent and false, so that path builds a detached view tree for the caller to place.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class DiloagSelectLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DiloagSelectLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DiloagSelectLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiloagSelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diloag_select_login, parent, false);
    // Attaching happens after inflation but before the child checks, so if a child is missing, the
    // view has already been added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bt_apply;
      Button btApply = ViewBindings.findChildViewById(root, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(root, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(root, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(root, id);
      if (ivQq == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null; the cast then requires the layout root to
      // be a ConstraintLayout.
      return new DiloagSelectLoginBinding((ConstraintLayout) root);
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
