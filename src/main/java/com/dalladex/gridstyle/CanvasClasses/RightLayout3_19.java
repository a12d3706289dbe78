/*
 * Clips this RelativeLayout to a four-sided shape whose left edge runs from the top down to
 * mid-height, from where the lower edge slopes to the bottom-right corner. The top, right and
 * bottom sit half of LayoutActivity.ImagePadding inside the view. shape() writes its outline into
 * the clipPath field; dispatchDraw clips to it, draws the children and stores it in the static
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

public class RightLayout3_19 extends RelativeLayout {
    public static Region r;
    public Path clipPath;
    public RightLayout3_19(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout3_19(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout3_19(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Height is integer-divided, then widened. For 300x300 with padding 10 the vertices are (0,5),
     * (295,5), (295,295), (0,150), then back to (0,5).
     */
    private Path shape(){
        clipPath = new Path();
        int width = this.getWidth() / 2;
        int widthPart = this.getWidth()/ 4;
        float height = this.getHeight() / 2;
        int heightPart = this.getHeight()/ 4;

        float mWidth = this.getWidth();
        float mHeight = this.getHeight();


        clipPath.moveTo(0,0 + (LayoutActivity.ImagePadding / 2) );
        clipPath.lineTo(mWidth - (LayoutActivity.ImagePadding / 2),(0 + (LayoutActivity.ImagePadding / 2)));
        clipPath.lineTo(mWidth - (LayoutActivity.ImagePadding / 2),mHeight - (LayoutActivity.ImagePadding / 2));
        clipPath.lineTo(0,height);
        clipPath.lineTo(0,0 + (LayoutActivity.ImagePadding / 2) );
        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        // shape() replaces clipPath, so the clips below use the shape path itself
        clipPath = new Path();
        // Java evaluates the receiver first, so the Path from the line above receives this copy
        // and is then left unreferenced.
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The clip region is the int-truncated bounds; r is overwritten by every instance's draw.
        r.setPath(clipPath,
                new Region((int)bounds.left, (int)bounds.top,
                        (int)bounds.right, (int)bounds.bottom));
    }
}
