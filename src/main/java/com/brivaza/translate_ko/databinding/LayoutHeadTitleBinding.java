/*
 * Builds a ViewBinding for a layout with a ConstraintLayout root after confirming that four
 * required children exist. inflate creates the view tree, optionally attaches it, and then hands
 * it to bind. bind can also be called directly on a view inflated elsewhere, and both paths end in
 * the same checks and the same exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHeadTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutHeadTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutHeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492990, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before validation, so if bind throws, the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHeadTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. On the first miss, break leaves the block
    // with id still naming that child, so the exception reports the earliest missing view in this
    // order. For example, if the first two are found but the third is not, the message names the
    // third ID.
    missingId: {
      id = 2131296645;
      AppCompatImageView adsFree = ViewBindings.findChildViewById(rootView, id);
      if (adsFree == null) {
        break missingId;
      }

      id = 2131296700;
      LinearLayout actionBarSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSettingContainer == null) {
        break missingId;
      }

      id = 2131297117;
      TextView adsFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeTitle == null) {
        break missingId;
      }

      id = 2131297184;
      TextView upgradePro = ViewBindings.findChildViewById(rootView, id);
      if (upgradePro == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutHeadTitleBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
