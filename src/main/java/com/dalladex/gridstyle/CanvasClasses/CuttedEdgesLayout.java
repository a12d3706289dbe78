/*
 * Clips a RelativeLayout to a rectangle whose bottom edge is a sawtooth, and draws the children
 * only inside it. The outline is inset by LayoutActivity.ImagePadding. On every pass, dispatchDraw
 * rebuilds the outline from the current size, clips the canvas to it before super draws the
 * children, and then stores it as a Region in the static clipRegion. All instances share that
 * field, so the last instance drawn determines its value.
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


import com.dalladex.gridstyle.LayoutActivity;

public class CuttedEdgesLayout extends RelativeLayout
{


    public Path clipPath;
    public static Region clipRegion;

    public CuttedEdgesLayout(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public CuttedEdgesLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CuttedEdgesLayout(Context context, AttributeSet attrs, int defStyle)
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
     * The path runs down the left side, then along the bottom in sixths of the width, alternating
     * between the padded bottom and three quarters of the height. It ends at the top-right corner,
     * and the fill closes it back to the start. For 600 x 400 with padding 10: (10,10), (10,390),
     * (100,290), (200,390), (300,290), (400,390), (500,290), (590,390), (590,10).
     */
    private Path shape()
    {

        Path clipPath = new Path();
        float width = getWidth() / 2;
        int SubWidth = getWidth() / 4;
        float Heights = getHeight() / 2;
        float SubHeights = getHeight() / 4;

        float Gwidth = getWidth();
        float Gheights = getHeight();

        //Edge points are inset by the image padding
        clipPath.moveTo(0+LayoutActivity.ImagePadding, 0+LayoutActivity.ImagePadding);
        clipPath.lineTo(0+LayoutActivity.ImagePadding, Gheights-LayoutActivity.ImagePadding);
        // Heights+SubHeights is three quarters of the height, and each term is computed by int
        // division first. A height of 402 therefore gives 201 + 100 = 301 rather than 301.5.
        clipPath.lineTo(Gwidth/6,
                Heights+SubHeights-LayoutActivity.ImagePadding);

        clipPath.lineTo(Gwidth/3,
                Gheights-LayoutActivity.ImagePadding);
        clipPath.lineTo(width,
                Heights+SubHeights-LayoutActivity.ImagePadding);
        clipPath.lineTo((Gwidth/3)*2,
                Gheights-LayoutActivity.ImagePadding);
        clipPath.lineTo((Gwidth/6)*5,
                Heights+SubHeights-LayoutActivity.ImagePadding);

        clipPath.lineTo(Gwidth-LayoutActivity.ImagePadding,
                Gheights-LayoutActivity.ImagePadding);
        clipPath.lineTo(Gwidth-LayoutActivity.ImagePadding,
                0+LayoutActivity.ImagePadding);

        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        clipPath = new Path();

        clipPath.addPath(shape());

        //This method helps to clip canvas with specified Path
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        // The clip is set before super.dispatchDraw, so children outside the sawtooth outline are
        // not painted.
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        final RectF clipRect = new RectF();
        clipPath.computeBounds(clipRect, true);
        clipRegion = null;
        clipRegion = new Region();
        // The region is rebuilt from the path on each draw and replaces the value that any earlier
        // instance stored.
        clipRegion.setPath(clipPath, new Region((int) clipRect.left, (int) clipRect.top, (int) clipRect.right, (int) clipRect.bottom));

    }
}
