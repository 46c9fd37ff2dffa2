/*
 * A ViewPager that replaces its private scroller with a ScrollerCustomDuration right after either
 * constructor. Only these two constructors do the swap.
 */
package com.pridarex.android.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * A ViewPager that pages through a ScrollerCustomDuration. The scroller keeps ViewPager's own
 * interpolator.
 */
public class ViewPagerCustomDuration extends ViewPager {

    public ViewPagerCustomDuration(Context context) {
        super(context);
        postInitViewPager();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The swap must follow super, whose setup assigns the scroller that is then overwritten.
        postInitViewPager();
    }

    /**
     * ViewPager keeps its scroller and interpolator private, so both are reached by reflection.
     * If that fails the pager keeps its own scroller.
     */
    private void postInitViewPager() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            // sInterpolator is a static field, so get(null) reads it without an instance.
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            scroller.set(this, new ScrollerCustomDuration(getContext(),
                    (Interpolator) interpolator.get(null)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
