/*
 * Builds a binding for the item_user_info_prop layout, either by inflating it or, through bind,
 * from a view tree that already exists. Both paths meet in bind, which checks four required
 * children in order and throws NullPointerException naming the first one absent. Only the
 * ConstraintLayout root is retained.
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

public final class ItemUserInfoPropBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemUserInfoPropBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoPropBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, yielding a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_user_info_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation is shared with callers that already hold an inflated view, so both routes enforce
    // the same four ids.
    return bind(root);
  }

  /**
   * rootView must be the layout's root itself: children are searched beneath it, and it is cast to
   * ConstraintLayout at the end, throwing ClassCastException for any other root type.
   */
  @NonNull
  public static ItemUserInfoPropBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_user_prop;
      ImageView ivUserProp = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProp == null) {
        break missingId;
      }

      id = R.id.tv_user_prop_count;
      TextView tvUserPropCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPropCount == null) {
        break missingId;
      }

      id = R.id.tv_user_prop_name;
      TextView tvUserPropName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPropName == null) {
        break missingId;
      }

      // Fetched as a plain View, so any view type passes this check as long as the id exists.
      id = R.id.v_user_info_line;
      View vUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (vUserInfoLine == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new ItemUserInfoPropBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
