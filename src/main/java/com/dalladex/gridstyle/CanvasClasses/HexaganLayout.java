/*
 * Clips a RelativeLayout to a hexagon with flat top and bottom edges and draws the children only
 * inside it. dispatchDraw builds the outline with shape_color(), which has no padding, clips the
 * canvas before super draws the children, and then stores the outline as a Region in the static
 * clipRegion, which all instances share. shape() builds the same hexagon inset by
 * LayoutActivity.ImagePadding for callers that ask for it, but dispatchDraw does not use it.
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

public class HexaganLayout extends RelativeLayout
{

    public Path clipPath;
    public static Region clipRegion;

    public HexaganLayout(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public HexaganLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HexaganLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }


    @Override
    public void dispatchDraw(Canvas canvas)
    {

        clipPath = new Path();

        // The clip uses shape_color(), so the hexagon touches the view edges. Switching this call
        // to shape() would inset the outline by the padding.
        clipPath.addPath(shape_color());

        //This method helps to clip canvas with specified Path
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        final RectF clipRect = new RectF();
        clipPath.computeBounds(clipRect, true);
        clipRegion = null;
        clipRegion = new Region();
        // The region stored here follows the unpadded hexagon, because it is taken from the same
        // path as the clip.
        clipRegion.setPath(clipPath, new Region((int) clipRect.left, (int) clipRect.top, (int) clipRect.right, (int) clipRect.bottom));

    }

    /**
     * The corners on the top and bottom edges move inward by half the padding and down or up by
     * the full padding. The two side points move inward by the full padding but stay at half the
     * height. For 400 x 300 with padding 10 the vertices are (105,10), (295,10), (390,150),
     * (295,290), (105,290), (10,150).
     */
    public Path shape()
    {
        Path clipPath = new Path();
        float width = getWidth() / 2;
        float SubWidth = getWidth() / 4;
        float Heights = getHeight() / 2;
        int SubHeights = getHeight() / 4;
        float Gwidth = getWidth();
        float Gheights = getHeight();
        //Hexagon with its corners inset by the image padding
        clipPath.moveTo(SubWidth+LayoutActivity.ImagePadding/2,
                0+LayoutActivity.ImagePadding);
        clipPath.lineTo(width +SubWidth - LayoutActivity.ImagePadding/2,
                0+LayoutActivity.ImagePadding);
        clipPath.lineTo(
                Gwidth-LayoutActivity.ImagePadding, Heights);
        clipPath.lineTo(width +SubWidth - LayoutActivity.ImagePadding/2,
                Gheights - LayoutActivity.ImagePadding);
        clipPath.lineTo(SubWidth+LayoutActivity.ImagePadding/2,
                Gheights - LayoutActivity.ImagePadding);
        clipPath.lineTo(0+LayoutActivity.ImagePadding,
                Heights);
        clipPath.lineTo(SubWidth+LayoutActivity.ImagePadding/2,
                0+LayoutActivity.ImagePadding);
        return clipPath;
    }

    /**
     * Vertices for 400 x 300 are (100,0), (300,0), (400,150), (300,300), (100,300), (0,150) and
     * back to (100,0). The quarter and half widths come from int division, so a width of 401 still
     * gives 100 and 200.
     */
    public Path shape_color()
    {
        Path clipPath = new Path();
        float width = getWidth() / 2;
        float SubWidth = getWidth() / 4;
        float Heights = getHeight() / 2;
        int SubHeights = getHeight() / 4;
        float Gwidth = getWidth();
        float Gheights = getHeight();
        clipPath.moveTo(SubWidth,0);
        clipPath.lineTo(width +SubWidth,0);
        clipPath.lineTo(Gwidth, Heights);
        clipPath.lineTo(width +SubWidth,
                Gheights);
        clipPath.lineTo(SubWidth,
                Gheights);
        clipPath.lineTo(0,
                Heights);
        clipPath.lineTo(SubWidth,0);

        return clipPath;
    }
}
