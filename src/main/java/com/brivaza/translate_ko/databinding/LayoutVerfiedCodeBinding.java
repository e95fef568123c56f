/*
 * Inflates a layout with a FrameLayout root and confirms that a TextView and a ProgressBar are
 * present before wrapping the root. The checks run inside inflate, so a binding exists only for
 * views created through it.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutVerfiedCodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutVerfiedCodeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutVerfiedCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerfiedCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root even when a parent is
    // given; the parent still provides layout parameters.
    View root = inflater.inflate(2131492996, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    // id is set before each lookup so that, after a break, it names the child that was missing. If
    // the TextView is absent, the ProgressBar is never looked up.
    int id;
    missingId: {
      id = 2131296380;
      TextView getVerfiedCode = ViewBindings.findChildViewById(root, id);
      if (getVerfiedCode == null) {
        break missingId;
      }

      id = 2131296811;
      ProgressBar progress = ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }

      return new LayoutVerfiedCodeBinding((FrameLayout) root);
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
