/*
 * Clips a RelativeLayout and its children to a triangle inset by LayoutActivity.ImagePadding, with
 * its base along the right edge and its tip just right of the view's center. Each dispatchDraw
 * rebuilds the triangle from the current size and clips to it before the children draw. It then
 * stores the triangle as a Region in a static field shared by every instance.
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

public class Right6_23Layout extends RelativeLayout
{
    public Path clipPath;
    public static Region clipRegion;

    public Right6_23Layout(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public Right6_23Layout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Right6_23Layout(Context context, AttributeSet attrs, int defStyle)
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
        // This reassigns the clipPath field as a side effect, rather than building a local path.
        clipPath = new Path();
        float centerX = getWidth() / 2;
        int centerQuarterX = getWidth() / 4;
        float centerY = getHeight() / 2;
        int centerQuarterY = getHeight() / 4;
        float rightX = getWidth();
        float bottomY = getHeight();

        // With 400×300 and padding 10 the corners are (390,10), (390,290) and the tip (210,150).
        clipPath.moveTo(rightX - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);
        clipPath.lineTo(rightX - LayoutActivity.ImagePadding, bottomY-LayoutActivity.ImagePadding);

        clipPath.lineTo(centerX+LayoutActivity.ImagePadding, centerY);
        clipPath.lineTo(rightX - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);

        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {

        clipPath = new Path();


        // The receiver is read before shape() runs, so the triangle is appended to the path just
        // created. Afterwards the field refers to the path that shape() built, and both hold the
        // same outline.
        clipPath.addPath(shape());

        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);


        super.dispatchDraw(canvas);

        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);
        clipRegion =null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));



    }
}
