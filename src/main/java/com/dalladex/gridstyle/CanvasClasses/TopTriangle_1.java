/*
 * Clips a RelativeLayout to a downward-pointing triangle whose base is the top edge and whose tip
 * is the bottom centre. Each dispatchDraw rebuilds the triangle from the current size, clips the
 * canvas to it and fills it with SlideApplication.color. It then draws the children on top and
 * records the triangle as a Region in the static field r.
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

public class TopTriangle_1 extends RelativeLayout {

    public Path clipPath;
    public static Region r = null;


    public TopTriangle_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopTriangle_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopTriangle_1(Context context, AttributeSet attrs, int defStyle) {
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
        float rightX = getWidth() ;
        float bottomY = getHeight() ;

        trianglePath.moveTo(0, 0);
        trianglePath.lineTo(rightX, 0);
        // The tip's x is the int getWidth() / 2, so an odd width rounds down and a 401-wide view
        // puts the tip at x 200. A 400x300 view gives (0,0), (400,0) and (200,300).
        trianglePath.lineTo(width, bottomY);
        trianglePath.lineTo(0, 0);

        return trianglePath;

    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // Written on every draw of any instance, so r holds the latest drawer's triangle in that
        // view's own coordinates.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

    }
}
