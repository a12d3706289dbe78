package com.dalladex.gridstyle;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.ScaleGestureDetector;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

public class ShapesActivity extends AppCompatActivity {
    /**
     * The move listeners read the root layout's size on every event, so it must be laid out before
     * dragging for the bounds to mean anything.
     */
    public RelativeLayout rootLayout, panelLayout;
    public TextView scaleLabel;
    public ImageView imageView3,fifthImageView;


    /**
     * The move listeners use a quarter of this value as how far a focus point may go past the top
     * or left edge.
     */
    public int frameWidth;

    public Bitmap bitmap2, backupBitmap;

    public Matrix imageMatrix,fourthImageMatrix;

    public SeekBar zoomSeekBar,alphaSeekBar, rotateSeekBar;

    public RelativeLayout toolbarLayout;
    public HorizontalScrollView patternScrollView,blurScrollView,colorScrollView;
    public LinearLayout fillLayout;
    public ImageButton swapButton, duplicateButton,flipButton, doneButton, addButton,backArrowButton,patternButton,replaceButton,blurButton,gradientButton;
    public Bitmap blurSourceBitmap;
    public ImageView filterImagePreview;
    public LinearLayout bgColorsLayout, leftLayout, centerLayout;
    public HorizontalScrollView borderColorScrollView;


    public LinearLayout backgroundOptionsLayout, colorOptionsLayout, bgMenuLayout;


    public TextView borderDownTextView;

    public HorizontalScrollView borderImageScrollView;
    public TextView backgroundsTabView;
    public int selectedColor = Color.RED;

    public TextView backgroundsTabLabel, borderTabLabel;
    public TextView colorDownTextView, shapeDownTextView, gradientTextView;
    public ImageButton alignTopButton,alignBottomButton;

    public TextView flipHTextView, flipHorizontalText, cropTextView, rotateImageTextView, linearTextB, rotationLimitLabel;

    public ImageButton rotateLeftButton, rotateRightButton;






    /**
     * This listener pans the first focus point and keeps it inside a band around the root layout.
     * The other move listeners repeat the same logic, each for its own focus point.
     */
    public class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // The detector reports movement since the previous event, so the delta is added to the
            // stored focus point rather than replacing it.
            PointF d = detector.getFocusDelta();
            ShapesActivity.addFocusX(ShapesActivity.this, d.x);
            ShapesActivity.addFocusY(ShapesActivity.this, d.y);
            // Keep the focus point within the layout bounds
            if (ShapesActivity.getFocusX(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusX(ShapesActivity.this, -frameWidth/4);
            }
            // This check runs after the lower clamp. If the layout is still 0 wide, a point
            // already raised to -frameWidth/4 is not moved again, because it is below 0.
            if (ShapesActivity.getFocusX(ShapesActivity.this)>=rootLayout.getWidth()*2){
                ShapesActivity.setFocusX(ShapesActivity.this, rootLayout.getWidth()*2);
            }
            if (ShapesActivity.getFocusY(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusY(ShapesActivity.this, -frameWidth/4);
            }
            if (ShapesActivity.getFocusY(ShapesActivity.this)>=rootLayout.getHeight()*2){
                ShapesActivity.setFocusY(ShapesActivity.this, rootLayout.getHeight()*2);
            }
            return true;
        }
    }

    public class MoveListener2 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener2() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            ShapesActivity.addFocusX2(ShapesActivity.this, d.x);
            ShapesActivity.addFocusY2(ShapesActivity.this, d.y);
            // Same bounds as the first move listener, applied to the second focus point: from
            // -frameWidth/4 up to twice the root layout's width or height.
            if (ShapesActivity.getFocusX2(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusX2(ShapesActivity.this, -frameWidth/4);
            }
            if (ShapesActivity.getFocusX2(ShapesActivity.this)>=rootLayout.getWidth()*2){
                ShapesActivity.setFocusX2(ShapesActivity.this, rootLayout.getWidth()*2);
            }
            if (ShapesActivity.getFocusY2(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusY2(ShapesActivity.this, -frameWidth/4);
            }
            if (ShapesActivity.getFocusY2(ShapesActivity.this)>=rootLayout.getHeight()*2){
                ShapesActivity.setFocusY2(ShapesActivity.this, rootLayout.getHeight()*2);
            }
            return true;
        }
    }
    public class MoveListener3 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener3() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            ShapesActivity.addFocusX3(ShapesActivity.this, d.x);
            ShapesActivity.addFocusY3(ShapesActivity.this, d.y);

            // Same bounds, applied to the third focus point.
            if (ShapesActivity.getFocusX3(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusX3(ShapesActivity.this, -frameWidth/4);
            }
            if (ShapesActivity.getFocusX3(ShapesActivity.this)>=rootLayout.getWidth()*2){
                ShapesActivity.setFocusX3(ShapesActivity.this, rootLayout.getWidth()*2);
            }
            if (ShapesActivity.getFocusY3(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusY3(ShapesActivity.this, -frameWidth/4);
            }
            if (ShapesActivity.getFocusY3(ShapesActivity.this)>=rootLayout.getHeight()*2){
                ShapesActivity.setFocusY3(ShapesActivity.this, rootLayout.getHeight()*2);
            }
            return true;
        }
    }
    public class MoveListener4 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener4() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {

            PointF d = detector.getFocusDelta();
            ShapesActivity.addFocusX4(ShapesActivity.this, d.x);
            ShapesActivity.addFocusY4(ShapesActivity.this, d.y);

            // Same bounds, applied to the fourth focus point.
            if (ShapesActivity.getFocusX4(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusX4(ShapesActivity.this, -frameWidth/4);
            }
            if (ShapesActivity.getFocusX4(ShapesActivity.this)>=rootLayout.getWidth()*2){
                ShapesActivity.setFocusX4(ShapesActivity.this, rootLayout.getWidth()*2);
            }
            if (ShapesActivity.getFocusY4(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusY4(ShapesActivity.this, -frameWidth/4);
            }
            if (ShapesActivity.getFocusY4(ShapesActivity.this)>=rootLayout.getHeight()*2){
                ShapesActivity.setFocusY4(ShapesActivity.this, rootLayout.getHeight()*2);
            }
            return true;
        }
    }
    /**
     * This listener pinch-scales the fifth factor and mirrors it on the shared zoom seek bar. The
     * other scale listeners differ only in which factor they change.
     */
    public class ScaleListener5 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener5() {}

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // The detector's factor is relative to the previous event, so it is multiplied into
            // the stored value rather than assigned.
            ShapesActivity.multiplyScaleFactor5(ShapesActivity.this, scaleGestureDetector.getScaleFactor());
            // Don't let the object get too small or too large.
            ShapesActivity.setScaleFactor5(ShapesActivity.this, Math.max(0.2f, Math.min(ShapesActivity.getScaleFactor5(ShapesActivity.this), 3.0f)));

            // The seek bar is updated through post so it happens on the view's message queue after
            // this gesture callback returns. Several quick scale events can queue several updates,
            // and each one shows the latest stored factor.
            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // Progress is the clamped factor times 100000, so 0.2 maps to 20000, 1.0 to
                    // 100000 and 3.0 to 300000. The factor is read when the runnable runs, not
                    // when it was posted.
                    zoomSeekBar.setProgress((int) (ShapesActivity.getScaleFactor5(ShapesActivity.this) * 100000));
                }
            });
            return true;
        }
    }

    public class ScaleListener4 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener4() {}

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            ShapesActivity.multiplyScaleFactor4(ShapesActivity.this, scaleGestureDetector.getScaleFactor());
            // Don't let the object get too small or too large.
            ShapesActivity.setScaleFactor4(ShapesActivity.this, Math.max(0.2f, Math.min(ShapesActivity.getScaleFactor4(ShapesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (ShapesActivity.getScaleFactor4(ShapesActivity.this) * 100000));
                }
            });
            return true;
        }
    }

    public class ScaleListener3 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener3() {}

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            ShapesActivity.multiplyScaleFactor3(ShapesActivity.this, scaleGestureDetector.getScaleFactor());
            // Don't let the object get too small or too large.
            ShapesActivity.setScaleFactor3(ShapesActivity.this, Math.max(0.2f, Math.min(ShapesActivity.getScaleFactor3(ShapesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (ShapesActivity.getScaleFactor3(ShapesActivity.this) * 100000));
                }
            });
            return true;
        }
    }

    public class ScaleListener2 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener2() {}

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            ShapesActivity.multiplyScaleFactor2(ShapesActivity.this, scaleGestureDetector.getScaleFactor());
            // Don't let the object get too small or too large.
            ShapesActivity.setScaleFactor2(ShapesActivity.this, Math.max(0.2f, Math.min(ShapesActivity.getScaleFactor2(ShapesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (ShapesActivity.getScaleFactor2(ShapesActivity.this) * 100000));
                }
            });
            return true;
        }
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            ShapesActivity.multiplyScaleFactor(ShapesActivity.this, detector.getScaleFactor());
            // Don't let the object get too small or too large.
            ShapesActivity.setScaleFactor(ShapesActivity.this, Math.max(0.2f, Math.min(ShapesActivity.getScaleFactor(ShapesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (ShapesActivity.getScaleFactor(ShapesActivity.this) * 100000));
                }
            });
            return true;
        }

    }



    /**
     * This listener rotates the second angle and mirrors it on the shared rotate seek bar.
     * Whichever listener fired last decides what the bar shows.
     */
    public class RotateListener2 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener2() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The detector's delta is subtracted, so turning the fingers one way lowers the stored
            // angle and the other way raises it.
            ShapesActivity.subtractRotationDegrees2(ShapesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+ShapesActivity.getRotationDegrees2(ShapesActivity.this));


            // The angle is kept within 0 to 360. Reaching 360 or more resets it to 0, and going
            // below 0 sets it to 360, so the value jumps by a full turn instead of carrying the
            // remainder. A step from 359 to 361 lands on 0, not 1.
            if (ShapesActivity.getRotationDegrees2(ShapesActivity.this)>= 360) {
                ShapesActivity.setRotationDegrees2(ShapesActivity.this, 0);
            }
            if (ShapesActivity.getRotationDegrees2(ShapesActivity.this)<0) {
                ShapesActivity.setRotationDegrees2(ShapesActivity.this, 360);
            }

            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // The seek bar progress is the angle truncated to whole degrees, so 359.8
                    // shows as 359.
                    rotateSeekBar.setProgress((int) (ShapesActivity.getRotationDegrees2(ShapesActivity.this)));

                }
            });
            return true;
        }
    }

    public class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            ShapesActivity.subtractRotationDegrees(ShapesActivity.this, detector.getRotationDegreesDelta());
            // This check uses a strict greater-than, so exactly 360 is kept here, while a value
            // below 0 becomes 360. The stored angle can therefore sit at either 0 or 360.
            if (ShapesActivity.getRotationDegrees(ShapesActivity.this)> 360) {
                ShapesActivity.setRotationDegrees(ShapesActivity.this, 0);
            }
            if (ShapesActivity.getRotationDegrees(ShapesActivity.this)<0) {
                ShapesActivity.setRotationDegrees(ShapesActivity.this, 360);
            }

            System.out.println("@@@@@@@@@@@@@ rotation "+ShapesActivity.getRotationDegrees(ShapesActivity.this));

            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) (ShapesActivity.getRotationDegrees(ShapesActivity.this)));

                }
            });
            return true;
        }

    }

    public class RotateListener3 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener3() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            ShapesActivity.subtractRotationDegrees3(ShapesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+ShapesActivity.getRotationDegrees3(ShapesActivity.this));


            // Same wrap as the second rotate listener: 360 or more becomes 0, and below 0 becomes
            // 360.
            if (ShapesActivity.getRotationDegrees3(ShapesActivity.this)>= 360) {
                ShapesActivity.setRotationDegrees3(ShapesActivity.this, 0);
            }
            if (ShapesActivity.getRotationDegrees3(ShapesActivity.this)<0) {
                ShapesActivity.setRotationDegrees3(ShapesActivity.this, 360);
            }

            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) (ShapesActivity.getRotationDegrees3(ShapesActivity.this)));

                }
            });
            return true;
        }
    }
    public class RotateListener4 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener4() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            ShapesActivity.subtractRotationDegrees4(ShapesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+ShapesActivity.getRotationDegrees4(ShapesActivity.this));


            // Strict greater-than, as in the first rotate listener: exactly 360 stays, and
            // anything above it resets to 0.
            if (ShapesActivity.getRotationDegrees4(ShapesActivity.this)> 360) {
                ShapesActivity.setRotationDegrees4(ShapesActivity.this, 0);
            }
            if (ShapesActivity.getRotationDegrees4(ShapesActivity.this)<0) {
                ShapesActivity.setRotationDegrees4(ShapesActivity.this, 360);
            }

            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) (ShapesActivity.getRotationDegrees4(ShapesActivity.this)));

                }
            });
            return true;
        }
    }
    public class RotateListener5 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener5() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            ShapesActivity.subtractRotationDegrees5(ShapesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+ShapesActivity.getRotationDegrees5(ShapesActivity.this));


            // Strict greater-than: exactly 360 is kept, and a negative angle is also set to 360.
            if (ShapesActivity.getRotationDegrees5(ShapesActivity.this)> 360) {
                ShapesActivity.setRotationDegrees5(ShapesActivity.this, 0);
            }
            if (ShapesActivity.getRotationDegrees5(ShapesActivity.this)<0) {
                ShapesActivity.setRotationDegrees5(ShapesActivity.this, 360);
            }

            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) (ShapesActivity.getRotationDegrees5(ShapesActivity.this)));

                }
            });
            return true;
        }
    }

}
