/*
 * Builds a collage editor. Each picked image becomes a StickerView_Random laid over a full-width
 * canvas, on top of a background ImageView. Generated button strips change the background
 * (picture, pattern, gradient or plain colour), the frame around it, and the border, crop and
 * effects of the selected sticker. onCreate finds every view, fills the picker strips, wires the
 * listeners and turns each entry of SlideApplication.bitmapList into a sticker; later stickers
 * arrive from the gallery through onActivityResult. Shared fields such as currentSticker,
 * isImageBorderMode, borderPadding and selectedPatternButton carry the editing state between
 * listeners, and the setDefaultImages_* methods reset button highlights group by group. Edited
 * bitmaps go to EffectsActivity and StickerTextAndImageActivity as a directory path written by
 * saveToInternalStorage, and come back the same way. When the subscription flag is not set in
 * preferences, a banner is loaded and an interstitial may be shown on entry.
 */
package com.dalladex.gridstyle;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.dalladex.gridstyle.RandomCollageClasses.StickerView_Random;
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
import java.util.ArrayList;
import java.util.List;

/**
 * One set of mutable fields is shared by all the anonymous listeners below. These listeners run on
 * the main thread from view callbacks or Handler posts, so the fields are read and written without
 * locking. currentSticker stays null until addStickerView first runs, and the back arrow, canvas
 * touch, crop, effects, saveImage and onBackPressed paths call it directly, so they expect at
 * least one sticker to have been created.
 */
public class CollageViewActivity extends AppCompatActivity {
    /**
     * One circle per palette entry, built by createBgColorLayout; each button's view id equals its
     * index in this array and in colorHexValues.
     */
    public CircleButton[] bgColorButtons;
    /**
     * Built by createColorLayout with the same index-equals-id rule, so borderColorClickListener
     * can read the palette index straight from the clicked view.
     */
    public CircleButton[] borderColorButtons;
    public ImageButton addPhotoButton;
    public ImageButton backgroundButton;
    /**
     * Border colour circle that wears the selection ring. It starts as button 0 and moves to
     * another button only when a colour is clicked in image border mode.
     */
    public CircleButton selectedBorderColorButton;
    /**
     * Background colour circle that wears the selection ring; it starts as button 0 and follows
     * every bgColorClickListener click.
     */
    public CircleButton selectedBgColorButton;
    public LinearLayout borderColorLayout;
    public LinearLayout bgColorLayout;
    public LinearLayout gradientsLayout;
    public LinearLayout patternsLayout;
    public ImageButton downButton;
    public RelativeLayout exitLayout;
    /**
     * Filled first by createPatternLayout with 25 buttons and then replaced by createbgLayout with
     * 30, so after onCreate it holds the background image buttons and the pattern buttons live
     * only inside patternsLayout.
     */
    public ImageButton[] imageButtons;
    public ImageButton[] gradientButtons;
    public HorizontalScrollView imagesScrollView;
    public HorizontalScrollView gradientsScrollView;
    public HorizontalScrollView patternsScrollView;
    public HorizontalScrollView borderColorScrollView;
    public HorizontalScrollView bgColorScrollView;
    public ImageButton patternsButton;
    public ImageButton gradientButton;
    public ImageButton borderButton;
    public ImageButton borderImgButton;
    public ImageButton cropButton;
    public ImageButton effectsButton;
    public ImageButton saveButton;
    public TextView borderTextView;
    public TextView saveText;
    public TextView borderText;
    public TextView cropText;
    public TextView effectsText;
    public TextView backgroundText;
    public TextView addPhotoText;
    public TextView imagesText;
    public TextView bgColorText;
    public TextView patternsText;
    public TextView gradientText;
    public RelativeLayout canvasLayout,cropLayout;
    public ImageView bgImageView, bottomImageView;
    public LinearLayout mainOptionsLayout;
    public LinearLayout backgroundOptionsLayout,toolsLayout;
    public ImageButton imagesButton,backArrowButton,backButton;
    public ImageButton bgColorButton;
    /**
     * True until the tools panel has slid in once. onEdit sets it to false, and the back arrow, a
     * canvas touch and onBackPressed set it back to true, so the right_left animation plays only
     * when the panel reappears after being closed.
     */
    public boolean shouldAnimateTools = true;
    public ProgressDialog progressDialog;
    /**
     * currentSticker receives tool actions (border width and colour, crop, effects, delete);
     * newSticker is the view most recently built by addStickerView.
     */
    public StickerView_Random currentSticker,newSticker;
    /**
     * Stickers in insertion order, with onTop moving a sticker to the end. Its size is compared
     * with SlideApplication.size before the gallery opens, and onEdit checks it for zero after a
     * delete.
     */
    public ArrayList<View> stickerViews;
    public CropImageView cropImageView;
    /**
     * sourceBitmap holds each startup image while it is decoded and resized; currentBitmap carries
     * gallery, crop, effects and sticker results before they reach a sticker.
     */
    public Bitmap sourceBitmap,currentBitmap;
    public Button doneCropButton,freeSizeButton,squareButton,rotateButton;
    public Button yesButton,noButton;
    public Context activityContext;
    /**
     * Screen pixel sizes from DisplayMetrics, used as resize targets and by sendX_YPosition;
     * imageWidth and imageHeight keep the size of the last startup image after resizing.
     */
    public int screenWidth,screenHeight,imageWidth,imageHeight;
    public TextView backText,mainText;
    /**
     * Palette shared by the border and background colour strips. Button ids index into it, so both
     * strips are built with exactly its length (21 entries) and an id outside that range cannot
     * come from these strips.
     */
    public String[] colorHexValues;
    /**
     * patternResId holds the last drawable resolved for a pattern or background image,
     * gradientResId the last gradient, and borderColorIndex the palette index of the last border
     * colour click.
     */
    public int patternResId,gradientResId,borderColorIndex;
    /**
     * One selection is shared by the gradient, pattern and background image strips, so a pick in
     * any strip clears the ring in the others. After onCreate it points at the first background
     * image button, because createbgLayout runs after the other two builders.
     */
    public ImageButton selectedPatternButton;
    public FrameLayout adContainer;
    public AdView adView;
    public Shader textGradient;
    public int bgColorIndex;
    /**
     * Request code for the gallery chooser. Effects results come back with code 10, and results
     * with code 15 are read for a sticker image.
     */
    private static final int IMAGE_GALLERY_REQUEST = 20;
    /**
     * Preference file and boolean key read by getSubscribeValueFromPref; a true value skips all ad
     * setup in onCreate.
     */
    public static final String PREF_FILE = "Gridstyle_subscribePref";
    public static final String SUBSCRIBE_KEY = "subscribeGridstyle";
    /**
     * When true, the seek bar and the colour strip edit the frame (padding of bottomImageView and
     * background colour of bgImageView); when false they edit currentSticker's border.
     */
    public boolean isImageBorderMode = false;
    public LinearLayout seekbarLayout;
    public SeekBar borderWidthSeekBar;
    public TextView borderImgText;
    /**
     * Static, so it is shared by every instance of this activity. onDeleteClick sets it and the
     * end of the next onEdit clears it; while it is set, that onEdit does not open the tools
     * panel.
     */
    public static boolean isStickerDeleted;
    public LinearLayout bgLayout,imagesLayout;
    /**
     * Filled in parallel by sendX_YPosition. Nothing here clears them, so every call appends after
     * any earlier values.
     */
    public ArrayList<Integer> xPositions = new ArrayList<>();
    public ArrayList<Integer> yPositions = new ArrayList<>();

    {

        // Instance initializers run during construction, before onCreate, so the palette and the
        // zero frame padding exist before any strip is built or the seek bar is moved.
        activityContext = this;
        borderPadding = 0;
        Handler handler = new Handler();
        colorHexValues = new String[]{
                "#FFFFFF", "#d50000", "#f44336", "#212121", "#4DB6AC", "#536DFE",
                "#C0CA33", "#80CBC4", "#7E57C2", "#EC407A", "#69F0AE", "#651FFF",
                "#FFB300", "#303F9F", "#ff5252", "#CDDC39", "#80DEEA", "#69F0AE",
                "#FFAB00", "#6200EA", "#64DD17"
        };

    }

    /**
     * The order of steps matters: views are found first, ads depend on the preference read, canvas
     * sizes are set before SlideApplication receives them, and the strips are emptied and rebuilt
     * before images are turned into stickers.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collage_view);
        // Created before the sticker loop below, because addStickerView appends to it and
        // addPhotoButton compares its size.
        stickerViews = new ArrayList<>();
        canvasLayout = findViewById(R.id.relative);

        saveButton =  findViewById(R.id.save);
        backgroundButton =  findViewById(R.id.background);
        bottomImageView = findViewById(R.id.image_bottom);
        imagesScrollView= findViewById(R.id.scrollViewImages);

        borderColorScrollView = findViewById(R.id.scrollview_color_border);
        addPhotoButton = findViewById(R.id.add_photo);

        borderWidthSeekBar = findViewById(R.id.seekbar_borderwidth);
        borderTextView = findViewById(R.id.textview_border);
        canvasLayout = findViewById(R.id.relative);
        mainOptionsLayout =  findViewById(R.id.linearLayout);
        backgroundOptionsLayout =  findViewById(R.id.linearLayout_backgrpounds);
        imagesButton =  findViewById(R.id.Images);
        bgColorButton =    findViewById(R.id.bgcolor);
        patternsButton =   findViewById(R.id.Patterns);
        gradientButton =  findViewById(R.id.gradient);
        gradientsScrollView =   findViewById(R.id.scrollView_gradients);
        bgColorScrollView =   findViewById(R.id.scrollView_bgcolor);
        patternsScrollView =  findViewById(R.id.scrollView_pattrens);
        borderColorLayout  =  findViewById(R.id.linear_colorBorder_scrollView);
        bgLayout =   findViewById(R.id.linear_bg);

        imagesLayout =   findViewById(R.id.linear_pc);
        gradientsLayout =   findViewById(R.id.linear_gradients);

        bgColorLayout =   findViewById(R.id.linear_bgcolor);

        patternsLayout =   findViewById(R.id.linear_patterns);

        seekbarLayout  = findViewById(R.id.linear_seekbar);

        toolsLayout = findViewById(R.id.linear1);
        bgImageView = findViewById(R.id.img_bg);
        backButton=   findViewById(R.id.back);
        backText =   findViewById(R.id.back_text);
        mainText =  findViewById(R.id.text);
        borderImgButton =  findViewById(R.id.border_img);

        borderImgText = findViewById(R.id.border_img_text);

        borderButton =   findViewById(R.id.border);
        cropButton =   findViewById(R.id.crop);
        effectsButton =   findViewById(R.id.effects);
        saveText = findViewById(R.id.save_text);
        borderText =  findViewById(R.id.border_text);
        cropText =   findViewById(R.id.crop_text);
        effectsText = findViewById(R.id.effects_text);
        backgroundText =  findViewById(R.id.background_text);
        addPhotoText =  findViewById(R.id.add_photo_text);
        imagesText =  findViewById(R.id.Images_text);
        bgColorText =  findViewById(R.id.bgcolor_text);
        patternsText =  findViewById(R.id.Patterns_text);
        gradientText = findViewById(R.id.gradient_text);
        backArrowButton = findViewById(R.id.back_arrow);

        downButton  = findViewById(R.id.down);

        cropLayout = findViewById(R.id.Crop_Activity);
        // The crop overlay starts hidden; cropButton shows it, and done_crop or onBackPressed
        // hides it again.
        cropLayout.setVisibility(View.INVISIBLE);
        cropImageView =findViewById(R.id.CropImageView);

        freeSizeButton =   findViewById(R.id.free_size);
        squareButton =    findViewById(R.id.square);
       rotateButton =   findViewById(R.id.rotate);
        doneCropButton =  findViewById(R.id.done_crop);
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        exitLayout = findViewById(R.id.exit_layout);
        // Exit confirmation: "yes" ends the activity.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
                                     });
        // "No" hides the confirmation and undoes the tint and selected text colour that the
        // backButton click applied.
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitLayout.setVisibility(View.INVISIBLE);
                backButton.setColorFilter(null);
                backButton.setImageResource(R.drawable.back);
                CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this, R.color.defalut_color,backText);
            }
        });

        // Cleared first; inside the ad block it becomes true only if the interstitial is actually
        // shown or reports being shown.
        MyApplicationClass.mIntersterialAd_showing = false;
        // A missing key reads as false, so ads run unless the subscription flag has been stored as
        // true.
        if (getSubscribeValueFromPref() == false) {

            // The completion callback is empty, so the banner request below goes out without
            // waiting for initialization to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // The banner is created in code and added to its container before loadBanner gives it
            // a size and requests an ad.
            adContainer = findViewById(R.id.ad_view_container);
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adContainer.addView(adView);
            loadBanner();

            // The interstitial is shown only while this app's package owns the top task. This is
            // checked with the application context and again with the activity context just before
            // show().
            if (isApplicationSentToBackground(getApplicationContext()) == false) {
                try {
                    // If an interstitial is already held in MyApplicationClass it is shown;
                    // otherwise the else branch starts loading one through
                    // AdmobFullScreenAndNativeAds.
                    if (MyApplicationClass.interstitialAd_admob != null) {

                        if (!isApplicationSentToBackground(CollageViewActivity.this)) {
                            MyApplicationClass.interstitialAd_admob.show(this);
                            MyApplicationClass.mIntersterialAd_showing = true;
                        }

                        // The flag stays true while the ad is shown or clicked and returns to
                        // false on dismissal. Dismissal and a failure to show each start loading a
                        // fresh interstitial.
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
                                // Called when fullscreen content failed to show.
                                AdmobFullScreenAndNativeAds admobFullScreenAndNativeAds = new AdmobFullScreenAndNativeAds(getApplicationContext());
                                admobFullScreenAndNativeAds.loadAdmobFullScreenAd(getApplicationContext());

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

                        AdmobFullScreenAndNativeAds admobFullScreenAndNativeAds = new AdmobFullScreenAndNativeAds(getApplicationContext());
                        admobFullScreenAndNativeAds.loadAdmobFullScreenAd(getApplicationContext());
                    }
                } catch (Exception ex) {
                }
            }
        }

        // The canvas takes the full screen width and the screen height minus 130dp; for example,
        // 2340px at density 3 gives 2340 - 390 = 1950px.
        DisplayMetrics displayMetrics =  getResources().getDisplayMetrics();
         screenWidth = displayMetrics.widthPixels;
         screenHeight = displayMetrics.heightPixels;
        canvasLayout.getLayoutParams().width = screenWidth;

        canvasLayout.getLayoutParams().height = (int)((screenHeight )-( 130 *  displayMetrics.density ));
        // bottomImageView gets the same size as the canvas, so a background picture or colour
        // covers the whole canvas area.
        bottomImageView.getLayoutParams().width = screenWidth;
        bottomImageView.getLayoutParams().height = (int)((screenHeight )-( 130 *  displayMetrics.density ));
        // The listener removes itself on the first global layout pass and does nothing else, so it
        // runs at most once.
        ViewTreeObserver viewTreeObserver =  canvasLayout.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                 canvasLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
                                           };
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
        // Copies the canvas size computed above into SlideApplication's static fields.
        SlideApplication.width = screenWidth;
        SlideApplication.height =   (int)((screenHeight ) - (130 * displayMetrics.density));

        // Default background shown until a strip button is clicked; imageClickListener resolves
        // this same drawable for the first background image button.
        bottomImageView.setImageResource(R.drawable.img_1);

        // A HorizontalScrollView accepts only one child, and each create* method below adds its
        // strip layout back into its scroll view, so the scroll views are emptied first.
        gradientsScrollView.removeAllViews();
        patternsScrollView.removeAllViews();
        borderColorScrollView.removeAllViews();
        imagesScrollView.removeAllViews();
        bgColorScrollView.removeAllViews();
        // Strip sizes: the palette length (21) for both colour strips, 20 gradients, 25 patterns
        // and 30 background images. A count larger than the number of drawables named gradientN,
        // app_patternN or imgN makes getIdentifier return 0, and that button shows no image.
        createColorLayout(colorHexValues.length);
        createGradientLayout(20);
        createPatternLayout(25);
        createbgLayout(30);
        createBgColorLayout(colorHexValues.length);

        // Each entry is a string: on API 29 and above it is parsed as a content URI and opened
        // through the ContentResolver, and on older versions it is decoded as a file path.
        for (int i = 0; i < SlideApplication.bitmapList.size(); i++) {

            if (Build.VERSION.SDK_INT >= 29) {

                InputStream inputImageStream = null;
                try {
                    // If the URI cannot be opened, this image is skipped and no sticker is added
                    // for it.
                    inputImageStream = getContentResolver().openInputStream(Uri.parse(SlideApplication.bitmapList.get(i)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    continue;
                }
                sourceBitmap = BitmapFactory.decodeStream(inputImageStream);
            } else {
                sourceBitmap = BitmapFactory.decodeFile(SlideApplication.bitmapList.get(i));

            }

            // Scaled to fit the full screen width and height with its aspect ratio kept; for
            // example, 4000x3000 into 1080x2340 uses scale 0.27 and gives 1080x810.
            sourceBitmap = resizeImageToNewSize(sourceBitmap,       screenWidth, screenHeight);

             imageWidth = sourceBitmap.getWidth();
             imageHeight = sourceBitmap.getHeight();
            System.out.println("###################Image"+imageWidth);
            System.out.println("###################"+imageHeight);
            // Each image becomes its own sticker, and addStickerView makes each new one current,
            // so the last image ends up as currentSticker.
            addStickerView(sourceBitmap);
        }

        // Collapses the images panel back to the four background option buttons and clears their
        // highlights.
        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagesLayout.setVisibility(View.INVISIBLE);
                backgroundOptionsLayout.setVisibility(View.VISIBLE);
                setDefaultImages_linearBg();
            }
                                 });
        // Closes the tools panel: the current sticker leaves edit mode, the border controls hide,
        // the main options return, and the slide-in animation is re-armed.
        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentSticker.setInEdit(false);
                borderColorScrollView.setVisibility(View.INVISIBLE);
                seekbarLayout.setVisibility(View.INVISIBLE);
                mainOptionsLayout.setVisibility(View.VISIBLE);
                toolsLayout.setVisibility(View.INVISIBLE);
                setDefaultImages_linear1();
                toolsLayout.clearAnimation();
                shouldAnimateTools = true;
            }
                                           });

                    // A touch that reaches canvasLayout itself performs the same reset as the back
                    // arrow, but it keeps the border controls open in image border mode. Returning
                    // true consumes the whole gesture.
                    canvasLayout.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            currentSticker.setInEdit(false);
                            setDefaultImages_linear1();
                           if(!isImageBorderMode) {
                               borderColorScrollView.setVisibility(View.INVISIBLE);
                               seekbarLayout.setVisibility(View.INVISIBLE);
                           }
                            mainOptionsLayout.setVisibility(View.VISIBLE);
                            toolsLayout.setVisibility(View.INVISIBLE);
                            toolsLayout.clearAnimation();
                            shouldAnimateTools = true;
                            return true;
                        }
                    });



        // Progress is used directly as pixels. In image border mode it becomes equal padding on
        // all four sides of bottomImageView (progress 20 gives 20px each side) and is stored in
        // borderPadding. Otherwise it becomes the current sticker's border width as a float, and
        // nothing happens while no sticker exists.
        borderWidthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                float borderWidth = i * 1.0f;
              if(isImageBorderMode){
                  borderPadding = i;
                  bottomImageView.setPadding(borderPadding,borderPadding,borderPadding,borderPadding);
              }
              else if(currentSticker != null){currentSticker.setWidthOfBorder(borderWidth);}
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
            // Tints the back button and its label, then shows the exit confirmation; the no button
            // undoes the tint.
            backButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param1View) {
                    backButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this, R.color.selected_color, backText);
                    exitLayout.setVisibility(View.VISIBLE);
                }
            });
        // Works as a toggle over three states. With both panels hidden it opens the background
        // options; with the images panel open it leaves the panels as they are; with the options
        // already open it hides them and returns before highlighting.
        backgroundButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View param1View) {
                setDefaultImages_linear_bot();
                setDefaultImages_linearBg();
                borderColorScrollView.setVisibility(View.INVISIBLE);
                seekbarLayout.setVisibility(View.INVISIBLE);
                if(backgroundOptionsLayout.getVisibility() == View.INVISIBLE && imagesLayout.getVisibility() == View.INVISIBLE) {
                    backgroundOptionsLayout.setVisibility(View.VISIBLE);
                }else if(imagesLayout.getVisibility() == View.VISIBLE){

                }else{
                    backgroundOptionsLayout.setVisibility(View.INVISIBLE);return;
                }
                backgroundButton.setColorFilter(getResources().getColor(R.color.selected_color));
                CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this, R.color.selected_color, backgroundText);
            }
        });

        // Each of the four background option buttons opens imagesLayout with exactly one of the
        // four strips visible and highlights itself. Here the background image strip is shown.
        imagesButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View param1View) {
                setDefaultImages_linearBg();
                borderColorScrollView.setVisibility(View.INVISIBLE);
                seekbarLayout.setVisibility(View.INVISIBLE);
                imagesButton.setColorFilter(getResources().getColor(R.color.selected_color));
                CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this, R.color.selected_color, imagesText);
                backgroundOptionsLayout.setVisibility(View.INVISIBLE);
                imagesLayout.setVisibility(View.VISIBLE);
                patternsScrollView.setVisibility(View.INVISIBLE);
                gradientsScrollView.setVisibility(View.INVISIBLE);
                imagesScrollView.setVisibility(View.VISIBLE);
                bgColorScrollView.setVisibility(View.INVISIBLE);
            }
        });

        // Same pattern as the images button, showing the plain colour strip.
        bgColorButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View param1View) {
                setDefaultImages_linearBg();
                borderColorScrollView.setVisibility(View.INVISIBLE);
                seekbarLayout.setVisibility(View.INVISIBLE);
                bgColorButton.setColorFilter(getResources().getColor(R.color.selected_color));
                CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this, R.color.selected_color, bgColorText);
                backgroundOptionsLayout.setVisibility(View.INVISIBLE);
                imagesLayout.setVisibility(View.VISIBLE);
                patternsScrollView.setVisibility(View.INVISIBLE);
                gradientsScrollView.setVisibility(View.INVISIBLE);
                imagesScrollView.setVisibility(View.INVISIBLE);
                bgColorScrollView.setVisibility(View.VISIBLE);
            }
        });

        // Same pattern, showing the gradient strip.
        gradientButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                setDefaultImages_linearBg();
                borderColorScrollView.setVisibility(View.INVISIBLE);
                seekbarLayout.setVisibility(View.INVISIBLE);
                gradientButton.setColorFilter(getResources().getColor(R.color.selected_color));
                CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this, R.color.selected_color, gradientText);
                backgroundOptionsLayout.setVisibility(View.INVISIBLE);
                imagesLayout.setVisibility(View.VISIBLE);
                patternsScrollView.setVisibility(View.INVISIBLE);
                gradientsScrollView.setVisibility(View.VISIBLE);
                imagesScrollView.setVisibility(View.INVISIBLE);
                bgColorScrollView.setVisibility(View.INVISIBLE);
            }
        });

        // Same pattern, showing the pattern strip.
        patternsButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View param1View) {
                setDefaultImages_linearBg();
                borderColorScrollView.setVisibility(View.INVISIBLE);
                seekbarLayout.setVisibility(View.INVISIBLE);
                patternsButton.setColorFilter(getResources().getColor(R.color.selected_color));
                CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this, R.color.selected_color, patternsText);
                backgroundOptionsLayout.setVisibility(View.INVISIBLE);
                imagesLayout.setVisibility(View.VISIBLE);
                patternsScrollView.setVisibility(View.VISIBLE);
                gradientsScrollView.setVisibility(View.INVISIBLE);
                imagesScrollView.setVisibility(View.INVISIBLE);
                bgColorScrollView.setVisibility(View.INVISIBLE);
            }
        });

        // Hides every panel. The gallery opens only while fewer stickers exist than
        // SlideApplication.size allows; otherwise a toast is shown.
        addPhotoButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View param1) {
                setDefaultImages_linear_bot();
                backgroundOptionsLayout.setVisibility(View.INVISIBLE);
                imagesLayout.setVisibility(View.INVISIBLE);
                seekbarLayout.setVisibility(View.INVISIBLE);
                borderColorScrollView.setVisibility(View.INVISIBLE);
                if(stickerViews.size() < SlideApplication.size){
                    openGallery(param1);
                }
                else{
                    Toast.makeText(activityContext,"Maximum images selected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Switches the seek bar and colour strip to editing the frame, and shows the selection
        // ring on the last chosen frame colour.
        borderImgButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View param1View) {
                setDefaultImages_linear_bot();
                backgroundOptionsLayout.setVisibility(View.INVISIBLE);
                imagesLayout.setVisibility(View.INVISIBLE);
                isImageBorderMode = true;
                seekbarLayout.setVisibility(View.VISIBLE);
                borderColorScrollView.setVisibility(View.VISIBLE);
                if(selectedBorderColorButton != null) {
                    selectedBorderColorButton.setBackgroundResource(R.drawable.circle_select_bg);
                }
                // The seek bar is set to the stored frame padding, so it shows the frame value
                // rather than the last sticker's border width; the change listener then reapplies
                // that same padding.
                borderWidthSeekBar.setProgress(borderPadding);
                borderImgButton.setColorFilter(getResources().getColor(R.color.selected_color));
                CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this, R.color.selected_color, borderImgText);
            }
        });

        // Shows a progress dialog, and two seconds later writes the current sticker's bitmap to
        // the private temp file and starts EffectsActivity with request code 10. onActivityResult
        // puts the returned image back into the current sticker.
        effectsButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View param1View) {
                progressDialog = ProgressDialog.show((Context) CollageViewActivity.this, "Please wait", "image is processing");
                setDefaultImages_linear1();
                effectsButton.setColorFilter(getResources().getColor(R.color.selected_color));
                CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this, R.color.selected_color, effectsText);
                seekbarLayout.setVisibility(View.INVISIBLE);
                borderColorScrollView.setVisibility(View.INVISIBLE);
                                                        Handler handler = new Handler();
                                                        handler.postDelayed(new Runnable() {
                                                    public void run() {

                                                        // saveBitmap returns the directory path, not the
                                                        // file path; the receiving side and onActivityResult
                                                        // append temp_img.png themselves.
                                                        String file_uri = saveBitmap(CollageViewActivity.this, currentSticker.getBitmap());
                                                        // The ! applies before == true, so this condition is
                                                        // simply "not in the background".
                                                        if (!isApplicationSentToBackground(getApplicationContext()) == true) {
                                                            Intent intent = new Intent(CollageViewActivity.this, EffectsActivity.class);
                                                            intent.putExtra("uri", file_uri.toString());
                                                            startActivityForResult(intent, 10);
                                                        }
                                                        // The dialog and the button highlight are reset
                                                        // whether or not EffectsActivity was started.
                                                        progressDialog.dismiss();
                                                        effectsButton.setColorFilter(null);
                                                        effectsButton.setImageResource(R.drawable.filters);
                                                        CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this, R.color.defalut_color, effectsText);

                                                    }
                                                }, 2000);
                                            }
                                    });

        // Switches the seek bar and colour strip to editing the current sticker's border. The
        // frame colour ring is hidden because a sticker-mode colour click does not move it.
        borderButton.setOnClickListener(new View.OnClickListener() {

                                        public void onClick(View param1View) {
                                            setDefaultImages_linear1();
                                            if(selectedBorderColorButton != null) {
                                                selectedBorderColorButton.setBackgroundResource(0);
                                            }
                                            isImageBorderMode = false;
                                            seekbarLayout.setVisibility(View.VISIBLE);
                                            borderColorScrollView.setVisibility(View.VISIBLE);
                                            borderButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                            CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this, R.color.selected_color, borderText);
                                        }
                                    });

        // Opens the crop overlay on a copy of the current sticker's bitmap. The crop view is sized
        // to the bitmap's pixel dimensions, and free size starts selected.
        cropButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View param1View) {
                setDefaultImages_linear1();
                cropButton.setColorFilter(getResources().getColor(R.color.selected_color));
                CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this, R.color.selected_color, cropText);
                seekbarLayout.setVisibility(View.INVISIBLE);
                borderColorScrollView.setVisibility(View.INVISIBLE);
                cropLayout.setVisibility(View.VISIBLE);
                currentBitmap = currentSticker.getBitmap();
                cropImageView.getLayoutParams().width = currentBitmap.getWidth();
                cropImageView.getLayoutParams().height = currentBitmap.getHeight();
                cropImageView.setImageBitmap(currentBitmap);
                // The 5:5 ratio is stored while fixing is off, so cropping starts free. The square
                // button later turns fixing on, and that stored ratio then gives a 1:1 crop.
                cropImageView.setAspectRatio(5, 5);
                cropImageView.setFixedAspectRatio(false);
                freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
                squareButton.setTextColor(getResources().getColor(R.color.defalut_color));
                // The crop button's highlight reverts after one second, while the overlay stays
                // open until done or back.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        cropButton.setColorFilter(null);
                        cropButton.setImageResource(R.drawable.crop);
                        CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this, R.color.defalut_color, cropText);
                    }
                }, 1000);
            }
        });

        // Free size is shown as selected from the start, matching the unfixed ratio set when
        // cropping opens.
        freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));

        findViewById(R.id.free_size).setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                cropImageView.setFixedAspectRatio(false);
                squareButton.setTextColor(getResources().getColor(R.color.defalut_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
            }
        });

        findViewById(R.id.square).setOnClickListener(new View.OnClickListener() {

            public void onClick(View param1View) {
                cropImageView.setFixedAspectRatio(true);
                squareButton.setTextColor(getResources().getColor(R.color.selected_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.defalut_color));
            }
        });

        // Each tap rotates the crop image by 90 degrees, so four taps return it to its start. The
        // button text stays highlighted for 200ms.
        findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {


            public void onClick(View param1) {
                rotateButton.setTextColor(getResources().getColor(R.color.selected_color));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        rotateButton.setTextColor(getResources().getColor(R.color.defalut_color));
                    }
                }, 200);
                CollageViewActivity.this.cropImageView.rotateImage(90);
            }
        });

        // After 250ms the cropped region is resized to fit the screen, becomes the current
        // sticker's bitmap, and the overlay closes.
        findViewById(R.id.done_crop).setOnClickListener(new View.OnClickListener() {


            public void onClick(View param1) {
                doneCropButton.setTextColor(getResources().getColor(R.color.selected_color));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        currentBitmap = cropImageView.getCroppedImage();
                        currentBitmap = resizeImageToNewSize(currentBitmap,      screenWidth, screenHeight);
                        currentSticker.resetBitmap(currentBitmap);
                        cropLayout.setVisibility(View.INVISIBLE);
                        doneCropButton.setTextColor(getResources().getColor(R.color.defalut_color));
                                            }
                                        }, 250);
            }
                                 });

    }

    /**
     * Replaces the paint shader of the listed labels and crop buttons with a vertical three-colour
     * LinearGradient spanning y 0 to 20; CLAMP repeats the edge colours outside that span.
     */
    public void setGradientToText()
    {
         textGradient = new LinearGradient(0, 0, 0, 20,
                new int[]{
                        Color.parseColor("#6F16FA"),
                        Color.parseColor("#864DF4"),
                        Color.parseColor("#8C6EE2")}, new float[]{0, 1, 2}, Shader.TileMode.CLAMP);
        Shader textShaderEffect = new LinearGradient(0, 0, 0, 20,
                new int[]{
                        Color.parseColor("#EA7103"),
                        Color.parseColor("#EA7103"),
                        Color.parseColor("#EA7103")}, new float[]{0,
                1, 2},
                Shader.TileMode.CLAMP);

        // A shader on a TextView's paint takes over from the plain text colour when the text is
        // drawn.
        borderTextView.getPaint().setShader(textGradient);
        saveText.getPaint().setShader(textGradient);
        addPhotoText.getPaint().setShader(textGradient);
        backgroundText.getPaint().setShader(textGradient);
        imagesText.getPaint().setShader(textGradient);
        patternsText.getPaint().setShader(textGradient);
        gradientText.getPaint().setShader(textGradient);
        borderText.getPaint().setShader(textGradient);
        cropText.getPaint().setShader(textGradient);
        effectsText.getPaint().setShader(textGradient);
        freeSizeButton.getPaint().setShader(textGradient);
        squareButton.getPaint().setShader(textGradient);
        rotateButton.getPaint().setShader(textGradient);
        doneCropButton.getPaint().setShader(textGradient);
        backText.getPaint().setShader(textGradient);
        borderImgText.getPaint().setShader(textGradient);
        mainText.getPaint().setShader(textGradient);
      }

    /**
     * Static entry point that delegates to the private saveToInternalStorage on the given activity
     * and returns its directory path.
     */
    public static String saveBitmap(CollageViewActivity captureScreenActivity1, Bitmap paramBitmap) {
        return captureScreenActivity1.saveToInternalStorage(paramBitmap);
    }

    /**
     * The adaptive banner needs its width in dp: a 1080px wide screen at density 2.75 gives
     * (int)(1080 / 2.75) = 392dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
         Display display = getWindowManager().getDefaultDisplay();
         DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

         float density = outMetrics.density;

         float adWidthPixels = outMetrics.widthPixels;

         int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Mode 0 is MODE_PRIVATE, so the preference file is readable only by this app.
     */
    private SharedPreferences getPreferenceObject()
    {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    /**
     * Returns false when the key has never been written.
     */
    private boolean getSubscribeValueFromPref(){
        return getPreferenceObject().getBoolean(SUBSCRIBE_KEY,false);
    }

    /**
     * The ad size must be set on the AdView before loadAd is called, which is why setAdSize comes
     * first.
     */
    private void loadBanner() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    // True when the top activity of the running task belongs to another package.
    public boolean isApplicationSentToBackground(Context context) {
        // Only the single top task is examined. Any exception, including a failed service lookup
        // or a null top activity, is swallowed and yields false, so callers then act as if the app
        // were in the foreground.
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            if (!runningTasks.isEmpty()
                    && !runningTasks.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }

    // Adds preset x and y positions for the given number of images.
    public void sendX_YPosition(int paramInt) {
        // Appends preset centre coordinates for 1 to 10 images to xPositions and yPositions,
        // partly through the QuotientList and ScaledQuotientList helpers and partly with direct
        // values. Any count outside 1 to 10 adds nothing, and 10 falls through to the code after
        // the switch.
        switch (paramInt) {
            default:
                return;
            // On a 1080x2340 screen this adds x 540 and y 1170.
            case 1:
                this.xPositions.add(Integer.valueOf(this.screenWidth / 2));
                this.yPositions.add(Integer.valueOf(this.screenHeight / 2));
                return;
            // Integer division happens before the multiply, so on a 2340px tall screen the y
            // values are 585 and 585 * 3 = 1755, and on a 2341px screen they are the same.
            case 2:
                QuotientList.addQuotient(this.screenWidth, 2, this.xPositions);
                this.xPositions.add(Integer.valueOf(this.screenWidth / 2));
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4));
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4 * 3));
                return;
            case 3:
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 2, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
                this.yPositions.add(Integer.valueOf(this.screenHeight / 2));
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4 * 3));
                return;
            case 4:
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
                QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4 * 3));
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4 * 3));
                return;
            case 5:
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 2, this.xPositions);
                QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4));
                ScaledQuotientList.addScaledQuotient(this.screenHeight, 4, 3, this.yPositions);
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4 * 3));
                this.yPositions.add(Integer.valueOf(this.screenHeight / 2));
                return;
            case 6:
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 2, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 2, this.xPositions);
                QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4));
                ScaledQuotientList.addScaledQuotient(this.screenHeight, 4, 3, this.yPositions);
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4 * 3));
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4));
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4 * 3));
                return;
            case 7:
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 2, this.xPositions);
                QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
                QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
                QuotientList.addQuotient(this.screenHeight, 2, this.yPositions);
                this.yPositions.add(Integer.valueOf(this.screenHeight / 2));
                ScaledQuotientList.addScaledQuotient(this.screenHeight, 4, 3, this.yPositions);
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4 * 3));
                this.yPositions.add(Integer.valueOf(this.screenHeight / 2));
                return;
            case 8:
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 2, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 2, this.xPositions);
                QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
                QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
                QuotientList.addQuotient(this.screenHeight, 2, this.yPositions);
                this.yPositions.add(Integer.valueOf(this.screenHeight / 2));
                ScaledQuotientList.addScaledQuotient(this.screenHeight, 4, 3, this.yPositions);
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4 * 3));
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4));
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4 * 3));
                return;
            case 9:
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
                ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 2, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 2, this.xPositions);
                QuotientList.addQuotient(this.screenWidth, 2, this.xPositions);
                QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
                QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
                QuotientList.addQuotient(this.screenHeight, 2, this.yPositions);
                QuotientList.addQuotient(this.screenHeight, 2, this.yPositions);
                ScaledQuotientList.addScaledQuotient(this.screenHeight, 4, 3, this.yPositions);
                ScaledQuotientList.addScaledQuotient(this.screenHeight, 4, 3, this.yPositions);
                QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
                this.yPositions.add(Integer.valueOf(this.screenHeight / 2));
                this.yPositions.add(Integer.valueOf(this.screenHeight / 4 * 3));
                return;
            case 10:
                break;
        }
        QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
        ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
        QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
        ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
        QuotientList.addQuotient(this.screenWidth, 4, this.xPositions);
        ScaledQuotientList.addScaledQuotient(this.screenWidth, 4, 3, this.xPositions);
        QuotientList.addQuotient(this.screenWidth, 2, this.xPositions);
        QuotientList.addQuotient(this.screenWidth, 2, this.xPositions);
        QuotientList.addQuotient(this.screenWidth, 2, this.xPositions);
        // The tenth x value is offset from the centre: 1080 / 2 + 200 = 740 on a 1080px wide
        // screen, and the matching y is 2340 / 2 + 200 = 1370.
        this.xPositions.add(Integer.valueOf(this.screenWidth / 2 + 200));
        QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
        QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
        QuotientList.addQuotient(this.screenHeight, 2, this.yPositions);
        QuotientList.addQuotient(this.screenHeight, 2, this.yPositions);
        ScaledQuotientList.addScaledQuotient(this.screenHeight, 4, 3, this.yPositions);
        ScaledQuotientList.addScaledQuotient(this.screenHeight, 4, 3, this.yPositions);
        QuotientList.addQuotient(this.screenHeight, 4, this.yPositions);
        QuotientList.addQuotient(this.screenHeight, 2, this.yPositions);
        ScaledQuotientList.addScaledQuotient(this.screenHeight, 4, 3, this.yPositions);
        this.yPositions.add(Integer.valueOf(this.screenHeight / 2 + 200));

    }

    /**
     * Captures the canvas as a bitmap and hands it to StickerTextAndImageActivity. The save button
     * stays unclickable until onResume, or until the background branch below turns it back on.
     */
    public void saveImage(View paramView) {
        this.progressDialog = ProgressDialog.show((Context) this, "Please wait", "image is processing");
        saveButton.setClickable(false);
        // The sticker leaves edit mode and all panels collapse before the capture, which runs one
        // second later on the same Handler queue.
        currentSticker.setInEdit(false);
        setDefaultImages_linear1();
        setDefaultImages_linearBg();
        borderColorScrollView.setVisibility(View.INVISIBLE);
        seekbarLayout.setVisibility(View.INVISIBLE);
        mainOptionsLayout.setVisibility(View.VISIBLE);
        toolsLayout.clearAnimation();
        toolsLayout.setVisibility(View.INVISIBLE);
        saveButton.setColorFilter(getResources().getColor(R.color.selected_color));
        saveText.setTextColor(getResources().getColor(R.color.selected_color));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Bitmap screenShot = CollageViewActivity.this.getScreenShot();
                String file_uri = null;
                try {
                    // A failed save is only printed, so file_uri can still be null when the intent
                    // is built.
                    file_uri = CollageViewActivity.saveBitmap(CollageViewActivity.this, screenShot);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (!isApplicationSentToBackground(getApplicationContext()) == true)
                {
                    Intent intent = new Intent(CollageViewActivity.this, StickerTextAndImageActivity.class);
                     intent.putExtra("final_imageUri", file_uri.toString());
                    // REORDER_TO_FRONT brings an existing StickerTextAndImageActivity forward
                    // instead of stacking a new instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
                else{
                    // No activity starts from here, so onResume will not turn the button back on;
                    // it is done here instead.
                    saveButton.setClickable(true);
                }

                CollageViewActivity.this.progressDialog.dismiss();
                saveButton.setColorFilter(null);
                saveButton.setImageResource(R.drawable.done);
                CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this, R.color.defalut_color,saveText);
            }
        }, 1000);
    }

    /**
     * Handles four result kinds: a gallery pick (20) and its cancel, an effects result (10), and a
     * sticker result (15). Other codes and any non-OK result for 10 or 15 are ignored.
     */
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        if (paramInt1 == IMAGE_GALLERY_REQUEST && paramInt2 == RESULT_OK) {

            // The shared ad flag is raised while the pick is processed, and each outcome below
            // posts a reset to false 1.5 seconds later.
            MyApplicationClass.mIntersterialAd_showing = true;
            Uri uri = paramIntent.getData();
            // A result without a data URI adds nothing.
            if (uri == null) return;
            InputStream imageStream = null;

            try {
            try {
                imageStream = getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            currentBitmap = BitmapFactory.decodeStream(imageStream);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
             int widthPixels = displayMetrics.widthPixels;
             int i = displayMetrics.heightPixels;
            // The target height is the screen height minus 50dp, for example 2340 - 150 = 2190px
            // at density 3, with the full screen width.
            int m = (int) (50.0F * getResources().getDisplayMetrics().density);

              // A failed decode (null) or an image under 10px on either side is rejected with a
              // toast instead of becoming a sticker.
              if(currentBitmap != null && currentBitmap.getWidth() >= 10 && currentBitmap.getHeight() >= 10) {
                  currentBitmap = resizeImageToNewSize(currentBitmap, widthPixels, i - m);
                  addStickerView(this.currentBitmap);

                  Handler handler = new Handler();
                  handler.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          MyApplicationClass.mIntersterialAd_showing = false;
                      }
                  }, 1500);

              }else{
                  Toast.makeText(activityContext,  "Incompatible image",  Toast.LENGTH_SHORT).show();
                  Handler handler = new Handler();
                  handler.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          MyApplicationClass.mIntersterialAd_showing = false;
                      }
                  }, 1500);

              }
            }catch(Exception ex){
                Toast.makeText(this,  "Incompatible image",  Toast.LENGTH_SHORT).show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyApplicationClass.mIntersterialAd_showing = false;
                    }
                }, 1500);
            }

        } else if (paramInt1 == IMAGE_GALLERY_REQUEST && paramInt2 == RESULT_CANCELED) {
            MyApplicationClass.mIntersterialAd_showing = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplicationClass.mIntersterialAd_showing = false;
                }
            }, 1500);
        } else if (paramInt1 == 10 && paramInt2 == RESULT_OK) {

            String imageUri = paramIntent.getStringExtra("effects_imageUri");
            try {
                 File  imagePath = new File(imageUri, "temp_img.png");
                currentBitmap = BitmapFactory.decodeStream(new FileInputStream(imagePath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Resized to fit the full screen like the startup images, then swapped into the
            // current sticker.
            currentBitmap = resizeImageToNewSize(currentBitmap,
                    screenWidth, screenHeight);
            currentSticker.resetBitmap(currentBitmap);
        } else {
            // Request 15 reads the directory from "sticker_imageUri" and loads temp_img.png the
            // same way as the effects result.
            if (paramInt1 != 15 || paramInt2 != RESULT_OK) return;
                 String imageUri = paramIntent.getStringExtra("sticker_imageUri");
                try {

                    File imagePath = new File(imageUri, "temp_img.png");
                    currentBitmap = BitmapFactory.decodeStream(new FileInputStream(imagePath));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            currentBitmap = resizeImageToNewSize(currentBitmap,
                    screenWidth, screenHeight);
            currentSticker.resetBitmap(currentBitmap);
        }
    }

    /**
     * Back closes the innermost open layer: the crop overlay first, then the tools panel (with the
     * same reset as the back arrow), and otherwise the exit confirmation.
     */
    public void onBackPressed() {
        if (this.cropLayout.getVisibility() == View.VISIBLE) {
            this.cropLayout.setVisibility(View.INVISIBLE);
        } else if (this.toolsLayout.getVisibility() == View.VISIBLE) {
            this.currentSticker.setInEdit(false);
            this.borderColorScrollView.setVisibility(View.INVISIBLE);
            this.seekbarLayout.setVisibility(View.INVISIBLE);
            this.mainOptionsLayout.setVisibility(View.VISIBLE);
            this.toolsLayout.setVisibility(View.INVISIBLE);
            setDefaultImages_linear1();
            this.toolsLayout.clearAnimation();
            shouldAnimateTools = true;
        } else {

                exitLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The shared ad flag is cleared when this screen is destroyed.
     */
    public void onDestroy() {
        super.onDestroy();
        MyApplicationClass.mIntersterialAd_showing = false;
    }

    /**
     * Coming back from StickerTextAndImageActivity or EffectsActivity closes any progress dialog
     * left open and re-enables saving.
     */
    public void onResume() {
        super.onResume();
        if (this.progressDialog != null) this.progressDialog.dismiss();
        saveButton.setClickable(true);
    }

    /**
     * Builds a GET_CONTENT chooser for images, with the public Pictures directory set as the
     * intent data. The result arrives in onActivityResult under IMAGE_GALLERY_REQUEST.
     */
    public void openGallery(View paramView) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()), "image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), IMAGE_GALLERY_REQUEST);
    }

    /**
     * Fits the bitmap inside newWidth by newHeight while keeping its aspect ratio, scaling up or
     * down as needed. The bitmap must be non-null with nonzero sides.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float targetWidth = newWidth;
        float targetHeight = newHeight;
        // When the size already matches, both ratios are skipped and the bitmap is copied at its
        // own size.
        if (height != newHeight || width != newWidth) {
            float widthRatio = targetWidth / width;
            float heightRatio = targetHeight / height;
            // Scale by the smaller ratio to keep the aspect ratio.
            float scale = widthRatio < heightRatio ? widthRatio : heightRatio;
            targetHeight = height * scale;
            targetWidth = width * scale;
        }
        // The float sizes are truncated: a 500x500 image into 1080x2340 uses ratios 2.16 and 4.68,
        // scale 2.16, and gives 1080x1080.
        return Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, true);
    }

    /**
     * Renders the canvas (R.id.relative) with its background and stickers into a new ARGB_8888
     * bitmap. The drawing-cache copy supplies only the width and height, and it is taken before
     * the cache is switched off.
     */
    public Bitmap getScreenShot() {
         View view = findViewById(R.id.relative);
        view.setDrawingCacheEnabled(true);
         Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
         Bitmap sourceBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sourceBitmap);
        view.draw(canvas);
        return sourceBitmap;
    }

    /**
     * Writes the bitmap as PNG to temp_img.png in the app-private directory "Grid Style",
     * overwriting any earlier file, and returns the directory path. The PNG quality value is
     * ignored because PNG is lossless. Write errors are printed, and the path is returned anyway.
     */
    private String saveToInternalStorage(Bitmap paramBitmap) {
         ContextWrapper cw = new ContextWrapper(getApplicationContext());
         File directory = cw.getDir("Grid Style", MODE_PRIVATE);
         File path = new File(directory, "temp_img.png");

         FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(path);

            paramBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return directory.getAbsolutePath();
    }

    /**
     * Builds the border colour strip: one 45dp circle per palette entry, sharing a single
     * LayoutParams object, each with its index as tag and id. All the circles report to
     * borderColorClickListener.
     */
    public void createColorLayout(int paramInt) {
        this.borderColorButtons = new CircleButton[paramInt];
         int widthHeight = (int) (45.0F * getResources().getDisplayMetrics().density);

         LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthHeight, widthHeight);
        layoutParams.gravity = Gravity.CENTER;
         ScaleType scaleType = ScaleType.CENTER_CROP;
        for (int b = 0; b < paramInt; b++) {
            this.borderColorButtons[b] = new CircleButton(getApplicationContext().getApplicationContext());
            this.borderColorButtons[b].setLayoutParams((ViewGroup.LayoutParams) layoutParams);
            this.borderColorButtons[b].setScaleType(scaleType);
            this.borderColorButtons[b].setTag(Integer.valueOf(b));
            this.borderColorButtons[b].setId(b);
            this.borderColorButtons[b].setColor(Color.parseColor(this.colorHexValues[b]));
            this.borderColorButtons[b].setPadding(8, 8, 8, 8);
            this.borderColorButtons[b].setBackgroundColor(0);
            this.borderColorButtons[b].setOnClickListener(this.borderColorClickListener);
            this.borderColorLayout.addView((View) this.borderColorButtons[b]);
            // The first circle shows the white_color image instead of a colour fill and starts
            // with the selection ring.
            if (b == 0) {
                this.selectedBorderColorButton = this.borderColorButtons[b];
                this.selectedBorderColorButton.setBackgroundResource(R.drawable.circle_select_bg);
                this.borderColorButtons[b].setColor(0);
                this.borderColorButtons[b].setImageResource(R.drawable.white_color);
            }
        }
        // The strip layout from the XML is placed back into its scroll view, which onCreate
        // emptied.
        this.borderColorScrollView.addView((View) this.borderColorLayout);
    }

    /**
     * Reads the palette index from the clicked view's id. In image border mode it moves the ring
     * and colours bgImageView's background; otherwise it sets currentSticker's border colour and
     * leaves the ring off. The pattern selection ring is cleared in both cases.
     */
    public View.OnClickListener borderColorClickListener = new View.OnClickListener() {
        public void onClick(View param1View) {
            CollageViewActivity.this.borderColorIndex = param1View.getId();
            if(CollageViewActivity.this.selectedPatternButton != null) {
                CollageViewActivity.this.selectedPatternButton.setBackgroundResource(0);
            }
             if (CollageViewActivity.this.selectedBorderColorButton != null) {
                CollageViewActivity.this.selectedBorderColorButton.setBackgroundResource(0);
            }
            if (isImageBorderMode) {



                CollageViewActivity.this.selectedBorderColorButton = (CircleButton) param1View;
                CollageViewActivity.this.selectedBorderColorButton.setBackgroundResource(R.drawable.circle_select_bg);
                CollageViewActivity.this.bgImageView.setBackgroundColor(Color.parseColor(CollageViewActivity.this.colorHexValues[CollageViewActivity.this.borderColorIndex]));
            }else{
                CollageViewActivity.this.currentSticker.setBoarderColor(Color.parseColor(colorHexValues[CollageViewActivity.this.borderColorIndex]));
            }

        }
    };

    /**
     * Same construction as createColorLayout, for the background colour strip handled by
     * bgColorClickListener.
     */
    public void createBgColorLayout(int paramInt) {
        this.bgColorButtons = new CircleButton[paramInt];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (45.0F * getResources().getDisplayMetrics().density), (int) (45.0F * getResources().getDisplayMetrics().density));
        layoutParams.gravity = Gravity.CENTER;
        ScaleType scaleType = ScaleType.CENTER_CROP;
        for (int b = 0; b < paramInt; b++) {
            this.bgColorButtons[b] = new CircleButton(getApplicationContext().getApplicationContext());
            this.bgColorButtons[b].setLayoutParams((ViewGroup.LayoutParams) layoutParams);
            this.bgColorButtons[b].setScaleType(scaleType);
            this.bgColorButtons[b].setTag(Integer.valueOf(b));
            this.bgColorButtons[b].setId(b);
            this.bgColorButtons[b].setColor(Color.parseColor(this.colorHexValues[b]));
            this.bgColorButtons[b].setPadding(8, 8, 8, 8);
            this.bgColorButtons[b].setBackgroundColor(0);
            this.bgColorButtons[b].setOnClickListener(this.bgColorClickListener);
            this.bgColorLayout.addView((View) this.bgColorButtons[b]);
            if (b == 0) {
                this.selectedBgColorButton = this.bgColorButtons[b];
                this.selectedBgColorButton.setBackgroundResource(R.drawable.circle_select_bg);
                this.bgColorButtons[b].setColor(0);
                this.bgColorButtons[b].setImageResource(R.drawable.white_color);
            }
        }
        this.bgColorScrollView.addView((View) this.bgColorLayout);
    }

    /**
     * Clears the rings of the border colour, background colour and pattern selections, moves the
     * background colour ring to the clicked circle, and fills bottomImageView with that palette
     * colour.
     */
    public  View.OnClickListener bgColorClickListener = new View.OnClickListener() {
        public void onClick(View param1View) {
            CollageViewActivity.this.bgColorIndex = param1View.getId();
           if (CollageViewActivity.this.selectedBorderColorButton != null) {
                CollageViewActivity.this.selectedBorderColorButton.setBackgroundResource(0);
            }
            if (CollageViewActivity.this.selectedBgColorButton != null) {
                CollageViewActivity.this.selectedBgColorButton.setBackgroundResource(0);
            }
           if (CollageViewActivity.this.selectedPatternButton != null) {
                CollageViewActivity.this.selectedPatternButton.setBackgroundResource(0);
            }
            CollageViewActivity.this.selectedBgColorButton = (CircleButton) param1View;
            CollageViewActivity.this.selectedBgColorButton.setBackgroundResource(R.drawable.circle_select_bg);
            // The picture is removed first; otherwise a pattern, gradient or image drawable would
            // cover the new background colour.
            CollageViewActivity.this.bottomImageView.setImageResource(0);
            CollageViewActivity.this.bottomImageView.setBackgroundColor( Color.parseColor(CollageViewActivity.this.colorHexValues[CollageViewActivity.this.bgColorIndex]));

        }
    };

    /**
     * Builds 45dp gradient thumbnails whose drawables are resolved by name. Button b shows
     * drawable "gradient" + (b + 1).
     */
    public void createGradientLayout(int paramInt) {
        this.gradientButtons = new ImageButton[paramInt];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (45.0F * getResources().getDisplayMetrics().density), (int) (45.0F * getResources().getDisplayMetrics().density));
        layoutParams.gravity = Gravity.CENTER;
        ScaleType scaleType = ScaleType.CENTER_CROP;
        for (int b = 0; b < paramInt; b++) {
            this.gradientButtons[b] = new ImageButton(getApplicationContext().getApplicationContext());
            this.gradientButtons[b].setLayoutParams((ViewGroup.LayoutParams) layoutParams);
            this.gradientButtons[b].setScaleType(scaleType);
            this.gradientButtons[b].setBackgroundColor(0);
            this.gradientButtons[b].setTag(Integer.valueOf(b));
            this.gradientButtons[b].setId(b);
            this.gradientButtons[b].setPadding(8, 8, 8, 8);
            int resId = getResources().getIdentifier("gradient" + (b + 1), "drawable", getPackageName());
            this.gradientButtons[b].setImageResource(resId);
            this.gradientButtons[b].setOnClickListener(this.gradientClickListener);
            this.gradientsLayout.addView((View) this.gradientButtons[b]);
            // The first button is recorded as selected without drawing its ring; a ring appears
            // only after a click.
            if (b == 0) {
                this.selectedPatternButton = this.gradientButtons[b];
            }
        }
        this.gradientsScrollView.addView((View) this.gradientsLayout);
    }

    /**
     * Resolves the drawable from the clicked id plus one (id 4 gives gradient5) and shows it in
     * bottomImageView. It moves the shared select_bg ring and clears the frame colour ring.
     */
    public  View.OnClickListener gradientClickListener = new View.OnClickListener() {
        public void onClick(View param1View) {
            ImageButton imageButton = (ImageButton) param1View;
            int i = imageButton.getId();
            if (CollageViewActivity.this.selectedBorderColorButton != null) {
                CollageViewActivity.this.selectedBorderColorButton.setBackgroundResource(0);
            }
            if (CollageViewActivity.this.selectedPatternButton != null) {
                CollageViewActivity.this.selectedPatternButton.setBackgroundResource(0);
            }
            CollageViewActivity.this.selectedPatternButton = imageButton;
            CollageViewActivity.this.selectedPatternButton.setBackgroundResource(R.drawable.select_bg);
            CollageViewActivity.this.gradientResId = CollageViewActivity.this.getResources().getIdentifier("gradient" + (i + 1), "drawable", CollageViewActivity.this.getPackageName());
            CollageViewActivity.this.bottomImageView.setImageResource(CollageViewActivity.this.gradientResId);
        }
    };

    /**
     * Same construction as createGradientLayout for pattern thumbnails named "app_pattern" + (b +
     * 1).
     */
    public void createPatternLayout(int paramInt) {
        this.imageButtons = new ImageButton[paramInt];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (45.0F * getResources().getDisplayMetrics().density), (int) (45.0F * getResources().getDisplayMetrics().density));
        layoutParams.gravity = Gravity.CENTER;
        ScaleType scaleType = ScaleType.CENTER_CROP;
        for (int b = 0; b < paramInt; b++) {
            this.imageButtons[b] = new ImageButton(getApplicationContext().getApplicationContext());
            this.imageButtons[b].setLayoutParams((ViewGroup.LayoutParams) layoutParams);
            this.imageButtons[b].setScaleType(scaleType);
            this.imageButtons[b].setBackgroundColor(0);
            this.imageButtons[b].setTag(Integer.valueOf(b));
            this.imageButtons[b].setId(b);
            this.imageButtons[b].setPadding(8, 8, 8, 8);
            int resId = getResources().getIdentifier("app_pattern" + (b + 1), "drawable", getPackageName());
            this.imageButtons[b].setImageResource(resId);
            this.imageButtons[b].setOnClickListener(this.patternClickListener);
            this.patternsLayout.addView((View) this.imageButtons[b]);
            if (b == 0) {
                this.selectedPatternButton = this.imageButtons[b];
            }
        }
        this.patternsScrollView.addView((View) this.patternsLayout);
    }

    /**
     * Same flow as gradientClickListener, resolving "app_pattern" + (id + 1) into patternResId.
     */
    public  View.OnClickListener patternClickListener = new View.OnClickListener() {
        public void onClick(View param1View) {
            ImageButton imageButton = (ImageButton) param1View;
            int i = imageButton.getId();
            if (CollageViewActivity.this.selectedBorderColorButton != null) {
                CollageViewActivity.this.selectedBorderColorButton.setBackgroundResource(0);
            }
            if (CollageViewActivity.this.selectedPatternButton != null) {
                CollageViewActivity.this.selectedPatternButton.setBackgroundResource(0);
            }
            CollageViewActivity.this.selectedPatternButton = imageButton;
            CollageViewActivity.this.selectedPatternButton.setBackgroundResource(R.drawable.select_bg);
            CollageViewActivity.this.patternResId = CollageViewActivity.this.getResources().getIdentifier("app_pattern" + (i + 1), "drawable", CollageViewActivity.this.getPackageName());
            CollageViewActivity.this.bottomImageView.setImageResource(CollageViewActivity.this.patternResId);
        }
    };

    /**
     * Background image thumbnails are 45x55dp with FIT_XY scaling and 10px padding, and button b
     * shows drawable "img" + (b + 1).
     */
    public void createbgLayout(int paramInt) {
        this.imageButtons = new ImageButton[paramInt];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (45.0F * getResources().getDisplayMetrics().density), (int) (55.0F * getResources().getDisplayMetrics().density));
        layoutParams.gravity = Gravity.CENTER;
        ScaleType scaleType = ScaleType.FIT_XY;
        for (int b = 0; b < paramInt; b++) {
            this.imageButtons[b] = new ImageButton(getApplicationContext().getApplicationContext());
            this.imageButtons[b].setLayoutParams((ViewGroup.LayoutParams) layoutParams);
            this.imageButtons[b].setScaleType(scaleType);
            this.imageButtons[b].setBackgroundColor(0);
            this.imageButtons[b].setTag(Integer.valueOf(b));
            this.imageButtons[b].setId(b);
            this.imageButtons[b].setPadding(10, 10, 10, 10);
            int resId = getResources().getIdentifier("img" + (b + 1), "drawable", getPackageName());
            this.imageButtons[b].setImageResource(resId);
            this.imageButtons[b].setOnClickListener(this.imageClickListener);
            this.bgLayout.addView((View) this.imageButtons[b]);
            if (b == 0) {
                this.selectedPatternButton = this.imageButtons[b];
            }
        }
        this.imagesScrollView.addView((View) this.bgLayout);
    }

    /**
     * On a click it resolves "img_" + (id + 1) (id 0 gives img_1) into patternResId and shows it
     * in bottomImageView, moving the shared ring.
     */
    public  View.OnClickListener imageClickListener = new View.OnClickListener() {
        public void onClick(View param1View) {
            ImageButton imageButton = (ImageButton) param1View;
            int i = imageButton.getId();
            if (CollageViewActivity.this.selectedBorderColorButton != null) {
                CollageViewActivity.this.selectedBorderColorButton.setBackgroundResource(0);
            }
            if (CollageViewActivity.this.selectedPatternButton != null) {
                CollageViewActivity.this.selectedPatternButton.setBackgroundResource(0);
            }
            CollageViewActivity.this.selectedPatternButton = imageButton;
            CollageViewActivity.this.selectedPatternButton.setBackgroundResource(R.drawable.select_bg);
            CollageViewActivity.this.patternResId = CollageViewActivity.this.getResources().getIdentifier("img_" + (i + 1), "drawable", CollageViewActivity.this.getPackageName());
            CollageViewActivity.this.bottomImageView.setImageResource(CollageViewActivity.this.patternResId);
        }
    };
    /**
     * Frame padding in pixels, shared between the seek bar in image border mode and
     * borderImgButton, which restores it to the seek bar.
     */
    public int borderPadding;

    /**
     * Wraps a bitmap in a new sticker that fills the canvas (-1 is MATCH_PARENT for both sides).
     * The sticker is wired to the edit, delete and top callbacks, appended to stickerViews and
     * made current.
     */
    private void addStickerView(Bitmap x_coordinate) {
        newSticker = new StickerView_Random(getApplicationContext());
         int width = newSticker.getWidth();
        int height = newSticker.getHeight();
        newSticker.setBitmap(x_coordinate);
        newSticker.bringToFront();
         StickerView_Random.OperationListener operationListener=  new StickerView_Random.OperationListener() {
            // Removes currentSticker, not a sticker passed in, from both the list and the canvas.
            // It then marks the deletion so the next onEdit skips opening the tools panel.
            public void onDeleteClick() {
                CollageViewActivity.this.stickerViews.remove(CollageViewActivity.this.currentSticker);
                CollageViewActivity.this.canvasLayout.removeView((View) CollageViewActivity.this.currentSticker);
                isStickerDeleted = true;
            }

            @Override
            public void onEdit(StickerView_Random sticker) {
                CollageViewActivity.this.currentSticker.setInEdit(false);
                System.out.println("!!!!!!!!!onedit!!!   false");
                CollageViewActivity.this.currentSticker = sticker;
                currentSticker.setInEdit(true);
                System.out.println("!!!!!!!!!setCurrentEdit!!!   true"+shouldAnimateTools);
                if (isStickerDeleted == false) {
                    System.out.println("@@@@@@@@@@@@@ width " + currentSticker.getBorderWidth());
                    if (isImageBorderMode) {
                        seekbarLayout.setVisibility(View.INVISIBLE);
                        borderColorScrollView.setVisibility(View.INVISIBLE);
                    }
                    isImageBorderMode = false;
                    // The border width is truncated to int for the seek bar; setting the progress
                    // also passes it back to the current sticker through the change listener.
                    borderWidthSeekBar.setProgress((int) currentSticker.getBorderWidth());
                    setDefaultImages_linear_bot();
                    setDefaultImages_linearBg();
                    backgroundOptionsLayout.setVisibility(View.INVISIBLE);
                    imagesLayout.setVisibility(View.INVISIBLE);
                    mainOptionsLayout.setVisibility(View.INVISIBLE);
                    toolsLayout.setVisibility(View.VISIBLE);
                    if (shouldAnimateTools) {
                        Animation startAnimation = AnimationUtils.loadAnimation(CollageViewActivity.this, R.anim.right_left);
                        toolsLayout.startAnimation(startAnimation);
                    }

                }else{
                    // After a delete, the screen returns to the main options only when no stickers
                    // remain; otherwise the panels are left as they were.
                    if(stickerViews.size() == 0 ){
                        currentSticker.setInEdit(false);
                        borderColorScrollView.setVisibility(View.INVISIBLE);
                        seekbarLayout.setVisibility(View.INVISIBLE);
                        mainOptionsLayout.setVisibility(View.VISIBLE);
                        toolsLayout.setVisibility(View.INVISIBLE);
                        setDefaultImages_linear1();
                        borderWidthSeekBar.setProgress(borderPadding);
                        toolsLayout.clearAnimation();
                        shouldAnimateTools = true;
                    }
                }
                // Cleared after every edit, so the tools panel slides in only on the first edit
                // after it was last closed.
                CollageViewActivity.this.shouldAnimateTools = false;
                isStickerDeleted = false;
            }

            // Moves the sticker to the end of stickerViews, doing nothing when it is already last.
            // Only the list order changes here.
            public void onTop(StickerView_Random param1StickerView) {
                int i = CollageViewActivity.this.stickerViews.indexOf(param1StickerView);
                if (i == CollageViewActivity.this.stickerViews.size() - 1) {
                    return;
                }
                param1StickerView = (StickerView_Random) CollageViewActivity.this.stickerViews.remove(i);
                CollageViewActivity.this.stickerViews.add(CollageViewActivity.this.stickerViews.size(), (View) param1StickerView);

            }
        };
        newSticker.setOperationListener(operationListener);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.canvasLayout.addView((View) this.newSticker, layoutParams);
        this.stickerViews.add(this.newSticker);
        setCurrentEdit1(this.newSticker);
    }

    /**
     * The previous current sticker leaves edit mode; the new one becomes current without edit mode
     * being switched on here.
     */
    private void setCurrentEdit1(StickerView_Random paramStickerView) {
        if (this.currentSticker != null) {
            this.currentSticker.setInEdit(false);
            System.out.println("!!!!!!!!!setCurrentEdit!!!   if");
        }
        this.currentSticker = paramStickerView;
        System.out.println("  !!!!!!!!!setCurrentEdit!!!  ");
    }

    /**
     * Resets the bottom bar group (add photo, background, image border) to untinted icons and the
     * default text colour.
     */
    public void setDefaultImages_linear_bot() {

        addPhotoButton.setColorFilter(null);
        backgroundButton.setColorFilter(null);
        borderImgButton.setColorFilter(null);
        addPhotoButton.setImageResource(R.drawable.add_photo);
        backgroundButton.setImageResource(R.drawable.bg);
        borderImgButton.setImageResource(R.drawable.border_colour);
        CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this,R.color.defalut_color,borderTextView);
        CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this,R.color.defalut_color,addPhotoText);
        CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this,R.color.defalut_color,backgroundText);
        CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this,R.color.defalut_color,borderImgText);


    }

    /**
     * Resets the sticker tools group (crop, effects, border) to untinted icons and the default
     * text colour.
     */
    public void setDefaultImages_linear1() {

        cropButton.setColorFilter(null);
        effectsButton.setColorFilter(null);
        borderButton.setColorFilter(null);
        cropButton.setImageResource(R.drawable.crop);
        effectsButton.setImageResource(R.drawable.filters);
        borderButton.setImageResource(R.drawable.border_colour);
        CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this,R.color.defalut_color,cropText);
        CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this,R.color.defalut_color,effectsText);
        CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this,R.color.defalut_color,borderText);

    }

    /**
     * Resets the four background option buttons to untinted icons and the default text colour.
     */
    public void setDefaultImages_linearBg() {

        imagesButton.setColorFilter(null);
        patternsButton.setColorFilter(null);
        gradientButton.setColorFilter(null);
        bgColorButton.setColorFilter(null);
        imagesButton.setImageResource(R.drawable.bg_image);
        patternsButton.setImageResource(R.drawable.pattern);
        gradientButton.setImageResource(R.drawable.gradient);
        bgColorButton.setImageResource(R.drawable.colour);
        CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this,R.color.defalut_color,imagesText);
        CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this,R.color.defalut_color,patternsText);
        CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this,R.color.defalut_color,gradientText);
        CollageTextColorHelper.setTextColorFromResource(CollageViewActivity.this,R.color.defalut_color,bgColorText);

    }
}
