package com.dalladex.gridstyle;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.ads.AdView;
import java.util.ArrayList;

public class TemplatesActivity extends AppCompatActivity {

    public ImageButton layoutButton;
    public int frameIndex;
    public ImageView backgroundImage;
    public FrameLayout adContainer;
    public AdView adView;
    public Button actionButton;
    public ImageButton aspectButton;
    public SeekBar zoomSeekBar;
    public RelativeLayout mBottomLayout;
    public SeekBar rotationSeekBar;
    public NumberProgressBar mBar;
    public int downloadPercent;
    public ImageView secondImageView;
    public ImageView thirdImageView;
    public ImageView fourthImageView;
    public ImageView borderImage;
    public ImageView sixthImageView;
    public GestureDetector flingDetector;
    public ImageView seventhImageView;
    public GestureDetector firstGestureDetector;
    public ImageView eighthImageView;
    public GestureDetector gestureDetector;
    public GestureDetector doubleTapDetector;
    public GestureDetector doubleTapGestureDetector;
    public GestureDetector doubleTapDetector3;
    public Matrix m1;
    public Matrix m2;
    public RelativeLayout rootLayout;
    public int cellWidth;
    public Matrix m3;
    public Matrix m4;
    public int gridIndex;
    public Matrix m5;
    public LinearLayout layout;
    public Matrix m6;
    public LinearLayout shapesLayout;
    public ImageButton[] toolbarButtonsArray;
    public Matrix m7;
    public HorizontalScrollView scrollView;
    public Matrix eighthImageMatrix;
    public Matrix m9;
    public ImageButton swapButton;
    public Button categoryDialogCancelButton;
    public Button undoButton;
    public ImageButton cropButton;
    public ImageButton effectsButton;
    public ImageButton zoomButton;
    public boolean flipVerticalToggled = true;
    public boolean flipHorizontalToggled = true;
    public Context context;
    public ArrayList<Bitmap> bitmaps;
    public int currentBitmapIndex;
    public int activeSlotIndex;
    public boolean isLoaded;
    public float scale1;
    public float translateX;
    public float translateY;
    public float pivotX;
    public float pivotY;
    public boolean dragActive;
    public boolean imageSelected;
    public boolean needsTransformation;
    public boolean frameInflated;
    public ArrayList<Integer> indexHistoryA;
    public ArrayList<Integer> indexHistoryB;
    public ArrayList<Integer> indexHistoryC;
    public ArrayList<Integer> indexHistoryE;
    public ArrayList<Integer> indexHistoryG;


    /**
     * Handles two-finger rotation for the fourth slot. The angle is kept roughly within 0 to 360
     * so it can be shown directly on rotationSeekBar.
     */
    public class RotateListener4 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener4() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {

            // The delta is subtracted, not added, so the stored angle moves opposite to the
            // detector's sign convention. Every RotateListener keeps this same sign.
            subtractRotationDegreesFour(TemplatesActivity.this, detector.getRotationDegreesDelta());

            System.out.println("@@@@@@@@@@@@@ rotation " + getRotationDegreesFour(TemplatesActivity.this));

            // Once the angle reaches 360 or more, it is reset to 0. For example, 362 becomes 0,
            // not 2, so any overshoot past a full turn is dropped.
            if (getRotationDegreesFour(TemplatesActivity.this) >= 360) {
                setRotationDegreesFour(TemplatesActivity.this, 0);
            }

            // A negative angle is set to 360, not wrapped by modulo. For example, -5 becomes 360.
            // The next rotate event that leaves it at 360 or above resets it to 0 through the
            // check above.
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


    /**
     * Handles pinch zoom for the fourth slot. The scale factor is multiplied by each step and kept
     * between 0.2 and 3.0.
     */
    public class ScaleListener4 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener4() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is multiplied, not replaced, because getScaleFactor() is relative to the
            // previous scale event. Two steps of 1.1 give about 1.21 times the starting scale.
            multiplyScaleFactorFour(TemplatesActivity.this, detector.getScaleFactor());

            // Limit the scale factor
            setScaleFactorFour(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactorFour(TemplatesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // The seek bar uses the factor times 100000. For example, 1.5 gives 150000.
                    // The clamp limits progress to 20000..300000, and the cast drops any fraction.
                    zoomSeekBar.setProgress((int) (getScaleFactorFour(TemplatesActivity.this) * 100000));
                }
            });

            return true;
        }
    }


    /**
     * Drags the third slot's image. Each call adds only the change since the last move event, so
     * the offsets build up over the drag.
     */
    public class MoveListener3 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener3() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // getFocusDelta is the focus change since the previous event, not since the gesture
            // began. Adding it, rather than setting it, is what makes the position build up.
            PointF d = detector.getFocusDelta();

            addFocusXThree(TemplatesActivity.this, d.x);
            addFocusYThree(TemplatesActivity.this, d.y);



            // Returning true tells the detector this step was used, so the next delta is measured
            // from here.
            return true; // Indicate that the event has been consumed
        }
    }


    /**
     * Rotation for the third slot. It uses the same wrap rules as RotateListener4: 360 or above
     * becomes 0, and below 0 becomes 360.
     */
    public class RotateListener3 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener3() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {

            subtractRotationDegreesThree(TemplatesActivity.this, detector.getRotationDegreesDelta());

            System.out.println("@@@@@@@@@@@@@ rotation " + getRotationDegrees2(TemplatesActivity.this));

            if (getRotationDegrees2(TemplatesActivity.this) >= 360) {
                setRotationDegrees2(TemplatesActivity.this, 0);
            }

            if (getRotationDegrees2(TemplatesActivity.this)< 0){
                setRotationDegrees2(TemplatesActivity.this, 360);
            }

            // Set progress of rotationSeekBar to current rotation angle
            rotationSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotationSeekBar.setProgress((int) getRotationDegrees2(TemplatesActivity.this));
                }
            });
            return true;
        }
    }


    /**
     * Pinch zoom for the third slot. It uses the same clamp of 0.2 to 3.0 and the same ×100000
     * seek bar scale as ScaleListener4.
     */
    public class ScaleListener3 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener3() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            multiplyScaleFactor2(TemplatesActivity.this, detector.getScaleFactor());

            // Limit the scale factor
            setScaleFactor2(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactor2(TemplatesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (getScaleFactor2(TemplatesActivity.this) * 100000));
                }
            });

            return true;
        }
    }


    /**
     * Tap handling for the third image. A double tap restores its starting transform.
     */
    public class GestureListener3 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");


            // The initializer has to run before m3 is applied. The view then shows the matrix as
            // reset, not the state before the reset.
            initialize_thridImagesGesture();

            // Reset the display matrix

             thirdImageView.setImageMatrix(m3);



            return true;
        }

    }


    /**
     * Drags the fourth slot's image by adding each focus delta.
     */
    public class MoveListener4 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener4() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();

            addFocusXFour(TemplatesActivity.this, d.x);
            addFocusYFour(TemplatesActivity.this, d.y);


            return true; // Indicate that the event has been consumed
        }
    }

    /**
     * Tap handling for the fourth image. A double tap reinitializes it, then applies m4.
     */
    public class GestureListener4 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");


            // This must come before setImageMatrix(m4) so the reset matrix is the one displayed.
            initialize_fourthImagesGesture();

            // Reset the display matrix

            fourthImageView.setImageMatrix(m4);



            return true;
        }

    }


    /**
     * Pinch zoom for the fifth slot, clamped to 0.2 to 3.0 and shown at ×100000 on zoomSeekBar.
     */
    public class ScaleListener5 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener5() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            multiplyScaleFactorFive(TemplatesActivity.this, detector.getScaleFactor());

            // Limit the scale factor
            setScaleFactorFive(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactorFive(TemplatesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (getScaleFactorFive(TemplatesActivity.this) * 100000));
                }
            });

            return true;
        }
    }

    /**
     * Rotation for the fifth slot. It uses the same subtract-and-wrap rules as the other rotate
     * listeners.
     */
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


    /**
     * Drags the fifth slot's image by adding focus deltas.
     */
    public class MoveListener5 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener5() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();

            addFocusXFive(TemplatesActivity.this, d.x);
            addFocusYFive(TemplatesActivity.this, d.y);


            return true; // Indicate that the event has been consumed
        }
    }

    /**
     * A double tap reinitializes the fifth slot, then shows m5 on borderImage.
     */
    public class GestureListener5 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");


            // The initializer runs first so that m5 holds the reset transform when it is applied.
            initialize_fifthImagesGesture();

            // Reset the display matrix

            borderImage.setImageMatrix(m5);



            return true;
        }

    }

    /**
     * Drags the sixth slot's image by adding focus deltas to its X and Y offsets.
     */
    public class MoveListener6 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener6() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();

            addFocusX2(TemplatesActivity.this, d.x);
            addFocusYSix(TemplatesActivity.this, d.y);


            return true; // Indicate that the event has been consumed
        }
    }
    /**
     * Pinch zoom for the sixth slot, clamped to 0.2 to 3.0.
     */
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

    /**
     * Rotation for the sixth slot. It uses the same wrap rules: 360 or above becomes 0, and below
     * 0 becomes 360.
     */
    public class RotateListener6 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener6() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {

            decreaseGestureRotationDegrees(TemplatesActivity.this, detector.getRotationDegreesDelta());

            System.out.println("@@@@@@@@@@@@@ rotation " + getGestureRotationDegrees(TemplatesActivity.this));

            if (getGestureRotationDegrees(TemplatesActivity.this) >= 360) {
                setGestureRotationDegrees(TemplatesActivity.this, 0);
            }

            if (getGestureRotationDegrees(TemplatesActivity.this)< 0){
                setGestureRotationDegrees(TemplatesActivity.this, 360);
            }

            // Set progress of rotationSeekBar to current rotation angle
            rotationSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotationSeekBar.setProgress((int) getGestureRotationDegrees(TemplatesActivity.this));
                }
            });
            return true;
        }
    }

    /**
     * A double tap resets the sixth image and shows m6.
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

            sixthImageView.setImageMatrix(m6);



            return true;
        }

    }


    /**
     * Drags the seventh slot's image by adding focus deltas.
     */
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
    /**
     * Pinch zoom for the seventh slot, clamped to 0.2 to 3.0, with progress at factor × 100000.
     */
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
    /**
     * Rotation for the seventh slot, kept between 0 and 360 for the seek bar.
     */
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
     * A double tap resets the seventh image, then shows m7.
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

            seventhImageView.setImageMatrix(m7);



            return true;
        }

    }

    /**
     * Drags the eighth slot's image by adding focus deltas.
     */
    public class MoveListener8 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener8() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();

            addFocusXEight(TemplatesActivity.this, d.x);
            addFocusYOffset(TemplatesActivity.this, d.y);



            return true; // Indicate that the event has been consumed
        }
    }


    /**
     * Pinch zoom for the eighth slot, clamped to 0.2 to 3.0.
     */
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

    /**
     * Rotation for the eighth slot, kept between 0 and 360 for the seek bar.
     */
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

    /**
     * A double tap resets the eighth image, then shows eighthImageMatrix.
     */
    public class GestureListener8 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");


            initialize_eigthImagesGesture();

            // Reset the display matrix

            eighthImageView.setImageMatrix(eighthImageMatrix);



            return true;
        }

    }


    /**
     * Pinch zoom for the ninth slot. It keeps the same 0.2 to 3.0 clamp and ×100000 progress scale
     * as the other slots.
     */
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
     * Tap handling for the second image. A double tap restores its starting transform through m2.
     */
    public class GestureListener2 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");


            // Reinitialize before applying m2, so the view takes the reset matrix.
            initialize_twoImagesGesture();

            // Reset the display matrix

            secondImageView.setImageMatrix(m2);



            return true;
        }

    }


    /**
     * Drags the second slot's image by adding each focus delta to its offsets.
     */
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
    /**
     * Rotation for the second slot. The angle is subtracted, then 360 or above is reset to 0 and
     * below 0 is set to 360.
     */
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
                    // This is read inside the Runnable, so the bar shows the angle as it is when
                    // the post runs.
                    rotationSeekBar.setProgress((int) getRotationDegreesTwo(TemplatesActivity.this));
                }
            });
            return true;
        }
    }
}
