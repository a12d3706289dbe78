package com.dalladex.gridstyle;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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
import com.dalladex.gridstyle.framescatcanvasclasses.NinthImageLayout;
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

public class TemplatesActivity extends AppCompatActivity {

    public CardView adCardView;
    public RelativeLayout middleLayout, toolbarLayout;
    public LinearLayout shapesLayout, animatedLayout;
    public Bitmap originalBitmap, resultBitmap;
    public ArrayList<Bitmap> bitmaps;
    public int categoryIndex;
    public ImageView mainImageView;
    public Button saveButton, noButton;
    public int targetWidth, targetHeight;
    public ImageButton backButton;
    public TextView backText, titleText, countText, captionText2, hintText, counterText, captionText, flipHText, messageText,
            footerText, subtitleText, labelText;
    public boolean isEditing;
    public ImageButton doneButton, swapButton, replaceButton, effectsButton,
            cropButton, rotateLeftButton, rotateRightButton, backButton2, flipHButton, zoomButton, layoutButton;
    public RelativeLayout bottomLayout;
    public SeekBar zoomSeekBar, rotateSeekBar;
    public RelativeLayout cropLayout, bottomBarLayout;
    public RelativeLayout exitLayout;
    public ImageView backgroundImage;
    public float scale2;
    public ImageButton backArrowButton;
    public CropImageView cropImageView;
    public Button undoButton, aspectTabButton, resetButton, addButton;
    public int activeImageIndex;
    public NinthImageLayout ninthImageLayout;
    public HorizontalScrollView horizontalScrollView;
    public NumberProgressBar downloadProgressBar;
    public TextView statusText;
    public Button actionButton2;
    public ImageButton cancelButton;
    public FrameLayout adContainer;
    public AdView mAdView;
    public int selectedIndex;
    public DBHelperFrames dbHelper;
    public Matrix imageMatrix;

    public DownloadImage downloadImageTask;
    public boolean downloadSucceeded;
    public ImageButton selectedButton;
    public ImageButton[] shapeButtons;
    public boolean gesturesEnabled;

    // Screen setup: binds the views, loads the ads and wires the click and seek listeners.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView,
        // or the window rejects it.
        this.requestWindowFeature(1);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN. It is set both before and after the
        // content view is attached.
        this.getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_templates);
        this.getWindow().addFlags(1024);

        middleLayout = (RelativeLayout) findViewById(R.id.rel);
        toolbarLayout = (RelativeLayout) findViewById(R.id.rel_frame);
        RelativeLayout mainLayout = findViewById(R.id.rootLayout);
        middleLayout = (RelativeLayout) findViewById(R.id.rel);
        shapesLayout = (LinearLayout) findViewById(R.id.linear_shapes);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.shapes_scrollView);
        doneButton = (ImageButton) findViewById(R.id.done);
        ImageButton menuButton = (ImageButton) findViewById(R.id.down);
        shapesLayout = (LinearLayout) findViewById(R.id.linear_shapes);
        titleText = (TextView) findViewById(R.id.done_text);

        swapButton = (ImageButton) findViewById(R.id.swap);
        replaceButton = (ImageButton) findViewById(R.id.replace);
        effectsButton = (ImageButton) findViewById(R.id.effects);

        cropButton = (ImageButton) findViewById(R.id.crop);
        rotateRightButton = (ImageButton) findViewById(R.id.rotate_right);
        rotateLeftButton = (ImageButton) findViewById(R.id.rotate_left);
        backButton2 = (ImageButton) findViewById(R.id.flip_v);
        flipHButton = (ImageButton) findViewById(R.id.flip_h);
        zoomButton = (ImageButton) findViewById(R.id.zoom);
        layoutButton = (ImageButton) findViewById(R.id.rotate_image);
        bottomLayout = (RelativeLayout) findViewById(R.id.rel_swap);
        subtitleText = (TextView) findViewById(R.id.swap_text);
        labelText = (TextView) findViewById(R.id.replace_text);
        countText = (TextView) findViewById(R.id.effects_text);
        captionText2 = (TextView) findViewById(R.id.crop_text);
        hintText = (TextView) findViewById(R.id.rotate_left_text);
        counterText = (TextView) findViewById(R.id.rotate_right_text);
        captionText = (TextView) findViewById(R.id.flip_v_text);
        flipHText = (TextView) findViewById(R.id.flip_h_text);
        messageText = (TextView) findViewById(R.id.zoom_text);
        footerText = (TextView) findViewById(R.id.rotate_image_text);
        zoomSeekBar = (SeekBar) findViewById(R.id.seekbar_zoom);
        rotateSeekBar = (SeekBar) findViewById(R.id.seekbar_rotate);
        animatedLayout = (LinearLayout) findViewById(R.id.linear_scrollviewBottom);
        HorizontalScrollView horizontalScrollView2 = (HorizontalScrollView) findViewById(R.id.scrollview_bottom);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.shapes_scrollView);
        backArrowButton = (ImageButton) findViewById(R.id.back_arrow);
        cropLayout = (RelativeLayout) findViewById(R.id.Crop_Activity);
        // The crop panel stays hidden until a crop is started. The crop-done handler hides it
        // again.
        cropLayout.setVisibility(View.INVISIBLE);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        undoButton = (Button) findViewById(R.id.free_size);
        aspectTabButton = (Button) findViewById(R.id.square);
        resetButton = (Button) findViewById(R.id.rotate);
        addButton = (Button) findViewById(R.id.done_crop);

        bottomBarLayout = (RelativeLayout) findViewById(R.id.download_and_ad_layout);
        downloadProgressBar = (NumberProgressBar) findViewById(R.id.number_progress_bar);
        statusText = (TextView) findViewById(R.id.category_pack_name);
        actionButton2 = (Button) findViewById(R.id.category_download_now);
        cancelButton = (ImageButton) findViewById(R.id.category_dialog_cancel);
        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adLayout);
        // The download bar stays hidden until a pack has to be fetched. The progress bar is
        // removed from layout entirely, not just hidden.
        bottomBarLayout.setVisibility(View.INVISIBLE);
        downloadProgressBar.setVisibility(View.GONE);
        // A task exists from the start, so the cancel handler and the download button always find
        // a non-null instance on first use.
        downloadImageTask = new DownloadImage();
        adCardView = (CardView) findViewById(R.id.card_view);
        adCardView.setVisibility(View.GONE);
        // This clears any interstitial-showing flag left over from an earlier screen before this
        // screen decides whether to show one.
        MyApplicationClass.mIntersterialAd_showing = false;

        dbHelper = new DBHelperFrames(this);
        dbHelper.Open();

        // All ad loading, both native and banner, and the interstitial are skipped for subscribed
        // users.
        if (!getSubscribeValueFromPref()) {
            AdmobNativeAddLoad();

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
            mAdView = new AdView(this /* Context */);
            mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adContainer.addView(mAdView);
            loadBanner();

            // The interstitial is shown only while the app is in the foreground. It is checked
            // once with the application context and again with the activity.
            if (!isApplicationSentToBackground(getApplicationContext())) {
                try {
                    if (MyApplicationClass.interstitialAd_admob != null) {
                        if (!isApplicationSentToBackground(this)) {
                            MyApplicationClass.interstitialAd_admob.show(this);
                            MyApplicationClass.mIntersterialAd_showing = true;
                        }
                        // Every exit path of the full-screen ad, whether dismissed or failed to
                        // show, requests a new ad. This keeps the shared interstitial filled for
                        // the next screen.
                        MyApplicationClass.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                MyApplicationClass.mIntersterialAd_showing = true;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplicationClass.mIntersterialAd_showing = false;
                                AdmobFullScreenAndNativeAds admobFullScreenAndNativeAds = new AdmobFullScreenAndNativeAds(getApplicationContext());
                                admobFullScreenAndNativeAds.loadAdmobFullScreenAd(getApplicationContext());
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                AdmobFullScreenAndNativeAds admobFullScreenAndNativeAds = new AdmobFullScreenAndNativeAds(getApplicationContext());
                                admobFullScreenAndNativeAds.loadAdmobFullScreenAd(getApplicationContext());

                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("TAG", "The ad was shown.");
                                MyApplicationClass.mIntersterialAd_showing = true;
                            }
                        });

                    } else {
                        // No ad is cached yet, so one is requested for a later screen instead of
                        // being shown now.
                        AdmobFullScreenAndNativeAds admobFullScreenAndNativeAds = new AdmobFullScreenAndNativeAds(getApplicationContext());
                        admobFullScreenAndNativeAds.loadAdmobFullScreenAd(getApplicationContext());
                    }

                } catch (Exception e) {
                }
            }
        }

        setDefaultImages_scrollBottom();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // The screen size in pixels is the target box for every bitmap loaded below.
        targetWidth = displayMetrics.widthPixels;
        targetHeight = displayMetrics.heightPixels;

        // Load and resize the image bitmap, leaving room for the toolbars
        originalBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.template_anniversary_1);
        // 130 dp is held back for the toolbars. For example, at density 3.0 on a 2400 px tall
        // screen the height limit is 2400 - 390 = 2010 px.
        resultBitmap = resizeImageToNewSize(originalBitmap, targetWidth,
                (int) (targetHeight - displayMetrics.density * 130.0F));

        // Set the layout parameters based on the new bitmap size
        middleLayout.getLayoutParams().width = resultBitmap.getWidth();
        middleLayout.getLayoutParams().height = resultBitmap.getHeight();

        // Get the position and sub position from the intent extras
        categoryIndex = getIntent().getExtras().getInt("pos");
        selectedIndex = getIntent().getExtras().getInt("sub_pos");

        // Clear the existing bitmaps list
        bitmaps.clear();

        // Process each bitmap in the SlideApplication.bitmapList
        for (int i = 0; i < SlideApplication.bitmapList.size(); i++) {
            // On Android Q and later, list entries are parsed as content URIs and read through the
            // ContentResolver. On older versions they are treated as file paths.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                InputStream is = null;
                // Use content resolver for newer Android versions
                try {
                    is = getContentResolver().openInputStream(Uri.parse(SlideApplication.bitmapList.get(i)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Bitmap b = BitmapFactory.decodeStream(is);
                // Each picked photo is scaled to fit the full screen, not the toolbar-reduced
                // height used for the template.
                bitmaps.add(resizeImageToNewSize(b, targetWidth, targetHeight));
            } else {
                // Use file path for older Android versions
                Bitmap b = BitmapFactory.decodeFile(SlideApplication.bitmapList.get(i));
                bitmaps.add(resizeImageToNewSize(b, targetWidth, targetHeight));
            }
        }

        ReadAndWriteDataToJSONFile();

        animatedLayout.setVisibility(View.VISIBLE);
        shapesLayout.removeAllViews();
        horizontalScrollView.removeAllViews();
        horizontalScrollView.setVisibility(View.INVISIBLE);
        String str = "";

        // The category chooses the drawable name prefix for the thumbnails. Category 1 and any
        // unlisted value fall through to the birthday set.
        switch (categoryIndex) {
            case 2:
                bottomLayout.setVisibility(View.GONE);
                str = "template_love";
                break;
            case 3:
                str = "template_wall";
                break;
            case 4:
                // Only the listed sub-templates hide the bottom tool row. The others in this
                // category keep it.
                switch (selectedIndex) {
                    case 2:
                    case 5:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        bottomLayout.setVisibility(View.GONE);
                        break;
                }
                str = "template_flower";
                break;
            case 5:
                bottomLayout.setVisibility(View.GONE);
                str = "template_anniversary";
                break;
            case 6:
                switch (selectedIndex) {
                    case 1:
                    case 3:
                    case 4:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                        bottomLayout.setVisibility(View.GONE);
                        break;
                }
                str = "template_kids";
                break;
            default:
                bottomLayout.setVisibility(View.GONE);
                str = "template_birthday";
                break;
        }


        // Ten thumbnails are built from the chosen prefix.
        createShapesLayout(str, 10);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                bottomBarLayout.setVisibility(View.INVISIBLE);
                // Cancelling the running download also hides its progress bar.
                if (downloadImageTask != null) {
                    downloadImageTask.cancel(true);
                    downloadProgressBar.setVisibility(View.GONE);
                }

                // The frame list is rebuilt and the chosen frame applied only after a successful
                // download.
                if (downloadSucceeded) {
                    if (dbHelper.retreiveFrameFromDB1("frame" + categoryIndex + "_" + selectedIndex) != null) {

                        // The stored frame is scaled to targetWidth in both dimensions, so it fits
                        // a square box.
                        backgroundImage.setImageBitmap(resizeImageToNewSize(convertToBitmap(dbHelper.retreiveFrameFromDB1("frame" + categoryIndex + "_" + selectedIndex)), targetWidth, targetWidth));
                    }

                    shapesLayout.removeAllViews();
                    horizontalScrollView.removeAllViews();
                    createShapesLayout("frame" + categoryIndex + "_", 0);
                    if (selectedButton != null) {
                        selectedButton.setBackgroundResource(0);
                    }
                    // selectedIndex is 1-based, so index 0 of the button array is sub-template 1.
                    selectedButton = shapeButtons[selectedIndex - 1];
                    selectedButton.setBackgroundResource(R.drawable.select_bg);
                    gesturesEnabled = true;
                    setLayout(categoryIndex, selectedIndex);
                }
            }
        });

        actionButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (isConnectingToInternet()) {
                    // An AsyncTask instance can execute only once, so every branch starts a new
                    // DownloadImage instead of re-running the old one.
                    if (downloadImageTask == null) {
                        downloadImageTask = new DownloadImage();
                        downloadImageTask.execute();
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer==null");
                    } else if (downloadImageTask.getStatus() == AsyncTask.Status.RUNNING || downloadImageTask.getStatus() == AsyncTask.Status.PENDING) {

                        // A running or pending task is cancelled first. The new one starts 500 ms
                        // later so the two tasks do not overlap.
                        downloadImageTask.cancel(true);
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                downloadImageTask = new DownloadImage();
                                downloadImageTask.execute();
                            }
                        }, 500);
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer RUNNING");
                    } else {
                        downloadImageTask = new DownloadImage();
                        downloadImageTask.execute();
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer else");
                    }
                    // The button is hidden once a download starts, so repeated taps cannot launch
                    // more tasks.
                    actionButton2.setVisibility(View.GONE);
                } else {
                    // Without a connection nothing is started, and the button stays visible.
                    Toast.makeText(TemplatesActivity.this, "Please connect to Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);
        // The pulsing animation draws attention to the download button.
        actionButton2.startAnimation(animation2);

        backButton = (ImageButton) findViewById(R.id.back);
        backText = (TextView) findViewById(R.id.back_text);
        backButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, R.color.selected_color, backButton);
                TemplatesTextColor.applyTextColor(TemplatesActivity.this, R.color.selected_color, backText);
                // Back does not leave the screen at once. It opens a confirm panel, and only "yes"
                // finishes with RESULT_OK.
                exitLayout.setVisibility(View.VISIBLE);

            }
        });

        saveButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        exitLayout = (RelativeLayout) findViewById(R.id.exit_layout);
        saveButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                exitLayout.setVisibility(View.INVISIBLE);
                // "No" restores the default tint and icon that the back tap had switched to the
                // selected colour.
                TemplatesButtonTint.applyButtonTint(TemplatesActivity.this, R.color.defalut_color, backButton);
                backButton.setImageResource(R.drawable.back);
                TemplatesTextColor.applyTextColor(TemplatesActivity.this, R.color.defalut_color, backText);
            }
        });


        backArrowButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The back arrow leaves the per-image tool row and returns to the template strip.
                // Both seek bars are hidden with it.
                setDefaultImages_scrollBottom();
                animatedLayout.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                horizontalScrollView.setVisibility(View.VISIBLE);
                animatedLayout.clearAnimation();
                isEditing = true;
                horizontalScrollView.setVisibility(View.VISIBLE);
            }
        });

        // The zoom range is 0 to 300000, and the raw progress is passed straight to zoom_Image.
        zoomSeekBar.setMax(300000);
        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                zoom_Image(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        // The rotation bar is in whole degrees, from 0 to 360, and starts at 0.
        rotateSeekBar.setMax(360);
        rotateSeekBar.setProgress(0);
        rotateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                System.out.println("@@@@@@@@@@@ rotation progress " + progress);
                RotateImage(progress);


            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Free size is the default crop mode, so its label starts highlighted.
        undoButton.setTextColor(getResources().getColor(R.color.selected_color));

        findViewById(R.id.free_size).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Free size and square act as a toggle. Each one highlights its own label and
                // resets the other.
                cropImageView.setFixedAspectRatio(false);

                aspectTabButton.setTextColor(getResources().getColor(R.color.defalut_color));
                undoButton.setTextColor(getResources().getColor(R.color.selected_color));

            }
        });

        findViewById(R.id.square).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);

                aspectTabButton.setTextColor(getResources().getColor(R.color.selected_color));
                undoButton.setTextColor(getResources().getColor(R.color.defalut_color));
            }
        });

        findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                resetButton.setTextColor(getResources().getColor(R.color.selected_color));
                // The rotate label flashes the selected colour for 200 ms as tap feedback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetButton.setTextColor(getResources().getColor(R.color.defalut_color));

                    }
                }, 200);
                // Each tap turns the crop source a further 90 degrees.
                cropImageView.rotateImage(90);

            }
        });

        findViewById(R.id.done_crop).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                addButton.setTextColor(getResources().getColor(R.color.selected_color));
                // The 250 ms delay lets the highlight show before the crop and resize work starts
                // on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        originalBitmap = cropImageView.getCroppedImage();
                        // The cropped result is scaled back into the screen box used for all
                        // picked photos.
                        originalBitmap = resizeImageToNewSize(originalBitmap, targetWidth, targetHeight);

                        // activeImageIndex is 1-based. Removing and re-adding at the same position
                        // replaces that slot and keeps the list order.
                        bitmaps.remove(activeImageIndex - 1);
                        bitmaps.add(activeImageIndex - 1, originalBitmap);

                        mainImageView.setImageBitmap(originalBitmap);

                        MyApplicationClass.mIntersterialAd_showing = false;
                        cropLayout.setVisibility(View.INVISIBLE);
                        addButton.setTextColor(getResources().getColor(R.color.defalut_color));
                        // The edit state of the replaced slot is reset, so old zoom and rotation
                        // are not applied to the new crop.
                        reset_Initialization(activeImageIndex);
                    }
                }, 250);


            }
        });
    }

}
