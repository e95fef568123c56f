/*
 * Inflates item_word_sentence, verifies the TextViews tv_item_word and tv_item_word_trans exist,
 * and returns a binding holding only the LinearLayout root, or throws NullPointerException naming
 * the first one missing.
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

public final class ItemWordSentenceBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned as a View by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  public ItemWordSentenceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // tv_item_word is checked before tv_item_word_trans, so if both are absent the message names
      // tv_item_word.
      id = R.id.tv_item_word;
      TextView tvItemWord = ViewBindings.findChildViewById(root, id);
      if (tvItemWord == null) {
        break missingId;
      }

      id = R.id.tv_item_word_trans;
      TextView tvItemWordTrans = ViewBindings.findChildViewById(root, id);
      if (tvItemWordTrans == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemWordSentenceBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
