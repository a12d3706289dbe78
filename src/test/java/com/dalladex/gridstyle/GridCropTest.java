/*
 * Walks the grid-crop flow end to end on a 360 dp wide screen. It picks the first gallery photo
 * from the home screen, opens GridCrop with the intent the pick started and chooses a 3x1 grid. It
 * then checks the cropped band, the three cell bitmaps, a share of one cell, the gallery rows
 * written by Save, and the share of the whole crop. The steps depend on each other: the cell
 * shared before Save shapes the saved names, and Share at the end expects the Uri that Save wrote.
 * Main-looper idling between taps lets posted work and the save task complete.
 */
package com.dalladex.gridstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.InputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Grid crop from the home screen: a 600x400 photo cut 3x1, its cells saved and shared. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GridCropTest {

    @Test
    public void aPhotoIsCutIntoThreeCellsThatAreSavedAndShared() throws Exception {
        Activity home = StartAppTest.startLauncher();
        PickerTest.tapMode(home, R.id.grid_crop);
        // the gallery's photo1.png: 600x400, red with a white block at (76, 50)-(300, 200)
        MultiImageSelForHigherVersion picker = PickerTest.openPicker(home, 0);
        PickerTest.commit(home, picker);
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(GridCrop.class.getName(), start.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist for the
        // clicks below.
        GridCrop grid = Robolectric.buildActivity(GridCrop.class, start).setup().get();
        grid.findViewById(R.id.but3_1).performClick();
        StartAppTest.saveScreen(grid, "grid_crop");

        grid.findViewById(R.id.done).performClick();
        // One second of main-looper time lets the work posted by Done run before the bitmaps are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartAppTest.saveScreen(grid, "grid_crop_cells");
        // the middle 600x200 band, fitted to the 360 px wide screen
        Bitmap crop = grid.sourceBitmap;
        // A 3x1 grid needs a 3:1 band, which is the full 600 px width by 200 px, here rows 100 to
        // 300. It is scaled by 360/600 = 0.6, giving 360x120.
        assertEquals(360, crop.getWidth());
        assertEquals(120, crop.getHeight());
        // In the scaled band the white block covers x 45.6 to 180 and y 0 to 60. (60,20) maps back
        // to about (100,133) in the photo, inside the block.
        assertEquals(Color.WHITE, crop.getPixel(60, 20));
        assertEquals(3, grid.cellButtons.length);
        for (int i = 0; i < 3; i++) {
            Bitmap cell = ((BitmapDrawable) grid.cellButtons[i].getDrawable()).getBitmap();
            // Each cell is the 120x120 square at x = 0, 120 and 240, and the number labels read 3,
            // 2, 1 from left to right.
            assertTrue(cell.sameAs(Bitmap.createBitmap(crop, i * 120, 0, 120, 120)));
            assertEquals(String.valueOf(3 - i), grid.numberButtons[i].getText().toString());
        }

        // Instagram on the device; the middle cell is tapped
        ShadowPackageManager packages = shadowOf(grid.getPackageManager());
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        // Registering a launcher activity for that package makes it look installed, so a cell tap
        // sends straight to it and the send is recorded as the next started activity.
        packages.addActivityIfNotPresent(instagram);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(instagram, launcher);
        grid.cellButtons[1].performClick();
        Intent share = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.instagram.android", share.getPackage());
        // The shared stream decodes to the very pixels of the middle cell.
        assertTrue(read(grid, (Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).sameAs(cell(grid, 1)));

        grid.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The save task's background work does not run on the main looper. This loop sleeps and
        // drains the looper until the task reports FINISHED, so its completion callbacks have run
        // before the gallery is queried.
        while (grid.saveTask.getStatus() != AsyncTask.Status.FINISHED) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Map<String, Uri> saved = new HashMap<>();
        // Only rows in the app's own folder are read, and each display name is mapped to a content
        // Uri built from its _ID.
        try (Cursor rows = grid.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME},
                MediaStore.MediaColumns.RELATIVE_PATH + " = ?", new String[]{"Pictures/Grid Style/"}, null)) {
            while (rows.moveToNext()) {
                saved.put(rows.getString(1), Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.getString(0)));
            }
        }
        // the shared cell, then the whole crop, the tapped cell first and the others in order; the
        // gallery numbers a name already taken
        String stem = "Grid Style" + grid.fileSeed;
        // Five files are expected: the shared cell, the crop, and three cells numbered 1 to 3 with
        // the tapped cell as 1. Cell 0's name "2.png" collides with the shared cell's name, so the
        // gallery stores it as "2 (1).png".
        assertEquals(5, saved.size());
        assertTrue(read(grid, saved.get(stem + "2.png")).sameAs(cell(grid, 1)));
        assertTrue(read(grid, saved.get(stem + ".png")).sameAs(crop));
        assertTrue(read(grid, saved.get(stem + "1.png")).sameAs(cell(grid, 1)));
        assertTrue(read(grid, saved.get(stem + "2 (1).png")).sameAs(cell(grid, 0)));
        assertTrue(read(grid, saved.get(stem + "3.png")).sameAs(cell(grid, 2)));

        grid.findViewById(R.id.share).performClick();
        // The Share button's stream is the same Uri as the saved whole-crop row.
        assertEquals(saved.get(stem + ".png"), shadowOf(grid).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private static Bitmap cell(GridCrop grid, int i) {
        return ((BitmapDrawable) grid.cellButtons[i].getDrawable()).getBitmap();
    }

    /**
     * The stream is closed by the try block once decoded. If the data cannot be decoded,
     * decodeStream gives null, and the caller's sameAs would then fail.
     */
    private static Bitmap read(Activity activity, Uri uri) throws Exception {
        ContentResolver resolver = activity.getContentResolver();
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
