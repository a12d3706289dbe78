package com.dalladex.gridstyle;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.util.ArrayList;

/**
 * Editor state for a frame layout with up to five independently transformed image slots; every
 * per-slot field exists in five copies whose names carry no suffix for the first slot and 2 to 5
 * for the rest.
 */
public class FramesActivity extends AppCompatActivity {
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    public static final String PREF_FILE = "Gridstyle_subscribePref";
    public static final String SUBSCRIBE_KEY = "subscribeGridstyle";
    public ImageButton toolButton1;
    public ImageButton toolButton2;
    public ImageButton toolButton3;
    public ImageButton toolButton4;
    public ProgressDialog progressDialog;
    public ImageButton toolButton5;
    public ImageButton toolButton6;
    public View overlayView;
    public ImageButton toolButton7;
    public int defaultPadding;
    public ImageButton toolButton8;
    public int activeImage;
    public ImageButton toolButton9;
    public int frameSet;
    public TextView labelText1;
    public ImageView previewImageView;
    public TextView labelText2;
    public GestureDetector gestureDetector;
    public TextView labelText3;
    public GestureDetector gestureDetector2;
    public TextView labelText4;
    public GestureDetector gestureDetector3;
    public TextView labelText5;
    public GestureDetector gestureDetector4;
    public TextView labelText6;
    public GestureDetector gestureDetector5;
    public TextView labelText7;
    /**
     * One saved matrix per slot, kept separately from mMatrix through mMatrix5 so the two can hold
     * different transforms for the same slot.
     */
    public Matrix savedMatrix;
    public TextView labelText8;
    public Matrix savedMatrix2;
    public TextView labelText9;
    public Matrix savedMatrix3;
    public TextView labelText10;
    public Matrix savedMatrix4;
    public TextView labelText11;
    public Matrix savedMatrix5;
    public TextView labelText12;
    public SeekBar seekBar1;
    public SeekBar seekBar2;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;
    public RelativeLayout adContainer;
    public ImageView imageView6;
    public Button cancelButton;
    public ImageView imageView7;
    public Button confirmButton;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public FrameLayout adFrameLayout;
    public int targetWidth;
    public AdView adView;
    public int targetHeight;
    public DBHelperFrames dbHelper;
    public int measuredWidth;
    public TextView statusText;
    public int savedHeight;
    public Button downloadButton;
    public RelativeLayout rootLayout;
    public String imagePath;
    public ImageButton actionImageButton;
    public RelativeLayout containerLayout;
    public RelativeLayout downloadLayout;
    public RelativeLayout editorLayout;
    public DownloadImage downloadTask;
    /**
     * Image width and height per slot, following the same suffix scheme, so a change for one slot
     * must be repeated for all five.
     */
    private int mImageHeight;
    private int mImageHeight2;
    private int mImageHeight3;
    private int mImageHeight4;
    private int mImageHeight5;
    private int mImageWidth;
    private int mImageWidth2;
    private int mImageWidth3;
    private int mImageWidth4;
    private int mImageWidth5;
    /**
     * Move, rotate and scale detectors per slot; each set is separate, so gestures on one slot
     * never read another slot's detector state.
     */
    private MoveGestureDetector mMoveDetector;
    private MoveGestureDetector mMoveDetector2;
    private MoveGestureDetector mMoveDetector3;
    private MoveGestureDetector mMoveDetector4;
    private MoveGestureDetector mMoveDetector5;
    private RotateGestureDetector mRotateDetector;
    private RotateGestureDetector mRotateDetector2;
    private RotateGestureDetector mRotateDetector3;
    private RotateGestureDetector mRotateDetector4;
    private RotateGestureDetector mRotateDetector5;
    private ScaleGestureDetector mScaleDetector;
    private ScaleGestureDetector mScaleDetector2;
    private ScaleGestureDetector mScaleDetector3;
    private ScaleGestureDetector mScaleDetector4;
    private ScaleGestureDetector mScaleDetector5;
    public RelativeLayout canvasLayout;
    public int frameIndex;
    public NumberProgressBar progressBar;
    public RelativeLayout bottomLayout;
    public int selectedSlot;
    public RelativeLayout cropLayout;
    /**
     * Frame, category and item views are held as arrays here, while tool, label and option views
     * are held in numbered fields.
     */
    public ImageButton[] frameButtons;
    public int downloadProgress;
    public RelativeLayout rotateLayout;
    public ImageButton[] categoryButtons;
    public RelativeLayout adjustLayout;
    public RelativeLayout[] itemLayouts;
    public CardView nativeAdCard;
    public LinearLayout toolsLinearLayout;
    public NativeAd nativeAd;
    public LinearLayout optionsLinearLayout;
    public RelativeLayout cropRootLayout;
    public AdLoader adLoader;
    public HorizontalScrollView categoryScrollView;
    public CropImageView cropImageView;
    public ImageButton optionButton1;
    public ImageButton optionButton2;
    public Button actionButton1;
    public ImageButton optionButton3;
    public Button actionButton2;
    public ImageButton optionButton4;
    public Button actionButton3;
    public ImageButton optionButton5;
    public Button actionButton4;
    /**
     * isEnabled and isEditable are the only flags given a starting value of true; every other
     * boolean in the class starts false, as Java defaults fields.
     */
    public boolean isEnabled = true;
    public boolean isEditable = true;
    public int selectedIndex;
    public Context context;
    public ArrayList<Bitmap> bitmaps;
    public int imageCount;
    public int imagesUsed;
    public boolean isProcessing;
    /**
     * Per-slot transform components: the matrix together with scale, minimum scale, rotation in
     * degrees and focus point. The five groups mirror each other field for field, so adding a
     * component means adding it to all five.
     */
    private Matrix mMatrix;
    private float mScaleFactor;
    private float minScaleFactor;
    private float mRotationDegrees;
    private float mFocusX;
    private float mFocusY;
    private Matrix mMatrix2;
    private float mScaleFactor2;
    private float minScaleFactor2;
    private float mRotationDegrees2;
    private float mFocusX2;
    private float mFocusY2;
    private Matrix mMatrix3;
    private float mScaleFactor3;
    private float minScaleFactor3;
    private float mRotationDegrees3;
    private float mFocusX3;
    private float mFocusY3;
    private Matrix mMatrix4;
    private float mScaleFactor4;
    private float minScaleFactor4;
    private float mRotationDegrees4;
    private float mFocusX4;
    private float mFocusY4;
    private Matrix mMatrix5;
    private float mScaleFactor5;
    private float minScaleFactor5;
    private float mRotationDegrees5;
    private float mFocusX5;
    private float mFocusY5;
    /**
     * Frame-wide appearance values. As float fields they start at 0.0f, not 1.0f, until something
     * assigns them.
     */
    public float frameScale;
    public float frameScaleX;
    public float frameScaleY;
    public float frameAlpha;
    public float frameSpacingScale;
    public boolean isRotating;
    public boolean isFlipped;
    public boolean isAdLoaded;
    public boolean isFrameAvailable;
    public String frameName;
    public View.OnClickListener clickListener;
    /**
     * One touch listener per slot, matching the five detector and transform groups above.
     */
    public View.OnTouchListener mTouchListener;
    public View.OnTouchListener mTouchListener2;
    public View.OnTouchListener mTouchListener3;
    public View.OnTouchListener mTouchListener4;
    public View.OnTouchListener mTouchListener5;
}
