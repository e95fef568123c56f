/*
 * Inflates the common-settings layout, confirms that a row layout, a Switch and a title TextView
 * exist, and returns a binding that wraps the root LinearLayout. The one-argument inflate hands
 * off to the three-argument version, which does the inflating, the optional attaching and the
 * lookups. The first absent id aborts with a NullPointerException.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class ActivityCommonSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityCommonSettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root free, so the attachToParent branch alone
    // decides whether it joins parent.
    View root = inflater.inflate(R.layout.activity_common_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131296687;
      LinearLayout layoutSwitchAutoPlay = ViewBindings.findChildViewById(root, id);
      if (layoutSwitchAutoPlay == null) {
        break missingId;
      }

      id = 2131296955;
      // The framework android.widget.Switch type is expected here; a view of another type with
      // this id fails the cast on assignment.
      Switch switchViewAutoPlay = ViewBindings.findChildViewById(root, id);
      if (switchViewAutoPlay == null) {
        break missingId;
      }

      id = 2131297012;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCommonSettingBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
