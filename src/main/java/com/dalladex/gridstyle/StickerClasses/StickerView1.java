/*
 * Draws one image sticker through a matrix that maps bitmap pixels to view pixels, and edits that
 * matrix from touches. setBitmap stores the bitmap, and placeBitmap gives it a first position once
 * the view has a size. onDraw and onTouchEvent both map the bitmap's corners through the matrix
 * first, so the outline, the handles and the hit tests follow every move, scale, turn and mirror.
 * The OperationListener hears deletes and selections; touches never change isInEdit.
 */
package com.dalladex.gridstyle.StickerClasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.dalladex.gridstyle.R;

/**
 * An image sticker: a bitmap drawn through a matrix on a view that covers its parent. Dragging
 * the bitmap moves it; dragging the bottom-right handle scales and rotates it about its centre;
 * the top-left handle deletes it and the top-right handle mirrors it. Touches off the bitmap and
 * its handles are not taken, so they reach the views below. The handles and the outline show only
 * while the sticker is in edit.
 */
public class StickerView1 extends View {
    /**
     * Handle side in dp, turned into pixels once in the constructor.
     */
    private static final int HANDLE_SIZE_DP = 26;
    /**
     * What the current drag does: nothing, move the sticker, or scale and turn it.
     */
    private static final int NONE = 0, MOVE = 1, SCALE = 2;

    protected Bitmap mBitmap;
    /**
     * Maps bitmap pixels to view pixels; only placeBitmap and touch moves change it.
     */
    protected final Matrix matrix = new Matrix();
    /** The bitmap's corners on the view (top-left, top-right, bottom-right, bottom-left, x then y). */
    protected final float[] corners = new float[8];
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap deleteHandle, editHandle, scaleHandle;
    private final int handleSize;
    private boolean isInEdit;
    /**
     * Set after the first placement, so later size changes keep the user's moves; setBitmap clears
     * it.
     */
    private boolean placed;
    private int mode = NONE;
    /**
     * Last touch point, plus, for SCALE, the distance and angle of the touch from the centre at
     * the last event.
     */
    private float lastX, lastY, startDistance, startAngle;
    private OperationListener operationListener;

    public StickerView1(Context context) {
        super(context);
        handleSize = (int) (HANDLE_SIZE_DP * getResources().getDisplayMetrics().density);
        deleteHandle = BitmapFactory.decodeResource(getResources(), R.drawable.cancel_sticker);
        editHandle = BitmapFactory.decodeResource(getResources(), R.drawable.edit_sticker);
        scaleHandle = BitmapFactory.decodeResource(getResources(), R.drawable.zoom_sticker);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2);
    }

    /**
     * If the view has no size yet, placement waits for onSizeChanged.
     */
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        placed = false;
        placeBitmap();
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeBitmap();
    }

    // First placement, once the view has a size: centred, its longer side half the view's shorter side
    private void placeBitmap() {
        if (placed || mBitmap == null || getWidth() == 0 || getHeight() == 0)
            return;
        // Example: a 400x200 bitmap on a 1080x1920 view gets scale 540/400 = 1.35, so it becomes
        // 540x270 and is moved to (270, 825).
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(mBitmap.getWidth(), mBitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - mBitmap.getWidth() * scale) / 2, (getHeight() - mBitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null)
            return;
        updateCorners();
        drawSticker(canvas);
        if (isInEdit) {
            for (int i = 0; i < 8; i += 2)
                canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], outlinePaint);
            // Corner order matches onHandle: 0 delete, 1 mirror, 2 scale.
            drawHandle(canvas, deleteHandle, corners[0], corners[1]);
            drawHandle(canvas, editHandle, corners[2], corners[3]);
            drawHandle(canvas, scaleHandle, corners[4], corners[5]);
        }
    }

    /** Draws the bitmap; a sticker with more to draw under the handles (at corners) overrides this. */
    protected void drawSticker(Canvas canvas) {
        canvas.drawBitmap(mBitmap, matrix, bitmapPaint);
    }

    private void updateCorners() {
        float w = mBitmap.getWidth(), h = mBitmap.getHeight();
        matrix.mapPoints(corners, new float[]{0, 0, w, 0, w, h, 0, h});
    }

    private void drawHandle(Canvas canvas, Bitmap handle, float x, float y) {
        float half = handleSize / 2f;
        canvas.drawBitmap(handle, null, new RectF(x - half, y - half, x + half, y + half), null);
    }

    private boolean onHandle(float x, float y, int corner) {
        // Hits a square of handleSize around the corner; handles take no touches outside edit.
        return isInEdit && Math.abs(x - corners[corner * 2]) <= handleSize / 2f
                && Math.abs(y - corners[corner * 2 + 1]) <= handleSize / 2f;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        // The touch is mapped back into bitmap pixels, so the hit test follows any turn or scale.
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= mBitmap.getWidth() && point[1] <= mBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null)
            return false;
        // The matrix may have changed since the last draw, so the corners are mapped again before
        // any hit test.
        updateCorners();
        float x = event.getX(), y = event.getY();
        // Midpoint of the top-left to bottom-right diagonal, which is the bitmap's centre under
        // any turn or mirror.
        float centerX = (corners[0] + corners[4]) / 2, centerY = (corners[1] + corners[5]) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are tested before the bitmap, so a touch on a handle that overlaps the
                // image goes to the handle.
                if (onHandle(x, y, 0)) {
                    mode = NONE;
                    if (operationListener != null)
                        operationListener.onDeleteClick();
                } else if (onHandle(x, y, 1)) {
                    mode = NONE;
                    Matrix mirror = new Matrix();
                    mirror.setScale(-1, 1);
                    // The copy has the same width and height, so the matrix still places it
                    // exactly where the old bitmap was; only its content flips.
                    mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), mirror, true);
                } else if (onHandle(x, y, 2)) {
                    mode = SCALE;
                    startDistance = (float) Math.hypot(x - centerX, y - centerY);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                } else if (onBitmap(x, y)) {
                    mode = MOVE;
                    if (operationListener != null) {
                        operationListener.onEdit(this);
                        operationListener.onTop(this);
                    }
                } else {
                    // Returning false on the down means this view gets no more events of the
                    // gesture, so they go to the views below.
                    return false;
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE) {
                    float distance = (float) Math.hypot(x - centerX, y - centerY);
                    float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                    // the sticker keeps at least the size of one handle
                    float side = (float) Math.hypot(corners[2] - corners[0], corners[3] - corners[1]);
                    // Example: a 200px top edge and a distance ratio of 0.4 give 80px; the scale
                    // is applied only if 80 is at least handleSize.
                    if (startDistance > 0 && side * distance / startDistance >= handleSize)
                        matrix.postScale(distance / startDistance, distance / startDistance, centerX, centerY);
                    // The turn is applied even when the scale was refused.
                    matrix.postRotate(angle - startAngle, centerX, centerY);
                    // Reset to this event, so each move applies only the change since the previous
                    // one.
                    startDistance = distance;
                    startAngle = angle;
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        invalidate();
        return true;
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView1 stickerView);

        void onTop(StickerView1 stickerView);
    }
}
