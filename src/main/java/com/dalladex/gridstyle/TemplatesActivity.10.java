package com.dalladex.gridstyle;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.gridstyle.framescatcanvasclasses.FirstImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.SecondImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.SeventhImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.SixthImageLayout;
import com.dalladex.gridstyle.framescatcanvasclasses.ThirdImageLayout;
import java.util.ArrayList;

public class TemplatesActivity extends AppCompatActivity {
    private int mImageWidth,mImageHeight,mImageWidth2,mImageHeight2,
            mImageWidth3,mImageHeight3,mImageWidth6,
            mImageHeight6,mImageWidth7,mImageHeight7;


    public int cellWidth,categoryIndex,selectedIndex,activeSlotIndex,activeImageIndex;
    public ImageView backgroundImage,backgroundImage2,backgroundImage3,
            thirdImageView,sixthImageView,seventhImageView,currentImageView,mainImageView;
    public ArrayList<Integer> columnIndexes,bottomCoords,angles,heightList,imageHeights;
    public  ArrayList<Bitmap> bitmaps;
    public  ArrayList<Integer> indexHistoryA,indexHistoryB,indexHistoryG;

    public boolean isEditing,gesturesEnabled;
    public View contentView;
    public RelativeLayout rootLayout,toolbarLayout,middleLayout;

    public FirstImageLayout firstImageLayout;
    public SecondImageLayout secondImageLayout;
    public ThirdImageLayout thirdImageLayout;
    public SixthImageLayout sixthImageLayout;
    public SeventhImageLayout seventhImageLayout;
    public View.OnTouchListener mTouchListener,mTouchListener2, mTouchListener3, mTouchListener6, mTouchListener7;
    public Matrix imageMatrix4;
    private Matrix mMatrix,mMatrix2,mMatrix3,mMatrix6,mMatrix7;
    public Bitmap resultBitmap;
    public LinearLayout animatedLayout;
    public ImageButton swapButton;
    public SeekBar zoomSeekBar,rotationSeekBar;

    public TextView subtitleText,countText;

    /**
     * Rebuilds the template for category `position` and variant `subPosition`. The background and
     * every photo slot are sized to resultBitmap, so resultBitmap must be set before this runs.
     * The number of slots built depends on the pair. For example, (3,2) builds nine slots, so
     * bitmaps and each per-slot list need at least nine entries, indexes 0 to 8. Otherwise a get
     * call throws IndexOutOfBoundsException.
     */
    public void setImages(int position, int subPosition) {
        rootLayout = findViewById(R.id.root);
        rootLayout.getLayoutParams().width = resultBitmap.getWidth();
        rootLayout.getLayoutParams().height = resultBitmap.getHeight();

        backgroundImage = findViewById(R.id.img);
        backgroundImage.getLayoutParams().width = resultBitmap.getWidth();
        backgroundImage.getLayoutParams().height = resultBitmap.getHeight();

        System.out.println("@@@@@@ sub position "+subPosition);
        switch (position) {
            case 1:
                String resourceName = "template_birthday_" + subPosition;
                // The drawable is found by name, so variant 3 of category 1 loads
                // "template_birthday_3". The resource id goes into cellWidth despite the field's
                // name. getIdentifier returns 0 when no drawable has that name.
                cellWidth = getResources().getIdentifier(resourceName, "drawable", getPackageName());
                Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), cellWidth);
                Bitmap resizedBitmap = resizeImageToNewSize(originalBitmap, resultBitmap.getWidth(), resultBitmap.getHeight());
                backgroundImage.setImageBitmap(resizedBitmap);
                toolbarLayout = findViewById(R.id.rel_frame);
                toolbarLayout.getLayoutParams().width = resultBitmap.getWidth();
                toolbarLayout.getLayoutParams().height = resultBitmap.getHeight();

                // Slots from the previous template are dropped, so the views added below are the
                // only children of rel_frame.
                toolbarLayout.removeAllViews();
                // In every branch, each initialize_ call runs before the image methods. Those
                // methods read the matrix and touch-listener fields right away, so keep this
                // order.
                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                    singleImage();
                } else {
                    singleImage();
                }

                break;
            case 2:
                String resourceName1 = "template_love_" + subPosition;
                cellWidth = getResources().getIdentifier(resourceName1, "drawable", getPackageName());
                Bitmap originalBitmap1 = BitmapFactory.decodeResource(getResources(), cellWidth);
                Bitmap resizedBitmap1 = resizeImageToNewSize(originalBitmap1, resultBitmap.getWidth(), resultBitmap.getHeight());
                backgroundImage.setImageBitmap(resizedBitmap1);
                toolbarLayout = findViewById(R.id.rel_frame);
                toolbarLayout.getLayoutParams().width = resultBitmap.getWidth();
                toolbarLayout.getLayoutParams().height = resultBitmap.getHeight();
                toolbarLayout.removeAllViews();

                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                    singleImage();
                } else {
                    singleImage();
                }
                break;
            case 3:
                String resourceName2 = "template_wall_" + subPosition;
                cellWidth = getResources().getIdentifier(resourceName2, "drawable", getPackageName());
                Bitmap originalBitmap2 = BitmapFactory.decodeResource(getResources(), cellWidth);
                Bitmap resizedBitmap2 = resizeImageToNewSize(originalBitmap2, resultBitmap.getWidth(), resultBitmap.getHeight());
                backgroundImage.setImageBitmap(resizedBitmap2);
                // The pair (3,5) uses tempatelayout3_5, whose image views are fixed in the XML.
                // rel_frame is left untouched here and the slot methods fill those views instead
                // of adding new ones.
                if (subPosition!=5) {
                    toolbarLayout = findViewById(R.id.rel_frame);
                    toolbarLayout.getLayoutParams().width = resultBitmap.getWidth();
                    toolbarLayout.getLayoutParams().height = resultBitmap.getHeight();
                    toolbarLayout.removeAllViews();
                }
                // Each case fixes how many slots this wall variant has. Slot n reads index n-1 of
                // bitmaps and of every per-slot list.
                switch (subPosition) {
                    case 1:
                    case 3:
                    case 6:
                    case 10:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            initialize_thridImagesGesture();
                            singleImage();
                            twoImages();
                            thridImage();
                        } else {
                            singleImage();
                            twoImages();
                            thridImage();
                        }
                        break;
                    case 2:
                    case 9:
                        // Variants 2 and 9 fill nine slots, the most of any template here.
                        System.out.println("@@@@@@@@@@@@@@@ size " + bitmaps.size());
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            initialize_thridImagesGesture();
                            initialize_fourthImagesGesture();
                            initialize_fifthImagesGesture();
                            initialize_sixthImagesGesture();
                            initialize_seventhImagesGesture();
                            initialize_eigthImagesGesture();
                            initialize_ninthImagesGesture();
                            singleImage();
                            twoImages();
                            thridImage();
                            fourthImage();
                            fifthImage();
                            sixthImage();
                            seventhImage();
                            eigthImage();
                            ninthImage();
                        } else {
                            singleImage();
                            twoImages();
                            thridImage();
                            fourthImage();
                            fifthImage();
                            sixthImage();
                            seventhImage();
                            eigthImage();
                            ninthImage();
                        }
                        break;
                    case 4:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            initialize_thridImagesGesture();
                            initialize_fourthImagesGesture();
                            initialize_fifthImagesGesture();
                            singleImage();
                            twoImages();
                            thridImage();
                            fourthImage();
                            fifthImage();
                        } else {
                            singleImage();
                            twoImages();
                            thridImage();
                            fourthImage();
                            fifthImage();
                        }
                        break;
                    case 5:
                    case 8:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            initialize_thridImagesGesture();
                            initialize_fourthImagesGesture();
                            singleImage();
                            twoImages();
                            thridImage();
                            fourthImage();
                        } else {
                            singleImage();
                            twoImages();
                            thridImage();
                            fourthImage();
                        }
                        break;
                    case 7:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            singleImage();
                            twoImages();
                        } else {
                            singleImage();
                            twoImages();
                        }
                        break;
                    default:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            singleImage();
                        } else {
                            singleImage();
                        }
                        break;
                }

                break;
            case 4:
                String resourceName3 = "template_flower_" + subPosition;
                cellWidth = getResources().getIdentifier(resourceName3, "drawable", getPackageName());
                Bitmap originalBitmap3 = BitmapFactory.decodeResource(getResources(), cellWidth);
                Bitmap resizedBitmap3 = resizeImageToNewSize(originalBitmap3, resultBitmap.getWidth(), resultBitmap.getHeight());
                backgroundImage.setImageBitmap(resizedBitmap3);
                // The pair (4,6) uses tempatelayout4_6 and is handled the same way as (3,5) above.
                if (subPosition!=6) {
                    toolbarLayout = findViewById(R.id.rel_frame);
                    toolbarLayout.getLayoutParams().width = resultBitmap.getWidth();
                    toolbarLayout.getLayoutParams().height = resultBitmap.getHeight();
                    toolbarLayout.removeAllViews();
                }
                switch (subPosition) {
                    case 4:
                    case 6:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            initialize_thridImagesGesture();
                            singleImage();
                            twoImages();
                            thridImage();
                        } else {
                            singleImage();
                            twoImages();
                            thridImage();
                        }
                        break;
                    case 1:
                    case 3:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            singleImage();
                            twoImages();
                        } else {
                            singleImage();
                            twoImages();
                        }
                        break;
                    default:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            singleImage();
                        } else {
                            singleImage();
                        }
                        break;
                }

                break;
            case 5:
                String resourceName4 = "template_anniversary_" + subPosition;
                cellWidth = getResources().getIdentifier(resourceName4, "drawable", getPackageName());
                Bitmap originalBitmap4 = BitmapFactory.decodeResource(getResources(), cellWidth);
                Bitmap resizedBitmap4 = resizeImageToNewSize(originalBitmap4, resultBitmap.getWidth(), resultBitmap.getHeight());
                backgroundImage.setImageBitmap(resizedBitmap4);
                toolbarLayout = findViewById(R.id.rel_frame);
                toolbarLayout.getLayoutParams().width = resultBitmap.getWidth();
                toolbarLayout.getLayoutParams().height = resultBitmap.getHeight();
                toolbarLayout.removeAllViews();

                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                    singleImage();
                } else {
                    singleImage();
                }
                break;
            case 6:
                String resourceName5 = "template_kids_" + subPosition;
                cellWidth = getResources().getIdentifier(resourceName5, "drawable", getPackageName());
                Bitmap originalBitmap5 = BitmapFactory.decodeResource(getResources(), cellWidth);
                Bitmap resizedBitmap5 = resizeImageToNewSize(originalBitmap5, resultBitmap.getWidth(), resultBitmap.getHeight());
                backgroundImage.setImageBitmap(resizedBitmap5);
                toolbarLayout = findViewById(R.id.rel_frame);
                toolbarLayout.getLayoutParams().width = resultBitmap.getWidth();
                toolbarLayout.getLayoutParams().height = resultBitmap.getHeight();
                toolbarLayout.removeAllViews();

                switch (subPosition) {
                    case 2:
                    case 5:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            initialize_thridImagesGesture();
                            singleImage();
                            twoImages();
                            thridImage();
                        } else {
                            singleImage();
                            twoImages();
                            thridImage();
                        }
                        break;
                    case 7:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            initialize_twoImagesGesture();
                            singleImage();
                            twoImages();
                        } else {
                            singleImage();
                            twoImages();
                        }
                        break;
                    default:
                        if (gesturesEnabled) {
                            initialize_sinnleImagesGesture();
                            singleImage();
                        } else {
                            singleImage();
                        }
                        break;
                }

                break;
        }
    }


    /**
     * Picks the XML layout for the template, swaps it into middleLayout and then builds its slots.
     * (3,5) and (4,6) have their own layouts and every other pair shares framelayout_2. The view
     * must be in the hierarchy before setImages, because setImages looks up R.id.root, R.id.img
     * and R.id.img1 to R.id.img3 with findViewById.
     */
    public void setLayout(int pos, int subPos) {

        if (pos == 3 && subPos == 5) {
            // The view is inflated with no parent, so its root layout params are not applied until
            // addView below.
            contentView = getLayoutInflater().inflate(R.layout.tempatelayout3_5, null);
        } else if (pos == 4 && subPos == 6) {
            contentView = getLayoutInflater().inflate(R.layout.tempatelayout4_6, null);
        } else {
            contentView = getLayoutInflater().inflate(R.layout.framelayout_2, null);
        }
        // Clearing first keeps middleLayout at exactly one child when templates are switched.
        middleLayout.removeAllViews();
        middleLayout.addView(contentView);
        setImages(pos, subPos);
    }

    /**
     * Builds slot 7 from index 6 of bitmaps and of each per-slot list, and stacks it on rel_frame.
     * Views added later draw above earlier ones, so the call order in setImages sets the overlap.
     */
    public void seventhImage() {
        seventhImageLayout = new SeventhImageLayout(this, categoryIndex, indexHistoryA.get(6), indexHistoryB.get(6), columnIndexes.get(6), bottomCoords.get(6), angles.get(6), heightList.get(6), indexHistoryG.get(6), imageHeights.get(6));
        seventhImageView = new ImageView(this);
        seventhImageView.setScaleType(ImageView.ScaleType.MATRIX);
        seventhImageView.setImageBitmap(bitmaps.get(6));
        // The tag is the slot's 1-based number. Slots 1, 2, 3, 6 and 7 are tagged here with 1, 2,
        // 3, 6 and 7.
        seventhImageView.setTag(7);
        seventhImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        seventhImageLayout.addView(seventhImageView);
        toolbarLayout.addView(seventhImageLayout);
        // The size of the slot's own bitmap is recorded, not the size of the view.
        mImageWidth7 = bitmaps.get(6).getWidth();
        mImageHeight7 = bitmaps.get(6).getHeight();
        seventhImageView.setImageMatrix(mMatrix7);
        seventhImageView.setOnTouchListener(mTouchListener7);
    }

    /**
     * Builds slot 1 and makes it the active slot. Every template calls this, so afterwards slot 1
     * is always the current image.
     */
    public void singleImage() {
        System.out.println("@@@@@@@@@@@@@@@ first");
        System.out.println("@@@@@@@@@@@@@@@ x1 " + indexHistoryA.get(0));
        System.out.println("@@@@@@@@@@@@@@@ y1 " + indexHistoryB.get(0));

        firstImageLayout = new FirstImageLayout(this, categoryIndex, indexHistoryA.get(0), indexHistoryB.get(0), columnIndexes.get(0), bottomCoords.get(0), angles.get(0), heightList.get(0), indexHistoryG.get(0), imageHeights.get(0));

        // This tests the fields categoryIndex and selectedIndex, not the arguments of setImages.
        // Those fields must hold the same pair that was passed to setLayout, or
        // findViewById(R.id.img1) finds nothing in the other layouts.
        if (categoryIndex == 3 && selectedIndex == 5 || categoryIndex == 4 && selectedIndex == 6) {
            // The fixed layouts already hold this view, so neither it nor firstImageLayout is
            // added to rel_frame. firstImageLayout is still built but stays detached.
            backgroundImage2 = findViewById(R.id.img1);
            backgroundImage2.setImageBitmap(bitmaps.get(0));
        } else {
            backgroundImage2 = new ImageView(this);
            backgroundImage2.setScaleType(ImageView.ScaleType.MATRIX);
            backgroundImage2.setImageBitmap(bitmaps.get(0));
            backgroundImage2.setTag(1);
            // The white background shows in any part of the slot that the photo does not cover
            // after the matrix is applied.
            backgroundImage2.setBackgroundColor(Color.WHITE);
            backgroundImage2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            firstImageLayout.addView(backgroundImage2);
            toolbarLayout.addView(firstImageLayout);
        }
        mImageWidth = bitmaps.get(0).getWidth();
        mImageHeight = bitmaps.get(0).getHeight();
        backgroundImage2.setImageMatrix(mMatrix);
        backgroundImage2.setOnTouchListener(mTouchListener);
        // mainImageView and currentImageView both point at slot 1, so the controls start out
        // acting on it.
        mainImageView = backgroundImage2;

        // Both the slot index and the image index reset to 1 whenever a template is built.
        activeImageIndex = 1;
        currentImageView = mainImageView;
        activeSlotIndex = 1;
        // The update is posted so it runs after the current layout pass, once the new slot is
        // attached. The scale factor is multiplied by 100000 and truncated, so a scale of 0.5
        // gives progress 50000 and 1.25 gives 125000.
        zoomSeekBar.post(new Runnable() {
            @Override
            public void run() {
                zoomSeekBar.setProgress((int) (getScaleFactor(TemplatesActivity.this) * 100000f));
            }
        });
        rotationSeekBar.post(new Runnable() {
            @Override
            public void run() {
                // The rotation in degrees is cast straight to the progress, so 45.7 degrees gives
                // 45.
                rotationSeekBar.setProgress((int) getRotationDegrees(TemplatesActivity.this));
            }
        });
    }

    /**
     * Builds slot 6 from index 5 of bitmaps and of each per-slot list. It always adds a new view
     * to rel_frame, because the fixed layouts declare only img1 to img3.
     */
    public void sixthImage() {
        sixthImageLayout = new SixthImageLayout(this, categoryIndex, indexHistoryA.get(5), indexHistoryB.get(5), columnIndexes.get(5), bottomCoords.get(5), angles.get(5), heightList.get(5), indexHistoryG.get(5), imageHeights.get(5));
        sixthImageView = new ImageView(this);
        sixthImageView.setScaleType(ImageView.ScaleType.MATRIX);
        sixthImageView.setImageBitmap(bitmaps.get(5));
        sixthImageView.setTag(6);
        sixthImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sixthImageLayout.addView(sixthImageView);
        toolbarLayout.addView(sixthImageLayout);
        mImageWidth6 = bitmaps.get(5).getWidth();
        mImageHeight6 = bitmaps.get(5).getHeight();
        sixthImageView.setImageMatrix(mMatrix6);
        sixthImageView.setOnTouchListener(mTouchListener6);

    }


    /**
     * Resets the swap button and subtitle to the default color and leaves edit mode without any
     * animation.
     */
    public void startAnim() {
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this,R.color.defalut_color,swapButton);
        swapButton.setImageResource(R.drawable.swap);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this,R.color.defalut_color,subtitleText);

        isEditing=false;

    }

    /**
     * Same reset as startAnim, except the left-to-right animation plays on animatedLayout only
     * when edit mode was on. isEditing is cleared after the check, so a second call does not
     * animate again.
     */
    public void startAnim1() {
        TemplatesButtonTint.applyButtonTint(TemplatesActivity.this,R.color.defalut_color,swapButton);
        swapButton.setImageResource(R.drawable.swap);
        TemplatesTextColor.applyTextColor(TemplatesActivity.this,R.color.defalut_color,subtitleText);

        if (isEditing) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_right);
            animatedLayout.startAnimation(animation);
        }
        isEditing=false;
    }

    /**
     * Builds slot 3 from index 2 of each list. In the fixed layouts it fills R.id.img3 and
     * otherwise adds a new white-backed view to rel_frame.
     */
    public void thridImage() {
        thirdImageLayout = new ThirdImageLayout(this, categoryIndex, indexHistoryA.get(2), indexHistoryB.get(2), columnIndexes.get(2), bottomCoords.get(2), angles.get(2), heightList.get(2), indexHistoryG.get(2), imageHeights.get(2));

        // Same pair test as in singleImage, so it also depends on categoryIndex and selectedIndex
        // matching the pair passed to setLayout.
        if (categoryIndex == 3 && selectedIndex == 5 || categoryIndex == 4 && selectedIndex == 6) {
            thirdImageView = findViewById(R.id.img3);
            thirdImageView.setImageBitmap(bitmaps.get(2));
        } else {
            thirdImageView = new ImageView(this);
            thirdImageView.setScaleType(ImageView.ScaleType.MATRIX);
            thirdImageView.setImageBitmap(bitmaps.get(2));
            thirdImageView.setTag(3);
            thirdImageView.setBackgroundColor(Color.WHITE);
            thirdImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            thirdImageLayout.addView(thirdImageView);
            toolbarLayout.addView(thirdImageLayout);
        }
        mImageWidth3 = bitmaps.get(2).getWidth();
        mImageHeight3 = bitmaps.get(2).getHeight();
        thirdImageView.setImageMatrix(mMatrix3);
        thirdImageView.setOnTouchListener(mTouchListener3);
    }

    /**
     * Builds slot 2 from index 1 of each list. In the fixed layouts it fills R.id.img2 and
     * otherwise adds a new white-backed view to rel_frame.
     */
    public void twoImages() {
        System.out.println("@@@@@@@@@@@@@@@ x2 " + indexHistoryA.get(1));
        System.out.println("@@@@@@@@@@@@@@@ y2 " + indexHistoryB.get(1));
        secondImageLayout = new SecondImageLayout(this, categoryIndex, indexHistoryA.get(1), indexHistoryB.get(1), columnIndexes.get(1), bottomCoords.get(1), angles.get(1), heightList.get(1), indexHistoryG.get(1), imageHeights.get(1));

        if (categoryIndex == 3 && selectedIndex == 5 || categoryIndex == 4 && selectedIndex == 6) {
            backgroundImage3 = findViewById(R.id.img2);
            backgroundImage3.setImageBitmap(bitmaps.get(1));
        } else {
            backgroundImage3 = new ImageView(this);
            backgroundImage3.setScaleType(ImageView.ScaleType.MATRIX);
            backgroundImage3.setImageBitmap(bitmaps.get(1));
            backgroundImage3.setTag(2);
            backgroundImage3.setBackgroundColor(Color.WHITE);
            backgroundImage3.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            secondImageLayout.addView(backgroundImage3);
            toolbarLayout.addView(secondImageLayout);
        }

        System.out.println("@@@@@@@ entered");
        mImageWidth2 = bitmaps.get(1).getWidth();
        mImageHeight2 = bitmaps.get(1).getHeight();
        // The slot's stored matrix is applied, so a slot that is rebuilt keeps the pan, zoom and
        // rotation held in mMatrix2.
        backgroundImage3.setImageMatrix(mMatrix2);
        backgroundImage3.setOnTouchListener(mTouchListener2);
    }

}
