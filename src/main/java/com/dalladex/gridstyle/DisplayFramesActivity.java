/*
 * Shows one of five frame sets as a two-column grid and sends each tap either to an image picker
 * or to a download panel. performAction changes frameSet, frameName and stickerCount together.
 * createStickerLayout then rebuilds the grid, using the frames database and the subscription flag
 * in SharedPreferences to pick each cell's badge. A stored frame opens the picker under request
 * 10, whose OK result opens FramesActivity under request 50. A missing frame runs DownloadImage,
 * which stores the image and sets frameDownloaded so that cancel and back rebuild the grid.
 * ReadAndWriteDataToJSONFile separately scales a bundled JSON of cell corners to canvasWidth and
 * saves it.
 */
package com.dalladex.gridstyle;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dalladex.gridstyle.Classes.HttpHandler;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;
import com.dalladex.gridstyle.MultipleImageSelection.MultiImageSelectorActivity;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lays out the frames of one set as a two-column grid inside scrollView. Each cell
 * stacks a frame thumbnail and a small corner badge that shows whether the frame is free, still to
 * be downloaded, or premium.
 */
public class DisplayFramesActivity extends AppCompatActivity
{

    /**
     * Name of the SharedPreferences file that getPreferenceObject opens. The subscription flag is
     * read from it under SUBSCRIBE_KEY. Nothing in this class writes that flag, so any true value
     * there is stored outside this class.
     */
    public static final String PREF_FILE="Gridstyle_subscribePref";
    /**
     * Boolean key for the subscription flag. getSubscribeValueFromPref reads it with a default of
     * false, so a missing entry counts as not subscribed. In that case premium cells show the
     * premium badge, taps on them only show a toast, and onCreate requests a native ad.
     */
    public static final String SUBSCRIBE_KEY="subscribeGridstyle";

    /**
     * Inside ReadAndWriteDataToJSONFile, columnCount holds the x3 corner and extraState the x4
     * corner of the cell being written, and they are put into the JSON under those keys. After
     * that method returns they keep the values of the last cell it wrote.
     */
    public int extraState, columnCount;

    /**
     * Card that wraps the native ad. onCreate hides it. The load callback shows it only when an ad
     * arrived and the placeholder exists, and a failed load hides it again. Subscribers never
     * request an ad, so for them it stays hidden.
     */
    public CardView adContainer;
    /**
     * Built and started in AdmobNativeAddLoad. The ad callback reads it back through isLoading(),
     * and it is assigned by the chained build() before loadAd is called on the next line, so the
     * callback always finds it set.
     */
    public AdLoader adLoader;

    /**
     * The ad currently on screen. It is kept so a later ad can destroy it before taking its place.
     * Each load callback reads the old value first and then overwrites it.
     */
    public NativeAd nativeAd;
    private static final String ADMOB_APP_ID="ca-app-pub-0000000000000000~0000000000";
    /**
     * Ad unit passed to AdLoader.Builder in AdmobNativeAddLoad. Every native ad request from this
     * screen uses it.
     */
    private static final String ADMOB_AD_UNIT_ID="ca-app-pub-0000000000000000/0000000000";

    {
        new Handler();
    }

    /**
     * Tab name of the current set, one of "frame1" to "frame5". clickListener and
     * createStickerLayout switch on it to find premium cells, and DownloadImage stores it as the
     * set label of each saved frame. performAction changes it together with frameSet, because
     * drawable and database names use frameSet while the premium rules use this string.
     */
    public String frameName="frame1";
    /**
     * Current set number, 1 to 5. It builds the names "frame<set>_<n>" for drawables and database
     * rows. It also picks the server array in DownloadImage and the asset array in
     * ReadAndWriteDataToJSONFile, and it is passed to FramesActivity as "pos".
     */
    public int frameSet=1;
    /**
     * Number of cells in the grid and the value ImageAdapter.getCount returns. performAction sets
     * 20 for set 1 and 15 for the others. The default of 20 matches set 1, which onCreate shows
     * first.
     */
    public int stickerCount=20;
    /**
     * Turns true only after DownloadImage has fetched the bytes for a frame. It is reset to false
     * when the download panel opens and when a task starts. onPostExecute reads it to choose the
     * success or failure UI, and the cancel and back handlers read it to decide whether the grid
     * needs a rebuild.
     */
    public boolean frameDownloaded=false;

    /**
     * Close button of the download panel. onCreate wires it to hide the panel, cancel any task,
     * and rebuild the grid after a finished download.
     */
    public ImageButton cancelButton;
    /**
     * canvasWidth is the screen width in pixels, set in onCreate and used both for cell size and
     * as the scale of every JSON coordinate. frameResId is overwritten for each cell with that
     * cell's drawable id. frameTotal carries the y1 corner in ReadAndWriteDataToJSONFile.
     */
    public int canvasWidth,frameResId,frameTotal;
    /**
     * In ReadAndWriteDataToJSONFile, pointX1 and pointX2 hold the x1 and x2 corners of the cell
     * being written. They are written under "x1" and "x2" except where a literal is put in their
     * place.
     */
    public int pointX1,pointX2,pointX3,pointX4,pointX5;

    /**
     * One RelativeLayout per cell, holding the thumbnail under the badge. createStickerLayout
     * allocates a new array on every rebuild, so references to older cells no longer match the
     * screen after a tab change or refresh.
     */
    public RelativeLayout[] cellLayouts ;
    /**
     * Both arrays are indexed by cell index from 0 and sized to the cell count. The same index
     * therefore finds a cell's thumbnail in frameImageButtons and its corner badge in
     * frameButtons.
     */
    public ImageButton[] frameImageButtons,frameButtons;
    /**
     * Container for the grid. A ScrollView accepts only one direct child, so every rebuild clears
     * it before createStickerLayout adds the new grid column.
     */
    public ScrollView scrollView;
    /**
     * Tab labels for sets 1 to 4. resetColor gives them all the default color, and performAction
     * then gives the chosen one the selected color.
     */
    public TextView frame1View,frame2View,frame3View,frame4View;
    /**
     * footerText is the label bound to R.id.frame5, the fifth tab, and is colored like the other
     * tabs. downloadText is the message line of the download panel. It is set to a prompt when the
     * panel opens and to a success note in onPostExecute.
     */
    public TextView footerText,downloadText;

    /**
     * Starts a download. It is hidden once tapped and shown again each time the panel opens for a
     * frame, so one visit to the panel starts at most one task from a single tap.
     */
    public Button downloadButton;
    /**
     * Download overlay. onBackPressed checks its visibility: while it is VISIBLE, back closes the
     * overlay instead of leaving the screen.
     */
    public RelativeLayout downloadLayout;
    /**
     * The running or last download. An AsyncTask instance can execute only once, so the download
     * button creates a new one whenever this one is finished or was cancelled.
     */
    public DownloadImage downloadTask;
    /**
     * Shows downloadPercent. It is made visible in onPreExecute and hidden on cancel, on failure
     * and on success.
     */
    public NumberProgressBar progressBar;

    /**
     * Frames database. onCreate opens it before the first grid is built, because
     * createStickerLayout and the click checks query it for each cell. insertFrameIfAbsent opens
     * and closes it around its own calls.
     */
    public DBHelperFrames frameDb;
    /**
     * Address of the server frame list. It is read from a string resource in onCreate and fetched
     * at the start of every DownloadImage run.
     */
    public String jsonUrl;
    /**
     * Scratch name "frame<set>_<n>" for the cell being built or bound. createStickerLayout and
     * ImageAdapter.getView both overwrite it, so after a rebuild it holds the last cell's name,
     * e.g. "frame1_20" for set 1.
     */
    public String currentFrameName;

    /**
     * Shared by every thumbnail and badge that createStickerLayout builds. It reads the cell index
     * from the view id and stores it one-based in selectedFrame. It then opens the picker, shows
     * the download panel, or shows a toast, depending on set, subscription, database and network.
     */
    public View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast holds because createStickerLayout attaches this listener only to
            // ImageButtons.
            ImageButton button=(ImageButton) view;
            // View ids equal cell indexes, so the sixth cell (id 5) gives selectedFrame 6. The
            // field keeps the value after the click, because onActivityResult passes it on as
            // "sub_pos" and DownloadImage reads it to pick the server entry.
            selectedFrame=button.getId() + 1;
            Intent intent;

            // the first two frames open the image picker directly
            if (selectedFrame==1 || selectedFrame==2) {
                // Build.VERSION_CODES.Q is API 29. Older devices get MultiImageSelectorActivity
                // and API 29 and later get MultiImageSelForHigherVersion, and both are started
                // under request 10. Every branch below repeats the same choice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    intent = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                else
                    intent = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);
                // Request 10 is the code onActivityResult waits for before it opens FramesActivity
                // for this set and frame.
                startActivityForResult(intent, 10);
                // Frames 1 and 2 skip the premium, database and network checks. This matches
                // createStickerLayout, which never draws a badge on the first two cells.
                return;
            }

            // Stays -1 when frameName is none of the five names. The switch below then has no
            // matching case, and a tap on cell 3 or later does nothing.
            int index = -1;
            switch (frameName){
                case "frame1" : index =0; break;
                case "frame2" : index =1; break;
                case "frame3" : index =2; break;
                case "frame4" : index =3; break;
                case "frame5" : index =4; break;

            }

            // Each case lists the one-based frame numbers that need a subscription in that set. A
            // listed frame without a subscription only shows a toast. A listed frame with a
            // subscription, and any unlisted frame, goes through the same availability check: open
            // the picker when the frame is stored, otherwise offer a download if a network is
            // connected.
            switch (index){
                case 0 : //for basic frame

                    // Premium frames of set 1, one-based. Minus one they are 3, 5, 6, 7, 11, 17
                    // and 18, the indices createStickerLayout badges as premium for frame1 (6 and
                    // 18 on the left, 3, 5, 7, 11 and 17 on the right). The badge a user sees and
                    // this check therefore agree.
                    if (selectedFrame==4 || selectedFrame==12 || selectedFrame==6 || selectedFrame==7 || selectedFrame==8 || selectedFrame==18 || selectedFrame==19  ){
                        // Read from SharedPreferences on every tap, so a subscription stored while
                        // this screen is open applies to the next tap. The badges keep their old
                        // look until the grid is rebuilt.
                        if (isSubscribed(DisplayFramesActivity.this)) {
                            // Stored name of the tapped frame. For set 1 and frame 7 it is
                            // "frame1_7", the same pattern createStickerLayout uses to find the
                            // cell's drawable.
                            String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                            // FrameNameMatcher gets the prefix "frame<set>_", the frame number,
                            // the database and the full name. A true result means the frame counts
                            // as available, and the picker opens. A false one leads to the
                            // download offer.
                            if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), selectedFrame, frameDb, selectedFrameName)) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                                    intent = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                                else
                                    intent = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);
                                startActivityForResult(intent, 10);
                            } else {
                                // The panel is offered only when some network reports connected.
                                // The download itself starts later from downloadButton, which
                                // checks the network again.
                                if (isConnectingToInternet()) {
                                    // Cleared before the panel opens, so closing it without a
                                    // finished download leaves the grid as it is. The earlier
                                    // download's success does not carry over to this frame.
                                    frameDownloaded = false;
                                    ImageButton button1 = frameButtons[selectedFrame - 1];
                                    // Opening the panel changes what back does: onBackPressed now
                                    // closes the panel instead of the screen.
                                    downloadLayout.setVisibility(View.VISIBLE);
                                    // Shown again here because tapping it hid it. After a
                                    // successful download onPostExecute also hides it.
                                    downloadButton.setVisibility(View.VISIBLE);
                                    // Reset because onPostExecute may have left "Downloaded
                                    // successfully" from an earlier frame.
                                    downloadText.setText("Download frame now");

                                } else
                                    Toast.makeText(DisplayFramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                            }
                        }else Toast.makeText(DisplayFramesActivity.this, "Please subscribe to use this frame",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Non-premium frames of set 1 run the same stored-or-download check
                        // without asking about the subscription. For example, frame 5 goes here.
                        String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                        // Same FrameNameMatcher call as the premium path. For set 1 and frame 5 it
                        // is given "frame1_", 5, frameDb and "frame1_5".
                        if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), selectedFrame, frameDb, selectedFrameName)) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                                intent = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                            else
                                intent = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);
                            startActivityForResult(intent, 10);
                        } else {
                            if (isConnectingToInternet()) {
                                frameDownloaded = false;
                                ImageButton button1 = frameButtons[selectedFrame - 1];
                                downloadLayout.setVisibility(View.VISIBLE);
                                downloadButton.setVisibility(View.VISIBLE);
                                downloadText.setText("Download frame now");

                            } else
                                Toast.makeText(DisplayFramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Ends set 1. Without the break, control would fall into set 2's premium check
                    // and could open a second picker.
                    break;

                case 1 : // for frame 2
                    // Premium frames of set 2, one-based. Minus one they are 2, 3, 4, 6, 8 and 11,
                    // the indices createStickerLayout badges as premium for frame2 (2, 4, 6 and 8
                    // on the left, 3 and 11 on the right).
                    if (selectedFrame==3 || selectedFrame==4 || selectedFrame==5 || selectedFrame==7 || selectedFrame==9 || selectedFrame==12 ){
                        if (isSubscribed(DisplayFramesActivity.this)) {
                            // For set 2 and frame 9 the name is "frame2_9". A subscriber whose
                            // database does not hold it sees the download panel instead of the
                            // picker.
                            String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                            if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), selectedFrame, frameDb, selectedFrameName)) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                                    intent = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                                else
                                    intent = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);

                                startActivityForResult(intent, 10);
                            } else {
                                if (isConnectingToInternet()) {
                                    frameDownloaded = false;
                                    ImageButton button1 = frameButtons[selectedFrame - 1];
                                    downloadLayout.setVisibility(View.VISIBLE);
                                    downloadButton.setVisibility(View.VISIBLE);
                                    downloadText.setText("Download frame now");
                                } else {
                                    Toast.makeText(DisplayFramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else Toast.makeText(DisplayFramesActivity.this, "Please subscribe to use this frame",Toast.LENGTH_SHORT).show();
                    }else {
                        // Free frames of set 2, such as frame 6, go straight to the
                        // stored-or-download check.
                        String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                        if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), selectedFrame, frameDb, selectedFrameName)) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                                intent = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                            else
                                intent = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);

                            startActivityForResult(intent, 10);
                        } else {
                            if (isConnectingToInternet()) {
                                frameDownloaded = false;
                                ImageButton button1 = frameButtons[selectedFrame - 1];
                                downloadLayout.setVisibility(View.VISIBLE);
                                downloadButton.setVisibility(View.VISIBLE);
                                downloadText.setText("Download frame now");
                            } else {
                                Toast.makeText(DisplayFramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    break;

                case 2 : // for frame 3
                    // For set 3 and frame 14 without a subscription, the tap ends at the subscribe
                    // toast even when the frame is already stored, because the subscription test
                    // comes before the database check.
                    if (selectedFrame==3 || selectedFrame==5 || selectedFrame==7 || selectedFrame==9 || selectedFrame==11 || selectedFrame==14 ){
                        if (isSubscribed(DisplayFramesActivity.this)) {
                            // For set 3 and frame 11 this is "frame3_11".
                            String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                            if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), selectedFrame, frameDb, selectedFrameName)) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                                    intent = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                                else
                                    intent = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);

                                startActivityForResult(intent, 10);
                            } else {
                                if (isConnectingToInternet()) {
                                    frameDownloaded = false;
                                    ImageButton button1 = frameButtons[selectedFrame - 1];
                                    downloadLayout.setVisibility(View.VISIBLE);
                                    downloadButton.setVisibility(View.VISIBLE);
                                    downloadText.setText("Download frame now");
                                } else {
                                    Toast.makeText(DisplayFramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else Toast.makeText(DisplayFramesActivity.this, "Please subscribe to use this frame",Toast.LENGTH_SHORT).show();
                    }else {
                        String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                        if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), selectedFrame, frameDb, selectedFrameName)) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                                intent = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                            else
                                intent = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);
                            startActivityForResult(intent, 10);
                        } else {
                            if (isConnectingToInternet()) {
                                frameDownloaded = false;
                                ImageButton button1 = frameButtons[selectedFrame - 1];
                                downloadLayout.setVisibility(View.VISIBLE);
                                downloadButton.setVisibility(View.VISIBLE);
                                downloadText.setText("Download frame now");
                            } else {
                                Toast.makeText(DisplayFramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    break;
                case 3 : // for frame 4
                    // Premium frames of set 4, one-based. Minus one they are 2, 4, 6, 9 and 14,
                    // the indices createStickerLayout badges as premium for frame4 (2, 4 and 6 and
                    // 14 on the left, 9 on the right).
                    if (selectedFrame==3 || selectedFrame==5 || selectedFrame==7 || selectedFrame==10 || selectedFrame==15 ){
                        if (isSubscribed(DisplayFramesActivity.this)) {
                            // For set 4 and frame 10 this is "frame4_10". A subscriber whose
                            // database lacks that frame sees the download panel when a network is
                            // connected, and a toast otherwise.
                            String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                            if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), selectedFrame, frameDb, selectedFrameName)) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                                    intent = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                                else
                                    intent = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);
                                startActivityForResult(intent, 10);
                            } else {
                                if (isConnectingToInternet()) {
                                    frameDownloaded = false;
                                    ImageButton button1 = frameButtons[selectedFrame - 1];
                                    downloadLayout.setVisibility(View.VISIBLE);
                                    downloadButton.setVisibility(View.VISIBLE);
                                    downloadText.setText("Download frame now");
                                } else {
                                    Toast.makeText(DisplayFramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else Toast.makeText(DisplayFramesActivity.this, "Please subscribe to use this frame",Toast.LENGTH_SHORT).show();
                    }else {
                        String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                        if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), selectedFrame, frameDb, selectedFrameName)) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                                intent = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                            else
                                intent = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);
                            startActivityForResult(intent, 10);
                        } else {
                            if (isConnectingToInternet()) {
                                frameDownloaded = false;
                                ImageButton button1 = frameButtons[selectedFrame - 1];
                                downloadLayout.setVisibility(View.VISIBLE);
                                downloadButton.setVisibility(View.VISIBLE);
                                downloadText.setText("Download frame now");
                            } else
                                Toast.makeText(DisplayFramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                        }
                    }

                    break;

                case 4 : // for frame 5
                    // Premium frames of set 5, one-based. Minus one they are 2, 3, 5, 7, 11 and
                    // 14, matching the frame5 premium badges in createStickerLayout (2 and 14 on
                    // the left, 3, 5, 7 and 11 on the right).
                    if (selectedFrame==3 || selectedFrame==4 || selectedFrame==6 || selectedFrame==8 || selectedFrame==12 || selectedFrame==15){
                        if (isSubscribed(DisplayFramesActivity.this)) {
                            // For set 5 and frame 15 this is "frame5_15".
                            String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                            if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), selectedFrame, frameDb, selectedFrameName)) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                                    intent = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                                else
                                    intent = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);
                                startActivityForResult(intent, 10);
                            } else {
                                if (isConnectingToInternet()) {
                                    frameDownloaded = false;
                                    ImageButton button1 = frameButtons[selectedFrame - 1];
                                    downloadLayout.setVisibility(View.VISIBLE);
                                    downloadButton.setVisibility(View.VISIBLE);
                                    downloadText.setText("Download frame now");
                                } else {
                                    Toast.makeText(DisplayFramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else Toast.makeText(DisplayFramesActivity.this, "Please subscribe to use this frame",Toast.LENGTH_SHORT).show();
                    }else {

                        // Free frames of set 5, such as frame 5, skip the subscription check and
                        // go to the stored-or-download decision.
                        String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                        if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), selectedFrame, frameDb, selectedFrameName)) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                                intent = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                            else
                                intent = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);
                            startActivityForResult(intent, 10);
                        } else {
                            if (isConnectingToInternet()) {
                                frameDownloaded = false;
                                ImageButton button1 = frameButtons[selectedFrame - 1];
                                downloadLayout.setVisibility(View.VISIBLE);
                                downloadButton.setVisibility(View.VISIBLE);
                                 downloadText.setText("Download frame now");
                            } else
                                Toast.makeText(DisplayFramesActivity.this, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                        }
                    }
                // Last case. A frameName outside the five names reaches none of them, as noted
                // where index is set.
                break;
            }
        }

    };

    //used to get subscribe value
    public static boolean isSubscribed(DisplayFramesActivity activity){

         // Static and given the activity, so it can be called from the listener. It reads the
         // stored flag on every call rather than caching it.
         return activity.getSubscribeValueFromPref();

    }
    /**
     * Reads the whole response into memory in 4096-byte chunks and returns it, or returns null on
     * any IOException, including one from openStream. A 10,000-byte image takes reads of 4096,
     * 4096 and 1808 bytes before read returns -1.
     */
    private byte[] downloadUrl(URL toDownload)
    {
        ByteArrayOutputStream outputStream=new ByteArrayOutputStream();

        try{
            byte[] chunk=new byte[4096];
            int bytesRead;
            InputStream stream=toDownload.openStream();

            // InputStream.read blocks until data arrives and returns -1 at the end for a non-empty
            // buffer, so the loop stops only when the data is exhausted.
            while ((bytesRead=stream.read(chunk)) >0){
                outputStream.write(chunk,0,bytesRead);
            }
        }
        catch (IOException e){
            e.printStackTrace();
            // Callers treat null as failure. DownloadImage then leaves frameDownloaded false and
            // takes its failure path.
            return null;
        }

        // On success the array length equals the number of bytes read. An empty response gives an
        // empty array, not null.
        return outputStream.toByteArray();
    }

    /**
     * Static entry used by DownloadImage. It returns the downloaded bytes, or null when
     * downloadUrl hit an IOException.
     */
    public static byte[] downloadUrlFor(DisplayFramesActivity activity, URL url){
        return activity.downloadUrl(url);
    }

    /**
     * Mode 0 is MODE_PRIVATE. The application context is used, so every activity of the app sees
     * the same preferences file.
     */
    private SharedPreferences getPreferenceObject(){
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    /**
     * Returns false when the key is absent.
     */
    private boolean getSubscribeValueFromPref(){
        return getPreferenceObject().getBoolean(SUBSCRIBE_KEY, false);
    }

    /**
     * Requests one native ad. Only onCreate calls it, and only for users without the subscription
     * flag.
     */
    public void AdmobNativeAddLoad() {

        // The builder is bound to this activity and the ad unit. Every callback below runs against
        // this screen's views.
        AdLoader.Builder builder=new AdLoader.Builder(this,ADMOB_AD_UNIT_ID);
        adLoader=builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd)
            {
                // While the loader still reports loading, the callback only hides the card and
                // keeps nothing from this ad.
                if (adLoader.isLoading()){
                    adContainer.setVisibility(View.GONE);
                }
                else {
                    // The previous ad is destroyed before its reference is overwritten, so this
                    // screen holds only the newest ad.
                    if (DisplayFramesActivity.this.nativeAd!=null){
                        DisplayFramesActivity.this.nativeAd.destroy();
                    }
                    // The callback parameter shadows the field, so the field is reached through
                    // DisplayFramesActivity.this.
                    DisplayFramesActivity.this.nativeAd=nativeAd;
                    // Looked up on every load. If the layout has no view with this id the result
                    // is null, and nothing is shown.
                    FrameLayout frameLayout=findViewById(R.id.fl_adplaceholder);
                    // Inflated with no parent, which is why the lint warning is suppressed. The
                    // view gets its parent when it is added to frameLayout below.
                    @SuppressLint("InflateParams") NativeAdView nativeAdView=(NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_layout,null);

                    // The field was just given a non-null ad, so in practice the placeholder
                    // lookup decides whether the ad is shown.
                    if (DisplayFramesActivity.this.nativeAd!=null && frameLayout!=null){
                        adContainer.setVisibility(View.VISIBLE);
                        // The constructed object is not kept, so any binding of the ad to the view
                        // happens inside this constructor, before the view is attached.
                        new PopulateUnifiedNativeAdView(nativeAd,nativeAdView);
                        // Cleared first so that a second ad replaces the first instead of stacking
                        // under it.
                        frameLayout.removeAllViews();
                        frameLayout.addView(nativeAdView);
                    }
                }

            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load hides the card for the rest of this screen's life, because no
                // retry is scheduled.
                adContainer.setVisibility(View.GONE);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        // An AdRequest with default settings.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * pointY2 to pointY4 hold the y2, y3 and y4 corners of the cell being written in
     * ReadAndWriteDataToJSONFile.
     */
    public int pointY2;
    public int pointY3;
    public int pointY4;

    // Fills in the corner points (x1..y4) of every cell of the selected frame set, scaled to
    // canvasWidth (canvases up to 500 wide use their own offsets), and saves the result to
    // gridstyle_frame_data.json in the app's files directory.
    public void ReadAndWriteDataToJSONFile() throws IOException {
        // The asset is the template. Its structure must already hold every "positions" entry
        // indexed below, because cells are only updated in place and never created.
        InputStream is = getAssets().open("gridstyleframesData.json");
        // The whole asset is read into one buffer sized by available(), relying on an asset stream
        // reporting its full length.
        int size = is.available();
        // The buffer length is the available() count taken just before. For a 12,000-byte asset it
        // is 12,000 bytes.
        byte[] buffer = new byte[size];
        is.read(buffer);
        // The asset is read and closed before the try below. An IOException from opening or
        // reading it therefore leaves through the throws clause instead of being caught.
        is.close();
        // The asset is decoded as UTF-8 before parsing.
        String json = new String(buffer, "UTF-8");
        // Parsing, the edits and the file write all run inside this try. A JSONException is
        // printed, and any other exception is caught by the empty handler at the end. In both
        // cases the method returns normally.
        try {
            // A malformed asset, or a missing "frame_*" or "positions" key, throws JSONException.
            // It is caught at the bottom, so nothing is written in that case.
            JSONObject obj = new JSONObject(json);

            // Each case touches only the frame-set array it names; the rest of obj is written back
            // unchanged.
            switch (frameSet) {
                // Set 1 has one cell per frame, so only position index 0 is written for each
                // frame.
                case 1:
                    // Throws JSONException when the asset has no "frame_one". The catch below then
                    // skips the write for the whole file, other sets included.
                    JSONArray frameOne = obj.getJSONArray("frame_one");
                    // Walks every frame in the asset array. Frames whose index has no case below
                    // are read and left unchanged.
                    for (int i = 0; i < frameOne.length(); i++) {
                        JSONObject frameOneObj = frameOne.getJSONObject(i);

                        // Each frame in a set has a "positions" array, and each entry j is one
                        // cell of that frame given as four corners.
                        JSONArray position = frameOneObj.getJSONArray("positions");
                        // Frames are told apart only by their index i in the array. Reordering
                        // frames in the asset moves which coordinates they receive, and an index
                        // with no case keeps its asset values.
                        switch (i) {
                            case 0:
                                // Only j == 0 is written here; any further positions in this frame
                                // keep their asset values.
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        // Corners go clockwise from top-left: (x1,y1) top-left,
                                        // (x2,y2) top-right, (x3,y3) bottom-right, (x4,y4)
                                        // bottom-left. Example with canvasWidth 480: x1 = 120, y3
                                        // = y4 = 360.
                                        pointX1 = (canvasWidth / 4);
                                        // frameTotal carries y1 here and in every branch below.
                                        // Likewise columnCount carries x3 and extraState carries
                                        // x4, each written under that key.
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 4 * 3);
                                        extraState = (canvasWidth / 4);
                                        pointY4 = (canvasWidth / 4 * 3);

                                        // put() overwrites the existing key in the parsed object,
                                        // which is what later reaches the output file.
                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            // Frame index 1 runs from y 20 to the full width. With 480: (120,20),
                            // (480,20), (480,480), (120,480).
                            case 1:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = (canvasWidth / 4);
                                        frameTotal = 20;
                                        pointX2 = canvasWidth;
                                        pointY2 = 20;
                                        columnCount = canvasWidth;
                                        pointY3 = canvasWidth;
                                        extraState = (canvasWidth / 4);
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            // Frames 2 to 9, 11, 12, 14, 15, 16, 18 and 19 share one inset cell.
                            // With 480: (10,50), (470,50), (470,460), (10,460).
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 16:
                            case 18:
                            case 19:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 10;
                                        frameTotal = 50;
                                        pointX2 = (canvasWidth - 10);
                                        pointY2 = 50;
                                        columnCount = (canvasWidth - 10);
                                        // y3 and y4 stop 20 short of the bottom while the sides
                                        // stop 10 short. With 600 the inset cell is (10,50),
                                        // (590,50), (590,580), (10,580).
                                        pointY3 = canvasWidth - 20;
                                        extraState = 10;
                                        pointY4 = canvasWidth - 20;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            // Frame 10 is narrower and starts lower. With 480: x runs from 10 to
                            // 360 and y from 120 to 460.
                            case 10:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 10;
                                        // canvasWidth / 4 truncates. A width of 482 gives 120, and
                                        // canvasWidth / 4 * 3 gives 360, not 361.
                                        frameTotal = (canvasWidth / 4);
                                        pointX2 = (canvasWidth / 4 * 3);
                                        pointY2 = (canvasWidth / 4);
                                        columnCount = (canvasWidth / 4 * 3);
                                        pointY3 = canvasWidth - 20;
                                        extraState = 10;
                                        pointY4 = canvasWidth - 20;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            // Same as frame 1's cell except that it reaches the full canvas
                            // height.
                            case 13:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = (canvasWidth / 4);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = canvasWidth;
                                        extraState = (canvasWidth / 4);
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            // Frame 17's single cell covers the whole canvas, 0 to canvasWidth on
                            // both axes.
                            case 17:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth);
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                        }
                    }
                    // Ends set 1. Frames of the other sets keep their asset values.
                    break;
                case 2:
                    // Frame set two: two cells per frame, so position entries j == 0 and j == 1
                    // are written for every frame index from 0 to 9.
                    JSONArray frameTwo = obj.getJSONArray("frame_two");
                    for (int i = 0; i < frameTwo.length(); i++) {
                        JSONObject frameTwoObj = frameTwo.getJSONObject(i);

                        JSONArray position = frameTwoObj.getJSONArray("positions");
                        // As in set 1, the case is chosen by the frame's position in the array,
                        // not by any field stored inside it.
                        switch (i) {
                            case 0:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 20;
                                        frameTotal = 20;
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = 20;
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = (canvasWidth / 4 * 3);
                                        // x4 is 0 while x1 is 20, so the left edge leans outward
                                        // toward the bottom. With 480 this cell is (20,20),
                                        // (240,20), (240,360), (0,360).
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 4 * 3);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        // The second cell starts 20 past the middle, leaving a gap
                                        // after the first cell's right edge at canvasWidth / 2.
                                        // With 480: x from 260 to 480, y from 90 to 470.
                                        pointX1 = (canvasWidth / 2 + 20);
                                        frameTotal = (canvasWidth / 4 - 30);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 4 - 30);
                                        columnCount = (canvasWidth - 10);
                                        pointY3 = (canvasWidth - 10);
                                        extraState = (canvasWidth / 2 + 20);
                                        pointY4 = (canvasWidth - 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 1:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        // The cells are stacked vertically here: the first cell
                                        // starts at canvasWidth / 2 + 70, which is also where the
                                        // second one ends. With 480 that is 310.
                                        frameTotal = (canvasWidth / 2 + 70);
                                        // The right edge at canvasWidth / 2 + 65 is 305 with 480,
                                        // while the other cell starts at canvasWidth / 2 + 20, or
                                        // 260. The two overlap in x and are kept apart by their y
                                        // ranges, 310 to 480 and 0 to 310.
                                        pointX2 = (canvasWidth / 2 + 65);
                                        pointY2 = (canvasWidth / 2 + 70);
                                        columnCount = (canvasWidth / 2 + 65);
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 20);
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth - 10);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth - 10);
                                        pointY3 = (canvasWidth / 2 + 70);
                                        extraState = (canvasWidth / 2 + 20);
                                        pointY4 = (canvasWidth / 2 + 70);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 2:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 20;
                                        // With 480 this cell is (20,120), (230,120), (230,480),
                                        // (0,480). x4 at 0 gives the left edge the same lean as in
                                        // frame 0.
                                        frameTotal = (canvasWidth / 4);
                                        pointX2 = (canvasWidth / 2 - 10);
                                        pointY2 = (canvasWidth / 4);
                                        columnCount = canvasWidth / 2 - 10;
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth - 30);
                                        // x4 is 10 right of x1, so this cell's left edge leans
                                        // inward. With 480: (240,0), (480,0), (480,450),
                                        // (250,450).
                                        extraState = (canvasWidth / 2 + 10);
                                        pointY4 = (canvasWidth - 30);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 3:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = (canvasWidth / 4);
                                        frameTotal = 10;
                                        pointX2 = (canvasWidth - 20);
                                        pointY2 = 10;
                                        columnCount = (canvasWidth - 20);
                                        // The top cell ends at canvasWidth / 2 + 10 and the bottom
                                        // one starts at canvasWidth / 2 + 30, leaving a 20-pixel
                                        // band. With 480 these are 250 and 270.
                                        pointY3 = (canvasWidth / 2 + 10);
                                        extraState = (canvasWidth / 4);
                                        pointY4 = (canvasWidth / 2 + 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 4);
                                        frameTotal = (canvasWidth / 2 + 30);
                                        pointX2 = (canvasWidth - 30);
                                        pointY2 = (canvasWidth / 2 + 30);
                                        columnCount = (canvasWidth - 30);
                                        pointY3 = canvasWidth;
                                        extraState = (canvasWidth / 4);
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 4:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 10;
                                        frameTotal = (canvasWidth / 4);
                                        pointX2 = (canvasWidth / 2 - 10);
                                        pointY2 = (canvasWidth / 4);
                                        // x3 is canvasWidth / 2 + 30 while x2 is canvasWidth / 2 -
                                        // 10, so the right edge of this cell slants outward toward
                                        // the bottom.
                                        columnCount = (canvasWidth / 2 + 30);
                                        pointY3 = canvasWidth;
                                        extraState = 10;
                                        pointY4 = canvasWidth;

                                        // The literal 10 is the same value just stored in pointX1.
                                        // Changing one without the other makes the field and the
                                        // output differ.
                                        positionObj.put("x1", 10);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 - 10);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 4 * 3);
                                        // x4 at canvasWidth / 2 + 20 sits 30 right of x1 at
                                        // canvasWidth / 2 - 10. With 480 the corners are (230,0),
                                        // (480,0), (480,360), (260,360).
                                        extraState = (canvasWidth / 2 + 20);
                                        pointY4 = (canvasWidth / 4 * 3);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 5:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        // With 480 the top cell spans x 190 to 480 and y 10 to
                                        // 240. The bottom cell spans x 0 to 290 and y 270 to 480,
                                        // so the two overlap in x and leave a 30-pixel band in y.
                                        pointX1 = (canvasWidth / 2 - 50);
                                        frameTotal = 10;
                                        pointX2 = canvasWidth;
                                        pointY2 = 10;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 - 50);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = 0;
                                        frameTotal = (canvasWidth / 2 + 30);
                                        pointX2 = (canvasWidth / 2 + 50);
                                        pointY2 = (canvasWidth / 2 + 30);
                                        columnCount = (canvasWidth / 2 + 50);
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = canvasWidth;

                                        // The literal 0 matches pointX1 here; keep them in step if
                                        // either changes.
                                        positionObj.put("x1", 0);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 6:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 20;
                                        frameTotal = 10;
                                        pointX2 = (canvasWidth - 30);
                                        pointY2 = 10;
                                        columnCount = (canvasWidth - 30);
                                        pointY3 = (canvasWidth / 2);
                                        extraState = 20;
                                        pointY4 = canvasWidth / 2;

                                        // The literal 20 matches pointX1; keep them in step.
                                        positionObj.put("x1", 20);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = 30;
                                        // The second cell starts 10 below the first cell's bottom
                                        // at canvasWidth / 2. With 480 the first cell runs from y
                                        // 10 to 240 and the second from 250 to 470.
                                        frameTotal = (canvasWidth / 2 + 10);
                                        pointX2 = (canvasWidth - 20);
                                        pointY2 = (canvasWidth / 2 + 10);
                                        columnCount = (canvasWidth - 20);
                                        pointY3 = (canvasWidth - 10);
                                        extraState = 30;
                                        pointY4 = (canvasWidth - 10);

                                        // The literal 30 matches pointX1; keep them in step.
                                        positionObj.put("x1", 30);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 7:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 30;
                                        frameTotal = 10;
                                        pointX2 = (canvasWidth - 30);
                                        pointY2 = 10;
                                        columnCount = (canvasWidth - 30);
                                        pointY3 = (canvasWidth / 2 - 5);
                                        extraState = 30;
                                        pointY4 = (canvasWidth / 2 - 5);

                                        positionObj.put("x1", 30);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = 30;
                                        // Row boundary shared with the j == 0 cell: both use
                                        // canvasWidth / 2 - 5, so the two cells meet with no gap.
                                        // With 480 that is 235.
                                        frameTotal = (canvasWidth / 2 - 5);
                                        pointX2 = (canvasWidth - 30);
                                        pointY2 = (canvasWidth / 2 - 5);
                                        columnCount = (canvasWidth - 30);
                                        pointY3 = (canvasWidth - 10);
                                        extraState = 30;
                                        pointY4 = (canvasWidth - 10);

                                        positionObj.put("x1", 30);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 8:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 10;
                                        frameTotal = (canvasWidth / 4);
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = (canvasWidth / 4);
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = canvasWidth;
                                        extraState = 10;
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", 10);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 20);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        // With 480 the right cell is (260,0), (480,0), (480,430),
                                        // (260,430). It ends 50 above the bottom while the left
                                        // cell reaches 480.
                                        pointY3 = (canvasWidth - 50);
                                        extraState = (canvasWidth / 2 + 20);
                                        pointY4 = (canvasWidth - 50);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 9:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 10;
                                        frameTotal = 20;
                                        pointX2 = (canvasWidth / 2 - 10);
                                        pointY2 = 20;
                                        columnCount = (canvasWidth / 2 - 10);
                                        pointY3 = (canvasWidth / 4 * 3);
                                        // x4 is 0 while the written x1 is 10, a small lean on the
                                        // left edge. With 480: (10,20), (230,20), (230,360),
                                        // (0,360).
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 4 * 3);

                                        positionObj.put("x1", 10);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 20);
                                        // y1 is canvasWidth / 4 - 30 but y2 is canvasWidth / 4, so
                                        // the top edge of this cell is tilted. With 480: y1 = 90,
                                        // y2 = 120.
                                        frameTotal = (canvasWidth / 4 - 30);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 4);
                                        columnCount = (canvasWidth - 10);
                                        pointY3 = (canvasWidth - 10);
                                        extraState = (canvasWidth / 2 + 20);
                                        pointY4 = (canvasWidth - 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                        }
                    }
                    // Ends set 2.
                    break;
                case 3:
                    // Frame set three: three cells per frame, written at j == 0, 1 and 2.
                    JSONArray frameThree = obj.getJSONArray("frame_three");
                    for (int i = 0; i < frameThree.length(); i++) {
                        JSONObject frameThreeObj = frameThree.getJSONObject(i);

                        JSONArray position = frameThreeObj.getJSONArray("positions");
                        // Same position-based selection as the other sets. Set 3 frames hold three
                        // cells each, at j == 0, 1 and 2.
                        switch (i) {
                            case 0:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = (canvasWidth / 4);
                                        pointX2 = (canvasWidth / 4 + 20);
                                        pointY2 = (canvasWidth / 4);
                                        // x2 and x3 differ, which makes this cell a quadrilateral
                                        // rather than a rectangle. With 480: x2 = 140, x3 = 270,
                                        // y4 = 460.
                                        columnCount = (canvasWidth / 2 + 30);
                                        pointY3 = (canvasWidth / 4 * 3);
                                        extraState = 0;
                                        // y4 at canvasWidth - 20 lies well below y3 at canvasWidth
                                        // / 4 * 3, so the bottom edge slopes as well. With 480
                                        // these are 460 and 360.
                                        pointY4 = (canvasWidth - 20);

                                        positionObj.put("x1", 0);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 - 20);
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth - 20);
                                        pointY2 = 20;
                                        // Parentheses make canvasWidth / 4 * 3 finish before
                                        // adding 20. With 480: 360 + 20 = 380.
                                        columnCount = ((canvasWidth / 4 * 3) + 20);
                                        pointY3 = (canvasWidth / 2);
                                        // With 480 the corners are (220,0), (460,20), (380,240),
                                        // (180,180), so every edge of this cell is slanted.
                                        extraState = (canvasWidth / 4 + 60);
                                        pointY4 = (canvasWidth / 2 - 60);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        pointX1 = (canvasWidth / 2);
                                        frameTotal = (canvasWidth / 2 + 10);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 2 + 10);
                                        // With 480 this cell is (240,250), (480,250), (470,470),
                                        // (240,470), a lower-right cell below the slanted one.
                                        columnCount = (canvasWidth - 10);
                                        pointY3 = (canvasWidth - 10);
                                        extraState = (canvasWidth / 2);
                                        pointY4 = (canvasWidth - 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 1:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        // Canvases up to and including 500 use the first set of
                                        // offsets, and wider ones use the second. Only the fixed
                                        // pixel offsets change; the fractions of canvasWidth stay
                                        // the same.
                                        if (canvasWidth <= 500) {
                                            pointX1 = 10;
                                            // With 480 the left cell is (10,50), (200,50),
                                            // (200,480), (10,480). With 600 it is (10,30),
                                            // (275,30), (275,600), (10,600).
                                            frameTotal = 50;
                                            pointX2 = (canvasWidth / 4 + 80);
                                            pointY2 = 50;
                                            columnCount = (canvasWidth / 4 + 80);
                                            pointY3 = canvasWidth;
                                            extraState = 10;
                                        } else {
                                            pointX1 = 10;
                                            frameTotal = 30;
                                            pointX2 = (canvasWidth / 4 + 125);
                                            pointY2 = 30;
                                            columnCount = (canvasWidth / 4 + 125);
                                            pointY3 = canvasWidth;
                                            extraState = 10;
                                        }
                                        // pointY4 is set after the branch because it is the same
                                        // for both widths.
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        if (canvasWidth <= 500) {
                                            // The second and third cells start at the first cell's
                                            // right edge, canvasWidth / 4 + 80 or + 125, so the
                                            // three cells tile without overlap. With 480: 200;
                                            // with 600: 275.
                                            pointX1 = (canvasWidth / 4 + 80);
                                            frameTotal = 30;
                                            pointX2 = canvasWidth;
                                            pointY2 = 30;
                                            columnCount = canvasWidth;
                                            // Bottom of the upper-right cell: 305 with 480 and 365
                                            // with 600.
                                            pointY3 = (canvasWidth / 2 + 65);
                                            extraState = (canvasWidth / 4 + 80);
                                        } else {
                                            pointX1 = (canvasWidth / 4 + 125);
                                            frameTotal = 30;
                                            pointX2 = canvasWidth;
                                            pointY2 = 30;
                                            columnCount = canvasWidth;
                                            pointY3 = (canvasWidth / 2 + 65);
                                            extraState = (canvasWidth / 4 + 125);
                                        }
                                        // Row split at canvasWidth / 2 + 65, which is also the y1
                                        // of the j == 2 cell below. With 480 that is 305.
                                        pointY4 = (canvasWidth / 2 + 65);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 4 + 80);
                                            frameTotal = (canvasWidth / 2 + 65);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 + 65);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 4 + 80);
                                        } else {
                                            pointX1 = (canvasWidth / 4 + 125);
                                            frameTotal = (canvasWidth / 2 + 65);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 + 65);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 4 + 125);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 2:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = 30;
                                            // The split column sits at canvasWidth / 2 - 30 for
                                            // 500 or less and at canvasWidth / 2 - 50 above that:
                                            // 210 with 480 and 250 with 600.
                                            pointX2 = (canvasWidth / 2 - 30);
                                            pointY2 = 30;
                                            columnCount = (canvasWidth / 2 - 30);
                                            pointY3 = (canvasWidth - 10);
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = 30;
                                            pointX2 = (canvasWidth / 2 - 50);
                                            pointY2 = 30;
                                            columnCount = (canvasWidth / 2 - 50);
                                            pointY3 = (canvasWidth - 10);
                                            extraState = 0;
                                        }
                                        pointY4 = (canvasWidth - 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        if (canvasWidth <= 500) {
                                            // At 500 or less this cell begins at the left cell's
                                            // right edge, 210 with 480. Wider canvases start it at
                                            // canvasWidth / 2 - 40, which is 260 with 600, 10 past
                                            // the left cell's edge at 250.
                                            pointX1 = (canvasWidth / 2 - 30);
                                            frameTotal = 10;
                                            pointX2 = (canvasWidth - 20);
                                            pointY2 = 10;
                                            columnCount = (canvasWidth - 20);
                                            pointY3 = (canvasWidth / 2);
                                            extraState = (canvasWidth / 2 - 30);
                                        } else {
                                            pointX1 = (canvasWidth / 2 - 40);
                                            frameTotal = 10;
                                            pointX2 = (canvasWidth - 20);
                                            pointY2 = 10;
                                            columnCount = (canvasWidth - 20);
                                            pointY3 = (canvasWidth / 2);
                                            extraState = (canvasWidth / 2 - 40);
                                        }
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            // Same x range as the cell above for each width. It
                                            // starts 10 below that cell's bottom, so with 480 it
                                            // runs from y 250 to 480.
                                            pointX1 = (canvasWidth / 2 - 30);
                                            frameTotal = (canvasWidth / 2 + 10);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 + 10);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 - 30);
                                        } else {
                                            pointX1 = (canvasWidth / 2 - 40);
                                            frameTotal = (canvasWidth / 2 + 10);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 + 10);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 - 40);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 3:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = 30;
                                            pointX2 = (canvasWidth / 2 - 70);
                                            pointY2 = 30;
                                            // x3 lies further right than x2, so the right edge
                                            // leans outward toward the bottom. With 480 they are
                                            // 235 and 170; with 600, 272 and 210.
                                            columnCount = (canvasWidth / 2 - 5);
                                            pointY3 = (canvasWidth - 20);
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = 30;
                                            pointX2 = (canvasWidth / 2 - 90);
                                            pointY2 = 30;
                                            columnCount = (canvasWidth / 2 - 28);
                                            pointY3 = (canvasWidth - 20);
                                            extraState = 0;
                                        }
                                        pointY4 = (canvasWidth - 20);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 - 40);
                                            frameTotal = 10;
                                            pointX2 = canvasWidth;
                                            pointY2 = 10;
                                            columnCount = canvasWidth;
                                            // Unlike most branches here, pointY4 is set inside
                                            // each width branch, so it is not assigned again after
                                            // the if.
                                            pointY3 = (canvasWidth / 2 - 10);
                                            extraState = (canvasWidth / 2 - 50);
                                            // y4 at canvasWidth / 2 - 50 sits 40 above y3, so the
                                            // bottom edge tilts. With 480: (200,10), (480,10),
                                            // (480,230), (190,190).
                                            pointY4 = (canvasWidth / 2 - 50);
                                        } else {
                                            pointX1 = (canvasWidth / 2 - 50);
                                            frameTotal = 10;
                                            pointX2 = canvasWidth - 20;
                                            pointY2 = 10;
                                            columnCount = canvasWidth - 20;
                                            pointY3 = (canvasWidth / 2 - 10);
                                            // The wide-canvas branch also moves x4 left, to
                                            // canvasWidth / 2 - 76, making the left edge slant.
                                            // With 600: x1 = 250, x4 = 224.
                                            extraState = (canvasWidth / 2 - 76);
                                            pointY4 = (canvasWidth / 2 - 50);
                                        }

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            // With 480 the corners are (240,230), (480,240),
                                            // (480,470), (165,470). x4 at 75 left of center makes
                                            // the left edge lean outward.
                                            pointX1 = (canvasWidth / 2);
                                            frameTotal = (canvasWidth / 2 - 10);
                                            pointX2 = (canvasWidth);
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = (canvasWidth);
                                            pointY3 = (canvasWidth - 10);
                                            // Both width branches hold identical values for this
                                            // cell.
                                            extraState = (canvasWidth / 2 - 75);
                                        } else {
                                            pointX1 = (canvasWidth / 2);
                                            frameTotal = (canvasWidth / 2 - 10);
                                            pointX2 = (canvasWidth);
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = (canvasWidth);
                                            pointY3 = (canvasWidth - 10);
                                            extraState = (canvasWidth / 2 - 75);
                                        }
                                        pointY4 = (canvasWidth - 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 4:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            // With 480 the left cell is (0,110), (210,110),
                                            // (210,455), (0,455). With 600 it is (0,140),
                                            // (250,140), (250,575), (0,575).
                                            frameTotal = (canvasWidth / 4 - 10);
                                            pointX2 = (canvasWidth / 2 - 30);
                                            pointY2 = (canvasWidth / 4 - 10);
                                            columnCount = (canvasWidth / 2 - 30);
                                            pointY3 = canvasWidth - 25;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 4 - 10);
                                            pointX2 = (canvasWidth / 2 - 50);
                                            pointY2 = (canvasWidth / 4 - 10);
                                            columnCount = (canvasWidth / 2 - 50);
                                            pointY3 = canvasWidth - 25;
                                            extraState = 0;
                                        }
                                        pointY4 = (canvasWidth - 25);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        // This cell and the next have no width branch, so they use
                                        // the same offsets at every canvas size.
                                        pointX1 = (canvasWidth / 2 - 20);
                                        frameTotal = 10;
                                        pointX2 = canvasWidth;
                                        pointY2 = 10;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 - 20);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        pointX1 = (canvasWidth / 2 - 20);
                                        // Starts 10 below the upper cell's bottom at canvasWidth /
                                        // 2. With 480 the upper cell runs from y 10 to 240 and
                                        // this one from 250 to 480, both from x 220.
                                        frameTotal = (canvasWidth / 2 + 10);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 2 + 10);
                                        columnCount = canvasWidth;
                                        pointY3 = canvasWidth;
                                        extraState = (canvasWidth / 2 - 20);
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 5:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        // Both corners of the split between the three stacked
                                        // cells move with width: canvasWidth / 2 - 60 becomes -
                                        // 100, and canvasWidth / 4 * 3 - 35 becomes - 45. With
                                        // 480: 180 and 325; with 600: 200 and 405.
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 2 + 40);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 2 + 40);
                                            pointY3 = (canvasWidth / 2 - 60);
                                            extraState = 0;
                                            pointY4 = (canvasWidth / 2 - 60);
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 2 + 40);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 2 + 40);
                                            pointY3 = (canvasWidth / 2 - 100);
                                            extraState = 0;
                                            pointY4 = (canvasWidth / 2 - 100);
                                        }

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 - 30);
                                            frameTotal = (canvasWidth / 2 - 60);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 - 60);
                                            columnCount = canvasWidth;
                                            // canvasWidth / 4 is truncated before the multiply by
                                            // 3. With 482: 120 * 3 - 35 = 325.
                                            pointY3 = ((canvasWidth / 4) * 3 - 35);
                                            extraState = (canvasWidth / 2 - 30);
                                            pointY4 = ((canvasWidth / 4) * 3 - 35);
                                        } else {
                                            pointX1 = (canvasWidth / 2 - 30);
                                            frameTotal = (canvasWidth / 2 - 100);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 - 100);
                                            columnCount = canvasWidth;
                                            pointY3 = ((canvasWidth / 4) * 3 - 45);
                                            extraState = (canvasWidth / 2 - 30);
                                            pointY4 = ((canvasWidth / 4) * 3 - 45);
                                        }

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = ((canvasWidth / 4) * 3 - 35);
                                            pointX2 = (canvasWidth / 2 + 30);
                                            pointY2 = ((canvasWidth / 4) * 3 - 35);
                                            columnCount = (canvasWidth / 2 + 30);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = ((canvasWidth / 4) * 3 - 45);
                                            pointX2 = (canvasWidth / 2 + 30);
                                            pointY2 = ((canvasWidth / 4) * 3 - 45);
                                            columnCount = (canvasWidth / 2 + 30);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 6:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2 - 20);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2 - 20);
                                        pointY3 = (canvasWidth / 2 - 10);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 - 10);

                                        positionObj.put("x1", 0);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2);
                                        // y1 is a fixed 30 while y3 and y4 scale with the width.
                                        // With 480 this cell is (240,30), (480,30), (480,315),
                                        // (240,315).
                                        frameTotal = 30;
                                        pointX2 = (canvasWidth);
                                        pointY2 = 30;
                                        columnCount = (canvasWidth);
                                        pointY3 = ((canvasWidth / 4) * 3 - 45);
                                        extraState = (canvasWidth / 2);
                                        // Same value as pointY3 above; the extra parentheses do
                                        // not change it.
                                        pointY4 = (((canvasWidth / 4) * 3) - 45);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 10;
                                            // At 500 or less, y1 and x2 are both canvasWidth / 2 +
                                            // 50, so this cell's top and right edges share that
                                            // offset.
                                            frameTotal = (canvasWidth / 2 + 50);
                                            pointX2 = (canvasWidth / 2 + 50);
                                            pointY2 = (canvasWidth / 2 + 50);
                                            columnCount = (canvasWidth / 2 + 50);
                                            pointY3 = canvasWidth;
                                            extraState = 10;
                                        } else {
                                            pointX1 = 10;
                                            // With 600 the cell is (10,320), (350,320), (350,600),
                                            // (10,600). With 480 it is (10,290), (290,290),
                                            // (290,480), (10,480).
                                            frameTotal = (canvasWidth / 2 + 20);
                                            pointX2 = (canvasWidth / 2 + 50);
                                            pointY2 = (canvasWidth / 2 + 20);
                                            columnCount = (canvasWidth / 2 + 50);
                                            pointY3 = canvasWidth;
                                            extraState = 10;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 7:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        // With 480 this cell ends at x 170 and the next starts at
                                        // 240, leaving a 70-pixel gap between the top two cells.
                                        // The full-width third cell begins at y 250.
                                        pointX2 = (canvasWidth / 2 - 70);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2 - 70);
                                        pointY3 = (canvasWidth / 2);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", 0);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        pointX1 = 0;
                                        frameTotal = (canvasWidth / 2 + 10);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 2 + 10);
                                        columnCount = canvasWidth;
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", 0);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 8:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 2);
                                            pointY3 = (canvasWidth / 2);
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = 0;
                                            // The wide branch narrows this cell by 30, so with 600
                                            // x runs to 270 instead of 300.
                                            pointX2 = (canvasWidth / 2 - 30);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 2 - 30);
                                            pointY3 = (canvasWidth / 2);
                                            extraState = 0;
                                        }
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = (canvasWidth / 2 + 10);
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = (canvasWidth / 2 + 10);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = (canvasWidth / 2 + 20);
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = (canvasWidth / 2 + 20);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        // A right-hand cell over the middle half of the height.
                                        // With 480: (250,120), (480,120), (480,360), (250,360).
                                        pointX1 = (canvasWidth / 2 + 10);
                                        frameTotal = (canvasWidth / 4);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 4);
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 4 * 3);
                                        extraState = (canvasWidth / 2 + 10);
                                        pointY4 = (canvasWidth / 4 * 3);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 9:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        if (canvasWidth <= 500) {
                                            // x3 is pushed 20 or 40 past x2, and y4 sits below y3,
                                            // so this cell is a tilted quadrilateral.
                                            pointX1 = (canvasWidth / 4 - 30);
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 4 * 3);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 4 * 3 + 20);
                                            // With 480 the corners are (90,0), (360,0), (380,230),
                                            // (90,265).
                                            pointY3 = (canvasWidth / 2 - 10);
                                            extraState = (canvasWidth / 4 - 30);
                                        } else {
                                            pointX1 = (canvasWidth / 4 - 30);
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 4 * 3);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 4 * 3 + 40);
                                            pointY3 = (canvasWidth / 2);
                                            extraState = (canvasWidth / 4 - 30);
                                        }
                                        // Shared by both widths: canvasWidth / 2 + 25. With 480
                                        // that is 265.
                                        pointY4 = (canvasWidth / 2 + 25);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 35);
                                            pointX2 = (canvasWidth / 2);
                                            // y2 is 20 above y1 at 500 or less and 10 above it on
                                            // wider canvases, so the top edge tilts up toward the
                                            // right. With 480: (0,275), (240,255), (260,480),
                                            // (0,480).
                                            pointY2 = (canvasWidth / 2 + 15);
                                            columnCount = (canvasWidth / 2 + 20);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 35);
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = (canvasWidth / 2 + 25);
                                            columnCount = (canvasWidth / 2 + 20);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2);
                                            frameTotal = (canvasWidth / 2 + 20);
                                            pointX2 = canvasWidth;
                                            // y2 is above y1 by 50 or 60 pixels, so the top edge
                                            // of this cell slopes down from right to left.
                                            pointY2 = (canvasWidth / 2 - 30);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2);
                                        } else {
                                            pointX1 = (canvasWidth / 2);
                                            frameTotal = (canvasWidth / 2 + 30);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 - 30);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                        }
                    }
                    // Ends set 3.
                    break;
                case 4:
                    // Frame set four: four cells per frame, in a two-by-two arrangement written at
                    // j == 0 to 3.
                    JSONArray frameFour = obj.getJSONArray("frame_four");
                    for (int i = 0; i < frameFour.length(); i++) {
                        JSONObject frameFourObj = frameFour.getJSONObject(i);

                        JSONArray position = frameFourObj.getJSONArray("positions");
                        switch (i) {
                            case 0:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2 - 50);
                                        pointY2 = 0;
                                        // With 480 the top-left cell spans x 0 to 190 and y 0 to
                                        // 260, and the top-right cell spans x 220 to 480 and y 0
                                        // to 230. The lower row then starts at y 265 on the left
                                        // and 230 on the right.
                                        columnCount = (canvasWidth / 2 - 50);
                                        pointY3 = (canvasWidth / 2 + 20);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 + 20);

                                        positionObj.put("x1", 0);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 - 20);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2 - 10);
                                        extraState = (canvasWidth / 2 - 20);
                                        pointY4 = (canvasWidth / 2 - 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        pointX1 = 0;
                                        // The bottom-left cell starts 5 below the top-left cell's
                                        // bottom: 265 against 260 with 480.
                                        frameTotal = (canvasWidth / 2 + 25);
                                        pointX2 = (canvasWidth / 2 + 50);
                                        pointY2 = (canvasWidth / 2 + 25);
                                        columnCount = (canvasWidth / 2 + 50);
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        pointX1 = (canvasWidth / 2 + 60);
                                        frameTotal = (canvasWidth / 2 - 10);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 2 - 10);
                                        columnCount = canvasWidth;
                                        pointY3 = canvasWidth;
                                        // x4 is 58 past the middle while x1 is 60, a two-pixel
                                        // slant on the left edge. With 480: x1 = 300, x4 = 298.
                                        extraState = (canvasWidth / 2 + 58);
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 1:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 2);
                                            // Bottom of the top-left cell: 290 with 480 and 360
                                            // with 600.
                                            pointY3 = (canvasWidth / 2 + 50);
                                            extraState = 0;
                                            pointY4 = (canvasWidth / 2 + 50);
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 2);
                                            pointY3 = (canvasWidth / 2 + 60);
                                            extraState = 0;
                                            pointY4 = (canvasWidth / 2 + 60);
                                        }

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 10);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2 - 15);
                                        extraState = (canvasWidth / 2 + 10);
                                        pointY4 = (canvasWidth / 2 - 15);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            // With 480 this cell is (110,295), (285,295),
                                            // (285,480), (110,480). With 600 it is (140,365),
                                            // (360,365), (360,600), (140,600).
                                            pointX1 = (canvasWidth / 4 - 10);
                                            frameTotal = (canvasWidth / 2 + 55);
                                            pointX2 = (canvasWidth / 2 + 45);
                                            pointY2 = (canvasWidth / 2 + 55);
                                            columnCount = (canvasWidth / 2 + 45);
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 4 - 10);
                                        } else {
                                            pointX1 = (canvasWidth / 4 - 10);
                                            frameTotal = (canvasWidth / 2 + 65);
                                            pointX2 = (canvasWidth / 2 + 60);
                                            pointY2 = (canvasWidth / 2 + 65);
                                            columnCount = (canvasWidth / 2 + 60);
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 4 - 10);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        if (canvasWidth <= 500) {
                                            // At 500 or less this left edge, canvasWidth / 2 + 45,
                                            // equals the right edge of the cell before it, 285
                                            // with 480, so the two meet. Wider canvases use + 65
                                            // against + 60, which is 365 against 360 with 600.
                                            pointX1 = (canvasWidth / 2 + 45);
                                            frameTotal = (canvasWidth / 2 - 10);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 - 10);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 45);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 65);
                                            frameTotal = (canvasWidth / 2 - 10);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 - 10);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 65);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 2:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2);
                                        // With 480 the top-left cell ends at y 210 while the
                                        // top-right one reaches 240.
                                        pointY3 = (canvasWidth / 2 - 30);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 - 30);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 5);
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth - 20);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth - 20);
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 + 5);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 35);
                                            pointX2 = (canvasWidth / 2 + 20);
                                            pointY2 = (canvasWidth / 2 + 35);
                                            columnCount = (canvasWidth / 2 + 20);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 50);
                                            pointX2 = (canvasWidth / 2 + 20);
                                            pointY2 = (canvasWidth / 2 + 50);
                                            columnCount = (canvasWidth / 2 + 20);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        if (canvasWidth <= 500) {
                                            // At 500 or less this cell starts at canvasWidth / 2 +
                                            // 20, the bottom-left cell's right edge, so they meet
                                            // at 260 with 480. Wider canvases start it 5 further
                                            // right: 325 with 600, against 320.
                                            pointX1 = (canvasWidth / 2 + 20);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 20);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 25);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 25);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 3:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = (canvasWidth / 2 - 20);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 - 20);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 5);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 + 5);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            // Bottom-left cell: (0,280) to (255,480) with 480, and
                                            // (0,360) to (330,600) with 600.
                                            frameTotal = (canvasWidth / 2 + 40);
                                            pointX2 = (canvasWidth / 2 + 15);
                                            pointY2 = (canvasWidth / 2 + 40);
                                            columnCount = (canvasWidth / 2 + 15);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 60);
                                            pointX2 = (canvasWidth / 2 + 30);
                                            pointY2 = (canvasWidth / 2 + 60);
                                            columnCount = (canvasWidth / 2 + 30);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 + 20);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 20);
                                        } else {
                                            // With 600 this left edge, 330, equals the bottom-left
                                            // cell's right edge. With 480 it is 260 against 255, a
                                            // 5-pixel gap.
                                            pointX1 = (canvasWidth / 2 + 30);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 30);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 4:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 10;
                                        frameTotal = 5;
                                        pointX2 = (canvasWidth / 2 - 10);
                                        pointY2 = 5;
                                        // x3 sits 25 right of x2, so the right edge leans outward.
                                        // With 480: (10,5), (230,5), (255,240), (10,240).
                                        columnCount = (canvasWidth / 2 + 15);
                                        pointY3 = (canvasWidth / 2);
                                        extraState = 10;
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 5);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 + 5);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            // The lower row starts 10 below the top row at 500 or
                                            // less and 30 below it on wider canvases: 250 with
                                            // 480, 330 with 600.
                                            frameTotal = (canvasWidth / 2 + 10);
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = (canvasWidth / 2 + 10);
                                            columnCount = (canvasWidth / 2);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 30);
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = (canvasWidth / 2 + 30);
                                            columnCount = (canvasWidth / 2);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        pointX1 = (canvasWidth / 2);
                                        // Lower-right cell with no width branch. With 480:
                                        // (240,260), (480,260), (480,480), (240,480).
                                        frameTotal = (canvasWidth / 2 + 20);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 2 + 20);
                                        columnCount = canvasWidth;
                                        pointY3 = canvasWidth;
                                        extraState = (canvasWidth / 2);
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 5:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2);
                                        // The top-left cell ends 30 above the middle and the
                                        // top-right one 10 above it. With 480 their bottoms are at
                                        // 210 and 230.
                                        pointY3 = (canvasWidth / 2 - 30);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 - 30);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 5);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2 - 10);
                                        extraState = (canvasWidth / 2 + 5);
                                        pointY4 = (canvasWidth / 2 - 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 10);
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = (canvasWidth / 2 + 10);
                                            columnCount = (canvasWidth / 2);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 30);
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = (canvasWidth / 2 + 30);
                                            columnCount = (canvasWidth / 2);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 + 40);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            // x4 lies left of x1, so the left edge slants. With
                                            // 480 they are 280 and 255; with 600, 340 and 330.
                                            extraState = (canvasWidth / 2 + 15);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 40);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 30);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 6:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = (canvasWidth / 2 - 20);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 - 20);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 5);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 + 5);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 35);
                                            pointX2 = (canvasWidth / 2 + 25);
                                            // At 500 or less y2 lies below y1, which tilts the top
                                            // edge: with 480, 275 on the left and 290 on the
                                            // right. Wider canvases use + 60 for both, 360 with
                                            // 600.
                                            pointY2 = (canvasWidth / 2 + 50);
                                            columnCount = (canvasWidth / 2 + 25);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 60);
                                            pointX2 = (canvasWidth / 2 + 25);
                                            pointY2 = (canvasWidth / 2 + 60);
                                            columnCount = (canvasWidth / 2 + 25);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 + 40);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            // At 500 or less x4 lies 5 right of x1, 285 against
                                            // 280 with 480. The wide branch makes both + 50, which
                                            // is 350 with 600.
                                            extraState = (canvasWidth / 2 + 45);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 50);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 50);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 7:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = (canvasWidth / 2 - 20);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 - 20);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 5);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 + 5);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        pointX1 = 0;
                                        frameTotal = (canvasWidth / 2 + 5);
                                        pointX2 = (canvasWidth / 2 + 5);
                                        // y2 is 40 below y1 (canvasWidth / 2 + 5 against + 45), so
                                        // the top edge of this cell slopes.
                                        pointY2 = (canvasWidth / 2 + 45);
                                        columnCount = (canvasWidth / 2 + 5);
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 + 30);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            // x4 sits 25 left of x1 at 500 or less and 15 left of
                                            // it on wider canvases: 245 against 270 with 480, and
                                            // 315 against 330 with 600.
                                            extraState = (canvasWidth / 2 + 5);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 30);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 15);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 8:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = (canvasWidth / 2 - 20);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 - 20);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 5);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 + 5);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 25);
                                            pointX2 = (canvasWidth / 2 + 40);
                                            // y2 is 25 below y1 in both branches: 265 and 290 with
                                            // 480, 335 and 360 with 600.
                                            pointY2 = (canvasWidth / 2 + 50);
                                            columnCount = (canvasWidth / 2 + 40);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 35);
                                            pointX2 = (canvasWidth / 2 + 40);
                                            pointY2 = (canvasWidth / 2 + 60);
                                            columnCount = (canvasWidth / 2 + 40);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 + 35);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            // At 500 or less x4 lies 15 right of x1, 290 against
                                            // 275 with 480. The wide branch makes them equal at
                                            // 350 with 600.
                                            extraState = (canvasWidth / 2 + 50);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 50);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 50);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 9:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        // Every corner of this frame's first cell is set
                                        // separately (x4 = 15, y2 = 20), giving a free-form shape.
                                        // With 480: (110,0), (295,20), (240,220), (15,220).
                                        pointX1 = (canvasWidth / 4 - 10);
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2 + 55);
                                        pointY2 = 20;
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = (canvasWidth / 2 - 20);
                                        extraState = 15;
                                        pointY4 = (canvasWidth / 2 - 20);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        if (canvasWidth <= 500) {
                                            // With 480: (300,0), (480,15), (460,230), (240,225).
                                            // With 600, x1 and x4 move to 370 and 315.
                                            pointX1 = (canvasWidth / 2 + 60);
                                            frameTotal = 0;
                                            pointX2 = canvasWidth;
                                            pointY2 = 15;
                                            columnCount = (canvasWidth - 20);
                                            pointY3 = (canvasWidth / 2 - 10);
                                            extraState = (canvasWidth / 2);
                                            pointY4 = (canvasWidth / 2 - 15);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 70);
                                            frameTotal = 0;
                                            pointX2 = canvasWidth;
                                            pointY2 = 15;
                                            columnCount = (canvasWidth - 20);
                                            pointY3 = (canvasWidth / 2 - 10);
                                            extraState = (canvasWidth / 2 + 15);
                                            pointY4 = (canvasWidth / 2 - 15);
                                        }

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        pointX1 = 15;
                                        // y1 is canvasWidth / 2 - 60 while y2 is + 60, a 120-pixel
                                        // drop across the top edge. With 480: 180 and 300.
                                        frameTotal = (canvasWidth / 2 - 60);
                                        pointX2 = (canvasWidth / 2 + 10);
                                        pointY2 = (canvasWidth / 2 + 60);
                                        columnCount = (canvasWidth / 2 + 10);
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = (canvasWidth - 15);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        // With 480: (290,230), (480,240), (460,480), (220,465).
                                        // All four corners of this cell are set separately.
                                        pointX1 = (canvasWidth / 2 + 50);
                                        frameTotal = (canvasWidth / 2 - 10);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 2);
                                        columnCount = (canvasWidth - 20);
                                        pointY3 = canvasWidth;
                                        extraState = (canvasWidth / 2 - 20);
                                        pointY4 = (canvasWidth - 15);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                        }
                    }
                    // Ends set 4.
                    break;
                case 5:
                    // Frame set five is read but never written, so its positions reach the output
                    // file exactly as in the asset. A missing "positions" key still throws
                    // JSONException, which skips the write.
                    JSONArray frameFive = obj.getJSONArray("frame_five");
                    for (int i = 0; i < frameFive.length(); i++) {
                        JSONObject frameFiveObj = frameFive.getJSONObject(i);

                        frameFiveObj.getJSONArray("positions");
                    }
                    break;
            }

            // write the updated obj to file
            System.out.println(obj);

            // The write runs for every frameSet value, including values with no case, so the
            // output is always the whole parsed asset.
            FileWriter file;
            try
            {
                // The output goes to the app's private files directory and overwrites any earlier
                // copy on each call.
                file = new FileWriter(getApplicationContext().getFilesDir().getPath()+"/gridstyle_frame_data.json");
                // toString() writes compact JSON with no indentation.
                file.write(obj.toString());
                file.flush();
                file.close();
            } catch (IOException e) {
                // A write failure is only logged. The method returns normally, so the caller
                // cannot tell that the file is stale or missing.
                Log.e("TAG", "Error in Writing: " + e.getLocalizedMessage());
            }

            // Prints the target path whether or not the write above succeeded.
            System.out.println("$$$$$$$$$$$ path "+getApplicationContext().getFilesDir().getPath()+"/gridstyle_frame_data.json");

        } catch (JSONException e) {
            // A JSON error leaves the output file untouched; nothing from this call is written.
            e.printStackTrace();
        } catch (Exception e) {
        }
    }


    /**
     * Chains two screens. A successful result for request 10 opens FramesActivity for the same set
     * and frame. A successful result for request 50 rebuilds the grid. Any other request code or a
     * non-OK result leaves the screen unchanged.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        // Called first so the base class also receives the result before this screen reacts to it.
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is the picker started by clickListener and by ImageAdapter.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                // "pos" carries the set and "sub_pos" carries the cell index. A result comes back
                // under 50, so the grid is refreshed after returning.
                Intent i = new Intent(DisplayFramesActivity.this, FramesActivity.class);
                // frameSet is 1 to 5 and selectedFrame is one-based. For the third cell of set 2,
                // FramesActivity gets pos 2 and sub_pos 3.
                i.putExtra("pos", frameSet);
                i.putExtra("sub_pos", selectedFrame);
                startActivityForResult(i, 50);
            }
        } else if(requestCode == 50) {
            if (resultCode == RESULT_OK) {
                // A ScrollView accepts only one direct child. The old grid must be removed before
                // createStickerLayout adds a new one, or addView throws.
                scrollView.removeAllViews();
                // stickerCount still holds the size of the set that was open, so the same set is
                // rebuilt with fresh badges.
                createStickerLayout(stickerCount);

            }
        }
    }

    /**
     * While the download overlay is visible, back only closes it and any running download. The
     * activity finishes only when the overlay is already hidden.
     */
    @Override
    public void onBackPressed() {
        // VISIBLE is the state clickListener and ImageAdapter set when they open the panel.
        if(downloadLayout.getVisibility() == View.VISIBLE){
            // INVISIBLE rather than GONE, matching onCreate and the cancel button, so the layout
            // keeps its space.
            downloadLayout.setVisibility(View.INVISIBLE);
            if(downloadTask != null){
                // Passing true lets the running download be interrupted, not just flagged.
                downloadTask.cancel(true);
                // Hidden right away because a cancelled task runs onCancelled instead of
                // onPostExecute, and onCancelled does not touch the bar.
                progressBar.setVisibility(View.GONE);
            }
            // The grid is rebuilt only when a frame was downloaded, because that is the only case
            // where a badge can have changed.
            if(frameDownloaded) {
                // Cleared first because the ScrollView can hold only one child.
                scrollView.removeAllViews();
                createStickerLayout(stickerCount);
            }
        }else{
            // Normal back handling runs only when the panel is already hidden.
            super.onBackPressed();
        }
    }

    /**
     * Builds n cells, two per horizontal row, and adds the result as the single child of
     * scrollView. For n = 5 this gives rows {0,1}, {2,3}, {4}, and the last row has one cell. For
     * n = 0 an empty vertical container is still added. Cell index i is the array index, the view
     * tag, the view id, and i + 1 in the drawable name.
     */
    public void createStickerLayout(final int n) {
        // Vertical column that receives one horizontal row per pair of cells.
        final LinearLayout temp = new LinearLayout(getApplicationContext());
        temp.setOrientation(LinearLayout.VERTICAL);
        final LinearLayout.LayoutParams para3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        temp.setLayoutParams(para3);
        // Despite its name, rows is the cell count and sizes the arrays. The number of visual rows
        // is (n + 1) / 2.
        int rows = n ;
        // A fresh array each call, sized to n. An n of 0 gives empty arrays and no rows.
        frameImageButtons = new ImageButton[rows];
        frameButtons = new ImageButton[rows];
        cellLayouts = new RelativeLayout[rows];
        float ratio = getResources().getDisplayMetrics().density;
        // Badge edge of 40 dp converted to pixels, e.g. 80 px at density 2.0.
        int width = (int) (getResources().getDisplayMetrics().density * 40);
        // Square cells of half the canvas width, so two fit side by side. A canvasWidth of 720
        // gives 360 x 360 cells. These params are shared by every cell and thumbnail.
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(canvasWidth / 2, canvasWidth / 2);
        // Margins are in raw pixels, not dp.
        frameParams.setMargins(1, 1, 1, 1);
        // Badge params, 40 dp square, shared by every badge in the grid.
        RelativeLayout.LayoutParams paramsRel = new RelativeLayout.LayoutParams(width, width);
        // The two rules pin the badge to the bottom-right corner of its cell.
        paramsRel.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        paramsRel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // Raw pixel margins keep the badge 5 pixels off the cell's right and bottom edges.
        paramsRel.setMargins(5, 5, 5, 5);

        // Each loop pass fills the left cell (even i), then advances i and fills the right cell
        // (odd i). The premium index lists in the two halves therefore belong to different
        // columns.
        int i = 0;
        // Each row holds two frame cells
        while (i < rows) {
            // A new row for each pass. It receives the left cell and, when one exists, the right
            // cell.
            LinearLayout buttonLayout = new LinearLayout(getApplicationContext());
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            System.out.println("$$$$$$$$ i value "+i);
            // Always true on entry to the loop. The check after the first increment is the one
            // that handles an odd cell count.
            if (i < rows) {
                cellLayouts[i] = new RelativeLayout(getApplicationContext());
                // The cell and its thumbnail share frameParams, so the thumbnail fills the cell
                // and the badge sits over its corner.
                cellLayouts[i].setLayoutParams(frameParams);
                // Cell i maps to drawable "frame<frameSet>_<i+1>", e.g. frameSet 2 and i 0 give
                // "frame2_1".
                currentFrameName = "frame"+frameSet+"_"+(i+1);
                System.out.println("!!!!!!! frame "+currentFrameName);
                frameImageButtons[i] = new ImageButton(getApplicationContext());
                frameImageButtons[i].setLayoutParams(frameParams);
                // CENTER_CROP scales the frame drawable to cover the square cell and cuts off any
                // overflow.
                frameImageButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Left-column thumbnails get a flat grey background. Right-column thumbnails use
                // bg_shape instead.
                frameImageButtons[i].setBackgroundColor(Color.parseColor("#D6D1D1"));

                // Tag and id both hold the cell index, so clickListener can tell the cell apart.
                // The thumbnail and the badge of one cell share the same id.
                frameImageButtons[i].setTag(i);
                frameImageButtons[i].setId(i);

                // getIdentifier returns 0 when no drawable has that name. setImageResource(0) then
                // leaves the thumbnail without an image instead of failing.
                frameResId = getApplicationContext().getResources().getIdentifier(currentFrameName, "drawable", getApplicationContext().getPackageName());
                frameImageButtons[i].setImageResource(frameResId);
                // Thumbnail and badge share one listener. Both report the same index.
                frameImageButtons[i].setOnClickListener(clickListener);

                // Badge button. It draws on top of the thumbnail because it is added to the cell
                // second.
                frameButtons[i] = new ImageButton(getApplicationContext());
                frameButtons[i].setLayoutParams(paramsRel);
                frameButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Transparent by default. The branches below replace this with the premium,
                // download or empty background.
                frameButtons[i].setBackgroundColor(Color.TRANSPARENT);

                frameButtons[i].setTag(i);
                frameButtons[i].setId(i);
                frameButtons[i].setOnClickListener(clickListener);

                // The first two cells never get a badge, whatever the set or download state.
                if(i == 0 || i == 1)
                {
                    // Image id 0 and background id 0 remove both layers, so nothing is drawn over
                    // the first two thumbnails.
                    frameButtons[i].setImageResource(0);
                    frameButtons[i].setBackgroundResource(0);
                }
                else
                {
                    // Only "frame1" to "frame5" are matched. For any other frameName the badge
                    // stays as set above: transparent, no image.
                    switch (frameName)
                    {
                        // In set 1, left-column indices 6 and 18 are premium. These are the
                        // drawables frame1_7 and frame1_19.
                        case "frame1":
                            // Listed indices are premium cells. All other indices are free cells
                            // that only need a download check.
                            switch (i)
                            {
                                case 6:
                                case 18:
                                    // For a subscriber, a premium cell behaves like a free one: no
                                    // badge once downloaded, download badge otherwise. Without a
                                    // subscription the premium badge is shown and the download
                                    // state is not checked.
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        // A cell counts as downloaded when the database returns
                                        // the same name, ignoring case.
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            // The download arrow over its circle background marks
                                            // a frame that is not in the database yet.
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        // Image cleared and only the premium background shown, so
                                        // no download arrow appears on locked cells.
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    // Free cell: the badge is empty once the frame is stored, and
                                    // shows the download arrow otherwise.
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        // Set 2 left-column premium indices 2, 4, 6 and 8, the drawables frame2_3,
                        // frame2_5, frame2_7 and frame2_9.
                        case "frame2":
                            switch (i)
                            {
                                case 2:
                                case 4:
                                case 6:
                                case 8:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        case "frame3":
                            switch (i)
                            {
                                case 2:
                                case 4:
                                case 6:
                                case 13:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        // Set 4 left-column premium indices 2, 4, 6 and 14, the drawables
                        // frame4_3, frame4_5, frame4_7 and frame4_15.
                        case "frame4":
                            switch (i)
                            {
                                case 2:
                                case 4:
                                case 6:
                                case 14:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        // In the set 5 left column only indices 2 and 14, frame5_3 and frame5_15,
                        // are premium.
                        case "frame5":
                            switch (i)
                            {
                                case 2:
                                case 14:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                    }
                }

                // Thumbnail first, badge second, so the badge draws on top. The cell then joins
                // the row.
                cellLayouts[i].addView(frameImageButtons[i]);
                cellLayouts[i].addView(frameButtons[i]);
                buttonLayout.addView(cellLayouts[i]);
            }
            // Advances to the right-hand cell of the row. For n = 5, the third pass moves i from 4
            // to 5, and that fails the check below.
            i++;
            System.out.println("$$$$$$$$ i value "+i);
            // Right-hand cell of the row. It is skipped when n is odd and the last row has only
            // one cell.
            if (i < rows) {
                cellLayouts[i] = new RelativeLayout(getApplicationContext());
                cellLayouts[i].setLayoutParams(frameParams);
                currentFrameName = "frame"+frameSet+"_"+(i+1);
                System.out.println("!!!!!!! frame "+currentFrameName);
                frameImageButtons[i] = new ImageButton(getApplicationContext());
                frameImageButtons[i].setLayoutParams(frameParams);
                frameImageButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Right-column thumbnails use the bg_shape drawable as background instead of the
                // flat grey of the left column.
                frameImageButtons[i].setBackgroundResource(R.drawable.bg_shape);

                frameImageButtons[i].setTag(i);
                frameImageButtons[i].setId(i);

                // Same name-to-id lookup as the left cell. With frameSet 3 and i 3 it looks for
                // frame3_4.
                frameResId = getApplicationContext().getResources().getIdentifier(currentFrameName, "drawable", getApplicationContext().getPackageName());
                frameImageButtons[i].setImageResource(frameResId);
                frameImageButtons[i].setOnClickListener(clickListener);

                frameButtons[i] = new ImageButton(getApplicationContext());
                frameButtons[i].setLayoutParams(paramsRel);
                frameButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                frameButtons[i].setBackgroundColor(Color.TRANSPARENT);

                frameButtons[i].setTag(i);
                frameButtons[i].setId(i);
                frameButtons[i].setOnClickListener(clickListener);
                // Only i == 1 can match here, because this half always has an odd i.
                if(i == 0 || i == 1)
                {
                    frameButtons[i].setImageResource(0);
                    frameButtons[i].setBackgroundResource(0);
                }
                else
                {
                    // Same badge rules as the left column, with the premium indices of the
                    // odd-numbered cells.
                    switch (frameName)
                    {
                        // In set 1, right-column indices 3, 5, 7, 11 and 17 are premium: the
                        // drawables frame1_4, frame1_6, frame1_8, frame1_12 and frame1_18.
                        case "frame1":
                            switch (i)
                            {
                                case 3:
                                case 5:
                                case 7:
                                case 11:
                                case 17:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        // In the set 2 right column, indices 3 and 11, frame2_4 and frame2_12, are
                        // premium.
                        case "frame2":
                            switch (i)
                            {
                                case 3:
                                case 11:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        case "frame3":
                            switch (i)
                            {
                                case 8:
                                case 10:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        // In the set 4 right column only index 9, frame4_10, is premium.
                        case "frame4":
                            switch (i)
                            {
                                case 9:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        // In the set 5 right column, indices 3, 5, 7 and 11, frame5_4, frame5_6,
                        // frame5_8 and frame5_12, are premium.
                        case "frame5":
                            switch (i)
                            {
                                case 3:
                                case 5:
                                case 7:
                                case 11:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                    }
                }
                cellLayouts[i].addView(frameImageButtons[i]);
                cellLayouts[i].addView(frameButtons[i]);
                buttonLayout.addView(cellLayouts[i]);
            }
            // Moves to the next row's left cell. After the last row i equals n, or n + 1 when n is
            // odd, and both end the loop.
            i++;

            // Added even when the row holds a single cell, so an odd n ends with a half-filled
            // last row.
            temp.addView(buttonLayout);
        }

        // Must be the only child of scrollView. Callers clear it first when rebuilding.
        scrollView.addView(temp);
    }

    /**
     * Stores a frame only when the database does not already hold one with the same name. Returns
     * true only when an insert happened. Returns false both when the frame exists and when the
     * insert throws. The database is opened and closed around each step, including on the failure
     * path.
     */
    public Boolean insertFrameIfAbsent(byte[] enc_bytes,String f_name,String stickerSet) {
        frameDb.Open();
        // The lookup runs with the database opened just for it, and the database is closed again
        // before the insert decision.
        String existFrame = frameDb.ExistSmallFrameName(f_name);
        frameDb.Close();
        // Exact, case-sensitive match here. The grid's downloaded check ignores case.
        if (!existFrame.equals(f_name)) {
            try {
                frameDb.Open();
                // Argument order is set label, frame name, bytes. DownloadImage passes the current
                // frameName, such as "frame2", as the label and a name such as "frame2_7".
                frameDb.InsertFrames(stickerSet, f_name, enc_bytes);
                frameDb.Close();
                // Reached only when the insert returned without throwing.
                return true;
            } catch (Exception e) {
                // Closed here too so a failed insert does not leave the database open.
                frameDb.Close();
                return false;
            }
        }
        // The frame was already stored, so nothing is written. DownloadImage still marks the
        // download as done.
        return false;
    }

    /**
     * Reports true only when the top task belongs to another package. An empty task list or any
     * exception counts as foreground.
     */
    public boolean isApplicationSentToBackground(Context context) {
        try {
            final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the single most recent task is requested, which is all that the top-activity
            // check needs.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                // topActivity names the activity at the front of the most recent task.
                ComponentName topActivity = tasks.get(0).topActivity;
                // A package name other than this app's means another app's activity is in front.
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure here reports foreground, so onPostExecute still updates the UI.
            return false;
        }
        return false;
    }

    /**
     * True as soon as any network reports CONNECTED. A null manager or null network list gives
     * false. This checks link state only, not whether the internet can be reached.
     */
    public Boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Every network the manager knows about, connected or not.
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null)
            {
                for (int i = 0; i < info.length; i++)
                {
                    // A CONNECTED state on any one of them is enough.
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        // No manager, no list, or no connected network all give false.
        return false;
    }


    /**
     * One-based number of the last tapped cell. It is 0 until the first tap.
     */
    public int selectedFrame = 0;
    /**
     * Written by the download thread and read by runnables on the UI thread. The bar shows
     * whatever value is current when each runnable runs.
     */
    public int downloadPercent = 0;
    public int toolWidth;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs only resources, so it can be read before the layout is set.
        jsonUrl = getString(R.string.frames_stickers_server_url);
        // Every findViewById call below depends on this layout being set first.
        setContentView(R.layout.activity_display_frames);
        frame1View = (TextView) findViewById(R.id.frame1);
        frame2View = (TextView) findViewById(R.id.frame2);
        frame3View = (TextView) findViewById(R.id.frame3);
        frame4View = (TextView) findViewById(R.id.frame4);
        // The fifth tab's label is kept in footerText.
        footerText = (TextView) findViewById(R.id.frame5);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        downloadLayout = (RelativeLayout) findViewById(R.id.download_and_ad_layout);
        progressBar = (NumberProgressBar) findViewById(R.id.number_progress_bar);

        downloadText = (TextView) findViewById(R.id.category_pack_name);
        downloadButton = (Button) findViewById(R.id.category_download_now);

        cancelButton = (ImageButton) findViewById(R.id.category_dialog_cancel);
        RelativeLayout adLayout = findViewById(R.id.adLayout);

        // The download panel stays hidden until a frame that isn't stored is tapped.
        downloadLayout.setVisibility(View.INVISIBLE);
        // The bar appears only once a download starts.
        progressBar.setVisibility(View.GONE);

        adContainer = findViewById(R.id.card_view);
        // Hidden until an ad actually loads.
        adContainer.setVisibility(View.GONE);

        Toast.makeText(this, "", Toast.LENGTH_SHORT);

        // Subscribers never request a native ad, so the card stays hidden for them.
        if (!getSubscribeValueFromPref()) {
            AdmobNativeAddLoad();
        }
        // A static flag on MyApplicationClass, cleared every time this screen is created.
        MyApplicationClass.mIntersterialAd_showing = false;

        // The screen width in pixels sets the cell size. On a 1080-pixel screen each cell is 540
        // pixels square.
        canvasWidth = getResources().getDisplayMetrics().widthPixels;
        System.out.println("@@@@@@@@@@@@@@ width " + canvasWidth);
        // The helper is bound to this activity's context.
        frameDb = new DBHelperFrames(this);
        // Opened before createStickerLayout below, which looks up every cell's frame name.
        frameDb.Open();

        // Set 1 (20 tiles, one photo each) is shown until a tab is tapped.
        SlideApplication.size = 1;
        // Highlights the first tab to match the set being shown.
        frame1View.setTextColor(getResources().getColor(R.color.selected_color));
        scrollView.removeAllViews();
        // stickerCount is still its default of 20 here, the size of set 1.
        createStickerLayout(stickerCount);

        // A task is created but not started. The download button starts a fresh one because this
        // instance is still PENDING.
        downloadTask = new DownloadImage();


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the panel with INVISIBLE, the same state onBackPressed leaves.
                downloadLayout.setVisibility(View.INVISIBLE);

                if (downloadTask != null) {
                    // cancel(true) may interrupt the background thread. onCancelled then runs
                    // instead of onPostExecute.
                    downloadTask.cancel(true);
                    progressBar.setVisibility(View.GONE);
                }

                // After a successful download, the list is rebuilt so the new frame shows without
                // its download icon.
                if (frameDownloaded) {
                    scrollView.removeAllViews();
                    createStickerLayout(stickerCount);
                }
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked again at tap time, because the network may have dropped after the panel
                // opened.
                if (isConnectingToInternet()) {
                    // No task yet, so one starts at once.
                    if (downloadTask == null) {
                        downloadTask = new DownloadImage();
                        downloadTask.execute();
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer==null");
                    } else if (downloadTask.getStatus() != AsyncTask.Status.RUNNING
                            && downloadTask.getStatus() != AsyncTask.Status.PENDING) {
                        downloadTask = new DownloadImage();
                        downloadTask.execute();
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer else");

                    } else {
                        // A task that is pending or running is cancelled and replaced after a 500
                        // ms delay instead of right away. The field is reassigned only when that
                        // delay fires.
                        downloadTask.cancel(true);

                        new Handler().postDelayed(new Runnable() {
                            // Runs on the main thread, where this Handler was created, 500 ms
                            // after the tap.
                            public void run() {
                                downloadTask = new DownloadImage();
                                downloadTask.execute();
                            }
                        }, 500);
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer RUNNING");
                    }
                    // Hidden so a second tap cannot start another task while this one runs. The
                    // frame-tap handlers show it again for the next frame.
                    downloadButton.setVisibility(View.GONE);

                } else {
                    Toast.makeText(DisplayFramesActivity.this, "Please connect to Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The pulse animation starts on the button here, while its panel is still hidden.
        Animation fromLeft = AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);
        downloadButton.startAnimation(fromLeft);

        // resetColor gives every tab the default color, so the first tab is given the selected
        // color again right after.
        resetColor();
        frame1View.setTextColor(getResources().getColor(R.color.selected_color));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("@@@@@@@@@@ onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("@@@@@@@@@@ onpause");

    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("@@@@@@@@@@ onStop");
    }

    /**
     * Handles a tab tap, and the view's id picks the set. For an id outside the five tabs every
     * field keeps its value, but all tabs still lose their highlight and the same set is rebuilt.
     */
    public void performAction(View view) {
        // All tabs get the default color first, and the matching case then highlights one.
        resetColor();
        switch (view.getId()) {
            case R.id.frame1:
                // Set 1 has 20 tiles and the others have 15. getCount returns stickerCount, so
                // these values have to match the drawables that exist.
                frameSet = 1;
                stickerCount = 20;
                // frameName changes with frameSet so that the premium rules and the drawable names
                // refer to the same set.
                frameName = "frame1";
                frame1View.setTextColor(getResources().getColor(R.color.selected_color));

                break;
            case R.id.frame2:
                frameSet = 2;
                stickerCount = 15;
                frameName = "frame2";
                frame2View.setTextColor(getResources().getColor(R.color.selected_color));

                break;
            case R.id.frame3:
                frameSet = 3;
                stickerCount = 15;
                frameName = "frame3";
                frame3View.setTextColor(getResources().getColor(R.color.selected_color));
                break;
            case R.id.frame4:
                frameSet = 4;
                stickerCount = 15;
                frameName = "frame4";
                frame4View.setTextColor(getResources().getColor(R.color.selected_color));

                break;
            case R.id.frame5:
                frameSet = 5;
                stickerCount = 15;
                frameName = "frame5";
                footerText.setTextColor(getResources().getColor(R.color.selected_color));

                break;
        }
        // The shared size is set to the chosen frame set number. onCreate sets it to 1 before any
        // tab is picked.
        SlideApplication.size = frameSet;
        scrollView.removeAllViews();
        // Rebuilt with the new stickerCount, so switching from set 1 to set 2 drops the grid from
        // 20 cells to 15.
        createStickerLayout(stickerCount);

    }

    /**
     * Every tab goes back to the default color first, so only the tab chosen next stays
     * highlighted.
     */
    public void resetColor() {
        frame1View.setTextColor(getResources().getColor(R.color.defalut_color));
        frame2View.setTextColor(getResources().getColor(R.color.defalut_color));
        frame3View.setTextColor(getResources().getColor(R.color.defalut_color));
        frame4View.setTextColor(getResources().getColor(R.color.defalut_color));
        footerText.setTextColor(getResources().getColor(R.color.defalut_color));

    }

    /**
     * The adapter reads the activity's stickerCount and frameSet at draw time. A change to either
     * needs the list rebuilt, as performAction does.
     */
    public class ImageAdapter extends BaseAdapter {
        /**
         * Used for the inflater and for the no-network toast.
         */
        private Context mContext;

        public ImageAdapter(Context c) {
            mContext = c;
        }

        @Override
        public int getCount() {
            // Read live from the activity, so the count follows whichever set is current.
            return stickerCount;
        }

        @Override
        public Object getItem(int position) {
            // The position itself stands in for the item, since there is no backing list.
            return position;
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so they stay stable only while the set does not change.
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            holder holder;

            // A recycled row is reused as is, and only a missing row is inflated.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent, so the root's layout params from the XML are not
                // applied.
                row = inflater.inflate(R.layout.grid_layout, null);
            }
            // The holder is rebuilt on every call, so recycled rows find their views again each
            // time.
            holder = new holder();
            holder.imageView = (ImageView) row.findViewById(R.id.img_frame);
            holder.downloadIconView = (ImageView) row.findViewById(R.id.downloadimg);


            // Each thumbnail is a square half the screen width wide, which sets up two columns.
            holder.imageView.getLayoutParams().width = canvasWidth / 2;
            holder.imageView.getLayoutParams().height = canvasWidth / 2;


            // Drawable names follow "frame<set>_<n>" with n starting at 1. Position 0 in set 2
            // maps to "frame2_1".
            currentFrameName = "frame" + frameSet + "_" + (position + 1);
            System.out.println("!!!!!!! frame " + currentFrameName);
            // A second database lookup, made only for this log line. It runs for every bound row.
            System.out.println("!!!!!!! frame db " + frameDb.ExistSmallFrameName(currentFrameName));

            // getIdentifier returns 0 when there is no drawable with that name. Passing 0 to
            // setImageResource clears the image.
            frameResId = getApplicationContext().getResources().getIdentifier(currentFrameName, "drawable", getApplicationContext().getPackageName());
            holder.imageView.setImageResource(frameResId);
            // The first two frames of each set always count as available and never show the
            // download icon. Other rows hide the icon only if the database holds that frame's
            // name.
            if (position == 0 || position == 1) {

                // Both layers are cleared, so the first two tiles never carry an icon.
                holder.downloadIconView.setImageResource(0);
                holder.downloadIconView.setBackgroundResource(0);
            } else {
                System.out.println("!!!!!!! frame default " + currentFrameName);

                if (currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName))) {
                    holder.downloadIconView.setImageResource(0);
                    holder.downloadIconView.setBackgroundResource(0);
                }
            }

            // A new listener is set on every bind so the captured position matches the row's
            // current item.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // One-based, like clickListener: position 4 gives selectedFrame 5.
                    selectedFrame = position + 1;

                    // Tiles 1 and 2 skip the database check, matching the always-available rule in
                    // getView. On API 29 and above a different picker activity is used.
                    if (selectedFrame == 1 || selectedFrame == 2) {

                        // 29 is the same API level as Build.VERSION_CODES.Q in clickListener.
                        if (Build.VERSION.SDK_INT < 29) {

                            Intent selectActivity = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                            startActivityForResult(selectActivity, 10);
                        } else {

                            Intent selectForHigher = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);
                            startActivityForResult(selectForHigher, 10);
                        }
                    } else {

                        // The local shadows the field, so this click leaves currentFrameName
                        // unchanged.
                        String currentFrameName = "frame" + frameSet + "_" + selectedFrame;
                        // A tile opens the picker only after its frame name is found in the
                        // database. Otherwise the download panel is offered.
                        if (FrameNameMatcher.matchesSmallFrameName(new StringBuilder("frame").append(frameSet).append("_"), selectedFrame, frameDb, currentFrameName)) {

                            if (Build.VERSION.SDK_INT < 29) {
                                Intent selectActivity = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                                startActivityForResult(selectActivity, 10);

                            } else {
                                Intent selectForHigher = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);
                                startActivityForResult(selectForHigher, 10);
                            }


                        } else {
                            if (isConnectingToInternet()) {
                                // The flag is cleared so that cancelling before a download
                                // finishes does not rebuild the list.
                                frameDownloaded = false;

                                // Opens the same panel that clickListener opens. The download
                                // button then reads frameSet and selectedFrame.
                                downloadLayout.setVisibility(View.VISIBLE);
                                downloadButton.setVisibility(View.VISIBLE);
                                downloadText.setText("Download frame now");

                            } else {
                                // mContext is the context passed to the adapter's constructor.
                                Toast.makeText(mContext, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    System.out.println("@@@@@@@@@ slide " + SlideApplication.size);
                }
            });


            // The row is returned whether it was recycled or newly inflated.
            return row;
        }

        /**
         * Plain view holder. getView builds a new one each time instead of storing it on the row.
         */
        public class holder {
            public ImageView imageView;
            public ImageView downloadIconView;
        }
    }

    /**
     * This task fetches the frame list JSON from jsonUrl, picks the entry for frameSet and
     * selectedFrame, downloads that image and stores it in the frames database.
     */
    public class DownloadImage extends AsyncTask<Void, Integer, Void> {

        @Override
        public void onPreExecute() {
            // Reset at the start so a failed run cannot report a previous run's success.
            frameDownloaded = false;
            downloadPercent = 0;

            // Runs on the UI thread before doInBackground, so the bar is visible and at 0 before
            // any byte arrives.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(downloadPercent);
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // This stays empty on success. After a successful download the method returns early,
            // so only the JSON and response error paths reach the log at the end.
            String errorMessage = "";

            // HttpHandler.makeServiceCall returns the response body or null, and the check below
            // handles both.
            HttpHandler sh = new HttpHandler();
            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(jsonUrl);

            // Logs the whole response at error level, including when it is null.
            Log.e("TAG", "Response from url: " + jsonStr);
            if (jsonStr != null) {
                try {
                    // A body that is not a JSON object throws JSONException, which sets
                    // errorMessage below.
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    JSONArray frameArray = null;
                    // frameSet is 1 to 5. Any other value leaves frameArray null and the next line
                    // throws NullPointerException, which the JSONException catch does not handle.
                    switch (frameSet) {
                        case 1:
                            // Server keys are "frame1" to "frame5", unlike the "frame_one" style
                            // keys of the bundled asset.
                            frameArray = jsonObj.getJSONArray("frame1");
                            break;
                        case 2:
                            frameArray = jsonObj.getJSONArray("frame2");
                            break;
                        case 3:
                            frameArray = jsonObj.getJSONArray("frame3");
                            break;
                        case 4:
                            frameArray = jsonObj.getJSONArray("frame4");
                            break;
                        case 5:
                            frameArray = jsonObj.getJSONArray("frame5");
                            break;
                    }

                    // selectedFrame is 1-based while the JSON array is 0-based. So frame 3 reads
                    // index 2.
                    JSONObject urlsObj = frameArray.getJSONObject(selectedFrame - 1);
                    // tmp hold for single frame
                    String urlValue = urlsObj.getString("url");
                    try {
                        // A malformed address jumps to the MalformedURLException handler below,
                        // which shows its own toast.
                        URL url = new URL(urlValue);
                        long input = 0;
                        try {

                            URLConnection conexion = url.openConnection();
                            // This connection is used only to read the content length.
                            conexion.connect();

                            // -1 when the server sends no Content-Length.
                            int lenghtOfFile = conexion.getContentLength();


                            // openStream makes a second connection to the same address. It is read
                            // here only to measure progress.
                            InputStream inputStream = new BufferedInputStream(url.openStream(), 8192);
                            byte data[] = new byte[1024];
                            // This first read takes up to 1024 bytes outside the loop, so they
                            // never count toward total. The bar can stop short of 100 even when
                            // the stream ends normally.
                            input = inputStream.read(data);
                            System.out.println("@@@@@@@@@ input " + input);

                            long total = 0;
                            int count = 0;
                            // This loop only drives the progress bar and discards the bytes. The
                            // frame that actually gets stored is fetched again by downloadUrlFor
                            // below, so the file is transferred twice.
                            while ((count = inputStream.read(data)) != -1) {
                                total += count;
                                System.out.println("%%%%%%%%%% IN total " + total + " lenghtOfFile " + lenghtOfFile + " percentage1 " + downloadPercent);
                                // Percent is (bytes so far × 100) / content length. For example,
                                // 3072 of 12288 bytes gives 307200 / 12288 = 25. Without a
                                // Content-Length header, getContentLength() returns -1 and the
                                // percent comes out negative. A length of 0 throws
                                // ArithmeticException, and the catch below swallows it.
                                downloadPercent = (int) (total * 100) / lenghtOfFile;

                                // doInBackground runs off the main thread, so every progress
                                // change is posted back to the UI thread. downloadPercent is read
                                // there later, so the bar may skip values.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setProgress(downloadPercent);
                                    }
                                });

                            }
                            inputStream.close();
                        } catch (Exception e) {
                            // Any error while measuring progress is printed and ignored, and the
                            // full download below is still attempted.
                            System.out.println("################# exc inside " + e.getMessage());
                        }

                        // The bytes that are actually stored come from this call. null means the
                        // fetch failed.
                        byte[] bytes = downloadUrlFor(DisplayFramesActivity.this, url);

                        // frameDownloaded turns true only when bytes came back. onPostExecute
                        // reads it to pick between the success and failure UI.
                        if (bytes != null) {
                            // The stored name is the last URL path segment with its extension
                            // removed. For example, ".../frame2_7.png" gives "frame2_7". A URL
                            // with no '.' after the last '/' makes substring throw, and that is
                            // not caught here.
                            String frameName = urlValue.substring(urlValue.lastIndexOf('/') + 1, urlValue.lastIndexOf('.'));
                            // The local frameName shadows the field, so the set label is read
                            // through DisplayFramesActivity.this.
                            insertFrameIfAbsent(bytes, frameName, DisplayFramesActivity.this.frameName);
                            // Set even when insertFrameIfAbsent returns false because the frame
                            // was already stored or the insert threw.
                            frameDownloaded = true;
                        }
                        // Returns before the error log at the end, so a success logs nothing
                        // there.
                        return null;

                    } catch (MalformedURLException me) {

                        me.printStackTrace();
                        System.out.println("################# exc " + me.getMessage());
                        // doInBackground runs off the main thread, so the progress bar and the
                        // toast are changed through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isConnectingToInternet()) {
                                    progressBar.setVisibility(View.INVISIBLE);
                                    Toast.makeText(DisplayFramesActivity.this, "Download failed, please try again", Toast.LENGTH_SHORT).show();
                                } else {
                                    progressBar.setVisibility(View.INVISIBLE);
                                    Toast.makeText(DisplayFramesActivity.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // frameDownloaded is still false, so onPostExecute takes its failure path.
                        return null;
                    }

                } catch (final JSONException e) {
                    // A missing "frame<n>" array, an index past the array's end, or a missing
                    // "url" all end here.
                    errorMessage = "Json parsing error: " + e.getMessage();
                }
            } else {
                // makeServiceCall returned null.
                errorMessage = "Couldn't get json from server.";
            }

            Log.e("TAG", errorMessage);
            return null;
        }

        @Override
        public void onCancelled(Void aVoid) {
            // Only logs. Both places that cancel the task hide the progress bar themselves.
            System.out.println("########################## Async Task Canceled");
            super.onCancelled(aVoid);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPostExecute(Void v) {
            super.onPostExecute(v);
            System.out.println("&&&&&&&&&&&&&&& post " + frameDownloaded);
            // The UI is left untouched while the app is in the background. The result then only
            // shows through frameDownloaded and the list rebuild on cancel.
            if (!isApplicationSentToBackground(DisplayFramesActivity.this)) {

                // Set by doInBackground only after the bytes came back.
                if (frameDownloaded) {

                    progressBar.setVisibility(View.GONE);
                    // The panel stays open with this message. Closing it through cancel or back
                    // then rebuilds the grid, because frameDownloaded is true.
                    downloadText.setText("Downloaded successfully");
                    // Stays hidden because this frame is done.
                    downloadButton.setVisibility(View.GONE);

                } else {
                    System.out.println("&&&&&&&&&&&&&&& post  else");
                    // INVISIBLE keeps the bar's space, and the panel is hidden just below anyway.
                    progressBar.setVisibility(View.INVISIBLE);
                    // The message depends on the network state at the moment the task ends.
                    if (isConnectingToInternet()) {
                        Toast.makeText(DisplayFramesActivity.this, "Download failed, please try again", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(DisplayFramesActivity.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
                    }
                    // Closing the panel here bypasses the cancel and back handlers, so the grid is
                    // not rebuilt.
                    downloadLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
