/*
 * Clips the children of a RelativeLayout to a padded band across the full width of the view, with
 * a slanted lower edge. Each dispatchDraw builds the outline via shape(), clips the canvas to it
 * before the children draw, and then stores the outline's area in the static Region r. Every
 * instance of the class shares r, and each draw overwrites it.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.LayoutActivity;

public class Top6_25Layout extends RelativeLayout {
    public Path outlinePath;
    public static Region r;
    public Top6_25Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top6_25Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top6_25Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }



    /**
     * The outline runs along the top, down the right side to a quarter of the height, slants down
     * to three quarters of the height on the left, and closes up the left side. With width 400,
     * height 800 and padding 0 the corners are (0,0), (400,0), (400,200) and (0,600).
     */
    private Path shape() {
        outlinePath = new Path();

        int cx = getWidth() / 2;
        int cx_1 = getWidth() / 4;
        float cy = getHeight() / 2;
        float imageLeft = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();

        outlinePath.moveTo(0+LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding);
        outlinePath.lineTo(width-LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding);
        // Subtracting the padding from both lower corners lifts the slanted edge by the padding
        // and keeps its slope.
        outlinePath.lineTo(width-LayoutActivity.ImagePadding,imageLeft-LayoutActivity.ImagePadding);
        outlinePath.lineTo(0+LayoutActivity.ImagePadding,cy+imageLeft-LayoutActivity.ImagePadding);
        outlinePath.lineTo(0+LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding);

        return outlinePath;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        outlinePath = new Path();
        outlinePath.addPath(shape());
        canvas.clipPath(outlinePath, Region.Op.INTERSECT);
        canvas.clipPath(outlinePath);
        // Because the clip is applied first, the children appear only inside the band.
        super.dispatchDraw(canvas);
        RectF rect = new RectF();
        outlinePath.computeBounds(rect, true);
        // Region covered by the clipped shape
        r = null;
        r = new Region();
        Region bounds = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        // The bounds limit r to the band's bounding box. For the example that box is 0,0 to
        // 400,600.
        r.setPath(outlinePath, bounds);
    }


}
