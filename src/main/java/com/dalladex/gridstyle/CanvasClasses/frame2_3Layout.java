/*
 * Clips a RelativeLayout to a tilted triangle and draws its children only inside it, without
 * painting any background. Each dispatchDraw rebuilds the triangle from the current size via
 * shape(), clips the canvas to it and draws the children. It then records the triangle as a Region
 * in the static field r.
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


public class frame2_3Layout extends RelativeLayout {

    private static final float CORNER_RADIUS = 180.0f;
    public Path clipPath;
    public static Region r = null;


    public frame2_3Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public frame2_3Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public frame2_3Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    private Path shape() {

        Path trianglePath = new Path();

        int width = getWidth() / 2;
        float quarterX = getWidth() / 4;
        float height = getHeight() / 2;
        float quarterY = getHeight() / 4;
        float rightX = getWidth() ;
        float bottomY = getHeight() ;

        // Corners are (w/4, 0), (w, h/2) and (0, h − h/8), so a 400x400 view gives (100,0),
        // (400,200) and (0,350). quarterX and quarterY come from int divisions, so odd sizes round
        // down first.
        trianglePath.moveTo(quarterX, 0);
        trianglePath.lineTo(rightX, height);
        trianglePath.lineTo(0, bottomY - (quarterY/2));
        trianglePath.lineTo(quarterX, 0);


        return trianglePath;

    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // Replaced on every draw by any instance, so the static r tracks only the most recent one.
        // It is bounded by the triangle's box truncated to whole pixels.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));


    }


}
