/*
 * Inflates a layout with a LinearLayout root, confirms that one TextView child exists and wraps
 * the root; the one-argument inflate passes no parent and does not attach.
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

public final class RichQuoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RichQuoteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static RichQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the layout root; attaching, if requested, is
    // done by hand.
    View root = inflater.inflate(2131493086, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    missingId: {
      id = 2131297151;
      TextView content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new RichQuoteBinding((LinearLayout) root);
    }
    // Reached only if the TextView lookup returned null; id still holds its ID for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
