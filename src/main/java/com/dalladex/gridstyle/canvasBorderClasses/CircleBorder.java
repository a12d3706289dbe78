/*
 * Strokes a circle centred on the canvas in the shared selctedColor, sized from both canvas
 * dimensions less ImagePadding, then draws the RelativeLayout's children over it.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import static com.dalladex.gridstyle.LayoutActivity.ImagePadding;
import static com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication.selctedColor;

public class CircleBorder extends RelativeLayout {
    public Paint paint = new Paint();

    public CircleBorder(final Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public CircleBorder(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CircleBorder(final Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, AttributeSet attrs, int defStyle)
    {
        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        // Paired with the restore at the end of this method.
        canvas.save();

        int radius = canvas.getWidth() / 2;
        int radius1 = canvas.getHeight() / 2;

        // A fresh Paint replaces the field's paint on every draw.
        paint = new Paint();
        paint.setColor( selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        // The radius is the mean of the two half-extents less the padding. On a 400 by 300 canvas
        // with ImagePadding 10 it is (140 + 190) / 2 = 165, which exceeds the half-height of 150,
        // so the circle reaches past the top and bottom.
        canvas.drawCircle(radius, radius1,((radius1-ImagePadding)+(radius-ImagePadding))/2, paint);

        super.dispatchDraw(canvas);
        canvas.restore();

    }
}
