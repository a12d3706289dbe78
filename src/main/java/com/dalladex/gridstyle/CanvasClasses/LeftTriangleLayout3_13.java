/*
 * Clips a RelativeLayout and its children to a four-sided shape that is inset by
 * LayoutActivity.ImagePadding. The shape has a full-width top edge, a right edge that stops at
 * half the height, and a diagonal back to the lower left. Each dispatchDraw rebuilds the outline
 * from the current size, clips the canvas to it and lets the children draw. It then publishes the
 * outline as a Region in a static field that every instance of the class shares.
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

public class LeftTriangleLayout3_13 extends RelativeLayout
{
    public Path clipPath;
    public static Region clipRegion;


    public LeftTriangleLayout3_13(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public LeftTriangleLayout3_13(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftTriangleLayout3_13(Context context, AttributeSet attrs, int defStyle)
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

        // With a 400×300 view and padding 10, the corners are (10,10), (395,10), (395,145) and
        // (10,280). The right side uses half the padding and the bottom-left corner uses twice it.
        path.moveTo(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding);
        path.lineTo(rightX-LayoutActivity.ImagePadding/2, 0+ LayoutActivity.ImagePadding);
        path.lineTo(rightX-LayoutActivity.ImagePadding/2, centerY-LayoutActivity.ImagePadding/2);

        path.lineTo(0+LayoutActivity.ImagePadding, bottomY-LayoutActivity.ImagePadding*2);

        path.lineTo(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        clipPath = new Path();
        clipPath.addPath(shape());
        // Clipping happens before super.dispatchDraw, so no child paints outside the shape.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);
        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);
        clipRegion =null;
        clipRegion = new Region();
        // The bounds are truncated to ints, so a left edge of 10.6 becomes 10. The region is
        // overwritten on every draw, so it reflects the last instance drawn.
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));


    }
}
