/*
 * Inflates the base_dialog_progress layout and binds its ConstraintLayout root to a ProgressBar, a
 * LatticeProgress view and three TextViews. The full inflate resolves seven child IDs in a fixed
 * order and stops at the first absent one, throwing a NullPointerException with that resource
 * name. All seven must exist before the binding is created. The short inflate forwards with no
 * parent.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.base.R;
import com.brivaza.base.ui.widgets.LatticeProgress;

public final class BaseDialogProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is typed ProgressBar, so the view found for it in inflate must be one; otherwise
   * the assignment there throws a ClassCastException.
   */
  @NonNull
  public final ProgressBar progressDoneImageView;

  /**
   * This view is resolved by the generic lookup, so the view at its ID must be a LatticeProgress.
   */
  @NonNull
  public final LatticeProgress progressView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView textText;

  @NonNull
  public final TextView timeText;

  public BaseDialogProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressDoneImageView, @NonNull LatticeProgress progressView,
      @NonNull TextView secondText, @NonNull TextView textText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.progressDoneImageView = progressDoneImageView;
    this.progressView = progressView;
    this.secondText = secondText;
    this.textText = textText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in the listed order, and the first one that returns null decides which resource
    // name the error reports.
    missingId: {
      id = 2131296802;
      FrameLayout frameLayout = ViewBindings.findChildViewById(root, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131296828;
      ProgressBar progressDoneImageView = ViewBindings.findChildViewById(root, id);
      if (progressDoneImageView == null) {
        break missingId;
      }

      id = 2131296829;
      LatticeProgress progressView = ViewBindings.findChildViewById(root, id);
      if (progressView == null) {
        break missingId;
      }

      id = 2131297040;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297042;
      TextView textText = ViewBindings.findChildViewById(root, id);
      if (textText == null) {
        break missingId;
      }

      id = 2131297114;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297046;
      TextView timeText = ViewBindings.findChildViewById(root, id);
      if (timeText == null) {
        break missingId;
      }

      // Three of these arguments are TextViews, so their positions must match the constructor's
      // parameters; swapping them would still compile but bind the wrong views.
      return new BaseDialogProgressBinding((ConstraintLayout) root, progressDoneImageView,
          progressView, secondText, textText, timeText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
