/*
 * A RelativeLayout whose children are drawn only inside a four-sided area in the lower right of
 * the view, inset by LayoutActivity.ImagePadding. dispatchDraw builds the outline from the current
 * size with shape(), clips the canvas to it before the children draw, and afterwards stores the
 * outline's pixel area in r.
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

public class Bottom3_21Layout extends RelativeLayout {
    /**
     * Static: one value for all instances, overwritten by each draw pass.
     */
    public static Region r;
    public Path clipPath;

    public Bottom3_21Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Bottom3_21Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Bottom3_21Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // Forces software rendering for this view so the path clip is applied by the software
        // canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path shapePath = new Path();
        // Integer divisions of the view size; yHalf plus yMid is three quarters of the height.
        float xHalf = getWidth() / 2, yHalf = getHeight() / 2;
        float xMid = getWidth() / 4, yMid = getHeight() / 4;

           // Width 400, height 800 and no padding give (100,800), (300,400), (400,600), (400,800),
           // then back to (100,800).
           shapePath.moveTo(xMid+ LayoutActivity.ImagePadding,getHeight()- LayoutActivity.ImagePadding);
       // Only this corner keeps its x unpadded.
       shapePath.lineTo(xHalf+xMid, yHalf+ LayoutActivity.ImagePadding);//upper right corner
            shapePath.lineTo(getWidth()- LayoutActivity.ImagePadding,yMid+yHalf + LayoutActivity.ImagePadding);
            shapePath.lineTo(getWidth()- LayoutActivity.ImagePadding,getHeight()- LayoutActivity.ImagePadding);//lower right corner
            // Closes the outline at the starting corner.
            shapePath.lineTo(xMid + LayoutActivity.ImagePadding,getHeight()- LayoutActivity.ImagePadding);
            return shapePath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Rebuilt on each pass, so the shape follows the current width and height.
        clipPath = new Path();

            clipPath.addPath(shape());

            // Must come before super.dispatchDraw; a child drawn outside the shape is cut off.
            canvas.clipPath(clipPath, Region.Op.INTERSECT);
            canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        // Bounds feed only the region below; they are computed after the children draw.
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The region holds the pixels inside the path, limited to the bounding box truncated to
        // whole pixels.
        r.setPath(clipPath,
                new Region((int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom));
    }
}
