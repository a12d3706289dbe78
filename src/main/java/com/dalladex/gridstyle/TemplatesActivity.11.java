package com.dalladex.gridstyle;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.dalladex.gridstyle.Classes.HttpHandler;
import com.dalladex.gridstyle.framescatcanvasclasses.FifthImageLayout;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplatesActivity extends AppCompatActivity {

    private Matrix mMatrix;
    private float mScaleFactor;
    private float mRotationDegrees;
    private int mImageWidth;
    private int mImageHeight;
    private float mFocusX;
    private float mFocusY;
    private float minScaleFactor;

    private Matrix mMatrix2;
    private float mScaleFactor2;
    private float mRotationDegrees2;
    private float mFocusX2;
    private float mFocusY2;
    private float minScaleFactor2;
    private int mImageWidth2;
    private int mImageHeight2;

    private Matrix mMatrix3;
    private float mScaleFactor3;
    private float mRotationDegrees3;
    private float mFocusX3;
    private float mFocusY3;
    private float minScaleFactor3;
    private int mImageWidth3;
    private int mImageHeight3;

    private Matrix mMatrix4;
    private float mScaleFactor4;
    private float mRotationDegrees4;
    private float mFocusX4;
    private float mFocusY4;
    private float minScaleFactor4;
    private int mImageWidth4;
    private int mImageHeight4;

    private Matrix mMatrix5;
    private float mScaleFactor5;
    private float mRotationDegrees5;
    private float mFocusX5;
    private float mFocusY5;
    private float minScaleFactor5;
    private int mImageWidth5;
    private int mImageHeight5;

    private Matrix mMatrix6;
    private float mScaleFactor6;
    private float mRotationDegrees6;
    private float mFocusX6;
    private float mFocusY6;
    private float minScaleFactor6;
    private int mImageWidth6;
    private int mImageHeight6;

    private Matrix mMatrix7;
    private float mScaleFactor7;
    private float mRotationDegrees7;
    private float mFocusX7;
    private float mFocusY7;
    private float minScaleFactor7;
    private int mImageWidth7;
    private int mImageHeight7;

    private Matrix mMatrix8;
    private float mScaleFactor8;
    private float mRotationDegrees8;
    private float mFocusX8;
    private float mFocusY8;
    private float minScaleFactor8;
    private int mImageWidth8;
    private int mImageHeight8;

    private Matrix mMatrix9;
    private float mScaleFactor9;
    private float mRotationDegrees9;
    private float mFocusX9;
    private float mFocusY9;
    private float minScaleFactor9;
    private int mImageWidth9;
    private int mImageHeight9;

    public ImageButton cropButton;
    public ImageButton replaceButton;
    public ImageButton backButton2;
    public NumberProgressBar downloadProgressBar;
    public int categoryIndex;
    public ImageButton effectsButton;
    public int activeImageIndex;
    public String currentPath;
    public int selectedIndex;
    public GestureDetector gestureDetector;
    public GestureDetector doubleTapDetector3;
    public Button actionButton;
    public ImageButton backArrowButton;
    public TextView titleText;
    public TextView subtitleText;
    public Matrix imageMatrix4;
    public FifthImageLayout fifthImageLayout;
    public RelativeLayout bottomBarLayout;
    public RelativeLayout middleLayout;
    public ImageView bottomImage;
    public ImageView mainImageView;
    public TextView captionText;
    public TextView flipHText;
    public Matrix imageMatrix9;
    public LinearLayout animatedLayout;
    public TextView hintText;
    public TextView statusText;
    public int downloadPercent;
    public boolean downloadSucceeded;
    public SeekBar rotationSeekBar;
    public ArrayList<Integer> idList;

    public float pivotX;
    public float pivotY;
    public float scale1;
    public float scale2;
    public float translateX;
    public float translateY;
    public float scale7;
    public float focusX;
    public float moveY;

    // The slider value is divided by 100000 to get the zoom factor of the active image
    public void zoom_Image(int parameterValue){

        switch (activeImageIndex) {
            case 1:
                scale1 = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(scale1);

                // A factor of 0.1 or less, e.g. a slider value of 10000, returns early. The matrix
                // and mScaleFactor then keep their previous values.
                if(scale1<=0.1f)
                    return;
                mScaleFactor = scale1;

                // Half the scaled size is the centre of the scaled image, e.g. a width of 400 at
                // factor 1.5 gives fx = 300. It is computed before the minimum check, so it always
                // uses the slider factor.
                float fx = ((mImageWidth*mScaleFactor)/2);
                float fy = ((mImageHeight*mScaleFactor)/2);

                // The matrix is rebuilt from scratch on each call, so the zoom never compounds
                // across slider moves. The order is scale, then rotate about the scaled centre,
                // then translate.
                mMatrix.reset();
                mMatrix.postScale(mScaleFactor, mScaleFactor);

                // At or below the minimum, a second postScale of 0.2 is applied on top of the
                // first, and mScaleFactor is stored as 0.2.
                if(mScaleFactor<=minScaleFactor)
                {
                    mScaleFactor=0.2f;
                    mMatrix.postScale(mScaleFactor, mScaleFactor);
                }

                // Rotating about (fx, fy) after scaling keeps the rotation pivot at the scaled
                // image centre.
                mMatrix.postRotate(mRotationDegrees, fx, fy);
                // Moving by focus minus half size puts the image centre on the focus point, e.g.
                // focus 500 with fx 300 shifts by 200.
                mMatrix.postTranslate(mFocusX - fx, mFocusY - fy);
                mainImageView.setImageMatrix(mMatrix);
                break;

            case 2:

                scale2 = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(scale2);

                if(scale2<=0.1f)
                    return;
                mScaleFactor2 = scale2;

                float fx2 = ((mImageWidth2*mScaleFactor2)/2);
                float fy2 = ((mImageHeight2*mScaleFactor2)/2);

                mMatrix2.reset();
                mMatrix2.postScale(mScaleFactor2, mScaleFactor2);

                if(mScaleFactor2<=minScaleFactor2)
                {
                    mScaleFactor2=0.2f;
                    mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                }

                mMatrix2.postRotate(mRotationDegrees2, fx2, fy2);
                mMatrix2.postTranslate(mFocusX2 - fx2, mFocusY2 - fy2);
                mainImageView.setImageMatrix(mMatrix2);
                break;

            case 3:

                translateX = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(translateX);

                if(translateX<=0.1f)
                    return;
                mScaleFactor3 = translateX;

                float fx3 = ((mImageWidth3*mScaleFactor3)/2);
                float fy3 = ((mImageHeight3*mScaleFactor3)/2);

                mMatrix3.reset();
                mMatrix3.postScale(mScaleFactor3, mScaleFactor3);

                if(mScaleFactor3<=minScaleFactor3)
                {
                    mScaleFactor3=0.2f;
                    mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                }

                mMatrix3.postRotate(mRotationDegrees3, fx3, fy3);
                mMatrix3.postTranslate(mFocusX3 - fx3, mFocusY3 - fy3);
                mainImageView.setImageMatrix(mMatrix3);
                break;

            case 4:

                translateY = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(translateY);

                if(translateY<=0.1f)
                    return;
                mScaleFactor4 = translateY;

                float fx4 = ((mImageWidth4*mScaleFactor4)/2);
                float fy4 = ((mImageHeight4*mScaleFactor4)/2);

                mMatrix4.reset();
                mMatrix4.postScale(mScaleFactor4, mScaleFactor4);

                if(mScaleFactor4<=minScaleFactor4)
                {
                    mScaleFactor4=0.2f;
                    mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                }

                mMatrix4.postRotate(mRotationDegrees4, fx4, fy4);
                mMatrix4.postTranslate(mFocusX4 - fx4, mFocusY4 - fy4);
                mainImageView.setImageMatrix(mMatrix4);
                break;

            case 5:

                pivotX = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(pivotX);

                if(pivotX<=0.1f)
                    return;
                mScaleFactor5 = pivotX;

                float fx5 = ((mImageWidth5*mScaleFactor5)/2);
                float fy5 = ((mImageHeight5*mScaleFactor5)/2);

                mMatrix5.reset();
                mMatrix5.postScale(mScaleFactor5, mScaleFactor5);

                if(mScaleFactor5<=minScaleFactor5)
                {
                    mScaleFactor5=0.2f;
                    mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                }

                mMatrix5.postRotate(mRotationDegrees5, fx5, fy5);
                mMatrix5.postTranslate(mFocusX5 - fx5, mFocusY5 - fy5);
                mainImageView.setImageMatrix(mMatrix5);
                break;

            case 6:

                pivotY = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(pivotY);

                if(pivotY<=0.1f)
                    return;
                mScaleFactor6 = pivotY;

                float fx6 = ((mImageWidth6*mScaleFactor6)/2);
                float fy6 = ((mImageHeight6*mScaleFactor6)/2);

                mMatrix6.reset();
                mMatrix6.postScale(mScaleFactor6, mScaleFactor6);

                if(mScaleFactor6<=minScaleFactor6)
                {
                    mScaleFactor6=0.2f;
                    mMatrix6.postScale(mScaleFactor6, mScaleFactor6);
                }

                mMatrix6.postRotate(mRotationDegrees6, fx6, fy6);
                mMatrix6.postTranslate(mFocusX6 - fx6, mFocusY6 - fy6);
                mainImageView.setImageMatrix(mMatrix6);
                break;

            case 7:

                scale7 = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(scale7);

                if(scale7<=0.1f)
                    return;
                mScaleFactor7 = scale7;

                float fx7 = ((mImageWidth7*mScaleFactor7)/2);
                float fy7 = ((mImageHeight7*mScaleFactor7)/2);

                mMatrix7.reset();
                mMatrix7.postScale(mScaleFactor7, mScaleFactor7);

                if(mScaleFactor7<=minScaleFactor7)
                {
                    mScaleFactor7=0.2f;
                    mMatrix7.postScale(mScaleFactor7, mScaleFactor7);
                }

                mMatrix7.postRotate(mRotationDegrees7, fx7, fy7);
                mMatrix7.postTranslate(mFocusX7 - fx7, mFocusY7 - fy7);
                mainImageView.setImageMatrix(mMatrix7);
                break;

            case 8:

                focusX = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(focusX);

                if(focusX<=0.1f)
                    return;
                mScaleFactor8 = focusX;

                float fx8 = ((mImageWidth8*mScaleFactor8)/2);
                float fy8 = ((mImageHeight8*mScaleFactor8)/2);

                mMatrix8.reset();
                mMatrix8.postScale(mScaleFactor8, mScaleFactor8);

                if(mScaleFactor8<=minScaleFactor8)
                {
                    mScaleFactor8=0.2f;
                    mMatrix8.postScale(mScaleFactor8, mScaleFactor8);
                }

                mMatrix8.postRotate(mRotationDegrees8, fx8, fy8);
                mMatrix8.postTranslate(mFocusX8 - fx8, mFocusY8 - fy8);
                mainImageView.setImageMatrix(mMatrix8);
                break;

            case 9:

                moveY = (float)parameterValue/100000;
                System.out.print("progress:-3 ");System.out.println(moveY);

                if(moveY<=0.1f)
                    return;
                mScaleFactor9 = moveY;

                float fx9 = ((mImageWidth9*mScaleFactor9)/2);
                float fy9 = ((mImageHeight9*mScaleFactor9)/2);

                mMatrix9.reset();
                mMatrix9.postScale(mScaleFactor9, mScaleFactor9);

                if(mScaleFactor9<=minScaleFactor9)
                {
                    mScaleFactor9=0.2f;
                    mMatrix9.postScale(mScaleFactor9, mScaleFactor9);
                }

                mMatrix9.postRotate(mRotationDegrees9, fx9, fy9);
                mMatrix9.postTranslate(mFocusX9 - fx9, mFocusY9 - fy9);
                mainImageView.setImageMatrix(mMatrix9);
                break;

        }
    }


    /**
     * Fetches the frame list JSON from currentPath, picks one frame URL, downloads its bytes and
     * stores them. It also drives downloadProgressBar.
     */
    public class DownloadImage extends AsyncTask<Void,Integer,Void> {

        @Override
        public Void doInBackground(Void... voids) {

            HttpHandler sh = new HttpHandler();

            String jsonStr = sh.makeServiceCall(currentPath);

            Log.e("TAG", "Response from url: " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    JSONArray framesJsonArray = null;

                    // Only categoryIndex 1 to 6 selects an array. Any other value leaves
                    // framesJsonArray null.
                    switch (categoryIndex) {
                        case 1:
                            framesJsonArray = jsonObj.getJSONArray("birthday");
                            break;
                        case 2:
                            framesJsonArray = jsonObj.getJSONArray("love");
                            break;
                        case 3:
                            framesJsonArray = jsonObj.getJSONArray("wall");
                            break;
                        case 4:
                            framesJsonArray = jsonObj.getJSONArray("flower");
                            break;
                        case 5:
                            framesJsonArray = jsonObj.getJSONArray("anniversary");
                            break;
                        case 6:
                            framesJsonArray = jsonObj.getJSONArray("kids");
                            break;
                    }

                    // selectedIndex is 1-based, so 1 reads element 0 of the array.
                    String urlString = framesJsonArray.getJSONObject(selectedIndex -1).getString("url");

                    // total counts the bytes read so far and is the numerator for the progress
                    // percentage.
                    long total = 0;

                    try {

                        URL srcUrl = new URL(urlString);

                        try {

                            URLConnection url2 = srcUrl.openConnection();
                            // The first connection is used only to read the content length for the
                            // progress bar. The stream below is opened separately from the URL.
                            url2.connect();

                            int lengthOfFile = url2.getContentLength();

                            // An 8192-byte buffer wraps the stream, and data is read in 1024-byte
                            // chunks.
                            InputStream input = new BufferedInputStream(srcUrl.openStream(), 8192);


                            byte data[] = new byte[1024];
                            int count;

                            while ((count = input.read(data)) != -1) {

                                total += count;

                                System.out.println("%%%%%%%%%% IN total "+total+" lenghtOfFile "+lengthOfFile+" percentage1 "+downloadPercent);

                                // The cast applies to total*100 before the division, e.g. 512
                                // bytes of 2048 gives 51200/2048 = 25.
                                downloadPercent = (int)(total*100)/lengthOfFile;

                                // Progress bar updates must run on the UI thread, because this
                                // loop runs on the background thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadProgressBar.setProgress(downloadPercent);
                                    }
                                });

                            }

                            input.close();

                        } catch (Exception e) {
                        }

                        // The stored image comes from this second fetch, not from the progress
                        // loop above.
                        byte[] image_bytes = downloadUrlBytes(TemplatesActivity.this, srcUrl);

                        if (image_bytes != null) {

                            // The file name is the text between the last '/' and the last '.',
                            // e.g. ".../cake.png" gives "cake".
                            String fileName = urlString.substring(urlString.lastIndexOf('/') + 1, urlString.lastIndexOf('.'));

                            // Frames are grouped under "frame" plus the category number, e.g.
                            // "frame3" for category 3.
                            insertFrameIfAbsent(image_bytes, fileName, "frame" + categoryIndex);

                            // This is set only when bytes were obtained. onPostExecute uses it to
                            // choose between the success and failure UI.
                            downloadSucceeded = true;

                        }


                    } catch (MalformedURLException e) {

                        e.printStackTrace();

                        // A toast must be shown from the UI thread, so it is posted from this
                        // background method.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Toast.makeText(TemplatesActivity.this, "Downloading of image is unsuccessful", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }


                } catch (final JSONException e) {
                    // A missing category key or an out-of-range frame index ends up here, and
                    // downloadSucceeded stays false.
                    Log.e("TAG", "Json parsing error: " + e.getMessage());

                }
            }
            else {
                Log.e("TAG", "Couldn't get json from server.");

            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            System.out.println("&&&&&&&&&&&&&&& post "+downloadSucceeded);

            // No UI is changed while the app is in the background, so the progress bar and texts
            // stay as they were.
            if(!isApplicationSentToBackground(TemplatesActivity.this)){
                if(downloadSucceeded){
                    downloadProgressBar.setVisibility(View.GONE);
                    statusText.setText("Downloaded successfully");
                    actionButton.setVisibility(View.GONE);

                }else {
                    System.out.println("&&&&&&&&&&&&&&& post  else");

                    // On failure the bar is hidden but keeps its space (INVISIBLE, not GONE). The
                    // message depends on whether a connection exists.
                    downloadProgressBar.setVisibility(View.INVISIBLE);
                    if(isConnectingToInternet()){
                        Toast.makeText(TemplatesActivity.this,"Download failed, please try again",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(TemplatesActivity.this,"Please check internet connection",Toast.LENGTH_SHORT).show();

                    }
                    bottomBarLayout.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onCancelled(Void aVoid) {
            System.out.println("########################## Async Task Canceled");
            super.onCancelled(aVoid);
        }

        @Override
        public void onPreExecute() {
            // The state is reset before each run so that a previous success or percentage does not
            // carry over.
            downloadSucceeded = false;
            downloadPercent = 0;
            downloadProgressBar.setVisibility(View.VISIBLE);
            downloadProgressBar.setProgress(downloadPercent);
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Integer[] values) {
            super.onProgressUpdate(values);
        }
    }


    /**
     * Applies finger drag deltas to the ninth image's focus point.
     */
    public class MoveListener9 extends MoveGestureDetector.SimpleOnMoveGestureListener {

        private MoveListener9() {
        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // getFocusDelta is the movement since the last event, so it is added to the stored
            // focus, not assigned.
            PointF d = detector.getFocusDelta();
            addFocusXNine(TemplatesActivity.this,d.x);
            addFocusYNine(TemplatesActivity.this,d.y);
            return true;

        }
    }

    public class GestureListener9 extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true from onDown is needed for the detector to keep receiving the events that
         * follow, including the double tap.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            // A double tap reinitialises the ninth image's gesture state and reapplies
            // imageMatrix9 to bottomImage.
            initialize_ninthImagesGesture();

            bottomImage.setImageMatrix(imageMatrix9);
            return true;
        }
    }

    /**
     * Keeps the ninth image's rotation within the 0 to 360 range and mirrors it on
     * rotationSeekBar.
     */
    public class RotateListener9 extends RotateGestureDetector.SimpleOnRotateGestureListener {

        private RotateListener9() {
        }

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The detector delta is subtracted, so the stored angle turns opposite to the
            // detector's sign.
            subtractRotationDegreesNine(TemplatesActivity.this,detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation "+getRotationDegreesNine(TemplatesActivity.this));

            // Wrapping means 360 or more resets to 0, and anything below 0 jumps to 360. The angle
            // therefore stays between 0 and 360 inclusive, e.g. -2 becomes 360, not 358.
            if(getRotationDegreesNine(TemplatesActivity.this)>=360){
                setRotationDegreesNine(TemplatesActivity.this,0.0f);
            }
            if(getRotationDegreesNine(TemplatesActivity.this)<0){
                setRotationDegreesNine(TemplatesActivity.this,360.0f);
            }

            // The seek bar is set through post so that the update runs on the view's thread after
            // this gesture callback. The angle is truncated to an int.
            rotationSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotationSeekBar.setProgress((int)getRotationDegreesNine(TemplatesActivity.this));
                }
            });

            return true;

        }
    }




}
