/*
 * Inflates the fm_tab_find layout and wraps its root LinearLayout once eight child views with
 * fixed IDs are confirmed present in the inflated tree. The one-argument inflate forwards to the
 * three-argument form with no parent. That form inflates, optionally attaches, then runs the ID
 * checks in a labeled block. It returns a binding that keeps only the root, or throws for the
 * first missing view, and getRoot hands that same root back.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class FmTabFindBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; the children verified in inflate are not stored, so callers
   * reach them through this root.
   */
  @NonNull
  public final LinearLayout rootView;

  public FmTabFindBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FmTabFindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmTabFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without the inflater attaching; attachment
    // happens only through the explicit addView.
    View root = inflater.inflate(R.layout.fm_tab_find, parent, false);
    // A true flag with a null parent throws NullPointerException here, before any ID is checked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(root, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_100_en;
      TextView tv100En = ViewBindings.findChildViewById(root, id);
      if (tv100En == null) {
        break missingId;
      }

      id = R.id.tv_100_right;
      TextView tv100Right = ViewBindings.findChildViewById(root, id);
      if (tv100Right == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = ViewBindings.findChildViewById(root, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_kefu_right;
      TextView tvKefuRight = ViewBindings.findChildViewById(root, id);
      if (tvKefuRight == null) {
        break missingId;
      }

      id = R.id.tv_study_plan;
      TextView tvStudyPlan = ViewBindings.findChildViewById(root, id);
      if (tvStudyPlan == null) {
        break missingId;
      }

      id = R.id.tv_study_plan_right;
      TextView tvStudyPlanRight = ViewBindings.findChildViewById(root, id);
      if (tvStudyPlanRight == null) {
        break missingId;
      }

      id = R.id.tv_xwzz;
      TextView tvXwzz = ViewBindings.findChildViewById(root, id);
      if (tvXwzz == null) {
        break missingId;
      }

      return new FmTabFindBinding((LinearLayout) root);
    }
    // id still holds the first ID that failed: if tv_kefu is missing, tv_kefu_right onward are
    // never looked up and the message names tv_kefu.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
