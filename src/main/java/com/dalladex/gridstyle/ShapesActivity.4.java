package com.dalladex.gridstyle;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperSticker;

/**
 * Activity that builds the shape mask overlay: picks a layout and the part bitmaps for the current
 * maskType and defaultStrokeWidth, then hands them to the shared background layout.
 */
public class ShapesActivity extends AppCompatActivity {
public DBHelperSticker dbHelper;

public RelativeLayout colorBackgroundLayout;

public Bitmap maskBitmap1, maskBitmap2, maskBitmap3, fourthMaskBitmap, fifthMaskBitmap;

public int frameWidth;
public int selectedPosition;
public int maskImageResId;
/**
 * Number of parts in the mask; changeLayout only handles 2 to 5 and returns without touching the
 * views for any other value.
 */
public int maskType = 2;
public View maskLayoutView;

/**
 * Selects the variant within a part count; values 1 to 5 load bundled drawables, other values are
 * looked up in the database by this same number.
 */
public int defaultStrokeWidth = 1;



/**
 * Rebuilds the mask for the current maskType and defaultStrokeWidth. Each branch first picks an
 * overlay drawable or layout, then loads and resizes the part bitmaps, then inflates the layout,
 * so maskLayoutView and maskImageResId must be set before the common tail adds the view and calls
 * setImages.
 */
public void changeLayout() {

    switch (maskType) {
        case 2:

            // Only variants 8 and 12 have a third overlay drawable here; for other variants
            // maskImageResId keeps whatever value an earlier call left, but it is only read in the
            // 8 or 12 branch below.
            switch (defaultStrokeWidth) {
                case 8:
                    maskImageResId = R.drawable.mask2_8_3;
                    break;
                case 12:
                    maskImageResId = R.drawable.mask2_12_3;
                    break;
            }

            // Part bitmaps are scaled to a frameWidth by frameWidth square, so frameWidth must be
            // set before this runs; every part gets the same size regardless of its source
            // dimensions.
            switch (defaultStrokeWidth) {
                case 1:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_1_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_1_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    break;
                case 2:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_2_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_2_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    break;
                case 3:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_3_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_3_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    break;
                case 4:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_4_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_4_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    break;
                case 5:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_5_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_5_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    break;
                default:
                    // Masks beyond the built-in ones come from the database, only when all parts are stored
                    if (dbHelper.RetrieveMaskImage1FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMaskImage2FromDBWithPosition(defaultStrokeWidth) != null) {
                        // The database is queried again here rather than reusing the values
                        // checked above, so each part is read twice per call.
                        maskBitmap1 = convertToBitmap(dbHelper.RetrieveMaskImage1FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                        maskBitmap2 = convertToBitmap(dbHelper.RetrieveMaskImage2FromDBWithPosition(defaultStrokeWidth));
                        // When a stored mask is incomplete, the bitmaps from the previous layout
                        // stay in the fields and are reused by setImages.
                        maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    }
                    break;
            }

            // This test must match the cases of the first switch above, otherwise the overlay
            // ImageView would be given a stale or zero resource id.
            if ((defaultStrokeWidth == 8) || (defaultStrokeWidth == 12)) {
                maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout2_8, null));
                ImageView imageView = maskLayoutView.findViewById(R.id.mask_image2_3);
                imageView.setImageResource(maskImageResId);
            } else {
                maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout2_1, null));

            }
            break;
        case 3:

            // Variant 16 inflates its own layout here; the check after the bitmap switch keeps it
            // from being overwritten by the generic three-part layout.
            switch (defaultStrokeWidth) {
                case 16:
                    maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout3_16, null));
                    break;
            }

            switch (defaultStrokeWidth) {
                case 1:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_1_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_1_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_1_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    break;
                case 2:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_2_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_2_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_2_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    break;
                case 3:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_3_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_3_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_3_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    break;
                case 4:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_4_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_4_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_4_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    break;
                case 5:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_5_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_5_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_5_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    break;
                default:
                    // All three parts must be present in the database; if any is missing, the
                    // previously loaded bitmaps are kept, while the generic layout is still
                    // inflated below.
                    if (dbHelper.RetrieveMask3Image1FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask3Image2FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask3Image3FromDBWithPosition(defaultStrokeWidth) != null) {
                        maskBitmap1 = convertToBitmap(dbHelper.RetrieveMask3Image1FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                        maskBitmap2 = convertToBitmap(dbHelper.RetrieveMask3Image2FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                        maskBitmap3 = convertToBitmap(dbHelper.RetrieveMask3Image3FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    }
                    break;
            }

            // Any variant other than 16 falls back to the generic three-part layout, including
            // database-backed ones.
            if (defaultStrokeWidth != 16) {
                maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout3_1, null));
            }
            break;
        case 4:

            // Variants 9 to 19 each have a fifth overlay drawable; the layout choice below relies
            // on this range.
            switch (defaultStrokeWidth) {
                case 9:
                    maskImageResId = R.drawable.mask4_9_5;
                    break;
                case 10:
                    maskImageResId = R.drawable.mask4_10_5;
                    break;
                case 11:
                    maskImageResId = R.drawable.mask4_11_5;
                    break;
                case 12:
                    maskImageResId = R.drawable.mask4_12_5;
                    break;
                case 13:
                    maskImageResId = R.drawable.mask4_13_5;
                    break;
                case 14:
                    maskImageResId = R.drawable.mask4_14_5;
                    break;
                case 15:
                    maskImageResId = R.drawable.mask4_15_5;
                    break;
                case 16:
                    maskImageResId = R.drawable.mask4_16_5;
                    break;
                case 17:
                    maskImageResId = R.drawable.mask4_17_5;
                    break;
                case 18:
                    maskImageResId = R.drawable.mask4_18_5;
                    break;
                case 19:
                    maskImageResId = R.drawable.mask4_19_5;
                    break;
            }

            switch (defaultStrokeWidth) {
                case 1:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_1_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_1_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_1_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_1_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 2:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_2_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_2_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_2_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_2_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 3:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_3_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_3_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_3_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_3_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 4:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_4_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_4_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_4_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_4_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 5:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_5_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_5_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_5_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_5_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    break;
                default:
                    // All four stored parts are required before any field is replaced, so the four
                    // bitmaps always come from the same variant or all keep their old values.
                    if (dbHelper.RetrieveMask4Image1FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask4Image2FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask4Image3FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask4Image4FromDBWithPosition(defaultStrokeWidth) != null) {
                        maskBitmap1 = convertToBitmap(dbHelper.RetrieveMask4Image1FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                        maskBitmap2 = convertToBitmap(dbHelper.RetrieveMask4Image2FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                        maskBitmap3 = convertToBitmap(dbHelper.RetrieveMask4Image3FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                        fourthMaskBitmap = convertToBitmap(dbHelper.RetrieveMask4Image4FromDBWithPosition(defaultStrokeWidth));
                        fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    }
                    break;
            }

            // Every variant from 9 upward except 20 uses the overlay layout. Variants above 20
            // also land here without setting maskImageResId above, so the ImageView receives
            // whatever id is left from an earlier call.
            if (defaultStrokeWidth >= 9 && defaultStrokeWidth != 20) {
                maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout4_11, null));
                ImageView imageView = maskLayoutView.findViewById(R.id.mask_image4_5);
                imageView.setImageResource(maskImageResId);
            } else {
                maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout4_1, null));

            }
            break;
        case 5:

            // For five parts this switch does two jobs: overlay variants set maskImageResId, while
            // the listed plain variants inflate masklayout5_1 directly.
            switch (defaultStrokeWidth) {
                case 1:
                    maskImageResId = R.drawable.mask5_1_6;
                    break;
                case 2:
                    maskImageResId = R.drawable.mask5_2_6;
                    break;
                case 3:
                    maskImageResId = R.drawable.mask5_3_6;
                    break;
                // Layouts without an overlay image use the plain five-part layout
                case 4:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 14:
                case 15:
                case 16:
                case 17:
                case 20:
                    maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout5_1, null));
                    break;
                case 5:
                    maskImageResId = R.drawable.mask5_5_6;
                    break;
                case 13:
                    maskImageResId = R.drawable.mask5_13_6;
                    break;
                case 18:
                    maskImageResId = R.drawable.mask5_18_6;
                    break;
                case 19:
                    maskImageResId = R.drawable.mask5_19_6;
                    break;
            }

            switch (defaultStrokeWidth) {
                case 1:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_1_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_1_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_1_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_1_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    fifthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_1_5);
                    fifthMaskBitmap = resizeImageToNewSize(fifthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 2:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_2_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_2_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_2_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_2_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    fifthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_2_5);
                    fifthMaskBitmap = resizeImageToNewSize(fifthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 3:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_3_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_3_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_3_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_3_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    fifthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_3_5);
                    fifthMaskBitmap = resizeImageToNewSize(fifthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 4:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_4_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_4_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_4_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_4_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    fifthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_4_5);
                    fifthMaskBitmap = resizeImageToNewSize(fifthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 5:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_5_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_5_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_5_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_5_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    fifthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_5_5);
                    fifthMaskBitmap = resizeImageToNewSize(fifthMaskBitmap, frameWidth, frameWidth);
                    break;
                default:
                    // Database-backed five-part masks need all five stored parts; otherwise the
                    // bitmaps from the previous layout remain in place.
                    if (dbHelper.RetrieveMask5Image1FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask5Image2FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask5Image3FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask5Image4FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask5Image5FromDBWithPosition(defaultStrokeWidth) != null) {
                        maskBitmap1 = convertToBitmap(dbHelper.RetrieveMask5Image1FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                        maskBitmap2 = convertToBitmap(dbHelper.RetrieveMask5Image2FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                        maskBitmap3 = convertToBitmap(dbHelper.RetrieveMask5Image3FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                        fourthMaskBitmap = convertToBitmap(dbHelper.RetrieveMask5Image4FromDBWithPosition(defaultStrokeWidth));
                        fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                        fifthMaskBitmap = convertToBitmap(dbHelper.RetrieveMask5Image5FromDBWithPosition(defaultStrokeWidth));
                        fifthMaskBitmap = resizeImageToNewSize(fifthMaskBitmap, frameWidth, frameWidth);
                    }
                    break;
            }

            // Overlay variants are split between two layouts: 1, 3, 13, 18 and 19 use
            // masklayout5_2, while 2 and 5 use masklayout5_3. Both expose the overlay as
            // mask_image5_6.
            if (defaultStrokeWidth == 1 || defaultStrokeWidth == 3 || defaultStrokeWidth == 13 || defaultStrokeWidth == 18 || defaultStrokeWidth == 19) {
                maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout5_2, null));
                ImageView imageView = maskLayoutView.findViewById(R.id.mask_image5_6);
                imageView.setImageResource(maskImageResId);
            } else if (defaultStrokeWidth == 2 || defaultStrokeWidth == 5) {
                maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout5_3, null));
                ImageView imageView = maskLayoutView.findViewById(R.id.mask_image5_6);
                imageView.setImageResource(maskImageResId);
            }
            break;
        // Unsupported part counts leave the current views and bitmaps untouched, and setImages is
        // not called.
        default:
            return;
    }


//================================= This will set mask images ================================================//
    colorBackgroundLayout.removeAllViews();
    // maskLayoutView was inflated with a null parent so it can be attached here; removeAllViews
    // runs first so the background holds only the current mask.
    colorBackgroundLayout.addView(maskLayoutView);
    // Runs after the view is attached, so setImages can fill the inflated layout with the bitmaps
    // loaded above for this maskType.
    setImages(maskType);
}

}
