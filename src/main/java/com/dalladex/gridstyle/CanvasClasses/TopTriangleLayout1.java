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

/**
 * Layout that clips its children to a top-left right triangle, with the padding offsets swapped
 * relative to TopTriangleLayout.
 */
public class TopTriangleLayout1 extends RelativeLayout {

    // Region covered by the last drawn clip path
    public static Region r;
    public Path clipPath;

    /**
     * Constructor
     *
     * @param context the context
     */
    public TopTriangleLayout1(Context context) {

        super(context);
        init(context, null, 0);
    }

    /**
     * Constructor
     *
     * @param context the context
     * @param attrs   the XML attrs
     */
    public TopTriangleLayout1(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context  the context
     * @param attrs    the XML attrs
     * @param defStyle the style to apply
     */
    public TopTriangleLayout1(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final Resources resources = context.getResources();

        final DisplayMetrics metrics = resources.getDisplayMetrics();

        // Triggers the creation of a layer (or reuses the existing one)

        // This will allow any child view to be clipped

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * With W=400, H=300 and ImagePadding 10, the points are (10,5), (380,5) and (10,290). The left
     * edge is vertical at x=10.
     */
    private Path shape() {

        // This returns a triangular path, but any other shape

        // can be used instead

        Path path = new Path();

        // This and the other locals here are not used in the path; only width, height and
        // ImagePadding set the points.
        int w = this.getWidth() / 2;

        int h = this.getWidth() / 4;

        int midX = this.getHeight() / 2;

        int midY = this.getHeight() / 4;

        final float width = this.getWidth();

        final float height = this.getHeight();

        path.moveTo(0 + 1 * LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding / 2);

        path.lineTo(width - LayoutActivity.ImagePadding * 2, 0 + LayoutActivity.ImagePadding / 2);

        path.lineTo(0 + LayoutActivity.ImagePadding, height - LayoutActivity.ImagePadding);
        path.lineTo(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding / 2);
        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        // Grab a Path object for this canvas

        this.clipPath = new Path();

        // Build our custom clipping region

        this.clipPath.addPath(shape());

        // The clip must precede super.dispatchDraw, or the children are drawn unclipped.
        canvas.clipPath(this.clipPath, Region.Op.INTERSECT);

        // Clip all the children views

        canvas.clipPath(this.clipPath);

        // Dispatch Draw events to children

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        // Store the clipped area as a region

        this.clipPath.computeBounds(bounds, true);

        r = null;
        r = new Region();
        // The bounds rect limits the region to the path's box. The int casts truncate fractional
        // edges.
        r.setPath(this.clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

    }

}
