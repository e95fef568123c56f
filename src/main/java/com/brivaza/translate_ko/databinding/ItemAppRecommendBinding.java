/*
 * Inflates item_app_recommend, confirms that its image and name children exist, and wraps the root
 * LinearLayout in a binding returned through getRoot. The one-argument inflate passes a null
 * parent and no attachment to the full version.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class ItemAppRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAppRecommendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; attaching needs attachToParent
    // true, which in turn needs parent non-null.
    View root = inflater.inflate(R.layout.item_app_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_app;
      // A view with this ID that is not an AppCompatImageView throws ClassCastException rather
      // than the missing-ID error.
      AppCompatImageView ivApp = ViewBindings.findChildViewById(root, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(root, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new ItemAppRecommendBinding((LinearLayout) root);
    }
    // Only two checks exist: iv_app missing names iv_app, and iv_app present with tv_app_name
    // missing names tv_app_name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
