/*
 * Inflates the activity_install_wx_apk layout and exposes its root plus a button, an inner
 * LinearLayoutCompat, an ImageView and four TextViews. inflate looks up nine child IDs in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that carries
 * its resource name. The binding is built only when all nine are found. The no-parent inflate
 * simply forwards to the full form.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.base.R;

/**
 * Every field is final and set once by the constructor, so the references stay tied to the one
 * inflated tree they came from.
 */
public final class ActivityInstallWxApkBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  public ActivityInstallWxApkBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button button,
      @NonNull LinearLayoutCompat layout, @NonNull ImageView imageView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallWxApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The caller must pass a non-null parent whenever attachToParent is true, since the root is
   * added to it directly.
   */
  @NonNull
  public static ActivityInstallWxApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the return value is the layout root itself rather than
    // parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_install_wx_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The checks run top to bottom; the first lookup that returns null jumps past the constructor
    // call, leaving id at that view's ID.
    missingId: {
      id = 2131296365;
      Button button = ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = 2131296447;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(root, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131296597;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296600;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(root, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297037;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297041;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297044;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297045;
      TextView thirdText = ViewBindings.findChildViewById(root, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131297049;
      TextView fourthText = ViewBindings.findChildViewById(root, id);
      if (fourthText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat; otherwise a
      // ClassCastException is thrown here.
      return new ActivityInstallWxApkBinding((LinearLayoutCompat) root, button, layout,
          imageView, firstText, secondText, thirdText, fourthText);
    }
    // getResourceName turns the stored ID into its package:type/entry form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
