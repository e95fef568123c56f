/*
 * Binds the small loading dialog layout, a FrameLayout root that must contain a ProgressBar with
 * id progressBar. Inflation checks that this child exists, but the binding keeps only the root.
 */
package com.brivaza.transbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.transbase.R;

public final class DialogLoadingSmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogLoadingSmallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
    if (progressBar == null) {
      // A missing child fails at once with its full resource name in the message instead of a
      // later null dereference.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogLoadingSmallBinding((FrameLayout) root);
  }
}
