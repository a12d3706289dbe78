/*
 * Clips this RelativeLayout to a quadrilateral with a slanted left edge, inset on each side by
 * LayoutActivity.ImagePadding. dispatchDraw saves the canvas, clips it to shape(), draws the
 * children and restores the canvas. It then records the outline in the static Region r.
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

public class RightLayout2_16 extends RelativeLayout
{
    /**
     * Shared by all instances of this class and overwritten on each draw.
     */
    public static Region r;
    public RightLayout2_16(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout2_16(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout2_16(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A software layer lets the canvas clip to the arbitrary path built in dispatchDraw.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Sizes are integer-divided before widening to float, so a 401-wide view gives width 200.
     * Example, square 400x400 view with padding 10: width 200, widthPart 100 and heightPart 100
     * give vertices (305,10), (390,10), (390,390), (105,390), then back to (305,10).
     */
    private Path shape(){
        Path pathShape = new Path();
        float width = this.getWidth() / 2;
        float widthPart = this.getWidth()/ 4;
        int height = this.getHeight() / 2;
        float heightPart = this.getHeight()/ 4;

        float mWidth = this.getWidth();
        float mHeight = this.getHeight();

        pathShape.moveTo(heightPart + width + (LayoutActivity.ImagePadding / 2),0 + LayoutActivity.ImagePadding);
        pathShape.lineTo(mWidth - LayoutActivity.ImagePadding,0 + LayoutActivity.ImagePadding);
        pathShape.lineTo(mWidth - LayoutActivity.ImagePadding,mHeight - LayoutActivity.ImagePadding);
        pathShape.lineTo(widthPart + (LayoutActivity.ImagePadding / 2),mHeight - LayoutActivity.ImagePadding);
        pathShape.lineTo(width + widthPart + (LayoutActivity.ImagePadding / 2),0 + LayoutActivity.ImagePadding);
        return pathShape;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Path mPath = new Path();
        mPath.addPath(shape());
        canvas.save();
        canvas.clipPath(mPath, Region.Op.INTERSECT);
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
        // restore is matched by the save above, so only this method's clip is undone.
        canvas.restore();
        RectF bounds = new RectF();
        mPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The bounds are cast to int, which truncates fractional edges, and setPath keeps the
        // path's interior inside that box.
        r.setPath(mPath,
                new Region((int)bounds.left, (int)bounds.top,
                        (int)bounds.right, (int)bounds.bottom));
    }
}
