/*
 * Inflates the item_dialog_select_list layout and binds its ConstraintLayout root to an
 * AppCompatImageView and a TextView. inflate checks the image first and the text second, throwing
 * a NullPointerException that names the first missing resource. The one-argument inflate forwards
 * with no parent and no attach.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.base.R;

public final class ItemDialogSelectListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView titleText;

  public ItemDialogSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Breaking out keeps id at the failed lookup's ID, so the message below names the image view
    // or the text view, whichever was missing first.
    missingId: {
      id = 2131296416;
      AppCompatImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297152;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ItemDialogSelectListBinding((ConstraintLayout) root, imageView, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
