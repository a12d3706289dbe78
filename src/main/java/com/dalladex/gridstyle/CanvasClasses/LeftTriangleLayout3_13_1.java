/*
 * Clips a RelativeLayout to an unpadded four-sided shape and fills that shape with
 * SlideApplication.color behind its children. The outline runs across the whole top edge, down the
 * right edge to half the height, then diagonally to the bottom-left corner. On each draw the path
 * is rebuilt from the current size, and the canvas is clipped, filled and handed to the children.
 * The shape is then stored as a Region in a static field that all instances share.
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

public class LeftTriangleLayout3_13_1 extends RelativeLayout
{
    public Path clipPath;
    public static Region clipRegion;


    public LeftTriangleLayout3_13_1(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public LeftTriangleLayout3_13_1(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftTriangleLayout3_13_1(Context context, AttributeSet attrs, int defStyle)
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



        // For a 400×300 view the corners are (0,0), (400,0), (400,150) and (0,300). With zero size
        // all points meet at the origin and nothing is drawn.
        path.moveTo(0, 0);
        path.lineTo(rightX, 0);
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
        // The fill comes after the clip and before the children, so only the shape is tinted and
        // the children paint over it.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);
        clipRegion =null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));


    }



}
