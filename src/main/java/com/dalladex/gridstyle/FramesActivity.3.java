package com.dalladex.gridstyle;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ScaleGestureDetector;
import android.view.View;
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
import androidx.cardview.widget.CardView;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class FramesActivity extends AppCompatActivity {

    public RelativeLayout rootLayout, canvasLayout, centerLayout, cropLayout, bottomLayout, borderLayout, toolsLayout;
    public LinearLayout adLayout, bannerLayout;
    public HorizontalScrollView categoryScrollView;
    public ImageButton doneButton, backButton, flipHorizontalButton, swapButton, replaceButton, effectsButton, cropButton, rotateButton, backArrowButton;
    public ImageButton rotateLeftButton, rotateRightButton, flipVerticalButton, zoomButton, selectedButton;
    public TextView flipHorizontalLabel, countText, hintText;
    public TextView heightText, cropText, angleText, backText, captionText, rotateLabel, swapLabel, doneLabel, titleText;
    public SeekBar sizeSeekBar, borderSeekBar;
    public ImageView frameImageView, backgroundImageView;
    public ImageView imageSlot1, imageSlot2, imageSlot3, imageSlot4, imageSlot5;
    public Bitmap sourceBitmap, resultBitmap;
    public int activeImage, defaultPadding, frameSet, densityScale;
    public String frameName;
    public boolean showGuide = true, firstLoad = true;
    public int screenWidth, screenHeight;
    public ImageButton[] cellButtons;
    public ImageButton[] actionButtons;
    public RelativeLayout[] cellLayouts;
    public int selectedIndex;
    public RelativeLayout containerLayout;
    public CropImageView cropImageView;
    public Context context;
    public Button actionButton, confirmButton, cancelButton, closeButton;
    public ArrayList<Bitmap> bitmaps;
    public int imageCount, frameCount;
    public ProgressDialog progressDialog;
    public boolean isSaving;
    public View overlayView;
    public int layoutWidth, layoutHeight, selectedFrame;
    private float mScaleFactor, mScaleFactor2, mScaleFactor3, mScaleFactor4, mScaleFactor5;
    private ScaleGestureDetector mScaleDetector, mScaleDetector2, mScaleDetector3, mScaleDetector4, mScaleDetector5;
    private int mImageWidth, mImageWidth2, mImageWidth3, mImageWidth4, mImageWidth5;
    private int mImageHeight, mImageHeight2, mImageHeight3, mImageHeight4, mImageHeight5;
    private float mRotationDegrees, mRotationDegrees2, mRotationDegrees3, mRotationDegrees4, mRotationDegrees5;
    private float mFocusX, mFocusX2, mFocusX3, mFocusX4, mFocusX5;
    private float mFocusY, mFocusY2, mFocusY3, mFocusY4, mFocusY5;
    private Matrix mMatrix, mMatrix2, mMatrix3, mMatrix4, mMatrix5;
    private RotateGestureDetector mRotateDetector, mRotateDetector2, mRotateDetector3, mRotateDetector4, mRotateDetector5;
    private MoveGestureDetector mMoveDetector, mMoveDetector2, mMoveDetector3, mMoveDetector4, mMoveDetector5;
    public boolean adLoaded;
    public AdView adView;
    public DBHelperFrames dbHelper;
    public RelativeLayout adRootLayout;
    public CardView adCardView;
    public NativeAd nativeAd;
    public AdLoader adLoader;

    /**
     * The static accessors below give gesture listeners access to the private transform state of
     * each of the five image slots. The numeric suffix (none, 2, 3, 4, 5) selects the slot.
     */
    public static float setScaleFactor2(FramesActivity Activity, float value){
        Activity.mScaleFactor2 = value;
        return value;
    }

    public static float getRotationDegrees5(FramesActivity Activity){
        return Activity.mRotationDegrees5;
    }

    /**
     * Scales the stored factor in place and returns the new value. Starting at 1.0, pinch steps of
     * 1.1 and then 0.9 leave it at 0.99.
     */
    public static float multiplyScaleFactor2(FramesActivity Activity, float value){
        Activity.mScaleFactor2 *= value;
        return Activity.mScaleFactor2;
    }

    public static float setRotationDegrees5(FramesActivity Activity,float R){
        Activity.mRotationDegrees5 = R;
        return R;
    }

    public static int getImageHeight2(FramesActivity a){
        return a.mImageHeight2;
    }

    /**
     * Subtracts in place and returns the new angle. The value is not wrapped, so it can leave the
     * 0 to 360 range over repeated turns.
     */
    public static float subtractRotationDegrees5(FramesActivity a, float b){
        a.mRotationDegrees5 -= b;
        return a.mRotationDegrees5;
    }

    public static Matrix getMatrix2(FramesActivity a){
        return a.mMatrix2;
    }

    public static float getFocusX5(FramesActivity a){
        return a.mFocusX5;
    }

    public static float getRotationDegrees2(FramesActivity Activity){
        return Activity.mRotationDegrees2;
    }

    /**
     * Adds a drag delta to the stored focus and returns the running total. For example, 100 plus
     * 15 gives 115.
     */
    public static float addFocusX5(FramesActivity a, float b){
        a.mFocusX5 += b;
        return a.mFocusX5;
    }

    public static float setRotationDegrees2(FramesActivity Activity,float R){
        Activity.mRotationDegrees2 = R;
        return R;
    }

    public static float getFocusY5(FramesActivity a){
        return a.mFocusY5;
    }

    public static float subtractRotationDegrees2(FramesActivity a, float b){
        a.mRotationDegrees2 -= b;
        return a.mRotationDegrees2;
    }

    public static float addFocusY5(FramesActivity a, float b){
        a.mFocusY5 += b;
        return a.mFocusY5;
    }

    public static float getFocusX2(FramesActivity a){
        return a.mFocusX2;
    }

    /**
     * Static bridge so helper classes outside this activity can reach the private download
     * routine. It passes on null when the download fails.
     */
    public static byte[] downloadBytes(FramesActivity FramesActivity,URL url){
        return FramesActivity.downloadUrl(url);
    }
    
    public static float addFocusX2(FramesActivity a, float b){
        a.mFocusX2 += b;
        return a.mFocusX2;
    }

    public static float getFocusY2(FramesActivity a){
        return a.mFocusY2;
    }

    public static float addFocusY2(FramesActivity a, float b){
        a.mFocusY2 += b;
        return a.mFocusY2;
    }

    public static ScaleGestureDetector getScaleDetector3(FramesActivity Activity){
        return Activity.mScaleDetector3;
    }

    public static RotateGestureDetector getRotateDetector3(FramesActivity Activity){
        return Activity.mRotateDetector3;
    }

    public static MoveGestureDetector getMoveDetector3(FramesActivity Activity){
        return Activity.mMoveDetector3;
    }

    public static int getImageWidth3(FramesActivity Activity){
        return Activity.mImageWidth3;
    }

    public static float getScaleFactor3(FramesActivity Activity){
        return Activity.mScaleFactor3;
    }

    public static float setScaleFactor3(FramesActivity Activity,float b){
        Activity.mScaleFactor3 = b;
        return b;
    }

    public static float multiplyScaleFactor3(FramesActivity Activity, float b){
        Activity.mScaleFactor3 *= b;
        return Activity.mScaleFactor3;
    }

    public static int getImageHeight3(FramesActivity Activity){
        return Activity.mImageHeight3;
    }

    public static Matrix getMatrix3(FramesActivity Activity){
        return Activity.mMatrix3;
    }

    public static float getRotationDegrees3(FramesActivity Activity){
        return Activity.mRotationDegrees3;
    }

    /**
     * Returns the stored field after assignment, which equals the argument just set.
     */
    public static float setRotationDegrees3(FramesActivity Activity,float b){
        Activity.mRotationDegrees3 = b;
        return Activity.mRotationDegrees3;
    }


    public static float subtractRotationDegrees3(FramesActivity Activity,float b){
        Activity.mRotationDegrees3 -= b;
        return Activity.mRotationDegrees3;
    }

    public static float getFocusX3(FramesActivity Activity){
        return Activity.mFocusX3;
    }

    public static float addFocusX3(FramesActivity Activity, float b){
        Activity.mFocusX3 += b;
        return Activity.mFocusX3;
    }

    public static float getFocusY3(FramesActivity Activity){
        return Activity.mFocusY3;
    }

    public static float addFocusY3(FramesActivity Activity, float b){
        Activity.mFocusY3 += b;
        return Activity.mFocusY3;
    }

    public static ScaleGestureDetector getScaleDetector4(FramesActivity Activity){
        return Activity.mScaleDetector4;
    }
    
    public static RotateGestureDetector getRotateDetector4(FramesActivity Activity){
        return Activity.mRotateDetector4;
    }

    /**
     * Decodes the whole array. BitmapFactory returns null when the bytes are not a supported
     * image, and a null array throws before decoding starts.
     */
    public static Bitmap convertToBitmap(byte[] b){
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    /**
     * Static bridge to the private save routine. It returns the directory holding temp_img.png.
     */
    public static String saveBitmap(FramesActivity Activity,Bitmap B){
        return Activity.saveToInternalStorage(B);
    }
    
    public static MoveGestureDetector getMoveDetector4(FramesActivity Activity){
        return Activity.mMoveDetector4;
    }

    /**
     * Reads the whole response into memory in 4096-byte chunks. On any IOException it returns null
     * instead of a partial array, so callers must check for null before decoding.
     */
    private byte[] downloadUrl(URL toDownload) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            byte[] chunk = new byte[4096];
            int bytesRead;
            InputStream stream = toDownload.openStream();
            // The loop stops at the first read that returns 0 or less. A read of -1 marks end of
            // stream.
            while ((bytesRead = stream.read(chunk)) > 0) {
                outputStream.write(chunk, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return outputStream.toByteArray();
    }

    /**
     * Static bridge so code outside the activity can read the stored subscription flag.
     */
    public static boolean isSubscribed(FramesActivity Activity){
        return Activity.getSubscribeValueFromPref();
    }

    public static int getImageWidth4(FramesActivity Activity){
        return Activity.mImageWidth4;
    }

    public static ScaleGestureDetector getScaleDetector(FramesActivity Activity){
        return Activity.mScaleDetector;
    }
    
    public static float getScaleFactor4(FramesActivity Activity){
        return Activity.mScaleFactor4;
    }
    
    public static RotateGestureDetector getRotateDetector(FramesActivity Activity){
        return Activity.mRotateDetector;
    }

    public static float setScaleFactor4(FramesActivity Activity,float b){
        Activity.mScaleFactor4 = b;
        return b;
    }
    
    /**
     * Banner width is given in dp, not pixels. For example, 1080 px at density 2.75 gives (int)
     * 392.7 = 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates, so the ad is never wider than the screen.
        int adWidth = (int) (widthPixels / density);

        // Return the optimal size depends on the orientation

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private SharedPreferences getPreferenceObject() {
        // Mode 0 is Context.MODE_PRIVATE. This file and key must match wherever the subscription
        // flag is written, or the read falls back to false.
        return getApplicationContext().getSharedPreferences("Gridstyle_subscribePref", 0);
    }

    private boolean getSubscribeValueFromPref() {
        // Defaults to false, so users with no stored value are treated as not subscribed.
        return getPreferenceObject().getBoolean("subscribeGridstyle", false);
    }
    
    public static MoveGestureDetector getMoveDetector(FramesActivity Activity){
        return Activity.mMoveDetector;
    }

    public static float multiplyScaleFactor4(FramesActivity Activity, float b){
        Activity.mScaleFactor4 *= b;
        return Activity.mScaleFactor4;
    }

    public static int getImageWidth(FramesActivity Activity){
        return Activity.mImageWidth;
    }

    public static int getImageHeight4(FramesActivity Activity){
        return Activity.mImageHeight4;
    }
    
    public static float getScaleFactor(FramesActivity Activity){
        return Activity.mScaleFactor;
    }

    public static Matrix getMatrix4(FramesActivity Activity){
        return  Activity.mMatrix4;
    }
    
    public static float setScaleFactor(FramesActivity Activity,float b){
        Activity.mScaleFactor = b;
        return b;
    }
    
    public static float getRotationDegrees4(FramesActivity Activity){
        return Activity.mRotationDegrees4;
    }

    public static float multiplyScaleFactor(FramesActivity Activity, float b){
        Activity.mScaleFactor *= b;
        return Activity.mScaleFactor;
    }

    public static float setRotationDegrees4(FramesActivity Activity,float b){
        Activity.mRotationDegrees4 = b;
        return b;
    }

    /**
     * getAdSize must run before loadAd, because the banner size has to be set before the first
     * load request.
     */
    private void loadBanner() {
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequestBanner);
    }

    public static int getImageHeight(FramesActivity Activity){
        return Activity.mImageHeight;
    }

    public static float subtractRotationDegrees4(FramesActivity Activity,float b){
        Activity.mRotationDegrees4 -= b;
        return Activity.mRotationDegrees4;
    }

    public static Matrix getMatrix(FramesActivity Activity){
        return Activity.mMatrix;
    }

    public static float getFocusX4(FramesActivity Activity){
        return Activity.mFocusX4;
    }

    public static float getRotationDegrees(FramesActivity Activity){
        return Activity.mRotationDegrees;
    }

    public static float addFocusX4(FramesActivity Activity, float b){
        Activity.mFocusX4 += b;
        return Activity.mFocusX4;
    }

    public static float setRotationDegrees(FramesActivity Activity,float b){
        Activity.mRotationDegrees = b;
        return b;
    }

    public static float getFocusY4(FramesActivity Activity){
        return Activity.mFocusY4;
    }

    public static float subtractRotationDegrees(FramesActivity Activity,float b){
        Activity.mRotationDegrees -= b;
        return Activity.mRotationDegrees;
    }

    public static float addFocusY4(FramesActivity Activity, float b){
        Activity.mFocusY4 += b;
        return Activity.mFocusY4;
    }

    public static float getFocusX(FramesActivity Activity){
        return Activity.mFocusX;
    }

    public static ScaleGestureDetector getScaleDetector5(FramesActivity Activity){
        return Activity.mScaleDetector5;
    }

    public static float addFocusX(FramesActivity Activity, float b){
        Activity.mFocusX += b;
        return Activity.mFocusX;
    }

    public static RotateGestureDetector getRotateDetector5(FramesActivity Activity){
        return Activity.mRotateDetector5;
    }

    /**
     * Always writes to the same file name, so each call replaces the previous image. The return
     * value is the directory path, not the file path, so readers must append "temp_img.png"
     * themselves.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        FileOutputStream fos = null;
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // private app directory "Grid Style"
        File directory = cw.getDir("Grid Style", Context.MODE_PRIVATE);
        // temporary image file inside that directory
        File mypath = new File(directory, "temp_img.png");

        try {
            fos = new FileOutputStream(mypath);
            // PNG is lossless, so the quality argument of 100 has no effect on the output. The
            // image is kept at full fidelity.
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

    public static float getFocusY(FramesActivity Activity){
        return Activity.mFocusY;
    }

    public static MoveGestureDetector getMoveDetector5(FramesActivity Activity){
        return Activity.mMoveDetector5;
    }

    public static float addFocusY(FramesActivity Activity, float b){
        Activity.mFocusY += b;
        return Activity.mFocusY;
    }

    public static int getImageWidth5(FramesActivity Activity){
        return Activity.mImageWidth5;
    }

    public static ScaleGestureDetector getScaleDetector2(FramesActivity Activity){
        return Activity.mScaleDetector2;
    }

    public static float getScaleFactor5(FramesActivity Activity){
        return Activity.mScaleFactor5;
    }

    public static RotateGestureDetector getRotateDetector2(FramesActivity Activity){
        return Activity.mRotateDetector2;
    }

    public static float setScaleFactor5(FramesActivity Activity,float b){
        Activity.mScaleFactor5 = b;
        return b;
    }

    public static MoveGestureDetector getMoveDetector2(FramesActivity Activity){
        return Activity.mMoveDetector2;
    }

    public static float multiplyScaleFactor5(FramesActivity Activity, float b){
        Activity.mScaleFactor5 *= b;
        return Activity.mScaleFactor5;
    }

    public static int getImageWidth2(FramesActivity Activity){
        return Activity.mImageWidth2;
    }

    public static int getImageHeight5(FramesActivity Activity){
        return Activity.mImageHeight5;
    }

    public static float getScaleFactor2(FramesActivity Activity){
        return Activity.mScaleFactor2;
    }

    public static Matrix getMatrix5(FramesActivity Activity){
        return  Activity.mMatrix5;
    }

    public void AdmobNativeAddLoad(){
        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adLoader = builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // While the loader is still fetching, the card is hidden. The ad is only
                        // shown once loading has finished.
                        if (adLoader.isLoading()) {
                            adCardView.setVisibility(View.GONE);
                        } else {
                            // The adLoader has finished loading ads, I'm going to populate
                            // the Native Ad view
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            nativeAd = unifiedNativeAd;
                            // Show the ad.
                            FrameLayout frameLayout =
                                    findViewById(R.id.fl_adplaceholder);
                            NativeAdView adView =
                                    (NativeAdView) getLayoutInflater()
                                            .inflate(R.layout.ad_unified_layout, null);
                            // The placeholder may be missing from the current layout. In that case
                            // the new ad is kept in nativeAd but not shown.
                            if (nativeAd != null && frameLayout != null) {
                                adCardView.setVisibility(View.VISIBLE);
                                new PopulateUnifiedNativeAdView(unifiedNativeAd, adView);
                                // Clears the placeholder first so repeated loads show one ad, not
                                // a stack of them.
                                frameLayout.removeAllViews();
                                frameLayout.addView(adView);
                            }
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Any load failure hides the card, so no empty ad frame is left on screen.
                        adCardView.setVisibility(View.GONE);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns false without writing when a row for imageArea already exists, or when the insert
     * throws, so callers can treat false as "not stored". The database is opened and closed around
     * each step, and the failure path closes it too, so no handle stays open after an exception.
     */
    public Boolean insertFrame(byte[] image, String imageArea, String title) {

        dbHelper.Open();
        // The lookup result is compared to imageArea itself. A match means this area name is
        // already stored, so a second save of the same frame is turned away rather than
        // duplicated.
        String checkInsertCode = dbHelper.ExistSmallFrameName(imageArea);
        dbHelper.Close();

        if (checkInsertCode.equals(imageArea)) {
            return false;
        }
        try {
            dbHelper.Open();
            dbHelper.InsertFrames(title, imageArea, image);
            dbHelper.Close();
            return true;
        } catch (Exception e) {
            dbHelper.Close();
            return false;
        }
    }

    /**
     * Rotates about the origin with filtering. The output bitmap grows to fit the rotated bounds,
     * so a 400x300 source turned 90 degrees comes back 300x400, and 45 degrees gives about
     * 495x495.
     */
    public Bitmap RotateBitmap(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Scaling to the bitmap's own width and height keeps the size unchanged. The rotation is
        // then applied to this scaled copy.
        Bitmap source2 = Bitmap.createScaledBitmap(source,source.getWidth(),source.getHeight(),true);
        return Bitmap.createBitmap(source2, 0, 0, source2.getWidth(), source2.getHeight(), matrix, true);
    }

}
