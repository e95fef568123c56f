/*
 * Inflates the activity_kor_map layout, confirms that a TextView, an ImageView and a title
 * TextView exist, and returns a binding that keeps only the root LinearLayout. The short inflate
 * overload delegates with a null parent and no attach. The long one inflates, attaches on request,
 * looks up the three ids in order and throws a NullPointerException naming the first missing one.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class ActivityKorMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityKorMapBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKorMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kor_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    // If the first TextView is absent, id keeps its value, the ImageView and title lookups are
    // skipped, and the throw names it.
    missingId: {
      id = 2131296392;
      TextView tvXueMap = ViewBindings.findChildViewById(root, id);
      if (tvXueMap == null) {
        break missingId;
      }

      id = 2131296635;
      ImageView ivMap = ViewBindings.findChildViewById(root, id);
      if (ivMap == null) {
        break missingId;
      }

      id = 2131297012;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityKorMapBinding((LinearLayout) root);
    }
    // getResourceName converts the int id into its package:type/entry name for the exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
