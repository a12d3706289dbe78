package com.dalladex.gridstyle;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.dalladex.gridstyle.Classes.HttpHandler;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperSticker;
import com.daimajia.numberprogressbar.NumberProgressBar;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShapesActivity extends AppCompatActivity {

    public int itemHeight;

    public RelativeLayout backgroundLayout;

    public NumberProgressBar downloadProgressBar;

    public DBHelperSticker dbHelper;

    public HorizontalScrollView maskScrollView;
    public ArrayList<String> patternNames, gradientNames, borderNames, frameNames,
            colorNames, blurNames;
    public int selectedColor = Color.RED;
    public int defaultSelection = -1;

    public Handler uiHandler = new Handler();

    public String categoryName;

    public LinearLayout leftLayout, bgMenuLayout, fillLayout;
    public int activeMaskIndex;
    public Bitmap fourthMaskBitmap;
    public String maskPrefix;
    public int maskType = 2;
    public ArrayList<String> catNames;
    public TextView categoryPackNameTextView;

    public String backgroundType = "blur";
    public String borderType = "blur";
    public String backgroundSource = "empty";

    public String configUrl;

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
            // and sends the flow to the delete branch.
            if (frameNames.size() == catNames.size()) {

                ShredPreferenceFirstTime(frameNames.size());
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
