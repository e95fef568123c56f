/*
 * Inflates a layout with a CoordinatorLayout root and returns a binding around that root once all
 * seven required children are found. The children include a collapsing toolbar, a query field, a
 * language section, a nested scroll view and a result text. The language section is an include and
 * is handed to LayoutChangeLanguageBinding.bind after its null check. Lookups stop at the first
 * missing view, whose resource name is thrown in a NullPointerException.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brivaza.translate_ko.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  public ActivityTestBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, when requested, is done by the
    // addView call below on the returned root.
    View root = inflater.inflate(2131492914, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131296370;
      ImageView btnBack = ViewBindings.findChildViewById(root, id);
      if (btnBack == null) {
        break missingId;
      }

      id = 2131296442;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(root, id);
      if (collapsing == null) {
        break missingId;
      }

      id = 2131296517;
      EditText editQuery = ViewBindings.findChildViewById(root, id);
      if (editQuery == null) {
        break missingId;
      }

      id = 2131296654;
      // Found as a plain View because it is an included section; its typed binding is created in
      // the next step.
      View layoutLang = ViewBindings.findChildViewById(root, id);
      if (layoutLang == null) {
        break missingId;
      }
      // Called only when layoutLang is non-null; an exception from it leaves inflate directly,
      // bypassing the missing-id message.
      LayoutChangeLanguageBinding.bind(layoutLang);

      id = 2131296657;
      ConstraintLayout layoutView = ViewBindings.findChildViewById(root, id);
      if (layoutView == null) {
        break missingId;
      }

      // This id comes from the app's R class, not a literal. The lookup succeeds only if the
      // layout's scroll view carries that same value.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297036;
      // Last required view; reaching the return below means all seven lookups succeeded.
      TextView tvResult = ViewBindings.findChildViewById(root, id);
      if (tvResult == null) {
        break missingId;
      }

      return new ActivityTestBinding((CoordinatorLayout) root);
    }
    // For the scroll view, id is the R constant, so the message names whatever resource that
    // constant maps to.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
