/*
 * Produces a ViewBinding for a layout with a ConstraintLayout root that holds an
 * AppCompatImageView, a RecyclerView and a TextView. inflate builds and optionally attaches the
 * tree, then defers to bind. bind performs the presence checks and can be used on its own for a
 * view inflated elsewhere.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRecommendContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutRecommendContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutRecommendContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492992, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after addView, so when attachToParent is true, a failing
    // layout is already attached by the time the exception propagates.
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit. break skips the constructor and falls through
    // to the message code, with id holding the child that was not found.
    missingId: {
      id = 2131296610;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = 2131296876;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = 2131297145;
      TextView tvLikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeLabel == null) {
        break missingId;
      }

      return new LayoutRecommendContainerBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
