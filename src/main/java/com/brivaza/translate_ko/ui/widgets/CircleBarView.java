/*
 * A square custom view that draws a circular progress arc over a background track. Stroke width,
 * colours, start angle and total angle come from styled attributes. onMeasure sizes the view and
 * insets arcBounds by half the stroke. ProgressAnimation computes sweepAngle from the animation
 * time and the progress/maxNum ratio, then lets an optional listener restyle the progress paint
 * and supply text for an attached TextView. onDraw paints the track and then the arc.
 */
package com.brivaza.translate_ko.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.drarorix.base.utils.AndroidKt;

import com.brivaza.translate_ko.R;

public class CircleBarView extends View {
    public Paint progressPaint;
    public Paint backgroundPaint;
    public RectF arcBounds;
    /**
     * The drawn fraction of totalAngle is progress / maxNum; the defaults are 0 and 100.
     */
    public float progress;
    public float maxNum;
    public float strokeWidth;
    public int progressColor;
    public int backgroundColor;
    public float startAngle;
    public float totalAngle;
    public int viewSize;
    /**
     * Written only by ProgressAnimation and read by onDraw; it stays 0 until an animation runs.
     */
    public float sweepAngle;
    public TextView textView;

    public OnAnimationListener animationListener;

    /**
     * Called on every animation step with the current interpolated time, so the colour or the text
     * can follow the animation.
     */
    public interface OnAnimationListener
    {
        void drawProgress(Paint progressPaint,float interpolatedTime,float progress,float maxNum);
        String formatText(float interpolatedTime,float progress,float maxNum);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styled attribute indices 0 to 4 supply stroke width, background colour, progress colour,
        // start angle and total angle, defaulting to 10dp, gray, green, 0 and 360. The array is
        // recycled once read.
        TypedArray typedArs = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);
        progressColor = typedArs.getColor(2, Color.GREEN);
        backgroundColor = typedArs.getColor(1, Color.GRAY);
        startAngle = typedArs.getFloat(3,0);
        totalAngle = typedArs.getFloat(4,360f);
        strokeWidth = typedArs.getDimension(0,
                AndroidKt.dpToPxInt(10));

        typedArs.recycle();
        progress = 0;
        maxNum = 100;
        viewSize = AndroidKt.dpToPxInt(100);
        arcBounds = new RectF();

        // Both paints use the same stroke width and round caps, so the progress arc sits exactly
        // on top of the track.
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        new ProgressAnimation();
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }
    public void setOnAnimationListener(OnAnimationListener listener)
    {
        animationListener=listener;
    }

    /**
     * With an EXACTLY spec of 300 the result is 300. With AT_MOST 500 it is the smaller of
     * defaultSize and 500. Any other mode returns defaultSize.
     */
    public final int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {//match_parent , accurate
            result = specSize;
        } else {
            if (specMode == MeasureSpec.AT_MOST) {//wrap_content
                result = Math.min(defaultSize, specSize);
            }
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track is drawn first across the whole totalAngle, so the progress arc paints over
        // it.
        canvas.drawArc(arcBounds, startAngle, totalAngle, false, backgroundPaint);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = measureSize(viewSize, widthMeasureSpec);
        int height = measureSize(viewSize, heightMeasureSpec);
        // The smaller side wins: a 300×200 measure becomes 200×200.
        width = Math.min(width, height);
        setMeasuredDimension(width, width);

        // keep the stroke inside the view bounds
        if (width >= strokeWidth * 2) {
            // With width 200 and stroke 20 the bounds become (10, 10, 190, 190). Below twice the
            // stroke, the previous bounds are kept.
            arcBounds.set(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, width - strokeWidth / 2);
        }
    }

    public class ProgressAnimation extends Animation {

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // For example, at time 0.5 with totalAngle 360, progress 50 and maxNum 100, the sweep
            // is 0.5 × 360 × 0.5 = 90 degrees.
            sweepAngle = interpolatedTime * totalAngle * progress / maxNum;
            // Without a listener, only the sweep changes. formatText is called only when a
            // TextView is attached.
            if (null!=animationListener)
            {
                if (null!=textView)
                    textView.setText(animationListener.formatText(interpolatedTime,progress,maxNum));

                animationListener.drawProgress(progressPaint,interpolatedTime,progress,maxNum);
            }
            // postInvalidate requests a redraw even when called off the UI thread.
            postInvalidate();
        }
    }

}
