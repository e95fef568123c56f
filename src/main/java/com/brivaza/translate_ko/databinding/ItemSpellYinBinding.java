/*
 * Inflates item_spell_yin, verifies that the TextViews tv_item_spell and tv_item_yin are present,
 * and returns a binding that keeps only the LinearLayout root. Both inflate overloads end in the
 * same lookup path inside the three-argument version.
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

public final class ItemSpellYinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSpellYinBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellYinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellYinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it without attaching; attachment
    // happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spell_yin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // tv_item_spell is checked first, so if both views are absent only tv_item_spell is named.
      id = R.id.tv_item_spell;
      TextView tvItemSpell = ViewBindings.findChildViewById(root, id);
      if (tvItemSpell == null) {
        break missingId;
      }

      id = R.id.tv_item_yin;
      TextView tvItemYin = ViewBindings.findChildViewById(root, id);
      if (tvItemYin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new ItemSpellYinBinding((LinearLayout) root);
    }
    // On failure, names the first missing id, e.g. "com.brivaza.translate_ko:id/tv_item_yin".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
