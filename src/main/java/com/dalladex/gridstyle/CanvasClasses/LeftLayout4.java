/*
 * Clips this RelativeLayout to a stepped outline and draws its children only inside it, with no
 * fill of its own. Each dispatchDraw rebuilds the outline from the current size, clips to it and
 * stores it as the static Region r. All instances share r, and whichever one draws last replaces
 * it.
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


public class LeftLayout4 extends RelativeLayout {

    public Path clipPath;
    public static Region r;

    public LeftLayout4(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout4(Context context, AttributeSet attrs, int defStyle) {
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
        // getWidth() / 2 is integer division done before widening to float, so an odd width such
        // as 301 gives 150, not 150.5.
        float V_Center = getWidth() / 2;
        int Y_left_padding = getWidth() / 4;
        float H_Center = getHeight() / 2;
        int X_Top_border = getHeight() / 4;
        float Right_x = getWidth();
        float Bottom_Y = getHeight();

        // For 300x300, V_Center and H_Center are 150 and a third of each is 50. That gives
        // (300,0), (300,100), (200,100), (200,200), (100,200), (100,300), (0,300), (0,0), and
        // filling closes the last point back to (300,0).
        path.moveTo(Right_x, 0);
        path.lineTo(Right_x, H_Center - H_Center/3);
        path.lineTo(V_Center + V_Center/3, H_Center - H_Center/3);
        path.lineTo(V_Center + V_Center/3, H_Center + H_Center/3);
        path.lineTo(V_Center - V_Center/3,  H_Center + H_Center/3);
        path.lineTo(V_Center - V_Center/3, Bottom_Y);
        path.lineTo(0, Bottom_Y);
        path.lineTo(0, 0);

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
