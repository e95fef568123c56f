/*
 * Satisfies the ViewBinding interface; its only member, getRoot, returns null instead of a view
 * hierarchy.
 */
package com.brivaza.translate_ko.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSelectListBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
