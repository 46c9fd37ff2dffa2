/*
 * Stores the reference angle of the pointer pair in radians. On each move with two or more
 * pointers it converts the change to degrees, wraps it into one half turn either way and offers it
 * to the listener. A down clears the delta and waits, and any further pointer going down starts
 * the gesture. Pointer up retakes the reference or ends the gesture, and up or cancel end it. A
 * false listener answer keeps the old reference so the turn adds up.
 */
package com.pridarex.android.features.photo;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports how far the line between the first two pointers turned between events. The gesture
 * runs while at least two pointers are down; when a pointer goes down or up the pair may change,
 * so the reference angle is taken again there.
 */
public class RotateGestureDetector {

    /**
     * onRotate is called for every ACTION_MOVE with two or more pointers. Returning true marks the
     * delta as used, so the next delta is measured from this event; returning false lets the turn
     * add up.
     */
    public interface OnRotateGestureListener {
        boolean onRotate(RotateGestureDetector detector);
    }

    /**
     * Extend this to override only the callbacks wanted. The default keeps nothing.
     */
    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }

    private final OnRotateGestureListener mListener;
    /**
     * Radians, as atan2 returns them; the value is converted to degrees only when a delta is made.
     */
    private double mPrevAngle;
    private float mRotationDegreesDelta;
    /**
     * Set only by a second or later pointer going down, so one-finger moves never reach the
     * listener.
     */
    private boolean mInProgress;

    /**
     * The context is taken for the same shape as ScaleGestureDetector; nothing is read from it.
     */
    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        mListener = listener;
    }

    /**
     * Returns true, so the caller may treat every event as handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A single finger cannot turn anything, so tracking waits for ACTION_POINTER_DOWN.
                mInProgress = false;
                mRotationDegreesDelta = 0f;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Any added pointer counts, so a third finger retakes the reference without ending
                // the gesture.
                mPrevAngle = angle(event, -1);
                mInProgress = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifted pointer is still in this event. With two left the pair is taken
                // again without it; with one left the gesture ends.
                if (event.getPointerCount() > 2) {
                    mPrevAngle = angle(event, event.getActionIndex());
                } else {
                    mInProgress = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The pointer count is checked as well, because angle needs two pointers to read.
                if (!mInProgress || event.getPointerCount() < 2) {
                    break;
                }
                double currAngle = angle(event, -1);
                // The reference minus the current angle. With the reference at 170 degrees and the
                // current at -170 degrees, the raw change is 340, and the first loop below turns
                // it into -20.
                double delta = Math.toDegrees(mPrevAngle - currAngle);
                // Kept within -180..180, so crossing the +-180 line does not read as a full turn.
                while (delta > 180) {
                    delta -= 360;
                }
                while (delta <= -180) {
                    delta += 360;
                }
                // The value is narrowed to float only after wrapping.
                mRotationDegreesDelta = (float) delta;
                // A true answer moves the reference to this angle; a false one keeps it, so two
                // moves of 10 degrees report 10 and then 20.
                if (mListener.onRotate(this)) {
                    mPrevAngle = currAngle;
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
     * Turn in degrees since the last used event. Screen y grows downward, so a positive value is
     * a counter-clockwise turn on screen and a negative value is clockwise.
     */
    public float getRotationDegreesDelta() {
        return mRotationDegreesDelta;
    }

    /**
     * Angle in radians of the line from the first to the second pointer, leaving out skipIndex
     * (-1 keeps all).
     */
    private static double angle(MotionEvent event, int skipIndex) {
        int first = -1;
        int second = -1;
        // The loop stops once two pointers are found, so any further pointers play no part.
        for (int i = 0; i < event.getPointerCount() && second < 0; i++) {
            if (i == skipIndex) {
                continue;
            }
            if (first < 0) {
                first = i;
            } else {
                second = i;
            }
        }
        // atan2 takes dy then dx. The callers always have at least two usable pointers, so first
        // and second are both set by this point.
        return Math.atan2(event.getY(second) - event.getY(first), event.getX(second) - event.getX(first));
    }
}
