package com.dalladex.gridstyle;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import logging.IntLogger;
import java.util.ArrayList;
import java.util.List;

// Gesture setup for the image views: each initializer creates the view's matrix, centres and
// scales it, and wires its detectors and listeners.
public class TemplatesActivity extends AppCompatActivity {

    public Context context;

    public int categoryIndex;
    public int selectedIndex;

    public ArrayList<Bitmap> bitmaps;


    public GestureDetector doubleTapDetector2;
    public GestureDetector swipeDetector;

    private ScaleGestureDetector mScaleDetector5;
    private RotateGestureDetector mRotateDetector5;
    private MoveGestureDetector mMoveDetector5;
    private float minScaleFactor5;
    private float mScaleFactor5;
    private float mRotationDegrees5;
    private float mFocusX5;
    private float mFocusY5;
    private int mImageWidth5;
    private int mImageHeight5;
    private Matrix mMatrix5;
    public Matrix imageMatrix5;
    private ScaleGestureDetector mScaleDetector4;
    private RotateGestureDetector mRotateDetector4;
    private MoveGestureDetector mMoveDetector4;
    private float minScaleFactor4;
    private float mScaleFactor4;
    private float mRotationDegrees4;
    private float mFocusX4;
    private float mFocusY4;
    private int mImageWidth4;
    private int mImageHeight4;
    private Matrix mMatrix4;
    public Matrix imageMatrix4;
    private ScaleGestureDetector mScaleDetector9;
    private RotateGestureDetector mRotateDetector9;
    private MoveGestureDetector mMoveDetector9;
    private float minScaleFactor9;
    private float mScaleFactor9;
    private int mImageWidth9;
    private int mImageHeight9;
    private Matrix mMatrix9;
    public Matrix imageMatrix9;
    public GestureDetector panDetector;
    public ArrayList<Integer> columnIndexes;
    public ArrayList<Integer> imageHeights;
    public int bgHeight;
    public int bgWidth;

    public SeekBar seekBar;

    /**
     * This returns true only when the top running task belongs to another package. An empty task
     * list or any exception, including a missing service, results in false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the single topmost task is requested, since only its package is compared.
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

    /**
     * This resets the first image's transform to its initial state: scale 1, no rotation, centred
     * in its cell, with fresh detectors. It is safe to call again to undo user gestures.
     */
    public void initialize_sinnleImagesGesture() {
        mMatrix = new Matrix();
        mScaleFactor = 1.f;
        mRotationDegrees = 0.f;
        mFocusX = 0.f;
        mFocusY = 0.f;
        imageMatrix = new Matrix();
        mMatrix.reset();
        // Each initializer reads a fixed slot of bitmaps, columnIndexes and imageHeights, so those
        // lists must hold at least that many entries or get() throws.
        mImageWidth = bitmaps.get(0).getWidth();
        mImageHeight = bitmaps.get(0).getHeight();
        // Only these two template layouts centre on the measured background layout; every other
        // template centres on the cell size stored at index 0.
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

                    IntLogger.log(android.support.v4.media.d_2.a("@@@@@@@@@@@@ r2_bg width "), bgWidth,  System.out);
                    IntLogger.log(android.support.v4.media.d_2.a("@@@@@@@@@@@@ r2_bg height "), bgHeight,  System.out);


                }
            });
            mFocusX = bgWidth/2;
            mFocusY = bgHeight/2;

        } else {
            // This is integer division before the widening to float, so an odd size loses its half
            // pixel; a width of 301 gives a focus of 150.
            mFocusX = columnIndexes.get(0) / 2;
            mFocusY = imageHeights.get(0) / 2;

        }

         // This translation centres the bitmap on the focus point at the current scale. For
         // example, a focus x of 300 with a 400 px wide bitmap at scale 1 gives translateX = 300 -
         // 200 = 100.
         float translateX = mFocusX - (mImageWidth * mScaleFactor / 2f);
 float translateY = mFocusY - (mImageHeight * mScaleFactor / 2f);

        // The scale is applied before the translation. Because both are post-operations, the
        // translation is added after scaling and stays in view pixels instead of being scaled.
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        // The 0.2 scale is applied on top of the first postScale, and translateX/translateY were
        // already computed from the scale before this branch.
        if (mScaleFactor <= minScaleFactor)
        {
            mScaleFactor = 0.2f;
            mMatrix.postScale(0.2f, 0.2f);
        }
        mMatrix.postTranslate(translateX, translateY);

        // New detector instances are created on each call, so any gesture state held by the old
        // detectors is dropped.
        firstGestureDetector = new GestureDetector(context, new GestureListener1());
        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());




    }


    /**
     * This does the same reset for the second image, using slot 1 of the bitmap and size lists and
     * the r2_bg layout.
     */
    public void initialize_twoImagesGesture() {
        mMatrix2 = new Matrix();
        mScaleFactor2 = 1.f;
        mRotationDegrees2 = 0.f;
        mFocusX2 = 0.f;
        mFocusY2 = 0.f;
        drawMatrix = new Matrix();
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

                    IntLogger.log(android.support.v4.media.d_2.a("@@@@@@@@@@@@ r2_bg width "), bgWidth,  System.out);
                    IntLogger.log(android.support.v4.media.d_2.a("@@@@@@@@@@@@ r2_bg height "), bgHeight,  System.out);


                }
            });
            mFocusX2 = bgWidth/2;
            mFocusY2 = bgHeight/2;

        } else {
            mFocusX2 = columnIndexes.get(1) / 2;
            mFocusY2 = imageHeights.get(1) / 2;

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


    /**
     * This does the same reset for the third image, using slot 2 and the r3_bg layout.
     */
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

                    IntLogger.log(android.support.v4.media.d_2.a("@@@@@@@@@@@@ r2_bg width "), bgWidth,  System.out);
                    IntLogger.log(android.support.v4.media.d_2.a("@@@@@@@@@@@@ r2_bg height "), bgHeight,  System.out);


                }
            });
            mFocusX3 = bgWidth/2;
            mFocusY3 = bgHeight/2;

        } else {
            mFocusX3 = columnIndexes.get(2) / 2;
            mFocusY3 = imageHeights.get(2) / 2;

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


    /**
     * This resets the sixth image from slot 5. There is no background-layout branch, so it always
     * centres on the stored cell size.
     */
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

        mFocusX6 = columnIndexes.get(5) / 2;
        mFocusY6 = imageHeights.get(5) / 2;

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


    /**
     * This resets the seventh image from slot 6, always centred on the stored cell size.
     */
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

        mFocusX7 = columnIndexes.get(6) / 2;
        mFocusY7 = imageHeights.get(6) / 2;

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

    /**
     * This gesture listener handles the fourth image view. onDown returns true so the detector
     * keeps receiving the rest of the gesture and can report a double tap.
     */
    public class GestureListener4 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");

            // A double tap rebuilds the transform from scratch, then pushes the fresh imageMatrix4
            // to the view.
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
            // The running product of pinch factors is clamped right after each step, so a long
            // pinch can never push the stored scale outside 0.2 to 3.0.
            setScaleFactorFour(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactorFour(TemplatesActivity.this), 3.0f)));
            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // The scale is held in 0.2 to 3.0, so the seek bar progress runs from 20000 to
                    // 300000; for example, a scale of 1.5 gives progress 150000. The update is
                    // posted because it runs from inside a gesture callback.
                    int progress = (int) (getScaleFactorFour(TemplatesActivity.this) * 100000);
                    zoomSeekBar.setProgress(progress);

                }
            });

            return true;
        }
    }

    /**
     * This listener pans by adding each frame's focus delta to the stored focus, so the offsets
     * accumulate across move events.
     */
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
    /**
     * This resets the fourth image from slot 3 of the bitmap and size lists.
     */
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

        // Here only template category 3, index 5 uses the background layout; category 4, index 6
        // falls through to the stored cell size.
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

                    IntLogger.log(android.support.v4.media.d_2.a("@@@@@@@@@@@@ r2_bg width "), bgWidth,  System.out);
                    IntLogger.log(android.support.v4.media.d_2.a("@@@@@@@@@@@@ r2_bg height "), bgHeight,  System.out);


                }
            });
            mFocusX4 = bgWidth/2;
            mFocusY4 = bgHeight/2;

        } else {
            mFocusX4 = columnIndexes.get(3) / 2;
            mFocusY4 = imageHeights.get(3) / 2;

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

    /**
     * This gesture listener handles the fifth image. Returning true from onDown is needed for the
     * double tap to be detected.
     */
    public class GestureListener5 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            // The reset must run before setImageMatrix so the view receives the newly created
            // imageMatrix5.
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
            // Multiply first and then clamp: for example, 2.8 × 1.2 = 3.36 is stored as 3.0 before
            // the seek bar reads it.
            setScaleFactorFive(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactorFive(TemplatesActivity.this), 3.0f)));
            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // This uses the same mapping as the fourth view: a scale factor of 0.2 to 3.0
                    // becomes progress 20000 to 300000, so 0.75 gives 75000.
                    int progress = (int) (getScaleFactorFive(TemplatesActivity.this) * 100000);
                    zoomSeekBar.setProgress(progress);

                }
            });

            return true;
        }
    }

    /**
     * Pan deltas for the fifth image add up in its focus fields, one event at a time.
     */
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
    /**
     * This resets the fifth image from slot 4, always centred on the stored cell size.
     */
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

        mFocusX5 = columnIndexes.get(4) / 2;
        mFocusY5 = imageHeights.get(4) / 2;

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


    /**
     * This resets the ninth image from slot 8, so all lists must hold at least nine entries.
     */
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

        mFocusX9 = columnIndexes.get(8) / 2;
        mFocusY9 = imageHeights.get(8) / 2;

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




}
