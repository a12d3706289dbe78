/*
 * Clips a RelativeLayout to a rectangle whose top edge is a zigzag with three peaks, and draws the
 * children only inside that outline. The outline is inset by LayoutActivity.ImagePadding. On every
 * pass, dispatchDraw rebuilds the outline from the current size, applies it as the clip before
 * calling super, and then stores it as a Region in the static clipRegion. All instances share that
 * field, so the last instance drawn sets it.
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

public class CuttedEdgeBottomLayout extends RelativeLayout
{

    public Path clipPath;
    public static Region clipRegion;

    public CuttedEdgeBottomLayout(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public CuttedEdgeBottomLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CuttedEdgeBottomLayout(Context context, AttributeSet attrs, int defStyle)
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
     * The top edge steps across the width in sixths, alternating between the padded top and a
     * point a quarter of the height lower. For 600 x 400 with padding 10 the vertices are
     * (10,110), (100,10), (200,110), (300,10), (400,110), (500,10), (590,110), (590,390), (10,390)
     * and (10,110).
     */
    private Path shape()
    {
        Path clipPath = new Path();
        int width = getWidth() / 2;
        int SubWidth = getWidth() / 4;
        // Integer division happens before any conversion to float, so a height of 401 gives 100.
        int Heights = getHeight() / 2;
        int SubHeights = getHeight() / 4;

        float Gwidth = getWidth();
        float Gheights = getHeight();

        //Edge points are inset by the image padding
        clipPath.moveTo(0+LayoutActivity.ImagePadding, SubHeights+LayoutActivity.ImagePadding);

        // The inner zigzag points are inset only on y. Their x values stay exact sixths of the
        // full width, so only the two end points move inward horizontally.
        clipPath.lineTo(Gwidth/6, 0+LayoutActivity.ImagePadding);
        clipPath.lineTo((Gwidth/6)*2, SubHeights+LayoutActivity.ImagePadding);
        clipPath.lineTo((Gwidth/6)*3, 0+LayoutActivity.ImagePadding);
        clipPath.lineTo((Gwidth/6)*4, SubHeights+LayoutActivity.ImagePadding);
        clipPath.lineTo((Gwidth/6)*5, 0+LayoutActivity.ImagePadding);

        clipPath.lineTo(Gwidth-LayoutActivity.ImagePadding,
                SubHeights+LayoutActivity.ImagePadding);

        clipPath.lineTo(Gwidth-LayoutActivity.ImagePadding,
                Gheights-LayoutActivity.ImagePadding);

        clipPath.lineTo(0+LayoutActivity.ImagePadding,
                Gheights-LayoutActivity.ImagePadding);

        clipPath.lineTo(0+LayoutActivity.ImagePadding,
                SubHeights+LayoutActivity.ImagePadding);

        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        clipPath = new Path();

        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // The clip is set before super.dispatchDraw, so every child is cut to the zigzag outline.
        super.dispatchDraw(canvas);

        final RectF clipRect = new RectF();
        clipPath.computeBounds(clipRect, true);
        clipRegion = null;
        clipRegion = new Region();
        // Region.setPath keeps the area of the path that falls inside a rectangular region built
        // from its bounds, which are truncated to whole pixels.
        clipRegion.setPath(clipPath, new Region((int) clipRect.left, (int) clipRect.top, (int) clipRect.right, (int) clipRect.bottom));
    }
}
