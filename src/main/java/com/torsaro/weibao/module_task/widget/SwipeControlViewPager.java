/*
 * Gates both touch paths of the pager on one flag. While the flag is off, the pager neither takes
 * touches from its children nor handles its own, so the pages stay put under a drag.
 */
package com.torsaro.weibao.module_task.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping between pages can be turned off; pages then change only through
 * setCurrentItem (e.g. a tab tap).
 */
public class SwipeControlViewPager extends ViewPager {

    private boolean swipeEnabled = true;

    public SwipeControlViewPager(Context context) {
        super(context);
    }

    public SwipeControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: with swiping off, the parent method is not run, so the pager's own drag
        // handling never sees the event.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also leaves the event to the views behind the pager.
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
