package com.dalladex.gridstyle;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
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
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;
import com.google.android.gms.ads.nativead.NativeAd;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.util.ArrayList;

public class FramesActivity extends AppCompatActivity {
    public ImageButton cropButton;
    public ImageButton zoomButton;
    public ProgressDialog progressDialog;
    public ImageButton editButton;
    public View overlayView;
    public int frameSet;
    public ImageButton selectedButton;
    public int savedHeight;
    public TextView hintText;
    public GestureDetector gestureDetector1;
    public TextView angleText;
    public GestureDetector gestureDetector2;
    public TextView scaleText;
    public GestureDetector gestureDetector3;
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
    public ImageView imageView1;
    public ImageView backgroundImageView;
    public ImageView imageSlot2;
    public ImageView imageSlot3;
    public ImageView imageSlot4;
    public ImageView imageSlot5;
    public Bitmap frameBitmap;
    public Bitmap resultBitmap;
    public FrameLayout frameLayout;
    public DBHelperFrames dbHelper;
    public int imageCount;
    public TextView categoryPackName;
    public int frameCount;
    public Button categoryDownloadButton;
    public String imageKey;
    public RelativeLayout adRootLayout;
    public RelativeLayout mainLayout;
    public RelativeLayout modifyLayout;
    public int activeImage;
    public RelativeLayout cropLayout;
    public int selectedImage;
    public ImageButton[] cellButtons;
    public RelativeLayout heightLayout;
    public RelativeLayout[] cellLayouts;
    public LinearLayout bottomLayout;
    public NativeAd nativeAd;
    public LinearLayout bannerLayout;
    public RelativeLayout centerLayout;
    public HorizontalScrollView categoryScrollView;
    public CropImageView cropImageView;
    public ImageButton backButton;
    public ImageButton replaceButton;
    public ImageButton flipButton;
    public ImageButton rotateButton;
    public Button cropDoneButton;
    public ImageButton resetButton;
    public Button cropCancelButton;
    /**
     * Default padding, in pixels.
     */
    public int defaultPadding = 20;
    public Context context = this;
    /**
     * Bitmaps by slot. Index n-1 belongs to slot n, and the swap code relies on this.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public int cameraRequestCode = 1;
    public int galleryRequestCode = 2;
    /**
     * When true, the next slot touch swaps its bitmap with the bitmap of selectedImage.
     */
    public boolean swapMode = false;
    private Matrix mMatrix = new Matrix();

    // Initialize the scale factor so that by default the image is at its
    // original size.
    private float mScaleFactor = 1.f;
    private float mScaleFactor2 = 1.f;
    private float mScaleFactor3 = 1.f;
    private float mScaleFactor4 = 1.f;
    private float mScaleFactor5 = 1.f;

    /**
     * Lower limit on each slot's scale factor.
     */
    private float minScaleFactor = 0.1f;
    private float minScaleFactor2 = 0.1f;
    private float minScaleFactor3 = 0.1f;
    private float minScaleFactor4 = 0.1f;
    private float minScaleFactor5 = 0.1f;

    private float mRotationDegrees = 0.f;
    private float mRotationDegrees2 = 0.f;
    private float mRotationDegrees3 = 0.f;
    private float mRotationDegrees4 = 0.f;
    private float mRotationDegrees5 = 0.f;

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
     * True while no finger is down. This limits the seek bar sync to once per gesture.
     */
    public boolean isRotating = true;
    public boolean gesturesEnabled = true;
    public boolean firstTime = true;
    public boolean frameAvailable = false;
    public String jsonUrl = "http://203.0.113.10/gridstyle/gridstyle.json";

    public FramesActivity() {
        new Handler();
        new Handler();
    }

    /**
     * Handles taps on the frame thumbnails. Each button's id is its index in cellButtons, and the
     * frame position is that id plus one.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImageButton view = (ImageButton) v;

            // For example, id 0 gives position 1. savedHeight keeps the position and is passed to
            // setLayout as the frame number.
            int position = view.getId() + 1;
            savedHeight = position;
            // Positions 1 and 2 skip the subscription and database checks in every set. They also
            // re-enable gestures, which the other paths leave unchanged.
            if (position == 1 || position == 2) {
                if (selectedButton != null) {
                    selectedButton
                            .setBackgroundResource(0);
                }
                selectedButton = cellButtons[view.getId()];
                selectedButton.setBackgroundResource(R.drawable.select_bg);
                gesturesEnabled = true;
                setLayout(frameSet, savedHeight);
                return;
            }

            // Some frames of each set need a subscription; frames not yet in the database are offered for download
            switch (frameSet) {

                case 1:
                    // The positions listed for each set need a subscription. Every other position
                    // in the set goes straight to the database check.
                    if (position == 4 || position == 12 || position == 6 || position == 7 || position == 8 || position == 18 || position == 19) {
                        if (isSubscribed(FramesActivity.this)) {

                            // This is the frame's name, for example frame 1_7. It is checked
                            // against dbHelper to tell whether the frame is already stored.
                            final String name = "frame" + frameSet + "_" + savedHeight;

                            // When the frame is found, the highlight moves from the old button to
                            // this one and the layout is rebuilt. selectedButton may be null on
                            // the first selection.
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
                                // When the frame is missing and a connection exists, the download
                                // panel is shown instead of changing the layout. The current
                                // selection stays as it was.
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

                case 2:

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

                // Sets other than 1 to 5 have no subscription-only positions. Every position goes
                // straight to the database check.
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
     * Touch handler for the first slot, which is backgroundImageView. Every event switches the
     * active slot to 1 before anything else, so the swap check and the gesture detectors below
     * always act on this slot's state.
     */
    public View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        public boolean onTouch(View view, MotionEvent motionEvent) {

            categoryScrollView.setVisibility(View.INVISIBLE);
            imageView1 = backgroundImageView;
            activeImage = 1;
            // In swap mode the touched slot exchanges its bitmap with the previously selected slot
            if (swapMode) {
                if (1 == selectedImage)
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                else {
                    // bitmap1 is read from index 0 before any list change. The remove/add pairs
                    // below would otherwise shift entries and give the wrong bitmap. The list must
                    // hold at least max(activeImage, selectedImage) entries, or get() throws
                    // before any view is updated.
                    Bitmap bitmap1 = bitmaps.get(0);
                    resultBitmap = bitmaps.get(selectedImage - 1);
                    imageView1.setImageBitmap(resultBitmap);
                    frameImageView.setImageBitmap(bitmap1);
                    // Each remove/add pair replaces one index without changing the list size.
                    // Example: with slots 1 and 3, index 0 gets slot 3's bitmap and index 2 gets
                    // slot 1's bitmap.
                    bitmaps.remove(activeImage - 1);
                    bitmaps.add(activeImage - 1, resultBitmap);
                    bitmaps.remove(selectedImage - 1);
                    bitmaps.add(selectedImage - 1, bitmap1);
                    // Both slots get their transform state reset after the swap, so neither bitmap
                    // keeps the scale, rotation or offset that fitted the other image.
                    reset_Initialization(activeImage);
                    reset_Initialization(selectedImage);
                }
            } else {
                // Outside swap mode, a touch makes this slot the current selection. frameImageView
                // then points at this slot's view, and a later swap writes into it.
                frameImageView = imageView1;
                selectedImage = 1;
            }

            categoryScrollView.setVisibility(View.INVISIBLE);
            bannerLayout.setVisibility(View.VISIBLE);
            startAnim();
            // Swap mode ends after every touch, whether or not a swap took place. A second swap
            // needs swap mode to be turned on again first.
            swapMode = false;
            // Any exception from the detectors or matrix getters is dropped silently, and the
            // event is still reported as consumed.
            try {
                // Scale, rotate and move detectors all see the same event before the matrix is
                // rebuilt, so the matrix below reflects this event's changes.
                getScaleDetector(FramesActivity.this).onTouchEvent(motionEvent);
                getRotateDetector(FramesActivity.this).onTouchEvent(motionEvent);
                getMoveDetector(FramesActivity.this).onTouchEvent(motionEvent);
                gestureDetector1.onTouchEvent(motionEvent);

                // This is the centre of the image after scaling. Example: width 400, height 200
                // and scale 1.5 give a centre of (300, 150).
                float focusX = (getImageWidth(FramesActivity.this) * getScaleFactor(FramesActivity.this)) / 2;
                float focusY = (getImageHeight(FramesActivity.this) * getScaleFactor(FramesActivity.this)) / 2;

                // The matrix is rebuilt from stored values on each event instead of being updated
                // step by step, so rounding errors do not pile up. The order is scale, then rotate
                // about the scaled centre, then translate. With the centre at (300, 150) and focus
                // at (500, 400), the translate is (200, 250), which puts the image centre on the
                // focus point.
                getMatrix(FramesActivity.this).reset();
                getMatrix(FramesActivity.this).postScale(getScaleFactor(FramesActivity.this), getScaleFactor(FramesActivity.this));
                getMatrix(FramesActivity.this).postRotate(getRotationDegrees(FramesActivity.this), focusX, focusY);
                getMatrix(FramesActivity.this).postTranslate(getFocusX(FramesActivity.this) - focusX, getFocusY(FramesActivity.this) - focusY);
                ((ImageView) view).setImageMatrix(getMatrix(FramesActivity.this));

                // getAction() without masking only matches these cases for the primary pointer.
                // Secondary pointer events reach the switch with the pointer index encoded and
                // match none of the cases.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The seek bars are synced only on the first ACTION_DOWN after an
                        // ACTION_UP. isRotating blocks repeats until the finger lifts.
                        if (isRotating) {

                            // The update is posted so that the seek bar changes after this touch
                            // handling finishes.
                            scaleSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Scale is stored on the bar times 100000. For example, 1.0
                                    // gives 100000 and the 0.1 minimum gives 10000.
                                    int progress = (int) (getScaleFactor(FramesActivity.this) * 100000);
                                    scaleSeekBar.setProgress((int) progress);
                                }
                            });
                            rotateSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The cast truncates toward zero: 45.9 gives 45 and -30.5
                                    // gives -30.
                                    int rotation = (int) getRotationDegrees(FramesActivity.this);
                                    rotateSeekBar.setProgress((int) rotation);
                                }
                            });

                        }
                        isRotating = false;
                        break;
                    // ACTION_UP re-enables seek bar syncing and then falls through into
                    // ACTION_POINTER_UP, which only breaks.
                    case MotionEvent.ACTION_UP:
                        isRotating = true;

                    case MotionEvent.ACTION_POINTER_UP:
                        // No action required for pointer up
                        break;
                }
            } catch (Exception e) {
            }
            // Returning true keeps later events of this gesture coming to this listener.
            return true;
        }
    };
    /**
     * Same flow as the first slot's listener, applied to slot 2 (imageSlot2) and its own "2"
     * scale, rotation, focus and matrix state.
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
                    // Index 1 is slot 2. It is read before the list is rewritten.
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
                                    // The scale is stored on the bar times 100000, as for slot 1.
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
     * Same flow as the first slot's listener, applied to slot 3 (imageSlot3) and its "3" state.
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
                    // Index 2 is slot 3. It is read before the list is rewritten.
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
     * Same flow as the first slot's listener, applied to slot 4 (imageSlot4) and its "4" state.
     * Taps go to doubleTapGestureDetector.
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
                    // Index 3 is slot 4. It is read before the list is rewritten.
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
     * Same flow as the first slot's listener, applied to slot 5 (imageSlot5) and its "5" state.
     * Taps go to fifthImageGestureDetector.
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
                    // Index 4 is slot 5. The list must hold five bitmaps for this slot to swap.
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

}
