/*
 * Keeps the last taken y of the first two pointers. On each move with two or more pointers down,
 * it compares both pointers' changes. If they have the same sign, the averaged change goes to the
 * listener; in any other case the delta is zeroed and both y values are retaken. A down clears the
 * delta and pointer down starts tracking. Pointer up retakes the values or stops tracking, and up
 * or cancel stop it.
 */
package com.pridarex.android.features.photo;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports a shove: the first two pointers moving up or down together. The delta is how far
 * their average y moved. When the two move in opposite vertical directions (a pinch or a turn)
 * or one of them holds still, the event is not a shove: nothing is reported and the reference
 * is taken again, so that movement never counts later.
 */
public class ShoveGestureDetector {

    /**
     * onShove is called for every ACTION_MOVE in which the two pointers move the same vertical
     * way. Returning true marks the delta as used, so the next delta is measured from this event;
     * returning false lets the movement add up.
     */
    public interface OnShoveGestureListener {
        boolean onShove(ShoveGestureDetector detector);
    }

    /**
     * Extend this to override only the callbacks wanted. The default keeps nothing.
     */
    public static class SimpleOnShoveGestureListener implements OnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            return false;
        }
    }

    private final OnShoveGestureListener mListener;
    /**
     * y of the first and second pointers when last taken; x is never read.
     */
    private float mPrevY0;
    private float mPrevY1;
    /**
     * Half the sum of both pointers' y changes, or zero after a move that was not a shove.
     */
    private float mShovePixelsDelta;
    private boolean mInProgress;

    /**
     * The context is taken for the same shape as ScaleGestureDetector; nothing is read from it.
     */
    public ShoveGestureDetector(Context context, OnShoveGestureListener listener) {
        mListener = listener;
    }

    /**
     * Returns true, so the caller may treat every event as handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInProgress = false;
                // Cleared so a read before the next shove does not return the previous gesture's
                // value.
                mShovePixelsDelta = 0f;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Every pointer down retakes both references, so the jump from a finger landing is
                // never measured.
                setPrev(event, -1);
                mInProgress = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifted pointer is still in this event. With two left the pair is taken
                // again without it; with one left the gesture ends.
                if (event.getPointerCount() > 2) {
                    setPrev(event, event.getActionIndex());
                } else {
                    mInProgress = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mInProgress || event.getPointerCount() < 2) {
                    break;
                }
                // Always the pointers at indexes 0 and 1; a third pointer plays no part in the
                // move.
                float y0 = event.getY(0);
                float y1 = event.getY(1);
                float dy0 = y0 - mPrevY0;
                float dy1 = y1 - mPrevY1;
                // The product is positive only when both pointers moved the same way and neither
                // change is zero. For example, dy0 = 4 and dy1 = 6 give 24, a shove of (4 + 6) / 2
                // = 5 pixels down, while 4 and -6 give -24, which is not a shove.
                if (dy0 * dy1 > 0) {
                    mShovePixelsDelta = (dy0 + dy1) / 2f;
                    // Accepting moves both references; declining keeps them, so two moves of 5
                    // report 5 and then 10.
                    if (mListener.onShove(this)) {
                        mPrevY0 = y0;
                        mPrevY1 = y1;
                    }
                } else {
                    // Zeroed so the getter no longer returns the last shove after a move that did
                    // not qualify.
                    mShovePixelsDelta = 0f;
                    mPrevY0 = y0;
                    mPrevY1 = y1;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mInProgress = false;
                break;
        }
        return true;
    }

    /**
     * Vertical movement in pixels of the two pointers' average since the last used event:
     * positive when they move down, negative when they move up.
     */
    public float getShovePixelsDelta() {
        return mShovePixelsDelta;
    }

    /**
     * Takes the y of the first two pointers, leaving out skipIndex (-1 keeps all).
     */
    private void setPrev(MotionEvent event, int skipIndex) {
        int found = 0;
        // Stops after two pointers; if fewer usable pointers are found, the missing reference
        // keeps its old y.
        for (int i = 0; i < event.getPointerCount() && found < 2; i++) {
            if (i == skipIndex) {
                continue;
            }
            if (found == 0) {
                mPrevY0 = event.getY(i);
            } else {
                mPrevY1 = event.getY(i);
            }
            found++;
        }
    }
}
