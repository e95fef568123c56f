/*
 * Inflates the base_dialog_loading_small layout and returns a binding that keeps only its
 * FrameLayout root. inflate still requires one ProgressBar child to be present and throws a
 * NullPointerException with that child's resource name if it is not.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.base.R;

public final class BaseDialogLoadingSmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public BaseDialogLoadingSmallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogLoadingSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogLoadingSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_dialog_loading_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // This single child check gates construction: if the layout lacks a view at this ID, inflate
    // throws instead of returning.
    missingId: {
      id = 2131296819;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new BaseDialogLoadingSmallBinding((FrameLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
