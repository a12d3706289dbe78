package helpers;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * The rectangle a shape view computes its path bounds into: a fresh, empty RectF for each call,
 * under each of the names its callers use.
 */
public final class CanvasRectHelper {
    private CanvasRectHelper() {
    }

    public static RectF createRect(Canvas canvas) {
        return new RectF();
    }

    public static RectF createRectF(Canvas canvas) {
        return createRect(canvas);
    }

    public static RectF getRect(Canvas canvas) {
        return createRect(canvas);
    }

    public static RectF getRectF(Canvas canvas) {
        return createRect(canvas);
    }

    public static RectF obtainRect(Canvas canvas) {
        return createRect(canvas);
    }

    public static RectF newRect(Canvas canvas) {
        return createRect(canvas);
    }

    public static RectF newRectF(Canvas canvas) {
        return createRect(canvas);
    }

    public static RectF getCanvasRect(Canvas canvas) {
        return createRect(canvas);
    }

    public static RectF getBounds(Canvas canvas) {
        return createRect(canvas);
    }

    public static RectF obtainBounds(Canvas canvas) {
        return createRect(canvas);
    }

    public static RectF obtain(Canvas canvas) {
        return createRect(canvas);
    }
}
