/*
 * Inflates the rich_title layout and returns a binding around its LinearLayout root once a
 * summary_tv child is found; otherwise inflation ends in an exception.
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

import com.brivaza.translate_ko.R;

public final class RichTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RichTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RichTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately from the inflater call; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.rich_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The required child view is only checked for presence, not kept.
    int id;
    missingId: {
      id = R.id.summary_tv;
      TextView summaryTv = ViewBindings.findChildViewById(root, id);
      if (summaryTv == null) {
        break missingId;
      }

      return new RichTitleBinding((LinearLayout) root);
    }
    // id still holds the lookup that failed, so getResourceName yields that view's full resource
    // name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
