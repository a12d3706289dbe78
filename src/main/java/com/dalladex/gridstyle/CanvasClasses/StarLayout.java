/*
 * Clips a RelativeLayout's children to a five-pointed star sized to the view's current width and
 * height. On each draw, dispatchDraw builds the star outline from shape_color, clips the canvas to
 * it, and lets the children draw inside it. It then stores the star's filled area in the public
 * static Region r, which is shared by every StarLayout. shape builds a variant of the star pulled
 * in at the outer points by LayoutActivity.ImagePadding. Every constructor passes to init, which
 * switches the view to a software layer.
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
import android.view.View;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.LayoutActivity;

public class StarLayout extends RelativeLayout {
    /**
     * Rebuilt on every dispatchDraw; it holds the outline used for the most recent clip and
     * region.
     */
    public Path clipPath;

    /**
     * Static, so there is one value for the whole class: null until any StarLayout draws, then the
     * area of whichever instance drew last.
     */
    public static Region r;

    public StarLayout(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public StarLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StarLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, final AttributeSet attrs,
                      final int defStyle) {
        final Resources res = context.getResources();

        final DisplayMetrics metrics = res.getDisplayMetrics();

        // A software layer means this view's drawing, including the path clipping in dispatchDraw,
        // runs on a software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    // Five-pointed star inset by the image padding
    private Path shape() {

        Path path = new Path();
        // The division is done on ints before widening to float, so a width of 601 gives cx 300.0,
        // not 300.5.
        float cx = getWidth() / 2;
        int cy = getWidth() / 4;
        int px = getHeight() / 2;
        int py = getHeight() / 4;

        float width = getWidth();
        float height = getHeight();
        // The star's x positions use thirds and sixths of the width, and its y positions use
        // sevenths of the height.
        float third = width / 3.0F;
        float seventh = height / 7.0F;
        float upper = 2.0F * seventh;
        float lower = seventh * 4.0F;
        float sixth = width / 6.0F;
        float fourSixths = sixth * 4.0F;

        // These are the same ten points as shape_color, each moved inward. The top tip moves down
        // by the padding, the side and bottom tips move in by it, and the inner corners move by
        // half of it. With width 600, height 700 and padding 20, the top tip is (300, 20) and the
        // left tip is (20, 210).
        path.moveTo(cx, LayoutActivity.ImagePadding);
        path.lineTo(third + LayoutActivity.ImagePadding / 2, LayoutActivity.ImagePadding / 2 + upper);
        path.lineTo(LayoutActivity.ImagePadding, LayoutActivity.ImagePadding / 2 + upper);
        path.lineTo(third + LayoutActivity.ImagePadding / 2, lower - LayoutActivity.ImagePadding / 2);
        path.lineTo(LayoutActivity.ImagePadding + sixth, height - LayoutActivity.ImagePadding);
        path.lineTo(cx, seventh * 5.0F - LayoutActivity.ImagePadding);
        path.lineTo(5.0F * sixth, height - LayoutActivity.ImagePadding);
        path.lineTo(fourSixths - LayoutActivity.ImagePadding / 2, lower - LayoutActivity.ImagePadding / 2);
        path.lineTo(width - LayoutActivity.ImagePadding, LayoutActivity.ImagePadding / 2 + upper);
        path.lineTo(fourSixths - LayoutActivity.ImagePadding / 2, upper + LayoutActivity.ImagePadding / 2);
        path.lineTo(cx, LayoutActivity.ImagePadding);
        return path;
    }

    // Five-pointed star filling the whole view
    private Path shape_color() {

        Path path = new Path();
        float cx = getWidth() / 2;
        int cy = getWidth() / 4;
        int px = getHeight() / 2;
        int py = getHeight() / 4;

        float width = getWidth();
        float height = getHeight();
        float third = width / 3.0F;
        float seventh = height / 7.0F;
        float upper = 2.0F * seventh;
        float lower = seventh * 4.0F;
        float sixth = width / 6.0F;
        float fourSixths = sixth * 4.0F;

        // With width 600 and height 700, the outline runs (300,0), (200,200), (0,200), (200,400),
        // (100,700), (300,500), (500,700), (400,400), (600,200), (400,200) and back to the top
        // tip, alternating between outer tips and inner corners.
        path.moveTo(cx, 0);
        path.lineTo(third, upper);
        path.lineTo(0, upper);
        path.lineTo(third, lower);
        path.lineTo(sixth, height);
        path.lineTo(cx, seventh * 5.0F);
        path.lineTo(5.0F * sixth, height);
        path.lineTo(fourSixths, lower);
        path.lineTo(width, upper);
        path.lineTo(fourSixths, upper);
        path.lineTo(cx, 0);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // A fresh Path is built on each draw, so the outline follows the current size after a
        // layout change.
        clipPath = new Path();
        clipPath.addPath(shape_color());
        // Clipping comes before super.dispatchDraw, so each child is drawn only inside the star;
        // moving it after that call would let children paint the full rectangle.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        // Computes the exact bounds of the star, which are used below as the clip limit for the
        // region.
        clipPath.computeBounds(bounds,true);

        r = null;

        r = new Region();
        // Region.setPath keeps the path's filled area inside the clip region. The float bounds are
        // cut to int, so 599.6 becomes 599 and the fractional edge column falls outside r.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }
}
