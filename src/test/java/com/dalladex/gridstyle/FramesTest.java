/*
 * Drives the frames flow from the home screen: choose a set and a frame, pick photos, edit in the
 * frame editor and hand the result on. openFrames and pickAndEdit chain the launcher and picker
 * helpers, and each reads the intent the previous screen started. touch, tap and shown act on
 * single slot views, and share measures how much of a slot shows a given colour. Download tests
 * poll the main looper until the panel's text or visibility changes.
 */
package com.dalladex.gridstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The frames jobs, from the home screen: Frames, a set, a frame, the picker, the frame editor. */
@RunWith(RobolectricTestRunner.class)
public class FramesTest {

    /** Home screen, its Frames button, and the frames screen it opens. */
    static DisplayFramesActivity openFrames() throws Exception {
        Activity home = StartAppTest.startLauncher();
        PickerTest.tapMode(home, R.id.frames);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DisplayFramesActivity.class.getName(), intent.getComponent().getClassName());
        // The frames screen is built from the exact intent the home screen started.
        return Robolectric.buildActivity(DisplayFramesActivity.class, intent).setup().get();
    }

    /** Picks the first two photos for the tapped frame and opens the frame editor with them. */
    static FramesActivity pickTwoAndEdit(DisplayFramesActivity display) throws Exception {
        return pickAndEdit(display, 0, 1);
    }

    /** Picks the photos at these positions for the tapped frame and opens the frame editor. */
    static FramesActivity pickAndEdit(DisplayFramesActivity display, int... photos) throws Exception {
        // openPicker and commit run from the frames screen, which must already have a frame
        // tapped.
        PickerTest.commit(display, PickerTest.openPicker(display, photos));
        Intent intent = shadowOf(display).getNextStartedActivity();
        assertEquals(FramesActivity.class.getName(), intent.getComponent().getClassName());
        FramesActivity frames = Robolectric.buildActivity(FramesActivity.class, intent).setup().get();
        // Runs every task already due, so the slots have their photos before callers inspect them.
        shadowOf(Looper.getMainLooper()).idle();
        return frames;
    }

    static void touch(View view, int action, float x, float y) {
        // Each event gets its own fresh down time and is recycled after dispatch. Coordinates are
        // relative to the view.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static Bitmap shown(ImageView view) {
        // Assumes the view holds a BitmapDrawable; any other drawable makes the cast throw.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void aBundledFrameOfSetTwoIsFilledDraggedFlippedAndDone() throws Exception {
        DisplayFramesActivity display = openFrames();
        display.findViewById(R.id.frame2).performClick();
        StartAppTest.saveScreen(display, "frames_set2");
        // Opens the picker for the first frame of set 2.
        display.frameImageButtons[0].performClick();
        FramesActivity frames = pickTwoAndEdit(display);
        StartAppTest.saveScreen(frames, "frames_editor");

        // the two photos fill the two slots under the frame image
        ImageView slot1 = frames.findViewById(R.id.img1);
        ImageView slot2 = frames.findViewById(R.id.img2);
        assertEquals(frames.bitmaps.get(0), shown(slot1));
        assertEquals(frames.bitmaps.get(1), shown(slot2));
        assertTrue(frames.findViewById(R.id.img) != null && ((ImageView) frames.findViewById(R.id.img)).getDrawable() != null);

        // drag the first photo 40 px right and 25 px down
        float[] before = new float[9];
        slot1.getImageMatrix().getValues(before);
        // DOWN at (60, 60) and MOVEs to (80, 70) then (100, 85) add up to 40 right and 25 down,
        // which the translation checks expect.
        touch(slot1, MotionEvent.ACTION_DOWN, 60, 60);
        touch(slot1, MotionEvent.ACTION_MOVE, 80, 70);
        touch(slot1, MotionEvent.ACTION_MOVE, 100, 85);
        touch(slot1, MotionEvent.ACTION_UP, 100, 85);
        float[] after = new float[9];
        slot1.getImageMatrix().getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 40, after[Matrix.MTRANS_X], 0.5f);
        assertEquals(before[Matrix.MTRANS_Y] + 25, after[Matrix.MTRANS_Y], 0.5f);
        // Touching a photo shows the bottom tool strip.
        assertEquals(View.VISIBLE, frames.findViewById(R.id.linear_scrollviewBottom).getVisibility());

        // flip it horizontally from the tools
        Bitmap original = shown(slot1);
        frames.findViewById(R.id.flip_h).performClick();
        Bitmap flipped = shown(slot1);
        int w = original.getWidth();
        // The horizontal flip sends column 50 to w − 51. The second check needs the photo to
        // differ at column 50 after flipping.
        assertEquals(original.getPixel(50, 50), flipped.getPixel(w - 51, 50));
        assertNotEquals(original.getPixel(50, 50), flipped.getPixel(50, 50));
        StartAppTest.saveScreen(frames, "frames_edited");

        // Done saves the framed image and opens the text & stickers screen with it
        frames.findViewById(R.id.done).performClick();
        // Done saves and starts the next screen after a delay, so 1.6 s of looper time is run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(frames).getNextStartedActivity();
        assertEquals(StickerTextAndImageActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(new File(next.getStringExtra("final_imageUri"), "temp_img.png").getPath());
        assertEquals(frames.findViewById(R.id.rel).getWidth(), saved.getWidth());
        Bitmap frame = BitmapFactory.decodeResource(frames.getResources(), R.drawable.frame2_1);
        // The saved image carries the frame artwork: the frame's left-edge pixel at mid-height
        // reappears 3 pixels in.
        assertEquals(frame.getPixel(1, frame.getHeight() / 2), saved.getPixel(3, saved.getHeight() / 2));
        assertEquals(flipped.getPixel(5, 5), saved.getPixel(60, 250));
        Bitmap second = frames.bitmaps.get(1);
        // The second photo's bottom-right area shows near the right slot at (240, 250), so each
        // slot keeps its own photo in the saved image.
        assertEquals(second.getPixel(second.getWidth() - 5, second.getHeight() - 5), saved.getPixel(240, 250));
        StickerTextAndImageActivity stickers = Robolectric.buildActivity(StickerTextAndImageActivity.class, next).setup().get();
        StartAppTest.saveScreen(stickers, "frames_text_and_stickers");
        Bitmap shown = stickers.mainBitmap;
        // The stickers screen shows the saved image scaled to its own size with filtering.
        assertTrue(Bitmap.createScaledBitmap(saved, shown.getWidth(), shown.getHeight(), true).sameAs(shown));
    }

    /** A finger down and up on a slot's view. */
    static void tap(View slot) {
        touch(slot, MotionEvent.ACTION_DOWN, slot.getWidth() / 2f, slot.getHeight() / 2f);
        touch(slot, MotionEvent.ACTION_UP, slot.getWidth() / 2f, slot.getHeight() / 2f);
    }

    /** The share of a slot view's drawn pixels that have this colour. */
    static float share(View slot, int colour) {
        Bitmap drawn = Bitmap.createBitmap(slot.getWidth(), slot.getHeight(), Bitmap.Config.ARGB_8888);
        slot.draw(new android.graphics.Canvas(drawn));
        int match = 0;
        // Samples every second pixel in both directions, so each sample stands for four pixels.
        // Matches must be exact colour equality, not near.
        for (int y = 0; y < drawn.getHeight(); y += 2) {
            for (int x = 0; x < drawn.getWidth(); x += 2) {
                match += drawn.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        // For a 100×100 view, 800 matching samples give 800·4 / 10000 = 0.32.
        return match * 4f / (drawn.getWidth() * drawn.getHeight());
    }

    @Test
    public void withThreePhotosSwapTradesTheTwoPhotosTouched() throws Exception {
        DisplayFramesActivity display = openFrames();
        display.findViewById(R.id.frame3).performClick();
        display.frameImageButtons[0].performClick();
        FramesActivity frames = pickAndEdit(display, 0, 1, 2);
        Bitmap red = frames.bitmaps.get(0);
        Bitmap green = frames.bitmaps.get(1);
        Bitmap blue = frames.bitmaps.get(2);
        ImageView slot1 = frames.findViewById(R.id.img1);
        ImageView slot3 = frames.findViewById(R.id.img3);
        // A tap selects the slot that Swap then works on.
        tap(slot1);
        frames.findViewById(R.id.swap).performClick();
        assertEquals("Please select another image to swap", ShadowToast.getTextOfLatestToast());
        // With only one photo chosen, Swap asks for a second and leaves the order unchanged.
        assertEquals(java.util.Arrays.asList(red, green, blue), frames.bitmaps);
        tap(slot3);
        // Tapping slot 3 while swapping trades list positions 0 and 2, leaving green in the
        // middle.
        assertEquals(java.util.Arrays.asList(blue, green, red), frames.bitmaps);
        assertEquals(blue, shown(slot1));
        assertEquals(red, shown(slot3));
        // More than 30% of each slot must show its new photo's colour, so the drawing followed the
        // swap as well as the list.
        assertTrue(share(slot1, blue.getPixel(5, 5)) > 0.3f);
        assertTrue(share(slot3, red.getPixel(5, 5)) > 0.3f);
        assertEquals(green, shown(frames.findViewById(R.id.img2)));
        StartAppTest.saveScreen(frames, "frames_three_swapped");
    }

    /** Waits for the download panel's task to end and its result to reach the screen. */
    static void awaitDownload(Activity activity, String text) throws InterruptedException {
        // The download runs off the main thread, so after a first looper advance this sleeps 20 ms
        // and runs due tasks up to 250 times (about 5 s) until the status text matches. On timeout
        // it just returns, and the caller's assertion reports the failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TextView status = activity.findViewById(R.id.category_pack_name);
        for (int i = 0; i < 250 && !text.equals(status.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aFrameThatIsNotBundledIsDownloadedAndThenUsed() throws Exception {
        DisplayFramesActivity display = openFrames();
        display.findViewById(R.id.frame2).performClick();
        // frame 6 of set 2 is neither bundled nor premium: tapping it offers the download
        display.frameImageButtons[5].performClick();
        // An unbundled frame starts no picker and shows the download panel instead.
        assertNull(shadowOf(display).getNextStartedActivity());
        assertEquals(View.VISIBLE, display.findViewById(R.id.download_and_ad_layout).getVisibility());
        display.findViewById(R.id.category_download_now).performClick();
        awaitDownload(display, "Downloaded successfully");
        StartAppTest.saveScreen(display, "frames_downloaded");
        assertEquals("Downloaded successfully", display.downloadText.getText().toString());

        // closing the panel rebuilds the grid without the download mark; the frame now opens the picker
        display.findViewById(R.id.category_dialog_cancel).performClick();
        // After the download, the rebuilt grid has no badge background on that frame.
        assertNull(display.frameButtons[5].getBackground());
        display.frameImageButtons[5].performClick();
        FramesActivity frames = pickTwoAndEdit(display);
        StartAppTest.saveScreen(frames, "frames_downloaded_editor");
        // The frame index passed on is one-based: button 5 becomes sub_pos 6.
        assertEquals(6, frames.getIntent().getIntExtra("sub_pos", 0));
        // The downloaded frame's bytes are read back from the frames database and decoded. Its
        // centre pixel must match the editor's frame image.
        byte[] stored = new com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames(frames).retreiveFrameFromDB1("frame2_6");
        Bitmap served = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        Bitmap shown = shown(frames.findViewById(R.id.img));
        assertEquals(served.getPixel(served.getWidth() / 2, served.getHeight() / 2),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void aPremiumFrameStaysLockedForAFreeUser() throws Exception {
        DisplayFramesActivity display = openFrames();
        display.findViewById(R.id.frame2).performClick();
        // frame 3 of set 2 is premium: its badge says so, and a tap neither picks nor downloads
        assertEquals(R.drawable.premium, shadowOf(display.frameButtons[2].getBackground()).getCreatedFromResId());
        display.frameImageButtons[2].performClick();
        assertEquals("Please subscribe to use this frame", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(display).getNextStartedActivity());
        assertNotEquals(View.VISIBLE, display.findViewById(R.id.download_and_ad_layout).getVisibility());

        // the same holds in the editor's strip of frames
        display.frameImageButtons[0].performClick();
        FramesActivity frames = pickTwoAndEdit(display);
        View overlay = frames.overlayView;
        // The editor's frame strip refuses the premium frame too, and the overlay view stays the
        // same object.
        frames.cellButtons[2].performClick();
        assertEquals("Please subscribe to use this frame", ShadowToast.getTextOfLatestToast());
        assertEquals(overlay, frames.overlayView);
    }

    @Test
    public void aFailedDownloadIsReportedAndThePanelCloses() throws Exception {
        DisplayFramesActivity display = openFrames();
        display.jsonUrl = "http://127.0.0.1:1/gridstyle/gridstyle.json"; // nothing listens there
        display.findViewById(R.id.frame2).performClick();
        display.frameImageButtons[5].performClick();
        display.findViewById(R.id.category_download_now).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Polls until the download panel is no longer visible, up to about 5 s of 20 ms sleeps.
        for (int i = 0; i < 250 && display.downloadLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Download failed, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, display.downloadLayout.getVisibility());
        assertEquals("", new com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames(display).ExistSmallFrameName("frame2_6"));
    }

    @Test
    public void aPickedPhotoThatIsGoneClosesTheEditorWithANote() throws Exception {
        DisplayFramesActivity display = openFrames();
        display.findViewById(R.id.frame2).performClick();
        display.frameImageButtons[0].performClick();
        PickerTest.commit(display, PickerTest.openPicker(display, 0, 1));
        PickerTest.removeFromGallery(1);
        // Only create() is run, since the editor is expected to finish during creation after one
        // of its photos was removed.
        FramesActivity frames = Robolectric.buildActivity(FramesActivity.class, shadowOf(display).getNextStartedActivity()).create().get();
        assertTrue(frames.isFinishing());
        assertEquals("Incompatible image", ShadowToast.getTextOfLatestToast());
    }
}
