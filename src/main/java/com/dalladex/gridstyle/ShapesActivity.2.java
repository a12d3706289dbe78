package com.dalladex.gridstyle;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Activity that keeps five independent transform states, suffixes none, 2, 3, 4 and 5, each with
 * its own matrix, scale, rotation, focus and gesture detectors, and exposes them through static
 * accessors so other classes can reach the private fields.
 */
public class ShapesActivity extends AppCompatActivity {

    public ImageView imageView1, imageView2, imageView3, imageView4, imageView5;

    public Bitmap bitmap1, bitmap2, backupBitmap, blurBitmap;
    /**
     * Transform state for the first slot; scale 1 and rotation 0 mean the identity, so a slot
     * nobody has touched draws unchanged.
     */
    private Matrix mMatrix = new Matrix();
    private float mScaleFactor = 1;
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    /**
     * Stays 0 until assigned, so callers reading it before an image is measured get 0, not a real
     * size.
     */
    private int mImageWidth;
    private int mImageHeight;

    private Matrix mMatrix2 = new Matrix();
    private float mScaleFactor2 = 1;
    private float mRotationDegrees2 = 0.f;
    private float mFocusX2 = 0.f;
    private float mFocusY2 = 0.f;
    private int mImageWidth2;
    private int mImageHeight2;

    private Matrix mMatrix3 = new Matrix();
    private float mScaleFactor3 = 1;
    private float mRotationDegrees3 = 0.f;
    private float mFocusX3 = 0.f;
    private float mFocusY3 = 0.f;
    private int mImageWidth3;
    private int mImageHeight3;

    private Matrix mMatrix4 = new Matrix();
    private float mScaleFactor4 = 1;
    private float mRotationDegrees4 = 0.f;
    private float mFocusX4 = 0.f;
    private float mFocusY4 = 0.f;

    private Matrix mMatrix5 = new Matrix();
    private float mScaleFactor5 = 1;
    private float mRotationDegrees5 = 0.f;
    private float mFocusX5 = 0.f;
    private float mFocusY5 = 0.f;

    private int mImageWidth4;
    private int mImageHeight4;

    private int mImageWidth5;
    private int mImageHeight5;

    private ScaleGestureDetector mScaleDetector, mScaleDetector2, mScaleDetector3,
            mScaleDetector4, mScaleDetector5;
    private RotateGestureDetector mRotateDetector, mRotateDetector2, mRotateDetector3,
            mRotateDetector4, mRotateDetector5;
    private MoveGestureDetector mMoveDetector, mMoveDetector2, mMoveDetector3,
            mMoveDetector4, mMoveDetector5;

    public ImageButton backArrowButton, replaceButton, duplicateButton, cropButton, doneButton, flipButton, swapButton, colorPickButton,
            zoomButton, rotateLeftButton, rotateRightButton, alignTopButton, alignLeftButton, alignBottomButton,
            cancelButton, blurButton, colorButton, gradientButton, patternButton, addButton, colorButton2;
    public TextView swapText, cropTextView, flipHorizontalText, backgroundsTabLabel, rotateRightText,
            rotateImageTextView, flipHTextView, ninthLabel, fifthLabel, scaleLabel, fourthLabel, borderDownTextView,
            colorDownTextView, gradientTextView, effectsText, colorTabLabel,
            borderTabLabel, backgroundsTabView, shapeDownTextView, linearTextB, rotationLimitLabel;
    public ImageView mainImageView, borderImagePreview, backgroundImagePreview;
    public RelativeLayout rootLayout, panelLayout, blurPanel2, toolbarLayout;
    public LinearLayout leftLayout, centerLayout, colorOptionsLayout, bgMenuLayout, bgColorsLayout, backgroundOptionsLayout, fillLayout,
            borderPanel, borderColorLayout, borderImageLayout, blurLayout, bottomScrollLayout;
    public HorizontalScrollView colorScrollView, gradientScrollView, patternScrollView, borderColorScrollView,
            borderImageScrollView, maskScrollView, blurScrollView;
    public SeekBar opacitySeekBar, zoomSeekBar, rotateSeekBar, alphaSeekBar;

    public AdView adView;
    public int maskType = 2, defaultStrokeWidth = 1, gridOffset = 0, blurRadius = 40;
    public int activeMaskIndex;
    public int borderResourceId, colorIndexB, frameWidth, frameHeight, frameLimitX;
    public boolean flagG = true;
    public float imageScale = 1.0F;

    private GestureDetector gestureDetector1;

    private GestureDetector gestureDetector2;
    private GestureDetector gestureDetector3;
    private GestureDetector gestureDetector4;
    private GestureDetector gestureDetector5;


    public View.OnClickListener gradientClickListener;


    /**
     * Static wrapper so other classes can reach the private getColor; the result carries
     * getColor's 0 for out-of-range points.
     */
    public static long pickColor(ShapesActivity mainActivity, float x, float y, Bitmap bitmap) {

        return mainActivity.getColor(x, y, bitmap);
    }

    /**
     * decodeByteArray returns null when the bytes are not a decodable image, so callers must check
     * the result; a null array throws here on b.length.
     */
    public static Bitmap convertToBitmap(byte[] b) {


        return BitmapFactory.decodeByteArray(b, 0, b.length);

    }

    /**
     * Returns the directory path, not the file path; readers must append the same file name used
     * inside saveToInternalStorage.
     */
    public static String storeBitmap(ShapesActivity shapesActivity, Bitmap to) {

        return shapesActivity.saveToInternalStorage(to);
    }

    /**
     * Reads the stored subscription flag; false when it was never written.
     */
    public static boolean isSubscribed(ShapesActivity customCropView) {


        return customCropView.getSubscribeValueFromPref();
    }


    public static int getImageWidth(ShapesActivity shapesActivity) {


        return shapesActivity.mImageWidth;
    }

    public static int getImageHeight(ShapesActivity shapesActivity) {

        return shapesActivity.mImageHeight;
    }

    public static Matrix getMatrix(ShapesActivity shapesActivity) {

        return shapesActivity.mMatrix;
    }

    public static float getScaleFactor(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleFactor;
    }

    public static float getRotationDegrees(ShapesActivity shapesActivity) {

        return shapesActivity.mRotationDegrees;
    }

    public static float getFocusX(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusX;
    }

    public static float getFocusY(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusY;
    }

    /**
     * Setters return the value just stored so a call can be used inside an expression.
     */
    public static float setRotationDegrees(ShapesActivity shapesActivity, float f) {

        shapesActivity.mRotationDegrees = f;
        return f;
    }

    public static float setScaleFactor(ShapesActivity shapesActivity, float f) {

        shapesActivity.mScaleFactor = f;
        return f;
    }

    /**
     * Rotation accumulates with no wrapping, so starting at 0 and subtracting 15 twice gives -30,
     * and values can grow past 360 either way.
     */
    public static float subtractRotationDegrees(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mRotationDegrees -= f;
    }

    /**
     * Scale compounds multiplicatively with no clamp: 1.0 times 1.1 twice gives 1.21, and a factor
     * of 0 leaves the slot at 0 for good.
     */
    public static float multiplyScaleFactor(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mScaleFactor *= f;
    }

    public static float setFocusX(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusX = f;
        return f;
    }

    /**
     * Focus moves by deltas, so each call shifts the point relative to where it already is rather
     * than setting it.
     */
    public static float addFocusX(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusX += f;
    }

    public static float setFocusY(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusY = f;
        return f;
    }

    public static ScaleGestureDetector getScaleDetector(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleDetector;
    }

    public static float addFocusY(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusY += f;
    }

    public static RotateGestureDetector getRotateDetector(ShapesActivity shapesActivity) {

        return shapesActivity.mRotateDetector;
    }

    public static MoveGestureDetector getMoveDetector(ShapesActivity shapesActivity) {

        return shapesActivity.mMoveDetector;
    }

    public static int getImageWidth2(ShapesActivity shapesActivity) {

        return shapesActivity.mImageWidth2;
    }

    public static int getImageHeight2(ShapesActivity shapesActivity) {

        return shapesActivity.mImageHeight2;
    }

    public static Matrix getMatrix2(ShapesActivity shapesActivity) {

        return shapesActivity.mMatrix2;
    }

    public static float getScaleFactor2(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleFactor2;
    }

    public static float getRotationDegrees2(ShapesActivity shapesActivity) {

        return shapesActivity.mRotationDegrees2;
    }

    public static float getFocusX2(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusX2;
    }

    public static float getFocusY2(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusY2;
    }

    public static float setRotationDegrees2(ShapesActivity shapesActivity, float f) {

        shapesActivity.mRotationDegrees2 = f;
        return f;
    }

    public static float setScaleFactor2(ShapesActivity shapesActivity, float f) {

        shapesActivity.mScaleFactor2 = f;
        return f;
    }

    public static float subtractRotationDegrees2(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mRotationDegrees2 -= f;
    }

    public static float multiplyScaleFactor2(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mScaleFactor2 *= f;
    }

    public static float setFocusX2(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusX2 = f;
        return f;
    }

    public static float addFocusX2(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusX2 += f;
    }

    public static float setFocusY2(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusY2 = f;
        return f;
    }

    public static float addFocusY2(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusY2 += f;
    }

    public static RotateGestureDetector getRotateDetector2(ShapesActivity shapesActivity) {

        return shapesActivity.mRotateDetector2;
    }

    public static ScaleGestureDetector getScaleDetector2(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleDetector2;
    }

    public static MoveGestureDetector getMoveDetector2(ShapesActivity shapesActivity) {

        return shapesActivity.mMoveDetector2;
    }

    public static int getImageWidth3(ShapesActivity shapesActivity) {

        return shapesActivity.mImageWidth3;
    }

    public static int getImageHeight3(ShapesActivity shapesActivity) {

        return shapesActivity.mImageHeight3;
    }

    public static Matrix getMatrix3(ShapesActivity shapesActivity) {

        return shapesActivity.mMatrix3;
    }

    public static float getScaleFactor3(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleFactor3;
    }

    public static float getRotationDegrees3(ShapesActivity shapesActivity) {

        return shapesActivity.mRotationDegrees3;
    }

    public static float getFocusX3(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusX3;
    }

    public static float getFocusY3(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusY3;
    }

    public static float setRotationDegrees3(ShapesActivity shapesActivity, float f) {

        shapesActivity.mRotationDegrees3 = f;
        return f;
    }

    public static float setScaleFactor3(ShapesActivity shapesActivity, float f) {

        shapesActivity.mScaleFactor3 = f;
        return f;
    }

    public static float subtractRotationDegrees3(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mRotationDegrees3 -= f;
    }

    public static float multiplyScaleFactor3(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mScaleFactor3 *= f;
    }

    public static float setFocusX3(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusX3 = f;
        return f;
    }

    public static float addFocusX3(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusX3 += f;
    }

    public static float setFocusY3(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusY3 = f;
        return f;
    }

    public static float addFocusY3(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusY3 += f;
    }

    public static RotateGestureDetector getRotateDetector3(ShapesActivity shapesActivity) {

        return shapesActivity.mRotateDetector3;
    }

    public static ScaleGestureDetector getScaleDetector3(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleDetector3;
    }

    public static MoveGestureDetector getMoveDetector3(ShapesActivity shapesActivity) {

        return shapesActivity.mMoveDetector3;
    }

    public static int getImageWidth4(ShapesActivity shapesActivity) {

        return shapesActivity.mImageWidth4;
    }

    public static int getImageHeight4(ShapesActivity shapesActivity) {

        return shapesActivity.mImageHeight4;
    }

    public static Matrix getMatrix4(ShapesActivity shapesActivity) {

        return shapesActivity.mMatrix4;
    }

    public static float getScaleFactor4(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleFactor4;
    }

    public static float getRotationDegrees4(ShapesActivity shapesActivity) {

        return shapesActivity.mRotationDegrees4;
    }

    public static float getFocusX4(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusX4;
    }

    public static float getFocusY4(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusY4;
    }

    public static float setRotationDegrees4(ShapesActivity shapesActivity, float f) {

        shapesActivity.mRotationDegrees4 = f;
        return f;
    }

    public static float setScaleFactor4(ShapesActivity shapesActivity, float f) {

        shapesActivity.mScaleFactor4 = f;
        return f;
    }

    public static float subtractRotationDegrees4(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mRotationDegrees4 -= f;
    }

    public static float multiplyScaleFactor4(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mScaleFactor4 *= f;
    }

    public static float setFocusX4(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusX4 = f;
        return f;
    }

    public static float addFocusX4(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusX4 += f;
    }

    public static float setFocusY4(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusY4 = f;
        return f;
    }

    public static float addFocusY4(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusY4 += f;
    }

    public static RotateGestureDetector getRotateDetector4(ShapesActivity shapesActivity) {

        return shapesActivity.mRotateDetector4;
    }

    public static ScaleGestureDetector getScaleDetector4(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleDetector4;
    }

    public static MoveGestureDetector getMoveDetector4(ShapesActivity shapesActivity) {

        return shapesActivity.mMoveDetector4;
    }

    public static int getImageWidth5(ShapesActivity shapesActivity) {

        return shapesActivity.mImageWidth5;
    }

    public static int getImageHeight5(ShapesActivity shapesActivity) {

        return shapesActivity.mImageHeight5;
    }

    public static Matrix getMatrix5(ShapesActivity shapesActivity) {

        return shapesActivity.mMatrix5;
    }

    public static float getScaleFactor5(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleFactor5;
    }

    public static float getRotationDegrees5(ShapesActivity shapesActivity) {

        return shapesActivity.mRotationDegrees5;
    }

    public static float getFocusX5(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusX5;
    }

    public static float getFocusY5(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusY5;
    }

    public static float setRotationDegrees5(ShapesActivity shapesActivity, float f) {

        shapesActivity.mRotationDegrees5 = f;
        return f;
    }

    public static float setScaleFactor5(ShapesActivity shapesActivity, float f) {

        shapesActivity.mScaleFactor5 = f;
        return f;
    }

    public static float subtractRotationDegrees5(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mRotationDegrees5 -= f;
    }

    public static float multiplyScaleFactor5(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mScaleFactor5 *= f;
    }

    public static float setFocusX5(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusX5 = f;
        return f;
    }

    public static float addFocusX5(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusX5 += f;
    }

    public static float setFocusY5(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusY5 = f;
        return f;
    }

    public static float addFocusY5(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusY5 += f;
    }

    public static RotateGestureDetector getRotateDetector5(ShapesActivity shapesActivity) {

        return shapesActivity.mRotateDetector5;
    }

    public static ScaleGestureDetector getScaleDetector5(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleDetector5;
    }

    public static MoveGestureDetector getMoveDetector5(ShapesActivity shapesActivity) {

        return shapesActivity.mMoveDetector5;
    }

    public static GestureDetector getGestureDetector1(ShapesActivity gridActivity) {

        return gridActivity.gestureDetector1;

    }

    public static GestureDetector getGestureDetector2(ShapesActivity gridActivity) {

        return gridActivity.gestureDetector2;

    }

    public static GestureDetector getGestureDetector3(ShapesActivity gridActivity) {

        return gridActivity.gestureDetector3;

    }

    public static GestureDetector getGestureDetector4(ShapesActivity gridActivity) {

        return gridActivity.gestureDetector4;

    }

    public static GestureDetector getGestureDetector5(ShapesActivity gridActivity) {

        return gridActivity.gestureDetector5;

    }


    /**
     * The ad size must be set on the view before loadAd is called.
     */
    private void loadBanner() {


        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad.
        adView.loadAd(adRequest);

    }

    /**
     * The adaptive banner API takes width in dp, so the pixel width is divided by density; 1080 px
     * at density 2.75 gives 392 dp, truncated by the int cast.
     */
    private AdSize getAdSize() {

        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns the pixel as a signed int widened to long, so any colour with alpha at or above 0x80
     * comes back negative. Points left of or above the bitmap return 0, the same value as a fully
     * transparent black pixel, so callers cannot tell the two apart.
     */
    private long getColor(float x, float y, Bitmap b) {

        if (x < 0 || y < 0 || x > b.getWidth() || y > b.getHeight()) {
            return 0;
        }
        int colorBMP = b.getPixel((int) x, (int) y);
        return colorBMP;
    }

    private SharedPreferences getPreferenceObject() {
        // Mode 0 is Context.MODE_PRIVATE; the file is shared by every caller of this method, and
        // the key read below must match the one the subscription code writes.
        return getApplicationContext().getSharedPreferences("Gridstyle_subscribePref", 0);
    }

    private boolean getSubscribeValueFromPref() {

        SharedPreferences preferences = getPreferenceObject();

        return preferences.getBoolean("subscribeGridstyle", false);
    }

    /**
     * Writes to one fixed file name, so each call overwrites the previous image, and two saves in
     * a row keep only the last.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {


        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // getDir creates the directory if it does not exist and returns the same one on later
        // calls.
        File directory = cw.getDir("Grid Style", Context.MODE_PRIVATE);


        File mypath = new File(directory, "temp_img.png");

        FileOutputStream fos = null;
        try {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            // On failure the error is only printed and the path is still returned, so the file may
            // be missing, empty or left over from an earlier save.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream on both the success and failure paths; a
            // close error is printed and does not change the return value.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }


}
