/*
 * Lets the user pick device photos from a grid and collects their content URIs in resultList,
 * which the commit button publishes as SlideApplication.bitmapList before finishing with
 * RESULT_OK. onCreate wires the views, the commit handler and the horizontal strip of picked
 * photos, then save() reads every image path from MediaStore, starts the background URI lookup in
 * DisplayToImageView, and attaches the grid adapter half a second later. A grid tap copies the
 * tapped image into app storage through getFile to check its length before adding its URI, and the
 * strip's delete callback removes it again and refreshes the counter text. The grid counts
 * allImagePaths but loads pictures from imageUris by the same position, so both lists are shared
 * by the lookup thread, the adapter and the tap handler.
 */
package com.dalladex.gridstyle;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SelectedPhotoAdapter;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MultiImageSelForHigherVersion extends AppCompatActivity{
    /**
     * URIs the user has picked, in tap order; passed to the strip adapter, which is refreshed with
     * notifyDataSetChanged after each change, and assigned to SlideApplication.bitmapList on
     * commit.
     */
    private ArrayList<String> resultList = new ArrayList<String>();
    /**
     * Display width in pixels, set in onCreate; each grid cell is a square of a quarter of it, so
     * a width of 1080 gives 270-pixel cells.
     */
    public int screenWidth;
    public GridView gridView;
    public ProgressDialog progressDialog;
    /**
     * Replaced by a new Handler on each commit, which then posts the delayed finish.
     */
    private Handler handler = new Handler();
    /**
     * One reusable toast for the maximum-reached notice, so repeated taps update its text instead
     * of stacking toasts; cancelled on commit.
     */
    public Toast toast;
    public TextView selectedPhotosText;
    public SelectedPhotoAdapter selectedPhotoAdapter;
    public RecyclerView recyclerView;
    public Button commitButton;
    /**
     * Every image file path found by save(), in cursor order; sets the grid's cell count.
     */
    public ArrayList<String> allImagePaths = new ArrayList<String>();
    /**
     * Content URIs resolved from allImagePaths on the lookup thread; grid cells and taps read it
     * by position.
     */
    public ArrayList<String> imageUris = new ArrayList<String>();

    /**
     * Resolves each file path to a content URI on a background thread; imageUris is appended on
     * the UI thread in path order, so grid positions line up with it only for paths that matched
     * a row.
     */
    private void DisplayToImageView(ArrayList<String> picturePaths) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                for (int i = 0; i < picturePaths.size(); i++) {
                    String[] proj = {MediaStore.Images.Media._ID};
                    // Any exception here, including a null cursor, lands in the empty catch and
                    // the loop moves to the next path.
                    try {
                        String[] args = new String[]{new File(picturePaths.get(i)).getAbsolutePath()};
                        // Asks only for the _ID of the row whose DATA column equals the absolute
                        // path.
                        Cursor cur = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, MediaStore.Images.Media.DATA + " = ?", args, null);
                        if (cur.moveToFirst()) {
                            long id = cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                            // The URI is EXTERNAL_CONTENT_URI with the row id appended as its last
                            // path segment, so id 42 ends in /42.
                            Uri finalUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            // The list is read by the grid on the UI thread, so it is only appended there.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    imageUris.add(finalUri.toString());
                                }
                            });


                        }
                        cur.close();

                    } catch (Exception e) {
                    }
                }
            }
        });
        // Returns before any lookup finishes; imageUris keeps growing afterwards on the UI thread.
        thread.start();
    }
    /**
     * Copies ins into destination in 4 KB chunks until read returns no bytes; failures are logged
     * and leave whatever was already written. The input stream is closed by the caller, not here.
     */
    public static void createFileFromStream(InputStream ins, File destination) {
        try (OutputStream os = new FileOutputStream(destination)) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = ins.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
        } catch (Exception ex) {
            Log.e("Save File", ex.getMessage());
            ex.printStackTrace();
        }
    }
    /**
     * Copies the content behind uri into the app's files directory under its display name and
     * returns that File even when the copy failed. A later image with the same display name
     * overwrites the earlier copy.
     */
    public static File getFile(Context context, Uri uri) {
        File destinationFilename = new File(context.getFilesDir().getPath() + File.separatorChar + queryName(context, uri));
        try (InputStream ins = context.getContentResolver().openInputStream(uri)) {
            createFileFromStream(ins, destinationFilename);
        } catch (Exception ex) {
            Log.e("Save File", ex.getMessage());
            ex.printStackTrace();
        }
        return destinationFilename;
    }

    /**
     * Reads DISPLAY_NAME from the first row the provider returns; a null cursor or empty result
     * throws, and since getFile calls this outside its try block, the exception reaches getFile's
     * caller.
     */
    private static String queryName(Context context, Uri uri) {
        Cursor returnCursor =
                context.getContentResolver().query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String name = returnCursor.getString(nameIndex);
        returnCursor.close();
        return name;
    }
    /**
     * Removes the first entry equal to path and refreshes the strip; a path not in the list
     * changes nothing.
     */
    public void deleteImage(String path, int position) {
        if (resultList.contains(path)) {
            resultList.remove(path);
            selectedPhotoAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_sel_for_higher_version);

        gridView = findViewById(R.id.gridView1);
        recyclerView = findViewById(R.id.rv_views);
        selectedPhotosText = findViewById(R.id.text_selectPhotos);
        commitButton = findViewById(R.id.commit);
        recyclerView.setHasFixedSize(true);
        AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;

        // Created once with empty text so the tap handler only has to set its text and show it.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks repeat taps while the result is prepared; onResume makes it clickable
                // again.
                commitButton.setClickable(false);
                SlideApplication.bitmapList = MultiImageSelForHigherVersion.this.getResultList(MultiImageSelForHigherVersion.this);
                    if(toast!=null){
                        toast.cancel();
                    }
                    if(SlideApplication.bitmapList.size()!=0) {
                        // Frames and templates need at least SlideApplication.size picks; with
                        // size 3 and two picks, the toast asks for 3 images and the activity stays
                        // open.
                        if ((SlideApplication.cat_name.equalsIgnoreCase("frames")) || (SlideApplication.cat_name.equalsIgnoreCase("templates"))) {
                            if (SlideApplication.bitmapList.size() >= SlideApplication.size) {

                                if (SlideApplication.bitmapList.size() == 1) {
                                    progressDialog = ProgressDialog.show(MultiImageSelForHigherVersion.this, "Please wait", "image is processing");
                                } else {
                                    progressDialog = ProgressDialog.show(MultiImageSelForHigherVersion.this, "Please wait", "images are processing");
                                }
                                handler = new Handler();
                                // After 800 ms sets RESULT_OK with an empty intent, dismisses the
                                // dialog and finishes; the picks travel in
                                // SlideApplication.bitmapList, not in the intent.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        progressDialog.dismiss();
                                        MultiImageSelForHigherVersion.this.finish();


                                    }
                                }, 800);

                            } else {
                                Toast.makeText(MultiImageSelForHigherVersion.this, "Please select " + SlideApplication.size + " images", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                                // Other categories have no minimum, so any non-empty selection
                                // finishes the same way.
                                if (SlideApplication.bitmapList.size() == 1) {
                                    progressDialog = ProgressDialog.show(MultiImageSelForHigherVersion.this, "Please wait", "image is processing");
                                } else {
                                    progressDialog = ProgressDialog.show(MultiImageSelForHigherVersion.this, "Please wait", "images are processing");
                                }
                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        progressDialog.dismiss();
                                        MultiImageSelForHigherVersion.this.finish();


                                    }
                                }, 800);

                        }


                    }else{
                        Toast.makeText(MultiImageSelForHigherVersion.this, "Please select image", Toast.LENGTH_SHORT).show();
                    }


            }
        });
        // Only frames and templates show a target count, starting at 0 of SlideApplication.size.
        if((SlideApplication.cat_name.equalsIgnoreCase("frames"))||(SlideApplication.cat_name.equalsIgnoreCase("templates"))){
            selectedPhotosText.setText("Selected Photos : 0/" +SlideApplication.size);
        }

        if (resultList.size() > SlideApplication.size) {
            return;
        }
        // Strip entries report removals through onFinished, which deletes the path and rewrites
        // the counter.
        selectedPhotoAdapter = new SelectedPhotoAdapter(MultiImageSelForHigherVersion.this, resultList, new SelectedPhotoAdapter.SelectListner() {
            @Override
            public void onFinished(String path, int pos) {
                deleteImage(path, pos);
                showSelectedPhotos();

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(MultiImageSelForHigherVersion.this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(selectedPhotoAdapter);
        // save() runs the MediaStore query and reads all its rows on the main thread before
        // onCreate returns.
        save();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (commitButton != null) {
            // Undoes the setClickable(false) from the commit tap when the user comes back to this
            // screen.
            commitButton.setClickable(true);
        }
    }
    /**
     * Scales bitmap to fit within deviceWidth by deviceHeight keeping its aspect ratio: 2000x1000
     * into 1080x1920 gives xScale 0.54 and yScale 1.92, so 0.54 is used and the result is
     * 1080x540. An exact size match goes through createScaledBitmap at its own size, and any
     * exception returns the input bitmap.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int deviceWidth, int deviceHeight) {
        int initialWidth;
        int initialHeight;
        try {
            initialWidth = bitmap.getWidth();
            initialHeight = bitmap.getHeight();
            float desiredX, desiredY;
            if ((initialHeight != deviceHeight) || (initialWidth != deviceWidth)) {
                // Adding 0f makes the division floating point; integer division would give 0 for
                // any shrink.
                float xScale = (deviceWidth / (initialWidth + 0f));
                float yScale = (deviceHeight / (initialHeight + 0f));
                // scale both sides by the smaller factor so the image fits the target size
                if (xScale < yScale) {

                    desiredX = initialWidth * xScale;
                    desiredY = initialHeight * xScale;
                } else {
                    desiredY = initialHeight * yScale;
                    desiredX = initialWidth * yScale;
                }
            } else {

                desiredX = initialWidth;
                desiredY = initialHeight;
            }
            // The casts truncate, so 540.6 becomes 540; a side that truncates to 0 makes
            // createScaledBitmap throw and the original bitmap is returned.
            Bitmap desiredBitmap = Bitmap.createScaledBitmap(bitmap, (int) desiredX, (int) desiredY, true);
            return desiredBitmap;
        } catch (Exception e) {
            return bitmap;
        }
    }
    /**
     * Appends every image path to allImagePaths, so each call adds all paths again, then starts
     * the URI lookup and sets up the grid and its tap handling.
     */
    public void save() {
        final String[] columns = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);

        while (cursor.moveToNext()) {
            String absolutePathOfImage = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Images.Media.DATA));
            System.out.println("#### absolutePathOfImage all "+absolutePathOfImage);
            allImagePaths.add(absolutePathOfImage);
        }
        DisplayToImageView(allImagePaths);
        // The adapter is attached after 500 ms so the lookup has a head start; it is not notified
        // as later URIs arrive, so a cell bound before its URI exists shows no photo until it is
        // bound again.
        Handler timer = new Handler();
        timer.postDelayed(new Runnable() {
            public void run() {
                gridView.setAdapter(new ImageAdapter(MultiImageSelForHigherVersion.this));

            }
        }, 500);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The cap applies to every category: once the pick count equals
                // SlideApplication.size, for example 4 of 4, a tap only shows the maximum notice.
                if (SlideApplication.size == MultiImageSelForHigherVersion.this.getResultList(MultiImageSelForHigherVersion.this).size()) {
                    toast.setText("Maximum images selected");
                    toast.show();
                } else if (pos < imageUris.size()) {
                        // A cell with no URI (not resolved yet, or past the shifted list) shows no
                        // photo, and a tap on it picks nothing.
                        // Copies the whole image into app storage just to measure it; under 10
                        // bytes counts as unreadable.
                        File size = getFile(MultiImageSelForHigherVersion.this,Uri.parse(imageUris.get(pos)));
                        long imgSize =  size.length();
                        System.out.println("@@@@@@@@@@@@@@ imgSize"+imgSize);
                        if(imgSize<10)
                        {
                            Toast.makeText(MultiImageSelForHigherVersion.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                        }else {
                            // No duplicate check is made, so tapping the same image twice adds its
                            // URI twice.
                            MultiImageSelForHigherVersion.this.getResultList(MultiImageSelForHigherVersion.this).add((imageUris.get(pos)));
                        }
                        // The strip is refreshed and scrolled to its last entry even when the
                        // image was rejected.
                        selectedPhotoAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(MultiImageSelForHigherVersion.this.getResultList(MultiImageSelForHigherVersion.this).size() - 1);
                        showSelectedPhotos();
                }
            }
        });
    }
    /**
     * Rewrites the counter, giving 'Selected Photos : 2/5' for frames or templates with size 5 and
     * two picks, otherwise only the count.
     */
    public void showSelectedPhotos() {
        if((SlideApplication.cat_name.equalsIgnoreCase("frames"))||(SlideApplication.cat_name.equalsIgnoreCase("templates"))){
            selectedPhotosText.setText("Selected Photos : " + resultList.size() + "/" + SlideApplication.size);
        }else {
            selectedPhotosText.setText("Selected Photos : " + resultList.size());
        }

    }
    /**
     * Raw-typed access to the instance's list; the tap handler adds to the returned list directly.
     */
    public static ArrayList getResultList(MultiImageSelForHigherVersion multiImageSelForHigherVersion) {
        return multiImageSelForHigherVersion.resultList;

    }
    /**
     * Grid adapter whose cell count comes from allImagePaths but whose pictures come from
     * imageUris at the same position.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context context;
        public ImageAdapter(Context c) {
            context = c;

        }

        public int getCount() {
            return allImagePaths.size();

        }

        /**
         * Items are identified only by their position.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a cell only when no recycled view is given, sizes its image to a quarter of
         * screenWidth on both sides, and asks Glide to load the URI at this position.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(
                        R.layout.gridview_list, null);
            }
            RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(R.id.r);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int width = screenWidth / 4;
            holder.imageView.getLayoutParams().width = width;
            holder.imageView.getLayoutParams().height = screenWidth / 4;
            // When position is past the end of imageUris, get throws and the catch leaves the cell
            // without a new load.
            try{
            Glide.with(MultiImageSelForHigherVersion.this).load(imageUris.get(position)).into(holder.imageView);
            }catch (Exception e){
            }
            return convertView;
        }

        public class Holder {
            public ImageView imageView;
        }

    }
}
