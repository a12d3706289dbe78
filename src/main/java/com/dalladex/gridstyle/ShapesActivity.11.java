package com.dalladex.gridstyle;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.commit451.nativestackblur.NativeStackBlur;
import java.util.ArrayList;

public class ShapesActivity extends AppCompatActivity{

    public ArrayList<Bitmap> imageBitmaps = new ArrayList<>();
    public int activeMaskIndex, currentShapeIndex;
    public int selectedColor = Color.RED;
    public int frameWidth;
    public int frameHeight;
    public int screenWidth;
    public int screenHeight;
    public int selectedPosition = 0;
    public String backgroundType = "blur";
    public String borderType = "blur";
    public SeekBar zoomSeekBar;
    public int blendModeIndexA = 1;
    public int backgroundResource = 1;
    public int backgroundColor = -65536;
    public int bgSpace = 5;
    public int lastSelectedIndex = -1;
    public boolean imageSwapPending = false;
    public boolean backgroundEnabled = true;
    public boolean effectsHidden;

    public Animation bounceAnimation;
    public LinearLayout firstLinearLayout, secondLinearLayout, bottomScrollLayout;
    public RelativeLayout panelLayout, toolbarLayout;
    public RelativeLayout rootLayout;
    public ImageButton swapButton, secondImageButton, thirdImageButton;
    public TextView swapText;
    public Bitmap blurSourceBitmap;
    public Bitmap maskBitmap1, maskBitmap2, maskBitmap3;

    // Image view whose matrix the zoom seek bar updates
    public ImageView currentImageView;
    public ImageView backgroundImagePreview, effectImagePreview, imageView3, filterImagePreview,fifthImageView;
    public Matrix imageMatrix, gestureMatrix2, gestureMatrix3, fourthImageMatrix, fifthImageMatrix;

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

    private Matrix mMatrix = new Matrix();
    private float mScaleFactor = 1.0F;
    private float minScaleFactor = 0.1F;
    private float mRotationDegrees = 0.0F;
    private float mFocusX = 0.0F;
    private float mFocusY = 0.0F;
    private Matrix mMatrix2 = new Matrix();
    private float mScaleFactor2 = 1.0F;
    private float minScaleFactor2 = 0.1F;
    private float mRotationDegrees2 = 0.0F;
    private float mFocusX2 = 0.0F;
    private float mFocusY2 = 0.0F;
    private Matrix mMatrix3 = new Matrix();
    private float mScaleFactor3 = 1.0F;
    private float minScaleFactor3 = 0.1F;
    private float mRotationDegrees3 = 0.0F;
    private float mFocusX3 = 0.0F;
    private float mFocusY3 = 0.0F;
    private Matrix mMatrix4 = new Matrix();
    private float mScaleFactor4 = 1.0F;
    private float minScaleFactor4 = 0.1F;
    private float mRotationDegrees4 = 0.0F;
    private float mFocusX4 = 0.0F;
    private float mFocusY4 = 0.0F;
    private Matrix mMatrix5 = new Matrix();
    private float mScaleFactor5 = 1.0F;
    private float minScaleFactor5 = 0.1F;
    private float mRotationDegrees5 = 0.0F;
    private float mFocusX5 = 0.0F;
    private float mFocusY5 = 0.0F;

    // Last zoom values taken from the seek bar, one per image
    public float scaleXFactor = 1.0F;
    public float scaleFactor = 1.0F;
    public float skewFactor = 1.0F;
    public float alphaFactor = 1.0F;
    public float brightnessFactor = 1.0F;

    public View.OnTouchListener mTouchListener;
    public View.OnTouchListener mTouchListener2;
    public View.OnTouchListener mTouchListener3;

    /**
     * Lays out the square collage root and its background, then shows images 1 to numberOfImages.
     * imageBitmaps needs at least that many entries. Counts outside 2 to 5 only set the
     * background.
     */
    public void setImages(int numberOfImages) {
        rootLayout = findViewById(R.id.root);
        // Both dimensions use frameWidth, which keeps the root square.
        rootLayout.getLayoutParams().width = frameWidth;
        rootLayout.getLayoutParams().height = frameWidth;
        imageSwapPending = false;
        rootLayout.setPadding(bgSpace, bgSpace, bgSpace, bgSpace);

        // A type that matches no case leaves the previous background in place. "border_image" then
        // chooses its look from borderType.
        switch (backgroundType) {
            case "blur":
                // The background resource is cleared before the blurred drawable is set, so no
                // resource from an earlier pass stays underneath. Each call re-blurs
                // blurSourceBitmap with blurRadius.
                rootLayout.setBackgroundResource(0);
                BitmapDrawable blurredBackground = new BitmapDrawable(getResources(), NativeStackBlur.process(blurSourceBitmap, blurRadius));
                rootLayout.setBackground(blurredBackground);
                break;
            case "gradient":
                rootLayout.setBackgroundResource(backgroundResource);
                break;
            case "color":
                rootLayout.setBackgroundColor(backgroundColor);
                break;
            case "border_image":
                switch (borderType) {
                    case "pattern":
                        rootLayout.setBackgroundResource(blendModeIndexA);
                        break;
                    case "gradient":
                        rootLayout.setBackgroundResource(backgroundResource);
                        break;
                    case "blur":
                        rootLayout.setBackgroundResource(0);
                        BitmapDrawable borderBlurBackground = new BitmapDrawable(getResources(), NativeStackBlur.process(blurSourceBitmap, blurRadius));
                        rootLayout.setBackground(borderBlurBackground);
                        break;
                    case "color":
                        rootLayout.setBackgroundColor(backgroundColor);
                        break;
                }
                break;
            case "pattern":
                rootLayout.setBackgroundResource(blendModeIndexA);
                break;
        }

        // The gesture state is reset only when backgroundEnabled is true. The images themselves
        // are always rebound, so when it is false the previous matrices are kept.
        switch (numberOfImages) {
            case 2:
                if (backgroundEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                }
                twoImages();
                break;
            case 3:
                if (backgroundEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                    initialize_thridImagesGesture();
                }
                twoImages();
                thridImage();
                break;
            case 4:
                if (backgroundEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                    initialize_thridImagesGesture();
                    initialize_fourthImagesGesture();
                }
                twoImages();
                thridImage();
                fourthImage();
                break;
            case 5:
                if (backgroundEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                    initialize_thridImagesGesture();
                    initialize_fourthImagesGesture();
                    initialize_fifthImagesGesture();
                }
                twoImages();
                thridImage();
                fourthImage();
                fifthImage();
                break;
        }
    }

    /**
     * This radius is passed to NativeStackBlur for both the blur background and the blur border.
     */
    public int blurRadius = 40;

    /**
     * Restores the swap button's default icon and text colour. The slide-out runs only when the
     * effects panel is showing, and the flag is cleared either way.
     */
    public void startAnim() {
        swapButton.setColorFilter(null);
        swapButton.setImageResource(R.drawable.swap);
        ShapesTextColor.applyTextColor(ShapesActivity.this, R.color.defalut_color, swapText);
        if (effectsHidden) {
            Animation animSlideOut = AnimationUtils.loadAnimation(ShapesActivity.this, R.anim.right_left);
            bottomScrollLayout.startAnimation(animSlideOut);
            panelLayout.startAnimation(bounceAnimation);
            // The panel is hidden right after its animation starts, and the animation is cleared
            // so the GONE state takes effect.
            panelLayout.setVisibility(View.GONE);
            panelLayout.clearAnimation();
            toolbarLayout.setVisibility(View.VISIBLE);
        }

        effectsHidden = false;
    }


    /**
     * Shows the third image with its mask and touch handler, and records its size for zoom_Image.
     * imageBitmaps must hold at least three bitmaps.
     */
    public void thridImage() {
        imageView3 = findViewById(R.id.img3);
        imageView3.setVisibility(View.VISIBLE);
        imageView3.setImageBitmap(imageBitmaps.get(2));
        imageView3.setBackgroundColor(getResources().getColor(R.color.default_color_bg));
        MaskableFrameLayout maskLayoutContainer3 = findViewById(R.id.mask_layout3);
        maskLayoutContainer3.setMask(new BitmapDrawable(getResources(), maskBitmap3));
        mImageWidth3 = imageBitmaps.get(2).getWidth();
        mImageHeight3 = imageBitmaps.get(2).getHeight();
        imageView3.setOnTouchListener(mTouchListener3);
        // mMatrix3 is applied as is, so the image keeps whatever zoom, rotation and position it
        // last had.
        imageView3.setImageMatrix(mMatrix3);
    }
    public MaskableFrameLayout maskLayout1;
    public MaskableFrameLayout maskLayout2;
    public int filterMode = 1;

    /**
     * Binds the first two images, their masks and touch listeners. It also records their sizes,
     * because zoom_Image needs them for the pivot.
     */
    public void twoImages() {
        backgroundImagePreview = findViewById(R.id.img1);
        effectImagePreview = findViewById(R.id.img2);
        backgroundImagePreview.setVisibility(View.VISIBLE);
        effectImagePreview.setVisibility(View.VISIBLE);
        backgroundImagePreview.setImageBitmap(imageBitmaps.get(0));
        effectImagePreview.setImageBitmap(imageBitmaps.get(1));
        int defaultBackgroundColor = getResources().getColor(R.color.default_color_bg);
        backgroundImagePreview.setBackgroundColor(defaultBackgroundColor);
        effectImagePreview.setBackgroundColor(defaultBackgroundColor);
        maskLayout1 = findViewById(R.id.mask_layout1);
        maskLayout2 = findViewById(R.id.mask_layout2);
        maskLayout1.setMask(new BitmapDrawable(getResources(), maskBitmap1));
        maskLayout2.setMask(new BitmapDrawable(getResources(), maskBitmap2));
        mImageWidth = imageBitmaps.get(0).getWidth();
        mImageHeight = imageBitmaps.get(0).getHeight();
        mImageWidth2 = imageBitmaps.get(1).getWidth();
        mImageHeight2 = imageBitmaps.get(1).getHeight();
        backgroundImagePreview.setOnTouchListener(mTouchListener);
        effectImagePreview.setOnTouchListener(mTouchListener2);
        backgroundImagePreview.setImageMatrix(mMatrix);
        effectImagePreview.setImageMatrix(mMatrix2);
        // This is posted so it runs after the seek bar has been laid out. The stored scale is
        // written back as progress using the same factor of 100000 that zoom_Image divides by, so
        // 1.0 becomes 100000.
        zoomSeekBar.post(new Runnable() {
            @Override
            public void run() {
                float progress = getScaleFactor(ShapesActivity.this);
                int scaledValue = (int) (progress * 100000.0F);
                zoomSeekBar.setProgress(scaledValue);

            }
        });

    }

    /**
     * Double tap resets the first image's gesture state and applies the resulting imageMatrix.
     */
    public class GestureListener1 extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true from onDown lets the detector keep receiving the events it needs to
         * recognise a double tap.
         */
        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onDoubleTap(MotionEvent event) {
            System.out.println("####### on Double tap");
            initialize_sinnleImagesGesture();
            backgroundImagePreview.setImageMatrix(imageMatrix);
            return true;
        }

    }

    /**
     * Double tap resets the second image to gestureMatrix2.
     */
    public class GestureListener2 extends GestureDetector.SimpleOnGestureListener {

        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onDoubleTap(MotionEvent event) {
            System.out.println("####### on Double tap");
            initialize_twoImagesGesture();
            effectImagePreview.setImageMatrix(gestureMatrix2);


            return true;
        }

    }

    /**
     * Double tap resets the third image to gestureMatrix3.
     */
    public class GestureListener3 extends GestureDetector.SimpleOnGestureListener {

        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onDoubleTap(MotionEvent event) {
            System.out.println("####### on Double tap");
            initialize_thridImagesGesture();
            imageView3.setImageMatrix(gestureMatrix3);
            return true;
        }

    }

    /**
     * Double tap resets the fourth image to fourthImageMatrix.
     */
    public class GestureListener4 extends GestureDetector.SimpleOnGestureListener {

        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onDoubleTap(MotionEvent event) {
            System.out.println("####### on Double tap");
            initialize_fourthImagesGesture();
            filterImagePreview.setImageMatrix(fourthImageMatrix);

            return true;
        }

    }

    /**
     * Double tap resets the fifth image to fifthImageMatrix.
     */
    public class GestureListener5 extends GestureDetector.SimpleOnGestureListener {

        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onDoubleTap(MotionEvent event) {
            System.out.println("####### on Double tap");
            initialize_fifthImagesGesture();
            fifthImageView.setImageMatrix(fifthImageMatrix);

            return true;
        }

    }

    /**
     * Drag handler for the fifth image. It adds the finger movement to the stored focus point,
     * then clamps that point to a range.
     */
    public class MoveListener5 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener5() {
        }

        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            ShapesActivity.addFocusX5(ShapesActivity.this, d.x);
            ShapesActivity.addFocusY5(ShapesActivity.this, d.y);
            // The lower bound is a quarter of frameWidth below zero. Integer division runs before
            // the cast, so a frameWidth of 1001 gives -250.
            if (ShapesActivity.getFocusX5(ShapesActivity.this) <= (float) ((-ShapesActivity.this.frameWidth) / 4)) {
                ShapesActivity.setFocusX5(ShapesActivity.this, (float) ((-ShapesActivity.this.frameWidth) / 4));
            }
            // The upper bound is twice the root layout's measured size, so the image centre can
            // sit up to two frames past the origin.
            if (ShapesActivity.getFocusX5(ShapesActivity.this) >= ((float) rootLayout.getWidth()) * 2.0f) {
                ShapesActivity.setFocusX5(ShapesActivity.this, ((float) rootLayout.getWidth()) * 2.0f);
            }
            // The Y lower bound also uses frameWidth, because setImages makes the root square.
            if (ShapesActivity.getFocusY5(ShapesActivity.this) <= (float) ((-ShapesActivity.this.frameWidth) / 4)) {
                ShapesActivity.setFocusY5(ShapesActivity.this, (float) ((-ShapesActivity.this.frameWidth) / 4));
            }
            if (ShapesActivity.getFocusY5(ShapesActivity.this) >= ((float) rootLayout.getHeight()) * 2.0f) {
                ShapesActivity.setFocusY5(ShapesActivity.this, ((float) rootLayout.getHeight()) * 2.0f);
            }
            return true;
        }
    }



    /**
     * Applies the zoom seek bar to the image picked by activeMaskIndex (1 to 5); any other index
     * does nothing. Progress is the scale times 100000, so 150000 means 1.5x. The new matrix is
     * rebuilt from scale, rotation and focus and is set on currentImageView, so that view must
     * match the active index.
     */
    public void zoom_Image(int progress) {
        switch (ShapesActivity.this.activeMaskIndex) {
            case 1:
                // Progress at or below 10000 (scale 0.1) is stored in scaleXFactor but leaves the
                // matrix unchanged.
                scaleXFactor = ((float) progress) / 100000.0f;
                System.out.println("progress:-3 " + scaleXFactor);
                if (scaleXFactor > 0.1f) {
                    mScaleFactor = scaleXFactor;
                    // This is the centre of the scaled image, used as the rotation pivot and the
                    // translate offset. For a 400x300 bitmap at 1.5x it is (300, 225), so the
                    // image centre ends up at (mFocusX, mFocusY).
                    float centerX = ((float) mImageWidth) * mScaleFactor / 2.0f;
                    float centerY = ((float) mImageHeight) * mScaleFactor / 2.0f;
                    // The matrix is reset first so the scale does not compound with the previous
                    // seek bar value. The steps run as scale, then rotate about the scaled centre,
                    // then translate; changing that order moves the pivot.
                    mMatrix.reset();
                    mMatrix.postScale(mScaleFactor, mScaleFactor);
                    if (mScaleFactor <= minScaleFactor) {
                        mScaleFactor = 0.2f;
                        mMatrix.postScale(mScaleFactor, mScaleFactor);
                    }
                    mMatrix.postRotate(mRotationDegrees, centerX, centerY);
                    mMatrix.postTranslate(mFocusX - centerX, mFocusY - centerY);
                    currentImageView.setImageMatrix(mMatrix);
                    return;
                }
                return;
            case 2:
                // Same steps as case 1, using the second image's size, matrix and focus.
                scaleFactor = ((float) progress) / 100000.0f;
                System.out.println("progress:-3 " + scaleFactor);
                if (scaleFactor > 0.1f) {
                    mScaleFactor2 = scaleFactor;
                    float centerX = ((float) mImageWidth2) * mScaleFactor2 / 2.0f;
                    float centerY = ((float) mImageHeight2) * mScaleFactor2 / 2.0f;
                    mMatrix2.reset();
                    mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                    if (mScaleFactor2 <= minScaleFactor2) {
                        mScaleFactor2 = 0.2f;
                        mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                    }
                    mMatrix2.postRotate(mRotationDegrees2, centerX, centerY);
                    mMatrix2.postTranslate(mFocusX2 - centerX, mFocusY2 - centerY);
                    currentImageView.setImageMatrix(mMatrix2);
                    return;
                }
                return;
            case 3:
                // Same steps as case 1 for the third image. The field is named skewFactor, but the
                // value is only used as a uniform scale.
                skewFactor = ((float) progress) / 100000.0f;
                System.out.println("progress:-3 " + skewFactor);
                if (skewFactor > 0.1f) {
                    mScaleFactor3 = skewFactor;
                    float centerX = ((float) mImageWidth3) * mScaleFactor3 / 2.0f;
                    float centerY = ((float) mImageHeight3) * mScaleFactor3 / 2.0f;
                    mMatrix3.reset();
                    mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                    if (mScaleFactor3 <= minScaleFactor3) {
                        mScaleFactor3 = 0.2f;
                        mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                    }
                    mMatrix3.postRotate(mRotationDegrees3, centerX, centerY);
                    mMatrix3.postTranslate(mFocusX3 - centerX, mFocusY3 - centerY);
                    currentImageView.setImageMatrix(mMatrix3);
                    return;
                }
                return;
            case 4:
                // Same steps as case 1 for the fourth image, using mImageWidth4 and mImageHeight4.
                // Nothing in this class assigns those two fields, so they keep whatever value they
                // already have.
                alphaFactor = ((float) progress) / 100000.0f;
                System.out.println("progress:-3 " + alphaFactor);
                if (alphaFactor > 0.1f) {
                    mScaleFactor4 = alphaFactor;
                    float centerX = ((float) mImageWidth4) * mScaleFactor4 / 2.0f;
                    float centerY = ((float) mImageHeight4) * mScaleFactor4 / 2.0f;
                    mMatrix4.reset();
                    mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                    if (mScaleFactor4 <= minScaleFactor4) {
                        mScaleFactor4 = 0.2f;
                        mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                    }
                    mMatrix4.postRotate(mRotationDegrees4, centerX, centerY);
                    mMatrix4.postTranslate(mFocusX4 - centerX, mFocusY4 - centerY);

                    currentImageView.setImageMatrix(mMatrix4);
                    return;
                }
                return;
            case 5:
                // Same steps as case 1 for the fifth image. mImageWidth5 and mImageHeight5 are
                // also not assigned in this class.
                brightnessFactor = ((float) progress) / 100000.0f;
                System.out.println("progress:-3 " + brightnessFactor);
                if (brightnessFactor > 0.1f) {
                    mScaleFactor5 = brightnessFactor;
                    float centerX = ((float) mImageWidth5) * mScaleFactor5 / 2.0f;
                    float centerY = ((float) mImageHeight5) * mScaleFactor5 / 2.0f;
                    mMatrix5.reset();
                    mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                    if (mScaleFactor5 <= minScaleFactor5) {
                        mScaleFactor5 = 0.2f;
                        mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                    }
                    mMatrix5.postRotate(mRotationDegrees5, centerX, centerY);
                    mMatrix5.postTranslate(mFocusX5 - centerX, mFocusY5 - centerY);
                    currentImageView.setImageMatrix(mMatrix5);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
