/*
 * Clips the children of a RelativeLayout to an unpadded band across the full width of the view,
 * with a slanted lower edge, and fills it with SlideApplication.color before the children draw.
 * dispatchDraw takes the outline from shape(), clips and paints, draws the children, and then
 * writes the outline's area into the static Region r. Every instance of the class shares r, and
 * each draw replaces it.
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


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class Top6_25Layout_1 extends RelativeLayout {
    public Path outlinePath;
    public static Region r;
    public Top6_25Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top6_25Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top6_25Layout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }



    /**
     * The lower edge falls from a quarter of the height at the right to three quarters at the
     * left. For width 400 and height 800 the corners are (0,0), (400,0), (400,200) and (0,600).
     */
    private Path shape() {
        outlinePath = new Path();

        int cx = getWidth() / 2;
        int cx_1 = getWidth() / 4;
        float cy = getHeight() / 2;
        float imageLeft = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();

        outlinePath.moveTo(0,0);
        outlinePath.lineTo(width,0);
        outlinePath.lineTo(width,imageLeft);
        outlinePath.lineTo(0,cy+imageLeft);
        outlinePath.lineTo(0,0);

        return outlinePath;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        outlinePath = new Path();
        outlinePath.addPath(shape());
        canvas.clipPath(outlinePath, Region.Op.INTERSECT);
        canvas.clipPath(outlinePath);
        // The fill stays inside the clip and sits under the children.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF rect = new RectF();
        outlinePath.computeBounds(rect, true);
        // Region covered by the clipped shape
        r = null;
        r = new Region();
        Region bounds = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        // r covers the band's pixels within its bounding box, which is 0,0 to 400,600 in the
        // example.
        r.setPath(outlinePath, bounds);
    }


}
