/*
 * Inflates a layout with a ConstraintLayout root and verifies four required children, one of which
 * is an included sub-layout checked by LayoutTtsViewBinding.bind. All checks live inside inflate,
 * so there is no bind(View) for existing views. The resulting binding holds only the root.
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

public final class LayoutLanguageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutLanguageTextBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutLanguageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with a non-null parent its layout
    // parameters still apply, and attaching is done separately below.
    View root = inflater.inflate(2131492991, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }

    int id;
    missingId: {
      id = 2131296452;
      View iconTts = ViewBindings.findChildViewById(root, id);
      if (iconTts == null) {
        break missingId;
      }
      // Checks the included view's own two children. If one is missing, that bind throws its own
      // exception naming the inner ID before the remaining lookups here run. Its returned binding
      // is not kept.
      LayoutTtsViewBinding.bind(iconTts);

      id = 2131296611;
      ImageView languageText = ViewBindings.findChildViewById(root, id);
      if (languageText == null) {
        break missingId;
      }

      id = 2131297106;
      TextView languageType = ViewBindings.findChildViewById(root, id);
      if (languageType == null) {
        break missingId;
      }

      id = 2131297168;
      TextView outputCopy = ViewBindings.findChildViewById(root, id);
      if (outputCopy == null) {
        break missingId;
      }

      return new LayoutLanguageTextBinding((ConstraintLayout) root);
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
