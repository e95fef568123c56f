/*
 * Abstract RelativeLayout base typed by a ViewBinding, with members for the status bar height,
 * touch handling, the binding and detaching from the window.
 */
package com.brivaza.base.ui.widgets;

import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public abstract class FloatingView<V extends ViewBinding> extends RelativeLayout {

    protected FloatingView() {
        super(null);
    }

    public int getStatusBarHeight() {
        throw null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                event.getRawX();
                event.getRawY();
                throw null;
            // Move events read the raw coordinates and then fall through to the superclass
            // handling, as do any actions not listed here.
            case MotionEvent.ACTION_MOVE:
                event.getRawX();
                event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                throw null;
        }
        return super.onTouchEvent(event);
    }

    public V getVb(){
        return null;
    }
}
