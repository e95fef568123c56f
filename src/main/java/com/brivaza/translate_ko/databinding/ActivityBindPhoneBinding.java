/*
 * Inflates the phone-binding layout and confirms that seven required children exist: a send-code
 * button, four edit fields, a frame layout and an image view. Both inflate overloads end in the
 * three-argument form. That form inflates without attaching and adds the root to parent when
 * asked. It then runs the lookups in order, and either returns a binding holding only the root or
 * throws naming the first missing id.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityBindPhoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and it gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    // If etSmsCode is absent, the break leaves id at that lookup's value and the four later
    // lookups are skipped.
    missingId: {
      id = 2131296369;
      Button btnGetSmsCode = ViewBindings.findChildViewById(root, id);
      if (btnGetSmsCode == null) {
        break missingId;
      }

      id = 2131296519;
      EditText etPhone = ViewBindings.findChildViewById(root, id);
      if (etPhone == null) {
        break missingId;
      }

      id = 2131296520;
      EditText etSmsCode = ViewBindings.findChildViewById(root, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = 2131296521;
      EditText etYzm = ViewBindings.findChildViewById(root, id);
      if (etYzm == null) {
        break missingId;
      }

      id = 2131296522;
      EditText etYzm2 = ViewBindings.findChildViewById(root, id);
      if (etYzm2 == null) {
        break missingId;
      }

      id = 2131296534;
      // The result is assigned to a FrameLayout, so a view of another type with this id fails the
      // assignment cast with ClassCastException.
      FrameLayout imgYzm = ViewBindings.findChildViewById(root, id);
      if (imgYzm == null) {
        break missingId;
      }

      id = 2131297012;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
