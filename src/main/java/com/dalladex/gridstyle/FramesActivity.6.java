package com.dalladex.gridstyle;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

public class FramesActivity extends AppCompatActivity {


    public Bitmap sourceBitmap;

    public ArrayList<Bitmap> bitmaps;

    public boolean frameAvailable;
    public boolean bannerClosed;

    public ImageView imageView1;


    public Context context;

    // request code of the image picker
    public int defaultPadding;

    public RelativeLayout editorLayout;
    public HorizontalScrollView categoryScrollView;

    public LinearLayout bannerLayout;
    public RelativeLayout adRootLayout, cropLayout2;
    public TextView headerText, categoryPackName, doneLabel;


    public SeekBar scaleSeekBar;

    public SeekBar rotateSeekBar;


    public ImageButton[] actionButtons;
    public CropImageView cropImageView;
    public LinearLayout bottomLayout2;

    public ImageButton doneButton;
    public Button cropSquareButton;
    public Button cropFreeButton;




    public int targetWidth, targetHeight, savedHeight, activeImage;

    public DownloadImage downloadTask;
    public NumberProgressBar progressBar;
    public ProgressDialog progressDialog;

    @Override
    public void onActivityResult(int request, int result, @Nullable Intent data) {
        super.onActivityResult(request, result, data);

        // The picker's request code is held in defaultPadding; both the OK and CANCELED branches
        // test it, so any other value with these results falls through to the numeric codes below.
        if (request == defaultPadding && result == RESULT_OK) {

            // Raised while the picker returns and lowered 1.5 seconds later on every exit path, so
            // a resume triggered by the picker is seen as ad-related for that window.
            MyApplicationClass.mIntersterialAd_showing=true;

            Uri uri = data.getData();

            if (uri == null) {
                return;
            }

            InputStream inputStream = null;

            try {
                // A missing URI target only logs here; decodeStream then gets a null stream,
                // returns null and lands in the "Incompatible image" branch.
                try {
                    inputStream = getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException exception) {
                    exception.printStackTrace();
                }

                sourceBitmap = BitmapFactory.decodeStream(inputStream);

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;

                // 50 dp converted to pixels is reserved for the bottom bar; at density 3.0 that is
                // 150 px taken off the screen height.
                int bottomHeight = (int) (getResources().getDisplayMetrics().density * 50.0F);

                // Images of 10 px or less on either side are rejected as unusable for cropping.
                if (sourceBitmap != null && sourceBitmap.getWidth() > 10 && sourceBitmap.getHeight() > 10) {
                    cropLayout2.setVisibility(View.VISIBLE);
                    // The picked image is scaled to fit the screen minus the bottom bar, and the
                    // crop view is sized to the scaled bitmap so its overlay matches the image
                    // exactly.
                    sourceBitmap = resizeImageToNewSize(sourceBitmap, width, height - bottomHeight);
                    cropImageView.getLayoutParams().width = sourceBitmap.getWidth();
                    cropImageView.getLayoutParams().height = sourceBitmap.getHeight();
                    cropImageView.setImageBitmap(sourceBitmap);
                    // A 5:5 ratio is set but not fixed, so cropping starts free-form; the button
                    // colors mark the free mode as selected.
                    cropImageView.setAspectRatio(5, 5);
                    cropImageView.setFixedAspectRatio(false);
                    cropSquareButton.setTextColor(getResources().getColor(R.color.defalut_color));
                    cropFreeButton.setTextColor(getResources().getColor(R.color.selected_color));

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            MyApplicationClass.mIntersterialAd_showing = false;
                        }
                    }, 1500L);
                } else {
                    Toast.makeText(context, "Incompatible image", Toast.LENGTH_SHORT).show();

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            MyApplicationClass.mIntersterialAd_showing = false;
                        }
                    }, 1500L);
                }
            } catch (Exception exception) {
                Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MyApplicationClass.mIntersterialAd_showing = false;
                    }
                }, 1500L);
            }

        } else if (request == defaultPadding && result == RESULT_CANCELED) {

            MyApplicationClass.mIntersterialAd_showing=true;

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    MyApplicationClass.mIntersterialAd_showing = false;
                }
            }, 1500L);

        } else if ((request == 10) && (result == RESULT_OK)) {


            // The effects screen returns a directory; the edited image is read from temp_img.png
            // inside it.
            String path = data.getStringExtra("effects_imageUri");


            try {

                File file = new File(path, "temp_img.png");
                sourceBitmap = BitmapFactory.decodeStream(new FileInputStream(file));

            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }

            // The result replaces the slot of the active image; activeImage is 1-based, so slot
            // activeImage - 1 is removed and the new bitmap inserted at the same index to keep the
            // list order.
            sourceBitmap = resizeImageToNewSize(sourceBitmap, targetWidth, targetHeight);
            bitmaps.remove(activeImage - 1);
            bitmaps.add(activeImage - 1, sourceBitmap);
            imageView1.setImageBitmap(sourceBitmap);

        } else if ((request == 15) && (result == RESULT_OK)) {

            // Same flow as the effects result, but the directory comes from the sticker screen's
            // extra.
            String path = data.getStringExtra("sticker_imageUri");

            try {

                File file = new File(path, "temp_img.png");
                sourceBitmap = BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (FileNotFoundException e1) {

                e1.printStackTrace();
            }

            sourceBitmap = resizeImageToNewSize(sourceBitmap, targetWidth, targetHeight);
            bitmaps.remove(activeImage - 1);
            bitmaps.add(activeImage - 1, sourceBitmap);
            imageView1.setImageBitmap(sourceBitmap);

        }

    }


    @Override
    public void onBackPressed() {

        // Back closes the topmost open layer in order: download overlay, crop layer, banner panel;
        // only when none is open is the editor shown.
        if (adRootLayout.getVisibility() == View.VISIBLE) {
            adRootLayout.setVisibility(View.INVISIBLE);

            if (downloadTask != null) {
                downloadTask.cancel(true);
                progressBar.setVisibility(View.GONE);
            }

            // savedHeight is used here as a 1-based index into actionButtons; the button for the
            // cancelled download has its image and background cleared.
            if (frameAvailable) {
                if (actionButtons[savedHeight - 1] != null) {
                    actionButtons[savedHeight - 1].setImageResource(0);
                    actionButtons[savedHeight - 1].setBackgroundResource(0);
                }

            }
        } else if (cropLayout2.getVisibility() == View.VISIBLE) {
            cropLayout2.setVisibility(View.INVISIBLE);
        } else if (bannerLayout.getVisibility() == View.VISIBLE) {
            // Closing the banner resets the bottom images and hides both seek bars, returning to
            // the category strip.
            setDefaultImages_scrollBottom();

            bannerLayout.setVisibility(View.INVISIBLE);

            rotateSeekBar.setVisibility(View.INVISIBLE);
            scaleSeekBar.setVisibility(View.INVISIBLE);
            categoryScrollView.setVisibility(View.VISIBLE);
            bannerLayout.clearAnimation();

             bannerClosed= true;
            categoryScrollView.setVisibility(View.VISIBLE);
        } else {
            editorLayout.setVisibility(View.VISIBLE);
        }

    }


    public void onClick(View view) {

        if (view.getId() == R.id.done) {
                progressDialog = ProgressDialog.show(this, "Please wait", "image is processing");

                FramesButtonTint.applyButtonTint(this, R.color.selected_color, doneButton);
                FramesTextColor.applyTextColor(this, R.color.selected_color, doneLabel);

                bannerLayout.clearAnimation();

                categoryScrollView.setVisibility(View.INVISIBLE);
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                bannerLayout.setVisibility(View.INVISIBLE);
                categoryScrollView.setVisibility(View.VISIBLE);

                // The screenshot is taken 1.5 seconds later so the hidden panels are gone from the
                // screen before capture.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        String path = saveBitmap(FramesActivity.this, getScreenShot());

                        // The next screen is opened only while the app is in the foreground; the
                        // button tint and dialog are restored in either case.
                        if (!isApplicationSentToBackground(getApplicationContext())) {
                            Intent intent = new Intent(FramesActivity.this, StickerTextAndImageActivity.class);
                            intent.putExtra("final_imageUri", path.toString());
                            startActivity(intent);
                        }

                        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, doneButton);
                        doneButton.setImageResource(R.drawable.done);
                        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, doneLabel);

                        progressDialog.dismiss();
                    }
                }, 1500L);
        }


    }


}
