/*
 * Clips a RelativeLayout to a heart outline drawn with four cubic Bézier curves scaled to the view
 * size, and draws the children only inside it. There is no padding and no background fill. On
 * every pass, dispatchDraw rebuilds the outline, sets it as the clip before super draws the
 * children, and then stores it as a Region in the static clipRegion, which all instances share.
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


public class HeartShape extends RelativeLayout
{

    public Path clipPath;
    public static Region clipRegion;

    public HeartShape(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public HeartShape(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HeartShape(Context context, AttributeSet attrs, int defStyle)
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
     * The curves run from the top notch at (W/2, H/5) to the left lobe edge at (W/28, 2H/5), down
     * to the bottom point (W/2, H), up to (27W/28, 2H/5) and back to the notch. Each control point
     * on the right mirrors one on the left about x = W/2. For 280 x 300 the anchors are (140,60),
     * (10,120), (140,300) and (270,120).
     */
    private Path shape() {

        Path clipPath = new Path();
        int width = getWidth() / 2;
        int Heights = getHeight() / 2;
        float Gwidth = getWidth();
        float Gheights = getHeight();


        clipPath.moveTo(Gwidth/2, Gheights/5);
        clipPath.cubicTo(Gwidth*5/14,0, 0, Gheights/15, Gwidth/28, Gheights*2/5);
        clipPath.cubicTo(Gwidth/14, Gheights*2/3, Gwidth*3/7, Gheights*5/6, Gwidth/2, Gheights);
        clipPath.cubicTo(Gwidth*4/7, Gheights*5/6, Gwidth * 13/14, Gheights * 2/3, Gwidth * 27/28, Gheights
                * 2/5);
        clipPath.cubicTo(Gwidth, Gheights/15, Gwidth*9/14, 0, Gwidth/2, Gheights/5);
        return clipPath;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();

        clipPath.addPath(shape());

        //This method helps to clip canvas with specified Path
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        // The heart clip is set before the children draw, so anything outside the curves stays
        // unpainted.
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        final RectF clipRect = new RectF();
        clipPath.computeBounds(clipRect, true);
        clipRegion = null;
        clipRegion = new Region();
        // The curved outline is turned into a pixel Region, limited to the heart's bounds
        // truncated to int.
        clipRegion.setPath(clipPath, new Region((int) clipRect.left, (int) clipRect.top, (int) clipRect.right, (int) clipRect.bottom));

    }


}
