/*
 * Exercises the single-photo editor: shape masks, lock handling, pattern and blur backgrounds,
 * effects, flip, crop and handing the result on. openEditor gets the editor through home, Edit and
 * the picker, then waits for it to draw. drag sends view-relative touches straight to the photo
 * view, and a zero-length drag is how tests open the photo's tools. shapeLayer renders only the
 * mask view, so its alpha tells where the photo shows through. sharpness compares how blurred two
 * bitmaps are.
 */
package com.dalladex.gridstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Edit mode: home → Edit → one photo → EditActivity (and EffectsActivity from there). */
@RunWith(RobolectricTestRunner.class)
public class EditTest {

    /** Home → Edit → the picker's first photo → the editor, once it has drawn the photo in its shape. */
    static EditActivity openEditor() throws Exception {
        // The picker flow is shared with the other tests: tap the mode, pick photo 0, commit, then
        // build whatever activity was started.
        Activity home = StartAppTest.startLauncher();
        PickerTest.tapMode(home, R.id.edit);
        PickerTest.commit(home, PickerTest.openPicker(home, 0));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // A full second of looper time lets the editor finish loading and drawing the photo in its
        // first shape.
        idle(1000);
        return edit;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A finger on the photo at (x, y), moved by (dx, dy) and lifted; this also opens the photo's tools. */
    static void drag(View view, float x, float y, float dx, float dy) {
        // All three events share one down time and are not recycled. The coordinates are relative
        // to the view, with no window offset.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The shape layer alone: clear where the photo shows through. */
    static Bitmap shapeLayer(EditActivity edit) {
        // Sized to the canvas area, not to the mask view, so pixel positions line up with
        // getScreenShot_final.
        Bitmap bitmap = Bitmap.createBitmap(edit.canvasLayout.getWidth(), edit.canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
        edit.tutorialView.draw(new Canvas(bitmap));
        return bitmap;
    }

    static View shapeButton(EditActivity edit, int index) {
        // Each shapesLayout child is a container whose first child is the clickable shape button.
        return ((ViewGroup) edit.shapesLayout.getChildAt(index)).getChildAt(0);
    }

    /** The largest step in green between neighbouring pixels: small in a blurred picture. */
    static int sharpness(Bitmap b) {
        // Scans horizontal neighbours only and keeps the largest change in green; neighbours at
        // green 200 and 40 give 160, and a uniform bitmap gives 0.
        int max = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 1; x < b.getWidth(); x++) {
                max = Math.max(max, Math.abs(Color.green(b.getPixel(x, y)) - Color.green(b.getPixel(x - 1, y))));
            }
        }
        return max;
    }

    @Test
    public void aPhotoGoesIntoTwoShapesAndMovesInThem() throws Exception {
        EditActivity edit = openEditor();
        StartAppTest.saveScreen(edit, "edit");
        // shape 1, a circle: (160, 30) is inside it, so the photo shows there
        assertEquals(1, edit.currentShapeId);
        // In the mask, alpha 0 means the photo shows through and 255 means the mask covers it.
        assertEquals(0, Color.alpha(shapeLayer(edit).getPixel(160, 30)));
        assertEquals(255, Color.alpha(shapeLayer(edit).getPixel(5, 5)));
        // The finished picture shows the untouched photo pixel at the same position inside the
        // circle.
        assertEquals(edit.originalBitmap.getPixel(160, 30), edit.getScreenShot_final().getPixel(160, 30));

        // shape 2, a smaller square: (160, 30) is now background, the middle still photo
        shapeButton(edit, 1).performClick();
        assertEquals(2, edit.currentShapeId);
        assertEquals(255, Color.alpha(shapeLayer(edit).getPixel(160, 30)));
        assertEquals(0, Color.alpha(shapeLayer(edit).getPixel(160, 160)));
        StartAppTest.saveScreen(edit, "edit_shape2");

        // dragging the photo moves it inside the shape
        drag(edit.bottomImage, 100, 100, 30, 20);
        float[] m = new float[9];
        edit.bottomImage.getImageMatrix().getValues(m);
        // m[2] and m[5] are the matrix's x and y translation. A move of (30, 20) giving exactly
        // (30, 20) means the photo started untranslated.
        assertEquals(30f, m[2], 0.5f);
        assertEquals(20f, m[5], 0.5f);
    }

    @Test
    public void aLockedShapeStaysLockedForAFreeUser() throws Exception {
        EditActivity edit = openEditor();
        // The third shape carries a visible lock and the second does not.
        assertEquals(View.VISIBLE, edit.shapeLockIcons[2].getVisibility());
        assertEquals(View.GONE, edit.shapeLockIcons[1].getVisibility());
        Bitmap before = shapeLayer(edit);
        shapeButton(edit, 2).performClick();
        assertEquals("Please subscribe to use this image", ShadowToast.getTextOfLatestToast());
        // The refused click leaves the shape id at 1 and the mask pixel-for-pixel unchanged.
        assertEquals(1, edit.currentShapeId);
        assertTrue(before.sameAs(shapeLayer(edit)));
    }

    @Test
    public void aPatternBackgroundThenABlur() throws Exception {
        EditActivity edit = openEditor();
        edit.findViewById(R.id.backgrounds_text).performClick();
        edit.findViewById(R.id.pattern).performClick();
        edit.patternsLayout.getChildAt(2).performClick();
        StartAppTest.saveScreen(edit, "edit_pattern");
        Bitmap pattern = BitmapFactory.decodeResource(edit.getResources(), R.drawable.app_pattern3);
        // The test expects the third pattern's top-left colour at (2, 2) of the finished picture.
        assertEquals(pattern.getPixel(0, 0), edit.getScreenShot_final().getPixel(2, 2));
        edit.findViewById(R.id.bg_ok).performClick();

        edit.findViewById(R.id.backgrounds_text).performClick();
        edit.findViewById(R.id.blur_bg).performClick();
        ((SeekBar) edit.findViewById(R.id.blur_seekbar)).setProgress(80);
        StartAppTest.saveScreen(edit, "edit_blur");
        // the background is the photo again, blurred
        assertTrue(sharpness(edit.tutorialView.sourceBitmap) * 4 < sharpness(edit.currentBitmap));
        assertNotEquals(pattern.getPixel(0, 0), edit.getScreenShot_final().getPixel(2, 2));
    }

    @Test
    public void backLeavesAPreviewedPatternForTheBackgroundLastConfirmed() throws Exception {
        EditActivity edit = openEditor();
        edit.findViewById(R.id.backgrounds_text).performClick();
        edit.findViewById(R.id.pattern).performClick();
        edit.patternsLayout.getChildAt(2).performClick();
        edit.findViewById(R.id.bg_ok).performClick();
        edit.findViewById(R.id.backgrounds_text).performClick();
        edit.findViewById(R.id.pattern).performClick();
        edit.patternsLayout.getChildAt(4).performClick();
        // Back after previewing pattern 5 must restore pattern 3, the one confirmed with bg_ok.
        edit.onBackPressed();
        StartAppTest.saveScreen(edit, "edit_back_to_pattern");
        Bitmap confirmed = BitmapFactory.decodeResource(edit.getResources(), R.drawable.app_pattern3);
        assertEquals(confirmed.getPixel(0, 0), edit.getScreenShot_final().getPixel(2, 2));

        // a confirmed blur comes back the same way
        edit.findViewById(R.id.backgrounds_text).performClick();
        edit.findViewById(R.id.blur_bg).performClick();
        edit.findViewById(R.id.bg_ok).performClick();
        edit.findViewById(R.id.backgrounds_text).performClick();
        edit.findViewById(R.id.pattern).performClick();
        edit.patternsLayout.getChildAt(4).performClick();
        edit.onBackPressed();
        // Checked by identity: the main image must show the same blurred bitmap object that was
        // confirmed.
        assertEquals(edit.blurredBitmap, ((BitmapDrawable) edit.mainImage.getDrawable()).getBitmap());
    }

    @Test
    public void anEffectChangesThePhoto() throws Exception {
        EditActivity edit = openEditor();
        // A zero-length drag opens the photo tools, which the Effects button needs.
        drag(edit.bottomImage, 100, 100, 0, 0);
        int red = edit.originalBitmap.getPixel(300, 150);
        // The sampled pixel starts out coloured, so a greyscale result is detectable.
        assertNotEquals(Color.red(red), Color.green(red));
        edit.findViewById(R.id.effects).performClick();
        idle(500);
        Intent intent = shadowOf(edit).getNextStartedActivity();
        assertEquals(EffectsActivity.class.getName(), intent.getComponent().getClassName());
        EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class, intent).setup().get();
        effects.filtersLayout.getChildAt(3).performClick();   // "Mono"
        StartAppTest.saveScreen(effects, "effects");
        effects.findViewById(R.id.effects_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
        // The effects result is handed back by hand; the test passes EffectsActivity's result
        // intent to the editor as the answer to its request.
        shadowOf(edit).receiveResult(intent, Activity.RESULT_OK, shadowOf(effects).getResultIntent());

        int grey = edit.originalBitmap.getPixel(300, 150);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        // Identity check: the shown bitmap is the same object as originalBitmap.
        assertTrue(((BitmapDrawable) edit.bottomImage.getDrawable()).getBitmap() == edit.originalBitmap);
    }

    @Test
    public void aFlipAndACropChangeThePhoto() throws Exception {
        EditActivity edit = openEditor();
        drag(edit.bottomImage, 100, 100, 0, 0);
        Bitmap before = edit.originalBitmap;
        edit.findViewById(R.id.flip_h).performClick();
        int w = before.getWidth();
        // A horizontal flip maps column x to w − 1 − x, so column 10 moves to w − 11.
        assertEquals(before.getPixel(10, 50), edit.originalBitmap.getPixel(w - 11, 50));
        // Column 100 must differ after the flip, which needs a photo that is not mirror-symmetric
        // there.
        assertNotEquals(before.getPixel(100, 50), edit.originalBitmap.getPixel(100, 50));

        edit.findViewById(R.id.crop).performClick();
        assertEquals(View.VISIBLE, edit.cropLayout.getVisibility());
        edit.findViewById(R.id.square).performClick();
        StartAppTest.saveScreen(edit, "edit_crop");
        edit.findViewById(R.id.done_crop).performClick();
        idle(300);
        Bitmap cropped = ((BitmapDrawable) edit.bottomImage.getDrawable()).getBitmap();
        // The square preset yields equal sides, and a height different from the photo's shows that
        // a crop took place.
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertNotEquals(edit.originalBitmap.getHeight(), cropped.getHeight());
        assertEquals(View.INVISIBLE, edit.cropLayout.getVisibility());
    }

    @Test
    public void doneOpensTextAndStickersWithTheEditedPicture() throws Exception {
        EditActivity edit = openEditor();
        shapeButton(edit, 1).performClick();
        drag(edit.bottomImage, 100, 100, 0, 0);
        idle(100);
        // Captured before Done, because the saved file must match this exact rendering.
        Bitmap picture = edit.getScreenShot_final();
        edit.findViewById(R.id.done1).performClick();
        // Saving and opening the next screen are delayed, so 1.5 s of looper time is run.
        idle(1500);
        Intent intent = shadowOf(edit).getNextStartedActivity();
        assertEquals(StickerTextAndImageActivity.class.getName(), intent.getComponent().getClassName());
        File saved = new File(intent.getStringExtra("final_imageUri"), "temp_img.png");
        assertTrue(picture.sameAs(BitmapFactory.decodeFile(saved.getPath())));
        StickerTextAndImageActivity stickers = Robolectric.buildActivity(StickerTextAndImageActivity.class, intent).setup().get();
        StartAppTest.saveScreen(stickers, "edit_text_and_stickers");
        assertTrue(picture.sameAs(stickers.mainBitmap));
    }

    @Test
    public void aPickedPhotoThatIsGoneClosesTheEditorWithANote() throws Exception {
        Activity home = StartAppTest.startLauncher();
        PickerTest.tapMode(home, R.id.edit);
        PickerTest.commit(home, PickerTest.openPicker(home, 0));
        PickerTest.removeFromGallery(0);
        // Only create() is run, since the activity is expected to finish during creation.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, shadowOf(home).getNextStartedActivity()).create().get();
        assertTrue(edit.isFinishing());
        assertEquals("Incompatible image", ShadowToast.getTextOfLatestToast());
    }
}
