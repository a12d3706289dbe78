/*
 * Clips a RelativeLayout's children to a rectangle with its top-left corner cut off diagonally,
 * and records the clipped area. Each constructor runs init to put the view on a software layer.
 * Each dispatchDraw then rebuilds the outline from the current size through shape(), clips the
 * canvas to it and draws the children inside it. It then replaces the class-wide clipRegion with
 * the pixel region the outline covers.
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


public class frame2_9BottomLayout extends RelativeLayout {

    private static final float CORNER_RADIUS = 180.0f;
    /**
     * Shared by every instance of this class: it stays null until a first draw, then holds the
     * shape of whichever instance drew last.
     */
    public static Region clipRegion;
    public Path clipPath;

    public frame2_9BottomLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public frame2_9BottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public frame2_9BottomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();


        // Disable hardware acceleration for clipPath
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * For a 400×200 view the cut runs from (0,50) to (200,0). The quarter height uses integer
     * division, so a height of 202 also gives 50.
     */
    private Path shape() {
        Path p = new Path();
        int width2 = getWidth() / 2;
        int width = getWidth() / 2;
        width = width / 2;
        int height2 = getHeight() / 2;
        float height = getHeight() / 4;
        float w = getWidth();
        float h = getHeight();
        // rectangle with its top-left corner cut diagonally
        p.moveTo(0, height);
        p.lineTo(width2, 0);
        p.lineTo(w, 0);
        p.lineTo(w, h);
        p.lineTo(0, h);

        p.lineTo(0, height);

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
        Region rgn = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        clipRegion.setPath(clipPath, rgn);

    }


}
