/*
 * Inflates the item_orders row layout, checks that six TextViews are present, and returns a
 * binding holding the root plus the view found under tv_order_pay. The one-argument inflate
 * delegates to the full one with a null parent and no attach. A missing child stops the checks at
 * the first absent id and raises NullPointerException naming it.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class ItemOrdersBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot as a plain View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the TextView found under the id tv_order_pay; the view whose id is textView2 is only
   * checked for presence and is not exposed.
   */
  @NonNull
  public final TextView textView;

  public ItemOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent yields a detached row without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so with tv_order_date and tv_order_sta both absent
      // the error names tv_order_date.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(root, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(root, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_pay;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_order_prop;
      TextView tvOrderProp = ViewBindings.findChildViewById(root, id);
      if (tvOrderProp == null) {
        break missingId;
      }

      id = R.id.tv_order_sta;
      TextView tvOrderSta = ViewBindings.findChildViewById(root, id);
      if (tvOrderSta == null) {
        break missingId;
      }

      // The binding is built only after all six lookups succeed; textView here is the tv_order_pay
      // view from the fourth check, and the root cast fails if the layout's root is not a
      // ConstraintLayout.
      return new ItemOrdersBinding((ConstraintLayout) root, textView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
