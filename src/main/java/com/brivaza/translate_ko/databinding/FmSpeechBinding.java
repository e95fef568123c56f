/*
 * Inflates fm_speech and checks for thirteen children before returning a binding over the
 * LinearLayout root. They are three ConstraintLayout containers, two AppCompatImageView icons, a
 * RecordView, a RecyclerView and six text views. The checks run in the listed order and stop at
 * the first absent ID, whose resource name goes into a NullPointerException. A view that is
 * present but of the wrong class fails earlier, with ClassCastException.
 */
package com.brivaza.translate_ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.translate_ko.R;
import com.brivaza.translate_ko.ui.widgets.RecordView;

public final class FmSpeechBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FmSpeechBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FmSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmSpeechBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_speech, parent, false);
    // With attachToParent true, the root joins parent before any child check, so a failed check
    // leaves it attached; parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bt_center;
      // This assignment casts the lookup's generic result to ConstraintLayout, so bt_center,
      // bt_right and flFlash must each be declared as ConstraintLayout or a subclass of it.
      ConstraintLayout btCenter = ViewBindings.findChildViewById(root, id);
      if (btCenter == null) {
        break missingId;
      }

      id = R.id.bt_right;
      ConstraintLayout btRight = ViewBindings.findChildViewById(root, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.flFlash;
      ConstraintLayout flFlash = ViewBindings.findChildViewById(root, id);
      if (flFlash == null) {
        break missingId;
      }

      id = R.id.tv_editor;
      TextView tvEditor = ViewBindings.findChildViewById(root, id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.ll_detect_left;
      AppCompatImageView llDetectLeft = ViewBindings.findChildViewById(root, id);
      if (llDetectLeft == null) {
        break missingId;
      }

      id = R.id.ll_detect_right;
      AppCompatImageView llDetectRight = ViewBindings.findChildViewById(root, id);
      if (llDetectRight == null) {
        break missingId;
      }

      id = R.id.record_view;
      // RecordView comes from this app's ui.widgets package, so the layout must use that class, or
      // a subclass, for record_view.
      RecordView recordView = ViewBindings.findChildViewById(root, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(root, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(root, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_center_top;
      TextView tvCenterTop = ViewBindings.findChildViewById(root, id);
      if (tvCenterTop == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(root, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right_top;
      TextView tvRightTop = ViewBindings.findChildViewById(root, id);
      if (tvRightTop == null) {
        break missingId;
      }

      id = 2131297181;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FmSpeechBinding((LinearLayout) root);
    }
    // Worked case: if record_view is missing, the six checks before it pass, the break leaves id
    // at R.id.record_view, and the message ends with its resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
