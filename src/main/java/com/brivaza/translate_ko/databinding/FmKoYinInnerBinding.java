/*
 * Inflates fm_ko_yin_inner, checks for a LinearLayout content container and a RecyclerView, and
 * returns a binding that holds the LinearLayout root. The two checks run in order, so the
 * container is reported first if both are gone.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class FmKoYinInnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FmKoYinInnerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FmKoYinInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmKoYinInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_ko_yin_inner, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(root, id);
      if (llContent == null) {
        break missingId;
      }

      id = 2131296872;
      RecyclerView tvList = ViewBindings.findChildViewById(root, id);
      if (tvList == null) {
        break missingId;
      }

      return new FmKoYinInnerBinding((LinearLayout) root);
    }
    // Resources.getResourceName resolves the failed ID against the root's resources. An ID those
    // resources lack raises Resources.NotFoundException rather than the NullPointerException
    // below.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
