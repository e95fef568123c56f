/*
 * Binds a layout with a FrameLayout root that holds an ImageView and a ProgressBar. inflate builds
 * the tree and calls bind. LayoutLanguageTextBinding also calls bind directly on an included view
 * found inside its own layout, so the checks here apply in both uses.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTtsViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutTtsViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutTtsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTtsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492995, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains both IDs. On the first absent ID it throws
   * NullPointerException naming that ID, and the cast below requires a FrameLayout root.
   */
  @NonNull
  public static LayoutTtsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296643;
      ImageView tts = ViewBindings.findChildViewById(rootView, id);
      if (tts == null) {
        break missingId;
      }

      id = 2131296810;
      ProgressBar ttsPlayPart = ViewBindings.findChildViewById(rootView, id);
      if (ttsPlayPart == null) {
        break missingId;
      }

      return new LayoutTtsViewBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
