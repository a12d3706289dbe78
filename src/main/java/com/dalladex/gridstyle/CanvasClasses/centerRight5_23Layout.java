/*
 * Clips a RelativeLayout to a four-sided right piece whose left edge slants from the top centre
 * outward to the bottom, with its right side pulled in by LayoutActivity.ImagePadding.
 * dispatchDraw clips to the outline from shape() and draws the children with no background fill.
 * It then stores the outline as a Region in the static field r.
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

public class centerRight5_23Layout extends RelativeLayout {

    public Path clipPath;
    public static Region r = null;


    public centerRight5_23Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public centerRight5_23Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public centerRight5_23Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    private Path shape() {

        clipPath = new Path();
        float width = getWidth() / 2;

        float quarterX = getWidth() / 4;
        int height = getHeight() / 2;
        int quarterY = getHeight() / 4;

        float rightX = getWidth() ;
        float bottomY = getHeight();

        // Corners are (w/2,0), (w − p, 0), (w − p, h) and (w/2 + w/8, h). A 400x400 view with
        // padding 10 gives (200,0), (390,0), (390,400) and (250,400).
        clipPath.moveTo(width, 0);
        clipPath.lineTo(rightX - LayoutActivity.ImagePadding, 0);
        clipPath.lineTo(rightX - LayoutActivity.ImagePadding, bottomY);
        clipPath.lineTo(width + (quarterX/2), bottomY);
        clipPath.lineTo(width, 0);

        return clipPath;

    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        // The empty Path on the line above receives addPath, but shape() replaces the field first,
        // so the later clips use shape()'s own path.
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

    }
}
