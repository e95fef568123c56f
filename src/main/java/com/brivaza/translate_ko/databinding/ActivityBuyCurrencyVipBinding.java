/*
 * Inflates the activity_buy_currency_vip layout, checks eight required children in a fixed order
 * and returns a binding over the root LinearLayout. One child is an included layout whose view is
 * handed to LayoutVipPrivilegesBinding.bind before the later checks run. The single-argument
 * inflate forwards with no parent and no attach. A missing child ends in a NullPointerException
 * that names its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class ActivityBuyCurrencyVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityBuyCurrencyVipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyCurrencyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyCurrencyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_currency_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131296414;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131296675;
      // Held as a plain View, so any view type passes this lookup; checking its contents is left
      // to bind.
      View layoutPrivileges = ViewBindings.findChildViewById(root, id);
      if (layoutPrivileges == null) {
        break missingId;
      }
      // The result of bind is not kept; any exception it raises leaves inflate before layoutVip
      // and the later ids are checked.
      LayoutVipPrivilegesBinding.bind(layoutPrivileges);

      id = 2131296686;
      LinearLayout layoutVip = ViewBindings.findChildViewById(root, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = 2131296701;
      LinearLayout layoutVipPayment = ViewBindings.findChildViewById(root, id);
      if (layoutVipPayment == null) {
        break missingId;
      }

      id = 2131296881;
      RecyclerView recycler = ViewBindings.findChildViewById(root, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131297012;
      ImageView tvOpen = ViewBindings.findChildViewById(root, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = 2131297183;
      TextView tvPrivileges = ViewBindings.findChildViewById(root, id);
      if (tvPrivileges == null) {
        break missingId;
      }

      id = 2131297048;
      TextView tvRecord = ViewBindings.findChildViewById(root, id);
      if (tvRecord == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new ActivityBuyCurrencyVipBinding((LinearLayout) root);
    }
    // With id left at the failed lookup, getResourceName yields the package:type/entry name used
    // in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
