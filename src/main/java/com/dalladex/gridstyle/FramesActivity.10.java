package com.dalladex.gridstyle;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.dalladex.gridstyle.Classes.HttpHandler;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FramesActivity extends AppCompatActivity {

    public int frameSet;
    public int savedHeight;
    public ImageButton backArrowButton;
    public int frameIndex;
    public TextView captionText;
    public Matrix singleImageMatrix;
    public Matrix frameButtons;
    public Matrix layerViews;
    public Matrix fourthImageMatrix;
    public TextView angleText;
    public Matrix fifthImageMatrix;
    public SeekBar rotateSeekBar;
    public ImageView selectedImageView;
    public ImageView backgroundImageView;
    public ImageView imageSlot2;
    public ImageView imageSlot3;
    public ImageView imageSlot4;
    public ImageView imageSlot5;
    public FrameLayout adContainer;
    public TextView categoryPackName;
    public Button categoryDownloadButton;
    public RelativeLayout rootLayout;
    public RelativeLayout adRootLayout;
    private int mImageHeight;
    private int mImageHeight2;
    private int mImageHeight3;
    private int mImageHeight4;
    private int mImageHeight5;
    private int mImageWidth;
    private int mImageWidth2;
    private int mImageWidth3;
    private int mImageWidth4;
    private int mImageWidth5;
    public int activeImage;
    public NumberProgressBar progressBar;
    public RelativeLayout borderLayout;
    public int slotSize;
    public int selectedIndex;
    public ImageButton[] actionButtons;
    public LinearLayout bottomLayout2;
    public NativeAd nativeAd;
    public LinearLayout bannerLayout;
    public HorizontalScrollView categoryScrollView;
    public ImageButton rotateLeftButton;
    public ImageButton swapButton;
    public ImageButton replaceButton;
    public ImageButton doneButton;
    public ArrayList<Bitmap> bitmaps;
    public int imageCount;
    public int frameCount;
    public boolean editingEnabled;
    private Matrix mMatrix;
    private float mScaleFactor;
    private float minScaleFactor;
    private float mRotationDegrees;
    private float mFocusX;
    private float mFocusY;
    private Matrix mMatrix2;
    private float mScaleFactor2;
    private float minScaleFactor2;
    private float mRotationDegrees2;
    private float mFocusX2;
    private float mFocusY2;
    private Matrix mMatrix3;
    private float mScaleFactor3;
    private float minScaleFactor3;
    private float mRotationDegrees3;
    private float mFocusX3;
    private float mFocusY3;
    private Matrix mMatrix4;
    private float mScaleFactor4;
    private float minScaleFactor4;
    private float mRotationDegrees4;
    private float mFocusX4;
    private float mFocusY4;
    private Matrix mMatrix5;
    private float mScaleFactor5;
    private float minScaleFactor5;
    private float mRotationDegrees5;
    private float mFocusX5;
    private float mFocusY5;
    public float frameScale;
    public float frameScaleX;
    public float frameScaleY;
    public float fourthFrameScale;
    public float frameSpacingScale;
    public boolean animationPending;
    public boolean frameAvailable;
    public String imageKey;
    public View.OnTouchListener mTouchListener, mTouchListener2, mTouchListener3;

    /**
     * The first bitmap goes into img1. Its size is recorded so the zoom pivot can be computed, and
     * the view then uses mMatrix and mTouchListener. bitmaps must hold at least one element.
     */
    public void singleImage() {
        backgroundImageView = findViewById(R.id.img1);
        backgroundImageView.setImageBitmap(bitmaps.get(0));
        mImageWidth = bitmaps.get(0).getWidth();
        mImageHeight = bitmaps.get(0).getHeight();
        backgroundImageView.setImageMatrix(mMatrix);
        backgroundImageView.setOnTouchListener(mTouchListener);
    }

    public void startAnim() {
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, swapButton);
        swapButton.setImageResource(R.drawable.swap);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, captionText);
        // The banner slides only once per pending request; the flag is cleared either way, so
        // repeated calls do nothing until it is set again.
        if (animationPending) {
            Animation rightLeftAnim = AnimationUtils.loadAnimation(FramesActivity.this, R.anim.right_left);
            bannerLayout.startAnimation(rightLeftAnim);
        }
        animationPending = false;
    }

    public void startAnim1() {
        FramesButtonTint.applyButtonTint(FramesActivity.this, R.color.defalut_color, swapButton);
        swapButton.setImageResource(R.drawable.swap);
        FramesTextColor.applyTextColor(FramesActivity.this, R.color.defalut_color, captionText);
        if (animationPending) {
            Animation leftRightAnim = AnimationUtils.loadAnimation(FramesActivity.this, R.anim.left_right);
            bannerLayout.startAnimation(leftRightAnim);
        }
        animationPending = false;
    }

    /**
     * Slot 3 reads bitmaps index 2, so the list needs at least three elements.
     */
    public void thridImage() {
        imageSlot3 = findViewById(R.id.img3);
        imageSlot3.setImageBitmap(bitmaps.get(2));

        mImageWidth3 = bitmaps.get(2).getWidth();
        mImageHeight3 = bitmaps.get(2).getHeight();
        imageSlot3.setImageMatrix(mMatrix3);
        imageSlot3.setOnTouchListener(mTouchListener3);
    }

    /**
     * Slot 2 reads bitmaps index 1, so the list needs at least two elements.
     */
    public void twoImages() {
        imageSlot2 = findViewById(R.id.img2);
        imageSlot2.setImageBitmap(bitmaps.get(1));
        System.out.println("@@@@@@@ entered");
        mImageWidth2 = bitmaps.get(1).getWidth();
        mImageHeight2 = bitmaps.get(1).getHeight();
        imageSlot2.setImageMatrix(mMatrix2);
        imageSlot2.setOnTouchListener(mTouchListener2);
    }

    // The seek bar progress is divided by 100000 to get the zoom factor of the active image.
    public void zoom_Image(int progress) {
        // activeImage picks which of the five slots to zoom, from 1 to 5. Each case keeps its own
        // scale, matrix, rotation and focus, but every case draws into selectedImageView, so that
        // view must already point at the matching slot.
        switch (activeImage) {
            case 1:
                frameScale = progress / 100000f;
                System.out.println("progress:-3 " + frameScale);
                // Progress values up to 10000 give a scale of 0.1 or less; the method returns
                // early so the image never shrinks to nothing, and the previous matrix stays in
                // place.
                if (frameScale <= 0.1f) {
                    return;
                }

                mScaleFactor = frameScale;

                // The pivot is half of the scaled bitmap size, so rotation turns the image about
                // its own center. The translate then moves that center to the focus point, e.g. a
                // 1000-pixel-wide bitmap at 0.5 has pX = 250, so it is shifted by mFocusX - 250.
                float pX = (mScaleFactor * mImageWidth / 2f);
                float pY = (mScaleFactor * mImageHeight / 2f);

                // The matrix is rebuilt from scratch on each call: scale first, then rotate about
                // the scaled center, then translate. Applying these in a different order would
                // move the rotation pivot away from the image center.
                mMatrix.reset();
                mMatrix.postScale(mScaleFactor, mScaleFactor);
                // This second postScale multiplies on top of the first, so the image ends up at
                // mScaleFactor * 0.2 rather than 0.2; mScaleFactor itself is then left at 0.2 for
                // the pivot-free state. The same pattern repeats for every slot below.
                if (mScaleFactor <= minScaleFactor) {
                    mScaleFactor = 0.2f;
                    mMatrix.postScale(mScaleFactor, mScaleFactor);
                }
                mMatrix.postRotate(mRotationDegrees, pX, pY);
                mMatrix.postTranslate(mFocusX - pX, mFocusY - pY);
                selectedImageView.setImageMatrix(mMatrix);
                break;
            case 2:
                frameScaleX = progress / 100000f;
                System.out.println("progress:-3 " + frameScaleX);
                if (frameScaleX <= 0.1f) {
                    return;
                }

                mScaleFactor2 = frameScaleX;

                pX = (mScaleFactor2 * mImageWidth2 / 2f);
                pY = (mScaleFactor2 * mImageHeight2 / 2f);

                mMatrix2.reset();
                mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                if (mScaleFactor2 <= minScaleFactor2) {
                    mScaleFactor2 = 0.2f;
                    mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                }
                mMatrix2.postRotate(mRotationDegrees2, pX, pY);
                mMatrix2.postTranslate(mFocusX2 - pX, mFocusY2 - pY);
                selectedImageView.setImageMatrix(mMatrix2);
                break;
            case 3:
                frameScaleY = progress / 100000f;
                System.out.println("progress:-3 " + frameScaleY);
                if (frameScaleY <= 0.1f) {
                    return;
                }

                mScaleFactor3 = frameScaleY;

                pX = (mScaleFactor3 * mImageWidth3 / 2f);
                pY = (mScaleFactor3 * mImageHeight3 / 2f);

                mMatrix3.reset();
                mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                if (mScaleFactor3 <= minScaleFactor3) {
                    mScaleFactor3 = 0.2f;
                    mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                }
                mMatrix3.postRotate(mRotationDegrees3, pX, pY);
                mMatrix3.postTranslate(mFocusX3 - pX, mFocusY3 - pY);
                selectedImageView.setImageMatrix(mMatrix3);
                break;
            case 4:
                fourthFrameScale = progress / 100000f;
                System.out.println("progress:-3 " + fourthFrameScale);
                if (fourthFrameScale <= 0.1f) {
                    return;
                }

                mScaleFactor4 = fourthFrameScale;
                pX = (mScaleFactor4 * mImageWidth4 / 2f);
                pY = (mScaleFactor4 * mImageHeight4 / 2f);
                mMatrix4.reset();
                mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                if (mScaleFactor4 <= minScaleFactor4) {
                    mScaleFactor4 = 0.2f;
                    mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                }
                mMatrix4.postRotate(mRotationDegrees4, pX, pY);
                mMatrix4.postTranslate(mFocusX4 - pX, mFocusY4 - pY);
                selectedImageView.setImageMatrix(mMatrix4);
                break;
            case 5:
                frameSpacingScale = progress / 100000f;
                System.out.println("progress:-3 " + frameSpacingScale);
                if (frameSpacingScale <= 0.1f) {
                    return;
                }

                mScaleFactor5 = frameSpacingScale;

                pX = (mScaleFactor5 * mImageWidth5 / 2f);
                pY = (mScaleFactor5 * mImageHeight5 / 2f);

                mMatrix5.reset();
                mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                if (mScaleFactor5 <= minScaleFactor5) {
                    mScaleFactor5 = 0.2f;
                    mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                }
                mMatrix5.postRotate(mRotationDegrees5, pX, pY);
                mMatrix5.postTranslate(mFocusX5 - pX, mFocusY5 - pY);
                selectedImageView.setImageMatrix(mMatrix5);
                break;
        }
    }

    /**
     * The task fetches the JSON frame list from imageKey, picks an entry by frameSet and
     * savedHeight, downloads its image and stores it under the category "frame" plus frameSet.
     * Progress goes to progressBar while the task runs.
     */
    public class DownloadImage extends AsyncTask<Void, Integer, Void> {

        @Override
        public void onPreExecute() {
            // The flags and the progress are reset before each run, so a result from an earlier
            // download is not reused.
            frameAvailable = false;
            selectedIndex = 0;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(selectedIndex);
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {

            HttpHandler httpHandler = new HttpHandler();
            // Making a request to url and getting response
            String jsonStr = httpHandler.makeServiceCall(imageKey);

            Log.e("TAG", "Response from url: " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    JSONArray jsonArray = null;

                    // Only frameSet values 1 to 5 select an array; any other value leaves
                    // jsonArray null and the next line throws a NullPointerException that this
                    // catch does not handle.
                    switch (frameSet) {
                        case 1:
                            jsonArray = jsonObj.getJSONArray("frame1");
                            break;

                        case 2:
                            jsonArray = jsonObj.getJSONArray("frame2");
                            break;

                        case 3:
                            jsonArray = jsonObj.getJSONArray("frame3");
                            break;

                        case 4:
                            jsonArray = jsonObj.getJSONArray("frame4");
                            break;

                        case 5:
                            jsonArray = jsonObj.getJSONArray("frame5");
                            break;
                    }

                    // savedHeight is used as a 1-based position in the chosen frame array, so the
                    // value 1 reads element 0. A value outside the array throws JSONException,
                    // which is logged and leaves frameAvailable false.
                    JSONObject c = jsonArray.getJSONObject(savedHeight - 1);
                    String frameUrl = c.getString("url");

                    URL url2 = null;
                    try {
                        url2 = new URL(frameUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        // The progress bar may be changed only on the UI thread, and this code
                        // runs on the background thread, so the change is handed to runOnUiThread.
                        FramesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        });
                        // Returning here skips the download entirely, so onPostExecute sees
                        // frameAvailable false and reports a failure.
                        return null;
                    }
                    try {
                        URLConnection ucon = url2.openConnection();
                        ucon.connect();
                        int lenghtOfFile = ucon.getContentLength();
                        // This opens a second stream on the same URL; the connection opened above
                        // is used only to read the content length.
                        InputStream is = new BufferedInputStream(url2.openStream(), 8192);
                        long total = 0;
                        int count;
                        byte[] buffer1 = new byte[1024];
                        while ((count = is.read(buffer1)) != -1) {
                            total += count;
                            System.out.println("%%%%%%%%%% IN total " + total + " lenghtOfFile " + lenghtOfFile + " percentage1 " + selectedIndex);
                            // Integer division of total*100 by the reported length gives a whole
                            // percent, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25. If the
                            // server reports no length, getContentLength returns -1 and the value
                            // goes negative, or the division throws when it is 0; the catch below
                            // swallows that and the download still continues.
                            selectedIndex = (int) (total * 100) / lenghtOfFile;
                            FramesActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    progressBar.setProgress(selectedIndex);
                                }
                            });
                        }
                        is.close();
                    } catch (Exception ignored) { }
                    // The file is fetched a second time here; the loop above only drives the
                    // progress bar and keeps none of the bytes it reads. Only the bytes from this
                    // call are stored.
                    byte[] imgDataa = FramesActivity.downloadBytes(FramesActivity.this, url2);
                    if (imgDataa != null) {
                        // The stored name is the last path segment with its extension cut off,
                        // e.g. ".../gold.png" becomes "gold". A URL with no '.' after the last '/'
                        // makes substring throw.
                        String filename = frameUrl.substring(frameUrl.lastIndexOf('/') + 1, frameUrl.lastIndexOf('.'));

                        insertFrame(imgDataa, filename, "frame" + frameSet);
                        // This is set only when the second fetch returned bytes and insertFrame
                        // was called; a failure in the progress loop does not clear it.
                        frameAvailable = true;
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
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            System.out.println("&&&&&&&&&&&&&&& post " + frameAvailable);
            // Once the app is in the background, the result is not shown, so no toast or view
            // change appears; a downloaded frame is still kept.
            if (isApplicationSentToBackground(FramesActivity.this))
                return;
            if (frameAvailable) {
                progressBar.setVisibility(View.GONE);
                categoryPackName.setText("Downloaded successfully");
                categoryDownloadButton.setVisibility(View.GONE);
            } else {
                System.out.println("&&&&&&&&&&&&&&& post  else");
                progressBar.setVisibility(View.INVISIBLE);
                // On failure the message depends on connectivity at this moment, not on the reason
                // the download actually failed.
                if (isConnectingToInternet())
                    Toast.makeText(FramesActivity.this, "Download failed, please try again", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(FramesActivity.this, "Please check internet connection",
                            Toast.LENGTH_SHORT).show();
                adRootLayout.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onCancelled(Void result) {
            System.out.println("########################## Async Task Canceled");
            super.onCancelled(result);
        }
    }

    /**
     * Double tap resets slot 5 through its initializer and reapplies fifthImageMatrix. onDown
     * returns true so the detector keeps receiving the events that follow and can recognise the
     * double tap.
     */
    public class GestureListener5 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_fifthImagesGesture();
            imageSlot5.setImageMatrix(fifthImageMatrix);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent arg) {
            return true;
        }
    }

    /**
     * Drag deltas are added to the slot-5 focus point, which zoom_Image then uses as the translate
     * target.
     */
    public class MoveListener5 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener5() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            FramesActivity.moveFocusX5(FramesActivity.this, d.x);
            FramesActivity.moveFocusY5(FramesActivity.this, d.y);
            return true;
        }
    }

    public class GestureListener4 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_fourthImagesGesture();
            imageSlot4.setImageMatrix(fourthImageMatrix);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent arg) {
            return true;
        }
    }

    public class MoveListener4 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener4() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            FramesActivity.moveFocusX4(FramesActivity.this, d.x);
            FramesActivity.moveFocusY4(FramesActivity.this, d.y);
            return true;
        }
    }

    public class GestureListener3 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_thridImagesGesture();
            imageSlot3.setImageMatrix(layerViews);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent arg) {
            return true;
        }
    }

    public class MoveListener3 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener3() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            FramesActivity.moveFocusX3(FramesActivity.this, d.x);
            FramesActivity.moveFocusY3(FramesActivity.this, d.y);
            return true;
        }
    }

    public class GestureListener2 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_twoImagesGesture();
            imageSlot2.setImageMatrix(frameButtons);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent arg) {
            return true;
        }
    }

    public class MoveListener2 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener2() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            FramesActivity.moveFocusX2(FramesActivity.this, d.x);
            FramesActivity.moveFocusY2(FramesActivity.this, d.y);
            return true;
        }
    }

    public class GestureListener1 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_sinnleImagesGesture();
            backgroundImageView.setImageMatrix(singleImageMatrix);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent arg) {
            return true;
        }
    }

    public class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            FramesActivity.moveFocusX(FramesActivity.this, d.x);
            FramesActivity.moveFocusY(FramesActivity.this, d.y);
            return true;
        }
    }

    /**
     * The rotation delta of the gesture is added to the stored slot-5 angle, and the angle is
     * mirrored onto rotateSeekBar.
     */
    public class RotateListener5 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener5() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            FramesActivity.adjustRotationDegrees5(FramesActivity.this, detector.getRotationDegreesDelta());
            System.out.println("@@@@@@@@@@@@@ rotation " + FramesActivity.getRotationDegrees5(FramesActivity.this));
            // Keep the angle within [0, 360) for the seek bar
            if (FramesActivity.getRotationDegrees5(FramesActivity.this) >= 360) {
                FramesActivity.setRotationDegrees5(FramesActivity.this, 0);
            }
            if (FramesActivity.getRotationDegrees5(FramesActivity.this) < 0) {
                FramesActivity.setRotationDegrees5(FramesActivity.this, 360);
            }

            // The seek bar is updated through post, so the change runs on the view's message queue
            // after this gesture callback returns.
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) FramesActivity.getRotationDegrees5(FramesActivity.this));
                }
            });

            return true;
        }
    }
}
