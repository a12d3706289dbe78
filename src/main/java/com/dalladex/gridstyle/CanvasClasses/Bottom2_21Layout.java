/*
 * A RelativeLayout whose children are drawn only inside a tilted four-sided shape, inset from the
 * view edges by LayoutActivity.ImagePadding. On each draw pass dispatchDraw asks shape() for an
 * outline built from the current width and height, clips the canvas to it and lets the children
 * draw. It then stores the same outline as a Region in r.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.LayoutActivity;

public class Bottom2_21Layout extends RelativeLayout {
    private static final float CORNER_RADIUS = 180f;
    /**
     * Static, so every instance writes the same field and it holds the area of whichever instance
     * drew last; only dispatchDraw assigns it here.
     */
    public static Region r;
    public Path clipPath;

    public Bottom2_21Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Bottom2_21Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Bottom2_21Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // Software layer, so the path clipping in dispatchDraw is done by the software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path shapePath = new Path();
        // Integer divisions: a width of 401 gives xHalf 200 and xMid 100.
        float xHalf = getWidth() / 2, yHalf = getHeight() / 2;
        float xMid = getWidth() / 4, yMid = getHeight() / 4;

        // With width 400, height 800 and no padding the corners are (50,100), (250,0), (350,700)
        // and (150,800); the padding moves each corner inward on both axes.
        shapePath.moveTo(xMid/2+ LayoutActivity.ImagePadding, yMid/2+ LayoutActivity.ImagePadding);//upperleft corner
        shapePath.lineTo(xMid/2+xHalf- LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding);//upper right corner
        shapePath.lineTo(getWidth()-xMid/2- LayoutActivity.ImagePadding,getHeight()-yMid/2- LayoutActivity.ImagePadding);//lower right corner
        shapePath.lineTo(xHalf-xMid/2+ LayoutActivity.ImagePadding ,getHeight()- LayoutActivity.ImagePadding);//lower left corner
        // Returns to the first corner so the outline ends where it began.
        shapePath.lineTo(xMid/2+ LayoutActivity.ImagePadding ,yMid/2+ LayoutActivity.ImagePadding);
        return shapePath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());

        // The clip is set before super.dispatchDraw so anything the children draw outside the
        // shape is dropped.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        // Computed after the children draw; it only feeds the region below and does not change
        // what was drawn.
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The region is the path's area within its bounding box, whose edges are truncated to
        // whole pixels: a right edge of 350.5 becomes 350.
        r.setPath(clipPath,
                new Region((int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom));
    }
}
