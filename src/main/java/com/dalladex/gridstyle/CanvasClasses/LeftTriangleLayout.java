/*
 * Clips this RelativeLayout to the lower-left triangle below its top-left to bottom-right diagonal
 * and draws the children inside it. The outline is built directly in dispatchDraw and then stored
 * as the static Region r. All instances share r, and the last one drawn replaces it.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;


public class LeftTriangleLayout extends RelativeLayout {

    public Path clipPath;
    public static Region r;

    public LeftTriangleLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftTriangleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftTriangleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        Resources r = context. getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The sizes come from the Canvas, not from getWidth() and getHeight().
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();
        // A new Path starts at (0,0). For a 400x300 canvas the corners are therefore (0,0),
        // (0,300), (400,300), and filling closes the triangle back to the origin.
        final Point p1 = new Point(0, 0);
        final Point p2= new Point(0, height);
        final Point p3 = new Point(width, height);
        clipPath = new Path();
        clipPath.lineTo(p1.x, p1.y);
        clipPath.lineTo(p2.x, p2.y);
        clipPath.lineTo(p3.x, p3.y);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        RectF areaRect =  new RectF();
        clipPath.computeBounds(areaRect, true);
        r = null;
        r = new Region();
        r.setPath(clipPath, new Region((int)areaRect.left, (int)areaRect.top, (int)areaRect.right, (int)areaRect.bottom));
    }

}
