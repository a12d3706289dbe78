package com.dalladex.gridstyle;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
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
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.util.ArrayList;

public class ShapesActivity extends AppCompatActivity {
    public Bitmap bitmap1;
    public Bitmap bitmap2;

    public Bitmap blurSourceBitmap;
    public CropImageView cropImageView;

    public ImageView mainImageView;
    public ImageButton gradientButton;
    public ImageButton patternButton;

    public TextView shapeDownTextView;
    public TextView borderDownTextView;
    public TextView colorDownTextView;

    public ProgressDialog progressDialog;

    public TextView scaleLabel;
    public TextView borderTabLabel;
    public TextView backgroundsTabLabel;
    public TextView colorTabLabel;
    public TextView gradientTextView;
    public TextView linearTextB;

    public TextView swapText;
    public ImageButton swapButton;
    public ImageButton replaceButton;
    public ImageButton colorPickButton;
    public ImageButton cropButton;
    public ImageButton rotateLeftButton;
    public ImageButton rotateRightButton;
    public Button actionButton1;
    public Button actionButton2;

    public TextView rotateImageTextView;
    public ImageButton zoomButton;
    public ImageButton flipButton;
    public TextView ninthLabel;

    public SeekBar zoomSeekBar;
    public SeekBar rotateSeekBar;

    public TextView effectsText;

    public TextView cropTextView;

    public LinearLayout bottomScrollLayout;
    public RelativeLayout blurPanel;
    public LinearLayout bgMenuLayout;

    public TextView fifthLabel;
    public TextView rotateRightText;

    public TextView flipHorizontalText;
    public ImageButton cancelButton;
    public TextView flipHTextView;

    public ImageButton colorButton;
    public TextView backgroundsTabView;
    public Button cropConfirmButton;
    public Button cropCancelButton;
    /**
     * These defaults are restored again in onDestroy. Keep both places in step when changing one.
     */
    public int maskType = 2;
    public int defaultStrokeWidth = 1;
    public Bitmap backupBitmap;
    public String backgroundSource = "empty";
    public int blendModeIndexA = 1;
    public int colorSelection = 0;
    public TextView fourthLabel;
    public int selectedColor = Color.RED;
    public Handler uiHandler = new Handler();
    /**
     * Request code for the gallery picker; it must match the check where the result is handled.
     */
    public int galleryRequestCode = 20;
    public Context appContext = this;
    public Matrix imageMatrix;

    public ImageView backgroundImagePreview;
    public ImageView effectImagePreview;
    public boolean flipHorizontalState = true;
    public boolean flipVerticalState = true;
    public ArrayList<Bitmap> imageBitmaps = new ArrayList<>();

    public int FLIP_VERTICAL = 1;
    public int FLIP_HORIZONTAL = 2;
    public int frameWidth;
    public int frameHeight;
    /**
     * Set when a swap is requested with fewer or more than two images.
     */
    public boolean imageSwapPending = false;
    /**
     * A 1-based index of the grid cell being edited; imageBitmaps is read at this value minus one.
     */
    public int activeMaskIndex;

    @Override
    public void onDestroy() {
        // The shared SlideApplication list is emptied, and the static colours and interstitial
        // flag are reset. This lets the next launch of this screen start from the defaults instead
        // of this session's state.
        super.onDestroy();
        SlideApplication.bitmapList.clear();
        // Each bitmap is recycled only if it was ever assigned. Crop, flip, rotate and swap each
        // leave some of them null until used.
        if (this.bitmap2 != null) {
            this.bitmap2.recycle();
        }
        if (this.bitmap1 != null) {
            this.bitmap1.recycle();
        }
        if (this.blurSourceBitmap != null) {
            this.blurSourceBitmap.recycle();
        }
        if (this.backupBitmap != null) {
            this.backupBitmap.recycle();
        }
        // Clearing the list only drops references; bitmaps held here are not recycled.
        imageBitmaps.clear();
        maskType = 2;
        defaultStrokeWidth = 1;
        imageSwapPending = false;
        blendModeIndexA = 1;
        colorSelection = 0;
        SlideApplication.color = Color.parseColor("#4DB6AC");
        SlideApplication.borderColor = Color.WHITE;
        MyApplicationClass.mIntersterialAd_showing = false;
    }
    public void openGallery() {
        // The picked image comes back to onActivityResult with galleryRequestCode (20).
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()), "image/*");
        startActivityForResult(galleryIntent, this.galleryRequestCode);
    }
public void performAction(View v){
    // Every button in the bottom bar is first set back to its default icon and colour, so only the
    // tapped action ends up highlighted.
    setDefaultImages_scrollBottom();
    switch (v.getId()) {
        case R.id.crop:
            this.zoomSeekBar.setVisibility(View.INVISIBLE);
            this.rotateSeekBar.setVisibility(View.INVISIBLE);
            this.cropCancelButton.setVisibility(View.VISIBLE);
            this.cropConfirmButton.setVisibility(View.VISIBLE);
            this.blurPanel.setVisibility(View.VISIBLE);


            // activeMaskIndex is 1-based, while imageBitmaps is 0-based, hence the -1. This rule
            // holds for every case in this method.
            this.bitmap1 = resizeImageToNewSize(imageBitmaps.get(activeMaskIndex - 1), frameWidth, frameHeight);

            // Sizes the crop view to the scaled bitmap, so the crop frame matches the image shown
            // in it.
            this.cropImageView.getLayoutParams().width = this.bitmap1.getWidth();
            this.cropImageView.getLayoutParams().height = this.bitmap1.getHeight();

            // A 5:5 ratio is set, but setFixedAspectRatio(false) lets the user drag a free crop
            // rectangle anyway.
            this.cropImageView.setAspectRatio(5, 5);
            cropImageView.setFixedAspectRatio(false);

            cropConfirmButton.setTextColor(getResources().getColor(R.color.selected_color));
            cropCancelButton.setTextColor(getResources().getColor(R.color.defalut_color));

            this.cropImageView.setImageBitmap(this.bitmap1);
            break;
        case R.id.effects:
            // The dialog is shown first, and the bitmap is written out inside a delayed task. This
            // gives the dialog a chance to appear before that work runs on the UI thread.
            this.progressDialog = ProgressDialog.show(this, "Please wait", "image is processing");
            ShapesButtonTint.applyButtonTint(this, R.color.selected_color, this.colorPickButton);
            ShapesTextColor.applyTextColor(this, R.color.selected_color, this.effectsText);


            this.zoomSeekBar.setVisibility(View.INVISIBLE);
            this.rotateSeekBar.setVisibility(View.INVISIBLE);

            this.uiHandler = new Handler();
            this.uiHandler.postDelayed(new Runnable() {
                public void run() {
                    // storeBitmap returns the stored image as a string. That string is passed to
                    // EffectsActivity as the "uri" extra.
                    String updatedImageUri = storeBitmap(ShapesActivity.this, imageBitmaps.get(activeMaskIndex - 1));
                    // EffectsActivity is not opened if the app has gone to the background during
                    // the delay. The button and label are still reset and the dialog dismissed
                    // either way. Its result comes back under request code 10.
                    if (!ShapesActivity.this.isApplicationSentToBackground(ShapesActivity.this.getApplicationContext())) {
                        Intent intent = new Intent(ShapesActivity.this, EffectsActivity.class);
                        intent.putExtra("uri", updatedImageUri.toString());
                        ShapesActivity.this.startActivityForResult(intent, 10);
                    }

                    colorPickButton.setColorFilter(null);

                    colorPickButton.setImageResource(R.drawable.filters);
                    ShapesTextColor.applyTextColor(ShapesActivity.this, R.color.defalut_color, effectsText);
                    ShapesActivity.this.progressDialog.dismiss();
                }
            }, 1500);
            break;
        case R.id.flip_h:
            ShapesTextColor.applyTextColor(this, R.color.selected_color, this.flipHTextView);
            this.zoomSeekBar.setVisibility(View.INVISIBLE);
            this.rotateSeekBar.setVisibility(View.INVISIBLE);
            // This case toggles flipVerticalState and switches the cancelButton icon, while the
            // bitmap is flipped with FLIP_HORIZONTAL. The delayed reset below reads the same flag
            // to choose the final icon.
            if (this.flipVerticalState) {
                this.flipVerticalState = false;

                this.cancelButton.setColorFilter(null);
                this.cancelButton.setImageResource(R.drawable.flip_vertical);
            } else {
                this.flipVerticalState = true;
                this.cancelButton.setColorFilter(null);
                this.cancelButton.setImageResource(R.drawable.flip_vertical_2);
            }

            ShapesButtonTint.applyButtonTint(this, R.color.selected_color, this.cancelButton);

            // The list entry for the active cell is replaced in place. Removing and then inserting
            // at the same index keeps the order of the other cells unchanged. The insert helper's
            // returned Handler becomes uiHandler, which later cases post their delayed UI resets
            // to.
            bitmap2 = flip(imageBitmaps.get(activeMaskIndex - 1), FLIP_HORIZONTAL);
            mainImageView.setImageBitmap(bitmap2);
            imageBitmaps.remove(activeMaskIndex-1);
            uiHandler = BitmapInserter.insertBitmap(imageBitmaps, (activeMaskIndex - 1), bitmap2);

            // The handler from the insert is replaced by a fresh one before posting. The flip_v,
            // rotate and swap cases do not replace it.
            this.uiHandler = new Handler();
            this.uiHandler.postDelayed(new Runnable() {
                public void run() {
                    ShapesActivity.this.cancelButton.setColorFilter(null);
                    ShapesActivity.this.cancelButton.setImageResource(ShapesActivity.this.flipVerticalState ? R.drawable.flip_vertical : R.drawable.flip_vertical_2);
                    ShapesTextColor.applyTextColor(ShapesActivity.this, R.color.defalut_color, ShapesActivity.this.flipHTextView);
                }
            }, 250);
            break;
        case R.id.flip_v:
            ShapesTextColor.applyTextColor(this, R.color.selected_color, this.flipHorizontalText);
            this.zoomSeekBar.setVisibility(View.INVISIBLE);
            this.rotateSeekBar.setVisibility(View.INVISIBLE);
            // The mirror of the flip_h case: flipHorizontalState and colorButton are toggled, and
            // the bitmap is flipped with FLIP_VERTICAL.
            if (this.flipHorizontalState) {
                this.flipHorizontalState = false;
                this.colorButton.setColorFilter(null);
                this.colorButton.setImageResource(R.drawable.flip_horizontal);
            } else {
                this.flipHorizontalState = true;
                this.colorButton.setColorFilter(null);
                this.colorButton.setImageResource(R.drawable.flip_horizontal_2);
            }
            ShapesButtonTint.applyButtonTint(this, R.color.selected_color, this.colorButton);

            bitmap2 = flip(imageBitmaps.get(activeMaskIndex - 1), FLIP_VERTICAL);
            mainImageView.setImageBitmap(bitmap2);
            imageBitmaps.remove(activeMaskIndex-1);
            uiHandler = BitmapInserter.insertBitmap(imageBitmaps, (activeMaskIndex - 1), bitmap2);
            this.uiHandler.postDelayed(new Runnable() {
                public void run() {
                    ShapesActivity.this.colorButton.setColorFilter(null);
                    ShapesActivity.this.colorButton.setImageResource(ShapesActivity.this.flipHorizontalState ? R.drawable.flip_horizontal : R.drawable.flip_horizontal_2);
                    ShapesTextColor.applyTextColor(ShapesActivity.this, R.color.defalut_color, ShapesActivity.this.flipHorizontalText);
                }
            }, 250);
            break;
        case R.id.replace:
            this.zoomSeekBar.setVisibility(View.INVISIBLE);
            this.rotateSeekBar.setVisibility(View.INVISIBLE);
            // Clears the background source marker before the picker opens.
            this.backgroundSource = "empty";
            openGallery();
            break;
        // Only shows the rotate slider; the actual rotation is driven by that SeekBar.
        case R.id.rotate_image:
            ShapesButtonTint.applyButtonTint(this, R.color.selected_color, this.flipButton);
            ShapesTextColor.applyTextColor(this, R.color.selected_color, this.rotateImageTextView);
            this.zoomSeekBar.setVisibility(View.INVISIBLE);
            this.rotateSeekBar.setVisibility(View.VISIBLE);
            break;
        case R.id.rotate_left:
            ShapesButtonTint.applyButtonTint(this, R.color.selected_color, this.rotateLeftButton);
            ShapesTextColor.applyTextColor(this, R.color.selected_color, this.fifthLabel);
            this.zoomSeekBar.setVisibility(View.INVISIBLE);
            this.rotateSeekBar.setVisibility(View.INVISIBLE);

            // Rotates the active cell's bitmap 90 degrees counter-clockwise. The rotated result
            // replaces that cell in the list, with the same remove-and-insert pattern as the
            // flips.
            bitmap2 = RotateBitmap(imageBitmaps.get(activeMaskIndex - 1), -Float.valueOf(90));
            mainImageView.setImageBitmap(bitmap2);
            imageBitmaps.remove(activeMaskIndex-1);
            uiHandler = BitmapInserter.insertBitmap(imageBitmaps, (activeMaskIndex - 1), bitmap2);
            // The highlight is cleared after 200 ms so the tap gives brief visual feedback.
            this.uiHandler.postDelayed(new Runnable() {
                public void run() {
                    ShapesActivity.this.rotateLeftButton.setColorFilter(null);
                    ShapesActivity.this.rotateLeftButton.setImageResource(R.drawable.rotate_left);
                    ShapesTextColor.applyTextColor(ShapesActivity.this, R.color.defalut_color, ShapesActivity.this.fifthLabel);
                }
            }, 200);
            break;
        case R.id.rotate_right:
            ShapesButtonTint.applyButtonTint(this, R.color.selected_color, this.rotateRightButton);
            ShapesTextColor.applyTextColor(this, R.color.selected_color, this.rotateRightText);
            this.zoomSeekBar.setVisibility(View.INVISIBLE);
            this.rotateSeekBar.setVisibility(View.INVISIBLE);
            bitmap2 = RotateBitmap(imageBitmaps.get(activeMaskIndex - 1), Float.valueOf(90));
            mainImageView.setImageBitmap(bitmap2);
            imageBitmaps.remove(activeMaskIndex-1);
            uiHandler = BitmapInserter.insertBitmap(imageBitmaps, (activeMaskIndex - 1), bitmap2);

            this.uiHandler.postDelayed(new Runnable() {
                public void run() {
                    ShapesActivity.this.rotateRightButton.setColorFilter(null);
                    ShapesActivity.this.rotateRightButton.setImageResource(R.drawable.rotate_right);
                    ShapesTextColor.applyTextColor(ShapesActivity.this, R.color.defalut_color, ShapesActivity.this.rotateRightText);
                }
            }, 200);
            break;
        case R.id.swap:
            this.zoomSeekBar.setVisibility(View.INVISIBLE);
            this.rotateSeekBar.setVisibility(View.INVISIBLE);
            ShapesButtonTint.applyButtonTint(this, R.color.selected_color, this.swapButton);
            ShapesTextColor.applyTextColor(this, R.color.selected_color, this.swapText);
            // Swapping needs exactly two images in the grid. With any other count, nothing in the
            // list moves; the flag is set and the user is asked to pick another image.
            if (imageBitmaps.size() == 2) {
                Bitmap bitmap1 = imageBitmaps.get(0);
                // Assigns the field and a local of the same name together. The preview views and
                // list updates below use the locals, which shadow the fields.
                Bitmap bitmap2 = this.bitmap2 = imageBitmaps.get(1);
                backgroundImagePreview.setImageBitmap(bitmap2);
                effectImagePreview.setImageBitmap(bitmap1);
                // Worked through for the list [A, B]: remove(0) gives [B], add(0, B) gives [B, B],
                // remove(1) gives [B], and inserting A at index 1 gives [B, A]. The two entries
                // trade places and the list size ends at two again.
                imageBitmaps.remove(0);
                imageBitmaps.add(0, bitmap2);
                imageBitmaps.remove(1);

                // The swap resets its tint through the handler returned by the insert, not through
                // uiHandler, so uiHandler is left untouched here.
                Handler swapHandler = BitmapInserter.insertBitmap(imageBitmaps, (1), bitmap1);

                swapHandler.postDelayed(new Runnable() {
                    public void run() {
                        ShapesActivity.this.swapButton.setColorFilter(null);
                        ShapesActivity.this.swapButton.setImageResource(R.drawable.swap);
                        ShapesTextColor.applyTextColor(ShapesActivity.this, R.color.defalut_color, ShapesActivity.this.swapText);
                    }
                }, 300);
            } else {
                imageSwapPending = true;
                Toast.makeText(appContext, "Please select another image to swap", Toast.LENGTH_SHORT).show();
            }
            break;
        case R.id.zoom:
            ShapesButtonTint.applyButtonTint(this, R.color.selected_color, this.zoomButton);
            ShapesTextColor.applyTextColor(this, R.color.selected_color, this.ninthLabel);


            this.zoomSeekBar.setVisibility(View.VISIBLE);
            this.rotateSeekBar.setVisibility(View.INVISIBLE);
            break;
    }
}
    /**
     * Valid values are 1 to 5, one per supported image count. Any other value does nothing.
     */
    public void reset_Initialization(int i) {
        switch (i) {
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
            default:
                return;
        }
    }

    /**
     * Sets the tint and text colour of the background menu items back to the default colour, and
     * leaves their icons as they are.
     */
    public void reset_bgLayoutcolors() {
        ShapesButtonTint.applyButtonTint(this, R.color.defalut_color, this.gradientButton);
        ShapesButtonTint.applyButtonTint(this, R.color.defalut_color, this.patternButton);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.gradientTextView);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.linearTextB);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.colorTabLabel);
    }

    /**
     * This set differs from setDefaultImages_scrollBottom: it leaves zoomButton, flipButton,
     * ninthLabel and rotateImageTextView unchanged.
     */
    public void reset_scrollBottomColor() {
        ShapesButtonTint.applyButtonTint(this, R.color.defalut_color, this.swapButton);
        ShapesButtonTint.applyButtonTint(this, R.color.defalut_color, this.replaceButton);
        ShapesButtonTint.applyButtonTint(this, R.color.defalut_color, this.colorPickButton);
        ShapesButtonTint.applyButtonTint(this, R.color.defalut_color, this.cropButton);
        ShapesButtonTint.applyButtonTint(this, R.color.defalut_color, this.rotateLeftButton);
        ShapesButtonTint.applyButtonTint(this, R.color.defalut_color, this.rotateRightButton);
        ShapesButtonTint.applyButtonTint(this, R.color.defalut_color, this.colorButton);
        ShapesButtonTint.applyButtonTint(this, R.color.defalut_color, this.cancelButton);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.swapText);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.fourthLabel);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.effectsText);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.cropTextView);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.fifthLabel);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.rotateRightText);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.flipHorizontalText);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.flipHTextView);
    }
    // Scales the bitmap to fit inside the target size, keeping its aspect ratio
    public Bitmap resizeImageToNewSize(Bitmap ogBitmap, int targetWidth, int targetHeight) {
        int width = ogBitmap.getWidth();
        int height = ogBitmap.getHeight();
        float scaledHeight = (float) targetHeight;
        float scaledWidth = (float) targetWidth;
        // The ratio step runs only when the size differs. A source with a zero width or height
        // would divide by zero here.
        if (!(height == targetHeight && width == targetWidth)) {
            float sourceWidth = (float) width;
            float widthScale = scaledWidth / sourceWidth;
            float sourceHeight = (float) height;
            float scale = scaledHeight / sourceHeight;
            if (widthScale < scale) {
                scale = widthScale;
            }
            scaledHeight = sourceHeight * scale;
            scaledWidth = sourceWidth * scale;
        }
        return Bitmap.createScaledBitmap(ogBitmap, (int) scaledWidth, (int) scaledHeight, true);
    }

    /**
     * Unlike reset_bgLayoutcolors, this also restores each background menu icon and clears its
     * colour filter.
     */
    public void setDefaultImages_linearBg() {
        this.gradientButton.setColorFilter(null);
        this.patternButton.setColorFilter(null);

        this.gradientButton.setImageResource(R.drawable.gradient);
        this.patternButton.setImageResource(R.drawable.pattern);

        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.gradientTextView);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.linearTextB);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.colorTabLabel);
    }

    /**
     * Must cover every button that performAction can highlight. Any button left out here keeps its
     * highlight after another action is tapped.
     */
    public void setDefaultImages_scrollBottom() {
        this.swapButton.setColorFilter(null);
        this.replaceButton.setColorFilter(null);
        this.zoomButton.setColorFilter(null);
        this.flipButton.setColorFilter(null);
        this.colorPickButton.setColorFilter(null);
        this.cropButton.setColorFilter(null);
        this.rotateLeftButton.setColorFilter(null);
        this.rotateRightButton.setColorFilter(null);
        this.cancelButton.setColorFilter(null);
        this.colorButton.setColorFilter(null);

        this.swapButton.setImageResource(R.drawable.swap);
        this.replaceButton.setImageResource(R.drawable.replace);
        this.zoomButton.setImageResource(R.drawable.zoom);
        this.flipButton.setImageResource(R.drawable.rotate);
        this.colorPickButton.setImageResource(R.drawable.filters);
        this.cropButton.setImageResource(R.drawable.crop);
        this.rotateLeftButton.setImageResource(R.drawable.rotate_left);
        this.rotateRightButton.setImageResource(R.drawable.rotate_right);
        this.cancelButton.setImageResource(R.drawable.flip_vertical);
        this.colorButton.setImageResource(R.drawable.flip_horizontal);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.swapText);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.fourthLabel);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.ninthLabel);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.rotateImageTextView);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.effectsText);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.cropTextView);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.fifthLabel);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.rotateRightText);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.flipHTextView);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.flipHorizontalText);
    }

    public void setDefaultTextColor() {
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.scaleLabel);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.borderTabLabel);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.backgroundsTabLabel);
        ShapesTextColor.applyTextColor(this, R.color.defalut_color, this.colorTabLabel);
    }
/**
 * These views are hidden, not removed, so they keep their space in the layout.
 */
public void setDownTextColors(){
    this.shapeDownTextView.setVisibility(View.INVISIBLE);
    this.borderDownTextView.setVisibility(View.INVISIBLE);
    this.colorDownTextView.setVisibility(View.INVISIBLE);
    this.backgroundsTabView.setVisibility(View.INVISIBLE);
}

    /**
     * One vertical gradient spanning y 0 to 20 px is shared by all the labels and buttons below.
     * CLAMP repeats the end colours past that span, so text taller than 20 px shows the last
     * colour below it.
     */
    public void setGradientToText() {
        LinearGradient origin = new LinearGradient(0f, 0f, 0f, 20f,
                new int[]{Color.parseColor("#6F16FA"), Color.parseColor("#864DF4"), Color.parseColor("#8C6EE2")},
                new float[]{0f, 1f, 2}, Shader.TileMode.CLAMP);


        // Setting the shader on each view's Paint overrides the plain text colour set elsewhere
        // for as long as the shader stays assigned.
        scaleLabel.getPaint().setShader(origin);
        backgroundsTabLabel.getPaint().setShader(origin);

        gradientTextView.getPaint().setShader(origin);
        linearTextB.getPaint().setShader(origin);
        colorTabLabel.getPaint().setShader(origin);

        swapText.getPaint().setShader(origin);
        fourthLabel.getPaint().setShader(origin);
        effectsText.getPaint().setShader(origin);
        cropTextView.getPaint().setShader(origin);
        fifthLabel.getPaint().setShader(origin);
        rotateRightText.getPaint().setShader(origin);
        flipHorizontalText.getPaint().setShader(origin);
        flipHTextView.getPaint().setShader(origin);

        cropConfirmButton.getPaint().setShader(origin);
        cropCancelButton.getPaint().setShader(origin);
        actionButton1.getPaint().setShader(origin);
        actionButton2.getPaint().setShader(origin);

        ninthLabel.getPaint().setShader(origin);
        rotateImageTextView.getPaint().setShader(origin);

}
}
