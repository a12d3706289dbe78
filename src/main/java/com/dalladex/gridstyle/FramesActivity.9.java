package com.dalladex.gridstyle;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;

public class FramesActivity extends AppCompatActivity {
    /**
     * Parent that holds exactly one inflated overlay at a time. setLayout clears it before each
     * add.
     */
    public RelativeLayout rootLayout;
    /**
     * The overlay inflated by the most recent matched case of setLayout. It is reused when a later
     * call matches no case.
     */
    public View overlayView;
    public RelativeLayout cropLayout;
    public ImageView framePreview;
    public DBHelperFrames dbHelper;
    /**
     * Picks the stored frame family. It forms the number right after "frame" in database keys,
     * separate from the imagePosition passed to setImages.
     */
    public int frameSet;
    /**
     * When false, setImages still fills the image slots but sets up no gesture handlers for them.
     */
    public boolean gesturesEnabled;
    /**
     * Used as both width and height, so frame views and scaled bitmaps are always targetWidth
     * square.
     */
    public int targetWidth;

    /**
     * Sizes the frame container and preview to a square of targetWidth on each side. It then loads
     * the frame bitmap and sets up image slots 1 to imagePosition. An imagePosition outside 1 to 5
     * only resizes the views.
     */
    public void setImages(int imagePosition, int subPosition) {
        // The lookup is repeated on every call because setLayout replaces the overlay that holds
        // these views.
        cropLayout = findViewById(R.id.root);
        // Width and height both take targetWidth, so the frame is always square. A targetWidth of
        // 400 gives a 400 by 400 container.
        cropLayout.getLayoutParams().width = targetWidth;
        cropLayout.getLayoutParams().height = targetWidth;

        framePreview = findViewById(R.id.img);
        // The preview gets the same square size as its container, so the resized frame bitmap
        // fills it exactly.
        framePreview.getLayoutParams().width = targetWidth;
        framePreview.getLayoutParams().height = targetWidth;

        System.out.println("@@@@@@ sub position "+subPosition);

        // Sub positions 1 and 2 use bundled frames; the rest are loaded from the database.
        switch (imagePosition) {
            case 1:
                switch (subPosition) {
                    case 1:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame1_1),targetWidth,targetWidth));
                        break;
                    case 2:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame1_2),targetWidth,targetWidth));
                        break;
                    default:
                        // The database key uses frameSet, not imagePosition. With frameSet 3 and
                        // subPosition 7 the key is "frame3_7". When no row is found the preview
                        // keeps whatever image the layout gave it.
                        if (dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition) != null) {
                            // The same database lookup runs a second time here to get the data
                            // that is converted and scaled to targetWidth square.
                            framePreview.setImageBitmap(resizeImageToNewSize(convertToBitmap(dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition)),targetWidth,targetWidth));
                        }
                        break;
                }
                // Gesture setup is optional, but the slot methods below run either way. Each case
                // covers every slot up to its imagePosition: case 3 covers slots one, two and
                // three.
                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                }
                singleImage();

                break;
            case 2:
                switch (subPosition) {
                    case 1:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame2_1),targetWidth,targetWidth));
                        break;
                    case 2:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame2_2),targetWidth,targetWidth));
                        break;
                    default:
                        // The key is built from frameSet as in the other cases, so imagePosition
                        // alone does not pick the stored frame.
                        if (dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition) != null) {
                            framePreview.setImageBitmap(resizeImageToNewSize(convertToBitmap(dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition)),targetWidth,targetWidth));
                        }
                        break;
                }
                // Gestures for slot one are set up again alongside slot two. A layout with two
                // slots needs both handled.
                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                }
                // Slots are filled in ascending order, matching the order of the gesture setup
                // above.
                singleImage();
                twoImages();

                break;
            case 3:
                switch (subPosition) {
                    case 1:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame3_1),targetWidth,targetWidth));
                        break;
                    case 2:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame3_2),targetWidth,targetWidth));
                        break;
                    default:
                        if (dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition) != null) {
                            framePreview.setImageBitmap(resizeImageToNewSize(convertToBitmap(dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition)),targetWidth,targetWidth));
                        }
                        break;
                }
                // Three-slot layouts set up gestures for slots one to three before any slot is
                // filled.
                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                    initialize_thridImagesGesture();
                }
                singleImage();
                twoImages();
                thridImage();
                break;
            case 4:
                switch (subPosition) {
                    case 1:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame4_1),targetWidth,targetWidth));
                        break;
                    case 2:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame4_2),targetWidth,targetWidth));
                        break;
                    default:
                        if (dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition) != null) {
                            framePreview.setImageBitmap(resizeImageToNewSize(convertToBitmap(dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition)),targetWidth,targetWidth));
                        }
                        break;
                }
                // Four-slot layouts add the fourth slot's gestures on top of the first three.
                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                    initialize_thridImagesGesture();
                    initialize_fourthImagesGesture();
                }
                singleImage();
                twoImages();
                thridImage();
                fourthImage();
                break;
            case 5:
                switch (subPosition) {
                    case 1:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame5_1),targetWidth,targetWidth));
                        break;
                    case 2:
                        framePreview.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.frame5_2),targetWidth,targetWidth));
                        break;
                    default:
                        if (dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition) != null) {
                            framePreview.setImageBitmap(resizeImageToNewSize(convertToBitmap(dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + subPosition)),targetWidth,targetWidth));
                        }
                        break;
                }

                // Five-slot layouts set up gestures for all five slots. No case goes beyond five,
                // so higher values get no slots.
                if (gesturesEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                    initialize_thridImagesGesture();
                    initialize_fourthImagesGesture();
                    initialize_fifthImagesGesture();
                }

                // All five slot methods run in order, whether or not gestures were enabled.
                singleImage();
                twoImages();
                thridImage();
                fourthImage();
                fifthImage();
                break;
        }
    }

    /**
     * Swaps the overlay for the chosen layout and then fills it. rootLayout must already be set,
     * and at least one call must match a layout case, or addView receives null.
     */
    public void setLayout(int imagePosition, int subPosition) {
        // For imagePosition 1 the subPosition is ignored and framelayout1_1 is always used. For 2
        // to 5, only subPositions 1 to 15 match a layout.
        switch (imagePosition) {
            case 1:
                overlayView = getLayoutInflater().inflate(R.layout.framelayout1_1, null);
                break;
            case 2:
                switch (subPosition) {
                    case 1:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_1, null);
                        break;
                    case 2:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_2, null);
                        break;
                    case 3:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_3, null);
                        break;
                    case 4:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_4, null);
                        break;
                    case 5:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_5, null);
                        break;
                    case 6:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_6, null);
                        break;
                    case 7:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_7, null);
                        break;
                    case 8:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_8, null);
                        break;
                    case 9:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_9, null);
                        break;
                    case 10:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_10, null);
                        break;
                    case 11:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_11, null);
                        break;
                    case 12:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_12, null);
                        break;
                    case 13:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_13, null);
                        break;
                    case 14:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_14, null);
                        break;
                    case 15:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout2_15, null);
                        break;
                }
                // Any imagePosition or subPosition with no matching case leaves overlayView
                // unchanged, so the previous overlay is put back, or null if none was inflated
                // yet.
                break;
            case 3:
                switch (subPosition) {
                    case 1:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_1, null);
                        break;
                    case 2:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_2, null);
                        break;
                    case 3:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_3, null);
                        break;
                    case 4:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_4, null);
                        break;
                    case 5:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_5, null);
                        break;
                    case 6:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_6, null);
                        break;
                    case 7:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_7, null);
                        break;
                    case 8:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_8, null);
                        break;
                    case 9:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_9, null);
                        break;
                    case 10:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_10, null);
                        break;
                    case 11:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_11, null);
                        break;
                    case 12:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_12, null);
                        break;
                    case 13:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_13, null);
                        break;
                    case 14:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_14, null);
                        break;
                    case 15:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout3_15, null);
                        break;
                }
                break;
            case 4:
                switch (subPosition) {
                    case 1:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_1, null);
                        break;
                    case 2:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_2, null);
                        break;
                    case 3:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_3, null);
                        break;
                    case 4:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_4, null);
                        break;
                    case 5:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_5, null);
                        break;
                    case 6:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_6, null);
                        break;
                    case 7:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_7, null);
                        break;
                    case 8:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_8, null);
                        break;
                    case 9:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_9, null);
                        break;
                    case 10:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_10, null);
                        break;
                    case 11:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_11, null);
                        break;
                    case 12:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_12, null);
                        break;
                    case 13:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_13, null);
                        break;
                    case 14:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_14, null);
                        break;
                    case 15:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout4_15, null);
                        break;
                }
                break;
            case 5:
                switch (subPosition) {
                    case 1:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_1, null);
                        break;
                    case 2:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_2, null);
                        break;
                    case 3:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_3, null);
                        break;
                    case 4:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_4, null);
                        break;
                    case 5:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_5, null);
                        break;
                    case 6:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_6, null);
                        break;
                    case 7:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_7, null);
                        break;
                    case 8:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_8, null);
                        break;
                    case 9:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_9, null);
                        break;
                    case 10:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_10, null);
                        break;
                    case 11:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_11, null);
                        break;
                    case 12:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_12, null);
                        break;
                    case 13:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_13, null);
                        break;
                    case 14:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_14, null);
                        break;
                    case 15:
                        overlayView = getLayoutInflater().inflate(R.layout.framelayout5_15, null);
                        break;
                }
                break;
        }
        // Clearing before adding keeps only one overlay in rootLayout. Doing this before setImages
        // means the findViewById lookups there no longer find views from the old overlay.
        rootLayout.removeAllViews();
        rootLayout.addView(overlayView);

        // setImages runs after the overlay is attached, so its findViewById calls resolve against
        // the new layout.
        setImages(imagePosition, subPosition);
    }
}
