/*
 * Inflates a layout resource with a LinearLayout root, checks that it contains one required
 * FrameLayout child, and wraps the root in a ViewBinding. The one-argument inflate passes no
 * parent and does not attach. The check runs inside inflate, so there is no separate bind(View)
 * for a view that was inflated elsewhere.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFeedAdContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutFeedAdContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutFeedAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, while a
    // non-null parent still supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(2131492989, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    missingId: {
      id = 2131296538;
      FrameLayout container = ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      return new LayoutFeedAdContainerBinding((LinearLayout) root);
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
