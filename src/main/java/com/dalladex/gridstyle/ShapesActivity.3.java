package com.dalladex.gridstyle;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperSticker;
import com.commit451.nativestackblur.NativeStackBlur;
import com.daimajia.numberprogressbar.NumberProgressBar;
import java.util.ArrayList;

public class ShapesActivity extends AppCompatActivity {

    public TextView categoryPackNameTextView;
    public ImageButton categoryImageButton;
    private int mImageWidth, mImageWidth2, mImageWidth3, mImageWidth4, mImageWidth5;
    private int mImageHeight, mImageHeight2, mImageHeight3, mImageHeight4, mImageHeight5;
    public RelativeLayout rootLayout, backgroundLayout;
    public ImageButton closeButton, categoryDialogCancelButton;

    public Button applyButton;

    public ArrayList<Bitmap> imageBitmaps = new ArrayList<>();
    public int currentShapeIndex;


    public DBHelperSticker dbHelper;
    public RelativeLayout panelLayout, blurPanel2;
    private Matrix mMatrix = new Matrix();
    private float mScaleFactor = 1.f;
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;

    //imageview2
    private Matrix mMatrix2 = new Matrix();
    private float mScaleFactor2 = 1.f;
    private float mRotationDegrees2 = 0.f;
    private float mFocusX2 = 0.f;
    private float mFocusY2 = 0.f;
    //imageview3
    private Matrix mMatrix3 = new Matrix();
    private float mScaleFactor3 = 1.f;
    private float mRotationDegrees3 = 0.f;
    private float mFocusX3 = 0.f;
    private float mFocusY3 = 0.f;

    //imageview4
    private Matrix mMatrix4 = new Matrix();
    private float mScaleFactor4 = 1.f;
    private float mRotationDegrees4 = 0.f;
    private float mFocusX4 = 0.f;
    private float mFocusY4 = 0.f;
    //imageview5
    private Matrix mMatrix5 = new Matrix();
    private float mScaleFactor5 = 1.f;
    private float mRotationDegrees5 = 0.f;
    private float mFocusX5 = 0.f;
    private float mFocusY5 = 0.f;

    public static String MY_PREFERENCES;


    public String categoryName;

    public String backgroundType = "blur";

    public NumberProgressBar downloadProgressBar;

    public int maskType = 2;

    public ImageView mainImageView;
    public Matrix imageMatrix;

    public LinearLayout leftLayout;

    public HorizontalScrollView maskScrollView, blurScrollView;

    public int activeMaskIndex;
    public LinearLayout blurLayout;
    public TextView rotationLimitLabel;
    public int blurRadius = 40;
    public Bitmap blurSourceBitmap;
    public HorizontalScrollView patternScrollView, colorScrollView, gradientScrollView, borderImageScrollView;
    public String borderType = "blur";
    public Animation bgAnimation;
    public LinearLayout bgMenuLayout;
    public String backgroundSource = "empty";

    public ImagesConvertArrayToBitmap ImagesGridConvertArrayToBitmap;
    public DownloadImage DownloadImagesFromServer;
    public String maskCategory;


    //save first time sharedPreference
    public void ShredPreferenceFirstTime(int cat_size) {

        MY_PREFERENCES = categoryName;
        SharedPreferences sharedpreferences = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        //category wise sharedPreference
        editor.putInt("cat_size", cat_size);
        editor.putString("cat_name", categoryName);


        System.out.println("%%%%%%%%%%%%%%% cat_size " + cat_size + " cat_name " + categoryName);
        // apply writes to disk in the background. commit then writes the same edits synchronously.
        editor.apply();
        editor.commit();

    }

    //getting sharedPreference
    public String GetSharepreference(String category_name) {

        MY_PREFERENCES = category_name;
        SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        int cat_size = prefs.getInt("cat_size", 0);
        category_name = prefs.getString("cat_name", null);
        System.out.println("%%%%%%%%%%%%%%% cat_size " + cat_size + " cat_name " + category_name);

        return category_name;
    }

    //saving mask data in db
    public Boolean saveMaskCategory(String Categoryname, String category_json_name, byte[] category_square_image,
                                    byte[] category_horizontal_image, byte[] category_vertical_image) {
        Boolean result = false;
        dbHelper.Open();
        // The lookup result is compared with the json name, so a match means the category is
        // already stored and nothing is inserted.
        String Email = dbHelper.MaskCatImagesExist(category_json_name);

        if (!Email.equals(category_json_name)) {

            try {
                dbHelper.InsertMaskCategoryImages(Categoryname, category_json_name, category_square_image,
                        category_horizontal_image,
                        category_vertical_image);
                System.out.println("############## db saved image small" + category_square_image);
                System.out.println("############## db saved image big1" + category_horizontal_image);
                System.out.println("############## db saved image big2" + category_vertical_image);

                result = true;
                // The helper is closed on the success path here and on both failure paths below,
                // so every Open has a matching Close.
                dbHelper.Close();
                return result;
            } catch (Exception e) {
            }
        } else {
            System.out.println("############## db data exists" + category_json_name);
        }
        result = false;
        dbHelper.Close();
        return result;
    }

    //saving mask data in db
    public Boolean saveMask3Category(String Categoryname, String category_json_name, byte[] category_square_image,
                                     byte[] category_horizontal_image1, byte[] category_horizontal_image2, byte[] category_vertical_image) {
        Boolean result = false;
        dbHelper.Open();
        String Email = dbHelper.Mask3CatImagesExist(category_json_name);

        if (!Email.equals(category_json_name)) {

            try {
                dbHelper.InsertMask3CategoryImages(Categoryname, category_json_name, category_square_image,
                        category_horizontal_image1,
                        category_horizontal_image2, category_vertical_image);
                System.out.println("############## db saved image small" + category_square_image);
                System.out.println("############## db saved image big1" + category_horizontal_image1);
                System.out.println("############## db saved image big2" + category_horizontal_image2);

                result = true;
                dbHelper.Close();
                return result;
            } catch (Exception e) {
            }
        } else {
            System.out.println("############## db data exists" + category_json_name);
        }
        result = false;
        dbHelper.Close();
        return result;
    }

    /**
     * Same flow for four-shape categories: two horizontal and two vertical images.
     */
    public Boolean saveMask4Category(String Categoryname, String category_json_name, byte[] category_square_image,
                                     byte[] category_horizontal_image1, byte[] category_horizontal_image2,
                                     byte[] category_vertical_image1, byte[] category_vertical_image2) {
        Boolean result = false;
        dbHelper.Open();
        String Email = dbHelper.Mask4CatImagesExist(category_json_name);

        if (!Email.equals(category_json_name)) {

            try {
                dbHelper.InsertMask4CategoryImages(Categoryname, category_json_name, category_square_image,
                        category_horizontal_image1,
                        category_horizontal_image2, category_vertical_image1, category_vertical_image2);
                System.out.println("############## db saved image small" + category_square_image);
                System.out.println("############## db saved image big1" + category_horizontal_image1);
                System.out.println("############## db saved image big2" + category_horizontal_image2);

                result = true;
                dbHelper.Close();
                return result;
            } catch (Exception e) {
            }
        } else {
            System.out.println("############## db data exists" + category_json_name);
        }
        result = false;
        dbHelper.Close();
        return result;
    }

    /**
     * Same flow for five-shape categories: two horizontal and three vertical images.
     */
    public Boolean saveMask5Category(String Categoryname, String category_json_name, byte[] category_square_image,
                                     byte[] category_horizontal_image1, byte[] category_horizontal_image2,
                                     byte[] category_vertical_image1, byte[] category_vertical_image2, byte[] category_vertical_image3) {
        Boolean result = false;
        dbHelper.Open();
        String Email = dbHelper.Mask5CatImagesExist(category_json_name);

        if (!Email.equals(category_json_name)) {

            try {
                dbHelper.InsertMask5CategoryImages(Categoryname, category_json_name, category_square_image,
                        category_horizontal_image1,
                        category_horizontal_image2, category_vertical_image1, category_vertical_image2, category_vertical_image3);
                System.out.println("############## db saved image small" + category_square_image);
                System.out.println("############## db saved image big1" + category_horizontal_image1);
                System.out.println("############## db saved image big2" + category_horizontal_image2);

                result = true;
                dbHelper.Close();
                return result;
            } catch (Exception e) {
            }
        } else {
            System.out.println("############## db data exists" + category_json_name);
        }
        result = false;
        dbHelper.Close();
        return result;
    }

    //check whether the category is downloaded or not
    public void CheckCatDownloadorNot(String category_icon_name) {

        // The stored name matches only after ShredPreferenceFirstTime has run for this category. A
        // null result never equals categoryName, so the mask picker is rebuilt instead of loading
        // the stored images.
        if (categoryName.equals(GetSharepreference(category_icon_name))) {

            System.out.println("##### Downloded");
            ImagesGridConvertArrayToBitmap = new ImagesConvertArrayToBitmap();
            // Loads the saved images through the task rather than on the main thread.
            ImagesGridConvertArrayToBitmap.execute(categoryName);

        } else {

            // Both containers are cleared before createMasksLayout, so thumbnails are not added
            // twice.
            leftLayout.removeAllViews();
            maskScrollView.removeAllViews();
            maskScrollView.setVisibility(View.VISIBLE);
            createMasksLayout();
        }

    }

    public void Download_Layout_Related() {

        backgroundLayout.setVisibility(View.VISIBLE);
        applyButton.setVisibility(View.VISIBLE);

        categoryPackNameTextView.setText("Download Shapes images pack now ");

        // Only mask types 2 to 5 change the preview icon. Any other value keeps the image already
        // set on the button.
        switch (maskType) {
            case 2:
                categoryImageButton.setImageResource(R.drawable.mask2_1);
                break;
            case 3:
                categoryImageButton.setImageResource(R.drawable.mask3_1);
                break;
            case 4:
                categoryImageButton.setImageResource(R.drawable.mask4_1);
                break;
            case 5:
                categoryImageButton.setImageResource(R.drawable.mask5_1);
                break;
        }
        categoryDialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The progress bar is hidden only when a task exists. With no task, only the
                // dialog layout is hidden.
                backgroundLayout.setVisibility(View.INVISIBLE);

                if (DownloadImagesFromServer != null) {
                    DownloadImagesFromServer.cancel(true);
                    downloadProgressBar.setVisibility(View.GONE);
                }
            }
        });

        Animation heartpulseanimation = AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);
        applyButton.startAnimation(heartpulseanimation);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Three cases: no task yet, a task that has finished or been cancelled, or a task
                // still queued or running. An AsyncTask can run only once, so each start uses a
                // new instance.
                if (isConnectingToInternet()) {
                    if (DownloadImagesFromServer == null) {

                        DownloadImagesFromServer = new DownloadImage();
                        DownloadImagesFromServer.execute();
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer==null");

                    } else if (DownloadImagesFromServer.getStatus() != AsyncTask.Status.RUNNING && DownloadImagesFromServer.getStatus() != AsyncTask.Status.PENDING) {
                        DownloadImagesFromServer = new DownloadImage();
                        DownloadImagesFromServer.execute();
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer else");

                    } else {

                        // cancel the running download and restart it shortly after
                        DownloadImagesFromServer.cancel(true);
                        Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                DownloadImagesFromServer = new DownloadImage();
                                DownloadImagesFromServer.execute();

                            }
                        }, 500);
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer RUNNING");

                    }

                    // Hidden once a download starts so repeated taps do not queue more tasks. When
                    // there is no connection the button stays visible for a retry.
                    applyButton.setVisibility(View.GONE);
                } else {

                    Toast.makeText(ShapesActivity.this, "Please connect to Internet", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    //rotate bitmap
    public Bitmap RotateBitmap(Bitmap source, float angle) {
        // Rotates about the bitmap origin; createBitmap with a rotating matrix sizes the result to
        // the rotated bounds, so for angles other than multiples of 180 the width and height can
        // differ from the source.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        source = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), true);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Rebuilds the matrix of the mask slot chosen by activeMaskIndex (1 to 5) from its stored
     * scale, focus and the new angle, then shows it on mainImageView. Any other index leaves every
     * matrix and the view unchanged.
     */
    public void RotateImage(int degree) {


        switch (activeMaskIndex) {
            case 1:

                // The angle is stored before the rebuild so a later scale or move keeps this
                // rotation.
                mRotationDegrees = degree;

                // Half the scaled size is the pivot, so rotation happens about the centre of the
                // scaled image. Example: width 200 at scale 1.5 gives x1 = 150.
                float x1 = (mImageWidth * mScaleFactor) / 2;
                float y1 = (mImageHeight * mScaleFactor) / 2;
                // Reset first because each post call composes onto the previous transform. Without
                // it, rotations would pile up on every call.
                mMatrix.reset();
                // Order matters: scale, then rotate about the scaled centre, then translate so
                // that centre lands on the focus point. Example: focus 400 and x1 150 shift the
                // image by 250.
                mMatrix.postScale(mScaleFactor, mScaleFactor);
                mMatrix.postRotate(mRotationDegrees, x1, y1);
                mMatrix.postTranslate(mFocusX - x1, mFocusY - y1);

                // Every slot is drawn through the same mainImageView, so the matrix of the active
                // slot replaces whatever was shown before.
                mainImageView.setImageMatrix(mMatrix);

                break;
            case 2:

                mRotationDegrees2 = degree;

                float x2 = (mImageWidth2 * mScaleFactor2) / 2;
                float y2 = (mImageHeight2 * mScaleFactor2) / 2;
                mMatrix2.reset();
                mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                mMatrix2.postRotate(mRotationDegrees2, x2, y2);
                mMatrix2.postTranslate(mFocusX2 - x2, mFocusY2 - y2);

                mainImageView.setImageMatrix(mMatrix2);

                break;
            case 3:

                mRotationDegrees3 = degree;

                float x3 = (mImageWidth3 * mScaleFactor3) / 2;
                float y3 = (mImageHeight3 * mScaleFactor3) / 2;
                mMatrix3.reset();
                mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                mMatrix3.postRotate(mRotationDegrees3, x3, y3);
                mMatrix3.postTranslate(mFocusX3 - x3, mFocusY3 - y3);

                mainImageView.setImageMatrix(mMatrix3);
                break;
            case 4:

                mRotationDegrees4 = degree;

                float x4 = (mImageWidth4 * mScaleFactor4) / 2;
                float y4 = (mImageHeight4 * mScaleFactor4) / 2;
                mMatrix4.reset();
                mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                mMatrix4.postRotate(mRotationDegrees4, x4, y4);
                mMatrix4.postTranslate(mFocusX4 - x4, mFocusY4 - y4);

                mainImageView.setImageMatrix(mMatrix4);

                break;
            case 5:

                mRotationDegrees5 = degree;

                float x5 = (mImageWidth5 * mScaleFactor5) / 2;
                float y5 = (mImageHeight5 * mScaleFactor5) / 2;
                mMatrix5.reset();
                mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                mMatrix5.postRotate(mRotationDegrees5, x5, y5);
                mMatrix5.postTranslate(mFocusX5 - x5, mFocusY5 - y5);

                mainImageView.setImageMatrix(mMatrix5);


                break;
        }
    }

    /**
     * Shows the background menu and hides the main panel, then opens the sub-panel that matches
     * the tapped control's id. Ids outside these five cases leave only the menu change.
     */
    public void BackgroundAction(View v) {


        bgMenuLayout.setVisibility(View.VISIBLE);
        // Runs before the switch so the previous background sub-panel is hidden before the new one
        // is shown.
        makeBgLayoutRelatedInVisible();
        panelLayout.setVisibility(View.INVISIBLE);
        panelLayout.startAnimation(bgAnimation);
        switch (v.getId()) {

            case R.id.bgcolor: {


                // Only the reveal animation is inside the try. If it fails, the panel still
                // becomes visible without animation.
                try {
                    Transition transition =
                            new CircularRevealTransition();
                    transition.setDuration(600);

                    RelativeLayout root = findViewById(R.id.rel_linear2);
                    // beginDelayedTransition must run before the visibility change below, because
                    // it captures the scene as it is now.
                    TransitionManager.beginDelayedTransition(root, transition);
                    transition.addTarget(R.id.scrollView_bgcolors);
                } catch (Exception e) {
                }
                colorScrollView.setVisibility(View.VISIBLE);

                rotationLimitLabel.setText("Color");


                break;
            }


            case R.id.blur_bg: {


                try {
                    Transition transition =
                            new CircularRevealTransition();
                    transition.setDuration(600);

                    RelativeLayout root = findViewById(R.id.rel_linear2);
                    TransitionManager.beginDelayedTransition(root, transition);
                    transition.addTarget(R.id.rel_blur);
                } catch (Exception e) {
                }


                // Both blur containers are emptied before they are rebuilt, so the options are not
                // duplicated each time the panel opens.
                blurLayout.removeAllViews();
                blurScrollView.removeAllViews();

                // One more entry than there are loaded images is requested.
                createBlurLayout(imageBitmaps.size() + 1);

                blurPanel2.setVisibility(View.VISIBLE);


                rotationLimitLabel.setText("Blur");

                // The old background resource is cleared first. If there is no blur source bitmap,
                // the root is left with no background.
                rootLayout.setBackgroundResource(0);
                if (blurSourceBitmap != null) {
                    // Blurs the source bitmap at the current blurRadius, 40 unless it has been
                    // changed, and uses the result as the root background.
                    BitmapDrawable d = new BitmapDrawable(getResources(), NativeStackBlur.process(blurSourceBitmap, blurRadius));
                    rootLayout.setBackground(d);
                }


                break;
            }

            case R.id.gradient: {


                try {
                    Transition transition =
                            new CircularRevealTransition();
                    transition.setDuration(600);

                    RelativeLayout root = findViewById(R.id.rel_linear2);
                    TransitionManager.beginDelayedTransition(root, transition);
                    transition.addTarget(R.id.scrollView_gradients);
                } catch (Exception e) {
                }
                gradientScrollView.setVisibility(View.VISIBLE);

                rotationLimitLabel.setText("Gradient");


                break;
            }
            case R.id.pattern: {


                try {
                    Transition transition =
                            new CircularRevealTransition();
                    transition.setDuration(600);

                    RelativeLayout root = findViewById(R.id.rel_linear2);
                    TransitionManager.beginDelayedTransition(root, transition);
                    transition.addTarget(R.id.scrollview_patterns);
                } catch (Exception e) {
                }
                patternScrollView.setVisibility(View.VISIBLE);

                rotationLimitLabel.setText("Pattern");

                break;
            }
            case R.id.image_border: {


                try {
                    Transition transition =
                            new CircularRevealTransition();
                    transition.setDuration(600);

                    RelativeLayout root = findViewById(R.id.rel_linear2);
                    TransitionManager.beginDelayedTransition(root, transition);
                    transition.addTarget(R.id.scrollview_borderimages);
                } catch (Exception e) {
                }
                borderImageScrollView.setVisibility(View.VISIBLE);

                rotationLimitLabel.setText("Border");


                break;
            }
        }
    }

}
