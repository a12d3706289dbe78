package com.dalladex.gridstyle;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;
import com.google.android.gms.ads.nativead.NativeAd;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FramesActivity extends AppCompatActivity {
    public DBHelperFrames dbHelper;
    public HorizontalScrollView categoryScrollView;
    public RelativeLayout containerM;
    public LinearLayout bottomLayout2;
    public ImageButton selectedButton, cellButtons[];
    public ImageButton actionButtons[];
    public ImageView imageView1, imageSlot5, imageSlot4;
    public RelativeLayout[] cellLayouts;

    private Matrix mMatrix, mMatrix2, mMatrix3, mMatrix4, mMatrix5;
    private float mScaleFactor, mRotationDegrees,
            mFocusX, mFocusY, mScaleFactor2, mRotationDegrees2,
            mFocusX2, mFocusY2, mScaleFactor3, mRotationDegrees3,
            mFocusX3, mFocusY3, mScaleFactor4, mRotationDegrees4,
            mFocusX4, mFocusY4, mScaleFactor5, mRotationDegrees5,
            mFocusX5, mFocusY5;
    private int mImageWidth, mImageHeight, mImageWidth2, mImageHeight2,
            mImageWidth3, mImageHeight3, mImageWidth4, mImageHeight4,
            mImageWidth5, mImageHeight5;


    public int frameSet, frameIndex, savedHeight;
    public String frameName;
    public int flipVertical, flipHorizontal;
    public NativeAd nativeAd;

    public FrameLayout adContainer;
    public ArrayList<Bitmap> bitmaps;

    public int activeImage;

    public View.OnClickListener clickListener;
    public View.OnTouchListener mTouchListener4;
    public View.OnTouchListener mTouchListener5;

    /**
     * Rebuilds the matrix of the image picked by activeImage from its stored scale, focus and
     * size, with only the angle replaced by progress. Values of activeImage outside 1 to 5 change
     * nothing.
     */
    public void RotateImage(int progress) {
        switch (activeImage) {
            case 1:
                mRotationDegrees = progress;
                // The pivot is the centre of the scaled image, not of the original. For example,
                // width 200 at scale 1.5 gives a pivot x of 150.
                float scaledImageCenterX = (mImageWidth * mScaleFactor) / 2;
                float scaledImageCenterY = (mImageHeight * mScaleFactor) / 2;
                // The order is reset, then scale, then rotate about the scaled centre, then
                // translate. Translating last moves the rotated image's centre onto the focus
                // point. With focus x 300 and pivot 150, the shift is 150.
                mMatrix.reset();
                mMatrix.postScale(mScaleFactor, mScaleFactor);
                mMatrix.postRotate(mRotationDegrees, scaledImageCenterX, scaledImageCenterY);
                mMatrix.postTranslate(mFocusX - scaledImageCenterX,
                        mFocusY - scaledImageCenterY);
                imageView1.setImageMatrix(mMatrix);
                break;
            case 2:
                mRotationDegrees2 = progress;
                float scaledImageCenterX2 = (mImageWidth2 * mScaleFactor2) / 2;
                float scaledImageCenterY2 = (mImageHeight2 * mScaleFactor2) / 2;
                mMatrix2.reset();
                mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                mMatrix2.postRotate(mRotationDegrees2, scaledImageCenterX2, scaledImageCenterY2);
                mMatrix2.postTranslate(mFocusX2 - scaledImageCenterX2,
                        mFocusY2 - scaledImageCenterY2);
                imageView1.setImageMatrix(mMatrix2);
                break;
            case 3:
                mRotationDegrees3 = progress;
                float scaledImageCenterX3 = (mImageWidth3 * mScaleFactor3) / 2;
                float scaledImageCenterY3 = (mImageHeight3 * mScaleFactor3) / 2;
                mMatrix3.reset();
                mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                mMatrix3.postRotate(mRotationDegrees3, scaledImageCenterX3, scaledImageCenterY3);
                mMatrix3.postTranslate(mFocusX3 - scaledImageCenterX3,
                        mFocusY3 - scaledImageCenterY3);
                imageView1.setImageMatrix(mMatrix3);
                break;
            case 4:
                mRotationDegrees4 = progress;
                float scaledImageCenterX4 = (mImageWidth4 * mScaleFactor4) / 2;
                float scaledImageCenterY4 = (mImageHeight4 * mScaleFactor4) / 2;
                mMatrix4.reset();
                mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                mMatrix4.postRotate(mRotationDegrees4, scaledImageCenterX4, scaledImageCenterY4);
                mMatrix4.postTranslate(mFocusX4 - scaledImageCenterX4,
                        mFocusY4 - scaledImageCenterY4);
                imageView1.setImageMatrix(mMatrix4);
                break;
            case 5:
                mRotationDegrees5 = progress;

                float scaledImageCenterX5 = (mImageWidth5 * mScaleFactor5) / 2;
                float scaledImageCenterY5 = (mImageHeight5 * mScaleFactor5) / 2;
                mMatrix5.reset();
                mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                mMatrix5.postRotate(mRotationDegrees5, scaledImageCenterX5, scaledImageCenterY5);
                mMatrix5.postTranslate(mFocusX5 - scaledImageCenterX5,
                        mFocusY5 - scaledImageCenterY5);
                imageView1.setImageMatrix(mMatrix5);
                break;
        }
    }

    /**
     * Rebuilds the frame strip for a category. Both containers are cleared first.
     * createShapesLayout adds bottomLayout2 to categoryScrollView again, and a view can have only
     * one parent.
     */
    public void callSCrollview(int position) {

        this.bottomLayout2.removeAllViews();
        categoryScrollView.removeAllViews();
        this.containerM.setVisibility(View.VISIBLE);
        // Category 1 has 20 frames and hides containerM, and categories 2 to 5 have 15 each. Any
        // other position leaves the strip empty but still visible.
        switch (position) {
            case 1:

                frameIndex = 20;
                this.containerM.setVisibility(View.GONE);
                createShapesLayout("frame1_", frameIndex);
                break;
            case 2:
                frameIndex = 15;
                createShapesLayout("frame2_", frameIndex);
                break;
            case 3:

                frameIndex = 15;
                createShapesLayout("frame3_", frameIndex);
                break;
            case 4:

                frameIndex = 15;
                createShapesLayout("frame4_", frameIndex);
                break;
            case 5:
                frameIndex = 15;
                createShapesLayout("frame5_", frameIndex);

                break;
        }
        categoryScrollView.setVisibility(View.VISIBLE);
    }


    /**
     * Builds count cells, each holding a frame thumbnail and a small action button in its
     * bottom-right corner. Every call replaces all three arrays. Tag and id both hold the
     * zero-based index, so clickListener can tell cells apart.
     */
    public void createShapesLayout(String shapeName, int count) {

        int set = 65, set2 = 25;
        // Converts dp to pixels with the display density. For example, 65 dp at density 3.0 is 195
        // px, and 25 dp is 75 px.
        int _65dp = (int) (set * getResources().getDisplayMetrics().density);
        int _25dp = (int) (set2 * getResources().getDisplayMetrics().density);
        float scale = getResources().getDisplayMetrics().density;
        cellButtons = new ImageButton[count];
        actionButtons = new ImageButton[count];
        cellLayouts = new RelativeLayout[count];

        // One params object is shared by every action button. Changing it here changes all of
        // them.
        RelativeLayout.LayoutParams lp1 =
                new RelativeLayout.LayoutParams(_25dp, _25dp);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        lp1.setMargins(5, 5, 5, 5);
        for (int i = 0; i < count; i++) {
            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(_65dp, _65dp);
            System.out.println("$$$$$$$$ i value " + i);
            cellLayouts[i] = new RelativeLayout(getApplicationContext());
            cellLayouts[i].setLayoutParams(lp);
            cellLayouts[i].setBackgroundColor(Color.WHITE);
            cellButtons[i] = new ImageButton(getApplicationContext());
            cellButtons[i].setLayoutParams(lp);
            cellButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            cellButtons[i].setBackgroundColor(Color.TRANSPARENT);
            cellButtons[i].setPadding(5, 5, 5, 5);
            cellButtons[i].setTag(i);
            cellButtons[i].setId((i));
            // Drawable names are 1-based, for example "frame2_" with i = 0 looks up frame2_1.
            // getIdentifier returns 0 when no drawable of that name exists.
            int imageName = getResources().getIdentifier(shapeName + (i + 1), "drawable", getPackageName());
            cellButtons[i].setImageResource(imageName);
            cellButtons[i].setOnClickListener(clickListener);

            actionButtons[i] = new ImageButton(getApplicationContext());
            actionButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            actionButtons[i].setBackgroundColor(Color.TRANSPARENT);
            actionButtons[i].setLayoutParams(lp1);
            actionButtons[i].setTag(i);
            actionButtons[i].setId((i));
            actionButtons[i].setOnClickListener(clickListener);
            cellLayouts[i].addView(cellButtons[i]);
            cellLayouts[i].addView(actionButtons[i]);
            this.bottomLayout2.addView(cellLayouts[i]);

            // savedHeight is 1-based, so a value of 3 highlights the cell at index 2.
            if (i == this.savedHeight - 1) {
                this.selectedButton = cellButtons[i];
                this.selectedButton.setBackgroundResource(R.drawable.select_bg);
            }

            // The name used for the database lookup comes from frameSet, not from shapeName, so
            // the two must describe the same category.
            this.frameName = "frame" + this.frameSet + "_" + (i + 1);
            // The first two frames of every set never show an action button.
            if (i == 0 || i == 1) {
                actionButtons[i].setImageResource(0);
                actionButtons[i].setBackgroundResource(0);
                actionButtons[i].setVisibility(View.GONE);

            } else if (this.frameSet == 1) {
                // These indices are premium in set 1. Without a subscription they show the premium
                // badge. With one, they hide the button if the frame is already stored, or offer a
                // download. Frames not in the list skip the subscription check.
                if (i == 3 || i == 11 || i == 5 || i == 6 || i == 7 || i == 17 || i == 18) {
                    if (!getSubscribeValueFromPref()) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(R.drawable.premium);
                    } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(0);
                        actionButtons[i].setVisibility(View.GONE);
                    } else {
                        actionButtons[i].setImageResource(R.drawable.download_new);
                        actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                    }
                } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                    actionButtons[i].setImageResource(0);
                    actionButtons[i].setBackgroundResource(0);
                    actionButtons[i].setVisibility(View.GONE);
                } else {
                    actionButtons[i].setImageResource(R.drawable.download_new);
                    actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                }
            } else if (this.frameSet == 2) {
                // Premium indices for set 2, handled in the same way as set 1.
                if (i == 2 || i == 3 || i == 4 || i == 6 || i == 8 || i == 11) {
                    if (!getSubscribeValueFromPref()) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(R.drawable.premium);
                    } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(0);
                        actionButtons[i].setVisibility(View.GONE);
                    } else {
                        actionButtons[i].setImageResource(R.drawable.download_new);
                        actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                    }
                } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                    actionButtons[i].setImageResource(0);
                    actionButtons[i].setBackgroundResource(0);
                    actionButtons[i].setVisibility(View.GONE);
                } else {
                    actionButtons[i].setImageResource(R.drawable.download_new);
                    actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                }
            } else if (this.frameSet == 3) {
                // Premium indices for set 3.
                if (i == 2 || i == 4 || i == 6 || i == 8 || i == 10 || i == 13) {
                    if (!getSubscribeValueFromPref()) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(R.drawable.premium);
                    } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(0);
                        actionButtons[i].setVisibility(View.GONE);
                    } else {
                        actionButtons[i].setImageResource(R.drawable.download_new);
                        actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                    }
                } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                    actionButtons[i].setImageResource(0);
                    actionButtons[i].setBackgroundResource(0);
                    actionButtons[i].setVisibility(View.GONE);
                } else {
                    actionButtons[i].setImageResource(R.drawable.download_new);
                    actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                }
            } else if (this.frameSet == 4) {
                // Premium indices for set 4.
                if (i == 2 || i == 4 || i == 6 || i == 9 || i == 14) {
                    if (!getSubscribeValueFromPref()) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(R.drawable.premium);
                    } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(0);
                        actionButtons[i].setVisibility(View.GONE);
                    } else {
                        actionButtons[i].setImageResource(R.drawable.download_new);
                        actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                    }
                } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                    actionButtons[i].setImageResource(0);
                    actionButtons[i].setBackgroundResource(0);
                    actionButtons[i].setVisibility(View.GONE);
                } else {
                    actionButtons[i].setImageResource(R.drawable.download_new);
                    actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                }
            } else if (this.frameSet == 5) {
                // Premium indices for set 5. A frameSet outside 1 to 5 leaves every action button
                // from index 2 on with no image.
                if (i == 2 || i == 3 || i == 5 || i == 7 || i == 11 || i == 14) {
                    if (!getSubscribeValueFromPref()) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(R.drawable.premium);
                    } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                        actionButtons[i].setImageResource(0);
                        actionButtons[i].setBackgroundResource(0);
                        actionButtons[i].setVisibility(View.GONE);
                    } else {
                        actionButtons[i].setImageResource(R.drawable.download_new);
                        actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                    }
                } else if (frameName.equalsIgnoreCase(dbHelper.ExistSmallFrameName(frameName))) {
                    actionButtons[i].setImageResource(0);
                    actionButtons[i].setBackgroundResource(0);
                    actionButtons[i].setVisibility(View.GONE);
                } else {
                    actionButtons[i].setImageResource(R.drawable.download_new);
                    actionButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                }
            }
        }
        // Attaching the filled row last means the scroll view receives it in one step.
        this.categoryScrollView.addView(this.bottomLayout2);
    }


    /**
     * Needs at least four bitmaps. It stores the fourth one's size, which RotateImage uses to find
     * the pivot for slot 4.
     */
    public void fourthImage() {
        imageSlot4 = findViewById(R.id.img4);
        imageSlot4.setImageBitmap(bitmaps.get(3));
        mImageWidth4 = bitmaps.get(3).getWidth();
        mImageHeight4 = bitmaps.get(3).getHeight();
        imageSlot4.setOnTouchListener(mTouchListener4);
        imageSlot4.setImageMatrix(mMatrix4);
    }

    /**
     * Needs at least five bitmaps. It stores the fifth one's size, which RotateImage uses for slot
     * 5.
     */
    public void fifthImage() {
        imageSlot5 = findViewById(R.id.img5);
        imageSlot5.setImageBitmap(bitmaps.get(4));
        mImageWidth5 = bitmaps.get(4).getWidth();
        mImageHeight5 = bitmaps.get(4).getHeight();
        imageSlot5.setOnTouchListener(mTouchListener5);
        imageSlot5.setImageMatrix(mMatrix5);
    }

    /**
     * direction is compared with the flipVertical and flipHorizontal fields, not with fixed
     * constants. If both fields hold the same value, the vertical flip wins. Any other value
     * returns null, so callers must check for it.
     */
    public Bitmap flip(Bitmap bitmap, int direction) {
        Matrix matrix = new Matrix();
        if (direction == flipVertical) {
            // vertical
            matrix.preScale(1.0f, -1.0f);
        } else if (direction == flipHorizontal) {
            // horizontal
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

        // Filtering is on. The result is a new bitmap the same size as the input.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Reads the whole frame data file from internal storage as text with the platform's default
     * charset. It returns null if the file cannot be opened or read.
     */
    public String getData(Context conxt) {
        String jsonData = null;
        try {
            File f = new File(conxt.getFilesDir().getPath() +
                    "/gridstyle_frame_data.json");
            FileInputStream is = new FileInputStream(f);
            // The buffer size is taken from available(), and a single read() fills it.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonData = new String(buffer);
        } catch (IOException e) {
            Log.e("TAG", "Error in Reading: " + e.getLocalizedMessage());
        }
        return jsonData;
    }


    /**
     * Captures the view with id rel as a new ARGB_8888 bitmap.
     */
    public Bitmap getScreenShot() {
        View view = findViewById(R.id.rel);
        view.setDrawingCacheEnabled(true);
        Bitmap b1 = view.getDrawingCache();
        // The cache bitmap is copied before caching is turned off, because disabling the cache
        // releases it.
        Bitmap bitmap = Bitmap.createBitmap(b1);
        view.setDrawingCacheEnabled(false);
        // The copy is used only for its size. The returned image comes from drawing the view again
        // onto a blank bitmap of that size.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(newBitmap);
        view.draw(c);


        return newBitmap;
    }


}
