/*
 * Inflates fm_trans_result and checks nineteen required children in a fixed sequence before
 * wrapping the root LinearLayout. Four of them also go to nested bind calls: result_left_ and
 * result_right_ each to LayoutTtsViewBinding, tv_language to LayoutChangeLanguageBinding and
 * tv_title to LayoutHeadTitleBinding. The first missing ID stops the sequence and is named in a
 * NullPointerException; otherwise the binding keeps the root alone, returned by getRoot. The
 * one-argument inflate is the same call with no parent and no attachment.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class FmTransResultBinding implements ViewBinding {
  /**
   * Set once by the constructor; inflate only calls the constructor after every check passes.
   */
  @NonNull
  public final LinearLayout rootView;

  public FmTransResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FmTransResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmTransResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout params suited to parent even
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fm_trans_result, parent, false);
    if (attachToParent) {
      // If the checks later fail, root stays attached to parent while the exception propagates.
      parent.addView(root);
    }
    // Each required child is checked in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_big;
      ImageView btnBig = ViewBindings.findChildViewById(root, id);
      if (btnBig == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(root, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_kaiping;
      FrameLayout llKaiping = ViewBindings.findChildViewById(root, id);
      if (llKaiping == null) {
        break missingId;
      }

      id = R.id.result_left_;
      View resultLeft_ = ViewBindings.findChildViewById(root, id);
      if (resultLeft_ == null) {
        break missingId;
      }
      // Left and right each get their own bind call, since the two IDs are distinct views passed
      // to the same binding class.
      LayoutTtsViewBinding.bind(resultLeft_);

      id = R.id.result_right_;
      View resultRight_ = ViewBindings.findChildViewById(root, id);
      if (resultRight_ == null) {
        break missingId;
      }
      LayoutTtsViewBinding.bind(resultRight_);

      id = R.id.img_hide;
      ImageView imgHide = ViewBindings.findChildViewById(root, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.iv_result_1;
      ImageView ivResult1 = ViewBindings.findChildViewById(root, id);
      if (ivResult1 == null) {
        break missingId;
      }

      id = R.id.text_view_1;
      // A view with this ID must be an ImageView; any other type throws ClassCastException at this
      // assignment instead of reaching the missing-ID error.
      ImageView textView1 = ViewBindings.findChildViewById(root, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tu_pian;
      ImageView tuPian = ViewBindings.findChildViewById(root, id);
      if (tuPian == null) {
        break missingId;
      }

      id = R.id.iv_result_2;
      ImageView ivResult2 = ViewBindings.findChildViewById(root, id);
      if (ivResult2 == null) {
        break missingId;
      }

      id = R.id.tv_language;
      View tvLanguage = ViewBindings.findChildViewById(root, id);
      if (tvLanguage == null) {
        break missingId;
      }
      // Runs only after the ten earlier checks pass; its returned binding is discarded.
      LayoutChangeLanguageBinding.bind(tvLanguage);

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }
      LayoutHeadTitleBinding.bind(tvTitle);

      id = R.id.tv_title_left;
      ConstraintLayout tvTitleLeft = ViewBindings.findChildViewById(root, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      ConstraintLayout tvTitleRight = ViewBindings.findChildViewById(root, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.tx_qie_huan;
      TextView txQieHuan = ViewBindings.findChildViewById(root, id);
      if (txQieHuan == null) {
        break missingId;
      }

      id = R.id.tx_shou_cang;
      TextView txShouCang = ViewBindings.findChildViewById(root, id);
      if (txShouCang == null) {
        break missingId;
      }

      id = R.id.tx_share;
      TextView txShare = ViewBindings.findChildViewById(root, id);
      if (txShare == null) {
        break missingId;
      }

      id = R.id.tx_translate_tip;
      TextView txTranslateTip = ViewBindings.findChildViewById(root, id);
      if (txTranslateTip == null) {
        break missingId;
      }

      id = R.id.tx_use_tip;
      TextView txUseTip = ViewBindings.findChildViewById(root, id);
      if (txUseTip == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups and the four nested bind calls returned normally.
      return new FmTransResultBinding((LinearLayout) root);
    }
    // Since id is reassigned before every lookup, it holds the failing one: a missing tx_share
    // leaves id as R.id.tx_share, and tx_translate_tip and tx_use_tip go unchecked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
