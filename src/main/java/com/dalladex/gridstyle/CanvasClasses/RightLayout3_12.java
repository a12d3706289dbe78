/*
 * Clips this RelativeLayout to a right triangle in its lower-right corner, inset by
 * LayoutActivity.ImagePadding on the right and bottom and by twice that on the top and left.
 * dispatchDraw clips to shape() and draws the children, then stores the outline in the static
 * Region r.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.LayoutActivity;

public class RightLayout3_12 extends RelativeLayout {
    /**
     * One Region per class, not per view; every draw overwrites it.
     */
    public static Region r;
    public Path clipPath;
    public RightLayout3_12(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout3_12(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout3_12(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A software layer makes the path clip in dispatchDraw apply on a software canvas.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * All sizes are ints here. For 300x300 with padding 10 the vertices are (290,20), (290,290),
     * (20,290), then back to (290,20): a triangle whose hypotenuse runs from top-right to
     * bottom-left.
     */
    private Path shape(){
        Path pathShape = new Path();
        int width = this.getWidth() / 2;
        int widthPart = this.getWidth()/ 4;
        int height = this.getHeight() / 2;
        int heightPart = this.getHeight()/ 4;

        int mWidth = this.getWidth();
        int mHeight = this.getHeight();


        pathShape.moveTo(mWidth - LayoutActivity.ImagePadding,(0 + (2 * LayoutActivity.ImagePadding)));
        pathShape.lineTo(mWidth - LayoutActivity.ImagePadding,mHeight - LayoutActivity.ImagePadding);
        pathShape.lineTo(0 + (2 * LayoutActivity.ImagePadding),mHeight - LayoutActivity.ImagePadding);
        pathShape.lineTo(mWidth - LayoutActivity.ImagePadding,(0 + (2 * LayoutActivity.ImagePadding)));


        return pathShape;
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
        // The bounding box is truncated to int and used as the clip for setPath, so r holds the
        // triangle's interior within that box.
        r.setPath(clipPath,
                new Region((int)bounds.left, (int)bounds.top,
                        (int)bounds.right, (int)bounds.bottom));
    }
}
