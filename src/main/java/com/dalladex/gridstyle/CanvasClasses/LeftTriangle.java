/*
 * Clips this RelativeLayout to a padded triangle that points right and draws the children inside
 * it, with no fill of its own. Each dispatchDraw rebuilds the triangle from the current size and
 * LayoutActivity.ImagePadding. It then clips to it and stores it as the static Region r, which all
 * instances share and the last one drawn replaces.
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

public class LeftTriangle extends RelativeLayout {

    private static final float CORNER_RADIUS = 180;
    public Path clipPath;
    public static Region r;

    public LeftTriangle(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftTriangle(Context context, AttributeSet attrs, int defStyle) {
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
        int V_Center = getWidth() / 2;
        int Y_left_padding = getWidth() / 4;
        float H_Center = getHeight() / 2;
        int X_Top_border = getHeight() / 4;
        float Right_x = getWidth();
        float Bottom_Y = getHeight();

        // With p = 10 on a 400x300 view the points are (10,20), (390,150), (10,280), (10,10), and
        // the tip touches the right side at mid-height. The last point lies on the left edge above
        // the start. Closing the path back to (10,20) therefore runs along that edge and adds no
        // area.
        path.moveTo(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding*2);
        path.lineTo(Right_x-LayoutActivity.ImagePadding, H_Center);
        path.lineTo(0+ LayoutActivity.ImagePadding, Bottom_Y-LayoutActivity.ImagePadding*2);
        path.lineTo(0+ LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding);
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
