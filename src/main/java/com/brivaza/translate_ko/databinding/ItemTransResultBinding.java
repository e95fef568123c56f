/*
 * Inflates the item_trans_result layout and checks thirteen child views in a fixed order before
 * wrapping the LinearLayout root in a binding. The first two children found are each passed
 * straight to LayoutTtsViewBinding.bind. The remaining checks cover five image views, two
 * ConstraintLayout containers and four TextViews. The first absent id ends the sequence and is
 * reported through a NullPointerException; none of the children are kept on the binding.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class ItemTransResultBinding implements ViewBinding {
  /**
   * Root of the inflated item; getRoot returns it as a View.
   */
  @NonNull
  public final LinearLayout rootView;

  public ItemTransResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached view with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the addView call below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_trans_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.l_trans_srcview;
      // Typed as a plain View because it is only handed on to LayoutTtsViewBinding.bind.
      View lTransSrcview = ViewBindings.findChildViewById(root, id);
      if (lTransSrcview == null) {
        break missingId;
      }
      // The binding this call returns is not stored; if bind throws, that exception leaves inflate
      // directly, before any later id is checked and without going through the missing-id message
      // below.
      LayoutTtsViewBinding.bind(lTransSrcview);

      id = R.id.l_trans_tarview;
      View lTransTarview = ViewBindings.findChildViewById(root, id);
      if (lTransTarview == null) {
        break missingId;
      }
      // Same handling for l_trans_tarview; this runs only after l_trans_srcview was found and
      // bound.
      LayoutTtsViewBinding.bind(lTransTarview);

      id = R.id.iv_item_more;
      ImageView ivItemMore = ViewBindings.findChildViewById(root, id);
      if (ivItemMore == null) {
        break missingId;
      }

      id = R.id.out_srcview_star;
      ImageView outSrcviewStar = ViewBindings.findChildViewById(root, id);
      if (outSrcviewStar == null) {
        break missingId;
      }

      id = R.id.out_tarview_star;
      ImageView outTarviewStar = ViewBindings.findChildViewById(root, id);
      if (outTarviewStar == null) {
        break missingId;
      }

      id = R.id.out_triview_star;
      ImageView outTriviewStar = ViewBindings.findChildViewById(root, id);
      if (outTriviewStar == null) {
        break missingId;
      }

      id = R.id.out_srcview_tip;
      // Declared as AppCompatImageView, unlike the plain ImageView stars; findChildViewById is
      // generic, so a view of another type under this id throws ClassCastException at this
      // assignment rather than the missing-id error.
      AppCompatImageView outSrcviewTip = ViewBindings.findChildViewById(root, id);
      if (outSrcviewTip == null) {
        break missingId;
      }

      id = R.id.out_srcview_view;
      // Both containers are declared as ConstraintLayout, so the same type rule applies to
      // out_srcview_view and out_tarview_view.
      ConstraintLayout outSrcviewView = ViewBindings.findChildViewById(root, id);
      if (outSrcviewView == null) {
        break missingId;
      }

      id = R.id.out_tarview_view;
      ConstraintLayout outTarviewView = ViewBindings.findChildViewById(root, id);
      if (outTarviewView == null) {
        break missingId;
      }

      // The four tv_exampleview_ checks run last, so a gap in them is reported only if every
      // earlier view exists.
      id = R.id.tv_exampleview_explain;
      TextView tvExampleviewExplain = ViewBindings.findChildViewById(root, id);
      if (tvExampleviewExplain == null) {
        break missingId;
      }

      id = R.id.tv_exampleview_grammerp;
      TextView tvExampleviewGrammerp = ViewBindings.findChildViewById(root, id);
      if (tvExampleviewGrammerp == null) {
        break missingId;
      }

      id = R.id.tv_exampleview_pronoun;
      TextView tvExampleviewPronoun = ViewBindings.findChildViewById(root, id);
      if (tvExampleviewPronoun == null) {
        break missingId;
      }

      id = R.id.tv_exampleview_store;
      TextView tvExampleviewStore = ViewBindings.findChildViewById(root, id);
      if (tvExampleviewStore == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the cast requires the layout's root to be a LinearLayout.
      return new ItemTransResultBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
