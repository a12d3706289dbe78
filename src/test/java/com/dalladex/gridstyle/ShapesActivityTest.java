/*
 * Drives the Shapes editor the way a user reaches it. openShapes goes from the launcher through
 * the mode button and the gallery picker, then builds ShapesActivity from the intent the picker
 * started. The tests then read pixels of the drawn collage, tap and click views, and wait on the
 * activity's AsyncTask fields for mask-pack downloads. Each photo is recognised by its dominant
 * colour. Nothing runs on the main looper until idle advances it, so every action is followed by
 * an idle, and every test must call openShapes before using the other helpers.
 */
package com.dalladex.gridstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalladex.gridstyle.DataBaseClasses.DBHelperSticker;
import com.dalladex.gridstyle.contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Shapes, from the home screen: three gallery photos in the masks of ShapesActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShapesActivityTest {

    /** Home, Shapes, the picker with these gallery photos, then the editor it opens. */
    static ShapesActivity openShapes(int... photos) throws Exception {
        // startLauncher also starts the content server and registers a fresh gallery provider,
        // which the picker and pack downloads depend on.
        Activity home = StartAppTest.startLauncher();
        PickerTest.tapMode(home, R.id.shapes);
        PickerTest.commit(home, PickerTest.openPicker(home, photos));
        // getNextStartedActivity removes the intent from the queue, so it can be read only once
        // after the picker commits.
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(ShapesActivity.class.getName(), editor.getComponent().getClassName());
        // setup() runs the activity through create, start and resume with the picker's intent, as
        // the system would.
        ShapesActivity shapes = Robolectric.buildActivity(ShapesActivity.class, editor).setup().get();
        // 700 ms of main-looper time lets work the editor posts or delays during start-up run
        // before any pixel is read.
        idle(700);
        return shapes;
    }

    static void idle(long millis) {
        // Runs every main-looper task due within that much simulated time; tasks posted later, or
        // further in the future, wait for the next call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The collage (R.id.rel) as drawn. */
    static Bitmap collage(Activity activity) {
        View rel = activity.findViewById(R.id.rel);
        // The bitmap takes rel's laid-out size, so rel must already be laid out; a zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(rel.getWidth(), rel.getHeight(), Bitmap.Config.ARGB_8888);
        rel.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The photo colour at a pixel: gallery photo 1 is red, 2 green, 3 blue (each with a white patch). */
    static String colour(Bitmap bitmap, int x, int y) {
        int c = bitmap.getPixel(x, y);
        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
        // The thresholds classify by the dominant channel: (200, 30, 30) gives "red", while (240,
        // 240, 240) fails every colour test and gives "white". Green's lower bound is 120 rather
        // than 150. Any other pixel returns its hex value, so a failed assertion shows the colour
        // actually found.
        return r > 150 && g < 100 && b < 100 ? "red" : g > 120 && r < 100 && b < 100 ? "green"
                : b > 150 && r < 100 && g < 100 ? "blue" : r > 230 && g > 230 && b > 230 ? "white" : Integer.toHexString(c);
    }

    /** A finger down and up at (x, y) of the collage. */
    static void tap(Activity activity, float x, float y) {
        View rel = activity.findViewById(R.id.rel);
        long t = SystemClock.uptimeMillis();
        // The up event shares the down's start time t and comes 80 ms after it, so both belong to
        // one gesture.
        rel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rel.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    /** The thumbnail at this position of the shape strip. */
    static View thumbnail(Activity activity, int position) {
        ViewGroup strip = activity.findViewById(R.id.linear_shapes);
        // Each strip item is a ViewGroup: child 0 is the thumbnail that takes the click, and child
        // 1 is the badge checked in the locked-mask test.
        return ((ViewGroup) strip.getChildAt(position)).getChildAt(0);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }

    static void waitFor(AsyncTask<?, ?, ?> task) throws InterruptedException {
        // Real sleeps let the task's background thread progress, and the looper idle lets its
        // result callback run on the main thread. The loop gives up after 1000 rounds (about 10 s
        // of sleep).
        for (int i = 0; i < 1000 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(10);
            idle(10);
        }
        // Reached after a timeout as well, so this assertion is what reports a task that never
        // finished.
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
    }

    @Test
    public void threePhotosShowThroughTheirPartsOfABundledMaskAndTheMaskIsChanged() throws Exception {
        // Gallery photos 0, 1 and 2 are the red, green and blue ones that colour() recognises.
        ShapesActivity shapes = openShapes(0, 1, 2);
        StartAppTest.saveScreen(shapes, "shapes");
        // mask3_1: three columns, photo 1 to 3 from left to right
        Bitmap collage = collage(shapes);
        assertEquals("red", colour(collage, 20, 150));
        assertEquals("green", colour(collage, 190, 150));
        assertEquals("blue", colour(collage, 280, 80));

        // Strip position 2 is the mask3_3 described below; only the mask changes, and the same
        // three photos are redrawn in it.
        thumbnail(shapes, 2).performClick();
        idle(100);
        StartAppTest.saveScreen(shapes, "shapes_mask3_3");
        // mask3_3: photo 1 on the left half, photo 2 top right, photo 3 bottom right
        collage = collage(shapes);
        assertEquals("red", colour(collage, 20, 150));
        assertEquals("green", colour(collage, 280, 80));
        assertEquals("blue", colour(collage, 280, 250));
    }

    @Test
    public void aGradientBackgroundAndABorderColourAreSet() throws Exception {
        ShapesActivity shapes = openShapes(0, 1, 2);
        click(shapes, R.id.backgrounds_text);
        click(shapes, R.id.gradient);
        ((ViewGroup) shapes.findViewById(R.id.linear_gradients)).getChildAt(2).performClick();
        click(shapes, R.id.bg_apply);
        // getCreatedFromResId shows which resource the root's background was inflated from, so
        // this proves the third gradient was applied.
        assertEquals(R.drawable.gradient3, shadowOf(shapes.findViewById(R.id.root).getBackground()).getCreatedFromResId());

        click(shapes, R.id.color_text);
        // button 15 of the border colours: colorPalette[14], yellow
        ((ViewGroup) shapes.findViewById(R.id.linear_bordercolor)).getChildAt(15).performClick();
        StartAppTest.saveScreen(shapes, "shapes_background");
        // the border colour shows through the collage's padding, the gradient just inside it
        Bitmap collage = collage(shapes);
        // x = 2 lies inside the collage's padding, where only the border colour is drawn.
        assertEquals(Color.parseColor("#FFEB3B"), collage.getPixel(2, 160));
        // The gradient is rendered on its own at 320×320, and one of its pixels is compared with a
        // collage pixel just inside the border, within 8 per channel.
        Bitmap gradient = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        Drawable drawable = shapes.getDrawable(R.drawable.gradient3);
        drawable.setBounds(0, 0, 320, 320);
        drawable.draw(new Canvas(gradient));
        int expected = gradient.getPixel(155, 2);
        int actual = collage.getPixel(160, 7);
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 8 && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @Test
    public void twoPhotosAreSwappedByTouch() throws Exception {
        ShapesActivity shapes = openShapes(0, 1, 2);
        // The first tap selects the red photo, which shows the bottom bar holding the swap button.
        tap(shapes, 20, 150);
        assertEquals(View.VISIBLE, shapes.findViewById(R.id.linear_scrollviewBottom).getVisibility());
        click(shapes, R.id.swap);
        assertEquals("Please select another image to swap", ShadowToast.getTextOfLatestToast());
        // With swap armed, the second tap names the green photo as the other half of the swap.
        tap(shapes, 190, 150);
        StartAppTest.saveScreen(shapes, "shapes_swapped");
        Bitmap collage = collage(shapes);
        assertEquals("green", colour(collage, 20, 250));
        assertEquals("red", colour(collage, 190, 150));
        assertEquals("blue", colour(collage, 280, 80));
    }

    @Test
    public void doneOpensTheTextAndStickersScreenWithTheImage() throws Exception {
        ShapesActivity shapes = openShapes(0, 1, 2);
        click(shapes, R.id.rel_done);
        // Done saves the collage before starting the next screen, so 1600 ms of looper time is
        // allowed before the started intent is read.
        idle(1600);
        Intent next = shadowOf(shapes).getNextStartedActivity();
        assertEquals(StickerTextAndImageActivity.class.getName(), next.getComponent().getClassName());
        // final_imageUri holds a directory path, not a content URI; the saved collage is
        // temp_img.png inside it.
        Bitmap saved = BitmapFactory.decodeFile(new File(next.getStringExtra("final_imageUri"), "temp_img.png").getPath());
        assertEquals(320, saved.getWidth());
        assertEquals("red", colour(saved, 20, 150));
        assertEquals("blue", colour(saved, 280, 80));
        StickerTextAndImageActivity stickers = Robolectric.buildActivity(StickerTextAndImageActivity.class, next).setup().get();
        idle(500);
        StartAppTest.saveScreen(stickers, "shapes_done_stickers");
        // sameAs compares pixels, so the sticker screen must show the saved file exactly, without
        // rescaling.
        assertTrue(saved.sameAs(stickers.mainBitmap));
    }

    /** Mask 7, a mask3 pack mask that is not bundled: its thumbnail offers the pack; Download now. */
    static void downloadMaskPack(ShapesActivity shapes) throws InterruptedException {
        // Strip position 6 is mask 7; clicking a mask that is not yet downloaded shows the
        // download offer instead of applying it.
        thumbnail(shapes, 6).performClick();
        assertEquals(View.VISIBLE, shapes.findViewById(R.id.download_and_ad_layout).getVisibility());
        click(shapes, R.id.category_download_now);
        // The click must have started DownloadImagesFromServer; waitFor reads that field directly
        // and would fail on null.
        waitFor(shapes.DownloadImagesFromServer);
    }

    @Test
    public void aMaskPackIsDownloadedAndOneOfItsMasksUsed() throws Exception {
        ShapesActivity shapes = openShapes(0, 1, 2);
        downloadMaskPack(shapes);
        // A second task turns the downloaded data into bitmaps; the database and preference checks
        // below are made only after it finishes.
        waitFor(shapes.ImagesGridConvertArrayToBitmap);
        assertEquals(20, new DBHelperSticker(shapes).GetMask3CatNames("mask3").size());
        // The preference holding the category name is what marks the whole mask3 pack as
        // downloaded.
        assertEquals("mask3", shapes.GetSharepreference("mask3"));
        click(shapes, R.id.category_dialog_cancel);

        // mask 7 of the pack: row 7, the server's mask3_6 with its three parts
        thumbnail(shapes, 6).performClick();
        idle(100);
        StartAppTest.saveScreen(shapes, "shapes_downloaded_mask");
        assertEquals(7, shapes.defaultStrokeWidth);
        assertEquals(320, shapes.maskBitmap1.getWidth());
        // The mask is 320 px wide, transparent at its corner and opaque at its centre, so it cuts
        // the photos into parts.
        assertEquals(0, Color.alpha(shapes.maskBitmap1.getPixel(2, 2)));
        assertEquals(255, Color.alpha(shapes.maskBitmap1.getPixel(160, 160)));
    }

    @Test
    public void aMaskPackDownloadWithTheServerStoppedFailsAndIsOfferedAgain() throws Exception {
        ShapesActivity shapes = openShapes(0, 1, 2);
        // start() returns the server, which is stopped at once so the download's connection fails.
        // finally restarts it even if downloadMaskPack throws, so the retry below and later tests
        // have a server.
        ContentServer.start().stop();
        try {
            downloadMaskPack(shapes);
        } finally {
            ContentServer.start();
        }
        idle(500);
        assertEquals("Download failed, please try again", ShadowToast.getTextOfLatestToast());
        // A failed download leaves no rows and no preference, so the pack is not half-recorded.
        assertEquals(0, new DBHelperSticker(shapes).GetMask3CatNames("mask3").size());
        assertNull(shapes.GetSharepreference("mask3"));
        assertEquals(View.INVISIBLE, shapes.findViewById(R.id.download_and_ad_layout).getVisibility());

        // the offer comes back, and with the server back the same pack downloads
        downloadMaskPack(shapes);
        waitFor(shapes.ImagesGridConvertArrayToBitmap);
        assertEquals(20, new DBHelperSticker(shapes).GetMask3CatNames("mask3").size());
        assertEquals("mask3", shapes.GetSharepreference("mask3"));
    }

    @Test
    public void aLockedMaskStaysLockedForAFreeUser() throws Exception {
        ShapesActivity shapes = openShapes(0, 1, 2);
        Bitmap mask = shapes.maskBitmap1;
        // Child 1 of strip item 1 is its badge, which shows the premium drawable.
        View badge = ((ViewGroup) ((ViewGroup) shapes.findViewById(R.id.linear_shapes)).getChildAt(1)).getChildAt(1);
        assertEquals(R.drawable.premium, shadowOf(badge.getBackground()).getCreatedFromResId());
        thumbnail(shapes, 1).performClick();
        assertEquals("Please subscribe to use this frame", ShadowToast.getTextOfLatestToast());
        // a locked mask of the pack does not even offer the download
        thumbnail(shapes, 5).performClick();
        assertEquals(View.INVISIBLE, shapes.findViewById(R.id.download_and_ad_layout).getVisibility());
        assertEquals(1, shapes.defaultStrokeWidth);
        // Neither locked click changed anything: the stroke width is still 1 and the same mask
        // bitmap instance is in use.
        assertEquals(mask, shapes.maskBitmap1);
    }

    @Test
    public void aPickedPhotoThatIsGoneClosesTheEditorWithANote() throws Exception {
        Activity home = StartAppTest.startLauncher();
        PickerTest.tapMode(home, R.id.shapes);
        PickerTest.commit(home, PickerTest.openPicker(home, 0, 1, 2));
        // The photo is removed after the picker committed but before the editor is created, so the
        // editor finds the URI gone.
        PickerTest.removeFromGallery(2);
        // Only create() is run, because the activity is expected to finish from inside onCreate.
        ShapesActivity shapes = Robolectric.buildActivity(ShapesActivity.class, shadowOf(home).getNextStartedActivity()).create().get();
        assertTrue(shapes.isFinishing());
        assertEquals("Incompatible image", ShadowToast.getTextOfLatestToast());
    }
}
