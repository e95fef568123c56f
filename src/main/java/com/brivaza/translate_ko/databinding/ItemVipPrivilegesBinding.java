/*
 * Inflates item_vip_privileges, checks that one ImageView and two TextViews are present, and
 * returns a binding around the FrameLayout root. Any absent child ends inflation with a
 * NullPointerException that names it.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class ItemVipPrivilegesBinding implements ViewBinding {
  /**
   * Root of the inflated item, exposed through getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  public ItemVipPrivilegesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment needs attachToParent true and a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_vip_privileges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // iv_vip_img is checked first, so an item missing it and tv_vip_content reports only
      // iv_vip_img.
      id = R.id.iv_vip_img;
      ImageView ivVipImg = ViewBindings.findChildViewById(root, id);
      if (ivVipImg == null) {
        break missingId;
      }

      id = R.id.tv_vip_content;
      TextView tvVipContent = ViewBindings.findChildViewById(root, id);
      if (tvVipContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_highlight;
      TextView tvVipHighlight = ViewBindings.findChildViewById(root, id);
      if (tvVipHighlight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, else ClassCastException.
      return new ItemVipPrivilegesBinding((FrameLayout) root);
    }
    // The message carries the full name, e.g. "com.brivaza.translate_ko:id/tv_vip_highlight".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
