/*
 * Clips a RelativeLayout to a triangle that spans the full right edge and points into the view at
 * three eighths of its width and height. It paints SlideApplication.color inside the triangle
 * before the children draw. Each dispatchDraw recomputes the triangle from the current size. Once
 * drawing finishes, the triangle becomes a Region stored in a static field that all instances
 * share and each draw overwrites.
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

public class Right4_21Layout_1 extends RelativeLayout
{


    public Path clipPath;
    public static Region clipRegion;
    private static final float CORNER_RADIUS = 180.0f;


    public Right4_21Layout_1(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public Right4_21Layout_1(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Right4_21Layout_1(Context context, AttributeSet attrs, int defStyle)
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
        float centerX = getWidth() / 2;
        float centerQuarterX = getWidth() / 4;
        float centerY = getHeight() / 2;
        float centerQuarterY = getHeight() / 4;
        float rightX = getWidth();
        float bottomY = getHeight();


        path.moveTo(rightX, 0);
        path.lineTo(rightX, bottomY);

        // The quarters are floats, so halving keeps fractions. A 400×300 view puts the apex at
        // (150,112.5) and the other corners at (400,0) and (400,300).
        path.lineTo(centerX - centerQuarterX / 2, centerY - centerQuarterY / 2);
        path.lineTo(rightX, 0);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // The fill follows the clip, so only the triangle takes the color, and it precedes the
        // children so they draw over it.
        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);
        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));


    }


}
