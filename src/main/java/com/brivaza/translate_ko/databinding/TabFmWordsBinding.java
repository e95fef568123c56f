/*
 * Inflates the tab_fm_words layout and builds a binding only after finding, in a fixed order, a
 * button, a guideline, a progress bar, two CircleBarView rings and eight text views. The first
 * absent view stops the checks and is reported by resource name in a NullPointerException. Only
 * the LinearLayout root is kept, reached through rootView or getRoot.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;
import com.brivaza.translate_ko.ui.widgets.CircleBarView;

public final class TabFmWordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TabFmWordsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFmWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFmWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; attaching is done below, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_fm_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The required child views are only checked for presence, not kept.
    int id;
    // Each failed lookup breaks out with id still holding that view's identifier, so the message
    // names the first missing view; for example, if progressBar is absent, the review rings are
    // never searched.
    missingId: {
      id = R.id.continuous_days_btn;
      Button continuousDaysBtn = ViewBindings.findChildViewById(root, id);
      if (continuousDaysBtn == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(root, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.review_new_cbv;
      CircleBarView reviewNewCbv = ViewBindings.findChildViewById(root, id);
      if (reviewNewCbv == null) {
        break missingId;
      }

      id = R.id.review_review_cbv;
      CircleBarView reviewReviewCbv = ViewBindings.findChildViewById(root, id);
      if (reviewReviewCbv == null) {
        break missingId;
      }

      // One variable serves all eight text-view checks because only a non-null result matters;
      // these ids are raw integers rather than R.id fields but go through the same check.
      TextView textView;

      id = 2131297072;
      textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297075;
      textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297108;
      textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297109;
      textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297110;
      textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297116;
      textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297149;
      textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297171;
      textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout for this cast.
      return new TabFmWordsBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
