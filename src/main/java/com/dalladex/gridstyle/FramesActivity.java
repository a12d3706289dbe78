/*
 * Places up to five user photos inside a collage frame and lets each slot be moved, scaled,
 * rotated and edited before the result is saved. onCreate decodes the chosen images into bitmaps.
 * setLayout then inflates the frame layout for frameSet and savedHeight, and setImages binds one
 * ImageView per slot, each with its own matrix, scale, angle, focus point and gesture detectors.
 * Touch listeners feed every event to a slot's detectors and rebuild its matrix. Seek bars and
 * tool buttons act on the slot named by activeImage through imageView1. Frames past the second
 * come from DBHelperFrames or are downloaded by DownloadImage.
 */
package com.dalladex.gridstyle;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dalladex.gridstyle.Classes.HttpHandler;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-slot state lives in parallel fields with the suffixes 2 to 5 and no suffix for slot 1. The
 * inner listener classes and the touch listeners reach that state through the static accessors,
 * which take the activity as a parameter. Tool actions read activeImage and draw into imageView1.
 * Slot N uses bitmaps index N - 1 throughout.
 */
public class FramesActivity extends AppCompatActivity {

    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    /**
     * getPreferenceObject and getSubscribeValueFromPref repeat these two values as string literals
     * rather than reading the constants, so a rename has to change both places together.
     */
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
    public ImageButton toolButton8;
    /**
     * 1-based number of the slot that tool buttons, seek bars, crop results and effect results
     * edit. Each slot's touch listener sets it on every event it receives. Code that uses it
     * indexes bitmaps at activeImage - 1, so it must stay between 1 and bitmaps.size().
     */
    public int activeImage;
    public ImageButton toolButton9;
    /**
     * Frame set read from the intent extra pos. It also fixes how many slots setImages binds (set
     * N binds slots 1 to N) and which JSON array DownloadImage reads, so it must not exceed the
     * number of chosen images.
     */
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
    public ImageView imageView6;
    public Button cancelButton;
    public ImageView imageView7;
    public Button confirmButton;
    /**
     * Last bitmap decoded from the gallery, an effects or sticker result, or the crop view. It is
     * recycled in onDestroy.
     */
    public Bitmap sourceBitmap;
    /**
     * Last bitmap produced by a rotate, flip or swap. It is also recycled in onDestroy.
     */
    public Bitmap resultBitmap;
    public FrameLayout adFrameLayout;
    /**
     * Screen width in pixels, set in onCreate. Images are fitted inside targetWidth x
     * targetHeight, and the collage root and the frame preview are both sized targetWidth square.
     */
    public int targetWidth;
    public AdView adView;
    public int targetHeight;
    public DBHelperFrames dbHelper;
    /**
     * Width of the slot container last measured by any slot's layout listener; densityScale holds
     * the matching height. Both are shared by all five slots, so the immediate centring in each
     * initialize method uses whichever container was measured last.
     */
    public int measuredWidth;
    public TextView statusText;
    /**
     * 1-based frame position within the current set, read from the intent extra sub_pos and
     * updated by clickListener. Index savedHeight - 1 selects the strip cell, the badge in
     * actionButtons and the JSON entry DownloadImage fetches.
     */
    public int savedHeight;
    public Button downloadButton;
    public RelativeLayout rootLayout;
    public String imagePath;
    public ImageButton actionImageButton;
    public RelativeLayout containerLayout;
    public RelativeLayout downloadLayout;
    public RelativeLayout rel1;
    /**
     * Download task for a frame that is not yet stored. onCreate creates it without executing it.
     * The download button replaces it with a fresh task each time, because an AsyncTask can be
     * executed only once.
     */
    public DownloadImage downloadImage;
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
    public boolean isEnabled = true;
    public boolean isEditable = true;
    public int selectedIndex;
    public int imageCount;
    public int imagesUsed;
    public boolean isProcessing;
    public float frameScale;
    public float frameScaleX;
    public float frameScaleY;
    public float frameAlpha;
    public float frameSpacingScale;
    public boolean isFlipped;
    public boolean isAdLoaded;
    public boolean isFrameAvailable;
    public String frameName;

    public ImageButton cropButton;
    public ImageButton zoomButton;
    public ImageButton editButton;
    public ImageButton selectedButton;
    public TextView hintText;
    public GestureDetector gestureDetector1;
    public TextView angleText;
    public TextView scaleText;
    public TextView rotateText;
    public GestureDetector doubleTapGestureDetector;
    public TextView spacingText;
    public GestureDetector fifthImageGestureDetector;
    public TextView marginText;
    public TextView opacityText;
    public TextView flipText;
    public TextView doneText;
    public TextView titleText;
    public SeekBar scaleSeekBar;
    public SeekBar rotateSeekBar;
    public ImageView frameImageView;
    public ImageView backgroundImageView;
    public ImageView imageSlot2;
    public ImageView imageSlot3;
    public ImageView imageSlot4;
    public ImageView imageSlot5;
    public Bitmap frameBitmap;
    public FrameLayout frameLayout;
    public TextView categoryPackName;
    public int frameCount;
    public Button categoryDownloadButton;
    public RelativeLayout adRootLayout;
    public RelativeLayout mainLayout;
    public RelativeLayout modifyLayout;
    /**
     * Slot last touched outside swap mode. In swap mode, the touched slot exchanges its bitmap
     * with this one.
     */
    public int selectedImage;
    /**
     * Frame thumbnails built by createShapesLayout, indexed by frame position minus one. Each
     * button's id is its index, so clickListener derives the 1-based position as id + 1.
     */
    public ImageButton[] cellButtons;
    public RelativeLayout heightLayout;
    public RelativeLayout[] cellLayouts;
    public LinearLayout bannerLayout;
    public RelativeLayout centerLayout;
    public ImageButton backButton;
    public ImageButton replaceButton;
    public ImageButton flipButton;
    public Button cropDoneButton;
    public ImageButton resetButton;
    public Button cropCancelButton;
    /**
     * Serves as the request code of the gallery pick, value 20. openGallery and the first two
     * branches of onActivityResult must both keep using this field so that the result is routed
     * correctly.
     */
    public int defaultPadding = 20;
    public Context context = this;
    /**
     * One decoded bitmap per slot, in slot order. Edits replace an entry in place, so the list
     * length stays equal to the number of chosen images and index N - 1 always means slot N.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public int cameraRequestCode = 1;
    public int galleryRequestCode = 2;
    /**
     * Set by the swap tool when the list does not hold exactly two images. The next slot touch
     * performs the swap with selectedImage, and any touch clears the flag.
     */
    public boolean swapMode = false;
    /**
     * Slot 1 image matrix. The touch listener, RotateImage and zoom_Image rebuild it from scale,
     * angle and focus, so any matrix written here directly is replaced on the next event.
     */
    private Matrix mMatrix = new Matrix();

    // Initialize the scale factor so that by default the image is at its
    // original size.
    private float mScaleFactor = 1.f;
    /**
     * Scale factors for slots 2 to 5. The pinch listeners clamp them to between 0.2 and 3. The
     * zoom seek bar shows them multiplied by 100000.
     */
    private float mScaleFactor2 = 1.f;
    private float mScaleFactor3 = 1.f;
    private float mScaleFactor4 = 1.f;
    private float mScaleFactor5 = 1.f;

    /**
     * Lower scale thresholds checked right after a postScale. When a slot's scale is at or below
     * its threshold, the scale is set to 0.2 and the matrix receives a second postScale by that
     * value.
     */
    private float minScaleFactor = 0.1f;
    private float minScaleFactor2 = 0.1f;
    private float minScaleFactor3 = 0.1f;
    private float minScaleFactor4 = 0.1f;
    private float minScaleFactor5 = 0.1f;

    /**
     * Per-slot angles in degrees. The rotate listeners wrap them back into 0 to 360, and the
     * rotate seek bar, whose maximum is 360, shows them as whole degrees.
     */
    private float mRotationDegrees = 0.f;
    private float mRotationDegrees2 = 0.f;
    private float mRotationDegrees3 = 0.f;
    private float mRotationDegrees4 = 0.f;
    private float mRotationDegrees5 = 0.f;

    /**
     * Per-slot point, in view coordinates, where the image centre is placed. Layout listeners set
     * it to the slot centre, and the move listeners add each drag delta to it.
     */
    private float mFocusX = 0.f;
    private float mFocusX2 = 0.f;
    private float mFocusX3 = 0.f;
    private float mFocusX4 = 0.f;
    private float mFocusX5 = 0.f;

    private float mFocusY = 0.f;
    private float mFocusY2 = 0.f;
    private float mFocusY3 = 0.f;
    private float mFocusY4 = 0.f;
    private float mFocusY5 = 0.f;
    private Matrix mMatrix2 = new Matrix();
    private Matrix mMatrix3 = new Matrix();
    private Matrix mMatrix4 = new Matrix();
    private Matrix mMatrix5 = new Matrix();
    public float imageScale1 = 1.0f;
    public float imageScale2 = 1.0f;
    public float imageScale3 = 1.0f;
    public float imageScale4 = 1.0f;
    public float imageScale5 = 1.0f;
    /**
     * True between gestures. The first ACTION_DOWN of a gesture copies the slot's scale and angle
     * to both seek bars and clears the flag; ACTION_UP sets it again, so a multi-finger gesture
     * updates the seek bars only once at its start.
     */
    public boolean isRotating = true;
    /**
     * When true, setImages resets the transform of every bound slot before binding it.
     * clickListener sets it when one of the two bundled frames is chosen.
     */
    public boolean gesturesEnabled = true;
    public boolean firstTime = true;
    /**
     * Set by DownloadImage once a frame has been downloaded and stored. The cancel button and the
     * back press read it to decide whether to refresh the strip, or the badge, for savedHeight.
     */
    public boolean frameAvailable = false;
    /**
     * Frame list URL, read from the string resource frames_stickers_server_url. DownloadImage
     * fetches it.
     */
    public String jsonUrl;

    public FramesActivity() {
        new Handler();
        new Handler();
    }

    /**
     * Handles taps on both the thumbnail and the badge of a strip cell. Both views share the same
     * id, so either tap acts on the same frame position.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImageButton view = (ImageButton) v;

            // createShapesLayout sets each id to the 0-based cell index, so a tap on the third
            // cell gives position 3.
            int position = view.getId() + 1;
            // Stored before any check, so savedHeight names the tapped frame even when that frame
            // is refused. DownloadImage later uses it to choose what to fetch.
            savedHeight = position;
            // Positions 1 and 2 are drawn from bundled drawables in setImages, so they skip both
            // the subscription check and the database check.
            if (position == 1 || position == 2) {
                if (selectedButton != null) {
                    selectedButton
                            .setBackgroundResource(0);
                }
                // Only the tapped cell keeps the select_bg background; the previous selection was
                // cleared just above.
                selectedButton = cellButtons[view.getId()];
                selectedButton.setBackgroundResource(R.drawable.select_bg);
                gesturesEnabled = true;
                // Reinflates the frame layout, then rebinds and recentres every slot for the new
                // frame.
                setLayout(frameSet, savedHeight);
                return;
            }

            // Some frames of each set need a subscription; frames not yet in the database are offered for download
            switch (frameSet) {

                case 1:
                    // Premium positions for set 1. createShapesLayout marks the same frames with
                    // 0-based indexes one lower (position 4 here is index 3 there), so the two
                    // lists must change together.
                    if (position == 4 || position == 12 || position == 6 || position == 7 || position == 8 || position == 18 || position == 19) {
                        if (isSubscribed(FramesActivity.this)) {

                            final String name = "frame" + frameSet + "_" + savedHeight;

                            // A frame that FrameNameMatcher accepts for this name is selected at
                            // once. Any other frame goes to the download offer below.
                            if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), savedHeight, dbHelper, name)) {

                                if (selectedButton != null) {
                                    selectedButton
                                            .setBackgroundResource(0);
                                }
                                selectedButton = cellButtons[view.getId()];
                                selectedButton.setBackgroundResource(R.drawable.select_bg);
                                setLayout(frameSet, savedHeight);

                            } else

                            if (isConnectingToInternet()) {
                                // Cleared so that closing the download panel before a download
                                // finishes does not refresh the strip with a frame that never
                                // arrived.
                                frameAvailable = false;
                                // Opens the download panel. Its button runs DownloadImage for
                                // frameSet and savedHeight, which this click has just set.
                                adRootLayout.setVisibility(View.VISIBLE);
                                categoryDownloadButton.setVisibility(View.VISIBLE);
                                categoryPackName.setText("Download frame now");

                            } else
                                Toast.makeText(FramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                        } else {
                            // Refused without changing the highlighted cell or the layout,
                            // although savedHeight already holds this position.
                            Toast.makeText(context, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        // Positions outside the premium list need no subscription, but they still
                        // have to be stored before they can be shown.
                        final String name = "frame" + frameSet + "_" + savedHeight;

                        if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), savedHeight, dbHelper, name)) {

                            if (selectedButton != null) {
                                selectedButton
                                        .setBackgroundResource(0);
                            }
                            selectedButton = cellButtons[view.getId()];
                            selectedButton.setBackgroundResource(R.drawable.select_bg);
                            setLayout(frameSet, savedHeight);

                        } else

                        if (isConnectingToInternet()) {
                            frameAvailable = false;
                            adRootLayout.setVisibility(View.VISIBLE);
                            categoryDownloadButton.setVisibility(View.VISIBLE);
                            categoryPackName.setText("Download frame now");

                        } else
                            Toast.makeText(FramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                    }

                    break;

                case 2:

                    // Premium positions for set 2. They match indexes 2, 3, 4, 6, 8 and 11 in
                    // createShapesLayout.
                    if (position == 4 || position == 5 || position == 7 || position == 3 || position == 12 || position == 9) {
                        if (isSubscribed(FramesActivity.this)) {

                            final String name = "frame" + frameSet + "_" + savedHeight;

                            if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), savedHeight, dbHelper, name)) {

                                if (selectedButton != null) {
                                    selectedButton
                                            .setBackgroundResource(0);
                                }
                                selectedButton = cellButtons[view.getId()];
                                selectedButton.setBackgroundResource(R.drawable.select_bg);
                                setLayout(frameSet, savedHeight);

                            } else

                            if (isConnectingToInternet()) {
                                frameAvailable = false;
                                adRootLayout.setVisibility(View.VISIBLE);
                                categoryDownloadButton.setVisibility(View.VISIBLE);
                                categoryPackName.setText("Download frame now");

                            } else
                                Toast.makeText(FramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        final String name = "frame" + frameSet + "_" + savedHeight;

                        if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), savedHeight, dbHelper, name)) {

                            if (selectedButton != null) {
                                selectedButton
                                        .setBackgroundResource(0);
                            }
                            selectedButton = cellButtons[view.getId()];
                            selectedButton.setBackgroundResource(R.drawable.select_bg);
                            setLayout(frameSet, savedHeight);

                        } else

                        if (isConnectingToInternet()) {
                            frameAvailable = false;
                            adRootLayout.setVisibility(View.VISIBLE);
                            categoryDownloadButton.setVisibility(View.VISIBLE);
                            categoryPackName.setText("Download frame now");

                        } else
                            Toast.makeText(FramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                    }

                    break;

                case 3:

                    // Premium positions for set 3. They match indexes 2, 4, 6, 8, 10 and 13 in
                    // createShapesLayout.
                    if (position == 3 || position == 5 || position == 7 || position == 9 || position == 11 || position == 14) {
                        if (isSubscribed(FramesActivity.this)) {

                            final String name = "frame" + frameSet + "_" + savedHeight;

                            if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), savedHeight, dbHelper, name)) {

                                if (selectedButton != null) {
                                    selectedButton
                                            .setBackgroundResource(0);
                                }
                                selectedButton = cellButtons[view.getId()];
                                selectedButton.setBackgroundResource(R.drawable.select_bg);
                                setLayout(frameSet, savedHeight);

                            } else

                            if (isConnectingToInternet()) {
                                frameAvailable = false;
                                adRootLayout.setVisibility(View.VISIBLE);
                                categoryDownloadButton.setVisibility(View.VISIBLE);
                                categoryPackName.setText("Download frame now");

                            } else
                                Toast.makeText(FramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        final String name = "frame" + frameSet + "_" + savedHeight;

                        if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), savedHeight, dbHelper, name)) {

                            if (selectedButton != null) {
                                selectedButton
                                        .setBackgroundResource(0);
                            }
                            selectedButton = cellButtons[view.getId()];
                            selectedButton.setBackgroundResource(R.drawable.select_bg);
                            setLayout(frameSet, savedHeight);

                        } else

                        if (isConnectingToInternet()) {
                            frameAvailable = false;
                            adRootLayout.setVisibility(View.VISIBLE);
                            categoryDownloadButton.setVisibility(View.VISIBLE);
                            categoryPackName.setText("Download frame now");

                        } else
                            Toast.makeText(FramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                    }

                    break;

                case 4:
                    // Premium positions for set 4. They match indexes 2, 4, 6, 9 and 14 in
                    // createShapesLayout.
                    if (position == 3 || position == 5 || position == 7 || position == 10 || position == 15) {
                        if (isSubscribed(FramesActivity.this)) {

                            final String name = "frame" + frameSet + "_" + savedHeight;

                            if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), savedHeight, dbHelper, name)) {

                                if (selectedButton != null) {
                                    selectedButton
                                            .setBackgroundResource(0);
                                }
                                selectedButton = cellButtons[view.getId()];
                                selectedButton.setBackgroundResource(R.drawable.select_bg);
                                setLayout(frameSet, savedHeight);

                            } else

                            if (isConnectingToInternet()) {
                                frameAvailable = false;
                                adRootLayout.setVisibility(View.VISIBLE);
                                categoryDownloadButton.setVisibility(View.VISIBLE);
                                categoryPackName.setText("Download frame now");

                            } else
                                Toast.makeText(FramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        final String name = "frame" + frameSet + "_" + savedHeight;

                        if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), savedHeight, dbHelper, name)) {

                            if (selectedButton != null) {
                                selectedButton
                                        .setBackgroundResource(0);
                            }
                            selectedButton = cellButtons[view.getId()];
                            selectedButton.setBackgroundResource(R.drawable.select_bg);
                            setLayout(frameSet, savedHeight);

                        } else

                        if (isConnectingToInternet()) {
                            frameAvailable = false;
                            adRootLayout.setVisibility(View.VISIBLE);
                            categoryDownloadButton.setVisibility(View.VISIBLE);
                            categoryPackName.setText("Download frame now");

                        } else
                            Toast.makeText(FramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                    }

                    break;

                case 5:
                    // Premium positions for set 5. They match indexes 2, 3, 5, 7, 11 and 14 in
                    // createShapesLayout.
                    if (position == 3 || position == 4 || position == 6 || position == 8 || position == 12 || position == 15) {
                        if (isSubscribed(FramesActivity.this)) {

                            final String name = "frame" + frameSet + "_" + savedHeight;

                            if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), savedHeight, dbHelper, name)) {

                                if (selectedButton != null) {
                                    selectedButton
                                            .setBackgroundResource(0);
                                }
                                selectedButton = cellButtons[view.getId()];
                                selectedButton.setBackgroundResource(R.drawable.select_bg);
                                setLayout(frameSet, savedHeight);

                            } else

                            if (isConnectingToInternet()) {
                                frameAvailable = false;
                                adRootLayout.setVisibility(View.VISIBLE);
                                categoryDownloadButton.setVisibility(View.VISIBLE);
                                categoryPackName.setText("Download frame now");

                            } else
                                Toast.makeText(FramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        final String name = "frame" + frameSet + "_" + savedHeight;

                        if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), savedHeight, dbHelper, name)) {

                            if (selectedButton != null) {
                                selectedButton
                                        .setBackgroundResource(0);
                            }
                            selectedButton = cellButtons[view.getId()];
                            selectedButton.setBackgroundResource(R.drawable.select_bg);
                            setLayout(frameSet, savedHeight);

                        } else

                        if (isConnectingToInternet()) {
                            frameAvailable = false;
                            adRootLayout.setVisibility(View.VISIBLE);
                            categoryDownloadButton.setVisibility(View.VISIBLE);
                            categoryPackName.setText("Download frame now");

                        } else
                            Toast.makeText(FramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                    }

                    break;

                // Sets outside 1 to 5 have no premium positions, so only the stored-frame check
                // applies.
                default: {

                    final String name = "frame" + frameSet + "_" + savedHeight;

                    if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), savedHeight, dbHelper, name)) {

                        if (selectedButton != null) {
                            selectedButton
                                    .setBackgroundResource(0);
                        }
                        selectedButton = cellButtons[view.getId()];
                        selectedButton.setBackgroundResource(R.drawable.select_bg);
                        setLayout(frameSet, savedHeight);

                    } else

                    if (isConnectingToInternet()) {
                        frameAvailable = false;
                        adRootLayout.setVisibility(View.VISIBLE);
                        categoryDownloadButton.setVisibility(View.VISIBLE);
                        categoryPackName.setText("Download frame now");

                    } else
                        Toast.makeText(FramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();

                    break;
                }

            }

        }
    };

    /**
     * Touch handler for slot 1. mTouchListener2 to mTouchListener5 repeat the same steps for their
     * own slots, each with its own detectors and state.
     */
    public View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        public boolean onTouch(View view, MotionEvent motionEvent) {

            categoryScrollView.setVisibility(View.INVISIBLE);
            // Points the shared tool target at slot 1, so rotate, flip, crop, zoom and effect
            // results land in this view.
            imageView1 = backgroundImageView;
            activeImage = 1;
            // In swap mode the touched slot exchanges its bitmap with the previously selected slot
            if (swapMode) {
                if (1 == selectedImage)
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                else {
                    // Swap trace with selectedImage 3: slot 1 receives the old third bitmap, and
                    // the slot 3 view, still held in frameImageView, receives the old first
                    // bitmap. List entries 0 and 2 are exchanged.
                    Bitmap bitmap1 = bitmaps.get(0);
                    resultBitmap = bitmaps.get(selectedImage - 1);
                    imageView1.setImageBitmap(resultBitmap);
                    frameImageView.setImageBitmap(bitmap1);
                    // Each remove is followed by an add at the same index, so the list keeps its
                    // length and order.
                    bitmaps.remove(activeImage - 1);
                    bitmaps.add(activeImage - 1, resultBitmap);
                    bitmaps.remove(selectedImage - 1);
                    bitmaps.add(selectedImage - 1, bitmap1);
                    // Both slots now hold bitmaps of different sizes, so their transforms are
                    // rebuilt from the new bitmaps and recentred.
                    reset_Initialization(activeImage);
                    reset_Initialization(selectedImage);
                }
            } else {
                // Remembers this slot's view and number as the partner for a later swap.
                frameImageView = imageView1;
                selectedImage = 1;
            }

            categoryScrollView.setVisibility(View.INVISIBLE);
            bannerLayout.setVisibility(View.VISIBLE);
            startAnim();
            // A swap is one-shot: any touch ends swap mode, whether or not it swapped.
            swapMode = false;
            try {
                // Every event goes to all four detectors. Their listeners update scale, angle and
                // focus, and the double-tap listener may reset the slot, all before the matrix is
                // rebuilt below.
                getScaleDetector(FramesActivity.this).onTouchEvent(motionEvent);
                getRotateDetector(FramesActivity.this).onTouchEvent(motionEvent);
                getMoveDetector(FramesActivity.this).onTouchEvent(motionEvent);
                gestureDetector1.onTouchEvent(motionEvent);

                // Half the scaled image size, which is the pivot for rotation. A 800 x 600 bitmap
                // at scale 0.5 gives 200, 150.
                float focusX = (getImageWidth(FramesActivity.this) * getScaleFactor(FramesActivity.this)) / 2;
                float focusY = (getImageHeight(FramesActivity.this) * getScaleFactor(FramesActivity.this)) / 2;

                // Matrix order: scale, then rotate about the scaled centre, then translate so that
                // centre lands on the focus point. With centre 200, 150 and focus 540, 540, the
                // translation is 340, 390.
                getMatrix(FramesActivity.this).reset();
                getMatrix(FramesActivity.this).postScale(getScaleFactor(FramesActivity.this), getScaleFactor(FramesActivity.this));
                getMatrix(FramesActivity.this).postRotate(getRotationDegrees(FramesActivity.this), focusX, focusY);
                getMatrix(FramesActivity.this).postTranslate(getFocusX(FramesActivity.this) - focusX, getFocusY(FramesActivity.this) - focusY);
                ((ImageView) view).setImageMatrix(getMatrix(FramesActivity.this));

                // Only ACTION_DOWN and ACTION_UP change state. Move and other actions leave
                // isRotating as it is.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isRotating) {

                            // Posted, so the seek bars update after this event has been handled.
                            // Setting their progress fires the seek bar listeners, which rebuild
                            // the matrix of the slot in imageView1 from the same values.
                            scaleSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Scale 1.0 becomes progress 100000, and the clamp maximum 3.0
                                    // becomes 300000, which is the seek bar maximum.
                                    int progress = (int) (getScaleFactor(FramesActivity.this) * 100000);
                                    scaleSeekBar.setProgress((int) progress);
                                }
                            });
                            rotateSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    int rotation = (int) getRotationDegrees(FramesActivity.this);
                                    rotateSeekBar.setProgress((int) rotation);
                                }
                            });

                        }
                        isRotating = false;
                        break;
                    // Falls through into the pointer-up case, which only breaks.
                    case MotionEvent.ACTION_UP:
                        isRotating = true;

                    case MotionEvent.ACTION_POINTER_UP:
                        // No action required for pointer up
                        break;
                }
            } catch (Exception e) {
            }
            // Returning true keeps the following move and up events of the gesture coming to this
            // listener. Any exception raised inside the try block is dropped, and the event is
            // still reported as handled.
            return true;
        }
    };
    /**
     * Slot 2 copy of mTouchListener. It uses index 1 in bitmaps, imageSlot2, and the 2-suffixed
     * detectors, scale, angle and focus.
     */
    public View.OnTouchListener mTouchListener2 = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            categoryScrollView.setVisibility(View.INVISIBLE);
            imageView1 = imageSlot2;
            activeImage = 2;
            if (swapMode) {
                if (2 == selectedImage)
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                else {
                    // Old slot 2 bitmap, which moves to the partner slot's view and list entry.
                    Bitmap bitmap1 = bitmaps.get(1);
                    resultBitmap = bitmaps.get(selectedImage - 1);
                    imageView1.setImageBitmap(resultBitmap);
                    frameImageView.setImageBitmap(bitmap1);
                    bitmaps.remove(activeImage - 1);
                    bitmaps.add(activeImage - 1, resultBitmap);
                    bitmaps.remove(selectedImage - 1);
                    bitmaps.add(selectedImage - 1, bitmap1);
                    reset_Initialization(activeImage);
                    reset_Initialization(selectedImage);
                }
            } else {
                frameImageView = imageView1;
                selectedImage = 2;
            }
            categoryScrollView.setVisibility(View.INVISIBLE);
            bannerLayout.setVisibility(View.VISIBLE);
            startAnim();
            swapMode = false;
            try {
                getScaleDetector2(FramesActivity.this).onTouchEvent(motionEvent);
                getRotateDetector2(FramesActivity.this).onTouchEvent(motionEvent);
                getMoveDetector2(FramesActivity.this).onTouchEvent(motionEvent);
                // Feeds GestureListener2, whose double tap resets this slot before the matrix
                // below is built.
                gestureDetector2.onTouchEvent(motionEvent);

                float focusX = (getImageWidth2(FramesActivity.this) * getScaleFactor2(FramesActivity.this)) / 2;
                float focusY = (getImageHeight2(FramesActivity.this) * getScaleFactor2(FramesActivity.this)) / 2;

                getMatrix2(FramesActivity.this).reset();
                getMatrix2(FramesActivity.this).postScale(getScaleFactor2(FramesActivity.this), getScaleFactor2(FramesActivity.this));
                getMatrix2(FramesActivity.this).postRotate(getRotationDegrees2(FramesActivity.this), focusX, focusY);
                getMatrix2(FramesActivity.this).postTranslate(getFocusX2(FramesActivity.this) - focusX, getFocusY2(FramesActivity.this) - focusY);
                ((ImageView) view).setImageMatrix(getMatrix2(FramesActivity.this));

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isRotating) {

                            scaleSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    int progress = (int) (getScaleFactor2(FramesActivity.this) * 100000);
                                    scaleSeekBar.setProgress((int) progress);
                                }
                            });
                            rotateSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    int rotation = (int) getRotationDegrees2(FramesActivity.this);
                                    rotateSeekBar.setProgress((int) rotation);
                                }
                            });

                        }
                        isRotating = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        isRotating = true;

                    case MotionEvent.ACTION_POINTER_UP:
                        // No action required for pointer up
                        break;
                }
            } catch (Exception e) {
            }
            return true;
        }
    };
    /**
     * Slot 3 copy of mTouchListener. It uses index 2, imageSlot3 and the 3-suffixed state.
     */
    public View.OnTouchListener mTouchListener3 = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            categoryScrollView.setVisibility(View.INVISIBLE);
            imageView1 = imageSlot3;
            activeImage = 3;
            if (swapMode) {
                if (3 == selectedImage)
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                else {
                    Bitmap bitmap1 = bitmaps.get(2);
                    resultBitmap = bitmaps.get(selectedImage - 1);
                    imageView1.setImageBitmap(resultBitmap);
                    frameImageView.setImageBitmap(bitmap1);
                    bitmaps.remove(activeImage - 1);
                    bitmaps.add(activeImage - 1, resultBitmap);
                    bitmaps.remove(selectedImage - 1);
                    bitmaps.add(selectedImage - 1, bitmap1);
                    reset_Initialization(activeImage);
                    reset_Initialization(selectedImage);
                }
            } else {
                frameImageView = imageView1;
                selectedImage = 3;
            }
            categoryScrollView.setVisibility(View.INVISIBLE);
            bannerLayout.setVisibility(View.VISIBLE);
            startAnim();
            swapMode = false;
            try {
                getScaleDetector3(FramesActivity.this).onTouchEvent(motionEvent);
                getRotateDetector3(FramesActivity.this).onTouchEvent(motionEvent);
                getMoveDetector3(FramesActivity.this).onTouchEvent(motionEvent);
                // Feeds GestureListener3, whose double tap resets this slot.
                gestureDetector3.onTouchEvent(motionEvent);

                float focusX = (getImageWidth3(FramesActivity.this) * getScaleFactor3(FramesActivity.this)) / 2;
                float focusY = (getImageHeight3(FramesActivity.this) * getScaleFactor3(FramesActivity.this)) / 2;

                getMatrix3(FramesActivity.this).reset();
                getMatrix3(FramesActivity.this).postScale(getScaleFactor3(FramesActivity.this), getScaleFactor3(FramesActivity.this));
                getMatrix3(FramesActivity.this).postRotate(getRotationDegrees3(FramesActivity.this), focusX, focusY);
                getMatrix3(FramesActivity.this).postTranslate(getFocusX3(FramesActivity.this) - focusX, getFocusY3(FramesActivity.this) - focusY);
                ((ImageView) view).setImageMatrix(getMatrix3(FramesActivity.this));

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isRotating) {

                            scaleSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    int progress = (int) (getScaleFactor3(FramesActivity.this) * 100000);
                                    scaleSeekBar.setProgress((int) progress);
                                }
                            });
                            rotateSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    int rotation = (int) getRotationDegrees3(FramesActivity.this);
                                    rotateSeekBar.setProgress((int) rotation);
                                }
                            });

                        }
                        isRotating = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        isRotating = true;

                    case MotionEvent.ACTION_POINTER_UP:
                        // No action required for pointer up
                        break;
                }
            } catch (Exception e) {
            }
            return true;
        }
    };
    /**
     * Slot 4 copy of mTouchListener. It uses index 3 and imageSlot4; its double tap goes through
     * doubleTapGestureDetector.
     */
    public View.OnTouchListener mTouchListener4 = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            categoryScrollView.setVisibility(View.INVISIBLE);
            imageView1 = imageSlot4;
            activeImage = 4;
            if (swapMode) {
                if (4 == selectedImage)
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                else {
                    Bitmap bitmap1 = bitmaps.get(3);
                    resultBitmap = bitmaps.get(selectedImage - 1);
                    imageView1.setImageBitmap(resultBitmap);
                    frameImageView.setImageBitmap(bitmap1);
                    bitmaps.remove(activeImage - 1);
                    bitmaps.add(activeImage - 1, resultBitmap);
                    bitmaps.remove(selectedImage - 1);
                    bitmaps.add(selectedImage - 1, bitmap1);
                    reset_Initialization(activeImage);
                    reset_Initialization(selectedImage);
                }
            } else {
                frameImageView = imageView1;
                selectedImage = 4;
            }
            categoryScrollView.setVisibility(View.INVISIBLE);
            bannerLayout.setVisibility(View.VISIBLE);
            startAnim();
            swapMode = false;
            try {
                getScaleDetector4(FramesActivity.this).onTouchEvent(motionEvent);
                getRotateDetector4(FramesActivity.this).onTouchEvent(motionEvent);
                getMoveDetector4(FramesActivity.this).onTouchEvent(motionEvent);
                // Feeds GestureListener4, whose double tap resets this slot.
                doubleTapGestureDetector.onTouchEvent(motionEvent);

                float focusX = (getImageWidth4(FramesActivity.this) * getScaleFactor4(FramesActivity.this)) / 2;
                float focusY = (getImageHeight4(FramesActivity.this) * getScaleFactor4(FramesActivity.this)) / 2;

                getMatrix4(FramesActivity.this).reset();
                getMatrix4(FramesActivity.this).postScale(getScaleFactor4(FramesActivity.this), getScaleFactor4(FramesActivity.this));
                getMatrix4(FramesActivity.this).postRotate(getRotationDegrees4(FramesActivity.this), focusX, focusY);
                getMatrix4(FramesActivity.this).postTranslate(getFocusX4(FramesActivity.this) - focusX, getFocusY4(FramesActivity.this) - focusY);
                ((ImageView) view).setImageMatrix(getMatrix4(FramesActivity.this));

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isRotating) {

                            scaleSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    int progress = (int) (getScaleFactor4(FramesActivity.this) * 100000);
                                    scaleSeekBar.setProgress((int) progress);
                                }
                            });
                            rotateSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    int rotation = (int) getRotationDegrees4(FramesActivity.this);
                                    rotateSeekBar.setProgress((int) rotation);
                                }
                            });

                        }
                        isRotating = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        isRotating = true;

                    case MotionEvent.ACTION_POINTER_UP:
                        // No action required for pointer up
                        break;
                }
            } catch (Exception e) {
            }
            return true;
        }
    };
    /**
     * Slot 5 copy of mTouchListener. It uses index 4 and imageSlot5; its double tap goes through
     * fifthImageGestureDetector.
     */
    public View.OnTouchListener mTouchListener5 = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            categoryScrollView.setVisibility(View.INVISIBLE);
            imageView1 = imageSlot5;
            activeImage = 5;
            if (swapMode) {
                if (5 == selectedImage)
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                else {
                    Bitmap bitmap1 = bitmaps.get(4);
                    resultBitmap = bitmaps.get(selectedImage - 1);
                    imageView1.setImageBitmap(resultBitmap);
                    frameImageView.setImageBitmap(bitmap1);
                    bitmaps.remove(activeImage - 1);
                    bitmaps.add(activeImage - 1, resultBitmap);
                    bitmaps.remove(selectedImage - 1);
                    bitmaps.add(selectedImage - 1, bitmap1);
                    reset_Initialization(activeImage);
                    reset_Initialization(selectedImage);
                }
            } else {
                frameImageView = imageView1;
                selectedImage = 5;
            }
            categoryScrollView.setVisibility(View.INVISIBLE);
            bannerLayout.setVisibility(View.VISIBLE);
            startAnim();
            swapMode = false;
            try {
                getScaleDetector5(FramesActivity.this).onTouchEvent(motionEvent);
                getRotateDetector5(FramesActivity.this).onTouchEvent(motionEvent);
                getMoveDetector5(FramesActivity.this).onTouchEvent(motionEvent);
                // Feeds GestureListener5, whose double tap resets this slot.
                fifthImageGestureDetector.onTouchEvent(motionEvent);

                float focusX = (getImageWidth5(FramesActivity.this) * getScaleFactor5(FramesActivity.this)) / 2;
                float focusY = (getImageHeight5(FramesActivity.this) * getScaleFactor5(FramesActivity.this)) / 2;

                getMatrix5(FramesActivity.this).reset();
                getMatrix5(FramesActivity.this).postScale(getScaleFactor5(FramesActivity.this), getScaleFactor5(FramesActivity.this));
                getMatrix5(FramesActivity.this).postRotate(getRotationDegrees5(FramesActivity.this), focusX, focusY);
                getMatrix5(FramesActivity.this).postTranslate(getFocusX5(FramesActivity.this) - focusX, getFocusY5(FramesActivity.this) - focusY);
                ((ImageView) view).setImageMatrix(getMatrix5(FramesActivity.this));

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isRotating) {

                            scaleSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    int progress = (int) (getScaleFactor5(FramesActivity.this) * 100000);
                                    scaleSeekBar.setProgress((int) progress);
                                }
                            });
                            rotateSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    int rotation = (int) getRotationDegrees5(FramesActivity.this);
                                    rotateSeekBar.setProgress((int) rotation);
                                }
                            });

                        }
                        isRotating = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        isRotating = true;

                    case MotionEvent.ACTION_POINTER_UP:
                        // No action required for pointer up
                        break;
                }
            } catch (Exception e) {
            }
            return true;
        }
    };


    public RelativeLayout borderLayout, toolsLayout;
    public ImageButton doneButton, flipHorizontalButton, swappButton_a, effectsButton, backArrowButton;
    public ImageButton rotateLeftButton, rotateRightButton, flipVerticalButton;
    public TextView flipHorizontalLabel, countText;
    public TextView heightText, cropText, backText, captionText_a, rotateLabel, swapLabel, doneLabel;
    public SeekBar sizeSeekBar, borderSeekBar;
    public ImageView imageSlot1;
    public int densityScale;
    public boolean showGuide = true, firstLoad = true;
    public int screenWidth, screenHeight;
    public ImageButton[] actionButtons;
    public Button actionButton, closeButton;
    public boolean isSaving;
    public int layoutWidth, layoutHeight, selectedFrame;
    public boolean adLoaded;
    public CardView adCardView;

    /**
     * Each of these static accessors reads, sets or changes one private per-slot field of the
     * given activity, and the setters return the new value. The inner gesture listeners and the
     * touch listeners use them.
     */
    public static float setScaleFactor2(FramesActivity Activity, float value){
        Activity.mScaleFactor2 = value;
        return value;
    }

    public static float getRotationDegrees5(FramesActivity Activity){
        return Activity.mRotationDegrees5;
    }

    /**
     * Returns the product with no limits; ScaleListener2 clamps it right after.
     */
    public static float multiplyScaleFactor2(FramesActivity Activity, float value){
        Activity.mScaleFactor2 *= value;
        return Activity.mScaleFactor2;
    }

    public static float setRotationDegrees5(FramesActivity Activity,float R){
        Activity.mRotationDegrees5 = R;
        return R;
    }

    public static int getImageHeight2(FramesActivity a){
        return a.mImageHeight2;
    }

    /**
     * No wrapping happens here; RotateListener5 brings the result back into range.
     */
    public static float subtractRotationDegrees5(FramesActivity a, float b){
        a.mRotationDegrees5 -= b;
        return a.mRotationDegrees5;
    }

    public static Matrix getMatrix2(FramesActivity a){
        return a.mMatrix2;
    }

    public static float getFocusX5(FramesActivity a){
        return a.mFocusX5;
    }

    public static float getRotationDegrees2(FramesActivity Activity){
        return Activity.mRotationDegrees2;
    }

    public static float addFocusX5(FramesActivity a, float b){
        a.mFocusX5 += b;
        return a.mFocusX5;
    }

    public static float setRotationDegrees2(FramesActivity Activity,float R){
        Activity.mRotationDegrees2 = R;
        return R;
    }

    public static float getFocusY5(FramesActivity a){
        return a.mFocusY5;
    }

    public static float subtractRotationDegrees2(FramesActivity a, float b){
        a.mRotationDegrees2 -= b;
        return a.mRotationDegrees2;
    }

    public static float addFocusY5(FramesActivity a, float b){
        a.mFocusY5 += b;
        return a.mFocusY5;
    }

    public static float getFocusX2(FramesActivity a){
        return a.mFocusX2;
    }

    /**
     * Returns the whole body at url as bytes, or null when reading fails.
     */
    public static byte[] downloadBytes(FramesActivity FramesActivity,URL url){
        return FramesActivity.downloadUrl(url);
    }
    
    public static float addFocusX2(FramesActivity a, float b){
        a.mFocusX2 += b;
        return a.mFocusX2;
    }

    public static float getFocusY2(FramesActivity a){
        return a.mFocusY2;
    }

    public static float addFocusY2(FramesActivity a, float b){
        a.mFocusY2 += b;
        return a.mFocusY2;
    }

    public static ScaleGestureDetector getScaleDetector3(FramesActivity Activity){
        return Activity.mScaleDetector3;
    }

    public static RotateGestureDetector getRotateDetector3(FramesActivity Activity){
        return Activity.mRotateDetector3;
    }

    public static MoveGestureDetector getMoveDetector3(FramesActivity Activity){
        return Activity.mMoveDetector3;
    }

    public static int getImageWidth3(FramesActivity Activity){
        return Activity.mImageWidth3;
    }

    public static float getScaleFactor3(FramesActivity Activity){
        return Activity.mScaleFactor3;
    }

    public static float setScaleFactor3(FramesActivity Activity,float b){
        Activity.mScaleFactor3 = b;
        return b;
    }

    public static float multiplyScaleFactor3(FramesActivity Activity, float b){
        Activity.mScaleFactor3 *= b;
        return Activity.mScaleFactor3;
    }

    public static int getImageHeight3(FramesActivity Activity){
        return Activity.mImageHeight3;
    }

    public static Matrix getMatrix3(FramesActivity Activity){
        return Activity.mMatrix3;
    }

    public static float getRotationDegrees3(FramesActivity Activity){
        return Activity.mRotationDegrees3;
    }

    public static float setRotationDegrees3(FramesActivity Activity,float b){
        Activity.mRotationDegrees3 = b;
        return Activity.mRotationDegrees3;
    }


    public static float subtractRotationDegrees3(FramesActivity Activity,float b){
        Activity.mRotationDegrees3 -= b;
        return Activity.mRotationDegrees3;
    }

    public static float getFocusX3(FramesActivity Activity){
        return Activity.mFocusX3;
    }

    public static float addFocusX3(FramesActivity Activity, float b){
        Activity.mFocusX3 += b;
        return Activity.mFocusX3;
    }

    public static float getFocusY3(FramesActivity Activity){
        return Activity.mFocusY3;
    }

    public static float addFocusY3(FramesActivity Activity, float b){
        Activity.mFocusY3 += b;
        return Activity.mFocusY3;
    }

    public static ScaleGestureDetector getScaleDetector4(FramesActivity Activity){
        return Activity.mScaleDetector4;
    }
    
    public static RotateGestureDetector getRotateDetector4(FramesActivity Activity){
        return Activity.mRotateDetector4;
    }

    /**
     * Decodes the whole array. BitmapFactory returns null for bytes that are not an image, and a
     * null array throws.
     */
    public static Bitmap convertToBitmap(byte[] b){
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    /**
     * Returns the directory path, not the file path. The file inside is always temp_img.png, so
     * each save overwrites the previous one.
     */
    public static String saveBitmap(FramesActivity Activity,Bitmap B){
        return Activity.saveToInternalStorage(B);
    }
    
    public static MoveGestureDetector getMoveDetector4(FramesActivity Activity){
        return Activity.mMoveDetector4;
    }

    /**
     * Reads the stream in 4096-byte chunks into memory, so a 200 KB body takes about 50 reads. Any
     * IOException yields null rather than a partial array.
     */
    private byte[] downloadUrl(URL toDownload) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            byte[] chunk = new byte[4096];
            int bytesRead;
            InputStream stream = toDownload.openStream();
            // read returns -1 at the end of the stream, which ends the loop.
            while ((bytesRead = stream.read(chunk)) > 0) {
                outputStream.write(chunk, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return outputStream.toByteArray();
    }

    /**
     * Reads the subscription flag; it is false when it has never been stored.
     */
    public static boolean isSubscribed(FramesActivity Activity){
        return Activity.getSubscribeValueFromPref();
    }

    public static int getImageWidth4(FramesActivity Activity){
        return Activity.mImageWidth4;
    }

    public static ScaleGestureDetector getScaleDetector(FramesActivity Activity){
        return Activity.mScaleDetector;
    }
    
    public static float getScaleFactor4(FramesActivity Activity){
        return Activity.mScaleFactor4;
    }
    
    public static RotateGestureDetector getRotateDetector(FramesActivity Activity){
        return Activity.mRotateDetector;
    }

    public static float setScaleFactor4(FramesActivity Activity,float b){
        Activity.mScaleFactor4 = b;
        return b;
    }
    
    /**
     * The width of an anchored adaptive banner is given in dp. For example, 1080 pixels at density
     * 3 gives 360.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Return the optimal size depends on the orientation

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences("Gridstyle_subscribePref", 0);
    }

    private boolean getSubscribeValueFromPref() {
        return getPreferenceObject().getBoolean("subscribeGridstyle", false);
    }
    
    public static MoveGestureDetector getMoveDetector(FramesActivity Activity){
        return Activity.mMoveDetector;
    }

    public static float multiplyScaleFactor4(FramesActivity Activity, float b){
        Activity.mScaleFactor4 *= b;
        return Activity.mScaleFactor4;
    }

    public static int getImageWidth(FramesActivity Activity){
        return Activity.mImageWidth;
    }

    public static int getImageHeight4(FramesActivity Activity){
        return Activity.mImageHeight4;
    }
    
    public static float getScaleFactor(FramesActivity Activity){
        return Activity.mScaleFactor;
    }

    public static Matrix getMatrix4(FramesActivity Activity){
        return  Activity.mMatrix4;
    }
    
    public static float setScaleFactor(FramesActivity Activity,float b){
        Activity.mScaleFactor = b;
        return b;
    }
    
    public static float getRotationDegrees4(FramesActivity Activity){
        return Activity.mRotationDegrees4;
    }

    public static float multiplyScaleFactor(FramesActivity Activity, float b){
        Activity.mScaleFactor *= b;
        return Activity.mScaleFactor;
    }

    public static float setRotationDegrees4(FramesActivity Activity,float b){
        Activity.mRotationDegrees4 = b;
        return b;
    }

    /**
     * Expects adView to exist with its unit id already set, which onCreate does before calling
     * this.
     */
    private void loadBanner() {
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequestBanner);
    }

    public static int getImageHeight(FramesActivity Activity){
        return Activity.mImageHeight;
    }

    public static float subtractRotationDegrees4(FramesActivity Activity,float b){
        Activity.mRotationDegrees4 -= b;
        return Activity.mRotationDegrees4;
    }

    public static Matrix getMatrix(FramesActivity Activity){
        return Activity.mMatrix;
    }

    public static float getFocusX4(FramesActivity Activity){
        return Activity.mFocusX4;
    }

    public static float getRotationDegrees(FramesActivity Activity){
        return Activity.mRotationDegrees;
    }

    public static float addFocusX4(FramesActivity Activity, float b){
        Activity.mFocusX4 += b;
        return Activity.mFocusX4;
    }

    public static float setRotationDegrees(FramesActivity Activity,float b){
        Activity.mRotationDegrees = b;
        return b;
    }

    public static float getFocusY4(FramesActivity Activity){
        return Activity.mFocusY4;
    }

    public static float subtractRotationDegrees(FramesActivity Activity,float b){
        Activity.mRotationDegrees -= b;
        return Activity.mRotationDegrees;
    }

    public static float addFocusY4(FramesActivity Activity, float b){
        Activity.mFocusY4 += b;
        return Activity.mFocusY4;
    }

    public static float getFocusX(FramesActivity Activity){
        return Activity.mFocusX;
    }

    public static ScaleGestureDetector getScaleDetector5(FramesActivity Activity){
        return Activity.mScaleDetector5;
    }

    public static float addFocusX(FramesActivity Activity, float b){
        Activity.mFocusX += b;
        return Activity.mFocusX;
    }

    public static RotateGestureDetector getRotateDetector5(FramesActivity Activity){
        return Activity.mRotateDetector5;
    }

    /**
     * Writes bitmapImage as a PNG into the app's private Grid Style directory and returns that
     * directory's path. Compression and write errors are printed, and the path is still returned.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        FileOutputStream fos = null;
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // private app directory "Grid Style"
        File directory = cw.getDir("Grid Style", Context.MODE_PRIVATE);
        // temporary image file inside that directory
        File mypath = new File(directory, "temp_img.png");

        try {
            fos = new FileOutputStream(mypath);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    public static float getFocusY(FramesActivity Activity){
        return Activity.mFocusY;
    }

    public static MoveGestureDetector getMoveDetector5(FramesActivity Activity){
        return Activity.mMoveDetector5;
    }

    public static float addFocusY(FramesActivity Activity, float b){
        Activity.mFocusY += b;
        return Activity.mFocusY;
    }

    public static int getImageWidth5(FramesActivity Activity){
        return Activity.mImageWidth5;
    }

    public static ScaleGestureDetector getScaleDetector2(FramesActivity Activity){
        return Activity.mScaleDetector2;
    }

    public static float getScaleFactor5(FramesActivity Activity){
        return Activity.mScaleFactor5;
    }

    public static RotateGestureDetector getRotateDetector2(FramesActivity Activity){
        return Activity.mRotateDetector2;
    }

    public static float setScaleFactor5(FramesActivity Activity,float b){
        Activity.mScaleFactor5 = b;
        return b;
    }

    public static MoveGestureDetector getMoveDetector2(FramesActivity Activity){
        return Activity.mMoveDetector2;
    }

    public static float multiplyScaleFactor5(FramesActivity Activity, float b){
        Activity.mScaleFactor5 *= b;
        return Activity.mScaleFactor5;
    }

    public static int getImageWidth2(FramesActivity Activity){
        return Activity.mImageWidth2;
    }

    public static int getImageHeight5(FramesActivity Activity){
        return Activity.mImageHeight5;
    }

    public static float getScaleFactor2(FramesActivity Activity){
        return Activity.mScaleFactor2;
    }

    public static Matrix getMatrix5(FramesActivity Activity){
        return  Activity.mMatrix5;
    }

    /**
     * Requests one native ad. On success it replaces any earlier nativeAd, inflates
     * ad_unified_layout into fl_adplaceholder and shows adCardView; on failure it hides the card.
     */
    public void AdmobNativeAddLoad(){
        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adLoader = builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // While the loader still reports loading, the card stays hidden and this
                        // ad is not kept.
                        if (adLoader.isLoading()) {
                            adCardView.setVisibility(View.GONE);
                        } else {
                            // The adLoader has finished loading ads, I'm going to populate
                            // the Native Ad view
                            if (nativeAd != null) {
                                // The previous ad is destroyed before its reference is replaced,
                                // so at most one native ad is held.
                                nativeAd.destroy();
                            }
                            nativeAd = unifiedNativeAd;
                            // Show the ad.
                            FrameLayout frameLayout =
                                    findViewById(R.id.fl_adplaceholder);
                            NativeAdView adView =
                                    (NativeAdView) getLayoutInflater()
                                            .inflate(R.layout.ad_unified_layout, null);
                            if (nativeAd != null && frameLayout != null) {
                                adCardView.setVisibility(View.VISIBLE);
                                new PopulateUnifiedNativeAdView(unifiedNativeAd, adView);
                                frameLayout.removeAllViews();
                                frameLayout.addView(adView);
                            }
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adCardView.setVisibility(View.GONE);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns false when ExistSmallFrameName already reports imageArea, true after a successful
     * insert, and false if the insert throws. The helper is opened and closed around each call.
     */
    public Boolean insertFrame(byte[] image, String imageArea, String title) {

        dbHelper.Open();
        String checkInsertCode = dbHelper.ExistSmallFrameName(imageArea);
        dbHelper.Close();

        if (checkInsertCode.equals(imageArea)) {
            return false;
        }
        try {
            dbHelper.Open();
            dbHelper.InsertFrames(title, imageArea, image);
            dbHelper.Close();
            return true;
        } catch (Exception e) {
            dbHelper.Close();
            return false;
        }
    }

    /**
     * Calls createScaledBitmap at the bitmap's own size, then createBitmap with the rotation
     * matrix. A 90 degree turn of 800 x 600 gives 600 x 800.
     */
    public Bitmap RotateBitmap(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap source2 = Bitmap.createScaledBitmap(source,source.getWidth(),source.getHeight(),true);
        return Bitmap.createBitmap(source2, 0, 0, source2.getWidth(), source2.getHeight(), matrix, true);
    }

    public RelativeLayout containerM;
    public LinearLayout bottomLayout2;
    /**
     * Direction codes for flip: 1 mirrors top to bottom and 2 mirrors left to right.
     */
    public int flipVertical = 1, flipHorizontal = 2;

    /**
     * Sets the active slot's angle from the rotate seek bar (0 to 360) and rebuilds its matrix in
     * the same scale, rotate, translate order the touch listeners use. Values of activeImage
     * outside 1 to 5 do nothing.
     */
    public void RotateImage(int progress) {
        switch (activeImage) {
            case 1:
                mRotationDegrees = progress;
                float scaledImageCenterX = (mImageWidth * mScaleFactor) / 2;
                float scaledImageCenterY = (mImageHeight * mScaleFactor) / 2;
                mMatrix.reset();
                mMatrix.postScale(mScaleFactor, mScaleFactor);
                mMatrix.postRotate(mRotationDegrees, scaledImageCenterX, scaledImageCenterY);
                mMatrix.postTranslate(mFocusX - scaledImageCenterX,
                        mFocusY - scaledImageCenterY);
                // imageView1 must already be slot 1's view; the slot 1 touch listener sets it.
                imageView1.setImageMatrix(mMatrix);
                break;
            case 2:
                mRotationDegrees2 = progress;
                float scaledImageCenterX2 = (mImageWidth2 * mScaleFactor2) / 2;
                float scaledImageCenterY2 = (mImageHeight2 * mScaleFactor2) / 2;
                mMatrix2.reset();
                mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                mMatrix2.postRotate(mRotationDegrees2, scaledImageCenterX2, scaledImageCenterY2);
                mMatrix2.postTranslate(mFocusX2 - scaledImageCenterX2,
                        mFocusY2 - scaledImageCenterY2);
                imageView1.setImageMatrix(mMatrix2);
                break;
            case 3:
                mRotationDegrees3 = progress;
                float scaledImageCenterX3 = (mImageWidth3 * mScaleFactor3) / 2;
                float scaledImageCenterY3 = (mImageHeight3 * mScaleFactor3) / 2;
                mMatrix3.reset();
                mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                mMatrix3.postRotate(mRotationDegrees3, scaledImageCenterX3, scaledImageCenterY3);
                mMatrix3.postTranslate(mFocusX3 - scaledImageCenterX3,
                        mFocusY3 - scaledImageCenterY3);
                imageView1.setImageMatrix(mMatrix3);
                break;
            case 4:
                mRotationDegrees4 = progress;
                float scaledImageCenterX4 = (mImageWidth4 * mScaleFactor4) / 2;
                float scaledImageCenterY4 = (mImageHeight4 * mScaleFactor4) / 2;
                mMatrix4.reset();
                mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                mMatrix4.postRotate(mRotationDegrees4, scaledImageCenterX4, scaledImageCenterY4);
                mMatrix4.postTranslate(mFocusX4 - scaledImageCenterX4,
                        mFocusY4 - scaledImageCenterY4);
                imageView1.setImageMatrix(mMatrix4);
                break;
            case 5:
                mRotationDegrees5 = progress;

                float scaledImageCenterX5 = (mImageWidth5 * mScaleFactor5) / 2;
                float scaledImageCenterY5 = (mImageHeight5 * mScaleFactor5) / 2;
                mMatrix5.reset();
                mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                mMatrix5.postRotate(mRotationDegrees5, scaledImageCenterX5, scaledImageCenterY5);
                mMatrix5.postTranslate(mFocusX5 - scaledImageCenterX5,
                        mFocusY5 - scaledImageCenterY5);
                imageView1.setImageMatrix(mMatrix5);
                break;
        }
    }

    /**
     * Rebuilds the frame strip for a set: 20 cells for set 1 and 15 for sets 2 to 5. Any other
     * position leaves frameIndex unchanged and the strip empty.
     */
    public void callSCrollview(int position) {

        // bottomLayout2 is detached from the scroll view before createShapesLayout adds it back,
        // because a view can have only one parent.
        this.bottomLayout2.removeAllViews();
        categoryScrollView.removeAllViews();
        this.containerM.setVisibility(View.VISIBLE);
        switch (position) {
            case 1:

                frameIndex = 20;
                // containerM is hidden only for set 1.
                this.containerM.setVisibility(View.GONE);
                createShapesLayout("frame1_", frameIndex);
                break;
            case 2:
                frameIndex = 15;
                createShapesLayout("frame2_", frameIndex);
                break;
            case 3:

                frameIndex = 15;
                createShapesLayout("frame3_", frameIndex);
                break;
            case 4:

                frameIndex = 15;
                createShapesLayout("frame4_", frameIndex);
                break;
            case 5:
                frameIndex = 15;
                createShapesLayout("frame5_", frameIndex);

                break;
        }
        categoryScrollView.setVisibility(View.VISIBLE);
    }


    /**
     * Creates count cells, each a 65 dp thumbnail with a 25 dp badge in its bottom-right corner.
     * Thumbnail i shows the drawable named shapeName + (i + 1). The badge shows premium, download
     * or nothing, depending on the subscription and on whether the frame is stored.
     */
    public void createShapesLayout(String shapeName, int count) {

        int set = 65, set2 = 25;
        // Converts dp to pixels: 65 at density 2.75 gives 178 after truncation.
        int _65dp = (int) (set * getResources().getDisplayMetrics().density);
        int _25dp = (int) (set2 * getResources().getDisplayMetrics().density);
        float scale = getResources().getDisplayMetrics().density;
        cellButtons = new ImageButton[count];
        actionButtons = new ImageButton[count];
        cellLayouts = new RelativeLayout[count];

        // One layout params object is shared by every badge.
        RelativeLayout.LayoutParams lp1 =
                new RelativeLayout.LayoutParams(_25dp, _25dp);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lp1.setMargins(5, 5, 5, 5);
        for (int i = 0; i < count; i++) {
            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(_65dp, _65dp);
            System.out.println("$$$$$$$$ i value " + i);
            cellLayouts[i] = new RelativeLayout(getApplicationContext());
            cellLayouts[i].setLayoutParams(lp);
            cellLayouts[i].setBackgroundColor(Color.WHITE);
            cellButtons[i] = new ImageButton(getApplicationContext());
            cellButtons[i].setLayoutParams(lp);
            cellButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            cellButtons[i].setBackgroundColor(Color.TRANSPARENT);
            cellButtons[i].setPadding(5, 5, 5, 5);
            // Tag and id are both the 0-based index; clickListener turns the id back into a
            // position.
            cellButtons[i].setTag(i);
            cellButtons[i].setId((i));
            // getIdentifier returns 0 when no drawable has that name, which leaves the thumbnail
            // empty.
            int imageName = getResources().getIdentifier(shapeName + (i + 1), "drawable", getPackageName());
            cellButtons[i].setImageResource(imageName);
            cellButtons[i].setOnClickListener(clickListener);

            actionButtons[i] = new ImageButton(getApplicationContext());
            actionButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            actionButtons[i].setBackgroundColor(Color.TRANSPARENT);
            actionButtons[i].setLayoutParams(lp1);
            actionButtons[i].setTag(i);
            actionButtons[i].setId((i));
            actionButtons[i].setOnClickListener(clickListener);
            cellLayouts[i].addView(cellButtons[i]);
            cellLayouts[i].addView(actionButtons[i]);
            this.bottomLayout2.addView(cellLayouts[i]);

            // Highlights the frame currently shown, whose position is savedHeight.
            if (i == this.savedHeight - 1) {
                this.selectedButton = cellButtons[i];
                this.selectedButton.setBackgroundResource(R.drawable.select_bg);
            }

            // Name used for the database checks below. After the loop, the field holds the last
            // cell's name.
            this.frameName = "frame" + this.frameSet + "_" + (i + 1);
            // The first two frames are bundled, so their badge is hidden.
            if (i == 0 || i == 1) {
                actionButtons[i].setImageResource(0);
                actionButtons[i].setBackgroundResource(0);
                actionButtons[i].setVisibility(View.GONE);

            } else if (this.frameSet == 1) {
                // 0-based premium indexes for set 1, each one less than the positions
                // clickListener checks.
                if (i == 3 || i == 11 || i == 5 || i == 6 || i == 7 || i == 17 || i == 18) {
                    // Premium frames show the premium badge to non-subscribers, whether or not
                    // they are stored.
                    if (!getSubscribeValueFromPref()) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(R.drawable.premium);
                    } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(0);
                        actionButtons[i].setVisibility(View.GONE);
                    } else {
                        actionButtons[i].setImageResource(R.drawable.download_new);
                        actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                    }
                } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                    actionButtons[i].setImageResource(0);
                    actionButtons[i].setBackgroundResource(0);
                    actionButtons[i].setVisibility(View.GONE);
                } else {
                    actionButtons[i].setImageResource(R.drawable.download_new);
                    actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                }
            } else if (this.frameSet == 2) {
                // Premium indexes for set 2. The branches below follow the same three badge states
                // as set 1.
                if (i == 2 || i == 3 || i == 4 || i == 6 || i == 8 || i == 11) {
                    if (!getSubscribeValueFromPref()) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(R.drawable.premium);
                    } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(0);
                        actionButtons[i].setVisibility(View.GONE);
                    } else {
                        actionButtons[i].setImageResource(R.drawable.download_new);
                        actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                    }
                } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                    actionButtons[i].setImageResource(0);
                    actionButtons[i].setBackgroundResource(0);
                    actionButtons[i].setVisibility(View.GONE);
                } else {
                    actionButtons[i].setImageResource(R.drawable.download_new);
                    actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                }
            } else if (this.frameSet == 3) {
                if (i == 2 || i == 4 || i == 6 || i == 8 || i == 10 || i == 13) {
                    if (!getSubscribeValueFromPref()) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(R.drawable.premium);
                    } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(0);
                        actionButtons[i].setVisibility(View.GONE);
                    } else {
                        actionButtons[i].setImageResource(R.drawable.download_new);
                        actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                    }
                } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                    actionButtons[i].setImageResource(0);
                    actionButtons[i].setBackgroundResource(0);
                    actionButtons[i].setVisibility(View.GONE);
                } else {
                    actionButtons[i].setImageResource(R.drawable.download_new);
                    actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                }
            } else if (this.frameSet == 4) {
                if (i == 2 || i == 4 || i == 6 || i == 9 || i == 14) {
                    if (!getSubscribeValueFromPref()) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(R.drawable.premium);
                    } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(0);
                        actionButtons[i].setVisibility(View.GONE);
                    } else {
                        actionButtons[i].setImageResource(R.drawable.download_new);
                        actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                    }
                } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                    actionButtons[i].setImageResource(0);
                    actionButtons[i].setBackgroundResource(0);
                    actionButtons[i].setVisibility(View.GONE);
                } else {
                    actionButtons[i].setImageResource(R.drawable.download_new);
                    actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                }
            } else if (this.frameSet == 5) {
                if (i == 2 || i == 3 || i == 5 || i == 7 || i == 11 || i == 14) {
                    if (!getSubscribeValueFromPref()) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(R.drawable.premium);
                    } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(0);
                        actionButtons[i].setVisibility(View.GONE);
                    } else {
                        actionButtons[i].setImageResource(R.drawable.download_new);
                        actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                    }
                } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                    actionButtons[i].setImageResource(0);
                    actionButtons[i].setBackgroundResource(0);
                    actionButtons[i].setVisibility(View.GONE);
                } else {
                    actionButtons[i].setImageResource(R.drawable.download_new);
                    actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                }
            }
        }
        // The filled row goes back into the scroll view that callSCrollview emptied.
        this.categoryScrollView.addView(this.bottomLayout2);
    }


    /**
     * Binds slot 4 to img4 of the current layout; bitmaps must hold at least four entries.
     * initialize_fourthImagesGesture runs first, and its layout listener reads imageSlot4 later,
     * after this assignment.
     */
    public void fourthImage() {
        imageSlot4 = findViewById(R.id.img4);
        imageSlot4.setImageBitmap(bitmaps.get(3));
        mImageWidth4 = bitmaps.get(3).getWidth();
        mImageHeight4 = bitmaps.get(3).getHeight();
        imageSlot4.setOnTouchListener(mTouchListener4);
        imageSlot4.setImageMatrix(mMatrix4);
    }

    /**
     * Binds slot 5 to img5; bitmaps must hold at least five entries.
     */
    public void fifthImage() {
        imageSlot5 = findViewById(R.id.img5);
        imageSlot5.setImageBitmap(bitmaps.get(4));
        mImageWidth5 = bitmaps.get(4).getWidth();
        mImageHeight5 = bitmaps.get(4).getHeight();
        imageSlot5.setOnTouchListener(mTouchListener5);
        imageSlot5.setImageMatrix(mMatrix5);
    }

    /**
     * Returns a mirrored copy. Any direction other than flipVertical or flipHorizontal gives null.
     */
    public Bitmap flip(Bitmap bitmap, int direction) {
        Matrix matrix = new Matrix();
        if (direction == flipVertical) {
            // vertical
            matrix.preScale(1.0f, -1.0f);
        } else if (direction == flipHorizontal) {
            // horizontal
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Reads the whole of gridstyle_frame_data.json from the app files directory as text.
     * available() sizes the buffer, and the method returns null on any IOException.
     */
    public String getData(Context conxt) {
        String jsonData = null;
        try {
            File f = new File(conxt.getFilesDir().getPath() +
                    "/gridstyle_frame_data.json");
            FileInputStream is = new FileInputStream(f);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonData = new String(buffer);
        } catch (IOException e) {
            Log.e("TAG", "Error in Reading: " + e.getLocalizedMessage());
        }
        return jsonData;
    }


    /**
     * Captures the collage root rel as a bitmap. The drawing cache copy only supplies the size;
     * the returned bitmap is the view drawn afresh onto a blank ARGB_8888 canvas.
     */
    public Bitmap getScreenShot() {
        View view = findViewById(R.id.rel);
        view.setDrawingCacheEnabled(true);
        Bitmap b1 = view.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(b1);
        // The drawing cache is switched off again right after the copy, so the view releases it.
        view.setDrawingCacheEnabled(false);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(newBitmap);
        view.draw(c);


        return newBitmap;
    }

    public RelativeLayout adLayout;
    public Matrix fifthImageMatrix;

    /**
     * Resets slot 5 to scale 1, angle 0 and a fresh matrix. It then centres the image in r5_bg
     * once that container is measured, and creates new detectors for the slot.
     */
    public void initialize_fifthImagesGesture() {
        mMatrix5 = new Matrix();
        mScaleFactor5 = 1f;
        mRotationDegrees5 = 0.f;
        mFocusX5 = 0.f;
        mFocusY5 = 0.f;
        // Identity matrix that GestureListener5 shows right after a reset. The next touch event
        // replaces it with a matrix built from the reset state.
        fifthImageMatrix = new Matrix();

        mMatrix5.reset();

        mImageWidth5 = bitmaps.get(4).getWidth();
        mImageHeight5 = bitmaps.get(4).getHeight();

        adLayout = (RelativeLayout) findViewById(R.id.r5_bg);
        ViewTreeObserver viewTree = adLayout.getViewTreeObserver();
        // Runs at the next layout pass and removes itself first, so it fires once per call. For a
        // 500 x 400 slot and a 1000 x 800 bitmap, it sets focus 250, 200 and translates by -250,
        // -200, which puts the image centre at the slot centre.
        viewTree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measuredWidth = adLayout.getMeasuredWidth();
                densityScale = adLayout.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r1_bg width " + measuredWidth);
                System.out.println("@@@@@@@@@@@@ r1_bg height " + densityScale);
                // Integer division, so a width of 501 gives 250.
                mFocusX5 = measuredWidth / 2;
                mFocusY5 = densityScale / 2;
                mMatrix5.setTranslate(mFocusX5 - mImageWidth5 / 2f, mFocusY5 - mImageHeight5 / 2f);
                imageSlot5.setImageMatrix(mMatrix5);
            }
        });

        // the slot's own size is known once the listener above has run, which centres the image
        // again
        mFocusX5 = measuredWidth / 2;
        mFocusY5 = densityScale / 2;
        // Half the scaled bitmap size; at scale 1, this is simply half the bitmap.
        float x = ((mImageWidth5 * mScaleFactor5) / 2.f);
        float y = ((mImageHeight5 * mScaleFactor5) / 2.f);
        mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
        if (mScaleFactor5 <= minScaleFactor5) {
            mScaleFactor5 = 0.2f;
            mMatrix5.postScale(mScaleFactor5, mScaleFactor5);

        }
        mMatrix5.postTranslate(mFocusX5 - x, mFocusY5 - y);
        // The touch listener fetches detectors through the getters on every event, so these new
        // objects take over at once.
        fifthImageGestureDetector = new GestureDetector(context, new GestureListener5());
        mScaleDetector5 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener5());
        mRotateDetector5 = new RotateGestureDetector(getApplicationContext(), new RotateListener5());
        mMoveDetector5 = new MoveGestureDetector(getApplicationContext(), new MoveListener5());
    }

    /**
     * Slot 4 version of initialize_fifthImagesGesture. It measures r4_bg and reads bitmaps index
     * 3.
     */
    public void initialize_fourthImagesGesture() {
        mMatrix4 = new Matrix();
        mScaleFactor4 = 1f;
        mRotationDegrees4 = 0.f;
        mFocusX4 = 0.f;
        mFocusY4 = 0.f;
        fourthImageMatrix = new Matrix();

        mMatrix4.reset();

        mImageWidth4 = bitmaps.get(3).getWidth();
        mImageHeight4 = bitmaps.get(3).getHeight();

        canvasLayout = (RelativeLayout) findViewById(R.id.r4_bg);
        ViewTreeObserver viewTree = canvasLayout.getViewTreeObserver();
        viewTree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                canvasLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measuredWidth = canvasLayout.getMeasuredWidth();
                densityScale = canvasLayout.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r1_bg width " + measuredWidth);
                System.out.println("@@@@@@@@@@@@ r1_bg height " + densityScale);
                mFocusX4 = measuredWidth / 2;
                mFocusY4 = densityScale / 2;
                mMatrix4.setTranslate(mFocusX4 - mImageWidth4 / 2f, mFocusY4 - mImageHeight4 / 2f);
                imageSlot4.setImageMatrix(mMatrix4);
            }
        });

        mFocusX4 = measuredWidth / 2;
        mFocusY4 = densityScale / 2;
        float x = ((mImageWidth4 * mScaleFactor4) / 2.f);
        float y = ((mImageHeight4 * mScaleFactor4) / 2.f);

        mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
        if (mScaleFactor4 <= minScaleFactor4) {
            mScaleFactor4 = 0.2f;
            mMatrix4.postScale(mScaleFactor4, mScaleFactor4);

        }
        mMatrix4.postTranslate(mFocusX4 - x, mFocusY4 - y);
        // doubleTapGestureDetector belongs to slot 4 only; its listener resets this slot.
        doubleTapGestureDetector = new GestureDetector(context, new GestureListener4());
        mScaleDetector4 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener4());
        mRotateDetector4 = new RotateGestureDetector(getApplicationContext(), new RotateListener4());
        mMoveDetector4 = new MoveGestureDetector(getApplicationContext(), new MoveListener4());

    }

    /**
     * Slot 1 version. It measures r1_bg and reads bitmaps index 0; singleImageMatrix is the
     * identity matrix shown by a double tap.
     */
    public void initialize_sinnleImagesGesture() {

        mMatrix = new Matrix();
        mScaleFactor = 1f;
        mRotationDegrees = 0.f;
        mFocusX = 0.f;
        mFocusY = 0.f;
        singleImageMatrix = new Matrix();

        mMatrix.reset();

        mImageWidth = bitmaps.get(0).getWidth();
        mImageHeight = bitmaps.get(0).getHeight();

        centerLayout = (RelativeLayout) findViewById(R.id.r1_bg);
        ViewTreeObserver viewTree = centerLayout.getViewTreeObserver();
        viewTree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                centerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measuredWidth = centerLayout.getMeasuredWidth();
                densityScale = centerLayout.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r2_bg width " + measuredWidth);
                System.out.println("@@@@@@@@@@@@ r2_bg height " + densityScale);
                mFocusX = measuredWidth / 2;
                mFocusY = densityScale / 2;
                mMatrix.setTranslate(mFocusX - mImageWidth / 2f, mFocusY - mImageHeight / 2f);
                backgroundImageView.setImageMatrix(mMatrix);
            }
        });

        mFocusX = measuredWidth /2;
        mFocusY = densityScale / 2;
        float x = ((mImageWidth * mScaleFactor) / 2.f);
        float y = ((mImageHeight * mScaleFactor) / 2.f);
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        if (mScaleFactor <= minScaleFactor) {
            mScaleFactor = 0.2f;
            mMatrix.postScale(mScaleFactor, mScaleFactor);

        }
        mMatrix.postTranslate(mFocusX - x, mFocusY - y);

        gestureDetector1 = new GestureDetector(context, new GestureListener1());
        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());
    }

    /**
     * Slot 3 version. It measures r3_bg and reads bitmaps index 2; layerViews is the identity
     * matrix shown by a double tap.
     */
    public void initialize_thridImagesGesture() {

        mMatrix3 = new Matrix();
        mScaleFactor3 = 1f;
        mRotationDegrees3 = 0.f;
        mFocusX3 = 0.f;
        mFocusY3 = 0.f;
        layerViews = new Matrix();

        mMatrix3.reset();

        mImageWidth3 = bitmaps.get(2).getWidth();
        mImageHeight3 = bitmaps.get(2).getHeight();
        bottomLayout = (RelativeLayout) findViewById(R.id.r3_bg);
        ViewTreeObserver viewTree = bottomLayout.getViewTreeObserver();
        viewTree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measuredWidth = bottomLayout.getMeasuredWidth();
                densityScale = bottomLayout.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r1_bg width " + measuredWidth);
                System.out.println("@@@@@@@@@@@@ r1_bg height " + densityScale);
                mFocusX3 = measuredWidth / 2;
                mFocusY3 = densityScale / 2;
                mMatrix3.setTranslate(mFocusX3 - mImageWidth3 / 2f, mFocusY3 - mImageHeight3 / 2f);
                imageSlot3.setImageMatrix(mMatrix3);
            }
        });
        mFocusX3 = measuredWidth / 2;
        mFocusY3 = densityScale / 2;
        float x = ((mImageWidth3 * mScaleFactor3) / 2.f);
        float y = ((mImageHeight3 * mScaleFactor3) / 2.f);
        mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
        if (mScaleFactor3 <= minScaleFactor3) {
            mScaleFactor3 = 0.2f;
            mMatrix3.postScale(mScaleFactor3, mScaleFactor3);

        }
        mMatrix3.postTranslate(mFocusX3 - x, mFocusY3 - y);

        gestureDetector3 = new GestureDetector(context, new GestureListener3());
        mScaleDetector3 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener3());
        mRotateDetector3 = new RotateGestureDetector(getApplicationContext(), new RotateListener3());
        mMoveDetector3 = new MoveGestureDetector(getApplicationContext(), new MoveListener3());

    }


    /**
     * Slot 2 version. It measures r2_bg and reads bitmaps index 1; frameButtons is the identity
     * matrix shown by a double tap.
     */
    public void initialize_twoImagesGesture() {

        mMatrix2 = new Matrix();
        mScaleFactor2 = 1f;
        mRotationDegrees2 = 0.f;
        mFocusX2 = 0.f;
        mFocusY2 = 0.f;
        frameButtons = new Matrix();

        mImageWidth2 = bitmaps.get(1).getWidth();
        mImageHeight2 = bitmaps.get(1).getHeight();

        borderLayout = (RelativeLayout) findViewById(R.id.r2_bg);
        ViewTreeObserver viewTree = borderLayout.getViewTreeObserver();
        viewTree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                borderLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measuredWidth = borderLayout.getMeasuredWidth();
                densityScale = borderLayout.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r2_bg width " + measuredWidth);
                System.out.println("@@@@@@@@@@@@ r2_bg height " + densityScale);
                mFocusX2 = measuredWidth / 2;
                mFocusY2 = densityScale / 2;
                mMatrix2.setTranslate(mFocusX2 - mImageWidth2 / 2f, mFocusY2 - mImageHeight2 / 2f);
                imageSlot2.setImageMatrix(mMatrix2);
            }
        });

        mFocusX2 = measuredWidth / 2;
        mFocusY2 = densityScale / 2;
        float x = ((mImageWidth2 * mScaleFactor2) / 2.f);
        float y = ((mImageHeight2 * mScaleFactor2) / 2.f);
        mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
        if (mScaleFactor2 <= minScaleFactor2) {
            mScaleFactor2 = 0.2f;
            mMatrix2.postScale(mScaleFactor2, mScaleFactor2);

        }
        mMatrix2.postTranslate(mFocusX2 - x, mFocusY2 - y);
        gestureDetector2 = new GestureDetector(context, new GestureListener2());
        mScaleDetector2 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener2());
        mRotateDetector2 = new RotateGestureDetector(getApplicationContext(), new RotateListener2());
        mMoveDetector2 = new MoveGestureDetector(getApplicationContext(), new MoveListener2());

    }
    public Matrix fourthImageMatrix;

    public Matrix layerViews;

    /**
     * Returns true only when the top task's top activity belongs to another package. An empty task
     * list, or any exception, gives false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {

        }

        return false;
    }

    public Matrix singleImageMatrix;

    /**
     * Returns true when any network reported by getAllNetworkInfo is CONNECTED. A missing
     * connectivity service or an empty network list gives false.
     */
    public Boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * Adds each drag delta to slot 4's focus; the touch listener rebuilds the matrix right after.
     */
    public class MoveListener4 extends MoveGestureDetector.SimpleOnMoveGestureListener {

        private MoveListener4() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {

            PointF d = detector.getFocusDelta();
            mFocusX4 += d.x;
            mFocusY4 += d.y;
            return true;
        }
    }

    /**
     * Gesture callbacks for slot 4; only a double tap changes anything.
     */
    public class GestureListener4 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            // Recreates slot 4's state and detectors, then shows fourthImageMatrix, an identity
            // matrix, until the next event rebuilds the matrix.
            initialize_fourthImagesGesture();
            imageSlot4.setImageMatrix(fourthImageMatrix);
            return true;
        }
    }

    /**
     * Multiplies slot 4's scale by the pinch factor and clamps it to 0.2 to 3. For example, 2.8
     * times 1.2 would be 3.36, which becomes 3.0, progress 300000.
     */
    public class ScaleListener4 extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        private ScaleListener4() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor4 *= detector.getScaleFactor();
            mScaleFactor4 = Math.max(0.2f, Math.min(mScaleFactor4, 3.f));


            scaleSeekBar.post(new Runnable() {
                public void run() {
                    scaleSeekBar.setProgress((int) (mScaleFactor4 * 100000));
                }
            });
            return true;
        }
    }

    /**
     * Slot 5 drag handler, same as MoveListener4.
     */
    public class MoveListener5 extends MoveGestureDetector.SimpleOnMoveGestureListener {

        private MoveListener5() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {

            PointF d = detector.getFocusDelta();
            mFocusX5 += d.x;
            mFocusY5 += d.y;
            return true;
        }
    }

    /**
     * Gesture callbacks for slot 5; a double tap resets the slot.
     */
    public class GestureListener5 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_fifthImagesGesture();
            imageSlot5.setImageMatrix(fifthImageMatrix);
            return true;
        }
    }

    /**
     * Slot 5 pinch handler, with the same clamp as ScaleListener4.
     */
    public class ScaleListener5 extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        private ScaleListener5() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor5 *= detector.getScaleFactor();
            mScaleFactor5 = Math.max(0.2f, Math.min(mScaleFactor5, 3.f));


            scaleSeekBar.post(new Runnable() {
                public void run() {
                    scaleSeekBar.setProgress((int) (mScaleFactor5 * 100000));
                }
            });
            return true;
        }
    }

    public boolean bannerClosed;
    public RelativeLayout cropLayout2;
    public TextView headerText;
    public Button squareButton;
    public Button freeSizeButton;

    /**
     * Handles three kinds of result. A gallery pick (request defaultPadding) opens the crop panel,
     * whose done button later replaces the active slot. Request 10 from EffectsActivity and
     * request 15 from a sticker screen replace the active slot's bitmap at once with temp_img.png
     * from the returned directory.
     */
    @Override
    public void onActivityResult(int request, int result, @Nullable Intent data) {
        super.onActivityResult(request, result, data);

        if (request == defaultPadding && result == RESULT_OK) {

            // The flag is raised here and cleared 1.5 seconds later on each path that decodes,
            // whether or not the image is accepted.
            MyApplicationClass.mIntersterialAd_showing=true;

            Uri uri = data.getData();

            if (uri == null) {
                return;
            }

            InputStream inputStream = null;

            try {
                try {
                    inputStream = getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException exception) {
                    exception.printStackTrace();
                }

                sourceBitmap = BitmapFactory.decodeStream(inputStream);

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;

                // 50 dp in pixels, kept free below the crop view.
                int bottomHeight = (int) (getResources().getDisplayMetrics().density * 50.0F);

                // Images of 10 pixels or less in either dimension are rejected as incompatible.
                if (sourceBitmap != null && sourceBitmap.getWidth() > 10 && sourceBitmap.getHeight() > 10) {
                    cropLayout2.setVisibility(View.VISIBLE);
                    // Fits the image inside the screen minus that strip. A 1080 x 2340 screen at
                    // density 3 leaves 1080 x 2190, so a 4000 x 3000 photo scales by 0.27 to 1080
                    // x 810.
                    sourceBitmap = resizeImageToNewSize(sourceBitmap, width, height - bottomHeight);
                    cropImageView.getLayoutParams().width = sourceBitmap.getWidth();
                    cropImageView.getLayoutParams().height = sourceBitmap.getHeight();
                    cropImageView.setImageBitmap(sourceBitmap);
                    // A 5:5 ratio is a square. It applies only once the square button turns on the
                    // fixed ratio.
                    cropImageView.setAspectRatio(5, 5);
                    cropImageView.setFixedAspectRatio(false);
                    squareButton.setTextColor(getResources().getColor(R.color.defalut_color));
                    freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            MyApplicationClass.mIntersterialAd_showing = false;
                        }
                    }, 1500L);
                } else {
                    Toast.makeText(context, "Incompatible image", Toast.LENGTH_SHORT).show();

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            MyApplicationClass.mIntersterialAd_showing = false;
                        }
                    }, 1500L);
                }
            } catch (Exception exception) {
                Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MyApplicationClass.mIntersterialAd_showing = false;
                    }
                }, 1500L);
            }

        } else if (request == defaultPadding && result == RESULT_CANCELED) {

            MyApplicationClass.mIntersterialAd_showing=true;

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    MyApplicationClass.mIntersterialAd_showing = false;
                }
            }, 1500L);

        } else if ((request == 10) && (result == RESULT_OK)) {

            // EffectsActivity returns the directory; the file name temp_img.png is appended here.
            String path = data.getStringExtra("effects_imageUri");


            try {

                File file = new File(path, "temp_img.png");
                sourceBitmap = BitmapFactory.decodeStream(new FileInputStream(file));

            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }

            // Fitted to the screen box and put at activeImage - 1. The slot's matrix is kept, so
            // its position and zoom carry over to the new bitmap.
            sourceBitmap = resizeImageToNewSize(sourceBitmap, targetWidth, targetHeight);
            bitmaps.remove(activeImage - 1);
            bitmaps.add(activeImage - 1, sourceBitmap);
            imageView1.setImageBitmap(sourceBitmap);

        } else if ((request == 15) && (result == RESULT_OK)) {

            // Sticker results follow the same steps as effects results.
            String path = data.getStringExtra("sticker_imageUri");

            try {

                File file = new File(path, "temp_img.png");
                sourceBitmap = BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (FileNotFoundException e1) {

                e1.printStackTrace();
            }

            sourceBitmap = resizeImageToNewSize(sourceBitmap, targetWidth, targetHeight);
            bitmaps.remove(activeImage - 1);
            bitmaps.add(activeImage - 1, sourceBitmap);
            imageView1.setImageBitmap(sourceBitmap);

        }

    }


    /**
     * Closes the topmost panel in this order: download panel, crop panel, tools bar. With none of
     * them open, it shows the exit dialog instead of leaving.
     */
    @Override
    public void onBackPressed() {

        if (adRootLayout.getVisibility() == View.VISIBLE) {
            adRootLayout.setVisibility(View.INVISIBLE);

            if (downloadImage != null) {
                // Cancelling stops the task from calling onPostExecute.
                downloadImage.cancel(true);
                progressBar.setVisibility(View.GONE);
            }

            // A finished download clears that frame's badge; savedHeight - 1 is its index in
            // actionButtons.
            if (frameAvailable) {
                if (actionButtons[savedHeight - 1] != null) {
                    actionButtons[savedHeight - 1].setImageResource(0);
                    actionButtons[savedHeight - 1].setBackgroundResource(0);
                }

            }
        } else if (cropLayout2.getVisibility() == View.VISIBLE) {
            cropLayout2.setVisibility(View.INVISIBLE);
        } else if (bannerLayout.getVisibility() == View.VISIBLE) {
            // Closing the tools bar resets every tool icon and shows the frame strip again.
            setDefaultImages_scrollBottom();

            bannerLayout.setVisibility(View.INVISIBLE);

            rotateSeekBar.setVisibility(View.INVISIBLE);
            scaleSeekBar.setVisibility(View.INVISIBLE);
            categoryScrollView.setVisibility(View.VISIBLE);
            bannerLayout.clearAnimation();

             bannerClosed= true;
            categoryScrollView.setVisibility(View.VISIBLE);
        } else {
            rel1.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Only the done button is handled. It hides the tool bars, waits 1.5 seconds under a progress
     * dialog, saves a screenshot of the collage, and passes the saved directory to
     * StickerTextAndImageActivity as final_imageUri.
     */
    public void onClick(View view) {

        if (view.getId() == R.id.done) {
                progressDialog = ProgressDialog.show(this, "Please wait", "image is processing");

                FramesButtonTint.applyButtonTint(this, R.color.selected_color, doneButton);
                FramesTextColor.applyTextColor(this, R.color.selected_color, doneLabel);

                bannerLayout.clearAnimation();

                categoryScrollView.setVisibility(View.INVISIBLE);
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                bannerLayout.setVisibility(View.INVISIBLE);
                categoryScrollView.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        // The screenshot is taken inside the delayed run, after the bars above
                        // have been hidden.
                        String path = saveBitmap(FramesActivity.this, getScreenShot());

                        // The next screen is skipped when the app is not in front, but the button
                        // look is restored and the dialog is dismissed either way.
                        if (!isApplicationSentToBackground(getApplicationContext())) {
                            Intent intent = new Intent(FramesActivity.this, StickerTextAndImageActivity.class);
                            intent.putExtra("final_imageUri", path.toString());
                            startActivity(intent);
                        }

                        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, doneButton);
                        doneButton.setImageResource(R.drawable.done);
                        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, doneLabel);

                        progressDialog.dismiss();
                    }
                }, 1500L);
        }


    }

    public ImageButton back;
    public ImageButton back_arrow;
    public ImageView framePreview;
    public TextView back_text;
    public Button yes;
    public Button no;
    public FrameLayout adContainer;
    public ImageButton category_dialog_cancel;
    public RelativeLayout rel_swap;
    public Button rotateButton;
    public Button doneCropButton;
    public boolean editorActive;
    public boolean frameSelected;
    public boolean bottomToolsClosed;

    /**
     * Binds views, sets up ads for non-subscribers, decodes the chosen images, builds the frame
     * and the strip, and wires the download, exit, seek bar and crop controls. The intent extras
     * pos and sub_pos must be present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jsonUrl = getString(R.string.frames_stickers_server_url);
        setContentView(R.layout.activity_frames);

        rootLayout = (RelativeLayout) findViewById(R.id.rel);
        containerM = (RelativeLayout) findViewById(R.id.rel_frame);
        RelativeLayout rootLayoutM = (RelativeLayout) findViewById(R.id.rootLayout);
        rootLayout = (RelativeLayout) findViewById(R.id.rel);
        doneButton = (ImageButton) findViewById(R.id.done);
        ImageButton down = (ImageButton) findViewById(R.id.down);
        bottomLayout2 = (LinearLayout) findViewById(R.id.linear_shapes);
        doneLabel = (TextView) findViewById(R.id.done_text);
        swappButton_a = (ImageButton) findViewById(R.id.swap);
        replaceButton_a = (ImageButton) findViewById(R.id.replace);
        effectsButton_a = (ImageButton) findViewById(R.id.effects);
        cropButton_a = (ImageButton) findViewById(R.id.crop);
        rotateRight_a = (ImageButton) findViewById(R.id.rotate_right);
        rotateLeft_a = (ImageButton) findViewById(R.id.rotate_left);
        flip_v_a = (ImageButton) findViewById(R.id.flip_v);
        flip_h_a = (ImageButton) findViewById(R.id.flip_h);
        zoomButton_a = (ImageButton) findViewById(R.id.zoom);
        rotateButton_a = (ImageButton) findViewById(R.id.rotate_image);
        rel_swap = (RelativeLayout) findViewById(R.id.rel_swap);
        captionText_a = (TextView) findViewById(R.id.swap_text);
        label2_a = (TextView) findViewById(R.id.replace_text);
        filtersLabel_a = (TextView) findViewById(R.id.effects_text);
        croplable_a = (TextView) findViewById(R.id.crop_text);
        label3_a = (TextView) findViewById(R.id.rotate_left_text);
        label2_b = (TextView) findViewById(R.id.rotate_right_text);
        label_count_b = (TextView) findViewById(R.id.flip_v_text);
        label_flip_horizontal_b = (TextView) findViewById(R.id.flip_h_text);
        heightText_a = (TextView) findViewById(R.id.zoom_text);
        angleText_a = (TextView) findViewById(R.id.rotate_image_text);
        scaleSeekBar = (SeekBar) findViewById(R.id.seekbar_zoom);
        rotateSeekBar = (SeekBar) findViewById(R.id.seekbar_rotate);
        bannerLayout = (LinearLayout) findViewById(R.id.linear_scrollviewBottom);
        HorizontalScrollView scroll_view = (HorizontalScrollView) findViewById(R.id.scrollview_bottom);
        categoryScrollView = (HorizontalScrollView) findViewById(R.id.shapes_scrollView);
        back_arrow = (ImageButton) findViewById(R.id.back_arrow);
        cropLayout2 = (RelativeLayout) findViewById(R.id.Crop_Activity);
        // The crop panel starts hidden; the gallery result and the crop tool show it.
        cropLayout2.setVisibility(View.INVISIBLE);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        freeSizeButton = (Button) findViewById(R.id.free_size);
        squareButton = (Button) findViewById(R.id.square);
        rotateButton = (Button) findViewById(R.id.rotate);
        doneCropButton = (Button) findViewById(R.id.done_crop);


        adRootLayout = findViewById(R.id.download_and_ad_layout);
        progressBar = findViewById(R.id.number_progress_bar);
        categoryPackName = findViewById(R.id.category_pack_name);
        categoryDownloadButton = findViewById(R.id.category_download_now);
        category_dialog_cancel = findViewById(R.id.category_dialog_cancel);
        RelativeLayout adLayout = findViewById(R.id.adLayout);

        adRootLayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.GONE);
        // Created without being run, so its status is PENDING.
        downloadImage = new DownloadImage();
        adCardView = findViewById(R.id.card_view);
        adCardView.setVisibility(View.GONE);

        // Opened once here; insertFrame opens and closes the helper again around its own calls.
        dbHelper = new DBHelperFrames(this);
        dbHelper.Open();
        MyApplicationClass.mIntersterialAd_showing = false;


        // Native, banner and interstitial ads are set up only when the subscription flag is false.
        if (!getSubscribeValueFromPref()) {
            AdmobNativeAddLoad();
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });


            //Display Banner Ads


            adContainer = findViewById(R.id.ad_view_container);
            adView = new AdView(this);

            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adContainer.addView(adView);
            loadBanner();
            // The interstitial is shown only while this app is in front. When none is loaded,
            // loadAdmobFullScreenAd is called instead.
            boolean isInBG = isApplicationSentToBackground(getApplicationContext());
            if (isInBG == false) {
                try {
                    if (MyApplicationClass.interstitialAd_admob != null) {
                        isInBG = isApplicationSentToBackground(this);
                        if (isInBG == false)
                        {
                            MyApplicationClass.interstitialAd_admob.show(this);
                            MyApplicationClass.mIntersterialAd_showing = true;
                        }

                        // After the ad is dismissed or fails to show, loadAdmobFullScreenAd is
                        // called again so a new interstitial is ready.
                        MyApplicationClass.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                MyApplicationClass.mIntersterialAd_showing = true;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplicationClass.mIntersterialAd_showing = false;
                                AdmobFullScreenAndNativeAds adsController = new AdmobFullScreenAndNativeAds(FramesActivity.this.getApplicationContext());
                                adsController.loadAdmobFullScreenAd(FramesActivity.this.getApplicationContext());
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                AdmobFullScreenAndNativeAds adsController = new AdmobFullScreenAndNativeAds(FramesActivity.this.getApplicationContext());
                                adsController.loadAdmobFullScreenAd(FramesActivity.this.getApplicationContext());
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                                MyApplicationClass.mIntersterialAd_showing = true;
                            }
                        });

                    } else {
                        AdmobFullScreenAndNativeAds adsController = new AdmobFullScreenAndNativeAds(getApplicationContext());
                        adsController.loadAdmobFullScreenAd(getApplicationContext());
                    }
                } catch (Exception e) {

                }
            }
        }




        // Sets every tool button to its default icon and colour before anything is selected.
        setDefaultImages_scrollBottom();
        DisplayMetrics display = getResources().getDisplayMetrics();
        // Screen size in pixels; the collage root is made targetWidth square.
        targetWidth = display.widthPixels;
        targetHeight = display.heightPixels;
        rootLayout.getLayoutParams().width = targetWidth;
        rootLayout.getLayoutParams().height = targetWidth;
        // pos selects the frame set and sub_pos the frame within it.
        frameSet = getIntent().getExtras().getInt("pos");
        savedHeight = (getIntent().getExtras().getInt("sub_pos"));
        int i;
        // Each chosen image is decoded and fitted inside the screen. setImages for set N reads
        // indexes 0 to N - 1, so at least frameSet images are needed.
        bitmaps.clear();
        for (i = 0; i < SlideApplication.bitmapList.size(); i++) {
            // From Android 10 onward, the list holds content URIs read through the content
            // resolver; earlier versions hold file paths.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                InputStream inputStream = null;
                try {
                    inputStream = getContentResolver().openInputStream(Uri.parse(SlideApplication.bitmapList.get(i)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // If openInputStream failed, inputStream is still null here and the decoded bitmap
                // may be null; in that case the screen closes instead of resizing it.
                Bitmap bitmapImage = BitmapFactory.decodeStream(inputStream);
                if (bitmapImage == null) {
                    Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                bitmaps.add(resizeImageToNewSize(bitmapImage, targetWidth, targetHeight));

            } else {
                bitmaps.add(resizeImageToNewSize(BitmapFactory.decodeFile(SlideApplication.bitmapList.get(i)), targetWidth, targetHeight));
            }

        }
        // setLayout runs first, so savedHeight already names the shown frame when callSCrollview
        // highlights its cell.
        setLayout(frameSet, savedHeight);
        callSCrollview(frameSet);


        // Closing the download panel cancels any running task. If a frame did arrive, the preview
        // is loaded from the database, the strip is rebuilt so its badge reflects the stored
        // frame, and that frame becomes the selection.
        category_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adRootLayout.setVisibility(View.INVISIBLE);
                if (downloadImage != null) {
                    downloadImage.cancel(true);
                    progressBar.setVisibility(View.GONE);
                }
                if (frameAvailable) {
                    if (dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + savedHeight) != null) {
                        framePreview.setImageBitmap(resizeImageToNewSize(convertToBitmap(
                                dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + savedHeight)), targetWidth, targetWidth));
                    }
                    bottomLayout2.removeAllViews();
                    categoryScrollView.removeAllViews();
                    createShapesLayout("frame" + frameSet + "_", frameIndex);
                    if (selectedButton != null) {
                        selectedButton.setBackgroundResource(0);
                    }
                    // savedHeight is the 1-based position, so its cell is at savedHeight - 1.
                    selectedButton = cellButtons[savedHeight - 1];
                    selectedButton.setBackgroundResource(R.drawable.select_bg);
                    frameSelected = true;
                    setLayout(frameSet, savedHeight);
                }
            }
        });

        // Starts a download only when online. onCreate leaves an unexecuted task whose status is
        // PENDING, so the first tap takes the last branch: that task is cancelled and a new one
        // runs 500 ms later. A finished or cancelled task is replaced and run at once.
        categoryDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    if (downloadImage == null) {
                        downloadImage = new DownloadImage();
                        downloadImage.execute();
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer==null");
                    } else if (downloadImage.getStatus() != AsyncTask.Status.RUNNING && downloadImage.getStatus() != AsyncTask.Status.PENDING) {
                        downloadImage = new DownloadImage();
                        downloadImage.execute();
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer else");
                    } else {
                        // restart the running download after a short delay
                        downloadImage.cancel(true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                downloadImage = new DownloadImage();
                                downloadImage.execute();
                            }
                        }, 500);
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer RUNNING");
                    }
                    // Hidden so that a second tap cannot start another download; onPostExecute
                    // reports the result in the panel.
                    categoryDownloadButton.setVisibility(View.GONE);
                } else {
                    Toast.makeText(FramesActivity.this, "Please connect to Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        final Animation pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);
        // Starts the heartpulseanimation pulse on the download button.
        categoryDownloadButton.startAnimation(pulseAnimation);


        back = (ImageButton) findViewById(R.id.back);
        back_text = (TextView) findViewById(R.id.back_text);
        // The back button only highlights itself and shows the exit dialog; the yes and no buttons
        // decide what happens next.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, back);
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, back_text);
                rel1.setVisibility(View.VISIBLE);
            }
        });

        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        rel1 = (RelativeLayout) findViewById(R.id.exit_layout);
        yes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // RESULT_OK tells the caller the user chose to leave.
                setResult(RESULT_OK);
                finish();
            }
        });
        // No hides the dialog and restores the back button's look.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel1.setVisibility(View.INVISIBLE);
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, back);

                back.setImageResource(R.drawable.back);
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, back_text);
            }
        });


        // Closes the tools bar the same way a back press does, and sets bottomToolsClosed.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultImages_scrollBottom();
                bannerLayout.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                scaleSeekBar.setVisibility(View.INVISIBLE);
                categoryScrollView.setVisibility(View.VISIBLE);
                bannerLayout.clearAnimation();
                bottomToolsClosed = true;
                categoryScrollView.setVisibility(View.VISIBLE);
            }
        });
        // Progress is the scale times 100000, so 300000 is scale 3. setProgress calls from the
        // pinch listeners land here too, rebuilding the active slot's matrix from the same value.
        scaleSeekBar.setMax(300000);
        scaleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                zoom_Image(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Progress is the angle in whole degrees.
        rotateSeekBar.setMax(360);
        rotateSeekBar.setProgress(0);
        rotateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                System.out.println("@@@@@@@@@@@ rotation progress " + i);
                RotateImage(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Free size is the initial crop mode.
        freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
        findViewById(R.id.free_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(false);
                squareButton.setTextColor(getResources().getColor(R.color.defalut_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));

            }

        });

        findViewById(R.id.square).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Turns on the fixed ratio, which uses the 5:5 ratio set when the panel opened.
                cropImageView.setFixedAspectRatio(true);
                squareButton.setTextColor(getResources().getColor(R.color.selected_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.defalut_color));
            }
        });

        // Each tap turns the crop image a quarter turn and flashes the button colour for 200 ms.
        findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateButton.setTextColor(getResources().getColor(R.color.selected_color));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateButton.setTextColor(getResources().getColor(R.color.defalut_color));
                    }
                }, 200);
                cropImageView.rotateImage(90);
            }
        });

        // After a 250 ms delay, the cropped area, fitted to the screen box, replaces the active
        // slot's bitmap, and the slot is recentred at scale 1.
        findViewById(R.id.done_crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doneCropButton.setTextColor(getResources().getColor(R.color.selected_color));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sourceBitmap = cropImageView.getCroppedImage();
                        sourceBitmap = resizeImageToNewSize(sourceBitmap, targetWidth, targetHeight);
                        bitmaps.remove(activeImage - 1);
                        bitmaps.add(activeImage - 1, sourceBitmap);
                        imageView1.setImageBitmap(sourceBitmap);
                        MyApplicationClass.mIntersterialAd_showing = false;
                        cropLayout2.setVisibility(View.INVISIBLE);
                        doneCropButton.setTextColor(getResources().getColor(R.color.defalut_color));
                        reset_Initialization(activeImage);
                    }
                }, 250);

            }
        });

    }

    /**
     * Recycles the two working bitmaps and empties the list of slot bitmaps.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
        }
        bitmaps.clear();
        editorActive = false;
        MyApplicationClass.mIntersterialAd_showing = false;
    }


    public ImageButton replaceButton_a, zoomButton_a, rotateButton_a, effectsButton_a, cropButton_a, rotateLeft_a, rotateRight_a, flip_h_a, flip_v_a;
    public TextView label2_a, heightText_a, angleText_a, filtersLabel_a, croplable_a, label3_a, label2_b, label_count_b, label_flip_horizontal_b, categoryPackName_a;
    public boolean flag_l = true;
    public boolean flag_m = true;
    public Bitmap bt;
    public ProgressDialog dialog;

    public LinearLayout bottomlayout;

    /**
     * Opens an image picker over the Pictures directory. The result returns to onActivityResult
     * with request code defaultPadding.
     */
    public void openGallery(View v) {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK);
        String pathDatabase = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        Uri data = Uri.parse(pathDatabase);
        pickPhoto.setDataAndType(data, "image/*");
        startActivityForResult(pickPhoto, defaultPadding);
    }

    /**
     * Runs the bottom-bar tool that was tapped on the slot named by activeImage. It highlights the
     * tool and shows only the seek bar that tool needs. For bitmap edits, it replaces
     * bitmaps[activeImage - 1] and imageView1's bitmap.
     */
    public void performAction(View view) {
        setDefaultImages_scrollBottom();
        switch (view.getId())

        {
            case R.id.replace:
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                openGallery(view);
                break;

            case R.id.rotate_left:
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, rotateLeft_a);
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, label3_a);
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                // activeImage is 1-based: slot N lives at bitmaps index N-1, so activeImage must
                // be at least 1 and no more than bitmaps.size() or get() throws.
                resultBitmap = RotateBitmap(bitmaps.get(activeImage - 1), -90f);
                imageView1.setImageBitmap(resultBitmap);
                // The edited bitmap replaces the old one at the same index: remove first, then
                // insert at activeImage - 1, so the list keeps its length and order. Doing the
                // insert before the remove would drop the new bitmap instead of the old one.
                bitmaps.remove(activeImage - 1);
                BitmapInserter.insertBitmap(bitmaps, activeImage - 1, resultBitmap).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, rotateLeft_a);
                                rotateLeft_a.setImageResource(R.drawable.rotate_left);
                                FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label3_a);
                            }
                        },
                        200);
                break;
            case R.id.crop:
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                // The crop panel's done button later replaces the slot bitmap with the cropped
                // part.
                cropLayout2.setVisibility(View.VISIBLE);
                // The crop view is sized to the bitmap after it is fitted inside targetWidth x
                // targetHeight, so the crop frame matches the scaled image rather than the
                // full-size source.
                bt = resizeImageToNewSize(bitmaps.get(activeImage - 1), targetWidth, targetHeight);
                cropImageView.getLayoutParams().width = bt.getWidth();
                cropImageView.getLayoutParams().height = bt.getHeight();
                cropImageView.setAspectRatio(5, 5);
                cropImageView.setFixedAspectRatio(false);
                freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
                squareButton.setTextColor(getResources().getColor(R.color.defalut_color));
                cropImageView.setImageBitmap(bt);
                break;
            case R.id.swap:
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, swappButton_a);
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, captionText_a);
                // With exactly two images the button swaps them at once; with any other count the
                // list is left untouched and swapMode is turned on with a toast instead, so the
                // next slot touch swaps with the slot touched before.
                if (bitmaps.size() == 2) {

                    // List trace for [A, B]: remove(0) gives [B], add(0, B) gives [B, B],
                    // remove(1) gives [B], and the insert at 1 gives [B, A]. The two slots keep
                    // their matrices.
                    Bitmap val1 = bitmaps.get(0);
                    Bitmap val2 = bitmaps.get(1);
                    resultBitmap = val2;

                    backgroundImageView.setImageBitmap(val2);
                    imageSlot2.setImageBitmap(val1);

                    bitmaps.remove(0);
                    bitmaps.add(0, val2);
                    bitmaps.remove(1);

                    BitmapInserter.insertBitmap(bitmaps, 1, val1).postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, swappButton_a);
                                    swappButton_a.setImageResource(R.drawable.swap);
                                    FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, captionText_a);
                                }
                            },
                            300);
                } else {
                    swapMode = true;
                    Toast.makeText(context, "Please select another image to swap", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.effects:
                // After 1.5 seconds, saves the active slot's bitmap and opens EffectsActivity for
                // request 10. The dialog is dismissed in the same delayed run.
                dialog = ProgressDialog.show(FramesActivity.this, "Please wait", "image is processing");
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, effectsButton_a);
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, filtersLabel_a);
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                String image_path = saveBitmap(FramesActivity.this, bitmaps.get(activeImage - 1));
                                if (isApplicationSentToBackground(getApplicationContext()) == false) {
                                    Intent intent = new Intent(FramesActivity.this, EffectsActivity.class);
                                    intent.putExtra("uri", image_path.toString());
                                    startActivityForResult(intent, 10);
                                }
                                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, effectsButton_a);
                                effectsButton_a.setImageResource(R.drawable.filters);
                                FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, filtersLabel_a);
                                dialog.dismiss();
                            }
                        },
                        1500);
                break;
            case R.id.flip_h:
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, label_flip_horizontal_b);
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                // flag_m only toggles which icon the button shows; the flip direction comes from
                // flipHorizontal, which this method does not change.
                if (flag_m) {
                    flag_m = false;
                    FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_h_a);
                    flip_h_a.setImageResource(R.drawable.flip_vertical);
                } else {
                    flag_m = true;
                    FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_h_a);
                    flip_h_a.setImageResource(R.drawable.flip_vertical_2);
                }
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, flip_h_a);
                // now flip by using this
                resultBitmap = flip(bitmaps.get(activeImage - 1), flipHorizontal);
                // The flipped copy is shown at once; the list entry is replaced next.
                imageView1.setImageBitmap(resultBitmap);
                bitmaps.remove(activeImage - 1);
                BitmapInserter.insertBitmap(bitmaps, activeImage - 1, resultBitmap).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_h_a);
                                if (flag_m) {
                                    flip_h_a.setImageResource(R.drawable.flip_vertical);
                                } else {
                                    flip_h_a.setImageResource(R.drawable.flip_vertical_2);
                                }
                                FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label_flip_horizontal_b);
                            }
                        },
                        250);
                break;
            // Mirrors top to bottom. flag_l toggles the icon here the same way flag_m does for
            // flip_h.
            case R.id.flip_v:
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, label_count_b);

                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                if (flag_l) {
                    flag_l = false;
                    FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_v_a);
                    flip_v_a.setImageResource(R.drawable.flip_horizontal);
                } else {
                    flag_l = true;
                    FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_v_a);
                    flip_v_a.setImageResource(R.drawable.flip_horizontal_2);

                }
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, flip_v_a);
                // now flip by using this
                resultBitmap = flip(bitmaps.get(activeImage - 1), flipVertical);
                imageView1.setImageBitmap(resultBitmap);
                bitmaps.remove(activeImage - 1);
                BitmapInserter.insertBitmap(bitmaps, activeImage - 1, resultBitmap).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_v_a);
                                if (flag_l) {
                                    flip_v_a.setImageResource(R.drawable.flip_horizontal);
                                } else {
                                    flip_v_a.setImageResource(R.drawable.flip_horizontal_2);

                                }
                                FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label_count_b);
                            }
                        },
                        250);
                break;

            // Only shows the rotate seek bar; dragging it calls RotateImage for the active slot.
            case R.id.rotate_image:
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, rotateButton_a);
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, angleText_a);
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.rotate_right:
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, rotateRight_a);
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, label2_b);
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                // A 90 degree turn, so 800 x 600 becomes 600 x 800. The slot keeps its previous
                // matrix.
                resultBitmap = RotateBitmap(bitmaps.get(activeImage - 1), 90f);
                imageView1.setImageBitmap(resultBitmap);
                bitmaps.remove(activeImage - 1);
                BitmapInserter.insertBitmap(bitmaps, activeImage - 1, resultBitmap).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, rotateRight_a);
                                rotateRight_a.setImageResource(R.drawable.rotate_right);
                                FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label2_b);
                            }
                        },
                        200);
                break;
            // Only shows the zoom seek bar; dragging it calls zoom_Image.
            case R.id.zoom:
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, zoomButton_a);
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, heightText_a);
                scaleSeekBar.setVisibility(View.VISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Maps a slot number from 1 to 5 to its initialize method; other numbers do nothing.
     */
    public void reset_Initialization(int categoryType) {

        switch (categoryType) {

            case 1:
                initialize_sinnleImagesGesture();
                break;
            case 2:
                initialize_twoImagesGesture();
                break;
            case 3:
                initialize_thridImagesGesture();
                break;
            case 4:
                initialize_fourthImagesGesture();
                break;
            case 5:
                initialize_fifthImagesGesture();
                break;
        }

    }


    /**
     * Restores the default tint on eight tool buttons and their labels. Zoom and rotate, and the
     * icons themselves, are left as they are.
     */
    public void reset_scrollBottomColor() {
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, swappButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, replaceButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, effectsButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, cropButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, rotateLeft_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, rotateRight_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_v_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_h_a);

        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, captionText_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label2_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, filtersLabel_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, croplable_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label3_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label2_b);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label_count_b);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label_flip_horizontal_b);
    }

    /**
     * Restores the done button and its label to the default colour.
     */
    public void resetL_BottomColors() {
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, doneButton);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, doneLabel);
    }


    /**
     * Scales to fit inside the box while keeping the aspect ratio, and enlarges small images too.
     * For example, 500 x 400 into 1080 x 1080 uses 2.16 and gives 1080 x 864. A bitmap that is
     * already exactly the box size keeps its size.
     */
    public Bitmap resizeImageToNewSize(Bitmap original_bitmap, int newSizeWidth, int newSizeHeight) {
        int bitmap_width = original_bitmap.getWidth();
        int bitmap_height = original_bitmap.getHeight();
        float scaledWidth = newSizeWidth;
        float scaledHeight = newSizeHeight;
        if (bitmap_height != newSizeHeight || bitmap_width != newSizeWidth) {
            float modifiedWidthRatio = (float) newSizeWidth / bitmap_width;
            float modifiedHeightRatio = (float) newSizeHeight / bitmap_height;
            float scalingRatio;
            // The smaller ratio wins, so neither side exceeds the box.
            if (modifiedWidthRatio < modifiedHeightRatio) {
                scalingRatio = modifiedWidthRatio;
            } else {
                scalingRatio = modifiedHeightRatio;
            }
            scaledHeight = bitmap_height * scalingRatio;
            scaledWidth = bitmap_width * scalingRatio;
        }
        // Truncation to int can leave a side one pixel short of the box.
        return Bitmap.createScaledBitmap(original_bitmap, (int) scaledWidth, (int) scaledHeight, true);
    }

    /**
     * Restores all ten bottom tools to their default tint, icon and label colour.
     */
    public void setDefaultImages_scrollBottom() {
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, swappButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, replaceButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, zoomButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, rotateButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, effectsButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, cropButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, rotateLeft_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, rotateRight_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_h_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_v_a);

        swappButton_a.setImageResource(R.drawable.swap);
        replaceButton_a.setImageResource(R.drawable.replace);
        zoomButton_a.setImageResource(R.drawable.zoom);
        rotateButton_a.setImageResource(R.drawable.rotate);
        effectsButton_a.setImageResource(R.drawable.filters);
        cropButton_a.setImageResource(R.drawable.crop);
        rotateLeft_a.setImageResource(R.drawable.rotate_left);
        rotateRight_a.setImageResource(R.drawable.rotate_right);
        flip_h_a.setImageResource(R.drawable.flip_vertical);
        flip_v_a.setImageResource(R.drawable.flip_horizontal);

        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, captionText_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label2_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, heightText_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, angleText_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, filtersLabel_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, croplable_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label3_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label2_b);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label_flip_horizontal_b);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label_count_b);
    }


    /**
     * Sizes the collage square, shows the frame image, and for set N binds slots 1 to N. When
     * gesturesEnabled is true, it first resets each slot's transform.
     */
    public void setImages(int imagePosition, int subPosition) {
        cropLayout = findViewById(R.id.root);
        cropLayout.getLayoutParams().width = targetWidth;
        cropLayout.getLayoutParams().height = targetWidth;

        framePreview = findViewById(R.id.img);
        framePreview.getLayoutParams().width = targetWidth;
        framePreview.getLayoutParams().height = targetWidth;

        System.out.println("@@@@@@ sub position "+subPosition);

        // Sub positions 1 and 2 use bundled frames; the rest are loaded from the database.
        switch (imagePosition) {
            // Set 1 has one slot.
            case 1:
                switch (subPosition) {
                    case 1:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame1_1),targetWidth,targetWidth));
                        break;
                    case 2:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame1_2),targetWidth,targetWidth));
                        break;
                    default:
                        // Frames from position 3 onward come from the database under
                        // frame<set>_<position>. When none is stored, the preview keeps its
                        // previous image.
                        if (dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition) != null) {
                            framePreview.setImageBitmap(resizeImageToNewSize(convertToBitmap(dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition)),targetWidth,targetWidth));
                        }
                        break;
                }
                // The initialize methods run before the bind methods, which then set each view,
                // bitmap, matrix and touch listener.
                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                }
                singleImage();

                break;
            case 2:
                switch (subPosition) {
                    case 1:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame2_1),targetWidth,targetWidth));
                        break;
                    case 2:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame2_2),targetWidth,targetWidth));
                        break;
                    default:
                        if (dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition) != null) {
                            framePreview.setImageBitmap(resizeImageToNewSize(convertToBitmap(dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition)),targetWidth,targetWidth));
                        }
                        break;
                }
                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                }
                singleImage();
                twoImages();

                break;
            case 3:
                switch (subPosition) {
                    case 1:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame3_1),targetWidth,targetWidth));
                        break;
                    case 2:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame3_2),targetWidth,targetWidth));
                        break;
                    default:
                        if (dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition) != null) {
                            framePreview.setImageBitmap(resizeImageToNewSize(convertToBitmap(dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition)),targetWidth,targetWidth));
                        }
                        break;
                }
                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                    initialize_thridImagesGesture();
                }
                singleImage();
                twoImages();
                thridImage();
                break;
            case 4:
                switch (subPosition) {
                    case 1:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame4_1),targetWidth,targetWidth));
                        break;
                    case 2:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame4_2),targetWidth,targetWidth));
                        break;
                    default:
                        if (dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition) != null) {
                            framePreview.setImageBitmap(resizeImageToNewSize(convertToBitmap(dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition)),targetWidth,targetWidth));
                        }
                        break;
                }
                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                    initialize_thridImagesGesture();
                    initialize_fourthImagesGesture();
                }
                singleImage();
                twoImages();
                thridImage();
                fourthImage();
                break;
            case 5:
                switch (subPosition) {
                    case 1:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame5_1),targetWidth,targetWidth));
                        break;
                    case 2:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame5_2),targetWidth,targetWidth));
                        break;
                    default:
                        if (dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition) != null) {
                            framePreview.setImageBitmap(resizeImageToNewSize(convertToBitmap(dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition)),targetWidth,targetWidth));
                        }
                        break;
                }

                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                    initialize_thridImagesGesture();
                    initialize_fourthImagesGesture();
                    initialize_fifthImagesGesture();
                }

                singleImage();
                twoImages();
                thridImage();
                fourthImage();
                fifthImage();
                break;
        }
    }

    /**
     * Inflates the frame layout for the set and position, puts it in rootLayout, and binds the
     * slots. Set 1 always uses framelayout1_1, and positions outside 1 to 15 keep the previously
     * inflated view.
     */
    public void setLayout(int imagePosition, int subPosition) {
        switch (imagePosition) {
            case 1:
                overlayView = getLayoutInflater().inflate(R.layout.framelayout1_1, null);
                break;
            case 2:
                switch (subPosition) {
                    case 1:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_1, null);
                        break;
                    case 2:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_2, null);
                        break;
                    case 3:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_3, null);
                        break;
                    case 4:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_4, null);
                        break;
                    case 5:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_5, null);
                        break;
                    case 6:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_6, null);
                        break;
                    case 7:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_7, null);
                        break;
                    case 8:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_8, null);
                        break;
                    case 9:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_9, null);
                        break;
                    case 10:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_10, null);
                        break;
                    case 11:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_11, null);
                        break;
                    case 12:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_12, null);
                        break;
                    case 13:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_13, null);
                        break;
                    case 14:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_14, null);
                        break;
                    case 15:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_15, null);
                        break;
                }
                break;
            case 3:
                switch (subPosition) {
                    case 1:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_1, null);
                        break;
                    case 2:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_2, null);
                        break;
                    case 3:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_3, null);
                        break;
                    case 4:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_4, null);
                        break;
                    case 5:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_5, null);
                        break;
                    case 6:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_6, null);
                        break;
                    case 7:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_7, null);
                        break;
                    case 8:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_8, null);
                        break;
                    case 9:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_9, null);
                        break;
                    case 10:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_10, null);
                        break;
                    case 11:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_11, null);
                        break;
                    case 12:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_12, null);
                        break;
                    case 13:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_13, null);
                        break;
                    case 14:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_14, null);
                        break;
                    case 15:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_15, null);
                        break;
                }
                break;
            case 4:
                switch (subPosition) {
                    case 1:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_1, null);
                        break;
                    case 2:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_2, null);
                        break;
                    case 3:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_3, null);
                        break;
                    case 4:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_4, null);
                        break;
                    case 5:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_5, null);
                        break;
                    case 6:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_6, null);
                        break;
                    case 7:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_7, null);
                        break;
                    case 8:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_8, null);
                        break;
                    case 9:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_9, null);
                        break;
                    case 10:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_10, null);
                        break;
                    case 11:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_11, null);
                        break;
                    case 12:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_12, null);
                        break;
                    case 13:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_13, null);
                        break;
                    case 14:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_14, null);
                        break;
                    case 15:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_15, null);
                        break;
                }
                break;
            case 5:
                switch (subPosition) {
                    case 1:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_1, null);
                        break;
                    case 2:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_2, null);
                        break;
                    case 3:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_3, null);
                        break;
                    case 4:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_4, null);
                        break;
                    case 5:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_5, null);
                        break;
                    case 6:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_6, null);
                        break;
                    case 7:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_7, null);
                        break;
                    case 8:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_8, null);
                        break;
                    case 9:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_9, null);
                        break;
                    case 10:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_10, null);
                        break;
                    case 11:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_11, null);
                        break;
                    case 12:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_12, null);
                        break;
                    case 13:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_13, null);
                        break;
                    case 14:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_14, null);
                        break;
                    case 15:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_15, null);
                        break;
                }
                break;
        }
        // The earlier layout is removed first, so the root holds only the current frame layout.
        rootLayout.removeAllViews();
        rootLayout.addView(overlayView);

        // Called after the new layout is attached, so findViewById in setImages finds its img
        // views.
        setImages(imagePosition, subPosition);
    }

    public Matrix frameButtons;
    public int slotSize;
    public boolean editingEnabled;
    public float fourthFrameScale;
    public boolean animationPending;

    /**
     * Binds slot 1 to img1. The layout listener from initialize_sinnleImagesGesture uses
     * backgroundImageView when it runs later.
     */
    public void singleImage() {
        backgroundImageView = findViewById(R.id.img1);
        backgroundImageView.setImageBitmap(bitmaps.get(0));
        mImageWidth = bitmaps.get(0).getWidth();
        mImageHeight = bitmaps.get(0).getHeight();
        backgroundImageView.setImageMatrix(mMatrix);
        backgroundImageView.setOnTouchListener(mTouchListener);
    }

    /**
     * Restores the swap button's default look. Only when animationPending is set does it slide the
     * tools bar in with right_left; the flag is then cleared.
     */
    public void startAnim() {
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, swappButton_a);
        swappButton_a.setImageResource(R.drawable.swap);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, captionText_a);
        if (animationPending) {
            Animation rightLeftAnim = AnimationUtils.loadAnimation(FramesActivity.this, R.anim.right_left);
            bannerLayout.startAnimation(rightLeftAnim);
        }
        animationPending = false;
    }

    /**
     * Same as startAnim, but with the left_right animation.
     */
    public void startAnim1() {
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, swappButton_a);
        swappButton_a.setImageResource(R.drawable.swap);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, captionText_a);
        if (animationPending) {
            Animation leftRightAnim = AnimationUtils.loadAnimation(FramesActivity.this, R.anim.left_right);
            bannerLayout.startAnimation(leftRightAnim);
        }
        animationPending = false;
    }

    /**
     * Binds slot 3 to img3; bitmaps must hold at least three entries.
     */
    public void thridImage() {
        imageSlot3 = findViewById(R.id.img3);
        imageSlot3.setImageBitmap(bitmaps.get(2));

        mImageWidth3 = bitmaps.get(2).getWidth();
        mImageHeight3 = bitmaps.get(2).getHeight();
        imageSlot3.setImageMatrix(mMatrix3);
        imageSlot3.setOnTouchListener(mTouchListener3);
    }

    /**
     * Binds slot 2 to img2; bitmaps must hold at least two entries.
     */
    public void twoImages() {
        imageSlot2 = findViewById(R.id.img2);
        imageSlot2.setImageBitmap(bitmaps.get(1));
        System.out.println("@@@@@@@ entered");
        mImageWidth2 = bitmaps.get(1).getWidth();
        mImageHeight2 = bitmaps.get(1).getHeight();
        imageSlot2.setImageMatrix(mMatrix2);
        imageSlot2.setOnTouchListener(mTouchListener2);
    }

    // The seek bar progress is divided by 100000 to get the zoom factor of the active image.
    public void zoom_Image(int progress) {
        // activeImage picks which of the five slots to zoom, from 1 to 5. Each case keeps its own
        // scale, matrix, rotation and focus, but every case draws into imageView1, so that
        // view must already point at the matching slot.
        switch (activeImage) {
            // Progress 150000 gives scale 1.5.
            case 1:
                frameScale = progress / 100000f;
                System.out.println("progress:-3 " + frameScale);
                // Progress at or below 10000 (scale 0.1) leaves the matrix untouched.
                if (frameScale <= 0.1f) {
                    return;
                }

                mScaleFactor = frameScale;

                float pX = (mScaleFactor * mImageWidth / 2f);
                float pY = (mScaleFactor * mImageHeight / 2f);

                mMatrix.reset();
                mMatrix.postScale(mScaleFactor, mScaleFactor);
                if (mScaleFactor <= minScaleFactor) {
                    mScaleFactor = 0.2f;
                    mMatrix.postScale(mScaleFactor, mScaleFactor);
                }
                // Scale 1.5 on 720 x 540 gives the pivot 540, 405; with focus 540, 540, the
                // translation is 0, 135.
                mMatrix.postRotate(mRotationDegrees, pX, pY);
                mMatrix.postTranslate(mFocusX - pX, mFocusY - pY);
                imageView1.setImageMatrix(mMatrix);
                break;
            // Slot 2; the pX and pY variables declared in the first case are reused here.
            case 2:
                frameScaleX = progress / 100000f;
                System.out.println("progress:-3 " + frameScaleX);
                if (frameScaleX <= 0.1f) {
                    return;
                }

                mScaleFactor2 = frameScaleX;

                pX = (mScaleFactor2 * mImageWidth2 / 2f);
                pY = (mScaleFactor2 * mImageHeight2 / 2f);

                mMatrix2.reset();
                mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                if (mScaleFactor2 <= minScaleFactor2) {
                    mScaleFactor2 = 0.2f;
                    mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                }
                mMatrix2.postRotate(mRotationDegrees2, pX, pY);
                mMatrix2.postTranslate(mFocusX2 - pX, mFocusY2 - pY);
                imageView1.setImageMatrix(mMatrix2);
                break;
            case 3:
                frameScaleY = progress / 100000f;
                System.out.println("progress:-3 " + frameScaleY);
                if (frameScaleY <= 0.1f) {
                    return;
                }

                mScaleFactor3 = frameScaleY;

                pX = (mScaleFactor3 * mImageWidth3 / 2f);
                pY = (mScaleFactor3 * mImageHeight3 / 2f);

                mMatrix3.reset();
                mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                if (mScaleFactor3 <= minScaleFactor3) {
                    mScaleFactor3 = 0.2f;
                    mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                }
                mMatrix3.postRotate(mRotationDegrees3, pX, pY);
                mMatrix3.postTranslate(mFocusX3 - pX, mFocusY3 - pY);
                imageView1.setImageMatrix(mMatrix3);
                break;
            case 4:
                fourthFrameScale = progress / 100000f;
                System.out.println("progress:-3 " + fourthFrameScale);
                if (fourthFrameScale <= 0.1f) {
                    return;
                }

                mScaleFactor4 = fourthFrameScale;
                pX = (mScaleFactor4 * mImageWidth4 / 2f);
                pY = (mScaleFactor4 * mImageHeight4 / 2f);
                mMatrix4.reset();
                mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                if (mScaleFactor4 <= minScaleFactor4) {
                    mScaleFactor4 = 0.2f;
                    mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                }
                mMatrix4.postRotate(mRotationDegrees4, pX, pY);
                mMatrix4.postTranslate(mFocusX4 - pX, mFocusY4 - pY);
                imageView1.setImageMatrix(mMatrix4);
                break;
            case 5:
                frameSpacingScale = progress / 100000f;
                System.out.println("progress:-3 " + frameSpacingScale);
                if (frameSpacingScale <= 0.1f) {
                    return;
                }

                mScaleFactor5 = frameSpacingScale;

                pX = (mScaleFactor5 * mImageWidth5 / 2f);
                pY = (mScaleFactor5 * mImageHeight5 / 2f);

                mMatrix5.reset();
                mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                if (mScaleFactor5 <= minScaleFactor5) {
                    mScaleFactor5 = 0.2f;
                    mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                }
                mMatrix5.postRotate(mRotationDegrees5, pX, pY);
                mMatrix5.postTranslate(mFocusX5 - pX, mFocusY5 - pY);
                imageView1.setImageMatrix(mMatrix5);
                break;
        }
    }

    /**
     * The task fetches the JSON frame list from jsonUrl, picks an entry by frameSet and
     * savedHeight, downloads its image and stores it under the category "frame" plus frameSet.
     * Progress goes to progressBar while the task runs.
     */
    public class DownloadImage extends AsyncTask<Void, Integer, Void> {

        /**
         * Runs on the UI thread before the background work. It clears frameAvailable and shows the
         * progress bar at 0.
         */
        @Override
        public void onPreExecute() {
            frameAvailable = false;
            selectedIndex = 0;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(selectedIndex);
            super.onPreExecute();
        }

        /**
         * Runs on a worker thread. It fetches the JSON, picks the entry, streams it once for
         * progress, then downloads the bytes again and stores them. Any JSON error, such as
         * savedHeight beyond the array, leaves frameAvailable false.
         */
        @Override
        public Void doInBackground(Void... voids) {

            HttpHandler httpHandler = new HttpHandler();
            // Making a request to url and getting response
            String jsonStr = httpHandler.makeServiceCall(jsonUrl);

            Log.e("TAG", "Response from url: " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    JSONArray jsonArray = null;

                    // The array name is frame plus frameSet.
                    switch (frameSet) {
                        case 1:
                            jsonArray = jsonObj.getJSONArray("frame1");
                            break;

                        case 2:
                            jsonArray = jsonObj.getJSONArray("frame2");
                            break;

                        case 3:
                            jsonArray = jsonObj.getJSONArray("frame3");
                            break;

                        case 4:
                            jsonArray = jsonObj.getJSONArray("frame4");
                            break;

                        case 5:
                            jsonArray = jsonObj.getJSONArray("frame5");
                            break;
                    }

                    // Entry 0 is frame position 1.
                    JSONObject c = jsonArray.getJSONObject(savedHeight - 1);
                    String frameUrl = c.getString("url");

                    URL url2 = null;
                    try {
                        url2 = new URL(frameUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        FramesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        });
                        return null;
                    }
                    // This first pass only drives the progress bar, and its bytes are discarded.
                    // Exceptions here, including division by a zero length, are ignored, and the
                    // second fetch still runs.
                    try {
                        URLConnection ucon = url2.openConnection();
                        ucon.connect();
                        int lenghtOfFile = ucon.getContentLength();
                        InputStream is = new BufferedInputStream(url2.openStream(), 8192);
                        long total = 0;
                        int count;
                        byte[] buffer1 = new byte[1024];
                        while ((count = is.read(buffer1)) != -1) {
                            total += count;
                            System.out.println("%%%%%%%%%% IN total " + total + " lenghtOfFile " + lenghtOfFile + " percentage1 " + selectedIndex);
                            // 51200 of 204800 bytes gives 25.
                            selectedIndex = (int) (total * 100) / lenghtOfFile;
                            FramesActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    progressBar.setProgress(selectedIndex);
                                }
                            });
                        }
                        is.close();
                    } catch (Exception ignored) { }
                    // The second fetch gets the bytes to store.
                    byte[] imgDataa = FramesActivity.downloadBytes(FramesActivity.this, url2);
                    if (imgDataa != null) {
                        // Takes the text between the last slash and the last dot, so a URL ending
                        // in /frame2_7.png gives frame2_7.
                        String filename = frameUrl.substring(frameUrl.lastIndexOf('/') + 1, frameUrl.lastIndexOf('.'));

                        // The insert result is not checked, so frameAvailable becomes true even
                        // when the frame was already stored.
                        insertFrame(imgDataa, filename, "frame" + frameSet);
                        frameAvailable = true;
                    }
                } catch (final JSONException e) {
                    Log.e("TAG", "Json parsing error: " + e.getMessage());
                }

            } else {
                Log.e("TAG", "Couldn't get json from server.");

            }

            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Skips updating views when the app is not in front. On success, the panel reports the
         * download; on failure, the panel is hidden with a toast that depends on connectivity.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            System.out.println("&&&&&&&&&&&&&&& post " + frameAvailable);
            if (isApplicationSentToBackground(FramesActivity.this))
                return;
            if (frameAvailable) {
                progressBar.setVisibility(View.GONE);
                categoryPackName.setText("Downloaded successfully");
                categoryDownloadButton.setVisibility(View.GONE);
            } else {
                System.out.println("&&&&&&&&&&&&&&& post  else");
                progressBar.setVisibility(View.INVISIBLE);
                if (isConnectingToInternet())
                    Toast.makeText(FramesActivity.this, "Download failed, please try again", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(FramesActivity.this, "Please check internet connection",
                            Toast.LENGTH_SHORT).show();
                adRootLayout.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Called instead of onPostExecute after the task is cancelled.
         */
        @Override
        public void onCancelled(Void result) {
            System.out.println("########################## Async Task Canceled");
            super.onCancelled(result);
        }
    }

    /**
     * A double tap resets slot 3 and shows layerViews until the next event.
     */
    public class GestureListener3 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_thridImagesGesture();
            imageSlot3.setImageMatrix(layerViews);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent arg) {
            return true;
        }
    }

    /**
     * Adds drag deltas to slot 3's focus.
     */
    public class MoveListener3 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener3() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            FramesActivity.addFocusX3(FramesActivity.this, d.x);
            FramesActivity.addFocusY3(FramesActivity.this, d.y);
            return true;
        }
    }

    /**
     * A double tap resets slot 2 and shows frameButtons until the next event.
     */
    public class GestureListener2 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_twoImagesGesture();
            imageSlot2.setImageMatrix(frameButtons);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent arg) {
            return true;
        }
    }

    /**
     * Adds drag deltas to slot 2's focus.
     */
    public class MoveListener2 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener2() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            FramesActivity.addFocusX2(FramesActivity.this, d.x);
            FramesActivity.addFocusY2(FramesActivity.this, d.y);
            return true;
        }
    }

    /**
     * A double tap resets slot 1 and shows singleImageMatrix until the next event.
     */
    public class GestureListener1 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_sinnleImagesGesture();
            backgroundImageView.setImageMatrix(singleImageMatrix);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent arg) {
            return true;
        }
    }

    /**
     * Adds drag deltas to slot 1's focus.
     */
    public class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            FramesActivity.addFocusX(FramesActivity.this, d.x);
            FramesActivity.addFocusY(FramesActivity.this, d.y);
            return true;
        }
    }

    /**
     * Subtracts the detector's delta, so the angle turns opposite to its sign. Values of 360 or
     * more become 0, and negative values become 360, so -3 becomes 360 rather than 357.
     */
    public class RotateListener5 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener5() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            FramesActivity.subtractRotationDegrees5(FramesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation " + FramesActivity.getRotationDegrees5(FramesActivity.this));
            // Keep the angle within [0, 360) for the seek bar
            if (FramesActivity.getRotationDegrees5(FramesActivity.this) >= 360) {
                FramesActivity.setRotationDegrees5(FramesActivity.this, 0);
            }
            if (FramesActivity.getRotationDegrees5(FramesActivity.this) < 0) {
                FramesActivity.setRotationDegrees5(FramesActivity.this, 360);
            }

            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) FramesActivity.getRotationDegrees5(FramesActivity.this));
                }
            });

            return true;
        }
    }


    public ImageButton rotate, flip, done;
    public RelativeLayout topLayout, middleLayout;
    public Button cancelText;
    public TextView flipVerticalLabel, cropTextTV;
    public boolean flagL = true,flagM = true;
    public Bitmap croppedBitmap;


    // The scale seek bar holds the scale factor multiplied by 100000.
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener() {}

        /**
         * Pinch handler for slot 1. For example, 0.25 times 0.5 would be 0.125, which clamps to
         * 0.2, giving seek bar progress 20000.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            FramesActivity.multiplyScaleFactor(FramesActivity.this, detector.getScaleFactor());

            FramesActivity.setScaleFactor(FramesActivity.this, Math.max(0.2f, Math.min(FramesActivity.getScaleFactor(FramesActivity.this), 3.0f)));
            scaleSeekBar.post(new Runnable() {
                public void run() {
                    scaleSeekBar.setProgress((int) (FramesActivity.getScaleFactor(FramesActivity.this)*100000));
                }
            });

            return true;
        }
    }

    /**
     * Slot 3 pinch handler, with the same clamp.
     */
    public class ScaleListener3 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener3() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            FramesActivity.multiplyScaleFactor3(FramesActivity.this, detector.getScaleFactor());

            FramesActivity.setScaleFactor3(FramesActivity.this, Math.max(0.2f, Math.min(FramesActivity.getScaleFactor3(FramesActivity.this), 3.0f)));
            scaleSeekBar.post(new Runnable() {
                public void run() {
                    scaleSeekBar.setProgress((int) (FramesActivity.getScaleFactor3(FramesActivity.this)*100000));
                }
            });

            return true;
        }
    }

    /**
     * Slot 2 pinch handler, with the same clamp.
     */
    public class ScaleListener2 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener2() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            FramesActivity.multiplyScaleFactor2(FramesActivity.this, detector.getScaleFactor());

            FramesActivity.setScaleFactor2(FramesActivity.this, Math.max(0.2f, Math.min(FramesActivity.getScaleFactor2(FramesActivity.this), 3.0f)));
            scaleSeekBar.post(new Runnable() {
                public void run() {
                    scaleSeekBar.setProgress((int) (FramesActivity.getScaleFactor2(FramesActivity.this)*100000));
                }
            });

            return true;
        }
    }

    /**
     * Slot 1 rotate handler. Unlike the others, it resets only above 360, so exactly 360 is kept.
     */
    public class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            FramesActivity.subtractRotationDegrees(FramesActivity.this, detector.getRotationDegreesDelta());
            if(FramesActivity.getRotationDegrees(FramesActivity.this) > 360){
                FramesActivity.setRotationDegrees(FramesActivity.this, 0);
            }
            if(FramesActivity.getRotationDegrees(FramesActivity.this) < 0){
                FramesActivity.setRotationDegrees(FramesActivity.this, 360);
            }
            System.out.println("@@@@@@@@@@@@@ rotation "+FramesActivity.getRotationDegrees(FramesActivity.this));
            rotateSeekBar.post(new Runnable() {
                public void run() {
                    rotateSeekBar.setProgress((int) (FramesActivity.getRotationDegrees(FramesActivity.this)));
                }
            });
            return true;
        }
    }

    /**
     * Slot 3 rotate handler, wrapping like RotateListener5.
     */
    public class RotateListener3 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener3() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            FramesActivity.subtractRotationDegrees3(FramesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+FramesActivity.getRotationDegrees3(FramesActivity.this));
            if(FramesActivity.getRotationDegrees3(FramesActivity.this) >= 360){
                FramesActivity.setRotationDegrees3(FramesActivity.this, 0);
            }
            if(FramesActivity.getRotationDegrees3(FramesActivity.this) < 0){
                FramesActivity.setRotationDegrees3(FramesActivity.this, 360);
            }
            rotateSeekBar.post(new Runnable() {
                public void run() {
                    rotateSeekBar.setProgress((int) (FramesActivity.getRotationDegrees3(FramesActivity.this)));
                }
            });
            return true;
        }
    }

    /**
     * Slot 2 rotate handler, wrapping like RotateListener5.
     */
    public class RotateListener2 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener2() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            FramesActivity.subtractRotationDegrees2(FramesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+FramesActivity.getRotationDegrees2(FramesActivity.this));
            if(FramesActivity.getRotationDegrees2(FramesActivity.this) >= 360){
                FramesActivity.setRotationDegrees2(FramesActivity.this, 0);
            }
            if(FramesActivity.getRotationDegrees2(FramesActivity.this) < 0){
                FramesActivity.setRotationDegrees2(FramesActivity.this, 360);
            }
            rotateSeekBar.post(new Runnable() {
                public void run() {
                    rotateSeekBar.setProgress((int) (FramesActivity.getRotationDegrees2(FramesActivity.this)));
                }
            });
            return true;
        }
    }

    /**
     * Slot 4 rotate handler, wrapping like RotateListener5.
     */
    public class RotateListener4 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener4() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            FramesActivity.subtractRotationDegrees4(FramesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+FramesActivity.getRotationDegrees4(FramesActivity.this));
            if(FramesActivity.getRotationDegrees4(FramesActivity.this) >= 360){
                FramesActivity.setRotationDegrees4(FramesActivity.this, 0);
            }
            if(FramesActivity.getRotationDegrees4(FramesActivity.this) < 0){
                FramesActivity.setRotationDegrees4(FramesActivity.this, 360);
            }
            rotateSeekBar.post(new Runnable() {
                public void run() {
                    rotateSeekBar.setProgress((int) (FramesActivity.getRotationDegrees4(FramesActivity.this)));
                }
            });
            return true;
        }
    }
}
