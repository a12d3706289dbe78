/*
 * Clips this RelativeLayout to a four-sided area whose top edge slopes down from left to right,
 * fills it with SlideApplication.color and draws the children inside it. Each dispatchDraw
 * rebuilds the outline from the current size, clips to it and stores it as the static Region r.
 * All instances share r, and the last one drawn replaces it.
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

public class LeftLayout_1 extends RelativeLayout {

    public Path clipPath;
    public static Region r;

    public LeftLayout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout_1(Context context, AttributeSet attrs, int defStyle) {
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
        // getHeight() / 4 is integer division done before widening: a height of 302 gives 75,
        // while H_Center gives 151.
        float X_Top_border = getHeight() / 4;
        float Right_x = getWidth();
        float Bottom_Y = getHeight();

        // For a 400x300 view the points are (0,75), (0,300), (400,300), (400,225). The top edge
        // slopes from a quarter of the height on the left to three quarters on the right.
        path.moveTo(0,  X_Top_border);
        path.lineTo(0, Bottom_Y);
        path.lineTo(Right_x, Bottom_Y);
        path.lineTo(Right_x, H_Center+ X_Top_border);
        path.lineTo(0,  X_Top_border);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath =  new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF areaRect =  new RectF();
        clipPath.computeBounds(areaRect, true);
        r = null;
        r = new Region();
        r.setPath(clipPath, new Region((int)areaRect.left, (int)areaRect.top, (int)areaRect.right, (int)areaRect.bottom));
    }
}
