/*
 * Clips a RelativeLayout and its children to a diamond whose four points sit at the midpoints of
 * the view's edges, each pulled inward by LayoutActivity.ImagePadding. On every dispatchDraw the
 * diamond is rebuilt from the current size and set as the canvas clip before the children draw.
 * Afterwards its area, limited to its bounding box, is saved as a Region in a static field that
 * all instances share and each draw replaces.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.LayoutActivity;

public class RhombusLayout extends RelativeLayout
{
    public Path clipPath;
    public static Region clipRegion;


    public RhombusLayout(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public RhombusLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RhombusLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        context.getResources().getDisplayMetrics();

        // Software layer so the path clipping is applied
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape()
    {

        Path path = new Path();

        // Width and height are halved as ints before widening to float, so an odd width of 401
        // puts the top and bottom points at x = 200.
        float centerX = getWidth() / 2;

        float centerY = getHeight() / 2;

        float rightX = getWidth();
        float bottomY = getHeight();

        // For 400×300 with padding 10 the points are (200,10), (10,150), (200,290) and (390,150),
        // traced counter-clockwise from the top.
        path.moveTo(centerX,0 + LayoutActivity.ImagePadding);
        path.lineTo(0+ LayoutActivity.ImagePadding, centerY);
        path.lineTo(centerX, bottomY-LayoutActivity.ImagePadding);
        path.lineTo(rightX-LayoutActivity.ImagePadding, centerY);
        path.lineTo(centerX,0 + LayoutActivity.ImagePadding);

        return path;
    }

    private Path shape_color()
    {

        Path path = new Path();

        float centerX = getWidth() / 2;

        float centerY = getHeight() / 2;

        float rightX = getWidth();
        float bottomY = getHeight();

        path.moveTo(centerX,0);
        path.lineTo(0, centerY);
        path.lineTo(centerX, bottomY);
        path.lineTo(rightX, centerY);
        path.lineTo(centerX,0);

        return path;
    }


    @Override
    public void dispatchDraw(Canvas canvas)
    {
        clipPath = new Path();
        clipPath.addPath(shape());

        // The clip must be set before super.dispatchDraw so the children are cut to the diamond.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);


        super.dispatchDraw(canvas);
        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }

}
