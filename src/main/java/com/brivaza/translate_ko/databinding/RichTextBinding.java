/*
 * Inflates the rich_text layout, confirms its summary_tv child exists and wraps the LinearLayout
 * root; callers pick an inflate overload, then read getRoot.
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

public final class RichTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RichTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without adding the view;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The required child view is only checked for presence, not kept.
    int id;
    // Breaking out leaves id set to the failed lookup, which becomes the exception message.
    missingId: {
      id = R.id.summary_tv;
      TextView summaryTv = ViewBindings.findChildViewById(root, id);
      if (summaryTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new RichTextBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
