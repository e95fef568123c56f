/*
 * Inflates the main layout into a FrameLayout root, requires three children (two FrameLayout
 * containers and a Material TabLayout), and returns a binding that holds only that root. Both
 * inflate overloads end in the same lookup sequence. The first child that cannot be found stops
 * the sequence, and its resource name goes into a NullPointerException.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityMainBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given, so the parent affects only the
    // root's layout params.
    View root = inflater.inflate(2131492906, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131296539;
      FrameLayout fragment = ViewBindings.findChildViewById(root, id);
      if (fragment == null) {
        break missingId;
      }

      id = 2131296571;
      FrameLayout frameView = ViewBindings.findChildViewById(root, id);
      if (frameView == null) {
        break missingId;
      }

      id = 2131296957;
      // The TabLayout is checked last, so a layout missing both it and a container reports the
      // container.
      TabLayout tabs = ViewBindings.findChildViewById(root, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
