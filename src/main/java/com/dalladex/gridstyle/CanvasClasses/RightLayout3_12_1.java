/*
 * Fills the lower-right triangle of this RelativeLayout with SlideApplication.color and draws the
 * children inside it. The triangle is bounded by the right edge, the bottom edge and the diagonal
 * from top-right to bottom-left. dispatchDraw clips to shape(), fills, draws the children, then
 * stores the outline in the static Region r.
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


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class RightLayout3_12_1 extends RelativeLayout {
    /**
     * Shared by every instance of the class and rebuilt on each draw.
     */
    public static Region r;
    public Path clipPath;
    public RightLayout3_12_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout3_12_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout3_12_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Example, 300x200 view: the vertices are (300,0), (300,200), (0,200), then back to (300,0).
     * Before layout every size is 0 and the path has no area.
     */
    private Path shape(){
        Path pathShape = new Path();
        int width = this.getWidth() / 2;
        int widthPart = this.getWidth()/ 4;
        int height = this.getHeight() / 2;
        int heightPart = this.getHeight()/ 4;

        int mWidth = this.getWidth();
        int mHeight = this.getHeight();

        pathShape.moveTo(mWidth,0);
        pathShape.lineTo(mWidth,mHeight);
        pathShape.lineTo(0,mHeight);
        pathShape.lineTo(mWidth,0);

        return pathShape;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Drawn under the children and only inside the clipped triangle.
        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The clip region is the path's bounds truncated to int.
        r.setPath(clipPath,
                new Region((int)bounds.left, (int)bounds.top,
                        (int)bounds.right, (int)bounds.bottom));
    }
}
