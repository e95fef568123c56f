/*
 * Inflates the about-us layout and checks that four required child views exist before wrapping its
 * root in a binding. The one-argument inflate forwards to the three-argument one with no parent.
 * That method inflates, attaches on request, then looks up each id in order, and either returns
 * the binding or throws naming the first view it could not find.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it, while attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = 2131296698;
      LinearLayout layoutAboutContent = ViewBindings.findChildViewById(root, id);
      if (layoutAboutContent == null) {
        break missingId;
      }

      id = 2131297012;
      TextView tvAboutContent = ViewBindings.findChildViewById(root, id);
      if (tvAboutContent == null) {
        break missingId;
      }

      id = 2131297050;
      TextView tvAppVersion = ViewBindings.findChildViewById(root, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = 2131297185;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
