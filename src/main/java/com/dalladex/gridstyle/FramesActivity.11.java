package com.dalladex.gridstyle;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ScaleGestureDetector;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The flip, rotate and crop controls and the two seek bars are public fields, so the nested
 * listeners and other classes reach them directly.
 */
public class FramesActivity extends AppCompatActivity {

    public ImageButton backButton, flipVertical, flipHorizontal, rotate, flip, done;
    public RelativeLayout topLayout, middleLayout, bottomLayout, rootLayout;
    public SeekBar rotateSeekBar, scaleSeekBar;
    public Button cropText, cancelText;
    public TextView flipVerticalLabel, flipHorizontalLabel,backText,cropTextTV;
    public int targetWidth,targetHeight;
    public boolean flagL = true,flagM = true;
    public Bitmap croppedBitmap;
    public Context context;
    public String frameName;


    // The scale seek bar holds the scale factor multiplied by 100000.
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            // Returning true from onScale makes the detector measure the next factor from this
            // event, so each factor is a small step and multiplying builds up the total zoom.
            FramesActivity.multiplyScaleFactor(FramesActivity.this, detector.getScaleFactor());

            // The product is clamped to between 0.2 and 3.0 before the seek bar sees it. A factor
            // of 3.0 gives progress 300000 and 0.2 gives 20000, so the seek bar's max must cover
            // 300000 or the thumb pins at its end.
            FramesActivity.setScaleFactor(FramesActivity.this, Math.max(0.2f, Math.min(FramesActivity.getScaleFactor(FramesActivity.this), 3.0f)));
            // Posting queues the update on the seek bar's message queue rather than setting it
            // inside the gesture callback.
            scaleSeekBar.post(new Runnable() {
                public void run() {
                    scaleSeekBar.setProgress((int) (FramesActivity.getScaleFactor(FramesActivity.this)*100000));
                }
            });

            return true;
        }
    }

    /**
     * The scale listeners differ only in which scale value they update, and all of them drive the
     * shared scaleSeekBar.
     */
    public class ScaleListener5 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener5() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            FramesActivity.multiplyScaleFactor5(FramesActivity.this, detector.getScaleFactor());

            FramesActivity.setScaleFactor5(FramesActivity.this, Math.max(0.2f, Math.min(FramesActivity.getScaleFactor5(FramesActivity.this), 3.0f)));
            scaleSeekBar.post(new Runnable() {
                public void run() {
                    scaleSeekBar.setProgress((int) (FramesActivity.getScaleFactor5(FramesActivity.this)*100000));
                }
            });

            return true;
        }
    }
    public class ScaleListener4 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener4() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            FramesActivity.multiplyScaleFactor4(FramesActivity.this, detector.getScaleFactor());

            FramesActivity.setScaleFactor4(FramesActivity.this, Math.max(0.2f, Math.min(FramesActivity.getScaleFactor4(FramesActivity.this), 3.0f)));
            scaleSeekBar.post(new Runnable() {
                public void run() {
                    scaleSeekBar.setProgress((int) (FramesActivity.getScaleFactor4(FramesActivity.this)*100000));
                }
            });

            return true;
        }
    }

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
     * Each rotate listener keeps its own rotation value but drives the shared rotateSeekBar.
     * Whichever listener fired last decides the thumb position.
     */
    public class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            FramesActivity.adjustRotationDegrees(FramesActivity.this, detector.getRotationDegreesDelta());
            // A value over 360 snaps to 0 and any remainder is dropped. At 359 plus a delta of 5
            // the result is 0, not 4. Exactly 360 is kept here, unlike the other rotate listeners,
            // which reset at 360 or more.
            if(FramesActivity.getRotationDegrees(FramesActivity.this) > 360){
                FramesActivity.setRotationDegrees(FramesActivity.this, 0);
            }
            // A negative value snaps to 360 and the remainder is dropped. At 2 minus a delta of 5
            // the result is 360, not 357.
            if(FramesActivity.getRotationDegrees(FramesActivity.this) < 0){
                FramesActivity.setRotationDegrees(FramesActivity.this, 360);
            }
            System.out.println("@@@@@@@@@@@@@ rotation "+FramesActivity.getRotationDegrees(FramesActivity.this));
            rotateSeekBar.post(new Runnable() {
                public void run() {
                    // The cast truncates toward zero, so 359.9 degrees shows as progress 359.
                    rotateSeekBar.setProgress((int) (FramesActivity.getRotationDegrees(FramesActivity.this)));
                }
            });
            return true;
        }
    }

    public class RotateListener3 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener3() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            FramesActivity.adjustRotationDegrees3(FramesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+FramesActivity.getRotationDegrees3(FramesActivity.this));
            // Unlike RotateListener, this check resets 360 as well, so the wrap is tested before
            // the negative branch. That branch can still set 360, which stays until the next
            // rotate event.
            if(FramesActivity.getRotationDegrees3(FramesActivity.this) >= 360){
                FramesActivity.setRotationDegrees3(FramesActivity.this, 0);
            }
            // Set to 360 after the upper check, so 360 is a value the seek bar can show until the
            // next event wraps it to 0.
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

    public class RotateListener2 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener2() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            FramesActivity.adjustRotationDegrees2(FramesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+FramesActivity.getRotationDegrees2(FramesActivity.this));
            // Same wrap as RotateListener3, applied to the second rotation value, with the same 0
            // to 360 range and the same dropped remainder.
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

    public class RotateListener4 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener4() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            FramesActivity.adjustRotationDegrees4(FramesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+FramesActivity.getRotationDegrees4(FramesActivity.this));
            // Same wrap as RotateListener3, applied to the fourth rotation value.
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
