/*
 * A RelativeLayout that paints SlideApplication.color into a triangle centred on the bottom edge
 * and draws its children only inside it. Each draw pass rebuilds the triangle from the current
 * size, clips to it and fills it. The children then draw over the fill, and the triangle's area is
 * stored in r.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class Bottom6_21Layout_1 extends RelativeLayout {
    private static final float CORNER_RADIUS = 180f;
    /**
     * Static, so it holds the area of whichever instance drew last.
     */
    public static Region r;
    public Path clipPath;

    public Bottom6_21Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Bottom6_21Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Bottom6_21Layout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // Software layer, so the path clip is done by the software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path shapePath = new Path();
        // Integer divisions of the current size.
        float xHalf = getWidth() / 2, yHalf = getHeight() / 2;
        float xMid = getWidth() / 4, yMid = getHeight() / 4;

        // Width 400 and height 800 give (100,800), (200,600) and (300,800), with the base on the
        // bottom edge.
        shapePath.moveTo(xMid ,getHeight());
        shapePath.lineTo(xHalf, yHalf+yMid);
        shapePath.lineTo(xHalf+xMid,getHeight());//lower right corner
        // Returns to the start, closing the triangle.
        shapePath.lineTo(xMid,getHeight());

        return shapePath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        // A fresh path per pass, so size changes apply on the next draw.
        clipPath.addPath(shape());

        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Clipped first, so the colour fills only the triangle, and it is read on every draw.
        canvas.drawColor(SlideApplication.color);
        // Children draw after the fill, on top of it.
        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // Int casts cut the bounding box to whole pixels before the region takes the triangle's
        // area.
        r.setPath(clipPath,
                new Region((int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom));
    }
}
