/*
 * Clips a RelativeLayout to a four-sided left piece whose right edge slants outward going down and
 * is pulled in by LayoutActivity.ImagePadding. Children are drawn there with no background fill.
 * dispatchDraw clips to the outline from shape(), draws the children and stores the outline as a
 * Region in the static field r.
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

public class centerLeft5_23Layout extends RelativeLayout {

    public Path clipPath;
    public static Region r = null;


    public centerLeft5_23Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public centerLeft5_23Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public centerLeft5_23Layout(Context context, AttributeSet attrs, int defStyle) {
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
        float height = getHeight() / 2;
        float quarterY = getHeight() / 4;
        float rightX = getWidth();
        float bottomY = getHeight();

        clipPath.moveTo(0, 0);
        // Corners are (0,0), (w/2 − p, 0), (w/2 + w/8 − p, h) and (0, 3h/4). A 400x400 view with
        // padding 10 gives (0,0), (190,0), (240,400) and (0,300).
        clipPath.lineTo(width - LayoutActivity.ImagePadding, 0);
        clipPath.lineTo(width + (quarterX/2) - LayoutActivity.ImagePadding, bottomY);
        clipPath.lineTo(0, height + quarterY);
        clipPath.lineTo(0, 0);

        return clipPath;

    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        // The receiver here is the empty Path made on the line above, evaluated before shape()
        // runs. shape() then points the field at its own path, so the clip calls below use the
        // path shape() built.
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
