/*
 * Inflates item_vip, confirms that a ConstraintLayout with id expand and four TextViews exist, and
 * wraps the LinearLayout root in a binding. Inflation and validation happen in one pass inside the
 * three-argument inflate; there is no separate bind entry point for an existing view.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class ItemVipBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  public ItemVipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the view is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.expand;
      // The ConstraintLayout variable type means a view of another type under this id throws
      // ClassCastException here rather than the missing-id error.
      ConstraintLayout expand = ViewBindings.findChildViewById(root, id);
      if (expand == null) {
        break missingId;
      }

      // The price and name TextViews follow in a fixed order; with tv_vip_name and
      // tv_vip_price_unit both absent, tv_vip_name is reported.
      id = R.id.tv_vip_cost_price;
      TextView tvVipCostPrice = ViewBindings.findChildViewById(root, id);
      if (tvVipCostPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(root, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_now_price;
      TextView tvVipNowPrice = ViewBindings.findChildViewById(root, id);
      if (tvVipNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_unit;
      TextView tvVipPriceUnit = ViewBindings.findChildViewById(root, id);
      if (tvVipPriceUnit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemVipBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
