/*
 * Inflates fm_trans_text, whose root is a CoordinatorLayout, verifies fourteen required children
 * including a Material CollapsingToolbarLayout, and wraps the root in a binding. Between the other
 * checks, tv_language and tv_title are also passed, in that order, to LayoutChangeLanguageBinding
 * and LayoutHeadTitleBinding. Control passes from the one-argument inflate to the three-argument
 * one and through the labeled block. It ends in either the constructor or the NullPointerException
 * naming the first absent ID, and only the root survives in the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brivaza.translate_ko.R;

public final class FmTransTextBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  public FmTransTextBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FmTransTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmTransTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for root come from parent when one is given, even though attachment is
    // deferred to addView.
    View root = inflater.inflate(R.layout.fm_trans_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.adharbar;
      // ViewBindings.findChildViewById looks through root's descendants, so these IDs may sit at
      // any depth below root but not on root itself.
      ImageView adharbar = ViewBindings.findChildViewById(root, id);
      if (adharbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      // Must be the Material library's CollapsingToolbarLayout; another view type with this ID
      // throws ClassCastException here.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(root, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.input_1;
      TextView input1 = ViewBindings.findChildViewById(root, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(root, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_yw_name;
      TextView tvYwName = ViewBindings.findChildViewById(root, id);
      if (tvYwName == null) {
        break missingId;
      }

      id = R.id.tv_language;
      View tvLanguage = ViewBindings.findChildViewById(root, id);
      if (tvLanguage == null) {
        break missingId;
      }
      // Its result is not kept; an exception from it ends inflate before tv_title is looked up.
      LayoutChangeLanguageBinding.bind(tvLanguage);

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }
      LayoutHeadTitleBinding.bind(tvTitle);

      id = R.id.ll_ad_content;
      LinearLayout llAdContent = ViewBindings.findChildViewById(root, id);
      if (llAdContent == null) {
        break missingId;
      }

      id = R.id.ll_fl_top;
      ConstraintLayout llFlTop = ViewBindings.findChildViewById(root, id);
      if (llFlTop == null) {
        break missingId;
      }

      id = R.id.tv_kouyuyi_title;
      TextView tvKouyuyiTitle = ViewBindings.findChildViewById(root, id);
      if (tvKouyuyiTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_tip;
      TextView tvUseTip = ViewBindings.findChildViewById(root, id);
      if (tvUseTip == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(root, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_left;
      TextView tvBottomLeft = ViewBindings.findChildViewById(root, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right;
      TextView tvBottomRight = ViewBindings.findChildViewById(root, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      // All fourteen checks passed; the cast fails if the layout's top element is not a
      // CoordinatorLayout.
      return new FmTransTextBinding((CoordinatorLayout) root);
    }
    // With ll_bottom_bar missing, for example, id is R.id.ll_bottom_bar, so the message names it
    // and the two bottom text views are never checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
