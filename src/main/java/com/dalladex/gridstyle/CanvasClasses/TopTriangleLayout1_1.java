/*
 * Draws a RelativeLayout's background and children only inside a right triangle covering the
 * view's top-left half. Each dispatchDraw rebuilds the triangle from the current size, clips to it
 * and fills it with SlideApplication.color. It then draws the children and stores the triangle as
 * a Region in the static field r.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class TopTriangleLayout1_1 extends RelativeLayout {

    public Path clipPath;
    /**
     * Shared by all instances. It is null before any draw, then replaced on every draw by the
     * region of whichever instance drew last.
     */
    public static Region r = null;


    public TopTriangleLayout1_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopTriangleLayout1_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopTriangleLayout1_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    /**
     * Corners are at (0,0), (width,0) and (0,height), so a 400x300 view gives (0,0), (400,0) and
     * (0,300). Before layout all sizes are zero and the path encloses nothing.
     */
    private Path shape() {

        Path trianglePath = new Path();

        int width = getWidth() / 2;
        int quarterX = getWidth() / 4;
        int height = getHeight() / 2;
        int quarterY = getHeight() / 4;
        float rightX = getWidth() ;
        float bottomY = getHeight() ;

        trianglePath.moveTo(0, 0);
        trianglePath.lineTo(rightX, 0);
        trianglePath.lineTo(0, bottomY);
        trianglePath.lineTo(0, 0);

        return trianglePath;

    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The region is the path limited to its bounding box, whose edges the int casts truncate
        // to whole pixels.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));



    }
}
