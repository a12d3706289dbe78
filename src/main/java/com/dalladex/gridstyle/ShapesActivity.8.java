package com.dalladex.gridstyle;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import com.commit451.nativestackblur.NativeStackBlur;
import com.daimajia.numberprogressbar.NumberProgressBar;

/**
 * Editing screen for a shaped image: tabs switch the option panels below it, and the back key
 * closes the open layers one at a time before the exit prompt shows.
 */
public class ShapesActivity extends AppCompatActivity {

    public RelativeLayout backgroundLayout;

    public LinearLayout bottomScrollLayout, borderPanel, backgroundOptionsLayout, colorOptionsLayout, bgMenuLayout;

    public RelativeLayout rootLayout, panelLayout, toolbarLayout, exitLayout;
    public Animation bgAnimation, bottomUpAnimation2, selectAnimation;

    public ImageButton backBtn, doneButton;

    public RelativeLayout blurPanel;
    public ImageButton addButton, alignTopButton, alignBottomButton, blurButton, colorButton2;
    public HorizontalScrollView maskScrollView;
    public SeekBar rotateSeekBar, zoomSeekBar;
    public Bitmap blurSourceBitmap;
    public int blurRadius = 40;
    public String backgroundType = "blur";
    public String borderType = "blur";

    public TextView backgroundsTabLabel, borderTabLabel, colorTabLabel;
    public TextView backgroundsTabView, colorDownTextView, scaleLabel, borderDownTextView;
    public RelativeLayout bottomLayout;
    public DownloadImage dt;

    public NumberProgressBar downloadProgress;
    public ImageView borderImagePreview;
    public Animation fadeInAnimation;

    public int blendModeIndexA = 1;
    public int backgroundResource = 1;
    public int backgroundColor = -65536;
    public int defaultSelection = -1;
    public ProgressDialog progressDialog;
    public boolean backgroundEnabled = true;
    public TextView shapeDownTextView;
    public boolean effectsHidden;

    @Override
    public void onBackPressed() {
        // Back closes one layer per press, in this order: background picker, blur panel, effects
        // scroll strip, background menu, and only then the exit prompt.
        int visibility = backgroundLayout.getVisibility();
        if (visibility == View.VISIBLE) {
            backgroundLayout.setVisibility(View.INVISIBLE);
            // dt is only non-null once a download has started; cancelling it stops progress
            // updates to a picker that is no longer shown.
            if (dt != null) {
                dt.cancel(true);
                downloadProgress.setVisibility(View.GONE);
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
}
