/*
 * Adds a fixed gap after each RecyclerView item: below it for vertical lists, to its right
 * otherwise.
 */
package com.brivaza.translate_ko.ui.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int orientation;

    public SpacingItemDecoration(int itemSpace, int orientation) {
        this.spacing = itemSpace;
        this.orientation = orientation;
    }

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Any orientation other than VERTICAL is treated as horizontal; every item, including the
      // last, gets the gap.
      if (orientation == LinearLayoutManager.VERTICAL) {
          outRect.bottom = spacing;
      } else {
          outRect.right = spacing;
      }
  }
}
