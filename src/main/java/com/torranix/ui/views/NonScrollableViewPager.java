/*
 * ViewPager whose swiping can be turned off: while scrollEnabled is false, both intercepting and
 * handling touches return false without reaching the pager's own logic, so the page stays put.
 * SwipeEvent carries the wanted state and setEnableSwipe applies it.
 */
package com.torranix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonScrollableViewPager extends ViewPager
{
    public boolean scrollEnabled;

    public static class SwipeEvent
    {
        public boolean enabled;

        public SwipeEvent(boolean enabled) { this.enabled = enabled; }

        public boolean getEnabled() { return enabled; }
    }

    public NonScrollableViewPager(Context context, AttributeSet attrs) { super(context, attrs); scrollEnabled = true; }

    /**
     * The && short-circuits, so when swiping is off the superclass never sees the touch and no
     * drag starts.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) { return scrollEnabled && super.onInterceptTouchEvent(event); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return scrollEnabled && super.onTouchEvent(event); }

    public void setEnableSwipe(boolean enable) { scrollEnabled = enable; }
}
