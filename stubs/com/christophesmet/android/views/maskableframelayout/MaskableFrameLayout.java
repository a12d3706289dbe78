/*
 * Stand-in for christophesmet's MaskableFrameLayout (com.christophesmet:android-maskable-layout,
 * not served here): a FrameLayout whose children show only where the mask drawable, stretched over
 * the layout, is opaque. The children are drawn into a layer and the mask is laid on it with
 * PorterDuff DST_IN, so each pixel keeps the mask's alpha. Without a mask the children show as usual.
 */
package com.christophesmet.android.views.maskableframelayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Drawable mask;
    /** The mask drawn at the layout's size; rebuilt when the mask or the size changes. */
    private Bitmap maskBitmap;

    public MaskableFrameLayout(Context context) {
        super(context);
        init();
    }

    /**
     * The attributes are not read in this stub, unlike the library, which takes its mask and
     * xfermode from XML attributes.
     */
    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** Sets the mask whose alpha the children are shown through; null removes it. */
    public void setMask(Drawable drawable) {
        mask = drawable;
        releaseMaskBitmap();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        releaseMaskBitmap();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null || getWidth() <= 0 || getHeight() <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mask.setBounds(0, 0, getWidth(), getHeight());
            mask.draw(new Canvas(maskBitmap));
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restoreToCount(layer);
    }

    private void releaseMaskBitmap() {
        // Dropped, not recycled: a display list drawn earlier may still hold it.
        maskBitmap = null;
    }
}
