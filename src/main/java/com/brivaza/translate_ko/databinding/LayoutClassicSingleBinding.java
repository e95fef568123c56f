/*
 * Inflates layout_classic_single, checks that three TextViews are present in a fixed order, and
 * returns a binding that keeps only the LinearLayout root, throwing NullPointerException naming
 * the first absent id otherwise.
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

public final class LayoutClassicSingleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  public LayoutClassicSingleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassicSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassicSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params without attaching; addView attaches
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_classic_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // tv_classic_des is checked first, so a layout missing it and tv_classic_src reports
      // tv_classic_des.
      id = R.id.tv_classic_des;
      TextView tvClassicDes = ViewBindings.findChildViewById(root, id);
      if (tvClassicDes == null) {
        break missingId;
      }

      id = R.id.tv_classic_src;
      TextView tvClassicSrc = ViewBindings.findChildViewById(root, id);
      if (tvClassicSrc == null) {
        break missingId;
      }

      id = R.id.tv_classic_word;
      TextView tvClassicWord = ViewBindings.findChildViewById(root, id);
      if (tvClassicWord == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new LayoutClassicSingleBinding((LinearLayout) root);
    }
    // For example, a missing word view is reported as "com.brivaza.translate_ko:id/tv_classic_word".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
