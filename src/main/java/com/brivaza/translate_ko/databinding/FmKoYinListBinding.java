/*
 * Inflates fm_ko_yin_list and confirms that a MagicIndicator, a title text and a ViewPager are
 * present before it wraps the LinearLayout root. The indicator and the pager are only checked
 * here, not connected to each other, so any pairing is left to code that finds them through
 * getRoot.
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

public final class FmKoYinListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FmKoYinListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FmKoYinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmKoYinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_ko_yin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      // The typed assignment casts the found view to MagicIndicator, so the layout must declare
      // that class for magic_indicator or inflation ends in ClassCastException.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(root, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(root, id);
      if (vp == null) {
        break missingId;
      }

      // All three checks have passed at this point; the root cast requires a LinearLayout at the
      // top of the layout.
      return new FmKoYinListBinding((LinearLayout) root);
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
