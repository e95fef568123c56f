/*
 * Inflates fm_image_show, requires a FrameLayout, an ImageView and a title text among its
 * children, and wraps the LinearLayout root. getRoot returns that root for a caller to place; when
 * attachToParent is true, the root is already inside the given parent.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class FmImageShowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FmImageShowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FmImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.flFlash;
      FrameLayout flFlash = ViewBindings.findChildViewById(root, id);
      if (flFlash == null) {
        break missingId;
      }

      id = R.id.ll_return;
      // The view under ll_return must be an ImageView, because the typed assignment casts it and
      // throws ClassCastException for any other class.
      ImageView llReturn = ViewBindings.findChildViewById(root, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FmImageShowBinding((LinearLayout) root);
    }
    // id here is whichever lookup failed, because each step overwrites id before it searches. For
    // example, id is R.id.flFlash when the FrameLayout is missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
