/*
 * Turns touch events into a per-move angle change for the first two fingers and hands it to a
 * listener. onTouchEvent picks the pair again on every finger down or up, which also resets the
 * reference angle mPrevDegrees. Each move measures the pair's current angle against that reference
 * and calls onRotate. The reference only advances when onRotate returns true, and
 * getRotationDegreesDelta is meant to be read from inside onRotate.
 */
package com.dalladex.gridstyle;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports the turn of the line between the first two fingers. The two fingers are followed by
 * pointer id. When a finger goes down or up, the pair and its angle are taken again from the
 * fingers now on screen, so the next delta has no jump in it.
 */
public class RotateGestureDetector {

    /**
     * onRotate returns true when it used the delta. With false the reference angle stays where it
     * was, so the next delta also holds the turn that was not used.
     */
    public static class SimpleOnRotateGestureListener {
        /**
         * With this default nothing is ever used, so each delta measures from the angle taken at
         * the last pair pick.
         */
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }

    private static final int NO_POINTER = -1;

    private final SimpleOnRotateGestureListener mListener;
    private int mFirstId = NO_POINTER;
    private int mSecondId = NO_POINTER;
    /**
     * Angle of the pair at the last used move or at the last pick, in atan2 degrees (-180..180).
     */
    private float mPrevDegrees;
    private float mDeltaDegrees;

    public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // On the first finger the loop finds no second pointer, so the pair stays empty
                // and moves are refused until another finger lands.
                pickPair(event, -1);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The event still holds the finger that goes up; it is left out of the new pair.
                pickPair(event, event.getActionIndex());
                return true;
            case MotionEvent.ACTION_MOVE:
                int first = event.findPointerIndex(mFirstId);
                int second = event.findPointerIndex(mSecondId);
                if (mFirstId == NO_POINTER || first < 0 || second < 0) {
                    return false;
                }
                float degrees = angle(event, first, second);
                // Kept within -180..180, so crossing the +-180 line counts as a small turn.
                float delta = mPrevDegrees - degrees;
                // Example: prev 170 and now -170 give 340, which is taken down to -20, a 20-degree
                // clockwise turn on screen.
                if (delta > 180f) {
                    delta -= 360f;
                } else if (delta < -180f) {
                    delta += 360f;
                }
                mDeltaDegrees = delta;
                // The delta is stored before the call, so the listener can read it through
                // getRotationDegreesDelta.
                if (mListener.onRotate(this)) {
                    mPrevDegrees = degrees;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Moves after this return false until pickPair finds two fingers again.
                mFirstId = NO_POINTER;
                mSecondId = NO_POINTER;
                mDeltaDegrees = 0f;
                return true;
            default:
                return false;
        }
    }

    /**
     * Degrees the finger line turned since the last event that onRotate used. Positive is
     * counter-clockwise on screen, so callers that subtract it from a Matrix.postRotate angle
     * (clockwise-positive on screen) turn the image the same way as the fingers.
     */
    public float getRotationDegreesDelta() {
        return mDeltaDegrees;
    }

    /** Takes the first two pointers of the event, leaving out skipIndex (-1: none). */
    private void pickPair(MotionEvent event, int skipIndex) {
        mFirstId = NO_POINTER;
        mSecondId = NO_POINTER;
        // Cleared so that a read before the next move gives 0 rather than the old pair's turn.
        mDeltaDegrees = 0f;
        int first = -1;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skipIndex) {
                continue;
            }
            if (first < 0) {
                first = i;
            } else {
                mFirstId = event.getPointerId(first);
                mSecondId = event.getPointerId(i);
                // The reference restarts at the new pair's current angle; with fewer than two
                // fingers left, the ids stay NO_POINTER.
                mPrevDegrees = angle(event, first, i);
                return;
            }
        }
    }

    /** Angle of the line from pointer a to pointer b in screen coordinates (y points down). */
    private static float angle(MotionEvent event, int a, int b) {
        return (float) Math.toDegrees(Math.atan2(event.getY(b) - event.getY(a), event.getX(b) - event.getX(a)));
    }
}
