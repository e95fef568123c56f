/*
 * Inflates the activity_ko_yin_detail layout, checks eleven required children and wraps the root
 * LinearLayout in a binding. The children are a LottieAnimationView, four AppCompatImageViews, an
 * inner LinearLayout and five TextViews. The one-argument inflate delegates with no parent. The
 * three-argument one inflates, attaches on request, looks up each id in order and throws on the
 * first that is missing.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brivaza.translate_ko.R;

public final class ActivityKoYinDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityKoYinDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKoYinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKoYinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-based layout params, while
    // leaving attachment to the step below.
    View root = inflater.inflate(R.layout.activity_ko_yin_detail, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent must be supplied
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131296340;
      // The animation view is checked first, so if it is missing the message names it even when
      // image views are absent too.
      LottieAnimationView agcListenPlay = ViewBindings.findChildViewById(root, id);
      if (agcListenPlay == null) {
        break missingId;
      }

      id = 2131296620;
      // These four image lookups are assigned to AppCompatImageView; a plain ImageView with one of
      // these ids fails the assignment cast.
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(root, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = 2131296621;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(root, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = 2131296622;
      AppCompatImageView ivPlay2 = ViewBindings.findChildViewById(root, id);
      if (ivPlay2 == null) {
        break missingId;
      }

      id = 2131296623;
      AppCompatImageView ivPlay2Background = ViewBindings.findChildViewById(root, id);
      if (ivPlay2Background == null) {
        break missingId;
      }

      id = 2131296688;
      LinearLayout layoutContent = ViewBindings.findChildViewById(root, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131297012;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131297102;
      TextView tvKoYin = ViewBindings.findChildViewById(root, id);
      if (tvKoYin == null) {
        break missingId;
      }

      id = 2131297103;
      TextView tvLocationKo = ViewBindings.findChildViewById(root, id);
      if (tvLocationKo == null) {
        break missingId;
      }

      id = 2131297104;
      TextView tvLocationZYKey = ViewBindings.findChildViewById(root, id);
      if (tvLocationZYKey == null) {
        break missingId;
      }

      id = 2131297107;
      TextView tvDescription = ViewBindings.findChildViewById(root, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reaching this return means all eleven ids were found; the root itself must be a
      // LinearLayout.
      return new ActivityKoYinDetailBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
