/*
 * Clips a RelativeLayout's children to a quadrilateral whose bottom edge rises from the
 * bottom-left corner to a point just above the bottom of the right side, and records the clipped
 * area. Each constructor calls init for a software layer. Each dispatchDraw rebuilds the outline
 * from the current size, clips the canvas to it and draws the children. It then overwrites the
 * static clipRegion with the outline's pixel region.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;


public class frame4_2topLayout extends RelativeLayout {

    private static final float CORNER_RADIUS = 180.0f;
    public static Region clipRegion;
    public Path clipPath;

    public frame4_2topLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public frame4_2topLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public frame4_2topLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();


        // Disable hardware acceleration for clipPath
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path p = new Path();
        int width2 = getWidth()/2;
        int width = getWidth() / 2;
        width = width / 2;
        int height2 = getHeight()/2;
        float height = getHeight() / 4;
        float w = getWidth();
        float h = getHeight();
        // bottom edge slopes up from the bottom-left corner to the right side
           p.moveTo(0, 0);
        p.lineTo(w, 0);
        // The right end sits an eighth of the height plus 10 pixels above the bottom: for h = 200
        // the quarter is 50 (integer division), so this is 200 - 25 - 10 = 165.
        float newHeight = h - (height/2) - 10;
         p.lineTo(w, newHeight);
        p.lineTo( 0,h);
        p.lineTo(0,0);

        return p;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());

        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        // store the clipping region of the shape
        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        // Bounding box of the outline, used as the clip that limits setPath to the shape's pixels.
        Region rgn = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        clipRegion.setPath(clipPath, rgn);

    }


}
