/*
 * Inflates the daily-list layout and checks for a MagicIndicator, a title TextView and a ViewPager
 * before returning a binding over the root LinearLayout. The inflater itself never attaches the
 * root. Instead, the three-argument inflate adds the root to parent when attachToParent is true,
 * then runs the lookups in order.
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
import androidx.viewpager.widget.ViewPager;

import com.brivaza.translate_ko.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDailyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityDailyListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_daily_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    // If the indicator is absent, the first break fires with id at its value, and the title and
    // pager are never looked up.
    missingId: {
      id = 2131296590;
      MagicIndicator indicator = ViewBindings.findChildViewById(root, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131297012;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131297217;
      ViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // Returning from inside the labeled block means the throw below runs only after a break.
      return new ActivityDailyListBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
