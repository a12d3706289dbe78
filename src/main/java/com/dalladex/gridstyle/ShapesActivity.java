package com.dalladex.gridstyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.commit451.nativestackblur.NativeStackBlur;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import java.util.ArrayList;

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
    public ImageView imageView1;
    public HorizontalScrollView maskScrollView;
    public ImageView imageView2;
    public HorizontalScrollView borderColorScrollView;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;
    public ImageButton backArrowButton;
    public ImageView borderImageView;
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
    public ImageButton selectedBlurButton;
    public String maskPrefix;
    public ImageButton selectedColorButton;
    public ImageButton selectedBorderColorButton;
    public ImageButton selectedGradientButton;
    public ImageButton selectedPatternButton;
    public ImageButton selectedBorderButton;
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
    public Bitmap maskBitmap4;
    public LinearLayout linear2;
    public TextView fourthLabel;
    public int borderIndex;
    public Bitmap maskBitmap5;
    public TextView fifthLabel;
    public TextView rotateImageTextView;
    public LinearLayout linear3;
    public TextView ninthLabel;
    public LinearLayout bottomScrollLayout;
    public int maskType = 2;
    public int selectedLayoutNumber = 1;
    public int selectedFrameIndex = 0;
    public int blurRadius = 40;
    public String backgroundType = "blur";
    public String backgroundSource = "empty";
    public int patternResourceId = 1;
    public int gradientResourceId = 1;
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

    public ShapesActivity() {
        new Handler();
        firstLoad = true;
        categoryName = "mask2";
        configUrl = "http://203.0.113.1/gridstyle/gridstyle.json";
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
                                selectedLayoutNumber = position + 1;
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
                                        selectedLayoutNumber = position + 1;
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
                                            selectedLayoutNumber = position + 1;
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
                                        selectedLayoutNumber = position + 1;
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
                                selectedLayoutNumber = position + 1;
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
                                        selectedLayoutNumber = position + 1;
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
                                            selectedLayoutNumber = position + 1;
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
                                        selectedLayoutNumber = position + 1;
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
                                selectedLayoutNumber = position + 1;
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
                                        selectedLayoutNumber = position + 1;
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
                                            selectedLayoutNumber = position + 1;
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
                                        selectedLayoutNumber = position + 1;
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
                                selectedLayoutNumber = position + 1;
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
                                        selectedLayoutNumber = position + 1;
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
                                            selectedLayoutNumber = position + 1;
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
                                        selectedLayoutNumber = position + 1;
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
                if (selectedBorderButton != null) {
                    selectedBorderButton.clearAnimation();
                }
                selectedBorderButton = button;
                selectedBorderButton.startAnimation(selectAnimation);
                // The drawable name is one-based: id 0 loads border_1. If no drawable has that
                // name, getIdentifier returns 0.
                borderResourceId = getResources().getIdentifier("border_" + (borderIndex + 1), "drawable", getPackageName());
                borderImageView.setImageResource(borderResourceId);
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
                if (selectedBlurButton != null) {
                    selectedBlurButton.setBackgroundResource(0);
                }
                selectedBlurButton = button;
                selectedBlurButton.setBackgroundResource(R.drawable.select_bg1);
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
                if (selectedPatternButton != null) {
                    selectedPatternButton.clearAnimation();
                }
                selectedPatternButton = button;
                selectedPatternButton.startAnimation(selectAnimation);
                // The name has no separator and is one-based: id 0 loads app_pattern1.
                patternResourceId = getResources().getIdentifier("app_pattern" + (patternIndex + 1), "drawable", getPackageName());
                backgroundType = "pattern";
                rootLayout = findViewById(R.id.root);
                rootLayout.setBackgroundResource(patternResourceId);
            }
        };

        colorClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageButton button = (ImageButton) v;
                // Id 0 opens the picker. Any other id n uses colorPalette[n - 1].
                colorIndex = button.getId();
                if (selectedColorButton != null) {
                    selectedColorButton.clearAnimation();
                }
                selectedColorButton = button;
                selectedColorButton.startAnimation(selectAnimation);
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
                                    selectedColorButton.clearAnimation();
                                    System.out.println("########## sel color " + value);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    selectedColorButton.clearAnimation();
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
                if (selectedGradientButton != null) {
                    selectedGradientButton.clearAnimation();
                }
                selectedGradientButton = button;
                selectedGradientButton.startAnimation(selectAnimation);
                // The gradient drawable name is one-based: id 0 loads gradient1.
                gradientResourceId = getResources().getIdentifier("gradient" + (gradientIndex + 1), "drawable", getPackageName());
                backgroundType = "gradient";
                rootLayout = findViewById(R.id.root);
                rootLayout.setBackgroundResource(gradientResourceId);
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
                mainImageView = imageView1;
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

                mainImageView = imageView2;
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
                        if (maskTouchCheck4 && maskBitmap4 != null) {
                            long actColor = pickColor(ShapesActivity.this, e.getX(), e.getY(), maskBitmap4);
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

                mainImageView = imageView4;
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
                        if (maskTouchCheck5 && maskBitmap5 != null) {
                            long actColor = pickColor(ShapesActivity.this, e.getX(), e.getY(), maskBitmap5);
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

                mainImageView = imageView5;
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
}
