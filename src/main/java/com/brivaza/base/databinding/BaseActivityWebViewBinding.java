/*
 * Inflates the base_activity_web_view layout and wraps its LinearLayout root together with an
 * AppCompatImageView, a ProgressBar, a TextView and a WebView. The full inflate checks those four
 * children in the same order as the constructor's parameters. It throws a NullPointerException
 * naming the first absent one. The short inflate calls it with no parent and no attaching.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.base.R;

public final class BaseActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  public BaseActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Any lookup that returns null breaks here to the error path below, so this method never
    // returns a binding holding a null view.
    missingId: {
      id = 2131296598;
      AppCompatImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296801;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297047;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297219;
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new BaseActivityWebViewBinding((LinearLayout) root, imageView, progressBar,
          titleText, webView);
    }
    String missingId = root.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the ID whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
