package com.dalladex.gridstyle;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperSticker;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.commit451.nativestackblur.NativeStackBlur;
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

public class ShapesActivity extends AppCompatActivity {

    public Bitmap bitmap1;
    public Bitmap blurSourceBitmap;
    public Bitmap backupBitmap;

    public int blendModeIndexA = 1;
    public int blurRadius = 40;
    public int frameHeight;
    public int frameWidth;
    public Animation fadeInAnimation;
    public Animation selectAnimation;
    public Animation bottomUpAnimation2;
    public Animation bgAnimation;
    public Animation bounceAnimation;
    public String backgroundType = "blur", backgroundSource = "empty";
    public int activeMaskIndex;
    public int maskType = 2;

    public LinearLayout borderPanel;
    public int bgSpace = 5;
    public Matrix fourthImageMatrix;
    public RelativeLayout colorBackgroundLayout;


    public DBHelperSticker dbHelper;

    public SeekBar alphaSeekBar;
    public SeekBar opacitySeekBar;
    public SeekBar zoomSeekBar;
    public SeekBar rotateSeekBar;

    public RelativeLayout layout;
    public ImageView mainImageView;
    public ImageView selectedImageView;
    public TextView scaleLabel;
    public TextView borderTabLabel;

    public TextView backgroundsTabLabel;
    public TextView gradientTextView;

    public TextView colorTabLabel;
    public TextView linearTextB;


    public TextView backgroundsDownTextView;
    public TextView shapeDownTextView;
    public TextView borderDownTextView;
    public TextView colorDownTextView;
    public TextView swapText;

    public TextView fourthLabel;
    public TextView effectsText;
    public TextView cropTextView;

    public TextView fifthLabel;
    public TextView rotateRightText;
    public TextView flipHorizontalText;

    public TextView flipHTextView;
    public TextView ninthLabel;
    public TextView rotateImageTextView;
    public TextView selectedCategoryTextView;

    public Button cropConfirmButton;


    public Button actionButton1;
    public Button cropCancelButton;

    public Button actionButton2;
    public NumberProgressBar downloadProgressBar;
    public TextView categoryPackNameTextView;
    public ImageButton categoryDialogCancelButton;

    public Button applyButton;
    public Button doneButton2, cancelButton2;

    public RelativeLayout exitLayout;

    public RelativeLayout toolbarLayout;
    public ImageButton colorButton;

    public ImageButton cropButton;
    public ImageButton swapButton;

    public ImageButton cancelButton;
    public ImageButton backArrowButton;

    public ImageButton replaceButton;
    public ImageButton doneButton1;
    public ImageButton rightRotateButton;
    public ImageButton gradientButton;

    public ImageButton patternButton;

    public ImageButton categoryImageButton;
    public FrameLayout adContainer;
    public ImageButton flipButton;
    public ImageButton flipVerticalButton;
    public ImageButton blurButton;
    public ArrayList<Bitmap> imageBitmaps = new ArrayList<>();


    public AdView adView;
    public ImageButton rotateLeftButton;
    public RelativeLayout blurPanel2;
    public RelativeLayout backgroundLayout;
    public RelativeLayout bottomPanel;
    public ImageButton rotateRightButton;
    public RelativeLayout panelLayout;
    public HorizontalScrollView maskScrollView;
    public HorizontalScrollView colorScrollView;
    public HorizontalScrollView patternScrollView;
    public HorizontalScrollView gradientScrollView;
    public LinearLayout leftLayout;
    public LinearLayout bgMenuLayout;
    public LinearLayout fillLayout;
    public LinearLayout blurLayout;
    public LinearLayout colorOptionsLayout;
    public LinearLayout backgroundOptionsLayout;
    public LinearLayout centerLayout;
    public LinearLayout bgColorsLayout;
    public LinearLayout borderColorLayout;
    public LinearLayout borderImageLayout;
    public LinearLayout bottomScrollLayout;
    public HorizontalScrollView blurScrollView;
    public HorizontalScrollView borderColorScrollView;
    public HorizontalScrollView borderImageScrollView;
    public boolean effectsHidden;
    public RelativeLayout blurPanel;
    public CropImageView cropImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the base setup before setContentView, so every findViewById below resolves against
        // activity_shapes.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shapes);
        blurLayout = (LinearLayout) findViewById(R.id.linear_blur);
        blurScrollView = (HorizontalScrollView) findViewById(R.id.scrollView_blur);
        mainImageView = (ImageView) findViewById(R.id.top_img);
        scaleLabel = (TextView) findViewById(R.id.shape_text);
        borderTabLabel = (TextView) findViewById(R.id.border_text);
        blurPanel2 = (RelativeLayout) findViewById(R.id.rel_blur);
        opacitySeekBar = (SeekBar) findViewById(R.id.blur_seekbar);
        backgroundsDownTextView = (TextView) findViewById(R.id.downtext_bgs);
        colorDownTextView = (TextView) findViewById(R.id.downtext_color);
        borderDownTextView = (TextView) findViewById(R.id.downtext_border);
        shapeDownTextView = (TextView) findViewById(R.id.downtext_shape);
        bottomPanel = (RelativeLayout) findViewById(R.id.rel_bottom);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        panelLayout = (RelativeLayout) findViewById(R.id.rel_done);
        toolbarLayout = (RelativeLayout) findViewById(R.id.rel_done1);
        colorBackgroundLayout = (RelativeLayout) findViewById(R.id.rel);
        alphaSeekBar = (SeekBar) findViewById(R.id.seek_bgspace);
        borderPanel = (LinearLayout) findViewById(R.id.rel_border_seekbar);

        ImageButton doneButton = (ImageButton) findViewById(R.id.done);
        doneButton1 = (ImageButton) findViewById(R.id.done1);

        gradientButton = (ImageButton) findViewById(R.id.gradient);
        patternButton = (ImageButton) findViewById(R.id.pattern);
        LinearLayout linearLayout1 = (LinearLayout) findViewById(R.id.linear1);
        bgMenuLayout = (LinearLayout) findViewById(R.id.linear2);
        backgroundOptionsLayout = (LinearLayout) findViewById(R.id.linear_background);
        colorOptionsLayout = (LinearLayout) findViewById(R.id.linear_color);
        fillLayout = (LinearLayout) findViewById(R.id.linear_patterns);
        bgColorsLayout = (LinearLayout) findViewById(R.id.linear_bgcolors);
        colorScrollView = (HorizontalScrollView) findViewById(R.id.scrollView_bgcolors);
        patternScrollView = (HorizontalScrollView) findViewById(R.id.scrollview_patterns);
        leftLayout = (LinearLayout) findViewById(R.id.linear_shapes);
        borderColorLayout = (LinearLayout) findViewById(R.id.linear_bordercolor);
        borderImageLayout = (LinearLayout) findViewById(R.id.linear_borderimages);
        borderColorScrollView = (HorizontalScrollView) findViewById(R.id.scrollview_bordercolor);
        borderImageScrollView = (HorizontalScrollView) findViewById(R.id.scrollview_borderimages);
        backgroundsTabLabel = (TextView) findViewById(R.id.backgrounds_text);
        gradientTextView = (TextView) findViewById(R.id.gradient_text);
        linearTextB = (TextView) findViewById(R.id.pattern_text);
        colorTabLabel = (TextView) findViewById(R.id.color_text);
        cropButton = (ImageButton) findViewById(R.id.swap);
        swapButton = (ImageButton) findViewById(R.id.replace);
        replaceButton = (ImageButton) findViewById(R.id.effects);
        flipButton = (ImageButton) findViewById(R.id.crop);
        rightRotateButton = (ImageButton) findViewById(R.id.rotate_right);
        cancelButton = (ImageButton) findViewById(R.id.rotate_left);
        flipVerticalButton = (ImageButton) findViewById(R.id.flip_v);
        colorButton = (ImageButton) findViewById(R.id.flip_h);
        rotateLeftButton = (ImageButton) findViewById(R.id.zoom);
        rotateRightButton = (ImageButton) findViewById(R.id.rotate_image);
        swapText = (TextView) findViewById(R.id.swap_text);
        fourthLabel = (TextView) findViewById(R.id.replace_text);
        effectsText = (TextView) findViewById(R.id.effects_text);
        cropTextView = (TextView) findViewById(R.id.crop_text);
        fifthLabel = (TextView) findViewById(R.id.rotate_left_text);
        rotateRightText = (TextView) findViewById(R.id.rotate_right_text);
        flipHorizontalText = (TextView) findViewById(R.id.flip_v_text);
        flipHTextView = (TextView) findViewById(R.id.flip_h_text);
        ninthLabel = (TextView) findViewById(R.id.zoom_text);
        rotateImageTextView = (TextView) findViewById(R.id.rotate_image_text);
        selectedCategoryTextView = (TextView) findViewById(R.id.sel_bgcat_text);

        zoomSeekBar = (SeekBar) findViewById(R.id.seekbar_zoom);
        rotateSeekBar = (SeekBar) findViewById(R.id.seekbar_rotate);
        bottomScrollLayout = (LinearLayout) findViewById(R.id.linear_scrollviewBottom);
        HorizontalScrollView bottomScrollView = (HorizontalScrollView) findViewById(R.id.scrollview_bottom);
        maskScrollView = (HorizontalScrollView) findViewById(R.id.shapes_scrollView);
        gradientScrollView = (HorizontalScrollView) findViewById(R.id.scrollView_gradients);
        centerLayout = (LinearLayout) findViewById(R.id.linear_gradients);

        backArrowButton = (ImageButton) findViewById(R.id.back_arrow);

        blurPanel = (RelativeLayout) findViewById(R.id.Crop_Activity);
        blurPanel.setVisibility(View.INVISIBLE);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);

        cropConfirmButton = (Button) findViewById(R.id.free_size);
        cropCancelButton = (Button) findViewById(R.id.square);
        actionButton1 = (Button) findViewById(R.id.rotate);
        actionButton2 = (Button) findViewById(R.id.done_crop);

        backgroundLayout = (RelativeLayout) findViewById(R.id.download_and_ad_layout);
        downloadProgressBar = (NumberProgressBar) findViewById(R.id.number_progress_bar);
        categoryPackNameTextView = (TextView) findViewById(R.id.category_pack_name);
        applyButton = (Button) findViewById(R.id.category_download_now);
        categoryDialogCancelButton = (ImageButton) findViewById(R.id.category_dialog_cancel);
        categoryImageButton = (ImageButton) findViewById(R.id.category_Image_button);
        backgroundLayout.setVisibility(View.INVISIBLE);
        downloadProgressBar.setVisibility(View.GONE);

        dbHelper = new DBHelperSticker(ShapesActivity.this);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
        selectAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up1);
        bottomUpAnimation2 = AnimationUtils.loadAnimation(this, R.anim.bottom_up2);
        bgAnimation = AnimationUtils.loadAnimation(this, R.anim.up_bottom);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.up_bottom1);

        doneButton2 = (Button) findViewById(R.id.yes);
        cancelButton2 = (Button) findViewById(R.id.no);

        exitLayout = (RelativeLayout) findViewById(R.id.exit_layout);
        doneButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        cancelButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Cleared on every entry, so a flag left over from an earlier screen does not claim that
        // an interstitial is on screen.
        MyApplicationClass.mIntersterialAd_showing = false;
        // Subscribers skip all ad setup. In that case adView and adContainer stay null.
        if (!getSubscribeValueFromPref()) {

            MobileAds.initialize(ShapesActivity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            adContainer = findViewById(R.id.ad_view_container);
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adContainer.addView(adView);
            loadBanner();


            if (!isApplicationSentToBackground(getApplicationContext())) {
                try {

                    // A cached interstitial is shown at once, but only while the app is in the
                    // foreground. Without one, a load is started so that a later screen has an ad
                    // ready.
                    if (MyApplicationClass.interstitialAd_admob != null) {
                        if (!isApplicationSentToBackground(ShapesActivity.this)) {
                            MyApplicationClass.interstitialAd_admob.show(this);
                            MyApplicationClass.mIntersterialAd_showing = true;
                        }
                        // The callback is attached even when show was skipped, so the showing flag
                        // and the reload still follow the ad's lifecycle.
                        MyApplicationClass.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                MyApplicationClass.mIntersterialAd_showing = true;
                            }




                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed; reload the ad.


                                MyApplicationClass.mIntersterialAd_showing = false;
                                AdmobFullScreenAndNativeAds newAds = new AdmobFullScreenAndNativeAds(getApplicationContext());
                                newAds.loadAdmobFullScreenAd(getApplicationContext());
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show; reload the ad.

                                AdmobFullScreenAndNativeAds newAds = new AdmobFullScreenAndNativeAds(getApplicationContext());
                                newAds.loadAdmobFullScreenAd(getApplicationContext());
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

                        AdmobFullScreenAndNativeAds newAds = new AdmobFullScreenAndNativeAds(getApplicationContext());

                        newAds.loadAdmobFullScreenAd(getApplicationContext());
                    }
                } catch (Exception e) {

                }

            }
        }

        // getIdentifier returns 0 when no drawable named app_pattern1 exists, so this index can be
        // 0.
        blendModeIndexA = getResources().getIdentifier("app_pattern" + 1, "drawable", getPackageName());

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        frameWidth = displayMetrics.widthPixels;
        frameHeight = displayMetrics.heightPixels;
        InputStream iStream = null;
        int i;
        InputStream iStream1;

        // Cleared first, so a recreated activity does not append a second copy of the selection.
        imageBitmaps.clear();
        // From Android 10 on, the selected images are content URIs rather than file paths
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Each entry in bitmapList becomes one resized bitmap, in the same order, so index i
            // here matches selection i everywhere else.
            for (i = 0; i < SlideApplication.bitmapList.size(); i++) {
                try {
                    iStream1 = getContentResolver().openInputStream(Uri.parse(SlideApplication.bitmapList.get(i)));

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    iStream1 = null;
                }
                Bitmap bm = BitmapFactory.decodeStream(iStream1);
                imageBitmaps.add(resizeImageToNewSize(bm, frameWidth, frameHeight));

            }
        } else {
            for (i = 0; i < SlideApplication.bitmapList.size(); i++) {
                imageBitmaps.add(resizeImageToNewSize(BitmapFactory.decodeFile(SlideApplication.bitmapList.get(i)), frameWidth, frameHeight));
            }
        }

        // The collage canvas is square, with the screen width as its side, so the shared height
        // and width both take frameWidth.
        SlideApplication.height = SlideApplication.width = frameWidth;
        System.out.println("@@@@@@@@@@@ d_width " + frameWidth + "@@@@@@@@ d_height "
                + frameHeight);

        // bitmap1 is decoded again from the first selection on its own, separately from
        // imageBitmaps.
        Bitmap bm;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                iStream = getContentResolver().openInputStream(Uri.parse(SlideApplication.bitmapList.get(0)));

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            bm = BitmapFactory.decodeStream(iStream);
        } else {
            bm = BitmapFactory.decodeFile(SlideApplication.bitmapList.get(0));
        }
        // The unresized decode is assigned first. If resizing throws, bitmap1 still holds the
        // original decode and is not left unset.
        bitmap1 = bm;
        try {
            bitmap1 = resizeImageToNewSize(bm, frameWidth, frameHeight);
        } catch (Exception e) {
        }

        // Uses the first already-resized image as the initial blur source. This requires at least
        // one selected image; with an empty list, get(0) throws.
        blurSourceBitmap = imageBitmaps.get(0);
        // Both the background frame and the image view are sized to a frameWidth square. On a 1080
        // by 2340 screen, both become 1080 by 1080.
        colorBackgroundLayout.getLayoutParams().width = frameWidth;
        colorBackgroundLayout.getLayoutParams().height = frameWidth;
        mainImageView.getLayoutParams().width = frameWidth;
        mainImageView.getLayoutParams().height = frameWidth;
        // From here on, maskType holds the image count, not the default of 2.
        maskType = SlideApplication.bitmapList.size();
        System.out.println("@@@@@@@@@@@@ position " + maskType);

        // The first mask depends on how many images were selected
        switch (maskType) {
            case 2:
                backupBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_1);

                break;
            case 3:
                backupBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_1);

                break;
            case 4:
                backupBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_1);

                break;
            case 5:
                backupBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_1);

                break;
        }

        // Each scroll strip is emptied before it is rebuilt, so running the setup again does not
        // duplicate the options.
        leftLayout.removeAllViews();
        maskScrollView.removeAllViews();
        changeLayout();
        patternScrollView.removeAllViews();
        createPatternLayout(25);
        colorScrollView.removeAllViews();
        // The color strips get one slot more than the palette size. The same holds for the blur
        // strip, which gets one more slot than the image count.
        createColorLayout(colorPalette.length + 1);
        gradientScrollView.removeAllViews();
        createGradientLayout(20);
        borderColorScrollView.removeAllViews();
        createFrameBorderColorLayout(colorPalette.length + 1);
        borderImageScrollView.removeAllViews();
        createBorderImageLayout(25);
        blurScrollView.removeAllViews();
        createBlurLayout(imageBitmaps.size() + 1);


        maskScrollView.setVisibility(View.VISIBLE);
        scaleLabel.setTextColor(getResources().getColor(R.color.selected_color));

        // Runs after the masks and option strips exist, since the images are placed into the
        // layout those calls built.
        loadImages();

        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow leaves image editing. It hides the edit strip and sliders and
                // returns to the main bottom panel. Which slide-in animation plays depends on
                // whether the background menu was open.
                setDefaultImages_scrollBottom();
                rotateSeekBar.setVisibility(View.INVISIBLE);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                bottomScrollLayout.setVisibility(View.INVISIBLE);
                bottomScrollLayout.clearAnimation();
                // Records that the effects strip is hidden, so other handlers know that it is
                // closed.
                effectsHidden = true;
                bottomPanel.setVisibility(View.VISIBLE);
                panelLayout.setVisibility(View.VISIBLE);
                toolbarLayout.setVisibility(View.INVISIBLE);
                if (bgMenuLayout.getVisibility() == View.VISIBLE) {
                    panelLayout.clearAnimation();
                    panelLayout.startAnimation(bgAnimation);
                } else {
                    panelLayout.clearAnimation();
                    panelLayout.startAnimation(bottomUpAnimation2);
                }

            }
        });

        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                blurRadius = progress;
                Drawable newImage = new BitmapDrawable(getResources(), NativeStackBlur.process(blurSourceBitmap, blurRadius));
                layout.setBackground(newImage);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Padding between the frame edge and the collage ranges from 0 to 30 pixels. It starts at
        // bgSpace, which is 5.
        alphaSeekBar.setMax(30);
        alphaSeekBar.setProgress(bgSpace);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                bgSpace = progress;
                // The same padding is applied on all four sides, so a value of 10 shrinks the
                // inner area by 20 pixels in each direction.
                colorBackgroundLayout.setPadding(bgSpace, bgSpace, bgSpace, bgSpace);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        // The large maximum gives zoom_Image fine steps. The raw progress value is passed through
        // unchanged.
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

        // The rotation slider covers a full turn in whole degrees, from 0 to 360, and starts
        // unrotated.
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


        cropConfirmButton.setTextColor(getResources().getColor(R.color.selected_color));
        // Free size and square act as a toggle. Only the active choice is shown in the selected
        // color.
        findViewById(R.id.free_size).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(false);
                cropCancelButton.setTextColor(getResources().getColor(R.color.defalut_color));
                cropConfirmButton.setTextColor(getResources().getColor(R.color.selected_color));
            }
        });


        findViewById(R.id.square).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropCancelButton.setTextColor(getResources().getColor(R.color.selected_color));
                cropConfirmButton.setTextColor(getResources().getColor(R.color.defalut_color));
            }
        });

        findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                actionButton1.setTextColor(getResources().getColor(R.color.selected_color));
                // Restores the button color 200 ms later, so a tap gives brief visual feedback.
                // The rotation itself happens at once, in 90 degree steps.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        actionButton1.setTextColor(getResources().getColor(R.color.defalut_color));
                    }
                }, 200);
                cropImageView.rotateImage(90);
            }
        });
        findViewById(R.id.done_crop).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                actionButton2.setTextColor(getResources().getColor(R.color.selected_color));
                // The 250 ms delay lets the highlighted button color show before the crop work
                // runs. The delay also holds the panel open until the result is applied.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // With backgroundSource "bg", the crop applies to the blurred background
                        // only. It is resized to a frameWidth by frameWidth square to match the
                        // square canvas, and then blurred with the radius currently set on the
                        // slider.
                        if (backgroundSource.equalsIgnoreCase("bg")) {
                            layout.setBackgroundResource(0);
                            blurSourceBitmap = cropImageView.getCroppedImage();
                            blurSourceBitmap = resizeImageToNewSize(blurSourceBitmap, frameWidth, frameWidth);
                            Drawable newImage = new BitmapDrawable(getResources(), NativeStackBlur.process(blurSourceBitmap, blurRadius));
                            layout.setBackground(newImage);
                            if (blurButton != null) {
                                blurButton.setBackgroundResource(0);
                            }

                        } else {
                            // This branch edits a photo, not the background. The cropped result
                            // replaces both bitmap1 and the list slot behind the selected mask.
                            bitmap1 = cropImageView.getCroppedImage();
                            bitmap1 = resizeImageToNewSize(bitmap1, frameWidth, frameHeight);
                            // activeMaskIndex counts masks from 1 and the list from 0, so mask 1
                            // maps to index 0. Removing and re-inserting at the same index keeps
                            // the list size and the order of the other images, so mask k still
                            // pairs with image k.
                            imageBitmaps.remove(activeMaskIndex - 1);
                            imageBitmaps.add(activeMaskIndex - 1, bitmap1);
                            selectedImageView.setImageBitmap(bitmap1);

                            // The background follows the photo only while the background type is
                            // "blur". Color, pattern or gradient backgrounds are left as they are.
                            if (backgroundType.equalsIgnoreCase("blur")) {
                                layout.setBackgroundResource(0);
                                blurSourceBitmap = bitmap1;
                                Drawable newImage = new BitmapDrawable(getResources(), NativeStackBlur.process(blurSourceBitmap, blurRadius));
                                layout.setBackground(newImage);

                            }
                            // Re-applies the transforms for the edited mask, so the new bitmap
                            // starts from that mask's initial state and not from the previous
                            // image's zoom and rotation.
                            reset_Initialization(activeMaskIndex);
                        }

                        blurPanel.setVisibility(View.INVISIBLE);
                        actionButton2.setTextColor(getResources().getColor(R.color.defalut_color));
                    }

                }, 250);
            }
        });

    }

}
