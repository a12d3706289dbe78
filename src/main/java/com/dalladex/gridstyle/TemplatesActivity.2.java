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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.io.IOException;
import java.util.ArrayList;

public class TemplatesActivity extends AppCompatActivity {
    public ImageButton imageButton;
    public ProgressDialog progressDialog;
    public ImageButton imageButton2;
    public ImageButton imageButton3;
    public View contentView;
    public int categoryIndex;
    public int selectedIndex;
    public TextView textView;
    public int gridWidth;
    public int gridHeight;
    public TextView textView2;
    public RelativeLayout relativeLayout;
    public ImageView imageView;
    public TextView textView3;
    public DBHelperFrames dbHelper;
    public TextView textView4;
    public Button button;
    public TextView textView5;
    public SeekBar zoomSeekBar;
    public SeekBar rotationSeekBar;
    public DownloadImage downloadImageTask;
    public ImageView currentImageView;
    public ImageView mainImageView;
    public ImageView backgroundImage2;
    public ImageView backgroundImage3;
    public ImageView thirdImageView;
    public CardView cardView3;
    public ImageView fourthImageView;
    public NativeAd nativeAd;
    public ImageView borderImage;
    public AdLoader adLoader;
    public ImageView sixthImageView;
    public GestureDetector firstGestureDetector;
    public ImageView seventhImageView;
    public GestureDetector flingDetector;
    public ImageView eighthImageView;
    public GestureDetector doubleTapDetector;
    public ImageView bottomImage;
    public GestureDetector doubleTapDetector2;
    public Bitmap originalBitmap;
    public GestureDetector swipeDetector;
    public Bitmap editedBitmap;
    public GestureDetector gestureDetector;
    public GestureDetector doubleTapDetector3;
    public int layoutWidth;
    public GestureDetector doubleTapGestureDetector;
    public int layoutHeight;
    public GestureDetector panDetector;
    public Matrix extraMatrix;
    public Matrix extraMatrix2;
    public RelativeLayout relativeLayout2;
    public int activeImageIndex;
    public Matrix extraMatrix3;
    public RelativeLayout relativeLayout3;
    public int activeSlotIndex;
    public Matrix extraMatrix4;
    public LinearLayout linearLayout;
    public ImageButton[] shapeButtons;
    public Matrix extraMatrix5;
    public Matrix extraMatrix6;
    public RelativeLayout[] photoLayouts;
    public Matrix extraMatrix7;
    public ImageButton imageButton4;
    public ImageButton imageButton5;
    public RelativeLayout cropLayout;
    public ImageButton imageButton6;
    public CropImageView cropImageView;
    public ImageButton imageButton7;
    public ImageButton imageButton8;
    public Button button2;
    public ImageButton imageButton9;
    public Button button3;
    public ImageButton imageButton10;
    public boolean isFirstTime = true;
    public int itemLimit;
    public Context context;
    public ArrayList<Bitmap> bitmaps;
    public int frameIndex;
    public int columnCount;
    public boolean isLoaded;
    public boolean downloadSucceeded;
    public String currentPath;
    private Matrix mMatrix;
    private Matrix mMatrix2;
    private Matrix mMatrix3;
    private Matrix mMatrix4;
    private Matrix mMatrix5;
    private Matrix mMatrix6;
    private Matrix mMatrix7;
    private Matrix mMatrix8;
    private Matrix mMatrix9;
    private float mScaleFactor;
    private float mScaleFactor2;
    private float mScaleFactor3;
    private float mScaleFactor4;
    private float mScaleFactor5;
    private float mScaleFactor6;
    private float mScaleFactor7;
    private float mScaleFactor8;
    private float mScaleFactor9;
    private float minScaleFactor;
    private float minScaleFactor2;
    private float minScaleFactor3;
    private float minScaleFactor4;
    private float minScaleFactor5;
    private float minScaleFactor6;
    private float minScaleFactor7;
    private float minScaleFactor8;
    private float minScaleFactor9;
    private float mRotationDegrees;
    private float mRotationDegrees2;
    private float mRotationDegrees3;
    private float mRotationDegrees4;
    private float mRotationDegrees5;
    private float mRotationDegrees6;
    private float mRotationDegrees7;
    private float mRotationDegrees8;
    private float mRotationDegrees9;
    private float mFocusX;
    private float mFocusX2;
    private float mFocusX3;
    private float mFocusX4;
    private float mFocusX5;
    private float mFocusX6;
    private float mFocusX7;
    private float mFocusX8;
    private float mFocusX9;
    private float mFocusY;
    private float mFocusY2;
    private float mFocusY3;
    private float mFocusY4;
    private float mFocusY5;
    private float mFocusY6;
    private float mFocusY7;
    private float mFocusY8;
    private float mFocusY9;
    public float ratio;
    public float ratio2;
    public float ratio3;
    public float ratio4;
    public float ratio5;
    public float ratio6;
    public float ratio7;
    public float ratio8;
    public float ratio9;
    public boolean dragActive;
    public boolean isFirstUp;
    public boolean isSecondUp;
    public boolean isFourthUp;
    public boolean isFifthUp;
    public boolean imageSelected;
    public boolean isSeventhUp;
    public boolean isEighthUp;
    public boolean isDirty;
    public boolean isExtraUp;
    public ArrayList<Integer> indexHistoryA;
    public ArrayList<Integer> indexHistoryB;
    public ArrayList<Integer> columnIndexes;
    public ArrayList<Integer> bottomCoords;
    public ArrayList<Integer> angles;
    public ArrayList<Integer> heightList;
    public ArrayList<Integer> indexHistoryG;
    public ArrayList<Integer> imageHeights;
    public ArrayList<Integer> indexHistoryI;
    public ArrayList<Integer> imageIds;
    public ArrayList<Integer> indexHistoryK;
    public ArrayList<Integer> indexHistoryL;
    public boolean isEnabled;
    public View.OnClickListener itemClickListener;
    public View.OnTouchListener mTouchListener;
    public View.OnTouchListener mTouchListener2;
    public View.OnTouchListener mTouchListener3;
    public View.OnTouchListener mTouchListener4;
    public View.OnTouchListener mTouchListener5;
    public View.OnTouchListener mTouchListener6;

    /**
     * Every per-slot scale factor starts at 1 with a minimum of 0.1, every rotation and focus
     * starts at 0, and every ratio starts at 1. The gesture flags start true, so the first press
     * in each slot is region-checked.
     */
    public TemplatesActivity() {
        new Handler();
        // Default values used when a template is loaded: at most 20 items, frame 1, and 2 columns.
        itemLimit = 20;
        context = this;
        bitmaps = new ArrayList<>();
        frameIndex = 1;
        columnCount = 2;
        isLoaded = false;
        downloadSucceeded = false;
        currentPath = "http://203.0.113.1/gridstyle/gridstyle.json";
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
        indexHistoryA = new ArrayList<>();
        indexHistoryB = new ArrayList<>();
        columnIndexes = new ArrayList<>();
        bottomCoords = new ArrayList<>();
        angles = new ArrayList<>();
        heightList = new ArrayList<>();
        indexHistoryG = new ArrayList<>();
        imageHeights = new ArrayList<>();
        indexHistoryI = new ArrayList<>();
        imageIds = new ArrayList<>();
        indexHistoryK = new ArrayList<>();
        indexHistoryL = new ArrayList<>();
        isEnabled = true;

        // Click listener for template items; the item position is taken from the view id
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The template position comes from the button's view id, so the buttons must have
                // ids 0, 1, 2 and so on. selectedIndex is one higher than the id, so it is
                // 1-based.
                int id = ((ImageButton) view).getId();
                selectedIndex = id + 1;

                // All per-template lists are emptied before the JSON is read and written again, so
                // entries from the previous template do not carry over. On an IOException the
                // stack trace is printed and the lists stay empty.
                indexHistoryA.clear();
                columnIndexes.clear();
                angles.clear();
                indexHistoryG.clear();
                indexHistoryI.clear();
                indexHistoryK.clear();
                indexHistoryB.clear();
                bottomCoords.clear();
                heightList.clear();
                imageHeights.clear();
                imageIds.clear();
                indexHistoryL.clear();
                try {
                    ReadAndWriteDataToJSONFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        mTouchListener = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                // Action 0, 1 and 2 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_MOVE.
                // isFirstUp is true only between an UP and the next DOWN or MOVE, so the region
                // test below runs just for the first press of a new gesture.
                if (action != 0) {
                    if (action == 1) {
                        isFirstUp = true;
                    } else if (action == 2) {
                        isFirstUp = false;
                    }
                } else {
                    if (isFirstUp) {
                        System.out.println("@@@@@@@@@@ isup");
                        // A new press has to land inside this frame's region, except in the layouts checked here
                        if ((categoryIndex != 3 || selectedIndex != 5) && (categoryIndex != 4 || selectedIndex != 6)
                                && !FirstImageLayout.region.contains((int) event.getX(), (int) event.getY())) {
                            // Returning false on ACTION_DOWN means this view does not take the
                            // gesture, so Android sends no more of its events here and the touch
                            // can go to the view underneath. Overlapping frame views therefore
                            // each claim only presses inside their own region.
                            return false;
                        }
                    }
                    // Clearing the flag after an accepted press keeps the region test from running
                    // again on later DOWNs until an UP is seen.
                    isFirstUp = false;
                }

                // Slot numbers are 1-based while bitmaps is 0-based, so slot n always reads and
                // writes bitmaps.get(n - 1). The list must hold at least as many bitmaps as the
                // highest slot that can be touched.
                mainImageView = backgroundImage2;
                activeImageIndex = 1;

                // When isLoaded is set, this tap finishes a swap with the slot stored in
                // activeSlotIndex. Otherwise the tap only records this slot as the one to swap
                // from.
                if (isLoaded) {
                    if (1 == activeSlotIndex) {
                        Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {
                        // Swap the bitmaps of this slot and the previously selected slot
                        Bitmap slotBitmap = bitmaps.get(0);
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
                    activeSlotIndex = 1;
                }

                startAnim();
                // Any touch clears isLoaded, so one arming allows at most one swap.
                isLoaded = false;

                try {
                    // The scale, rotate and move detectors update this slot's scale factor, angle
                    // and focus point. They must run before the matrix is rebuilt below, or the
                    // frame would show the values from the previous event.
                    TemplatesActivity.getScaleDetector(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetector(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetector(TemplatesActivity.this).onTouchEvent(event);
                    firstGestureDetector.onTouchEvent(event);
                    // These are the half sizes of the scaled image. Example: a 200x100 image at
                    // scale 0.5 gives halfWidth 50 and halfHeight 25.
                    float halfWidth = TemplatesActivity.getImageWidth(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeight(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor(TemplatesActivity.this) / 2.0F;

                    Matrix matrix = TemplatesActivity.getMatrix(TemplatesActivity.this);
                    // The matrix is rebuilt from scratch on every event instead of being added to,
                    // so the transforms never build up. The order is fixed: scale, then rotate
                    // about the centre of the scaled image, then translate that centre onto the
                    // focus point.
                    matrix.reset();
                    TemplatesActivity.getMatrix(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactor(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactor(TemplatesActivity.this));
                    TemplatesActivity.getMatrix(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegrees(TemplatesActivity.this), halfWidth, halfHeight);
                    // Continuing the example, a focus of (150, 80) gives a translation of (100,
                    // 55), which places the image centre exactly at the focus point.
                    TemplatesActivity.getMatrix(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusX(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusY(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrix(TemplatesActivity.this));

                    // dragActive is one flag shared by every slot listener. An UP in any slot sets
                    // it again, and the first DOWN after that copies the current values to the
                    // sliders once per gesture.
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
                                    // The zoom slider uses scale times 100000. Example: scale 1.0
                                    // gives 100000, and the 0.1 minimum set in the constructor
                                    // gives 10000. Posting to the SeekBar defers the update until
                                    // after this touch event has been handled.
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactor(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The rotation progress truncates the angle to whole degrees,
                                    // for example 45.8 becomes 45.
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegrees(TemplatesActivity.this));
                                }
                            });
                        }
                        dragActive = false;
                    }
                } catch (Exception unused) {
                }
                // After a press has been accepted, every event is consumed so that the move and up
                // events of this gesture keep arriving at this view.
                return true;
            }
        };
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
                        // Same region test as in slot 1, with the same two category/template
                        // exceptions.
                        if ((categoryIndex != 3 || selectedIndex != 5) && (categoryIndex != 4 || selectedIndex != 6)
                                && !SecondImageLayout.region.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    isSecondUp = false;
                }

                mainImageView = backgroundImage3;
                activeImageIndex = 2;

                if (isLoaded) {
                    if (2 == activeSlotIndex) {
                        Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {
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
                    TemplatesActivity.getScaleDetector2(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetector2(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetector2(TemplatesActivity.this).onTouchEvent(event);
                    flingDetector.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidth2(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor2(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeight2(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor2(TemplatesActivity.this) / 2.0F;
                    TemplatesActivity.getMatrix2(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrix2(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactor2(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactor2(TemplatesActivity.this));
                    TemplatesActivity.getMatrix2(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegrees2(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrix2(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusX2(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusY2(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrix2(TemplatesActivity.this));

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
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactor2(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegrees2(TemplatesActivity.this));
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
        mTouchListener3 = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View view, MotionEvent event) {
                // This listener reads and writes isSecondUp, the same flag as the slot 2 listener,
                // so an UP in either slot re-arms the region test in both.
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
                        // Slot 3 skips the region test for the same two category/template pairs as
                        // slots 1 and 2.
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
                    TemplatesActivity.getScaleDetector3(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetector3(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetector3(TemplatesActivity.this).onTouchEvent(event);
                    doubleTapDetector.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidth3(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor3(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeight3(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor3(TemplatesActivity.this) / 2.0F;
                    TemplatesActivity.getMatrix3(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrix3(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactor3(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactor3(TemplatesActivity.this));
                    TemplatesActivity.getMatrix3(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegrees3(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrix3(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusX3(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusY3(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrix3(TemplatesActivity.this));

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
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactor3(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegrees3(TemplatesActivity.this));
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
                        // Slot 4 makes an exception only for categoryIndex 3 with template 5. For
                        // category 4 with template 6 its region is always checked.
                        if ((categoryIndex != 3 || selectedIndex != 5)
                                && !FourthImageLayout.region.contains((int) event.getX(), (int) event.getY())) {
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
                    TemplatesActivity.getScaleDetector4(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetector4(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetector4(TemplatesActivity.this).onTouchEvent(event);
                    doubleTapDetector2.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidth4(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor4(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeight4(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor4(TemplatesActivity.this) / 2.0F;
                    TemplatesActivity.getMatrix4(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrix4(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactor4(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactor4(TemplatesActivity.this));
                    TemplatesActivity.getMatrix4(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegrees4(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrix4(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusX4(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusY4(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrix4(TemplatesActivity.this));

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
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactor4(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegrees4(TemplatesActivity.this));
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
                        // Slots 5 to 9 always check their frame region on a new press, whatever
                        // the template is.
                        if (!FifthImageLayout.region.contains((int) event.getX(), (int) event.getY())) {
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
                    TemplatesActivity.getScaleDetector5(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetector5(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetector5(TemplatesActivity.this).onTouchEvent(event);
                    swipeDetector.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidth5(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor5(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeight5(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor5(TemplatesActivity.this) / 2.0F;
                    TemplatesActivity.getMatrix5(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrix5(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactor5(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactor5(TemplatesActivity.this));
                    TemplatesActivity.getMatrix5(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegrees5(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrix5(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusX5(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusY5(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrix5(TemplatesActivity.this));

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
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactor5(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegrees5(TemplatesActivity.this));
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
        mTouchListener6 = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View view, MotionEvent event) {
                // The slot 6 listener uses imageSelected as its "last action was UP" flag, the
                // same way the other slots use their isXxxUp flags.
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
                    TemplatesActivity.getScaleDetector6(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetector6(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetector6(TemplatesActivity.this).onTouchEvent(event);
                    gestureDetector.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidth6(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor6(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeight6(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor6(TemplatesActivity.this) / 2.0F;
                    TemplatesActivity.getMatrix6(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrix6(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactor6(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactor6(TemplatesActivity.this));
                    TemplatesActivity.getMatrix6(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegrees6(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrix6(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusX6(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusY6(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrix6(TemplatesActivity.this));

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
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactor6(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegrees6(TemplatesActivity.this));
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
                        if (!SeventhImageLayout.region.contains((int) event.getX(), (int) event.getY())) {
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
                    TemplatesActivity.getScaleDetector7(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetector7(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetector7(TemplatesActivity.this).onTouchEvent(event);
                    doubleTapDetector3.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidth7(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor7(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeight7(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor7(TemplatesActivity.this) / 2.0F;
                    TemplatesActivity.getMatrix7(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrix7(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactor7(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactor7(TemplatesActivity.this));
                    TemplatesActivity.getMatrix7(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegrees7(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrix7(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusX7(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusY7(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrix7(TemplatesActivity.this));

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
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactor7(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegrees7(TemplatesActivity.this));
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
                        if (!EighthImageLayout.region.contains((int) event.getX(), (int) event.getY())) {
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
                    TemplatesActivity.getScaleDetector8(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetector8(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetector8(TemplatesActivity.this).onTouchEvent(event);
                    doubleTapGestureDetector.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidth8(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor8(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeight8(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor8(TemplatesActivity.this) / 2.0F;
                    TemplatesActivity.getMatrix8(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrix8(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactor8(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactor8(TemplatesActivity.this));
                    TemplatesActivity.getMatrix8(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegrees8(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrix8(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusX8(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusY8(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrix8(TemplatesActivity.this));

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
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactor8(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegrees8(TemplatesActivity.this));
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
        mTouchListener9 = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View view, MotionEvent event) {
                // The slot 9 listener uses isDirty as its "last action was UP" flag.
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
                        if (!NinthImageLayout.region.contains((int) event.getX(), (int) event.getY())) {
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
                    TemplatesActivity.getScaleDetector9(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getRotateDetector9(TemplatesActivity.this).onTouchEvent(event);
                    TemplatesActivity.getMoveDetector9(TemplatesActivity.this).onTouchEvent(event);
                    panDetector.onTouchEvent(event);
                    float halfWidth = TemplatesActivity.getImageWidth9(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor9(TemplatesActivity.this) / 2.0F;
                    float halfHeight = TemplatesActivity.getImageHeight9(TemplatesActivity.this)
                            * TemplatesActivity.getScaleFactor9(TemplatesActivity.this) / 2.0F;
                    TemplatesActivity.getMatrix9(TemplatesActivity.this).reset();
                    TemplatesActivity.getMatrix9(TemplatesActivity.this).postScale(
                            TemplatesActivity.getScaleFactor9(TemplatesActivity.this),
                            TemplatesActivity.getScaleFactor9(TemplatesActivity.this));
                    TemplatesActivity.getMatrix9(TemplatesActivity.this).postRotate(
                            TemplatesActivity.getRotationDegrees9(TemplatesActivity.this), halfWidth, halfHeight);
                    TemplatesActivity.getMatrix9(TemplatesActivity.this).postTranslate(
                            TemplatesActivity.getFocusX9(TemplatesActivity.this) - halfWidth,
                            TemplatesActivity.getFocusY9(TemplatesActivity.this) - halfHeight);
                    ((ImageView) view).setImageMatrix(TemplatesActivity.getMatrix9(TemplatesActivity.this));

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
                                    zoomSeekBar.setProgress((int) (TemplatesActivity.getScaleFactor9(TemplatesActivity.this) * 100000.0F));
                                }
                            });
                            rotationSeekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    rotationSeekBar.setProgress((int) TemplatesActivity.getRotationDegrees9(TemplatesActivity.this));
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
}
