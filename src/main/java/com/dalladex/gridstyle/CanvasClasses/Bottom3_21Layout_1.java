/*
 * A RelativeLayout that paints SlideApplication.color into a four-sided area in the lower right of
 * the view, with its corners on the view edges, and draws its children only inside that area. Each
 * draw pass rebuilds the outline from the current size, clips to it, fills it and draws the
 * children. It then stores the outline's area in r.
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

public class Bottom3_21Layout_1 extends RelativeLayout {
    /**
     * Static, so it is shared by all instances and reflects the last one drawn.
     */
    public static Region r;
    public Path clipPath;

    public Bottom3_21Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Bottom3_21Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Bottom3_21Layout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // Software layer, so the path clip below is applied by the software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path shapePath = new Path();
        // Integer divisions: a width of 401 gives xHalf 200 and xMid 100.
        float xHalf = getWidth() / 2, yHalf = getHeight() / 2;
        float xMid = getWidth() / 4, yMid = getHeight() / 4;

        // Width 400 and height 800 give (100,800), (300,400), (400,600) and (400,800); the last
        // two corners lie on the right edge.
        shapePath.moveTo(xMid ,getHeight());
        shapePath.lineTo(xHalf+xMid, yHalf);//upper right corner
        shapePath.lineTo(getWidth(),yMid+yHalf);
        shapePath.lineTo(getWidth(),getHeight());//lower right corner
        // Returns to the first corner to close the outline.
        shapePath.lineTo(xMid,getHeight());
        return shapePath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        // New path on each pass, so it always matches the current size.
        clipPath = new Path();
        clipPath.addPath(shape());

        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Fills only the clipped shape, giving a coloured background behind the children inside
        // it.
        canvas.drawColor(SlideApplication.color);

        // Drawn after the fill so the children sit on top of the colour.
        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The bounding box is truncated to int, so a fractional edge loses its partial pixel in
        // the region.
        r.setPath(clipPath,
                new Region((int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom));
    }
}
