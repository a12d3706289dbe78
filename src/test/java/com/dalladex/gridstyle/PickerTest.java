/*
 * Drives the image picker end to end under Robolectric: a home-screen tap, the permission answer,
 * the picker's grid and strip of chosen photos, and the result handed back to the caller. The
 * static helpers are called in order: tapMode or a direct start, then openPicker, then commit.
 * Each one consumes what the step before left behind, such as the next started activity. Picks are
 * read back from the shared SlideApplication.bitmapList, and one test swaps in a gallery provider
 * that cannot find one photo by its path.
 */
package com.dalladex.gridstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.dalladex.gridstyle.gallery.GalleryProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /** Taps a home-screen button as a user would, allowing the gallery when the app asks. */
    public static void tapMode(Activity home, int buttonId) {
        // The click may or may not ask for a permission, and the last permission request the
        // shadow recorded tells the two cases apart.
        home.findViewById(buttonId).performClick();
        String[] asked = shadowOf(home).getLastRequestedPermission() == null ? null
                : shadowOf(home).getLastRequestedPermission().requestedPermissions;
        if (asked != null) {
            // the system's permission screen, answered "allow"
            shadowOf(home).getNextStartedActivity();
            // Granting before the callback runs means any permission check made inside that
            // callback already passes.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                    asked, new int[]{PackageManager.PERMISSION_GRANTED});
        }
    }

    /** Opens the picker that caller started, taps the photos at these grid positions. */
    public static MultiImageSelForHigherVersion openPicker(Activity caller, int... positions) throws Exception {
        // The picker is built with exactly the intent the app produced, extras included.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MultiImageSelForHigherVersion.class.getName(), intent.getComponent().getClassName());
        MultiImageSelForHigherVersion picker = Robolectric.buildActivity(MultiImageSelForHigherVersion.class, intent).setup().get();
        // Waits for one URI per path, each round sleeping 20 ms and then running what was posted
        // to the main looper. It gives up after 100 rounds, about two seconds of sleep, if some
        // path never resolves and the URI list stays shorter.
        for (int i = 0; i < 100 && picker.imageUris.size() < picker.allImagePaths.size(); i++) {
            Thread.sleep(20);
            // the URIs the picker's thread resolves land on the main looper
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advances the main looper's clock by 600 ms, so that work the picker posted with a delay
        // has run before any cell is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        GridView grid = picker.gridView;
        for (int position : positions) {
            // Uses the child whose index equals the adapter position, which matches only while the
            // grid shows its first cell at index 0; the position also serves as the item id.
            grid.performItemClick(grid.getChildAt(position), position, position);
        }
        return picker;
    }

    /** Commits the pick and hands the picker's result back to the caller, as Android would. */
    public static void commit(Activity caller, MultiImageSelForHigherVersion picker) {
        picker.commitButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // A refused commit leaves the picker open, and then no result is delivered to the caller.
        if (picker.isFinishing()) {
            // Delivers the result the way the system would, pairing it with the caller's pending
            // request through the intent that started the picker.
            shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
    }

    /** Deletes the file of the k-th photo picked, as when it leaves the device after the pick. */
    public static void removeFromGallery(int k) {
        // The k-th pick is stored as a content URI string, and its DATA column gives the file's
        // path on disk.
        Uri photo = Uri.parse(SlideApplication.bitmapList.get(k));
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver()
                .query(photo, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertTrue(new File(row.getString(0)).delete());
        }
    }

    @Test
    public void threePhotosArePickedFromTheHomeScreen() throws Exception {
        Activity home = StartAppTest.startLauncher();
        tapMode(home, R.id.shapes);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        MultiImageSelForHigherVersion picker = openPicker(home, 0, 1, 2, 3);
        StartAppTest.saveScreen(picker, "picker");
        // Each of the four grid cells was tapped above.
        assertEquals(4, picker.gridView.getCount());
        // four tapped, then the fourth taken back through the strip of chosen photos
        RecyclerView strip = picker.recyclerView;
        // The strip creates view holders only after it is measured and laid out; without these two
        // calls findViewHolderForAdapterPosition would return null.
        strip.measure(0, 0);
        strip.layout(0, 0, 1000, 200);
        assertEquals(4, strip.getAdapter().getItemCount());
        // Tapping the fourth chosen photo in the strip removes it, so the count drops from 4 to 3.
        strip.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("Selected Photos : 3", ((TextView) picker.findViewById(R.id.text_selectPhotos)).getText().toString());

        commit(home, picker);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Three picks survive the commit, and the third is a media content URI that getFile maps
        // back to its file name.
        assertEquals(3, SlideApplication.bitmapList.size());
        assertTrue(SlideApplication.bitmapList.get(2).startsWith("content://media/external/images/media/"));
        assertEquals("photo3.png", MultiImageSelForHigherVersion.getFile(picker,
                android.net.Uri.parse(SlideApplication.bitmapList.get(2))).getName());
    }

    @Test
    public void aFramesPickWithTooFewPhotosIsRefused() throws Exception {
        Activity home = StartAppTest.startLauncher();
        // Granting up front means the picker opens with no permission request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Frames mode with a required count of 2, so a pick of one photo has to be refused.
        SlideApplication.cat_name = "frames";
        SlideApplication.size = 2;
        // Starts the picker directly, so openPicker finds it as the next started activity.
        home.startActivityForResult(new Intent(home, MultiImageSelForHigherVersion.class), 10);
        MultiImageSelForHigherVersion picker = openPicker(home, 0);
        commit(home, picker);
        // The picker stays open and shows the toast instead of finishing.
        assertFalse(picker.isFinishing());
        assertEquals("Please select 2 images", ShadowToast.getTextOfLatestToast());
    }

    /** A gallery that lists photo2 but no longer finds it by its path, as when it leaves the device meanwhile. */
    public static class LosingGallery extends GalleryProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only a query whose first selection argument ends with photo2.png gets an empty
            // cursor with the requested columns, which reads as no match; every other query goes
            // to the normal gallery.
            if (selectionArgs != null && selectionArgs[0].endsWith("photo2.png")) {
                return new MatrixCursor(projection);
            }
            return super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }

    @Test
    public void aCellWithNoPhotoFoundForItPicksNothing() throws Exception {
        Activity home = StartAppTest.startLauncher();
        // Registered under the MediaStore authority before the tap, so the picker's queries reach
        // this provider.
        Robolectric.setupContentProvider(LosingGallery.class, MediaStore.AUTHORITY);
        tapMode(home, R.id.shapes);
        MultiImageSelForHigherVersion picker = openPicker(home, 0, 3);
        assertEquals(4, picker.gridView.getCount());
        // There are four cells but only three URIs, because one path finds no photo.
        assertEquals(3, picker.imageUris.size());
        // Only one of the two taps selects a photo, and the result's first entry is the first URI
        // that was resolved.
        assertEquals("Selected Photos : 1", ((TextView) picker.findViewById(R.id.text_selectPhotos)).getText().toString());
        assertEquals(picker.imageUris.get(0), MultiImageSelForHigherVersion.getResultList(picker).get(0));
    }
}
