/*
 * Inflates a layout with a LinearLayout root and checks that it contains one CornorImageView
 * before wrapping the root in a ViewBinding; all work happens inside inflate.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.ui.widgets.CornorImageView;

public final class RichImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RichImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static RichImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493085, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    missingId: {
      id = 2131296631;
      // The lookup is typed as CornorImageView, and only its presence is checked before the
      // binding is built.
      CornorImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      return new RichImageBinding((LinearLayout) root);
    }
    // Reached only when the image view is missing; the message is built from the resource name of
    // id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
