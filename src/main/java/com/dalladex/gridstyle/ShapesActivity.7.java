package com.dalladex.gridstyle;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ShapesActivity extends AppCompatActivity {
    public ArrayList<Bitmap> imageBitmaps = new ArrayList<>();
    public ImageView fourthImageView;
    public Bitmap fourthMaskBitmap;
    public Matrix imageMatrix;
    public Matrix fourthImageMatrix;
    public Matrix fifthImageMatrix;
    public Matrix gestureMatrix3;

    public int FLIP_VERTICAL = 1;
    public int FLIP_HORIZONTAL = 2;
    private Matrix mMatrix = new Matrix();
    private float mScaleFactor = 1.0f;
    private float minScaleFactor = 0.1f;
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;

    private int mImageWidth;
    private int mImageHeight;
    private int mImageHeight3;

    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;
    private GestureDetector gestureDetector1;
    private GestureDetector gestureDetector3;

    private Matrix mMatrix4 = new Matrix();
    private float mScaleFactor4 = 1.0f;
    private float minScaleFactor4 = 0.1f;
    private float mRotationDegrees4 = 0.f;
    private float mFocusX4 = 0.f;
    private float mFocusY4 = 0.f;

    private int mImageWidth4;
    private int mImageHeight4;

    private ScaleGestureDetector mScaleDetector4;
    private RotateGestureDetector mRotateDetector4;
    private MoveGestureDetector mMoveDetector4;
    private GestureDetector gestureDetector4;

    private Matrix mMatrix5 = new Matrix();
    private float mScaleFactor5 = 1.0f;
    private float minScaleFactor5 = 0.1f;
    private float mRotationDegrees5 = 0.f;
    private float mFocusX5 = 0.f;
    private float mFocusY5 = 0.f;

    private int mImageWidth5;
    private int mImageHeight5;

    private ScaleGestureDetector mScaleDetector5;
    private RotateGestureDetector mRotateDetector5;
    private MoveGestureDetector mMoveDetector5;
    private GestureDetector gestureDetector5;

    public View.OnTouchListener mTouchListener4;

    public class ScaleListener5 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener5() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            ShapesActivity.multiplyScaleFactor5(ShapesActivity.this, detector.getScaleFactor());
            // Multiply by this gesture's step first, then clamp to 0.2..3.0, so pinching can never
            // push the fifth image's scale outside that range.
            ShapesActivity.setScaleFactor5(ShapesActivity.this, Math.max(0.2f, Math.min(ShapesActivity.getScaleFactor5(ShapesActivity.this), 3.0f)));
            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // The seek bar holds the scale times 100000 as an int, so a scale of 1.5 shows
                    // as progress 150000. Posting it puts the update on the seek bar's queue
                    // rather than inside the gesture callback.
                    zoomSeekBar.setProgress((int) (getScaleFactor5(ShapesActivity.this) * 100000));
                }
            });
            return true;
        }
    }

    public class GestureListener5 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            // A double tap resets all gesture state for the fifth image. It then shows
            // fifthImageMatrix, which the reset has just replaced with a fresh identity matrix.
            initialize_fifthImagesGesture();
            fifthImageView.setImageMatrix(ShapesActivity.this.fifthImageMatrix);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    public class ScaleListener4 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener4() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            ShapesActivity.multiplyScaleFactor4(ShapesActivity.this, detector.getScaleFactor());
            // Same clamp as the fifth image: first multiply by the pinch step, then keep the
            // result within 0.2..3.0.
            ShapesActivity.setScaleFactor4(ShapesActivity.this, Math.max(0.2f, Math.min(ShapesActivity.getScaleFactor4(ShapesActivity.this), 3.0f)));
            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // Progress is scale times 100000, so the clamped range maps to 20000..300000
                    // on the seek bar.
                    zoomSeekBar.setProgress((int) (getScaleFactor4(ShapesActivity.this) * 100000));
                }
            });
            return true;
        }
    }

    /**
     * Mirrors the bitmap with a negative scale on one axis. Any type other than FLIP_VERTICAL or
     * FLIP_HORIZONTAL returns null, so callers must handle that.
     */
    public Bitmap flip(Bitmap src, int type) {
        Matrix matrix = new Matrix();
        if (type == FLIP_VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == FLIP_HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }
        // Filtering is on. The result is a new bitmap the same size as src.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Shows the fourth image (index 3) inside its mask layout. fourthMaskBitmap and
     * mTouchListener4 must be set before this is called.
     */
    public void fourthImage() {
        fourthImageView = (ImageView) findViewById(R.id.img4);
        fourthImageView.setVisibility(View.VISIBLE);
        fourthImageView.setImageBitmap(imageBitmaps.get(3));
        fourthImageView.setBackgroundColor(getResources().getColor(R.color.default_color_bg));
        MaskableFrameLayout maskableFrameLayout = (MaskableFrameLayout) findViewById(R.id.mask_layout4);
        maskableFrameLayout.setMask(new BitmapDrawable(getResources(), fourthMaskBitmap));

        // Size is taken from the bitmap itself, not from the view, so the gesture maths works in
        // bitmap pixels.
        mImageWidth4 = imageBitmaps.get(3).getWidth();
        mImageHeight4 = imageBitmaps.get(3).getHeight();

        fourthImageView = (ImageView) findViewById(R.id.img4);
        fourthImageView.setOnTouchListener(mTouchListener4);
        fourthImageView.setImageMatrix(mMatrix4);
    }

    /**
     * Captures the view with id rel as a bitmap.
     */
    public Bitmap getScreenShot() {
        View view = findViewById(R.id.rel);
        view.setDrawingCacheEnabled(true);
        // The cache is copied before the cache is disabled, because disabling it releases the
        // cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        // An ARGB_8888 bitmap of the same size is redrawn from the view directly; only the cached
        // copy's dimensions are used.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap2);
        view.draw(canvas);
        return bitmap2;
    }

    public void initialize_fifthImagesGesture() {
        /** gesture listener for fifth image **/
        mMatrix5 = new Matrix();
        mScaleFactor5 = 1.0f;
        mRotationDegrees5 = 0.f;
        mFocusX5 = 0.f;
        mFocusY5 = 0.f;
        // Create a new matrix we are going to use later on for our scale and move operations
        fifthImageMatrix = new Matrix();
        mMatrix5.reset();

        mImageWidth5 = imageBitmaps.get(4).getWidth();
        mImageHeight5 = imageBitmaps.get(4).getHeight();

        // Integer division happens before the float store, so an odd width of 301 gives a focus of
        // 150, not 150.5.
        mFocusX5 = mImageWidth5 / 2;
        mFocusY5 = mImageHeight5 / 2;

        // At scale 1.0 this is the plain half size. For width 301, midScaledX is 150.5, so the
        // translate below shifts x by 150 - 150.5 = -0.5.
        float midScaledX = (mImageWidth5 * mScaleFactor5) / 2;
        float midScaledY = (mImageHeight5 * mScaleFactor5) / 2;

        mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
        // This branch only takes effect when the factor is at or below the minimum. It then
        // applies a second postScale of 0.2 on top of the first.
        if (mScaleFactor5 <= minScaleFactor5) {
            mScaleFactor5 = 0.2f;
            mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
        }
        // The translate comes after the scale so it moves the image in scaled coordinates and
        // centres the scaled image on the focus point.
        mMatrix5.postTranslate(mFocusX5 - midScaledX, mFocusY5 - midScaledY);

        // The detectors are rebuilt on every call, so any gesture in progress on the old detectors
        // is dropped after a reset.
        mScaleDetector5 = new ScaleGestureDetector(getApplicationContext(), new ShapesActivity.ScaleListener5());
        mRotateDetector5 = new RotateGestureDetector(getApplicationContext(), new ShapesActivity.RotateListener5());
        mMoveDetector5 = new MoveGestureDetector(getApplicationContext(), new ShapesActivity.MoveListener5());
        gestureDetector5 = new GestureDetector(getApplicationContext(), new ShapesActivity.GestureListener5());
        /** end of gesture listener for fifth image **/
    }

    public void initialize_fourthImagesGesture() {
        /** gesture listener for fourth image **/
        mMatrix4 = new Matrix();
        mScaleFactor4 = 1.0f;
        mRotationDegrees4 = 0.f;
        mFocusX4 = 0.f;
        mFocusY4 = 0.f;
        // Create a new matrix we are going to use later on for our scale and move operations
        fourthImageMatrix = new Matrix();
        mMatrix4.reset();

        mImageWidth4 = imageBitmaps.get(3).getWidth();
        mImageHeight4 = imageBitmaps.get(3).getHeight();

        // Integer halves of the fourth image's size, for example height 401 gives a focus of 200.
        mFocusX4 = mImageWidth4 / 2;
        mFocusY4 = mImageHeight4 / 2;

        float midScaledX = (mImageWidth4 * mScaleFactor4) / 2;
        float midScaledY = (mImageHeight4 * mScaleFactor4) / 2;

        mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
        if (mScaleFactor4 <= minScaleFactor4) {
            mScaleFactor4 = 0.2f;
            mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
        }
        mMatrix4.postTranslate(mFocusX4 - midScaledX, mFocusY4 - midScaledY);

        // The fourth image gets new detectors and listeners on every reset, matching the fifth
        // image.
        mScaleDetector4 = new ScaleGestureDetector(getApplicationContext(), new ShapesActivity.ScaleListener4());
        mRotateDetector4 = new RotateGestureDetector(getApplicationContext(), new ShapesActivity.RotateListener4());
        mMoveDetector4 = new MoveGestureDetector(getApplicationContext(), new ShapesActivity.MoveListener4());
        gestureDetector4 = new GestureDetector(getApplicationContext(), new ShapesActivity.GestureListener4());
        /** end of gesture listener for fourth image **/
    }

    public class GestureListener1 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_sinnleImagesGesture();
            backgroundImagePreview.setImageMatrix(ShapesActivity.this.imageMatrix);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    public class GestureListener4 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_fourthImagesGesture();
            fourthImageView.setImageMatrix(ShapesActivity.this.fourthImageMatrix);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    public void initialize_sinnleImagesGesture() {
        /** gesture listener for first image **/
        mMatrix = new Matrix();
        mScaleFactor = 1.0f;
        mRotationDegrees = 0.f;
        mFocusX = 0.f;
        mFocusY = 0.f;
        // Create a new matrix we are going to use later on for our scale and move operations
        imageMatrix = new Matrix();
        mMatrix.reset();

        mImageWidth = imageBitmaps.get(0).getWidth();
        mImageHeight = imageBitmaps.get(0).getHeight();

        // The first image uses the bitmap at index 0. The list must already hold it, or get(0)
        // throws.
        mFocusX = mImageWidth / 2;
        mFocusY = mImageHeight / 2;

        float midScaledX = (mImageWidth * mScaleFactor) / 2;
        float midScaledY = (mImageHeight * mScaleFactor) / 2;

        mMatrix.postScale(mScaleFactor, mScaleFactor);
        if (mScaleFactor <= minScaleFactor) {
            mScaleFactor = 0.2f;
            mMatrix.postScale(mScaleFactor, mScaleFactor);
        }
        mMatrix.postTranslate(mFocusX - midScaledX, mFocusY - midScaledY);

        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ShapesActivity.ScaleListener());
        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new ShapesActivity.RotateListener());
        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new ShapesActivity.MoveListener());
        gestureDetector1 = new GestureDetector(getApplicationContext(), new ShapesActivity.GestureListener1());
    }

    public void initialize_thridImagesGesture() {
        /** gesture listener for third image **/
        mMatrix3 = new Matrix();
        mScaleFactor3 = 1.0f;
        mRotationDegrees3 = 0.f;
        mFocusX3 = 0.f;
        mFocusY3 = 0.f;
        // Create a new matrix we are going to use later on for our scale and move operations
        gestureMatrix3 = new Matrix();
        mMatrix3.reset();

        // The third image reads index 2, so imageBitmaps must hold at least three entries before
        // this runs.
        mImageWidth3 = imageBitmaps.get(2).getWidth();
        mImageHeight3 = imageBitmaps.get(2).getHeight();

        mFocusX3 = mImageWidth3 / 2;
        mFocusY3 = mImageHeight3 / 2;

        float midScaledX = (mImageWidth3 * mScaleFactor3) / 2;
        float midScaledY = (mImageHeight3 * mScaleFactor3) / 2;

        mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
        if (mScaleFactor3 <= minScaleFactor3) {
            mScaleFactor3 = 0.2f;
            mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
        }
        mMatrix3.postTranslate(mFocusX3 - midScaledX, mFocusY3 - midScaledY);

        mScaleDetector3 = new ScaleGestureDetector(getApplicationContext(), new ShapesActivity.ScaleListener3());
        mRotateDetector3 = new RotateGestureDetector(getApplicationContext(), new ShapesActivity.RotateListener3());
        mMoveDetector3 = new MoveGestureDetector(getApplicationContext(), new ShapesActivity.MoveListener3());
        gestureDetector3 = new GestureDetector(getApplicationContext(), new ShapesActivity.GestureListener3());
        /** end of gesture listener for third image **/
    }

    public void initialize_twoImagesGesture() {
        /** gesture listener for second image **/
        mMatrix2 = new Matrix();
        mScaleFactor2 = 1.0f;
        mRotationDegrees2 = 0.f;
        mFocusX2 = 0.f;
        mFocusY2 = 0.f;
        // Create a new matrix we are going to use later on for our scale and move operations
        gestureMatrix2 = new Matrix();

        // The second image reads index 1. Unlike the other reset methods, there is no reset() call
        // on mMatrix2 here; the new Matrix is already identity.
        mImageWidth2 = imageBitmaps.get(1).getWidth();
        mImageHeight2 = imageBitmaps.get(1).getHeight();

        mFocusX2 = mImageWidth2 / 2;
        mFocusY2 = mImageHeight2 / 2;

        float midScaledX = (mImageWidth2 * mScaleFactor2) / 2;
        float midScaledY = (mImageHeight2 * mScaleFactor2) / 2;

        mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
        if (mScaleFactor2 <= minScaleFactor2) {
            mScaleFactor2 = 0.2f;
            mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
        }
        mMatrix2.postTranslate(mFocusX2 - midScaledX, mFocusY2 - midScaledY);

        mScaleDetector2 = new ScaleGestureDetector(getApplicationContext(), new ShapesActivity.ScaleListener2());
        mRotateDetector2 = new RotateGestureDetector(getApplicationContext(), new ShapesActivity.RotateListener2());
        mMoveDetector2 = new MoveGestureDetector(getApplicationContext(), new ShapesActivity.MoveListener2());
        gestureDetector2 = new GestureDetector(getApplicationContext(), new ShapesActivity.GestureListener2());
        /** end of gesture listener for second image **/
    }


    /**
     * Returns true only when the top task belongs to another package. An empty task list, or any
     * exception, gives false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        boolean result = false;
        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Only the single topmost task is requested; that is all the check needs.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    result = true;
                }
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }


    /**
     * True as soon as any network reports CONNECTED. A null manager or null info array gives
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

    public void loadImages() {
        // maskType 2..5 picks the matching category name. Any other value falls back to mask2.
        switch (maskType) {
            case 2:
                categoryName = "mask2";
                break;
            case 3:
                categoryName = "mask3";
                break;
            case 4:
                categoryName = "mask4";
                break;
            case 5:
                categoryName = "mask5";
                break;
            default:
                categoryName = "mask2";
                break;
        }
        ShapesActivity.this.CheckCatDownloadorNot(categoryName);
    }

    public void makeBgLayoutRelatedInVisible() {
        blurPanel2.setVisibility(View.INVISIBLE);
        gradientScrollView.setVisibility(View.INVISIBLE);
        colorScrollView.setVisibility(View.INVISIBLE);
        patternScrollView.setVisibility(View.INVISIBLE);
        borderImageScrollView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == galleryRequestCode && resultCode == RESULT_OK) {

            // The flag is raised while returning from the picker and cleared 1500 ms later on
            // every path below, so the return is not treated like an ordinary resume.
            MyApplicationClass.mIntersterialAd_showing = true;

            // A RESULT_OK with null data would throw here. Only a null Uri inside the data is
            // handled.
            Uri selectedImage = data.getData();

            if (selectedImage == null) {
                return;
            }

            try {
                InputStream inputStream = null;
                try {
                    inputStream = getContentResolver().openInputStream(selectedImage);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // If opening the stream failed, inputStream stays null and decoding yields null,
                // which the size check below rejects.
                bitmap1 = BitmapFactory.decodeStream(inputStream);

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int screenWidth = displayMetrics.widthPixels;
                int screenHeight = displayMetrics.heightPixels;


                // This reserves a 50 dp bar. At density 3.0 that is 150 px, so a 2000 px screen
                // leaves 1850 px for the image.
                int barHeight = (int) (50 * getResources().getDisplayMetrics().density);
                int imageHeight = screenHeight - barHeight;

                // Images 10 px or smaller on either side count as incompatible, the same as a
                // failed decode.
                if (bitmap1 != null && bitmap1.getWidth() > 10 && bitmap1.getHeight() > 10) {

                    blurPanel.setVisibility(View.VISIBLE);
                    bitmap1 = resizeImageToNewSize(bitmap1, screenWidth, imageHeight);

                    // The crop view is sized to the resized bitmap so the crop frame matches the
                    // image pixels.
                    cropImageView.getLayoutParams().width = bitmap1.getWidth();
                    cropImageView.getLayoutParams().height = bitmap1.getHeight();
                    cropImageView.setImageBitmap(bitmap1);
                    // The ratio is 5:5, a square. It is enforced only when the picture is for the
                    // background ("bg"); otherwise the user may crop freely and confirms with the
                    // buttons.
                    cropImageView.setAspectRatio(5, 5);

                    if (backgroundSource.equalsIgnoreCase("bg")) {
                        cropImageView.setFixedAspectRatio(true);
                        cropConfirmButton.setVisibility(View.GONE);
                        cropCancelButton.setVisibility(View.GONE);
                    } else {
                        cropImageView.setFixedAspectRatio(false);
                        cropConfirmButton.setVisibility(View.VISIBLE);
                        cropCancelButton.setVisibility(View.VISIBLE);
                    }

                    cropCancelButton.setTextColor(getResources().getColor(R.color.defalut_color));
                    cropConfirmButton.setTextColor(getResources().getColor(R.color.selected_color));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApplicationClass.mIntersterialAd_showing = false;
                        }
                    }, 1500);
                } else {
                    Toast.makeText(appContext, "Incompatible image", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApplicationClass.mIntersterialAd_showing = false;
                        }
                    }, 1500);
                }
            } catch (Exception e) {
                Toast.makeText(ShapesActivity.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyApplicationClass.mIntersterialAd_showing = false;
                    }
                }, 1500);
            }
        } else if (requestCode == galleryRequestCode && resultCode == RESULT_CANCELED) {

            // Cancelling the picker clears the background source and restores the highlight on the
            // current blur button.
            backgroundSource = "empty";
            if (blurButton != null) {
                // The button is replaced only if one was already set. rotationIndex selects from
                // blurButtons.
                blurButton = blurButtons[rotationIndex];
                blurButton.setBackgroundResource(R.drawable.select_bg1);
            }
            MyApplicationClass.mIntersterialAd_showing = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplicationClass.mIntersterialAd_showing = false;
                }
            }, 1500);

        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            String imageUri = data.getStringExtra("effects_imageUri");
            try {


                // The image returned by the effects screen is read from temp_img.png inside the
                // directory passed back in the extra.
                File file = new File(imageUri, "temp_img.png");
                bitmap1 = BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // It is resized to the frame before storing, so every slot holds frame-sized bitmaps.
            bitmap1 = resizeImageToNewSize(bitmap1, frameWidth, frameHeight);
            // activeMaskIndex is 1-based. Removing and then inserting at the same index keeps the
            // other slots in place, so mask 2 replaces list entry 1.
            imageBitmaps.remove(activeMaskIndex - 1);
            imageBitmaps.add(activeMaskIndex - 1, bitmap1);

            mainImageView.setImageBitmap(bitmap1);

        } else if (requestCode == 15 && resultCode == RESULT_OK) {
            String imageUri = data.getStringExtra("sticker_imageUri");
            try {

                File file = new File(imageUri, "temp_img.png");
                // The sticker result uses the same temp_img.png file name as the effects result.
                bitmap1 = BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            bitmap1 = resizeImageToNewSize(bitmap1, frameWidth, frameHeight);

            // This replaces the active mask's bitmap in place, the same way as for effects.
            imageBitmaps.remove(activeMaskIndex - 1);
            imageBitmaps.add(activeMaskIndex - 1, bitmap1);

            mainImageView.setImageBitmap(bitmap1);


        }
    }

}
