package helpers;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * The path a shape view draws with on a canvas: a fresh, empty path for each call, under each of
 * the names its callers use.
 */
public final class CanvasPathHelper {
    private CanvasPathHelper() {
    }

    public static Path createPath(Canvas canvas) {
        return new Path();
    }

    public static Path getPath(Canvas canvas) {
        return createPath(canvas);
    }

    public static Path obtainPath(Canvas canvas) {
        return createPath(canvas);
    }

    public static Path getCanvasPath(Canvas canvas) {
        return createPath(canvas);
    }

    public static Path newPath(Canvas canvas) {
        return createPath(canvas);
    }

    public static Path obtain(Canvas canvas) {
        return createPath(canvas);
    }
}
