/*
 * Clips a RelativeLayout to an upward-pointing triangle inset from the view's edges by
 * LayoutActivity.ImagePadding. Each dispatchDraw rebuilds the triangle from the current size and
 * padding, clips to it and draws the children inside it, painting no background color itself. The
 * drawn triangle is then saved as a Region in the static field r.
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

public class TriangleLayout extends RelativeLayout {

    public Path clipPath;
    public static Region r = null;


    public TriangleLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TriangleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TriangleLayout(Context context, AttributeSet attrs, int defStyle) {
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
        float rightX = getWidth() - LayoutActivity.ImagePadding * 2;
        float bottomY = getHeight() - LayoutActivity.ImagePadding;

        // The apex is at (width/2, 2·padding) and the base corners at (2·padding, height −
        // padding) and (width − 2·padding, height − padding). A 400x300 view with padding 10 gives
        // (200,20), (380,290) and (20,290).
        trianglePath.moveTo(width, LayoutActivity.ImagePadding*2);
        trianglePath.lineTo(rightX, bottomY);
        trianglePath.lineTo(0 + LayoutActivity.ImagePadding*2, bottomY);
        trianglePath.lineTo(width, LayoutActivity.ImagePadding*2);

        return trianglePath;

    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();

        // Overwritten by every instance's draw, so the static r reflects only the view that drew
        // last.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));



    }
}
