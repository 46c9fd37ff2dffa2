/*
 * Drives the camera overlay's move, rotate and shove detectors with hand-built touch sequences and
 * checks the deltas each one hands its listener. Each test builds MotionEvents through event(),
 * where a point's index is also its pointer id, and feeds them in order to one detector. Its
 * callback records every delta it is given into a list, and the whole list is compared as one
 * string at the end. The sequences also cover a second finger going down and up, events after the
 * gesture has ended, and a move listener that declines a delta.
 */
package com.pridarex.android.features.photo;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import com.pridarex.android.ShopTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The deltas the camera overlay's gesture detectors report.
 */
public class GestureDetectorsTest extends ShopTest {

    /**
     * Pointer index 1 shifted into the action's index bits, so ACTION_POINTER_DOWN or
     * ACTION_POINTER_UP OR'd with it names the second finger.
     */
    private static final int POINTER_2 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

    /**
     * An event with one pointer per point ({x, y}), ids 0, 1, ...
     */
    private static MotionEvent event(int action, float[]... points) {
        // Both arrays are sized by the number of points, so the pointer count passed to obtain
        // always matches them.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        // Every event has down time and event time 0, no meta or button state, and precision 1, so
        // only the action and the coordinates differ between events.
        return MotionEvent.obtain(0, 0, action, points.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static float[] at(float x, float y) {
        return new float[]{x, y};
    }

    @Test
    public void moveReportsHowFarTheFingersMiddleWentSinceTheLastUsedEvent() {
        final List<String> deltas = new ArrayList<>();
        // A one-element array, because the anonymous listener can only capture final locals, and
        // the test flips the value the listener returns between events.
        final boolean[] use = {true};
        MoveGestureDetector move = new MoveGestureDetector(RuntimeEnvironment.getApplication(),
                new MoveGestureDetector.OnMoveGestureListener() {
                    @Override
                    public boolean onMove(MoveGestureDetector detector) {
                        deltas.add(detector.getFocusDelta().x + "," + detector.getFocusDelta().y);
                        return use[0];
                    }
                });
        move.onTouchEvent(event(MotionEvent.ACTION_DOWN, at(10, 10)));
        move.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(15, 30)));
        move.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(20, 30)));
        // Not used: the next delta still counts from (20, 30).
        use[0] = false;
        move.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(25, 30)));
        move.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(30, 35)));
        use[0] = true;
        // A second finger moves the middle to (70, 35) without it counting as movement.
        move.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | POINTER_2, at(30, 35), at(110, 35)));
        move.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(40, 45), at(120, 45)));
        // Lifting it moves the middle back to the first finger, again without counting.
        move.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP | POINTER_2, at(40, 45), at(120, 45)));
        move.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(42, 44)));
        move.onTouchEvent(event(MotionEvent.ACTION_UP, at(42, 44)));
        move.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(50, 50)));

        // Trace: (10,10)→(15,30) gives 5,20 and →(20,30) gives 5,0. Declined (25,30) gives 5,0 and
        // (30,35) still counts from (20,30), giving 10,5. Two fingers move the middle
        // (70,35)→(80,45), giving 10,10, and (40,45)→(42,44) gives 2,-1. The move after ACTION_UP
        // adds nothing.
        assertEquals("[5.0,20.0, 5.0,0.0, 5.0,0.0, 10.0,5.0, 10.0,10.0, 2.0,-1.0]", deltas.toString());
    }

    @Test
    public void rotateReportsTheTurnOfTheLineBetweenTwoFingers() {
        final List<Float> deltas = new ArrayList<>();
        RotateGestureDetector rotate = new RotateGestureDetector(RuntimeEnvironment.getApplication(),
                new RotateGestureDetector.SimpleOnRotateGestureListener() {
                    @Override
                    public boolean onRotate(RotateGestureDetector detector) {
                        // Rounded to one decimal so float error in the angle math cannot break the
                        // string comparison.
                        deltas.add(Math.round(detector.getRotationDegreesDelta() * 10) / 10f);
                        return true;
                    }
                });
        rotate.onTouchEvent(event(MotionEvent.ACTION_DOWN, at(0, 0)));
        // One finger alone turns nothing.
        rotate.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(50, 50)));
        rotate.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | POINTER_2, at(0, 0), at(100, 0)));
        // Clockwise on screen (y grows down) is negative.
        rotate.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(0, 0), at(100, 100)));
        // Counter-clockwise back.
        rotate.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(0, 0), at(100, 0)));
        // From 170 to -170 degrees is a 20 degree turn, not 340.
        rotate.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(100, 0), at(1.5192f, 17.3648f)));
        // The vector from the first finger is (-98.48, -17.36), at -170 degrees, after (-98.48,
        // 17.36) at 170 degrees on the previous event.
        rotate.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(100, 0), at(1.5192f, -17.3648f)));
        // With one finger left the turn ends.
        rotate.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP | POINTER_2, at(100, 0), at(1.5192f, -17.3648f)));
        rotate.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(0, 100)));

        // The 50,50 single-finger move and the move after POINTER_UP report nothing, so exactly
        // the four two-finger moves appear.
        assertEquals("[-45.0, 45.0, -170.0, -20.0]", deltas.toString());
    }

    @Test
    public void shoveReportsTwoFingersMovingUpOrDownTogether() {
        final List<Float> deltas = new ArrayList<>();
        ShoveGestureDetector shove = new ShoveGestureDetector(RuntimeEnvironment.getApplication(),
                new ShoveGestureDetector.SimpleOnShoveGestureListener() {
                    @Override
                    public boolean onShove(ShoveGestureDetector detector) {
                        deltas.add(detector.getShovePixelsDelta());
                        return true;
                    }
                });
        shove.onTouchEvent(event(MotionEvent.ACTION_DOWN, at(0, 100)));
        shove.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | POINTER_2, at(0, 100), at(100, 100)));
        // Both down, by 10 and 20: the middle went down 15.
        shove.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(0, 110), at(100, 120)));
        // A pinch (one up, one down) and one finger standing still are no shove.
        shove.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(0, 100), at(100, 130)));
        // The first finger stands still while the second goes down 10, so the fingers do not move
        // together and nothing is reported.
        shove.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(0, 100), at(100, 140)));
        // Both up by 4, measured from the last event.
        shove.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(0, 96), at(100, 136)));
        shove.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP | POINTER_2, at(0, 96), at(100, 136)));
        shove.onTouchEvent(event(MotionEvent.ACTION_MOVE, at(0, 50)));

        // The -4 counts from the previous event (0,100)/(100,140), not from the last reported
        // shove, and the move after POINTER_UP adds nothing.
        assertEquals("[15.0, -4.0]", deltas.toString());
    }
}
