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
import com.dalladex.gridstyle.framescatcanvasclasses.EighthImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.FifthImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.FirstImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.FourthImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.NinthImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.SecondImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.SeventhImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.SixthImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.ThirdImageLayout;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.util.ArrayList;

public class TemplatesActivity extends AppCompatActivity {
    /**
     * AdMob ad unit IDs take the form "ca-app-pub-<publisher>/<unit>", with a slash before the
     * unit number.
     */
    private final static String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * AdMob app IDs use a tilde, not a slash, between the publisher and app number, so this value
     * cannot be swapped with the ad unit ID above.
     */
    private final static String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    /**
     * These two strings are the names of the stored entry, so changing either one stops lookups
     * under the old names from matching.
     */
    public static final String PREF_FILE = "Gridstyle_subscribePref";
    public static final String SUBSCRIBE_KEY = "subscribeGridstyle";

    public ImageButton editButton11, editButton12, editButton13, editButton14;
    public ProgressDialog progressDialog;
    public View contentView;
    public TextView labelText, labelText2, labelText3, labelText4, labelText5, labelText6, labelText7, labelText8, labelText9, labelText10, labelText11, labelText12;
    public int layoutWidth, layoutHeight, layoutWidth2, layoutHeight2;
    public RelativeLayout dialogLayout;
    public ImageView previewImage;
    public FrameLayout adContainer;
    public AdView adView;
    public DBHelperFrames dbHelper;
    public TextView messageText;
    public Button dialogButton;
    public ImageButton dialogImageButton;
    public SeekBar seekBar, zoomSeekBar;
    public RelativeLayout downloadLayout;
    public DownloadImage downloadImage;
    public NumberProgressBar insufficientDialogNumberProgressBar;
    public ImageView imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11;
    public int templateIndex;
    public CardView adCardView;
    public RelativeLayout templateDialogLayout;
    public NativeAd nativeAd;
    public Button dialogButton2, dialogButton3;
    public AdLoader adLoader;
    public GestureDetector gestureDetector, gestureDetector2, gestureDetector3, gestureDetector4, gestureDetector5, gestureDetector6, gestureDetector7, gestureDetector8, gestureDetector9;
    public FirstImageLayout firstImageLayout;
    public SecondImageLayout secondImageLayout;
    public ThirdImageLayout thirdImageLayout;
    public FourthImageLayout fourthLayout;
    public FifthImageLayout fifthImageLayout;
    public SixthImageLayout sixthImageLayout;
    public SeventhImageLayout seventhImageLayout;
    public EighthImageLayout eighthLayout;
    public NinthImageLayout ninthImageLayout;
    public Bitmap originalBitmap, resultBitmap, editedBitmap;
    public int frameWidth, frameHeight;
    /**
     * There are nine slots, one for each of the nine ImageLayout classes above. Each slot's state
     * is spread across parallel fields that share a numeric suffix: no suffix is slot one, 2
     * through 9 are the rest. A change to one slot's handling must be made to the field with the
     * same suffix in every group.
     */
    public Matrix imageMatrix, imageMatrix2, imageMatrix3, imageMatrix4, imageMatrix5, imageMatrix6, imageMatrix7, imageMatrix8, imageMatrix9;
    public RelativeLayout rootLayout, middleLayout, bottomLayout;
    public int selectedIndex, selectedIndex2, selectedIndex3;
    /**
     * Widths and heights are kept as separate pairs per slot, so slot n reads mImageWidthn and
     * mImageHeightn, and never another slot's pair.
     */
    private int mImageWidth, mImageHeight, mImageWidth2, mImageHeight2, mImageWidth3, mImageHeight3, mImageWidth4, mImageHeight4, mImageWidth5, mImageHeight5, mImageWidth6, mImageHeight6, mImageWidth7, mImageHeight7, mImageWidth8, mImageHeight8, mImageWidth9, mImageHeight9;
    private MoveGestureDetector mMoveDetector, mMoveDetector2, mMoveDetector3, mMoveDetector4, mMoveDetector5, mMoveDetector6, mMoveDetector7, mMoveDetector8, mMoveDetector9;
    private RotateGestureDetector mRotateDetector, mRotateDetector2, mRotateDetector3, mRotateDetector4, mRotateDetector5, mRotateDetector6, mRotateDetector7, mRotateDetector8, mRotateDetector9;
    private ScaleGestureDetector mScaleDetector, mScaleDetector2, mScaleDetector3, mScaleDetector4, mScaleDetector5, mScaleDetector6, mScaleDetector7, mScaleDetector8, mScaleDetector9;
    public LinearLayout shapesLayout, animatedLayout;
    public ImageButton[] shapeButtons, toolButtons;
    public HorizontalScrollView scrollView;
    public RelativeLayout[] photoLayouts;
    public ImageButton editButton, editButton2, editButton3, editButton4, editButton5, editButton6, editButton7, editButton8, editButton9, editButton10;
    public RelativeLayout cropLayout;
    public CropImageView cropImageView;
    public Button actionButton, actionButton2, actionButton3, actionButton4;
    /**
     * Both flags start as true, not false, so any code that toggles them begins from the true
     * state.
     */
    public boolean imgVerticalFlipped = true, imgHorizontalFlipped = true;
    public int layoutIndex;
    public Context context;
    public ArrayList<Bitmap> bitmaps;
    public int displayWidth;
    public int displayHeight;
    public boolean isLoaded;
    public boolean isEditing;
    public String templateName;
    private Matrix mMatrix, mMatrix2, mMatrix3, mMatrix4, mMatrix5, mMatrix6, mMatrix7, mMatrix8, mMatrix9;
    /**
     * Each slot has its own current scale and its own lower scale bound, so resizing one photo
     * never changes another slot's limits.
     */
    private float mScaleFactor, mScaleFactor2, mScaleFactor3, mScaleFactor4, mScaleFactor5, mScaleFactor6, mScaleFactor7, mScaleFactor8, mScaleFactor9;
    private float minScaleFactor, minScaleFactor2, minScaleFactor3, minScaleFactor4, minScaleFactor5, minScaleFactor6, minScaleFactor7, minScaleFactor8, minScaleFactor9;
    private float mRotationDegrees, mRotationDegrees2, mRotationDegrees3, mRotationDegrees4, mRotationDegrees5, mRotationDegrees6, mRotationDegrees7, mRotationDegrees8, mRotationDegrees9;
    private float mFocusX, mFocusX2, mFocusX3, mFocusX4, mFocusX5, mFocusX6, mFocusX7, mFocusX8, mFocusX9;
    private float mFocusY, mFocusY2, mFocusY3, mFocusY4, mFocusY5, mFocusY6, mFocusY7, mFocusY8, mFocusY9;
    public float imageValue, imageValue2, imageValue3, imageValue4, imageValue5, imageValue6, imageValue7, imageValue8, imageValue9;
    /**
     * This group has ten members, one more than the nine-slot groups, so its suffixes do not map
     * one-to-one onto the slots.
     */
    public boolean imageFlag, imageFlag2, imageFlag3, imageFlag4, imageFlag5, imageFlag6, imageFlag7, imageFlag8, imageFlag9, imageFlag10;
    /**
     * There are twelve index lists, matching the twelve label TextViews above in count rather than
     * the nine photo slots.
     */
    public ArrayList<Integer> indexList, indexList2, indexList3, indexList4, indexList5, indexList6, indexList7, indexList8, indexList9, indexList10, indexList11, indexList12;
    public boolean dialogVisible;
    public View.OnClickListener itemClickListener;
    public View.OnTouchListener mTouchListener, mTouchListener2, mTouchListener3, mTouchListener4, mTouchListener5, mTouchListener6, mTouchListener7, mTouchListener8, mTouchListener9;
}
