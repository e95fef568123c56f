/*
 * Item decoration that clears the left and right offsets of every item and leaves the top and
 * bottom values in outRect untouched.
 */
package com.brivaza.base.ui.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = 0;
        outRect.left = 0;
    }
}
