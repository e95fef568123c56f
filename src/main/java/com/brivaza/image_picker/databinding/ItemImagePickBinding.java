// ViewBinding of item_image_pick: one picked image (iv_image) with its remove button (btn_remove).
package com.brivaza.image_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.image_picker.R;

/**
 * Holds the views of one inflated item_image_pick layout; the constructor is private, so instances
 * come only from bind, after both child views were found.
 */
public final class ItemImagePickBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View btnRemove;

  @NonNull
  public final ImageView ivImage;

  private ItemImagePickBinding(@NonNull View rootView, @NonNull View btnRemove,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_* attributes of the layout's root, so the
    // caller sets the root's layout params if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root that parent's layout params without attaching
    // it; attaching happens once, below. attachToParent set to true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_image_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break id holds the first missing view:
    // with btn_remove absent, the block exits there and iv_image is never looked up.
    missingId: {
      id = R.id.btn_remove;
      View btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      return new ItemImagePickBinding(rootView, btnRemove, ivImage);
    }
    // Reached only through a break; the resource name of id puts the missing view's name into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
