package com.dalladex.gridstyle;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.commit451.nativestackblur.NativeStackBlur;
import java.util.ArrayList;

public class ShapesActivity extends AppCompatActivity
{
    public LinearLayout blurLayout, borderColorLayout, borderImageLayout;
    public LinearLayout bgColorsLayout, bgMenuLayout, centerLayout;

    public ImageButton[] blurButtons, colorButtons, frameBorderColorButtons,
            borderImageButtons, patternButtons, gradientButtons;
    public ImageButton blurButton, colorButton2, addButton, alignTopButton, alignBottomButton;

    public HorizontalScrollView blurScrollView, colorScrollView, gradientScrollView,
            borderColorScrollView, borderImageScrollView;
    public RelativeLayout rootLayout, panelLayout;
    public ImageView borderImagePreview;
    public Bitmap blurSourceBitmap;

    public int blurRadius = 40;
    public String backgroundType = "blur", borderType = "blur";
    public Animation selectAnimation;
    public Animation bottomUpAnimation2;
    public int blendModeIndexA = 1, colorSelection = 0, backgroundColor = Color.RED,
            selectedColor = Color.RED, cornerIndex = 0;

    public int colorIndexA, colorIndexB, filterMode = 1, itemHeight, savedGradientIndex,
            savedGradientResource = 1, pendingBlurIndex = 1, rotationIndex = 1, backgroundResource = 1;
    public int borderResourceId, savedBorderImageIndex, pendingBorderImageIndex;
    public int defaultSelection = -1;
    public ArrayList<Bitmap> imageBitmaps = new ArrayList<>();

    public View.OnClickListener colorPickClickListener;
    public View.OnClickListener borderClickListener;
    public View.OnClickListener blurClickListener;
    public View.OnClickListener colorClickListener;
    public View.OnClickListener gradientClickListener;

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
                colorIndexB = colorIndexA;
                break;
            case "gradient":
                savedGradientResource = backgroundResource;
                savedGradientIndex = itemHeight;
                break;
            case "color":
                selectedColor = backgroundColor;
                cornerIndex = colorSelection;
                break;
            case "blur":
                rotationIndex = pendingBlurIndex;
                break;
            case "border_image":
                defaultSelection = borderResourceId;
                savedBorderImageIndex = pendingBorderImageIndex;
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
        // 17 is Gravity.CENTER.
        params.gravity = 17;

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
        params.gravity = 17;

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
            frameBorderColorButtons[i].setOnClickListener(colorPickClickListener);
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
        // 16 is Gravity.CENTER_VERTICAL.
        params.gravity = 16;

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
        params.gravity = 16;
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
        params.gravity = 17;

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

}
