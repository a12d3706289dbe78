/*
 * Clips a RelativeLayout to a triangle whose base is the full left edge and whose tip touches the
 * middle of the right edge, and paints SlideApplication.color inside it beneath the children.
 * Every dispatchDraw rebuilds the triangle from the current width and height, so it follows layout
 * changes. After drawing, the triangle is turned into a Region and stored in a static field that
 * all instances share, so it holds whichever instance drew last.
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


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class LeftTriangle_1 extends RelativeLayout
{
    public Path clipPath;
    public static Region clipRegion;
    private static final float CORNER_RADIUS = 180.0f;

    public LeftTriangle_1(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public LeftTriangle_1(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftTriangle_1(Context context, AttributeSet attrs, int defStyle)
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
        int centerX = getWidth() / 2;
        int centerQuarterX = getWidth() / 4;
        float centerY = getHeight() / 2;
        int centerQuarterY = getHeight() / 4;
        float rightX = getWidth();
        float bottomY = getHeight();

        path.moveTo(0, 0);
        // Width 400 and height 300 give the tip (400,150). The height is halved with integer
        // division before it becomes a float, so a height of 301 still gives 150.
        path.lineTo(rightX, centerY);
        path.lineTo(0, bottomY);

        path.lineTo(0, 0);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));


    }
}
