/*
 * Draws a bordered photo sticker for the collage by adding a stroke beneath the inherited
 * StickerView1 drawing. drawSticker traces the four points in corners, strokes them, then lets the
 * superclass draw the bitmap on top. resetBitmap swaps the bitmap within the shared matrix, and
 * setOperationListener adapts the superclass callbacks to this class's listener type.
 */
package com.dalladex.gridstyle.RandomCollageClasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.dalladex.gridstyle.StickerClasses.StickerView1;

/**
 * A photo on the free-style collage: an image sticker (StickerView1: move, scale and rotate,
 * delete and mirror handles) with a border of a set width and colour around its bitmap. The
 * border lies outside the bitmap and turns and scales with it; its width is in view pixels.
 */
public class StickerView_Random extends StickerView1 {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path borderPath = new Path();
    /**
     * 0 means no border, and drawSticker then skips the stroke.
     */
    private float borderWidth;

    public StickerView_Random(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        // MITER joins keep the border's corners square like the bitmap's.
        borderPaint.setStrokeJoin(Paint.Join.MITER);
        borderPaint.setColor(Color.WHITE);
    }

    /** Puts another bitmap in place of this one, keeping the sticker's centre, scale and turn. */
    public void resetBitmap(Bitmap bitmap) {
        // Shifting by half the size difference keeps the centres aligned: replacing a 200x100
        // bitmap with a 100x100 one pre-translates by (50, 0), so the new bitmap's centre lands
        // where the old one's was.
        matrix.preTranslate((mBitmap.getWidth() - bitmap.getWidth()) / 2f, (mBitmap.getHeight() - bitmap.getHeight()) / 2f);
        mBitmap = bitmap;
        invalidate();
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setWidthOfBorder(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBoarderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setOperationListener(final OperationListener operationListener) {
        // The wrapper passes StickerView_Random.this, so the collage's listener receives this
        // subclass rather than a StickerView1.
        super.setOperationListener(new StickerView1.OperationListener() {
            // The collage screen marks a delete and reads the mark in the onEdit that follows:
            // with no sticker left it closes the sticker tools.
            public void onDeleteClick() {
                operationListener.onDeleteClick();
                operationListener.onEdit(StickerView_Random.this);
            }

            public void onEdit(StickerView1 stickerView) {
                operationListener.onEdit(StickerView_Random.this);
            }

            public void onTop(StickerView1 stickerView) {
                operationListener.onTop(StickerView_Random.this);
            }
        });
    }

    // The stroke is centred on the bitmap's edge and twice as wide; the bitmap drawn over it
    // leaves borderWidth showing outside.
    @Override
    protected void drawSticker(Canvas canvas) {
        if (borderWidth > 0) {
            borderPath.reset();
            // corners holds four x,y pairs; the loop draws lines to pairs two to four, and close()
            // adds the fourth side back to the first.
            borderPath.moveTo(corners[0], corners[1]);
            for (int i = 2; i < 8; i += 2)
                borderPath.lineTo(corners[i], corners[i + 1]);
            borderPath.close();
            // Example: a border width of 4 gives an 8 px stroke, with 4 px under the bitmap and 4
            // px outside it.
            borderPaint.setStrokeWidth(borderWidth * 2);
            canvas.drawPath(borderPath, borderPaint);
        }
        super.drawSticker(canvas);
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView_Random stickerView);

        void onTop(StickerView_Random stickerView);
    }
}
