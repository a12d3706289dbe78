/*
 * The home screen starts each editing mode once gallery access is granted. A mode button records
 * the mode's name and photo limit in SlideApplication and the target screen in editor, asks for
 * the read permission if needed, then opens a picker. The picker's OK result starts editor with
 * the first picked photo. Frames and Templates skip the picker here and open their own screen
 * straight away.
 */
package com.dalladex.gridstyle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalladex.gridstyle.MultipleImageSelection.MultiImageSelectorActivity;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

/**
 * The home screen: one button per mode. It also holds the padding that some of the shape and
 * border views pull their corners in by.
 */
public class LayoutActivity extends AppCompatActivity {
    /** Inner padding, in pixels, of the shape and border views. */
    public static int ImagePadding = 10;

    /**
     * The two request codes differ, so a permission result and a picker result are never mistaken
     * for each other.
     */
    private static final int PICK_REQUEST = 10;
    private static final int PERMISSION_REQUEST = 11;
    /**
     * The editor that opens with the picked photos, or for Frames and Templates their first screen,
     * which opens the picker itself; null until a mode button is tapped.
     */
    private Class<? extends Activity> editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        // The second argument is the most photos the picker accepts: five for shapes, ten for
        // collage and one for every other mode.
        findViewById(R.id.shapes).setOnClickListener(v -> pick("shapes", 5, ShapesActivity.class));
        findViewById(R.id.collage).setOnClickListener(v -> pick("collage", 10, CollageViewActivity.class));
        findViewById(R.id.edit).setOnClickListener(v -> pick("edit", 1, EditActivity.class));
        findViewById(R.id.grid_crop).setOnClickListener(v -> pick("gridcrop", 1, GridCrop.class));
        findViewById(R.id.frames).setOnClickListener(v -> pick("frames", 1, DisplayFramesActivity.class));
        findViewById(R.id.premium).setOnClickListener(v -> startActivity(new Intent(this, SubscriptionActivity.class)));
        findViewById(R.id.templates).setOnClickListener(v -> pick("templates", 1, TemplatesCategory.class));
    }

    /**
     * Once the gallery may be read, opens the picker for at most size photos, or for Frames and
     * Templates their first screen instead.
     */
    private void pick(String catName, int size, Class<? extends Activity> editor) {
        // Stored before the permission check because openPicker may run later, from
        // onRequestPermissionsResult; the picker reads these values and openPicker reads editor at
        // that point.
        SlideApplication.cat_name = catName;
        SlideApplication.size = size;
        this.editor = editor;
        // Android 13 (API 33) and later grant gallery reads through READ_MEDIA_IMAGES; older
        // versions use READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            openPicker();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_REQUEST);
        }
    }

    private void openPicker() {
        // the frames and template screens open the picker themselves
        if (editor == DisplayFramesActivity.class || editor == TemplatesCategory.class) {
            startActivity(new Intent(this, editor));
            return;
        }
        // Below Android 10 the MediaStore-based MultiImageSelectorActivity is used; from API 29
        // on, MultiImageSelForHigherVersion is used.
        Class<? extends Activity> picker = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                ? MultiImageSelectorActivity.class : MultiImageSelForHigherVersion.class;
        startActivityForResult(new Intent(this, picker), PICK_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial does nothing; the user has to tap a mode button again to be asked again.
        if (requestCode == PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openPicker();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_REQUEST && resultCode == RESULT_OK && editor != null) {
            // Only the first picked photo goes in the "uri" extra; the whole list stays in
            // SlideApplication.bitmapList.
            startActivity(new Intent(this, editor).putExtra("uri", SlideApplication.bitmapList.get(0)));
        }
    }
}
