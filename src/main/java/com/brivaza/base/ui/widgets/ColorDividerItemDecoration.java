/*
 * Draws solid color dividers between RecyclerView items: getItemOffsets reserves dividerSize
 * pixels after each item except the last, and onDraw paints a rectangle inside that reserved space
 * for each attached child. The constructor fixes orientation to vertical, so dividers run
 * horizontally under each item. Both methods skip the same items (no adapter, no adapter position,
 * or the last adapter item), which keeps the offsets and the drawing in step. The bounds Rect is
 * reused across onDraw calls so no Rect is allocated per child.
 */
package com.brivaza.base.ui.widgets;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

public class ColorDividerItemDecoration extends RecyclerView.ItemDecoration {

    public final int orientation;
    public final Paint paint;
    public final int dividerSize;
    public final Rect bounds = new Rect();

    public ColorDividerItemDecoration(@ColorInt int color, int thickness, float radius) {
        this.orientation = RecyclerView.VERTICAL;
        this.dividerSize = thickness;
        paint = new Paint();
        paint.setColor(color);
        paint.setDither(true);
        // Only a positive radius adds a CornerPathEffect; zero or a negative radius leaves the
        // paint with no path effect.
        if (radius > 0) {
            paint.setPathEffect(new CornerPathEffect(radius));
        }
    }


    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // No adapter, a child with no adapter position (-1), or the last item gets no space; e.g.
        // with 5 items, positions 0 to 3 get a dividerSize gap below them and position 4 gets
        // none.
        if (adapter == null || position == -1 || position == adapter.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            if (orientation == RecyclerView.VERTICAL) {
                // 第四个参数: bottom 意味着底部 相当于后面的空间用来填充分割线了
                outRect.set(0, 0, 0, dividerSize);
            } else {
                // 第三个参数: right
                outRect.set(0, 0, dividerSize, 0);
            }
        }
    }

    /**
     * @param canvas 画布
     * @param parent 父布局
     * @param state  状态
     */
    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        int left;
        int right;
        int top;
        int bottom;

        if (orientation == RecyclerView.VERTICAL) {
            //绘制水平方向分割线
            canvas.save();
            // With clipToPadding the canvas is clipped to the padded area so dividers do not draw
            // over the padding; the surrounding save and restore keep that clip from affecting
            // later drawing.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = parent.getWidth();
            }
            int childSize = parent.getChildCount();
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            for (int i = 0; i < childSize; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1) {
                    continue;
                }
                // Decorated bounds include the offset added in getItemOffsets, so the divider
                // fills the last dividerSize pixels; e.g. bounds.bottom 200, translationY 0 and
                // dividerSize 2 give top 198 and bottom 200. Adding translationY keeps the divider
                // with a child that is being animated.
                parent.getDecoratedBoundsWithMargins(child, bounds);
                bottom = bounds.bottom + Math.round(child.getTranslationY());
                top = bottom - dividerSize;
                //画分割线
                canvas.drawRect(left, top, right, bottom, paint);
            }
            canvas.restore();

        } else {
            canvas.save();
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = parent.getHeight();
            }
            int childSize = parent.getChildCount();
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            for (int i = 0; i < childSize; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1) {
                    continue;
                }
                // Same scheme along the x axis: the divider occupies the rightmost dividerSize
                // pixels of the decorated bounds, shifted by translationX.
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
                right = bounds.right + Math.round(child.getTranslationX());
                left = right - dividerSize;
                //画分割线
                canvas.drawRect(left, top, right, bottom, paint);
            }
            canvas.restore();
        }
    }
}
