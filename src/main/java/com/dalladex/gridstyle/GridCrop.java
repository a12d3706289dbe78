/*
 * Lets the user crop an image passed in the "uri" intent extra to a grid ratio, split it into
 * numbered square tiles, save the tiles to the device gallery and send single images to the
 * Instagram app. performAction picks the ratio. done crops the image and builds the tile grid
 * through createStickerLayout. cellClickListener shares one tile and records the tap order in
 * selectedOrder, and the save button writes the whole image plus every tile through the inner
 * AsyncTask and saveBitmap. cropRatio, sourceBitmap, selectedOrder and fileSeed are shared by
 * these paths, and sourceBitmap is set only in done, so saving and sharing always work on the last
 * image done produced. When the stored subscription flag is false, the screen also shows an
 * interstitial on open and an adaptive banner.
 */
package com.dalladex.gridstyle;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalladex.gridstyle.cropclasses.CropImageView;
import com.dalladex.gridstyle.cropclasses.callback.CropCallback;
import com.dalladex.gridstyle.cropclasses.callback.LoadCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class GridCrop extends AppCompatActivity {
    public CropImageView cropImageView;
    public Uri sourceUri = null;
    public Uri savedUri = null;
    public ImageButton[] cellButtons;
    public Button ratio21Button;
    public Button ratio22Button;
    public Button ratio23Button;
    public Button ratio31Button;
    public Button ratio32Button;
    public Button ratio33Button;
    public Button ratio34Button;
    public Button ratio35Button;
    public Button ratio36Button;
    public Button ratio37Button;
    public Button ratio38Button;
    public Button ratio39Button;
    public Button ratio310Button;
    /**
     * Ratio key read by the switches in the save button, done and createStickerLayout. The first
     * digit is the number of tile columns and the second the number of rows, so the tile count is
     * their product, e.g. ratio_3_4 gives 12 and ratio_2_3 gives 6. It starts at ratio_3_3 to
     * agree with the RATIO_3_3 crop frame set in onCreate and the button highlighted there.
     */
    public String cropRatio = "ratio_3_3";
    /**
     * 1-based tile numbers in the order the user tapped them, with no repeats. done clears it, and
     * the save button appends the untapped numbers before the AsyncTask reads it by position.
     */
    public ArrayList<Integer> selectedOrder = new ArrayList<Integer>();
    public RelativeLayout exitLayout;
    /**
     * Uri strings read by shareMultipleImagesToInstagram, each parsed back to a Uri before it is
     * sent.
     */
    public ArrayList<String> imageUris = new ArrayList();
    public ImageButton backButton;
    public AsyncTask saveTask;
    public ProgressDialog progressDialog;
    public Random random = new Random();
    /**
     * Reassigned to a new Handler by many click handlers; each one is created on the main thread,
     * so its delayed runnables also run there and may touch views.
     */
    public Handler handler = new Handler();
    public ObjectAnimator scrollAnimator;
    public RelativeLayout resultLayout;
    public Intent instagramIntent;
    public FrameLayout adContainer;
    public AdView adView;
    public TextView saveText;
    public TextView shareText;
    public ImageButton doneButton;
    public Button noButton;
    public Button yesButton;
    public ScrollView scrollView;
    /**
     * Random value from 0 to 999, drawn in done for each new grid. Every saved file name starts
     * with it, e.g. seed 42 gives Grid Style42.png for the whole image and Grid Style423.png for
     * tile 3.
     */
    public int fileSeed;
    /**
     * The three arrays below are rebuilt by each createStickerLayout call with one slot per tile.
     * Index i holds tile i+1, and both views at that index get id i, which cellClickListener
     * relies on.
     */
    public RelativeLayout[] cellLayouts;
    public Bitmap sourceBitmap;
    public Button[] numberButtons;
    public ImageButton cancelButton;
    public ImageButton rotateLeftButton;
    public ImageButton rotateRightButton;
    public ImageButton saveButton;
    public ImageButton shareButton;
    /**
     * Screen size in pixels, set once in onCreate and used for tile widths and for the bound on
     * the cropped image.
     */
    public int screenWidth;
    public int screenHeight;
    public DisplayMetrics displayMetrics;
    /**
     * Storage for the subscription flag. A missing key reads as false, which counts as not
     * subscribed and turns the ads on.
     */
    public static final String PREF_FILE = "Gridstyle_subscribePref";
    public static final String SUBSCRIBE_KEY = "subscribeGridstyle";
    Handler mHandler = new Handler();
    private AdView bannerAdView;

    /**
     * Converts the display width from pixels to density-independent units, which the adaptive
     * banner size takes, e.g. 1080 px at density 2.625 gives 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Sizes bannerAdView to the adaptive width, sets its ad unit id and starts loading. The ads
     * library needs the size and unit id set before loadAd is called.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        bannerAdView.setAdSize(adSize);
        bannerAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Same sizing as loadBanner but for the adView built in onCreate, whose unit id is already set
     * before this runs.
     */
    private void loadBanner1() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Load the adView with the ad request.
        adView.loadAd(adRequest);
    }

    /**
     * Reads the subscription flag from PREF_FILE, giving false when the key was never written.
     */
    private boolean getSubscribeValueFromPref() {

        SharedPreferences sharedPreferences = getPreferenceObject();
        boolean isSubscribe = sharedPreferences.getBoolean(SUBSCRIBE_KEY, false);
        return isSubscribe;
    }

    private SharedPreferences getPreferenceObject() {
        // Mode 0 is MODE_PRIVATE. The application context is used rather than the activity.
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, because the framework rejects
        // feature requests once content is set. The fullscreen flag is then set both before and
        // after the layout is inflated.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_grid_crop);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Replaces the process VM policy with one that enables no checks, so StrictMode does not
        // flag the file Uris that saveBitmap builds on older Android versions when they go out in
        // share intents.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Every view used by the listeners below is looked up here. A missing id makes
        // findViewById return null, and the first use of that field then throws.
        saveButton = findViewById(R.id.save);
        scrollView = findViewById(R.id.scrollview);
        resultLayout = findViewById(R.id.resultLayout);
        cropImageView = findViewById(R.id.cropImageView);
        shareButton = findViewById(R.id.share);
        cancelButton = findViewById(R.id.cancel);
        rotateLeftButton = findViewById(R.id.rotate_left);
        rotateRightButton = findViewById(R.id.rotate_right);
        backButton = findViewById(R.id.back1);
        doneButton = findViewById(R.id.done);
        saveText = findViewById(R.id.save_text);
        shareText = findViewById(R.id.share_text);
        ratio21Button = findViewById(R.id.but2_1);
        ratio22Button = findViewById(R.id.but2_2);
        ratio23Button = findViewById(R.id.but2_3);
        ratio31Button = findViewById(R.id.but3_1);
        ratio32Button = findViewById(R.id.but3_2);
        ratio33Button = findViewById(R.id.but3_3);
        ratio34Button = findViewById(R.id.but3_4);
        ratio35Button = findViewById(R.id.but3_5);
        ratio36Button = findViewById(R.id.but3_6);
        ratio37Button = findViewById(R.id.but3_7);
        ratio38Button = findViewById(R.id.but3_8);
        ratio39Button = findViewById(R.id.but3_9);
        ratio310Button = findViewById(R.id.but3_10);
        // Highlights the 3x3 button at start to match the default cropRatio.
        ratio33Button.setTextColor(getResources().getColor(R.color.selected_color));
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        exitLayout = findViewById(R.id.exit_layout);

        // The exit overlay is opened by the cancel button and by back. Yes closes the activity,
        // and No only hides the overlay again.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GridCrop.this.finish();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Cleared before the ad branch, so the flag turns true only if an interstitial is actually
        // shown below or in its callbacks.
        MyApplicationClass.mIntersterialAd_showing = false;
        // The whole ad setup, interstitial and banner, runs only when the stored subscription flag
        // is false.
        if (!getSubscribeValueFromPref() == true) {

            if (!isApplicationSentToBackground(getApplicationContext())) {
                // An interstitial cached in MyApplicationClass is shown at once if this app's task
                // is on top; if none is cached, a new one is requested through
                // AdmobFullScreenAndNativeAds. Any exception from showing or loading is swallowed,
                // so ad problems do not stop the screen from opening.
                try {
                    if (MyApplicationClass.interstitialAd_admob != null) {
                        if (!isApplicationSentToBackground(this)) {
                            MyApplicationClass.interstitialAd_admob.show(GridCrop.this);
                            MyApplicationClass.mIntersterialAd_showing = true;
                        }
                        // The callback is set after show() is called. Dismissal and failure both
                        // clear or keep the flag and start loading a new interstitial, while
                        // clicks and display set the flag true.
                        MyApplicationClass.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                // Called when a click is recorded for an ad.
                                MyApplicationClass.mIntersterialAd_showing = true;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                MyApplicationClass.mIntersterialAd_showing = false;
                                AdmobFullScreenAndNativeAds admob = new AdmobFullScreenAndNativeAds(getApplicationContext());
                                admob.loadAdmobFullScreenAd(getApplicationContext());
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                AdmobFullScreenAndNativeAds admob = new AdmobFullScreenAndNativeAds(getApplicationContext());
                                admob.loadAdmobFullScreenAd(getApplicationContext());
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
                        AdmobFullScreenAndNativeAds admob = new AdmobFullScreenAndNativeAds(getApplicationContext());
                        admob.loadAdmobFullScreenAd(getApplicationContext());
                    }
                } catch (Exception e) {

                }
            }
            // Init SDK for Admob
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // The banner AdView is built in code, given its unit id and placed in
            // ad_view_container2. loadBanner1 then sets its adaptive size and loads it.
            adContainer = findViewById(R.id.ad_view_container2);

            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adContainer.addView(adView);
            loadBanner1();
        }

        // Pixel sizes from the resources' display metrics; displayMetrics is kept for dp
        // conversions in done and createStickerLayout.
        displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Loads the image named by the uri extra into the crop view with a 3x3 frame and compress
        // quality 100 for later crops. Load results go to mLoadCallback, which does nothing with
        // them.
        sourceUri = Uri.parse(getIntent().getStringExtra("uri"));
        if (sourceUri != null) {
            cropImageView.load(sourceUri)
                    .execute(mLoadCallback);
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_3);
            cropImageView.setCompressQuality(100);
        }

        // Cancel only shows the exit confirmation and does not finish the activity by itself.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.VISIBLE);
            }
        });

        // Hides the result grid and stops the auto-scroll if one was started, the same steps as
        // the first branch of onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultLayout.setVisibility(View.INVISIBLE);
                if (scrollAnimator != null) {
                    scrollAnimator.cancel();
                }
            }
        });

        // Tints the button for 150 ms as press feedback. The rotation by minus 90 degrees happens
        // right away, not after the delay.
        rotateLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateLeftButton.setColorFilter(getResources().getColor(R.color.selected_color));
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateLeftButton.setColorFilter(getResources().getColor(R.color.defalut_color));
                    }
                }, 150);
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);

            }
        });

        // Same feedback as rotate left, but rotates the image by plus 90 degrees.
        rotateRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateRightButton.setColorFilter(getResources().getColor(R.color.selected_color));
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateRightButton.setColorFilter(getResources().getColor(R.color.defalut_color));
                    }
                }, 150);
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            }
        });

        // Shows a progress dialog and tints the button and label, then saves after a 500 ms delay.
        // The dialog and tints are reset only in AsyncTask.onPostExecute.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(GridCrop.this, "Please wait",
                        "images are saving");
                saveButton.setColorFilter(getResources().getColor(R.color.selected_color));
                saveText.setTextColor(getResources().getColor(R.color.selected_color));
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The whole grid image is written first, on the main thread, and its Uri
                        // is kept in savedUri for the share button.
                        savedUri = saveBitmap(sourceBitmap, fileSeed + "");
                        // Each case makes selectedOrder hold all tile numbers from 1 to n before
                        // the task saves n files, by appending the untapped numbers in ascending
                        // order. Example for ratio_3_3 after taps on 5 then 2: the list becomes
                        // [5, 2, 1, 3, 4, 6, 7, 8, 9], so file 1 holds tile 5 and file 2 holds
                        // tile 2. A list that already has n entries is left as it is.
                        switch (cropRatio) {
                            case "ratio_2_1":
                                if (selectedOrder.size() != 2) {
                                    for (int i = 1; i <= 2; i++) {
                                        if (!selectedOrder.contains(i)) {
                                            selectedOrder.add(i);
                                        }
                                    }
                                }
                                saveTask = new AsyncTask();
                                saveTask.execute(2);
                                break;
                            case "ratio_2_2":
                                if (selectedOrder.size() != 4) {
                                    for (int i = 1; i <= 4; i++) {
                                        if (!selectedOrder.contains(i)) {
                                            selectedOrder.add(i);
                                        }
                                    }
                                }
                                saveTask = new AsyncTask();
                                saveTask.execute(4);
                                break;
                            case "ratio_2_3":
                                if (selectedOrder.size() != 6) {
                                    for (int i = 1; i <= 6; i++) {
                                        if (!selectedOrder.contains(i)) {
                                            selectedOrder.add(i);
                                        }
                                    }
                                }
                                saveTask = new AsyncTask();
                                saveTask.execute(6);
                                break;
                            case "ratio_3_1":
                                if (selectedOrder.size() != 3) {
                                    for (int i = 1; i <= 3; i++) {
                                        if (!selectedOrder.contains(i)) {
                                            selectedOrder.add(i);
                                        }
                                    }
                                }
                                saveTask = new AsyncTask();
                                saveTask.execute(3);
                                break;
                            case "ratio_3_2":
                                if (selectedOrder.size() != 6) {
                                    for (int i = 1; i <= 6; i++) {
                                        if (!selectedOrder.contains(i)) {
                                            selectedOrder.add(i);
                                        }
                                    }
                                }
                                saveTask = new AsyncTask();
                                saveTask.execute(6);
                                break;
                            case "ratio_3_3":
                                if (selectedOrder.size() != 9) {
                                    for (int i = 1; i <= 9; i++) {
                                        if (!selectedOrder.contains(i)) {
                                            selectedOrder.add(i);
                                        }
                                    }
                                }
                                saveTask = new AsyncTask();
                                saveTask.execute(9);
                                break;
                            case "ratio_3_4":
                                if (selectedOrder.size() != 12) {
                                    for (int i = 1; i <= 12; i++) {
                                        if (!selectedOrder.contains(i)) {
                                            selectedOrder.add(i);
                                        }
                                    }
                                }
                                saveTask = new AsyncTask();
                                saveTask.execute(12);
                                break;
                            case "ratio_3_5":
                                if (selectedOrder.size() != 15) {
                                    for (int i = 1; i <= 15; i++) {
                                        if (!selectedOrder.contains(i)) {
                                            selectedOrder.add(i);
                                        }
                                    }
                                }
                                saveTask = new AsyncTask();
                                saveTask.execute(15);
                                break;
                            case "ratio_3_6":
                                if (selectedOrder.size() != 18) {
                                    for (int i = 1; i <= 18; i++) {
                                        if (!selectedOrder.contains(i)) {
                                            selectedOrder.add(i);
                                        }
                                    }
                                }
                                saveTask = new AsyncTask();
                                saveTask.execute(18);
                                break;
                            case "ratio_3_7":
                                if (selectedOrder.size() != 21) {
                                    for (int i = 1; i <= 21; i++) {
                                        if (!selectedOrder.contains(i)) {
                                            selectedOrder.add(i);
                                        }
                                    }
                                }
                                saveTask = new AsyncTask();
                                saveTask.execute(21);
                                break;
                            case "ratio_3_8":
                                if (selectedOrder.size() != 24) {
                                    for (int i = 1; i <= 24; i++) {
                                        if (!selectedOrder.contains(i)) {
                                            selectedOrder.add(i);
                                        }
                                    }
                                }
                                saveTask = new AsyncTask();
                                saveTask.execute(24);
                                break;
                            case "ratio_3_9":
                                if (selectedOrder.size() != 27) {
                                    for (int i = 1; i <= 27; i++) {
                                        if (!selectedOrder.contains(i)) {
                                            selectedOrder.add(i);
                                        }
                                    }
                                }
                                saveTask = new AsyncTask();
                                saveTask.execute(27);
                                break;
                            case "ratio_3_10":
                                if (selectedOrder.size() != 30) {
                                    for (int i = 1; i <= 30; i++) {
                                        if (!selectedOrder.contains(i)) {
                                            selectedOrder.add(i);
                                        }
                                    }
                                }
                                saveTask = new AsyncTask();
                                saveTask.execute(30);
                                break;
                            default:
                                break;
                        }

                    }
                }, 500);
                // Printed when the button is pressed, before the delayed runnable pads the list,
                // so it shows only the tiles tapped so far.
                System.out.println("@@@@@@@@@@@@@ selectedorder " + selectedOrder);
            }
        });

        // Tints the button and label for 300 ms. If no whole-image file exists yet, it is saved
        // now, and then the same savedUri is sent on this and every later share.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareButton.setColorFilter(getResources().getColor(R.color.selected_color));
                shareText.setTextColor(getResources().getColor(R.color.selected_color));
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shareButton.setColorFilter(getResources().getColor(R.color.defalut_color));
                        shareText.setTextColor(getResources().getColor(R.color.defalut_color));
                    }
                }, 300);
                if (savedUri == null) {
                    savedUri = saveBitmap(sourceBitmap, fileSeed + "");
                }
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry, and that null is used as the "not installed" test.
                instagramIntent = getPackageManager().getLaunchIntentForPackage(
                        "com.instagram.android");
                if (instagramIntent != null) {
                    shareToInstagram(savedUri);
                } else {
                    Toast.makeText(GridCrop.this,
                            "Instagram not installed, please try later", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    /**
     * Load results are ignored: neither success nor failure changes any state or shows anything.
     */
    private final LoadCallback mLoadCallback = new LoadCallback() {

        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(Throwable e) {
        }
    };

    /**
     * Crops the loaded source to the current frame. On success the cropped bitmap replaces
     * sourceBitmap, and after 500 ms the tile grid is rebuilt and shown. On failure only a log
     * line is printed, and the result view stays hidden.
     */
    public void done(View view) {
        System.out.println("@@@@@@@@ done ");
        cropImageView.crop(sourceUri)
                .execute(new CropCallback() {
                    @Override
                    public void onSuccess(Bitmap cropped) {
                        System.out.println("@@@@@@@@ success ");
                        progressDialog = ProgressDialog.show(GridCrop.this, "Please wait",
                                "image is processing");
                        doneButton.setColorFilter(getResources().getColor(R.color.selected_color));
                        sourceBitmap = cropped;
                        handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The tap order belongs to the previous grid, so it is cleared
                                // before the new tiles exist.
                                selectedOrder.clear();
                                // Fits the crop inside the screen width and the screen height less
                                // 190 dp while keeping its aspect ratio, e.g. a 1080x2340 px
                                // screen at density 3 gives a 1080x1770 box.
                                sourceBitmap = resizeImageToNewSize(
                                        sourceBitmap, screenWidth, (int) (screenHeight - 190 * displayMetrics.density));
                                random = new Random();
                                // A new seed per grid gives the new grid's files a fresh name
                                // prefix, unless the draw happens to repeat an earlier one.
                                fileSeed = random.nextInt(1000);
                                // The previous grid is removed first, because a ScrollView accepts
                                // only one direct child and addView would throw otherwise.
                                scrollView.removeAllViews();
                                // Two-column ratios get tiles half the screen width, and the other
                                // ratios a third. Width and height are equal, so tiles are square,
                                // e.g. 360x360 on a 1080 px screen for ratio_3_x.
                                switch (cropRatio) {
                                    case "ratio_2_1":
                                        createStickerLayout(2, screenWidth / 2, screenWidth / 2);
                                        break;
                                    case "ratio_2_2":
                                        createStickerLayout(4, screenWidth / 2, screenWidth / 2);
                                        break;
                                    case "ratio_2_3":
                                        createStickerLayout(6, screenWidth / 2, screenWidth / 2);
                                        break;
                                    case "ratio_3_1":
                                        createStickerLayout(3, screenWidth / 3, screenWidth / 3);
                                        break;
                                    case "ratio_3_2":
                                        createStickerLayout(6, screenWidth / 3, screenWidth / 3);
                                        break;
                                    case "ratio_3_3":
                                        createStickerLayout(9, screenWidth / 3, screenWidth / 3);
                                        break;
                                    case "ratio_3_4":
                                        createStickerLayout(12, screenWidth / 3, screenWidth / 3);
                                        break;
                                    case "ratio_3_5":
                                        createStickerLayout(15, screenWidth / 3, screenWidth / 3);
                                        break;
                                    case "ratio_3_6":
                                        createStickerLayout(18, screenWidth / 3, screenWidth / 3);
                                        break;
                                    case "ratio_3_7":
                                        createStickerLayout(21, screenWidth / 3, screenWidth / 3);
                                        break;
                                    case "ratio_3_8":
                                        createStickerLayout(24, screenWidth / 3, screenWidth / 3);
                                        break;
                                    case "ratio_3_9":
                                        createStickerLayout(27, screenWidth / 3, screenWidth / 3);
                                        break;
                                    case "ratio_3_10":
                                        createStickerLayout(30, screenWidth / 3, screenWidth / 3);
                                        break;
                                }
                                // The dialog shown at the start of onSuccess is dismissed only
                                // here, after the grid is in place.
                                resultLayout.setVisibility(View.VISIBLE);
                                progressDialog.dismiss();
                                doneButton.setColorFilter(getResources().getColor(R.color.defalut_color));
                            }
                        }, 500);
                    }
                    @Override
                    public void onError(Throwable e) {
                        System.out.println("@@@@@@@@ error " + e.getMessage());
                    }
                });
    }

    /**
     * Builds count tiles in rows of two for ratio_2_x keys and rows of three for the other keys
     * inside one vertical layout. It then puts that layout in scrollView and animates scrolling to
     * the bottom. Each tile is an ImageButton showing cropImageView's tile i+1, with a round
     * number button centred on top. The number is count - i, so the first tile reads count and the
     * last reads 1, e.g. 9 down to 1 for a 3x3 grid.
     */
    public void createStickerLayout(final int count, int width, int height) {
        LinearLayout mainLayout = new LinearLayout(getApplicationContext());
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(mainLayoutParams);

        // One params object is shared by all number buttons: 40 dp square and centred in the
        // tile's RelativeLayout.
        RelativeLayout.LayoutParams circleButtonParams;
        circleButtonParams = new RelativeLayout.LayoutParams(
                (int) (40 * displayMetrics.density), (int) (40 * displayMetrics.density));
        circleButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        cellButtons = new ImageButton[count];
        numberButtons = new Button[count];
        cellLayouts = new RelativeLayout[count];
        // Each pass fills one row. The body builds index i, then advances i by one or two more for
        // the rest of the row, and the loop's own i++ moves to the first index of the next row.
        // For count 9 with three columns the rows start at 0, 3 and 6; for count 4 with two
        // columns they start at 0 and 2.
        for (int i = 0; i < count; i++) {
            LinearLayout subLayout = new LinearLayout(getApplicationContext());
            subLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams subLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            subLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            subLayout.setLayoutParams(subLayoutParams);
            subLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            // Every tile in the row uses the same width x height params.
            LinearLayout.LayoutParams cellButtonsParams = new LinearLayout.LayoutParams(width, height);

            System.out.println("$$$$$$$$ i value " + i);
            // Each cell is built only while i is below count, which keeps the array indexes in
            // bounds.
            if (i < count) {
                cellLayouts[i] = new RelativeLayout(getApplicationContext());
                cellButtons[i] = new ImageButton(getApplicationContext());
                cellButtons[i].setLayoutParams(cellButtonsParams);
                cellButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                cellButtons[i].setBackgroundColor(0);
                // Tag and id both hold the 0-based index, and cellClickListener adds one to the id
                // to get the tile number.
                cellButtons[i].setTag(i);
                cellButtons[i].setPadding(3, 3, 3, 3);
                cellButtons[i].setId(i);
                // getCroppedBasedBitmap takes 1-based tile numbers, hence i + 1.
                cellButtons[i].setImageBitmap(cropImageView.getCroppedBasedBitmap(
                        sourceBitmap, i + 1));
                cellButtons[i].setOnClickListener(cellClickListener);

                numberButtons[i] = new Button(getApplicationContext());
                numberButtons[i].setLayoutParams(circleButtonParams);
                numberButtons[i].setBackgroundResource(R.drawable.numbut_bg_shape);
                numberButtons[i].setTag(i);
                numberButtons[i].setPadding(3, 3, 3, 3);
                numberButtons[i].setId(i);
                numberButtons[i].setText(count - i + "");
                numberButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size));
                numberButtons[i].setTextColor(Color.WHITE);
                numberButtons[i].setOnClickListener(cellClickListener);

                cellLayouts[i].addView(cellButtons[i]);
                cellLayouts[i].addView(numberButtons[i]);

                subLayout.addView(cellLayouts[i]);
            }

            // Second cell of the row, built the same way as the first.
            i += 1;
            System.out.println("$$$$$$$$ i value " + i);
            if (i < count) {
                cellLayouts[i] = new RelativeLayout(getApplicationContext());
                cellButtons[i] = new ImageButton(getApplicationContext());
                cellButtons[i].setLayoutParams(cellButtonsParams);
                cellButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                cellButtons[i].setBackgroundColor(0);
                cellButtons[i].setTag(i);
                cellButtons[i].setId(i);
                cellButtons[i].setPadding(3, 3, 3, 3);
                cellButtons[i].setImageBitmap(cropImageView.getCroppedBasedBitmap(
                        sourceBitmap, i + 1));
                cellButtons[i].setOnClickListener(cellClickListener);

                numberButtons[i] = new Button(getApplicationContext());
                numberButtons[i].setLayoutParams(circleButtonParams);
                numberButtons[i].setBackgroundResource(R.drawable.numbut_bg_shape);
                numberButtons[i].setTag(i);
                numberButtons[i].setPadding(3, 3, 3, 3);
                numberButtons[i].setId(i);
                numberButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size));
                numberButtons[i].setText(count - i + "");
                numberButtons[i].setTextColor(Color.WHITE);
                numberButtons[i].setOnClickListener(cellClickListener);

                cellLayouts[i].addView(cellButtons[i]);
                cellLayouts[i].addView(numberButtons[i]);

                subLayout.addView(cellLayouts[i]);
            }

            // Only three-column ratios add a third cell; for ratio_2_x keys the row ends after
            // two.
            switch (cropRatio) {
                case "ratio_2_1":
                case "ratio_2_2":
                case "ratio_2_3":
                    break;
                default:
                    i += 1;
                    System.out.println("$$$$$$$$ i value " + i);
                    if (i < count) {
                        cellLayouts[i] = new RelativeLayout(getApplicationContext());
                        cellButtons[i] = new ImageButton(getApplicationContext());
                        cellButtons[i].setLayoutParams(cellButtonsParams);
                        cellButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                        cellButtons[i].setBackgroundColor(0);
                        cellButtons[i].setTag(i);
                        cellButtons[i].setId(i);
                        cellButtons[i].setPadding(3, 3, 3, 3);
                        cellButtons[i].setImageBitmap(cropImageView.getCroppedBasedBitmap(
                                sourceBitmap, i + 1));
                        cellButtons[i].setOnClickListener(cellClickListener);

                        numberButtons[i] = new Button(getApplicationContext());
                        numberButtons[i].setLayoutParams(circleButtonParams);
                        numberButtons[i].setBackgroundResource(R.drawable.numbut_bg_shape);
                        numberButtons[i].setTag(i);
                        numberButtons[i].setPadding(3, 3, 3, 3);
                        numberButtons[i].setId(i);
                        numberButtons[i].setText(count - i + "");
                        numberButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                getResources().getDimension(R.dimen.text_size));
                        numberButtons[i].setTextColor(Color.WHITE);
                        numberButtons[i].setOnClickListener(cellClickListener);

                        cellLayouts[i].addView(cellButtons[i]);
                        cellLayouts[i].addView(numberButtons[i]);

                        subLayout.addView(cellLayouts[i]);
                    }
                    break;
            }
            mainLayout.addView(subLayout);
        }
        scrollView.addView(mainLayout);
        // Runs after the new grid has been laid out, since view heights are 0 before layout. The
        // listener removes itself first, so later layout passes do not restart the animation.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Animates scrollY from its current value to content height minus viewport
                        // height, which is the bottom, e.g. 1440 px of tiles in a 1200 px viewport
                        // ends at 240. It runs for 2000 ms at a steady rate and is kept in
                        // scrollAnimator so back can cancel it.
                        scrollAnimator = ObjectAnimator.ofInt(scrollView, "scrollY", scrollView.getChildAt(0).getHeight() - scrollView.getHeight());
                        scrollAnimator.setDuration(2000);
                        final LinearInterpolator interpolator = new LinearInterpolator();
                        scrollAnimator.setInterpolator(interpolator);
                        scrollAnimator.start();
                    }
                });
    }

    /**
     * Handles taps on a tile or on its number, since both carry the same id. The 1-based tile
     * number is added to selectedOrder only if absent, so a second tap keeps the first position.
     * When the app can be launched, the number gets the selected background and the tile is saved
     * as seed plus tile number and sent. Otherwise a toast appears, but the tap is still recorded.
     */
    public View.OnClickListener cellClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (!selectedOrder.contains(id + 1)) {
                selectedOrder.add(id + 1);
            }
            int tag = id + 1;
            instagramIntent = getPackageManager().getLaunchIntentForPackage(
                    "com.instagram.android");
            if (instagramIntent != null) {
                numberButtons[id].setBackgroundResource(R.drawable.numsel_but_bg_shape);
                Bitmap bitmap = cropImageView.getCroppedBasedBitmap(
                        sourceBitmap, tag);
                Uri uri = saveBitmap(bitmap, fileSeed + "" + tag);
                shareToInstagram(uri);
            } else {
                Toast.makeText(GridCrop.this,
                        "Instagram not installed, please try later", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    };

    /**
     * Saves n tiles off the main thread in selectedOrder order, with n passed as the first execute
     * argument. The save button must fill selectedOrder to at least n entries first, since
     * positions 0 to n-1 are read.
     */
    public class AsyncTask extends android.os.AsyncTask {

        @Override
        public Object doInBackground(Object[] objects) {
            {
                for (int i = 1; i <= ((Integer) objects[0]).intValue(); i++) {
                    // From position 10 on, a 9 is put before the position in the name, e.g. seed
                    // 42 gives 421 to 429, then 42910 and 42911. Compared as text, Grid
                    // Style42910.png then sorts after Grid Style429.png, while 4210 would sort
                    // before 422.
                    if (i >= 10) {
                        saveBitmap(cropImageView.getCroppedBasedBitmap(
                                sourceBitmap, selectedOrder.get(i - 1)), fileSeed + "" + 9 + i);
                    } else {
                        saveBitmap(cropImageView.getCroppedBasedBitmap(
                                sourceBitmap, selectedOrder.get(i - 1)), fileSeed + "" + i);
                    }
                }
                return null;
            }
        }

        /**
         * Runs on the main thread after every tile is written. It closes the dialog opened by the
         * save button, resets its tints and reports the save.
         */
        @Override
        public void onPostExecute(Object object) {
            super.onPostExecute((Void) object);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            saveButton.setColorFilter(getResources().getColor(R.color.defalut_color));
            saveText.setTextColor(getResources().getColor(R.color.defalut_color));
            Toast.makeText(GridCrop.this, "Saved all images in Gallery", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Click handler for the thirteen ratio buttons. It clears all highlights, then stores the
     * ratio key, sets the matching crop frame and highlights the pressed button. The key and the
     * crop mode must name the same grid, because done and the save button work from the key while
     * the crop view uses the mode. An id not listed here only clears the colours.
     */
    public void performAction(View view) {
        resetColor();
        switch (view.getId()) {
            case R.id.but2_1:
                cropRatio = "ratio_2_1";
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_2_1);
                ratio21Button.setTextColor(getResources().getColor(R.color.selected_color));
                break;
            case R.id.but2_2:
                cropRatio = "ratio_2_2";
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_2_2);
                ratio22Button.setTextColor(getResources().getColor(R.color.selected_color));
                break;
            case R.id.but2_3:
                cropRatio = "ratio_2_3";
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_2_3);
                ratio23Button.setTextColor(getResources().getColor(R.color.selected_color));
                break;
            case R.id.but3_1:
                cropRatio = "ratio_3_1";
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_1);
                ratio31Button.setTextColor(getResources().getColor(R.color.selected_color));
                break;
            case R.id.but3_2:
                cropRatio = "ratio_3_2";
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_2);
                ratio32Button.setTextColor(getResources().getColor(R.color.selected_color));
                break;
            case R.id.but3_3:
                cropRatio = "ratio_3_3";
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_3);
                ratio33Button.setTextColor(getResources().getColor(R.color.selected_color));
                break;
            case R.id.but3_4:
                cropRatio = "ratio_3_4";
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                ratio34Button.setTextColor(getResources().getColor(R.color.selected_color));
                break;
            case R.id.but3_5:
                cropRatio = "ratio_3_5";
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_5);
                ratio35Button.setTextColor(getResources().getColor(R.color.selected_color));
                break;
            case R.id.but3_6:
                cropRatio = "ratio_3_6";
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_6);
                ratio36Button.setTextColor(getResources().getColor(R.color.selected_color));
                break;
            case R.id.but3_7:
                cropRatio = "ratio_3_7";
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_7);
                ratio37Button.setTextColor(getResources().getColor(R.color.selected_color));
                break;
            case R.id.but3_8:
                cropRatio = "ratio_3_8";
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_8);
                ratio38Button.setTextColor(getResources().getColor(R.color.selected_color));
                break;
            case R.id.but3_9:
                cropRatio = "ratio_3_9";
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_9);
                ratio39Button.setTextColor(getResources().getColor(R.color.selected_color));
                break;
            case R.id.but3_10:
                cropRatio = "ratio_3_10";
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_10);
                ratio310Button.setTextColor(getResources().getColor(R.color.selected_color));
                break;
        }
    }

    /**
     * Sets every ratio button back to the default colour, so that after performAction only the
     * pressed one stays highlighted.
     */
    public void resetColor() {
        ratio21Button.setTextColor(getResources().getColor(R.color.defalut_color));
        ratio22Button.setTextColor(getResources().getColor(R.color.defalut_color));
        ratio23Button.setTextColor(getResources().getColor(R.color.defalut_color));
        ratio31Button.setTextColor(getResources().getColor(R.color.defalut_color));
        ratio32Button.setTextColor(getResources().getColor(R.color.defalut_color));
        ratio33Button.setTextColor(getResources().getColor(R.color.defalut_color));
        ratio34Button.setTextColor(getResources().getColor(R.color.defalut_color));
        ratio35Button.setTextColor(getResources().getColor(R.color.defalut_color));
        ratio36Button.setTextColor(getResources().getColor(R.color.defalut_color));
        ratio37Button.setTextColor(getResources().getColor(R.color.defalut_color));
        ratio38Button.setTextColor(getResources().getColor(R.color.defalut_color));
        ratio39Button.setTextColor(getResources().getColor(R.color.defalut_color));
        ratio310Button.setTextColor(getResources().getColor(R.color.defalut_color));
    }

    /**
     * Back first closes the result grid and stops its scroll. Otherwise it shows the exit
     * confirmation; super is not called, so back alone never finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (resultLayout.getVisibility() == View.VISIBLE) {
            resultLayout.setVisibility(View.INVISIBLE);
            if (scrollAnimator != null) {
                scrollAnimator.cancel();
            }
        } else {
            exitLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scales bitmap to fit inside newBitmapWidth x newBitmapHeight with its aspect ratio kept,
     * using the smaller of the two scale factors; it can enlarge as well as shrink. Example:
     * 3000x2000 into 1080x1770 gives factors 0.36 and 0.885, so 0.36 is used and the result is
     * 1080x720. Float sizes are truncated to whole pixels.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int newBitmapWidth, int newBitmapHeight) {
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        float newBitmapWidthF = newBitmapWidth;
        float newBitmapHeightF = newBitmapHeight;

        if (srcHeight != newBitmapHeight || srcWidth != newBitmapWidth) {
            float widthRatio = newBitmapWidthF / srcWidth;
            float heightRatio = newBitmapHeightF / srcHeight;
            if (widthRatio < heightRatio) {
                newBitmapHeightF = widthRatio * srcHeight;
                newBitmapWidthF = widthRatio * srcWidth;
            } else {
                newBitmapHeightF = heightRatio * srcHeight;
                newBitmapWidthF = heightRatio * srcWidth;
            }
        }

        return Bitmap.createScaledBitmap(bitmap, (int) newBitmapWidthF, (int) newBitmapHeightF, true);
    }

    /**
     * Writes btm as a PNG named "Grid Style" plus fileSeed, and returns a Uri for it or null. From
     * API 29 the file goes through MediaStore and the content Uri from insert is returned. Earlier
     * versions write under the external storage root, register the path in MediaStore and return a
     * file Uri. Errors are caught and not reported to the caller.
     */
    public Uri saveBitmap(Bitmap btm, String fileSeed) {
        OutputStream output;
        Uri imageUri = null;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Grid Style" + fileSeed + ".png");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                // RELATIVE_PATH places the file in Pictures/Grid Style and creates that folder if
                // it is missing.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                        + "/Grid Style");

                Uri imageUri1 = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // The Uri is kept as soon as the row is inserted, so it is returned even if
                // writing the bytes afterwards fails.
                imageUri = imageUri1;
                try {
                    // A null row from insert throws here. The outer catch swallows it, and the
                    // method then returns null.
                    Objects.requireNonNull(imageUri1);
                    output = resolver.openOutputStream(imageUri1);
                    btm.compress(Bitmap.CompressFormat.PNG, 100, output);
                    Objects.requireNonNull(output);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {

                // Before API 29, a null or recycled bitmap writes nothing, and the method returns
                // null.
                if(btm != null && !btm.isRecycled()) {
                    // directory
                    File path = new File(Environment.getExternalStorageDirectory() + "/Grid Style");
                    // save
                    String imageName = String.format("%s.png", "Grid Style" + fileSeed);

                    boolean dirExists = path.exists();

                    // The folder is created on the first save; the mkdirs result is not checked.
                    if (!dirExists) {
                        boolean isCreated = path.mkdirs();
                    }
                    File imageFile = new File(path, imageName);
                    FileOutputStream fout = null;
                    try {
                        fout = new FileOutputStream(imageFile);
                        btm.compress(Bitmap.CompressFormat.PNG, 100, fout);
                    } catch (Exception ignored) {

                    }
                    // Registers the written path with MediaStore so gallery apps list it. The Uri
                    // returned is the file Uri, not the Uri of the inserted row.
                    if (imageFile != null) {
                        try {
                            ContentValues values = new ContentValues(3);
                            values.put(MediaStore.MediaColumns.TITLE, "Grid Style");

                            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                            values.put(MediaStore.MediaColumns.DATA, imageFile.getAbsolutePath());

                            imageUri = Uri.fromFile(imageFile.getAbsoluteFile());
                            ContentResolver contentResolver = getContentResolver();
                            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        } catch (Exception e) {
                        }
                    }
                }else{
                    System.out.println("@@@@@@ null");
                }
            }
        } catch (Exception e) {

        }
        return imageUri;
    }

    /**
     * Parses each string in imageUris and sends them all in one ACTION_SEND_MULTIPLE to that
     * package, with read permission granted on the Uris. Any failure, including the package not
     * being present, is swallowed.
     */
    public void shareMultipleImagesToInstagram() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setPackage("com.instagram.android");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/png");

            ArrayList<Uri> uris = new ArrayList<Uri>();
            for (int i = 0; i < imageUris.size(); i++) {
                uris.add(Uri.parse(imageUris.get(i)));
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            startActivity(intent);
        } catch (Exception e) {

        }

    }

    /**
     * Sends one image to that package with ACTION_SEND. It starts the activity for a result with
     * request code 10, so onActivityResult runs when the user comes back.
     */
    public void shareToInstagram(Uri uri) {

        Intent shareFeedIntent = new Intent();
        shareFeedIntent.setAction(Intent.ACTION_SEND);
        shareFeedIntent.setPackage("com.instagram.android");
        shareFeedIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareFeedIntent.setType("image/jpeg");
        startActivityForResult(shareFeedIntent, 10);
    }

    /**
     * After any started activity returns, whatever the request code, sets the MyApplicationClass
     * flag to true and clears it again 1500 ms later.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyApplicationClass.mIntersterialAd_showing = true;
        Handler myHandler = new Handler();
        myHandler.postDelayed(new Runnable() {
            public void run() {
                MyApplicationClass.mIntersterialAd_showing = false;
            }
        }, 1500);
    }

    /**
     * Clears the same flag when the screen is destroyed, so it does not stay set after leaving.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplicationClass.mIntersterialAd_showing = false;
    }

    /**
     * Returns true only when the top activity of the most recent running task belongs to another
     * package. An empty task list or any exception gives false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
