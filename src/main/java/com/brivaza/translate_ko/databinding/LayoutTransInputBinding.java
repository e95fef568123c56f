/*
 * Binds a layout with a LinearLayout root after checking eight children in a fixed order. These
 * include an EditText, a ConstraintLayout and a view that is handed to
 * LayoutChangeLanguageBinding.bind. inflate creates the tree, optionally attaches it, and then
 * calls bind, which can also be applied to a view created elsewhere. The first child not found
 * stops the checks, and its ID is reported in a NullPointerException.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTransInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutTransInputBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutTransInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492994, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind fails after attachToParent was true, the view remains in parent when the exception
    // propagates.
    return bind(root);
  }

  @NonNull
  public static LayoutTransInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296370;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = 2131296517;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = 2131296614;
      AppCompatImageView etInputClear = ViewBindings.findChildViewById(rootView, id);
      if (etInputClear == null) {
        break missingId;
      }

      id = 2131296636;
      ImageView homeTopRightVip = ViewBindings.findChildViewById(rootView, id);
      if (homeTopRightVip == null) {
        break missingId;
      }

      id = 2131296654;
      // Typed as View because it is only passed on to LayoutChangeLanguageBinding.bind, which
      // receives it as its root.
      View languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }
      // Called before the later lookups, so whatever it does with this view happens even when a
      // later child turns out to be missing; its return value is not kept.
      LayoutChangeLanguageBinding.bind(languageContainer);

      id = 2131296657;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = 2131297088;
      TextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = 2131297090;
      TextView transVideo = ViewBindings.findChildViewById(rootView, id);
      if (transVideo == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutTransInputBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
