/*
 * Clips a RelativeLayout to the ellipse that fills its whole bounds and floods that ellipse with
 * SlideApplication.color before the children draw on top. The oval is rebuilt from the current
 * size on every dispatchDraw. It is then recorded as a Region in a static field shared across all
 * instances, so the field describes the most recently drawn one.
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

public class OvalShape_1 extends RelativeLayout
{
    public Path clipPath;
    public static Region clipRegion;
    private static final float CORNER_RADIUS = 180.0f;

    public OvalShape_1(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public OvalShape_1(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public OvalShape_1(Context context, AttributeSet attrs, int defStyle)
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
        int centerY = getHeight() / 2;
        int centerQuarterY = getHeight() / 4;
        int rightX = getWidth();
        int bottomY = getHeight();



        // A 300×200 view yields an ellipse touching (150,0), (300,100), (150,200) and (0,100). A
        // zero-sized view gives an empty clip.
        path.addOval(new RectF(0 ,0 , getWidth(), getHeight()), Path.Direction.CCW);



        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        // Filling after the clip limits the color to the oval, so the corners outside it stay
        // untouched.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));


    }
}
