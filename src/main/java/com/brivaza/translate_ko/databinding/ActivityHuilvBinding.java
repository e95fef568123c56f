/*
 * Inflates the activity_huilv layout, checks that twenty required children exist, and returns a
 * binding over the root ConstraintLayout. The children are a ConstraintLayout, a title TextView, a
 * data TextView and seventeen TextViews named tvObj with a numeric suffix. Both inflate overloads
 * converge on the three-argument one. The first lookup that comes back null stops the rest and
 * raises a NullPointerException naming that resource.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class ActivityHuilvBinding implements ViewBinding {
  /**
   * This root is a ConstraintLayout rather than a LinearLayout, so the cast at the end of inflate
   * expects that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityHuilvBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuilvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuilvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when non-null, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_huilv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    // The tvObj checks follow the order of their names as strings, so tvObj10 through tvObj19 come
    // between tvObj1 and tvObj2. When several are absent, the message names the one earliest in
    // this order; for example, tvObj10 is reported before tvObj2.
    missingId: {
      id = 2131296693;
      // The content child is itself assigned to a ConstraintLayout, so a view of another type with
      // this id fails the assignment cast.
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(root, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131297012;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131297097;
      TextView tvData = ViewBindings.findChildViewById(root, id);
      if (tvData == null) {
        break missingId;
      }

      id = 2131297098;
      TextView tvObj0 = ViewBindings.findChildViewById(root, id);
      if (tvObj0 == null) {
        break missingId;
      }

      id = 2131297099;
      TextView tvObj1 = ViewBindings.findChildViewById(root, id);
      if (tvObj1 == null) {
        break missingId;
      }

      id = 2131297100;
      TextView tvObj10 = ViewBindings.findChildViewById(root, id);
      if (tvObj10 == null) {
        break missingId;
      }

      id = 2131297105;
      TextView tvObj11 = ViewBindings.findChildViewById(root, id);
      if (tvObj11 == null) {
        break missingId;
      }

      id = 2131297118;
      TextView tvObj12 = ViewBindings.findChildViewById(root, id);
      if (tvObj12 == null) {
        break missingId;
      }

      id = 2131297119;
      TextView tvObj13 = ViewBindings.findChildViewById(root, id);
      if (tvObj13 == null) {
        break missingId;
      }

      id = 2131297120;
      TextView tvObj14 = ViewBindings.findChildViewById(root, id);
      if (tvObj14 == null) {
        break missingId;
      }

      id = 2131297121;
      TextView tvObj15 = ViewBindings.findChildViewById(root, id);
      if (tvObj15 == null) {
        break missingId;
      }

      id = 2131297122;
      TextView tvObj16 = ViewBindings.findChildViewById(root, id);
      if (tvObj16 == null) {
        break missingId;
      }

      id = 2131297123;
      TextView tvObj17 = ViewBindings.findChildViewById(root, id);
      if (tvObj17 == null) {
        break missingId;
      }

      id = 2131297124;
      TextView tvObj18 = ViewBindings.findChildViewById(root, id);
      if (tvObj18 == null) {
        break missingId;
      }

      id = 2131297125;
      TextView tvObj19 = ViewBindings.findChildViewById(root, id);
      if (tvObj19 == null) {
        break missingId;
      }

      id = 2131297126;
      TextView tvObj2 = ViewBindings.findChildViewById(root, id);
      if (tvObj2 == null) {
        break missingId;
      }

      id = 2131297127;
      TextView tvObj3 = ViewBindings.findChildViewById(root, id);
      if (tvObj3 == null) {
        break missingId;
      }

      id = 2131297128;
      TextView tvObj4 = ViewBindings.findChildViewById(root, id);
      if (tvObj4 == null) {
        break missingId;
      }

      id = 2131297129;
      TextView tvObj5 = ViewBindings.findChildViewById(root, id);
      if (tvObj5 == null) {
        break missingId;
      }

      id = 2131297130;
      TextView tvObj6 = ViewBindings.findChildViewById(root, id);
      if (tvObj6 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; a layout whose root is not a
      // ConstraintLayout fails this cast.
      return new ActivityHuilvBinding((ConstraintLayout) root);
    }
    // id still holds the failed lookup's value, which getResourceName turns into
    // package:type/entry text for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
