/*
 * Clips a RelativeLayout to the diamond formed by the midpoints of its four edges and fills it
 * with SlideApplication.color beneath the children. The path is rebuilt from the current size each
 * time the layout draws. The resulting shape is then stored as a Region in a static field shared
 * by all instances of the class.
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

public class RhombusLayout_1 extends RelativeLayout
{
    public Path clipPath;
    public static Region clipRegion;


    public RhombusLayout_1(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public RhombusLayout_1(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RhombusLayout_1(Context context, AttributeSet attrs, int defStyle)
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

        float centerY = getHeight() / 2;

        float rightX = getWidth();
        float bottomY = getHeight();

        // A 400×300 view gives (200,0), (0,150), (200,300) and (400,150), so the diamond touches
        // every edge and leaves the four corners outside.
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

        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Because it is drawn after clipping, the color fills only the diamond, and the children
        // drawn next cover it.
        canvas.drawColor(SlideApplication.color);


        super.dispatchDraw(canvas);
        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }

}
