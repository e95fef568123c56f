/*
 * Inflates fm_trans_image, confirms six required children in order, and wraps the root
 * LinearLayout. The tv_title child is also passed to LayoutHeadTitleBinding.bind before the
 * binding is built, so a problem there surfaces from inflate too. The first absent ID ends the
 * checks and is reported by resource name. With all present, only the root is kept and later
 * returned by getRoot.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class FmTransImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FmTransImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FmTransImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached root, no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmTransImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_trans_image, parent, false);
    // Attachment happens before the checks, so a failed check still leaves root added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_photo;
      Button btnPhoto = ViewBindings.findChildViewById(root, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_take_pho;
      Button btnTakePho = ViewBindings.findChildViewById(root, id);
      if (btnTakePho == null) {
        break missingId;
      }

      id = R.id.fl_content;
      ConstraintLayout flContent = ViewBindings.findChildViewById(root, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(root, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }
      LayoutHeadTitleBinding.bind(tvTitle);

      // All six lookups passed; the cast needs the layout's top element to be a LinearLayout.
      return new FmTransImageBinding((LinearLayout) root);
    }
    // id names the first missing child; e.g. with iv_back absent, the message names iv_back and
    // iv_img is never looked up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
