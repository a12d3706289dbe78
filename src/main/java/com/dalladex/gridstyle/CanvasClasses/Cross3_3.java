/*
 * Draws its children inside the lower-right half of the view. This half is a right triangle whose
 * long edge runs from the top-right corner to the bottom-left corner. LayoutActivity.ImagePadding
 * pulls every corner inward, and no fill color is drawn. Each dispatchDraw rebuilds the triangle
 * from the current size, clips to it and draws the children through RelativeLayout. It then stores
 * the outline as a Region in the static field r, which the last instance to draw overwrites for
 * the whole class.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.LayoutActivity;

 public class Cross3_3 extends RelativeLayout {

    public Path clipPath;
    /**
     * Null until some instance has drawn; shared by every instance.
     */
    public static Region r;
    private static final float CORNER_RADIUS = 180;

    public Cross3_3(Context context) {

        super(context);
        init(context, null, 0);
    }

    public Cross3_3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Cross3_3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Each constructor ends here, so every instance renders into a software layer.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        Resources resources = context.getResources();
        DisplayMetrics mDisplayMetrics = resources.getDisplayMetrics();

        // Software layer so that path clipping works
        setLayerType(LAYER_TYPE_SOFTWARE,
                null);
    }

    /**
     * Reads the size and the padding on each call, so the triangle follows layout changes.
     */
    private Path shape() {
        Path clipPath = new Path();

        int layoutWidth = getWidth();
        int layoutHeight = getHeight();
        int halfLayoutWidth = layoutWidth / 2;
        int quarterLayoutWidth = layoutWidth / 4;
        int halfLayoutHeight = layoutHeight / 2;
        int quarterLayoutHeight = layoutHeight / 4;


        // Example for a 300 by 200 view with padding 10: the corners are (290,10), (290,190) and
        // (10,190), with the right angle at the bottom-right.
        clipPath.moveTo(layoutWidth - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);
        clipPath.lineTo(layoutWidth - LayoutActivity.ImagePadding, layoutHeight - LayoutActivity.ImagePadding);
        clipPath.lineTo(0 + LayoutActivity.ImagePadding, layoutHeight - LayoutActivity.ImagePadding);
        clipPath.lineTo(layoutWidth - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);
        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());

        // Clipping before super.dispatchDraw keeps every child inside the triangle.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);


        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        // For the example the bounds are 10, 10, 290, 190.
        clipPath.computeBounds(bounds, true);

        r = null;
        r = new Region();
        // Region of the padded triangle, limited to its whole-pixel bounding rectangle.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }


 }
