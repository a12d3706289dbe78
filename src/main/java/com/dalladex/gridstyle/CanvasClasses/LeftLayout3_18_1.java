/*
 * Clips this RelativeLayout to a four-sided area along its left, bottom and lower right, fills
 * that area with SlideApplication.color and draws the children inside it. Each dispatchDraw
 * rebuilds the outline from the current size, clips to it and stores it as the static Region r.
 * All instances share r, and the last one drawn overwrites it.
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

public class LeftLayout3_18_1 extends RelativeLayout {

    public Path clipPath;
    public static Region r;

    public LeftLayout3_18_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout3_18_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout3_18_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        Resources r = context. getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // A software layer keeps path clipping in effect on platform versions whose hardware
        // renderer cannot clip to a path.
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

        // For a 400x300 view the points are (0,0), (0,300), (400,300), (400,150), so the top edge
        // slopes from the top-left corner to the middle of the right side.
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
        // Filling after the clip and before super.dispatchDraw colours only the outline, and the
        // children paint over it.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF areaRect =  new RectF();
        clipPath.computeBounds(areaRect, true);
        r = null;
        r = new Region();
        // setPath needs a clip region; here it is the path's bounds truncated to ints.
        r.setPath(clipPath, new Region((int)areaRect.left, (int)areaRect.top, (int)areaRect.right, (int)areaRect.bottom));
    }

}
