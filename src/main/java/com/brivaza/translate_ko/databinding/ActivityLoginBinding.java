/*
 * Inflates a login layout into a LinearLayout root and checks that nine required child views are
 * present before returning a binding that wraps that root. The one-argument inflate passes no
 * parent to the three-argument form, so both paths run the same lookups. Each child is fetched by
 * a fixed resource id and tested for null. A null result breaks out of the labeled block to an
 * error path that turns the last tried id into a resource name and throws. Callers get only the
 * root view back, through getRoot.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so LayoutInflater uses the parent only to
    // build layout params for the root and returns the layout's own root rather than the parent;
    // attaching is done explicitly in the next step.
    View root = inflater.inflate(2131492905, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which is valid only with a non-null parent.
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131296383;
      // findChildViewById returns null when no descendant has this id; a view with the id but of
      // another type would instead make this assignment throw ClassCastException.
      Button btnLogin = ViewBindings.findChildViewById(root, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = 2131296386;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131296519;
      EditText layoutEmail = ViewBindings.findChildViewById(root, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = 2131296521;
      EditText layoutPassword = ViewBindings.findChildViewById(root, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = 2131296522;
      EditText layoutUsername = ViewBindings.findChildViewById(root, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = 2131296534;
      FrameLayout layoutView = ViewBindings.findChildViewById(root, id);
      if (layoutView == null) {
        break missingId;
      }

      id = 2131297012;
      ImageView tvForgotPassword = ViewBindings.findChildViewById(root, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = 2131297111;
      TextView tvSignUp = ViewBindings.findChildViewById(root, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = 2131297148;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast holds only if the layout's top element is a LinearLayout, matching the rootView
      // field.
      return new ActivityLoginBinding((LinearLayout) root);
    }
    // id still holds the value set just before the failed lookup. For example, if btnLogin and
    // ivClose are found but layoutEmail is not, the message carries the resource name of
    // layoutEmail's id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
