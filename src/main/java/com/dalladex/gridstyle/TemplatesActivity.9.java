package com.dalladex.gridstyle;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.gridstyle.framescatcanvasclasses.SixthImageLayout;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.util.ArrayList;

public class TemplatesActivity extends AppCompatActivity {
    public ImageView backgroundImage2;
    public ImageView backgroundImage3;
    public ProgressDialog pd;
    public CropImageView cropImageView;
    public SixthImageLayout sixthImageLayout;
    public Button undoCropButton;
    public RelativeLayout cropLayout;
    public Button aspectRatioButton;
    public SeekBar zoomSeekBar;
    public Matrix imageMatrix;
    public SeekBar rotateSeekBar;
    public Bitmap originalImage;
    private final int iconClickedColor = R.color.selected_color;
    private final int iconColor = R.color.defalut_color;
    public ArrayList<Bitmap> bitmaps;
    public ImageView imageView;
    public TextView captionText;
    public TextView countText;
    public TextView footerText;
    public TextView counterText;
    public TextView hintText;
    public TextView labelText;
    public TextView subtitleText;
    public TextView messageText;
    public TextView captionText2;
    public TextView flipHText;
    public ImageButton swapButton,replaceButton,zoomButton,layoutButton,effectsButton,cropButton,rotateLeftButton,rotateRightButton,flipHButton,backButton2;
    public ArrayList<Integer> columnIndexes;
    public boolean isFinished = false;
    public ArrayList<Integer> imageIds;
    public Context context;
    public ArrayList<Integer> bottomCoords;
    public ArrayList<Integer> heightList;
    public int targetHeight;
    public int targetWidth;
    public ArrayList<Integer> angles;

    public int frameIndex;
    public ArrayList<Integer> indexHistoryA;
    public ArrayList<Integer> indexHistoryG;
    public ArrayList<Integer> imageHeights;
    public ArrayList<Integer> indexHistoryI;
    /**
     * Both flip flags start true. The first tap on each flip button sets it to false.
     */
    public boolean flipVerticalToggled = true;
    public ArrayList<Integer> indexHistoryL;

    public boolean flipHorizontalToggled = true;

    public ArrayList<Integer> indexHistoryB;
    public int currentBitmapIndex;
    public ArrayList<Integer> indexHistoryK;

    public int activeImageIndex;
    public Bitmap editedBitmap;
    public int activeTool;

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bitmap bitmap = this.editedBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        Bitmap bitmap2 = this.originalImage;
        if (bitmap2 != null) {
            bitmap2.recycle();
        }
        // Each list is cleared without a null check, so all of them must have been created before
        // the activity is destroyed, or this throws a NullPointerException.
        this.bitmaps.clear();
        this.isFinished = false;
        this.indexHistoryA.clear();
        this.columnIndexes.clear();
        this.angles.clear();
        this.indexHistoryG.clear();
        this.indexHistoryI.clear();
        this.imageIds.clear();
        this.indexHistoryB.clear();
        this.bottomCoords.clear();
        this.heightList.clear();
        this.imageHeights.clear();
        this.indexHistoryK.clear();
        this.indexHistoryL.clear();
        // Resets the shared interstitial flag so that other screens do not see this activity's ad
        // as still showing.
        MyApplicationClass.mIntersterialAd_showing = false;
    }

    /**
     * The request code is the current activeTool value, so the activity result can tell which tool
     * or slot asked for the picked image.
     */
    public void openGallery(View view) {
        Intent gallery_Intent = new Intent("android.intent.action.GET_CONTENT");
        gallery_Intent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()), "image/*");
        startActivityForResult(Intent.createChooser(gallery_Intent, "Select Picture"), this.activeTool);
    }

    /**
     * Handles every button in the bottom tool bar. activeImageIndex is 1-based, so each edit reads
     * and writes bitmaps at activeImageIndex - 1. The value must be from 1 to bitmaps.size(), or
     * get and remove throw.
     */
    public void performAction(View view) {
        // Resets every tool icon and label to its default look first, so only the tool just tapped
        // ends up highlighted.
        setDefaultImages_scrollBottom();
        int buttonIndex = view.getId();
        Handler handler;
        switch (buttonIndex) {
            case R.id.crop :
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                cropLayout.setVisibility(View.VISIBLE);
                // The crop source is first fitted into targetWidth x targetHeight. The crop view
                // is then sized to the exact pixel size of that bitmap, so the view and the image
                // line up.
                originalImage = resizeImageToNewSize(bitmaps.get(activeImageIndex - 1), targetWidth, targetHeight);
                cropImageView.getLayoutParams().width = originalImage.getWidth();
                cropImageView.getLayoutParams().height = originalImage.getHeight();
                // Sets a 5:5 starting ratio, but setFixedAspectRatio(false) on the next line lets
                // the user drag the box to any shape.
                cropImageView.setAspectRatio(5, 5);
                cropImageView.setFixedAspectRatio(false);
                // In crop mode the undo button starts highlighted and the aspect-ratio button
                // starts in the default colour.
                undoCropButton.setTextColor(getResources().getColor(iconClickedColor));
                aspectRatioButton.setTextColor(getResources().getColor(iconColor));
                cropImageView.setImageBitmap(originalImage);
                break;

            case R.id.effects: {
                // The dialog stays up for the 1500 ms delay before the image is saved and the
                // effects screen opens. It is dismissed inside the runnable whether or not the
                // screen is launched.
                pd = ProgressDialog.show(this, "Please wait", "image is processing");
                ButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, effectsButton);
                TextTint.applyTextColor(TemplatesActivity.this, iconClickedColor, countText);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Saves the active bitmap to a file so that its path, not the bitmap
                        // itself, is passed to EffectsActivity under the "uri" key.
                        String path_ = saveBitmap(TemplatesActivity.this, bitmaps.get(activeImageIndex - 1));
                        // Skips launching EffectsActivity if the app went to the background during
                        // the delay, but the icon is still reset and the dialog still closed.
                        if (!isApplicationSentToBackground(getApplicationContext())) {
                            Intent intent = new Intent(TemplatesActivity.this, EffectsActivity.class);
                            intent.putExtra("uri", path_.toString());
                            // Request code 10 marks results that come back from the effects
                            // screen.
                            startActivityForResult(intent, 10);
                        }
                        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, effectsButton);
                        effectsButton.setImageResource(R.drawable.filters);
                        TextTint.applyTextColor(TemplatesActivity.this, iconColor, countText);
                        pd.dismiss();
                    }
                }, 1500);
                break;
            }
            case R.id.rotate_left:
                ButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, rotateLeftButton);
                TextTint.applyTextColor(TemplatesActivity.this, iconClickedColor, hintText);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                // Rotating creates a new bitmap. Remove-then-insert at the same index replaces
                // only this slot, so the order of the other images is kept.
                editedBitmap = RotateBitmap(bitmaps.get(activeImageIndex - 1), -90.0f);
                imageView.setImageBitmap(editedBitmap);
                bitmaps.remove(activeImageIndex - 1);
                // The returned Handler is used only to restore the icon and label colour after a
                // short delay, which gives a brief highlight as tap feedback.
                handler = BitmapListHandler.insertBitmap(bitmaps, activeImageIndex - 1, editedBitmap);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, rotateLeftButton);
                        rotateLeftButton.setImageResource(R.drawable.rotate_left);
                        TextTint.applyTextColor(TemplatesActivity.this, iconColor, hintText);
                    }
                }, 200);
                break;
            case R.id.rotate_right: {
                ButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, rotateRightButton);
                TextTint.applyTextColor(TemplatesActivity.this, iconClickedColor, counterText);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                editedBitmap = RotateBitmap(bitmaps.get(activeImageIndex - 1), 90.0f);
                imageView.setImageBitmap(editedBitmap);
                bitmaps.remove(activeImageIndex - 1);
                handler = BitmapListHandler.insertBitmap(bitmaps, activeImageIndex - 1, editedBitmap);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, rotateRightButton);
                        rotateRightButton.setImageResource(R.drawable.rotate_right);
                        TextTint.applyTextColor(TemplatesActivity.this, iconColor, counterText);
                    }
                }, 200);
                break;
            }
            case R.id.replace: {
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                openGallery(view);
                break;
            }
            case R.id.swap: {
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                ButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, swapButton);
                TextTint.applyTextColor(TemplatesActivity.this, iconClickedColor, subtitleText);
                // Swap works only with exactly two images. It swaps both the two background views
                // and the two list entries, so what is shown matches the list. With any other
                // count, nothing is changed, isFinished is set and a toast is shown.
                if (bitmaps.size() == 2) {
                    Bitmap firstBitmap = bitmaps.get(0);
                    Bitmap secondBitmap=bitmaps.get(1);
                    editedBitmap = secondBitmap;
                    backgroundImage2.setImageBitmap(secondBitmap);
                    backgroundImage3.setImageBitmap(firstBitmap);
                    // After these steps, index 0 holds the old second bitmap and index 1 holds the
                    // old first one. The list size stays 2.
                    bitmaps.remove(0);
                    bitmaps.add(0, editedBitmap);
                    bitmaps.remove(1);
                    handler = BitmapListHandler.insertBitmap(bitmaps, 1, firstBitmap);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, swapButton);
                            swapButton.setImageResource(R.drawable.swap);
                            TextTint.applyTextColor(TemplatesActivity.this, iconColor, subtitleText);

                        }
                    }, 300);
                } else {
                    isFinished = true;
                    Toast.makeText(context, "Please select another image to swap", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.zoom: {
                ButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, zoomButton);
                TextTint.applyTextColor(TemplatesActivity.this, iconClickedColor, messageText);
                zoomSeekBar.setVisibility(View.VISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.rotate_image:
                ButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, layoutButton);
                TextTint.applyTextColor(TemplatesActivity.this, iconClickedColor, footerText);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.flip_h: {
                TextTint.applyTextColor(TemplatesActivity.this, iconClickedColor, flipHText);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                // The flag flips on each tap and picks which of the two flip icons to show. The
                // delayed runnable reads the flag again when it runs, so the icon shown afterwards
                // matches the latest state.
                if (flipHorizontalToggled) {
                    flipHorizontalToggled = false;
                    ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, flipHButton);
                    flipHButton.setImageResource(R.drawable.flip_vertical);

                } else {
                    flipHorizontalToggled = true;
                    ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, flipHButton);
                    flipHButton.setImageResource(R.drawable.flip_vertical_2);
                }
                // The button is tinted with the highlight colour again after the default tint
                // above, so it stays highlighted until the delayed reset runs.
                ButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, flipHButton);
                // The horizontal-flip button passes frameIndex as the second argument to flip,
                // while the vertical-flip button passes currentBitmapIndex.
                editedBitmap = flip(bitmaps.get(activeImageIndex - 1), frameIndex);
                imageView.setImageBitmap(editedBitmap);
                bitmaps.remove(activeImageIndex - 1);
                handler = BitmapListHandler.insertBitmap(bitmaps, activeImageIndex - 1, editedBitmap);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, flipHButton);
                        flipHButton.setImageResource(flipHorizontalToggled?R.drawable.flip_vertical:R.drawable.flip_vertical_2);
                        TextTint.applyTextColor(TemplatesActivity.this, iconColor, flipHText);
                    }
                }, 250);
                break;
            }
            case R.id.flip_v: {
                TextTint.applyTextColor(TemplatesActivity.this, iconClickedColor, captionText);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                // Same toggle pattern as flip_h, but applied to backButton2 with the
                // flip_horizontal icons.
                if (flipVerticalToggled) {
                    flipVerticalToggled = false;
                    ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, backButton2);
                    backButton2.setImageResource(R.drawable.flip_horizontal);
                } else {
                    flipVerticalToggled = true;
                    ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, backButton2);
                    backButton2.setImageResource(R.drawable.flip_horizontal_2);
                }
                ButtonTint.applyButtonTint(TemplatesActivity.this, iconClickedColor, backButton2);
                editedBitmap = flip(bitmaps.get(activeImageIndex - 1), currentBitmapIndex);
                imageView.setImageBitmap(editedBitmap);
                bitmaps.remove(activeImageIndex - 1);
                handler = BitmapListHandler.insertBitmap(bitmaps, activeImageIndex - 1, editedBitmap);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, backButton2);
                        backButton2.setImageResource(flipVerticalToggled?R.drawable.flip_horizontal:R.drawable.flip_horizontal_2);
                        TextTint.applyTextColor(TemplatesActivity.this, iconColor, captionText);
                    }
                }, 250);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Maps an image count from 1 to 9 to the matching gesture setup. Any other value does nothing.
     */
    public void reset_Initialization(int _frameUpdateIndex) {
        switch (_frameUpdateIndex) {
            case 1:
                initialize_sinnleImagesGesture();
                return;
            case 2:
                initialize_twoImagesGesture();
                return;
            case 3:
                initialize_thridImagesGesture();
                return;
            case 4:
                initialize_fourthImagesGesture();
                return;
            case 5:
                initialize_fifthImagesGesture();
                return;

            case 6:
                initialize_sixthImagesGesture();
                return;
            case 7:
                initialize_seventhImagesGesture();
                return;
            case 8:
                initialize_eigthImagesGesture();
                return;
            case 9:
                initialize_ninthImagesGesture();
                return;
        }
    }

    /**
     * Puts the tools back to the default colour but, unlike setDefaultImages_scrollBottom, does
     * not touch the zoom and layout buttons, their labels, or any icon images.
     */
    public void reset_scrollBottomColor() {
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, swapButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, replaceButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, effectsButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, cropButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, rotateLeftButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, rotateRightButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, backButton2);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, flipHButton);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, subtitleText);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, labelText);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, countText);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, captionText2);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, hintText);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, counterText);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, captionText);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, flipHText);
    }

    /**
     * Scales the image to fit inside newWidth x newHeight while keeping its aspect ratio, so the
     * result can be narrower or shorter than the target on one side. For example, a 1000x500 image
     * with a 400x400 target gives factors 0.4 and 0.8; the smaller one, 0.4, wins and the result
     * is 400x200. Sizes are truncated to int when cast, so a 333.7 px edge becomes 333. A zero
     * original width or height makes the division infinite or NaN.
     */
    public Bitmap resizeImageToNewSize(Bitmap image, int newWidth, int newHeight) {
        float newWidth2;
        float scale;
        int originalWidth=image.getWidth();
        int originalHeight=image.getHeight();
        float newHeight2 = (float) newHeight;
        float newWidth3 = (float) newWidth;
        // When the image already has the target size, the same dimensions are passed through, but
        // createScaledBitmap is still called for it.
        if (originalHeight == newHeight && originalWidth == newWidth) {
            newHeight2 = (float) newHeight;
            newWidth2 = newWidth3;
        } else {
            // keep the aspect ratio: use the smaller of the two scale factors
            if (newWidth3 / ((float) originalWidth) < newHeight2 / ((float) originalHeight)) {
                scale = newWidth3 / ((float) originalWidth);
            } else {
                scale = newHeight2 / ((float) originalHeight);
            }
            newHeight2 = (float) originalHeight * scale;
            newWidth2 = ((float) originalWidth) * scale;
        }
        // The filter flag is true, so scaling uses bilinear filtering rather than
        // nearest-neighbour sampling.
        return Bitmap.createScaledBitmap(image, (int) newWidth2, (int) newHeight2, true);
    }

    /**
     * Sets every tool button back to its default icon and default colour. flipHButton and
     * backButton2 go back to their first icons, but flipHorizontalToggled and flipVerticalToggled
     * are not reset here.
     */
    public void setDefaultImages_scrollBottom() {
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, swapButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, replaceButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, zoomButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, layoutButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, effectsButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, cropButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, rotateLeftButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, rotateRightButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, flipHButton);
        ButtonTint.applyButtonTint(TemplatesActivity.this, iconColor, backButton2);
        swapButton.setImageResource(R.drawable.swap);
        replaceButton.setImageResource(R.drawable.replace);
        zoomButton.setImageResource(R.drawable.zoom);
        layoutButton.setImageResource(R.drawable.rotate);
        effectsButton.setImageResource(R.drawable.filters);
        cropButton.setImageResource(R.drawable.crop);
        rotateLeftButton.setImageResource(R.drawable.rotate_left);
        rotateRightButton.setImageResource(R.drawable.rotate_right);
        flipHButton.setImageResource(R.drawable.flip_vertical);
        backButton2.setImageResource(R.drawable.flip_horizontal);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, subtitleText);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, labelText);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, messageText);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, footerText);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, countText);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, captionText2);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, hintText);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, counterText);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, flipHText);
        TextTint.applyTextColor(TemplatesActivity.this, iconColor, captionText);
    }

}
