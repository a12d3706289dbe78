/*
 * Clips a RelativeLayout to a quadrilateral with a top edge of half the width and a bottom edge of
 * three quarters of the width, with no padding. It fills the shape with SlideApplication.color and
 * draws the children over it. On every pass, dispatchDraw rebuilds the outline from the current
 * size, clips, paints, and then saves it as a Region in the static clipRegion, which all instances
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


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class First5_25Layout_1 extends RelativeLayout{


    public Path clipPath;
    public static Region clipRegion;

    public First5_25Layout_1(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public First5_25Layout_1(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public First5_25Layout_1(Context context, AttributeSet attrs, int defStyle)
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
     * shape() assigns the clipPath field and returns it. For 400 x 300 the vertices are (0,0),
     * (200,0), (300,300), (0,300) and (0,0). The widths come from int division, so a width of 401
     * gives 200 and 100.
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
        clipPath.moveTo(0, 0);
        clipPath.lineTo(width, 0);
        clipPath.lineTo(width+SubWidth, Gheights);
        clipPath.lineTo(0, Gheights);
        clipPath.lineTo(0, 0);

        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();

        // The receiver is evaluated before shape() runs, so the copy lands in the Path created
        // just above. After this line the field holds the Path that shape() built, which has the
        // same outline.
        clipPath.addPath(shape());
        //This method helps to clip canvas with specified Path
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Painting after the clip keeps the colour inside the quadrilateral, under the children.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        final RectF clipRect = new RectF();
        clipPath.computeBounds(clipRect, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) clipRect.left, (int) clipRect.top, (int) clipRect.right, (int) clipRect.bottom));
    }
}
