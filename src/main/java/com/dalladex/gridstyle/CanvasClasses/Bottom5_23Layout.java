/*
 * A RelativeLayout whose children are drawn only inside a four-sided shape in the lower part of
 * the view, inset by LayoutActivity.ImagePadding. shape() builds the outline from the current size
 * and dispatchDraw clips the canvas to it before the children draw. Afterwards the outline's pixel
 * area goes into r.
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

public class Bottom5_23Layout extends RelativeLayout {
    /**
     * Static: one field for all instances, replaced on every draw.
     */
    public static Region r;
    public Path clipPath;

    public Bottom5_23Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Bottom5_23Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Bottom5_23Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // Software layer, so the path clip is applied by the software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        // Writes the clipPath field itself rather than a local path, so calling shape() replaces
        // that field.
        clipPath = new Path();
        float xHalf = getWidth() / 2, yHalf = getHeight() / 2;
        float xMid = getWidth() / 4, yMid = getHeight() / 4;

        // Width 400, height 800 and no padding give (100,200), (400,400), (400,800) and (50,800).
        clipPath.moveTo(xMid,yMid+ LayoutActivity.ImagePadding);//upperleft corner
        clipPath.lineTo(getWidth()-LayoutActivity.ImagePadding,yHalf+ LayoutActivity.ImagePadding);//upper right corner
        clipPath.lineTo(getWidth()-LayoutActivity.ImagePadding,getHeight()-LayoutActivity.ImagePadding);//lower right corner
        // xMid is a float, so xMid-xMid/2 is exactly half of xMid: 50 for width 400.
        clipPath.lineTo(xMid-xMid/2+ LayoutActivity.ImagePadding,getHeight()-LayoutActivity.ImagePadding);//lower left corner
        clipPath.lineTo(xMid,yMid+LayoutActivity.ImagePadding);
        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        // The receiver is the path created just above, but shape() then replaces the field, so
        // from here on clipPath is the path shape() built; both hold the same outline.
        clipPath.addPath(shape());
        // Set before super.dispatchDraw so children are drawn only inside the shape.
        canvas.clipPath(clipPath, android.graphics.Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        // Taken after drawing; these bounds only limit the region below.
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The region is the path's pixels inside its bounding box, truncated to whole pixels.
        r.setPath(clipPath,
                new Region((int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom));
    }
}
