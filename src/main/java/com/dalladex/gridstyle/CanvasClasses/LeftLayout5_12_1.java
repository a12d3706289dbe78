/*
 * Clips this RelativeLayout to a four-sided area along its left, bottom and lower right, paints it
 * with SlideApplication.color and draws the children inside it. Each dispatchDraw rebuilds the
 * outline from the current width and height, clips to it and stores it as the static Region r. All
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

public class LeftLayout5_12_1 extends RelativeLayout {

    public Path clipPath;
    public static Region r;

    public LeftLayout5_12_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout5_12_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout5_12_1(Context context, AttributeSet attrs, int defStyle) {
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

        // For a 200x100 view the points are (0,0), (0,100), (200,100), (200,50). Only the triangle
        // above the line from the top-left corner to mid-right is left undrawn.
        path.moveTo(0, 0);
        path.lineTo(0, Bottom_Y);
        path.lineTo(Right_x, Bottom_Y);
        path.lineTo(Right_x, H_Center);
        path.lineTo(0, 0);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath =  new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Painted after clipping and before the children, so the colour fills only the outline and
        // sits behind them.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF areaRect =  new RectF();
        clipPath.computeBounds(areaRect, true);
        r = null;
        r = new Region();
        r.setPath(clipPath, new Region((int)areaRect.left, (int)areaRect.top, (int)areaRect.right, (int)areaRect.bottom));
    }
}
