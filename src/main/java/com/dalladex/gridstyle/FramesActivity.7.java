package com.dalladex.gridstyle;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

public class FramesActivity extends AppCompatActivity {

    public ImageButton flip_v;
    public ImageButton flip_h;
    public ImageButton crop;
    public ImageButton effects;
    public ImageButton zoom;
    public ImageButton rotate_image;
    public ImageButton back;
    public int frameSet;
    public ImageButton selectedButton;
    public int savedHeight;
    public ImageButton back_arrow;
    public int frameIndex;
    public TextView done_text;
    public ImageView framePreview;
    public TextView swap_text;
    public TextView replace_text;
    public TextView rotate_left_text;
    public TextView rotate_right_text;
    public TextView flip_v_text;
    public TextView flip_h_text;
    public TextView crop_text;
    public TextView effects_text;
    public TextView zoom_text;
    public TextView rotate_image_text;
    public TextView back_text;
    public SeekBar seekbar_zoom;
    public SeekBar seekbar_rotate;
    public ImageView imageView1;
    public RelativeLayout rel1;
    public Button yes;
    public Button no;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public FrameLayout adContainer;
    public int targetWidth;
    public AdView adView;
    public int targetHeight;
    public DBHelperFrames dbHelper;
    public TextView category_pack_name;
    public Button category_download_now;
    public ImageButton category_dialog_cancel;
    public RelativeLayout rootLayout;
    public RelativeLayout download_and_ad_layout;
    public RelativeLayout rel_swap;
    public DownloadImage downloadImage;
    public int activeImage;
    public NumberProgressBar number_progress_bar;
    public ImageButton[] cellButtons;
    public CardView card_view;
    public LinearLayout linear_shapes;
    public LinearLayout linear_scrollview;
    public RelativeLayout relativeLayout_crop;
    public HorizontalScrollView shapes_scrollView;
    public CropImageView cropImageView;
    public ImageButton done;
    public ImageButton swap;
    public Button freeSizeButton;
    public ImageButton replace;
    public Button squareButton;
    public ImageButton rotate_left;
    public Button rotateButton;
    public ImageButton rotate_right;
    public Button doneCropButton;
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public boolean editorActive;
    public boolean frameSelected;
    public boolean bottomToolsClosed;
    public boolean frameAvailable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);

        rootLayout = (RelativeLayout) findViewById(R.id.rel);
        RelativeLayout frameM = (RelativeLayout) findViewById(R.id.rel_frame);
        RelativeLayout rootLayoutM = (RelativeLayout) findViewById(R.id.rootLayout);
        rootLayout = (RelativeLayout) findViewById(R.id.rel);
        done = (ImageButton) findViewById(R.id.done);
        ImageButton down = (ImageButton) findViewById(R.id.down);
        linear_shapes = (LinearLayout) findViewById(R.id.linear_shapes);
        done_text = (TextView) findViewById(R.id.done_text);
        swap = (ImageButton) findViewById(R.id.swap);
        replace = (ImageButton) findViewById(R.id.replace);
        effects = (ImageButton) findViewById(R.id.effects);
        crop = (ImageButton) findViewById(R.id.crop);
        rotate_right = (ImageButton) findViewById(R.id.rotate_right);
        rotate_left = (ImageButton) findViewById(R.id.rotate_left);
        flip_v = (ImageButton) findViewById(R.id.flip_v);
        flip_h = (ImageButton) findViewById(R.id.flip_h);
        zoom = (ImageButton) findViewById(R.id.zoom);
        rotate_image = (ImageButton) findViewById(R.id.rotate_image);
        rel_swap = (RelativeLayout) findViewById(R.id.rel_swap);
        swap_text = (TextView) findViewById(R.id.swap_text);
        replace_text = (TextView) findViewById(R.id.replace_text);
        effects_text = (TextView) findViewById(R.id.effects_text);
        crop_text = (TextView) findViewById(R.id.crop_text);
        rotate_left_text = (TextView) findViewById(R.id.rotate_left_text);
        rotate_right_text = (TextView) findViewById(R.id.rotate_right_text);
        flip_v_text = (TextView) findViewById(R.id.flip_v_text);
        flip_h_text = (TextView) findViewById(R.id.flip_h_text);
        zoom_text = (TextView) findViewById(R.id.zoom_text);
        rotate_image_text = (TextView) findViewById(R.id.rotate_image_text);
        seekbar_zoom = (SeekBar) findViewById(R.id.seekbar_zoom);
        seekbar_rotate = (SeekBar) findViewById(R.id.seekbar_rotate);
        linear_scrollview = (LinearLayout) findViewById(R.id.linear_scrollviewBottom);
        HorizontalScrollView scroll_view = (HorizontalScrollView) findViewById(R.id.scrollview_bottom);
        shapes_scrollView = (HorizontalScrollView) findViewById(R.id.shapes_scrollView);
        back_arrow = (ImageButton) findViewById(R.id.back_arrow);
        relativeLayout_crop = (RelativeLayout) findViewById(R.id.Crop_Activity);
        relativeLayout_crop.setVisibility(View.INVISIBLE);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        freeSizeButton = (Button) findViewById(R.id.free_size);
        squareButton = (Button) findViewById(R.id.square);
        rotateButton = (Button) findViewById(R.id.rotate);
        doneCropButton = (Button) findViewById(R.id.done_crop);


        download_and_ad_layout = findViewById(R.id.download_and_ad_layout);
        number_progress_bar = findViewById(R.id.number_progress_bar);
        category_pack_name = findViewById(R.id.category_pack_name);
        category_download_now = findViewById(R.id.category_download_now);
        category_dialog_cancel = findViewById(R.id.category_dialog_cancel);
        RelativeLayout adLayout = findViewById(R.id.adLayout);

        download_and_ad_layout.setVisibility(View.INVISIBLE);
        number_progress_bar.setVisibility(View.GONE);
        // A task is created here but not executed, so the first download tap takes the status
        // branch, not the null branch.
        downloadImage = new DownloadImage();
        card_view = findViewById(R.id.card_view);
        card_view.setVisibility(View.GONE);

        dbHelper = new DBHelperFrames(this);
        dbHelper.Open();
        // Cleared on every entry so a flag left over from an earlier screen does not suppress
        // behaviour tied to it.
        MyApplicationClass.mIntersterialAd_showing = false;


        // Ads are set up only for users without a subscription.
        if (!getSubscribeValueFromPref()) {
            AdmobNativeAddLoad();
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });


            //Display Banner Ads


            adContainer = findViewById(R.id.ad_view_container);
            adView = new AdView(this);

            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adContainer.addView(adView);
            loadBanner();
            // The interstitial is shown only while the app is in the foreground; the check is
            // repeated just before show() for the same reason.
            boolean isInBG = isApplicationSentToBackground(getApplicationContext());
            if (isInBG == false) {
                try {
                    if (MyApplicationClass.interstitialAd_admob != null) {
                        isInBG = isApplicationSentToBackground(this);
                        if (isInBG == false)
                        {
                            MyApplicationClass.interstitialAd_admob.show(this);
                            MyApplicationClass.mIntersterialAd_showing = true;
                        }

                        // The callback is set after show(), so events fired before it is attached
                        // are not seen here.
                        MyApplicationClass.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                MyApplicationClass.mIntersterialAd_showing = true;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplicationClass.mIntersterialAd_showing = false;
                                AdmobFullScreenAndNativeAds adsController = new AdmobFullScreenAndNativeAds(FramesActivity.this.getApplicationContext());
                                adsController.loadAdmobFullScreenAd(FramesActivity.this.getApplicationContext());
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                AdmobFullScreenAndNativeAds adsController = new AdmobFullScreenAndNativeAds(FramesActivity.this.getApplicationContext());
                                adsController.loadAdmobFullScreenAd(FramesActivity.this.getApplicationContext());
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                                MyApplicationClass.mIntersterialAd_showing = true;
                            }
                        });

                    } else {
                        AdmobFullScreenAndNativeAds adsController = new AdmobFullScreenAndNativeAds(getApplicationContext());
                        adsController.loadAdmobFullScreenAd(getApplicationContext());
                    }
                } catch (Exception e) {

                }
            }
        }




        setDefaultImages_scrollBottom();
        DisplayMetrics display = getResources().getDisplayMetrics();
        targetWidth = display.widthPixels;
        targetHeight = display.heightPixels;
        rootLayout.getLayoutParams().width = targetWidth;
        // Both sides use the screen width, so the frame area is a square as wide as the display.
        rootLayout.getLayoutParams().height = targetWidth;
        // getExtras() must be non-null and carry "pos" and "sub_pos"; otherwise this throws while
        // creating the activity.
        frameSet = getIntent().getExtras().getInt("pos");
        savedHeight = (getIntent().getExtras().getInt("sub_pos"));
        int i;
        // Cleared so bitmaps stays index-aligned with SlideApplication.bitmapList, one resized
        // bitmap per selected image.
        bitmaps.clear();
        for (i = 0; i < SlideApplication.bitmapList.size(); i++) {
            // From Android Q on, the stored entries are read as content URIs through the resolver;
            // on older versions they are used as file paths.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                InputStream inputStream = null;
                try {
                    inputStream = getContentResolver().openInputStream(Uri.parse(SlideApplication.bitmapList.get(i)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // If openInputStream failed, inputStream is still null here and the decoded bitmap
                // may be null before it is resized.
                Bitmap bitmapImage = BitmapFactory.decodeStream(inputStream);
                bitmaps.add(resizeImageToNewSize(bitmapImage, targetWidth, targetHeight));

            } else {
                bitmaps.add(resizeImageToNewSize(BitmapFactory.decodeFile(SlideApplication.bitmapList.get(i)), targetWidth, targetHeight));
            }

        }
        // Runs only after bitmaps is filled, since the layout for the chosen frame draws from that
        // list.
        setLayout(frameSet, savedHeight);
        callSCrollview(frameSet);


        category_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download_and_ad_layout.setVisibility(View.INVISIBLE);
                if (downloadImage != null) {
                    downloadImage.cancel(true);
                    number_progress_bar.setVisibility(View.GONE);
                }
                if (frameAvailable) {
                    // The lookup is repeated, so it runs twice per cancel when a stored frame
                    // exists; the null check keeps a missing entry from reaching convertToBitmap.
                    if (dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + savedHeight) != null) {
                        framePreview.setImageBitmap(resizeImageToNewSize(convertToBitmap(
                                dbHelper.retreiveFrameFromDB1("frame" + frameSet + "_" + savedHeight)), targetWidth, targetWidth));
                    }
                    linear_shapes.removeAllViews();
                    shapes_scrollView.removeAllViews();
                    createShapesLayout("frame" + frameSet + "_", frameIndex);
                    if (selectedButton != null) {
                        selectedButton.setBackgroundResource(0);
                    }
                    // savedHeight is used as a 1-based cell number, so a "sub_pos" extra of 0 or
                    // above the cell count throws here.
                    selectedButton = cellButtons[savedHeight - 1];
                    selectedButton.setBackgroundResource(R.drawable.select_bg);
                    frameSelected = true;
                    setLayout(frameSet, savedHeight);
                }
            }
        });

        category_download_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    if (downloadImage == null) {
                        downloadImage = new DownloadImage();
                        downloadImage.execute();
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer==null");
                    } else if (downloadImage.getStatus() != AsyncTask.Status.RUNNING && downloadImage.getStatus() != AsyncTask.Status.PENDING) {
                        downloadImage = new DownloadImage();
                        downloadImage.execute();
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer else");
                    } else {
                        // restart the running download after a short delay
                        downloadImage.cancel(true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                downloadImage = new DownloadImage();
                                downloadImage.execute();
                            }
                        }, 500);
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer RUNNING");
                    }
                    category_download_now.setVisibility(View.GONE);
                } else {
                    Toast.makeText(FramesActivity.this, "Please connect to Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        final Animation pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);
        category_download_now.startAnimation(pulseAnimation);


        back = (ImageButton) findViewById(R.id.back);
        back_text = (TextView) findViewById(R.id.back_text);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageTint.applyButtonTint(FramesActivity.this, R.color.selected_color, back);
                TextTint.applyTextColor(FramesActivity.this, R.color.selected_color, back_text);
                rel1.setVisibility(View.VISIBLE);
            }
        });

        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        // rel1 is assigned after the back listener is registered; that is fine because rel1 is
        // read only when back is tapped.
        rel1 = (RelativeLayout) findViewById(R.id.exit_layout);
        yes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // -1 is Activity.RESULT_OK, telling the caller the user chose to leave.
                setResult(-1);
                finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel1.setVisibility(View.INVISIBLE);
                ImageTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, back);

                back.setImageResource(R.drawable.back);
                TextTint.applyTextColor(FramesActivity.this, R.color.defalut_color, back_text);
            }
        });


        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the edit tools and shows the frame shapes strip again; bottomToolsClosed
                // records that state.
                setDefaultImages_scrollBottom();
                linear_scrollview.setVisibility(View.INVISIBLE);
                seekbar_rotate.setVisibility(View.INVISIBLE);
                seekbar_zoom.setVisibility(View.INVISIBLE);
                shapes_scrollView.setVisibility(View.VISIBLE);
                linear_scrollview.clearAnimation();
                bottomToolsClosed = true;
                shapes_scrollView.setVisibility(View.VISIBLE);
            }
        });
        // The large maximum gives fine-grained zoom steps; zoom_Image receives the raw progress
        // from 0 to 300000.
        seekbar_zoom.setMax(300000);
        seekbar_zoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                zoom_Image(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Progress maps straight to degrees, 0 through 360.
        seekbar_rotate.setMax(360);
        seekbar_rotate.setProgress(0);
        seekbar_rotate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                System.out.println("@@@@@@@@@@@ rotation progress " + i);
                RotateImage(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
        findViewById(R.id.free_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free size lets the crop box take any shape; the buttons are recoloured to show
                // the active mode.
                cropImageView.setFixedAspectRatio(false);
                squareButton.setTextColor(getResources().getColor(R.color.defalut_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));

            }

        });

        findViewById(R.id.square).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // A fixed aspect ratio keeps the crop box at the view's set ratio, square here.
                cropImageView.setFixedAspectRatio(true);
                squareButton.setTextColor(getResources().getColor(R.color.selected_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.defalut_color));
            }
        });

        findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateButton.setTextColor(getResources().getColor(R.color.selected_color));
                // Brief 200 ms highlight as tap feedback, then back to the default colour.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateButton.setTextColor(getResources().getColor(R.color.defalut_color));
                    }
                }, 200);
                // Each tap rotates the crop image another 90 degrees clockwise.
                cropImageView.rotateImage(90);
            }
        });

        findViewById(R.id.done_crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doneCropButton.setTextColor(getResources().getColor(R.color.selected_color));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 250 ms after the tap so the highlighted Done colour is visible
                        // before the crop view is hidden.
                        sourceBitmap = cropImageView.getCroppedImage();
                        sourceBitmap = resizeImageToNewSize(sourceBitmap, targetWidth, targetHeight);
                        // activeImage is 1-based: the crop result replaces the slot at activeImage
                        // - 1, keeping the list order and size unchanged.
                        bitmaps.remove(activeImage - 1);
                        bitmaps.add(activeImage - 1, sourceBitmap);
                        imageView1.setImageBitmap(sourceBitmap);
                        MyApplicationClass.mIntersterialAd_showing = false;
                        relativeLayout_crop.setVisibility(View.INVISIBLE);
                        doneCropButton.setTextColor(getResources().getColor(R.color.defalut_color));
                        // Resets the editing state for the active image after its bitmap has been
                        // replaced.
                        reset_Initialization(activeImage);
                    }
                }, 250);

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bitmaps are recycled only after super.onDestroy(), when the views no longer draw them.
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
        }
        // Clearing drops this activity's references to the resized images; they are not recycled
        // individually.
        bitmaps.clear();
        editorActive = false;
        MyApplicationClass.mIntersterialAd_showing = false;
    }
}
