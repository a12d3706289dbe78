/*
 * Clips a RelativeLayout and its children to a triangle inset by LayoutActivity.ImagePadding. One
 * side runs along the right edge and the third point sits at three eighths of the width and
 * height. The triangle is recomputed from the current size on each dispatchDraw and set as the
 * clip before the children draw. It is then saved as a Region in a static field shared by every
 * instance.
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

public class Right4_21Layout extends RelativeLayout
{


    public Path clipPath;
    public static Region clipRegion;
    private static final float CORNER_RADIUS = 180.0f;


    public Right4_21Layout(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public Right4_21Layout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Right4_21Layout(Context context, AttributeSet attrs, int defStyle)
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

        // This is three eighths of the width: with width 400, centerX 200 less half of 100 gives
        // 150.
        float temp = centerX - (centerQuarterX / 2);


        // The top corner sits two paddings down while the bottom corner sits one padding up. With
        // 400×320 and padding 10 the corners are (390,20), (390,310) and (160,120).
        path.moveTo(rightX - LayoutActivity.ImagePadding, LayoutActivity.ImagePadding * 2 + 0);
        path.lineTo(rightX - LayoutActivity.ImagePadding, bottomY - LayoutActivity.ImagePadding);

        path.lineTo(temp + LayoutActivity.ImagePadding, centerY - centerQuarterY / 2f);

        path.lineTo(rightX - LayoutActivity.ImagePadding, LayoutActivity.ImagePadding * 2 + 0);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        clipPath = new Path();
        clipPath.addPath(shape());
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
