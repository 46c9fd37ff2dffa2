/*
 * Scroller that rescales every duration passed to startScroll by a settable factor, where the
 * default of 1 leaves it unchanged; fling is not overridden and keeps its own timing.
 */
package com.pridarex.android.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollerCustomDuration extends Scroller {
    private double mScrollFactor = 1;

    @SuppressLint("NewApi")
    public ScrollerCustomDuration(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public ScrollerCustomDuration(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ScrollerCustomDuration(Context context) {
        super(context);
    }

    public void setScrollDurationFactor(double scrollFactor) {
        mScrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is cast to int, which truncates: 250 ms with a factor of 0.33 gives 82.5, so
        // the scroll runs for 82 ms.
        super.startScroll(startX, startY, dx, dy, (int)(duration * mScrollFactor));
    }
}
