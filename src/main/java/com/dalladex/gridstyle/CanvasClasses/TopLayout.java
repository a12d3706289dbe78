/*
 * Clips the children of a RelativeLayout to a padded band across the top of the view whose lower
 * edge slants downward from left to right, computed from the view's current size. On each draw
 * dispatchDraw builds the outline with shape(), clips the canvas to it so the children show only
 * inside it, and then stores the outline's area in the static Region r. Every instance of the
 * class shares r, and the latest draw replaces it.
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

public class TopLayout extends RelativeLayout {
    public Path outlinePath;
    public static Region r;
    public TopLayout(Context context) {
        super(context);
        init(context, null, 0);
    }
    public TopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public TopLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }
    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // Software rendering keeps the path clip below in effect where the hardware renderer
        // cannot clip to a non-rectangular path.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    private Path shape() {
        Path outlinePath = new Path();
        int cx = getWidth() / 2;
        int imageTop = getWidth() / 4;
        float cy = getHeight() / 2;
        float imageLeft = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();
        int margTop = 0;
        int margLeft = 0;
        // The path goes down the left side first, then along the slanted bottom, up the right
        // side, and back across the top. With width 400, height 800 and padding 0 the corners are
        // (0,0), (0,200), (400,600) and (400,0).
        outlinePath.moveTo(margLeft+ LayoutActivity.ImagePadding,margTop+ LayoutActivity.ImagePadding);
        // The lower corners are lifted by only half the padding, while the top and the sides are
        // inset by the full padding.
        outlinePath.lineTo(margLeft+ LayoutActivity.ImagePadding, imageLeft-LayoutActivity.ImagePadding/2);
        outlinePath.lineTo(width-LayoutActivity.ImagePadding, cy+imageLeft-LayoutActivity.ImagePadding/2);
        outlinePath.lineTo(width-LayoutActivity.ImagePadding,margTop+ LayoutActivity.ImagePadding);
        outlinePath.lineTo(margLeft+ LayoutActivity.ImagePadding,margTop+ LayoutActivity.ImagePadding);
        return outlinePath;
    }
    private Path shape_color() {
        Path outlinePath = new Path();
        int cx = getWidth() / 2;
        int imageTop = getWidth() / 4;
        float cy = getHeight() / 2;
        float imageLeft = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();
        outlinePath.moveTo(0, 0);
        outlinePath.lineTo(0, imageLeft);
        outlinePath.lineTo(width, cy+imageLeft);
        outlinePath.lineTo(width,0);
        outlinePath.lineTo(0,0);
        return outlinePath;
    }
    @Override
    public void dispatchDraw(Canvas canvas) {
        outlinePath = new Path();
        outlinePath.addPath(shape());
        canvas.clipPath(outlinePath, Region.Op.INTERSECT);
        canvas.clipPath(outlinePath);
        // The children draw inside both clips, so anything beyond the band is cut off.
        super.dispatchDraw(canvas);
        RectF rect = new RectF();
        outlinePath.computeBounds(rect, true);
        // Region covered by the clipped shape
        r = null;
        r = new Region();
        Region bounds = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        // r is the band's area limited to its bounding box with the edges truncated to ints. With
        // width 400, height 800 and padding 0 that box is 0,0 to 400,600.
        r.setPath(outlinePath, bounds);
    }
}
