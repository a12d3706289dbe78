package com.dalladex.gridstyle;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.util.ArrayList;

@SuppressWarnings("all")
public class FramesActivity extends AppCompatActivity {

    public ImageButton swappButton_a, replaceButton_a, zoomButton_a, rotateButton_a, effectsButton_a, cropButton_a, rotateLeft_a, rotateRight_a, flip_h_a, flip_v_a;
    public Button actionButtonW_a, actionButtonX_a;
    public RelativeLayout cropLayout_a;
    public CropImageView cropImageView;
    public SeekBar rotaeSeekbar_a, scaleSeekBar_a;
    public TextView captionText_a, label2_a, heightText_a, angleText_a, filtersLabel_a, croplable_a, label3_a, label2_b, label_count_b, label_flip_horizontal_b, doneLable_l, categoryPackName_a;
    public ImageView imageView1, backgroundImageView, imageSlot2;

    public ArrayList<Bitmap> bitmaps;
    public Context context;
    public int count_b, count_c;
    public boolean flag_l = true;
    public boolean flag_m = true;
    public boolean flag_e;
    public int PICK_FROM_GALLERY;
    public int currentimage;
    public int target_width, target_height;
    public Bitmap bt;
    public Bitmap resultBitmap;
    public ProgressDialog dialog;

    public LinearLayout bottomlayout;
    public ImageButton doneButton_l;

    public void openGallery(View v) {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK);
        String pathDatabase = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        Uri data = Uri.parse(pathDatabase);
        pickPhoto.setDataAndType(data, "image/*");
        startActivityForResult(pickPhoto, PICK_FROM_GALLERY);
    }

    public void performAction(View view) {
        setDefaultImages_scrollBottom();
        switch (view.getId())

        {
            case R.id.replace:
                scaleSeekBar_a.setVisibility(View.INVISIBLE);
                rotaeSeekbar_a.setVisibility(View.INVISIBLE);
                openGallery(view);
                break;

            case R.id.rotate_left:
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, rotateLeft_a);
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, label3_a);
                scaleSeekBar_a.setVisibility(View.INVISIBLE);
                rotaeSeekbar_a.setVisibility(View.INVISIBLE);
                // currentimage is 1-based: slot N lives at bitmaps index N-1, so currentimage must
                // be at least 1 and no more than bitmaps.size() or get() throws.
                resultBitmap = RotateBitmap(bitmaps.get(currentimage - 1), -90f);
                imageView1.setImageBitmap(resultBitmap);
                // The edited bitmap replaces the old one at the same index: remove first, then
                // insert at currentimage - 1, so the list keeps its length and order. Doing the
                // insert before the remove would drop the new bitmap instead of the old one.
                bitmaps.remove(currentimage - 1);
                // The Runnable only restores the default tint, icon and label color; the highlight
                // stays visible for about 200 ms as feedback. The rotation itself has already been
                // applied above.
                BitmapInserter.insertBitmap(bitmaps, currentimage - 1, resultBitmap).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, rotateLeft_a);
                                rotateLeft_a.setImageResource(R.drawable.rotate_left);
                                FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label3_a);
                            }
                        },
                        200);
                break;
            case R.id.crop:
                scaleSeekBar_a.setVisibility(View.INVISIBLE);
                rotaeSeekbar_a.setVisibility(View.INVISIBLE);
                cropLayout_a.setVisibility(View.VISIBLE);
                // The crop view is sized to the bitmap after it is fitted inside target_width x
                // target_height, so the crop frame matches the scaled image rather than the
                // full-size source.
                bt = resizeImageToNewSize(bitmaps.get(currentimage - 1), target_width, target_height);
                cropImageView.getLayoutParams().width = bt.getWidth();
                cropImageView.getLayoutParams().height = bt.getHeight();
                // An aspect ratio is set but then unlocked by setFixedAspectRatio(false), so the
                // user may drag any shape; the 5:5 value only applies if the ratio is fixed later.
                cropImageView.setAspectRatio(5, 5);
                cropImageView.setFixedAspectRatio(false);
                actionButtonW_a.setTextColor(getResources().getColor(R.color.selected_color));
                actionButtonX_a.setTextColor(getResources().getColor(R.color.defalut_color));
                cropImageView.setImageBitmap(bt);
                break;
            case R.id.swap:
                scaleSeekBar_a.setVisibility(View.INVISIBLE);
                rotaeSeekbar_a.setVisibility(View.INVISIBLE);
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, swappButton_a);
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, captionText_a);
                // Swapping needs exactly two images; with any other count the list is left
                // untouched and flag_e is raised with a toast instead.
                if (bitmaps.size() == 2) {

                    Bitmap val1 = bitmaps.get(0);
                    Bitmap val2 = bitmaps.get(1);
                    // After the swap, index 0 holds the old second image and index 1 the old
                    // first; resultBitmap tracks the new first image.
                    resultBitmap = val2;

                    backgroundImageView.setImageBitmap(val2);
                    imageSlot2.setImageBitmap(val1);

                    // Removing index 0 and adding val2 at 0 keeps the size at 2, so the following
                    // remove(1) drops the old val2 and the insert at 1 puts val1 there. Example:
                    // [A, B] becomes [B, B], then [B], then [B, A].
                    bitmaps.remove(0);
                    bitmaps.add(0, val2);
                    bitmaps.remove(1);

                    BitmapInserter.insertBitmap(bitmaps, 1, val1).postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, swappButton_a);
                                    swappButton_a.setImageResource(R.drawable.swap);
                                    FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, captionText_a);
                                }
                            },
                            300);
                } else {
                    flag_e = true;
                    Toast.makeText(context, "Please select another image to swap", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.effects:
                // The progress dialog is shown before the delay and only dismissed inside the
                // delayed Runnable, so it covers the whole 1500 ms wait and the save that follows.
                dialog = ProgressDialog.show(FramesActivity.this, "Please wait", "image is processing");
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, effectsButton_a);
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, filtersLabel_a);
                scaleSeekBar_a.setVisibility(View.INVISIBLE);
                rotaeSeekbar_a.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The current bitmap is written out first because EffectsActivity
                                // receives a path, not the bitmap, in the "uri" extra; its result
                                // comes back with request code 10.
                                String image_path = saveBitmap(FramesActivity.this, bitmaps.get(currentimage - 1));
                                // EffectsActivity is only started while the app is still in the
                                // foreground, so a delayed save does not pop an activity over
                                // another app. The button reset and dismiss still run either way.
                                if (isApplicationSentToBackground(getApplicationContext()) == false) {
                                    Intent intent = new Intent(FramesActivity.this, EffectsActivity.class);
                                    intent.putExtra("uri", image_path.toString());
                                    startActivityForResult(intent, 10);
                                }
                                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, effectsButton_a);
                                effectsButton_a.setImageResource(R.drawable.filters);
                                FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, filtersLabel_a);
                                dialog.dismiss();
                            }
                        },
                        1500);
                break;
            case R.id.flip_h:
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, label_flip_horizontal_b);
                scaleSeekBar_a.setVisibility(View.INVISIBLE);
                rotaeSeekbar_a.setVisibility(View.INVISIBLE);
                // flag_m only toggles which icon the button shows; the flip direction comes from
                // count_c, which this method does not change.
                if (flag_m) {
                    flag_m = false;
                    FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_h_a);
                    // Both branches first apply the default tint and then the selected tint
                    // further down, so the button always ends up highlighted until the delayed
                    // reset.
                    flip_h_a.setImageResource(R.drawable.flip_vertical);
                } else {
                    flag_m = true;
                    FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_h_a);
                    flip_h_a.setImageResource(R.drawable.flip_vertical_2);
                }
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, flip_h_a);
                // now flip by using this
                resultBitmap = flip(bitmaps.get(currentimage - 1), count_c);
                imageView1.setImageBitmap(resultBitmap);
                bitmaps.remove(currentimage - 1);
                BitmapInserter.insertBitmap(bitmaps, currentimage - 1, resultBitmap).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_h_a);
                                // The icon is chosen again from flag_m after the delay because
                                // setDefaultImages_scrollBottom at the start of every action
                                // resets it to the flip_vertical image.
                                if (flag_m) {
                                    flip_h_a.setImageResource(R.drawable.flip_vertical);
                                } else {
                                    flip_h_a.setImageResource(R.drawable.flip_vertical_2);
                                }
                                FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label_flip_horizontal_b);
                            }
                        },
                        250);
                break;
            case R.id.flip_v:
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, label_count_b);

                scaleSeekBar_a.setVisibility(View.INVISIBLE);
                rotaeSeekbar_a.setVisibility(View.INVISIBLE);
                // flag_l plays the same role for flip_v_a as flag_m does for flip_h_a: it only
                // picks the icon variant.
                if (flag_l) {
                    flag_l = false;
                    FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_v_a);
                    flip_v_a.setImageResource(R.drawable.flip_horizontal);
                } else {
                    flag_l = true;
                    FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_v_a);
                    flip_v_a.setImageResource(R.drawable.flip_horizontal_2);

                }
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, flip_v_a);
                // now flip by using this
                resultBitmap = flip(bitmaps.get(currentimage - 1), count_b);
                imageView1.setImageBitmap(resultBitmap);
                bitmaps.remove(currentimage - 1);
                BitmapInserter.insertBitmap(bitmaps, currentimage - 1, resultBitmap).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_v_a);
                                if (flag_l) {
                                    flip_v_a.setImageResource(R.drawable.flip_horizontal);
                                } else {
                                    flip_v_a.setImageResource(R.drawable.flip_horizontal_2);

                                }
                                FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label_count_b);
                            }
                        },
                        250);
                break;

            case R.id.rotate_image:
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, rotateButton_a);
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, angleText_a);
                scaleSeekBar_a.setVisibility(View.INVISIBLE);
                // Only the rotation seek bar is shown here; the image is changed later by that
                // seek bar, not by this case.
                rotaeSeekbar_a.setVisibility(View.VISIBLE);
                break;
            case R.id.rotate_right:
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, rotateRight_a);
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, label2_b);
                scaleSeekBar_a.setVisibility(View.INVISIBLE);
                rotaeSeekbar_a.setVisibility(View.INVISIBLE);
                // Positive 90 turns the image the opposite way from rotate_left's -90, so one
                // press of each returns the original orientation.
                resultBitmap = RotateBitmap(bitmaps.get(currentimage - 1), 90f);
                imageView1.setImageBitmap(resultBitmap);
                bitmaps.remove(currentimage - 1);
                BitmapInserter.insertBitmap(bitmaps, currentimage - 1, resultBitmap).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, rotateRight_a);
                                rotateRight_a.setImageResource(R.drawable.rotate_right);
                                FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label2_b);
                            }
                        },
                        200);
                break;
            case R.id.zoom:
                FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.selected_color, zoomButton_a);
                FramesTextColor.applyTextColor(FramesActivity.this, R.color.selected_color, heightText_a);
                // The zoom case shows the scale seek bar and hides the rotation one, so at most
                // one seek bar is visible at a time.
                scaleSeekBar_a.setVisibility(View.VISIBLE);
                rotaeSeekbar_a.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * categoryType picks the gesture setup for a layout of 1 to 5 images; any other value does
     * nothing.
     */
    public void reset_Initialization(int categoryType) {

        switch (categoryType) {

            case 1:
                initialize_sinnleImagesGesture();
                break;
            case 2:
                initialize_twoImagesGesture();
                break;
            case 3:
                initialize_thridImagesGesture();
                break;
            case 4:
                initialize_fourthImagesGesture();
                break;
            case 5:
                initialize_fifthImagesGesture();
                break;
        }

    }


    /**
     * Unlike setDefaultImages_scrollBottom, this resets only tints and label colors, leaves zoom
     * and rotate untouched, and does not restore icons.
     */
    public void reset_scrollBottomColor() {
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, swappButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, replaceButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, effectsButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, cropButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, rotateLeft_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, rotateRight_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_v_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_h_a);

        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, captionText_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label2_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, filtersLabel_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, croplable_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label3_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label2_b);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label_count_b);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label_flip_horizontal_b);
    }

    public void resetL_BottomColors() {
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, doneButton_l);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, doneLable_l);
    }


    /**
     * The image is scaled to fit inside newSizeWidth x newSizeHeight while keeping its aspect
     * ratio, using the smaller of the two ratios. Example: 1000x500 into 400x400 gives ratios 0.4
     * and 0.8, uses 0.4, and returns 400x200.
     */
    public Bitmap resizeImageToNewSize(Bitmap original_bitmap, int newSizeWidth, int newSizeHeight) {
        int bitmap_width = original_bitmap.getWidth();
        int bitmap_height = original_bitmap.getHeight();
        float scaledWidth = newSizeWidth;
        float scaledHeight = newSizeHeight;
        // When the size already matches, the target size is used unchanged and createScaledBitmap
        // is still called.
        if (bitmap_height != newSizeHeight || bitmap_width != newSizeWidth) {
            float modifiedWidthRatio = (float) newSizeWidth / bitmap_width;
            float modifiedHeightRatio = (float) newSizeHeight / bitmap_height;
            float scalingRatio;
            if (modifiedWidthRatio < modifiedHeightRatio) {
                scalingRatio = modifiedWidthRatio;
            } else {
                scalingRatio = modifiedHeightRatio;
            }
            scaledHeight = bitmap_height * scalingRatio;
            scaledWidth = bitmap_width * scalingRatio;
        }
        // The casts truncate toward zero, so a tiny ratio can round a side down to 0, which
        // createScaledBitmap rejects.
        return Bitmap.createScaledBitmap(original_bitmap, (int) scaledWidth, (int) scaledHeight, true);
    }

    /**
     * Every performAction call begins here, so each action starts from all-default icons, tints
     * and label colors before highlighting its own button.
     */
    public void setDefaultImages_scrollBottom() {
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, swappButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, replaceButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, zoomButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, rotateButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, effectsButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, cropButton_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, rotateLeft_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, rotateRight_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_h_a);
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, flip_v_a);

        swappButton_a.setImageResource(R.drawable.swap);
        replaceButton_a.setImageResource(R.drawable.replace);
        zoomButton_a.setImageResource(R.drawable.zoom);
        rotateButton_a.setImageResource(R.drawable.rotate);
        effectsButton_a.setImageResource(R.drawable.filters);
        cropButton_a.setImageResource(R.drawable.crop);
        rotateLeft_a.setImageResource(R.drawable.rotate_left);
        rotateRight_a.setImageResource(R.drawable.rotate_right);
        // The default flip icons are flip_vertical for flip_h_a and flip_horizontal for flip_v_a,
        // matching the first branch of each flip case.
        flip_h_a.setImageResource(R.drawable.flip_vertical);
        flip_v_a.setImageResource(R.drawable.flip_horizontal);

        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, captionText_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label2_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, heightText_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, angleText_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, filtersLabel_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, croplable_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label3_a);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label2_b);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label_flip_horizontal_b);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, label_count_b);
    }




}
