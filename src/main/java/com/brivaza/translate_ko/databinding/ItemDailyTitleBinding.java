/*
 * Inflates item_daily_title, confirms its image and title text children exist, and wraps the root
 * LinearLayout in a binding handed back by getRoot. The one-argument inflate forwards a null
 * parent and false, so the root stays detached.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class ItemDailyTitleBinding implements ViewBinding {
  /**
   * Only reference kept; img_fu_hao and tv_title_cn are checked but not stored.
   */
  @NonNull
  public final LinearLayout rootView;

  public ItemDailyTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.item_daily_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.img_fu_hao;
      ImageView imgFuHao = ViewBindings.findChildViewById(root, id);
      if (imgFuHao == null) {
        break missingId;
      }

      id = R.id.tv_title_cn;
      TextView tvTitleCn = ViewBindings.findChildViewById(root, id);
      if (tvTitleCn == null) {
        break missingId;
      }

      return new ItemDailyTitleBinding((LinearLayout) root);
    }
    // With img_fu_hao missing, the message names img_fu_hao and tv_title_cn is never looked up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
