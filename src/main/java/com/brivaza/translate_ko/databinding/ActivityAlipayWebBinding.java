/*
 * Inflates the activity_alipay_web layout, checks that its progress bar, title text and web view
 * are present, and returns a binding over the root LinearLayout. The no-parent overload delegates
 * to the three-argument inflate, which does all the work. The binding keeps only the root, so
 * children are reached through getRoot().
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

import com.brivaza.translate_ko.R;

public final class ActivityAlipayWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityAlipayWebBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipayWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alipay_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    // Checks run progress bar, then title, then web view. If the title and the web view are both
    // absent, the message names the title's id because it is checked first.
    missingId: {
      id = 2131296812;
      ProgressBar progressPayment = ViewBindings.findChildViewById(root, id);
      if (progressPayment == null) {
        break missingId;
      }

      id = 2131297012;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131297221;
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAlipayWebBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
