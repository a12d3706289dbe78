/*
 * Runs the photo editing screen: it loads the first image in SlideApplication.bitmapList as the
 * foreground photo and shows it inside a selectable frame shape. The background behind it can be a
 * blur of the photo, a pattern, a gradient or a solid color, and the user can move, zoom and turn
 * the photo with gestures, or rotate, flip, crop, replace it and send it to the effects screen.
 * Each background change draws its source into mainImage, captures that view with getScreenShot,
 * and rebuilds the TutorialView inside canvasLayout from the capture and currentShapeId. A tapped
 * background lives in currentCategory and the selected* fields until clickedDone copies it into
 * lastCategory and the saved* fields, and clickedCancel and the back key restore from those
 * copies. The done buttons capture the root layout into a private file and open the sticker
 * screen; when the subscription preference is unset the screen also loads a banner and may show an
 * interstitial ad.
 */
package com.dalladex.gridstyle;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.dalladex.gridstyle.Classes.TutorialView;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.commit451.nativestackblur.NativeStackBlur;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class EditActivity extends AppCompatActivity {
    /**
     * Shared-preference file and key holding the subscription flag; getSubscribeValueFromPref
     * reads it, and a false value turns on the ads in onCreate and the lock badges and refusal
     * toast on premium shapes.
     */
    public static final String PREF_FILE = "Gridstyle_subscribePref";
    public static final String SUBSCRIBE_KEY = "subscribeGridstyle";
    public ImageButton   doneButton, replaceButton, cropButton, flipHorizontalButton, flipVerticalButton, rotateRightButton, rotateLeftButton;
    public ImageButton   selectedPatternButton, selectedColorButton, selectedGradientButton, selectedShapeButton, selectedBorderColorButton;

    /**
     * Parallel arrays filled by createShapesLayout: entry i is the container, the shape button and
     * the lock badge for shape i, and both buttons carry id i so shapeClickListener can map a tap
     * back to its index.
     */
    public ImageButton[] shapeButtons, shapeLockIcons;
    public RelativeLayout[] shapeContainers;

    public ImageButton[] gradientButtons, patternButtons, colorButtons, borderColorButtons;
    public ImageButton effectsButton, backButton;
    /**
     * One-based shape number handed to every TutorialView.init call; a tap on button index i
     * stores i + 1, so the default 1 matches button 0, which createShapesLayout marks as selected.
     */
    public int currentShapeId = 1;
    /**
     * Drawable resource ids resolved at click time from the names app_pattern<n> and gradient<n>;
     * they describe the pending choice, while savedPatternResId and savedGradientResId hold the
     * confirmed one.
     */
    public int patternResId = 1, gradientResId = 1;
    public TextView shapeText, backgroundsText;
    public TextView patternText, colorText;
    public TextView replaceText, effectsText, cropText, rotateLeftText, rotateRightText, flipVerticalText, flipHorizontalText;

    /**
     * Alpha reapplied to the foreground ImageView on each touch event; 255 is fully opaque in the
     * 0 to 255 range of ImageView.setAlpha(int).
     */
    public int     imageAlpha  = 255;
    public int     screenWidth = 0, screenHeight = 0;
    /**
     * originalBitmap is the foreground photo and is replaced by each rotate, flip, replace or
     * effects result; blurredBitmap is the blurred background made from it; currentBitmap is the
     * background capture last given to a TutorialView, and lastScreenshot keeps the capture taken
     * in blur mode.
     */
    public Bitmap  originalBitmap, lastScreenshot;
    public Bitmap  blurredBitmap, currentBitmap;
    private ScaleGestureDetector mScaleDetector;
    private MoveGestureDetector mMoveDetector;
    private RotateGestureDetector mRotateDetector;
    public RelativeLayout exitLayout;
    /**
     * Stack-blur radius for the blur background; the seek bar overwrites it and clickedCancel puts
     * it back to 40.
     */
    public int        blurRadius   = 40;
    public SeekBar    blurSeekBar;
    public Button     yesButton, noButton, rotateButton, freeSizeButton, squareButton, doneCropButton;
    public Animation  scaleAnimation, bottomUpAnimation, bottomUpReverseAnimation, upBottomAnimation, slideOutAnimation;
    public RelativeLayout blurLayout, bottomLayout, doneLayout, secondDoneLayout, rootLayout;
    public RelativeLayout cropLayout, canvasLayout;
    public TextView       backgroundsDownText, colorDownText, shapeDownText;
    /**
     * Palette shared by the background color list and the border color list. Button 0 in each list
     * is the color picker, so button k uses entry k - 1: button 1 gets #ffffff and button 3 gets
     * #f44336. The 21 entries therefore need 22 buttons, which is why onCreate passes length + 1.
     */
    public String[] colorHexValues = new String[]{
            "#ffffff",
            "#d50000",
            "#f44336",
            "#212121",
            "#4DB6AC",
            "#536DFE",
            "#C0CA33",
            "#80CBC4",
            "#7E57C2",
            "#EC407A",
            "#69F0AE",
            "#651FFF",
            "#FFB300",
            "#303F9F",
            "#ff5252",
            "#CDDC39",
            "#80DEEA",
            "#69F0AE",
            "#FFAB00",
            "#6200EA",
            "#64DD17"
    };
    public ImageView bottomImage;
    public ProgressDialog progressDialog;
    /**
     * Foreground transform, rebuilt from scratch on each touch from mScaleFactor, mRotationDegrees
     * and the focus point, so the gesture listeners only have to update those values.
     */
    private Matrix mMatrix = new Matrix();
    private float mScaleFactor = 1.f;
    public CropImageView cropImageView;
    public HorizontalScrollView patternScroll;
    private float mRotationDegrees = 0.f;
    /**
     * Point in view pixels where the centre of the scaled foreground is placed; MoveListener adds
     * finger movement to it.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    public int galleryRequestCode = 20;
    /**
     * currentCategory is the background being tried (blur, pattern, gradient or color);
     * lastCategory is the one last confirmed by clickedDone, and is what cancel and back fall back
     * to.
     */
    public String currentCategory = "blur";
    public String lastCategory = "blur";
    /**
     * Decides which branch the crop done button and a gallery result take: 'bg' makes the crop the
     * background source with a fixed square frame, any other value treats it as the foreground.
     * Within this class it is only read.
     */
    public String cropTarget = "empty";
    /**
     * Index of the last tapped button in each list; with the picker at index 0, selectedColorId 0
     * means a custom color from the dialog rather than a palette entry.
     */
    public int selectedColorId,selectedGradientId,selectedPatternId,selectedBorderColorId;
    /**
     * Indexes and values copied from the selected* fields by clickedDone; clickedCancel uses the
     * indexes to re-mark the confirmed button in each list.
     */
    public int savedColorId, savedGradientId, savedPatternId;
    public int savedPatternResId = 1, savedGradientResId = 1;
    Handler sHandler = new Handler();
    public Handler handler = new Handler();
    /**
     * The activity itself, kept for Toast calls made inside anonymous listeners.
     */
    public Context context = this;
    ///Scroll Linears
    public LinearLayout bottomScrollLayout;
    /**
     * True while the tool strip slide-in is still to be played; startAnim plays it on the first
     * foreground touch and clears the flag, and the back arrow or back key set it again when they
     * hide the strip.
     */
    public boolean bottomAnimPending = true;
    //Background Categories Layouts
    public LinearLayout backgroundOptionsLayout, backgroundCategoryLayout, patternsLayout, gradientsLayout, colorCategoryLayout, bgColorsLayout, shapesLayout, borderColorLayout;
    public HorizontalScrollView bgColorScroll, gradientScroll, shapesScroll, borderColorScroll;
    public ImageView              mainImage;
    public TextView               selectedCategoryText;
    //Properties
    public Matrix                 scaleMatrix;
    public TutorialView           tutorialView;
    /**
     * Pending and confirmed solid background colors; createColorBitmap fills a square with one of
     * these values.
     */
    public int                    selectedColor = -65536, savedColor = -65536;
    public int                    bitmapWidth;
    public int                    bitmapHeight;
    /**
     * Toggled by the flip buttons only to choose which icon each button shows; the bitmap is
     * mirrored on every tap either way.
     */
    public boolean                verticalFlipped = true;
    public boolean                horizontalFlipped = true;
    /**
     * Mode codes compared by flip(): 1 mirrors top to bottom, 2 mirrors left to right.
     */
    public int                    flipVerticalMode = 1, flipHorizontalMode = 2;

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app alone.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    /**
     * Returns false when the key was never stored, so a fresh install counts as not subscribed.
     */
    private boolean getSubscribeValueFromPref() {
        return getPreferenceObject().getBoolean(SUBSCRIBE_KEY, false);
    }

    public AdView adView;
    public FrameLayout adContainer;
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.

        // We can't get the view's width if it's not laid out yet. Instead use the entire screen
        // width so we have an approximate width before the view is laid out.

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to density-independent units, the unit the adaptive banner call expects:
        // a 1080 px wide screen at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Needs adView to exist with its ad unit id set and be attached, as onCreate arranges; the
     * size has to be set before loadAd is called.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /**
     * Builds the whole screen: binds the views, sets up ads for non-subscribers, decodes and fits
     * the first selected image, lays out a square canvas as wide as the screen, places the
     * foreground, creates the gesture detectors and the five option lists, and wires the crop and
     * blur controls. The first TutorialView appears one second later through a delayed capture.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit);
        shapeText = (TextView) findViewById(R.id.shape_text);
        blurLayout = (RelativeLayout) findViewById(R.id.rel_blur);
        blurSeekBar = (SeekBar) findViewById(R.id.blur_seekbar);


        backgroundsDownText = (TextView) findViewById(R.id.downtext_bgs);
        colorDownText = (TextView) findViewById(R.id.downtext_color);
        shapeDownText = (TextView) findViewById(R.id.downtext_shape);

        bottomLayout = (RelativeLayout) findViewById(R.id.rel_bottom);
        doneLayout = (RelativeLayout) findViewById(R.id.rel_done);
        secondDoneLayout = (RelativeLayout) findViewById(R.id.rel_done1);
        canvasLayout = (RelativeLayout) findViewById(R.id.rel);
        rootLayout = (RelativeLayout) findViewById(R.id.root);
        bottomImage = (ImageView) findViewById(R.id.bot_img);
        mainImage = (ImageView) findViewById(R.id.img);

        doneButton = (ImageButton) findViewById(R.id.done);
        doneButton = (ImageButton) findViewById(R.id.done1);
        ImageButton gradientButton = (ImageButton) findViewById(R.id.gradient);
        ImageButton patternButton = (ImageButton) findViewById(R.id.pattern);
        LinearLayout bottomBackgroundCategoriesLayout = (LinearLayout) findViewById(R.id.linear1);
        backgroundOptionsLayout = (LinearLayout) findViewById(R.id.linear2);
        backgroundCategoryLayout = (LinearLayout) findViewById(R.id.linear_background);
        colorCategoryLayout = (LinearLayout) findViewById(R.id.linear_color);
        patternsLayout = (LinearLayout) findViewById(R.id.linear_patterns);
        bgColorsLayout = (LinearLayout) findViewById(R.id.linear_bgcolors);
        bgColorScroll = (HorizontalScrollView) findViewById(R.id.scrollView_bgcolors);
        patternScroll = (HorizontalScrollView) findViewById(R.id.scrollview_patterns);
        shapesLayout = (LinearLayout) findViewById(R.id.linear_shapes);
        borderColorLayout = (LinearLayout) findViewById(R.id.linear_bordercolor);
        borderColorScroll = (HorizontalScrollView) findViewById(R.id.scrollview_bordercolor);


        backgroundsText = (TextView) findViewById(R.id.backgrounds_text);
        TextView gradientText = (TextView) findViewById(R.id.gradient_text);
        patternText = (TextView) findViewById(R.id.pattern_text);
        colorText = (TextView) findViewById(R.id.color_text);
        replaceButton = (ImageButton) findViewById(R.id.replace);
        effectsButton = (ImageButton) findViewById(R.id.effects);
        cropButton = (ImageButton) findViewById(R.id.crop);
        rotateRightButton = (ImageButton) findViewById(R.id.rotate_right);
        rotateLeftButton = (ImageButton) findViewById(R.id.rotate_left);
        flipVerticalButton = (ImageButton) findViewById(R.id.flip_v);
        flipHorizontalButton = (ImageButton) findViewById(R.id.flip_h);
        replaceText = (TextView) findViewById(R.id.replace_text);
        effectsText = (TextView) findViewById(R.id.effects_text);
        cropText = (TextView) findViewById(R.id.crop_text);
        rotateLeftText = (TextView) findViewById(R.id.rotate_left_text);
        rotateRightText = (TextView) findViewById(R.id.rotate_right_text);
        flipVerticalText = (TextView) findViewById(R.id.flip_v_text);
        flipHorizontalText = (TextView) findViewById(R.id.flip_h_text);
        selectedCategoryText = (TextView) findViewById(R.id.sel_bgcat_text);
        bottomScrollLayout = (LinearLayout) findViewById(R.id.linear_scrollviewBottom);
        HorizontalScrollView bottomFlipMirror = (HorizontalScrollView) findViewById(R.id.scrollview_bottom);
        shapesScroll = (HorizontalScrollView) findViewById(R.id.shapes_scrollView);
        gradientScroll = (HorizontalScrollView) findViewById(R.id.scrollView_gradients);
        gradientsLayout = (LinearLayout) findViewById(R.id.linear_gradients);
        backButton = (ImageButton) findViewById(R.id.back_arrow);
        cropLayout = (RelativeLayout) findViewById(R.id.Crop_Activity);
        // The crop overlay stays hidden until the crop tool or a gallery result opens it.
        cropLayout.setVisibility(View.INVISIBLE);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        freeSizeButton = (Button) findViewById(R.id.free_size);
        squareButton = (Button) findViewById(R.id.square);
        rotateButton = (Button) findViewById(R.id.rotate);
        doneCropButton = (Button) findViewById(R.id.done_crop);
        bottomFlipMirror = (HorizontalScrollView) findViewById(R.id.scrollview_bottom);
        bottomScrollLayout = (LinearLayout) findViewById(R.id.linear_scrollviewBottom);
        exitLayout = (RelativeLayout) findViewById(R.id.exit_layout);
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);

        // Yes closes the editor; No only hides the exit prompt that onBackPressed shows when
        // nothing else is open.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitLayout.setVisibility(View.INVISIBLE);
            }
        });

        // Animations are loaded once and reused; bottomUpAnimation also serves as the selected
        // marker on list buttons, so clearing a button's animation is how it gets unmarked.
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
        bottomUpAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        bottomUpReverseAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up2);
        upBottomAnimation = AnimationUtils.loadAnimation(this, R.anim.up_bottom);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.up_bottom1);
        // Static flag shared with the application class, the ad callbacks and the gallery result
        // handling; it starts false for this screen.
        MyApplicationClass.mIntersterialAd_showing = false;
        // Ads are set up only when the subscription flag is false.
        if (!getSubscribeValueFromPref()) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // The banner view is created in code and added to its container before loadBanner sets
            // its size and loads it.
            adContainer=findViewById(R.id.ad_view_container);
            adView = new AdView(this);
            adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
            adContainer.addView(adView);
            loadBanner();

            // The foreground check runs once before the ad logic and again just before show(), so
            // the ad is not shown while another app's task is on top.
            if (!(isApplicationSentToBackground(getApplicationContext()))) {
                try {
                    if (MyApplicationClass.interstitialAd_admob != null) {
                        if (!(isApplicationSentToBackground(getApplicationContext()))) {
                            MyApplicationClass.interstitialAd_admob.show(this);
                            MyApplicationClass.mIntersterialAd_showing = true;
                        }
                        // The callback keeps the shared flag in step with the ad and, when the ad
                        // fails to show or is dismissed, requests the next one so a later screen
                        // has one ready.
                        MyApplicationClass.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                new AdmobFullScreenAndNativeAds(getApplicationContext()).loadAdmobFullScreenAd(getApplicationContext());
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                                MyApplicationClass.mIntersterialAd_showing = true;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplicationClass.mIntersterialAd_showing = false;
                                new AdmobFullScreenAndNativeAds(getApplicationContext()).loadAdmobFullScreenAd(getApplicationContext());

                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                            }
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                MyApplicationClass.mIntersterialAd_showing = true;
                            }
                        });
                    } else {
                        // No ad is loaded yet, so one is only requested here for later use.
                        new AdmobFullScreenAndNativeAds(getApplicationContext()).loadAdmobFullScreenAd(getApplicationContext());

                    }
                } catch (Exception e) {
                }
            }
        }


        // Both SlideApplication dimensions get the screen width, so the working canvas is a square
        // as wide as the screen.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        SlideApplication.width = screenWidth;
        SlideApplication.height = screenWidth;
        System.out.println("@@@@@@@@@@@ d_width " + screenWidth + "@@@@@@@@ d_height " + screenHeight);
        // From Android 10 the list holds content URIs that must go through the content resolver;
        // on older releases it holds file paths. If the stream cannot be opened it stays null,
        // decoding gives no bitmap, and the resize below throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            InputStream inputStream = null;
            try {
                inputStream = getContentResolver().openInputStream(Uri.parse(SlideApplication.bitmapList.get(0)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            originalBitmap = BitmapFactory.decodeStream(inputStream);
        }else {
            originalBitmap = BitmapFactory.decodeFile(SlideApplication.bitmapList.get(0));
        }

        // If the image cannot be read or resized, the user is told and the screen closes.
        try {
            // Scales the photo to fit inside the screen while keeping its shape: a 4000x3000 photo
            // on a 1080x2340 screen uses the smaller scale 0.27 and becomes 1080x810.
            originalBitmap = resizeImageToNewSize(originalBitmap, screenWidth, screenHeight);
        } catch (Exception e) {
            Toast.makeText(context, "Incompatible image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Root, foreground, background and shape canvas are all forced to one screenWidth square,
        // so captures of mainImage cover the same area as the other layers.
        rootLayout.getLayoutParams().width = screenWidth;
        rootLayout.getLayoutParams().height = screenWidth;
        bottomImage.getLayoutParams().width = screenWidth;
        bottomImage.getLayoutParams().height = screenWidth;
        mainImage.getLayoutParams().width = screenWidth;
        mainImage.getLayoutParams().height = screenWidth;
        // The background view gets the blurred photo and the foreground view gets the sharp one.
        blurredBitmap = NativeStackBlur.process(originalBitmap, blurRadius);
        bottomImage.setImageBitmap(originalBitmap);
        mainImage.setImageBitmap(blurredBitmap);
        canvasLayout.getLayoutParams().width = screenWidth;
        canvasLayout.getLayoutParams().height = screenWidth;
        handler = new Handler();

        // The first capture waits one second so mainImage has been laid out and drawn;
        // getScreenShot reads the view's drawing cache, which needs a drawn view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentBitmap = getScreenShot();
                lastScreenshot = currentBitmap;
                if (currentBitmap == null) {
                    System.out.println("################## null");
                } else {
                    // Each background change follows this pattern: the old TutorialView is
                    // removed, a new one is built from the fresh capture and the current shape
                    // number, and it is added to canvasLayout.
                    canvasLayout.removeAllViews();
                    tutorialView = new TutorialView(EditActivity.this);
                    tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                    canvasLayout.addView(tutorialView);
                }
            }
        }, 1000);

        // The listener removes itself on its first call, so it runs only after the first layout
        // pass.
        canvasLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                canvasLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                canvasLayout.getMeasuredWidth();
                canvasLayout.getMeasuredHeight();
            }
        });
        // Read after the resize, so they hold the fitted size the touch transform works with.
        bitmapWidth = originalBitmap.getWidth();
        bitmapHeight = originalBitmap.getHeight();

        // The focus starts at the centre of the fitted photo, in the same pixel units the touch
        // transform uses.
        mFocusX = bitmapWidth / 2f;
        mFocusY = bitmapHeight / 2f;


        bottomImage.setOnTouchListener(mTouchListener1);
        float newScaledWidth = bitmapWidth * mScaleFactor;
        float newScaledHeight = bitmapHeight * mScaleFactor;
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        // With mScaleFactor 1 these come out as 0: a 1080x810 photo has focus (540, 405), and 540
        // - 1080 / 2 = 0, so it starts at the top left corner. Only if newX falls outside
        // 0..screenWidth does the focus move to the screen centre instead.
        float newX = (float) (mFocusX - newScaledWidth / 2f);
        float newY = (float) (mFocusY - newScaledHeight / 2f);
        System.out.println(" newX " + newX + " newY " + newY);
        if (newX < 0f || newX > screenWidth) {
            newX = screenWidth / 2f;
            newY = screenHeight / 2f;
            mFocusX = newX;
            mFocusY = newY;
        }
        mMatrix.postTranslate(newX, newY);
        bottomImage.setImageMatrix(mMatrix);
        // The three detectors only update mScaleFactor, mFocusX, mFocusY and mRotationDegrees;
        // mTouchListener1 feeds them every event and turns the result into mMatrix.
        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());
        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());

        scaleMatrix = new Matrix();
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this, new ScaleLitener());


        //Creating shape related layout
        shapesScroll.removeAllViews();
        // Each list is built into its scroll view after the view is emptied, because a
        // HorizontalScrollView holds a single child. The counts must match the drawables present:
        // 65 shapes, 25 patterns and 20 gradients, plus one picker slot in each color list.
        createShapesLayout("shapes", 65);

        //Creating pattern related layout
        patternScroll.removeAllViews();
        createPatternLayout(25);

        //Creating color related layout
        bgColorScroll.removeAllViews();
        createColorLayout(colorHexValues.length + 1);

        //Creating gradient related layout
        gradientScroll.removeAllViews();
        createGradientLayout(20);

        //Creating border color related layout
        borderColorScroll.removeAllViews();
        createFrameBorderColorLayout(colorHexValues.length + 1);

        // The shape tab label starts highlighted.
        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.selected_color, shapeText);

        // The back arrow does what the first branch of onBackPressed does: hides the tool strip,
        // shows the bottom bar and first done bar again and rearms startAnim. The done bar uses
        // upBottomAnimation when the background panel is open and bottomUpReverseAnimation
        // otherwise.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomScrollLayout.setVisibility(View.INVISIBLE);
                bottomScrollLayout.clearAnimation();
                bottomAnimPending = true;
                bottomLayout.setVisibility(View.VISIBLE);
                doneLayout.setVisibility(View.VISIBLE);
                secondDoneLayout.setVisibility(View.INVISIBLE);
                if (backgroundOptionsLayout.getVisibility() == View.VISIBLE) {
                    doneLayout.clearAnimation();
                    doneLayout.startAnimation(upBottomAnimation);
                } else {
                    doneLayout.clearAnimation();
                    doneLayout.startAnimation(bottomUpReverseAnimation);
                }
            }
        });
        // Each progress change blurs currentBitmap afresh with the new radius rather than blurring
        // the previous result, so moving the bar back lowers the blur. Nothing happens before the
        // first capture exists.
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                blurRadius = i;
                if (currentBitmap != null) {
                    canvasLayout.removeAllViews();
                    tutorialView = new TutorialView(EditActivity.this);
                    tutorialView.init(EditActivity.this, NativeStackBlur.process(currentBitmap, blurRadius), currentShapeId);
                    canvasLayout.addView(tutorialView);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Free size is the initial crop mode, so its label starts highlighted.
        freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
        findViewById(R.id.free_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Free size and square only toggle the fixed aspect ratio; the ratio itself is set
                // to 5:5 when the crop opens, so a fixed frame is square.
                cropImageView.setFixedAspectRatio(false);
                squareButton.setTextColor(getResources().getColor(R.color.defalut_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
            }
        });
        findViewById(R.id.square).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                squareButton.setTextColor(getResources().getColor(R.color.selected_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.defalut_color));
            }
        });
        // Turns the image in the crop view by 90 degrees per tap and flashes the label for 200 ms.
        findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotateButton.setTextColor(getResources().getColor(R.color.selected_color));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateButton.setTextColor(getResources().getColor(R.color.defalut_color));
                    }
                },200);
                cropImageView.rotateImage(90);
            }
        });
        // Applies the crop after 250 ms so the highlighted label is seen first.
        findViewById(R.id.done_crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doneCropButton.setTextColor(getResources().getColor(R.color.selected_color));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Background branch: the crop becomes the new background source; it is
                        // fitted to the screen, blurred, and shown in mainImage and in a new
                        // TutorialView.
                        if (cropTarget.equalsIgnoreCase("bg")) {
                            originalBitmap = cropImageView.getCroppedImage();
                            originalBitmap = resizeImageToNewSize(originalBitmap, screenWidth, screenHeight);
                            blurredBitmap = NativeStackBlur.process(originalBitmap, blurRadius);
                            currentBitmap = blurredBitmap;
                            mainImage.setImageBitmap(currentBitmap);
                            // Drops any pattern or gradient drawable left on mainImage's
                            // background so only the new bitmap shows.
                            mainImage.setBackgroundResource(0);
                            canvasLayout.removeAllViews();
                            tutorialView = new TutorialView(EditActivity.this);
                            tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                            canvasLayout.addView(tutorialView);
                        } else {
                            // Foreground branch: the crop, fitted inside a screenWidth square,
                            // goes to the foreground view through blurredBitmap. mainImage is then
                            // switched to the sharp originalBitmap so the capture is unblurred,
                            // the TutorialView gets a blurred copy of it, and finally
                            // blurredBitmap is rebuilt from originalBitmap for mainImage.
                            blurredBitmap = cropImageView.getCroppedImage();
                            blurredBitmap = resizeImageToNewSize(blurredBitmap, screenWidth, screenWidth);
                            bottomImage.setImageBitmap(blurredBitmap);
                            mainImage.setImageBitmap(originalBitmap);
                            currentBitmap = getScreenShot();
                            lastScreenshot = currentBitmap;
                            if (currentBitmap == null) {
                                System.out.println("################## null");
                            } else {
                                canvasLayout.removeAllViews();
                                tutorialView = new TutorialView(EditActivity.this);
                                tutorialView.init(EditActivity.this, NativeStackBlur.process(currentBitmap, blurRadius), currentShapeId);
                                canvasLayout.addView(tutorialView);
                            }
                            blurredBitmap = NativeStackBlur.process(originalBitmap, blurRadius);
                            mainImage.setImageBitmap(blurredBitmap);
                        }
                        cropLayout.setVisibility(View.INVISIBLE);
                        doneCropButton.setTextColor(getResources().getColor(R.color.defalut_color));
                    }
                },250);
            }
        });


    }

    /**
     * Opens the background option panel for the tapped category. Its sub-lists are hidden first
     * and then one is shown, behind a circular reveal whose failure only skips the animation. Only
     * blur changes the background at once; the other three just show their list and wait for a
     * tap.
     */
    public void BackgroundAction(View view) {
        backgroundOptionsLayout.setVisibility(View.VISIBLE);
        makeBgLayoutRelatedInVisible();
        doneLayout.setVisibility(View.INVISIBLE);
        doneLayout.startAnimation(upBottomAnimation);
        switch (view.getId()) {
            case R.id.blur_bg:
                try {

                    Transition transition = new CircularRevealTransition();
                    transition.setDuration(600);
                    RelativeLayout bottomRelativeLayout = (RelativeLayout) findViewById(R.id.rel_linear2);
                    TransitionManager.beginDelayedTransition(bottomRelativeLayout, transition);
                    transition.addTarget(R.id.rel_blur);
                } catch (Exception e) {
                }
                // Blur needs an unblurred capture: mainImage briefly shows originalBitmap, that
                // capture becomes currentBitmap for the seek bar, the TutorialView gets a blurred
                // copy, and mainImage goes back to a fresh blur of the photo.
                blurLayout.setVisibility(View.VISIBLE);
                selectedCategoryText.setText("Blur");
                currentCategory = "blur";
                mainImage.setImageBitmap(originalBitmap);
                currentBitmap = getScreenShot();
                lastScreenshot = currentBitmap;
                if (currentBitmap == null) {
                    System.out.println("################## null");
                } else {
                    canvasLayout.removeAllViews();
                    tutorialView = new TutorialView(EditActivity.this);
                    tutorialView.init(EditActivity.this, NativeStackBlur.process(currentBitmap, blurRadius), currentShapeId);
                    canvasLayout.addView(tutorialView);
                }
                blurredBitmap = NativeStackBlur.process(originalBitmap, blurRadius);
                mainImage.setImageBitmap(blurredBitmap);
                break;

            case R.id.pattern:
                try {
                    Transition transition = new CircularRevealTransition();
                    transition.setDuration(600);
                    RelativeLayout bottomRelativeLayout = (RelativeLayout) findViewById(R.id.rel_linear2);
                    TransitionManager.beginDelayedTransition(bottomRelativeLayout, transition);
                    transition.addTarget(R.id.scrollview_patterns);
                } catch (Exception e) {
                }
                patternScroll.setVisibility(View.VISIBLE);
                selectedCategoryText.setText("Pattern");
                break;
            case R.id.gradient:
                try {
                    Transition transition = new CircularRevealTransition();
                    transition.setDuration(600);
                    RelativeLayout bottomRelativeLayout = (RelativeLayout) findViewById(R.id.rel_linear2);
                    TransitionManager.beginDelayedTransition(bottomRelativeLayout, transition);
                    transition.addTarget(R.id.scrollView_gradients);
                } catch (Exception e) {
                }
                gradientScroll.setVisibility(View.VISIBLE);
                selectedCategoryText.setText("Gradient");
                break;
            case R.id.bgcolor:
                try {
                    Transition transition = new CircularRevealTransition();
                    transition.setDuration(600);
                    RelativeLayout bottomRelativeLayout = (RelativeLayout) findViewById(R.id.rel_linear2);
                    TransitionManager.beginDelayedTransition(bottomRelativeLayout, transition);
                    transition.addTarget(R.id.scrollView_bgcolors);
                } catch (Exception e) {
                }
                bgColorScroll.setVisibility(View.VISIBLE);
                selectedCategoryText.setText("Color");
                break;
        }
    }

    /**
     * Builds one 65 dp square button per pattern (195 px at density 3), all sharing one
     * LayoutParams. Button i has id and tag i and shows drawable app_pattern<i+1>; getIdentifier
     * gives 0 when no such drawable exists.
     */
    public void createPatternLayout(int patternsCount) {
        patternButtons = new ImageButton[patternsCount];
        int size = ((int) (getResources().getDisplayMetrics().density * 65));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        for (int i = 0; i < patternButtons.length; i++) {
            patternButtons[i] = new ImageButton(getApplicationContext().getApplicationContext());
            patternButtons[i].setLayoutParams(params);
            patternButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            patternButtons[i].setBackgroundColor(Color.TRANSPARENT);
            patternButtons[i].setTag(i);
            patternButtons[i].setId(i);
            patternButtons[i].setPadding(5, 5, 5, 5);
            int pt = getResources().getIdentifier("app_pattern" + (i + 1), "drawable", this.getPackageName());
            patternButtons[i].setImageResource(pt);
            patternButtons[i].setOnClickListener(patternClickListener);
            patternsLayout.addView(patternButtons[i]);
        }
        patternScroll.addView(patternsLayout);
    }

    /**
     * Marks the tapped pattern as pending: the previous button loses its animation and this one
     * gains it, mainImage drops its bitmap so the pattern set as its background shows, and a
     * capture of that feeds a new TutorialView. The saved pattern is left alone until clickedDone.
     */
    public View.OnClickListener patternClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ImageButton imgButton = (ImageButton) view;
            selectedPatternId = imgButton.getId();
            if (selectedPatternButton != null) {
                selectedPatternButton.clearAnimation();
            }
            selectedPatternButton = imgButton;
            selectedPatternButton.startAnimation(bottomUpAnimation);
            patternResId = getResources().getIdentifier("app_pattern" + (selectedPatternId + 1), "drawable", getPackageName());
            currentCategory = "pattern";
            mainImage.setImageBitmap(null);
            mainImage.setBackgroundResource(patternResId);
            currentBitmap = getScreenShot();
            if (currentBitmap == null) {
                System.out.println("################## null");
            } else {
                canvasLayout.removeAllViews();
                tutorialView = new TutorialView(EditActivity.this);
                tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                canvasLayout.addView(tutorialView);
            }
        }
    };

    /**
     * Index 0 is the picker and index 1 shows white_img1 untinted; from index 2 on, white_img is
     * tinted with colorHexValues[i - 1], for example index 4 with #212121.
     */
    public void createColorLayout(int colorsCount) {
        colorButtons = new ImageButton[colorsCount];
        int size = ((int) (getResources().getDisplayMetrics().density * 65));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER_VERTICAL;
        for (int i = 0; i < colorButtons.length; i++) {
            colorButtons[i] = new ImageButton(getApplicationContext());
            colorButtons[i].setLayoutParams(params);
            colorButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            colorButtons[i].setBackgroundColor(Color.TRANSPARENT);
            colorButtons[i].setTag(i);
            colorButtons[i].setId(i);
            colorButtons[i].setPadding(5, 5, 5, 5);
            if (i == 0) {
                colorButtons[i].setImageResource(R.drawable.color_picker);
                colorButtons[i].setColorFilter(null);
            } else if (i == 1) {
                colorButtons[i].setImageResource(R.drawable.white_img1);
                colorButtons[i].setColorFilter(null);
            } else {
                colorButtons[i].setImageResource(R.drawable.white_img);
                colorButtons[i].setColorFilter(Color.parseColor(colorHexValues[i - 1]));
            }
            colorButtons[i].setOnClickListener(colorClickListener);
            bgColorsLayout.addView(colorButtons[i]);
        }
        bgColorScroll.addView(bgColorsLayout);
    }

    /**
     * Index 0 opens a picker dialog and applies the color only on Ok; other indexes apply
     * colorHexValues[id - 1] at once. Either way a screen-width square of the color becomes
     * mainImage's bitmap and the new TutorialView's background.
     */
    public View.OnClickListener colorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            ImageButton imgButton = (ImageButton) view;
            selectedColorId = imgButton.getId();
            if (selectedColorButton != null) {
                selectedColorButton.clearAnimation();
            }
            selectedColorButton = imgButton;
            selectedColorButton.startAnimation(bottomUpAnimation);
            currentCategory = "color";
            switch (selectedColorId) {
                case 0:
                    ColorPickerDialogBuilder
                            .with(EditActivity.this)
                            .setTitle("Choose color")
                            .initialColor(0xff8000ff)
                            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                            .density(12)
                            .setOnColorSelectedListener(new OnColorSelectedListener() {
                                @Override
                                public void onColorSelected(int selectedColor) {
                                }
                            })
                            .setPositiveButton("Ok", new ColorPickerClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                    // The callback parameter hides the field of the same name, so
                                    // the field is reached through EditActivity.this.
                                    EditActivity.this.selectedColor = selectedColor;
                                    currentBitmap = createColorBitmap(EditActivity.this.selectedColor);
                                    mainImage.setImageBitmap(currentBitmap);
                                    mainImage.setBackgroundResource(0);
                                    canvasLayout.removeAllViews();
                                    tutorialView = new TutorialView(EditActivity.this);
                                    tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                                    canvasLayout.addView(tutorialView);
                                    // Closing the dialog with Ok or Cancel unmarks the picker
                                    // button.
                                    selectedColorButton.clearAnimation();
                                    System.out.println("########## sel color " + selectedColor);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    selectedColorButton.clearAnimation();
                                }
                            })
                            .build()
                            .show();
                    break;
                default:
                    selectedColor = Color.parseColor(colorHexValues[(selectedColorId - 1)]);
                    currentBitmap = createColorBitmap(selectedColor);
                    mainImage.setImageBitmap(currentBitmap);
                    mainImage.setBackgroundResource(0);
                    canvasLayout.removeAllViews();
                    tutorialView = new TutorialView(EditActivity.this);
                    tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                    canvasLayout.addView(tutorialView);
                    break;
            }
        }
    };

    /**
     * Same layout as the pattern list, with drawables named gradient<i+1> and 20 buttons requested
     * by onCreate.
     */
    public void createGradientLayout(int gradientsCount) {
        gradientButtons = new ImageButton[gradientsCount];
        int size = ((int) (getResources().getDisplayMetrics().density * 65));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        for (int i = 0; i < gradientButtons.length; i++) {
            gradientButtons[i] = new ImageButton(getApplicationContext().getApplicationContext());
            gradientButtons[i].setLayoutParams(params);
            gradientButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            gradientButtons[i].setBackgroundColor(Color.TRANSPARENT);
            gradientButtons[i].setTag(i);
            gradientButtons[i].setId(i);
            gradientButtons[i].setPadding(5, 5, 5, 5);
            int gr = getResources().getIdentifier("gradient" + (i + 1), "drawable", this.getPackageName());
            gradientButtons[i].setImageResource(gr);
            gradientButtons[i].setOnClickListener(gradientClickListener);
            gradientsLayout.addView(gradientButtons[i]);
        }
        gradientScroll.addView(gradientsLayout);
    }

    /**
     * Works like patternClickListener, with gradientResId as the background drawable of mainImage.
     */
    public View.OnClickListener gradientClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ImageButton imgButton = (ImageButton) view;
            selectedGradientId = imgButton.getId();
            if (selectedGradientButton != null) {
                selectedGradientButton.clearAnimation();
            }
            selectedGradientButton = imgButton;
            selectedGradientButton.startAnimation(bottomUpAnimation);
            gradientResId = getResources().getIdentifier("gradient" + (selectedGradientId + 1), "drawable", getPackageName());
            currentCategory = "gradient";
            mainImage.setImageBitmap(null);
            mainImage.setBackgroundResource(gradientResId);
            currentBitmap = getScreenShot();
            if (currentBitmap == null) {
                System.out.println("################## null");
            } else {
                canvasLayout.removeAllViews();
                tutorialView = new TutorialView(EditActivity.this);
                tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                canvasLayout.addView(tutorialView);
            }
        }
    };

    /**
     * Makes an ARGB_8888 square as wide as the screen filled with one color; at 1080 px that is
     * 1080 x 1080 x 4 = 4,665,600 bytes.
     */
    public Bitmap createColorBitmap(int colorCode) {
        Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(colorCode);
        return bitmap;
    }

    /**
     * Hides all four background sub-lists so the caller can show exactly one.
     */
    public void makeBgLayoutRelatedInVisible() {
        blurLayout.setVisibility(View.INVISIBLE);
        gradientScroll.setVisibility(View.INVISIBLE);
        bgColorScroll.setVisibility(View.INVISIBLE);
        patternScroll.setVisibility(View.INVISIBLE);
    }

    /**
     * Sizes come from density: at 3.0 the lock badge is 75 px, the shape button 180 px square and
     * each container 180 x 225 px. Every container holds a bottom-aligned shape button and a badge
     * in its bottom-right corner; both use id i and shapeClickListener, and button i shows
     * drawable <name><i+1>.
     */
    public void createShapesLayout(String name, int shapesCount) {
        int markSize = ((int) (getResources().getDisplayMetrics().density * 25));
        int maxSize = ((int) (getResources().getDisplayMetrics().density * 60));
        int containerWidth = ((int) (getResources().getDisplayMetrics().density * 75));
        shapeButtons = new ImageButton[shapesCount];
        shapeLockIcons = new ImageButton[shapesCount];
        shapeContainers = new RelativeLayout[shapesCount];
        RelativeLayout.LayoutParams lockParams = new RelativeLayout.LayoutParams(markSize, markSize);
        lockParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lockParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lockParams.setMargins(5, 5, 5, 5);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(maxSize, containerWidth);
        containerParams.gravity = Gravity.CENTER_VERTICAL;

        for (int i = 0; i < shapesCount; i++) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(maxSize, maxSize);
            System.out.println("$$$$$$$$ i value " + i);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            shapeContainers[i] = new RelativeLayout(getApplicationContext());
            shapeContainers[i].setLayoutParams(containerParams);
            System.out.println("$$$$$$$$ i value " + i);
            shapeButtons[i] = new ImageButton(getApplicationContext());
            shapeButtons[i].setLayoutParams(params);
            shapeButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            shapeButtons[i].setBackgroundColor(Color.TRANSPARENT);
            shapeButtons[i].setPadding(5, 5, 5, 5);
            shapeButtons[i].setTag(i);
            shapeButtons[i].setId(i);
            int pt = getResources().getIdentifier(name + (i + 1), "drawable", this.getPackageName());
            shapeButtons[i].setImageResource(pt);
            shapeButtons[i].setOnClickListener(shapeClickListener);

            shapeLockIcons[i] = new ImageButton(getApplicationContext());
            shapeLockIcons[i].setLayoutParams(lockParams);
            shapeLockIcons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            shapeLockIcons[i].setBackgroundColor(Color.TRANSPARENT);
            shapeLockIcons[i].setTag(i);
            shapeLockIcons[i].setId(i);
            shapeLockIcons[i].setImageResource(0);
            shapeLockIcons[i].setOnClickListener(shapeClickListener);
            // Shape 0 starts marked and tinted, matching the initial currentShapeId of 1.
            if (i == 0) {
                selectedShapeButton = shapeButtons[i];
                selectedShapeButton.startAnimation(bottomUpAnimation);
                selectedShapeButton.setColorFilter(getResources().getColor(R.color.selected_color));
            }
            // Premium shapes show a lock badge until the user subscribes
            if (i == 2 || i == 4 || i == 9 || i == 23 || i == 34 || i == 42 || i == 54 || i == 62 || i == 64 || i == 13 || i == 14) {
                if(!getSubscribeValueFromPref()) {
                    shapeLockIcons[i].setImageResource(0);
                    shapeLockIcons[i].setBackgroundResource(R.drawable.premium);
                }else {
                    shapeLockIcons[i].setImageResource(0);
                    shapeLockIcons[i].setBackgroundResource(0);
                    shapeLockIcons[i].setVisibility(View.GONE);
                }
            }else{
                shapeLockIcons[i].setImageResource(0);
                shapeLockIcons[i].setBackgroundResource(0);
                shapeLockIcons[i].setVisibility(View.GONE);
            }
            shapeContainers[i].addView(shapeButtons[i]);
            shapeContainers[i].addView(shapeLockIcons[i]);
            shapesLayout.addView(shapeContainers[i]);
        }
        // Both scroll calls put the list at its left end after the buttons are added.
        shapesScroll.addView(shapesLayout);
        shapesScroll.fullScroll(View.FOCUS_LEFT);
        shapesScroll.smoothScrollTo(0,0);
    }

    /**
     * Premium indexes are refused with a toast unless subscribed; any other tap moves the mark and
     * tint to the new button, sets currentShapeId to index + 1 (index 9 gives shape 10) and
     * rebuilds the TutorialView over the current background.
     */
    public View.OnClickListener shapeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImageButton imgButton = (ImageButton) v;
            int imgButtonId=imgButton.getId();
            switch (imgButtonId) {
                case 2:
                case 4:
                case 9:
                case 23:
                case 34:
                case 42:
                case 54:
                case 62:
                case 64:
                case 13:
                case 14:
                    if (!getSubscribeValueFromPref()){
                        Toast.makeText(context, "Please subscribe to use this image", Toast.LENGTH_SHORT).show();
                    }else {
                        currentShapeId = imgButtonId+1;
                        if (selectedShapeButton != null) {
                            selectedShapeButton.clearAnimation();
                            selectedShapeButton.setColorFilter(null);
                        }
                        selectedShapeButton = imgButton;
                        selectedShapeButton.startAnimation(bottomUpAnimation);
                        selectedShapeButton.setColorFilter(getResources().getColor(R.color.selected_color));
                        canvasLayout.removeAllViews();
                        tutorialView = new TutorialView(EditActivity.this);
                        tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                        canvasLayout.addView(tutorialView);
                    }
                    break;
                default:
                    currentShapeId = imgButtonId+1;
                    if (selectedShapeButton != null) {
                        selectedShapeButton.clearAnimation();
                        selectedShapeButton.setColorFilter(null);
                    }
                    selectedShapeButton = imgButton;
                    selectedShapeButton.startAnimation(bottomUpAnimation);
                    selectedShapeButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    canvasLayout.removeAllViews();
                    tutorialView = new TutorialView(EditActivity.this);
                    tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                    canvasLayout.addView(tutorialView);
                    break;
            }

        }
    };

    /**
     * Same layout as the background color list, with index 1 marked at the start. Taps only
     * recolor the frame of the existing TutorialView through changebordercolor, leaving background
     * and shape as they are.
     */
    public void createFrameBorderColorLayout(int colorsCount) {
        borderColorButtons = new ImageButton[colorsCount];
        int size = ((int) (getResources().getDisplayMetrics().density * 65));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        for (int i = 0; i < borderColorButtons.length; i++) {
            borderColorButtons[i] = new ImageButton(getApplicationContext());
            borderColorButtons[i].setLayoutParams(params);
            borderColorButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            borderColorButtons[i].setBackgroundColor(Color.TRANSPARENT);
            borderColorButtons[i].setTag(i);
            borderColorButtons[i].setId(i);
            borderColorButtons[i].setPadding(5, 5, 5, 5);
            if (i == 0) {
                borderColorButtons[i].setImageResource(R.drawable.color_picker);
                borderColorButtons[i].setColorFilter(null);
            } else if (i == 1) {
                 borderColorButtons[i].setImageResource(R.drawable.white_img1);
                borderColorButtons[i].setColorFilter(null);
                selectedBorderColorButton = borderColorButtons[i];
                selectedBorderColorButton.startAnimation(bottomUpAnimation);
            } else {
                borderColorButtons[i].setImageResource(R.drawable.white_img);
                borderColorButtons[i].setColorFilter(Color.parseColor(colorHexValues[i - 1]));
            }
            borderColorButtons[i].setOnClickListener(borderColorClickListener);
            borderColorLayout.addView(borderColorButtons[i]);
        }
        borderColorScroll.addView(borderColorLayout);
    }

    public View.OnClickListener borderColorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImageButton imgButton = (ImageButton) v;
            selectedBorderColorId = imgButton.getId();
            if (selectedBorderColorButton != null) {
                selectedBorderColorButton.clearAnimation();
            }
            selectedBorderColorButton = imgButton;
            selectedBorderColorButton.startAnimation(bottomUpAnimation);
            switch (selectedBorderColorId) {
                case 0:
                    ColorPickerDialogBuilder
                            .with(EditActivity.this)
                            .setTitle("Choose color")
                            .initialColor(0xff8000ff)
                            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                            .density(12)
                            .setOnColorSelectedListener(new OnColorSelectedListener() {
                                @Override
                                public void onColorSelected(int selectedColor) {

                                }
                            })
                            .setPositiveButton("Ok", new ColorPickerClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                    // The picked color goes straight to the current TutorialView;
                                    // this class keeps no pending or saved copy of the border
                                    // color.
                                    tutorialView.changebordercolor(selectedColor);
                                    System.out.println("########## sel color " + selectedColor);
                                    selectedBorderColorButton.clearAnimation();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    selectedBorderColorButton.clearAnimation();
                                }
                            })
                            .build()
                            .show();
                    break;
                default:
                    // Button k uses palette entry k - 1, as in the background list: button 1 gives
                    // #ffffff.
                    tutorialView.changebordercolor(Color.parseColor(colorHexValues[(selectedBorderColorId - 1)]));
                    break;
            }

        }
    };

    /**
     * Each touch on the foreground first brings in the tool strip, then lets the three detectors
     * update the gesture fields and rebuilds mMatrix: scale, rotate about the centre of the scaled
     * image, then move that centre onto the focus. Returning true keeps the rest of the gesture
     * coming to this listener.
     */
    public View.OnTouchListener mTouchListener1 = new View.OnTouchListener() {
        @Override
        @SuppressLint("LongLogTag")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            startAnim();
            bottomLayout.setVisibility(View.INVISIBLE);
            bottomScrollLayout.setVisibility(View.VISIBLE);
            mScaleDetector.onTouchEvent(motionEvent);
            mMoveDetector.onTouchEvent(motionEvent);
            mRotateDetector.onTouchEvent(motionEvent);

            // For a 1080x810 photo at scale 0.5 the scaled size is 540x405 with pivot (270,
            // 202.5); a focus of (540, 405) translates by (270, 202.5), putting the scaled centre
            // on the focus.
            float filterWidth = bitmapWidth * mScaleFactor;
            float filterHeight = bitmapHeight * mScaleFactor;
            float pivotX = filterWidth / 2f;
            float pivotY = filterHeight / 2f;
            mMatrix.reset();
            mMatrix.postScale(mScaleFactor, mScaleFactor);
            mMatrix.postRotate(mRotationDegrees, pivotX, pivotY);
            mMatrix.postTranslate(mFocusX - pivotX, mFocusY - pivotY);

            ImageView mFilter = (ImageView) view;
            mFilter.setImageMatrix(mMatrix);
            mFilter.setAlpha(imageAlpha);
            return true;
        }
    };

    //Animation while filter scrolling
    public void startAnim() {
        // Plays once per arming: the strip slides in, the first done bar slides out and is
        // replaced by the second, and the flag is cleared so later touches skip this block.
        if (bottomAnimPending) {
            Animation animSlideLeft = AnimationUtils.loadAnimation(this, R.anim.right_left);
            bottomScrollLayout.startAnimation(animSlideLeft);
            doneLayout.startAnimation(slideOutAnimation);
            doneLayout.setVisibility(View.GONE);
            doneLayout.clearAnimation();
            secondDoneLayout.setVisibility(View.VISIBLE);
        }
        bottomAnimPending = false;
    }

    /**
     * Every tool first resets all seven tool icons and labels, then highlights its own and
     * restores it after a short delay: 500 ms for replace and effects, 200 ms for the rest.
     */
    public void performAction(View view) {
        reset_scrollBottomColor();
        switch (view.getId()) {
            case R.id.replace:
                replaceButton.setColorFilter(getResources().getColor(R.color.selected_color));
                replaceText.setTextColor(getResources().getColor(R.color.selected_color));
                // The picked image comes back in onActivityResult under galleryRequestCode.
                openGallery(view);
                squareButton.setVisibility(View.VISIBLE);
                freeSizeButton.setVisibility(View.VISIBLE);
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        replaceButton.setColorFilter(null);
                        replaceButton.setImageResource(R.drawable.replace);
                        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, replaceText);
                    }
                }, 500);
                break;
            case R.id.effects:
                effectsButton.setColorFilter(getResources().getColor(R.color.selected_color));
                EditTextColorHelper.applyTextColor(EditActivity.this, R.color.selected_color, effectsText);
                progressDialog = ProgressDialog.show(EditActivity.this, "Please wait", "image is processing");
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // The photo is written to the private temp_img.png and the effects screen
                        // gets the directory path; its result returns in onActivityResult under
                        // request code 10. The screen opens only if this app is still in front,
                        // but the dialog is dismissed either way.
                        String filename = saveToInternalStorage(originalBitmap);
                        if (!(isApplicationSentToBackground(getApplicationContext()))) {
                            Intent intent2 = new Intent(EditActivity.this, EffectsActivity.class);
                            intent2.putExtra("uri", filename.toString());
                            startActivityForResult(intent2, 10);
                        }
                        progressDialog.dismiss();
                        effectsButton.setColorFilter(null);
                        effectsButton.setImageResource(R.drawable.filters);
                        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, effectsText);
                    }
                }, 500);
                break;
            case R.id.crop:
                cropButton.setColorFilter(getResources().getColor(R.color.selected_color));
                EditTextColorHelper.applyTextColor(EditActivity.this, R.color.selected_color, cropText);
                squareButton.setVisibility(View.VISIBLE);
                freeSizeButton.setVisibility(View.VISIBLE);
                cropLayout.setVisibility(View.VISIBLE);
                // The crop view is sized to the fitted photo; the 5:5 ratio only matters once the
                // square button fixes it, since the crop starts in free mode.
                originalBitmap = resizeImageToNewSize(originalBitmap, screenWidth, screenHeight);
                cropImageView.getLayoutParams().width = originalBitmap.getWidth();
                cropImageView.getLayoutParams().height = originalBitmap.getHeight();
                cropImageView.setImageBitmap(originalBitmap);
                cropImageView.setAspectRatio(5, 5);
                cropImageView.setFixedAspectRatio(false);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropButton.setColorFilter(null);
                        cropButton.setImageResource(R.drawable.crop);
                        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, cropText);
                    }
                }, 200);
                squareButton.setTextColor(getResources().getColor(R.color.defalut_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
                break;
            case R.id.rotate_left:
                rotateLeftButton.setColorFilter(getResources().getColor(R.color.selected_color));
                EditTextColorHelper.applyTextColor(EditActivity.this, R.color.selected_color, rotateLeftText);
                // A quarter turn swaps the sides of the photo; the foreground view shows the new
                // bitmap under the same touch matrix.
                originalBitmap = RotateBitmap(originalBitmap, -90f);
                bottomImage.setImageBitmap(originalBitmap);
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        rotateLeftButton.setColorFilter(null);
                        rotateLeftButton.setImageResource(R.drawable.rotate_left);
                        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, rotateLeftText);
                    }
                }, 200);
                break;
            case R.id.rotate_right:
                rotateRightButton.setColorFilter(getResources().getColor(R.color.selected_color));
                EditTextColorHelper.applyTextColor(EditActivity.this, R.color.selected_color, rotateRightText);
                originalBitmap = RotateBitmap(originalBitmap, 90f);
                bottomImage.setImageBitmap(originalBitmap);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        rotateRightButton.setColorFilter(null);
                        rotateRightButton.setImageResource(R.drawable.rotate_right);
                        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, rotateRightText);
                    }
                }, 200);
                break;
            case R.id.flip_v:
                EditTextColorHelper.applyTextColor(EditActivity.this, R.color.selected_color, flipVerticalText);
                // Starting from true, the first tap sets the flag false and shows flip_horizontal;
                // the delayed reset picks the same icon again from the flag.
                if (verticalFlipped) {
                    verticalFlipped = false;
                    flipVerticalButton.setColorFilter(null);
                    flipVerticalButton.setImageResource(R.drawable.flip_horizontal);
                } else {
                    verticalFlipped = true;
                    flipVerticalButton.setColorFilter(null);
                    flipVerticalButton.setImageResource(R.drawable.flip_horizontal_2);
                }
                flipVerticalButton.setColorFilter(getResources().getColor(R.color.selected_color));
                originalBitmap = flip(originalBitmap, flipVerticalMode);
                bottomImage.setImageBitmap(originalBitmap);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        flipVerticalButton.setColorFilter(null);
                        flipVerticalButton.setImageResource(verticalFlipped ? R.drawable.flip_horizontal : R.drawable.flip_horizontal_2);
                        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, flipVerticalText);
                    }
                }, 200);
                break;
            case R.id.flip_h:
                EditTextColorHelper.applyTextColor(EditActivity.this, R.color.selected_color, flipHorizontalText);
                if (horizontalFlipped) {
                    horizontalFlipped = false;
                    flipHorizontalButton.setColorFilter(null);
                    flipHorizontalButton.setImageResource(R.drawable.flip_vertical);
                } else {
                    horizontalFlipped = true;
                    flipHorizontalButton.setColorFilter(null);
                    flipHorizontalButton.setImageResource(R.drawable.flip_vertical_2);
                }
                flipHorizontalButton.setColorFilter(getResources().getColor(R.color.selected_color));
                originalBitmap = flip(originalBitmap, flipHorizontalMode);
                bottomImage.setImageBitmap(originalBitmap);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        flipHorizontalButton.setColorFilter(null);
                        flipHorizontalButton.setImageResource(horizontalFlipped ? R.drawable.flip_vertical : R.drawable.flip_vertical_2);
                        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, flipHorizontalText);
                    }
                }, 200);
                break;
        }
    }

    /**
     * Mirrors with a negative scale on one axis; the matrix form of createBitmap keeps the source
     * width and height. Any mode other than the two known codes returns null instead of a bitmap.
     */
    public Bitmap flip(Bitmap d, int flipMode) {
        Matrix m = new Matrix();
        if (flipMode == flipVerticalMode) {
            m.preScale(1, -1);
        } else if (flipMode == flipHorizontalMode) {
            m.preScale(-1, 1);
        } else {
            return null;
        }
        Bitmap src = d;
        Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
        return dst;
    }

    /**
     * Restores every tool button to its plain icon and default label color before one is
     * highlighted.
     */
    public void reset_scrollBottomColor() {
        replaceButton.setColorFilter(null);
        effectsButton.setColorFilter(null);
        cropButton.setColorFilter(null);
        rotateLeftButton.setColorFilter(null);
        rotateRightButton.setColorFilter(null);
        flipVerticalButton.setColorFilter(null);
        flipHorizontalButton.setColorFilter(null);
        replaceButton.setImageResource(R.drawable.replace);
        effectsButton.setImageResource(R.drawable.filters);
        cropButton.setImageResource(R.drawable.crop);
        rotateLeftButton.setImageResource(R.drawable.rotate_left);
        rotateRightButton.setImageResource(R.drawable.rotate_right);
        flipVerticalButton.setImageResource(R.drawable.flip_horizontal);
        flipHorizontalButton.setImageResource(R.drawable.flip_vertical);
        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, replaceText);
        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, effectsText);
        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, cropText);
        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, rotateLeftText);
        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, rotateRightText);
        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, flipVerticalText);
        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, flipHorizontalText);
    }

    /**
     * Rotates by any angle through a matrix; at 90 or -90 degrees a 1080x810 bitmap becomes
     * 810x1080.
     */
    public Bitmap RotateBitmap(Bitmap original, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        original = Bitmap.createScaledBitmap(original, original.getWidth(), original.getHeight(), true);
        Bitmap bitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Multiplies the running scale by each step's factor and clamps it to 0.1..10: two steps of
     * 1.2 from 1.0 give 1.44, and further zooming stops at 10.
     */
    public class ScaleListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }

    /**
     * Subtracts the detector's per-step angle from the running rotation, which the touch listener
     * applies as degrees about the image centre.
     */
    public class RotateListener
            extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener() {
        }

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    /**
     * Adds each step's focus movement to mFocusX and mFocusY, dragging the point where the image
     * centre is drawn.
     */
    public class MoveListener
            extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener() {
        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;
            System.out.println("################# mFocusX " + mFocusX);
            System.out.println("################# mFocusY " + mFocusY);
            return true;
        }
    }

    /**
     * Unlike ScaleListener it keeps no running value: each step's factor is clamped to 0.1..0.5
     * and set directly as the foreground matrix, so a factor of 1.05 becomes 0.5.
     */
    public class ScaleLitener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scalexx = Math.max(0.1f, Math.min(detector.getScaleFactor(), 0.5f));
            scaleMatrix.setScale(scalexx, scalexx);
            bottomImage.setImageMatrix(scaleMatrix);
            return true;
        }
    }

    /**
     * Back closes the innermost open layer: the crop overlay, then the tool strip, then the
     * background panel with a return to the confirmed background; when none is open it resets
     * SlideApplication.borderColor to -1 and shows the exit prompt.
     */
    @Override
    public void onBackPressed() {
        if (cropLayout.getVisibility() == View.VISIBLE) {
            cropLayout.setVisibility(View.INVISIBLE);
        } else {
            if (bottomScrollLayout.getVisibility() == View.VISIBLE) {
                bottomScrollLayout.setVisibility(View.INVISIBLE);
                bottomScrollLayout.clearAnimation();
                bottomAnimPending = true;
                bottomLayout.setVisibility(View.VISIBLE);
                doneLayout.setVisibility(View.VISIBLE);
                secondDoneLayout.setVisibility(View.INVISIBLE);
                if (backgroundOptionsLayout.getVisibility() == View.VISIBLE) {
                    doneLayout.clearAnimation();
                    doneLayout.startAnimation(upBottomAnimation);
                } else {
                    doneLayout.clearAnimation();
                    doneLayout.startAnimation(bottomUpReverseAnimation);
                }
            } else if (backgroundOptionsLayout.getVisibility() == View.VISIBLE) {
                backgroundOptionsLayout.setVisibility(View.INVISIBLE);
                doneLayout.startAnimation(bottomUpReverseAnimation);
                doneLayout.setVisibility(View.VISIBLE);
                // Unmarks the button of the category being tried before the confirmed one is
                // restored.
                switch (currentCategory) {
                    case "pattern":
                        if (selectedPatternButton != null) {
                            selectedPatternButton.clearAnimation();
                        }
                        break;
                    case "gradient":
                        if (selectedGradientButton != null) {
                            selectedGradientButton.clearAnimation();
                        }
                        break;
                    case "color":
                        if (selectedColorButton != null) {
                            selectedColorButton.clearAnimation();
                        }
                        break;
                }
                // Closing the panel with back goes back to the background that was last confirmed.
                // That is lastCategory, which only clickedDone updates. The saved pattern, gradient
                // and color values are used.
                switch (lastCategory) {
                    case "blur":
                        // blurredBitmap is already blurred, so its capture goes to the
                        // TutorialView as it is.
                        mainImage.setImageBitmap(blurredBitmap);
                        currentBitmap = getScreenShot();
                        lastScreenshot = currentBitmap;
                        if (currentBitmap == null) {
                            System.out.println("################## null");
                        } else {
                            canvasLayout.removeAllViews();
                            tutorialView = new TutorialView(EditActivity.this);
                            tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                            canvasLayout.addView(tutorialView);
                        }
                        break;
                    case "pattern":
                        mainImage.setImageBitmap(null);
                        mainImage.setBackgroundResource(savedPatternResId);
                        currentBitmap = getScreenShot();
                        if (currentBitmap == null) {
                            System.out.println("################## null");
                        } else {
                            canvasLayout.removeAllViews();
                            tutorialView = new TutorialView(EditActivity.this);
                            tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                            canvasLayout.addView(tutorialView);
                        }
                        // Unlike clickedCancel, back re-marks the last tapped button rather than
                        // the one at the saved index, and leaves blurRadius as it is.
                        if (selectedPatternButton != null) {
                            selectedPatternButton.startAnimation(bottomUpAnimation);
                        }
                        break;
                    case "gradient":
                        mainImage.setImageBitmap(null);
                        mainImage.setBackgroundResource(savedGradientResId);
                        currentBitmap = getScreenShot();
                        if (currentBitmap == null) {
                            System.out.println("################## null");
                        } else {
                            canvasLayout.removeAllViews();
                            tutorialView = new TutorialView(EditActivity.this);
                            tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                            canvasLayout.addView(tutorialView);
                        }
                        if (selectedGradientButton != null) {
                            selectedGradientButton.startAnimation(bottomUpAnimation);
                        }
                        break;
                    case "color":
                        currentBitmap = createColorBitmap(savedColor);
                        mainImage.setImageBitmap(currentBitmap);
                        mainImage.setBackgroundResource(0);
                        canvasLayout.removeAllViews();
                        tutorialView = new TutorialView(EditActivity.this);
                        tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                        canvasLayout.addView(tutorialView);
                        if (selectedColorButton != null) {
                            selectedColorButton.startAnimation(bottomUpAnimation);
                        }
                        break;
                }
                // The trial is dropped, so the pending category matches the confirmed one again.
                currentCategory = lastCategory;
            } else {
                SlideApplication.borderColor = -1;
                exitLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks for any image through a chooser, with the public Pictures directory as data; the result
     * arrives under galleryRequestCode, 20.
     */
    public void openGallery(View view) {
        Intent chooseImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
        Uri cameradirectory = Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
        chooseImageIntent.setDataAndType(cameradirectory, "image/*");
        startActivityForResult(Intent.createChooser(chooseImageIntent, "Select Picture"), galleryRequestCode);
    }

    /**
     * Handles a gallery pick, a cancelled gallery pick and the effects result. Gallery results set
     * the shared interstitial flag, and the handled cases clear it again 1500 ms later.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == galleryRequestCode && resultCode == RESULT_OK) {
            MyApplicationClass.mIntersterialAd_showing = true;
            Uri uri = data.getData();// Finds the selected image
            if (uri == null) {
                return;
            }
            InputStream imageStream = null;
            try {
                try {
                    imageStream = getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                originalBitmap = BitmapFactory.decodeStream(imageStream);
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels;
                int pixels = (int) (50 * getResources().getDisplayMetrics().density);
                // Images must decode and be larger than 10 px on each side. Accepted ones are
                // fitted into the screen minus a 50 dp strip, so 1080x2340 at density 3 gives
                // bounds of 1080x2190, and the crop overlay opens on the result.
                if (originalBitmap != null && originalBitmap.getWidth() > 10 && originalBitmap.getHeight() > 10) {
                    cropLayout.setVisibility(View.VISIBLE);
                    originalBitmap = resizeImageToNewSize(originalBitmap, width, height - pixels);
                    cropImageView.getLayoutParams().width = originalBitmap.getWidth();
                    cropImageView.getLayoutParams().height = originalBitmap.getHeight();
                    cropImageView.setImageBitmap(originalBitmap);
                    cropImageView.setAspectRatio(5, 5);
                    // A background crop is held square with the ratio buttons hidden; a foreground
                    // crop starts free with both buttons offered.
                    if (cropTarget.equalsIgnoreCase("bg")) {
                        cropImageView.setFixedAspectRatio(true);
                        freeSizeButton.setVisibility(View.GONE);
                        squareButton.setVisibility(View.GONE);
                    } else {
                        cropImageView.setFixedAspectRatio(false);
                        freeSizeButton.setVisibility(View.VISIBLE);
                        squareButton.setVisibility(View.VISIBLE);
                    }
                    squareButton.setTextColor(getResources().getColor(R.color.defalut_color));
                    freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApplicationClass.mIntersterialAd_showing = false;
                        }
                    }, 1500);
                } else {
                    Toast.makeText(context, "Incompatible image", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApplicationClass.mIntersterialAd_showing = false;
                        }
                    }, 1500);
                }
            } catch (Exception e) {
                Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyApplicationClass.mIntersterialAd_showing = false;
                    }
                }, 1500);
            }
        } else if (requestCode == galleryRequestCode && resultCode == RESULT_CANCELED) {
            MyApplicationClass.mIntersterialAd_showing = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplicationClass.mIntersterialAd_showing = false;
                }
            }, 1500);

        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            // The effects screen returns the directory, and the file name temp_img.png is added
            // here, matching saveToInternalStorage.
            String value = data.getStringExtra("effects_imageUri");
            try {
                File f = new File(value, "temp_img.png");
                originalBitmap = BitmapFactory.decodeStream(new FileInputStream(f));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            originalBitmap = resizeImageToNewSize(originalBitmap, screenWidth, screenHeight);
            bottomImage.setImageBitmap(originalBitmap);
        }

    }

    /**
     * Captures what mainImage currently draws, whether a bitmap or a background drawable. The
     * drawing-cache copy supplies the size, so the view must already be laid out and drawn; the
     * pixels come from drawing the view onto a new ARGB_8888 bitmap, giving 1080x1080 on a 1080 px
     * wide screen.
     */
    public Bitmap getScreenShot() {

        ImageView view = findViewById(R.id.img);

        view.setDrawingCacheEnabled(true);

        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        view.setDrawingCacheEnabled(false);

        Bitmap screenBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(screenBitmap);
        view.draw(canvas);

        return screenBitmap;
    }

    /**
     * Same capture applied to the root layout, so the result holds everything the root draws at
     * that moment; the done buttons save it as the final image.
     */
    public Bitmap getScreenShot_final() {

        View view = findViewById(R.id.root);

        view.setDrawingCacheEnabled(true);

        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        view.setDrawingCacheEnabled(false);

        Bitmap screenBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(screenBitmap);
        view.draw(canvas);

        return screenBitmap;
    }

    /**
     * Looks at the top task only: it reports background when that task's top activity belongs to
     * another package, and foreground when the list is empty or any call throws.
     */
    public boolean isApplicationSentToBackground(final Context context) {

        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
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

    /**
     * Cancel drops the background being tried, redraws the confirmed one from lastCategory and the
     * saved values, and re-marks the button at the saved index. The blur case also puts the radius
     * and bar back to 40; if the bar was elsewhere, setProgress fires onProgressChanged, whose
     * TutorialView is replaced by the one built next.
     */
    public void clickedCancel(View view) {
        backgroundOptionsLayout.setVisibility(View.INVISIBLE);
        doneLayout.setVisibility(View.VISIBLE);
        doneLayout.startAnimation(bottomUpReverseAnimation);
        System.out.println("@@@@@@@@@@@ bgcat " + currentCategory);
        System.out.println("@@@@@@@@@@@ last_sel_bgCat " + lastCategory);
        switch (currentCategory) {
            case "pattern":
                if (selectedPatternButton != null) {
                    selectedPatternButton.clearAnimation();
                }
                break;
            case "gradient":
                if (selectedGradientButton != null) {
                    selectedGradientButton.clearAnimation();
                }
                break;
            case "color":
                if (selectedColorButton != null) {
                    selectedColorButton.clearAnimation();
                }
                break;
        }
        switch (lastCategory) {
            case "blur":
                mainImage.setImageBitmap(blurredBitmap);
                currentBitmap = getScreenShot();
                lastScreenshot = currentBitmap;
                if (currentBitmap == null) {
                    System.out.println("################## null");
                } else {
                    blurRadius = 40;
                    blurSeekBar.setProgress(40);
                    canvasLayout.removeAllViews();
                    tutorialView = new TutorialView(EditActivity.this);
                    tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                    canvasLayout.addView(tutorialView);
                }
                break;
            case "pattern":
                mainImage.setImageBitmap(null);
                mainImage.setBackgroundResource(savedPatternResId);
                currentBitmap = getScreenShot();
                if (currentBitmap == null) {
                    System.out.println("################## null");
                } else {
                    canvasLayout.removeAllViews();
                    tutorialView = new TutorialView(EditActivity.this);
                    tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                    canvasLayout.addView(tutorialView);
                }
                if (selectedPatternButton != null) {
                    // Runs only if a pattern was ever tapped; the saved index, say 3 while 7 was
                    // being tried, picks which button gets the mark back.
                    selectedPatternButton = patternButtons[savedPatternId];
                    selectedPatternButton.startAnimation(bottomUpAnimation);

                }
                break;
            case "gradient":
                mainImage.setImageBitmap(null);
                mainImage.setBackgroundResource(savedGradientResId);
                currentBitmap = getScreenShot();
                if (currentBitmap == null) {
                    System.out.println("################## null");
                } else {
                    canvasLayout.removeAllViews();
                    tutorialView = new TutorialView(EditActivity.this);
                    tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                    canvasLayout.addView(tutorialView);
                }
                if (selectedGradientButton != null) {
                    selectedGradientButton = gradientButtons[savedGradientId];
                    selectedGradientButton.startAnimation(bottomUpAnimation);

                }
                break;
            case "color":
                currentBitmap = createColorBitmap(savedColor);
                mainImage.setImageBitmap(currentBitmap);
                mainImage.setBackgroundResource(0);
                canvasLayout.removeAllViews();
                tutorialView = new TutorialView(EditActivity.this);
                tutorialView.init(EditActivity.this, currentBitmap, currentShapeId);
                canvasLayout.addView(tutorialView);
                if (selectedColorButton != null) {
                    selectedColorButton = colorButtons[savedColorId];
                    selectedColorButton.startAnimation(bottomUpAnimation);
                }
                break;
        }
        currentCategory = lastCategory;
    }

    /**
     * Confirms the background being tried: lastCategory takes currentCategory unless it is
     * 'border_image', and the pattern, gradient or color choice is copied into the saved fields.
     * Blur has no saved fields; its radius stays as set.
     */
    public void clickedDone(View view) {
        backgroundOptionsLayout.setVisibility(View.INVISIBLE);
        doneLayout.setVisibility(View.VISIBLE);
        doneLayout.startAnimation(bottomUpReverseAnimation);
        if (!currentCategory.equalsIgnoreCase("border_image")) {
            lastCategory = currentCategory;
        }
        switch (currentCategory) {
            case "pattern":
                savedPatternResId = patternResId;
                savedPatternId = selectedPatternId;
                break;
            case "gradient":
                savedGradientResId = gradientResId;
                savedGradientId = selectedGradientId;
                break;
            case "color":
                savedColor = selectedColor;
                savedColorId = selectedColorId;
                break;
        }
    }

    /**
     * Writes the bitmap as temp_img.png in the app-private directory from getDir, which the
     * platform names with an app_ prefix. PNG is lossless, so the quality 100 has no effect. Each
     * call overwrites the same file, and the return value is the directory path, so readers add
     * the file name themselves.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("Grid Style", Context.MODE_PRIVATE);
        File mypath = new File(directory, "temp_img.png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Scales to fit inside the target box keeping the aspect ratio, using the smaller of the two
     * scales, and it enlarges too: a 540x405 image in 1080x2340 uses 2.0 and becomes 1080x810. An
     * exact size match is rescaled at its own size, and a null bitmap throws.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int targetWidth, int targetHeight) {
        float widthScale, heightScale;
        int currentWidth = bitmap.getWidth();
        int currentHeight = bitmap.getHeight();
        if (currentHeight != targetHeight || currentWidth != targetWidth) {
            widthScale = (float) targetWidth / (float) currentWidth;
            heightScale = (float) targetHeight / (float) currentHeight;
            if (widthScale < heightScale) {
                targetWidth = (int) (currentWidth * widthScale);
                targetHeight = (int) (currentHeight * widthScale);
            } else {
                targetWidth = (int) (currentWidth * heightScale);
                targetHeight = (int) (currentHeight * heightScale);
            }
        }
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
    }

    /**
     * Handles the three tab labels and the done buttons. A tab clears all labels and underlines,
     * then highlights its own and reveals its panel with the other two hidden.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shape_text:
                setDefaultTextColor();
                setDownTextColors();
                shapeDownText.setVisibility(View.VISIBLE);
                shapeDownText.startAnimation(scaleAnimation);

                EditTextColorHelper.applyTextColor(EditActivity.this, R.color.selected_color, shapeText);
                try {
                    Transition transition = new CircularRevealTransition();
                    transition.setDuration(600);
                    transition.addTarget(R.id.shapes_scrollView);
                    RelativeLayout bottomRelativeLayout = (RelativeLayout) findViewById(R.id.rel_linear1);
                    TransitionManager.beginDelayedTransition(bottomRelativeLayout, transition);
                } catch (Exception e) {
                }
                backgroundCategoryLayout.setVisibility(View.INVISIBLE);
                colorCategoryLayout.setVisibility(View.INVISIBLE);
                shapesScroll.setVisibility(View.VISIBLE);
                break;
            case R.id.backgrounds_text:
                setDefaultTextColor();
                setDownTextColors();
                backgroundsDownText.setVisibility(View.VISIBLE);
                backgroundsDownText.startAnimation(scaleAnimation);
                EditTextColorHelper.applyTextColor(EditActivity.this, R.color.selected_color, backgroundsText);
                try {
                    Transition transition = new CircularRevealTransition();
                    transition.setDuration(600);
                    transition.addTarget(R.id.linear_background);
                    RelativeLayout bottomRelativeLayout = (RelativeLayout) findViewById(R.id.rel_linear1);
                    TransitionManager.beginDelayedTransition(bottomRelativeLayout, transition);
                } catch (Exception e) {
                }
                backgroundCategoryLayout.setVisibility(View.VISIBLE);
                colorCategoryLayout.setVisibility(View.INVISIBLE);
                shapesScroll.setVisibility(View.INVISIBLE);
                break;
            case R.id.color_text:
                setDefaultTextColor();
                setDownTextColors();
                colorDownText.setVisibility(View.VISIBLE);
                colorDownText.startAnimation(scaleAnimation);
                EditTextColorHelper.applyTextColor(EditActivity.this, R.color.selected_color, colorText);
                try {
                    Transition transition = new CircularRevealTransition();
                    transition.setDuration(600);
                    transition.addTarget(R.id.linear_color);
                    RelativeLayout bottomRelativeLayout = (RelativeLayout) findViewById(R.id.rel_linear1);
                    TransitionManager.beginDelayedTransition(bottomRelativeLayout, transition);
                } catch (Exception e) {
                }
                backgroundCategoryLayout.setVisibility(View.INVISIBLE);
                shapesScroll.setVisibility(View.INVISIBLE);
                colorCategoryLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rel_done:
            case R.id.done1:
            case R.id.done2:
            case R.id.rel_done1:
                // Done shows a progress dialog and, 1500 ms later, saves a capture of the root
                // layout and passes its directory under final_imageUri to the sticker screen,
                // which opens only while this app is in front.
                progressDialog = ProgressDialog.show(EditActivity.this, "Please wait", "image is processing");

                doneButton.setColorFilter(getResources().getColor(R.color.selected_color));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        String save_image = saveToInternalStorage(getScreenShot_final());
                        if (!(isApplicationSentToBackground(getApplicationContext()))) {
                            Intent intent2 = new Intent(EditActivity.this, StickerTextAndImageActivity.class);
                            intent2.putExtra("final_imageUri", save_image.toString());
                            startActivity(intent2);
                        }
                        doneButton.setColorFilter(getResources().getColor(R.color.defalut_color));
                        progressDialog.dismiss();

                    }
                }, 1500);
                break;
        }
    }

    /**
     * Paints a vertical gradient over the first 20 px of each label and crop button; CLAMP repeats
     * the edge colors beyond that band.
     */
    public void setGradientToText() {
        int startColor = Color.parseColor("#6F16FA");
        int midColor = Color.parseColor("#864DF4");
        int endColor = Color.parseColor("#8C6EE2");
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, 20, new int[]{startColor, midColor, endColor},
                new float[]{0.0f, 1.0f, 2.0f}, Shader.TileMode.CLAMP);
        backgroundsText.getPaint().setShader(linearGradient);
        patternText.getPaint().setShader(linearGradient);
        colorText.getPaint().setShader(linearGradient);
        replaceText.getPaint().setShader(linearGradient);
        effectsText.getPaint().setShader(linearGradient);
        cropText.getPaint().setShader(linearGradient);
        rotateLeftText.getPaint().setShader(linearGradient);
        rotateRightText.getPaint().setShader(linearGradient);
        flipVerticalText.getPaint().setShader(linearGradient);
        flipHorizontalText.getPaint().setShader(linearGradient);
        freeSizeButton.getPaint().setShader(linearGradient);
        squareButton.getPaint().setShader(linearGradient);
        rotateButton.getPaint().setShader(linearGradient);
        doneCropButton.getPaint().setShader(linearGradient);
    }

    /**
     * Resets the three tab labels to the default color before one is highlighted.
     */
    public void setDefaultTextColor() {
        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, shapeText);
        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, backgroundsText);
        EditTextColorHelper.applyTextColor(EditActivity.this, R.color.defalut_color, colorText);
    }

    /**
     * Hides the three tab underlines so only the newly chosen one shows.
     */
    public void setDownTextColors() {
        shapeDownText.setVisibility(View.INVISIBLE);
        colorDownText.setVisibility(View.INVISIBLE);
        backgroundsDownText.setVisibility(View.INVISIBLE);
    }

    /**
     * Frees the bitmaps the screen holds once the activity is destroyed, and clears the shared
     * interstitial flag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (originalBitmap != null) originalBitmap.recycle();
        if (lastScreenshot != null) lastScreenshot.recycle();
        if (blurredBitmap != null) blurredBitmap.recycle();
        if (currentBitmap != null) currentBitmap.recycle();

        MyApplicationClass.mIntersterialAd_showing = false;
    }
}
