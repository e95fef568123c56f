/*
 * Inflates fm_settings and checks nine children, two of which are handed to their own binding
 * classes once found. The other checks cover a content container, a translate row, four text items
 * and one view that is checked by ID alone. The first missing child is named in a
 * NullPointerException, and only the LinearLayout root is kept.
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

public final class FmSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FmSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FmSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(root, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Typed as plain View, so no cast happens here; the view goes to
      // LayoutHeadTitleBinding.bind, whose return value is not kept.
      View layoutHead = ViewBindings.findChildViewById(root, id);
      if (layoutHead == null) {
        break missingId;
      }
      // This call runs after the null check and before the later lookups, so any exception it
      // raises stops inflation ahead of the remaining checks.
      LayoutHeadTitleBinding.bind(layoutHead);

      id = R.id.recommend_container;
      View recommendContainer = ViewBindings.findChildViewById(root, id);
      if (recommendContainer == null) {
        break missingId;
      }
      LayoutRecommendContainerBinding.bind(recommendContainer);

      id = R.id.rl_translate;
      LinearLayout rlTranslate = ViewBindings.findChildViewById(root, id);
      if (rlTranslate == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(root, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_concerns;
      TextView tvConcerns = ViewBindings.findChildViewById(root, id);
      if (tvConcerns == null) {
        break missingId;
      }

      id = R.id.tv_emphasis;
      TextView tvEmphasis = ViewBindings.findChildViewById(root, id);
      if (tvEmphasis == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(root, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = 2131297203;
      // The result is compared to null without being assigned, so this view may be of any View
      // class.
      if (ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      return new FmSettingsBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
