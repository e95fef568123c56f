/*
 * Builds a binding for layout_change_language, either by inflating it or, via bind, from an
 * existing view, with both paths validated in bind. bind requires a Guideline, an
 * AppCompatImageView and two TextViews, stops at the first one absent with a NullPointerException
 * naming it, and keeps only the LinearLayout root.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class LayoutChangeLanguageBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it as a plain View.
   */
  @NonNull
  public final LinearLayout rootView;

  public LayoutChangeLanguageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means inflated and pre-existing views pass the same four checks.
    return bind(root);
  }

  /**
   * rootView must be the layout's root: children are searched beneath it, and it is cast to
   * LinearLayout once every check passes.
   */
  @NonNull
  public static LayoutChangeLanguageBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // A Guideline is a View like any other, so a layout lacking guideline3 fails here just as a
      // missing visible child would.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_change;
      AppCompatImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.tv_change_des;
      TextView tvChangeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDes == null) {
        break missingId;
      }

      id = R.id.tv_change_src;
      TextView tvChangeSrc = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSrc == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new LayoutChangeLanguageBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
