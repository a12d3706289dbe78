/*
 * Builds a collage of the user's photos inside a chosen template frame, and lets each photo be
 * moved, pinched, rotated, cropped, flipped, filtered or swapped. onCreate decodes the photos into
 * bitmaps, ReadAndWriteDataToJSONFile loads the slot coordinates into the x/y lists, and setLayout
 * builds the frame, running each slot's initialize_*ImagesGesture method before its view builder.
 * Each of up to nine slots has its own matrix, scale, rotation and focus. Touch listeners feed the
 * slot's detectors, whose listeners change those fields through the static accessors, and the
 * matrix is rebuilt on every event. Done captures the frame area, saves a PNG and passes its
 * folder on.
 */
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
import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.Toast;
import java.io.IOException;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import android.content.ContextWrapper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import java.io.File;
import java.io.FileOutputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.Log;
import java.io.FileInputStream;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.view.ViewTreeObserver;
import java.util.List;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import androidx.annotation.Nullable;
import java.io.FileNotFoundException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import android.os.Environment;
import com.dalladex.gridstyle.Classes.HttpHandler;
import java.io.BufferedInputStream;
import java.net.MalformedURLException;
import java.net.URLConnection;

/**
 * Slots are numbered 1 to 9. Slot n reads bitmaps and every position list at index n-1, and owns
 * the fields, accessors and inner listener classes with the matching suffix (none for slot 1). Its
 * view, touch listener and tap detector are: 1 backgroundImage2, mTouchListener,
 * firstGestureDetector; 2 backgroundImage3, mTouchListener2, flingDetector; 3 thirdImageView,
 * doubleTapDetector; 4 fourthImageView, doubleTapDetector2; 5 borderImage, swipeDetector; 6
 * sixthImageView, gestureDetector; 7 seventhImageView, doubleTapDetector3; 8 eighthImageView,
 * doubleTapGestureDetector; 9 bottomImage, panDetector.
 */
public class TemplatesActivity extends AppCompatActivity {
    private final static String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private final static String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Name of the preferences file and the key that hold the subscription flag.
     * getPreferenceObject and getSubscribeValueFromPref use the same two strings as literals, so a
     * change here has to be made there as well. When the stored value is true, onCreate skips the
     * native ad, the banner and the interstitial.
     */
    public static final String PREF_FILE = "Gridstyle_subscribePref";
    public static final String SUBSCRIBE_KEY = "subscribeGridstyle";

    public ImageButton editButton11, editButton12, editButton13, editButton14;
    /**
     * Modal dialog shown by the Done handler. The runnable that the same handler posts dismisses
     * it 1.5 s later, after the capture and the hand-off to the next screen.
     */
    public ProgressDialog progressDialog;
    /**
     * Frame layout that setLayout inflates and adds as the only child of middleLayout. setImages
     * and the slot view builders look views up by id once it is attached, so it has to be inflated
     * and added first.
     */
    public View contentView;
    public TextView labelText, labelText2, labelText3, labelText4, labelText5, labelText6, labelText7, labelText8, labelText9, labelText10, labelText11, labelText12;
    public int layoutWidth, layoutHeight, layoutWidth2, layoutHeight2;
    public RelativeLayout dialogLayout;
    public ImageView previewImage;
    /**
     * Container for the banner. onCreate adds mAdView to it, and adView refers to that same
     * AdView, which loadBanner sizes and loads.
     */
    public FrameLayout adContainer;
    public AdView adView;
    /**
     * Frame store. onCreate opens it. insertFrameIfAbsent opens and closes it around each lookup
     * and insert, so the helper is closed after that call returns.
     */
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

    // Native ad fields
    public NativeAd nativeAd;
    public Button dialogButton2, dialogButton3;
    /**
     * Loader built by AdmobNativeAddLoad. The loaded callback calls isLoading() on this field,
     * which is assigned before loadAd is called.
     */
    public AdLoader adLoader;
    /**
     * gestureDetector is the double-tap detector of slot 6. initialize_sixthImagesGesture builds
     * it and mTouchListener6 feeds it every event.
     */
    public GestureDetector gestureDetector, gestureDetector2, gestureDetector3, gestureDetector4, gestureDetector5, gestureDetector6, gestureDetector7, gestureDetector8, gestureDetector9;
    /**
     * Clip layouts, one per slot. Each view builder replaces its layout with a new one built from
     * the slot's eight coordinates. The touch listeners hit-test new presses against a static
     * region on each layout class, not against these instances.
     */
    public FirstImageLayout firstImageLayout;
    public SecondImageLayout secondImageLayout;
    public ThirdImageLayout thirdImageLayout;
    public FourthImageLayout fourthLayout;
    public FifthImageLayout fifthImageLayout;
    public SixthImageLayout sixthImageLayout;
    public SeventhImageLayout seventhImageLayout;
    public EighthImageLayout eighthLayout;
    public NinthImageLayout ninthImageLayout;
    /**
     * originalBitmap is scratch for images that are being decoded, cropped or returned by other
     * screens before they go into bitmaps. resultBitmap is set once in onCreate, and its size is
     * the size every setImages call gives the root, the background and the frame container.
     * editedBitmap holds the last rotated, flipped or swapped bitmap and is recycled in onDestroy.
     */
    public Bitmap originalBitmap, resultBitmap, editedBitmap;
    public int frameWidth, frameHeight;
    /**
     * Slot N's initializer replaces imageMatrixN with a new identity Matrix, and slot N's double
     * tap puts that matrix on the view. Within the same event, the slot's touch listener then
     * overwrites it with the rebuilt matrix.
     */
    public Matrix imageMatrix, imageMatrix2, imageMatrix3, imageMatrix4, imageMatrix5, imageMatrix6, imageMatrix7, imageMatrix8, imageMatrix9;
    /**
     * middleLayout is R.id.rel. It hosts the inflated frame and is the area that getScreenShot
     * captures. bottomLayout is R.id.rel_swap, which onCreate hides for the templates listed in
     * its category switch.
     */
    public RelativeLayout rootLayout, middleLayout, bottomLayout;
    /**
     * selectedIndex is the 1-based template number inside categoryIndex. It chooses the JSON
     * entry, the frame drawable suffix, the highlighted thumbnail and the download entry. Together
     * with categoryIndex it marks the two special templates, wall 5 (3/5) and flower 6 (4/6).
     */
    public int selectedIndex, selectedIndex2, selectedIndex3;
    /**
     * Pixel size of each slot's bitmap. Each matrix rotates about the centre of the scaled bitmap,
     * which is width times scale over 2 and height times scale over 2, so these values have to
     * match the bitmap the view shows. Both the initializers and the view builders refresh them.
     */
    private int mImageWidth, mImageHeight, mImageWidth2, mImageHeight2, mImageWidth3, mImageHeight3, mImageWidth4, mImageHeight4, mImageWidth5, mImageHeight5, mImageWidth6, mImageHeight6, mImageWidth7, mImageHeight7, mImageWidth8, mImageHeight8, mImageWidth9, mImageHeight9;
    /**
     * Gesture detectors per slot. Each initializer creates them anew, and the slot's touch
     * listener feeds them every event. They stay null until the slot's initializer has run at
     * least once.
     */
    private MoveGestureDetector mMoveDetector, mMoveDetector2, mMoveDetector3, mMoveDetector4, mMoveDetector5, mMoveDetector6, mMoveDetector7, mMoveDetector8, mMoveDetector9;
    private RotateGestureDetector mRotateDetector, mRotateDetector2, mRotateDetector3, mRotateDetector4, mRotateDetector5, mRotateDetector6, mRotateDetector7, mRotateDetector8, mRotateDetector9;
    private ScaleGestureDetector mScaleDetector, mScaleDetector2, mScaleDetector3, mScaleDetector4, mScaleDetector5, mScaleDetector6, mScaleDetector7, mScaleDetector8, mScaleDetector9;
    /**
     * shapesLayout holds the thumbnail cells and is added by createShapesLayout as the single
     * child of horizontalScrollView. animatedLayout is the linear_scrollviewBottom view: onCreate
     * shows it, the back arrow hides it and startAnim1 animates it.
     */
    public LinearLayout shapesLayout, animatedLayout;
    /**
     * Parallel arrays built by createShapesLayout. Index i holds template i+1's thumbnail and its
     * corner tool button, and both carry id i, which itemClickListener turns into selectedIndex
     * i+1. After a successful download, Back clears the tool button at selectedIndex-1.
     */
    public ImageButton[] shapeButtons, toolButtons;
    public HorizontalScrollView scrollView;
    /**
     * Cell containers built by createShapesLayout. Each holds one thumbnail and one tool button
     * and is added to shapesLayout.
     */
    public RelativeLayout[] photoLayouts;
    public ImageButton editButton, editButton2, editButton3, editButton4, editButton5, editButton6, editButton7, editButton8, editButton9, editButton10;
    /**
     * Manual crop panel. It opens for the crop tool and for an image picked from the gallery, and
     * closes on done_crop. While it is visible, Back only closes it.
     */
    public RelativeLayout cropLayout;
    public CropImageView cropImageView;      //for crop image
    public Button actionButton, actionButton2, actionButton3, actionButton4;
    public boolean imgVerticalFlipped = true, imgHorizontalFlipped = true;
    public int layoutIndex;
    /**
     * Set to the activity in the constructor. Inner listeners use it to show toasts and to
     * construct GestureDetectors.
     */
    public Context context;
    public ArrayList<Bitmap> bitmaps;         //all images store array
    public int displayWidth;
    public int displayHeight;
    /**
     * Pending-swap flag. The Swap tool sets it when the photo count is not exactly 2. The next
     * touch a slot accepts then swaps with the slot in activeSlotIndex, or shows a toast if it is
     * that same slot, and any accepted touch clears the flag.
     */
    public boolean isLoaded;
    /**
     * Set by the back arrow when it shows the thumbnail strip, and cleared by startAnim and
     * startAnim1. Only startAnim1 reads it, to decide whether to slide the tool row back in.
     */
    public boolean isEditing;
    public String templateName;
    /**
     * Display matrices, one per slot. Each is rebuilt from its slot's scale, rotation and focus on
     * each touch event, slider change and reset, rather than adjusted step by step, so the fields
     * below are the state that counts.
     */
    private Matrix mMatrix, mMatrix2, mMatrix3, mMatrix4, mMatrix5, mMatrix6, mMatrix7, mMatrix8, mMatrix9;
    /**
     * Zoom per slot. The pinch listeners clamp it to 0.2 to 3.0, the zoom slider sets it to
     * progress / 100000 and ignores values of 0.1 or less, and the initializers reset it to 1.
     */
    private float mScaleFactor, mScaleFactor2, mScaleFactor3, mScaleFactor4, mScaleFactor5, mScaleFactor6, mScaleFactor7, mScaleFactor8, mScaleFactor9;
    /**
     * Lower bound checked after a scale is applied; the constructor sets it to 0.1 for every slot.
     */
    private float minScaleFactor, minScaleFactor2, minScaleFactor3, minScaleFactor4, minScaleFactor5, minScaleFactor6, minScaleFactor7, minScaleFactor8, minScaleFactor9;
    /**
     * Rotation per slot in degrees, about the centre of the scaled bitmap. The rotate listeners
     * wrap it back into 0 to 360 after each step, and the rotation slider replaces it with a
     * whole-degree value.
     */
    private float mRotationDegrees, mRotationDegrees2, mRotationDegrees3, mRotationDegrees4, mRotationDegrees5, mRotationDegrees6, mRotationDegrees7, mRotationDegrees8, mRotationDegrees9;
    /**
     * Point in the slot view, in pixels, where the centre of the scaled bitmap is placed. The move
     * listeners add the finger's delta to it. The initializers set it to half of the slot's x2 and
     * y4 values, or, for the special templates, to the centre of the measured r*_bg view.
     */
    private float mFocusX, mFocusX2, mFocusX3, mFocusX4, mFocusX5, mFocusX6, mFocusX7, mFocusX8, mFocusX9;
    private float mFocusY, mFocusY2, mFocusY3, mFocusY4, mFocusY5, mFocusY6, mFocusY7, mFocusY8, mFocusY9;
    public float imageValue, imageValue2, imageValue3, imageValue4, imageValue5, imageValue6, imageValue7, imageValue8, imageValue9;
    public boolean imageFlag, imageFlag2, imageFlag3, imageFlag4, imageFlag5, imageFlag6, imageFlag7, imageFlag8, imageFlag9, imageFlag10;
    public ArrayList<Integer> indexList, indexList2, indexList3, indexList4, indexList5, indexList6, indexList7, indexList8, indexList9, indexList10, indexList11, indexList12;
    public boolean dialogVisible;
    /**
     * Click handler for every thumbnail and tool button that createShapesLayout builds. It
     * switches to another template in the same category and keeps the current photos.
     */
    public View.OnClickListener itemClickListener;
    /**
     * Touch handlers, one per slot. Each is attached by its slot's view builder and is created in
     * the constructor, before any view exists.
     */
    public View.OnTouchListener mTouchListener, mTouchListener2, mTouchListener3, mTouchListener4, mTouchListener5, mTouchListener6, mTouchListener7, mTouchListener8, mTouchListener9;
    public ImageButton imageButton;
    public ImageButton imageButton2;
    public ImageButton imageButton3;
    /**
     * Template category from the 'pos' extra. Values 1 to 6 map to the JSON keys birthday, love,
     * wall, flower, anniversary and kids, and to the drawable name prefixes with the same words.
     */
    public int categoryIndex;
    public TextView textView;
    public int gridWidth;
    public int gridHeight;
    public TextView textView2;
    public RelativeLayout relativeLayout;
    public TextView textView3;
    public TextView textView4;
    public Button button;
    public TextView textView5;
    /**
     * Same SeekBar as rotateSeekBar: onCreate assigns both names in one statement. Whichever name
     * the code posts to, it updates the one slider and its RotateImage listener.
     */
    public SeekBar rotationSeekBar;
    /**
     * onCreate creates this task without starting it. The first Download click therefore finds it
     * PENDING, cancels it and starts a fresh task 500 ms later. Back and the cancel button cancel
     * whatever task this field holds.
     */
    public DownloadImage downloadImageTask;
    /**
     * View of the slot that was last touched while no swap was pending; singleImage also sets it
     * to slot 1. It is paired with activeSlotIndex. During a pending swap, the touch listener
     * writes the newly touched slot's old bitmap into it.
     */
    public ImageView currentImageView;
    /**
     * View of the slot that received the latest accepted touch. Toolbar edits, both sliders and
     * activity results draw into it, so it has to stay in step with activeImageIndex.
     */
    public ImageView mainImageView;
    /**
     * Slot 1's view, built by singleImage. backgroundImage3 on the next line is slot 2's view,
     * built by twoImages.
     */
    public ImageView backgroundImage2;
    public ImageView backgroundImage3;
    public ImageView thirdImageView;
    public CardView cardView3;
    public ImageView fourthImageView;
    /**
     * Slot 5's view, built by fifthImage.
     */
    public ImageView borderImage;
    public ImageView sixthImageView;
    public GestureDetector firstGestureDetector;
    public ImageView seventhImageView;
    public GestureDetector flingDetector;
    public ImageView eighthImageView;
    public GestureDetector doubleTapDetector;
    /**
     * Slot 9's view, built by ninthImage.
     */
    public ImageView bottomImage;
    public GestureDetector doubleTapDetector2;
    public GestureDetector swipeDetector;
    public GestureDetector doubleTapDetector3;
    public GestureDetector doubleTapGestureDetector;
    public GestureDetector panDetector;
    public Matrix extraMatrix;
    public Matrix extraMatrix2;
    public RelativeLayout relativeLayout2;
    /**
     * 1-based slot that edits apply to. Each touch listener sets it after its region test, and
     * singleImage resets it to 1. The tools read bitmaps at activeImageIndex - 1, and zoom_Image
     * and RotateImage choose the slot's fields by it.
     */
    public int activeImageIndex;
    public Matrix extraMatrix3;
    public RelativeLayout relativeLayout3;
    /**
     * 1-based slot paired with currentImageView, which is the first side of a swap. A touch with
     * no swap pending sets it to the touched slot. During a pending swap it is left unchanged,
     * including after the swap is done.
     */
    public int activeSlotIndex;
    public Matrix extraMatrix4;
    public LinearLayout linearLayout;
    public Matrix extraMatrix5;
    public Matrix extraMatrix6;
    public Matrix extraMatrix7;
    public ImageButton imageButton4;
    public ImageButton imageButton5;
    public ImageButton imageButton6;
    public ImageButton imageButton7;
    public ImageButton imageButton8;
    public Button button2;
    public ImageButton imageButton9;
    public Button button3;
    public ImageButton imageButton10;
    public boolean isFirstTime = true;
    public int itemLimit;
    /**
     * Starts at 1. flip compares its type argument first with currentBitmapIndex (0) and then with
     * this field, so passing frameIndex selects the horizontal mirror.
     */
    public int frameIndex;
    public int columnCount;
    /**
     * Set on the background thread once the frame bytes have been fetched, and reset in
     * onPreExecute. onPostExecute, the cancel button and Back read it on the main thread.
     */
    public boolean downloadSucceeded;
    /**
     * Address of the template index JSON, read from a string resource in onCreate. DownloadImage
     * fetches it on its background thread.
     */
    public String currentPath;
    public float ratio;
    public float ratio2;
    public float ratio3;
    public float ratio4;
    public float ratio5;
    public float ratio6;
    public float ratio7;
    public float ratio8;
    public float ratio9;
    /**
     * Shared by all slots. A down event while it is true copies the touched slot's scale and
     * rotation into the sliders once. After that it stays false until an up event.
     */
    public boolean dragActive;
    /**
     * Per-slot flags meaning the last gesture on the slot ended with an up; a down while the flag
     * is set has to land inside the slot's region. isSecondUp serves both slot 2 and slot 3,
     * imageSelected is slot 6's flag and isDirty is slot 9's.
     */
    public boolean isFirstUp;
    public boolean isSecondUp;
    public boolean isFourthUp;
    public boolean isFifthUp;
    public boolean imageSelected;
    public boolean isSeventhUp;
    public boolean isEighthUp;
    public boolean isDirty;
    public boolean isExtraUp;

    /**
     * Corner coordinates from the template JSON, one list per key; index i belongs to slot i+1.
     * ReadAndWriteDataToJSONFile only appends, so each template switch clears these lists first.
     * The initializers centre a slot's photo at half its x2 and y4 values.
     */
    public ArrayList<Integer> x1Values;
    public ArrayList<Integer> y1Values;
    public ArrayList<Integer> x2Values;
    public ArrayList<Integer> y2Values;
    public ArrayList<Integer> x3Values;
    public ArrayList<Integer> y3Values;
    public ArrayList<Integer> x4Values;
    public ArrayList<Integer> y4Values;
    /**
     * Cleared together with the coordinate lists on each template switch and in onDestroy.
     */
    public ArrayList<Integer> indexHistoryI;
    public ArrayList<Integer> imageIds;
    public ArrayList<Integer> indexHistoryK;
    public ArrayList<Integer> indexHistoryL;
    public boolean isEnabled;

    public ImageButton backArrowButton;
    public ImageButton categoryDialogCancelButton;
    public ImageButton selectedButton;
    public ImageButton layoutButton;
    public TextView titleText;
    public TextView captionText;
    /**
     * Scratch holder for a drawable resource id looked up by name in createShapesLayout and
     * setImages.
     */
    public int cellWidth;
    public TextView countText;
    /**
     * Measured size of an r*_bg view in a special template. Whichever slot's layout callback ran
     * last writes it, and it is 0 before the first callback runs.
     */
    public int bgWidth;
    public TextView footerText;
    public int bgHeight;
    public TextView statusText;
    public TextView hintText;
    public TextView backText;
    public TextView subtitleText;
    public TextView counterText;
    public TextView flipHText;
    public TextView captionText2;
    public ImageButton backButton;
    public RelativeLayout bottomBarLayout;
    /**
     * Rotation slider with max 360; its change listener calls RotateImage.
     */
    public SeekBar rotateSeekBar;
    public ImageView backgroundImage;
    public NumberProgressBar downloadProgressBar; //download image progressBar
    public CardView nativeAdCard;
    public int targetWidth;  // current opened image target width
    public int targetHeight; // current opened image target height
    public RelativeLayout topLayout;

    /**
     * Each flip press toggles its flag, and the flag only chooses which of two icons the button
     * shows. The bitmap is mirrored on every press.
     */
    public boolean flipVerticalToggled = true;

    public boolean flipHorizontalToggled = true;
    public int currentPosition;
    public boolean imageSelected2;
    public boolean imageSelected3;
    public boolean imageSelected4;
    public boolean imageSelected5;
    public boolean imageSelected6;
    public boolean imageSelected7;
    public boolean imageSelected8;
    public boolean imageSelected9;
    public boolean imageSelected10;
    public ArrayList<Integer> indexHistory;
    public ArrayList<Integer> indexHistory2;
    public ArrayList<Integer> indexHistory3;
    public ArrayList<Integer> indexHistory4;

    /**
     * Crop panel buttons: aspectTabButton is R.id.square (fixed ratio), undoButton is
     * R.id.free_size, resetButton is R.id.rotate and addButton is R.id.done_crop. The text colours
     * of the first two show which ratio mode is active.
     */
    public Button
            aspectTabButton,
            undoButton,
            resetButton,
            addButton
            ;

    /**
     * Tool buttons: backButton2 is R.id.flip_v, cropButton is R.id.crop, flipHButton is
     * R.id.flip_h, zoomButton is R.id.zoom and effectsButton is R.id.effects.
     */
    public ImageButton
            backButton2,
            cropButton,
            flipHButton,
            zoomButton,
            effectsButton
            ;
    /**
     * Left at 0. flip treats a type equal to this value as the vertical mirror, and the flip_v
     * tool passes this field.
     */
    public int currentBitmapIndex;

    /**
     * zoom_Image writes scale7, translateX, translateY, pivotX and pivotY as scratch for slots 7,
     * 3, 4, 5 and 6.
     */
    public float scale7, translateX, translateY, pivotX, pivotY, touchX, touchY;
    /**
     * Identity matrix recreated by initialize_eigthImagesGesture; slot 8's double tap puts it on
     * the view.
     */
    public Matrix eighthImageMatrix;
    /**
     * R.id.rel_frame, the container every slot's clip layout is added to. setImages clears and
     * resizes it, except for wall 5 and flower 6, whose slot views come from the inflated layout
     * instead.
     */
    public RelativeLayout toolbarLayout;
    public SeekBar secondZoomSeekBar;
    public RelativeLayout exitLayout;         //without save, touch outSide of active image area exit activity
    public Matrix savedMatrix;
    public ImageButton doneButton;
    public ImageButton extraButton;
    public int activeTool; // request code of the image pick
    /**
     * Exit panel buttons. saveButton (R.id.yes) finishes with RESULT_OK; noButton (R.id.no) hides
     * the panel and restores the back button's look.
     */
    public Button saveButton, noButton;
    public ImageButton swapButton, replaceButton, rotateLeftButton, rotateRightButton;
    public float scale2;
    public HorizontalScrollView horizontalScrollView;
    public ImageButton cancelButton;
    public AdView mAdView;
    /**
     * When false, setImages builds the slot views without running the initializers, so each slot
     * keeps its earlier matrix, focus and detectors. It starts true, and the cancel button sets it
     * to true again.
     */
    public boolean gesturesEnabled;
    /**
     * Progress dialog for the effects tool; the runnable that the tool posts dismisses it.
     */
    public ProgressDialog pd;
    public Button undoCropButton;
    public Button aspectRatioButton;
    /**
     * Source image that the crop tool hands to the crop view; recycled in onDestroy.
     */
    public Bitmap originalImage;
    /**
     * Colour resource ids, not colour values; getColor and the tint helpers resolve them.
     */
    private final int iconClickedColor = R.color.selected_color;
    private final int iconColor = R.color.defalut_color;
    /**
     * Latest download percentage. It is written on the background thread and read by runnables
     * that run later on the main thread.
     */
    public int downloadPercent;
    public ArrayList<Integer> idList;
    /**
     * scale1, focusX and moveY are zoom_Image's scratch values for slots 1, 8 and 9; scale2 above
     * holds slot 2's value.
     */
    public float scale1;
    public float focusX;
    public float moveY;
    public ImageButton aspectButton;
    public RelativeLayout mBottomLayout;
    public NumberProgressBar mBar;
    public ImageView secondImageView;
    public Matrix m1;
    public Matrix m2;
    public Matrix m3;
    public Matrix m4;
    public int gridIndex;
    public Matrix m5;
    public LinearLayout layout;
    public Matrix m6;
    public ImageButton[] toolbarButtonsArray;
    public Matrix m7;
    public Matrix m9;
    public boolean needsTransformation;
    public boolean frameInflated;
    public ArrayList<Integer> indexHistoryC;
    public ArrayList<Integer> indexHistoryE;
    public ImageView backgroundImage1;


    /**
     * Runs before onCreate, so it only sets defaults and builds listeners that need no views. Each
     * slot starts at scale 1, angle 0 and a focus at the origin. Every 'last gesture ended' flag
     * starts true, so the first press on a slot is hit-tested. The click listener and the nine
     * touch listeners are created here for the view builders to attach later.
     */
    public TemplatesActivity() {
        new Handler();
        itemLimit = 20;
        context = this;
        bitmaps = new ArrayList<>();
        // frameIndex 1 against currentBitmapIndex 0 is what lets flip tell its horizontal and
        // vertical callers apart.
        frameIndex = 1;
        columnCount = 2;
        isLoaded = false;
        downloadSucceeded = false;
        new Handler();
        mMatrix = new Matrix();
        mMatrix2 = new Matrix();
        mMatrix3 = new Matrix();
        mMatrix4 = new Matrix();
        mMatrix5 = new Matrix();
        mMatrix6 = new Matrix();
        mMatrix7 = new Matrix();
        mMatrix8 = new Matrix();
        mMatrix9 = new Matrix();
        // These are only starting values. When gesturesEnabled is true, the slot initializers
        // replace them before the slot views are shown.
        mScaleFactor = 1.0F;
        mScaleFactor2 = 1.0F;
        mScaleFactor3 = 1.0F;
        mScaleFactor4 = 1.0F;
        mScaleFactor5 = 1.0F;
        mScaleFactor6 = 1.0F;
        mScaleFactor7 = 1.0F;
        mScaleFactor8 = 1.0F;
        mScaleFactor9 = 1.0F;
        minScaleFactor = 0.1F;
        minScaleFactor2 = 0.1F;
        minScaleFactor3 = 0.1F;
        minScaleFactor4 = 0.1F;
        minScaleFactor5 = 0.1F;
        minScaleFactor6 = 0.1F;
        minScaleFactor7 = 0.1F;
        minScaleFactor8 = 0.1F;
        minScaleFactor9 = 0.1F;
        mRotationDegrees = 0.0F;
        mRotationDegrees2 = 0.0F;
        mRotationDegrees3 = 0.0F;
        mRotationDegrees4 = 0.0F;
        mRotationDegrees5 = 0.0F;
        mRotationDegrees6 = 0.0F;
        mRotationDegrees7 = 0.0F;
        mRotationDegrees8 = 0.0F;
        mRotationDegrees9 = 0.0F;
        mFocusX = 0.0F;
        mFocusX2 = 0.0F;
        mFocusX3 = 0.0F;
        mFocusX4 = 0.0F;
        mFocusX5 = 0.0F;
        mFocusX6 = 0.0F;
        mFocusX7 = 0.0F;
        mFocusX8 = 0.0F;
        mFocusX9 = 0.0F;
        mFocusY = 0.0F;
        mFocusY2 = 0.0F;
        mFocusY3 = 0.0F;
        mFocusY4 = 0.0F;
        mFocusY5 = 0.0F;
        mFocusY6 = 0.0F;
        mFocusY7 = 0.0F;
        mFocusY8 = 0.0F;
        mFocusY9 = 0.0F;
        ratio = 1.0F;
        ratio2 = 1.0F;
        ratio3 = 1.0F;
        ratio4 = 1.0F;
        ratio5 = 1.0F;
        ratio6 = 1.0F;
        ratio7 = 1.0F;
        ratio8 = 1.0F;
        ratio9 = 1.0F;
        // True so the first down of the first gesture syncs the sliders with the touched slot.
        dragActive = true;
        isFirstUp = true;
        isSecondUp = true;
        isFourthUp = true;
        isFifthUp = true;
        imageSelected = true;
        isSeventhUp = true;
        isEighthUp = true;
        isDirty = true;
        isExtraUp = true;
        x1Values = new ArrayList<>();
        y1Values = new ArrayList<>();
        x2Values = new ArrayList<>();
        y2Values = new ArrayList<>();
        x3Values = new ArrayList<>();
        y3Values = new ArrayList<>();
        x4Values = new ArrayList<>();
        y4Values = new ArrayList<>();
        indexHistoryI = new ArrayList<>();
        imageIds = new ArrayList<>();
        indexHistoryK = new ArrayList<>();
        indexHistoryL = new ArrayList<>();
        // True so the first setImages call runs every slot initializer.
        gesturesEnabled = true;

        // Click listener for template items; the item position is taken from the view id
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // createShapesLayout gives each thumbnail and tool button its 0-based index as id,
                // so the view with id 4 selects template 5. The cast requires the clicked view to
                // be an ImageButton, which both kinds of button are.
                int id = ((ImageButton) view).getId();
                selectedIndex = id + 1;

                // ReadAndWriteDataToJSONFile appends to these lists, so they are emptied first.
                // Without this, slot 1 would keep reading the previous template's first entry.
                x1Values.clear();
                x2Values.clear();
                x3Values.clear();
                x4Values.clear();
                indexHistoryI.clear();
                indexHistoryK.clear();
                y1Values.clear();
                y2Values.clear();
                y3Values.clear();
                y4Values.clear();
                imageIds.clear();
                indexHistoryL.clear();
                // The JSON read ends in setLayout, which rebuilds the frame for the new template
                // with the same photos, so every slot's gesture state is reinitialised as well.
                try {
                    ReadAndWriteDataToJSONFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Slot 1's handler. On each event it gates new presses by region, makes slot 1 the active
        // slot, completes a pending swap, feeds slot 1's detectors and rebuilds mMatrix from the
        // updated fields.
        mTouchListener = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View view, MotionEvent event) {
                // Action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. Other codes,
                // such as a second finger going down or a cancel, leave the flag as it is.
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1) {
                        isFirstUp = true;
                    } else if (action == 2) {
                        isFirstUp = false;
                    }
                } else {
                    // The flag is true only on the first down after an up. Returning false then
                    // declines the whole gesture, so a press outside slot 1's shape can go to a
                    // view underneath it. If the last gesture ended in a cancel rather than an up,
                    // the flag is still false and the test is skipped.
                    if (isFirstUp) {
                        System.out.println("@@@@@@@@@@ isup");
                        // A new press has to land inside this frame's region, except in the layouts checked here
                        if ((categoryIndex != 3 || selectedIndex != 5) && (categoryIndex != 4 || selectedIndex != 6)
                                && !FirstImageLayout.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                            // Declining the down event means this listener receives no further
                            // events of this gesture.
                            return false;
                        }
                    }
                    isFirstUp = false;
                }

                // From here on the touch counts for slot 1: tools, sliders and results act on this
                // view and index.
                mainImageView = backgroundImage2;
                activeImageIndex = 1;

                // Only the Swap tool sets isLoaded. When it is set, this touch picks the second
                // slot of the swap, and activeSlotIndex still names the slot touched before Swap
                // was pressed.
                if (isLoaded) {
                    if (1 == activeSlotIndex) {
                        Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {
                        // Swap the bitmaps of this slot and the previously selected slot
                        Bitmap slotBitmap = bitmaps.get(0);
                        // Example with activeSlotIndex 3: slotBitmap is entry 0 and editedBitmap
                        // is entry 2. This view then shows the old entry 2, slot 3's view shows
                        // the old entry 0, and the two list entries trade places below.
                        editedBitmap = bitmaps.get(activeSlotIndex - 1);
                        mainImageView.setImageBitmap(editedBitmap);
                        currentImageView.setImageBitmap(slotBitmap);
                        // Update the current bitmap
                        bitmaps.remove(activeImageIndex - 1);
                        bitmaps.add(activeImageIndex - 1, editedBitmap);

                        // Removing and then adding at the same index replaces the entry without
                        // shifting the others, so the list keeps one bitmap per slot in slot
                        // order.
                        bitmaps.remove(activeSlotIndex - 1);
                        bitmaps.add(activeSlotIndex - 1, slotBitmap);

                        // Reset the states
                        reset_Initialization(activeImageIndex);
                        // Both slots are reinitialised, so each is centred at scale 1 using the
                        // size of its new bitmap. The event below then reaches the new detectors
                        // that these resets create.
                        reset_Initialization(activeSlotIndex);
                    }
                } else {
                    // No swap pending: remember this slot as the source for a later Swap.
                    currentImageView = mainImageView;
                    activeSlotIndex = 1;
                }

                // Called on every accepted event, so the Swap button loses its highlight as soon
                // as any slot is touched.
                startAnim();
                // Cleared on every accepted event, which ends a pending swap whether or not it was
                // carried out.
                isLoaded = false;

                try {
                    // All four detectors see every event; their listeners only change slot 1's
                    // fields, and the matrix is rebuilt from those fields just after. If a
                    // detector is still null because the slot's initializer has not run, the
                    // exception is caught below and the rest of this update is skipped.
                    TemplatesActivity.getScaleDetector(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetector(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetector(TemplatesActivity.this).onTouchEvent(event);
                    firstGestureDetector.onTouchEvent(event);
                    // Half the scaled bitmap size, which is the point the rotation turns about.
                    // Example: a 1080x720 bitmap at scale 0.5 gives 270 and 180.
                    float halfWidth = TemplatesActivity.getImageWidth(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeight(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor(TemplatesActivity.this) / 2.0F;

                    Matrix matrix = TemplatesActivity.getMatrix(TemplatesActivity.this);
                    // Reset, then scale, rotate about the scaled centre, and translate so that
                    // centre lands on the focus. Continuing the example with focus (400, 300), the
                    // translation is (130, 120).
                    matrix.reset();
                    TemplatesActivity.getMatrix(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactor(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactor(TemplatesActivity.this));
                    TemplatesActivity.getMatrix(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegrees(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrix(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusX(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusY(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrix(TemplatesActivity.this));

                    // The sliders are synced once per gesture, on its first down, using the values
                    // after the detectors have seen that down.
                    int action2 = event.getAction();
                    if (action2 != 0) {
                        if (action2 == 1) {
                            dragActive = true;
                        }
                    } else {
                        if (dragActive) {
                            // Posted so it runs after this event. When the value changes,
                            // setProgress calls the slider's listener, which applies the value
                            // again through zoom_Image; scale 1.25 becomes progress 125000.
                            zoomSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactor(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The angle is truncated to whole degrees, and RotateImage
                                    // then writes that whole value back as the slot's rotation, so
                                    // 37.8 becomes 37.
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegrees(TemplatesActivity.this));
                                }
                            });
                        }
                        // Stays false through the moves, so the sliders are not reset in the
                        // middle of a gesture.
                        dragActive = false;
                    }
                } catch (Exception unused) {
                }
                // Consuming the event keeps the move and up events of this gesture coming to this
                // view.
                return true;
            }
        };
        // Slot 2's handler: the same flow as slot 1, using backgroundImage3, bitmaps entry 1 and
        // the Two accessors.
        mTouchListener2 = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1) {
                        isSecondUp = true;
                    } else if (action == 2) {
                        isSecondUp = false;
                    }
                } else {
                    if (isSecondUp) {
                        System.out.println("@@@@@@@@@@ isup");
                        // Templates wall 5 and flower 6 skip the region test; in those templates
                        // slot 2's view comes from the inflated layout.
                        if ((categoryIndex != 3 || selectedIndex != 5) && (categoryIndex != 4 || selectedIndex != 6)
                                && !SecondImageLayout.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    isSecondUp = false;
                }

                // Slot 2's view is backgroundImage3; the tools now write into it.
                mainImageView = backgroundImage3;
                activeImageIndex = 2;

                if (isLoaded) {
                    if (2 == activeSlotIndex) {
                        Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {
                        // Entry 1 is slot 2's bitmap. It goes to the slot named by
                        // activeSlotIndex, whose view is reached through currentImageView.
                        Bitmap slotBitmap = bitmaps.get(1);
                        editedBitmap = bitmaps.get(activeSlotIndex - 1);
                        mainImageView.setImageBitmap(editedBitmap);
                        currentImageView.setImageBitmap(slotBitmap);
                        // Update the current bitmap
                        bitmaps.remove(activeImageIndex - 1);
                        bitmaps.add(activeImageIndex - 1, editedBitmap);

                        bitmaps.remove(activeSlotIndex - 1);
                        bitmaps.add(activeSlotIndex - 1, slotBitmap);
                        // Reset the states
                        reset_Initialization(activeImageIndex);
                        reset_Initialization(activeSlotIndex);
                    }
                } else {
                    currentImageView = mainImageView;
                    activeSlotIndex = 2;
                }

                startAnim();
                isLoaded = false;

                try {
                    TemplatesActivity.getScaleDetectorTwo(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetectorTwo(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetectorTwo(TemplatesActivity.this).onTouchEvent(event);
                    // flingDetector is slot 2's tap detector. Its double tap resets slot 2 through
                    // initialize_twoImagesGesture, and the matrix built just below then shows that
                    // reset state.
                    flingDetector.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidthTwo(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorTwo(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeightTwo(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorTwo(TemplatesActivity.this) / 2.0F;
                    // mMatrix2 is read through the accessor only after the detectors have run. A
                    // double tap replaces the object, and this rebuild then targets the new one.
                    TemplatesActivity.getMatrixTwo(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrixTwo(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactorTwo(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactorTwo(TemplatesActivity.this));
                    TemplatesActivity.getMatrixTwo(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegreesTwo(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrixTwo(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusXTwo(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusYTwo(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrixTwo(TemplatesActivity.this));

                    int action2 = event.getAction();
                    if (action2 != 0) {
                        if (action2 == 1) {
                            dragActive = true;
                        }
                    } else {
                        if (dragActive) {
                            zoomSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    // ScaleListener2 posts this same value on every pinch step, so
                                    // the slider follows the pinch and not only the first down.
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactorTwo(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegreesTwo(TemplatesActivity.this));
                                }
                            });
                        }
                        dragActive = false;
                    }
                } catch (Exception unused) {
                }
                return true;
            }
        };
        // Slot 3's handler, with thirdImageView and the Three accessors. It tests and updates
        // isSecondUp, the flag slot 2 also uses, so a move or up on either slot changes the region
        // gate for both.
        mTouchListener3 = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1) {
                        isSecondUp = true;
                    } else if (action == 2) {
                        isSecondUp = false;
                    }
                } else {
                    if (isSecondUp) {
                        System.out.println("@@@@@@@@@@ isup");
                        // ThirdImageLayout exposes region rather than clipRegion. The two special
                        // templates skip the test here too.
                        if ((categoryIndex != 3 || selectedIndex != 5) && (categoryIndex != 4 || selectedIndex != 6)
                                && !ThirdImageLayout.region.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    isSecondUp = false;
                }

                mainImageView = thirdImageView;
                activeImageIndex = 3;

                if (isLoaded) {
                    if (3 == activeSlotIndex) {
                        Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {
                        // Entry 2 is slot 3's bitmap.
                        Bitmap slotBitmap = bitmaps.get(2);
                        editedBitmap = bitmaps.get(activeSlotIndex - 1);
                        mainImageView.setImageBitmap(editedBitmap);
                        currentImageView.setImageBitmap(slotBitmap);
                        // Update the current bitmap
                        bitmaps.remove(activeImageIndex - 1);
                        bitmaps.add(activeImageIndex - 1, editedBitmap);

                        bitmaps.remove(activeSlotIndex - 1);
                        bitmaps.add(activeSlotIndex - 1, slotBitmap);
                        // Reset the states
                        reset_Initialization(activeImageIndex);
                        reset_Initialization(activeSlotIndex);
                    }
                } else {
                    currentImageView = mainImageView;
                    activeSlotIndex = 3;
                }

                startAnim();
                isLoaded = false;

                try {
                    TemplatesActivity.getScaleDetectorThree(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetectorThree(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetectorThree(TemplatesActivity.this).onTouchEvent(event);
                    // doubleTapDetector is slot 3's tap detector.
                    doubleTapDetector.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidthThree(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorThree(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeightThree(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorThree(TemplatesActivity.this) / 2.0F;
                    // Same order as RotateImage and zoom_Image use for slot 3, so a drag and a
                    // slider change give the same matrix for the same field values.
                    TemplatesActivity.getMatrixThree(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrixThree(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactorThree(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactorThree(TemplatesActivity.this));
                    TemplatesActivity.getMatrixThree(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegreesThree(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrixThree(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusXThree(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusYThree(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrixThree(TemplatesActivity.this));

                    int action2 = event.getAction();
                    if (action2 != 0) {
                        if (action2 == 1) {
                            dragActive = true;
                        }
                    } else {
                        if (dragActive) {
                            zoomSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    // ScaleListener3 posts this too, so during a pinch the slider
                                    // updates on each step.
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactorThree(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegreesThree(TemplatesActivity.this));
                                }
                            });
                        }
                        dragActive = false;
                    }
                } catch (Exception unused) {
                }
                return true;
            }
        };
        // Slot 4's handler, with fourthImageView, the Four accessors and its own isFourthUp flag.
        mTouchListener4 = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1) {
                        isFourthUp = true;
                    } else if (action == 2) {
                        isFourthUp = false;
                    }
                } else {
                    if (isFourthUp) {
                        System.out.println("@@@@@@@@@@ isup");
                        // Only wall 5 skips the region test for slot 4; flower 6 has three slots,
                        // so it has no slot 4.
                        if ((categoryIndex != 3 || selectedIndex != 5)
                                && !FourthImageLayout.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    isFourthUp = false;
                }

                mainImageView = fourthImageView;
                activeImageIndex = 4;

                if (isLoaded) {
                    if (4 == activeSlotIndex) {
                        Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {
                        // Entry 3 is slot 4's bitmap.
                        Bitmap slotBitmap = bitmaps.get(3);
                        editedBitmap = bitmaps.get(activeSlotIndex - 1);
                        mainImageView.setImageBitmap(editedBitmap);
                        currentImageView.setImageBitmap(slotBitmap);
                        // Update the current bitmap
                        bitmaps.remove(activeImageIndex - 1);
                        bitmaps.add(activeImageIndex - 1, editedBitmap);

                        bitmaps.remove(activeSlotIndex - 1);
                        bitmaps.add(activeSlotIndex - 1, slotBitmap);
                        // Reset the states
                        reset_Initialization(activeImageIndex);
                        reset_Initialization(activeSlotIndex);
                    }
                } else {
                    currentImageView = mainImageView;
                    activeSlotIndex = 4;
                }

                startAnim();
                isLoaded = false;

                try {
                    TemplatesActivity.getScaleDetectorFour(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetectorFour(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetectorFour(TemplatesActivity.this).onTouchEvent(event);
                    // doubleTapDetector2 is slot 4's tap detector, built by
                    // initialize_fourthImagesGesture.
                    doubleTapDetector2.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidthFour(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorFour(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeightFour(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorFour(TemplatesActivity.this) / 2.0F;
                    TemplatesActivity.getMatrixFour(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrixFour(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactorFour(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactorFour(TemplatesActivity.this));
                    TemplatesActivity.getMatrixFour(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegreesFour(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrixFour(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusXFour(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusYFour(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrixFour(TemplatesActivity.this));

                    int action2 = event.getAction();
                    if (action2 != 0) {
                        if (action2 == 1) {
                            dragActive = true;
                        }
                    } else {
                        if (dragActive) {
                            zoomSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Progress is the scale times 100000. The 3.0 clamp in
                                    // ScaleListener4 keeps it within the slider's maximum of
                                    // 300000.
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactorFour(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegreesFour(TemplatesActivity.this));
                                }
                            });
                        }
                        dragActive = false;
                    }
                } catch (Exception unused) {
                }
                return true;
            }
        };
        // Slot 5's handler, with borderImage and the Five accessors. Slot 5 exists only in wall
        // templates 2, 4 and 9, none of them special, so its region test has no exemption.
        mTouchListener5 = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1) {
                        isFifthUp = true;
                    } else if (action == 2) {
                        isFifthUp = false;
                    }
                } else {
                    if (isFifthUp) {
                        System.out.println("@@@@@@@@@@ isup");
                        // A press outside FifthImageLayout's region is declined here, so it can
                        // reach a slot underneath.
                        if (!FifthImageLayout.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    isFifthUp = false;
                }

                mainImageView = borderImage;
                activeImageIndex = 5;

                if (isLoaded) {
                    if (5 == activeSlotIndex) {
                        Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {
                        // Entry 4 is slot 5's bitmap.
                        Bitmap slotBitmap = bitmaps.get(4);
                        editedBitmap = bitmaps.get(activeSlotIndex - 1);
                        mainImageView.setImageBitmap(editedBitmap);
                        currentImageView.setImageBitmap(slotBitmap);
                        // Update the current bitmap
                        bitmaps.remove(activeImageIndex - 1);
                        bitmaps.add(activeImageIndex - 1, editedBitmap);

                        bitmaps.remove(activeSlotIndex - 1);
                        bitmaps.add(activeSlotIndex - 1, slotBitmap);
                        // Reset the states
                        reset_Initialization(activeImageIndex);
                        reset_Initialization(activeSlotIndex);
                    }
                } else {
                    currentImageView = mainImageView;
                    activeSlotIndex = 5;
                }

                startAnim();
                isLoaded = false;

                try {
                    TemplatesActivity.getScaleDetectorFive(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetectorFive(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetectorFive(TemplatesActivity.this).onTouchEvent(event);
                    // swipeDetector is slot 5's tap detector.
                    swipeDetector.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidthFive(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorFive(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeightFive(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorFive(TemplatesActivity.this) / 2.0F;
                    TemplatesActivity.getMatrixFive(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrixFive(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactorFive(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactorFive(TemplatesActivity.this));
                    TemplatesActivity.getMatrixFive(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegreesFive(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrixFive(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusXFive(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusYFive(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrixFive(TemplatesActivity.this));

                    int action2 = event.getAction();
                    if (action2 != 0) {
                        if (action2 == 1) {
                            dragActive = true;
                        }
                    } else {
                        if (dragActive) {
                            zoomSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactorFive(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegreesFive(TemplatesActivity.this));
                                }
                            });
                        }
                        dragActive = false;
                    }
                } catch (Exception unused) {
                }
                return true;
            }
        };
        // Slot 6's handler, with sixthImageView and the Six accessors; its gesture-ended flag is
        // imageSelected. Slots 6 to 9 exist only in wall templates 2 and 9.
        mTouchListener6 = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1) {
                        imageSelected = true;
                    } else if (action == 2) {
                        imageSelected = false;
                    }
                } else {
                    if (imageSelected) {
                        System.out.println("@@@@@@@@@@ isup");
                        // SixthImageLayout exposes region rather than clipRegion.
                        if (!SixthImageLayout.region.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    imageSelected = false;
                }

                mainImageView = sixthImageView;
                activeImageIndex = 6;

                if (isLoaded) {
                    if (6 == activeSlotIndex) {
                        Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {
                        // Entry 5 is slot 6's bitmap.
                        Bitmap slotBitmap = bitmaps.get(5);
                        editedBitmap = bitmaps.get(activeSlotIndex - 1);
                        mainImageView.setImageBitmap(editedBitmap);
                        currentImageView.setImageBitmap(slotBitmap);
                        // Update the current bitmap
                        bitmaps.remove(activeImageIndex - 1);
                        bitmaps.add(activeImageIndex - 1, editedBitmap);

                        bitmaps.remove(activeSlotIndex - 1);
                        bitmaps.add(activeSlotIndex - 1, slotBitmap);
                        // Reset the states
                        reset_Initialization(activeImageIndex);
                        reset_Initialization(activeSlotIndex);
                    }
                } else {
                    currentImageView = mainImageView;
                    activeSlotIndex = 6;
                }

                startAnim();
                isLoaded = false;

                try {
                    TemplatesActivity.getScaleDetectorSix(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetectorSix(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetectorSix(TemplatesActivity.this).onTouchEvent(event);
                    // gestureDetector is slot 6's tap detector.
                    gestureDetector.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidthSix(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorSix(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeightSix(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorSix(TemplatesActivity.this) / 2.0F;
                    TemplatesActivity.getMatrixSix(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrixSix(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactorSix(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactorSix(TemplatesActivity.this));
                    TemplatesActivity.getMatrixSix(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegreesSix(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrixSix(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusXSix(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusYSix(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrixSix(TemplatesActivity.this));

                    int action2 = event.getAction();
                    if (action2 != 0) {
                        if (action2 == 1) {
                            dragActive = true;
                        }
                    } else {
                        if (dragActive) {
                            zoomSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactorSix(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegreesSix(TemplatesActivity.this));
                                }
                            });
                        }
                        dragActive = false;
                    }
                } catch (Exception unused) {
                }
                return true;
            }
        };
        // Slot 7's handler, with seventhImageView, the Seven accessors and its own isSeventhUp
        // flag.
        mTouchListener7 = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1) {
                        isSeventhUp = true;
                    } else if (action == 2) {
                        isSeventhUp = false;
                    }
                } else {
                    if (isSeventhUp) {
                        System.out.println("@@@@@@@@@@ isup");
                        if (!SeventhImageLayout.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    isSeventhUp = false;
                }

                mainImageView = seventhImageView;
                activeImageIndex = 7;

                if (isLoaded) {
                    if (7 == activeSlotIndex) {
                        Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {
                        // Entry 6 is slot 7's bitmap.
                        Bitmap slotBitmap = bitmaps.get(6);
                        editedBitmap = bitmaps.get(activeSlotIndex - 1);
                        mainImageView.setImageBitmap(editedBitmap);
                        currentImageView.setImageBitmap(slotBitmap);
                        // Update the current bitmap
                        bitmaps.remove(activeImageIndex - 1);
                        bitmaps.add(activeImageIndex - 1, editedBitmap);

                        bitmaps.remove(activeSlotIndex - 1);
                        bitmaps.add(activeSlotIndex - 1, slotBitmap);
                        // Reset the states
                        reset_Initialization(activeImageIndex);
                        reset_Initialization(activeSlotIndex);
                    }
                } else {
                    currentImageView = mainImageView;
                    activeSlotIndex = 7;
                }

                startAnim();
                isLoaded = false;

                try {
                    TemplatesActivity.getScaleDetectorSeven(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetectorSeven(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetectorSeven(TemplatesActivity.this).onTouchEvent(event);
                    // doubleTapDetector3 is slot 7's tap detector.
                    doubleTapDetector3.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidthSeven(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorSeven(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeightSeven(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorSeven(TemplatesActivity.this) / 2.0F;
                    TemplatesActivity.getMatrixSeven(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrixSeven(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactorSeven(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactorSeven(TemplatesActivity.this));
                    TemplatesActivity.getMatrixSeven(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegreesSeven(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrixSeven(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusXSeven(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusYSeven(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrixSeven(TemplatesActivity.this));

                    int action2 = event.getAction();
                    if (action2 != 0) {
                        if (action2 == 1) {
                            dragActive = true;
                        }
                    } else {
                        if (dragActive) {
                            zoomSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactorSeven(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegreesSeven(TemplatesActivity.this));
                                }
                            });
                        }
                        dragActive = false;
                    }
                } catch (Exception unused) {
                }
                return true;
            }
        };
        // Slot 8's handler, with eighthImageView, the Eight accessors and isEighthUp.
        mTouchListener8 = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1) {
                        isEighthUp = true;
                    } else if (action == 2) {
                        isEighthUp = false;
                    }
                } else {
                    if (isEighthUp) {
                        System.out.println("@@@@@@@@@@ isup");
                        if (!EighthImageLayout.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    isEighthUp = false;
                }

                mainImageView = eighthImageView;
                activeImageIndex = 8;

                if (isLoaded) {
                    if (8 == activeSlotIndex) {
                        Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {
                        // Entry 7 is slot 8's bitmap.
                        Bitmap slotBitmap = bitmaps.get(7);
                        editedBitmap = bitmaps.get(activeSlotIndex - 1);
                        mainImageView.setImageBitmap(editedBitmap);
                        currentImageView.setImageBitmap(slotBitmap);
                        // Update the current bitmap
                        bitmaps.remove(activeImageIndex - 1);
                        bitmaps.add(activeImageIndex - 1, editedBitmap);

                        bitmaps.remove(activeSlotIndex - 1);
                        bitmaps.add(activeSlotIndex - 1, slotBitmap);
                        // Reset the states
                        reset_Initialization(activeImageIndex);
                        reset_Initialization(activeSlotIndex);
                    }
                } else {
                    currentImageView = mainImageView;
                    activeSlotIndex = 8;
                }

                startAnim();
                isLoaded = false;

                try {
                    TemplatesActivity.getScaleDetectorEight(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetectorEight(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetectorEight(TemplatesActivity.this).onTouchEvent(event);
                    // doubleTapGestureDetector is slot 8's tap detector; its double tap resets the
                    // slot through initialize_eigthImagesGesture.
                    doubleTapGestureDetector.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidthEight(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorEight(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeightEight(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorEight(TemplatesActivity.this) / 2.0F;
                    TemplatesActivity.getMatrixEight(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrixEight(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactorEight(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactorEight(TemplatesActivity.this));
                    TemplatesActivity.getMatrixEight(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegreesEight(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrixEight(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusXEight(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusYEight(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrixEight(TemplatesActivity.this));

                    int action2 = event.getAction();
                    if (action2 != 0) {
                        if (action2 == 1) {
                            dragActive = true;
                        }
                    } else {
                        if (dragActive) {
                            zoomSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactorEight(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegreesEight(TemplatesActivity.this));
                                }
                            });
                        }
                        dragActive = false;
                    }
                } catch (Exception unused) {
                }
                return true;
            }
        };
        // Slot 9's handler, with bottomImage and the Nine accessors; its gesture-ended flag is
        // isDirty.
        mTouchListener9 = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1) {
                        isDirty = true;
                    } else if (action == 2) {
                        isDirty = false;
                    }
                } else {
                    if (isDirty) {
                        System.out.println("@@@@@@@@@@ isup");
                        if (!NinthImageLayout.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    isDirty = false;
                }

                mainImageView = bottomImage;
                activeImageIndex = 9;

                if (isLoaded) {
                    if (9 == activeSlotIndex) {
                        Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {
                        // Entry 8 is slot 9's bitmap, the highest index any template uses.
                        Bitmap slotBitmap = bitmaps.get(8);
                        editedBitmap = bitmaps.get(activeSlotIndex - 1);
                        mainImageView.setImageBitmap(editedBitmap);
                        currentImageView.setImageBitmap(slotBitmap);
                        // Update the current bitmap
                        bitmaps.remove(activeImageIndex - 1);
                        bitmaps.add(activeImageIndex - 1, editedBitmap);

                        bitmaps.remove(activeSlotIndex - 1);
                        bitmaps.add(activeSlotIndex - 1, slotBitmap);
                        // Reset the states
                        reset_Initialization(activeImageIndex);
                        reset_Initialization(activeSlotIndex);
                    }
                } else {
                    currentImageView = mainImageView;
                    activeSlotIndex = 9;
                }

                startAnim();
                isLoaded = false;

                try {
                    TemplatesActivity.getScaleDetectorNine(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetectorNine(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetectorNine(TemplatesActivity.this).onTouchEvent(event);
                    // panDetector is slot 9's tap detector.
                    panDetector.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidthNine(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorNine(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeightNine(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactorNine(TemplatesActivity.this) / 2.0F;
                    TemplatesActivity.getMatrixNine(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrixNine(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactorNine(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactorNine(TemplatesActivity.this));
                    TemplatesActivity.getMatrixNine(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegreesNine(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrixNine(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusXNine(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusYNine(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrixNine(TemplatesActivity.this));

                    int action2 = event.getAction();
                    if (action2 != 0) {
                        if (action2 == 1) {
                            dragActive = true;
                        }
                    } else {
                        if (dragActive) {
                            zoomSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactorNine(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegreesNine(TemplatesActivity.this));
                                }
                            });
                        }
                        dragActive = false;
                    }
                } catch (Exception unused) {
                }
                return true;
            }
        };
    }

    // Static accessors for the per-image transform and gesture state.

    public static float multiplyScaleFactorNine(TemplatesActivity templatesActivity, float f) {
        // The static accessors read or change one slot's private state for the listener classes
        // and touch listeners, and the suffix names the slot. Each mutator stores its result and
        // returns it. This one multiplies slot 9's scale by a pinch step, so 1.5 times 1.1 stores
        // 1.65, before ScaleListener9 clamps it.
        float f2 = templatesActivity.mScaleFactor9 * f;
        templatesActivity.mScaleFactor9 = f2;
        return f2;
    }

    public static float subtractRotationDegreesThree(TemplatesActivity templatesActivity, float f) {
        // Subtracts the rotate detector's delta from slot 3's angle; RotateListener3 wraps the
        // result into 0 to 360 right after. Example: 10 minus 15 gives -5, which the listener
        // turns into 360.
        float f2 = templatesActivity.mRotationDegrees3 - f;
        templatesActivity.mRotationDegrees3 = f2;
        return f2;
    }

    public static float addFocusYSix(TemplatesActivity templatesActivity, float f) {
        // Adds a drag delta to slot 6's vertical focus: 240 plus 12 gives 252, which moves the
        // photo 12 px down at the next matrix rebuild.
        float f2 = templatesActivity.mFocusY6 + f;
        templatesActivity.mFocusY6 = f2;
        return f2;
    }

    public static int getImageHeightNine(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageHeight9;
    }

    public static float getFocusXThree(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusX3;
    }

    public static ScaleGestureDetector getScaleDetectorSeven(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleDetector7;
    }

    public static Matrix getMatrixNine(TemplatesActivity templatesActivity) {
        return templatesActivity.mMatrix9;
    }

    public static float addFocusXThree(TemplatesActivity templatesActivity, float f) {
        // Adds a drag delta to slot 3's horizontal focus; MoveListener3 calls it with the move
        // detector's focus delta.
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

    public static float setRotationDegreesNine(TemplatesActivity templatesActivity, float f) {
        // Plain set used by RotateListener9's wrap; unlike the subtract form, it ignores the old
        // value.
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

    public static float subtractRotationDegreesNine(TemplatesActivity templatesActivity, float f) {
        // Slot 9's subtract step. RotateListener9 calls it first and then applies its wrap checks.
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

    public static float setScaleFactorSeven(TemplatesActivity templatesActivity, float f) {
        // Stores slot 7's clamped scale. ScaleListener7 passes max(0.2, min(scale, 3.0)), so 3.36
        // is stored as 3.0.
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

    public static float multiplyScaleFactorSeven(TemplatesActivity templatesActivity, float f) {
        // Multiplies slot 7's scale by the pinch step: a step below 1 shrinks the photo and a step
        // above 1 enlarges it.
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

    public static Matrix getMatrixSeven(TemplatesActivity templatesActivity) {
        return templatesActivity.mMatrix7;
    }

    /**
     * Returns downloadUrl's result to the download task: the full response body of url, or null if
     * reading failed.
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

    public static float multiplyScaleFactor(TemplatesActivity templatesActivity, float f) {
        // Slot 1's pinch multiplier; ScaleListener clamps the product after this call.
        float f2 = templatesActivity.mScaleFactor * f;
        templatesActivity.mScaleFactor = f2;
        return f2;
    }

    public static float multiplyScaleFactorFour(TemplatesActivity templatesActivity, float f) {
        // Slot 4's pinch multiplier, called by ScaleListener4 before the clamp.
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

    public static float subtractRotationDegreesSeven(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mRotationDegrees7 - f;
        templatesActivity.mRotationDegrees7 = f2;
        return f2;
    }

    public static float setRotationDegrees(TemplatesActivity templatesActivity, float f) {
        // RotateListener's wrap calls this with 0 or 360. The slider path writes mRotationDegrees
        // directly in RotateImage.
        templatesActivity.mRotationDegrees = f;
        return f;
    }

    public static Matrix getMatrixFour(TemplatesActivity templatesActivity) {
        return templatesActivity.mMatrix4;
    }

    public static float getFocusXSeven(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusX7;
    }

    public static float subtractRotationDegrees(TemplatesActivity templatesActivity, float f) {
        // Subtracts the detector delta from slot 1's angle. RotateListener wraps only values above
        // 360 (to 0) and below 0 (to 360), so exactly 360 is kept for slot 1.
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

    public static float subtractRotationDegreesFour(TemplatesActivity templatesActivity, float f) {
        // Slot 4's rotate step. RotateListener4 then resets the angle to 0 at 360 or more and to
        // 360 below 0.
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

    public static float addFocusX(TemplatesActivity templatesActivity, float f) {
        // Adds the horizontal drag delta to slot 1's focus. MoveListener calls it, and
        // mTouchListener rebuilds the matrix from the new value in the same event.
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

    public static float multiplyScaleFactorFive(TemplatesActivity templatesActivity, float f) {
        // Slot 5's pinch multiplier. A step of 0.9 on 0.25 gives 0.225, which is still above the
        // 0.2 floor the listener applies next.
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
     * Returns the folder that saveToInternalStorage wrote temp_img.png into, not the file path.
     * Readers append the file name themselves, as onActivityResult does for the effects and
     * sticker results.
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
     * Reads the whole body at url into memory and returns it as one array.
     */
    private byte[] downloadUrl(URL url) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // Reads in 4 KB chunks. read returns -1 at the end of the stream, which ends the loop
            // and returns everything collected; a zero-byte body gives an empty array, not null.
            byte[] bArr = new byte[4096];
            InputStream openStream = url.openStream();
            while (true) {
                int read = openStream.read(bArr);
                if (read > 0) {
                    byteArrayOutputStream.write(bArr, 0, read);
                } else {
                    return byteArrayOutputStream.toByteArray();
                }
            }
        } catch (IOException e) {
            // Any IOException, whether on opening or mid-read, drops the partial data and returns
            // null; the download task treats null as a failed fetch.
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

    public static float subtractRotationDegreesFive(TemplatesActivity templatesActivity, float f) {
        // Slot 5's rotate step, followed by RotateListener5's wrap.
        float f2 = templatesActivity.mRotationDegrees5 - f;
        templatesActivity.mRotationDegrees5 = f2;
        return f2;
    }

    /**
     * Adaptive anchored banner size for the full screen width in dp, which is the width in pixels
     * divided by the density, truncated. Example: 1080 px at density 2.625 gives 411 dp.
     */
    private AdSize getAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    private SharedPreferences getPreferenceObject() {
        // Mode 0 is MODE_PRIVATE. The file name matches PREF_FILE.
        return getApplicationContext().getSharedPreferences("Gridstyle_subscribePref", 0);
    }

    private boolean getSubscribeValueFromPref() {
        // A missing key reads as false, so ads load until the flag has been stored as true.
        return getPreferenceObject().getBoolean("subscribeGridstyle", false);
    }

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

    public static float multiplyScaleFactorEight(TemplatesActivity templatesActivity, float f) {
        // Slot 8's pinch multiplier, called by ScaleListener8.
        float f2 = templatesActivity.mScaleFactor8 * f;
        templatesActivity.mScaleFactor8 = f2;
        return f2;
    }

    public static float subtractRotationDegreesTwo(TemplatesActivity templatesActivity, float f) {
        // Slot 2's rotate step, followed by RotateListener2's wrap.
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

    private void loadBanner() {
        AdRequest build = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The size is set before loadAd because an AdView needs its size before it loads. onCreate
        // adds adView to its container before calling this.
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

    public static float subtractRotationDegreesEight(TemplatesActivity templatesActivity, float f) {
        // Slot 8's rotate step, followed by RotateListener8's wrap.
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

    public static float multiplyScaleFactorSix(TemplatesActivity templatesActivity, float f) {
        // Slot 6's pinch multiplier, called by ScaleListener6.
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

    public static float addFocusXSix(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusX6 + f;
        templatesActivity.mFocusX6 = f2;
        return f2;
    }

    public static float addFocusYEight(TemplatesActivity templatesActivity, float f) {
        float f2 = templatesActivity.mFocusY8 + f;
        templatesActivity.mFocusY8 = f2;
        return f2;
    }

    public static float getFocusXSix(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusX6;
    }

    public static float getFocusYSix(TemplatesActivity templatesActivity) {
        return templatesActivity.mFocusY6;
    }

    public static int getImageHeightThree(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageHeight3;
    }

    public static int getImageWidthNine(TemplatesActivity templatesActivity) {
        return templatesActivity.mImageWidth9;
    }

    public static Matrix getMatrixThree(TemplatesActivity templatesActivity) {
        return templatesActivity.mMatrix3;
    }

    public static Matrix getMatrixSix(TemplatesActivity templatesActivity) {
        return templatesActivity.mMatrix6;
    }

    public static ScaleGestureDetector getScaleDetectorNine(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleDetector9;
    }

    public static RotateGestureDetector getRotateDetectorNine(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotateDetector9;
    }

    public static MoveGestureDetector getMoveDetectorNine(TemplatesActivity templatesActivity) {
        return templatesActivity.mMoveDetector9;
    }

    public static float getRotationDegreesThree(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotationDegrees3;
    }

    public static float setRotationDegreesThree(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mRotationDegrees3 = f;
        return f;
    }

    public static float getRotationDegreesSix(TemplatesActivity templatesActivity) {
        return templatesActivity.mRotationDegrees6;
    }

    public static float setRotationDegreesSix(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mRotationDegrees6 = f;
        return f;
    }

    public static float subtractRotationDegreesSix(TemplatesActivity templatesActivity, float f) {
        // Slot 6's rotate step, followed by RotateListener6's wrap.
        float f2 = templatesActivity.mRotationDegrees6 - f;
        templatesActivity.mRotationDegrees6 = f2;
        return f2;
    }

    public static float getScaleFactorThree(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleFactor3;
    }

    public static float setScaleFactorThree(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mScaleFactor3 = f;
        return f;
    }

    public static float multiplyScaleFactorThree(TemplatesActivity templatesActivity, float f) {
        // Slot 3's pinch multiplier, called by ScaleListener3.
        float f2 = templatesActivity.mScaleFactor3 * f;
        templatesActivity.mScaleFactor3 = f2;
        return f2;
    }

    public static float getScaleFactorNine(TemplatesActivity templatesActivity) {
        return templatesActivity.mScaleFactor9;
    }

    public static float setScaleFactorNine(TemplatesActivity templatesActivity, float f) {
        templatesActivity.mScaleFactor9 = f;
        return f;
    }


//-----------------------------------------------------------------------------------------------------------
    private String saveToInternalStorage(Bitmap bitmapImage){
        // Writes bitmapImage as temp_img.png in the app-private folder 'Grid Style' and returns
        // the folder path. Because the name is fixed, each call overwrites the previous image, and
        // readers must open this same name inside the returned folder.
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // private app folder named "Grid Style"
        File directory = cw.getDir("Grid Style", Context.MODE_PRIVATE);
        File mypath=new File(directory,"temp_img.png");

        FileOutputStream fos = null;
        try {

            // Opening the stream creates or truncates the file. The PNG written next is lossless,
            // so the quality argument 100 has no effect.
            fos = new FileOutputStream(mypath);

            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            // A failed write is only logged. The folder path is still returned, and a reader then
            // finds the previous file or no file.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file even when compress throws.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The folder is returned, not the file, which is why the extras passed on with it name a
        // folder.
        return directory.getAbsolutePath();
    }

//-----------------------------------------------------------------------------------------------------------


    public void AdmobNativeAddLoad() {
        // Requests one native ad. When it arrives, any previous ad is destroyed, the new one is
        // bound to an inflated ad view placed in fl_adplaceholder, and the card is shown. A
        // failure hides the card.
        adLoader =
                new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                        .forNativeAd(
                                new NativeAd.OnNativeAdLoadedListener() {
                                    // OnLoadedListener implementation.

                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        // isLoading() is true while this loader still expects more
                                        // ads from the request; the card stays hidden meanwhile.
                                        if (adLoader.isLoading()) {
                                            adCardView.setVisibility(View.GONE);
                                        } else {
                                            // The adLoader has finished loading ads, and a new Native ad
                                            // is loaded.
                                            if (TemplatesActivity.this.nativeAd != null) {
                                                // The old ad is destroyed before it is replaced,
                                                // which releases its resources.
                                                TemplatesActivity.this.nativeAd.destroy();
                                            }
                                            TemplatesActivity.this.nativeAd = nativeAd;
                                            FrameLayout frameLayout =
                                                    findViewById(R.id.fl_adplaceholder);

                                            NativeAdView adView =
                                                    (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_layout, null);
                                            // fl_adplaceholder may be missing from the current
                                            // layout; in that case the ad is kept but nothing is
                                            // shown and the card is left as it was.
                                            if (TemplatesActivity.this.nativeAd != null && frameLayout != null) {
                                                adCardView.setVisibility(View.VISIBLE);
                                                new PopulateUnifiedNativeAdView(nativeAd, adView);
                                                frameLayout.removeAllViews();
                                                frameLayout.addView(adView);
                                            }
                                        }
                                    }

                                })
                        .withAdListener(
                                new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // Hide the ad card when loading fails.
                                        adCardView.setVisibility(View.GONE);
                                    }
                                })
                        .withNativeAdOptions(
                                new NativeAdOptions.Builder()
                                        // Methods in the NativeAdOptions.Builder class can be
                                        // used here to specify individual options settings.
                                        .build())
                        .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reads the template data file, appends the slot coordinates of template selectedIndex in
     * category categoryIndex to the eight position lists, and then rebuilds the frame with
     * setLayout. Callers must clear the lists first, because this method only appends. A missing
     * or unreadable file skips both the parse and the rebuild.
     */
    public void ReadAndWriteDataToJSONFile() {
        String data = getData(this);
        if (data != null) {
            try {
                try {
                    // The whole file is one JSON object keyed by category name, and each category
                    // is an array of templates.
                    JSONObject obj = new JSONObject(data);
                    JSONArray array = null;
                    JSONObject arrayObject = null;
                    System.out.println("@@@@@@@@@@@@@ pos " + categoryIndex);
                    // Categories 1 to 6 select birthday, love, wall, flower, anniversary and kids.
                    // Any other value leaves array null and skips the position read.
                    switch (categoryIndex) {
                        case 1:
                            array = obj.getJSONArray("birthday");
                            // Template n takes entry n-1; birthday lists 20 cases and the other
                            // categories 10. A number outside those cases leaves arrayObject null,
                            // and reading its positions then throws, which the outer catch absorbs
                            // before setLayout still runs.
                            switch (selectedIndex) {
                                case 1:
                                    arrayObject = array.getJSONObject(0);
                                    break;
                                case 2:
                                    arrayObject = array.getJSONObject(1);
                                    break;
                                case 3:
                                    arrayObject = array.getJSONObject(2);
                                    break;
                                case 4:
                                    arrayObject = array.getJSONObject(3);
                                    break;
                                case 5:
                                    arrayObject = array.getJSONObject(4);
                                    break;
                                case 6:
                                    arrayObject = array.getJSONObject(5);
                                    break;
                                case 7:
                                    arrayObject = array.getJSONObject(6);
                                    break;
                                case 8:
                                    arrayObject = array.getJSONObject(7);
                                    break;
                                case 9:
                                    arrayObject = array.getJSONObject(8);
                                    break;
                                case 10:
                                    arrayObject = array.getJSONObject(9);
                                    break;
                                case 11:
                                    arrayObject = array.getJSONObject(10);
                                    break;
                                case 12:
                                    arrayObject = array.getJSONObject(11);
                                    break;
                                case 13:
                                    arrayObject = array.getJSONObject(12);
                                    break;
                                case 14:
                                    arrayObject = array.getJSONObject(13);
                                    break;
                                case 15:
                                    arrayObject = array.getJSONObject(14);
                                    break;
                                case 16:
                                    arrayObject = array.getJSONObject(15);
                                    break;
                                case 17:
                                    arrayObject = array.getJSONObject(16);
                                    break;
                                case 18:
                                    arrayObject = array.getJSONObject(17);
                                    break;
                                case 19:
                                    arrayObject = array.getJSONObject(18);
                                    break;
                                case 20:
                                    arrayObject = array.getJSONObject(19);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 2:
                            array = obj.getJSONArray("love");
                            switch (selectedIndex) {
                                case 1:
                                    arrayObject = array.getJSONObject(0);
                                    break;
                                case 2:
                                    arrayObject = array.getJSONObject(1);
                                    break;
                                case 3:
                                    arrayObject = array.getJSONObject(2);
                                    break;
                                case 4:
                                    arrayObject = array.getJSONObject(3);
                                    break;
                                case 5:
                                    arrayObject = array.getJSONObject(4);
                                    break;
                                case 6:
                                    arrayObject = array.getJSONObject(5);
                                    break;
                                case 7:
                                    arrayObject = array.getJSONObject(6);
                                    break;
                                case 8:
                                    arrayObject = array.getJSONObject(7);
                                    break;
                                case 9:
                                    arrayObject = array.getJSONObject(8);
                                    break;
                                case 10:
                                    arrayObject = array.getJSONObject(9);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 3:
                            array = obj.getJSONArray("wall");
                            switch (selectedIndex) {
                                case 1:
                                    arrayObject = array.getJSONObject(0);
                                    break;
                                case 2:
                                    arrayObject = array.getJSONObject(1);
                                    break;
                                case 3:
                                    arrayObject = array.getJSONObject(2);
                                    break;
                                case 4:
                                    arrayObject = array.getJSONObject(3);
                                    break;
                                case 5:
                                    arrayObject = array.getJSONObject(4);
                                    break;
                                case 6:
                                    arrayObject = array.getJSONObject(5);
                                    break;
                                case 7:
                                    arrayObject = array.getJSONObject(6);
                                    break;
                                case 8:
                                    arrayObject = array.getJSONObject(7);
                                    break;
                                case 9:
                                    arrayObject = array.getJSONObject(8);
                                    break;
                                case 10:
                                    arrayObject = array.getJSONObject(9);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 4:
                            array = obj.getJSONArray("flower");
                            switch (selectedIndex) {
                                case 1:
                                    arrayObject = array.getJSONObject(0);
                                    break;
                                case 2:
                                    arrayObject = array.getJSONObject(1);
                                    break;
                                case 3:
                                    arrayObject = array.getJSONObject(2);
                                    break;
                                case 4:
                                    arrayObject = array.getJSONObject(3);
                                    break;
                                case 5:
                                    arrayObject = array.getJSONObject(4);
                                    break;
                                case 6:
                                    arrayObject = array.getJSONObject(5);
                                    break;
                                case 7:
                                    arrayObject = array.getJSONObject(6);
                                    break;
                                case 8:
                                    arrayObject = array.getJSONObject(7);
                                    break;
                                case 9:
                                    arrayObject = array.getJSONObject(8);
                                    break;
                                case 10:
                                    arrayObject = array.getJSONObject(9);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 5:
                            array = obj.getJSONArray("anniversary");
                            switch (selectedIndex) {
                                case 1:
                                    arrayObject = array.getJSONObject(0);
                                    break;
                                case 2:
                                    arrayObject = array.getJSONObject(1);
                                    break;
                                case 3:
                                    arrayObject = array.getJSONObject(2);
                                    break;
                                case 4:
                                    arrayObject = array.getJSONObject(3);
                                    break;
                                case 5:
                                    arrayObject = array.getJSONObject(4);
                                    break;
                                case 6:
                                    arrayObject = array.getJSONObject(5);
                                    break;
                                case 7:
                                    arrayObject = array.getJSONObject(6);
                                    break;
                                case 8:
                                    arrayObject = array.getJSONObject(7);
                                    break;
                                case 9:
                                    arrayObject = array.getJSONObject(8);
                                    break;
                                case 10:
                                    arrayObject = array.getJSONObject(9);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 6:
                            array = obj.getJSONArray("kids");
                            switch (selectedIndex) {
                                case 1:
                                    arrayObject = array.getJSONObject(0);
                                    break;
                                case 2:
                                    arrayObject = array.getJSONObject(1);
                                    break;
                                case 3:
                                    arrayObject = array.getJSONObject(2);
                                    break;
                                case 4:
                                    arrayObject = array.getJSONObject(3);
                                    break;
                                case 5:
                                    arrayObject = array.getJSONObject(4);
                                    break;
                                case 6:
                                    arrayObject = array.getJSONObject(5);
                                    break;
                                case 7:
                                    arrayObject = array.getJSONObject(6);
                                    break;
                                case 8:
                                    arrayObject = array.getJSONObject(7);
                                    break;
                                case 9:
                                    arrayObject = array.getJSONObject(8);
                                    break;
                                case 10:
                                    arrayObject = array.getJSONObject(9);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                    // Positions are read only for a known category
                    if (array != null) {
                        // Each element of 'positions' is one slot, in slot order, so a template
                        // with three slots appends three values to each list.
                        JSONArray positionsArray = arrayObject.getJSONArray("positions");
                        for (int i = 0; i < positionsArray.length(); i++) {
                            JSONObject positionObject = positionsArray.getJSONObject(i);
                            // Key-to-list mapping: x1 to x1Values, y1 to y1Values, x2 to
                            // x2Values, y2 to y2Values, x3 to x3Values, y3 to y3Values,
                            // x4 to x4Values, y4 to y4Values. Both the readers of these
                            // lists and the JSON file depend on this order.
                            x1Values.add(positionObject.getInt("x1"));
                            y1Values.add(positionObject.getInt("y1"));
                            x2Values.add(positionObject.getInt("x2"));
                            y2Values.add(positionObject.getInt("y2"));
                            x3Values.add(positionObject.getInt("x3"));
                            y3Values.add(positionObject.getInt("y3"));
                            x4Values.add(positionObject.getInt("x4"));
                            y4Values.add(positionObject.getInt("y4"));
                        }
                    }

                    System.out.println("!!!!!!!!!! data " + obj);
                } catch (JSONException e) {
                    // A missing key or a non-integer value throws inside the loop, which leaves
                    // the lists filled only up to the slot that failed.
                    e.printStackTrace();
                    System.out.println("@@@@@@@@@@ catch " + e.getMessage());
                }
            } catch (Exception e) {
                System.out.println("@@@@@@@@@@@ exce " + e);
            }
            // Runs whenever the file was read, even after a parse failure. The view builders then
            // read the lists up to the template's slot count and throw if an entry is missing.
            setLayout(categoryIndex, selectedIndex);
        } else {
            // Without the data file no frame is built and the slot area stays empty.
            System.out.println("@@@@@@@@@@@ null ");
        }
    }

    /**
     * Sets the active slot's angle to degree from the rotation slider and rebuilds its matrix.
     * Scale and focus are kept, so the photo turns in place about its scaled centre.
     */
    public void RotateImage(int degree) {
        float focusX = 0.f;
        float focusY = 0.f;
        switch(activeImageIndex){
            case 1:
                mRotationDegrees = degree;
                // Example: an 800x600 bitmap at scale 0.5 turns about (200, 150), and the
                // translation then places that point on the focus.
                focusX = mImageWidth * mScaleFactor / 2.0f;
                focusY = mImageHeight * mScaleFactor / 2.0f;
                mMatrix.reset();
                mMatrix.postScale(mScaleFactor, mScaleFactor);
                mMatrix.postRotate(mRotationDegrees, focusX, focusY);
                mMatrix.postTranslate(mFocusX - focusX, mFocusY - focusY);
                // mainImageView must be this slot's view; the touch listeners and singleImage set
                // it together with activeImageIndex. An index outside 1 to 9 changes nothing.
                mainImageView.setImageMatrix(mMatrix);
                break;
            case 2:
                mRotationDegrees2 = degree;
                focusX = mImageWidth2 * mScaleFactor2 / 2.0f;
                focusY = mImageHeight2 * mScaleFactor2 / 2.0f;
                mMatrix2.reset();
                mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                mMatrix2.postRotate(mRotationDegrees2, focusX, focusY);
                mMatrix2.postTranslate(mFocusX2 - focusX, mFocusY2 - focusY);
                mainImageView.setImageMatrix(mMatrix2);
                break;
            case 3:
                mRotationDegrees3 = degree;
                focusX = mImageWidth3 * mScaleFactor3 / 2.0f;
                focusY = mImageHeight3 * mScaleFactor3 / 2.0f;
                mMatrix3.reset();
                mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                mMatrix3.postRotate(mRotationDegrees3, focusX, focusY);
                mMatrix3.postTranslate(mFocusX3 - focusX, mFocusY3 - focusY);
                mainImageView.setImageMatrix(mMatrix3);
                break;
            case 4:
                mRotationDegrees4 = degree;
                focusX = mImageWidth4 * mScaleFactor4 / 2.0f;
                focusY = mImageHeight4 * mScaleFactor4 / 2.0f;
                mMatrix4.reset();
                mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                mMatrix4.postRotate(mRotationDegrees4, focusX, focusY);
                mMatrix4.postTranslate(mFocusX4 - focusX, mFocusY4 - focusY);
                mainImageView.setImageMatrix(mMatrix4);
                break;
            case 5:
                mRotationDegrees5 = degree;
                focusX = mImageWidth5 * mScaleFactor5 / 2.0f;
                focusY = mImageHeight5 * mScaleFactor5 / 2.0f;
                mMatrix5.reset();
                mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                mMatrix5.postRotate(mRotationDegrees5, focusX, focusY);
                mMatrix5.postTranslate(mFocusX5 - focusX, mFocusY5 - focusY);
                mainImageView.setImageMatrix(mMatrix5);
                break;
            case 6:
                mRotationDegrees6 = degree;
                focusX = mImageWidth6 * mScaleFactor6 / 2.0f;
                focusY = mImageHeight6 * mScaleFactor6 / 2.0f;
                mMatrix6.reset();
                mMatrix6.postScale(mScaleFactor6, mScaleFactor6);
                mMatrix6.postRotate(mRotationDegrees6, focusX, focusY);
                mMatrix6.postTranslate(mFocusX6 - focusX, mFocusY6 - focusY);
                mainImageView.setImageMatrix(mMatrix6);
                break;
            case 7:
                mRotationDegrees7 = degree;
                focusX = mImageWidth7 * mScaleFactor7 / 2.0f;
                focusY = mImageHeight7 * mScaleFactor7 / 2.0f;
                mMatrix7.reset();
                mMatrix7.postScale(mScaleFactor7, mScaleFactor7);
                mMatrix7.postRotate(mRotationDegrees7, focusX, focusY);
                mMatrix7.postTranslate(mFocusX7 - focusX, mFocusY7 - focusY);
                mainImageView.setImageMatrix(mMatrix7);
                break;
            case 8:
                mRotationDegrees8 = degree;
                focusX = mImageWidth8 * mScaleFactor8 / 2.0f;
                focusY = mImageHeight8 * mScaleFactor8 / 2.0f;
                mMatrix8.reset();
                mMatrix8.postScale(mScaleFactor8, mScaleFactor8);
                mMatrix8.postRotate(mRotationDegrees8, focusX, focusY);
                mMatrix8.postTranslate(mFocusX8 - focusX, mFocusY8 - focusY);
                mainImageView.setImageMatrix(mMatrix8);
                break;
            case 9:
                mRotationDegrees9 = degree;
                focusX = mImageWidth9 * mScaleFactor9 / 2.0f;
                focusY = mImageHeight9 * mScaleFactor9 / 2.0f;
                mMatrix9.reset();
                mMatrix9.postScale(mScaleFactor9, mScaleFactor9);
                mMatrix9.postRotate(mRotationDegrees9, focusX, focusY);
                mMatrix9.postTranslate(mFocusX9 - focusX, mFocusY9 - focusY);
                mainImageView.setImageMatrix(mMatrix9);
                break;
        }
    }

    /**
     * Returns a bitmap whose pixels are turned by angle degrees, with filtering. For 90 or -90 the
     * width and height trade places, so 1080x720 becomes 720x1080. The same-size scaled bitmap is
     * only an intermediate that the rotation is applied to.
     */
    public Bitmap RotateBitmap(Bitmap source, float angle) {
        Bitmap rotate;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        rotate = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), true);
        return Bitmap.createBitmap(rotate, 0, 0, rotate.getWidth(), rotate.getHeight(), matrix, true);
    }

    /**
     * Resets slot 8 to scale 1 with no rotation, centres its bitmap at half of the slot's x2 and
     * y4 values, and replaces its tap, scale, rotate and move detectors. From then on the slot's
     * touch listener and view builder use the new matrix and detectors.
     */
    public void initialize_eigthImagesGesture() {
        mMatrix8 = new Matrix();
        mScaleFactor8 = 1.f;
        mRotationDegrees8 = 0.f;
        mFocusX8 = 0.f;
        mFocusY8 = 0.f;
        eighthImageMatrix = new Matrix();
        mMatrix8.reset();
        // The gesture state for image eight reads from index 7 of bitmaps, x2Values and
        // y4Values, so each of those lists needs at least eight entries before this runs.
        mImageWidth8 = bitmaps.get(7).getWidth();
        mImageHeight8 = bitmaps.get(7).getHeight();
        // The focus is the centre of the cell. x2Values and y4Values hold Integers, so
        // this is integer division: 301 gives 150, not 150.5.
        mFocusX8 = x2Values.get(7) /2 ;
        mFocusY8 = y4Values.get(7)/2;
        // Half the bitmap size at scale 1. The translation below moves the bitmap so its centre
        // lands on the focus; for example, a 1080x720 bitmap with focus (300, 250) is translated
        // by (-240, -110).
        float focusX = mImageWidth8 * mScaleFactor8 / 2.0f;
        float focusY = mImageHeight8 * mScaleFactor8 / 2.0f;
        mMatrix8.postScale(mScaleFactor8, mScaleFactor8);
        if (mScaleFactor8 <= minScaleFactor8) {
            mScaleFactor8 = 0.2f;
            mMatrix8.postScale(mScaleFactor8, mScaleFactor8);
        }
        mMatrix8.postTranslate(mFocusX8 - focusX, mFocusY8 - focusY);
        // New detectors replace the old ones, so a reset in the middle of a gesture starts gesture
        // tracking over.
        doubleTapGestureDetector = new GestureDetector(context, new GestureListener8());
        mScaleDetector8 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener8());
        mRotateDetector8 = new RotateGestureDetector(getApplicationContext(), new RotateListener8());
        mMoveDetector8 = new MoveGestureDetector(getApplicationContext(), new MoveListener8());
    }

    public Bitmap convertToBitmap(byte[] bytes) {
        // Decodes stored frame bytes; BitmapFactory returns null when the bytes are not an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Adds each drag delta to slot 8's focus; mTouchListener8 rebuilds the matrix from it in the
     * same event.
     */
    public class MoveListener8 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener8() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            addFocusXEight(TemplatesActivity.this, d.x);
            addFocusYEight(TemplatesActivity.this, d.y);
            return true;
        }
    }

    /**
     * onDown returning true only reports the event as handled, and the touch listener ignores that
     * value. onDoubleTap resets slot 8.
     */
    public class GestureListener8 extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_eigthImagesGesture();
            // The identity matrix set here lasts only until mTouchListener8 rebuilds slot 8's
            // matrix from the reset fields later in the same event.
            eighthImageView.setImageMatrix(eighthImageMatrix);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * Renders middleLayout (R.id.rel) into a new ARGB_8888 bitmap of the same size. The
     * drawing-cache copy is only used to learn that size; the returned image comes from drawing
     * the view again onto a fresh canvas.
     */
    public Bitmap getScreenShot() {
        View view = findViewById(R.id.rel);
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        Bitmap screenshot = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screenshot));
        return screenshot;
    }


    /**
     * Stores frame bytes under smallFrameName in group s2 unless that name is already stored, and
     * returns true only after a successful insert. The helper is opened and closed around each
     * step, so it is closed when this returns.
     */
    public Boolean insertFrameIfAbsent(byte[] blob, String smallFrameName, String s2) {
        Boolean valOfFrameName;
        dbHelper.Open();
        String existingframeName = dbHelper.ExistSmallFrameName(smallFrameName);
        dbHelper.Close();
        // An existing entry returns false. The download task ignores the result, so the frame
        // counts as downloaded either way.
        if (existingframeName.equals(smallFrameName)) {
            valOfFrameName = false;
        } else {
            try {
                dbHelper.Open();
                dbHelper.InsertFrames(s2, smallFrameName, blob);
                dbHelper.Close();
                valOfFrameName = true;
            } catch (Exception exception) {
                valOfFrameName = false;
                dbHelper.Close();
            }
        }
        return valOfFrameName;
    }



    /**
     * Builds count template thumbnails into shapesLayout and attaches it to horizontalScrollView.
     * Each cell is 65 dp square with a 25 dp tool button pinned in its corner; both buttons carry
     * id i and share itemClickListener. The cell for selectedIndex is highlighted. Callers must
     * empty both containers first. A count of 0 builds an empty strip.
     */
    public void createShapesLayout(String filename, int  count) {
        //creating the image buttons layout
        int width = (int) (65 * getResources().getDisplayMetrics().density);
        // Example at density 2: the cell is 130 px and the tool button 50 px.
        int width2 = (int) (25 * getResources().getDisplayMetrics().density);
        float density = getResources().getDisplayMetrics().density;
        shapeButtons = new ImageButton[count];
        toolButtons = new ImageButton[count];
        photoLayouts = new RelativeLayout[count];
        for (int i = 0; i < count; i++) {
            RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(width, width);
            System.out.println("$$$$$$$$ i value "+i);
            photoLayouts[i] = new RelativeLayout(getApplicationContext());
            photoLayouts[i].setLayoutParams(rowParams);
            photoLayouts[i].setBackgroundColor(Color.WHITE);
            shapeButtons[i] = new ImageButton(getApplicationContext());
            shapeButtons[i].setLayoutParams(rowParams);
            shapeButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            shapeButtons[i].setBackgroundColor(Color.TRANSPARENT);
            shapeButtons[i].setPadding(5, 5, 5, 5);
            shapeButtons[i].setTag(i);
            shapeButtons[i].setId(i);
            // Thumbnail drawables are named prefix plus number with no separator, such as
            // template_wall3, while setImages loads frames named like template_wall_3.
            cellWidth = getResources().getIdentifier(filename + (i + 1), "drawable", getPackageName());
            // The thumbnail is fitted into a box of twice the cell size by twice the button size,
            // keeping its aspect ratio. At density 2 the box is 260 by 100 px, so a 1000x1000
            // drawable becomes 100x100.
            shapeButtons[i].setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(this.getResources(), cellWidth), 2 * width, 2 * width2));
            shapeButtons[i].setOnClickListener(itemClickListener);

            RelativeLayout.LayoutParams prams = new RelativeLayout.LayoutParams(width2, width2);
            // It pins the small tool button to the cell's bottom-right corner.
            prams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            prams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            prams.setMargins(5, 5, 5, 5);

            toolButtons[i] = new ImageButton(getApplicationContext());
            toolButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            toolButtons[i].setBackgroundColor(Color.TRANSPARENT);
            toolButtons[i].setLayoutParams(prams);
            toolButtons[i].setTag(i);
            toolButtons[i].setId(i);
            toolButtons[i].setOnClickListener(itemClickListener);

            photoLayouts[i].addView(shapeButtons[i]);
            photoLayouts[i].addView(toolButtons[i]);
            shapesLayout.addView(photoLayouts[i]);
            // Only the thumbnail of the current template gets the select_bg background.
            // selectedButton remembers it so the cancel button can clear it later.
            if(i == selectedIndex-1){
                selectedButton = shapeButtons[i];
                selectedButton.setBackgroundResource(R.drawable.select_bg);
            }
        }
        // A HorizontalScrollView accepts only a single child, which is why callers remove its
        // views before calling this.
        horizontalScrollView.addView(shapesLayout);
    }

    // Flips vertically for currentBitmapIndex, horizontally for frameIndex
    public Bitmap flip(Bitmap d, int type) {
        Matrix matrix = new Matrix();
        // type is compared with currentBitmapIndex first and then with frameIndex. With the
        // defaults 0 and 1, flip_v gets the vertical mirror (y scaled by -1) and flip_h gets the
        // horizontal one. Any other type returns null, and if the two fields held the same value,
        // the vertical branch would be taken.
        if (type == currentBitmapIndex) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == frameIndex) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }
        return Bitmap.createBitmap(d, 0, 0, d.getWidth(), d.getHeight(), matrix, true);
    }

    /**
     * Returns the whole template data file from the app's files folder as a string decoded with
     * the platform default charset. Any IOException, including a missing file, gives null.
     */
    public String getData(Context con) {
        try {
            File f = new File(con.getFilesDir().getPath() + "/" + "gridstyle_templates_data.json");
            FileInputStream is = new FileInputStream(f);
            // available() sets the buffer size; for a local file stream it reports the bytes
            // remaining.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (IOException e) {
            Log.e("TAG", "Error in Reading: " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Builds slot 8: a clip layout from the slot's eight coordinates holding a full-size ImageView
     * with bitmap 7, added to toolbarLayout. The view gets mMatrix8 and mTouchListener8. When
     * gesturesEnabled is false, the matrix from the last initializer run is reused.
     */
    public void eigthImage() {
        eighthLayout = new EighthImageLayout(this, categoryIndex, x1Values.get(7), y1Values.get(7), x2Values.get(7), y2Values.get(7), x3Values.get(7), y3Values.get(7), x4Values.get(7), y4Values.get(7));
        eighthImageView = new ImageView(this);
        // The MATRIX scale type makes the view draw with the matrix passed to setImageMatrix; the
        // other scale types compute their own.
        eighthImageView.setScaleType(ImageView.ScaleType.MATRIX);
        eighthImageView.setImageBitmap(bitmaps.get(7));
        eighthImageView.setTag(8);
        eighthImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        eighthLayout.addView(eighthImageView);
        toolbarLayout.addView(eighthLayout);
        mImageWidth8 = bitmaps.get(7).getWidth();
        mImageHeight8 = bitmaps.get(7).getHeight();
        eighthImageView.setImageMatrix(mMatrix8);
        eighthImageView.setOnTouchListener(mTouchListener8);
    }

    /**
     * Builds slot 5 the same way, with bitmap 4, mMatrix5 and mTouchListener5.
     */
    public void fifthImage() {
        fifthImageLayout = new FifthImageLayout(this, categoryIndex, x1Values.get(4), y1Values.get(4), x2Values.get(4), y2Values.get(4), x3Values.get(4), y3Values.get(4), x4Values.get(4), y4Values.get(4));
        borderImage = new ImageView(this);
        borderImage.setScaleType(ImageView.ScaleType.MATRIX);
        borderImage.setImageBitmap(bitmaps.get(4));
        borderImage.setTag(5);
        borderImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        fifthImageLayout.addView(borderImage);
        toolbarLayout.addView(fifthImageLayout);
        mImageWidth5 = bitmaps.get(4).getWidth();
        mImageHeight5 = bitmaps.get(4).getHeight();
        borderImage.setImageMatrix(mMatrix5);
        borderImage.setOnTouchListener(mTouchListener5);
    }

    /**
     * Builds slot 4 with bitmap 3, mMatrix4 and mTouchListener4.
     */
    public void fourthImage() {
        fourthLayout = new FourthImageLayout(this, categoryIndex, x1Values.get(3), y1Values.get(3), x2Values.get(3), y2Values.get(3), x3Values.get(3), y3Values.get(3), x4Values.get(3), y4Values.get(3));
        // In wall template 5 the view is img4 from the inflated layout, so the clip layout built
        // above is not added to toolbarLayout.
        if (categoryIndex == 3 && selectedIndex==5) {
            fourthImageView = findViewById(R.id.img4);
            fourthImageView.setImageBitmap(bitmaps.get(3));
        } else {
            fourthImageView = new ImageView(this);
            fourthImageView.setScaleType(ImageView.ScaleType.MATRIX);
            fourthImageView.setImageBitmap(bitmaps.get(3));
            fourthImageView.setTag(4);
            fourthImageView.setBackgroundColor(Color.WHITE);
            fourthImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            fourthLayout.addView(fourthImageView);
            toolbarLayout.addView(fourthLayout);
        }
        mImageWidth4 = bitmaps.get(3).getWidth();
        mImageHeight4 = bitmaps.get(3).getHeight();
        fourthImageView.setImageMatrix(mMatrix4);
        fourthImageView.setOnTouchListener(mTouchListener4);
    }

    /**
     * Returns true only when the top activity of the top task belongs to another package. Any
     * exception, or an empty task list, gives false. Callers use it to skip opening screens or
     * showing ads while it returns true.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        }catch (Exception e){}
        return false;
    }

    public void initialize_sinnleImagesGesture() {
        mMatrix = new Matrix();
        mScaleFactor = 1.f;
        mRotationDegrees = 0.f;
        mFocusX = 0.f;
        mFocusY = 0.f;
        imageMatrix = new Matrix();
        mMatrix.reset();
        // Each initializer reads a fixed slot of bitmaps, x2Values and y4Values, so those
        // lists must hold at least that many entries or get() throws.
        mImageWidth = bitmaps.get(0).getWidth();
        mImageHeight = bitmaps.get(0).getHeight();
        if (categoryIndex == 3 && selectedIndex == 5 || categoryIndex == 4 && selectedIndex == 6)
        {
            final RelativeLayout bgLayout = findViewById(R.id.r1_bg);
            ViewTreeObserver observer = bgLayout.getViewTreeObserver();
            // Set an OnGlobalLayoutListener to get the width and height
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Remove the OnGlobalLayoutListener to avoid continuous callbacks
                    bgLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Get the width and height of the RelativeLayout
                     bgWidth = bgLayout.getMeasuredWidth();
                     bgHeight = bgLayout.getMeasuredHeight();

                    // Centre on the measured size and rebuild the matrix with it
                    mFocusX = bgWidth/2;
                    mFocusY = bgHeight/2;
                    float halfWidth = mImageWidth * mScaleFactor / 2f;
                    float halfHeight = mImageHeight * mScaleFactor / 2f;
                    mMatrix.reset();
                    mMatrix.postScale(mScaleFactor, mScaleFactor);
                    mMatrix.postRotate(mRotationDegrees, halfWidth, halfHeight);
                    mMatrix.postTranslate(mFocusX - halfWidth, mFocusY - halfHeight);
                    if (backgroundImage2 != null) {
                        backgroundImage2.setImageMatrix(mMatrix);
                    }

                    System.out.println("@@@@@@@@@@@@ r2_bg width " + bgWidth);
                    System.out.println("@@@@@@@@@@@@ r2_bg height " + bgHeight);


                }
            });
            mFocusX = bgWidth/2;
            mFocusY = bgHeight/2;

        } else {
            mFocusX = x2Values.get(0) / 2;
            mFocusY = y4Values.get(0) / 2;

        }

         float translateX = mFocusX - (mImageWidth * mScaleFactor / 2f);
 float translateY = mFocusY - (mImageHeight * mScaleFactor / 2f);

        mMatrix.postScale(mScaleFactor, mScaleFactor);
        if (mScaleFactor <= minScaleFactor)
        {
            mScaleFactor = 0.2f;
            mMatrix.postScale(0.2f, 0.2f);
        }
        mMatrix.postTranslate(translateX, translateY);

        firstGestureDetector = new GestureDetector(context, new GestureListener1());
        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());




    }


    public void initialize_twoImagesGesture() {
        mMatrix2 = new Matrix();
        mScaleFactor2 = 1.f;
        mRotationDegrees2 = 0.f;
        mFocusX2 = 0.f;
        mFocusY2 = 0.f;
        imageMatrix2 = new Matrix();
        mImageWidth2 = bitmaps.get(1).getWidth();
        mImageHeight2 = bitmaps.get(1).getHeight();


        if (categoryIndex == 3 && selectedIndex == 5 || categoryIndex == 4 && selectedIndex == 6)
        {
            final RelativeLayout bgLayout = findViewById(R.id.r2_bg);
            ViewTreeObserver observer = bgLayout.getViewTreeObserver();
            // Set an OnGlobalLayoutListener to get the width and height
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Remove the OnGlobalLayoutListener to avoid continuous callbacks
                    bgLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Get the width and height of the RelativeLayout
                    bgWidth = bgLayout.getMeasuredWidth();
                    bgHeight = bgLayout.getMeasuredHeight();

                    // Centre on the measured size and rebuild the matrix with it
                    mFocusX2 = bgWidth/2;
                    mFocusY2 = bgHeight/2;
                    float halfWidth = mImageWidth2 * mScaleFactor2 / 2f;
                    float halfHeight = mImageHeight2 * mScaleFactor2 / 2f;
                    mMatrix2.reset();
                    mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                    mMatrix2.postRotate(mRotationDegrees2, halfWidth, halfHeight);
                    mMatrix2.postTranslate(mFocusX2 - halfWidth, mFocusY2 - halfHeight);
                    if (backgroundImage3 != null) {
                        backgroundImage3.setImageMatrix(mMatrix2);
                    }

                    System.out.println("@@@@@@@@@@@@ r2_bg width " + bgWidth);
                    System.out.println("@@@@@@@@@@@@ r2_bg height " + bgHeight);


                }
            });
            mFocusX2 = bgWidth/2;
            mFocusY2 = bgHeight/2;

        } else {
            mFocusX2 = x2Values.get(1) / 2;
            mFocusY2 = y4Values.get(1) / 2;

        }


        float translateX = mFocusX2 - (mImageWidth2 * mScaleFactor2 / 2f);
        float translateY = mFocusY2 - (mImageHeight2 * mScaleFactor2 / 2f);

        mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
        if (mScaleFactor2 <= minScaleFactor2) {
            mScaleFactor2 = 0.2f;
            mMatrix2.postScale(0.2f, 0.2f);
        }

        mMatrix2.postTranslate(translateX, translateY);

        flingDetector = new GestureDetector(context, new GestureListener2());
        mScaleDetector2 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener2());
        mRotateDetector2 = new RotateGestureDetector(getApplicationContext(), new RotateListener2());
        mMoveDetector2 = new MoveGestureDetector(getApplicationContext(), new MoveListener2());

    }


    public void initialize_thridImagesGesture() {
        mMatrix3 = new Matrix();
        mScaleFactor3 = 1.f;
        mRotationDegrees3 = 0.f;
        mFocusX3 = 0.f;
        mFocusY3 = 0.f;
        imageMatrix3 = new Matrix();
        mMatrix3.reset();
        mImageWidth3 = bitmaps.get(2).getWidth();
        mImageHeight3 = bitmaps.get(2).getHeight();


        if (categoryIndex == 3 && selectedIndex == 5 || categoryIndex == 4 && selectedIndex == 6)
        {
            final RelativeLayout bgLayout = findViewById(R.id.r3_bg);
            ViewTreeObserver observer = bgLayout.getViewTreeObserver();
            // Set an OnGlobalLayoutListener to get the width and height
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Remove the OnGlobalLayoutListener to avoid continuous callbacks
                    bgLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Get the width and height of the RelativeLayout
                    bgWidth = bgLayout.getMeasuredWidth();
                    bgHeight = bgLayout.getMeasuredHeight();

                    // Centre on the measured size and rebuild the matrix with it
                    mFocusX3 = bgWidth/2;
                    mFocusY3 = bgHeight/2;
                    float halfWidth = mImageWidth3 * mScaleFactor3 / 2f;
                    float halfHeight = mImageHeight3 * mScaleFactor3 / 2f;
                    mMatrix3.reset();
                    mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                    mMatrix3.postRotate(mRotationDegrees3, halfWidth, halfHeight);
                    mMatrix3.postTranslate(mFocusX3 - halfWidth, mFocusY3 - halfHeight);
                    if (thirdImageView != null) {
                        thirdImageView.setImageMatrix(mMatrix3);
                    }

                    System.out.println("@@@@@@@@@@@@ r2_bg width " + bgWidth);
                    System.out.println("@@@@@@@@@@@@ r2_bg height " + bgHeight);


                }
            });
            mFocusX3 = bgWidth/2;
            mFocusY3 = bgHeight/2;

        } else {
            mFocusX3 = x2Values.get(2) / 2;
            mFocusY3 = y4Values.get(2) / 2;

        }

        float translateX = mFocusX3 - (mImageWidth3 * mScaleFactor3 / 2f);
        float translateY = mFocusY3 - (mImageHeight3 * mScaleFactor3 / 2f);

        mMatrix3.postScale(mScaleFactor3, mScaleFactor3);

        if (mScaleFactor3 <= minScaleFactor3) {
            mScaleFactor3 = 0.2f;
            mMatrix3.postScale(0.2f, 0.2f);
        }

        mMatrix3.postTranslate(translateX, translateY);

        doubleTapDetector = new GestureDetector(context, new GestureListener3());
        mScaleDetector3 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener3());
        mRotateDetector3 = new RotateGestureDetector(getApplicationContext(), new RotateListener3());
        mMoveDetector3 = new MoveGestureDetector(getApplicationContext(), new MoveListener3());

    }


    public void initialize_sixthImagesGesture() {

        mMatrix6 = new Matrix();
        mScaleFactor6 = 1.f;
        mRotationDegrees6 = 0.f;
        mFocusX6 = 0.f;
        mFocusY6 = 0.f;
        imageMatrix6 = new Matrix();
        mMatrix6.reset();
        mImageWidth6 = bitmaps.get(5).getWidth();
        mImageHeight6 = bitmaps.get(5).getHeight();

        mFocusX6 = x2Values.get(5) / 2;
        mFocusY6 = y4Values.get(5) / 2;

        float translateX = mFocusX6 - (mImageWidth6 * mScaleFactor6 / 2f);
        float translateY = mFocusY6 - (mImageHeight6 * mScaleFactor6 / 2f);

        mMatrix5.postScale(mScaleFactor6, mScaleFactor6);
        if (mScaleFactor6 <= minScaleFactor6)
        {
            mScaleFactor6 = 0.2f;
            mMatrix6.postScale(0.2f, 0.2f);
        }
        mMatrix6.postTranslate(translateX, translateY);

        gestureDetector = new GestureDetector(context, new GestureListener6());
        mScaleDetector6 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener6());
        mRotateDetector6 = new RotateGestureDetector(getApplicationContext(), new RotateListener6());
        mMoveDetector6 = new MoveGestureDetector(getApplicationContext(), new MoveListener6());
    }


    public void initialize_seventhImagesGesture() {
        mMatrix7 = new Matrix();
        mScaleFactor7 = 1.f;
        mRotationDegrees7 = 0.f;
        mFocusX7 = 0.f;
        mFocusY7 = 0.f;
        imageMatrix7 = new Matrix();
        mMatrix7.reset();
        mImageWidth7 = bitmaps.get(6).getWidth();
        mImageHeight7 = bitmaps.get(6).getHeight();

        mFocusX7 = x2Values.get(6) / 2;
        mFocusY7 = y4Values.get(6) / 2;

        float translateX = mFocusX7 - (mImageWidth7 * mScaleFactor7 / 2f);
        float translateY = mFocusY7 - (mImageHeight7 * mScaleFactor7 / 2f);

        mMatrix7.postScale(mScaleFactor7, mScaleFactor7);
        if (mScaleFactor7 <= minScaleFactor7)
        {
            mScaleFactor7 = 0.2f;
            mMatrix7.postScale(0.2f, 0.2f);
        }

        mMatrix7.postTranslate(translateX, translateY);

        doubleTapDetector3 = new GestureDetector(context, new GestureListener7());
        mScaleDetector7 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener7());
        mRotateDetector7 = new RotateGestureDetector(getApplicationContext(), new RotateListener7());
        mMoveDetector7 = new MoveGestureDetector(getApplicationContext(), new MoveListener7());



    }

    public class GestureListener4 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");

            initialize_fourthImagesGesture();
            fourthImageView.setImageMatrix(imageMatrix4);
            return true;
        }
    }

    public class ScaleListener4 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener4() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {


            multiplyScaleFactorFour(TemplatesActivity.this, detector.getScaleFactor());
            setScaleFactorFour(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactorFour(TemplatesActivity.this), 3.0f)));
            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    int progress = (int) (getScaleFactorFour(TemplatesActivity.this) * 100000);
                    zoomSeekBar.setProgress(progress);

                }
            });

            return true;
        }
    }

    public class MoveListener4 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener4() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            addFocusXFour(TemplatesActivity.this, d.x);
            addFocusYFour(TemplatesActivity.this, d.y);
            return true;
        }
    }
    public void initialize_fourthImagesGesture() {

        mMatrix4 = new Matrix();
        mScaleFactor4 = 1.f;
        mRotationDegrees4 = 0.f;
        mFocusX4 = 0.f;
        mFocusY4 = 0.f;
        imageMatrix4 = new Matrix();
        mMatrix4.reset();
        mImageWidth4 = bitmaps.get(3).getWidth();
        mImageHeight4 = bitmaps.get(3).getHeight();

        if (categoryIndex == 3 && selectedIndex == 5)
        {
            final RelativeLayout bgLayout = findViewById(R.id.r4_bg);
            ViewTreeObserver observer = bgLayout.getViewTreeObserver();
            // Set an OnGlobalLayoutListener to get the width and height
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Remove the OnGlobalLayoutListener to avoid continuous callbacks
                    bgLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Get the width and height of the RelativeLayout
                    bgWidth = bgLayout.getMeasuredWidth();
                    bgHeight = bgLayout.getMeasuredHeight();

                    // Centre on the measured size and rebuild the matrix with it
                    mFocusX4 = bgWidth/2;
                    mFocusY4 = bgHeight/2;
                    float halfWidth = mImageWidth4 * mScaleFactor4 / 2f;
                    float halfHeight = mImageHeight4 * mScaleFactor4 / 2f;
                    mMatrix4.reset();
                    mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                    mMatrix4.postRotate(mRotationDegrees4, halfWidth, halfHeight);
                    mMatrix4.postTranslate(mFocusX4 - halfWidth, mFocusY4 - halfHeight);
                    if (fourthImageView != null) {
                        fourthImageView.setImageMatrix(mMatrix4);
                    }

                    System.out.println("@@@@@@@@@@@@ r2_bg width " + bgWidth);
                    System.out.println("@@@@@@@@@@@@ r2_bg height " + bgHeight);


                }
            });
            mFocusX4 = bgWidth/2;
            mFocusY4 = bgHeight/2;

        } else {
            mFocusX4 = x2Values.get(3) / 2;
            mFocusY4 = y4Values.get(3) / 2;

        }

        float translateX = mFocusX4 - (mImageWidth4 * mScaleFactor4 / 2f);
        float translateY = mFocusY4 - (mImageHeight4 * mScaleFactor4 / 2f);

        mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
        if (mScaleFactor4 <= minScaleFactor4)
        {
            mScaleFactor4 = 0.2f;
            mMatrix4.postScale(0.2f, 0.2f);
        }

        mMatrix4.postTranslate(translateX, translateY);

        doubleTapDetector2 = new GestureDetector(context, new GestureListener4());
        mScaleDetector4 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener4());
        mRotateDetector4 = new RotateGestureDetector(getApplicationContext(), new RotateListener4());
        mMoveDetector4 = new MoveGestureDetector(getApplicationContext(), new MoveListener4());

    }

    public class GestureListener5 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_fifthImagesGesture();
            borderImage.setImageMatrix(imageMatrix5);

            return true;
        }
    }

    public class ScaleListener5 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener5() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            multiplyScaleFactorFive(TemplatesActivity.this, detector.getScaleFactor());
            setScaleFactorFive(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactorFive(TemplatesActivity.this), 3.0f)));
            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    int progress = (int) (getScaleFactorFive(TemplatesActivity.this) * 100000);
                    zoomSeekBar.setProgress(progress);

                }
            });

            return true;
        }
    }

    public class MoveListener5 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener5() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            addFocusXFive(TemplatesActivity.this, d.x);
            addFocusYFive(TemplatesActivity.this, d.y);
            return true;
        }
    }
    public void initialize_fifthImagesGesture() {
        mMatrix5 = new Matrix();
        mScaleFactor5 = 1.f;
        mRotationDegrees5 = 0.f;
        mFocusX5 = 0.f;
        mFocusY5 = 0.f;
        imageMatrix5 = new Matrix();
        mMatrix5.reset();
        mImageWidth5 = bitmaps.get(4).getWidth();
        mImageHeight5 = bitmaps.get(4).getHeight();

        mFocusX5 = x2Values.get(4) / 2;
        mFocusY5 = y4Values.get(4) / 2;

        float translateX = mFocusX5 - (mImageWidth5 * mScaleFactor5 / 2f);
        float translateY = mFocusY5 - (mImageHeight5 * mScaleFactor5 / 2f);

        mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
        if (mScaleFactor5 <= minScaleFactor5)
        {
            mScaleFactor5 = 0.2f;
            mMatrix5.postScale(0.2f, 0.2f);
        }

        mMatrix5.postTranslate(translateX, translateY);

        swipeDetector = new GestureDetector(context, new GestureListener5());

        mScaleDetector5 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener5());
        mRotateDetector5 = new RotateGestureDetector(getApplicationContext(), new RotateListener5());
        mMoveDetector5 = new MoveGestureDetector(getApplicationContext(), new MoveListener5());
    }


    public void initialize_ninthImagesGesture() {
        mMatrix9 = new Matrix();
        mScaleFactor9 = 1.f;
        mRotationDegrees9 = 0.f;
        mFocusX9 = 0.f;
        mFocusY9 = 0.f;
        imageMatrix9 = new Matrix();
        mMatrix9.reset();
        mImageWidth9 = bitmaps.get(8).getWidth();
        mImageHeight9 = bitmaps.get(8).getHeight();

        mFocusX9 = x2Values.get(8) / 2;
        mFocusY9 = y4Values.get(8) / 2;

        float translateX = mFocusX9 - (mImageWidth9 * mScaleFactor9 / 2f);
        float translateY = mFocusY9 - (mImageHeight9 * mScaleFactor9 / 2f);

        mMatrix9.postScale(mScaleFactor9, mScaleFactor9);
        if (mScaleFactor9 <= minScaleFactor9)
        {
            mScaleFactor9 = 0.2f;
            mMatrix9.postScale(0.2f, 0.2f);
        }

        mMatrix9.postTranslate(translateX, translateY);

        panDetector = new GestureDetector(context, new GestureListener9());
        mScaleDetector9 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener9());
        mRotateDetector9 = new RotateGestureDetector(getApplicationContext(), new RotateListener9());
        mMoveDetector9 = new MoveGestureDetector(getApplicationContext(), new MoveListener9());
    }


    public Boolean isConnectingToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return Boolean.TRUE;
                    }
                }
            }
        }
        return Boolean.FALSE;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == activeTool && resultCode == RESULT_OK) {   //for crop image is ok


            //interstitial ads start off that time for first crop ads is not showing
            MyApplicationClass.mIntersterialAd_showing = true;

            final Uri imageUri = data.getData();
            if (imageUri == null) return;

            try {
                InputStream inputStream = null;
                try {
                    inputStream = getContentResolver().openInputStream(imageUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                originalBitmap = BitmapFactory.decodeStream(inputStream);

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;

                int activity_height = (int) (50 * getResources().getDisplayMetrics().density);
                height = height - activity_height;

                if (originalBitmap != null && originalBitmap.getWidth() > 10 && originalBitmap.getHeight() > 10) {
                    cropLayout.setVisibility(View.VISIBLE);

                    originalBitmap = resizeImageToNewSize(originalBitmap, width, height);

                    //adjust width and height
                    cropImageView.getLayoutParams().width = originalBitmap.getWidth();
                    cropImageView.getLayoutParams().height = originalBitmap.getHeight();

                    //set custom size bitmap and cutting shape
                    cropImageView.setImageBitmap(originalBitmap);
                    cropImageView.setAspectRatio(5, 5);
                    cropImageView.setFixedAspectRatio(false);   //without restricted size

                    aspectTabButton.setTextColor(getResources().getColor(R.color.defalut_color));
                    undoButton.setTextColor(getResources().getColor(R.color.selected_color));

                    //interstitial ads start off that time for first crop ads is not showing
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApplicationClass.mIntersterialAd_showing = false;
                        }
                    }, 1500);

                } else {
                    Toast.makeText(context, "Incompatible image", Toast.LENGTH_SHORT).show();

                    //interstitial ads start off that time for first crop ads is not showing
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApplicationClass.mIntersterialAd_showing = false;
                        }
                    }, 1500);

                }
            } catch (Exception e) {
                Toast.makeText(TemplatesActivity.this, "Incompatible image", Toast.LENGTH_SHORT).show();

                //interstitial ads start off that time for first crop ads is not showing
                Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyApplicationClass.mIntersterialAd_showing = false;
                    }
                }, 1500);
            }

        } else if (requestCode == activeTool && resultCode == RESULT_CANCELED) {

            //interstitial ads start off that time for first crop ads is not showing
            MyApplicationClass.mIntersterialAd_showing = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplicationClass.mIntersterialAd_showing = false;
                }
            }, 1500);
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            //Get path of your saved Image

            String path = data.getStringExtra("effects_imageUri");
            try {
                //create a file in your saved image in path
                File filest = new File(path, "temp_img.png");
                InputStream inputStream = null;
                inputStream = new FileInputStream(filest);
                //create a bitmap of image
                originalBitmap = BitmapFactory.decodeStream(inputStream);

            } catch (FileNotFoundException e) {
                e.printStackTrace();

            }


            originalBitmap = resizeImageToNewSize(originalBitmap, targetWidth, targetHeight);
            bitmaps.remove(activeImageIndex - 1);
            bitmaps.add(activeImageIndex - 1, originalBitmap);
            mainImageView.setImageBitmap(originalBitmap);   //set effect bitmap to main image view
        } else if (requestCode == 15 && resultCode == RESULT_OK) {
            //Get path of your saved Image

            String path = data.getStringExtra("sticker_imageUri");
            try {
                //create a file in your saved image in path
                File filest = new File(path, "temp_img.png");
                InputStream inputStream = null;
                inputStream = new FileInputStream(filest);
                //create a bitmap of image
                originalBitmap = BitmapFactory.decodeStream(inputStream);

            } catch (FileNotFoundException e) {
                e.printStackTrace();

            }


            originalBitmap = resizeImageToNewSize(originalBitmap, targetWidth, targetHeight);
            bitmaps.remove(activeImageIndex - 1);
            bitmaps.add(activeImageIndex - 1, originalBitmap);
            mainImageView.setImageBitmap(originalBitmap);   //set sticker bitmap to main image view
        }
    }


    @Override
    public void onBackPressed() {
        if (bottomBarLayout.getVisibility() == View.VISIBLE) {

            bottomBarLayout.setVisibility(View.INVISIBLE);

            if (downloadImageTask != null) {  //download current frame images
                downloadImageTask.cancel(true);
                downloadProgressBar.setVisibility(View.GONE);
            }

            if (downloadSucceeded == true) {
                if (toolButtons[selectedIndex - 1] != null) {
                    toolButtons[selectedIndex - 1].setImageResource(0);
                    toolButtons[selectedIndex - 1].setBackgroundResource(0);
                }
            }
        } else if (cropLayout.getVisibility() == View.VISIBLE) {  //cropLayout visible means manual crop section open
            cropLayout.setVisibility(View.INVISIBLE);
        } else {  //visible exit layout
            exitLayout.setVisibility(View.VISIBLE);
        }
    }


    public void ninthImage() {
        ninthImageLayout = new NinthImageLayout(this, categoryIndex, x1Values.get(8), y1Values.get(8), x2Values.get(8), y2Values.get(8), x3Values.get(8), y3Values.get(8), x4Values.get(8), y4Values.get(8));

        bottomImage = new ImageView(this);
        bottomImage.setScaleType(ImageView.ScaleType.MATRIX);   //for manually matrix option work, without this option matrix is.
        bottomImage.setImageBitmap(bitmaps.get(8));
        bottomImage.setTag(8);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bottomImage.setLayoutParams(params);
        ninthImageLayout.addView(bottomImage);
        toolbarLayout.addView(ninthImageLayout);

        mImageWidth9 = bitmaps.get(8).getWidth();
        mImageHeight9 = bitmaps.get(8).getHeight();

        bottomImage.setImageMatrix(mMatrix9);   //for drag option matrix define
        bottomImage.setOnTouchListener(mTouchListener9);

    }


    public void onClick(View v) {
        if (v.getId() == R.id.done) {
            progressDialog = ProgressDialog.show(TemplatesActivity.this, "Please wait", "image is processing");
            TemplatesButtonTint.applyButtonTint(this, R.color.selected_color, doneButton);
            TemplatesTextColor.applyTextColor(this, R.color.selected_color, titleText);

            // hide both seek bars before the screenshot
            zoomSeekBar.setVisibility(View.INVISIBLE);
            rotateSeekBar.setVisibility(View.INVISIBLE);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {


                    Bitmap bitmap = getScreenShot();
                    String finalPATH = saveBitmap(TemplatesActivity.this, bitmap);


                    if (! isApplicationSentToBackground(getApplicationContext()) )

                    {
                        Intent intent = new Intent(TemplatesActivity.this, StickerTextAndImageActivity.class);

                        intent.putExtra("final_imageUri", finalPATH.toString());
                        TemplatesActivity.this.startActivity(intent);

                    }

                    TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, R.color.defalut_color, doneButton);
                    doneButton.setImageResource(R.drawable.done);
                    TemplatesTextColor.applyTextColor(TemplatesActivity.this, R.color.defalut_color, titleText);
                    progressDialog.dismiss();
                }


            }, 1500);


        }


    }

    // Screen setup: binds the views, loads the ads and wires the click and seek listeners.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentPath = getString(R.string.templates_masks_server_url);
        // The title must be dropped before setContentView, or the window rejects it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full screen is set both before and after the content view is attached.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_templates);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        middleLayout = (RelativeLayout) findViewById(R.id.rel);
        toolbarLayout = (RelativeLayout) findViewById(R.id.rel_frame);
        RelativeLayout mainLayout = findViewById(R.id.rootLayout);
        middleLayout = (RelativeLayout) findViewById(R.id.rel);
        shapesLayout = (LinearLayout) findViewById(R.id.linear_shapes);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.shapes_scrollView);
        doneButton = (ImageButton) findViewById(R.id.done);
        ImageButton menuButton = (ImageButton) findViewById(R.id.down);
        shapesLayout = (LinearLayout) findViewById(R.id.linear_shapes);
        titleText = (TextView) findViewById(R.id.done_text);

        swapButton = (ImageButton) findViewById(R.id.swap);
        replaceButton = (ImageButton) findViewById(R.id.replace);
        effectsButton = (ImageButton) findViewById(R.id.effects);

        cropButton = (ImageButton) findViewById(R.id.crop);
        rotateRightButton = (ImageButton) findViewById(R.id.rotate_right);
        rotateLeftButton = (ImageButton) findViewById(R.id.rotate_left);
        backButton2 = (ImageButton) findViewById(R.id.flip_v);
        flipHButton = (ImageButton) findViewById(R.id.flip_h);
        zoomButton = (ImageButton) findViewById(R.id.zoom);
        layoutButton = (ImageButton) findViewById(R.id.rotate_image);
        bottomLayout = (RelativeLayout) findViewById(R.id.rel_swap);
        subtitleText = (TextView) findViewById(R.id.swap_text);
        labelText = (TextView) findViewById(R.id.replace_text);
        countText = (TextView) findViewById(R.id.effects_text);
        captionText2 = (TextView) findViewById(R.id.crop_text);
        hintText = (TextView) findViewById(R.id.rotate_left_text);
        counterText = (TextView) findViewById(R.id.rotate_right_text);
        captionText = (TextView) findViewById(R.id.flip_v_text);
        flipHText = (TextView) findViewById(R.id.flip_h_text);
        messageText = (TextView) findViewById(R.id.zoom_text);
        footerText = (TextView) findViewById(R.id.rotate_image_text);
        zoomSeekBar = (SeekBar) findViewById(R.id.seekbar_zoom);
        rotateSeekBar = rotationSeekBar = (SeekBar) findViewById(R.id.seekbar_rotate);
        animatedLayout = (LinearLayout) findViewById(R.id.linear_scrollviewBottom);
        HorizontalScrollView horizontalScrollView2 = (HorizontalScrollView) findViewById(R.id.scrollview_bottom);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.shapes_scrollView);
        backArrowButton = (ImageButton) findViewById(R.id.back_arrow);
        cropLayout = (RelativeLayout) findViewById(R.id.Crop_Activity);
        cropLayout.setVisibility(View.INVISIBLE);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        undoButton = (Button) findViewById(R.id.free_size);
        aspectTabButton = (Button) findViewById(R.id.square);
        resetButton = (Button) findViewById(R.id.rotate);
        addButton = (Button) findViewById(R.id.done_crop);

        bottomBarLayout = (RelativeLayout) findViewById(R.id.download_and_ad_layout);
        downloadProgressBar = (NumberProgressBar) findViewById(R.id.number_progress_bar);
        statusText = (TextView) findViewById(R.id.category_pack_name);
        actionButton2 = (Button) findViewById(R.id.category_download_now);
        cancelButton = (ImageButton) findViewById(R.id.category_dialog_cancel);
        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adLayout);
        bottomBarLayout.setVisibility(View.INVISIBLE);
        downloadProgressBar.setVisibility(View.GONE);
        downloadImageTask = new DownloadImage();
        adCardView = (CardView) findViewById(R.id.card_view);
        adCardView.setVisibility(View.GONE);
        MyApplicationClass.mIntersterialAd_showing = false;

        dbHelper = new DBHelperFrames(this);
        dbHelper.Open();

        if (!getSubscribeValueFromPref()) {
            AdmobNativeAddLoad();

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
            adView = mAdView = new AdView(this /* Context */);
            mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adContainer.addView(mAdView);
            loadBanner();

            if (!isApplicationSentToBackground(getApplicationContext())) {
                try {
                    if (MyApplicationClass.interstitialAd_admob != null) {
                        if (!isApplicationSentToBackground(this)) {
                            MyApplicationClass.interstitialAd_admob.show(this);
                            MyApplicationClass.mIntersterialAd_showing = true;
                        }
                        MyApplicationClass.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                MyApplicationClass.mIntersterialAd_showing = true;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplicationClass.mIntersterialAd_showing = false;
                                AdmobFullScreenAndNativeAds admobFullScreenAndNativeAds = new AdmobFullScreenAndNativeAds(getApplicationContext());
                                admobFullScreenAndNativeAds.loadAdmobFullScreenAd(getApplicationContext());
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                AdmobFullScreenAndNativeAds admobFullScreenAndNativeAds = new AdmobFullScreenAndNativeAds(getApplicationContext());
                                admobFullScreenAndNativeAds.loadAdmobFullScreenAd(getApplicationContext());

                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("TAG", "The ad was shown.");
                                MyApplicationClass.mIntersterialAd_showing = true;
                            }
                        });

                    } else {
                        AdmobFullScreenAndNativeAds admobFullScreenAndNativeAds = new AdmobFullScreenAndNativeAds(getApplicationContext());
                        admobFullScreenAndNativeAds.loadAdmobFullScreenAd(getApplicationContext());
                    }

                } catch (Exception e) {
                }
            }
        }

        setDefaultImages_scrollBottom();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        targetWidth = displayMetrics.widthPixels;
        targetHeight = displayMetrics.heightPixels;

        // Load and resize the image bitmap, leaving room for the toolbars
        originalBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.template_anniversary_1);
        resultBitmap = resizeImageToNewSize(originalBitmap, targetWidth,
                (int) (targetHeight - displayMetrics.density * 130.0F));

        // Set the layout parameters based on the new bitmap size
        middleLayout.getLayoutParams().width = resultBitmap.getWidth();
        middleLayout.getLayoutParams().height = resultBitmap.getHeight();

        // Get the position and sub position from the intent extras
        categoryIndex = getIntent().getExtras().getInt("pos");
        selectedIndex = getIntent().getExtras().getInt("sub_pos");

        // Clear the existing bitmaps list
        bitmaps.clear();

        // Process each bitmap in the SlideApplication.bitmapList
        for (int i = 0; i < SlideApplication.bitmapList.size(); i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                InputStream is = null;
                // Use content resolver for newer Android versions
                try {
                    is = getContentResolver().openInputStream(Uri.parse(SlideApplication.bitmapList.get(i)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Bitmap b = BitmapFactory.decodeStream(is);
                if (b == null) {
                    Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                bitmaps.add(resizeImageToNewSize(b, targetWidth, targetHeight));
            } else {
                // Use file path for older Android versions
                Bitmap b = BitmapFactory.decodeFile(SlideApplication.bitmapList.get(i));
                bitmaps.add(resizeImageToNewSize(b, targetWidth, targetHeight));
            }
        }

        ReadAndWriteDataToJSONFile();

        animatedLayout.setVisibility(View.VISIBLE);
        shapesLayout.removeAllViews();
        horizontalScrollView.removeAllViews();
        horizontalScrollView.setVisibility(View.INVISIBLE);
        String str = "";

        switch (categoryIndex) {
            case 2:
                bottomLayout.setVisibility(View.GONE);
                str = "template_love";
                break;
            case 3:
                str = "template_wall";
                break;
            case 4:
                switch (selectedIndex) {
                    case 2:
                    case 5:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        bottomLayout.setVisibility(View.GONE);
                        break;
                }
                str = "template_flower";
                break;
            case 5:
                bottomLayout.setVisibility(View.GONE);
                str = "template_anniversary";
                break;
            case 6:
                switch (selectedIndex) {
                    case 1:
                    case 3:
                    case 4:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                        bottomLayout.setVisibility(View.GONE);
                        break;
                }
                str = "template_kids";
                break;
            default:
                bottomLayout.setVisibility(View.GONE);
                str = "template_birthday";
                break;
        }


        createShapesLayout(str, 10);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                bottomBarLayout.setVisibility(View.INVISIBLE);
                if (downloadImageTask != null) {
                    downloadImageTask.cancel(true);
                    downloadProgressBar.setVisibility(View.GONE);
                }

                if (downloadSucceeded) {
                    if (dbHelper.retreiveFrameFromDB1("frame" + categoryIndex + "_" + selectedIndex) != null) {

                        backgroundImage.setImageBitmap(resizeImageToNewSize(convertToBitmap(dbHelper.retreiveFrameFromDB1("frame" + categoryIndex + "_" + selectedIndex)), targetWidth, targetWidth));
                    }

                    shapesLayout.removeAllViews();
                    horizontalScrollView.removeAllViews();
                    createShapesLayout("frame" + categoryIndex + "_", 0);
                    if (selectedButton != null) {
                        selectedButton.setBackgroundResource(0);
                    }
                    if (selectedIndex >= 1 && selectedIndex <= shapeButtons.length) {
                        selectedButton = shapeButtons[selectedIndex - 1];
                        selectedButton.setBackgroundResource(R.drawable.select_bg);
                    }
                    gesturesEnabled = true;
                    setLayout(categoryIndex, selectedIndex);
                }
            }
        });

        actionButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (isConnectingToInternet()) {
                    if (downloadImageTask == null) {
                        downloadImageTask = new DownloadImage();
                        downloadImageTask.execute();
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer==null");
                    } else if (downloadImageTask.getStatus() == AsyncTask.Status.RUNNING || downloadImageTask.getStatus() == AsyncTask.Status.PENDING) {

                        downloadImageTask.cancel(true);
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                downloadImageTask = new DownloadImage();
                                downloadImageTask.execute();
                            }
                        }, 500);
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer RUNNING");
                    } else {
                        downloadImageTask = new DownloadImage();
                        downloadImageTask.execute();
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer else");
                    }
                    actionButton2.setVisibility(View.GONE);
                } else {
                    Toast.makeText(TemplatesActivity.this, "Please connect to Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);
        actionButton2.startAnimation(animation2);

        backButton = (ImageButton) findViewById(R.id.back);
        backText = (TextView) findViewById(R.id.back_text);
        backButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, R.color.selected_color, backButton);
                TemplatesTextColor.applyTextColor(TemplatesActivity.this, R.color.selected_color, backText);
                exitLayout.setVisibility(View.VISIBLE);

            }
        });

        saveButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        exitLayout = (RelativeLayout) findViewById(R.id.exit_layout);
        saveButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                exitLayout.setVisibility(View.INVISIBLE);
                TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, R.color.defalut_color, backButton);
                backButton.setImageResource(R.drawable.back);
                TemplatesTextColor.applyTextColor(TemplatesActivity.this, R.color.defalut_color, backText);
            }
        });


        backArrowButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                setDefaultImages_scrollBottom();
                animatedLayout.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                horizontalScrollView.setVisibility(View.VISIBLE);
                animatedLayout.clearAnimation();
                isEditing = true;
                horizontalScrollView.setVisibility(View.VISIBLE);
            }
        });

        zoomSeekBar.setMax(300000);
        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                zoom_Image(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        rotateSeekBar.setMax(360);
        rotateSeekBar.setProgress(0);
        rotateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                System.out.println("@@@@@@@@@@@ rotation progress " + progress);
                RotateImage(progress);


            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        undoButton.setTextColor(getResources().getColor(R.color.selected_color));

        findViewById(R.id.free_size).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(false);

                aspectTabButton.setTextColor(getResources().getColor(R.color.defalut_color));
                undoButton.setTextColor(getResources().getColor(R.color.selected_color));

            }
        });

        findViewById(R.id.square).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);

                aspectTabButton.setTextColor(getResources().getColor(R.color.selected_color));
                undoButton.setTextColor(getResources().getColor(R.color.defalut_color));
            }
        });

        findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                resetButton.setTextColor(getResources().getColor(R.color.selected_color));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetButton.setTextColor(getResources().getColor(R.color.defalut_color));

                    }
                }, 200);
                cropImageView.rotateImage(90);

            }
        });

        findViewById(R.id.done_crop).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                addButton.setTextColor(getResources().getColor(R.color.selected_color));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        originalBitmap = cropImageView.getCroppedImage();
                        originalBitmap = resizeImageToNewSize(originalBitmap, targetWidth, targetHeight);

                        bitmaps.remove(activeImageIndex - 1);
                        bitmaps.add(activeImageIndex - 1, originalBitmap);

                        mainImageView.setImageBitmap(originalBitmap);

                        MyApplicationClass.mIntersterialAd_showing = false;
                        cropLayout.setVisibility(View.INVISIBLE);
                        addButton.setTextColor(getResources().getColor(R.color.defalut_color));
                        reset_Initialization(activeImageIndex);
                    }
                }, 250);


            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bitmap bitmap = this.editedBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        Bitmap bitmap2 = this.originalImage;
        if (bitmap2 != null) {
            bitmap2.recycle();
        }
        this.bitmaps.clear();
        this.isLoaded = false;
        this.x1Values.clear();
        this.x2Values.clear();
        this.x3Values.clear();
        this.x4Values.clear();
        this.indexHistoryI.clear();
        this.imageIds.clear();
        this.y1Values.clear();
        this.y2Values.clear();
        this.y3Values.clear();
        this.y4Values.clear();
        this.indexHistoryK.clear();
        this.indexHistoryL.clear();
        MyApplicationClass.mIntersterialAd_showing = false;
    }

    public void openGallery(View view) {
        Intent gallery_Intent = new Intent("android.intent.action.GET_CONTENT");
        gallery_Intent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()), "image/*");
        startActivityForResult(Intent.createChooser(gallery_Intent, "Select Picture"), this.activeTool);
    }

    public void performAction(View view) {
        setDefaultImages_scrollBottom();
        int buttonIndex = view.getId();
        Handler handler;
        switch (buttonIndex) {
            case R.id.crop :
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                cropLayout.setVisibility(View.VISIBLE);
                originalImage = resizeImageToNewSize(bitmaps.get(activeImageIndex - 1), targetWidth, targetHeight);
                cropImageView.getLayoutParams().width = originalImage.getWidth();
                cropImageView.getLayoutParams().height = originalImage.getHeight();
                cropImageView.setAspectRatio(5, 5);
                cropImageView.setFixedAspectRatio(false);
                undoButton.setTextColor(getResources().getColor(iconClickedColor));
                aspectTabButton.setTextColor(getResources().getColor(iconColor));
                cropImageView.setImageBitmap(originalImage);
                break;

            case R.id.effects: {
                pd = ProgressDialog.show(this, "Please wait", "image is processing");
                TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, effectsButton);
                TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconClickedColor, countText);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        String path_ = saveBitmap(TemplatesActivity.this, bitmaps.get(activeImageIndex - 1));
                        if (!isApplicationSentToBackground(getApplicationContext())) {
                            Intent intent = new Intent(TemplatesActivity.this, EffectsActivity.class);
                            intent.putExtra("uri", path_.toString());
                            startActivityForResult(intent, 10);
                        }
                        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, effectsButton);
                        effectsButton.setImageResource(R.drawable.filters);
                        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, countText);
                        pd.dismiss();
                    }
                }, 1500);
                break;
            }
            case R.id.rotate_left:
                TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, rotateLeftButton);
                TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconClickedColor, hintText);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                editedBitmap = RotateBitmap(bitmaps.get(activeImageIndex - 1), -90.0f);
                mainImageView.setImageBitmap(editedBitmap);
                bitmaps.remove(activeImageIndex - 1);
                handler = BitmapInserter.insertBitmap(bitmaps, activeImageIndex - 1, editedBitmap);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, rotateLeftButton);
                        rotateLeftButton.setImageResource(R.drawable.rotate_left);
                        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, hintText);
                    }
                }, 200);
                break;
            case R.id.rotate_right: {
                TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, rotateRightButton);
                TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconClickedColor, counterText);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                editedBitmap = RotateBitmap(bitmaps.get(activeImageIndex - 1), 90.0f);
                mainImageView.setImageBitmap(editedBitmap);
                bitmaps.remove(activeImageIndex - 1);
                handler = BitmapInserter.insertBitmap(bitmaps, activeImageIndex - 1, editedBitmap);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, rotateRightButton);
                        rotateRightButton.setImageResource(R.drawable.rotate_right);
                        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, counterText);
                    }
                }, 200);
                break;
            }
            case R.id.replace: {
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                openGallery(view);
                break;
            }
            case R.id.swap: {
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, swapButton);
                TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconClickedColor, subtitleText);
                // With exactly two images, Swap swaps both the two background views and the two
                // list entries at once, so what is shown matches the list. With any other count,
                // nothing is changed yet: isLoaded is set, so the next slot touch swaps with the
                // slot touched before, and a toast is shown.
                if (bitmaps.size() == 2) {
                    Bitmap firstBitmap = bitmaps.get(0);
                    Bitmap secondBitmap=bitmaps.get(1);
                    editedBitmap = secondBitmap;
                    backgroundImage2.setImageBitmap(secondBitmap);
                    backgroundImage3.setImageBitmap(firstBitmap);
                    bitmaps.remove(0);
                    bitmaps.add(0, editedBitmap);
                    bitmaps.remove(1);
                    handler = BitmapInserter.insertBitmap(bitmaps, 1, firstBitmap);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, swapButton);
                            swapButton.setImageResource(R.drawable.swap);
                            TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, subtitleText);

                        }
                    }, 300);
                } else {
                    isLoaded = true;
                    Toast.makeText(context, "Please select another image to swap", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.zoom: {
                TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, zoomButton);
                TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconClickedColor, messageText);
                zoomSeekBar.setVisibility(View.VISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.rotate_image:
                TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, layoutButton);
                TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconClickedColor, footerText);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.flip_h: {
                TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconClickedColor, flipHText);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                if (flipHorizontalToggled) {
                    flipHorizontalToggled = false;
                    TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, flipHButton);
                    flipHButton.setImageResource(R.drawable.flip_vertical);

                } else {
                    flipHorizontalToggled = true;
                    TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, flipHButton);
                    flipHButton.setImageResource(R.drawable.flip_vertical_2);
                }
                TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, flipHButton);
                editedBitmap = flip(bitmaps.get(activeImageIndex - 1), frameIndex);
                mainImageView.setImageBitmap(editedBitmap);
                bitmaps.remove(activeImageIndex - 1);
                handler = BitmapInserter.insertBitmap(bitmaps, activeImageIndex - 1, editedBitmap);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, flipHButton);
                        flipHButton.setImageResource(flipHorizontalToggled?R.drawable.flip_vertical:R.drawable.flip_vertical_2);
                        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, flipHText);
                    }
                }, 250);
                break;
            }
            case R.id.flip_v: {
                TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconClickedColor, captionText);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                if (flipVerticalToggled) {
                    flipVerticalToggled = false;
                    TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, backButton2);
                    backButton2.setImageResource(R.drawable.flip_horizontal);
                } else {
                    flipVerticalToggled = true;
                    TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, backButton2);
                    backButton2.setImageResource(R.drawable.flip_horizontal_2);
                }
                TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, backButton2);
                editedBitmap = flip(bitmaps.get(activeImageIndex - 1), currentBitmapIndex);
                mainImageView.setImageBitmap(editedBitmap);
                bitmaps.remove(activeImageIndex - 1);
                handler = BitmapInserter.insertBitmap(bitmaps, activeImageIndex - 1, editedBitmap);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, backButton2);
                        backButton2.setImageResource(flipVerticalToggled?R.drawable.flip_horizontal:R.drawable.flip_horizontal_2);
                        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, captionText);
                    }
                }, 250);
                break;
            }
            default:
                break;
        }
    }

    public void reset_Initialization(int _frameUpdateIndex) {
        switch (_frameUpdateIndex) {
            case 1:
                initialize_sinnleImagesGesture();
                return;
            case 2:
                initialize_twoImagesGesture();
                return;
            case 3:
                initialize_thridImagesGesture();
                return;
            case 4:
                initialize_fourthImagesGesture();
                return;
            case 5:
                initialize_fifthImagesGesture();
                return;

            case 6:
                initialize_sixthImagesGesture();
                return;
            case 7:
                initialize_seventhImagesGesture();
                return;
            case 8:
                initialize_eigthImagesGesture();
                return;
            case 9:
                initialize_ninthImagesGesture();
                return;
        }
    }

    public void reset_scrollBottomColor() {
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, swapButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, replaceButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, effectsButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, cropButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, rotateLeftButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, rotateRightButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, backButton2);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, flipHButton);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, subtitleText);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, labelText);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, countText);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, captionText2);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, hintText);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, counterText);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, captionText);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, flipHText);
    }

    public Bitmap resizeImageToNewSize(Bitmap image, int newWidth, int newHeight) {
        float newWidth2;
        float scale;
        int originalWidth=image.getWidth();
        int originalHeight=image.getHeight();
        float newHeight2 = (float) newHeight;
        float newWidth3 = (float) newWidth;
        if (originalHeight == newHeight && originalWidth == newWidth) {
            newHeight2 = (float) newHeight;
            newWidth2 = newWidth3;
        } else {
            // keep the aspect ratio: use the smaller of the two scale factors
            if (newWidth3 / ((float) originalWidth) < newHeight2 / ((float) originalHeight)) {
                scale = newWidth3 / ((float) originalWidth);
            } else {
                scale = newHeight2 / ((float) originalHeight);
            }
            newHeight2 = (float) originalHeight * scale;
            newWidth2 = ((float) originalWidth) * scale;
        }
        return Bitmap.createScaledBitmap(image, (int) newWidth2, (int) newHeight2, true);
    }

    public void setDefaultImages_scrollBottom() {
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, swapButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, replaceButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, zoomButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, layoutButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, effectsButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, cropButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, rotateLeftButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, rotateRightButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, flipHButton);
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, backButton2);
        swapButton.setImageResource(R.drawable.swap);
        replaceButton.setImageResource(R.drawable.replace);
        zoomButton.setImageResource(R.drawable.zoom);
        layoutButton.setImageResource(R.drawable.rotate);
        effectsButton.setImageResource(R.drawable.filters);
        cropButton.setImageResource(R.drawable.crop);
        rotateLeftButton.setImageResource(R.drawable.rotate_left);
        rotateRightButton.setImageResource(R.drawable.rotate_right);
        flipHButton.setImageResource(R.drawable.flip_vertical);
        backButton2.setImageResource(R.drawable.flip_horizontal);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, subtitleText);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, labelText);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, messageText);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, footerText);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, countText);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, captionText2);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, hintText);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, counterText);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, flipHText);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this, iconColor, captionText);
    }

    public void setImages(int position, int subPosition) {
        rootLayout = findViewById(R.id.root);
        rootLayout.getLayoutParams().width = resultBitmap.getWidth();
        rootLayout.getLayoutParams().height = resultBitmap.getHeight();

        backgroundImage = findViewById(R.id.img);
        backgroundImage.getLayoutParams().width = resultBitmap.getWidth();
        backgroundImage.getLayoutParams().height = resultBitmap.getHeight();

        System.out.println("@@@@@@ sub position "+subPosition);
        switch (position) {
            case 1:
                String resourceName = "template_birthday_" + subPosition;
                cellWidth = getResources().getIdentifier(resourceName, "drawable", getPackageName());
                Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), cellWidth);
                Bitmap resizedBitmap = resizeImageToNewSize(originalBitmap, resultBitmap.getWidth(), resultBitmap.getHeight());
                backgroundImage.setImageBitmap(resizedBitmap);
                toolbarLayout = findViewById(R.id.rel_frame);
                toolbarLayout.getLayoutParams().width = resultBitmap.getWidth();
                toolbarLayout.getLayoutParams().height = resultBitmap.getHeight();

                toolbarLayout.removeAllViews();
                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                    singleImage();
                } else {
                    singleImage();
                }

                break;
            case 2:
                String resourceName1 = "template_love_" + subPosition;
                cellWidth = getResources().getIdentifier(resourceName1, "drawable", getPackageName());
                Bitmap originalBitmap1 = BitmapFactory.decodeResource(getResources(), cellWidth);
                Bitmap resizedBitmap1 = resizeImageToNewSize(originalBitmap1, resultBitmap.getWidth(), resultBitmap.getHeight());
                backgroundImage.setImageBitmap(resizedBitmap1);
                toolbarLayout = findViewById(R.id.rel_frame);
                toolbarLayout.getLayoutParams().width = resultBitmap.getWidth();
                toolbarLayout.getLayoutParams().height = resultBitmap.getHeight();
                toolbarLayout.removeAllViews();

                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                    singleImage();
                } else {
                    singleImage();
                }
                break;
            case 3:
                String resourceName2 = "template_wall_" + subPosition;
                cellWidth = getResources().getIdentifier(resourceName2, "drawable", getPackageName());
                Bitmap originalBitmap2 = BitmapFactory.decodeResource(getResources(), cellWidth);
                Bitmap resizedBitmap2 = resizeImageToNewSize(originalBitmap2, resultBitmap.getWidth(), resultBitmap.getHeight());
                backgroundImage.setImageBitmap(resizedBitmap2);
                if (subPosition!=5) {
                    toolbarLayout = findViewById(R.id.rel_frame);
                    toolbarLayout.getLayoutParams().width = resultBitmap.getWidth();
                    toolbarLayout.getLayoutParams().height = resultBitmap.getHeight();
                    toolbarLayout.removeAllViews();
                }
                switch (subPosition) {
                    case 1:
                    case 3:
                    case 6:
                    case 10:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            initialize_thridImagesGesture();
                            singleImage();
                            twoImages();
                            thridImage();
                        } else {
                            singleImage();
                            twoImages();
                            thridImage();
                        }
                        break;
                    case 2:
                    case 9:
                        System.out.println("@@@@@@@@@@@@@@@ size " + bitmaps.size());
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            initialize_thridImagesGesture();
                            initialize_fourthImagesGesture();
                            initialize_fifthImagesGesture();
                            initialize_sixthImagesGesture();
                            initialize_seventhImagesGesture();
                            initialize_eigthImagesGesture();
                            initialize_ninthImagesGesture();
                            singleImage();
                            twoImages();
                            thridImage();
                            fourthImage();
                            fifthImage();
                            sixthImage();
                            seventhImage();
                            eigthImage();
                            ninthImage();
                        } else {
                            singleImage();
                            twoImages();
                            thridImage();
                            fourthImage();
                            fifthImage();
                            sixthImage();
                            seventhImage();
                            eigthImage();
                            ninthImage();
                        }
                        break;
                    case 4:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            initialize_thridImagesGesture();
                            initialize_fourthImagesGesture();
                            initialize_fifthImagesGesture();
                            singleImage();
                            twoImages();
                            thridImage();
                            fourthImage();
                            fifthImage();
                        } else {
                            singleImage();
                            twoImages();
                            thridImage();
                            fourthImage();
                            fifthImage();
                        }
                        break;
                    case 5:
                    case 8:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            initialize_thridImagesGesture();
                            initialize_fourthImagesGesture();
                            singleImage();
                            twoImages();
                            thridImage();
                            fourthImage();
                        } else {
                            singleImage();
                            twoImages();
                            thridImage();
                            fourthImage();
                        }
                        break;
                    case 7:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            singleImage();
                            twoImages();
                        } else {
                            singleImage();
                            twoImages();
                        }
                        break;
                    default:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            singleImage();
                        } else {
                            singleImage();
                        }
                        break;
                }

                break;
            case 4:
                String resourceName3 = "template_flower_" + subPosition;
                cellWidth = getResources().getIdentifier(resourceName3, "drawable", getPackageName());
                Bitmap originalBitmap3 = BitmapFactory.decodeResource(getResources(), cellWidth);
                Bitmap resizedBitmap3 = resizeImageToNewSize(originalBitmap3, resultBitmap.getWidth(), resultBitmap.getHeight());
                backgroundImage.setImageBitmap(resizedBitmap3);
                if (subPosition!=6) {
                    toolbarLayout = findViewById(R.id.rel_frame);
                    toolbarLayout.getLayoutParams().width = resultBitmap.getWidth();
                    toolbarLayout.getLayoutParams().height = resultBitmap.getHeight();
                    toolbarLayout.removeAllViews();
                }
                switch (subPosition) {
                    case 4:
                    case 6:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            initialize_thridImagesGesture();
                            singleImage();
                            twoImages();
                            thridImage();
                        } else {
                            singleImage();
                            twoImages();
                            thridImage();
                        }
                        break;
                    case 1:
                    case 3:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            singleImage();
                            twoImages();
                        } else {
                            singleImage();
                            twoImages();
                        }
                        break;
                    default:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            singleImage();
                        } else {
                            singleImage();
                        }
                        break;
                }

                break;
            case 5:
                String resourceName4 = "template_anniversary_" + subPosition;
                cellWidth = getResources().getIdentifier(resourceName4, "drawable", getPackageName());
                Bitmap originalBitmap4 = BitmapFactory.decodeResource(getResources(), cellWidth);
                Bitmap resizedBitmap4 = resizeImageToNewSize(originalBitmap4, resultBitmap.getWidth(), resultBitmap.getHeight());
                backgroundImage.setImageBitmap(resizedBitmap4);
                toolbarLayout = findViewById(R.id.rel_frame);
                toolbarLayout.getLayoutParams().width = resultBitmap.getWidth();
                toolbarLayout.getLayoutParams().height = resultBitmap.getHeight();
                toolbarLayout.removeAllViews();

                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                    singleImage();
                } else {
                    singleImage();
                }
                break;
            case 6:
                String resourceName5 = "template_kids_" + subPosition;
                cellWidth = getResources().getIdentifier(resourceName5, "drawable", getPackageName());
                Bitmap originalBitmap5 = BitmapFactory.decodeResource(getResources(), cellWidth);
                Bitmap resizedBitmap5 = resizeImageToNewSize(originalBitmap5, resultBitmap.getWidth(), resultBitmap.getHeight());
                backgroundImage.setImageBitmap(resizedBitmap5);
                toolbarLayout = findViewById(R.id.rel_frame);
                toolbarLayout.getLayoutParams().width = resultBitmap.getWidth();
                toolbarLayout.getLayoutParams().height = resultBitmap.getHeight();
                toolbarLayout.removeAllViews();

                switch (subPosition) {
                    case 2:
                    case 5:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            initialize_thridImagesGesture();
                            singleImage();
                            twoImages();
                            thridImage();
                        } else {
                            singleImage();
                            twoImages();
                            thridImage();
                        }
                        break;
                    case 7:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            singleImage();
                            twoImages();
                        } else {
                            singleImage();
                            twoImages();
                        }
                        break;
                    default:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            singleImage();
                        } else {
                            singleImage();
                        }
                        break;
                }

                break;
        }
    }


    public void setLayout(int pos, int subPos) {

        if (pos == 3 && subPos == 5) {
            contentView = getLayoutInflater().inflate(R.layout.tempatelayout3_5, null);
        } else if (pos == 4 && subPos == 6) {
            contentView = getLayoutInflater().inflate(R.layout.tempatelayout4_6, null);
        } else {
            contentView = getLayoutInflater().inflate(R.layout.framelayout_2, null);
        }
        middleLayout.removeAllViews();
        middleLayout.addView(contentView);
        setImages(pos, subPos);
    }

    public void seventhImage() {
        seventhImageLayout = new SeventhImageLayout(this, categoryIndex, x1Values.get(6), y1Values.get(6), x2Values.get(6), y2Values.get(6), x3Values.get(6), y3Values.get(6), x4Values.get(6), y4Values.get(6));
        seventhImageView = new ImageView(this);
        seventhImageView.setScaleType(ImageView.ScaleType.MATRIX);
        seventhImageView.setImageBitmap(bitmaps.get(6));
        seventhImageView.setTag(7);
        seventhImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        seventhImageLayout.addView(seventhImageView);
        toolbarLayout.addView(seventhImageLayout);
        mImageWidth7 = bitmaps.get(6).getWidth();
        mImageHeight7 = bitmaps.get(6).getHeight();
        seventhImageView.setImageMatrix(mMatrix7);
        seventhImageView.setOnTouchListener(mTouchListener7);
    }

    public void singleImage() {
        System.out.println("@@@@@@@@@@@@@@@ first");
        System.out.println("@@@@@@@@@@@@@@@ x1 " + x1Values.get(0));
        System.out.println("@@@@@@@@@@@@@@@ y1 " + y1Values.get(0));

        firstImageLayout = new FirstImageLayout(this, categoryIndex, x1Values.get(0), y1Values.get(0), x2Values.get(0), y2Values.get(0), x3Values.get(0), y3Values.get(0), x4Values.get(0), y4Values.get(0));

        if (categoryIndex == 3 && selectedIndex == 5 || categoryIndex == 4 && selectedIndex == 6) {
            backgroundImage2 = findViewById(R.id.img1);
            backgroundImage2.setImageBitmap(bitmaps.get(0));
        } else {
            backgroundImage2 = new ImageView(this);
            backgroundImage2.setScaleType(ImageView.ScaleType.MATRIX);
            backgroundImage2.setImageBitmap(bitmaps.get(0));
            backgroundImage2.setTag(1);
            backgroundImage2.setBackgroundColor(Color.WHITE);
            backgroundImage2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            firstImageLayout.addView(backgroundImage2);
            toolbarLayout.addView(firstImageLayout);
        }
        mImageWidth = bitmaps.get(0).getWidth();
        mImageHeight = bitmaps.get(0).getHeight();
        backgroundImage2.setImageMatrix(mMatrix);
        backgroundImage2.setOnTouchListener(mTouchListener);
        mainImageView = backgroundImage2;

        activeImageIndex = 1;
        currentImageView = mainImageView;
        activeSlotIndex = 1;
        zoomSeekBar.post(new Runnable() {
            @Override
            public void run() {
                zoomSeekBar.setProgress((int) (getScaleFactor(TemplatesActivity.this) * 100000f));
            }
        });
        rotationSeekBar.post(new Runnable() {
            @Override
            public void run() {
                rotationSeekBar.setProgress((int) getRotationDegrees(TemplatesActivity.this));
            }
        });
    }

    public void sixthImage() {
        sixthImageLayout = new SixthImageLayout(this, categoryIndex, x1Values.get(5), y1Values.get(5), x2Values.get(5), y2Values.get(5), x3Values.get(5), y3Values.get(5), x4Values.get(5), y4Values.get(5));
        sixthImageView = new ImageView(this);
        sixthImageView.setScaleType(ImageView.ScaleType.MATRIX);
        sixthImageView.setImageBitmap(bitmaps.get(5));
        sixthImageView.setTag(6);
        sixthImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sixthImageLayout.addView(sixthImageView);
        toolbarLayout.addView(sixthImageLayout);
        mImageWidth6 = bitmaps.get(5).getWidth();
        mImageHeight6 = bitmaps.get(5).getHeight();
        sixthImageView.setImageMatrix(mMatrix6);
        sixthImageView.setOnTouchListener(mTouchListener6);

    }


    public void startAnim() {
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this,R.color.defalut_color,swapButton);
        swapButton.setImageResource(R.drawable.swap);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this,R.color.defalut_color,subtitleText);

        isEditing=false;

    }

    public void startAnim1() {
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this,R.color.defalut_color,swapButton);
        swapButton.setImageResource(R.drawable.swap);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this,R.color.defalut_color,subtitleText);

        if (isEditing) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_right);
            animatedLayout.startAnimation(animation);
        }
        isEditing=false;
    }

    public void thridImage() {
        thirdImageLayout = new ThirdImageLayout(this, categoryIndex, x1Values.get(2), y1Values.get(2), x2Values.get(2), y2Values.get(2), x3Values.get(2), y3Values.get(2), x4Values.get(2), y4Values.get(2));

        if (categoryIndex == 3 && selectedIndex == 5 || categoryIndex == 4 && selectedIndex == 6) {
            thirdImageView = findViewById(R.id.img3);
            thirdImageView.setImageBitmap(bitmaps.get(2));
        } else {
            thirdImageView = new ImageView(this);
            thirdImageView.setScaleType(ImageView.ScaleType.MATRIX);
            thirdImageView.setImageBitmap(bitmaps.get(2));
            thirdImageView.setTag(3);
            thirdImageView.setBackgroundColor(Color.WHITE);
            thirdImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            thirdImageLayout.addView(thirdImageView);
            toolbarLayout.addView(thirdImageLayout);
        }
        mImageWidth3 = bitmaps.get(2).getWidth();
        mImageHeight3 = bitmaps.get(2).getHeight();
        thirdImageView.setImageMatrix(mMatrix3);
        thirdImageView.setOnTouchListener(mTouchListener3);
    }

    public void twoImages() {
        System.out.println("@@@@@@@@@@@@@@@ x2 " + x1Values.get(1));
        System.out.println("@@@@@@@@@@@@@@@ y2 " + y1Values.get(1));
        secondImageLayout = new SecondImageLayout(this, categoryIndex, x1Values.get(1), y1Values.get(1), x2Values.get(1), y2Values.get(1), x3Values.get(1), y3Values.get(1), x4Values.get(1), y4Values.get(1));

        if (categoryIndex == 3 && selectedIndex == 5 || categoryIndex == 4 && selectedIndex == 6) {
            backgroundImage3 = findViewById(R.id.img2);
            backgroundImage3.setImageBitmap(bitmaps.get(1));
        } else {
            backgroundImage3 = new ImageView(this);
            backgroundImage3.setScaleType(ImageView.ScaleType.MATRIX);
            backgroundImage3.setImageBitmap(bitmaps.get(1));
            backgroundImage3.setTag(2);
            backgroundImage3.setBackgroundColor(Color.WHITE);
            backgroundImage3.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            secondImageLayout.addView(backgroundImage3);
            toolbarLayout.addView(secondImageLayout);
        }

        System.out.println("@@@@@@@ entered");
        mImageWidth2 = bitmaps.get(1).getWidth();
        mImageHeight2 = bitmaps.get(1).getHeight();
        backgroundImage3.setImageMatrix(mMatrix2);
        backgroundImage3.setOnTouchListener(mTouchListener2);
    }

    // The slider value is divided by 100000 to get the zoom factor of the active image
    public void zoom_Image(int parameterValue){

        switch (activeImageIndex) {
            case 1:
                scale1 = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(scale1);

                if(scale1<=0.1f)
                    return;
                mScaleFactor = scale1;

                float fx = ((mImageWidth*mScaleFactor)/2);
                float fy = ((mImageHeight*mScaleFactor)/2);

                mMatrix.reset();
                mMatrix.postScale(mScaleFactor, mScaleFactor);

                if(mScaleFactor<=minScaleFactor)
                {
                    mScaleFactor=0.2f;
                    mMatrix.postScale(mScaleFactor, mScaleFactor);
                }

                mMatrix.postRotate(mRotationDegrees, fx, fy);
                mMatrix.postTranslate(mFocusX - fx, mFocusY - fy);
                mainImageView.setImageMatrix(mMatrix);
                break;

            case 2:

                scale2 = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(scale2);

                if(scale2<=0.1f)
                    return;
                mScaleFactor2 = scale2;

                float fx2 = ((mImageWidth2*mScaleFactor2)/2);
                float fy2 = ((mImageHeight2*mScaleFactor2)/2);

                mMatrix2.reset();
                mMatrix2.postScale(mScaleFactor2, mScaleFactor2);

                if(mScaleFactor2<=minScaleFactor2)
                {
                    mScaleFactor2=0.2f;
                    mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                }

                mMatrix2.postRotate(mRotationDegrees2, fx2, fy2);
                mMatrix2.postTranslate(mFocusX2 - fx2, mFocusY2 - fy2);
                mainImageView.setImageMatrix(mMatrix2);
                break;

            case 3:

                translateX = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(translateX);

                if(translateX<=0.1f)
                    return;
                mScaleFactor3 = translateX;

                float fx3 = ((mImageWidth3*mScaleFactor3)/2);
                float fy3 = ((mImageHeight3*mScaleFactor3)/2);

                mMatrix3.reset();
                mMatrix3.postScale(mScaleFactor3, mScaleFactor3);

                if(mScaleFactor3<=minScaleFactor3)
                {
                    mScaleFactor3=0.2f;
                    mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                }

                mMatrix3.postRotate(mRotationDegrees3, fx3, fy3);
                mMatrix3.postTranslate(mFocusX3 - fx3, mFocusY3 - fy3);
                mainImageView.setImageMatrix(mMatrix3);
                break;

            case 4:

                translateY = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(translateY);

                if(translateY<=0.1f)
                    return;
                mScaleFactor4 = translateY;

                float fx4 = ((mImageWidth4*mScaleFactor4)/2);
                float fy4 = ((mImageHeight4*mScaleFactor4)/2);

                mMatrix4.reset();
                mMatrix4.postScale(mScaleFactor4, mScaleFactor4);

                if(mScaleFactor4<=minScaleFactor4)
                {
                    mScaleFactor4=0.2f;
                    mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                }

                mMatrix4.postRotate(mRotationDegrees4, fx4, fy4);
                mMatrix4.postTranslate(mFocusX4 - fx4, mFocusY4 - fy4);
                mainImageView.setImageMatrix(mMatrix4);
                break;

            case 5:

                pivotX = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(pivotX);

                if(pivotX<=0.1f)
                    return;
                mScaleFactor5 = pivotX;

                float fx5 = ((mImageWidth5*mScaleFactor5)/2);
                float fy5 = ((mImageHeight5*mScaleFactor5)/2);

                mMatrix5.reset();
                mMatrix5.postScale(mScaleFactor5, mScaleFactor5);

                if(mScaleFactor5<=minScaleFactor5)
                {
                    mScaleFactor5=0.2f;
                    mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                }

                mMatrix5.postRotate(mRotationDegrees5, fx5, fy5);
                mMatrix5.postTranslate(mFocusX5 - fx5, mFocusY5 - fy5);
                mainImageView.setImageMatrix(mMatrix5);
                break;

            case 6:

                pivotY = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(pivotY);

                if(pivotY<=0.1f)
                    return;
                mScaleFactor6 = pivotY;

                float fx6 = ((mImageWidth6*mScaleFactor6)/2);
                float fy6 = ((mImageHeight6*mScaleFactor6)/2);

                mMatrix6.reset();
                mMatrix6.postScale(mScaleFactor6, mScaleFactor6);

                if(mScaleFactor6<=minScaleFactor6)
                {
                    mScaleFactor6=0.2f;
                    mMatrix6.postScale(mScaleFactor6, mScaleFactor6);
                }

                mMatrix6.postRotate(mRotationDegrees6, fx6, fy6);
                mMatrix6.postTranslate(mFocusX6 - fx6, mFocusY6 - fy6);
                mainImageView.setImageMatrix(mMatrix6);
                break;

            case 7:

                scale7 = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(scale7);

                if(scale7<=0.1f)
                    return;
                mScaleFactor7 = scale7;

                float fx7 = ((mImageWidth7*mScaleFactor7)/2);
                float fy7 = ((mImageHeight7*mScaleFactor7)/2);

                mMatrix7.reset();
                mMatrix7.postScale(mScaleFactor7, mScaleFactor7);

                if(mScaleFactor7<=minScaleFactor7)
                {
                    mScaleFactor7=0.2f;
                    mMatrix7.postScale(mScaleFactor7, mScaleFactor7);
                }

                mMatrix7.postRotate(mRotationDegrees7, fx7, fy7);
                mMatrix7.postTranslate(mFocusX7 - fx7, mFocusY7 - fy7);
                mainImageView.setImageMatrix(mMatrix7);
                break;

            case 8:

                focusX = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(focusX);

                if(focusX<=0.1f)
                    return;
                mScaleFactor8 = focusX;

                float fx8 = ((mImageWidth8*mScaleFactor8)/2);
                float fy8 = ((mImageHeight8*mScaleFactor8)/2);

                mMatrix8.reset();
                mMatrix8.postScale(mScaleFactor8, mScaleFactor8);

                if(mScaleFactor8<=minScaleFactor8)
                {
                    mScaleFactor8=0.2f;
                    mMatrix8.postScale(mScaleFactor8, mScaleFactor8);
                }

                mMatrix8.postRotate(mRotationDegrees8, fx8, fy8);
                mMatrix8.postTranslate(mFocusX8 - fx8, mFocusY8 - fy8);
                mainImageView.setImageMatrix(mMatrix8);
                break;

            case 9:

                moveY = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(moveY);

                if(moveY<=0.1f)
                    return;
                mScaleFactor9 = moveY;

                float fx9 = ((mImageWidth9*mScaleFactor9)/2);
                float fy9 = ((mImageHeight9*mScaleFactor9)/2);

                mMatrix9.reset();
                mMatrix9.postScale(mScaleFactor9, mScaleFactor9);

                if(mScaleFactor9<=minScaleFactor9)
                {
                    mScaleFactor9=0.2f;
                    mMatrix9.postScale(mScaleFactor9, mScaleFactor9);
                }

                mMatrix9.postRotate(mRotationDegrees9, fx9, fy9);
                mMatrix9.postTranslate(mFocusX9 - fx9, mFocusY9 - fy9);
                mainImageView.setImageMatrix(mMatrix9);
                break;

        }
    }


    public class DownloadImage extends AsyncTask<Void,Integer,Void> {

        @Override
        public Void doInBackground(Void... voids) {

            HttpHandler sh = new HttpHandler();

            String jsonStr = sh.makeServiceCall(currentPath);

            Log.e("TAG", "Response from url: " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    JSONArray framesJsonArray = null;

                    switch (categoryIndex) {
                        case 1:
                            framesJsonArray = jsonObj.getJSONArray("birthday");
                            break;
                        case 2:
                            framesJsonArray = jsonObj.getJSONArray("love");
                            break;
                        case 3:
                            framesJsonArray = jsonObj.getJSONArray("wall");
                            break;
                        case 4:
                            framesJsonArray = jsonObj.getJSONArray("flower");
                            break;
                        case 5:
                            framesJsonArray = jsonObj.getJSONArray("anniversary");
                            break;
                        case 6:
                            framesJsonArray = jsonObj.getJSONArray("kids");
                            break;
                    }

                    String urlString = framesJsonArray.getJSONObject(selectedIndex -1).getString("url");

                    long total = 0;

                    try {

                        URL srcUrl = new URL(urlString);

                        try {

                            URLConnection url2 = srcUrl.openConnection();
                            url2.connect();

                            int lengthOfFile = url2.getContentLength();

                            InputStream input = new BufferedInputStream(srcUrl.openStream(), 8192);


                            byte data[] = new byte[1024];
                            int count;

                            while ((count = input.read(data)) != -1) {

                                total += count;

                                System.out.println("%%%%%%%%%% IN total "+total+" lenghtOfFile "+lengthOfFile+" percentage1 "+downloadPercent);

                                downloadPercent = (int)(total*100)/lengthOfFile;

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadProgressBar.setProgress(downloadPercent);
                                    }
                                });

                            }

                            input.close();

                        } catch (Exception e) {
                        }

                        byte[] image_bytes = downloadUrlBytes(TemplatesActivity.this, srcUrl);

                        if (image_bytes != null) {

                            String fileName = urlString.substring(urlString.lastIndexOf('/') + 1, urlString.lastIndexOf('.'));

                            insertFrameIfAbsent(image_bytes, fileName, "frame" + categoryIndex);

                            downloadSucceeded = true;

                        }


                    } catch (MalformedURLException e) {

                        e.printStackTrace();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Toast.makeText(TemplatesActivity.this, "Downloading of image is unsuccessful", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }


                } catch (final JSONException e) {
                    Log.e("TAG", "Json parsing error: " + e.getMessage());

                }
            }
            else {
                Log.e("TAG", "Couldn't get json from server.");

            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            System.out.println("&&&&&&&&&&&&&&& post "+downloadSucceeded);

            if(!isApplicationSentToBackground(TemplatesActivity.this)){
                if(downloadSucceeded){
                    downloadProgressBar.setVisibility(View.GONE);
                    statusText.setText("Downloaded successfully");
                    actionButton2.setVisibility(View.GONE);

                }else {
                    System.out.println("&&&&&&&&&&&&&&& post  else");

                    downloadProgressBar.setVisibility(View.INVISIBLE);
                    if(isConnectingToInternet()){
                        Toast.makeText(TemplatesActivity.this,"Download failed, please try again",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(TemplatesActivity.this,"Please check internet connection",Toast.LENGTH_SHORT).show();

                    }
                    bottomBarLayout.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onCancelled(Void aVoid) {
            System.out.println("########################## Async Task Canceled");
            super.onCancelled(aVoid);
        }

        @Override
        public void onPreExecute() {
            downloadSucceeded = false;
            downloadPercent = 0;
            downloadProgressBar.setVisibility(View.VISIBLE);
            downloadProgressBar.setProgress(downloadPercent);
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Integer[] values) {
            super.onProgressUpdate(values);
        }
    }


    public class MoveListener9 extends MoveGestureDetector.SimpleOnMoveGestureListener {

        private MoveListener9() {
        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            addFocusXNine(TemplatesActivity.this,d.x);
            addFocusYNine(TemplatesActivity.this,d.y);
            return true;

        }
    }

    public class GestureListener9 extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_ninthImagesGesture();

            bottomImage.setImageMatrix(imageMatrix9);
            return true;
        }
    }

    public class RotateListener9 extends RotateGestureDetector.SimpleOnRotateGestureListener {

        private RotateListener9() {
        }

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            subtractRotationDegreesNine(TemplatesActivity.this,detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+getRotationDegreesNine(TemplatesActivity.this));

            if(getRotationDegreesNine(TemplatesActivity.this)>=360){
                setRotationDegreesNine(TemplatesActivity.this,0.0f);
            }
            if(getRotationDegreesNine(TemplatesActivity.this)<0){
                setRotationDegreesNine(TemplatesActivity.this,360.0f);
            }

            rotationSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotationSeekBar.setProgress((int)getRotationDegreesNine(TemplatesActivity.this));
                }
            });

            return true;

        }
    }


    public class RotateListener4 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener4() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {

            subtractRotationDegreesFour(TemplatesActivity.this, detector.getRotationDegreesDelta());

            System.out.println("@@@@@@@@@@@@@ rotation " + getRotationDegreesFour(TemplatesActivity.this));

            if (getRotationDegreesFour(TemplatesActivity.this) >= 360) {
                setRotationDegreesFour(TemplatesActivity.this, 0);
            }

            if (getRotationDegreesFour(TemplatesActivity.this)< 0){
                setRotationDegreesFour(TemplatesActivity.this, 360);
            }

            // Set progress of rotationSeekBar to current rotation angle
            rotationSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotationSeekBar.setProgress((int) getRotationDegreesFour(TemplatesActivity.this));
                }
            });
            return true;
        }
    }


    public class MoveListener3 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener3() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();

            addFocusXThree(TemplatesActivity.this, d.x);
            addFocusYThree(TemplatesActivity.this, d.y);



            return true; // Indicate that the event has been consumed
        }
    }


    public class RotateListener3 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener3() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {

            subtractRotationDegreesThree(TemplatesActivity.this, detector.getRotationDegreesDelta());

            System.out.println("@@@@@@@@@@@@@ rotation " + getRotationDegreesThree(TemplatesActivity.this));

            if (getRotationDegreesThree(TemplatesActivity.this) >= 360) {
                setRotationDegreesThree(TemplatesActivity.this, 0);
            }

            if (getRotationDegreesThree(TemplatesActivity.this)< 0){
                setRotationDegreesThree(TemplatesActivity.this, 360);
            }

            // Set progress of rotationSeekBar to current rotation angle
            rotationSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotationSeekBar.setProgress((int) getRotationDegreesThree(TemplatesActivity.this));
                }
            });
            return true;
        }
    }


    public class ScaleListener3 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener3() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            multiplyScaleFactorThree(TemplatesActivity.this, detector.getScaleFactor());

            // Limit the scale factor
            setScaleFactorThree(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactorThree(TemplatesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (getScaleFactorThree(TemplatesActivity.this) * 100000));
                }
            });

            return true;
        }
    }


    public class GestureListener3 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");


            // The initializer has to run before imageMatrix3 is applied. The view then shows the matrix as
            // reset, not the state before the reset.
            initialize_thridImagesGesture();

            // Reset the display matrix

             thirdImageView.setImageMatrix(imageMatrix3);



            return true;
        }

    }

    public class RotateListener5 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener5() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {

            subtractRotationDegreesFive(TemplatesActivity.this, detector.getRotationDegreesDelta());

            System.out.println("@@@@@@@@@@@@@ rotation " + getRotationDegreesFive(TemplatesActivity.this));

            if (getRotationDegreesFive(TemplatesActivity.this) >= 360) {
                setRotationDegreesFive(TemplatesActivity.this, 0);
            }

            if (getRotationDegreesFive(TemplatesActivity.this)< 0){
                setRotationDegreesFive(TemplatesActivity.this, 360);
            }

            // Set progress of rotationSeekBar to current rotation angle
            rotationSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotationSeekBar.setProgress((int) getRotationDegreesFive(TemplatesActivity.this));
                }
            });
            return true;
        }
    }

    public class MoveListener6 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener6() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();

            addFocusXSix(TemplatesActivity.this, d.x);
            addFocusYSix(TemplatesActivity.this, d.y);


            return true; // Indicate that the event has been consumed
        }
    }
    public class ScaleListener6 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener6() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            multiplyScaleFactorSix(TemplatesActivity.this, detector.getScaleFactor());

            // Limit the scale factor
            setScaleFactorSix(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactorSix(TemplatesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (getScaleFactorSix(TemplatesActivity.this) * 100000));
                }
            });

            return true;
        }
    }

    public class RotateListener6 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener6() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {

            subtractRotationDegreesSix(TemplatesActivity.this, detector.getRotationDegreesDelta());

            System.out.println("@@@@@@@@@@@@@ rotation " + getRotationDegreesSix(TemplatesActivity.this));

            if (getRotationDegreesSix(TemplatesActivity.this) >= 360) {
                setRotationDegreesSix(TemplatesActivity.this, 0);
            }

            if (getRotationDegreesSix(TemplatesActivity.this)< 0){
                setRotationDegreesSix(TemplatesActivity.this, 360);
            }

            // Set progress of rotationSeekBar to current rotation angle
            rotationSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotationSeekBar.setProgress((int) getRotationDegreesSix(TemplatesActivity.this));
                }
            });
            return true;
        }
    }

    /**
     * A double tap resets the sixth image and shows imageMatrix6.
     */
    public class GestureListener6 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");


            initialize_sixthImagesGesture();

            // Reset the display matrix

            sixthImageView.setImageMatrix(imageMatrix6);



            return true;
        }

    }


    public class MoveListener7 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener7() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();

            addFocusXSeven(TemplatesActivity.this, d.x);
            addFocusYSeven(TemplatesActivity.this, d.y);


            return true; // Indicate that the event has been consumed
        }
    }
    public class ScaleListener7 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener7() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            multiplyScaleFactorSeven(TemplatesActivity.this, detector.getScaleFactor());

            // Limit the scale factor
            setScaleFactorSeven(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactorSeven(TemplatesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (getScaleFactorSeven(TemplatesActivity.this) * 100000));
                }
            });

            return true;
        }
    }
    public class RotateListener7 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener7() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {

            subtractRotationDegreesSeven(TemplatesActivity.this, detector.getRotationDegreesDelta());

            System.out.println("@@@@@@@@@@@@@ rotation " + getRotationDegreesSeven(TemplatesActivity.this));

            if (getRotationDegreesSeven(TemplatesActivity.this) >= 360) {
                setRotationDegreesSeven(TemplatesActivity.this, 0);
            }

            if (getRotationDegreesSeven(TemplatesActivity.this)< 0){
                setRotationDegreesSeven(TemplatesActivity.this, 360);
            }

            // Set progress of rotationSeekBar to current rotation angle
            rotationSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotationSeekBar.setProgress((int) getRotationDegreesSeven(TemplatesActivity.this));
                }
            });
            return true;
        }
    }

    /**
     * A double tap resets the seventh image, then shows imageMatrix7.
     */
    public class GestureListener7 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");


            initialize_seventhImagesGesture();

            // Reset the display matrix

            seventhImageView.setImageMatrix(imageMatrix7);



            return true;
        }

    }


    public class ScaleListener8 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener8() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            multiplyScaleFactorEight(TemplatesActivity.this, detector.getScaleFactor());

            // Limit the scale factor
            setScaleFactorEight(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactorEight(TemplatesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (getScaleFactorEight(TemplatesActivity.this) * 100000));
                }
            });

            return true;
        }
    }

    public class RotateListener8 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener8() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {

            subtractRotationDegreesEight(TemplatesActivity.this, detector.getRotationDegreesDelta());

            System.out.println("@@@@@@@@@@@@@ rotation " + getRotationDegreesEight(TemplatesActivity.this));

            if (getRotationDegreesEight(TemplatesActivity.this) >= 360) {
                setRotationDegreesEight(TemplatesActivity.this, 0);
            }

            if (getRotationDegreesEight(TemplatesActivity.this)< 0){
                setRotationDegreesEight(TemplatesActivity.this, 360);
            }

            // Set progress of rotationSeekBar to current rotation angle
            rotationSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotationSeekBar.setProgress((int) getRotationDegreesEight(TemplatesActivity.this));
                }
            });
            return true;
        }
    }


    public class ScaleListener9 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener9() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            multiplyScaleFactorNine(TemplatesActivity.this, detector.getScaleFactor());

            // Limit the scale factor
            setScaleFactorNine(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactorNine(TemplatesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (getScaleFactorNine(TemplatesActivity.this) * 100000));
                }
            });

            return true;
        }
    }


    /**
     * Tap handling for the second image. A double tap restores its starting transform through imageMatrix2.
     */
    public class GestureListener2 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");


            // Reinitialize before applying imageMatrix2, so the view takes the reset matrix.
            initialize_twoImagesGesture();

            // Reset the display matrix

            backgroundImage3.setImageMatrix(imageMatrix2);



            return true;
        }

    }


    public class MoveListener2 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener2() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();

            addFocusXTwo(TemplatesActivity.this, d.x);
            addFocusYTwo(TemplatesActivity.this, d.y);



            return true; // Indicate that the event has been consumed
        }
    }
    public class RotateListener2 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener2() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {

            subtractRotationDegreesTwo(TemplatesActivity.this, detector.getRotationDegreesDelta());

            System.out.println("@@@@@@@@@@@@@ rotation " + getRotationDegreesTwo(TemplatesActivity.this));

            if (getRotationDegreesTwo(TemplatesActivity.this) >= 360) {
                setRotationDegreesTwo(TemplatesActivity.this, 0);
            }

            if (getRotationDegreesTwo(TemplatesActivity.this)< 0){
                setRotationDegreesTwo(TemplatesActivity.this, 360);
            }

            // Set progress of rotationSeekBar to current rotation angle
            rotationSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotationSeekBar.setProgress((int) getRotationDegreesTwo(TemplatesActivity.this));
                }
            });
            return true;
        }
    }

    public class MoveListener extends
            MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            addFocusX(TemplatesActivity.this, d.x);
            addFocusY(TemplatesActivity.this, d.y);
            return true;
        }
    }

    public class RotateListener extends
            RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            subtractRotationDegrees(TemplatesActivity.this, detector.getRotationDegreesDelta());
            if (getRotationDegrees(TemplatesActivity.this) > 360) {
                setRotationDegrees(TemplatesActivity.this, 0);
            }
            if (getRotationDegrees(TemplatesActivity.this) < 0) {
                setRotationDegrees(TemplatesActivity.this, 360);
            }
            System.out.println("@@@@@@@@@@@@@ rotation " + getRotationDegrees(TemplatesActivity.this));

            return true;
        }
    }

    public class GestureListener1 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {

            System.out.println("####### on Double tap");

            initialize_sinnleImagesGesture(); // used to reset all the edited values to default
            backgroundImage2.setImageMatrix(imageMatrix);
            return true;
        }
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            multiplyScaleFactor(TemplatesActivity.this, detector.getScaleFactor());
            setScaleFactor(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactor(TemplatesActivity.this), 3.0f)));
            return true;
        }
    }

    public class ScaleListener2 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener2() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            multiplyScaleFactorTwo(TemplatesActivity.this, detector.getScaleFactor());
            setScaleFactorTwo(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactorTwo(TemplatesActivity.this), 3.0f)));

            // keep the zoom seek bar in step with the pinch scale
            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (getScaleFactorTwo(TemplatesActivity.this) * 100000));
                }
            });

            return true;
        }
    }
}
