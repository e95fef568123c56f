/*
 * Inflates fm_spelltable and checks eight children: a switch image, a view handed to
 * LayoutTtsViewBinding.bind, two LinearLayout groups, two RecyclerViews and two title text views
 * under different IDs. The LinearLayout root is wrapped only when every check passes.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class FmSpelltableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FmSpelltableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FmSpelltableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmSpelltableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_spelltable, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the view is added before the checks run, so a thrown
      // exception leaves it in parent.
      parent.addView(root);
    }
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivTtsSwitch;
      ImageView ivTtsSwitch = ViewBindings.findChildViewById(root, id);
      if (ivTtsSwitch == null) {
        break missingId;
      }

      id = R.id.tts_view;
      // Kept as plain View so no cast is applied; LayoutTtsViewBinding.bind receives it next, and
      // its result is not stored.
      View ttsView = ViewBindings.findChildViewById(root, id);
      if (ttsView == null) {
        break missingId;
      }
      LayoutTtsViewBinding.bind(ttsView);

      id = R.id.vgConversation;
      LinearLayout vgConversation = ViewBindings.findChildViewById(root, id);
      if (vgConversation == null) {
        break missingId;
      }

      id = R.id.vgSpellTable;
      LinearLayout vgSpellTable = ViewBindings.findChildViewById(root, id);
      if (vgSpellTable == null) {
        break missingId;
      }

      id = R.id.vvConversation;
      RecyclerView vvConversation = ViewBindings.findChildViewById(root, id);
      if (vvConversation == null) {
        break missingId;
      }

      id = R.id.vvSpellTable;
      RecyclerView vvSpellTable = ViewBindings.findChildViewById(root, id);
      if (vvSpellTable == null) {
        break missingId;
      }

      // tv_title and tvTitle are distinct resource IDs, so both views must exist, and a layout
      // with only one of them fails at the other.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvSpellTitle = ViewBindings.findChildViewById(root, id);
      if (tvSpellTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown after all eight checks have passed.
      return new FmSpelltableBinding((LinearLayout) root);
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
