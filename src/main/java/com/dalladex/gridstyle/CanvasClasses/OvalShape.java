/*
 * Clips a RelativeLayout and its children to an ellipse inscribed in the view's bounds, inset on
 * each side by LayoutActivity.ImagePadding. The ellipse is rebuilt on every dispatchDraw from the
 * current size and applied as the canvas clip before the children draw. Afterwards it is converted
 * into a Region held in a static field that every instance of the class overwrites.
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

public class OvalShape extends RelativeLayout
{
    public Path clipPath;
    public static Region clipRegion;
    private static final float CORNER_RADIUS = 180.0f;

    public OvalShape(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public OvalShape(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public OvalShape(Context context, AttributeSet attrs, int defStyle)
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



        // A 300×200 view with padding 8 gives an ellipse inside (8,8) to (292,192). The winding
        // direction does not change the area that a single oval encloses.
        path.addOval(new RectF(0 + LayoutActivity.ImagePadding, 0 +LayoutActivity.ImagePadding, getWidth()- LayoutActivity.ImagePadding, getHeight()- LayoutActivity.ImagePadding), Path.Direction.CCW);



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
        // The region covers the oval limited to its bounds cast to ints. Casting drops fractions,
        // so a right edge at 292.5 is cut at 292.
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));


    }
}
