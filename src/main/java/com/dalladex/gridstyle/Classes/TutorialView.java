/*
 * Draws a source image at the top-left, then a shape mask that erases pixels and a tinted shape
 * icon over it. init must run before the first draw, since onDraw reads the bitmaps it loads. init
 * picks the drawables shapes_<index> and ic_shapes_<index> and takes the tint from
 * SlideApplication.borderColor, which changebordercolor also updates. Each onDraw builds fresh
 * mask and icon bitmaps.
 */
package com.dalladex.gridstyle.Classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.dalladex.gridstyle.R;

public class TutorialView extends View {

    public Bitmap sourceBitmap;
    public Bitmap shapeBitmap;
    public Bitmap iconBitmap;
    private static final float RADIUS = 150.0f;
    private Paint mBackgroundPaint = new Paint();
    /**
     * Static, so they hold the source size from the most recent draw of any instance.
     */
    public static int canvasWidth;
    public boolean ready;
    public static int canvasHeight;
    public int borderColor;
    public Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mPosX = 0f;
    private float mPosY = 0f;
    private float mScaleFactor = 1.f;
    public Paint iconPaint = new Paint();
    public int iconResId;
    public int shapeResId;

    /**
     * Updates both this view and the app-wide colour that later init calls read. SRC_ATOP keeps
     * the icon's alpha and replaces its colour, and invalidate schedules a redraw with the new
     * tint.
     */
    public void changebordercolor(final int i) {
        borderColor = i;
        SlideApplication.borderColor = i;
        PorterDuffColorFilter newFilters = new PorterDuffColorFilter(
                borderColor, PorterDuff.Mode.SRC_ATOP);
        iconPaint.setColorFilter(newFilters);
        invalidate();
    }

    public TutorialView(Context context) {
        super(context);
        new Canvas();
        new Matrix();
        ready = true;


    }

    /**
     * Rasterises the drawable at its intrinsic size, so it needs a drawable that reports a
     * positive width and height.
     */
    public Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas tempCanvas = new Canvas(bitmap);
        drawable.setBounds(0,0,tempCanvas.getWidth(), tempCanvas.getHeight());
        drawable.draw(tempCanvas);
        return bitmap;
    }


    public void init(Context context, Bitmap srcBitmap, int index) {
        // Disable hardware acceleration
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        sourceBitmap = srcBitmap;
        borderColor = SlideApplication.borderColor;
        mBackgroundPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.CLEAR));
        mBackgroundPaint.setAntiAlias(false);

        // With a colour of 0, which is fully transparent, SRC_ATOP leaves the icon's pixels as
        // they are.
        PorterDuffColorFilter colorFilter = null;
        if(borderColor != 0){
            colorFilter = new PorterDuffColorFilter(
                    borderColor, PorterDuff.Mode.SRC_ATOP);
        }else{
            colorFilter = new PorterDuffColorFilter(
                    0, PorterDuff.Mode.SRC_ATOP);
        }

        iconPaint.setColorFilter(colorFilter);
        int index1 = index;
        // getIdentifier returns 0 when no drawable has that name, so index must match existing
        // shapes_N and ic_shapes_N resources.
        shapeResId = getResources().getIdentifier(("shapes_"+index1), "drawable", context.getPackageName());
        iconResId = getResources().getIdentifier(("ic_shapes_"+index1), "drawable", context.getPackageName());
        shapeBitmap = BitmapFactory.decodeResource(getResources(), shapeResId);
        iconBitmap = getBitmapFromVectorDrawable(getContext(), iconResId);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = getResources().getDisplayMetrics().density;
        int width = metrics.widthPixels;


    }


    @Override
    public void onDraw(Canvas canvas) {

        Bitmap paintMask = shapeBitmap;
        Bitmap srcCopy = sourceBitmap;
        Bitmap bmOverlay = Bitmap.createBitmap(paintMask.getWidth(),
                paintMask.getHeight(), Bitmap.Config.ALPHA_8);

        Bitmap topBitmap = Bitmap.createBitmap(iconBitmap.getWidth(),
                iconBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        canvasWidth = sourceBitmap.getScaledWidth(canvas);
        canvasHeight = sourceBitmap.getScaledHeight(canvas);
        System.out.println("@@@@@ canvas width "+canvasWidth+"@@@@@@@ canvas height "+canvasHeight);
        System.out.println("@@@@@ bitmap width "+sourceBitmap.getWidth()+"@@@@@@@ bitmap height "+sourceBitmap.getHeight());
        // The source is drawn before the scale and translate, so it stays at the view origin while
        // the mask and icon are shifted.
        canvas.drawBitmap(sourceBitmap, 0, 0, null);


        canvas.scale(mScaleFactor, mScaleFactor, canvasWidth/2,canvasHeight/2);

        // Both operands are ints, so the offset is an integer quotient: a 600-pixel width over a
        // 300-pixel dimension gives a 2-pixel shift.
        canvas.translate(canvasWidth / ((int) getResources().getDimension(R.dimen.tutorial_img_width)), canvasHeight / ((int)getResources().getDimension(R.dimen.tutorial_img_width)));

        Canvas canvasMask = new Canvas(bmOverlay);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        // Drawing the source and then the shape with DST_ATOP leaves the overlay's alpha equal to
        // the shape's alpha inside the shape bitmap's bounds.
        canvasMask.drawBitmap(srcCopy, 0, 0, null);
        canvasMask.drawBitmap(paintMask, 0, 0, maskPaint);
        maskPaint.setXfermode(null);

        // The paint's CLEAR mode makes this draw erase the already drawn pixels it covers rather
        // than add colour.
        canvas.drawBitmap(bmOverlay, 0, 0, mBackgroundPaint);


        Canvas bottom = new Canvas(topBitmap);
        bottom.drawBitmap(iconBitmap, 0, 0, iconPaint);
        ready = true;

        System.out.println("Value "+ready);

        canvas.drawBitmap(topBitmap, 0,0, null);

    }
}
