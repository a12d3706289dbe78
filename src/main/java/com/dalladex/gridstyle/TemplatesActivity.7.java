package com.dalladex.gridstyle;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.gridstyle.framescatcanvasclasses.NinthImageLayout;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Screen that edits a grid template: picks, crops and edits per-cell images, shows the ninth cell
 * as a draggable image, and saves a screenshot of the layout.
 */
public class TemplatesActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public TextView titleText;
    public int categoryIndex;
    public int selectedIndex;
    public RelativeLayout toolbarLayout;
    public SeekBar zoomSeekBar;
    public RelativeLayout bottomBarLayout;
    public SeekBar secondZoomSeekBar;
    public DownloadImage downloadImageTask;
    public NumberProgressBar downloadProgressBar; //download image progressBar
    public ImageView mainImageView;
    public RelativeLayout exitLayout;         //without save, touch outSide of active image area exit activity
    public ImageView bottomImage;
    public Bitmap originalBitmap;
    public GestureDetector gestureDetector;
    public int targetWidth;  // current opened image target width
    public int targetHeight; // current opened image target height
    public Matrix imageMatrix;
    public NinthImageLayout ninthImageLayout;
    public int activeImageIndex;
    public Matrix savedMatrix;
    private int mImageHeight9;
    private int mImageWidth9;
    public ImageButton[] toolButtons;
    public ImageButton doneButton;
    public RelativeLayout cropLayout;
    public ImageButton extraButton;
    public CropImageView cropImageView;      //for crop image
    public Button undoButton;
    public Button aspectTabButton;
    public int activeTool; // request code of the image pick
    public Context context;
    public ArrayList<Bitmap> bitmaps;         //all images store array
    public boolean downloadSucceeded;
    private Matrix mMatrix9;
    public ArrayList<Integer> indexHistoryA;
    public ArrayList<Integer> indexHistoryB;
    public ArrayList<Integer> columnIndexes;
    public ArrayList<Integer> bottomCoords;
    public ArrayList<Integer> angles;
    public ArrayList<Integer> heightList;
    public ArrayList<Integer> indexHistoryG;
    public ArrayList<Integer> imageHeights;
    public View.OnTouchListener mTouchListener9;


    /**
     * Returns TRUE as soon as any network reports CONNECTED, and FALSE when the service or network
     * list is unavailable.
     */
    public Boolean isConnectingToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return Boolean.TRUE;
                    }
                }
            }
        }
        return Boolean.FALSE;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code stored in activeTool counts as the image pick for cropping; codes
        // 10 and 15 are the effects and sticker results.
        if (requestCode == activeTool && resultCode == RESULT_OK) {   //for crop image is ok


            //interstitial ads start off that time for first crop ads is not showing
            MyApplicationClass.mIntersterialAd_showing = true;

            final Uri imageUri = data.getData();
            if (imageUri == null) return;

            try {
                InputStream inputStream = null;
                try {
                    inputStream = getContentResolver().openInputStream(imageUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // If opening the stream failed, inputStream is null here and the size check below
                // sends the user to the incompatible message.
                originalBitmap = BitmapFactory.decodeStream(inputStream);

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;

                // 50dp is reserved for the bar, so the crop image is fitted into the screen height
                // minus that strip; at density 3.0 this is 150px.
                int activity_height = (int) (50 * getResources().getDisplayMetrics().density);
                height = height - activity_height;

                // Images of 10px or less on a side are rejected as incompatible, as is a failed
                // decode that leaves the bitmap null.
                if (originalBitmap != null && originalBitmap.getWidth() > 10 && originalBitmap.getHeight() > 10) {
                    cropLayout.setVisibility(View.VISIBLE);

                    originalBitmap = resizeImageToNewSize(originalBitmap, width, height);

                    //adjust width and height
                    cropImageView.getLayoutParams().width = originalBitmap.getWidth();
                    cropImageView.getLayoutParams().height = originalBitmap.getHeight();

                    //set custom size bitmap and cutting shape
                    cropImageView.setImageBitmap(originalBitmap);
                    // A 5:5 ratio is set as the starting shape but then left unfixed, so the user
                    // can drag to any ratio.
                    cropImageView.setAspectRatio(5, 5);
                    cropImageView.setFixedAspectRatio(false);   //without restricted size

                    aspectTabButton.setTextColor(getResources().getColor(R.color.defalut_color));
                    undoButton.setTextColor(getResources().getColor(R.color.selected_color));

                    //interstitial ads start off that time for first crop ads is not showing
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApplicationClass.mIntersterialAd_showing = false;
                        }
                    }, 1500);

                } else {
                    Toast.makeText(context, "Incompatible image", Toast.LENGTH_SHORT).show();

                    //interstitial ads start off that time for first crop ads is not showing
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApplicationClass.mIntersterialAd_showing = false;
                        }
                    }, 1500);

                }
            } catch (Exception e) {
                Toast.makeText(TemplatesActivity.this, "Incompatible image", Toast.LENGTH_SHORT).show();

                //interstitial ads start off that time for first crop ads is not showing
                Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyApplicationClass.mIntersterialAd_showing = false;
                    }
                }, 1500);
            }

        } else if (requestCode == activeTool && resultCode == RESULT_CANCELED) {

            //interstitial ads start off that time for first crop ads is not showing
            MyApplicationClass.mIntersterialAd_showing = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplicationClass.mIntersterialAd_showing = false;
                }
            }, 1500);
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            //Get path of your saved Image

            String path = data.getStringExtra("effects_imageUri");
            // The editor returns a folder path; the image is always read from temp_img.png inside
            // it.
            try {
                //create a file in your saved image in path
                File filest = new File(path, "temp_img.png");
                InputStream inputStream = null;
                inputStream = new FileInputStream(filest);
                //create a bitmap of image
                originalBitmap = BitmapFactory.decodeStream(inputStream);

            } catch (FileNotFoundException e) {
                e.printStackTrace();

            }


            // The edited image is scaled back to the size of the cell it came from, so the
            // replacement fills the same slot as before.
            originalBitmap = resizeImageToNewSize(originalBitmap, targetWidth, targetHeight);
            // Cells are numbered from 1 while bitmaps is zero-based, so cell N lives at index N-1;
            // remove then add at the same index swaps the bitmap without shifting the others.
            bitmaps.remove(activeImageIndex - 1);
            bitmaps.add(activeImageIndex - 1, originalBitmap);
            mainImageView.setImageBitmap(originalBitmap);   //set effect bitmap to main image view
        } else if (requestCode == 15 && resultCode == RESULT_OK) {
            //Get path of your saved Image

            String path = data.getStringExtra("sticker_imageUri");
            try {
                //create a file in your saved image in path
                File filest = new File(path, "temp_img.png");
                InputStream inputStream = null;
                inputStream = new FileInputStream(filest);
                //create a bitmap of image
                originalBitmap = BitmapFactory.decodeStream(inputStream);

            } catch (FileNotFoundException e) {
                e.printStackTrace();

            }


            originalBitmap = resizeImageToNewSize(originalBitmap, targetWidth, targetHeight);
            bitmaps.remove(activeImageIndex - 1);
            bitmaps.add(activeImageIndex - 1, originalBitmap);
            mainImageView.setImageBitmap(originalBitmap);   //set sticker bitmap to main image view
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes the innermost open panel first: the download bar, then the crop panel, and
        // only then shows the exit layout.
        if (bottomBarLayout.getVisibility() == View.VISIBLE) {

            bottomBarLayout.setVisibility(View.INVISIBLE);

            // A running download is cancelled so it does not keep updating the hidden bar.
            if (downloadImageTask != null) {  //download current frame images
                downloadImageTask.cancel(true);
                downloadProgressBar.setVisibility(View.GONE);
            }

            // After a successful download the selected tool button's icon and background are
            // cleared; selectedIndex is 1-based like the cells.
            if (downloadSucceeded == true) {
                if (toolButtons[selectedIndex - 1] != null) {
                    toolButtons[selectedIndex - 1].setImageResource(0);
                    toolButtons[selectedIndex - 1].setBackgroundResource(0);
                }
            }
        } else if (cropLayout.getVisibility() == View.VISIBLE) {  //cropLayout visible means manual crop section open
            cropLayout.setVisibility(View.INVISIBLE);
        } else {  //visible exit layout
            exitLayout.setVisibility(View.VISIBLE);
        }
    }


    public void ninthImage() {
        // Every per-cell list is read at index 8, the ninth cell, so each list must hold at least
        // nine entries before this is called.
        ninthImageLayout = new NinthImageLayout(this, categoryIndex, indexHistoryA.get(8), indexHistoryB.get(8), columnIndexes.get(8), bottomCoords.get(8), angles.get(8), heightList.get(8), indexHistoryG.get(8), imageHeights.get(8));

        bottomImage = new ImageView(this);
        // MATRIX scale type is needed for setImageMatrix below to move and scale the image.
        bottomImage.setScaleType(ImageView.ScaleType.MATRIX);   //for manually matrix option work, without this option matrix is.
        bottomImage.setImageBitmap(bitmaps.get(8));
        bottomImage.setTag(8);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bottomImage.setLayoutParams(params);
        ninthImageLayout.addView(bottomImage);
        toolbarLayout.addView(ninthImageLayout);

        // The bitmap size is kept for the touch handling of the ninth image.
        mImageWidth9 = bitmaps.get(8).getWidth();
        mImageHeight9 = bitmaps.get(8).getHeight();

        bottomImage.setImageMatrix(mMatrix9);   //for drag option matrix define
        // mMatrix9 and mTouchListener9 must be set before this runs, or the image has no drag
        // matrix or touch handling.
        bottomImage.setOnTouchListener(mTouchListener9);

    }


    public void onClick(View v) {
        if (v.getId() == R.id.done) {
            progressDialog = ProgressDialog.show(TemplatesActivity.this, "Please wait", "image is processing");
            TemplatesButtonTint.applyButtonTint(this, R.color.selected_color, doneButton);
            TemplatesTextColor.applyTextColor(this, R.color.selected_color, titleText);

            // hide both seek bars before the screenshot
            zoomSeekBar.setVisibility(View.INVISIBLE);
            secondZoomSeekBar .setVisibility(View.INVISIBLE);

            final Handler handler = new Handler();
            // The 1500 ms delay lets the hidden seek bars and tints redraw before the screen is
            // captured.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {


                    Bitmap bitmap = getScreenShot();
                    String finalPATH = saveBitmap(TemplatesActivity.this, bitmap);


                    // The next screen opens only while the app is in the foreground; the button
                    // and title are reset and the dialog closed either way.
                    if (! isApplicationSentToBackground(getApplicationContext()) )

                    {
                        Intent intent = new Intent(TemplatesActivity.this, StickerTextAndImageActivity.class);

                        intent.putExtra("final_imageUri", finalPATH.toString());
                        TemplatesActivity.this.startActivity(intent);

                    }

                    TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, R.color.defalut_color, doneButton);
                    doneButton.setImageResource(R.drawable.done);
                    TemplatesTextColor.applyTextColor(TemplatesActivity.this, R.color.defalut_color, titleText);
                    progressDialog.dismiss();
                }


            }, 1500);


        }


    }

}
