/*
 * Inflates fm_daily_sentences and checks for a single RecyclerView child before wrapping the
 * LinearLayout root. When that child is absent, inflate throws a NullPointerException that names
 * its resource.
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

public final class FmDailySentencesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FmDailySentencesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FmDailySentencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmDailySentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_daily_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // With only one lookup, the labeled block has a single exit to the throw below, and id still
    // holds the searched ID there.
    missingId: {
      id = 2131296877;
      RecyclerView tvList = ViewBindings.findChildViewById(root, id);
      if (tvList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child check passes, so a wrong root type
      // surfaces here as ClassCastException.
      return new FmDailySentencesBinding((LinearLayout) root);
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
