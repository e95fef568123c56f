/*
 * Inflates a LinearLayout-rooted layout holding a progress bar, a text view and a WebView, checks
 * that all three exist, and wraps the root.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so callers reach the inflated tree through getRoot, which returns the
 * root stored here.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityWebViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false. When attaching is requested, it happens in the
    // separate addView step, and the method still returns a binding on the inflated root.
    View root = inflater.inflate(2131492920, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id of the required child being checked; reported if it is missing
    int id;
    missingId: {
      id = 2131296812;
      ProgressBar progressbar = ViewBindings.findChildViewById(root, id);
      if (progressbar == null) {
        break missingId;
      }

      id = 2131297012;
      TextView tvWebviewCancel = ViewBindings.findChildViewById(root, id);
      if (tvWebviewCancel == null) {
        break missingId;
      }

      id = 2131297220;
      // findChildViewById is generic, so its result is cast to the assigned type; a view of
      // another class under this id fails with ClassCastException instead of reaching the null
      // check.
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
