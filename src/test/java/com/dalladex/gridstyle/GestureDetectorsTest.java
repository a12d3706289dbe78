/*
 * Drives the move and rotate detectors with hand-built multi-touch events and checks the deltas
 * they report. Each test feeds a sequence of events to one detector's onTouchEvent, and every
 * delta is measured from the previous event, so the order of events matters. The helper event
 * builds each MotionEvent with pointer ids 0, 1, ... matching the (x,y) pairs it is given.
 */
package com.dalladex.gridstyle;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureDetectorsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void moveReportsTheFocusStepAndNoJumpWhenASecondFingerGoesDown() {
        final float[] total = new float[2];
        // The listener adds up every onMove delta in total, so total shows what the listener saw
        // across the whole sequence, while getFocusDelta is read right after a single event.
        MoveGestureDetector detector = new MoveGestureDetector(context,
                new MoveGestureDetector.SimpleOnMoveGestureListener() {
                    @Override
                    public boolean onMove(MoveGestureDetector d) {
                        total[0] += d.getFocusDelta().x;
                        total[1] += d.getFocusDelta().y;
                        return true;
                    }
                });

        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 90));
        // One finger going from (100,100) to (130,90) moves the focus by (30,-10).
        assertEquals(30f, detector.getFocusDelta().x, 0.001f);
        assertEquals(-10f, detector.getFocusDelta().y, 0.001f);

        // The mean jumps to (230,90) when the second finger lands; only the later move counts.
        detector.onTouchEvent(event(pointerDown(1), 130, 90, 330, 90));
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 140, 100, 340, 100));
        // x is 30 from the first move plus 10 from the two-finger move ((140+340)/2 - 230). y is
        // -10 plus ((100+100)/2 - 90 = 10), giving 0. Had the finger landing counted, the mean's
        // jump from 130 to 230 would make x read 140.
        assertEquals(40f, total[0], 0.001f);
        assertEquals(0f, total[1], 0.001f);
    }

    @Test
    public void rotateIsPositiveForACounterClockwiseTurnOnScreen() {
        RotateGestureDetector detector = new RotateGestureDetector(context,
                new RotateGestureDetector.SimpleOnRotateGestureListener() {
                    @Override
                    public boolean onRotate(RotateGestureDetector d) {
                        return true;
                    }
                });

        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        detector.onTouchEvent(event(pointerDown(1), 100, 100, 200, 100));
        // The second finger goes up-right on screen (y points down): a 45 degree counter-clockwise turn.
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 100, 170.71f, 29.29f));
        // The line between the fingers starts flat, with the second finger 100 px right of the
        // first, and ends at dx 70.71 and dy -70.71, so the angle changes by 45.
        assertEquals(45f, detector.getRotationDegreesDelta(), 0.01f);
        // Back to horizontal: -45.
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 100, 200, 100));
        // The delta is per event and is measured from the 45 degree pose, not from the start, so
        // returning to flat gives -45 rather than 0.
        assertEquals(-45f, detector.getRotationDegreesDelta(), 0.01f);
    }

    private static int pointerDown(int index) {
        // ACTION_POINTER_DOWN with the pointer index in the action's index bits, so index 1 marks
        // the second pointer as the one going down.
        return MotionEvent.ACTION_POINTER_DOWN | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    /** One pointer per (x,y) pair, with ids 0, 1, ... */
    static MotionEvent event(int action, float... xy) {
        // Integer division drops a trailing odd value, so an unpaired coordinate is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are 0, there is no meta or button state, precision is 1, and
        // device, edge flags, source and flags are 0. Each event is obtained fresh and never
        // recycled here.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}
