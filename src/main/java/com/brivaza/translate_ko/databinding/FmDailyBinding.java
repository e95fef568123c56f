/*
 * Inflates fm_daily and makes sure an editor text, a RecyclerView list and a title text are
 * present before it wraps the LinearLayout root. The order of the lookups decides which ID is
 * reported when several are missing.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class FmDailyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FmDailyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FmDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // still returning the inflated LinearLayout itself.
    View root = inflater.inflate(R.layout.fm_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tv_editor;
      TextView tvEditor = ViewBindings.findChildViewById(root, id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.tv_list;
      // This assignment casts the lookup result to RecyclerView, so a view of another class under
      // tv_list throws ClassCastException.
      RecyclerView tvList = ViewBindings.findChildViewById(root, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FmDailyBinding((LinearLayout) root);
    }
    // Worked case: with both tv_editor and tv_title absent, the block breaks at tv_editor, so only
    // that name appears in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
