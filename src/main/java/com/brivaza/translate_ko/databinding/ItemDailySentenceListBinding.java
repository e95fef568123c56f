/*
 * Inflates item_daily_sentence_list, checks three required children in order, and wraps the root
 * ConstraintLayout in a binding; the one-argument inflate is the same call with no parent. A
 * missing child ends inflate with a NullPointerException naming its ID. Otherwise the binding
 * keeps just the root for getRoot.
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

public final class ItemDailySentenceListBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so the layout's top element must be one for the cast at the end of
   * inflate to succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemDailySentenceListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailySentenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailySentenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_sentence_list, parent, false);
    // This addView runs before any check, so a failed check leaves root attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(root, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(root, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_sentence_title;
      TextView tvSentenceTitle = ViewBindings.findChildViewById(root, id);
      if (tvSentenceTitle == null) {
        break missingId;
      }

      return new ItemDailySentenceListBinding((ConstraintLayout) root);
    }
    // id is the first failing ID: tv_sentence missing names tv_sentence, and tv_sentence_title is
    // not looked up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
