/*
 * Inflates the item_history row layout and wraps its root in a binding object, failing fast if any
 * of five required child views is absent. The one-argument inflate builds a detached view; the
 * three-argument one may also attach it to a parent. Only the ConstraintLayout root is kept, since
 * the children are looked up just to confirm they exist.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class ItemHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated row; getRoot hands the same object back typed as a plain View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHistoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_item_copy;
      ImageView ivItemCopy = ViewBindings.findChildViewById(root, id);
      if (ivItemCopy == null) {
        break missingId;
      }

      id = R.id.iv_item_more;
      ImageView ivItemMore = ViewBindings.findChildViewById(root, id);
      if (ivItemMore == null) {
        break missingId;
      }

      id = R.id.iv_item_star;
      ImageView ivItemStar = ViewBindings.findChildViewById(root, id);
      if (ivItemStar == null) {
        break missingId;
      }

      id = R.id.tv_item_source;
      TextView tvItemSource = ViewBindings.findChildViewById(root, id);
      if (tvItemSource == null) {
        break missingId;
      }

      id = R.id.tv_item_target;
      TextView tvItemTarget = ViewBindings.findChildViewById(root, id);
      if (tvItemTarget == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-id error.
      return new ItemHistoryBinding((ConstraintLayout) root);
    }
    // Gives the full resource name, e.g. "com.brivaza.translate_ko:id/tv_item_target".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
