/*
 * Lets the user pick photos from the device gallery on Android versions before 10. onCreate reads
 * every image path from MediaStore into folders, builds one tappable label per folder, and sets up
 * a grid backed by ImageAdapter that shows shownFolder. Taps toggle paths in resultList and
 * refresh the grid's check marks and the count text. commit checks the count against
 * SlideApplication.size and cat_name, then hands the list over and finishes with RESULT_OK.
 */
package com.dalladex.gridstyle.MultipleImageSelection;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.dalladex.gridstyle.MultipleImageSelection.listeners.FolderOnItemClickListener;
import com.dalladex.gridstyle.MultipleImageSelection.listeners.ImageOnItemClickListener;
import com.dalladex.gridstyle.MultipleImageSelection.models.Folder;
import com.dalladex.gridstyle.MultipleImageSelection.models.Image;
import com.dalladex.gridstyle.MultipleImageSelection.utils.TimeUtils;
import com.dalladex.gridstyle.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The picker below Android 10: the gallery's folders in a row and the shown folder's images in a
 * grid. Up to SlideApplication.size images are tapped (exactly that many for frames and
 * templates); on commit their file paths go to SlideApplication.bitmapList.
 */
public class MultiImageSelectorActivity extends AppCompatActivity
        implements FolderOnItemClickListener, ImageOnItemClickListener {
    private final ArrayList<Folder> folders = new ArrayList<>();
    /**
     * Chosen paths in tap order; commit hands them over in this order.
     */
    private final ArrayList<String> resultList = new ArrayList<>();
    private Folder shownFolder;
    private BaseAdapter imageAdapter;
    private TextView selectedPhotosText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        selectedPhotosText = findViewById(R.id.text_selectPhotos);
        loadFolders();
        LinearLayout folderRow = findViewById(R.id.folders);
        for (int i = 0; i < folders.size(); i++) {
            Folder folder = folders.get(i);
            TextView folderView = new TextView(this);
            folderView.setPadding(16, 8, 16, 8);
            // get(0) never fails, because a folder is only created while an image is being added
            // to it; the date shown comes from that first image.
            folderView.setText(folder.name + "\n" + TimeUtils.formatPhotoDate(folder.images.get(0).path));
            int position = i;
            folderView.setOnClickListener(v -> folderOnItemClick(position, folder));
            folderRow.addView(folderView);
        }
        // With no images, an empty "All" folder stands in so the adapter has a list to count.
        shownFolder = folders.isEmpty() ? new Folder("All") : folders.get(0);
        imageAdapter = new ImageAdapter();
        GridView gridView = findViewById(R.id.gridView1);
        gridView.setAdapter(imageAdapter);
        // position indexes shownFolder, which is what the grid displays, so the lookup matches the
        // tapped cell.
        gridView.setOnItemClickListener((parent, view, position, id) ->
                imageOnItemClick(position, shownFolder.images.get(position)));
        findViewById(R.id.commit).setOnClickListener(v -> commit());
        showSelectedPhotos();
    }

    /** "All" first, then one folder per directory that holds images. */
    private void loadFolders() {
        Folder all = new Folder("All");
        // The DATA column gives each image's file path; no sort order is passed, so rows come in
        // MediaStore's default order.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        while (cursor != null && cursor.moveToNext()) {
            File file = new File(cursor.getString(0));
            Image image = new Image(file.getPath(), file.getName());
            all.images.add(image);
            // Images are grouped by the parent directory's name alone, so two directories with the
            // same name share one folder.
            String folderName = file.getParentFile() == null ? "" : file.getParentFile().getName();
            Folder folder = null;
            for (Folder f : folders) {
                if (f.name.equals(folderName)) {
                    folder = f;
                }
            }
            if (folder == null) {
                folder = new Folder(folderName);
                folders.add(folder);
            }
            folder.images.add(image);
        }
        if (cursor != null) {
            cursor.close();
        }
        if (!all.images.isEmpty()) {
            // "All" is put first only when there is at least one image, so folders stays empty on
            // an empty gallery.
            folders.add(0, all);
        }
    }

    @Override
    public void folderOnItemClick(int position, Folder folder) {
        shownFolder = folder;
        // The adapter reads shownFolder on every call, so refreshing it is enough to show the new
        // folder's images.
        imageAdapter.notifyDataSetChanged();
    }

    /** Taps a photo in or, when it is already chosen, out. */
    @Override
    public void imageOnItemClick(int position, Image image) {
        // Comparison is by path, so tapping a chosen photo again removes it.
        if (resultList.contains(image.path)) {
            resultList.remove(image.path);
        } else if (resultList.size() == SlideApplication.size) {
            // Reached only when the list is full, since adds stop at size; with size 5, a sixth
            // new photo only shows this toast and the list keeps five.
            Toast.makeText(this, "Maximum images selected", Toast.LENGTH_SHORT).show();
        } else {
            resultList.add(image.path);
        }
        imageAdapter.notifyDataSetChanged();
        showSelectedPhotos();
    }

    private boolean exactCount() {
        // Frames and templates need exactly size photos; other modes accept anything from one up
        // to size.
        return SlideApplication.cat_name.equalsIgnoreCase("frames") || SlideApplication.cat_name.equalsIgnoreCase("templates");
    }

    private void showSelectedPhotos() {
        // Example: frames with size 1 and nothing chosen reads "Selected Photos : 0/1", while
        // collage with 3 chosen reads "Selected Photos : 3".
        selectedPhotosText.setText("Selected Photos : " + resultList.size() + (exactCount() ? "/" + SlideApplication.size : ""));
    }

    private void commit() {
        if (resultList.isEmpty()) {
            Toast.makeText(this, "Please select image", Toast.LENGTH_SHORT).show();
        } else if (exactCount() && resultList.size() < SlideApplication.size) {
            Toast.makeText(this, "Please select " + SlideApplication.size + " images", Toast.LENGTH_SHORT).show();
        } else {
            // The list object itself is handed over, not a copy.
            SlideApplication.bitmapList = resultList;
            setResult(RESULT_OK);
            finish();
        }
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shownFolder.images.size();
        }

        @Override
        public Object getItem(int position) {
            return shownFolder.images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell keeps its inflated layout; only the image and the check mark are set
            // again below.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.multi_image_item, parent, false);
            }
            Image image = shownFolder.images.get(position);
            Glide.with(MultiImageSelectorActivity.this).load(new File(image.path))
                    .into((ImageView) convertView.findViewById(R.id.image));
            convertView.findViewById(R.id.checkmark)
                    .setVisibility(resultList.contains(image.path) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
