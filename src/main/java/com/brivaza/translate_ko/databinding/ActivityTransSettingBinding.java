/*
 * Inflates a layout whose root is a LinearLayout, checks that two required children are present,
 * and returns a binding around the root. A missing child ends in a NullPointerException carrying
 * its resource name.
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

public final class ActivityTransSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityTransSettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, LayoutInflater returns the layout's own root rather than parent,
    // and the cast at the end relies on that.
    View root = inflater.inflate(2131492917, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id of the required child being checked; reported if it is missing
    int id;
    missingId: {
      id = 2131296699;
      LinearLayout settingList = ViewBindings.findChildViewById(root, id);
      if (settingList == null) {
        break missingId;
      }

      id = 2131297012;
      TextView tvTranSettingWebViewName = ViewBindings.findChildViewById(root, id);
      if (tvTranSettingWebViewName == null) {
        break missingId;
      }

      return new ActivityTransSettingBinding((LinearLayout) root);
    }
    // Control reaches this line only through a break, so id holds the value of the lookup that
    // failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
