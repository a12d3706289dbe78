package com.dalladex.gridstyle;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Builds the horizontal pickers for mask shapes and fill patterns, and sets up the fifth image
 * slot. maskType picks the drawable family, "mask2_" through "mask5_", and selectedIndex picks the
 * thumbnail that starts highlighted.
 */
public class ShapesActivity extends AppCompatActivity {

    public String categoryName, maskPrefix;
    /**
     * maskType only has branches for 2 to 5. With any other value maskPrefix keeps its previous
     * value, which may be null, and the thumbnails resolve to whatever that prefix names.
     */
    public int patternLength, defaultSelection = -1, maskType = 2, selectedIndex = 0;
    public ImageButton[] imageButtons, maskOverlayButtons, patternButtons;
    public LinearLayout leftLayout, fillLayout;
    public RelativeLayout[] maskItemContainers;
    public Animation selectAnimation;
    public Bitmap fifthMaskBitmap;
    public HorizontalScrollView patternScrollView, maskScrollView;
    public Matrix fourthImageMatrix;
    public ImageButton duplicateButton;
    public View.OnClickListener patternClickListener, frameClickListener;
    public ArrayList<Bitmap> imageBitmaps = new ArrayList<>();
    public float scaleFactor = 1.0F;
    public ImageView fifthImageView;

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
                // duplicateButton keeps a reference to it so a later selection change can undo the
                // tint.
                if (selectedIndex == i) {
                    duplicateButton = imageButtons[i];
                    duplicateButton.startAnimation(selectAnimation);
                    ShapesButtonTint.applyButtonTint(
                            ShapesActivity.this, R.color.selected_color, duplicateButton);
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
                if (selectedIndex == i) {
                    duplicateButton = imageButtons[i];
                    duplicateButton.startAnimation(selectAnimation);
                    ShapesButtonTint.applyButtonTint(
                            ShapesActivity.this, R.color.selected_color, duplicateButton);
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

            if (selectedIndex == i) {
                duplicateButton = imageButtons[i];
                duplicateButton.startAnimation(selectAnimation);
                ShapesButtonTint.applyButtonTint(
                        ShapesActivity.this, R.color.selected_color, duplicateButton);
            }

            leftLayout.addView(imageButtons[i]);
        }

        maskScrollView.addView(leftLayout);
    }

    private int mImageWidth5;
    private int mImageHeight5;
    private Matrix mMatrix5 = new Matrix();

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

    public View.OnTouchListener mTouchListener5;
}
