package com.dalladex.gridstyle;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;

public class FramesActivity extends AppCompatActivity {

    public Context context;
    public TextView categoryPackName;

    private MoveGestureDetector mMoveDetector;
    private MoveGestureDetector mMoveDetector4;
    private MoveGestureDetector mMoveDetector5;
    private RotateGestureDetector mRotateDetector;
    private RotateGestureDetector mRotateDetector4;
    private RotateGestureDetector mRotateDetector5;
    private ScaleGestureDetector mScaleDetector;
    private ScaleGestureDetector mScaleDetector4;
    private ScaleGestureDetector mScaleDetector5;

    //// object  sngle pic
    private Matrix mMatrix;
    private float mScaleFactor;
    private int mImageWidth;
    private int mImageHeight;
    private float minScaleFactor;
    private float mRotationDegrees;
    private float mFocusX;
    private float mFocusY;
    public GestureDetector gestureDetector1;


    //// object  3 pic
    private int mImageWidth3;
    private int mImageHeight3;
    public GestureDetector gestureDetector3;

    //// object  4 pic
    private int mImageWidth4;
    private int mImageHeight4;
    private Matrix mMatrix4;
    private float mScaleFactor4;
    private float minScaleFactor4;
    private float mRotationDegrees4;
    private float mFocusX4;
    private float mFocusY4;
    public GestureDetector doubleTapGestureDetector;

    //// object  5 pic
    private int mImageWidth5;
    private int mImageHeight5;
    private Matrix mMatrix5;
    private float mScaleFactor5;
    private float minScaleFactor5;
    private float mRotationDegrees5;
    private float mFocusX5;
    private float mFocusY5;
    public GestureDetector fifthImageGestureDetector;


    public int measuredWidth;
    public int densityScale;
    public RelativeLayout adLayout;
    public Matrix fifthImageMatrix;

    /**
     * Resets slot five to its starting placement and rebuilds its gesture detectors. Reads
     * bitmaps.get(4), so bitmaps must hold at least five entries or this throws
     * IndexOutOfBoundsException.
     */
    public void initialize_fifthImagesGesture() {
        mMatrix5 = new Matrix();
        mScaleFactor5 = 1f;
        mRotationDegrees5 = 0.f;
        mFocusX5 = 0.f;
        mFocusY5 = 0.f;
        fifthImageMatrix = new Matrix();

        mMatrix5.reset();

        mImageWidth5 = bitmaps.get(4).getWidth();
        mImageHeight5 = bitmaps.get(4).getHeight();

        adLayout = (RelativeLayout) findViewById(R.id.r5_bg);
        ViewTreeObserver viewTree = adLayout.getViewTreeObserver();
        // The listener removes itself on first call so it runs once per initialisation. It writes
        // measuredWidth and densityScale, which all five slots share, so the last slot's layout to
        // fire wins.
        viewTree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measuredWidth = adLayout.getMeasuredWidth();
                densityScale = adLayout.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r1_bg width " + measuredWidth);
                System.out.println("@@@@@@@@@@@@ r1_bg height " + densityScale);
            }
        });

        // the layout size is only known once the listener above has run
        mFocusX5 = measuredWidth / 2;
        mFocusY5 = densityScale / 2;
        // Half the scaled bitmap size. Subtracting it from the focus puts the bitmap's centre on
        // the focus. For example, an 800x600 bitmap at scale 1 gives x = 400 and y = 300; with a
        // focus of (540, 960) the translation is (140, 660).
        float x = ((mImageWidth5 * mScaleFactor5) / 2.f);
        float y = ((mImageHeight5 * mScaleFactor5) / 2.f);
        // postScale must come before postTranslate so the translation is not itself scaled.
        mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
        // The second postScale multiplies the first, so the matrix scale becomes 1 * 0.2 = 0.2. x
        // and y above were computed before this change.
        if (mScaleFactor5 <= minScaleFactor5) {
            mScaleFactor5 = 0.2f;
            mMatrix5.postScale(mScaleFactor5, mScaleFactor5);

        }
        mMatrix5.postTranslate(mFocusX5 - x, mFocusY5 - y);
        // GestureListener5 calls this method again on a double tap, so every call replaces the
        // detectors along with the matrix state.
        fifthImageGestureDetector = new GestureDetector(context, new GestureListener5());
        mScaleDetector5 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener5());
        mRotateDetector5 = new RotateGestureDetector(getApplicationContext(), new RotateListener5());
        mMoveDetector5 = new MoveGestureDetector(getApplicationContext(), new MoveListener5());
    }

    /**
     * Same sequence as the fifth slot, for slot four, using bitmaps.get(3) and the r4_bg layout.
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
        doubleTapGestureDetector = new GestureDetector(context, new GestureListener4());
        mScaleDetector4 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener4());
        mRotateDetector4 = new RotateGestureDetector(getApplicationContext(), new RotateListener4());
        mMoveDetector4 = new MoveGestureDetector(getApplicationContext(), new MoveListener4());

    }

    public RelativeLayout centerLayout;

    /**
     * Same sequence for the single-image slot, using bitmaps.get(0) and r1_bg. This needs only one
     * bitmap.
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

    public RelativeLayout bottomLayout;

    /**
     * Same sequence for slot three, using bitmaps.get(2) and r3_bg. layerViews is replaced by a
     * fresh identity matrix.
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
     * Same sequence for slot two, using bitmaps.get(1) and r2_bg. Unlike the other slots, mMatrix2
     * is not reset, but it was just created, so it starts as identity anyway.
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


    public RelativeLayout canvasLayout;
    public Matrix fourthImageMatrix;

    public Matrix layerViews;

    public ArrayList<Bitmap> bitmaps;

    /**
     * Returns true only when the top task's package differs from this app's package. Any
     * exception, for example from the system service, is swallowed and gives false, as does an
     * empty task list.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for just one task, the one currently in front.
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
     * Returns true as soon as any network reports CONNECTED. A null manager or a null array gives
     * false.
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
     * Only accumulates the drag into mFocusX4 and mFocusY4. The matrix is not rebuilt here.
     */
    public class MoveListener4 extends MoveGestureDetector.SimpleOnMoveGestureListener {

        private MoveListener4() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {

            // getFocusDelta is the movement since the previous move event, so summing the deltas
            // gives the total drag.
            PointF d = detector.getFocusDelta();
            mFocusX4 += d.x;
            mFocusY4 += d.y;
            return true;
        }
    }

    /**
     * Handles taps for slot four. A double tap puts the image back to its starting placement.
     */
    public class GestureListener4 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            // Re-runs the whole initialisation. This creates new detectors and a new
            // fourthImageMatrix.
            initialize_fourthImagesGesture();
            // fourthImageMatrix was just replaced with new Matrix(), so the view receives an
            // identity matrix.
            imageSlot4.setImageMatrix(fourthImageMatrix);
            return true;
        }
    }

    /**
     * Pinch zoom for slot four. The scale is kept in the range 0.2 to 3.
     */
    public class ScaleListener4 extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        private ScaleListener4() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // getScaleFactor is relative to the previous scale event, so the values are multiplied
            // rather than assigned.
            mScaleFactor4 *= detector.getScaleFactor();
            // Clamps the scale, e.g. 0.1 becomes 0.2 and 4.5 becomes 3.
            mScaleFactor4 = Math.max(0.2f, Math.min(mScaleFactor4, 3.f));


            // Posted so the seek bar is updated from that view's message queue.
            scaleSeekBar.post(new Runnable() {
                public void run() {
                    // Scale times 100000, so the clamp range maps to progress values from 20000 to
                    // 300000.
                    scaleSeekBar.setProgress((int) (mScaleFactor4 * 100000));
                }
            });
            return true;
        }
    }

    /**
     * Slot-five version of MoveListener4. It only accumulates the focus delta.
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
     * Slot-five tap handling. onDown returns true so that a double tap can be detected.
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
            // fifthImageMatrix is freshly created by the call above, so this applies an identity
            // matrix.
            imageSlot5.setImageMatrix(fifthImageMatrix);
            return true;
        }
    }

    /**
     * Slot-five pinch zoom, with the same 0.2 to 3 clamp and the same seek bar scaling as slot
     * four.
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
}
