/*
 * Turns raw touch events into drag deltas for a listener. onTouchEvent keeps the last focus in
 * mPrevFocus, and on each move it computes the new focus, stores the difference in mFocusDelta and
 * calls onMove, which reads that difference through getFocusDelta. The first down sets mInProgress
 * and up or cancel clears it, so moves outside a gesture are ignored.
 */
package com.dalladex.gridstyle;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Reports drags as the move of the focus point, the mean of all pointer positions. A finger going
 * down or up moves that mean at once, so the reference focus is taken again from the new set of
 * fingers and the next delta has no jump in it.
 */
public class MoveGestureDetector {

    /**
     * onMove returns true when it used the delta. With false the reference focus stays where it
     * was, so the next delta also holds the move that was not used.
     */
    public static class SimpleOnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }

    private final SimpleOnMoveGestureListener mListener;
    private final PointF mFocusDelta = new PointF();
    private final PointF mPrevFocus = new PointF();
    private boolean mInProgress;

    /**
     * The context is not used.
     */
    public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                setFocus(mPrevFocus, event, -1);
                // A new finger starts with a zero delta, so getFocusDelta reports no movement if
                // it is read before the next move.
                mFocusDelta.set(0f, 0f);
                mInProgress = true;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The event still holds the finger that goes up; it is left out of the new focus.
                setFocus(mPrevFocus, event, event.getActionIndex());
                mFocusDelta.set(0f, 0f);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Returning false tells the caller this event was not consumed.
                if (!mInProgress) {
                    return false;
                }
                float prevX = mPrevFocus.x;
                float prevY = mPrevFocus.y;
                setFocus(mPrevFocus, event, -1);
                // Example: two fingers at (0,0) and (100,0) that move to (20,0) and (120,0) shift
                // the focus from (50,0) to (70,0), a delta of (20,0).
                mFocusDelta.set(mPrevFocus.x - prevX, mPrevFocus.y - prevY);
                if (!mListener.onMove(this)) {
                    mPrevFocus.set(prevX, prevY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mInProgress = false;
                // Cleared so that a read after the gesture ends reports no move.
                mFocusDelta.set(0f, 0f);
                return true;
            default:
                return false;
        }
    }

    /**
     * The move of the focus since the last event that onMove used. Example: one finger going
     * from (100,100) to (130,90) gives (30,-10).
     */
    public PointF getFocusDelta() {
        return mFocusDelta;
    }

    /** Mean position of the pointers in the event, leaving out the one at skipIndex (-1: none). */
    private static void setFocus(PointF out, MotionEvent event, int skipIndex) {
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
        // When no pointers are left to count, out keeps its old value instead of dividing by zero.
        if (count > 0) {
            out.set(sumX / count, sumY / count);
        }
    }
}
