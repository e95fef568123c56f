// ViewBinding of item_image_pick_new: the "add another image" tile (btn_new).
package com.brivaza.image_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.image_picker.R;

/**
 * Binding of one item_image_pick_new layout; its one child field, btnNew, is set only by bind
 * after the lookup succeeds.
 */
public final class ItemImagePickNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View btnNew;

  private ItemImagePickNewBinding(@NonNull View rootView, @NonNull View btnNew) {
    this.rootView = rootView;
    this.btnNew = btnNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching is a separate step,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_pick_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickNewBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: a missing btn_new throws at once,
    // naming the id by its resource name.
    int id = R.id.btn_new;
    View btnNew = ViewBindings.findChildViewById(rootView, id);
    if (btnNew == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemImagePickNewBinding(rootView, btnNew);
  }
}
