/*
 * Inflates an order detail layout with a LinearLayout root and checks for twelve required children
 * before returning a binding around the root. Seven of them are included sections of the same
 * kind. Each of those is found as a plain View and then passed to ItemUserInfoPropBinding.bind.
 * Lookups run in a fixed order inside a labeled block, and the first absent id is named in the
 * thrown NullPointerException.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityOrderDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the returned view is the layout's own root;
    // attaching, if asked for, happens in the next step.
    View root = inflater.inflate(2131492907, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131296388;
      TextView btnBuy = ViewBindings.findChildViewById(root, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = 2131296574;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131296659;
      // The include is typed as View rather than a widget class, so any view type under this id
      // passes the lookup; what it must contain is left to the bind call that follows.
      View layoutMonth = ViewBindings.findChildViewById(root, id);
      if (layoutMonth == null) {
        break missingId;
      }
      // bind runs only after the null check, so it is never handed null. If it throws, the
      // exception leaves inflate directly instead of going through the missing-id path below.
      ItemUserInfoPropBinding.bind(layoutMonth);

      id = 2131296660;
      View layoutPoints = ViewBindings.findChildViewById(root, id);
      if (layoutPoints == null) {
        break missingId;
      }
      ItemUserInfoPropBinding.bind(layoutPoints);

      id = 2131296661;
      View layoutPremium = ViewBindings.findChildViewById(root, id);
      if (layoutPremium == null) {
        break missingId;
      }
      ItemUserInfoPropBinding.bind(layoutPremium);

      id = 2131296662;
      View layoutQuarter = ViewBindings.findChildViewById(root, id);
      if (layoutQuarter == null) {
        break missingId;
      }
      ItemUserInfoPropBinding.bind(layoutQuarter);

      id = 2131296663;
      View layoutSixMonth = ViewBindings.findChildViewById(root, id);
      if (layoutSixMonth == null) {
        break missingId;
      }
      ItemUserInfoPropBinding.bind(layoutSixMonth);

      id = 2131296664;
      View layoutTips = ViewBindings.findChildViewById(root, id);
      if (layoutTips == null) {
        break missingId;
      }
      ItemUserInfoPropBinding.bind(layoutTips);

      id = 2131296665;
      View layoutYear = ViewBindings.findChildViewById(root, id);
      if (layoutYear == null) {
        break missingId;
      }
      ItemUserInfoPropBinding.bind(layoutYear);

      id = 2131296696;
      LinearLayout llTitle = ViewBindings.findChildViewById(root, id);
      if (llTitle == null) {
        break missingId;
      }

      id = 2131296805;
      // A ProgressBar is required as well, so a layout without the loading indicator cannot be
      // inflated through this class.
      ProgressBar pbLoading = ViewBindings.findChildViewById(root, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = 2131297012;
      ImageView tvBack = ViewBindings.findChildViewById(root, id);
      if (tvBack == null) {
        break missingId;
      }

      // Only the root is stored, so code that needs a child has to find it again from getRoot.
      return new ActivityOrderDetailBinding((LinearLayout) root);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id; in
    // that case that exception replaces the NullPointerException.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
