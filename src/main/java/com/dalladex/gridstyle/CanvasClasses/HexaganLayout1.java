/*
 * Clips a RelativeLayout to a polygon traced through points at quarters and halves of its width
 * and height, and draws the children only inside it. There is no padding and no fill. On every
 * pass, dispatchDraw rebuilds the outline from the current size, sets it as the clip before super
 * draws the children, and then stores it as a Region in the static clipRegion, which all instances
 * share.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;


public class HexaganLayout1 extends RelativeLayout
{

    public Path clipPath;
    public static Region clipRegion;

    public HexaganLayout1(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public HexaganLayout1(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HexaganLayout1(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    /**
     * For 400 x 300 the path visits (200,0), (100,75), (0,225), (300,300), (400,150), (300,0) and
     * (100,0). The fill closes it back along the top edge to (200,0).
     */
    private Path shape() {



        Path clipPath = new Path();
        // The quarter values come from int division before the float assignment, so a width of 402
        // gives 100.
        float QuarterWidth = getWidth() / 4;
        int SubWidth = getWidth() / 4;
        float QuarterHeight = getHeight() / 4;
        int SubHeights = getHeight() / 4;

        float Gwidth = getWidth();
        float Gheights = getHeight();

        clipPath.moveTo(Gwidth/2, 0);
        clipPath.lineTo(QuarterWidth, QuarterHeight);
        // The y-value is three quarters of the height.
        clipPath.lineTo(0, Gheights-QuarterHeight);
        clipPath.lineTo(Gwidth-QuarterWidth, Gheights);
        clipPath.lineTo(Gwidth, Gheights/2);
        // The x-value is three quarters of the width.
        clipPath.lineTo(Gwidth-QuarterWidth, 0);
        clipPath.lineTo(QuarterWidth, 0);

        return clipPath;
    }


    @Override
    public void dispatchDraw(Canvas canvas)
    {

        clipPath = new Path();

        clipPath.addPath(shape());

        //This method helps to clip canvas with specified Path
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        // The clip is in place before super.dispatchDraw, so children are painted only inside the
        // polygon.
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);

        final RectF clipRect = new RectF();
        clipPath.computeBounds(clipRect, true);
        clipRegion = null;
        clipRegion = new Region();
        // This instance's outline replaces the shared static region, limited to its path bounds
        // truncated to whole pixels.
        clipRegion.setPath(clipPath, new Region((int) clipRect.left, (int) clipRect.top, (int) clipRect.right, (int) clipRect.bottom));

    }
}
