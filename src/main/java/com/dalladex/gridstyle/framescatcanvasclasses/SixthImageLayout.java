/*
 * Clips a RelativeLayout's children to a four-corner polygon and records that polygon as a Region
 * after every draw. The constructor stores the corners. Each dispatchDraw then rebuilds the path
 * from them, clips the canvas and draws the children. It then turns the path into the shared
 * static region, so whatever reads the region sees the polygon of the instance drawn most
 * recently.
 */
package com.dalladex.gridstyle.framescatcanvasclasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.widget.RelativeLayout;


/**
 * Child layout clipped to a four-point polygon; the corners are kept in x0..y3.
 */
public class SixthImageLayout extends RelativeLayout {
    public int x0;
    public int y0;
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public int x3;
    public int y3;
    public Path clipPath;
    /**
     * Static, so every instance overwrites one shared region and the last drawn instance wins.
     */
    public static Region region;

    /**
     * The corner parameters are numbered one higher than the fields: the first corner given (x1,
     * y1) lands in x0/y0 and the last (x4, y4) in x3/y3. Corners must be given in drawing order
     * around the outline, because out-of-order corners give a crossed bow-tie shape.
     */
    public SixthImageLayout(Context context, int defaultPhotoPathResource, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        super(context);
        this.x0 = x1;
        this.y0 = y1;
        this.x1 = x2;
        this.y1 = y2;
        this.x2 = x3;
        this.y2 = y3;
        this.x3 = x4;
        this.y3 = y4;
        // A software layer makes canvas.clipPath honour an arbitrary path; hardware-accelerated
        // canvases before API 18 did not support non-rectangular path clipping.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Builds a fresh path each call from the current corner fields, so corner changes take effect
     * on the next draw. The closing lineTo back to the first corner ends the outline, for example
     * (0,0)→(100,0)→(100,50)→(0,50)→(0,0) for a 100×50 rectangle.
     */
    private Path shape() {
        Path path = new Path();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x0, y0);
        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        // The clip must be set before super.dispatchDraw, or the children would paint outside the
        // polygon.
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);

        RectF rect = new RectF();
        // Region.setPath needs a clip region, so the path's float bounds are taken and cast to
        // int. The cast truncates, so a left bound of 10.7 becomes 10.
        clipPath.computeBounds(rect, true);
        region = new Region();
        region.setPath(clipPath, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
    }
}
