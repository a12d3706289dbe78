/*
 * Stand-in for Android Image Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper,
 * not served here): an ImageView that shows a bitmap with a crop window over it. The window is
 * dragged by its corners, edges or middle, is free or held at a fixed aspect ratio, and
 * getCroppedImage() cuts that window out of the (possibly rotated) bitmap.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Extends ImageView, whereas the library's CropImageView is a FrameLayout that holds a separate
 * image view and crop overlay, so ImageView methods such as setScaleType and getDrawable act on
 * this view itself.
 */
public class CropImageView extends ImageView {

    private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;

    /** The bitmap being cropped, already turned by rotateImage. */
    private Bitmap bitmap;
    /** The crop window in bitmap pixels. */
    private final RectF cropRect = new RectF();
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixedAspectRatio;

    private int dragMode = NONE;
    private float lastX, lastY;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final float density;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.FIT_CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xAAFFFFFF);
        borderPaint.setStrokeWidth(2 * density);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(0x77FFFFFF);
        guidePaint.setStrokeWidth(density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(4 * density);
        shadePaint.setColor(0xB0000000);
    }

    /** Shows the bitmap and resets the crop window to the largest one allowed over it. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        if (bm != null) {
            cropRect.set(0, 0, bm.getWidth(), bm.getHeight());
            fitCropRectToRatio();
        } else {
            cropRect.setEmpty();
        }
        invalidate();
    }

    /** Ratio used while the aspect ratio is fixed; the window is refitted if it is fixed now. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("aspect ratio values must be greater than 0");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        if (fixedAspectRatio) {
            fitCropRectToRatio();
            invalidate();
        }
    }

    /** true holds the window at the set aspect ratio (1:1 unless set), false lets it take any shape. */
    public void setFixedAspectRatio(boolean fixAspectRatio) {
        fixedAspectRatio = fixAspectRatio;
        if (fixAspectRatio) {
            fitCropRectToRatio();
        }
        invalidate();
    }

    /** Turns the bitmap clockwise by the given degrees; the crop window turns with it. */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        int turn = ((degrees % 360) + 360) % 360;
        if (turn == 0) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(turn);
        RectF bounds = new RectF(0, 0, width, height);
        matrix.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);

        Bitmap rotated;
        if (turn % 90 == 0) {
            rotated = rotateByQuarters(bitmap, turn / 90);
        } else {
            rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        RectF turnedCrop = new RectF(cropRect);
        matrix.mapRect(turnedCrop);

        bitmap = rotated;
        super.setImageBitmap(rotated);
        cropRect.set(turnedCrop);
        clampCropRect();
        if (fixedAspectRatio) {
            fitCropRectToRatio();
        }
        invalidate();
    }

    /** The part of the bitmap inside the crop window, as a new bitmap; null without a bitmap. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = clamp(Math.round(cropRect.left), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round(cropRect.top), 0, bitmap.getHeight() - 1);
        int right = clamp(Math.round(cropRect.right), left + 1, bitmap.getWidth());
        int bottom = clamp(Math.round(cropRect.bottom), top + 1, bitmap.getHeight());
        int width = right - left;
        int height = bottom - top;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, left, top, width, height);
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        cropped.setPixels(pixels, 0, width, 0, 0, width, height);
        return cropped;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF image = imageRectInView();
        if (image == null || cropRect.isEmpty()) {
            return;
        }
        RectF window = toView(cropRect, image);

        canvas.drawRect(image.left, image.top, image.right, window.top, shadePaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, shadePaint);

        float thirdW = window.width() / 3f;
        float thirdH = window.height() / 3f;
        for (int i = 1; i <= 2; i++) {
            canvas.drawLine(window.left + i * thirdW, window.top, window.left + i * thirdW, window.bottom, guidePaint);
            canvas.drawLine(window.left, window.top + i * thirdH, window.right, window.top + i * thirdH, guidePaint);
        }
        canvas.drawRect(window, borderPaint);

        float arm = Math.min(20 * density, Math.min(window.width(), window.height()) / 2f);
        drawCorner(canvas, window.left, window.top, arm, arm);
        drawCorner(canvas, window.right, window.top, -arm, arm);
        drawCorner(canvas, window.left, window.bottom, arm, -arm);
        drawCorner(canvas, window.right, window.bottom, -arm, -arm);
    }

    private void drawCorner(Canvas canvas, float x, float y, float dx, float dy) {
        canvas.drawLine(x, y, x + dx, y, cornerPaint);
        canvas.drawLine(x, y, x, y + dy, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF image = imageRectInView();
        if (!isEnabled() || image == null || cropRect.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(toView(cropRect, image), event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                if (dragMode != NONE) {
                    holdParent(true);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (dragMode == NONE) {
                    return super.onTouchEvent(event);
                }
                float scale = bitmap.getWidth() / image.width();
                drag((event.getX() - lastX) * scale, (event.getY() - lastY) * scale);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode != NONE) {
                    dragMode = NONE;
                    holdParent(false);
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return dragMode != NONE || super.onTouchEvent(event);
        }
    }

    /** Which part of the window (view coordinates) the point grabs: corner, edge, middle or none. */
    private int hitTest(RectF window, float x, float y) {
        float reach = 24 * density;
        boolean nearLeft = Math.abs(x - window.left) <= reach;
        boolean nearRight = Math.abs(x - window.right) <= reach;
        boolean nearTop = Math.abs(y - window.top) <= reach;
        boolean nearBottom = Math.abs(y - window.bottom) <= reach;
        boolean withinX = x >= window.left - reach && x <= window.right + reach;
        boolean withinY = y >= window.top - reach && y <= window.bottom + reach;
        if (!withinX || !withinY) {
            return NONE;
        }
        int mode = NONE;
        if (nearLeft && !nearRight) {
            mode |= LEFT;
        } else if (nearRight && !nearLeft) {
            mode |= RIGHT;
        } else if (nearLeft) {
            mode |= (Math.abs(x - window.left) < Math.abs(x - window.right)) ? LEFT : RIGHT;
        }
        if (nearTop && !nearBottom) {
            mode |= TOP;
        } else if (nearBottom && !nearTop) {
            mode |= BOTTOM;
        } else if (nearTop) {
            mode |= (Math.abs(y - window.top) < Math.abs(y - window.bottom)) ? TOP : BOTTOM;
        }
        if (mode == NONE && window.contains(x, y)) {
            mode = MOVE;
        }
        return mode;
    }

    /** Applies a drag of (dx, dy) bitmap pixels to the grabbed part of the window. */
    private void drag(float dx, float dy) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (dragMode == MOVE) {
            dx = Math.max(-cropRect.left, Math.min(dx, width - cropRect.right));
            dy = Math.max(-cropRect.top, Math.min(dy, height - cropRect.bottom));
            cropRect.offset(dx, dy);
            return;
        }
        float min = minCropSize();
        RectF r = new RectF(cropRect);
        if ((dragMode & LEFT) != 0) {
            r.left = Math.max(0, Math.min(r.left + dx, r.right - min));
        }
        if ((dragMode & RIGHT) != 0) {
            r.right = Math.min(width, Math.max(r.right + dx, r.left + min));
        }
        if ((dragMode & TOP) != 0) {
            r.top = Math.max(0, Math.min(r.top + dy, r.bottom - min));
        }
        if ((dragMode & BOTTOM) != 0) {
            r.bottom = Math.min(height, Math.max(r.bottom + dy, r.top + min));
        }
        if (fixedAspectRatio) {
            keepRatio(r);
        }
        cropRect.set(r);
    }

    /**
     * Reshapes a dragged window to the fixed ratio. The side being dragged decides the size, the
     * opposite sides stay put, and the window is shrunk if it would leave the bitmap.
     */
    private void keepRatio(RectF r) {
        float ratio = (float) aspectRatioX / aspectRatioY;
        boolean horizontal = (dragMode & (LEFT | RIGHT)) != 0;
        boolean vertical = (dragMode & (TOP | BOTTOM)) != 0;
        float w = r.width();
        float h = r.height();
        if (horizontal && vertical) {
            if (w / h > ratio) {
                h = w / ratio;
            } else {
                w = h * ratio;
            }
        } else if (horizontal) {
            h = w / ratio;
        } else {
            w = h * ratio;
        }
        // Room available from the fixed sides.
        float maxW = (dragMode & LEFT) != 0 ? r.right : (dragMode & RIGHT) != 0 ? bitmap.getWidth() - r.left
                : Math.min(r.centerX(), bitmap.getWidth() - r.centerX()) * 2;
        float maxH = (dragMode & TOP) != 0 ? r.bottom : (dragMode & BOTTOM) != 0 ? bitmap.getHeight() - r.top
                : Math.min(r.centerY(), bitmap.getHeight() - r.centerY()) * 2;
        if (w > maxW) {
            w = maxW;
            h = w / ratio;
        }
        if (h > maxH) {
            h = maxH;
            w = h * ratio;
        }
        if ((dragMode & LEFT) != 0) {
            r.left = r.right - w;
        } else if ((dragMode & RIGHT) != 0) {
            r.right = r.left + w;
        } else {
            float cx = r.centerX();
            r.left = cx - w / 2;
            r.right = cx + w / 2;
        }
        if ((dragMode & TOP) != 0) {
            r.top = r.bottom - h;
        } else if ((dragMode & BOTTOM) != 0) {
            r.bottom = r.top + h;
        } else {
            float cy = r.centerY();
            r.top = cy - h / 2;
            r.bottom = cy + h / 2;
        }
    }

    /** With a fixed ratio, the window becomes the largest one of that ratio centred on the old one. */
    private void fitCropRectToRatio() {
        if (bitmap == null || !fixedAspectRatio) {
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float ratio = (float) aspectRatioX / aspectRatioY;
        float w = width;
        float h = w / ratio;
        if (h > height) {
            h = height;
            w = h * ratio;
        }
        float cx = cropRect.isEmpty() ? width / 2 : cropRect.centerX();
        float cy = cropRect.isEmpty() ? height / 2 : cropRect.centerY();
        float left = Math.max(0, Math.min(cx - w / 2, width - w));
        float top = Math.max(0, Math.min(cy - h / 2, height - h));
        cropRect.set(left, top, left + w, top + h);
    }

    private void clampCropRect() {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        cropRect.set(Math.max(0, cropRect.left), Math.max(0, cropRect.top),
                Math.min(width, cropRect.right), Math.min(height, cropRect.bottom));
        if (cropRect.width() < 1 || cropRect.height() < 1) {
            cropRect.set(0, 0, width, height);
        }
    }

    /** Smallest window side in bitmap pixels: 40dp on screen, at most the bitmap itself. */
    private float minCropSize() {
        RectF image = imageRectInView();
        float min = 40 * density * (image != null ? bitmap.getWidth() / image.width() : 1f);
        return Math.min(min, Math.min(bitmap.getWidth(), bitmap.getHeight()));
    }

    /** Where the bitmap is drawn inside this view, or null if nothing is shown yet. */
    private RectF imageRectInView() {
        Drawable drawable = getDrawable();
        if (bitmap == null || drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        if (rect.width() <= 0 || rect.height() <= 0) {
            return null;
        }
        return rect;
    }

    private RectF toView(RectF bitmapRect, RectF image) {
        float sx = image.width() / bitmap.getWidth();
        float sy = image.height() / bitmap.getHeight();
        return new RectF(image.left + bitmapRect.left * sx, image.top + bitmapRect.top * sy,
                image.left + bitmapRect.right * sx, image.top + bitmapRect.bottom * sy);
    }

    /** Turns a bitmap clockwise by quarters (1 to 3) pixel by pixel. */
    private static Bitmap rotateByQuarters(Bitmap source, int quarters) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        int outW = (quarters % 2 == 0) ? w : h;
        int outH = (quarters % 2 == 0) ? h : w;
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int nx, ny;
                if (quarters == 1) {
                    nx = h - 1 - y;
                    ny = x;
                } else if (quarters == 2) {
                    nx = w - 1 - x;
                    ny = h - 1 - y;
                } else {
                    nx = y;
                    ny = w - 1 - x;
                }
                out[ny * outW + nx] = in[y * w + x];
            }
        }
        Bitmap rotated = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        rotated.setPixels(out, 0, outW, 0, 0, outW, outH);
        return rotated;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Keeps a scrolling parent from taking over the touch while it is being dragged here. */
    private void holdParent(boolean hold) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(hold);
        }
    }
}
