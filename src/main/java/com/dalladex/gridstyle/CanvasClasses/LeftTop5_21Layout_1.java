/*
 * Clips this RelativeLayout to a four-sided area across its top, fills it with
 * SlideApplication.color and draws the children inside it. Each dispatchDraw rebuilds the outline
 * from the current width and height, clips to it and stores it as the static Region r. All
 * instances share r, and the last one drawn overwrites it.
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


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class LeftTop5_21Layout_1 extends RelativeLayout {

    private static final float CORNER_RADIUS = 180;
    public Path clipPath;
    public static Region r;

    public LeftTop5_21Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftTop5_21Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftTop5_21Layout_1(Context context, AttributeSet attrs, int defStyle) {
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

        // For a 400x300 view, H/4 = 75, so the points are (0,0), (200,0), (400,75), (0,225). The
        // lower edge runs from a quarter of the way down on the right to three quarters down on
        // the left.
        path.moveTo(0,0);
        path.lineTo(V_Center,0);
        path.lineTo(Right_x,X_Top_border);
        path.lineTo(0,H_Center+X_Top_border);
        path.lineTo(0,0);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath =  new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // The fill happens inside the clip and before the children, so they paint over it.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF areaRect =  new RectF();
        clipPath.computeBounds(areaRect, true);
        r = null;
        r = new Region();
        r.setPath(clipPath, new Region((int)areaRect.left, (int)areaRect.top, (int)areaRect.right, (int)areaRect.bottom));
    }
}
