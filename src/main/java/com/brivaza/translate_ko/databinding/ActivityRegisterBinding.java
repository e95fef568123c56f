/*
 * Inflates a registration layout with a LinearLayout root and requires eight children: a Button,
 * five EditTexts, a FrameLayout and an ImageView. inflate walks them in a fixed order inside a
 * labeled block. The first null result jumps to code that names the missing id and throws a
 * NullPointerException. Success returns a binding holding only the root.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityRegisterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's root rather than the parent;
    // the cast to LinearLayout at the end depends on that.
    View root = inflater.inflate(2131492912, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131296390;
      // As with every lookup below, a null here skips straight to the error path, and views later
      // in the list are not searched.
      Button btnLogin = ViewBindings.findChildViewById(root, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = 2131296518;
      EditText layoutEmail = ViewBindings.findChildViewById(root, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = 2131296519;
      EditText layoutPassword = ViewBindings.findChildViewById(root, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = 2131296520;
      // A second password field is required alongside the first, so a layout with only one
      // password input fails here.
      EditText layoutPasswordTwo = ViewBindings.findChildViewById(root, id);
      if (layoutPasswordTwo == null) {
        break missingId;
      }

      id = 2131296521;
      EditText layoutUsername = ViewBindings.findChildViewById(root, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = 2131296522;
      EditText editText = ViewBindings.findChildViewById(root, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131296534;
      FrameLayout layoutView = ViewBindings.findChildViewById(root, id);
      if (layoutView == null) {
        break missingId;
      }

      id = 2131297012;
      ImageView tvBack = ViewBindings.findChildViewById(root, id);
      if (tvBack == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) root);
    }
    // id names the lookup that failed. For example, when every view through layoutPassword is
    // found but layoutPasswordTwo is not, the message carries layoutPasswordTwo's resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
