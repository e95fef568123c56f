/*
 * Inflates an orders list layout with a LinearLayout root and keeps three children as public
 * fields: a SmartRefreshLayout, a RecyclerView and a TextView. inflate looks up eight children in
 * order, including the refresh header and footer widgets from the same refresh library. Only when
 * every one is found does it build the binding from the root and the three kept views. A missing
 * child ends the sequence, and its resource name is thrown in a NullPointerException.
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

import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOrdersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set once in the constructor from the view that inflate finds under its id; being final, a
   * binding never switches to another refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view that inflate finds as tvTitle, the last of the eight lookups. tvDate and tvDesc
   * are required but have no field.
   */
  @NonNull
  public final TextView textView;

  /**
   * inflate passes the root plus the three views it found, in this parameter order.
   */
  public ActivityOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492908, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131296547;
      // The footer and header are looked up before the refresh layout itself, so a layout missing
      // all three reports the footer.
      BallPulseFooter ballFooter = ViewBindings.findChildViewById(root, id);
      if (ballFooter == null) {
        break missingId;
      }

      id = 2131296565;
      MaterialHeader header = ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }

      id = 2131296855;
      // This local has the same name as the field but exists only within inflate; it is the value
      // passed to the constructor below.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131296873;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297012;
      ImageView tvBack = ViewBindings.findChildViewById(root, id);
      if (tvBack == null) {
        break missingId;
      }

      id = 2131297060;
      TextView tvDate = ViewBindings.findChildViewById(root, id);
      if (tvDate == null) {
        break missingId;
      }

      id = 2131297069;
      TextView tvDesc = ViewBindings.findChildViewById(root, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = 2131297089;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second and third arguments are the refresh layout and list found above; tvTitle fills
      // the textView field.
      return new ActivityOrdersBinding((LinearLayout) root, refreshLayout, recyclerView,
          tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
