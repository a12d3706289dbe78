/*
 * Clips a RelativeLayout to a quadrilateral and draws the children only inside it. The outline has
 * a flat top ending at half the width and a right side that slants out to three quarters of the
 * width at the bottom. It is inset by LayoutActivity.ImagePadding. On every pass, dispatchDraw
 * rebuilds the outline, clips before super draws the children, and then stores it as a Region in
 * the static clipRegion, which all instances share.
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

public class First5_25Layout extends RelativeLayout
{


    public Path clipPath;
    public static Region clipRegion;

    public First5_25Layout(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public First5_25Layout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public First5_25Layout(Context context, AttributeSet attrs, int defStyle)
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
     * shape() writes the clipPath field itself instead of a local variable and returns that same
     * Path.
     */
    private Path shape()
    {
        clipPath = new Path();
        float width = getWidth() / 2;
        float SubWidth = getWidth() / 4;

        int Heights = getHeight() / 2;
        int SubHeights = getHeight() / 4;

        float Gwidth = getWidth();
        float Gheights = getHeight();

        //Edge points are inset by the image padding
        clipPath.moveTo(0+LayoutActivity.ImagePadding,
                0+LayoutActivity.ImagePadding);
        // For 400 x 300 with padding 10 the vertices are (10,10), (190,10), (290,290), (10,290)
        // and back to (10,10). The top edge is inset from half the width, and the bottom-right
        // corner is inset from three quarters of the width.
        clipPath.lineTo(width-LayoutActivity.ImagePadding,
                0+LayoutActivity.ImagePadding);
        clipPath.lineTo(width+SubWidth-LayoutActivity.ImagePadding,
                Gheights-LayoutActivity.ImagePadding);
        clipPath.lineTo(0+LayoutActivity.ImagePadding,
                Gheights-LayoutActivity.ImagePadding);
        clipPath.lineTo(0+LayoutActivity.ImagePadding,
                0+LayoutActivity.ImagePadding);

        return clipPath;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();

        // Java evaluates the receiver before the argument, so addPath copies into the Path created
        // just before. The shape() call then leaves the field pointing at its own Path, which has
        // the same outline, and the following lines use that Path.
        clipPath.addPath(shape());
        //This method helps to clip canvas with specified Path
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);
        final RectF clipRect = new RectF();
        clipPath.computeBounds(clipRect, true);
        clipRegion = null;
        clipRegion = new Region();
        // Each draw replaces the shared static region with this instance's outline, limited to its
        // truncated bounds.
        clipRegion.setPath(clipPath, new Region((int) clipRect.left, (int) clipRect.top, (int) clipRect.right, (int) clipRect.bottom));
    }
}
