/*
 * Clips this RelativeLayout to a rectangle with its top-left corner cut by a diagonal from
 * mid-width on the top to mid-height on the left. The rectangle is inset by
 * LayoutActivity.ImagePadding on the right and bottom and by half of it on the left and top.
 * dispatchDraw clips to shape() and draws the children, then records the outline in the static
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

public class RightLayout4_9 extends RelativeLayout {
    /**
     * Shared by all instances and overwritten on each draw, so it reflects the last view drawn.
     */
    public static Region r;
    public Path clipPath;
    public RightLayout4_9(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout4_9(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout4_9(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A software layer makes the path clip apply on a software canvas.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Half sizes are integer-divided, then widened. For 300x300 with padding 10 the vertices are
     * (5,155), (5,290), (290,290), (290,5), (155,5), then back to (5,155).
     */
    private Path shape(){
        Path pathShape = new Path();
        float width = this.getWidth() / 2;
        int widthPart = this.getWidth()/ 4;
        float height = this.getHeight() / 2;
        int heightPart = this.getHeight()/ 4;

        float mWidth = this.getWidth();
        float mHeight = this.getHeight();


        pathShape.moveTo(0 + (LayoutActivity.ImagePadding / 2),height + (LayoutActivity.ImagePadding / 2));
        pathShape.lineTo(0 + (LayoutActivity.ImagePadding / 2),mHeight - LayoutActivity.ImagePadding);
        pathShape.lineTo(mWidth - LayoutActivity.ImagePadding,mHeight - LayoutActivity.ImagePadding);
        pathShape.lineTo(mWidth - LayoutActivity.ImagePadding,0 +  (LayoutActivity.ImagePadding / 2));
        pathShape.lineTo(width + (LayoutActivity.ImagePadding / 2),0 + (LayoutActivity.ImagePadding / 2));
        pathShape.lineTo(0 + (LayoutActivity.ImagePadding / 2),height + (LayoutActivity.ImagePadding / 2));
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
        // The bounds are truncated to int to form the clip region passed to setPath.
        r.setPath(clipPath,
                new Region((int)bounds.left, (int)bounds.top,
                        (int)bounds.right, (int)bounds.bottom));
    }
}
