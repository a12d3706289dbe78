package com.dalladex.gridstyle;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.dalladex.gridstyle.Classes.HttpHandler;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;
import com.dalladex.gridstyle.MultipleImageSelection.MultiImageSelectorActivity;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisplayFramesActivity extends AppCompatActivity {

    public int selectedFrame = 0, frameSet = 0, frameTotal;
    public int stickerCount = 0, downloadPercent = 0;
    public TextView frame1View, frame2View, frame3View, frame4View, footerText;
    public ScrollView scrollView;
    public int canvasWidth, toolWidth;
    public String currentFrameName, frameName, serverUrl;
    public int frameResId;
    public DBHelperFrames frameDb;
    public NumberProgressBar progressBar;
    public RelativeLayout downloadLayout;
    public boolean frameDownloaded;

    public TextView downloadText;
    public ImageButton cancelButton;
    public Button downloadButton;

    public DownloadImage downloadTask;

    public CardView adContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_frames);
        frame1View = (TextView) findViewById(R.id.frame1);
        frame2View = (TextView) findViewById(R.id.frame2);
        frame3View = (TextView) findViewById(R.id.frame3);
        frame4View = (TextView) findViewById(R.id.frame4);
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
        progressBar.setVisibility(View.GONE);

        adContainer = findViewById(R.id.card_view);
        adContainer.setVisibility(View.GONE);

        Toast.makeText(this, "", Toast.LENGTH_SHORT);

        if (!getSubscribeValueFromPref()) {
            AdmobNativeAddLoad();
        }
        MyApplicationClass.mIntersterialAd_showing = false;

        canvasWidth = getResources().getDisplayMetrics().widthPixels;
        System.out.println("@@@@@@@@@@@@@@ width " + canvasWidth);
        frameDb = new DBHelperFrames(this);
        frameDb.Open();

        // stickerCount is still 0 here, so the first list built has no tiles until a tab is
        // tapped.
        SlideApplication.size = 1;
        frame1View.setTextColor(getResources().getColor(R.color.selected_color));
        scrollView.removeAllViews();
        createStickerLayout(stickerCount);

        // A task is created but not started. The download button starts a fresh one because this
        // instance is still PENDING.
        downloadTask = new DownloadImage();


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadLayout.setVisibility(View.INVISIBLE);

                if (downloadTask != null) {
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

                if (isConnectingToInternet()) {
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
                            public void run() {
                                downloadTask = new DownloadImage();
                                downloadTask.execute();
                            }
                        }, 500);
                        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer RUNNING");
                    }
                    downloadButton.setVisibility(View.GONE);

                } else {
                    Toast.makeText(DisplayFramesActivity.this, "Please connect to Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });


        Animation fromLeft = AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);
        downloadButton.startAnimation(fromLeft);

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

    public void performAction(View view) {
        resetColor();
        switch (view.getId()) {
            case R.id.frame1:
                // Set 1 has 20 tiles and the others have 15. getCount returns stickerCount, so
                // these values have to match the drawables that exist.
                frameSet = 1;
                stickerCount = 20;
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
        private Context mContext;

        public ImageAdapter(Context c) {
            mContext = c;
        }

        @Override
        public int getCount() {
            return stickerCount;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            holder holder;

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            System.out.println("!!!!!!! frame db " + frameDb.ExistSmallFrameName(currentFrameName));

            // getIdentifier returns 0 when there is no drawable with that name. Passing 0 to
            // setImageResource clears the image.
            frameResId = getApplicationContext().getResources().getIdentifier(currentFrameName, "drawable", getApplicationContext().getPackageName());
            holder.imageView.setImageResource(frameResId);
            // The first two frames of each set always count as available and never show the
            // download icon. Other rows hide the icon only if the database holds that frame's
            // name.
            if (position == 0 || position == 1) {

                holder.downloadIconView.setImageResource(0);
                holder.downloadIconView.setBackgroundResource(0);
            } else {
                System.out.println("!!!!!!! frame default " + currentFrameName);

                if (currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName))) {
                    holder.downloadIconView.setImageResource(0);
                    holder.downloadIconView.setBackgroundResource(0);
                }
            }

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectedFrame = position + 1;

                    // Tiles 1 and 2 skip the database check, matching the always-available rule in
                    // getView. On API 29 and above a different picker activity is used.
                    if (selectedFrame == 1 || selectedFrame == 2) {

                        if (Build.VERSION.SDK_INT < 29) {

                            Intent selectActivity = new Intent(DisplayFramesActivity.this, MultiImageSelectorActivity.class);
                            startActivityForResult(selectActivity, 10);
                        } else {

                            Intent selectForHigher = new Intent(DisplayFramesActivity.this, MultiImageSelForHigherVersion.class);
                            startActivityForResult(selectForHigher, 10);
                        }
                    } else {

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

                                downloadLayout.setVisibility(View.VISIBLE);
                                downloadButton.setVisibility(View.VISIBLE);
                                downloadText.setText("Download frame now");

                            } else {
                                Toast.makeText(mContext, "Please connect to internet to download image", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    System.out.println("@@@@@@@@@ slide " + SlideApplication.size);
                }
            });


            return row;
        }

        public class holder {
            public ImageView imageView;
            public ImageView downloadIconView;
        }
    }

    /**
     * This task fetches the frame list JSON from serverUrl, picks the entry for frameSet and
     * selectedFrame, downloads that image and stores it in the frames database.
     */
    public class DownloadImage extends AsyncTask<Void, Integer, Void> {

        @Override
        public void onPreExecute() {
            frameDownloaded = false;
            downloadPercent = 0;

            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(downloadPercent);
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // This stays empty on success. After a successful download the method returns early,
            // so only the JSON and response error paths reach the log at the end.
            String errorMessage = "";

            HttpHandler sh = new HttpHandler();
            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(serverUrl);

            Log.e("TAG", "Response from url: " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    JSONArray frameArray = null;
                    // frameSet stays 0 until a tab is tapped. With 0, frameArray stays null and
                    // the next line throws NullPointerException, which the JSONException catch
                    // does not handle.
                    switch (frameSet) {
                        case 1:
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
                        URL url = new URL(urlValue);
                        long input = 0;
                        try {


                            URLConnection conexion = url.openConnection();
                            conexion.connect();

                            int lenghtOfFile = conexion.getContentLength();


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
                            System.out.println("################# exc inside " + e.getMessage());
                        }

                        byte[] bytes = downloadUrlFor(DisplayFramesActivity.this, url);

                        // frameDownloaded turns true only when bytes came back. onPostExecute
                        // reads it to pick between the success and failure UI.
                        if (bytes != null) {
                            // The stored name is the last URL path segment with its extension
                            // removed. For example, ".../frame2_7.png" gives "frame2_7". A URL
                            // with no '.' after the last '/' makes substring throw, and that is
                            // not caught here.
                            String frameName = urlValue.substring(urlValue.lastIndexOf('/') + 1, urlValue.lastIndexOf('.'));
                            insertFrameIfAbsent(bytes, frameName, DisplayFramesActivity.this.frameName);
                            frameDownloaded = true;
                        }
                        return null;

                    } catch (MalformedURLException me) {

                        me.printStackTrace();
                        System.out.println("################# exc " + me.getMessage());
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
                        return null;
                    }

                } catch (final JSONException e) {
                    errorMessage = "Json parsing error: " + e.getMessage();
                }
            } else {
                errorMessage = "Couldn't get json from server.";
            }

            Log.e("TAG", errorMessage);
            return null;
        }

        @Override
        public void onCancelled(Void aVoid) {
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

                if (frameDownloaded) {

                    progressBar.setVisibility(View.GONE);
                    downloadText.setText("Downloaded successfully");
                    downloadButton.setVisibility(View.GONE);

                } else {
                    System.out.println("&&&&&&&&&&&&&&& post  else");
                    progressBar.setVisibility(View.INVISIBLE);
                    if (isConnectingToInternet()) {
                        Toast.makeText(DisplayFramesActivity.this, "Download failed, please try again", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(DisplayFramesActivity.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
                    }
                    downloadLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}
