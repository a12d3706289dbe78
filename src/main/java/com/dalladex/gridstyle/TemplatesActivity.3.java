package com.dalladex.gridstyle;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Screen for editing a grid template. Each image slot can be moved, scaled and rotated on its own,
 * with banner and native ads shown unless the user is subscribed.
 */
public class TemplatesActivity extends AppCompatActivity {

    public ImageButton backArrowButton;
    public ImageButton categoryDialogCancelButton;
    public ProgressDialog progressDialog;
    public ImageButton selectedButton;
    public ImageButton layoutButton;
    public View contentView;
    public TextView titleText;
    public int frameIndex;
    public TextView captionText;
    public int cellWidth;
    public TextView countText;
    public int bgWidth;
    public TextView footerText;
    public int bgHeight;
    public TextView statusText;
    public RelativeLayout rootLayout;
    public TextView messageText;
    public ImageView mainImageView;
    public TextView hintText;
    public FrameLayout adContainer;
    public TextView backText;
    public AdView adView;
    public TextView subtitleText;
    public DBHelperFrames dbHelper;
    public TextView counterText;
    public TextView labelText;
    public TextView flipHText;
    public Button actionButton;
    public TextView captionText2;
    public ImageButton backButton;
    public SeekBar zoomSeekBar;
    public RelativeLayout bottomBarLayout;
    public SeekBar rotateSeekBar;
    public DownloadImage downloadImageTask;
    public ImageView backgroundImage;
    public NumberProgressBar downloadProgressBar;
    public ImageView backgroundImage2;
    public ImageView backgroundImage3;
    public int selectedIndex;
    public ImageView borderImage;
    public ImageView thirdImageView;
    public CardView nativeAdCard;
    public ImageView fourthImageView;
    public NativeAd nativeAd;
    public ImageView sixthImageView;
    public AdLoader adLoader;
    public ImageView seventhImageView;
    public GestureDetector gestureDetector;
    public ImageView eighthImageView;
    public GestureDetector gestureDetector2;
    public ImageView bottomImage;
    public GestureDetector gestureDetector3;
    public ImageView currentImageView;
    public GestureDetector gestureDetector4;
    public Bitmap originalBitmap;
    public GestureDetector gestureDetector5;
    public Bitmap editedBitmap;
    public GestureDetector gestureDetector6;
    public Bitmap resultBitmap;
    public GestureDetector gestureDetector7;
    public int targetWidth;
    public GestureDetector gestureDetector8;
    public int targetHeight;
    public GestureDetector gestureDetector9;
    public Matrix imageMatrix;
    public Matrix imageMatrix2;
    public RelativeLayout topLayout;
    public int categoryIndex;
    public Matrix imageMatrix3;
    public RelativeLayout middleLayout;
    public int activeImageIndex;
    public Matrix imageMatrix4;
    public RelativeLayout bottomLayout;
    private int mImageHeight;
    private int mImageHeight2;
    private int mImageHeight4;
    private int mImageHeight5;
    private int mImageHeight7;
    private int mImageHeight8;
    private int mImageHeight9;
    private int mImageWidth;
    private int mImageWidth2;
    private int mImageWidth4;
    private int mImageWidth5;
    private int mImageWidth7;
    private int mImageWidth8;
    private MoveGestureDetector mMoveDetector;
    private MoveGestureDetector mMoveDetector2;
    private MoveGestureDetector mMoveDetector4;
    private MoveGestureDetector mMoveDetector5;
    private MoveGestureDetector mMoveDetector7;
    private MoveGestureDetector mMoveDetector8;
    private RotateGestureDetector mRotateDetector;
    private RotateGestureDetector mRotateDetector2;
    private RotateGestureDetector mRotateDetector4;
    private RotateGestureDetector mRotateDetector5;
    private RotateGestureDetector mRotateDetector7;
    private RotateGestureDetector mRotateDetector8;
    private ScaleGestureDetector mScaleDetector;
    private ScaleGestureDetector mScaleDetector2;
    private ScaleGestureDetector mScaleDetector4;
    private ScaleGestureDetector mScaleDetector5;
    private ScaleGestureDetector mScaleDetector6;
    private ScaleGestureDetector mScaleDetector7;
    private ScaleGestureDetector mScaleDetector8;

    /**
     * Both flip flags start as true. Whatever toggles them reads this starting state, so changing
     * the default inverts the first flip.
     */
    public boolean flipVerticalToggled = true;

    public boolean flipHorizontalToggled = true;
    public int currentPosition;
    public boolean isLoaded;
    public boolean downloadSucceeded;
    public String currentPath;
    private Matrix mMatrix;
    private Matrix mMatrix2;
    private Matrix mMatrix4;
    private Matrix mMatrix5;
    private Matrix mMatrix7;
    private Matrix mMatrix9;
    private float mScaleFactor;
    private float mScaleFactor2;
    private float mScaleFactor4;
    private float mScaleFactor5;
    private float mScaleFactor7;
    private float mScaleFactor8;
    private float mScaleFactor9;
    private float mRotationDegrees;
    private float mRotationDegrees2;
    private float mRotationDegrees3;
    private float mRotationDegrees4;
    private float mRotationDegrees5;
    private float mRotationDegrees7;
    private float mRotationDegrees9;
    private float mFocusX;
    private float mFocusX2;
    private float mFocusX3;
    private float mFocusX4;
    private float mFocusX5;
    private float mFocusX7;
    private float mFocusX9;
    private float mFocusY;
    private float mFocusY3;
    private float mFocusY4;
    private float mFocusY5;
    private float mFocusY6;
    private float mFocusY7;
    private float mFocusY9;
    public boolean imageSelected;
    public boolean imageSelected2;
    public boolean imageSelected3;
    public boolean imageSelected4;
    public boolean imageSelected5;
    public boolean imageSelected6;
    public boolean imageSelected7;
    public boolean imageSelected8;
    public boolean imageSelected9;
    public boolean imageSelected10;
    public ArrayList<Integer> heightList;
    public ArrayList<Integer> indexHistory;
    public ArrayList<Integer> indexHistory2;
    public ArrayList<Integer> columnIndexes;
    public ArrayList<Integer> bottomCoords;
    public ArrayList<Integer> angles;
    public ArrayList<Integer> indexHistory3;
    public ArrayList<Integer> indexHistory4;
    public ArrayList<Integer> imageHeights;

    // Static accessors for the per-image transform and gesture state.

    public static float multiplyScaleFactorNine(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mScaleFactor9 * f;
        templatesActivity.mScaleFactor9 = f2;
        return f2;
    }

    /**
     * Rotation accumulates by subtracting each gesture delta, so a delta of 5 degrees turns a
     * stored 30 into 25. The stored value is never wrapped into 0–360.
     */
    public static float subtractRotationDegreesThree(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mRotationDegrees3 - f;
        templatesActivity.mRotationDegrees3 = f2;
        return f2;
    }

    /**
     * Focus points accumulate move deltas: a stored Y of 100 plus a drag of -20 becomes 80.
     */
    public static float addFocusYSix(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusY6 + f;
        templatesActivity.mFocusY6 = f2;
        return f2;
    }

    /**
     * The image size getters return the dimensions stored for a slot. They hold whatever was last
     * assigned to the field and are 0 until then.
     */
    public static int getImageHeightNine(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageHeight9;
    }

    public static float getFocusXThree(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusX3;
    }

    /**
     * The detector getters return the stored detector instance without creating one. The result is
     * null until the field is assigned.
     */
    public static ScaleGestureDetector getScaleDetectorSeven(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleDetector7;
    }

    /**
     * Returns the live Matrix object, not a copy, so changes made by the caller affect this slot's
     * transform directly.
     */
    public static Matrix getMatrixNine(TemplatesActivity templatesActivity) {
        return templatesActivity.mMatrix9;
    }

    /**
     * Adds the drag delta to the slot's X focus, in the same way the Y helpers do.
     */
    public static float addFocusXThree(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusX3 + f;
        templatesActivity.mFocusX3 = f2;
        return f2;
    }

    public static RotateGestureDetector getRotateDetectorSeven(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotateDetector7;
    }

    public static float getRotationDegreesNine(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotationDegrees9;
    }

    public static float getFocusYThree(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusY3;
    }

    public static MoveGestureDetector getMoveDetectorSeven(TemplatesActivity templatesActivity) {
        return templatesActivity.mMoveDetector7;
    }

    /**
     * Overwrites the slot's rotation outright, unlike the subtract helper, which accumulates. Use
     * this form for a reset.
     */
    public static float setRotationDegreesNine(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mRotationDegrees9 = f;
        return f;
    }

    public static float addFocusYThree(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusY3 + f;
        templatesActivity.mFocusY3 = f2;
        return f2;
    }

    public static int getImageWidthSeven(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageWidth7;
    }

    /**
     * Applies a rotation delta to this slot by subtraction.
     */
    public static float subtractRotationDegreesNine(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mRotationDegrees9 - f;
        templatesActivity.mRotationDegrees9 = f2;
        return f2;
    }

    public static ScaleGestureDetector getScaleDetectorFour(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleDetector4;
    }

    public static float getScaleFactorSeven(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleFactor7;
    }

    public static float getFocusXNine(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusX9;
    }

    public static RotateGestureDetector getRotateDetectorFour(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotateDetector4;
    }

    /**
     * Overwrites the scale rather than compounding it, for example to restore 1.0 on reset.
     */
    public static float setScaleFactorSeven(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mScaleFactor7 = f;
        return f;
    }

    public static float addFocusXNine(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusX9 + f;
        templatesActivity.mFocusX9 = f2;
        return f2;
    }

    public static MoveGestureDetector getMoveDetectorFour(TemplatesActivity templatesActivity) {
        return templatesActivity.mMoveDetector4;
    }

    /**
     * Compounds this slot's scale by the pinch factor and stores the product.
     */
    public static float multiplyScaleFactorSeven(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mScaleFactor7 * f;
        templatesActivity.mScaleFactor7 = f2;
        return f2;
    }

    public static float getFocusYNine(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusY9;
    }

    public static int getImageWidthFour(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageWidth4;
    }

    public static int getImageHeightSeven(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageHeight7;
    }

    public static float addFocusYNine(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusY9 + f;
        templatesActivity.mFocusY9 = f2;
        return f2;
    }

    public static float getScaleFactorFour(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleFactor4;
    }

    /**
     * Returns the live Matrix of this slot. Callers mutate it in place.
     */
    public static Matrix getMatrixSeven(TemplatesActivity templatesActivity) {
        return templatesActivity.mMatrix7;
    }

    /**
     * Static wrapper so code outside this class can run the private download. It returns null on
     * I/O failure, as downloadUrl does.
     */
    public static byte[] downloadUrlBytes(TemplatesActivity templatesActivity, URL url) {
        return templatesActivity.downloadUrl(url);
    }

    public static float setScaleFactorFour(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mScaleFactor4 = f;
        return f;
    }

    public static float getRotationDegreesSeven(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotationDegrees7;
    }

    /**
     * Compounds the first slot's scale. Its state lives in the fields without a number suffix.
     */
    public static float multiplyScaleFactor(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mScaleFactor * f;
        templatesActivity.mScaleFactor = f2;
        return f2;
    }

    /**
     * Compounds this slot's scale by the given factor and stores the result.
     */
    public static float multiplyScaleFactorFour(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mScaleFactor4 * f;
        templatesActivity.mScaleFactor4 = f2;
        return f2;
    }

    public static float setRotationDegreesSeven(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mRotationDegrees7 = f;
        return f;
    }

    public static float getRotationDegrees(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotationDegrees;
    }

    public static int getImageHeightFour(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageHeight4;
    }

    /**
     * Applies a rotation delta to this slot by subtraction.
     */
    public static float subtractRotationDegreesSeven(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mRotationDegrees7 - f;
        templatesActivity.mRotationDegrees7 = f2;
        return f2;
    }

    /**
     * Replaces the first slot's rotation, where subtractRotationDegrees applies a delta instead.
     */
    public static float setRotationDegrees(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mRotationDegrees = f;
        return f;
    }

    /**
     * Returns the live Matrix of this slot. Edits through it apply to the slot directly.
     */
    public static Matrix getMatrixFour(TemplatesActivity templatesActivity) {
        return templatesActivity.mMatrix4;
    }

    public static float getFocusXSeven(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusX7;
    }

    /**
     * Applies a rotation delta to the first slot by subtraction, matching the sign convention of
     * the other slots.
     */
    public static float subtractRotationDegrees(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mRotationDegrees - f;
        templatesActivity.mRotationDegrees = f2;
        return f2;
    }

    public static float getRotationDegreesFour(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotationDegrees4;
    }

    public static float addFocusXSeven(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusX7 + f;
        templatesActivity.mFocusX7 = f2;
        return f2;
    }

    public static ScaleGestureDetector getScaleDetector(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleDetector;
    }

    public static float setRotationDegreesFour(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mRotationDegrees4 = f;
        return f;
    }

    public static float getFocusYSeven(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusY7;
    }

    public static RotateGestureDetector getRotateDetector(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotateDetector;
    }

    /**
     * Applies a rotation delta to this slot by subtraction.
     */
    public static float subtractRotationDegreesFour(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mRotationDegrees4 - f;
        templatesActivity.mRotationDegrees4 = f2;
        return f2;
    }

    public static float addFocusYSeven(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusY7 + f;
        templatesActivity.mFocusY7 = f2;
        return f2;
    }

    public static MoveGestureDetector getMoveDetector(TemplatesActivity templatesActivity) {
        return templatesActivity.mMoveDetector;
    }

    public static float getFocusXFour(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusX4;
    }

    public static ScaleGestureDetector getScaleDetectorEight(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleDetector8;
    }

    public static int getImageWidth(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageWidth;
    }

    public static float addFocusXFour(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusX4 + f;
        templatesActivity.mFocusX4 = f2;
        return f2;
    }

    public static RotateGestureDetector getRotateDetectorEight(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotateDetector8;
    }

    public static int getImageHeight(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageHeight;
    }

    public static float getFocusYFour(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusY4;
    }

    /**
     * Returns the first slot's live Matrix. Edits through it apply directly.
     */
    public static Matrix getMatrix(TemplatesActivity templatesActivity) {
        return templatesActivity.mMatrix;
    }

    public static float addFocusYFour(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusY4 + f;
        templatesActivity.mFocusY4 = f2;
        return f2;
    }

    public static float getFocusX(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusX;
    }

    public static ScaleGestureDetector getScaleDetectorFive(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleDetector5;
    }

    /**
     * Moves the first slot's X focus by the given delta and returns the new position.
     */
    public static float addFocusX(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusX + f;
        templatesActivity.mFocusX = f2;
        return f2;
    }

    public static RotateGestureDetector getRotateDetectorFive(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotateDetector5;
    }

    public static float getFocusY(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusY;
    }

    public static MoveGestureDetector getMoveDetectorFive(TemplatesActivity templatesActivity) {
        return templatesActivity.mMoveDetector5;
    }

    /**
     * Moves the first slot's Y focus by the given delta and returns the new position.
     */
    public static float addFocusY(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusY + f;
        templatesActivity.mFocusY = f2;
        return f2;
    }

    public static int getImageWidthFive(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageWidth5;
    }

    public static ScaleGestureDetector getScaleDetectorTwo(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleDetector2;
    }

    public static float getScaleFactorFive(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleFactor5;
    }

    public static RotateGestureDetector getRotateDetectorTwo(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotateDetector2;
    }

    public static float setScaleFactorFive(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mScaleFactor5 = f;
        return f;
    }

    public static MoveGestureDetector getMoveDetectorTwo(TemplatesActivity templatesActivity) {
        return templatesActivity.mMoveDetector2;
    }

    /**
     * Compounds this slot's scale. Repeated factors below 1 shrink it toward 0 but never reach a
     * negative value.
     */
    public static float multiplyScaleFactorFive(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mScaleFactor5 * f;
        templatesActivity.mScaleFactor5 = f2;
        return f2;
    }

    public static int getImageWidthTwo(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageWidth2;
    }

    public static int getImageHeightFive(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageHeight5;
    }

    /**
     * Static wrapper around the private saveToInternalStorage. The returned String is whatever
     * that method returns for the given bitmap.
     */
    public static String saveBitmap(TemplatesActivity templatesActivity, Bitmap bitmap) {
        return templatesActivity.saveToInternalStorage(bitmap);
    }

    public static float getScaleFactorTwo(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleFactor2;
    }

    public static Matrix getMatrixFive(TemplatesActivity templatesActivity) {
        return templatesActivity.mMatrix5;
    }

    /**
     * Reads the whole resource at the URL into memory and returns its bytes. Returns null when
     * opening or reading throws an IOException, so callers must check for null before decoding.
     * Bytes already copied before the failure are dropped.
     */
    private byte[] downloadUrl(URL url) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // The 4096-byte chunk size sets only how much is copied per read. It puts no limit on
            // total size, since the output stream grows to hold the whole response.
            byte[] bArr = new byte[4096];
            InputStream openStream = url.openStream();
            while (true) {
                // The loop ends on the first read that returns 0 or less, not only on -1 at end of
                // stream. The bytes gathered up to that point are returned.
                int read = openStream.read(bArr);
                if (read > 0) {
                    // Copies only the count just read. The 4096-byte buffer is reused, so writing
                    // the whole array would copy stale bytes from an earlier read.
                    byteArrayOutputStream.write(bArr, 0, read);
                } else {
                    return byteArrayOutputStream.toByteArray();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static float getScaleFactor(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleFactor;
    }

    public static float setScaleFactorTwo(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mScaleFactor2 = f;
        return f;
    }

    public static float getRotationDegreesFive(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotationDegrees5;
    }

    public static MoveGestureDetector getMoveDetectorEight(TemplatesActivity templatesActivity) {
        return templatesActivity.mMoveDetector8;
    }

    /**
     * Compounds this slot's scale by the given factor and stores the result.
     */
    public static float multiplyScaleFactorTwo(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mScaleFactor2 * f;
        templatesActivity.mScaleFactor2 = f2;
        return f2;
    }

    public static float setRotationDegreesFive(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mRotationDegrees5 = f;
        return f;
    }

    public static int getImageWidthEight(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageWidth8;
    }

    public static int getImageHeightTwo(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageHeight2;
    }

    /**
     * Applies a rotation delta to this slot by subtraction.
     */
    public static float subtractRotationDegreesFive(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mRotationDegrees5 - f;
        templatesActivity.mRotationDegrees5 = f2;
        return f2;
    }

    /**
     * Sizes the anchored adaptive banner to the full screen width in dp for the current
     * orientation.
     */
    private AdSize getAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The ad API takes dp, not pixels, so the width is divided by density and truncated. For
        // example, 1080 px at density 2.75 gives 392 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the preferences file is readable only by this app. The
     * application context is used so the activity itself is not retained.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences("Gridstyle_subscribePref", 0);
    }

    /**
     * Returns false when the key has never been written, so a fresh install counts as not
     * subscribed.
     */
    private boolean getSubscribeValueFromPref() {
        return getPreferenceObject().getBoolean("subscribeGridstyle", false);
    }

    /**
     * Sets the first slot's scale outright. The multiply helper is the one to use for per-gesture
     * steps.
     */
    public static float setScaleFactor(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mScaleFactor = f;
        return f;
    }

    public static Matrix getMatrixTwo(TemplatesActivity templatesActivity) {
        return templatesActivity.mMatrix2;
    }

    public static float getFocusXFive(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusX5;
    }

    public static float getScaleFactorEight(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleFactor8;
    }

    public static float getRotationDegreesTwo(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotationDegrees2;
    }

    public static float addFocusXFive(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusX5 + f;
        templatesActivity.mFocusX5 = f2;
        return f2;
    }

    public static float setScaleFactorEight(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mScaleFactor8 = f;
        return f;
    }

    public static float setRotationDegreesTwo(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mRotationDegrees2 = f;
        return f;
    }

    public static float getFocusYFive(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusY5;
    }

    /**
     * Compounds this slot's scale by the given factor and stores the result.
     */
    public static float multiplyScaleFactorEight(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mScaleFactor8 * f;
        templatesActivity.mScaleFactor8 = f2;
        return f2;
    }

    /**
     * Applies a rotation delta to this slot by subtraction.
     */
    public static float subtractRotationDegreesTwo(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mRotationDegrees2 - f;
        templatesActivity.mRotationDegrees2 = f2;
        return f2;
    }

    public static float addFocusYFive(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusY5 + f;
        templatesActivity.mFocusY5 = f2;
        return f2;
    }

    public static int getImageHeightEight(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageHeight8;
    }

    public static float getFocusXTwo(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusX2;
    }

    public static ScaleGestureDetector getScaleDetectorSix(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleDetector6;
    }

    /**
     * Must run after adView is assigned, because it sets the size and then loads the ad on that
     * view. The size is set before loadAd because a banner's size cannot change once loading has
     * started.
     */
    private void loadBanner() {
        AdRequest build = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        this.adView.setAdSize(adSize);
        this.adView.loadAd(build);
    }

    public static Matrix getMatrixEight(TemplatesActivity templatesActivity) {
        return templatesActivity.mMatrix8;
    }

    public static float addFocusXTwo(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusX2 + f;
        templatesActivity.mFocusX2 = f2;
        return f2;
    }

    public static RotateGestureDetector getRotateDetectorSix(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotateDetector6;
    }

    public static float getRotationDegreesEight(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotationDegrees8;
    }

    public static float getFocusYTwo(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusY2;
    }

    public static MoveGestureDetector getMoveDetectorSix(TemplatesActivity templatesActivity) {
        return templatesActivity.mMoveDetector6;
    }

    public static float setRotationDegreesEight(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mRotationDegrees8 = f;
        return f;
    }

    public static float addFocusYTwo(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusY2 + f;
        templatesActivity.mFocusY2 = f2;
        return f2;
    }

    public static int getImageWidthSix(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageWidth6;
    }

    /**
     * Applies a rotation delta to this slot by subtraction.
     */
    public static float subtractRotationDegreesEight(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mRotationDegrees8 - f;
        templatesActivity.mRotationDegrees8 = f2;
        return f2;
    }

    public static ScaleGestureDetector getScaleDetectorThree(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleDetector3;
    }

    public static float getScaleFactorSix(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleFactor6;
    }

    public static float getFocusXEight(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusX8;
    }

    public static RotateGestureDetector getRotateDetectorThree(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotateDetector3;
    }

    public static float setScaleFactorSix(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mScaleFactor6 = f;
        return f;
    }

    public static float addFocusXEight(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusX8 + f;
        templatesActivity.mFocusX8 = f2;
        return f2;
    }

    public static MoveGestureDetector getMoveDetectorThree(TemplatesActivity templatesActivity) {
        return templatesActivity.mMoveDetector3;
    }

    /**
     * Compounds this slot's scale by the given factor and stores the result.
     */
    public static float multiplyScaleFactorSix(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mScaleFactor6 * f;
        templatesActivity.mScaleFactor6 = f2;
        return f2;
    }

    public static float getFocusYEight(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusY8;
    }

    public static int getImageWidthThree(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageWidth3;
    }

    public static int getImageHeightSix(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageHeight6;
    }


}
