/*
 * Inflates the dialog_select_list layout and binds its ConstraintLayout root to a LinearLayout, a
 * RecyclerView and two TextViews. inflate looks up five child IDs in order and throws a
 * NullPointerException naming the first that is absent. Once all five are found, they are passed
 * to the constructor by position. The one-argument inflate forwards with no parent.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.base.R;

public final class DialogSelectListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * The three TextView parameters share a type, so callers must pass them in exactly this order:
   * firstText, thirdText, secondText.
   */
  public DialogSelectListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layout,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstText,
      @NonNull TextView thirdText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root and can be
    // cast below.
    View root = inflater.inflate(R.layout.dialog_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each failed lookup breaks to the throw after this block with id still set to that lookup's
    // ID, so the reported name always matches the first missing view.
    missingId: {
      id = 2131296694;
      LinearLayout layout = ViewBindings.findChildViewById(root, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131296871;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297081;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297082;
      TextView thirdText = ViewBindings.findChildViewById(root, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131297083;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, including thirdText before secondText.
      return new DialogSelectListBinding((ConstraintLayout) root, layout, recyclerView,
          firstText, thirdText, secondText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
