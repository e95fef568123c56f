/*
 * Inflates the base_dialog_confirm layout and binds its ConstraintLayout root to five TextViews.
 * The full inflate resolves the five IDs in order and passes the views to the constructor in that
 * same order, so firstText through fifthText follow the lookup order. The first ID that finds
 * nothing is reported by name in a NullPointerException. The single-argument inflate forwards with
 * a null parent and no attach.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.base.R;

public final class BaseDialogConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  public BaseDialogConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can generate layout params for the root; the tree
    // is not attached at this point.
    View root = inflater.inflate(R.layout.base_dialog_confirm, parent, false);
    // When attaching, the view is added before the child checks run, so a later failed check still
    // leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is reassigned before each lookup; breaking out leaves it at the last one tried, which
    // becomes the reported name.
    missingId: {
      id = 2131296400;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131296401;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131296403;
      TextView thirdText = ViewBindings.findChildViewById(root, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131297040;
      TextView fourthText = ViewBindings.findChildViewById(root, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131297043;
      TextView fifthText = ViewBindings.findChildViewById(root, id);
      if (fifthText == null) {
        break missingId;
      }

      return new BaseDialogConfirmBinding((ConstraintLayout) root, firstText, secondText,
          thirdText, fourthText, fifthText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
