/*
 * Lets the user place a grid-shaped crop frame over a picture and cuts pictures with it. A picture
 * is decoded downsampled and turned upright, then show() makes it current and resetFrame() centres
 * the largest frame of the mode's ratio on it. The frame lives in bitmap pixels, and onDraw and
 * onTouchEvent convert it to and from view pixels with the scale from imageInView(). Crops are cut
 * from that bitmap with that frame, and getCroppedBasedBitmap() splits them by the same mode.
 */
package com.dalladex.gridstyle.cropclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.dalladex.gridstyle.cropclasses.callback.CropCallback;
import com.dalladex.gridstyle.cropclasses.callback.LoadCallback;
import com.dalladex.gridstyle.cropclasses.util.Logger;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a picture with a crop frame held at a grid ratio (columns x rows of square cells). The
 * frame is moved by dragging inside it and resized by dragging a corner. crop() cuts the frame out
 * of the picture, and getCroppedBasedBitmap() cuts one grid cell out of such a crop. Loading and
 * cropping run on the calling thread and report to their callback before returning.
 */
public class CropImageView extends ImageView {

    /** Grid shapes: RATIO_C_R has C columns and R rows, so the frame is C:R wide. */
    public enum CropMode {
        /**
         * Example: RATIO_3_4 is 3 columns by 4 rows, a frame 3 wide by 4 high, split into 12
         * cells.
         */
        RATIO_2_1(2, 1), RATIO_2_2(2, 2), RATIO_2_3(2, 3),
        RATIO_3_1(3, 1), RATIO_3_2(3, 2), RATIO_3_3(3, 3), RATIO_3_4(3, 4), RATIO_3_5(3, 5),
        RATIO_3_6(3, 6), RATIO_3_7(3, 7), RATIO_3_8(3, 8), RATIO_3_9(3, 9), RATIO_3_10(3, 10);

        final int columns;
        final int rows;

        CropMode(int columns, int rows) {
            this.columns = columns;
            this.rows = rows;
        }
    }

    /** Quarter turns: ROTATE_90D clockwise, ROTATE_M90D anticlockwise. */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    /** Longest side a picture is decoded to. */
    private static final int MAX_SIDE = 2048;
    /**
     * Outside 0-3, so it cannot clash with a corner index in dragging.
     */
    private static final int MOVE = 4;
    private static final int NONE = -1;

    private Bitmap bitmap;
    /**
     * Uri of the current picture, so a crop of the same uri can skip decoding it again.
     */
    private Uri loadedUri;
    /** The frame in bitmap pixels. */
    private final RectF frame = new RectF();
    private CropMode cropMode = CropMode.RATIO_3_3;
    private int compressQuality = 100;
    /** NONE, MOVE, or the corner being dragged: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left. */
    private int dragging = NONE;
    private float lastX, lastY;
    private final float density;
    private final Paint shadePaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.FIT_CENTER);
        shadePaint.setColor(0xAA000000);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
    }

    /** Starts loading the picture at uri; execute() shows it with a fresh frame. */
    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    /** Starts cutting the frame out of the picture from uri (loaded first if it is not shown). */
    public CropRequest crop(Uri uri) {
        return new CropRequest(uri);
    }

    public class LoadRequest {
        private final Uri uri;

        LoadRequest(Uri uri) {
            this.uri = uri;
        }

        /**
         * Any failure, whether in the resolver, the decoding or the EXIF reading, goes to onError;
         * nothing is thrown to the caller.
         */
        public void execute(LoadCallback callback) {
            try {
                show(decode(uri), uri);
                callback.onSuccess();
            } catch (Exception e) {
                Logger.e("load failed", e);
                callback.onError(e);
            }
        }
    }

    public class CropRequest {
        private final Uri uri;

        CropRequest(Uri uri) {
            this.uri = uri;
        }

        public void execute(CropCallback callback) {
            try {
                // A fresh decode also resets the frame, so a new uri is cut with the largest
                // centred frame.
                if (bitmap == null || (uri != null && !uri.equals(loadedUri))) {
                    show(decode(uri), uri);
                }
                // Rounding can push the far edge one pixel past the bitmap, and the min keeps it
                // inside. Example: left 99.6 and width 900.6 on a 1000-wide picture give left 100
                // and width min(901, 900) = 900.
                int left = Math.round(frame.left);
                int top = Math.round(frame.top);
                int width = Math.min(Math.round(frame.width()), bitmap.getWidth() - left);
                int height = Math.min(Math.round(frame.height()), bitmap.getHeight() - top);
                callback.onSuccess(Bitmap.createBitmap(bitmap, left, top, width, height));
            } catch (Exception e) {
                Logger.e("crop failed", e);
                callback.onError(e);
            }
        }
    }

    /** Sets the grid; the frame becomes the largest one of its ratio, centred. */
    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    /** Quality (0-100) for writing a crop out; kept only, as crops are handed back as bitmaps. */
    public void setCompressQuality(int quality) {
        compressQuality = quality;
    }

    /** Turns the picture a quarter; the frame starts again from the largest centred one. */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        // createBitmap with a quarter turn swaps width and height. loadedUri is kept, so a later
        // crop of the same uri cuts the turned picture instead of decoding it again.
        show(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), loadedUri);
    }

    /**
     * Cell number cell (1-based, row by row from the top left) of crop cut into the current mode's
     * columns and rows. Edges fall at k * width / columns (and rows), rounded down, so cells differ
     * by one pixel at most.
     */
    public Bitmap getCroppedBasedBitmap(Bitmap crop, int cell) {
        int columns = cropMode.columns;
        int rows = cropMode.rows;
        if (cell < 1 || cell > columns * rows) {
            throw new IllegalArgumentException("cell " + cell + " outside a " + columns + "x" + rows + " grid");
        }
        // Example: cell 5 of a 3x3 grid is column 1, row 1; on a 1000px-wide crop it runs from 333
        // to 666.
        int column = (cell - 1) % columns;
        int row = (cell - 1) / columns;
        int left = column * crop.getWidth() / columns;
        int top = row * crop.getHeight() / rows;
        // Each edge is computed from its own index rather than by adding a cell width, so the last
        // edge lands exactly on the crop's side.
        int right = (column + 1) * crop.getWidth() / columns;
        int bottom = (row + 1) * crop.getHeight() / rows;
        return Bitmap.createBitmap(crop, left, top, right - left, bottom - top);
    }

    /** Reads the picture at most MAX_SIDE long, upright as its EXIF orientation says. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so a large picture is not decoded at full size.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. Example: a 5000px side gives 5000,
        // then 2500, then 1250 at 4, so it decodes at a quarter.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded;
        // A new stream each time, since the previous pass has read the first one.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IOException("not a picture: " + uri);
        }
        int degrees;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            // The EXIF turn is applied here, so the frame and every crop work on the upright
            // picture.
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        if (degrees == 0) {
            return decoded;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
    }

    private void show(Bitmap picture, Uri uri) {
        bitmap = picture;
        loadedUri = uri;
        setImageBitmap(picture);
        // Every new picture gets a fresh frame, since the old frame's pixels refer to the old
        // picture's size.
        resetFrame();
    }

    private void resetFrame() {
        if (bitmap == null) {
            return;
        }
        float ratio = (float) cropMode.columns / cropMode.rows;
        // Takes the widest frame of the ratio that fits both sides. Example: 1200x800 with
        // RATIO_3_4 (0.75) gives width min(1200, 600) = 600 and height 800, centred at left 300,
        // top 0.
        float width = Math.min(bitmap.getWidth(), bitmap.getHeight() * ratio);
        float height = width / ratio;
        float left = (bitmap.getWidth() - width) / 2;
        float top = (bitmap.getHeight() - height) / 2;
        frame.set(left, top, left + width, top + height);
        invalidate();
    }

    /** Where the bitmap is drawn in this view, or null before it is laid out. */
    private RectF imageInView() {
        Drawable drawable = getDrawable();
        if (bitmap == null || drawable == null || getWidth() == 0) {
            return null;
        }
        // The drawable mapped through the FIT_CENTER image matrix, plus padding, gives where it
        // lands in view pixels.
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(image);
        image.offset(getPaddingLeft(), getPaddingTop());
        return image;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF image = imageInView();
        if (image == null) {
            return;
        }
        float scale = image.width() / bitmap.getWidth();
        RectF f = new RectF(image.left + frame.left * scale, image.top + frame.top * scale,
                image.left + frame.right * scale, image.top + frame.bottom * scale);
        // The top and bottom bands span the full width; the side bands stop at the frame's top and
        // bottom, so no area is shaded twice.
        canvas.drawRect(image.left, image.top, image.right, f.top, shadePaint);
        canvas.drawRect(image.left, f.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, f.top, f.left, f.bottom, shadePaint);
        canvas.drawRect(f.right, f.top, image.right, f.bottom, shadePaint);
        linePaint.setStrokeWidth(density);
        // Draws only the inner grid lines, columns - 1 and rows - 1 of them, at 1dp; the outer
        // frame follows at 2dp.
        for (int i = 1; i < cropMode.columns; i++) {
            float x = f.left + f.width() * i / cropMode.columns;
            canvas.drawLine(x, f.top, x, f.bottom, linePaint);
        }
        for (int i = 1; i < cropMode.rows; i++) {
            float y = f.top + f.height() * i / cropMode.rows;
            canvas.drawLine(f.left, y, f.right, y, linePaint);
        }
        linePaint.setStrokeWidth(2 * density);
        canvas.drawRect(f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF image = imageInView();
        if (image == null) {
            return false;
        }
        float scale = image.width() / bitmap.getWidth();
        // The touch in bitmap pixels.
        float x = (event.getX() - image.left) / scale;
        float y = (event.getY() - image.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 24dp of reach around a corner, turned into bitmap pixels so it is the same on
                // screen at any zoom.
                float reach = 24 * density / scale;
                float[] cornersX = {frame.left, frame.right, frame.right, frame.left};
                float[] cornersY = {frame.top, frame.top, frame.bottom, frame.bottom};
                // Corners are tested after the inside test, so a corner's reach overrides MOVE,
                // even just outside the frame; when reaches overlap on a small frame, the later
                // corner wins.
                dragging = frame.contains(x, y) ? MOVE : NONE;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - cornersX[i]) <= reach && Math.abs(y - cornersY[i]) <= reach) {
                        dragging = i;
                    }
                }
                if (dragging != NONE && getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == MOVE) {
                    // The step is clamped so the frame stops at the picture's edges. Example: left
                    // at 10 and a step of -30 give max(-10, -30) = -10.
                    float dx = Math.max(-frame.left, Math.min(x - lastX, bitmap.getWidth() - frame.right));
                    float dy = Math.max(-frame.top, Math.min(y - lastY, bitmap.getHeight() - frame.bottom));
                    frame.offset(dx, dy);
                } else if (dragging != NONE) {
                    // 48dp in bitmap pixels is the smallest frame width.
                    resizeTo(x, y, 48 * density / scale);
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action, such as a second finger down, end the drag.
                dragging = NONE;
        }
        // Stored for every action, so the first move measures from the down point.
        lastX = x;
        lastY = y;
        // False on a down outside the frame and its corners, so the rest of that gesture is not
        // delivered here.
        return dragging != NONE;
    }

    /**
     * Moves the dragged corner towards (x, y); the opposite corner stays and the ratio holds. The
     * frame is kept inside the picture and at least smallest wide where the picture allows.
     */
    private void resizeTo(float x, float y, float smallest) {
        float ratio = (float) cropMode.columns / cropMode.rows;
        boolean right = dragging == 1 || dragging == 2;
        boolean bottom = dragging >= 2;
        float anchorX = right ? frame.left : frame.right;
        float anchorY = bottom ? frame.top : frame.bottom;
        float roomX = right ? bitmap.getWidth() - anchorX : anchorX;
        float roomY = bottom ? bitmap.getHeight() - anchorY : anchorY;
        // The farther of the two pulls decides the size, with the vertical one turned into a width
        // by the ratio.
        float width = Math.max(Math.abs(x - anchorX), Math.abs(y - anchorY) * ratio);
        // Capped by the room between the anchor and the picture's edges in both directions.
        width = Math.min(width, Math.min(roomX, roomY * ratio));
        // The floor is itself capped by that room, so the frame never leaves the picture even
        // where smallest does not fit.
        width = Math.max(width, Math.min(smallest, Math.min(roomX, roomY * ratio)));
        float height = width / ratio;
        // Example: RATIO_3_4, bottom-right dragged, anchor (100, 100) on a 1000x1000 picture,
        // touch (400, 700): width max(300, 600 * 0.75 = 450) = 450, within room min(900, 675), so
        // the frame becomes 450x600 from (100, 100).
        frame.left = right ? anchorX : anchorX - width;
        frame.right = frame.left + width;
        frame.top = bottom ? anchorY : anchorY - height;
        frame.bottom = frame.top + height;
    }
}
