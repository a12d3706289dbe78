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
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.commit451.nativestackblur.NativeStackBlur;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dalladex.gridstyle.Classes.HttpHandler;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperSticker;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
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
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Editing screen for a shaped image: 2 to 5 photos, each shown through its own part of a mask.
 * Tabs switch the option panels below it, and the back key closes the open layers one at a time
 * before the exit prompt shows.
 */
public class ShapesActivity extends AppCompatActivity {
    public LinearLayout backgroundOptionsLayout;
    public LinearLayout blurLayout;
    public SeekBar zoomSeekBar;
    public LinearLayout bgColorsLayout;
    public SeekBar rotateSeekBar;
    public LinearLayout bgMenuLayout;
    public HorizontalScrollView gradientScrollView;
    public SeekBar opacitySeekBar;
    public ImageView firstImageView;
    public ImageView mainImageView;
    public HorizontalScrollView blurScrollView;
    public ImageView backgroundImagePreview;
    public HorizontalScrollView maskScrollView;
    public ImageView effectImagePreview;
    public HorizontalScrollView borderColorScrollView;
    public ImageView imageView3;
    public ImageView fourthImageView;
    public ImageView fifthImageView;
    public ImageButton backArrowButton;
    public ImageView borderImagePreview;
    public Bitmap currentBitmap;
    public Bitmap swapBitmap;
    public ImageButton cropButton;
    public Bitmap blurSourceBitmap;
    public ImageButton replaceButton;
    public int frameWidth;
    public ImageButton cancelButton;
    public ImageButton flipButton;
    public ImageButton rotateButton;
    public int borderColorIndex;
    public Animation selectAnimation;
    public int borderResourceId;
    public ImageButton colorPickButton;
    public ImageButton gradientButton;
    public ImageButton zoomButton;
    public ImageButton selectedFrameButton;
    public ImageButton blurButton;
    public String maskPrefix;
    public ImageButton colorButton2;
    public ImageButton selectedBorderColorButton;
    public ImageButton addButton;
    public ImageButton alignTopButton;
    public ImageButton alignBottomButton;
    public int activeMaskIndex;
    public ImageButton colorButton;
    public int currentShapeIndex;
    public TextView effectsText;
    public int patternIndex;
    public TextView swapText;
    public int frameLimitX;
    public RelativeLayout rootLayout;
    public TextView colorTabLabel;
    public RelativeLayout colorBackgroundLayout;
    public TextView backgroundsTabLabel;
    public RelativeLayout bottomLayout;
    public TextView colorDownTextView;
    public int gradientIndex;
    public RelativeLayout panelLayout;
    public TextView rotateRightText;
    public Bitmap maskBitmap1;
    public RelativeLayout blurPanel;
    public TextView flipHorizontalText;
    public Bitmap maskBitmap2;
    public Bitmap maskBitmap3;
    public LinearLayout linear1;
    public Bitmap fourthMaskBitmap;
    public LinearLayout linear2;
    public TextView fourthLabel;
    public int borderIndex;
    public Bitmap fifthMaskBitmap;
    public TextView fifthLabel;
    public TextView rotateImageTextView;
    public LinearLayout linear3;
    public TextView ninthLabel;
    public LinearLayout bottomScrollLayout;
    public int maskType = 2;
    public int defaultStrokeWidth = 1;
    public int selectedFrameIndex = 0;
    public int blurRadius = 40;
    public String backgroundType = "blur";
    public String backgroundSource = "empty";
    public int blendModeIndexA = 1;
    public int backgroundResource = 1;
    public int colorIndex = 0;
    public int backgroundColor = Color.RED;
    public int bgSpace = 5;
    public int selectedColor = Color.RED;
    public int blurIndex = 1;
    public Context appContext = this;
    public ArrayList<Bitmap> imageBitmaps = new ArrayList<>();
    public boolean imageSwapPending = false;
    public boolean maskTouchCheck1 = true;
    public boolean layoutSelected = true;
    public boolean updateSeekBars = true;
    public boolean maskTouchCheck2 = true;
    public boolean maskTouchCheck3 = true;
    public boolean maskTouchCheck4 = true;
    public boolean maskTouchCheck5 = true;
    public float scaleValue = 1.0F;
    public boolean firstLoad;
    public String categoryName;
    public String configUrl;
    public ArrayList<String> frameNames;
    public ArrayList<String> colorNames;
    public ArrayList<String> borderNames;
    public ArrayList<String> blurNames;
    public ArrayList<String> patternNames;
    public ArrayList<String> gradientNames;
    public ArrayList<String> catNames;
    /** Colours of the colour strips: button n shows colorPalette[n - 1]; button 0 opens the picker. */
    public String[] colorPalette = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#673AB7",
            "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39",
            "#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B"};
    public View.OnClickListener frameClickListener;
    public View.OnClickListener borderColorClickListener;
    public View.OnClickListener borderClickListener;
    public View.OnClickListener blurClickListener;
    public View.OnClickListener patternClickListener;
    public View.OnClickListener colorClickListener;
    public View.OnClickListener gradientClickListener;
    public View.OnTouchListener mTouchListener;
    public View.OnTouchListener mTouchListener2;
    public View.OnTouchListener mTouchListener3;
    public View.OnTouchListener mTouchListener4;
    public View.OnTouchListener mTouchListener5;

    public Bitmap bitmap1, bitmap2, backupBitmap, blurBitmap;
    /**
     * Transform state for the first slot; scale 1 and rotation 0 mean the identity, so a slot
     * nobody has touched draws unchanged.
     */
    private Matrix mMatrix = new Matrix();
    private float mScaleFactor = 1;
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    /**
     * Stays 0 until assigned, so callers reading it before an image is measured get 0, not a real
     * size.
     */
    private int mImageWidth;
    private int mImageHeight;

    private Matrix mMatrix2 = new Matrix();
    private float mScaleFactor2 = 1;
    private float mRotationDegrees2 = 0.f;
    private float mFocusX2 = 0.f;
    private float mFocusY2 = 0.f;
    private int mImageWidth2;
    private int mImageHeight2;

    private Matrix mMatrix3 = new Matrix();
    private float mScaleFactor3 = 1;
    private float mRotationDegrees3 = 0.f;
    private float mFocusX3 = 0.f;
    private float mFocusY3 = 0.f;
    private int mImageWidth3;
    private int mImageHeight3;

    private Matrix mMatrix4 = new Matrix();
    private float mScaleFactor4 = 1;
    private float mRotationDegrees4 = 0.f;
    private float mFocusX4 = 0.f;
    private float mFocusY4 = 0.f;

    private Matrix mMatrix5 = new Matrix();
    private float mScaleFactor5 = 1;
    private float mRotationDegrees5 = 0.f;
    private float mFocusX5 = 0.f;
    private float mFocusY5 = 0.f;

    private int mImageWidth4;
    private int mImageHeight4;

    private int mImageWidth5;
    private int mImageHeight5;

    private ScaleGestureDetector mScaleDetector, mScaleDetector2, mScaleDetector3,
            mScaleDetector4, mScaleDetector5;
    private RotateGestureDetector mRotateDetector, mRotateDetector2, mRotateDetector3,
            mRotateDetector4, mRotateDetector5;
    private MoveGestureDetector mMoveDetector, mMoveDetector2, mMoveDetector3,
            mMoveDetector4, mMoveDetector5;

    public ImageButton doneButton, swapButton, rotateLeftButton, rotateRightButton, alignLeftButton, patternButton;
    public TextView cropTextView, flipHTextView, scaleLabel, borderDownTextView, gradientTextView, borderTabLabel, backgroundsTabView, shapeDownTextView, linearTextB, rotationLimitLabel;
    public RelativeLayout blurPanel2, toolbarLayout;
    public LinearLayout leftLayout, centerLayout, colorOptionsLayout, fillLayout, borderPanel, borderColorLayout, borderImageLayout;
    public HorizontalScrollView colorScrollView, patternScrollView, borderImageScrollView;
    public SeekBar alphaSeekBar;

    public AdView adView;
    public int gridOffset = 0;
    public int colorIndexB, frameHeight;
    public boolean flagG = true;
    public float imageScale = 1.0F;

    private GestureDetector gestureDetector1;

    private GestureDetector gestureDetector2;
    private GestureDetector gestureDetector3;
    private GestureDetector gestureDetector4;
    private GestureDetector gestureDetector5;

    public TextView categoryPackNameTextView;
    public ImageButton categoryImageButton;
    public RelativeLayout backgroundLayout;
    public ImageButton closeButton, categoryDialogCancelButton;

    public Button applyButton;


    public DBHelperSticker dbHelper;

    public static String MY_PREFERENCES;

    public NumberProgressBar downloadProgressBar;
    public Matrix imageMatrix;
    public String borderType = "blur";
    public Animation bgAnimation;

    public ImagesConvertArrayToBitmap ImagesGridConvertArrayToBitmap;
    public DownloadImage DownloadImagesFromServer;
    public String maskCategory;
public int selectedPosition = 0;
public int maskImageResId;
public View maskLayoutView;

    public ImageButton[] blurButtons, colorButtons, frameBorderColorButtons,
            borderImageButtons, patternButtons, gradientButtons;
    public Animation bottomUpAnimation2;
    public int cornerIndex = 0;

    public int filterMode = 1, savedGradientIndex, savedGradientResource = 1, rotationIndex = 1;
    public int savedBorderImageIndex;
    public int defaultSelection = -1;
    /**
     * maskType only has branches for 2 to 5. With any other value maskPrefix keeps its previous
     * value, which may be null, and the thumbnails resolve to whatever that prefix names.
     */
    public int patternLength;
    public ImageButton[] imageButtons, maskOverlayButtons;
    public RelativeLayout[] maskItemContainers;
    public Matrix fourthImageMatrix;
    public float scaleFactor = 1.0F;
    public Matrix fifthImageMatrix;
    public Matrix gestureMatrix3;

    public int FLIP_VERTICAL = 1;
    public int FLIP_HORIZONTAL = 2;
    private float minScaleFactor = 0.1f;
    private float minScaleFactor4 = 0.1f;
    private float minScaleFactor5 = 0.1f;

    public RelativeLayout exitLayout;

    public ImageButton backBtn;
    public Animation fadeInAnimation;
    public ProgressDialog progressDialog;
    public boolean backgroundEnabled = true;
    public boolean effectsHidden;
    public Animation bounceAnimation;

    public Button cropConfirmButton;


    public Button actionButton1;
    public Button cropCancelButton;

    public Button actionButton2;
    public Button doneButton2, cancelButton2;
    public ImageButton doneButton1;
    public FrameLayout adContainer;
    public CropImageView cropImageView;
    public Handler uiHandler = new Handler();
    /**
     * Request code for the gallery picker; it must match the check where the result is handled.
     */
    public int galleryRequestCode = 20;
    public boolean flipHorizontalState = true;
    public boolean flipVerticalState = true;
    public int screenWidth;
    public int screenHeight;
    public int lastSelectedIndex = -1;
    public LinearLayout firstLinearLayout, secondLinearLayout;
    public ImageButton secondImageButton, thirdImageButton;
    public ImageView filterImagePreview;
    public Matrix gestureMatrix2;
    private float minScaleFactor2 = 0.1F;
    private float minScaleFactor3 = 0.1F;

    // Last zoom values taken from the seek bar, one per image
    public float scaleXFactor = 1.0F;
    public float skewFactor = 1.0F;
    public float alphaFactor = 1.0F;
    public float brightnessFactor = 1.0F;
    public MaskableFrameLayout maskLayout1;
    public MaskableFrameLayout maskLayout2;


    public ShapesActivity() {
        new Handler();
        firstLoad = true;
        categoryName = "mask2";
        frameNames = new ArrayList<>();
        colorNames = new ArrayList<>();
        borderNames = new ArrayList<>();
        blurNames = new ArrayList<>();
        patternNames = new ArrayList<>();
        gradientNames = new ArrayList<>();
        catNames = new ArrayList<>();

        frameClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageButton button = (ImageButton) v;
                // The button's view id is used as its zero-based frame position. Ids must be
                // assigned 0, 1, 2, … when the buttons are built, or the wrong frame is chosen.
                final int position = button.getId();
                // maskType picks the naming prefix and which button positions are free, need a
                // subscription, or need both a subscription and the downloaded category. Each mask
                // type has its own set of positions in each group, so adding a frame means
                // updating the right case list here.
                switch (maskType) {
                    case 2: {
                        maskPrefix = "mask2_";
                        switch (position) {
                            case 0:
                            case 2:
                            case 4:
                                selectedFrameIndex = position;
                                // The layout number is one-based. For example, button id 2 selects
                                // layout 3.
                                defaultStrokeWidth = position + 1;
                                layoutSelected = true;
                                // Only one frame button shows the selection state: the animation
                                // and tint on the previous one are cleared before the new one gets
                                // them.
                                if (selectedFrameButton != null) {
                                    selectedFrameButton.clearAnimation();
                                    selectedFrameButton.setColorFilter(null);
                                }
                                selectedFrameButton = button;
                                selectedFrameButton.startAnimation(selectAnimation);
                                selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                // changeLayout runs last, after the index, layout number and
                                // selected button are all updated, so it sees the new choice.
                                changeLayout();
                                break;

                            case 1:
                            case 3:
                                // Positions 1 and 3 of mask type 2 need a subscription. Without
                                // one, only a toast is shown and the current layout stays.
                                if (isSubscribed(ShapesActivity.this)) {
                                    try {
                                        selectedFrameIndex = position;
                                        defaultStrokeWidth = position + 1;
                                        layoutSelected = true;
                                        if (selectedFrameButton != null) {
                                            selectedFrameButton.clearAnimation();
                                            selectedFrameButton.setColorFilter(null);
                                        }
                                        selectedFrameButton = button;
                                        selectedFrameButton.startAnimation(selectAnimation);
                                        selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                        changeLayout();
                                    } catch (Exception exception) {
                                        return;
                                    }
                                } else {
                                    Toast.makeText(appContext, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            case 7:
                            case 9:
                            case 10:
                            case 14:
                            case 17:
                                // These positions need both a subscription and the downloaded
                                // category. The subscription is checked first, so a non-subscriber
                                // gets the toast and no download starts.
                                if (isSubscribed(ShapesActivity.this)) {
                                    // The category counts as downloaded when the stored value
                                    // under its own name equals the name. For example,
                                    // categoryName "mask2" must be stored as "mask2".
                                    if (categoryName.equals(GetSharepreference(categoryName))) {
                                        System.out.println("########## >4 cat_name_" + position);
                                        try {
                                            selectedFrameIndex = position;
                                            defaultStrokeWidth = position + 1;
                                            layoutSelected = true;
                                            if (selectedFrameButton != null) {
                                                selectedFrameButton.clearAnimation();
                                                selectedFrameButton.setColorFilter(null);
                                            }
                                            selectedFrameButton = button;
                                            selectedFrameButton.startAnimation(selectAnimation);
                                            selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                            changeLayout();
                                        } catch (Exception exception) {
                                            return;
                                        }
                                    } else {
                                        // The category is not downloaded yet, so the download
                                        // starts and the selection is left unchanged.
                                        Download_Layout_Related();
                                    }
                                } else {
                                    Toast.makeText(appContext, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            default:
                                // frames of the downloadable category can be used once they are downloaded
                                if (categoryName.equals(GetSharepreference(categoryName))) {
                                    System.out.println("########## >4 cat_name_" + position);
                                    try {
                                        selectedFrameIndex = position;
                                        defaultStrokeWidth = position + 1;
                                        layoutSelected = true;
                                        if (selectedFrameButton != null) {
                                            selectedFrameButton.clearAnimation();
                                            selectedFrameButton.setColorFilter(null);
                                        }
                                        selectedFrameButton = button;
                                        selectedFrameButton.startAnimation(selectAnimation);
                                        selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                        changeLayout();
                                    } catch (Exception exception) {
                                        return;
                                    }
                                } else {
                                    Download_Layout_Related();
                                }
                                break;
                        }
                    }
                    break;

                    case 3: {
                        // Mask type 3 frees positions 0, 2, 3 and 4. Only position 1 needs a
                        // subscription alone.
                        maskPrefix = "mask3_";
                        switch (position) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                                selectedFrameIndex = position;
                                defaultStrokeWidth = position + 1;
                                layoutSelected = true;
                                if (selectedFrameButton != null) {
                                    selectedFrameButton.clearAnimation();
                                    selectedFrameButton.setColorFilter(null);
                                }
                                selectedFrameButton = button;
                                selectedFrameButton.startAnimation(selectAnimation);
                                selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                changeLayout();
                                break;

                            case 1:
                                if (isSubscribed(ShapesActivity.this)) {
                                    try {
                                        selectedFrameIndex = position;
                                        defaultStrokeWidth = position + 1;
                                        layoutSelected = true;
                                        if (selectedFrameButton != null) {
                                            selectedFrameButton.clearAnimation();
                                            selectedFrameButton.setColorFilter(null);
                                        }
                                        selectedFrameButton = button;
                                        selectedFrameButton.startAnimation(selectAnimation);
                                        selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                        changeLayout();
                                    } catch (Exception exception) {
                                        return;
                                    }
                                } else {
                                    Toast.makeText(appContext, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            case 5:
                            case 7:
                            case 8:
                            case 15:
                            case 17:
                            case 19:
                                if (isSubscribed(ShapesActivity.this)) {
                                    if (categoryName.equals(GetSharepreference(categoryName))) {
                                        System.out.println("########## >4 cat_name_" + position);
                                        try {
                                            selectedFrameIndex = position;
                                            defaultStrokeWidth = position + 1;
                                            layoutSelected = true;
                                            if (selectedFrameButton != null) {
                                                selectedFrameButton.clearAnimation();
                                                selectedFrameButton.setColorFilter(null);
                                            }
                                            selectedFrameButton = button;
                                            selectedFrameButton.startAnimation(selectAnimation);
                                            selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                            changeLayout();
                                        } catch (Exception exception) {
                                            return;
                                        }
                                    } else {
                                        Download_Layout_Related();
                                    }
                                } else {
                                    Toast.makeText(appContext, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            default:
                                if (categoryName.equals(GetSharepreference(categoryName))) {
                                    System.out.println("########## >4 cat_name_" + position);
                                    try {
                                        selectedFrameIndex = position;
                                        defaultStrokeWidth = position + 1;
                                        layoutSelected = true;
                                        if (selectedFrameButton != null) {
                                            selectedFrameButton.clearAnimation();
                                            selectedFrameButton.setColorFilter(null);
                                        }
                                        selectedFrameButton = button;
                                        selectedFrameButton.startAnimation(selectAnimation);
                                        selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                        changeLayout();
                                    } catch (Exception exception) {
                                        return;
                                    }
                                } else {
                                    Download_Layout_Related();
                                }
                                break;
                        }
                    }
                    break;

                    case 4: {
                        // Mask type 4 frees positions 0, 1, 3 and 4. Position 2 needs a
                        // subscription alone.
                        maskPrefix = "mask4_";
                        switch (position) {
                            case 0:
                            case 1:
                            case 3:
                            case 4:
                                selectedFrameIndex = position;
                                defaultStrokeWidth = position + 1;
                                layoutSelected = true;
                                if (selectedFrameButton != null) {
                                    selectedFrameButton.clearAnimation();
                                    selectedFrameButton.setColorFilter(null);
                                }
                                selectedFrameButton = button;
                                selectedFrameButton.startAnimation(selectAnimation);
                                selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                changeLayout();
                                break;

                            case 2:
                                if (isSubscribed(ShapesActivity.this)) {
                                    try {
                                        selectedFrameIndex = position;
                                        defaultStrokeWidth = position + 1;
                                        layoutSelected = true;
                                        if (selectedFrameButton != null) {
                                            selectedFrameButton.clearAnimation();
                                            selectedFrameButton.setColorFilter(null);
                                        }
                                        selectedFrameButton = button;
                                        selectedFrameButton.startAnimation(selectAnimation);
                                        selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                        changeLayout();
                                    } catch (Exception exception) {
                                        return;
                                    }
                                } else {
                                    Toast.makeText(appContext, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            case 5:
                            case 8:
                            case 10:
                            case 14:
                            case 17:
                            case 19:
                                if (isSubscribed(ShapesActivity.this)) {
                                    if (categoryName.equals(GetSharepreference(categoryName))) {
                                        System.out.println("########## >4 cat_name_" + position);
                                        try {
                                            selectedFrameIndex = position;
                                            defaultStrokeWidth = position + 1;
                                            layoutSelected = true;
                                            if (selectedFrameButton != null) {
                                                selectedFrameButton.clearAnimation();
                                                selectedFrameButton.setColorFilter(null);
                                            }
                                            selectedFrameButton = button;
                                            selectedFrameButton.startAnimation(selectAnimation);
                                            selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                            changeLayout();
                                        } catch (Exception exception) {
                                            return;
                                        }
                                    } else {
                                        Download_Layout_Related();
                                    }
                                } else {
                                    Toast.makeText(appContext, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            default:
                                if (categoryName.equals(GetSharepreference(categoryName))) {
                                    System.out.println("########## >4 cat_name_" + position);
                                    try {
                                        selectedFrameIndex = position;
                                        defaultStrokeWidth = position + 1;
                                        layoutSelected = true;
                                        if (selectedFrameButton != null) {
                                            selectedFrameButton.clearAnimation();
                                            selectedFrameButton.setColorFilter(null);
                                        }
                                        selectedFrameButton = button;
                                        selectedFrameButton.startAnimation(selectAnimation);
                                        selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                        changeLayout();
                                    } catch (Exception exception) {
                                        return;
                                    }
                                } else {
                                    Download_Layout_Related();
                                }
                                break;
                        }
                    }
                    break;

                    case 5: {
                        // Mask type 5 frees positions 0, 1 and 3. Positions 2 and 4 need a
                        // subscription alone.
                        maskPrefix = "mask5_";
                        switch (position) {
                            case 0:
                            case 1:
                            case 3:
                                selectedFrameIndex = position;
                                defaultStrokeWidth = position + 1;
                                layoutSelected = true;
                                if (selectedFrameButton != null) {
                                    selectedFrameButton.clearAnimation();
                                    selectedFrameButton.setColorFilter(null);
                                }
                                selectedFrameButton = button;
                                selectedFrameButton.startAnimation(selectAnimation);
                                selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                changeLayout();
                                break;

                            case 2:
                            case 4:
                                if (isSubscribed(ShapesActivity.this)) {
                                    try {
                                        selectedFrameIndex = position;
                                        defaultStrokeWidth = position + 1;
                                        layoutSelected = true;
                                        if (selectedFrameButton != null) {
                                            selectedFrameButton.clearAnimation();
                                            selectedFrameButton.setColorFilter(null);
                                        }
                                        selectedFrameButton = button;
                                        selectedFrameButton.startAnimation(selectAnimation);
                                        selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                        changeLayout();
                                    } catch (Exception exception) {
                                        return;
                                    }
                                } else {
                                    Toast.makeText(appContext, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            case 7:
                            case 10:
                            case 13:
                            case 15:
                            case 18:
                                if (isSubscribed(ShapesActivity.this)) {
                                    if (categoryName.equals(GetSharepreference(categoryName))) {
                                        System.out.println("########## >4 cat_name_" + position);
                                        try {
                                            selectedFrameIndex = position;
                                            defaultStrokeWidth = position + 1;
                                            layoutSelected = true;
                                            if (selectedFrameButton != null) {
                                                selectedFrameButton.clearAnimation();
                                                selectedFrameButton.setColorFilter(null);
                                            }
                                            selectedFrameButton = button;
                                            selectedFrameButton.startAnimation(selectAnimation);
                                            selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                            changeLayout();
                                        } catch (Exception exception) {
                                            return;
                                        }
                                    } else {
                                        Download_Layout_Related();
                                    }
                                } else {
                                    Toast.makeText(appContext, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            default:
                                if (categoryName.equals(GetSharepreference(categoryName))) {
                                    System.out.println("########## >4 cat_name_" + position);
                                    try {
                                        selectedFrameIndex = position;
                                        defaultStrokeWidth = position + 1;
                                        layoutSelected = true;
                                        if (selectedFrameButton != null) {
                                            selectedFrameButton.clearAnimation();
                                            selectedFrameButton.setColorFilter(null);
                                        }
                                        selectedFrameButton = button;
                                        selectedFrameButton.startAnimation(selectAnimation);
                                        selectedFrameButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                        changeLayout();
                                    } catch (Exception exception) {
                                        return;
                                    }
                                } else {
                                    Download_Layout_Related();
                                }
                                break;
                        }
                    }
                    break;
                }
            }
        };

        borderColorClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageButton button = (ImageButton) v;
                // Id 0 opens the color picker. Any other id n uses colorPalette[n - 1]; for
                // example, id 3 reads colorPalette[2].
                borderColorIndex = button.getId();
                if (selectedBorderColorButton != null) {
                    selectedBorderColorButton.clearAnimation();
                }
                selectedBorderColorButton = button;
                selectedBorderColorButton.startAnimation(selectAnimation);
                // The padding of bgSpace pixels on every side (5 by default) lets the layout's
                // background color show around its content as a border.
                colorBackgroundLayout.setPadding(bgSpace, bgSpace, bgSpace, bgSpace);
                if (borderColorIndex == 0) {
                    ColorPickerDialogBuilder
                            .with(ShapesActivity.this)
                            .setTitle("Choose color")
                            .initialColor(0xff8000ff)
                            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                            .density(12)
                            .setOnColorSelectedListener(new OnColorSelectedListener() {
                                // Picking a color in the wheel does nothing by itself; only the Ok
                                // button applies it.
                                @Override
                                public void onColorSelected(int value) {
                                }
                            })
                            .setPositiveButton("Ok", new ColorPickerClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int value, Integer[] allColors) {
                                    colorBackgroundLayout.setBackgroundColor(value);
                                    System.out.println("########## sel color " + value);
                                    // Both Ok and Cancel stop the selection animation, so the
                                    // button does not keep animating after the dialog closes.
                                    selectedBorderColorButton.clearAnimation();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    selectedBorderColorButton.clearAnimation();
                                }
                            })
                            .build()
                            .show();
                } else {
                    colorBackgroundLayout.setBackgroundColor(Color.parseColor(colorPalette[borderColorIndex - 1]));
                }
            }
        };

        borderClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageButton button = (ImageButton) v;
                borderIndex = button.getId();
                if (alignBottomButton != null) {
                    alignBottomButton.clearAnimation();
                }
                alignBottomButton = button;
                alignBottomButton.startAnimation(selectAnimation);
                // The drawable name is one-based: id 0 loads border_1. If no drawable has that
                // name, getIdentifier returns 0.
                borderResourceId = getResources().getIdentifier("border_" + (borderIndex + 1), "drawable", getPackageName());
                borderImagePreview.setImageResource(borderResourceId);
                // From this point the background type is recorded as a border image.
                backgroundType = "border_image";
            }
        };

        blurClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageButton button = (ImageButton) v;
                // The blur buttons mark the selection with a background drawable rather than an
                // animation, so the previous button's background is cleared.
                blurIndex = button.getId();
                if (blurButton != null) {
                    blurButton.setBackgroundResource(0);
                }
                blurButton = button;
                blurButton.setBackgroundResource(R.drawable.select_bg1);
                backgroundType = "blur";
                // The root view is looked up again on every click instead of relying on an earlier
                // lookup.
                rootLayout = findViewById(R.id.root);
                // the first item picks a background from the gallery, the others blur one of the images
                if (blurIndex == 0) {
                    backgroundSource = "bg";
                    openGallery();
                } else {
                    rootLayout.setBackgroundResource(0);
                    // Blur item n blurs imageBitmaps[n - 1]; for example, item 2 blurs the second
                    // image. The list must hold at least n bitmaps.
                    blurSourceBitmap = imageBitmaps.get(blurIndex - 1);
                    // The blurred copy uses blurRadius, which is 40 unless changed elsewhere. The
                    // background is cleared first so the old drawable does not stay behind the new
                    // one.
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), NativeStackBlur.process(blurSourceBitmap, blurRadius));
                    rootLayout.setBackground(drawable);
                }
            }
        };

        patternClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageButton button = (ImageButton) v;
                patternIndex = button.getId();
                if (alignTopButton != null) {
                    alignTopButton.clearAnimation();
                }
                alignTopButton = button;
                alignTopButton.startAnimation(selectAnimation);
                // The name has no separator and is one-based: id 0 loads app_pattern1.
                blendModeIndexA = getResources().getIdentifier("app_pattern" + (patternIndex + 1), "drawable", getPackageName());
                backgroundType = "pattern";
                rootLayout = findViewById(R.id.root);
                rootLayout.setBackgroundResource(blendModeIndexA);
            }
        };

        colorClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageButton button = (ImageButton) v;
                // Id 0 opens the picker. Any other id n uses colorPalette[n - 1].
                colorIndex = button.getId();
                if (colorButton2 != null) {
                    colorButton2.clearAnimation();
                }
                colorButton2 = button;
                colorButton2.startAnimation(selectAnimation);
                backgroundType = "color";
                if (colorIndex == 0) {
                    ColorPickerDialogBuilder
                            .with(ShapesActivity.this)
                            .setTitle("Choose color")
                            .initialColor(0xff8000ff)
                            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                            .density(12)
                            .setOnColorSelectedListener(new OnColorSelectedListener() {
                                @Override
                                public void onColorSelected(int value) {
                                }
                            })
                            .setPositiveButton("Ok", new ColorPickerClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int value, Integer[] allColors) {
                                    // The picked color is kept in backgroundColor before it is
                                    // applied, so later code can read the last background color.
                                    backgroundColor = value;
                                    rootLayout = findViewById(R.id.root);
                                    rootLayout.setBackgroundColor(backgroundColor);
                                    colorButton2.clearAnimation();
                                    System.out.println("########## sel color " + value);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    colorButton2.clearAnimation();
                                }
                            })
                            .build()
                            .show();
                } else {
                    backgroundColor = Color.parseColor(colorPalette[colorIndex - 1]);
                    rootLayout = findViewById(R.id.root);
                    rootLayout.setBackgroundColor(backgroundColor);
                }
            }
        };

        gradientClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageButton button = (ImageButton) v;
                gradientIndex = button.getId();
                if (addButton != null) {
                    addButton.clearAnimation();
                }
                addButton = button;
                addButton.startAnimation(selectAnimation);
                // The gradient drawable name is one-based: id 0 loads gradient1.
                backgroundResource = getResources().getIdentifier("gradient" + (gradientIndex + 1), "drawable", getPackageName());
                backgroundType = "gradient";
                rootLayout = findViewById(R.id.root);
                rootLayout.setBackgroundResource(backgroundResource);
            }
        };

        // Touch handling for shape 1. Listeners 2 to 5 follow the same steps with their own image
        // view, mask bitmap, list slot and gesture detectors.
        mTouchListener = new View.OnTouchListener() {

            @SuppressLint("LongLogTag")
            @Override
            public boolean onTouch(View v, MotionEvent e) {

                System.out.println("@@@@@@@@@@@ 1");
                // getAction is compared unmasked, so multi-touch pointer-down and pointer-up
                // events match none of these cases and leave the flags unchanged.
                int eventAction = e.getAction();

                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:

                        // finger touches the screen; touches on transparent mask pixels are not handled
                        if (maskTouchCheck1 && maskBitmap1 != null) {
                            // Only the first DOWN of a gesture is tested against the mask. A zero
                            // color at the touch point means the touch fell outside the shape.
                            long actColor = pickColor(ShapesActivity.this, e.getX(), e.getY(), maskBitmap1);
                            if (actColor == 0) {
                                System.out.println("@@@@@@@@@@@ mask1 outside");
                                // Returning false on DOWN makes Android stop sending the rest of
                                // this gesture to this view, so a touch outside the shape can
                                // reach a view underneath.
                                return false;
                            } else {
                                System.out.println("@@@@@@@@@@@ mask1 inside");
                            }
                        }
                        // Clearing the flag skips the mask test until UP sets it back, so the
                        // gesture is not re-tested while it is in progress.
                        maskTouchCheck1 = false;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // finger moves on the screen
                        maskTouchCheck1 = false;
                        break;

                    case MotionEvent.ACTION_UP:

                        // finger leaves the screen
                        maskTouchCheck1 = true;

                        break;
                }

                // The rest runs for every event that was not rejected, including MOVE and UP, and
                // marks this shape as the active one.
                mainImageView = backgroundImagePreview;
                activeMaskIndex = 1;
                // In swap mode, this touch picks the second shape. currentShapeIndex and
                // firstImageView still hold the shape chosen before.
                if (imageSwapPending) {
                    if (1 == currentShapeIndex) {
                        // Swapping a shape with itself is refused. Swap mode still ends below.
                        Toast.makeText(appContext, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {

                        // Slots in imageBitmaps are zero-based while shape numbers are one-based.
                        // For example, with currentShapeIndex 3, list[0] and list[2] are
                        // exchanged.
                        Bitmap tempBitmap1 = imageBitmaps.get(0);
                        swapBitmap = imageBitmaps.get(currentShapeIndex - 1);

                        mainImageView.setImageBitmap(swapBitmap);
                        firstImageView.setImageBitmap(tempBitmap1);

                        // Each remove followed by add at the same index replaces one slot. The
                        // list size stays the same, so the other indices do not shift.
                        imageBitmaps.remove(activeMaskIndex - 1);
                        imageBitmaps.add(activeMaskIndex - 1, swapBitmap);

                        imageBitmaps.remove(currentShapeIndex - 1);
                        imageBitmaps.add(currentShapeIndex - 1, tempBitmap1);
                        // Both shapes are reset after their bitmaps change, since the old scale,
                        // rotation and position belonged to the other image.
                        reset_Initialization(activeMaskIndex);
                        reset_Initialization(currentShapeIndex);
                    }
                } else {
                    // Outside swap mode, this shape is remembered as the source for a later swap.
                    firstImageView = mainImageView;
                    currentShapeIndex = 1;
                }


                bottomLayout.setVisibility(View.INVISIBLE);
                bottomScrollLayout.setVisibility(View.VISIBLE);
                startAnim();
                // Swap mode lasts for a single touch and ends whether or not a swap took place.
                imageSwapPending = false;
                try {

                    // All four detectors see the same event. Their results are read back through
                    // the getters below to rebuild the matrix.
                    getScaleDetector(ShapesActivity.this).onTouchEvent(e);
                    getRotateDetector(ShapesActivity.this).onTouchEvent(e);
                    getMoveDetector(ShapesActivity.this).onTouchEvent(e);
                    getGestureDetector1(ShapesActivity.this).onTouchEvent(e);

                    // Half of the scaled width is the image center after scaling. For example,
                    // width 400 at scale 1.5 gives 300.
                    float focusX = (float) getImageWidth(ShapesActivity.this) * getScaleFactor(ShapesActivity.this) / 2;
                    float focusY = (float) getImageHeight(ShapesActivity.this) * getScaleFactor(ShapesActivity.this) / 2;
                    // The matrix is rebuilt from scratch on each event: scale, then rotate about
                    // the scaled center, then move that center to the focus point. Changing this
                    // order changes where the image ends up.
                    getMatrix(ShapesActivity.this).reset();
                    getMatrix(ShapesActivity.this).postScale(getScaleFactor(ShapesActivity.this), getScaleFactor(ShapesActivity.this));
                    getMatrix(ShapesActivity.this).postRotate(getRotationDegrees(ShapesActivity.this), focusX, focusY);
                    // The translation places the scaled center at the focus point. For example,
                    // focusX 300 with a getFocusX of 500 shifts the image by 200.
                    getMatrix(ShapesActivity.this).postTranslate(getFocusX(ShapesActivity.this) - focusX, getFocusY(ShapesActivity.this) - focusY);
                    ((ImageView) v).setImageMatrix(getMatrix(ShapesActivity.this));

                    int eventAction2 = e.getAction();
                    switch (eventAction2) {
                        case MotionEvent.ACTION_DOWN:

                            // finger touches the screen; the seek bars show the image's scale and rotation
                            if (updateSeekBars) {
                                // Posting runs the update after this event has been handled. The
                                // zoom bar holds scale times 100000, so scale 1.5 is shown as
                                // progress 150000.
                                zoomSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zoomSeekBar.setProgress((int) (getScaleFactor(ShapesActivity.this) * 100000));
                                    }
                                });
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The rotation is cut to whole degrees for the seek bar;
                                        // for example, 45.9 becomes 45.
                                        rotateSeekBar.setProgress((int) getRotationDegrees(ShapesActivity.this));
                                    }
                                });
                            }
                            // The bars are set once at the start of each gesture and are not
                            // updated again until UP.
                            updateSeekBars = false;
                            break;

                        case MotionEvent.ACTION_MOVE:

                            // finger moves on the screen
                            break;

                        case MotionEvent.ACTION_UP:

                            // finger leaves the screen
                            updateSeekBars = true;

                            break;
                    }

                } catch (Exception ex) {
                    // gesture errors are ignored
                }

                // Returning true keeps this view receiving the rest of the gesture.
                return true;
            }
        };

        mTouchListener2 = new View.OnTouchListener() {

            @SuppressLint("LongLogTag")
            @Override
            public boolean onTouch(View v, MotionEvent e) {


                System.out.println("@@@@@@@@@@@ 2");
                int eventAction = e.getAction();

                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:

                        // finger touches the screen
                        if (maskTouchCheck2 && maskBitmap2 != null) {
                            long actColor = pickColor(ShapesActivity.this, e.getX(), e.getY(), maskBitmap2);
                            if (actColor == 0) {
                                System.out.println("############ mask2 outside");
                                return false;
                            } else {
                                System.out.println("############ mask2 inside");
                            }
                        }
                        maskTouchCheck2 = false;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // finger moves on the screen
                        maskTouchCheck2 = false;
                        break;

                    case MotionEvent.ACTION_UP:

                        // finger leaves the screen
                        maskTouchCheck2 = true;

                        break;
                }

                mainImageView = effectImagePreview;
                activeMaskIndex = 2;
                if (imageSwapPending) {
                    if (2 == currentShapeIndex) {
                        Toast.makeText(appContext, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {

                        // Slot 1 holds shape 2's bitmap. It is exchanged with the slot of the
                        // previously chosen shape.
                        Bitmap tempBitmap1 = imageBitmaps.get(1);
                        swapBitmap = imageBitmaps.get(currentShapeIndex - 1);

                        mainImageView.setImageBitmap(swapBitmap);
                        firstImageView.setImageBitmap(tempBitmap1);

                        imageBitmaps.remove(activeMaskIndex - 1);
                        imageBitmaps.add(activeMaskIndex - 1, swapBitmap);

                        imageBitmaps.remove(currentShapeIndex - 1);
                        imageBitmaps.add(currentShapeIndex - 1, tempBitmap1);
                        reset_Initialization(activeMaskIndex);
                        reset_Initialization(currentShapeIndex);
                    }
                } else {
                    firstImageView = mainImageView;
                    currentShapeIndex = 2;
                }
                bottomLayout.setVisibility(View.INVISIBLE);
                bottomScrollLayout.setVisibility(View.VISIBLE);
                startAnim();
                imageSwapPending = false;
                try {

                    getScaleDetector2(ShapesActivity.this).onTouchEvent(e);
                    getRotateDetector2(ShapesActivity.this).onTouchEvent(e);
                    getMoveDetector2(ShapesActivity.this).onTouchEvent(e);
                    getGestureDetector2(ShapesActivity.this).onTouchEvent(e);

                    float focusX2 = (float) getImageWidth2(ShapesActivity.this) * getScaleFactor2(ShapesActivity.this) / 2;
                    float focusY2 = (float) getImageHeight2(ShapesActivity.this) * getScaleFactor2(ShapesActivity.this) / 2;
                    getMatrix2(ShapesActivity.this).reset();
                    getMatrix2(ShapesActivity.this).postScale(getScaleFactor2(ShapesActivity.this), getScaleFactor2(ShapesActivity.this));
                    getMatrix2(ShapesActivity.this).postRotate(getRotationDegrees2(ShapesActivity.this), focusX2, focusY2);
                    getMatrix2(ShapesActivity.this).postTranslate(getFocusX2(ShapesActivity.this) - focusX2, getFocusY2(ShapesActivity.this) - focusY2);
                    ((ImageView) v).setImageMatrix(getMatrix2(ShapesActivity.this));

                    int eventAction2 = e.getAction();
                    switch (eventAction2) {
                        case MotionEvent.ACTION_DOWN:

                            // finger touches the screen
                            if (updateSeekBars) {
                                zoomSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The scale comes from the second shape's detectors, so
                                        // the bar shows the shape being touched.
                                        zoomSeekBar.setProgress((int) (getScaleFactor2(ShapesActivity.this) * 100000));
                                    }
                                });
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rotateSeekBar.setProgress((int) getRotationDegrees2(ShapesActivity.this));
                                    }
                                });
                            }
                            updateSeekBars = false;
                            break;

                        case MotionEvent.ACTION_MOVE:

                            // finger moves on the screen
                            break;

                        case MotionEvent.ACTION_UP:

                            // finger leaves the screen
                            updateSeekBars = true;

                            break;
                    }
                } catch (Exception ex) {
                    // gesture errors are ignored
                }

                return true;
            }
        };

        mTouchListener3 = new View.OnTouchListener() {

            @SuppressLint("LongLogTag")
            @Override
            public boolean onTouch(View v, MotionEvent e) {

                int eventAction = e.getAction();

                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:

                        // finger touches the screen
                        if (maskTouchCheck3 && maskBitmap3 != null) {
                            long actColor = pickColor(ShapesActivity.this, e.getX(), e.getY(), maskBitmap3);
                            if (actColor == 0) {
                                return false;
                            }
                        }
                        maskTouchCheck3 = false;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // finger moves on the screen
                        maskTouchCheck3 = false;
                        break;

                    case MotionEvent.ACTION_UP:

                        // finger leaves the screen
                        maskTouchCheck3 = true;

                        break;
                }
                mainImageView = imageView3;
                activeMaskIndex = 3;
                if (imageSwapPending) {
                    if (3 == currentShapeIndex) {
                        Toast.makeText(appContext, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {

                        // Slot 2 holds shape 3's bitmap.
                        Bitmap tempBitmap1 = imageBitmaps.get(2);
                        swapBitmap = imageBitmaps.get(currentShapeIndex - 1);

                        mainImageView.setImageBitmap(swapBitmap);
                        firstImageView.setImageBitmap(tempBitmap1);

                        imageBitmaps.remove(activeMaskIndex - 1);
                        imageBitmaps.add(activeMaskIndex - 1, swapBitmap);

                        imageBitmaps.remove(currentShapeIndex - 1);
                        imageBitmaps.add(currentShapeIndex - 1, tempBitmap1);
                        reset_Initialization(activeMaskIndex);
                        reset_Initialization(currentShapeIndex);
                    }
                } else {
                    firstImageView = mainImageView;
                    currentShapeIndex = 3;
                }
                bottomLayout.setVisibility(View.INVISIBLE);
                bottomScrollLayout.setVisibility(View.VISIBLE);
                startAnim();
                imageSwapPending = false;
                try {

                    getScaleDetector3(ShapesActivity.this).onTouchEvent(e);
                    getRotateDetector3(ShapesActivity.this).onTouchEvent(e);
                    getMoveDetector3(ShapesActivity.this).onTouchEvent(e);
                    getGestureDetector3(ShapesActivity.this).onTouchEvent(e);

                    float focusX = (float) getImageWidth3(ShapesActivity.this) * getScaleFactor3(ShapesActivity.this) / 2;
                    float focusY = (float) getImageHeight3(ShapesActivity.this) * getScaleFactor3(ShapesActivity.this) / 2;
                    getMatrix3(ShapesActivity.this).reset();
                    getMatrix3(ShapesActivity.this).postScale(getScaleFactor3(ShapesActivity.this), getScaleFactor3(ShapesActivity.this));
                    getMatrix3(ShapesActivity.this).postRotate(getRotationDegrees3(ShapesActivity.this), focusX, focusY);
                    getMatrix3(ShapesActivity.this).postTranslate(getFocusX3(ShapesActivity.this) - focusX, getFocusY3(ShapesActivity.this) - focusY);
                    ((ImageView) v).setImageMatrix(getMatrix3(ShapesActivity.this));

                    int eventAction2 = e.getAction();
                    switch (eventAction2) {
                        case MotionEvent.ACTION_DOWN:

                            // finger touches the screen
                            if (updateSeekBars) {
                                zoomSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zoomSeekBar.setProgress((int) (getScaleFactor3(ShapesActivity.this) * 100000));
                                    }
                                });
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rotateSeekBar.setProgress((int) getRotationDegrees3(ShapesActivity.this));
                                    }
                                });
                            }
                            updateSeekBars = false;
                            break;

                        case MotionEvent.ACTION_MOVE:

                            // finger moves on the screen
                            break;

                        case MotionEvent.ACTION_UP:

                            // finger leaves the screen
                            updateSeekBars = true;

                            break;
                    }
                } catch (Exception ex) {
                    // gesture errors are ignored
                }

                return true;
            }
        };

        mTouchListener4 = new View.OnTouchListener() {

            @SuppressLint("LongLogTag")
            @Override
            public boolean onTouch(View v, MotionEvent e) {


                int eventAction = e.getAction();

                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:

                        // finger touches the screen
                        if (maskTouchCheck4 && fourthMaskBitmap != null) {
                            long actColor = pickColor(ShapesActivity.this, e.getX(), e.getY(), fourthMaskBitmap);
                            if (actColor == 0) {
                                return false;
                            }
                        }
                        maskTouchCheck4 = false;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // finger moves on the screen
                        maskTouchCheck4 = false;
                        break;

                    case MotionEvent.ACTION_UP:

                        // finger leaves the screen
                        maskTouchCheck4 = true;

                        break;
                }

                mainImageView = fourthImageView;
                activeMaskIndex = 4;
                if (imageSwapPending) {
                    if (4 == currentShapeIndex) {
                        Toast.makeText(appContext, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {

                        // Slot 3 holds shape 4's bitmap.
                        Bitmap tempBitmap1 = imageBitmaps.get(3);
                        swapBitmap = imageBitmaps.get(currentShapeIndex - 1);

                        mainImageView.setImageBitmap(swapBitmap);
                        firstImageView.setImageBitmap(tempBitmap1);

                        imageBitmaps.remove(activeMaskIndex - 1);
                        imageBitmaps.add(activeMaskIndex - 1, swapBitmap);

                        imageBitmaps.remove(currentShapeIndex - 1);
                        imageBitmaps.add(currentShapeIndex - 1, tempBitmap1);
                        reset_Initialization(activeMaskIndex);
                        reset_Initialization(currentShapeIndex);
                    }
                } else {
                    firstImageView = mainImageView;
                    currentShapeIndex = 4;
                }
                bottomLayout.setVisibility(View.INVISIBLE);
                bottomScrollLayout.setVisibility(View.VISIBLE);
                startAnim();
                imageSwapPending = false;
                try {

                    getScaleDetector4(ShapesActivity.this).onTouchEvent(e);
                    getRotateDetector4(ShapesActivity.this).onTouchEvent(e);
                    getMoveDetector4(ShapesActivity.this).onTouchEvent(e);
                    getGestureDetector4(ShapesActivity.this).onTouchEvent(e);

                    float focusX = (float) getImageWidth4(ShapesActivity.this) * getScaleFactor4(ShapesActivity.this) / 2;
                    float focusY = (float) getImageHeight4(ShapesActivity.this) * getScaleFactor4(ShapesActivity.this) / 2;
                    getMatrix4(ShapesActivity.this).reset();
                    getMatrix4(ShapesActivity.this).postScale(getScaleFactor4(ShapesActivity.this), getScaleFactor4(ShapesActivity.this));
                    getMatrix4(ShapesActivity.this).postRotate(getRotationDegrees4(ShapesActivity.this), focusX, focusY);
                    getMatrix4(ShapesActivity.this).postTranslate(getFocusX4(ShapesActivity.this) - focusX, getFocusY4(ShapesActivity.this) - focusY);
                    ((ImageView) v).setImageMatrix(getMatrix4(ShapesActivity.this));
                    int eventAction2 = e.getAction();
                    switch (eventAction2) {
                        case MotionEvent.ACTION_DOWN:

                            // finger touches the screen
                            if (updateSeekBars) {
                                zoomSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zoomSeekBar.setProgress((int) (getScaleFactor4(ShapesActivity.this) * 100000));
                                    }
                                });
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rotateSeekBar.setProgress((int) getRotationDegrees4(ShapesActivity.this));
                                    }
                                });
                            }
                            updateSeekBars = false;
                            break;

                        case MotionEvent.ACTION_MOVE:

                            // finger moves on the screen
                            break;

                        case MotionEvent.ACTION_UP:

                            // finger leaves the screen
                            updateSeekBars = true;

                            break;
                    }
                } catch (Exception ex) {
                    // gesture errors are ignored
                }

                return true;
            }
        };

        mTouchListener5 = new View.OnTouchListener() {

            @SuppressLint("LongLogTag")
            @Override
            public boolean onTouch(View v, MotionEvent e) {

                int eventAction = e.getAction();

                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:

                        // finger touches the screen
                        if (maskTouchCheck5 && fifthMaskBitmap != null) {
                            long actColor = pickColor(ShapesActivity.this, e.getX(), e.getY(), fifthMaskBitmap);
                            if (actColor == 0) {

                                return false;
                            }
                        }
                        maskTouchCheck5 = false;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // finger moves on the screen
                        maskTouchCheck5 = false;
                        break;

                    case MotionEvent.ACTION_UP:

                        // finger leaves the screen
                        maskTouchCheck5 = true;
                        break;
                }

                mainImageView = fifthImageView;
                activeMaskIndex = 5;
                if (imageSwapPending) {
                    if (5 == currentShapeIndex) {
                        Toast.makeText(appContext, "please select another image", Toast.LENGTH_SHORT).show();
                    } else {

                        // Slot 4 holds shape 5's bitmap. imageBitmaps must hold five entries
                        // before this shape is swapped.
                        Bitmap tempBitmap1 = imageBitmaps.get(4);
                        swapBitmap = imageBitmaps.get(currentShapeIndex - 1);

                        mainImageView.setImageBitmap(swapBitmap);
                        firstImageView.setImageBitmap(tempBitmap1);

                        imageBitmaps.remove(activeMaskIndex - 1);
                        imageBitmaps.add(activeMaskIndex - 1, swapBitmap);

                        imageBitmaps.remove(currentShapeIndex - 1);
                        imageBitmaps.add(currentShapeIndex - 1, tempBitmap1);
                        reset_Initialization(activeMaskIndex);
                        reset_Initialization(currentShapeIndex);
                    }
                } else {
                    firstImageView = mainImageView;
                    currentShapeIndex = 5;
                }

                bottomLayout.setVisibility(View.INVISIBLE);
                bottomScrollLayout.setVisibility(View.VISIBLE);
                startAnim();
                imageSwapPending = false;
                try {

                    getScaleDetector5(ShapesActivity.this).onTouchEvent(e);
                    getRotateDetector5(ShapesActivity.this).onTouchEvent(e);
                    getMoveDetector5(ShapesActivity.this).onTouchEvent(e);
                    getGestureDetector5(ShapesActivity.this).onTouchEvent(e);

                    float focusX = (float) getImageWidth5(ShapesActivity.this) * getScaleFactor5(ShapesActivity.this) / 2;
                    float focusY = (float) getImageHeight5(ShapesActivity.this) * getScaleFactor5(ShapesActivity.this) / 2;
                    getMatrix5(ShapesActivity.this).reset();
                    getMatrix5(ShapesActivity.this).postScale(getScaleFactor5(ShapesActivity.this), getScaleFactor5(ShapesActivity.this));
                    getMatrix5(ShapesActivity.this).postRotate(getRotationDegrees5(ShapesActivity.this), focusX, focusY);
                    getMatrix5(ShapesActivity.this).postTranslate(getFocusX5(ShapesActivity.this) - focusX, getFocusY5(ShapesActivity.this) - focusY);
                    ((ImageView) v).setImageMatrix(getMatrix5(ShapesActivity.this));

                    int eventAction2 = e.getAction();
                    switch (eventAction2) {
                        case MotionEvent.ACTION_DOWN:

                            // finger touches the screen
                            if (updateSeekBars) {
                                zoomSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        zoomSeekBar.setProgress((int) (getScaleFactor5(ShapesActivity.this) * 100000));
                                    }
                                });
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rotateSeekBar.setProgress((int) getRotationDegrees5(ShapesActivity.this));
                                    }
                                });
                            }
                            updateSeekBars = false;
                            break;

                        case MotionEvent.ACTION_MOVE:

                            // finger moves on the screen
                            break;

                        case MotionEvent.ACTION_UP:

                            // finger leaves the screen
                            updateSeekBars = true;

                            break;
                    }
                } catch (Exception ex) {
                    // gesture errors are ignored
                }

                return true;
            }
        };
    }


    // Five independent transform states, suffixes none, 2, 3, 4 and 5, each with its own matrix,
    // scale, rotation, focus and gesture detectors, are exposed through static accessors so the
    // listeners can reach the private fields.

    /**
     * Static wrapper so other classes can reach the private getColor; the result carries
     * getColor's 0 for out-of-range points.
     */
    public static long pickColor(ShapesActivity mainActivity, float x, float y, Bitmap bitmap) {

        return mainActivity.getColor(x, y, bitmap);
    }

    /**
     * decodeByteArray returns null when the bytes are not a decodable image, so callers must check
     * the result; a null array throws here on b.length.
     */
    public static Bitmap convertToBitmap(byte[] b) {


        return BitmapFactory.decodeByteArray(b, 0, b.length);

    }

    /**
     * Returns the directory path, not the file path; readers must append the same file name used
     * inside saveToInternalStorage.
     */
    public static String storeBitmap(ShapesActivity shapesActivity, Bitmap to) {

        return shapesActivity.saveToInternalStorage(to);
    }

    /**
     * Reads the stored subscription flag; false when it was never written.
     */
    public static boolean isSubscribed(ShapesActivity customCropView) {


        return customCropView.getSubscribeValueFromPref();
    }


    public static int getImageWidth(ShapesActivity shapesActivity) {


        return shapesActivity.mImageWidth;
    }

    public static int getImageHeight(ShapesActivity shapesActivity) {

        return shapesActivity.mImageHeight;
    }

    public static Matrix getMatrix(ShapesActivity shapesActivity) {

        return shapesActivity.mMatrix;
    }

    public static float getScaleFactor(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleFactor;
    }

    public static float getRotationDegrees(ShapesActivity shapesActivity) {

        return shapesActivity.mRotationDegrees;
    }

    public static float getFocusX(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusX;
    }

    public static float getFocusY(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusY;
    }

    /**
     * Setters return the value just stored so a call can be used inside an expression.
     */
    public static float setRotationDegrees(ShapesActivity shapesActivity, float f) {

        shapesActivity.mRotationDegrees = f;
        return f;
    }

    public static float setScaleFactor(ShapesActivity shapesActivity, float f) {

        shapesActivity.mScaleFactor = f;
        return f;
    }

    /**
     * Rotation accumulates with no wrapping, so starting at 0 and subtracting 15 twice gives -30,
     * and values can grow past 360 either way.
     */
    public static float subtractRotationDegrees(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mRotationDegrees -= f;
    }

    /**
     * Scale compounds multiplicatively with no clamp: 1.0 times 1.1 twice gives 1.21, and a factor
     * of 0 leaves the slot at 0 for good.
     */
    public static float multiplyScaleFactor(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mScaleFactor *= f;
    }

    public static float setFocusX(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusX = f;
        return f;
    }

    /**
     * Focus moves by deltas, so each call shifts the point relative to where it already is rather
     * than setting it.
     */
    public static float addFocusX(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusX += f;
    }

    public static float setFocusY(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusY = f;
        return f;
    }

    public static ScaleGestureDetector getScaleDetector(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleDetector;
    }

    public static float addFocusY(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusY += f;
    }

    public static RotateGestureDetector getRotateDetector(ShapesActivity shapesActivity) {

        return shapesActivity.mRotateDetector;
    }

    public static MoveGestureDetector getMoveDetector(ShapesActivity shapesActivity) {

        return shapesActivity.mMoveDetector;
    }

    public static int getImageWidth2(ShapesActivity shapesActivity) {

        return shapesActivity.mImageWidth2;
    }

    public static int getImageHeight2(ShapesActivity shapesActivity) {

        return shapesActivity.mImageHeight2;
    }

    public static Matrix getMatrix2(ShapesActivity shapesActivity) {

        return shapesActivity.mMatrix2;
    }

    public static float getScaleFactor2(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleFactor2;
    }

    public static float getRotationDegrees2(ShapesActivity shapesActivity) {

        return shapesActivity.mRotationDegrees2;
    }

    public static float getFocusX2(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusX2;
    }

    public static float getFocusY2(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusY2;
    }

    public static float setRotationDegrees2(ShapesActivity shapesActivity, float f) {

        shapesActivity.mRotationDegrees2 = f;
        return f;
    }

    public static float setScaleFactor2(ShapesActivity shapesActivity, float f) {

        shapesActivity.mScaleFactor2 = f;
        return f;
    }

    public static float subtractRotationDegrees2(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mRotationDegrees2 -= f;
    }

    public static float multiplyScaleFactor2(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mScaleFactor2 *= f;
    }

    public static float setFocusX2(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusX2 = f;
        return f;
    }

    public static float addFocusX2(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusX2 += f;
    }

    public static float setFocusY2(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusY2 = f;
        return f;
    }

    public static float addFocusY2(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusY2 += f;
    }

    public static RotateGestureDetector getRotateDetector2(ShapesActivity shapesActivity) {

        return shapesActivity.mRotateDetector2;
    }

    public static ScaleGestureDetector getScaleDetector2(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleDetector2;
    }

    public static MoveGestureDetector getMoveDetector2(ShapesActivity shapesActivity) {

        return shapesActivity.mMoveDetector2;
    }

    public static int getImageWidth3(ShapesActivity shapesActivity) {

        return shapesActivity.mImageWidth3;
    }

    public static int getImageHeight3(ShapesActivity shapesActivity) {

        return shapesActivity.mImageHeight3;
    }

    public static Matrix getMatrix3(ShapesActivity shapesActivity) {

        return shapesActivity.mMatrix3;
    }

    public static float getScaleFactor3(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleFactor3;
    }

    public static float getRotationDegrees3(ShapesActivity shapesActivity) {

        return shapesActivity.mRotationDegrees3;
    }

    public static float getFocusX3(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusX3;
    }

    public static float getFocusY3(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusY3;
    }

    public static float setRotationDegrees3(ShapesActivity shapesActivity, float f) {

        shapesActivity.mRotationDegrees3 = f;
        return f;
    }

    public static float setScaleFactor3(ShapesActivity shapesActivity, float f) {

        shapesActivity.mScaleFactor3 = f;
        return f;
    }

    public static float subtractRotationDegrees3(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mRotationDegrees3 -= f;
    }

    public static float multiplyScaleFactor3(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mScaleFactor3 *= f;
    }

    public static float setFocusX3(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusX3 = f;
        return f;
    }

    public static float addFocusX3(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusX3 += f;
    }

    public static float setFocusY3(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusY3 = f;
        return f;
    }

    public static float addFocusY3(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusY3 += f;
    }

    public static RotateGestureDetector getRotateDetector3(ShapesActivity shapesActivity) {

        return shapesActivity.mRotateDetector3;
    }

    public static ScaleGestureDetector getScaleDetector3(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleDetector3;
    }

    public static MoveGestureDetector getMoveDetector3(ShapesActivity shapesActivity) {

        return shapesActivity.mMoveDetector3;
    }

    public static int getImageWidth4(ShapesActivity shapesActivity) {

        return shapesActivity.mImageWidth4;
    }

    public static int getImageHeight4(ShapesActivity shapesActivity) {

        return shapesActivity.mImageHeight4;
    }

    public static Matrix getMatrix4(ShapesActivity shapesActivity) {

        return shapesActivity.mMatrix4;
    }

    public static float getScaleFactor4(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleFactor4;
    }

    public static float getRotationDegrees4(ShapesActivity shapesActivity) {

        return shapesActivity.mRotationDegrees4;
    }

    public static float getFocusX4(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusX4;
    }

    public static float getFocusY4(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusY4;
    }

    public static float setRotationDegrees4(ShapesActivity shapesActivity, float f) {

        shapesActivity.mRotationDegrees4 = f;
        return f;
    }

    public static float setScaleFactor4(ShapesActivity shapesActivity, float f) {

        shapesActivity.mScaleFactor4 = f;
        return f;
    }

    public static float subtractRotationDegrees4(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mRotationDegrees4 -= f;
    }

    public static float multiplyScaleFactor4(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mScaleFactor4 *= f;
    }

    public static float setFocusX4(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusX4 = f;
        return f;
    }

    public static float addFocusX4(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusX4 += f;
    }

    public static float setFocusY4(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusY4 = f;
        return f;
    }

    public static float addFocusY4(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusY4 += f;
    }

    public static RotateGestureDetector getRotateDetector4(ShapesActivity shapesActivity) {

        return shapesActivity.mRotateDetector4;
    }

    public static ScaleGestureDetector getScaleDetector4(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleDetector4;
    }

    public static MoveGestureDetector getMoveDetector4(ShapesActivity shapesActivity) {

        return shapesActivity.mMoveDetector4;
    }

    public static int getImageWidth5(ShapesActivity shapesActivity) {

        return shapesActivity.mImageWidth5;
    }

    public static int getImageHeight5(ShapesActivity shapesActivity) {

        return shapesActivity.mImageHeight5;
    }

    public static Matrix getMatrix5(ShapesActivity shapesActivity) {

        return shapesActivity.mMatrix5;
    }

    public static float getScaleFactor5(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleFactor5;
    }

    public static float getRotationDegrees5(ShapesActivity shapesActivity) {

        return shapesActivity.mRotationDegrees5;
    }

    public static float getFocusX5(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusX5;
    }

    public static float getFocusY5(ShapesActivity shapesActivity) {

        return shapesActivity.mFocusY5;
    }

    public static float setRotationDegrees5(ShapesActivity shapesActivity, float f) {

        shapesActivity.mRotationDegrees5 = f;
        return f;
    }

    public static float setScaleFactor5(ShapesActivity shapesActivity, float f) {

        shapesActivity.mScaleFactor5 = f;
        return f;
    }

    public static float subtractRotationDegrees5(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mRotationDegrees5 -= f;
    }

    public static float multiplyScaleFactor5(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mScaleFactor5 *= f;
    }

    public static float setFocusX5(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusX5 = f;
        return f;
    }

    public static float addFocusX5(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusX5 += f;
    }

    public static float setFocusY5(ShapesActivity shapesActivity, float f) {

        shapesActivity.mFocusY5 = f;
        return f;
    }

    public static float addFocusY5(ShapesActivity shapesActivity, float f) {

        return shapesActivity.mFocusY5 += f;
    }

    public static RotateGestureDetector getRotateDetector5(ShapesActivity shapesActivity) {

        return shapesActivity.mRotateDetector5;
    }

    public static ScaleGestureDetector getScaleDetector5(ShapesActivity shapesActivity) {

        return shapesActivity.mScaleDetector5;
    }

    public static MoveGestureDetector getMoveDetector5(ShapesActivity shapesActivity) {

        return shapesActivity.mMoveDetector5;
    }

    public static GestureDetector getGestureDetector1(ShapesActivity gridActivity) {

        return gridActivity.gestureDetector1;

    }

    public static GestureDetector getGestureDetector2(ShapesActivity gridActivity) {

        return gridActivity.gestureDetector2;

    }

    public static GestureDetector getGestureDetector3(ShapesActivity gridActivity) {

        return gridActivity.gestureDetector3;

    }

    public static GestureDetector getGestureDetector4(ShapesActivity gridActivity) {

        return gridActivity.gestureDetector4;

    }

    public static GestureDetector getGestureDetector5(ShapesActivity gridActivity) {

        return gridActivity.gestureDetector5;

    }


    /**
     * The ad size must be set on the view before loadAd is called.
     */
    private void loadBanner() {


        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad.
        adView.loadAd(adRequest);

    }

    /**
     * The adaptive banner API takes width in dp, so the pixel width is divided by density; 1080 px
     * at density 2.75 gives 392 dp, truncated by the int cast.
     */
    private AdSize getAdSize() {

        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns the pixel as a signed int widened to long, so any colour with alpha at or above 0x80
     * comes back negative. Points left of or above the bitmap return 0, the same value as a fully
     * transparent black pixel, so callers cannot tell the two apart.
     */
    private long getColor(float x, float y, Bitmap b) {

        if (x < 0 || y < 0 || x > b.getWidth() || y > b.getHeight()) {
            return 0;
        }
        int colorBMP = b.getPixel((int) x, (int) y);
        return colorBMP;
    }

    private SharedPreferences getPreferenceObject() {
        // Mode 0 is Context.MODE_PRIVATE; the file is shared by every caller of this method, and
        // the key read below must match the one the subscription code writes.
        return getApplicationContext().getSharedPreferences("Gridstyle_subscribePref", 0);
    }

    private boolean getSubscribeValueFromPref() {

        SharedPreferences preferences = getPreferenceObject();

        return preferences.getBoolean("subscribeGridstyle", false);
    }

    /**
     * Writes to one fixed file name, so each call overwrites the previous image, and two saves in
     * a row keep only the last.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {


        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // getDir creates the directory if it does not exist and returns the same one on later
        // calls.
        File directory = cw.getDir("Grid Style", Context.MODE_PRIVATE);


        File mypath = new File(directory, "temp_img.png");

        FileOutputStream fos = null;
        try {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            // On failure the error is only printed and the path is still returned, so the file may
            // be missing, empty or left over from an earlier save.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream on both the success and failure paths; a
            // close error is printed and does not change the return value.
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


    //save first time sharedPreference
    public void ShredPreferenceFirstTime(int cat_size) {

        MY_PREFERENCES = categoryName;
        SharedPreferences sharedpreferences = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        //category wise sharedPreference
        editor.putInt("cat_size", cat_size);
        editor.putString("cat_name", categoryName);


        System.out.println("%%%%%%%%%%%%%%% cat_size " + cat_size + " cat_name " + categoryName);
        // apply writes to disk in the background. commit then writes the same edits synchronously.
        editor.apply();
        editor.commit();

    }

    //getting sharedPreference
    public String GetSharepreference(String category_name) {

        MY_PREFERENCES = category_name;
        SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        int cat_size = prefs.getInt("cat_size", 0);
        category_name = prefs.getString("cat_name", null);
        System.out.println("%%%%%%%%%%%%%%% cat_size " + cat_size + " cat_name " + category_name);

        return category_name;
    }

    //saving mask data in db
    public Boolean saveMaskCategory(String Categoryname, String category_json_name, byte[] category_square_image,
                                    byte[] category_horizontal_image, byte[] category_vertical_image) {
        Boolean result = false;
        dbHelper.Open();
        // The lookup result is compared with the json name, so a match means the category is
        // already stored and nothing is inserted.
        String Email = dbHelper.MaskCatImagesExist(category_json_name);

        if (!Email.equals(category_json_name)) {

            try {
                dbHelper.InsertMaskCategoryImages(Categoryname, category_json_name, category_square_image,
                        category_horizontal_image,
                        category_vertical_image);
                System.out.println("############## db saved image small" + category_square_image);
                System.out.println("############## db saved image big1" + category_horizontal_image);
                System.out.println("############## db saved image big2" + category_vertical_image);

                result = true;
                // The helper is closed on the success path here and on both failure paths below,
                // so every Open has a matching Close.
                dbHelper.Close();
                return result;
            } catch (Exception e) {
            }
        } else {
            System.out.println("############## db data exists" + category_json_name);
        }
        result = false;
        dbHelper.Close();
        return result;
    }

    //saving mask data in db
    public Boolean saveMask3Category(String Categoryname, String category_json_name, byte[] category_square_image,
                                     byte[] category_horizontal_image1, byte[] category_horizontal_image2, byte[] category_vertical_image) {
        Boolean result = false;
        dbHelper.Open();
        String Email = dbHelper.Mask3CatImagesExist(category_json_name);

        if (!Email.equals(category_json_name)) {

            try {
                dbHelper.InsertMask3CategoryImages(Categoryname, category_json_name, category_square_image,
                        category_horizontal_image1,
                        category_horizontal_image2, category_vertical_image);
                System.out.println("############## db saved image small" + category_square_image);
                System.out.println("############## db saved image big1" + category_horizontal_image1);
                System.out.println("############## db saved image big2" + category_horizontal_image2);

                result = true;
                dbHelper.Close();
                return result;
            } catch (Exception e) {
            }
        } else {
            System.out.println("############## db data exists" + category_json_name);
        }
        result = false;
        dbHelper.Close();
        return result;
    }

    /**
     * Same flow for four-shape categories: two horizontal and two vertical images.
     */
    public Boolean saveMask4Category(String Categoryname, String category_json_name, byte[] category_square_image,
                                     byte[] category_horizontal_image1, byte[] category_horizontal_image2,
                                     byte[] category_vertical_image1, byte[] category_vertical_image2) {
        Boolean result = false;
        dbHelper.Open();
        String Email = dbHelper.Mask4CatImagesExist(category_json_name);

        if (!Email.equals(category_json_name)) {

            try {
                dbHelper.InsertMask4CategoryImages(Categoryname, category_json_name, category_square_image,
                        category_horizontal_image1,
                        category_horizontal_image2, category_vertical_image1, category_vertical_image2);
                System.out.println("############## db saved image small" + category_square_image);
                System.out.println("############## db saved image big1" + category_horizontal_image1);
                System.out.println("############## db saved image big2" + category_horizontal_image2);

                result = true;
                dbHelper.Close();
                return result;
            } catch (Exception e) {
            }
        } else {
            System.out.println("############## db data exists" + category_json_name);
        }
        result = false;
        dbHelper.Close();
        return result;
    }

    /**
     * Same flow for five-shape categories: two horizontal and three vertical images.
     */
    public Boolean saveMask5Category(String Categoryname, String category_json_name, byte[] category_square_image,
                                     byte[] category_horizontal_image1, byte[] category_horizontal_image2,
                                     byte[] category_vertical_image1, byte[] category_vertical_image2, byte[] category_vertical_image3) {
        Boolean result = false;
        dbHelper.Open();
        String Email = dbHelper.Mask5CatImagesExist(category_json_name);

        if (!Email.equals(category_json_name)) {

            try {
                dbHelper.InsertMask5CategoryImages(Categoryname, category_json_name, category_square_image,
                        category_horizontal_image1,
                        category_horizontal_image2, category_vertical_image1, category_vertical_image2, category_vertical_image3);
                System.out.println("############## db saved image small" + category_square_image);
                System.out.println("############## db saved image big1" + category_horizontal_image1);
                System.out.println("############## db saved image big2" + category_horizontal_image2);

                result = true;
                dbHelper.Close();
                return result;
            } catch (Exception e) {
            }
        } else {
            System.out.println("############## db data exists" + category_json_name);
        }
        result = false;
        dbHelper.Close();
        return result;
    }

    //check whether the category is downloaded or not
    public void CheckCatDownloadorNot(String category_icon_name) {

        // The stored name matches only after ShredPreferenceFirstTime has run for this category. A
        // null result never equals categoryName, so the mask picker is rebuilt instead of loading
        // the stored images.
        if (categoryName.equals(GetSharepreference(category_icon_name))) {

            System.out.println("##### Downloded");
            ImagesGridConvertArrayToBitmap = new ImagesConvertArrayToBitmap();
            // Loads the saved images through the task rather than on the main thread.
            ImagesGridConvertArrayToBitmap.execute(categoryName);

        } else {

            // Both containers are cleared before createMasksLayout, so thumbnails are not added
            // twice.
            leftLayout.removeAllViews();
            maskScrollView.removeAllViews();
            maskScrollView.setVisibility(View.VISIBLE);
            createMasksLayout();
        }

    }

    public void Download_Layout_Related() {

        backgroundLayout.setVisibility(View.VISIBLE);
        applyButton.setVisibility(View.VISIBLE);

        categoryPackNameTextView.setText("Download Shapes images pack now ");

        // Only mask types 2 to 5 change the preview icon. Any other value keeps the image already
        // set on the button.
        switch (maskType) {
            case 2:
                categoryImageButton.setImageResource(R.drawable.mask2_1);
                break;
            case 3:
                categoryImageButton.setImageResource(R.drawable.mask3_1);
                break;
            case 4:
                categoryImageButton.setImageResource(R.drawable.mask4_1);
                break;
            case 5:
                categoryImageButton.setImageResource(R.drawable.mask5_1);
                break;
        }
        categoryDialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The progress bar is hidden only when a task exists. With no task, only the
                // dialog layout is hidden.
                backgroundLayout.setVisibility(View.INVISIBLE);

                if (DownloadImagesFromServer != null) {
                    DownloadImagesFromServer.cancel(true);
                    downloadProgressBar.setVisibility(View.GONE);
                }
            }
        });

        Animation heartpulseanimation = AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);
        applyButton.startAnimation(heartpulseanimation);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Three cases: no task yet, a task that has finished or been cancelled, or a task
                // still queued or running. An AsyncTask can run only once, so each start uses a
                // new instance.
                if (isConnectingToInternet()) {
                    if (DownloadImagesFromServer == null) {

                        DownloadImagesFromServer = new DownloadImage();
                        DownloadImagesFromServer.execute();
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer==null");

                    } else if (DownloadImagesFromServer.getStatus() != AsyncTask.Status.RUNNING && DownloadImagesFromServer.getStatus() != AsyncTask.Status.PENDING) {
                        DownloadImagesFromServer = new DownloadImage();
                        DownloadImagesFromServer.execute();
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer else");

                    } else {

                        // cancel the running download and restart it shortly after
                        DownloadImagesFromServer.cancel(true);
                        Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                DownloadImagesFromServer = new DownloadImage();
                                DownloadImagesFromServer.execute();

                            }
                        }, 500);
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer RUNNING");

                    }

                    // Hidden once a download starts so repeated taps do not queue more tasks. When
                    // there is no connection the button stays visible for a retry.
                    applyButton.setVisibility(View.GONE);
                } else {

                    Toast.makeText(ShapesActivity.this, "Please connect to Internet", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    //rotate bitmap
    public Bitmap RotateBitmap(Bitmap source, float angle) {
        // Rotates about the bitmap origin; createBitmap with a rotating matrix sizes the result to
        // the rotated bounds, so for angles other than multiples of 180 the width and height can
        // differ from the source.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        source = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), true);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Rebuilds the matrix of the mask slot chosen by activeMaskIndex (1 to 5) from its stored
     * scale, focus and the new angle, then shows it on mainImageView. Any other index leaves every
     * matrix and the view unchanged.
     */
    public void RotateImage(int degree) {


        switch (activeMaskIndex) {
            case 1:

                // The angle is stored before the rebuild so a later scale or move keeps this
                // rotation.
                mRotationDegrees = degree;

                // Half the scaled size is the pivot, so rotation happens about the centre of the
                // scaled image. Example: width 200 at scale 1.5 gives x1 = 150.
                float x1 = (mImageWidth * mScaleFactor) / 2;
                float y1 = (mImageHeight * mScaleFactor) / 2;
                // Reset first because each post call composes onto the previous transform. Without
                // it, rotations would pile up on every call.
                mMatrix.reset();
                // Order matters: scale, then rotate about the scaled centre, then translate so
                // that centre lands on the focus point. Example: focus 400 and x1 150 shift the
                // image by 250.
                mMatrix.postScale(mScaleFactor, mScaleFactor);
                mMatrix.postRotate(mRotationDegrees, x1, y1);
                mMatrix.postTranslate(mFocusX - x1, mFocusY - y1);

                // Every slot is drawn through the same mainImageView, so the matrix of the active
                // slot replaces whatever was shown before.
                mainImageView.setImageMatrix(mMatrix);

                break;
            case 2:

                mRotationDegrees2 = degree;

                float x2 = (mImageWidth2 * mScaleFactor2) / 2;
                float y2 = (mImageHeight2 * mScaleFactor2) / 2;
                mMatrix2.reset();
                mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                mMatrix2.postRotate(mRotationDegrees2, x2, y2);
                mMatrix2.postTranslate(mFocusX2 - x2, mFocusY2 - y2);

                mainImageView.setImageMatrix(mMatrix2);

                break;
            case 3:

                mRotationDegrees3 = degree;

                float x3 = (mImageWidth3 * mScaleFactor3) / 2;
                float y3 = (mImageHeight3 * mScaleFactor3) / 2;
                mMatrix3.reset();
                mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                mMatrix3.postRotate(mRotationDegrees3, x3, y3);
                mMatrix3.postTranslate(mFocusX3 - x3, mFocusY3 - y3);

                mainImageView.setImageMatrix(mMatrix3);
                break;
            case 4:

                mRotationDegrees4 = degree;

                float x4 = (mImageWidth4 * mScaleFactor4) / 2;
                float y4 = (mImageHeight4 * mScaleFactor4) / 2;
                mMatrix4.reset();
                mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                mMatrix4.postRotate(mRotationDegrees4, x4, y4);
                mMatrix4.postTranslate(mFocusX4 - x4, mFocusY4 - y4);

                mainImageView.setImageMatrix(mMatrix4);

                break;
            case 5:

                mRotationDegrees5 = degree;

                float x5 = (mImageWidth5 * mScaleFactor5) / 2;
                float y5 = (mImageHeight5 * mScaleFactor5) / 2;
                mMatrix5.reset();
                mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                mMatrix5.postRotate(mRotationDegrees5, x5, y5);
                mMatrix5.postTranslate(mFocusX5 - x5, mFocusY5 - y5);

                mainImageView.setImageMatrix(mMatrix5);


                break;
        }
    }

    /**
     * Shows the background menu and hides the main panel, then opens the sub-panel that matches
     * the tapped control's id. Ids outside these five cases leave only the menu change.
     */
    public void BackgroundAction(View v) {


        bgMenuLayout.setVisibility(View.VISIBLE);
        // Runs before the switch so the previous background sub-panel is hidden before the new one
        // is shown.
        makeBgLayoutRelatedInVisible();
        panelLayout.setVisibility(View.INVISIBLE);
        panelLayout.startAnimation(bgAnimation);
        switch (v.getId()) {

            case R.id.bgcolor: {


                // Only the reveal animation is inside the try. If it fails, the panel still
                // becomes visible without animation.
                try {
                    Transition transition =
                            new CircularRevealTransition();
                    transition.setDuration(600);

                    RelativeLayout root = findViewById(R.id.rel_linear2);
                    // beginDelayedTransition must run before the visibility change below, because
                    // it captures the scene as it is now.
                    TransitionManager.beginDelayedTransition(root, transition);
                    transition.addTarget(R.id.scrollView_bgcolors);
                } catch (Exception e) {
                }
                colorScrollView.setVisibility(View.VISIBLE);

                rotationLimitLabel.setText("Color");


                break;
            }


            case R.id.blur_bg: {


                try {
                    Transition transition =
                            new CircularRevealTransition();
                    transition.setDuration(600);

                    RelativeLayout root = findViewById(R.id.rel_linear2);
                    TransitionManager.beginDelayedTransition(root, transition);
                    transition.addTarget(R.id.rel_blur);
                } catch (Exception e) {
                }


                // Both blur containers are emptied before they are rebuilt, so the options are not
                // duplicated each time the panel opens.
                blurLayout.removeAllViews();
                blurScrollView.removeAllViews();

                // One more entry than there are loaded images is requested.
                createBlurLayout(imageBitmaps.size() + 1);

                blurPanel2.setVisibility(View.VISIBLE);


                rotationLimitLabel.setText("Blur");

                // The old background resource is cleared first. If there is no blur source bitmap,
                // the root is left with no background.
                rootLayout.setBackgroundResource(0);
                if (blurSourceBitmap != null) {
                    // Blurs the source bitmap at the current blurRadius, 40 unless it has been
                    // changed, and uses the result as the root background.
                    BitmapDrawable d = new BitmapDrawable(getResources(), NativeStackBlur.process(blurSourceBitmap, blurRadius));
                    rootLayout.setBackground(d);
                }


                break;
            }

            case R.id.gradient: {


                try {
                    Transition transition =
                            new CircularRevealTransition();
                    transition.setDuration(600);

                    RelativeLayout root = findViewById(R.id.rel_linear2);
                    TransitionManager.beginDelayedTransition(root, transition);
                    transition.addTarget(R.id.scrollView_gradients);
                } catch (Exception e) {
                }
                gradientScrollView.setVisibility(View.VISIBLE);

                rotationLimitLabel.setText("Gradient");


                break;
            }
            case R.id.pattern: {


                try {
                    Transition transition =
                            new CircularRevealTransition();
                    transition.setDuration(600);

                    RelativeLayout root = findViewById(R.id.rel_linear2);
                    TransitionManager.beginDelayedTransition(root, transition);
                    transition.addTarget(R.id.scrollview_patterns);
                } catch (Exception e) {
                }
                patternScrollView.setVisibility(View.VISIBLE);

                rotationLimitLabel.setText("Pattern");

                break;
            }
            case R.id.image_border: {


                try {
                    Transition transition =
                            new CircularRevealTransition();
                    transition.setDuration(600);

                    RelativeLayout root = findViewById(R.id.rel_linear2);
                    TransitionManager.beginDelayedTransition(root, transition);
                    transition.addTarget(R.id.scrollview_borderimages);
                } catch (Exception e) {
                }
                borderImageScrollView.setVisibility(View.VISIBLE);

                rotationLimitLabel.setText("Border");


                break;
            }
        }
    }



/*
 * Builds the shape mask overlay: picks a layout and the part bitmaps for the current maskType and
 * defaultStrokeWidth, then hands them to the shared background layout.
 */
/**
 * Rebuilds the mask for the current maskType and defaultStrokeWidth. Each branch first picks an
 * overlay drawable or layout, then loads and resizes the part bitmaps, then inflates the layout,
 * so maskLayoutView and maskImageResId must be set before the common tail adds the view and calls
 * setImages.
 */
public void changeLayout() {

    switch (maskType) {
        case 2:

            // Only variants 8 and 12 have a third overlay drawable here; for other variants
            // maskImageResId keeps whatever value an earlier call left, but it is only read in the
            // 8 or 12 branch below.
            switch (defaultStrokeWidth) {
                case 8:
                    maskImageResId = R.drawable.mask2_8_3;
                    break;
                case 12:
                    maskImageResId = R.drawable.mask2_12_3;
                    break;
            }

            // Part bitmaps are scaled to a frameWidth by frameWidth square, so frameWidth must be
            // set before this runs; every part gets the same size regardless of its source
            // dimensions.
            switch (defaultStrokeWidth) {
                case 1:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_1_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_1_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    break;
                case 2:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_2_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_2_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    break;
                case 3:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_3_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_3_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    break;
                case 4:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_4_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_4_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    break;
                case 5:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_5_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask2_5_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    break;
                default:
                    // Masks beyond the built-in ones come from the database, only when all parts are stored
                    if (dbHelper.RetrieveMaskImage1FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMaskImage2FromDBWithPosition(defaultStrokeWidth) != null) {
                        // The database is queried again here rather than reusing the values
                        // checked above, so each part is read twice per call.
                        maskBitmap1 = convertToBitmap(dbHelper.RetrieveMaskImage1FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                        maskBitmap2 = convertToBitmap(dbHelper.RetrieveMaskImage2FromDBWithPosition(defaultStrokeWidth));
                        // When a stored mask is incomplete, the bitmaps from the previous layout
                        // stay in the fields and are reused by setImages.
                        maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    }
                    break;
            }

            // This test must match the cases of the first switch above, otherwise the overlay
            // ImageView would be given a stale or zero resource id.
            if ((defaultStrokeWidth == 8) || (defaultStrokeWidth == 12)) {
                maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout2_8, null));
                ImageView imageView = maskLayoutView.findViewById(R.id.mask_image2_3);
                imageView.setImageResource(maskImageResId);
            } else {
                maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout2_1, null));

            }
            break;
        case 3:

            // Variant 16 inflates its own layout here; the check after the bitmap switch keeps it
            // from being overwritten by the generic three-part layout.
            switch (defaultStrokeWidth) {
                case 16:
                    maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout3_16, null));
                    break;
            }

            switch (defaultStrokeWidth) {
                case 1:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_1_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_1_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_1_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    break;
                case 2:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_2_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_2_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_2_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    break;
                case 3:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_3_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_3_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_3_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    break;
                case 4:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_4_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_4_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_4_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    break;
                case 5:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_5_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_5_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask3_5_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    break;
                default:
                    // All three parts must be present in the database; if any is missing, the
                    // previously loaded bitmaps are kept, while the generic layout is still
                    // inflated below.
                    if (dbHelper.RetrieveMask3Image1FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask3Image2FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask3Image3FromDBWithPosition(defaultStrokeWidth) != null) {
                        maskBitmap1 = convertToBitmap(dbHelper.RetrieveMask3Image1FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                        maskBitmap2 = convertToBitmap(dbHelper.RetrieveMask3Image2FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                        maskBitmap3 = convertToBitmap(dbHelper.RetrieveMask3Image3FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    }
                    break;
            }

            // Any variant other than 16 falls back to the generic three-part layout, including
            // database-backed ones.
            if (defaultStrokeWidth != 16) {
                maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout3_1, null));
            }
            break;
        case 4:

            // Variants 9 to 19 each have a fifth overlay drawable; the layout choice below relies
            // on this range.
            switch (defaultStrokeWidth) {
                case 9:
                    maskImageResId = R.drawable.mask4_9_5;
                    break;
                case 10:
                    maskImageResId = R.drawable.mask4_10_5;
                    break;
                case 11:
                    maskImageResId = R.drawable.mask4_11_5;
                    break;
                case 12:
                    maskImageResId = R.drawable.mask4_12_5;
                    break;
                case 13:
                    maskImageResId = R.drawable.mask4_13_5;
                    break;
                case 14:
                    maskImageResId = R.drawable.mask4_14_5;
                    break;
                case 15:
                    maskImageResId = R.drawable.mask4_15_5;
                    break;
                case 16:
                    maskImageResId = R.drawable.mask4_16_5;
                    break;
                case 17:
                    maskImageResId = R.drawable.mask4_17_5;
                    break;
                case 18:
                    maskImageResId = R.drawable.mask4_18_5;
                    break;
                case 19:
                    maskImageResId = R.drawable.mask4_19_5;
                    break;
            }

            switch (defaultStrokeWidth) {
                case 1:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_1_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_1_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_1_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_1_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 2:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_2_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_2_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_2_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_2_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 3:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_3_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_3_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_3_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_3_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 4:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_4_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_4_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_4_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_4_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 5:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_5_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_5_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_5_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask4_5_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    break;
                default:
                    // All four stored parts are required before any field is replaced, so the four
                    // bitmaps always come from the same variant or all keep their old values.
                    if (dbHelper.RetrieveMask4Image1FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask4Image2FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask4Image3FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask4Image4FromDBWithPosition(defaultStrokeWidth) != null) {
                        maskBitmap1 = convertToBitmap(dbHelper.RetrieveMask4Image1FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                        maskBitmap2 = convertToBitmap(dbHelper.RetrieveMask4Image2FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                        maskBitmap3 = convertToBitmap(dbHelper.RetrieveMask4Image3FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                        fourthMaskBitmap = convertToBitmap(dbHelper.RetrieveMask4Image4FromDBWithPosition(defaultStrokeWidth));
                        fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    }
                    break;
            }

            // Every variant from 9 upward except 20 uses the overlay layout. Variants above 20
            // also land here without setting maskImageResId above, so the ImageView receives
            // whatever id is left from an earlier call.
            if (defaultStrokeWidth >= 9 && defaultStrokeWidth != 20) {
                maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout4_11, null));
                ImageView imageView = maskLayoutView.findViewById(R.id.mask_image4_5);
                imageView.setImageResource(maskImageResId);
            } else {
                maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout4_1, null));

            }
            break;
        case 5:

            // For five parts this switch does two jobs: overlay variants set maskImageResId, while
            // the listed plain variants inflate masklayout5_1 directly.
            switch (defaultStrokeWidth) {
                case 1:
                    maskImageResId = R.drawable.mask5_1_6;
                    break;
                case 2:
                    maskImageResId = R.drawable.mask5_2_6;
                    break;
                case 3:
                    maskImageResId = R.drawable.mask5_3_6;
                    break;
                // Layouts without an overlay image use the plain five-part layout
                case 4:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 14:
                case 15:
                case 16:
                case 17:
                case 20:
                    maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout5_1, null));
                    break;
                case 5:
                    maskImageResId = R.drawable.mask5_5_6;
                    break;
                case 13:
                    maskImageResId = R.drawable.mask5_13_6;
                    break;
                case 18:
                    maskImageResId = R.drawable.mask5_18_6;
                    break;
                case 19:
                    maskImageResId = R.drawable.mask5_19_6;
                    break;
            }

            switch (defaultStrokeWidth) {
                case 1:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_1_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_1_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_1_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_1_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    fifthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_1_5);
                    fifthMaskBitmap = resizeImageToNewSize(fifthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 2:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_2_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_2_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_2_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_2_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    fifthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_2_5);
                    fifthMaskBitmap = resizeImageToNewSize(fifthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 3:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_3_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_3_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_3_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_3_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    fifthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_3_5);
                    fifthMaskBitmap = resizeImageToNewSize(fifthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 4:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_4_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_4_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_4_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_4_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    fifthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_4_5);
                    fifthMaskBitmap = resizeImageToNewSize(fifthMaskBitmap, frameWidth, frameWidth);
                    break;
                case 5:
                    maskBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_5_1);
                    maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                    maskBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_5_2);
                    maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                    maskBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_5_3);
                    maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                    fourthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_5_4);
                    fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                    fifthMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask5_5_5);
                    fifthMaskBitmap = resizeImageToNewSize(fifthMaskBitmap, frameWidth, frameWidth);
                    break;
                default:
                    // Database-backed five-part masks need all five stored parts; otherwise the
                    // bitmaps from the previous layout remain in place.
                    if (dbHelper.RetrieveMask5Image1FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask5Image2FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask5Image3FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask5Image4FromDBWithPosition(defaultStrokeWidth) != null
                            && dbHelper.RetrieveMask5Image5FromDBWithPosition(defaultStrokeWidth) != null) {
                        maskBitmap1 = convertToBitmap(dbHelper.RetrieveMask5Image1FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap1 = resizeImageToNewSize(maskBitmap1, frameWidth, frameWidth);
                        maskBitmap2 = convertToBitmap(dbHelper.RetrieveMask5Image2FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap2 = resizeImageToNewSize(maskBitmap2, frameWidth, frameWidth);
                        maskBitmap3 = convertToBitmap(dbHelper.RetrieveMask5Image3FromDBWithPosition(defaultStrokeWidth));
                        maskBitmap3 = resizeImageToNewSize(maskBitmap3, frameWidth, frameWidth);
                        fourthMaskBitmap = convertToBitmap(dbHelper.RetrieveMask5Image4FromDBWithPosition(defaultStrokeWidth));
                        fourthMaskBitmap = resizeImageToNewSize(fourthMaskBitmap, frameWidth, frameWidth);
                        fifthMaskBitmap = convertToBitmap(dbHelper.RetrieveMask5Image5FromDBWithPosition(defaultStrokeWidth));
                        fifthMaskBitmap = resizeImageToNewSize(fifthMaskBitmap, frameWidth, frameWidth);
                    }
                    break;
            }

            // Overlay variants are split between two layouts: 1, 3, 13, 18 and 19 use
            // masklayout5_2, while 2 and 5 use masklayout5_3. Both expose the overlay as
            // mask_image5_6.
            if (defaultStrokeWidth == 1 || defaultStrokeWidth == 3 || defaultStrokeWidth == 13 || defaultStrokeWidth == 18 || defaultStrokeWidth == 19) {
                maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout5_2, null));
                ImageView imageView = maskLayoutView.findViewById(R.id.mask_image5_6);
                imageView.setImageResource(maskImageResId);
            } else if (defaultStrokeWidth == 2 || defaultStrokeWidth == 5) {
                maskLayoutView = (getLayoutInflater().inflate(R.layout.masklayout5_3, null));
                ImageView imageView = maskLayoutView.findViewById(R.id.mask_image5_6);
                imageView.setImageResource(maskImageResId);
            }
            break;
        // Unsupported part counts leave the current views and bitmaps untouched, and setImages is
        // not called.
        default:
            return;
    }


//================================= This will set mask images ================================================//
    colorBackgroundLayout.removeAllViews();
    // maskLayoutView was inflated with a null parent so it can be attached here; removeAllViews
    // runs first so the background holds only the current mask.
    colorBackgroundLayout.addView(maskLayoutView);
    // Runs after the view is attached, so setImages can fill the inflated layout with the bitmaps
    // loaded above for this maskType.
    setImages(maskType);
}

    public void clickedCancel(View v) {
        bgMenuLayout.setVisibility(View.INVISIBLE);
        panelLayout.setVisibility(View.VISIBLE);

        panelLayout.startAnimation(bottomUpAnimation2);

        // Undo any selection highlight made while browsing the type now on screen. backgroundType
        // holds what is being previewed and borderType holds what was last confirmed.
        switch (backgroundType) {
            case "pattern":
                if(alignTopButton!=null)
                    alignTopButton.clearAnimation();
                break;
            case "gradient":
                if(addButton!=null)
                    addButton.clearAnimation();
                break;
            case "color":
                if(colorButton2!=null)
                    colorButton2.clearAnimation();
                break;
            case "blur":
                if(blurButton!=null)
                    blurButton.setBackgroundResource(0);
                break;
            case "border_image":
                if(alignBottomButton!=null)
                    alignBottomButton.clearAnimation();
                // -1 means no border image was ever confirmed, so the preview is cleared.
                // Otherwise the confirmed image and its button highlight come back.
                if(defaultSelection==-1)
                {
                    borderImagePreview.setImageResource(0);
                }else {
                    borderImagePreview.setImageResource(defaultSelection);
                    // A highlight is restored only if some button was already highlighted, so a
                    // list that was never opened is left alone.
                    if (alignBottomButton != null) {
                        alignBottomButton = borderImageButtons[savedBorderImageIndex];
                        alignBottomButton.startAnimation(selectAnimation);
                    }
                }
                break;
        }

        // Reapply the confirmed background so every preview made since the menu opened is dropped.
        rootLayout = findViewById(R.id.root);

        switch (borderType) {
            case "pattern":
                rootLayout.setBackgroundResource(filterMode);
                if (alignTopButton != null) {
                    alignTopButton = patternButtons[colorIndexB];
                    alignTopButton.startAnimation(selectAnimation);
                }
                break;
            case "blur":
                rootLayout.setBackgroundResource(0);
                // index 0 stands for the picked photo, the others for the bundled images
                if (rotationIndex == 0) {
                    if (blurSourceBitmap!= null) {
                        BitmapDrawable blurredDrawable = new BitmapDrawable(getResources(), (Bitmap) NativeStackBlur.process(blurSourceBitmap, blurRadius));
                        rootLayout.setBackground(blurredDrawable);
                    }
                } else{
                    Bitmap sourceBitmap = imageBitmaps.get(rotationIndex - 1);
                    // Keep the source unblurred so a later reblur starts from the original image
                    // rather than an already blurred one.
                    blurSourceBitmap  = sourceBitmap;
                    BitmapDrawable blurredDrawable = new BitmapDrawable(getResources(), NativeStackBlur.process(sourceBitmap, blurRadius));
                    rootLayout.setBackground(blurredDrawable);
                    if (blurButton != null) {
                        blurButton = blurButtons[rotationIndex];
                        blurButton.setBackgroundResource(R.drawable.select_bg1);
                    }
                }
                break;
            case "gradient":
                rootLayout.setBackgroundResource(savedGradientResource);
                if (addButton != null) {
                    addButton = gradientButtons[savedGradientIndex];
                    addButton.startAnimation(selectAnimation);
                }
                break;
            case "color":
                rootLayout.setBackgroundColor(selectedColor);
                if (colorButton2 != null) {
                    colorButton2 = colorButtons[cornerIndex];
                    colorButton2.startAnimation(selectAnimation);
                }
                break;
            case "border_image":
                // This runs with defaultSelection as confirmed. It can still be -1 here.
                borderImagePreview.setImageResource(defaultSelection);
                if (alignBottomButton != null) {
                    alignBottomButton = borderImageButtons[savedBorderImageIndex];
                    alignBottomButton.startAnimation(selectAnimation);
                }
                break;
        }
        // Browsing resumes from the confirmed type, so the next cancel has the right state to
        // undo.
        backgroundType = borderType;
    }

    public void clickedDone(View v) {
        bgMenuLayout.setVisibility(View.INVISIBLE);
        panelLayout.setVisibility(View.VISIBLE);

        panelLayout.startAnimation(bottomUpAnimation2);

        // A border image sits in borderImagePreview and leaves the root background alone.
        // Confirming one therefore keeps the confirmed background type as it was.
        if(!backgroundType.equalsIgnoreCase("border_image"))
            borderType = backgroundType;

        // Copy each pending value into its confirmed field. clickedCancel restores the background
        // and selection only from these confirmed fields.
        switch (backgroundType) {
            case "pattern":
                filterMode = blendModeIndexA;
                colorIndexB = patternIndex;
                break;
            case "gradient":
                savedGradientResource = backgroundResource;
                savedGradientIndex = gradientIndex;
                break;
            case "color":
                selectedColor = backgroundColor;
                cornerIndex = colorIndex;
                break;
            case "blur":
                rotationIndex = blurIndex;
                break;
            case "border_image":
                defaultSelection = borderResourceId;
                savedBorderImageIndex = borderIndex;
                break;
        }
    }

    /**
     * Builds one button for each drawable named border1 to border<count>. If a name has no
     * drawable, getIdentifier gives 0 and that button shows no image.
     */
    public void createBorderImageLayout(int count) {
        borderImageButtons = new ImageButton[count];
        LinearLayout.LayoutParams params;
        // 60dp in pixels. At density 2.0 this is 120 px. All buttons share this one params object.
        params = new LinearLayout.LayoutParams((int) (getResources().getDisplayMetrics().density * 60.0F), (int) (getResources().getDisplayMetrics().density * 60.0F));
        params.gravity = Gravity.CENTER;

        for (int i = 0; i < count; ++i) {
            borderImageButtons[i] = new ImageButton(this.getApplicationContext().getApplicationContext());
            borderImageButtons[i].setLayoutParams(params);
            borderImageButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            borderImageButtons[i].setBackgroundColor(0);
            // Tag and id both carry the button's position, which the shared click listener can
            // read to tell the buttons apart.
            borderImageButtons[i].setTag(i);
            borderImageButtons[i].setId(i);
            borderImageButtons[i].setPadding(13, 13, 13, 13);
            int resourceId = getResources().getIdentifier("border" + (i + 1), "drawable",
                    this.getPackageName());

            borderImageButtons[i].setImageResource(resourceId);
            borderImageButtons[i].setOnClickListener(borderClickListener);
            borderImageLayout.addView(borderImageButtons[i]);
        }

        // A HorizontalScrollView takes only one child, so this method must run once per activity.
        borderImageScrollView.addView(borderImageLayout);
    }

    /**
     * Position 0 is the color picker and position 1 is a plain white image. Position i from 2
     * upward is white tinted with colorPalette[i - 1], so colorPalette must hold at least count -
     * 1 entries. For example, button 2 uses colorPalette[1].
     */
    public void createFrameBorderColorLayout(int count) {
        frameBorderColorButtons = new ImageButton[count];
        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams((int) (getResources().getDisplayMetrics().density * 60.0F), (int) (getResources().getDisplayMetrics().density * 60.0F));
        params.gravity = Gravity.CENTER;

        for (int i = 0; i < count; ++i) {
            frameBorderColorButtons[i] = new ImageButton(this.getApplicationContext().getApplicationContext());
            frameBorderColorButtons[i].setLayoutParams(params);
            frameBorderColorButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            frameBorderColorButtons[i].setBackgroundColor(0);
            frameBorderColorButtons[i].setTag(i);
            frameBorderColorButtons[i].setId(i);
            frameBorderColorButtons[i].setPadding(13, 13, 13, 13);
            switch (i) {
                case 0:
                    frameBorderColorButtons[i].setImageResource(R.drawable.color_picker);
                    frameBorderColorButtons[i].setColorFilter(null);
                    break;
                case 1:
                    frameBorderColorButtons[i].setImageResource(R.drawable.white_img1);
                    frameBorderColorButtons[i].setColorFilter(null);
                    break;
                default:
                    frameBorderColorButtons[i].setImageResource(R.drawable.white_img);
                    frameBorderColorButtons[i].setColorFilter(Color.parseColor(colorPalette[i - 1]));
                    break;
            }
            frameBorderColorButtons[i].setOnClickListener(borderColorClickListener);
            borderColorLayout.addView(frameBorderColorButtons[i]);
        }
        borderColorScrollView.addView(borderColorLayout);
    }

    public void createBlurLayout(int count) {
        // Position 0 is the add-photo button and position i uses imageBitmaps.get(i - 1), so
        // imageBitmaps needs at least count - 1 bitmaps.
        this.blurButtons = new ImageButton[count];
        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams((int) (getResources().getDisplayMetrics().density * 80.0F), (int) (getResources().getDisplayMetrics().density * 80.0F));
        params.gravity = Gravity.CENTER_VERTICAL;

        for (int i = 0; i < count; ++i) {
            blurButtons[i] = new ImageButton(this.getApplicationContext());
            blurButtons[i].setLayoutParams(params);
            blurButtons[i].setBackgroundColor(0);
            blurButtons[i].setTag(i);
            blurButtons[i].setId(i);
            blurButtons[i].setPadding(15, 15, 15, 15);
            if (i == 0) {
                blurButtons[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                blurButtons[i].setImageResource(R.drawable.add_photo);
            } else {
                // The button for the confirmed blur image starts highlighted. blurButton keeps it
                // so the highlight can be cleared later.
                if (i == rotationIndex) {
                    blurButton = blurButtons[i];
                    blurButton.setBackgroundResource(R.drawable.select_bg1);
                }
                blurButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Thumbnails are scaled to the 80dp button size, so the buttons never draw the
                // full-size bitmap.
                blurButtons[i].setImageBitmap(Bitmap.createScaledBitmap(imageBitmaps.get(i - 1), (int) (getResources().getDisplayMetrics().density * 80.0F), (int) (getResources().getDisplayMetrics().density * 80.0F), true));
            }
            blurButtons[i].setOnClickListener(blurClickListener);
            blurLayout.addView(blurButtons[i]);
        }

        blurScrollView.addView(blurLayout);
    }

    /**
     * Same layout as the border color list: picker at 0, white at 1, then colorPalette[i - 1] from
     * position 2. All buttons report to colorClickListener.
     */
    public void createColorLayout(int number)
    {
        colorButtons = new ImageButton[number];
        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams((int) (getResources().getDisplayMetrics().density * 60.0F), (int) (getResources().getDisplayMetrics().density * 60.0F));
        params.gravity = Gravity.CENTER_VERTICAL;
        for (int i = 0; i < number; ++i)
        {
            colorButtons[i] = new ImageButton(this.getApplicationContext());
            colorButtons[i].setLayoutParams(params);
            colorButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            colorButtons[i].setBackgroundColor(0);
            colorButtons[i].setTag(i);
            colorButtons[i].setId(i);
            colorButtons[i].setPadding(13, 13, 13, 13);
            colorButtons[i].setOnClickListener(colorClickListener);
            switch (i)
            {
                case 1:
                    colorButtons[i].setImageResource(R.drawable.white_img1);
                    colorButtons[i].setColorFilter(null);
                    break;
                case 0:
                    colorButtons[i].setImageResource(R.drawable.color_picker);
                    colorButtons[i].setColorFilter(null);
                    break;
                default:
                    colorButtons[i].setImageResource(R.drawable.white_img);
                    colorButtons[i].setColorFilter(Color.parseColor(colorPalette[i - 1]));
                    break;
            }
            bgColorsLayout.addView(colorButtons[i]);
        }
        // The scroll view takes one child, so this method should run only once.
        colorScrollView.addView(bgColorsLayout);
    }

    /**
     * Buttons use drawables gradient1 to gradient<totalGradients>. A missing name gives resource
     * 0, which shows no image.
     */
    public void createGradientLayout(int totalGradients) {
        gradientButtons = new ImageButton[totalGradients];
        int i;
        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams((int) (this.getResources().getDisplayMetrics().density * 60.0F), (int) (this.getResources().getDisplayMetrics().density * 60.0F));
        params.gravity = Gravity.CENTER;

        for (i = 0; i < totalGradients; ++i) {
            this.gradientButtons[i] = new ImageButton(this.getApplicationContext().getApplicationContext());
            this.gradientButtons[i].setLayoutParams(params);
            this.gradientButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.gradientButtons[i].setBackgroundColor(0);
            this.gradientButtons[i].setTag(i);
            this.gradientButtons[i].setId(i);
            this.gradientButtons[i].setPadding(13, 13, 13, 13);
            int resourceId = this.getResources().getIdentifier("gradient" + (i + 1), "drawable", this.getPackageName());
            this.gradientButtons[i].setImageResource(resourceId);
            this.gradientButtons[i].setOnClickListener(this.gradientClickListener);
            this.centerLayout.addView(this.gradientButtons[i]);
        }

        // The scroll view takes a single child, so this method is called once.
        this.gradientScrollView.addView(this.centerLayout);
    }

    // The horizontal pickers for mask shapes and fill patterns. maskType picks the drawable
    // family, "mask2_" through "mask5_", and selectedFrameIndex picks the thumbnail that starts
    // highlighted.
    public void createMasksLayout() {
        // Sizes are in dp and are converted to pixels with the screen density. For example, at
        // density 2.0 a container is 120 x 150 px and an overlay badge is 50 x 50 px.
        int containerWidth = (int) (60 * getResources().getDisplayMetrics().density);
        int containerHeight = (int) (75 * getResources().getDisplayMetrics().density);
        int imageSize = (int) (25 * getResources().getDisplayMetrics().density);

        // Both branches build the same 20-item strip of mask thumbnails for leftLayout; they
        // differ only in how each item's corner overlay looks. If categoryName equals the value
        // GetSharepreference returns for it, locked items get the premium badge and every other
        // overlay is left blank. Otherwise overlays can also show the download badge or be hidden.
        if (categoryName.equals(GetSharepreference(categoryName))) {
            int maskCount = 20;
            imageButtons = new ImageButton[maskCount];
            maskOverlayButtons = new ImageButton[maskCount];
            maskItemContainers = new RelativeLayout[maskCount];

            // One params object is shared by all 20 overlays. It pins each badge to the
            // bottom-right corner of its container, on top of the thumbnail.
            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
            overlayParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            overlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            overlayParams.setMargins(5, 5, 5, 5);

            // The container is 60 dp wide and 75 dp tall, and the thumbnail is a 60 dp square
            // aligned to the bottom. That leaves 15 dp of free space above each thumbnail.
            LinearLayout.LayoutParams containerParams =
                    new LinearLayout.LayoutParams(containerWidth, containerHeight);
            containerParams.gravity = Gravity.CENTER_VERTICAL;

            for (int i = 0; i < maskCount; i++) {
                // A new params object is made on each pass even though every copy is the same. A
                // shared one would work equally well, because the rules never change per item.
                RelativeLayout.LayoutParams buttonParams =
                        new RelativeLayout.LayoutParams(containerWidth, containerWidth);
                System.out.println("$$$$$$$$ i value " + i);
                buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

                maskItemContainers[i] = new RelativeLayout(getApplicationContext());
                maskItemContainers[i].setLayoutParams(containerParams);

                imageButtons[i] = new ImageButton(getApplicationContext());
                imageButtons[i].setLayoutParams(buttonParams);
                imageButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageButtons[i].setBackgroundColor(0);
                imageButtons[i].setPadding(5, 5, 5, 5);
                // The tag and the id both hold the item index, so frameClickListener can recover
                // which mask was tapped. The thumbnail and its overlay share the same index.
                imageButtons[i].setTag(i);
                imageButtons[i].setId(i);

                maskOverlayButtons[i] = new ImageButton(getApplicationContext());
                maskOverlayButtons[i].setLayoutParams(overlayParams);
                maskOverlayButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                maskOverlayButtons[i].setBackgroundColor(0);
                maskOverlayButtons[i].setTag(i);
                maskOverlayButtons[i].setId(i);
                maskOverlayButtons[i].setImageResource(0);
                maskOverlayButtons[i].setOnClickListener(frameClickListener);

                // This highlights the starting selection before the button is added to its parent.
                // selectedFrameButton keeps a reference to it so a later selection change can undo
                // the tint.
                if (selectedFrameIndex == i) {
                    selectedFrameButton = imageButtons[i];
                    selectedFrameButton.startAnimation(selectAnimation);
                    ShapesButtonTint.applyButtonTint(
                            ShapesActivity.this, R.color.selected_color, selectedFrameButton);
                }

                switch (maskType) {
                    case 2:
                        maskPrefix = "mask2_";
                        // These indices are the locked masks for type 2. Without a subscription
                        // they show the premium badge, and with one the overlay is blank.
                        if (i == 1 || i == 3 || i == 7 || i == 14 || i == 17 || i == 9 || i == 10) {
                            if (getSubscribeValueFromPref()) {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(0);
                            } else {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.premium);
                            }
                        } else {
                            maskOverlayButtons[i].setImageResource(0);
                            maskOverlayButtons[i].setBackgroundResource(0);
                        }
                        break;
                    case 3:
                        maskPrefix = "mask3_";
                        if (i == 1 || i == 5 || i == 15 || i == 17 || i == 19 || i == 7 || i == 8) {
                            if (getSubscribeValueFromPref()) {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(0);
                            } else {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.premium);
                            }
                        } else {
                            maskOverlayButtons[i].setImageResource(0);
                            maskOverlayButtons[i].setBackgroundResource(0);
                        }
                        break;
                    case 4:
                        maskPrefix = "mask4_";
                        if (i == 2 || i == 5 || i == 8 || i == 10 || i == 14 || i == 17 || i == 19) {
                            if (getSubscribeValueFromPref()) {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(0);
                            } else {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.premium);
                            }
                        } else {
                            maskOverlayButtons[i].setImageResource(0);
                            maskOverlayButtons[i].setBackgroundResource(0);
                        }
                        break;
                    case 5:
                        maskPrefix = "mask5_";
                        if (i == 2 || i == 4 || i == 7 || i == 10 || i == 13 || i == 15 || i == 18) {
                            if (getSubscribeValueFromPref()) {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(0);
                            } else {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.premium);
                            }
                        } else {
                            maskOverlayButtons[i].setImageResource(0);
                            maskOverlayButtons[i].setBackgroundResource(0);
                        }
                        break;
                }

                // The drawable names are 1-based, so index 0 loads "mask2_1" and so on.
                // getIdentifier returns 0 when no such drawable exists, which leaves the button
                // with no image.
                int resId = getResources().getIdentifier(maskPrefix + (i + 1), "drawable", getPackageName());
                imageButtons[i].setImageResource(resId);
                imageButtons[i].setOnClickListener(frameClickListener);

                // The thumbnail is added before the overlay so that the overlay draws on top of
                // it.
                maskItemContainers[i].addView(imageButtons[i]);
                maskItemContainers[i].addView(maskOverlayButtons[i]);
                leftLayout.addView(maskItemContainers[i]);
            }
        } else {
            // The layout here matches the first branch, but thumbnails use 13 px of padding
            // instead of 5, and overlays signal state in three ways. A hidden overlay means the
            // item is free or already present. A premium badge means it is locked. A download
            // badge means it is available to fetch.
            int maskCount = 20;
            imageButtons = new ImageButton[maskCount];
            maskOverlayButtons = new ImageButton[maskCount];
            maskItemContainers = new RelativeLayout[maskCount];

            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
            overlayParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            overlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            overlayParams.setMargins(5, 5, 5, 5);

            LinearLayout.LayoutParams containerParams =
                    new LinearLayout.LayoutParams(containerWidth, containerHeight);
            containerParams.gravity = Gravity.CENTER_VERTICAL;

            for (int i = 0; i < maskCount; i++) {
                RelativeLayout.LayoutParams buttonParams =
                        new RelativeLayout.LayoutParams(containerWidth, containerWidth);
                System.out.println("$$$$$$$$ i value " + i);
                buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

                maskItemContainers[i] = new RelativeLayout(getApplicationContext());
                maskItemContainers[i].setLayoutParams(containerParams);

                imageButtons[i] = new ImageButton(getApplicationContext());
                imageButtons[i].setLayoutParams(buttonParams);
                imageButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageButtons[i].setBackgroundColor(0);
                imageButtons[i].setPadding(13, 13, 13, 13);
                imageButtons[i].setTag(i);
                imageButtons[i].setId(i);

                maskOverlayButtons[i] = new ImageButton(getApplicationContext());
                maskOverlayButtons[i].setLayoutParams(overlayParams);
                maskOverlayButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                maskOverlayButtons[i].setBackgroundColor(0);
                maskOverlayButtons[i].setTag(i);
                maskOverlayButtons[i].setId(i);
                maskOverlayButtons[i].setImageResource(0);
                maskOverlayButtons[i].setOnClickListener(frameClickListener);

                switch (maskType) {
                    case 2:
                        maskPrefix = "mask2_";
                        // For each type, a few low indices have their overlay removed entirely
                        // with GONE. In the type-2 case these are 0, 2 and 4, plus 1 and 3 when
                        // the user is subscribed.
                        if (i == 0) {
                            maskOverlayButtons[i].setImageResource(0);
                            maskOverlayButtons[i].setBackgroundResource(0);
                            maskOverlayButtons[i].setVisibility(View.GONE);
                        } else if (i == 1 || i == 3) {
                            if (getSubscribeValueFromPref()) {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(0);
                                maskOverlayButtons[i].setVisibility(View.GONE);
                            } else {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.premium);
                            }
                        } else if (i == 2 || i == 4) {
                            maskOverlayButtons[i].setImageResource(0);
                            maskOverlayButtons[i].setBackgroundResource(0);
                            maskOverlayButtons[i].setVisibility(View.GONE);
                        } else if (i == 7 || i == 14 || i == 17 || i == 9 || i == 10) {
                            if (getSubscribeValueFromPref()) {
                                maskOverlayButtons[i].setImageResource(R.drawable.download_new);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                            } else {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.premium);
                            }
                        } else {
                            maskOverlayButtons[i].setImageResource(R.drawable.download_new);
                            maskOverlayButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                        }
                        break;
                    case 3:
                        maskPrefix = "mask3_";
                        if (i == 0) {
                            maskOverlayButtons[i].setImageResource(0);
                            maskOverlayButtons[i].setBackgroundResource(0);
                            maskOverlayButtons[i].setVisibility(View.GONE);
                        } else if (i == 1) {
                            if (getSubscribeValueFromPref()) {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(0);
                                maskOverlayButtons[i].setVisibility(View.GONE);
                            } else {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.premium);
                            }
                        } else if (i == 2 || i == 3 || i == 4) {
                            maskOverlayButtons[i].setImageResource(0);
                            maskOverlayButtons[i].setBackgroundResource(0);
                            maskOverlayButtons[i].setVisibility(View.GONE);
                        } else if (i == 5 || i == 15 || i == 17 || i == 19 || i == 7 || i == 8) {
                            if (getSubscribeValueFromPref()) {
                                maskOverlayButtons[i].setImageResource(R.drawable.download_new);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                            } else {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.premium);
                            }
                        } else {
                            maskOverlayButtons[i].setImageResource(R.drawable.download_new);
                            maskOverlayButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                        }
                        break;
                    case 4:
                        maskPrefix = "mask4_";
                        if (i == 0) {
                            maskOverlayButtons[i].setImageResource(0);
                            maskOverlayButtons[i].setBackgroundResource(0);
                            maskOverlayButtons[i].setVisibility(View.GONE);
                        } else if (i == 1 || i == 3 || i == 4) {
                            maskOverlayButtons[i].setImageResource(0);
                            maskOverlayButtons[i].setBackgroundResource(0);
                            maskOverlayButtons[i].setVisibility(View.GONE);
                        } else if (i == 2) {
                            if (getSubscribeValueFromPref()) {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(0);
                                maskOverlayButtons[i].setVisibility(View.GONE);
                            } else {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.premium);
                            }
                        } else if (i == 5 || i == 8 || i == 10 || i == 14 || i == 17 || i == 19) {
                            if (getSubscribeValueFromPref()) {
                                maskOverlayButtons[i].setImageResource(R.drawable.download_new);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                            } else {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.premium);
                            }
                        } else {
                            maskOverlayButtons[i].setImageResource(R.drawable.download_new);
                            maskOverlayButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                        }
                        break;
                    case 5:
                        maskPrefix = "mask5_";
                        // In the type-5 case, indices 0, 1 and 3 are always hidden, and 2 and 4
                        // are locked until the user subscribes.
                        if (i == 0 || i == 1) {
                            maskOverlayButtons[i].setImageResource(0);
                            maskOverlayButtons[i].setBackgroundResource(0);
                            maskOverlayButtons[i].setVisibility(View.GONE);
                        } else if (i == 3) {
                            maskOverlayButtons[i].setImageResource(0);
                            maskOverlayButtons[i].setBackgroundResource(0);
                            maskOverlayButtons[i].setVisibility(View.GONE);
                        } else if (i == 2 || i == 4) {
                            if (getSubscribeValueFromPref()) {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(0);
                                maskOverlayButtons[i].setVisibility(View.GONE);
                            } else {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.premium);
                            }
                        } else if (i == 7 || i == 10 || i == 13 || i == 15 || i == 18) {
                            if (getSubscribeValueFromPref()) {
                                maskOverlayButtons[i].setImageResource(R.drawable.download_new);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                            } else {
                                maskOverlayButtons[i].setImageResource(0);
                                maskOverlayButtons[i].setBackgroundResource(R.drawable.premium);
                            }
                        } else {
                            maskOverlayButtons[i].setImageResource(R.drawable.download_new);
                            maskOverlayButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                        }
                        break;
                }

                int resId = getResources().getIdentifier(maskPrefix + (i + 1), "drawable", getPackageName());
                imageButtons[i].setImageResource(resId);

                // In this branch the highlight is applied after the image is set, which is the
                // reverse of the first branch. Both still apply it before the button is attached
                // to the layout.
                if (selectedFrameIndex == i) {
                    selectedFrameButton = imageButtons[i];
                    selectedFrameButton.startAnimation(selectAnimation);
                    ShapesButtonTint.applyButtonTint(
                            ShapesActivity.this, R.color.selected_color, selectedFrameButton);
                }

                imageButtons[i].setOnClickListener(frameClickListener);

                maskItemContainers[i].addView(imageButtons[i]);
                maskItemContainers[i].addView(maskOverlayButtons[i]);
                leftLayout.addView(maskItemContainers[i]);
            }
        }

        // This adds leftLayout to the scroll view. Calling it a second time without first removing
        // leftLayout from its parent would throw, because a view can have only one parent.
        maskScrollView.addView(leftLayout);
    }

    /**
     * Builds one button per pattern, loading "app_pattern1" through "app_pattern<patternCount>". A
     * patternCount of 0 produces an empty strip, and a negative count throws when the array is
     * allocated.
     */
    public void createPatternLayout(int patternCount) {
        patternButtons = new ImageButton[patternCount];

        int buttonSize = (int) (60 * getResources().getDisplayMetrics().density);
        // All pattern buttons share one 60 dp square params object, centered in fillLayout.
        LinearLayout.LayoutParams patternParams = new LinearLayout.LayoutParams(buttonSize, buttonSize);
        patternParams.gravity = Gravity.CENTER;

        for (int i = 0; i < patternCount; i++) {
            patternButtons[i] = new ImageButton(getApplicationContext().getApplicationContext());
            patternButtons[i].setLayoutParams(patternParams);
            patternButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            patternButtons[i].setBackgroundColor(0);
            // The tag and id hold the 0-based pattern index that patternClickListener reads back.
            patternButtons[i].setTag(i);
            patternButtons[i].setId(i);
            patternButtons[i].setPadding(13, 13, 13, 13);

            int resId = getResources().getIdentifier("app_pattern" + (i + 1), "drawable", getPackageName());
            patternButtons[i].setImageResource(resId);
            patternButtons[i].setOnClickListener(patternClickListener);

            fillLayout.addView(patternButtons[i]);
        }

        // Like the mask strip, this can run only once per fillLayout, since the layout can be
        // attached to only one parent.
        patternScrollView.addView(fillLayout);
    }

    /**
     * Replaces the mask strip with a single thumbnail, the first mask of the current maskType. The
     * imageButtons array is resized to length 1, so any earlier 20-item array is dropped.
     */
    public void createSingleImage() {
        int buttonSize = (int) (60 * getResources().getDisplayMetrics().density);
        int itemCount = 1;
        imageButtons = new ImageButton[itemCount];

        for (int i = 0; i < itemCount; i++) {
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(buttonSize, buttonSize);
            System.out.println("$$$$$$$$ i value " + i);

            imageButtons[i] = new ImageButton(getApplicationContext().getApplicationContext());
            imageButtons[i].setLayoutParams(buttonParams);
            imageButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageButtons[i].setBackgroundColor(0);
            imageButtons[i].setPadding(8, 8, 8, 8);
            imageButtons[i].setTag(i);
            imageButtons[i].setId(i);

            // This is always true, because itemCount is 1. For a maskType outside 2 to 5 the
            // button gets no image but still gets the click listener.
            if (i == 0) {
                imageButtons[i].setOnClickListener(frameClickListener);
                switch (maskType) {
                    case 2:
                        imageButtons[i].setImageResource(R.drawable.mask2_1);
                        break;
                    case 3:
                        imageButtons[i].setImageResource(R.drawable.mask3_1);
                        break;
                    case 4:
                        imageButtons[i].setImageResource(R.drawable.mask4_1);
                        break;
                    case 5:
                        imageButtons[i].setImageResource(R.drawable.mask5_1);
                        break;
                }
            }

            if (selectedFrameIndex == i) {
                selectedFrameButton = imageButtons[i];
                selectedFrameButton.startAnimation(selectAnimation);
                ShapesButtonTint.applyButtonTint(
                        ShapesActivity.this, R.color.selected_color, selectedFrameButton);
            }

            leftLayout.addView(imageButtons[i]);
        }

        maskScrollView.addView(leftLayout);
    }

    /**
     * Reads the whole resource at url into memory in 4 KB chunks. Returns null on any IOException,
     * so callers must check for null. An empty body returns an empty array.
     */
    public byte[] downloadUrl(URL url) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            InputStream inputStream = url.openStream();

            int bytesRead;
            // The loop stops when read returns -1 at end of stream. It also stops on a read of 0,
            // which a blocking stream only returns when given a zero-length buffer.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Shows the fifth photo inside the fifth mask. This needs at least five entries in
     * imageBitmaps, because get(4) throws otherwise. fifthMaskBitmap must also be set first, since
     * it becomes the mask drawable.
     */
    public void fifthImage() {
        fifthImageView = (ImageView) findViewById(R.id.img5);
        fifthImageView.setVisibility(View.VISIBLE);
        fifthImageView.setImageBitmap(imageBitmaps.get(4));
        fifthImageView.setBackgroundColor(getResources().getColor(R.color.default_color_bg));

        MaskableFrameLayout maskableFrameLayout = (MaskableFrameLayout) findViewById(R.id.mask_layout5);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), fifthMaskBitmap);
        maskableFrameLayout.setMask(bitmapDrawable);

        // The bitmap's size is cached here, which presumably lets the touch handler bound its
        // matrix transforms.
        mImageWidth5 = imageBitmaps.get(4).getWidth();
        mImageHeight5 = imageBitmaps.get(4).getHeight();
        // The listener is attached as it stands at this moment. If mTouchListener5 is still null,
        // touches do nothing, and assigning it later has no effect on this view.
        fifthImageView.setOnTouchListener(mTouchListener5);
        // The matrix takes effect only if the view's scale type is MATRIX. mMatrix5 is shared, so
        // any changes the touch handler makes to it carry over when this method is called again.
        fifthImageView.setImageMatrix(mMatrix5);
    }

    /**
     * Mirrors the bitmap with a negative scale on one axis. Any type other than FLIP_VERTICAL or
     * FLIP_HORIZONTAL returns null, so callers must handle that.
     */
    public Bitmap flip(Bitmap src, int type) {
        Matrix matrix = new Matrix();
        if (type == FLIP_VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == FLIP_HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }
        // Filtering is on. The result is a new bitmap the same size as src.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Shows the fourth image (index 3) inside its mask layout. fourthMaskBitmap and
     * mTouchListener4 must be set before this is called.
     */
    public void fourthImage() {
        fourthImageView = (ImageView) findViewById(R.id.img4);
        fourthImageView.setVisibility(View.VISIBLE);
        fourthImageView.setImageBitmap(imageBitmaps.get(3));
        fourthImageView.setBackgroundColor(getResources().getColor(R.color.default_color_bg));
        MaskableFrameLayout maskableFrameLayout = (MaskableFrameLayout) findViewById(R.id.mask_layout4);
        maskableFrameLayout.setMask(new BitmapDrawable(getResources(), fourthMaskBitmap));

        // Size is taken from the bitmap itself, not from the view, so the gesture maths works in
        // bitmap pixels.
        mImageWidth4 = imageBitmaps.get(3).getWidth();
        mImageHeight4 = imageBitmaps.get(3).getHeight();

        fourthImageView = (ImageView) findViewById(R.id.img4);
        fourthImageView.setOnTouchListener(mTouchListener4);
        fourthImageView.setImageMatrix(mMatrix4);
    }

    /**
     * Captures the view with id rel as a bitmap.
     */
    public Bitmap getScreenShot() {
        View view = findViewById(R.id.rel);
        view.setDrawingCacheEnabled(true);
        // The cache is copied before the cache is disabled, because disabling it releases the
        // cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        // An ARGB_8888 bitmap of the same size is redrawn from the view directly; only the cached
        // copy's dimensions are used.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap2);
        view.draw(canvas);
        return bitmap2;
    }

    public void initialize_fifthImagesGesture() {
        /** gesture listener for fifth image **/
        mMatrix5 = new Matrix();
        mScaleFactor5 = 1.0f;
        mRotationDegrees5 = 0.f;
        mFocusX5 = 0.f;
        mFocusY5 = 0.f;
        // Create a new matrix we are going to use later on for our scale and move operations
        fifthImageMatrix = new Matrix();
        mMatrix5.reset();

        mImageWidth5 = imageBitmaps.get(4).getWidth();
        mImageHeight5 = imageBitmaps.get(4).getHeight();

        // Integer division happens before the float store, so an odd width of 301 gives a focus of
        // 150, not 150.5.
        mFocusX5 = mImageWidth5 / 2;
        mFocusY5 = mImageHeight5 / 2;

        // At scale 1.0 this is the plain half size. For width 301, midScaledX is 150.5, so the
        // translate below shifts x by 150 - 150.5 = -0.5.
        float midScaledX = (mImageWidth5 * mScaleFactor5) / 2;
        float midScaledY = (mImageHeight5 * mScaleFactor5) / 2;

        mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
        // This branch only takes effect when the factor is at or below the minimum. It then
        // applies a second postScale of 0.2 on top of the first.
        if (mScaleFactor5 <= minScaleFactor5) {
            mScaleFactor5 = 0.2f;
            mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
        }
        // The translate comes after the scale so it moves the image in scaled coordinates and
        // centres the scaled image on the focus point.
        mMatrix5.postTranslate(mFocusX5 - midScaledX, mFocusY5 - midScaledY);

        // The detectors are rebuilt on every call, so any gesture in progress on the old detectors
        // is dropped after a reset.
        mScaleDetector5 = new ScaleGestureDetector(getApplicationContext(), new ShapesActivity.ScaleListener5());
        mRotateDetector5 = new RotateGestureDetector(getApplicationContext(), new ShapesActivity.RotateListener5());
        mMoveDetector5 = new MoveGestureDetector(getApplicationContext(), new ShapesActivity.MoveListener5());
        gestureDetector5 = new GestureDetector(getApplicationContext(), new ShapesActivity.GestureListener5());
        /** end of gesture listener for fifth image **/
    }

    public void initialize_fourthImagesGesture() {
        /** gesture listener for fourth image **/
        mMatrix4 = new Matrix();
        mScaleFactor4 = 1.0f;
        mRotationDegrees4 = 0.f;
        mFocusX4 = 0.f;
        mFocusY4 = 0.f;
        // Create a new matrix we are going to use later on for our scale and move operations
        fourthImageMatrix = new Matrix();
        mMatrix4.reset();

        mImageWidth4 = imageBitmaps.get(3).getWidth();
        mImageHeight4 = imageBitmaps.get(3).getHeight();

        // Integer halves of the fourth image's size, for example height 401 gives a focus of 200.
        mFocusX4 = mImageWidth4 / 2;
        mFocusY4 = mImageHeight4 / 2;

        float midScaledX = (mImageWidth4 * mScaleFactor4) / 2;
        float midScaledY = (mImageHeight4 * mScaleFactor4) / 2;

        mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
        if (mScaleFactor4 <= minScaleFactor4) {
            mScaleFactor4 = 0.2f;
            mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
        }
        mMatrix4.postTranslate(mFocusX4 - midScaledX, mFocusY4 - midScaledY);

        // The fourth image gets new detectors and listeners on every reset, matching the fifth
        // image.
        mScaleDetector4 = new ScaleGestureDetector(getApplicationContext(), new ShapesActivity.ScaleListener4());
        mRotateDetector4 = new RotateGestureDetector(getApplicationContext(), new ShapesActivity.RotateListener4());
        mMoveDetector4 = new MoveGestureDetector(getApplicationContext(), new ShapesActivity.MoveListener4());
        gestureDetector4 = new GestureDetector(getApplicationContext(), new ShapesActivity.GestureListener4());
        /** end of gesture listener for fourth image **/
    }

    public void initialize_sinnleImagesGesture() {
        /** gesture listener for first image **/
        mMatrix = new Matrix();
        mScaleFactor = 1.0f;
        mRotationDegrees = 0.f;
        mFocusX = 0.f;
        mFocusY = 0.f;
        // Create a new matrix we are going to use later on for our scale and move operations
        imageMatrix = new Matrix();
        mMatrix.reset();

        mImageWidth = imageBitmaps.get(0).getWidth();
        mImageHeight = imageBitmaps.get(0).getHeight();

        // The first image uses the bitmap at index 0. The list must already hold it, or get(0)
        // throws.
        mFocusX = mImageWidth / 2;
        mFocusY = mImageHeight / 2;

        float midScaledX = (mImageWidth * mScaleFactor) / 2;
        float midScaledY = (mImageHeight * mScaleFactor) / 2;

        mMatrix.postScale(mScaleFactor, mScaleFactor);
        if (mScaleFactor <= minScaleFactor) {
            mScaleFactor = 0.2f;
            mMatrix.postScale(mScaleFactor, mScaleFactor);
        }
        mMatrix.postTranslate(mFocusX - midScaledX, mFocusY - midScaledY);

        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ShapesActivity.ScaleListener());
        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new ShapesActivity.RotateListener());
        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new ShapesActivity.MoveListener());
        gestureDetector1 = new GestureDetector(getApplicationContext(), new ShapesActivity.GestureListener1());
    }

    public void initialize_thridImagesGesture() {
        /** gesture listener for third image **/
        mMatrix3 = new Matrix();
        mScaleFactor3 = 1.0f;
        mRotationDegrees3 = 0.f;
        mFocusX3 = 0.f;
        mFocusY3 = 0.f;
        // Create a new matrix we are going to use later on for our scale and move operations
        gestureMatrix3 = new Matrix();
        mMatrix3.reset();

        // The third image reads index 2, so imageBitmaps must hold at least three entries before
        // this runs.
        mImageWidth3 = imageBitmaps.get(2).getWidth();
        mImageHeight3 = imageBitmaps.get(2).getHeight();

        mFocusX3 = mImageWidth3 / 2;
        mFocusY3 = mImageHeight3 / 2;

        float midScaledX = (mImageWidth3 * mScaleFactor3) / 2;
        float midScaledY = (mImageHeight3 * mScaleFactor3) / 2;

        mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
        if (mScaleFactor3 <= minScaleFactor3) {
            mScaleFactor3 = 0.2f;
            mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
        }
        mMatrix3.postTranslate(mFocusX3 - midScaledX, mFocusY3 - midScaledY);

        mScaleDetector3 = new ScaleGestureDetector(getApplicationContext(), new ShapesActivity.ScaleListener3());
        mRotateDetector3 = new RotateGestureDetector(getApplicationContext(), new ShapesActivity.RotateListener3());
        mMoveDetector3 = new MoveGestureDetector(getApplicationContext(), new ShapesActivity.MoveListener3());
        gestureDetector3 = new GestureDetector(getApplicationContext(), new ShapesActivity.GestureListener3());
        /** end of gesture listener for third image **/
    }

    public void initialize_twoImagesGesture() {
        /** gesture listener for second image **/
        mMatrix2 = new Matrix();
        mScaleFactor2 = 1.0f;
        mRotationDegrees2 = 0.f;
        mFocusX2 = 0.f;
        mFocusY2 = 0.f;
        // Create a new matrix we are going to use later on for our scale and move operations
        gestureMatrix2 = new Matrix();

        // The second image reads index 1. Unlike the other reset methods, there is no reset() call
        // on mMatrix2 here; the new Matrix is already identity.
        mImageWidth2 = imageBitmaps.get(1).getWidth();
        mImageHeight2 = imageBitmaps.get(1).getHeight();

        mFocusX2 = mImageWidth2 / 2;
        mFocusY2 = mImageHeight2 / 2;

        float midScaledX = (mImageWidth2 * mScaleFactor2) / 2;
        float midScaledY = (mImageHeight2 * mScaleFactor2) / 2;

        mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
        if (mScaleFactor2 <= minScaleFactor2) {
            mScaleFactor2 = 0.2f;
            mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
        }
        mMatrix2.postTranslate(mFocusX2 - midScaledX, mFocusY2 - midScaledY);

        mScaleDetector2 = new ScaleGestureDetector(getApplicationContext(), new ShapesActivity.ScaleListener2());
        mRotateDetector2 = new RotateGestureDetector(getApplicationContext(), new ShapesActivity.RotateListener2());
        mMoveDetector2 = new MoveGestureDetector(getApplicationContext(), new ShapesActivity.MoveListener2());
        gestureDetector2 = new GestureDetector(getApplicationContext(), new ShapesActivity.GestureListener2());
        /** end of gesture listener for second image **/
    }


    /**
     * Returns true only when the top task belongs to another package. An empty task list, or any
     * exception, gives false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        boolean result = false;
        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Only the single topmost task is requested; that is all the check needs.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    result = true;
                }
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }


    /**
     * True as soon as any network reports CONNECTED. A null manager or null info array gives
     * false.
     */
    public Boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

                }
            }

        }
        return false;
    }

    public void loadImages() {
        // maskType 2..5 picks the matching category name. Any other value falls back to mask2.
        switch (maskType) {
            case 2:
                categoryName = "mask2";
                break;
            case 3:
                categoryName = "mask3";
                break;
            case 4:
                categoryName = "mask4";
                break;
            case 5:
                categoryName = "mask5";
                break;
            default:
                categoryName = "mask2";
                break;
        }
        ShapesActivity.this.CheckCatDownloadorNot(categoryName);
    }

    public void makeBgLayoutRelatedInVisible() {
        blurPanel2.setVisibility(View.INVISIBLE);
        gradientScrollView.setVisibility(View.INVISIBLE);
        colorScrollView.setVisibility(View.INVISIBLE);
        patternScrollView.setVisibility(View.INVISIBLE);
        borderImageScrollView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == galleryRequestCode && resultCode == RESULT_OK) {

            // The flag is raised while returning from the picker and cleared 1500 ms later on
            // every path below, so the return is not treated like an ordinary resume.
            MyApplicationClass.mIntersterialAd_showing = true;

            // A RESULT_OK with null data would throw here. Only a null Uri inside the data is
            // handled.
            Uri selectedImage = data.getData();

            if (selectedImage == null) {
                return;
            }

            try {
                InputStream inputStream = null;
                try {
                    inputStream = getContentResolver().openInputStream(selectedImage);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // If opening the stream failed, inputStream stays null and decoding yields null,
                // which the size check below rejects.
                bitmap1 = BitmapFactory.decodeStream(inputStream);

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int screenWidth = displayMetrics.widthPixels;
                int screenHeight = displayMetrics.heightPixels;


                // This reserves a 50 dp bar. At density 3.0 that is 150 px, so a 2000 px screen
                // leaves 1850 px for the image.
                int barHeight = (int) (50 * getResources().getDisplayMetrics().density);
                int imageHeight = screenHeight - barHeight;

                // Images 10 px or smaller on either side count as incompatible, the same as a
                // failed decode.
                if (bitmap1 != null && bitmap1.getWidth() > 10 && bitmap1.getHeight() > 10) {

                    blurPanel.setVisibility(View.VISIBLE);
                    bitmap1 = resizeImageToNewSize(bitmap1, screenWidth, imageHeight);

                    // The crop view is sized to the resized bitmap so the crop frame matches the
                    // image pixels.
                    cropImageView.getLayoutParams().width = bitmap1.getWidth();
                    cropImageView.getLayoutParams().height = bitmap1.getHeight();
                    cropImageView.setImageBitmap(bitmap1);
                    // The ratio is 5:5, a square. It is enforced only when the picture is for the
                    // background ("bg"); otherwise the user may crop freely and confirms with the
                    // buttons.
                    cropImageView.setAspectRatio(5, 5);

                    if (backgroundSource.equalsIgnoreCase("bg")) {
                        cropImageView.setFixedAspectRatio(true);
                        cropConfirmButton.setVisibility(View.GONE);
                        cropCancelButton.setVisibility(View.GONE);
                    } else {
                        cropImageView.setFixedAspectRatio(false);
                        cropConfirmButton.setVisibility(View.VISIBLE);
                        cropCancelButton.setVisibility(View.VISIBLE);
                    }

                    cropCancelButton.setTextColor(getResources().getColor(R.color.defalut_color));
                    cropConfirmButton.setTextColor(getResources().getColor(R.color.selected_color));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApplicationClass.mIntersterialAd_showing = false;
                        }
                    }, 1500);
                } else {
                    Toast.makeText(appContext, "Incompatible image", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApplicationClass.mIntersterialAd_showing = false;
                        }
                    }, 1500);
                }
            } catch (Exception e) {
                Toast.makeText(ShapesActivity.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyApplicationClass.mIntersterialAd_showing = false;
                    }
                }, 1500);
            }
        } else if (requestCode == galleryRequestCode && resultCode == RESULT_CANCELED) {

            // Cancelling the picker clears the background source and restores the highlight on the
            // current blur button.
            backgroundSource = "empty";
            if (blurButton != null) {
                // The button is replaced only if one was already set. rotationIndex selects from
                // blurButtons.
                blurButton = blurButtons[rotationIndex];
                blurButton.setBackgroundResource(R.drawable.select_bg1);
            }
            MyApplicationClass.mIntersterialAd_showing = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplicationClass.mIntersterialAd_showing = false;
                }
            }, 1500);

        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            String imageUri = data.getStringExtra("effects_imageUri");
            try {


                // The image returned by the effects screen is read from temp_img.png inside the
                // directory passed back in the extra.
                File file = new File(imageUri, "temp_img.png");
                bitmap1 = BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // It is resized to the frame before storing, so every slot holds frame-sized bitmaps.
            bitmap1 = resizeImageToNewSize(bitmap1, frameWidth, frameHeight);
            // activeMaskIndex is 1-based. Removing and then inserting at the same index keeps the
            // other slots in place, so mask 2 replaces list entry 1.
            imageBitmaps.remove(activeMaskIndex - 1);
            imageBitmaps.add(activeMaskIndex - 1, bitmap1);

            mainImageView.setImageBitmap(bitmap1);

        } else if (requestCode == 15 && resultCode == RESULT_OK) {
            String imageUri = data.getStringExtra("sticker_imageUri");
            try {

                File file = new File(imageUri, "temp_img.png");
                // The sticker result uses the same temp_img.png file name as the effects result.
                bitmap1 = BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            bitmap1 = resizeImageToNewSize(bitmap1, frameWidth, frameHeight);

            // This replaces the active mask's bitmap in place, the same way as for effects.
            imageBitmaps.remove(activeMaskIndex - 1);
            imageBitmaps.add(activeMaskIndex - 1, bitmap1);

            mainImageView.setImageBitmap(bitmap1);


        }
    }

    @Override
    public void onBackPressed() {
        // Back closes one layer per press, in this order: background picker, blur panel, effects
        // scroll strip, background menu, and only then the exit prompt.
        int visibility = backgroundLayout.getVisibility();
        if (visibility == View.VISIBLE) {
            backgroundLayout.setVisibility(View.INVISIBLE);
            // DownloadImagesFromServer is only non-null once a download has started; cancelling
            // it stops progress updates to a picker that is no longer shown.
            if (DownloadImagesFromServer != null) {
                DownloadImagesFromServer.cancel(true);
                downloadProgressBar.setVisibility(View.GONE);
            }
            return;
        } else if (this.blurPanel.getVisibility() == View.VISIBLE) {
            blurPanel.setVisibility(View.INVISIBLE);
            if (this.blurButton != null) {
                this.blurButton.setBackgroundResource(0);
                return;
            }
            return;
        } else if (this.bottomScrollLayout.getVisibility() == View.VISIBLE) {
            bottomScrollLayout.setVisibility(View.INVISIBLE);
            bottomScrollLayout.clearAnimation();
            // Set so later code knows the effects strip was dismissed rather than never opened.
            effectsHidden = true;
            bottomLayout.setVisibility(View.VISIBLE);
            this.panelLayout.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.INVISIBLE);
            // The panel slides back with whichever animation matches the menu still on screen, so
            // it re-enters from the right side.
            if (this.bgMenuLayout.getVisibility() == View.VISIBLE) {
                this.panelLayout.clearAnimation();
                this.panelLayout.startAnimation(this.bgAnimation);
            } else {
                this.panelLayout.clearAnimation();
                this.panelLayout.startAnimation(this.bottomUpAnimation2);
            }
            // The rotate and zoom bars belong to the effects strip and would otherwise stay
            // visible over the restored panel.
            this.rotateSeekBar.setVisibility(View.INVISIBLE);
            this.zoomSeekBar.setVisibility(View.INVISIBLE);
            setDefaultImages_scrollBottom();
        } else if (this.bgMenuLayout.getVisibility() == View.VISIBLE) {
            this.bgMenuLayout.setVisibility(View.INVISIBLE);
            this.panelLayout.startAnimation(bottomUpAnimation2);
            this.panelLayout.setVisibility(View.VISIBLE);
            // Undo the selection highlight of the background type being previewed
            switch (backgroundType) {
                case "border_image":
                    this.borderImagePreview.setImageResource(0);
                    if (this.alignBottomButton != null) {
                        this.alignBottomButton.clearAnimation();
                    }
                    break;
                case "pattern":
                    if (this.alignTopButton != null) {
                        this.alignTopButton.clearAnimation();
                    }
                    break;
                case "gradient":
                    if (this.addButton != null) {
                        this.addButton.clearAnimation();
                        break;
                    }
                    break;
                case "color":
                    if (this.colorButton2 != null) {
                        this.colorButton2.clearAnimation();
                        break;
                    }
                    break;
                case "blur":
                    if (this.blurButton != null) {
                        this.blurButton.setBackgroundResource(0);
                    }
                    break;
            }
            // Restore the background that was applied before
            rootLayout = (RelativeLayout) findViewById(R.id.root);
            // borderType holds the last applied background, and that background is put back here.
            // A value other than the four listed leaves c at 65535, which matches no case, so the
            // root background is left unchanged.
            String str2 = borderType;
            char c = 65535;
            // Switching on hashCode and then equals gives the same result as a string switch; the
            // equals check guards against a different string with the same hash.
            switch (str2.hashCode()) {
                case 93818879:
                    if (str2.equals("blur")) {
                        c = 1;
                        break;
                    }
                    break;
                case 95852938:
                    if (str2.equals("color")) {
                        c = 3;
                        break;
                    }
                    break;
                case 1114595303:
                    if (str2.equals("pattern")) {
                        c = 0;
                        break;
                    }
                    break;
                case 1223440372:
                    if (str2.equals("gradient")) {
                        c = 2;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    // For pattern, blendModeIndexA is used as a drawable resource id, so it has to
                    // hold a valid id when borderType is "pattern".
                    rootLayout.setBackgroundResource(blendModeIndexA);
                    if (this.alignTopButton != null) {
                        this.alignTopButton.startAnimation(selectAnimation);
                        break;
                    }
                    break;
                case 1:
                    // The resource background is cleared before the blurred bitmap is set, so the
                    // blur replaces it rather than stacking with it.
                    rootLayout.setBackgroundResource(0);
                    // The blur is recomputed from blurSourceBitmap at blurRadius (40 by default)
                    // on every restore, so that bitmap must still be present at this point.
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), NativeStackBlur.process(blurSourceBitmap, blurRadius));
                    rootLayout.setBackground(drawable);
                    if (this.blurButton != null) {
                        this.blurButton.setBackgroundResource(R.drawable.select_bg1);
                        break;
                    }
                    break;
                case 2:
                    // For gradient, backgroundResource is used as a drawable resource id.
                    rootLayout.setBackgroundResource(backgroundResource);
                    if (this.addButton != null) {
                        this.addButton.startAnimation(selectAnimation);
                        break;
                    }
                    break;
                case 3:
                    rootLayout.setBackgroundColor(backgroundColor);
                    if (this.colorButton2 != null) {
                        this.colorButton2.startAnimation(selectAnimation);
                        break;
                    }
                    break;
            }
            // After the restore, the previewed type and the applied type are the same again, so
            // the next preview starts from a consistent state.
            this.backgroundType = borderType;
        } else {
            // Nothing else is open, so the exit prompt is shown instead of finishing the activity
            // directly.
            exitLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each tab click resets all tab labels and markers, highlights the chosen tab, and then shows
     * only its panel; the other three are hidden.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.shape_text:
                setDefaultTextColor();
                setDownTextColors();
                shapeDownTextView.setVisibility(View.VISIBLE);
                shapeDownTextView.startAnimation(fadeInAnimation);
                ShapesTextColor.applyTextColor(ShapesActivity.this,R.color.selected_color,this.scaleLabel);

                // The reveal is cosmetic, so any failure while starting the transition is ignored
                // and the panel switch below still happens.
                try {
                    Transition transition = new CircularRevealTransition();
                    transition.setDuration(600);
                    transition.addTarget(R.id.shapes_scrollView);
                    // beginDelayedTransition has to run before the visibility changes below, so
                    // that it records the starting state and animates the change.
                    TransitionManager.beginDelayedTransition((RelativeLayout) findViewById(R.id.rel_linear1), transition);
                }
                catch (Exception e) {
                }

                borderPanel.setVisibility(View.INVISIBLE);
                backgroundOptionsLayout.setVisibility(View.INVISIBLE);
                colorOptionsLayout.setVisibility(View.INVISIBLE);
                maskScrollView.setVisibility(View.VISIBLE);

                break;

            case R.id.backgrounds_text:
                setDefaultTextColor();
                setDownTextColors();
                backgroundsTabView.setVisibility(View.VISIBLE);
                backgroundsTabView.startAnimation(fadeInAnimation);
                ShapesTextColor.applyTextColor(ShapesActivity.this,R.color.selected_color,this.backgroundsTabLabel);

                try {
                    Transition transition = new CircularRevealTransition();
                    transition.setDuration(600);
                    transition.addTarget(R.id.linear_background);
                    TransitionManager.beginDelayedTransition((RelativeLayout) findViewById(R.id.rel_linear1), transition);
                }
                catch (Exception e)
                {}

                borderPanel.setVisibility(View.INVISIBLE);
                backgroundOptionsLayout.setVisibility(View.VISIBLE);
                colorOptionsLayout.setVisibility(View.INVISIBLE);
                maskScrollView.setVisibility(View.INVISIBLE);
                break;

            case R.id.color_text:
                setDefaultTextColor();
                setDownTextColors();
                colorDownTextView.setVisibility(View.VISIBLE);
                colorDownTextView.startAnimation(fadeInAnimation);
                ShapesTextColor.applyTextColor(ShapesActivity.this,R.color.selected_color,this.colorTabLabel);

                try {
                    Transition transition = new CircularRevealTransition();
                    transition.setDuration(600);
                    transition.addTarget(R.id.linear_color);
                    TransitionManager.beginDelayedTransition((RelativeLayout) findViewById(R.id.rel_linear1), transition);
                }
                catch (Exception e)
                {}

                borderPanel.setVisibility(View.INVISIBLE);
                backgroundOptionsLayout.setVisibility(View.INVISIBLE);
                colorOptionsLayout.setVisibility(View.VISIBLE);
                maskScrollView.setVisibility(View.INVISIBLE);
                break;

            case R.id.border_text:
                setDefaultTextColor();
                setDownTextColors();
                borderDownTextView.setVisibility(View.VISIBLE);
                borderDownTextView.startAnimation(fadeInAnimation);
                ShapesTextColor.applyTextColor(ShapesActivity.this,R.color.selected_color,this.borderTabLabel);

                try {
                    Transition transition = new CircularRevealTransition();
                    transition.setDuration(600);
                    transition.addTarget(R.id.rel_border_seekbar);
                    TransitionManager.beginDelayedTransition((RelativeLayout) findViewById(R.id.rel_linear1), transition);
                }
                catch (Exception e)
                {}

                // Opening the border tab turns off backgroundEnabled; none of the other tabs turns
                // it back on.
                this.backgroundEnabled = false;

                borderPanel.setVisibility(View.VISIBLE);
                backgroundOptionsLayout.setVisibility(View.INVISIBLE);
                colorOptionsLayout.setVisibility(View.INVISIBLE);
                maskScrollView.setVisibility(View.INVISIBLE);

                break;
            case R.id.done1:
            case R.id.done2:
            case R.id.rel_done:
            case R.id.rel_done1:

                // All four done controls share one path: a blocking progress dialog, then a save
                // of the current screen.
                progressDialog = ProgressDialog.show(this, "Please wait", "image is processing");
                doneButton.setColorFilter(getResources().getColor(R.color.selected_color));
                // Save the composed image after a short delay, then open the sticker editor
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Bitmap bit = getScreenShot();
                        String out = storeBitmap(ShapesActivity.this, bit);

                        // The editor is only opened while the app is in the foreground; otherwise
                        // the image is still saved, but no activity is started.
                        if(!isApplicationSentToBackground(getApplicationContext())) {
                            Intent intent = new Intent(ShapesActivity.this, StickerTextAndImageActivity.class);
                            // out is dereferenced here, so storeBitmap must return a non-null path
                            // when this branch runs.
                            intent.putExtra("final_imageUri", out.toString());
                            startActivity(intent);
                        }

                        // The done button's tint is reset and the dialog dismissed whether or not
                        // the editor was opened.
                        ShapesButtonTint.applyButtonTint(ShapesActivity.this,R.color.defalut_color,doneButton);
                        progressDialog.dismiss();
                    }
                }, 1500);

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the base setup before setContentView, so every findViewById below resolves against
        // activity_shapes.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shapes);
        configUrl = getString(R.string.templates_masks_server_url);
        blurLayout = (LinearLayout) findViewById(R.id.linear_blur);
        blurScrollView = (HorizontalScrollView) findViewById(R.id.scrollView_blur);
        borderImagePreview = (ImageView) findViewById(R.id.top_img);
        scaleLabel = (TextView) findViewById(R.id.shape_text);
        borderTabLabel = (TextView) findViewById(R.id.border_text);
        blurPanel2 = (RelativeLayout) findViewById(R.id.rel_blur);
        opacitySeekBar = (SeekBar) findViewById(R.id.blur_seekbar);
        backgroundsTabView = (TextView) findViewById(R.id.downtext_bgs);
        colorDownTextView = (TextView) findViewById(R.id.downtext_color);
        borderDownTextView = (TextView) findViewById(R.id.downtext_border);
        shapeDownTextView = (TextView) findViewById(R.id.downtext_shape);
        bottomLayout = (RelativeLayout) findViewById(R.id.rel_bottom);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        panelLayout = (RelativeLayout) findViewById(R.id.rel_done);
        toolbarLayout = (RelativeLayout) findViewById(R.id.rel_done1);
        colorBackgroundLayout = (RelativeLayout) findViewById(R.id.rel);
        alphaSeekBar = (SeekBar) findViewById(R.id.seek_bgspace);
        borderPanel = (LinearLayout) findViewById(R.id.rel_border_seekbar);

        doneButton = (ImageButton) findViewById(R.id.done);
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
        cropButton = (ImageButton) findViewById(R.id.crop);
        swapButton = (ImageButton) findViewById(R.id.swap);
        replaceButton = (ImageButton) findViewById(R.id.replace);
        flipButton = (ImageButton) findViewById(R.id.rotate_image);
        rotateRightButton = (ImageButton) findViewById(R.id.rotate_right);
        rotateLeftButton = (ImageButton) findViewById(R.id.rotate_left);
        colorButton = (ImageButton) findViewById(R.id.flip_v);
        cancelButton = (ImageButton) findViewById(R.id.flip_h);
        zoomButton = (ImageButton) findViewById(R.id.zoom);
        colorPickButton = (ImageButton) findViewById(R.id.effects);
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
        rotationLimitLabel = (TextView) findViewById(R.id.sel_bgcat_text);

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
                if (bm == null) {
                    Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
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
        borderImagePreview.getLayoutParams().width = frameWidth;
        borderImagePreview.getLayoutParams().height = frameWidth;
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
                bottomLayout.setVisibility(View.VISIBLE);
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
                ShapesActivity.this.rootLayout.setBackground(newImage);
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
                            ShapesActivity.this.rootLayout.setBackgroundResource(0);
                            blurSourceBitmap = cropImageView.getCroppedImage();
                            blurSourceBitmap = resizeImageToNewSize(blurSourceBitmap, frameWidth, frameWidth);
                            Drawable newImage = new BitmapDrawable(getResources(), NativeStackBlur.process(blurSourceBitmap, blurRadius));
                            ShapesActivity.this.rootLayout.setBackground(newImage);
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
                            mainImageView.setImageBitmap(bitmap1);

                            // The background follows the photo only while the background type is
                            // "blur". Color, pattern or gradient backgrounds are left as they are.
                            if (backgroundType.equalsIgnoreCase("blur")) {
                                ShapesActivity.this.rootLayout.setBackgroundResource(0);
                                blurSourceBitmap = bitmap1;
                                Drawable newImage = new BitmapDrawable(getResources(), NativeStackBlur.process(blurSourceBitmap, blurRadius));
                                ShapesActivity.this.rootLayout.setBackground(newImage);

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
        colorIndex = 0;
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

    /**
     * Lays out the square collage root and its background, then shows images 1 to numberOfImages.
     * imageBitmaps needs at least that many entries. Counts outside 2 to 5 only set the
     * background.
     */
    public void setImages(int numberOfImages) {
        rootLayout = findViewById(R.id.root);
        // Both dimensions use frameWidth, which keeps the root square.
        rootLayout.getLayoutParams().width = frameWidth;
        rootLayout.getLayoutParams().height = frameWidth;
        imageSwapPending = false;
        rootLayout.setPadding(bgSpace, bgSpace, bgSpace, bgSpace);

        // A type that matches no case leaves the previous background in place. "border_image" then
        // chooses its look from borderType.
        switch (backgroundType) {
            case "blur":
                // The background resource is cleared before the blurred drawable is set, so no
                // resource from an earlier pass stays underneath. Each call re-blurs
                // blurSourceBitmap with blurRadius.
                rootLayout.setBackgroundResource(0);
                BitmapDrawable blurredBackground = new BitmapDrawable(getResources(), NativeStackBlur.process(blurSourceBitmap, blurRadius));
                rootLayout.setBackground(blurredBackground);
                break;
            case "gradient":
                rootLayout.setBackgroundResource(backgroundResource);
                break;
            case "color":
                rootLayout.setBackgroundColor(backgroundColor);
                break;
            case "border_image":
                switch (borderType) {
                    case "pattern":
                        rootLayout.setBackgroundResource(blendModeIndexA);
                        break;
                    case "gradient":
                        rootLayout.setBackgroundResource(backgroundResource);
                        break;
                    case "blur":
                        rootLayout.setBackgroundResource(0);
                        BitmapDrawable borderBlurBackground = new BitmapDrawable(getResources(), NativeStackBlur.process(blurSourceBitmap, blurRadius));
                        rootLayout.setBackground(borderBlurBackground);
                        break;
                    case "color":
                        rootLayout.setBackgroundColor(backgroundColor);
                        break;
                }
                break;
            case "pattern":
                rootLayout.setBackgroundResource(blendModeIndexA);
                break;
        }

        // The gesture state is reset only when backgroundEnabled is true. The images themselves
        // are always rebound, so when it is false the previous matrices are kept.
        switch (numberOfImages) {
            case 2:
                if (backgroundEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                }
                twoImages();
                break;
            case 3:
                if (backgroundEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                    initialize_thridImagesGesture();
                }
                twoImages();
                thridImage();
                break;
            case 4:
                if (backgroundEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                    initialize_thridImagesGesture();
                    initialize_fourthImagesGesture();
                }
                twoImages();
                thridImage();
                fourthImage();
                break;
            case 5:
                if (backgroundEnabled) {
                    initialize_sinnleImagesGesture();
                    initialize_twoImagesGesture();
                    initialize_thridImagesGesture();
                    initialize_fourthImagesGesture();
                    initialize_fifthImagesGesture();
                }
                twoImages();
                thridImage();
                fourthImage();
                fifthImage();
                break;
        }
    }

    /**
     * Restores the swap button's default icon and text colour. The slide-out runs only when the
     * effects panel is showing, and the flag is cleared either way.
     */
    public void startAnim() {
        swapButton.setColorFilter(null);
        swapButton.setImageResource(R.drawable.swap);
        ShapesTextColor.applyTextColor(ShapesActivity.this, R.color.defalut_color, swapText);
        if (effectsHidden) {
            Animation animSlideOut = AnimationUtils.loadAnimation(ShapesActivity.this, R.anim.right_left);
            bottomScrollLayout.startAnimation(animSlideOut);
            panelLayout.startAnimation(bounceAnimation);
            // The panel is hidden right after its animation starts, and the animation is cleared
            // so the GONE state takes effect.
            panelLayout.setVisibility(View.GONE);
            panelLayout.clearAnimation();
            toolbarLayout.setVisibility(View.VISIBLE);
        }

        effectsHidden = false;
    }


    /**
     * Shows the third image with its mask and touch handler, and records its size for zoom_Image.
     * imageBitmaps must hold at least three bitmaps.
     */
    public void thridImage() {
        imageView3 = findViewById(R.id.img3);
        imageView3.setVisibility(View.VISIBLE);
        imageView3.setImageBitmap(imageBitmaps.get(2));
        imageView3.setBackgroundColor(getResources().getColor(R.color.default_color_bg));
        MaskableFrameLayout maskLayoutContainer3 = findViewById(R.id.mask_layout3);
        maskLayoutContainer3.setMask(new BitmapDrawable(getResources(), maskBitmap3));
        mImageWidth3 = imageBitmaps.get(2).getWidth();
        mImageHeight3 = imageBitmaps.get(2).getHeight();
        imageView3.setOnTouchListener(mTouchListener3);
        // mMatrix3 is applied as is, so the image keeps whatever zoom, rotation and position it
        // last had.
        imageView3.setImageMatrix(mMatrix3);
    }

    /**
     * Binds the first two images, their masks and touch listeners. It also records their sizes,
     * because zoom_Image needs them for the pivot.
     */
    public void twoImages() {
        backgroundImagePreview = findViewById(R.id.img1);
        effectImagePreview = findViewById(R.id.img2);
        backgroundImagePreview.setVisibility(View.VISIBLE);
        effectImagePreview.setVisibility(View.VISIBLE);
        backgroundImagePreview.setImageBitmap(imageBitmaps.get(0));
        effectImagePreview.setImageBitmap(imageBitmaps.get(1));
        int defaultBackgroundColor = getResources().getColor(R.color.default_color_bg);
        backgroundImagePreview.setBackgroundColor(defaultBackgroundColor);
        effectImagePreview.setBackgroundColor(defaultBackgroundColor);
        maskLayout1 = findViewById(R.id.mask_layout1);
        maskLayout2 = findViewById(R.id.mask_layout2);
        maskLayout1.setMask(new BitmapDrawable(getResources(), maskBitmap1));
        maskLayout2.setMask(new BitmapDrawable(getResources(), maskBitmap2));
        mImageWidth = imageBitmaps.get(0).getWidth();
        mImageHeight = imageBitmaps.get(0).getHeight();
        mImageWidth2 = imageBitmaps.get(1).getWidth();
        mImageHeight2 = imageBitmaps.get(1).getHeight();
        backgroundImagePreview.setOnTouchListener(mTouchListener);
        effectImagePreview.setOnTouchListener(mTouchListener2);
        backgroundImagePreview.setImageMatrix(mMatrix);
        effectImagePreview.setImageMatrix(mMatrix2);
        // This is posted so it runs after the seek bar has been laid out. The stored scale is
        // written back as progress using the same factor of 100000 that zoom_Image divides by, so
        // 1.0 becomes 100000.
        zoomSeekBar.post(new Runnable() {
            @Override
            public void run() {
                float progress = getScaleFactor(ShapesActivity.this);
                int scaledValue = (int) (progress * 100000.0F);
                zoomSeekBar.setProgress(scaledValue);

            }
        });

    }



    /**
     * Applies the zoom seek bar to the image picked by activeMaskIndex (1 to 5); any other index
     * does nothing. Progress is the scale times 100000, so 150000 means 1.5x. The new matrix is
     * rebuilt from scale, rotation and focus and is set on mainImageView, so that view must
     * match the active index.
     */
    public void zoom_Image(int progress) {
        switch (ShapesActivity.this.activeMaskIndex) {
            case 1:
                // Progress at or below 10000 (scale 0.1) is stored in scaleXFactor but leaves the
                // matrix unchanged.
                scaleXFactor = ((float) progress) / 100000.0f;
                System.out.println("progress:-3 " + scaleXFactor);
                if (scaleXFactor > 0.1f) {
                    mScaleFactor = scaleXFactor;
                    // This is the centre of the scaled image, used as the rotation pivot and the
                    // translate offset. For a 400x300 bitmap at 1.5x it is (300, 225), so the
                    // image centre ends up at (mFocusX, mFocusY).
                    float centerX = ((float) mImageWidth) * mScaleFactor / 2.0f;
                    float centerY = ((float) mImageHeight) * mScaleFactor / 2.0f;
                    // The matrix is reset first so the scale does not compound with the previous
                    // seek bar value. The steps run as scale, then rotate about the scaled centre,
                    // then translate; changing that order moves the pivot.
                    mMatrix.reset();
                    mMatrix.postScale(mScaleFactor, mScaleFactor);
                    if (mScaleFactor <= minScaleFactor) {
                        mScaleFactor = 0.2f;
                        mMatrix.postScale(mScaleFactor, mScaleFactor);
                    }
                    mMatrix.postRotate(mRotationDegrees, centerX, centerY);
                    mMatrix.postTranslate(mFocusX - centerX, mFocusY - centerY);
                    mainImageView.setImageMatrix(mMatrix);
                    return;
                }
                return;
            case 2:
                // Same steps as case 1, using the second image's size, matrix and focus.
                scaleFactor = ((float) progress) / 100000.0f;
                System.out.println("progress:-3 " + scaleFactor);
                if (scaleFactor > 0.1f) {
                    mScaleFactor2 = scaleFactor;
                    float centerX = ((float) mImageWidth2) * mScaleFactor2 / 2.0f;
                    float centerY = ((float) mImageHeight2) * mScaleFactor2 / 2.0f;
                    mMatrix2.reset();
                    mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                    if (mScaleFactor2 <= minScaleFactor2) {
                        mScaleFactor2 = 0.2f;
                        mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                    }
                    mMatrix2.postRotate(mRotationDegrees2, centerX, centerY);
                    mMatrix2.postTranslate(mFocusX2 - centerX, mFocusY2 - centerY);
                    mainImageView.setImageMatrix(mMatrix2);
                    return;
                }
                return;
            case 3:
                // Same steps as case 1 for the third image. The field is named skewFactor, but the
                // value is only used as a uniform scale.
                skewFactor = ((float) progress) / 100000.0f;
                System.out.println("progress:-3 " + skewFactor);
                if (skewFactor > 0.1f) {
                    mScaleFactor3 = skewFactor;
                    float centerX = ((float) mImageWidth3) * mScaleFactor3 / 2.0f;
                    float centerY = ((float) mImageHeight3) * mScaleFactor3 / 2.0f;
                    mMatrix3.reset();
                    mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                    if (mScaleFactor3 <= minScaleFactor3) {
                        mScaleFactor3 = 0.2f;
                        mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                    }
                    mMatrix3.postRotate(mRotationDegrees3, centerX, centerY);
                    mMatrix3.postTranslate(mFocusX3 - centerX, mFocusY3 - centerY);
                    mainImageView.setImageMatrix(mMatrix3);
                    return;
                }
                return;
            case 4:
                // Same steps as case 1 for the fourth image, using mImageWidth4 and mImageHeight4.
                alphaFactor = ((float) progress) / 100000.0f;
                System.out.println("progress:-3 " + alphaFactor);
                if (alphaFactor > 0.1f) {
                    mScaleFactor4 = alphaFactor;
                    float centerX = ((float) mImageWidth4) * mScaleFactor4 / 2.0f;
                    float centerY = ((float) mImageHeight4) * mScaleFactor4 / 2.0f;
                    mMatrix4.reset();
                    mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                    if (mScaleFactor4 <= minScaleFactor4) {
                        mScaleFactor4 = 0.2f;
                        mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                    }
                    mMatrix4.postRotate(mRotationDegrees4, centerX, centerY);
                    mMatrix4.postTranslate(mFocusX4 - centerX, mFocusY4 - centerY);

                    mainImageView.setImageMatrix(mMatrix4);
                    return;
                }
                return;
            case 5:
                // Same steps as case 1 for the fifth image.
                brightnessFactor = ((float) progress) / 100000.0f;
                System.out.println("progress:-3 " + brightnessFactor);
                if (brightnessFactor > 0.1f) {
                    mScaleFactor5 = brightnessFactor;
                    float centerX = ((float) mImageWidth5) * mScaleFactor5 / 2.0f;
                    float centerY = ((float) mImageHeight5) * mScaleFactor5 / 2.0f;
                    mMatrix5.reset();
                    mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                    if (mScaleFactor5 <= minScaleFactor5) {
                        mScaleFactor5 = 0.2f;
                        mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                    }
                    mMatrix5.postRotate(mRotationDegrees5, centerX, centerY);
                    mMatrix5.postTranslate(mFocusX5 - centerX, mFocusY5 - centerY);
                    mainImageView.setImageMatrix(mMatrix5);
                    return;
                }
                return;
            default:
                return;
        }
    }


    public class GestureListener4 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_fourthImagesGesture();
            fourthImageView.setImageMatrix(ShapesActivity.this.fourthImageMatrix);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * Double tap resets the first image's gesture state and applies the resulting imageMatrix.
     */
    public class GestureListener1 extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true from onDown lets the detector keep receiving the events it needs to
         * recognise a double tap.
         */
        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onDoubleTap(MotionEvent event) {
            System.out.println("####### on Double tap");
            initialize_sinnleImagesGesture();
            backgroundImagePreview.setImageMatrix(imageMatrix);
            return true;
        }

    }

    /**
     * Double tap resets the second image to gestureMatrix2.
     */
    public class GestureListener2 extends GestureDetector.SimpleOnGestureListener {

        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onDoubleTap(MotionEvent event) {
            System.out.println("####### on Double tap");
            initialize_twoImagesGesture();
            effectImagePreview.setImageMatrix(gestureMatrix2);


            return true;
        }

    }

    /**
     * Double tap resets the third image to gestureMatrix3.
     */
    public class GestureListener3 extends GestureDetector.SimpleOnGestureListener {

        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onDoubleTap(MotionEvent event) {
            System.out.println("####### on Double tap");
            initialize_thridImagesGesture();
            imageView3.setImageMatrix(gestureMatrix3);
            return true;
        }

    }

    /**
     * Double tap resets the fifth image to fifthImageMatrix.
     */
    public class GestureListener5 extends GestureDetector.SimpleOnGestureListener {

        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onDoubleTap(MotionEvent event) {
            System.out.println("####### on Double tap");
            initialize_fifthImagesGesture();
            fifthImageView.setImageMatrix(fifthImageMatrix);

            return true;
        }

    }

    /**
     * Drag handler for the fifth image. It adds the finger movement to the stored focus point,
     * then clamps that point to a range.
     */
    public class MoveListener5 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener5() {
        }

        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            ShapesActivity.addFocusX5(ShapesActivity.this, d.x);
            ShapesActivity.addFocusY5(ShapesActivity.this, d.y);
            // The lower bound is a quarter of frameWidth below zero. Integer division runs before
            // the cast, so a frameWidth of 1001 gives -250.
            if (ShapesActivity.getFocusX5(ShapesActivity.this) <= (float) ((-ShapesActivity.this.frameWidth) / 4)) {
                ShapesActivity.setFocusX5(ShapesActivity.this, (float) ((-ShapesActivity.this.frameWidth) / 4));
            }
            // The upper bound is twice the root layout's measured size, so the image centre can
            // sit up to two frames past the origin.
            if (ShapesActivity.getFocusX5(ShapesActivity.this) >= ((float) rootLayout.getWidth()) * 2.0f) {
                ShapesActivity.setFocusX5(ShapesActivity.this, ((float) rootLayout.getWidth()) * 2.0f);
            }
            // The Y lower bound also uses frameWidth, because setImages makes the root square.
            if (ShapesActivity.getFocusY5(ShapesActivity.this) <= (float) ((-ShapesActivity.this.frameWidth) / 4)) {
                ShapesActivity.setFocusY5(ShapesActivity.this, (float) ((-ShapesActivity.this.frameWidth) / 4));
            }
            if (ShapesActivity.getFocusY5(ShapesActivity.this) >= ((float) rootLayout.getHeight()) * 2.0f) {
                ShapesActivity.setFocusY5(ShapesActivity.this, ((float) rootLayout.getHeight()) * 2.0f);
            }
            return true;
        }
    }






    /**
     * This listener pans the first focus point and keeps it inside a band around the root layout.
     * The other move listeners repeat the same logic, each for its own focus point.
     */
    public class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // The detector reports movement since the previous event, so the delta is added to the
            // stored focus point rather than replacing it.
            PointF d = detector.getFocusDelta();
            ShapesActivity.addFocusX(ShapesActivity.this, d.x);
            ShapesActivity.addFocusY(ShapesActivity.this, d.y);
            // Keep the focus point within the layout bounds
            if (ShapesActivity.getFocusX(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusX(ShapesActivity.this, -frameWidth/4);
            }
            // This check runs after the lower clamp. If the layout is still 0 wide, a point
            // already raised to -frameWidth/4 is not moved again, because it is below 0.
            if (ShapesActivity.getFocusX(ShapesActivity.this)>=rootLayout.getWidth()*2){
                ShapesActivity.setFocusX(ShapesActivity.this, rootLayout.getWidth()*2);
            }
            if (ShapesActivity.getFocusY(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusY(ShapesActivity.this, -frameWidth/4);
            }
            if (ShapesActivity.getFocusY(ShapesActivity.this)>=rootLayout.getHeight()*2){
                ShapesActivity.setFocusY(ShapesActivity.this, rootLayout.getHeight()*2);
            }
            return true;
        }
    }

    public class MoveListener2 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener2() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            ShapesActivity.addFocusX2(ShapesActivity.this, d.x);
            ShapesActivity.addFocusY2(ShapesActivity.this, d.y);
            // Same bounds as the first move listener, applied to the second focus point: from
            // -frameWidth/4 up to twice the root layout's width or height.
            if (ShapesActivity.getFocusX2(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusX2(ShapesActivity.this, -frameWidth/4);
            }
            if (ShapesActivity.getFocusX2(ShapesActivity.this)>=rootLayout.getWidth()*2){
                ShapesActivity.setFocusX2(ShapesActivity.this, rootLayout.getWidth()*2);
            }
            if (ShapesActivity.getFocusY2(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusY2(ShapesActivity.this, -frameWidth/4);
            }
            if (ShapesActivity.getFocusY2(ShapesActivity.this)>=rootLayout.getHeight()*2){
                ShapesActivity.setFocusY2(ShapesActivity.this, rootLayout.getHeight()*2);
            }
            return true;
        }
    }
    public class MoveListener3 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener3() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            ShapesActivity.addFocusX3(ShapesActivity.this, d.x);
            ShapesActivity.addFocusY3(ShapesActivity.this, d.y);

            // Same bounds, applied to the third focus point.
            if (ShapesActivity.getFocusX3(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusX3(ShapesActivity.this, -frameWidth/4);
            }
            if (ShapesActivity.getFocusX3(ShapesActivity.this)>=rootLayout.getWidth()*2){
                ShapesActivity.setFocusX3(ShapesActivity.this, rootLayout.getWidth()*2);
            }
            if (ShapesActivity.getFocusY3(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusY3(ShapesActivity.this, -frameWidth/4);
            }
            if (ShapesActivity.getFocusY3(ShapesActivity.this)>=rootLayout.getHeight()*2){
                ShapesActivity.setFocusY3(ShapesActivity.this, rootLayout.getHeight()*2);
            }
            return true;
        }
    }
    public class MoveListener4 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener4() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {

            PointF d = detector.getFocusDelta();
            ShapesActivity.addFocusX4(ShapesActivity.this, d.x);
            ShapesActivity.addFocusY4(ShapesActivity.this, d.y);

            // Same bounds, applied to the fourth focus point.
            if (ShapesActivity.getFocusX4(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusX4(ShapesActivity.this, -frameWidth/4);
            }
            if (ShapesActivity.getFocusX4(ShapesActivity.this)>=rootLayout.getWidth()*2){
                ShapesActivity.setFocusX4(ShapesActivity.this, rootLayout.getWidth()*2);
            }
            if (ShapesActivity.getFocusY4(ShapesActivity.this)<=-frameWidth/4){
                ShapesActivity.setFocusY4(ShapesActivity.this, -frameWidth/4);
            }
            if (ShapesActivity.getFocusY4(ShapesActivity.this)>=rootLayout.getHeight()*2){
                ShapesActivity.setFocusY4(ShapesActivity.this, rootLayout.getHeight()*2);
            }
            return true;
        }
    }
    /**
     * This listener pinch-scales the fifth factor and mirrors it on the shared zoom seek bar. The
     * other scale listeners differ only in which factor they change.
     */
    public class ScaleListener5 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener5() {}

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // The detector's factor is relative to the previous event, so it is multiplied into
            // the stored value rather than assigned.
            ShapesActivity.multiplyScaleFactor5(ShapesActivity.this, scaleGestureDetector.getScaleFactor());
            // Don't let the object get too small or too large.
            ShapesActivity.setScaleFactor5(ShapesActivity.this, Math.max(0.2f, Math.min(ShapesActivity.getScaleFactor5(ShapesActivity.this), 3.0f)));

            // The seek bar is updated through post so it happens on the view's message queue after
            // this gesture callback returns. Several quick scale events can queue several updates,
            // and each one shows the latest stored factor.
            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // Progress is the clamped factor times 100000, so 0.2 maps to 20000, 1.0 to
                    // 100000 and 3.0 to 300000. The factor is read when the runnable runs, not
                    // when it was posted.
                    zoomSeekBar.setProgress((int) (ShapesActivity.getScaleFactor5(ShapesActivity.this) * 100000));
                }
            });
            return true;
        }
    }

    public class ScaleListener4 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener4() {}

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            ShapesActivity.multiplyScaleFactor4(ShapesActivity.this, scaleGestureDetector.getScaleFactor());
            // Don't let the object get too small or too large.
            ShapesActivity.setScaleFactor4(ShapesActivity.this, Math.max(0.2f, Math.min(ShapesActivity.getScaleFactor4(ShapesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (ShapesActivity.getScaleFactor4(ShapesActivity.this) * 100000));
                }
            });
            return true;
        }
    }

    public class ScaleListener3 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener3() {}

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            ShapesActivity.multiplyScaleFactor3(ShapesActivity.this, scaleGestureDetector.getScaleFactor());
            // Don't let the object get too small or too large.
            ShapesActivity.setScaleFactor3(ShapesActivity.this, Math.max(0.2f, Math.min(ShapesActivity.getScaleFactor3(ShapesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (ShapesActivity.getScaleFactor3(ShapesActivity.this) * 100000));
                }
            });
            return true;
        }
    }

    public class ScaleListener2 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener2() {}

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            ShapesActivity.multiplyScaleFactor2(ShapesActivity.this, scaleGestureDetector.getScaleFactor());
            // Don't let the object get too small or too large.
            ShapesActivity.setScaleFactor2(ShapesActivity.this, Math.max(0.2f, Math.min(ShapesActivity.getScaleFactor2(ShapesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (ShapesActivity.getScaleFactor2(ShapesActivity.this) * 100000));
                }
            });
            return true;
        }
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            ShapesActivity.multiplyScaleFactor(ShapesActivity.this, detector.getScaleFactor());
            // Don't let the object get too small or too large.
            ShapesActivity.setScaleFactor(ShapesActivity.this, Math.max(0.2f, Math.min(ShapesActivity.getScaleFactor(ShapesActivity.this), 3.0f)));

            zoomSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    zoomSeekBar.setProgress((int) (ShapesActivity.getScaleFactor(ShapesActivity.this) * 100000));
                }
            });
            return true;
        }

    }



    /**
     * This listener rotates the second angle and mirrors it on the shared rotate seek bar.
     * Whichever listener fired last decides what the bar shows.
     */
    public class RotateListener2 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener2() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The detector's delta is subtracted, so turning the fingers one way lowers the stored
            // angle and the other way raises it.
            ShapesActivity.subtractRotationDegrees2(ShapesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+ShapesActivity.getRotationDegrees2(ShapesActivity.this));


            // The angle is kept within 0 to 360. Reaching 360 or more resets it to 0, and going
            // below 0 sets it to 360, so the value jumps by a full turn instead of carrying the
            // remainder. A step from 359 to 361 lands on 0, not 1.
            if (ShapesActivity.getRotationDegrees2(ShapesActivity.this)>= 360) {
                ShapesActivity.setRotationDegrees2(ShapesActivity.this, 0);
            }
            if (ShapesActivity.getRotationDegrees2(ShapesActivity.this)<0) {
                ShapesActivity.setRotationDegrees2(ShapesActivity.this, 360);
            }

            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // The seek bar progress is the angle truncated to whole degrees, so 359.8
                    // shows as 359.
                    rotateSeekBar.setProgress((int) (ShapesActivity.getRotationDegrees2(ShapesActivity.this)));

                }
            });
            return true;
        }
    }

    public class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            ShapesActivity.subtractRotationDegrees(ShapesActivity.this, detector.getRotationDegreesDelta());
            // This check uses a strict greater-than, so exactly 360 is kept here, while a value
            // below 0 becomes 360. The stored angle can therefore sit at either 0 or 360.
            if (ShapesActivity.getRotationDegrees(ShapesActivity.this)> 360) {
                ShapesActivity.setRotationDegrees(ShapesActivity.this, 0);
            }
            if (ShapesActivity.getRotationDegrees(ShapesActivity.this)<0) {
                ShapesActivity.setRotationDegrees(ShapesActivity.this, 360);
            }

            System.out.println("@@@@@@@@@@@@@ rotation "+ShapesActivity.getRotationDegrees(ShapesActivity.this));

            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) (ShapesActivity.getRotationDegrees(ShapesActivity.this)));

                }
            });
            return true;
        }

    }

    public class RotateListener3 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener3() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            ShapesActivity.subtractRotationDegrees3(ShapesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+ShapesActivity.getRotationDegrees3(ShapesActivity.this));


            // Same wrap as the second rotate listener: 360 or more becomes 0, and below 0 becomes
            // 360.
            if (ShapesActivity.getRotationDegrees3(ShapesActivity.this)>= 360) {
                ShapesActivity.setRotationDegrees3(ShapesActivity.this, 0);
            }
            if (ShapesActivity.getRotationDegrees3(ShapesActivity.this)<0) {
                ShapesActivity.setRotationDegrees3(ShapesActivity.this, 360);
            }

            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) (ShapesActivity.getRotationDegrees3(ShapesActivity.this)));

                }
            });
            return true;
        }
    }
    public class RotateListener4 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener4() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            ShapesActivity.subtractRotationDegrees4(ShapesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+ShapesActivity.getRotationDegrees4(ShapesActivity.this));


            // Strict greater-than, as in the first rotate listener: exactly 360 stays, and
            // anything above it resets to 0.
            if (ShapesActivity.getRotationDegrees4(ShapesActivity.this)> 360) {
                ShapesActivity.setRotationDegrees4(ShapesActivity.this, 0);
            }
            if (ShapesActivity.getRotationDegrees4(ShapesActivity.this)<0) {
                ShapesActivity.setRotationDegrees4(ShapesActivity.this, 360);
            }

            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) (ShapesActivity.getRotationDegrees4(ShapesActivity.this)));

                }
            });
            return true;
        }
    }
    public class RotateListener5 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener5() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            ShapesActivity.subtractRotationDegrees5(ShapesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+ShapesActivity.getRotationDegrees5(ShapesActivity.this));


            // Strict greater-than: exactly 360 is kept, and a negative angle is also set to 360.
            if (ShapesActivity.getRotationDegrees5(ShapesActivity.this)> 360) {
                ShapesActivity.setRotationDegrees5(ShapesActivity.this, 0);
            }
            if (ShapesActivity.getRotationDegrees5(ShapesActivity.this)<0) {
                ShapesActivity.setRotationDegrees5(ShapesActivity.this, 360);
            }

            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) (ShapesActivity.getRotationDegrees5(ShapesActivity.this)));

                }
            });
            return true;
        }
    }

    //---------------------------------------------------------------------------------------------------

    //**************** Separat Classes Objects ******************//


    public class DownloadImage extends AsyncTask<Void, Integer, Void> {

        @Override
        protected void onCancelled(Void result) {
            System.out.println("########################## Async Task Canceled");
            super.onCancelled(result);
        }

        @Override
        protected void onPreExecute() {
            // All six URL lists are cleared, whatever the mask type, before the background work
            // appends to them by index. Skipping this would leave entries from an earlier run and
            // shift every index i in downloadMaskImages.
            frameNames.clear();
            colorNames.clear();
            borderNames.clear();
            blurNames.clear();
            patternNames.clear();
            gradientNames.clear();

            downloadProgressBar.setVisibility(View.VISIBLE);
            // The maximum is fixed at 20 rather than taken from the manifest size, which is not
            // known until the background request returns.
            downloadProgressBar.setMax(20);
            downloadProgressBar.setProgress(0);
            super.onPreExecute();
        }

        // Fetches the mask list for the current mask type and stores every fully downloaded image set in the database
        public Void downloadMaskImages() {
            HttpHandler sh = new HttpHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(configUrl);

            Log.e("TAG", "Response from url: " + jsonStr);

            // A null response means the request failed. The lists then stay empty, and
            // onPostExecute compares that zero against the stored row count.
            if (jsonStr != null) {
                try {

                    JSONObject jsonObject = new JSONObject(jsonStr);
                    JSONArray ja1;
                    // maskType picks both the manifest key ("mask2" to "mask5") and how many
                    // images make up one item: it is the number of URLs per entry, from 3 for type
                    // 2 up to 6 for type 5. Any other value falls through every case and nothing
                    // is downloaded.
                    switch (maskType) {
                        case 2:
                            ja1 = jsonObject.getJSONArray("mask2");
                            for (int i = 0; i < ja1.length(); i++) {

                                // Cancellation is checked only once per item, before its downloads
                                // begin. A cancel that arrives mid-item still lets that item
                                // finish downloading and saving.
                                if (isCancelled()){
                                    return null;
                                }

                                JSONObject maskObject = ja1.getJSONObject(i);

                                // Storing in string variable.

                                String url = maskObject.getString("url");
                                String url1 = maskObject.getString("url1");
                                String url2 = maskObject.getString("url2");

                                frameNames.add(url);
                                colorNames.add(url1);
                                borderNames.add(url2);

                                try {
                                    // The lists were cleared in onPreExecute and one entry is
                                    // appended per iteration, so index i here is the item just
                                    // added. This only holds while nothing else writes to these
                                    // shared lists during the download.
                                    URL link = new URL(frameNames.get(i));
                                    URL link1 = new URL(colorNames.get(i));
                                    URL link2 = new URL(borderNames.get(i));


                                    byte[] frame = downloadUrl(link);
                                    byte[] color = downloadUrl(link1);
                                    byte[] border = downloadUrl(link2);

                                    // An item is saved only when every one of its images
                                    // downloaded. A null from any single download drops the whole
                                    // item, and the count check in onPostExecute later reports the
                                    // gap.
                                    if(frame!=null && color != null && border!= null) {

                                        final String url_temp = frameNames.get(i);
                                        String imagenameTemp = url_temp.substring(
                                                url_temp.lastIndexOf('/') + 1, url_temp.lastIndexOf('.'));

                                        saveMaskCategory(categoryName, imagenameTemp, frame, color, border);
                                        System.out.println("############## db saving image of " + colorNames.get(i));
                                        System.out.println("############## db imagenameTemp " + imagenameTemp);

                                        // Progress reports the 1-based position of the item just
                                        // saved, not a running count of saved items. After a
                                        // skipped item the bar jumps ahead. The bar's maximum is
                                        // fixed at 20, so a manifest with more than 20 entries
                                        // goes past it.
                                        publishProgress(i + 1);
                                    }

                                } catch (MalformedURLException e) {
                                    e.printStackTrace();

                                    ShapesActivity.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            Toast.makeText(ShapesActivity.this, "Url is not valid", Toast.LENGTH_SHORT).show();
                                            downloadProgressBar.setVisibility(View.GONE);
                                        }
                                    });

                                }

                                System.out.println("@@@@@@@@@@@@@@@@@@@ url small " + url);

                            }

                            break;
                        case 3:
                            //json array reference
                            ja1 = jsonObject.getJSONArray("mask3");
                            for (int i = 0; i < ja1.length(); i++) {

                                if (isCancelled()){
                                    return null;
                                }

                                //getting object of json array
                                JSONObject maskObject = ja1.getJSONObject(i);


                                // Storing in string variable.

                                final String url = maskObject.getString("url");
                                final String url1 = maskObject.getString("url1");
                                final String url2 = maskObject.getString("url2");
                                final String url3 = maskObject.getString("url3");

                                frameNames.add(url);
                                colorNames.add(url1);
                                borderNames.add(url2);
                                blurNames.add(url3);


                                try {
                                    URL link = new URL(frameNames.get(i));
                                    URL link1 = new URL(colorNames.get(i));
                                    URL link2 = new URL(borderNames.get(i));
                                    URL link3 = new URL(blurNames.get(i));

                                    byte[] frame = downloadUrl(link);
                                    byte[] color = downloadUrl(link1);
                                    byte[] border = downloadUrl(link2);
                                    byte[] blur = downloadUrl(link3);

                                    if(frame!=null && color != null && border!= null && blur != null) {

                                        final String url_temp = frameNames.get(i);
                                        String imagenameTemp = url_temp.substring(
                                                url_temp.lastIndexOf('/') + 1, url_temp.lastIndexOf('.'));

                                        saveMask3Category(categoryName, imagenameTemp, frame, color, border, blur);
                                        System.out.println("############## db saving image of " + colorNames.get(i));
                                        System.out.println("############## db imagenameTemp " + imagenameTemp);

                                        publishProgress(i + 1);

                                    }

                                } catch (MalformedURLException e) {
                                    e.printStackTrace();

                                    ShapesActivity.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            Toast.makeText(ShapesActivity.this, "Url is not valid", Toast.LENGTH_SHORT).show();
                                            downloadProgressBar.setVisibility(View.GONE);
                                        }
                                    });

                                }

                            }

                            break;
                        case 4:
                            //json array reference
                            ja1 = jsonObject.getJSONArray("mask4");
                            for (int i = 0; i < ja1.length(); i++) {

                                if (isCancelled()){
                                    return null;
                                }

                                //getting object of json array
                                JSONObject maskObject = ja1.getJSONObject(i);


                                // Storing in string variable.

                                final String url = maskObject.getString("url");
                                final String url1 = maskObject.getString("url1");
                                final String url2 = maskObject.getString("url2");
                                final String url3 = maskObject.getString("url3");
                                final String url4 = maskObject.getString("url4");

                                frameNames.add(url);
                                colorNames.add(url1);
                                borderNames.add(url2);
                                blurNames.add(url3);
                                patternNames.add(url4);


                                try {
                                    URL link = new URL(frameNames.get(i));
                                    URL link1 = new URL(colorNames.get(i));
                                    URL link2 = new URL(borderNames.get(i));
                                    URL link3 = new URL(blurNames.get(i));
                                    URL link4 = new URL(patternNames.get(i));

                                    byte[] frame = downloadUrl(link);
                                    byte[] color = downloadUrl(link1);
                                    byte[] border = downloadUrl(link2);
                                    byte[] blur = downloadUrl(link3);
                                    byte[] pattern = downloadUrl(link4);

                                    if(frame!=null && color != null && border!= null && blur != null && pattern !=null) {

                                        final String url_temp = frameNames.get(i);
                                        String imagenameTemp = url_temp.substring(
                                                url_temp.lastIndexOf('/') + 1, url_temp.lastIndexOf('.'));

                                        saveMask4Category(categoryName, imagenameTemp, frame, color, border, blur, pattern);
                                        System.out.println("############## db saving image of " + colorNames.get(i));
                                        System.out.println("############## db imagenameTemp " + imagenameTemp);

                                        publishProgress(i + 1);

                                    }
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();

                                    ShapesActivity.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            Toast.makeText(ShapesActivity.this, "Url is not valid", Toast.LENGTH_SHORT).show();
                                            downloadProgressBar.setVisibility(View.GONE);
                                        }
                                    });

                                }

                            }

                            break;
                        case 5:
                            //json array reference
                            ja1 = jsonObject.getJSONArray("mask5");
                            for (int i = 0; i < ja1.length(); i++) {

                                if (isCancelled()){
                                    return null;
                                }

                                //getting object of json array
                                JSONObject maskObject = ja1.getJSONObject(i);


                                // Storing in string variable.

                                final String url = maskObject.getString("url");
                                final String url1 = maskObject.getString("url1");
                                final String url2 = maskObject.getString("url2");
                                final String url3 = maskObject.getString("url3");
                                final String url4 = maskObject.getString("url4");
                                final String url5 = maskObject.getString("url5");

                                frameNames.add(url);
                                colorNames.add(url1);
                                borderNames.add(url2);
                                blurNames.add(url3);
                                patternNames.add(url4);
                                gradientNames.add(url5);


                                try {
                                    URL link = new URL(frameNames.get(i));
                                    URL link1 = new URL(colorNames.get(i));
                                    URL link2 = new URL(borderNames.get(i));
                                    URL link3 = new URL(blurNames.get(i));
                                    URL link4 = new URL(patternNames.get(i));
                                    URL link5 = new URL(gradientNames.get(i));

                                    byte[] frame = downloadUrl(link);
                                    byte[] color = downloadUrl(link1);
                                    byte[] border = downloadUrl(link2);
                                    byte[] blur = downloadUrl(link3);
                                    byte[] pattern = downloadUrl(link4);
                                    byte[] gradient = downloadUrl(link5);

                                    if(frame!=null && color != null && border!= null && blur != null && pattern !=null && gradient !=null) {

                                        final String url_temp = frameNames.get(i);
                                        String imagenameTemp = url_temp.substring(
                                                url_temp.lastIndexOf('/') + 1, url_temp.lastIndexOf('.'));

                                        saveMask5Category(categoryName, imagenameTemp, frame, color, border, blur, pattern, gradient);
                                        System.out.println("############## db saving image of " + colorNames.get(i));
                                        System.out.println("############## db imagenameTemp " + imagenameTemp);

                                        publishProgress(i + 1);

                                    }
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();

                                    ShapesActivity.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            Toast.makeText(ShapesActivity.this, "Url is not valid", Toast.LENGTH_SHORT).show();
                                            downloadProgressBar.setVisibility(View.GONE);
                                        }
                                    });

                                }

                            }

                            break;
                    }


                } catch (final JSONException e) {

                    Log.e("TAG", "Json parsing error: " + e.getMessage());
                }
            } else {
                Log.e("TAG", "Couldn't get json from server.");

            }

            return null;
        }

        @Override
        public Void doInBackground(Void... arg0) {
            downloadMaskImages();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            downloadProgressBar.setProgress(progress[0]);
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // This switch must stay in step with the one in downloadMaskImages. A maskType outside
            // 2 to 5 leaves catNames at its earlier value, or null, before the size check below.
            switch (maskType) {
                case 2:
                    catNames = dbHelper.GetMaskCatNames(categoryName);
                    break;
                case 3:
                    catNames = dbHelper.GetMask3CatNames(categoryName);
                    break;
                case 4:
                    catNames = dbHelper.GetMask4CatNames(categoryName);
                    break;
                case 5:
                    catNames = dbHelper.GetMask5CatNames(categoryName);
                    break;
            }


            // Success is judged by comparing the number of parsed manifest entries with the number
            // of rows the database now holds for this category. Any entry whose downloads came
            // back incomplete is skipped without a save, so one failure makes the counts differ
            // and sends the flow to the delete branch, as does a download that parsed no entries.
            if (!frameNames.isEmpty() && frameNames.size() == catNames.size()) {

                ShredPreferenceFirstTime(frameNames.size());
                // Once the category counts as downloaded, the strip is rebuilt from the stored
                // masks and the download button is hidden.
                if (categoryName.equals(GetSharepreference(categoryName))) {
                    ImagesGridConvertArrayToBitmap = new ImagesConvertArrayToBitmap();
                    ImagesGridConvertArrayToBitmap.execute(categoryName);
                    applyButton.setVisibility(View.GONE);
                }
                downloadProgressBar.setVisibility(View.GONE);
                categoryPackNameTextView.setText("Downloaded successfully ");
                // The success text stays visible for 400 ms and is then hidden.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        categoryPackNameTextView.setVisibility(View.GONE);
                    }
                }, 400);

            } else {

                downloadProgressBar.setVisibility(View.INVISIBLE);
                //Delete whole category if not downoaded
                dbHelper.Open();
                // A partial download is never kept. The whole category is removed, so a later run
                // starts again from an empty category rather than a mix of old and new entries.
                dbHelper.DeleteSubTableSmall(categoryName);

                dbHelper.Close();

                // The same failed count can come from a server or parse error or from having no
                // connection. This check only picks which message to show; the cleanup above has
                // already run either way.
                if (isConnectingToInternet()) {
                    Toast.makeText(ShapesActivity.this,"Download failed, please try again", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ShapesActivity.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
                }

                backgroundLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    public class ImagesConvertArrayToBitmap extends AsyncTask<String, Void, String> {

        /**
         * The stored names are loaded on the UI thread before the background work starts, and
         * their count decides how many indexed entries are read.
         */
        @Override
        protected void onPreExecute() {
            switch (maskType) {
                case 2:
                    catNames = dbHelper.GetMaskCatNames(categoryName);
                    break;
                case 3:
                    catNames = dbHelper.GetMask3CatNames(categoryName);
                    break;
                case 4:
                    catNames = dbHelper.GetMask4CatNames(categoryName);
                    break;
                case 5:
                    catNames = dbHelper.GetMask5CatNames(categoryName);
                    break;
            }

            System.out.println("########## Small Asyn " + catNames.size());
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Entries are looked up as categoryName + "_" + i for i from 0 up to the stored count,
            // e.g. "hearts_0" to "hearts_4" for five rows. This relies on the stored entries being
            // numbered from 0 with no gaps.
            for (int i = 0; i < catNames.size(); i++) {
                if (isCancelled()) {
                    break;
                }
                try {
                    switch (maskType) {
                        case 2:
                            dbHelper.RetrieveMaskSmallImagesFromDB(categoryName + "_" + i);
                            break;
                        case 3:
                            dbHelper.RetrieveMask3SmallImagesFromDB(categoryName + "_" + i);
                            break;
                        case 4:
                            dbHelper.RetrieveMask4SmallImagesFromDB(categoryName + "_" + i);

                            break;
                        case 5:
                            dbHelper.RetrieveMask5SmallImagesFromDB(categoryName + "_" + i);
                            break;
                    }

                    System.out.println("Image coverted befor display : " + categoryName + i);
                } catch (Exception e) {
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            maskScrollView.setVisibility(View.VISIBLE);
            // Both containers are emptied before createMasksLayout rebuilds them, so repeated runs
            // do not add duplicate mask views.
            leftLayout.removeAllViews();
            maskScrollView.removeAllViews();
            createMasksLayout();
            super.onPostExecute(result);
        }

    }


    public class GetImgaes extends AsyncTask<Void, Void, Void> {

        /**
         * The constructor is private, but as an inner class this task can still be created from
         * within ShapesActivity.
         */
        private GetImgaes() {

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            System.out.println("@@@@@@@@@@@@@@@@@ cancelled");
        }

        @Override
        protected void onPreExecute() {
            // This task collects the manifest URLs only. It downloads and saves nothing, and its
            // onPostExecute does nothing with the lists.
            System.out.println("##### b Xmas Url size" + frameNames.size());
            frameNames.clear();
            colorNames.clear();
            borderNames.clear();
            blurNames.clear();
            patternNames.clear();
            gradientNames.clear();

            System.out.println("##### a Xmas Url size" + frameNames.size());
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(configUrl);

            Log.e("TAG", "Response from url: " + jsonStr);

            if (jsonStr != null) {
                try {

                    JSONObject jsonObject = new JSONObject(jsonStr);
                    JSONArray ja1;
                    switch (maskType) {
                        case 2:
                            ja1 = jsonObject.getJSONArray("mask2");
                            for (int i = 0; i < ja1.length(); i++) {

                                JSONObject maskObject = ja1.getJSONObject(i);


                                // Storing in string variable.


                                String url = maskObject.getString("url");
                                String url1 = maskObject.getString("url1");
                                String url2 = maskObject.getString("url2");


                                frameNames.add(url);
                                colorNames.add(url1);
                                borderNames.add(url2);

                                System.out.println("@@@@@@@@@@@@@@@@@@@ url small " + url);
                            }

                            break;
                        case 3:
                            ja1 = jsonObject.getJSONArray("mask3");
                            for (int i = 0; i < ja1.length(); i++) {

                                JSONObject maskObject = ja1.getJSONObject(i);

                                // Storing in string variable.


                                String url = maskObject.getString("url");
                                String url1 = maskObject.getString("url1");
                                String url2 = maskObject.getString("url2");
                                String url3 = maskObject.getString("url3");


                                frameNames.add(url);
                                colorNames.add(url1);
                                borderNames.add(url2);
                                blurNames.add(url3);


                            }

                            break;
                        case 4:
                            ja1 = jsonObject.getJSONArray("mask4");
                            for (int i = 0; i < ja1.length(); i++) {

                                JSONObject maskObject = ja1.getJSONObject(i);

                                // Storing in string variable.

                                String url = maskObject.getString("url");
                                String url1 = maskObject.getString("url1");
                                String url2 = maskObject.getString("url2");
                                String url3 = maskObject.getString("url3");
                                String pattern = maskObject.getString("url4");


                                frameNames.add(url);
                                colorNames.add(url1);
                                borderNames.add(url2);
                                blurNames.add(url3);
                                patternNames.add(pattern);


                            }

                            break;
                        case 5:
                            ja1 = jsonObject.getJSONArray("mask5");
                            for (int i = 0; i < ja1.length(); i++) {

                                JSONObject maskObject = ja1.getJSONObject(i);

                                // Storing in string variable.


                                String url = maskObject.getString("url");
                                String url1 = maskObject.getString("url1");
                                String url2 = maskObject.getString("url2");
                                String url3 = maskObject.getString("url3");
                                String pattern = maskObject.getString("url4");
                                String gradient = maskObject.getString("url5");


                                frameNames.add(url);
                                colorNames.add(url1);
                                borderNames.add(url2);
                                blurNames.add(url3);
                                patternNames.add(pattern);
                                gradientNames.add(gradient);


                            }

                            break;
                    }


                } catch (final JSONException e) {
                    Log.e("TAG", "Json parsing error: " + e.getMessage());

                }
            } else {
                Log.e("TAG", "Couldn't get json from server.");

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {


            super.onPostExecute(result);
        }

    }
}
