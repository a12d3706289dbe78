/*
 * Clips a RelativeLayout to a rectangle whose top edge is a three-peak zigzag that reaches the
 * view edges, with no padding. It fills that area with SlideApplication.color and then draws the
 * children over it. On every pass, dispatchDraw rebuilds the outline from the current size, clips
 * to it, paints, and then stores the outline as a Region in the static clipRegion, which all
 * instances share.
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


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class CuttedEdgeBottomLayout1 extends RelativeLayout
{

    public Path clipPath;
    public static Region clipRegion;

    public CuttedEdgeBottomLayout1(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public CuttedEdgeBottomLayout1(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CuttedEdgeBottomLayout1(Context context, AttributeSet attrs, int defStyle)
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
     * The x values step in sixths of the width, and y alternates between a quarter of the height
     * and 0. For 600 x 400 the vertices are (0,100), (100,0), (200,100), (300,0), (400,100),
     * (500,0), (600,100), (600,400), (0,400) and (0,100).
     */
    private Path shape()
    {
        Path clipPath = new Path();
        int width = getWidth() / 2;
        int SubWidth = getWidth() / 4;
        int Heights = getHeight() / 2;
        int SubHeights = getHeight() / 4;

        float Gwidth = getWidth();
        float Gheights = getHeight();
        clipPath.moveTo(0, SubHeights);
        clipPath.lineTo(Gwidth/6, 0);
        clipPath.lineTo((Gwidth/6)*2, SubHeights);
        clipPath.lineTo((Gwidth/6)*3, 0);
        clipPath.lineTo((Gwidth/6)*4, SubHeights);
        clipPath.lineTo((Gwidth/6)*5, 0);
        clipPath.lineTo(Gwidth, SubHeights);
        clipPath.lineTo(Gwidth, Gheights);
        clipPath.lineTo(0, Gheights);
        clipPath.lineTo(0, SubHeights);

        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        clipPath = new Path();

        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // The fill comes after the clip, so the colour covers only the zigzag area and the
        // children draw on top of it.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);

        final RectF clipRect = new RectF();
        clipPath.computeBounds(clipRect, true);
        clipRegion = null;
        clipRegion = new Region();
        // The stored region is limited to the path bounds truncated to int. For 600 x 400 this
        // gives 0..600 by 0..400.
        clipRegion.setPath(clipPath, new Region((int) clipRect.left, (int) clipRect.top, (int) clipRect.right, (int) clipRect.bottom));
    }
}
