package com.dalladex.gridstyle;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

public class TemplatesActivity extends AppCompatActivity {

    public SeekBar zoomSeekBar;

    public TextView captionText2, messageText, countText, footerText;
    public Bitmap originalBitmap, editedBitmap, resultBitmap;
    public ImageView backgroundImage1, backgroundImage2, thirdImageView;
    public Matrix imageMatrix;

    public ImageButton effectsButton;
    public ImageButton cropButton;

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
            // Subtracting the delta makes the stored angle turn opposite to the detector's
            // reported direction.
            subtractRotationDegrees(TemplatesActivity.this, detector.getRotationDegreesDelta());
            // Wraps the angle into 0–360 after each step: going past 360 restarts at 0 and
            // dropping below 0 jumps to 360, so a full turn either way stays in range.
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
            // Returning true on down is needed for the detector to go on and report the double
            // tap.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {

            System.out.println("####### on Double tap");

            // Resets the edited values first so the matrix applied next carries the default
            // transform.
            initialize_sinnleImagesGesture(); // used to reset all the edited values to default
            backgroundImage1.setImageMatrix(imageMatrix);
            return true;
        }
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            multiplyScaleFactor(TemplatesActivity.this, detector.getScaleFactor());
            // Clamps the accumulated pinch scale to 0.2–3.0, so repeated pinches can never shrink
            // or enlarge the image past those bounds; e.g. 2.5 × 1.4 = 3.5 is stored as 3.0.
            setScaleFactor(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactor(TemplatesActivity.this), 3.0f)));
            return true;
        }
    }

    public class ScaleListener2 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener2() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            multiplyScaleFactorTwo(TemplatesActivity.this, detector.getScaleFactor());
            // Same 0.2–3.0 clamp as ScaleListener, kept in a separate factor so the second image
            // scales independently of the first.
            setScaleFactorTwo(TemplatesActivity.this, Math.max(0.2f, Math.min(getScaleFactorTwo(TemplatesActivity.this), 3.0f)));

            // keep the zoom seek bar in step with the pinch scale
            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // Progress is the clamped scale times 100000, so a scale of 1.5 sets progress
                    // 150000; the bar's max must cover 300000 for the top of the range to show.
                    zoomSeekBar.setProgress((int) (getScaleFactorTwo(TemplatesActivity.this) * 100000));
                }
            });

            return true;
        }
    }

}
