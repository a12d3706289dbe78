/*
 * Clips a RelativeLayout to a rectangle whose bottom edge is a sawtooth that reaches the view
 * edges, with no padding. It fills that area with SlideApplication.color and then draws the
 * children over it. On every pass, dispatchDraw rebuilds the outline from the current size, clips
 * to it, paints, and then records the outline as a Region in the static clipRegion, which all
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

public class CuttedEdgesLayout1 extends RelativeLayout
{

    public Path clipPath;
    public static Region clipRegion;

    public CuttedEdgesLayout1(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public CuttedEdgesLayout1(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CuttedEdgesLayout1(Context context, AttributeSet attrs, int defStyle)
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
     * The bottom edge alternates between the full height at thirds of the width and three quarters
     * of the height at odd sixths. For 600 x 400 the vertices are (0,0), (0,400), (100,300),
     * (200,400), (300,300), (400,400), (500,300), (600,400), (600,0), and the fill closes the path
     * back to (0,0).
     */
    private Path shape() {

        Path clipPath = new Path();
        float width = getWidth() / 2;
        int SubWidth = getWidth() / 4;
        // Both halves use int division before the float assignment, so the sawtooth tips sit at
        // whole pixels.
        float Heights = getHeight() / 2;
        float SubHeights = getHeight() / 4;

        float Gwidth = getWidth();
        float Gheights = getHeight();
        clipPath.moveTo(0, 0);
        clipPath.lineTo(0, Gheights);
        clipPath.lineTo(Gwidth/6, Heights+SubHeights);
        clipPath.lineTo(Gwidth/3, Gheights);
        clipPath.lineTo(width, Heights+SubHeights);


        clipPath.lineTo((Gwidth/3)*2, Gheights);
        clipPath.lineTo((Gwidth/6)*5, Heights+SubHeights);

        clipPath.lineTo(Gwidth, Gheights);
        clipPath.lineTo(Gwidth, 0);

        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();

        clipPath.addPath(shape());

        //This method helps to clip canvas with specified Path
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // The clip is already in place, so only the sawtooth area takes the colour before the
        // children draw.
        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);

        final RectF clipRect = new RectF();
        clipPath.computeBounds(clipRect, true);
        clipRegion = null;
        clipRegion = new Region();
        // Casting to int truncates the bounds of the clip region, which is then used to limit the
        // path in Region.setPath.
        clipRegion.setPath(clipPath, new Region((int) clipRect.left, (int) clipRect.top, (int) clipRect.right, (int) clipRect.bottom));

    }
}
