/*
 * Inflates fm_trans_edit, checks eight required children under its FrameLayout root, and returns a
 * binding that exposes that root. Two of the checked IDs are, after their presence check, handed
 * to LayoutHeadTitleBinding.bind and LayoutTransInputBinding.bind in the same sequence as the
 * rest. Any failure stops the sequence. A missing ID throws the NullPointerException at the end,
 * while an exception from a nested bind leaves inflate directly.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class FmTransEditBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the cast in inflate; a layout with a different top element fails
   * that cast with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  public FmTransEditBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FmTransEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmTransEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_trans_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_cyx;
      TextView btnCyx = ViewBindings.findChildViewById(root, id);
      if (btnCyx == null) {
        break missingId;
      }

      id = R.id.btn_hc;
      TextView btnHc = ViewBindings.findChildViewById(root, id);
      if (btnHc == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(root, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(root, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(root, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(root, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Declared as plain View; any type-specific handling is left to LayoutHeadTitleBinding.bind
      // below.
      View tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The returned binding is discarded, and trans_input is looked up only if this call returns
      // normally.
      LayoutHeadTitleBinding.bind(tvTitle);

      id = R.id.trans_input;
      View transInput = ViewBindings.findChildViewById(root, id);
      if (transInput == null) {
        break missingId;
      }
      LayoutTransInputBinding.bind(transInput);

      return new FmTransEditBinding((FrameLayout) root);
    }
    // If btn_hc is absent, id equals R.id.btn_hc, so the message names that resource and no later
    // ID is examined.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
