package com.dalladex.gridstyle;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;
import com.dalladex.gridstyle.framescatcanvasclasses.EighthImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.FifthImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.FourthImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.SixthImageLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class TemplatesActivity extends AppCompatActivity {
    public Context context;
    private ScaleGestureDetector mScaleDetector8;
    private RotateGestureDetector mRotateDetector8;
    private MoveGestureDetector mMoveDetector8;
    private Matrix mMatrix;
    public Matrix eighthImageMatrix;
    private Matrix mMatrix2;
    private Matrix mMatrix3;
    private Matrix mMatrix4;
    private Matrix mMatrix5;
    private Matrix mMatrix6;
    private Matrix mMatrix7;
    private Matrix mMatrix8;
    private Matrix mMatrix9;
    private float mScaleFactor;
    private float mScaleFactor2;
    private float mScaleFactor3;
    private float mScaleFactor4;
    private float mScaleFactor5;
    private float mScaleFactor6;
    private float mScaleFactor7;
    private float mScaleFactor8;
    private float mScaleFactor9;
    private  float minScaleFactor8;
    private float mRotationDegrees;
    private float mRotationDegrees2;
    private float mRotationDegrees3;
    private float mRotationDegrees4;
    private float mRotationDegrees5;
    private float mRotationDegrees6;
    private float mRotationDegrees7;
    private float mRotationDegrees8;
    private float mRotationDegrees9;
    private float mFocusX;
    private float mFocusX2;
    private float mFocusX3;
    private float mFocusX4;
    private float mFocusX5;
    private float mFocusX6;
    private float mFocusX7;
    private float mFocusX8;
    private float mFocusX9;
    private float mFocusY;
    private float mFocusY2;
    private float mFocusY3;
    private float mFocusY4;
    private float mFocusY5;
    private float mFocusY6;
    private float mFocusY7;
    private float mFocusY8;
    private float mFocusY9;
    private int mImageWidth;
    private int mImageWidth2;
    private int mImageWidth3, mImageHeight;
    private int mImageHeight2;
    private int mImageHeight3;
    public int cellWidth, selectedIndex, categoryIndex;
    private int mImageWidth4;
    private int mImageWidth5;
    private int mImageWidth6;
    public int activeImageIndex;
    private int mImageWidth7;
    private int mImageWidth8,mImageWidth9;
    private int  mImageHeight4, mImageHeight5, mImageHeight6,mImageHeight7,  mImageHeight8, mImageHeight9;
    public ImageView mainImageView, borderImage, fourthImageView, eighthImageView;
    public ImageButton[] shapeButtons, toolButtons;
    public ImageButton selectedButton;
    public RelativeLayout[] photoLayouts;
    public HorizontalScrollView scrollView;
    public RelativeLayout toolbarLayout;
    public ArrayList<Bitmap> bitmaps;
    public LinearLayout shapesLayout;
     public DBHelperFrames dbHelper;
    public int frameIndex, currentBitmapIndex;
    public ArrayList<Integer> indexHistoryA, indexHistoryB,columnIndexes, bottomCoords, angles,heightList, indexHistoryG, imageHeights, imageIds;

    public FourthImageLayout fourthLayout;
    public FifthImageLayout fifthImageLayout;
    public SixthImageLayout sixthImageLayout;
    public EighthImageLayout eighthLayout;

     public GestureDetector doubleTapDetector3,doubleTapGestureDetector;
    public View.OnClickListener itemClickListener;
    public View.OnTouchListener mTouchListener4;
    public View.OnTouchListener mTouchListener5;
    public View.OnTouchListener mTouchListener8;

    public void RotateImage(int degree) {
        float focusX = 0.f;
        float focusY = 0.f;
        switch(activeImageIndex){
            case 1:
                mRotationDegrees = degree;
                // The bitmap is scaled first, so the pivot is the centre of the scaled bitmap. For
                // a 400×300 bitmap at scale 0.5, the pivot is (100, 75).
                focusX = mImageWidth * mScaleFactor / 2.0f;
                focusY = mImageHeight * mScaleFactor / 2.0f;
                // The matrix is rebuilt from stored state rather than rotated on top of its
                // current value. A repeated call with the same degree therefore gives the same
                // result. The steps must run in this order: scale, rotate about the scaled centre,
                // then translate. Continuing the example with focus (250, 200), the translate is
                // (150, 125), which puts the image centre on the focus point. An activeImageIndex
                // outside 1 to 9 matches no case and changes nothing.
                mMatrix.reset();
                mMatrix.postScale(mScaleFactor, mScaleFactor);
                mMatrix.postRotate(mRotationDegrees, focusX, focusY);
                mMatrix.postTranslate(mFocusX - focusX, mFocusY - focusY);
                mainImageView.setImageMatrix(mMatrix);
                break;
            case 2:
                mRotationDegrees2 = degree;
                focusX = mImageWidth2 * mScaleFactor2 / 2.0f;
                focusY = mImageHeight2 * mScaleFactor2 / 2.0f;
                mMatrix2.reset();
                mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                mMatrix2.postRotate(mRotationDegrees2, focusX, focusY);
                mMatrix2.postTranslate(mFocusX2 - focusX, mFocusY2 - focusY);
                mainImageView.setImageMatrix(mMatrix2);
                break;
            case 3:
                mRotationDegrees3 = degree;
                focusX = mImageWidth3 * mScaleFactor3 / 2.0f;
                focusY = mImageHeight3 * mScaleFactor3 / 2.0f;
                mMatrix3.reset();
                mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                mMatrix3.postRotate(mRotationDegrees3, focusX, focusY);
                mMatrix3.postTranslate(mFocusX3 - focusX, mFocusY3 - focusY);
                mainImageView.setImageMatrix(mMatrix3);
                break;
            case 4:
                mRotationDegrees4 = degree;
                focusX = mImageWidth4 * mScaleFactor4 / 2.0f;
                focusY = mImageHeight4 * mScaleFactor4 / 2.0f;
                mMatrix4.reset();
                mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                mMatrix4.postRotate(mRotationDegrees4, focusX, focusY);
                mMatrix4.postTranslate(mFocusX4 - focusX, mFocusY4 - focusY);
                mainImageView.setImageMatrix(mMatrix4);
                break;
            case 5:
                mRotationDegrees5 = degree;
                focusX = mImageWidth5 * mScaleFactor5 / 2.0f;
                focusY = mImageHeight5 * mScaleFactor5 / 2.0f;
                mMatrix5.reset();
                mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                mMatrix5.postRotate(mRotationDegrees5, focusX, focusY);
                mMatrix5.postTranslate(mFocusX5 - focusX, mFocusY5 - focusY);
                mainImageView.setImageMatrix(mMatrix5);
                break;
            case 6:
                mRotationDegrees6 = degree;
                focusX = mImageWidth6 * mScaleFactor6 / 2.0f;
                focusY = mImageHeight6 * mScaleFactor6 / 2.0f;
                mMatrix6.reset();
                mMatrix6.postScale(mScaleFactor6, mScaleFactor6);
                mMatrix6.postRotate(mRotationDegrees6, focusX, focusY);
                mMatrix6.postTranslate(mFocusX6 - focusX, mFocusY6 - focusY);
                mainImageView.setImageMatrix(mMatrix6);
                break;
            case 7:
                mRotationDegrees7 = degree;
                focusX = mImageWidth7 * mScaleFactor7 / 2.0f;
                focusY = mImageHeight7 * mScaleFactor7 / 2.0f;
                mMatrix7.reset();
                mMatrix7.postScale(mScaleFactor7, mScaleFactor7);
                mMatrix7.postRotate(mRotationDegrees7, focusX, focusY);
                mMatrix7.postTranslate(mFocusX7 - focusX, mFocusY7 - focusY);
                mainImageView.setImageMatrix(mMatrix7);
                break;
            case 8:
                mRotationDegrees8 = degree;
                focusX = mImageWidth8 * mScaleFactor8 / 2.0f;
                focusY = mImageHeight8 * mScaleFactor8 / 2.0f;
                mMatrix8.reset();
                mMatrix8.postScale(mScaleFactor8, mScaleFactor8);
                mMatrix8.postRotate(mRotationDegrees8, focusX, focusY);
                mMatrix8.postTranslate(mFocusX8 - focusX, mFocusY8 - focusY);
                mainImageView.setImageMatrix(mMatrix8);
                break;
            case 9:
                mRotationDegrees9 = degree;
                focusX = mImageWidth9 * mScaleFactor9 / 2.0f;
                focusY = mImageHeight9 * mScaleFactor9 / 2.0f;
                mMatrix9.reset();
                mMatrix9.postScale(mScaleFactor9, mScaleFactor9);
                mMatrix9.postRotate(mRotationDegrees9, focusX, focusY);
                mMatrix9.postTranslate(mFocusX9 - focusX, mFocusY9 - focusY);
                mainImageView.setImageMatrix(mMatrix9);
                break;
        }
    }

    public Bitmap RotateBitmap(Bitmap source, float angle) {
        Bitmap rotate;
        Matrix matrix = new Matrix();
        // For angles that are not multiples of 90, createBitmap grows the output to fit the
        // rotated bounds. For 90 or 270 degrees, width and height swap.
        matrix.postRotate(angle);
        // This makes a same-size copy before the rotation is applied.
        rotate = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), true);
        return Bitmap.createBitmap(rotate, 0, 0, rotate.getWidth(), rotate.getHeight(), matrix, true);
    }

    public void initialize_eigthImagesGesture() {
        mMatrix8 = new Matrix();
        mScaleFactor8 = 1.f;
        mRotationDegrees8 = 0.f;
        mFocusX8 = 0.f;
        mFocusY8 = 0.f;
        eighthImageMatrix = new Matrix();
        mMatrix8.reset();
        // The gesture state for image eight reads from index 7 of bitmaps, columnIndexes and
        // imageHeights, so each of those lists needs at least eight entries before this runs.
        mImageWidth8 = bitmaps.get(7).getWidth();
        mImageHeight8 = bitmaps.get(7).getHeight();
        // The focus is the centre of the cell. columnIndexes and imageHeights hold Integers, so
        // this is integer division: 301 gives 150, not 150.5.
        mFocusX8 = columnIndexes.get(7) /2 ;
        mFocusY8 = imageHeights.get(7)/2;
        // This is the centre of the scaled bitmap. It is subtracted at the translate step so the
        // bitmap's centre lands on the cell's centre.
        float focusX = mImageWidth8 * mScaleFactor8 / 2.0f;
        float focusY = mImageHeight8 * mScaleFactor8 / 2.0f;
        mMatrix8.postScale(mScaleFactor8, mScaleFactor8);
        // mScaleFactor8 was just set to 1, so this branch runs only when minScaleFactor8 is at
        // least 1. postScale multiplies onto the scale already applied, so the matrix ends at 1 ×
        // 0.2 = 0.2.
        if (mScaleFactor8 <= minScaleFactor8) {
            mScaleFactor8 = 0.2f;
            mMatrix8.postScale(mScaleFactor8, mScaleFactor8);
        }
        mMatrix8.postTranslate(mFocusX8 - focusX, mFocusY8 - focusY);
        // These detectors only receive events if the touch listener for image eight passes its
        // events to them.
        doubleTapGestureDetector = new GestureDetector(context, new GestureListener8());
        mScaleDetector8 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener8());
        mRotateDetector8 = new RotateGestureDetector(getApplicationContext(), new RotateListener8());
        mMoveDetector8 = new MoveGestureDetector(getApplicationContext(), new MoveListener8());
    }

    public Bitmap convertToBitmap(byte[] bytes) {
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public class MoveListener8 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        /**
         * The constructor is private, so only this activity creates these listeners.
         */
        private MoveListener8() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            // The focus delta is passed on to the X and Y offset helpers, which take the activity
            // instance explicitly.
            addFocusXEight(TemplatesActivity.this, d.x);
            addFocusYOffset(TemplatesActivity.this, d.y);
            return true;
        }
    }

    public class GestureListener8 extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            // A double tap rebuilds the image-eight gesture state and detectors from scratch, then
            // applies eighthImageMatrix to the view.
            initialize_eigthImagesGesture();
            eighthImageView.setImageMatrix(eighthImageMatrix);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    public Bitmap getScreenShot() {
        View view = findViewById(R.id.rel);
        view.setDrawingCacheEnabled(true);
        // The cache bitmap is copied before the cache is disabled, because disabling it releases
        // the cache bitmap. The copy is used only for its size. The view is then drawn directly
        // into a fresh ARGB_8888 bitmap of that size.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        Bitmap screenshot = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screenshot));
        return screenshot;
    }


    public Boolean insertFrameIfAbsent(byte[] blob, String smallFrameName, String s2) {
        Boolean valOfFrameName;
        // The database is opened and closed around each call, so no connection stays open between
        // the lookup and the insert.
        dbHelper.Open();
        String existingframeName = dbHelper.ExistSmallFrameName(smallFrameName);
        dbHelper.Close();
        // The method returns false both when the name already exists and when the insert throws.
        // Callers cannot tell these two cases apart.
        if (existingframeName.equals(smallFrameName)) {
            valOfFrameName = false;
        } else {
            try {
                dbHelper.Open();
                dbHelper.InsertFrames(s2, smallFrameName, blob);
                dbHelper.Close();
                valOfFrameName = true;
            } catch (Exception exception) {
                valOfFrameName = false;
                // The helper is closed on failure too, because the insert may throw after Open
                // succeeded.
                dbHelper.Close();
            }
        }
        return valOfFrameName;
    }



    public void createShapesLayout(String filename, int  count) {
        //creating the image buttons layout
        int width = (int) (65 * getResources().getDisplayMetrics().density);
        int width2 = (int) (25 * getResources().getDisplayMetrics().density);
        float density = getResources().getDisplayMetrics().density;
        // All three arrays are replaced on each call and are indexed 0 to count − 1.
        shapeButtons = new ImageButton[count];
        toolButtons = new ImageButton[count];
        photoLayouts = new RelativeLayout[count];
        for (int i = 0; i < count; i++) {
            RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(width, width);
            System.out.println("$$$$$$$$ i value "+i);
            photoLayouts[i] = new RelativeLayout(getApplicationContext());
            photoLayouts[i].setLayoutParams(rowParams);
            photoLayouts[i].setBackgroundColor(Color.WHITE);
            shapeButtons[i] = new ImageButton(getApplicationContext());
            shapeButtons[i].setLayoutParams(rowParams);
            shapeButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            shapeButtons[i].setBackgroundColor(Color.TRANSPARENT);
            shapeButtons[i].setPadding(5, 5, 5, 5);
            shapeButtons[i].setTag(i);
            shapeButtons[i].setId(i);
            // Drawable names are 1-based: filename1, filename2, and so on. cellWidth holds the
            // resource id here, not a width.
            cellWidth = getResources().getIdentifier(filename + (i + 1), "drawable", getPackageName());
            // The decode target is twice the displayed size, which keeps thumbnails sharp on
            // scaled screens.
            shapeButtons[i].setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(this.getResources(), cellWidth), 2 * width, 2 * width2));
            shapeButtons[i].setOnClickListener(itemClickListener);

            RelativeLayout.LayoutParams prams = new RelativeLayout.LayoutParams(width2, width2);
            // -1 is RelativeLayout.TRUE. It pins the small tool button to the cell's bottom-right
            // corner.
            prams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            prams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            prams.setMargins(5, 5, 5, 5);

            toolButtons[i] = new ImageButton(getApplicationContext());
            toolButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            toolButtons[i].setBackgroundColor(Color.TRANSPARENT);
            toolButtons[i].setLayoutParams(prams);
            // The shape button and the tool button in each cell share the same tag and id, i, and
            // both use itemClickListener.
            toolButtons[i].setTag(i);
            toolButtons[i].setId(i);
            toolButtons[i].setOnClickListener(itemClickListener);

            photoLayouts[i].addView(shapeButtons[i]);
            photoLayouts[i].addView(toolButtons[i]);
            shapesLayout.addView(photoLayouts[i]);
            // selectedIndex is 1-based, while i is 0-based.
            if(i == selectedIndex-1){
                selectedButton = shapeButtons[i];
                selectedButton.setBackgroundResource(R.drawable.select_bg);
            }
        }
        // shapesLayout is attached only once, after it is filled. A second call on the same views
        // would throw, because a HorizontalScrollView holds one child and shapesLayout would
        // already have a parent.
        scrollView.addView(shapesLayout);
    }

    // Flips vertically for currentBitmapIndex, horizontally for frameIndex
    public Bitmap flip(Bitmap d, int type) {
        Matrix matrix = new Matrix();
        if (type == currentBitmapIndex) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == frameIndex) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }
        return Bitmap.createBitmap(d, 0, 0, d.getWidth(), d.getHeight(), matrix, true);
    }

    public String getData(Context con) {
        try {
            File f = new File(con.getFilesDir().getPath() + "/" + "gridstyle_templates_data.json");
            FileInputStream is = new FileInputStream(f);
            // For a local file, available() gives the remaining byte count. The whole file is then
            // read in one call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (IOException e) {
            Log.e("TAG", "Error in Reading: " + e.getLocalizedMessage());
            // On any read failure, including a missing file, the method returns null instead of
            // throwing.
            return null;
        }
    }

    public void eigthImage() {
        eighthLayout = new EighthImageLayout(this, categoryIndex, indexHistoryA.get(7), indexHistoryB.get(7), columnIndexes.get(7), bottomCoords.get(7), angles.get(7), heightList.get(7), indexHistoryG.get(7), imageHeights.get(7));
        eighthImageView = new ImageView(this);
        eighthImageView.setScaleType(ImageView.ScaleType.MATRIX);
        eighthImageView.setImageBitmap(bitmaps.get(7));
        // Tags are 1-based while list indexes are 0-based, so bitmaps index 7 goes with tag 8.
        eighthImageView.setTag(8);
        eighthImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        eighthLayout.addView(eighthImageView);
        toolbarLayout.addView(eighthLayout);
        // The bitmap size is stored so that the matrix math for this slot centres the correct
        // image.
        mImageWidth8 = bitmaps.get(7).getWidth();
        mImageHeight8 = bitmaps.get(7).getHeight();
        // The image is shown with whatever mMatrix8 currently holds, so the gesture state should
        // be initialised first.
        eighthImageView.setImageMatrix(mMatrix8);
        eighthImageView.setOnTouchListener(mTouchListener8);
    }

    public void fifthImage() {
        fifthImageLayout = new FifthImageLayout(this, categoryIndex, indexHistoryA.get(4), indexHistoryB.get(4), columnIndexes.get(4), bottomCoords.get(4), angles.get(4), heightList.get(4), indexHistoryG.get(4), imageHeights.get(4));
        borderImage = new ImageView(this);
        borderImage.setScaleType(ImageView.ScaleType.MATRIX);
        borderImage.setImageBitmap(bitmaps.get(4));
        borderImage.setTag(5);
        borderImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        fifthImageLayout.addView(borderImage);
        toolbarLayout.addView(fifthImageLayout);
        mImageWidth5 = bitmaps.get(4).getWidth();
        mImageHeight5 = bitmaps.get(4).getHeight();
        borderImage.setImageMatrix(mMatrix5);
        borderImage.setOnTouchListener(mTouchListener5);
    }

    public void fourthImage() {
        fourthLayout = new FourthImageLayout(this, categoryIndex, indexHistoryA.get(3), indexHistoryB.get(3), columnIndexes.get(3), bottomCoords.get(3), angles.get(3), heightList.get(3), indexHistoryG.get(3), imageHeights.get(3));
        // In this one layout the view already exists as R.id.img4 and is reused. fourthLayout is
        // built but not added to toolbarLayout, and scale type, tag and background are left as set
        // on that view.
        if (categoryIndex == 3 && selectedIndex==5) {
            fourthImageView = findViewById(R.id.img4);
            fourthImageView.setImageBitmap(bitmaps.get(3));
        } else {
            fourthImageView = new ImageView(this);
            fourthImageView.setScaleType(ImageView.ScaleType.MATRIX);
            fourthImageView.setImageBitmap(bitmaps.get(3));
            fourthImageView.setTag(4);
            fourthImageView.setBackgroundColor(Color.WHITE);
            fourthImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            fourthLayout.addView(fourthImageView);
            toolbarLayout.addView(fourthLayout);
        }
        mImageWidth4 = bitmaps.get(3).getWidth();
        mImageHeight4 = bitmaps.get(3).getHeight();
        // The touch listener is attached last, after the size and matrix are set, so the first
        // gesture sees a complete state.
        fourthImageView.setImageMatrix(mMatrix4);
        fourthImageView.setOnTouchListener(mTouchListener4);
    }

}
