/*
 * Inflates the item_read_list layout, confirms its single required TextView exists, and wraps the
 * LinearLayout root in a binding, throwing NullPointerException naming tv_item_read_text if that
 * view is absent.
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

public final class ItemReadListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemReadListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the view is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does so only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_read_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_item_read_text;
      TextView tvItemReadText = ViewBindings.findChildViewById(root, id);
      if (tvItemReadText == null) {
        break missingId;
      }

      // Reached only when tv_item_read_text was found; the cast requires the layout's root to be a
      // LinearLayout.
      return new ItemReadListBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
