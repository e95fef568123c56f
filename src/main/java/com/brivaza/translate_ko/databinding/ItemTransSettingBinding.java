/*
 * Inflates item_trans_setting and returns a binding around its ConstraintLayout root once two
 * ImageViews and two TextViews are confirmed present. The one-argument inflate supplies a null
 * parent and no attach; the three-argument one inflates against the given parent and attaches only
 * on request.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class ItemTransSettingBinding implements ViewBinding {
  /**
   * Root of the inflated item, exposed through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemTransSettingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView below does, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_trans_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Checks run top to bottom, so if iv_trans_more and tv_trans_print are both absent the
      // exception names iv_trans_more.
      id = R.id.iv_trans_choose;
      ImageView ivTransChoose = ViewBindings.findChildViewById(root, id);
      if (ivTransChoose == null) {
        break missingId;
      }

      id = R.id.iv_trans_more;
      ImageView ivTransMore = ViewBindings.findChildViewById(root, id);
      if (ivTransMore == null) {
        break missingId;
      }

      id = R.id.tv_trans_print;
      TextView tvTransPrint = ViewBindings.findChildViewById(root, id);
      if (tvTransPrint == null) {
        break missingId;
      }

      id = R.id.tv_trans_source;
      TextView tvTransSource = ViewBindings.findChildViewById(root, id);
      if (tvTransSource == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemTransSettingBinding((ConstraintLayout) root);
    }
    // Produces a readable name such as "com.brivaza.translate_ko:id/tv_trans_source" for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
