package com.dalladex.gridstyle;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.dalladex.gridstyle.framescatcanvasclasses.FifthImageLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for editing one grid template: it shows a native ad, loads per-template slot positions
 * from JSON and hands them to setLayout.
 */
public class TemplatesActivity extends AppCompatActivity {

    /**
     * categoryIndex picks the JSON category (1 to 6) and selectedIndex the template within it
     * (1-based). Both must be set before ReadAndWriteDataToJSONFile runs.
     */
    public int categoryIndex, selectedIndex;

    public SeekBar seekBar;

    public CardView adCardView;

    // Native ad fields
    public NativeAd nativeAd;
    public AdLoader adLoader;

    public GestureDetector gestureDetector;

    public FifthImageLayout fifthImageLayout;

    public Matrix imageMatrix, imageMatrix4;

    private int mImageHeight3;
    private int mImageWidth9;

    private MoveGestureDetector mMoveDetector9;
    private RotateGestureDetector mRotateDetector9;
    private ScaleGestureDetector mScaleDetector9;

    public Button
            aspectTabButton,
            undoButton,
            resetButton,
            addButton
            ;

    public ImageButton
            backButton2,
            cropButton,
            flipHButton,
            zoomButton,
            effectsButton
            ;

    public Context context;

    public ArrayList<Bitmap> bitmaps;
    public int currentBitmapIndex;

    private Matrix mMatrix3;
    private Matrix mMatrix6;
    private float mScaleFactor3;
    private float mScaleFactor9;
    private float mRotationDegrees3;
    private float mRotationDegrees6;
    private float mFocusX6;
    private float mFocusY6;
    private float mFocusY8;

    public float scale7, translateX, translateY, pivotX, pivotY, touchX, touchY;

    /**
     * These eight lists are filled in parallel, one entry per "positions" element, so index i in
     * each list describes the same slot.
     */
    public ArrayList<Integer> indexHistoryA;
    public ArrayList<Integer> indexHistoryB;
    public ArrayList<Integer> columnIndexes;
    public ArrayList<Integer> bottomCoords;
    public ArrayList<Integer> angles;
    public ArrayList<Integer> heightList;
    public ArrayList<Integer> indexHistoryG;
    public ArrayList<Integer> imageHeights;


//-----------------------------------------------------------------------------------------------------------
    private String saveToInternalStorage(Bitmap bitmapImage){
        // Writes the bitmap as a lossless PNG to a fixed file in the app-private "Grid Style"
        // directory. Each call overwrites the file left by the previous one.
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // private app folder named "Grid Style"
        File directory = cw.getDir("Grid Style", Context.MODE_PRIVATE);
        // The file name is fixed, so any reader must look for "temp_img.png" inside the returned
        // directory.
        File mypath=new File(directory,"temp_img.png");

        FileOutputStream fos = null;
        try {

            // If opening or compressing fails, the error is only printed and the directory path is
            // still returned, so the file may be missing or hold an earlier image.
            fos = new FileOutputStream(mypath);

            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing happens in finally so the stream is released whether or not compress
            // succeeded.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns the directory, not the file path, so callers must append "temp_img.png"
        // themselves.
        return directory.getAbsolutePath();
    }

//-----------------------------------------------------------------------------------------------------------


    public void AdmobNativeAddLoad() {
        // Builds and starts one native ad request. The result arrives asynchronously in
        // onNativeAdLoaded or onAdFailedToLoad.
        adLoader =
                new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                        .forNativeAd(
                                new NativeAd.OnNativeAdLoadedListener() {
                                    // OnLoadedListener implementation.

                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        // While the loader is still fetching more ads, the card
                                        // stays hidden and the ad passed in is neither kept nor
                                        // shown.
                                        if (adLoader.isLoading()) {
                                            adCardView.setVisibility(View.GONE);
                                        } else {
                                            // The adLoader has finished loading ads, and a new Native ad
                                            // is loaded.
                                            if (TemplatesActivity.this.nativeAd != null) {
                                                TemplatesActivity.this.nativeAd.destroy();
                                            }
                                            // The new ad is stored in the field so a later load,
                                            // or teardown, can destroy it.
                                            TemplatesActivity.this.nativeAd = nativeAd;
                                            FrameLayout frameLayout =
                                                    findViewById(R.id.fl_adplaceholder);

                                            NativeAdView adView =
                                                    (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_layout, null);
                                            // The view is attached only when the placeholder
                                            // exists in the current layout. Otherwise the ad is
                                            // kept but nothing is shown.
                                            if (TemplatesActivity.this.nativeAd != null && frameLayout != null) {
                                                adCardView.setVisibility(View.VISIBLE);
                                                // The constructor call binds the ad's assets into
                                                // adView. The instance itself is not kept.
                                                new PopulateUnifiedNativeAdView(nativeAd, adView);
                                                // Old ad views are cleared first so the placeholder
                                                // never holds more than one ad view.
                                                frameLayout.removeAllViews();
                                                frameLayout.addView(adView);
                                            }
                                        }
                                    }

                                })
                        .withAdListener(
                                new AdListener() {
                                    // On failure the card is hidden so no empty ad space is left
                                    // on screen.
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // Hide the ad card when loading fails.
                                        adCardView.setVisibility(View.GONE);
                                    }
                                })
                        .withNativeAdOptions(
                                new NativeAdOptions.Builder()
                                        // Methods in the NativeAdOptions.Builder class can be
                                        // used here to specify individual options settings.
                                        .build())
                        .build();
        // A default request with no extra targeting. Calling this again replaces adLoader and
        // starts a fresh load.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reads the template JSON, appends the chosen template's slot coordinates to the eight
     * position lists, then calls setLayout. Nothing clears the lists first, so a second call adds
     * a second set of entries.
     */
    public void ReadAndWriteDataToJSONFile() {
        // When getData returns null, nothing is parsed and setLayout is not called.
        String data = getData(this);
        if (data != null) {
            try {
                // The inner catch handles JSON format errors. The outer catch takes any other
                // runtime error raised while reading, so setLayout below is reached in both cases.
                try {
                    JSONObject obj = new JSONObject(data);
                    JSONArray array = null;
                    JSONObject arrayObject = null;
                    System.out.println("@@@@@@@@@@@@@ pos " + categoryIndex);
                    // Category numbers map to JSON keys: 1 birthday, 2 love, 3 wall, 4 flower, 5
                    // anniversary, 6 kids. Any other value leaves array null, and no positions are
                    // read.
                    switch (categoryIndex) {
                        case 1:
                            array = obj.getJSONArray("birthday");
                            // selectedIndex is 1-based and maps to JSON index selectedIndex - 1.
                            // For example, 3 reads element 2. Birthday accepts 1 to 20, and every
                            // other category accepts 1 to 10.
                            switch (selectedIndex) {
                                case 1:
                                    arrayObject = array.getJSONObject(0);
                                    break;
                                case 2:
                                    arrayObject = array.getJSONObject(1);
                                    break;
                                case 3:
                                    arrayObject = array.getJSONObject(2);
                                    break;
                                case 4:
                                    arrayObject = array.getJSONObject(3);
                                    break;
                                case 5:
                                    arrayObject = array.getJSONObject(4);
                                    break;
                                case 6:
                                    arrayObject = array.getJSONObject(5);
                                    break;
                                case 7:
                                    arrayObject = array.getJSONObject(6);
                                    break;
                                case 8:
                                    arrayObject = array.getJSONObject(7);
                                    break;
                                case 9:
                                    arrayObject = array.getJSONObject(8);
                                    break;
                                case 10:
                                    arrayObject = array.getJSONObject(9);
                                    break;
                                case 11:
                                    arrayObject = array.getJSONObject(10);
                                    break;
                                case 12:
                                    arrayObject = array.getJSONObject(11);
                                    break;
                                case 13:
                                    arrayObject = array.getJSONObject(12);
                                    break;
                                case 14:
                                    arrayObject = array.getJSONObject(13);
                                    break;
                                case 15:
                                    arrayObject = array.getJSONObject(14);
                                    break;
                                case 16:
                                    arrayObject = array.getJSONObject(15);
                                    break;
                                case 17:
                                    arrayObject = array.getJSONObject(16);
                                    break;
                                case 18:
                                    arrayObject = array.getJSONObject(17);
                                    break;
                                case 19:
                                    arrayObject = array.getJSONObject(18);
                                    break;
                                case 20:
                                    arrayObject = array.getJSONObject(19);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 2:
                            // Same 1-based mapping as birthday, limited to the first ten entries.
                            array = obj.getJSONArray("love");
                            switch (selectedIndex) {
                                case 1:
                                    arrayObject = array.getJSONObject(0);
                                    break;
                                case 2:
                                    arrayObject = array.getJSONObject(1);
                                    break;
                                case 3:
                                    arrayObject = array.getJSONObject(2);
                                    break;
                                case 4:
                                    arrayObject = array.getJSONObject(3);
                                    break;
                                case 5:
                                    arrayObject = array.getJSONObject(4);
                                    break;
                                case 6:
                                    arrayObject = array.getJSONObject(5);
                                    break;
                                case 7:
                                    arrayObject = array.getJSONObject(6);
                                    break;
                                case 8:
                                    arrayObject = array.getJSONObject(7);
                                    break;
                                case 9:
                                    arrayObject = array.getJSONObject(8);
                                    break;
                                case 10:
                                    arrayObject = array.getJSONObject(9);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 3:
                            // Same 1-based mapping, limited to the first ten entries.
                            array = obj.getJSONArray("wall");
                            switch (selectedIndex) {
                                case 1:
                                    arrayObject = array.getJSONObject(0);
                                    break;
                                case 2:
                                    arrayObject = array.getJSONObject(1);
                                    break;
                                case 3:
                                    arrayObject = array.getJSONObject(2);
                                    break;
                                case 4:
                                    arrayObject = array.getJSONObject(3);
                                    break;
                                case 5:
                                    arrayObject = array.getJSONObject(4);
                                    break;
                                case 6:
                                    arrayObject = array.getJSONObject(5);
                                    break;
                                case 7:
                                    arrayObject = array.getJSONObject(6);
                                    break;
                                case 8:
                                    arrayObject = array.getJSONObject(7);
                                    break;
                                case 9:
                                    arrayObject = array.getJSONObject(8);
                                    break;
                                case 10:
                                    arrayObject = array.getJSONObject(9);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 4:
                            // Same 1-based mapping, limited to the first ten entries.
                            array = obj.getJSONArray("flower");
                            switch (selectedIndex) {
                                case 1:
                                    arrayObject = array.getJSONObject(0);
                                    break;
                                case 2:
                                    arrayObject = array.getJSONObject(1);
                                    break;
                                case 3:
                                    arrayObject = array.getJSONObject(2);
                                    break;
                                case 4:
                                    arrayObject = array.getJSONObject(3);
                                    break;
                                case 5:
                                    arrayObject = array.getJSONObject(4);
                                    break;
                                case 6:
                                    arrayObject = array.getJSONObject(5);
                                    break;
                                case 7:
                                    arrayObject = array.getJSONObject(6);
                                    break;
                                case 8:
                                    arrayObject = array.getJSONObject(7);
                                    break;
                                case 9:
                                    arrayObject = array.getJSONObject(8);
                                    break;
                                case 10:
                                    arrayObject = array.getJSONObject(9);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 5:
                            // Same 1-based mapping, limited to the first ten entries.
                            array = obj.getJSONArray("anniversary");
                            switch (selectedIndex) {
                                case 1:
                                    arrayObject = array.getJSONObject(0);
                                    break;
                                case 2:
                                    arrayObject = array.getJSONObject(1);
                                    break;
                                case 3:
                                    arrayObject = array.getJSONObject(2);
                                    break;
                                case 4:
                                    arrayObject = array.getJSONObject(3);
                                    break;
                                case 5:
                                    arrayObject = array.getJSONObject(4);
                                    break;
                                case 6:
                                    arrayObject = array.getJSONObject(5);
                                    break;
                                case 7:
                                    arrayObject = array.getJSONObject(6);
                                    break;
                                case 8:
                                    arrayObject = array.getJSONObject(7);
                                    break;
                                case 9:
                                    arrayObject = array.getJSONObject(8);
                                    break;
                                case 10:
                                    arrayObject = array.getJSONObject(9);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 6:
                            // Same 1-based mapping, limited to the first ten entries.
                            array = obj.getJSONArray("kids");
                            switch (selectedIndex) {
                                case 1:
                                    arrayObject = array.getJSONObject(0);
                                    break;
                                case 2:
                                    arrayObject = array.getJSONObject(1);
                                    break;
                                case 3:
                                    arrayObject = array.getJSONObject(2);
                                    break;
                                case 4:
                                    arrayObject = array.getJSONObject(3);
                                    break;
                                case 5:
                                    arrayObject = array.getJSONObject(4);
                                    break;
                                case 6:
                                    arrayObject = array.getJSONObject(5);
                                    break;
                                case 7:
                                    arrayObject = array.getJSONObject(6);
                                    break;
                                case 8:
                                    arrayObject = array.getJSONObject(7);
                                    break;
                                case 9:
                                    arrayObject = array.getJSONObject(8);
                                    break;
                                case 10:
                                    arrayObject = array.getJSONObject(9);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                    // Positions are read only for a known category
                    if (array != null) {
                        // Each template object must hold a "positions" array. An empty array adds
                        // nothing to the lists.
                        JSONArray positionsArray = arrayObject.getJSONArray("positions");
                        for (int i = 0; i < positionsArray.length(); i++) {
                            // getInt throws JSONException when a key is missing. Lists filled
                            // earlier in the same element keep their new value, so the lists can
                            // end up with different lengths.
                            JSONObject positionObject = positionsArray.getJSONObject(i);
                            // Key-to-list mapping: x1 to indexHistoryA, y1 to indexHistoryB, x2 to
                            // columnIndexes, y2 to bottomCoords, x3 to angles, y3 to heightList,
                            // x4 to indexHistoryG, y4 to imageHeights. Both the readers of these
                            // lists and the JSON file depend on this order.
                            indexHistoryA.add(positionObject.getInt("x1"));
                            indexHistoryB.add(positionObject.getInt("y1"));
                            columnIndexes.add(positionObject.getInt("x2"));
                            bottomCoords.add(positionObject.getInt("y2"));
                            angles.add(positionObject.getInt("x3"));
                            heightList.add(positionObject.getInt("y3"));
                            indexHistoryG.add(positionObject.getInt("x4"));
                            imageHeights.add(positionObject.getInt("y4"));
                        }
                    }

                    System.out.println("!!!!!!!!!! data " + obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println("@@@@@@@@@@ catch " + e.getMessage());
                }
            } catch (Exception e) {
                System.out.println("@@@@@@@@@@@ exce " + e);
            }
            // Runs after any parse outcome, including errors, so setLayout must cope with lists
            // that are empty or only partly filled.
            setLayout(categoryIndex, selectedIndex);
        } else {
            // No data source was available, so the layout is left unset.
            System.out.println("@@@@@@@@@@@ null ");
        }
    }


}
