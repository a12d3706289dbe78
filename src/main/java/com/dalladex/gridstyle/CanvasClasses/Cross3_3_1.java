/*
 * Clips a RelativeLayout to the triangle below the diagonal that runs from its top-right corner to
 * its bottom-left corner. It fills that triangle with SlideApplication.color and then draws the
 * children inside it. On every pass, dispatchDraw rebuilds the outline from the current size
 * through shape() and sets it as the clip before any painting. Afterwards it stores the outline as
 * a Region in the static clipRegion. Every instance shares that field, so it holds the shape of
 * whichever instance drew last.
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

public class Cross3_3_1 extends RelativeLayout
{

    public Path clipPath;
    private static final float CORNER_RADIUS = 180f;
    public static Region clipRegion;

    public Cross3_3_1(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public Cross3_3_1(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Cross3_3_1(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // Software rendering means the non-rectangular path clip in dispatchDraw is applied by the
        // software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Vertices for a 400 x 300 view are (400,0), (400,300), (0,300) and back to (400,0), which is
     * the lower-right half of the bounds. A view with zero size yields a path of zero area, so
     * nothing is drawn.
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
        clipPath.moveTo(Gwidth, 0);
        clipPath.lineTo(Gwidth, Gheights);
        clipPath.lineTo(0, Gheights);
        clipPath.lineTo(Gwidth, 0);
        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {

        clipPath = new Path();

        clipPath.addPath(shape());
        //This method helps to clip canvas with specified Path
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // The clip is already set at this point, so only the triangle is filled. The children are
        // then painted over this background.
        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);

        final RectF clipRect = new RectF();
        clipPath.computeBounds(clipRect, true);
        clipRegion = null;
        clipRegion = new Region();
        // The clip region comes from the path bounds cast to int, so fractional edges are
        // truncated; for example, 0.0..399.6 becomes 0..399.
        clipRegion.setPath(clipPath, new Region((int) clipRect.left, (int) clipRect.top, (int) clipRect.right, (int) clipRect.bottom));
    }
}
