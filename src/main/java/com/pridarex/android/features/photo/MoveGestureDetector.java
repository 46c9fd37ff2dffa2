/*
 * Keeps a reference focus and a current focus, and on each move sets the delta between them before
 * asking the listener whether to move the reference forward. A down starts tracking and clears the
 * delta. Pointer down and pointer up only retake the reference. Up and cancel stop tracking, so
 * later moves are ignored until the next down.
 */
package com.pridarex.android.features.photo;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Reports how far the focus point, the average of all pointers down, moved between events. Any
 * number of pointers may take part. When a pointer goes down or up the focus jumps, so the
 * reference point is taken again there and the jump is never reported as movement.
 */
public class MoveGestureDetector {

    /**
     * onMove is called for every ACTION_MOVE. Returning true marks the delta as used, so the next
     * delta is measured from this event; returning false lets the movement add up.
     */
    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);
    }

    /**
     * Extend this to override only the callbacks wanted. The default keeps nothing.
     */
    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }

    private final OnMoveGestureListener mListener;
    /**
     * Reference focus. It moves only on a down, a pointer change, or a move the listener accepts.
     */
    private final PointF mPrevFocus = new PointF();
    /**
     * Focus of the latest move, filled only in the move branch.
     */
    private final PointF mCurrFocus = new PointF();
    /**
     * Reused for every event; getFocusDelta hands out this same object, so a caller that keeps it
     * sees later changes.
     */
    private final PointF mFocusDelta = new PointF();
    /**
     * False before the first down and after up or cancel, so stray moves in those states leave the
     * delta unchanged.
     */
    private boolean mInProgress;

    /**
     * The context is taken for the same shape as ScaleGestureDetector; nothing is read from it.
     */
    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        mListener = listener;
    }

    /**
     * Returns true, so the caller may treat every event as handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                focus(event, -1, mPrevFocus);
                // Cleared so a getter read before the first move does not show the previous
                // gesture's value.
                mFocusDelta.set(0f, 0f);
                mInProgress = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the reference is retaken, so the next move measures from the new average
                // and the jump caused by the added finger is dropped.
                focus(event, -1, mPrevFocus);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifted pointer is still in this event, so it is left out of the new focus.
                focus(event, event.getActionIndex(), mPrevFocus);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mInProgress) {
                    break;
                }
                focus(event, -1, mCurrFocus);
                // With the reference at (100, 200) and the focus now at (110, 195), the delta is
                // (10, -5): right and up.
                mFocusDelta.set(mCurrFocus.x - mPrevFocus.x, mCurrFocus.y - mPrevFocus.y);
                // Only a true result moves the reference. After a false one the next delta still
                // counts from the older point, so (10, -5) followed by another (10, -5) reports
                // (20, -10).
                if (mListener.onMove(this)) {
                    mPrevFocus.set(mCurrFocus);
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
     * Movement of the focus point in pixels since the last used event: positive x is to the
     * right and positive y is down.
     */
    public PointF getFocusDelta() {
        return mFocusDelta;
    }

    /**
     * Averages the pointers of the event, leaving out skipIndex (-1 keeps all).
     */
    private static void focus(MotionEvent event, int skipIndex, PointF out) {
        float sumX = 0f;
        float sumY = 0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skipIndex) {
                continue;
            }
            sumX += event.getX(i);
            sumY += event.getY(i);
            count++;
        }
        // If every pointer is skipped, count stays 0 and out keeps its old value rather than being
        // divided by zero.
        if (count > 0) {
            out.set(sumX / count, sumY / count);
        }
    }
}
