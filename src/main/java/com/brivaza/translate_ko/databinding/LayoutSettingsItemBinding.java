/*
 * Inflates an item layout with a ConstraintLayout root and confirms that four children exist: two
 * image views, a TextView and a plain View. Validation is done inline in inflate, so this binding
 * can only be obtained by inflating, not by binding an existing view.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSettingsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutSettingsItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot set to false, so its return value is the layout root
    // rather than parent; attaching, when requested, happens in the next step.
    View root = inflater.inflate(2131492993, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    missingId: {
      id = 2131296633;
      ImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296634;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(root, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = 2131297156;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = 2131297203;
      // The lookup is declared as View, so any view type carrying this ID passes the check.
      View vDivider = ViewBindings.findChildViewById(root, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reaching here means all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutSettingsItemBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
