/*
 * Static helper that cannot be instantiated: one call pushes the canvas state onto its save stack
 * and returns a new, default-configured Paint.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class CanvasPaint {
    private CanvasPaint() {
    }

    /** Saves the canvas (the caller restores it when it is done drawing) and returns a new paint. */
    public static Paint createSavedPaint(Canvas canvas) {
        canvas.save();
        return new Paint();
    }
}
