/*
 * Clips this RelativeLayout to a four-sided area inset from its edges by
 * LayoutActivity.ImagePadding and draws the children inside it. Each dispatchDraw rebuilds the
 * outline from the current size and the padding value read at that moment. It then clips to the
 * outline and stores it as the static Region r, which all instances share and the last one drawn
 * replaces.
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

public class LeftLayout5_12 extends RelativeLayout {

    public Path clipPath;
    public static Region r;

    public LeftLayout5_12(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout5_12(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout5_12(Context context, AttributeSet attrs, int defStyle) {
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



        // Insets differ per side: p on the left, 2p at the top point, and p/2 on the right and
        // bottom. With p = 10 on a 400x300 view the points are (10,20), (10,295), (395,295),
        // (395,155). With p = 0 the outline reaches (0,0), (0,300), (400,300), (400,150).
        path.moveTo(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding *2);
        path.lineTo(0+ LayoutActivity.ImagePadding, Bottom_Y- LayoutActivity.ImagePadding/2);
        path.lineTo(Right_x-LayoutActivity.ImagePadding/2, Bottom_Y-LayoutActivity.ImagePadding/2);
        path.lineTo(Right_x-LayoutActivity.ImagePadding/2, H_Center + LayoutActivity.ImagePadding/2);
        path.lineTo(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding *2);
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
