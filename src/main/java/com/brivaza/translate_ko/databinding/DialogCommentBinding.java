/*
 * Inflates a FrameLayout-rooted layout, checks that three buttons are present, and wraps the root
 * in a binding.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogCommentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which skips the addView step entirely.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with a non-null parent, the inflated root comes back detached here; only the attach
    // step below adds it.
    View root = inflater.inflate(2131492944, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id of the required child being checked; reported if it is missing
    int id;
    missingId: {
      id = 2131296375;
      Button btnDialogCommentCommit = ViewBindings.findChildViewById(root, id);
      if (btnDialogCommentCommit == null) {
        break missingId;
      }

      id = 2131296381;
      Button btnDialogCommentContinue = ViewBindings.findChildViewById(root, id);
      if (btnDialogCommentContinue == null) {
        break missingId;
      }

      id = 2131296382;
      // This is the last of the three checks; reaching the return below means every button id
      // resolved to a view.
      Button btnDialogCommentRating = ViewBindings.findChildViewById(root, id);
      if (btnDialogCommentRating == null) {
        break missingId;
      }

      return new DialogCommentBinding((FrameLayout) root);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id has no entry, so this
    // path can raise that exception instead of the NullPointerException.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
