package com.dalladex.gridstyle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;
import com.dalladex.gridstyle.MultipleImageSelection.MultiImageSelectorActivity;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DisplayFramesActivity extends AppCompatActivity
{
    public static final String PREF_FILE="Gridstyle_subscribePref";
    public static final String SUBSCRIBE_KEY="subscribeGridstyle";

    public int extraState,columnCount,selectedFrame;

    public CardView adContainer;
    public AdLoader adLoader;

    public NativeAd nativeAd;
    private static final String ADMOB_APP_ID="ca-app-pub-0000000000000000~0000000000";
    private static final String ADMOB_AD_UNIT_ID="ca-app-pub-0000000000000000/0000000000";

    {
        new Handler();
    }

    public String frameName="frame1";
    public int frameSet=1;
    public int stickerCount=20;
    public boolean frameDownloaded=false;

    public ImageButton cancelButton;
    public int canvasWidth,frameResId,frameTotal;
    public int pointX1,pointX2,pointX3,pointX4,pointX5;

    public RelativeLayout[] cellLayouts ;
    public ImageButton[] frameImageButtons,frameButtons;
    public ScrollView scrollView;
    public TextView frame1View,frame2View,frame3View,frame4View;
    public TextView footerText,downloadText;

    public Button downloadButton;
    public RelativeLayout downloadLayout;
    public DownloadImage downloadTask;
    public NumberProgressBar progressBar;

    public DBHelperFrames frameDb;
    public String jsonUrl="http://203.0.113.10/gridstyle/gridstyle.json";
    public int downloadPercent;
    public String currentFrameName;

    public View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ImageButton button=(ImageButton) view;
            selectedFrame=button.getId() + 1;
            Intent intent;

            // the first two frames open the image picker directly
            if (selectedFrame==1 || selectedFrame==2) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    intent = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                else
                    intent = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);
                startActivityForResult(intent, 10);
                return;
            }

            int index = -1;
            switch (frameName){
                case "frame1" : index =0; break;
                case "frame2" : index =1; break;
                case "frame3" : index =2; break;
                case "frame4" : index =3; break;
                case "frame5" : index =4; break;

            }

            switch (index){
                case 0 : //for basic frame

                    if (selectedFrame==4 || selectedFrame==12 || selectedFrame==6 || selectedFrame==7 || selectedFrame==8 || selectedFrame==18 || selectedFrame==19  ){
                        if (isSubscribed(DisplayFramesActivity.this)) {
                            String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                            if (frameDb.matchesFrameDataToFrameName(selectedFrameName, "frame" + frameSet + "_" + selectedFrame)) {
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
                        }else Toast.makeText(DisplayFramesActivity.this, "Please subscribe to use this frame",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                        if (frameDb.matchesFrameDataToFrameName(selectedFrameName, "frame" + frameSet + "_" + selectedFrame)) {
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

                case 1 : // for frame 2
                    if (selectedFrame==3 || selectedFrame==4 || selectedFrame==5 || selectedFrame==7 || selectedFrame==9 || selectedFrame==12 ){
                        if (isSubscribed(DisplayFramesActivity.this)) {
                            String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                            if (frameDb.matchesFrameDataToFrameName(selectedFrameName, "frame" + frameSet + "_" + selectedFrame)) {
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
                        if (frameDb.matchesFrameDataToFrameName(selectedFrameName, "frame" + frameSet + "_" + selectedFrame)) {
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
                    if (selectedFrame==3 || selectedFrame==5 || selectedFrame==7 || selectedFrame==9 || selectedFrame==11 || selectedFrame==14 ){
                        if (isSubscribed(DisplayFramesActivity.this)) {
                            String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                            if (frameDb.matchesFrameDataToFrameName(selectedFrameName, "frame" + frameSet + "_" + selectedFrame)) {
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
                        if (frameDb.matchesFrameDataToFrameName(selectedFrameName, "frame" + frameSet + "_" + selectedFrame)) {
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
                    if (selectedFrame==3 || selectedFrame==5 || selectedFrame==7 || selectedFrame==10 || selectedFrame==15 ){
                        if (isSubscribed(DisplayFramesActivity.this)) {
                            String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                            if (frameDb.matchesFrameDataToFrameName(selectedFrameName, "frame" + frameSet + "_" + selectedFrame)) {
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
                        if (frameDb.matchesFrameDataToFrameName(selectedFrameName, "frame" + frameSet + "_" + selectedFrame)) {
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
                    if (selectedFrame==3 || selectedFrame==4 || selectedFrame==6 || selectedFrame==8 || selectedFrame==12 || selectedFrame==15){
                        if (isSubscribed(DisplayFramesActivity.this)) {
                            String selectedFrameName = "frame" + frameSet + "_" + selectedFrame;
                            if (frameDb.matchesFrameDataToFrameName(selectedFrameName, "frame" + frameSet + "_" + selectedFrame)) {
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
                        if (frameDb.matchesFrameDataToFrameName(selectedFrameName, "frame" + frameSet + "_" + selectedFrame)) {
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
            }
        }

    };

    //used to get subscribe value
    public static boolean isSubscribed(DisplayFramesActivity activity){

         return activity.getSubscribeValueFromPref();

    }
    private byte[] downloadUrl(URL toDownload)
    {
        ByteArrayOutputStream outputStream=new ByteArrayOutputStream();

        try{
            byte[] chunk=new byte[4096];
            int bytesRead;
            InputStream stream=toDownload.openStream();

            while ((bytesRead=stream.read(chunk)) >0){
                outputStream.write(chunk,0,bytesRead);
            }
        }
        catch (IOException e){
            e.printStackTrace();
            return null;
        }

        return outputStream.toByteArray();
    }

    public static byte[] downloadUrlFor(DisplayFramesActivity activity, URL url){
        return activity.downloadUrl(url);
    }

    private SharedPreferences getPreferenceObject(){
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    private boolean getSubscribeValueFromPref(){
        return getPreferenceObject().getBoolean(SUBSCRIBE_KEY, false);
    }

    public void AdmobNativeAddLoad() {

        AdLoader.Builder builder=new AdLoader.Builder(this,ADMOB_AD_UNIT_ID);
        adLoader=builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd)
            {
                if (adLoader.isLoading()){
                    adContainer.setVisibility(View.GONE);
                }
                else {
                    if (DisplayFramesActivity.this.nativeAd!=null){
                        DisplayFramesActivity.this.nativeAd.destroy();
                    }
                    DisplayFramesActivity.this.nativeAd=nativeAd;
                    FrameLayout frameLayout=findViewById(R.id.fl_adplaceholder);
                    @SuppressLint("InflateParams") NativeAdView nativeAdView=(NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_layout,null);

                    if (DisplayFramesActivity.this.nativeAd!=null && frameLayout!=null){
                        adContainer.setVisibility(View.VISIBLE);
                        new PopulateUnifiedNativeAdView(nativeAd,nativeAdView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(nativeAdView);
                    }
                }

            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adContainer.setVisibility(View.GONE);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


}
