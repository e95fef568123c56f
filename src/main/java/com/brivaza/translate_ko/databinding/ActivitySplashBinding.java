/*
 * Inflates a splash layout whose root is a ConstraintLayout. It confirms five children exist (a
 * nested ConstraintLayout, a FrameLayout, an ImageView and two TextViews) before returning a
 * binding around that root. The short inflate forwards with no parent and no attach. The long one
 * performs the lookups in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent while still returning the root itself.
    View root = inflater.inflate(2131492913, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131296432;
      // This inner ConstraintLayout is a separate child of the root. findChildViewById searches
      // only under the root, so the root itself cannot satisfy this lookup.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(root, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131296433;
      FrameLayout layoutView = ViewBindings.findChildViewById(root, id);
      if (layoutView == null) {
        break missingId;
      }

      id = 2131296604;
      ImageView logoBg = ViewBindings.findChildViewById(root, id);
      if (logoBg == null) {
        break missingId;
      }

      id = 2131297055;
      TextView textView6 = ViewBindings.findChildViewById(root, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131297157;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout, matching the rootView
      // field type.
      return new ActivitySplashBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
