/*
 * Shows a RelativeLayout only inside an isosceles triangle whose apex is the top centre and whose
 * base is the full bottom edge. Each dispatchDraw rebuilds the triangle from the current size,
 * clips to it and fills it with SlideApplication.color. It then draws the children and keeps the
 * triangle as a Region in the static field r.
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

public class TriangleLayout_1 extends RelativeLayout {

    public Path clipPath;
    /**
     * Static, so it is shared by all instances and replaced on each draw.
     */
    public static Region r = null;


    public TriangleLayout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TriangleLayout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TriangleLayout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    private Path shape() {

        Path trianglePath = new Path();

        int width = getWidth() / 2;
        int quarterX = getWidth() / 4;
        int height = getHeight() / 2;
        int quarterY = getHeight() / 4;
        float rightX = getWidth();
        float bottomY = getHeight();

        // A 400x300 view gives apex (200,0) and base corners (400,300) and (0,300). The apex x is
        // int-divided, so a width of 401 still gives 200.
        trianglePath.moveTo(width, 0);
        trianglePath.lineTo(rightX, bottomY);
        trianglePath.lineTo(0, bottomY);
        trianglePath.lineTo(width, 0);

        return trianglePath;

    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        // The fill must come before super.dispatchDraw so the children paint over it rather than
        // under it.
        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();

        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));



    }
}
