/*
 * Clips this RelativeLayout to a padded four-sided area in its upper left and draws the children
 * inside it, with no fill of its own. Each dispatchDraw rebuilds the outline from the current size
 * and LayoutActivity.ImagePadding. It then clips to the outline and stores it as the static Region
 * r, which all instances share and the last one drawn replaces.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.LayoutActivity;

public class LeftTop5_21Layout extends RelativeLayout {

    private static final float CORNER_RADIUS = 180;
    public Path clipPath;
    public static Region r;

    public LeftTop5_21Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftTop5_21Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftTop5_21Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        Resources r = context. getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path path = new Path();
        float V_Center = getWidth() / 2;
        int Y_left_padding = getWidth() / 4;
        float H_Center = getHeight() / 2;
        float X_Top_border = getHeight() / 4;
        float Right_x = getWidth();
        float Bottom_Y = getHeight();

        // With p = LayoutActivity.ImagePadding = 10 on a 400x300 view, H/4 = 75 and the points are
        // (10,10), (190,10), (390,75), (10,215). The result is a band across the top whose lower
        // edge falls from the right side toward the left. The third point takes its y from H/4
        // with no padding.
        path.moveTo(0+LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding);
        path.lineTo(V_Center-LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding);
        path.lineTo(Right_x-LayoutActivity.ImagePadding ,X_Top_border);
        path.lineTo(0+LayoutActivity.ImagePadding, H_Center+X_Top_border - LayoutActivity.ImagePadding);
        path.lineTo(0+LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath =  new Path();
        clipPath.addPath(shape());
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
