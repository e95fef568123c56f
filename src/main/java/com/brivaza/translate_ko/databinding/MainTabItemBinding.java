/*
 * Inflates a tab item with a LinearLayout root and checks for an AppCompatImageView and a TextView
 * before wrapping the root. There is no bind(View); all checks happen inside inflate.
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

public final class MainTabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MainTabItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; when a parent is passed, it only
    // contributes layout parameters until the addView below.
    View root = inflater.inflate(2131492999, parent, false);
    if (attachToParent) {
      // Must not be reached with a null parent, since calling addView on null throws
      // NullPointerException.
      parent.addView(root);
    }

    int id;
    missingId: {
      id = 2131296577;
      AppCompatImageView tabImage = ViewBindings.findChildViewById(root, id);
      if (tabImage == null) {
        break missingId;
      }

      id = 2131297165;
      TextView tabTv = ViewBindings.findChildViewById(root, id);
      if (tabTv == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root to be a LinearLayout.
      return new MainTabItemBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
