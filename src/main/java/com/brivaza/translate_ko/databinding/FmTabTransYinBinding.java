/*
 * Inflates fm_tab_trans_yin, verifies seven required children by ID in a fixed order, and wraps
 * the root LinearLayout in a binding. Control runs from the no-parent inflate into the
 * three-argument one and through the labeled check block. It ends either in the constructor or in
 * the NullPointerException that names the first absent ID. The binding keeps no child references,
 * only the root returned by getRoot.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class FmTabTransYinBinding implements ViewBinding {
  /**
   * Only field; the constructor stores whatever it is given, so bindings built directly skip every
   * ID check.
   */
  @NonNull
  public final LinearLayout rootView;

  public FmTabTransYinBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FmTabTransYinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmTabTransYinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent decides the addView below.
    View root = inflater.inflate(R.layout.fm_tab_trans_yin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_right;
      // Each lookup's declared type is checked at assignment, so a view with this ID that is not a
      // Button throws ClassCastException rather than reaching the missing-ID error.
      Button btnRight = ViewBindings.findChildViewById(root, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.fl_ad_view;
      FrameLayout flAdView = ViewBindings.findChildViewById(root, id);
      if (flAdView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      ConstraintLayout flContent = ViewBindings.findChildViewById(root, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.input_1;
      EditText input1 = ViewBindings.findChildViewById(root, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(root, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(root, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      return new FmTabTransYinBinding((LinearLayout) root);
    }
    // Reached only through a break; with all seven found, the return above exits first.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
