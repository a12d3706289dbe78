/*
 * Drives the free-style collage screen end to end through the launcher and picker helpers. Photos
 * are then checked by rendering the collage area to a bitmap and locating each photo's colour.
 * openCollage gets the activity running. drag turns collage-area coordinates into window touch
 * events. draw, boundsOf and assertAround measure where a photo landed. The tests cover moving a
 * photo, photo and collage borders, the gradient background, saving into the text screen, the
 * ten-photo limit and deleting photos. The helpers rely on the main looper being idled after each
 * action, which openCollage, drag and addPhoto do themselves.
 */
package com.dalladex.gridstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;

/** The free-style collage, from the home screen's Collage button to the text and sticker screen. */
@RunWith(RobolectricTestRunner.class)
public class CollageViewTest {
    /**
     * The RGB colours the tests look for as picker photos 0, 1 and 2. Alpha is left out because
     * near compares only the colour channels.
     */
    static final int RED = 0xC82828, GREEN = 0x28A03C, BLUE = 0x2846C8;

    /**
     * Runs home → Collage → picker → commit, checks that the started intent targets
     * CollageViewActivity, and then builds that activity from it. getNextStartedActivity consumes
     * the intent, so it can only be read once.
     */
    static CollageViewActivity openCollage(int... photos) throws Exception {
        Activity home = StartAppTest.startLauncher();
        PickerTest.tapMode(home, R.id.collage);
        PickerTest.commit(home, PickerTest.openPicker(home, photos));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CollageViewActivity.class.getName(), intent.getComponent().getClassName());
        CollageViewActivity collage = Robolectric.buildActivity(CollageViewActivity.class, intent).setup().get();
        // Lets posted work run so the collage area is laid out before callers measure or draw it.
        idle(100);
        return collage;
    }

    /**
     * Advances the paused main looper's clock by the given span and runs every task that falls due
     * within it.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Bitmap draw(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static boolean near(int pixel, int rgb) {
        // Each channel must differ by less than 8. For red 0xC8, a pixel red of 0xCF passes
        // (difference 7) but 0xD0 fails (difference 8).
        return Math.abs(Color.red(pixel) - Color.red(rgb)) < 8 && Math.abs(Color.green(pixel) - Color.green(rgb)) < 8
                && Math.abs(Color.blue(pixel) - Color.blue(rgb)) < 8;
    }

    static Rect boundsOf(Bitmap bitmap, int rgb) {
        // Starts as an inverted rectangle, which Rect treats as empty, so the first union just
        // takes that pixel's 1×1 box. If no pixel matches, the rectangle stays inverted with a
        // negative width.
        Rect bounds = new Rect(bitmap.getWidth(), bitmap.getHeight(), -1, -1);
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (near(bitmap.getPixel(x, y), rgb))
                    bounds.union(x, y, x + 1, y + 1);
        return bounds;
    }

    static void assertAround(Rect bounds, float centerX, float centerY, float width, float height) {
        // Centres and sizes may each be off by up to 2 pixels, to absorb scaling and edge
        // rounding.
        assertEquals(centerX, bounds.exactCenterX(), 2);
        assertEquals(centerY, bounds.exactCenterY(), 2);
        assertEquals(width, bounds.width(), 2);
        assertEquals(height, bounds.height(), 2);
    }

    /** A finger drag on the screen, from a point to another, in the collage area's coordinates. */
    static void drag(CollageViewActivity collage, float fromX, float fromY, float toX, float toY) {
        int[] at = new int[2];
        // Touches are dispatched to the decor view in window coordinates, so the collage area's
        // window offset is added to every point.
        collage.canvasLayout.getLocationInWindow(at);
        View window = collage.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        float[][] path = {{fromX, fromY}, {(fromX + toX) / 2, (fromY + toY) / 2}, {toX, toY}};
        // Sends four events: DOWN at the start, MOVE at the midpoint, MOVE at the end, and UP
        // repeated at the end point (Math.min keeps the index at 2), each 20 ms apart. Equal start
        // and end points make it a tap.
        for (int i = 0; i <= path.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == path.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float[] p = path[Math.min(i, path.length - 1)];
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, action, p[0] + at[0], p[1] + at[1], 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        idle(50);
    }

    @Test
    public void threePhotosBecomeABorderedCollageOnAGradientAndGoToTheTextScreen() throws Exception {
        CollageViewActivity collage = openCollage(0, 1, 2);
        View canvas = collage.canvasLayout;
        assertEquals(3, collage.stickerViews.size());
        // each photo starts in the middle of the collage area, its longer side half the area's shorter side
        float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f, side = Math.min(canvas.getWidth(), canvas.getHeight()) / 2f;
        assertAround(boundsOf(draw(canvas), BLUE), cx, cy, side, side);

        // the top photo (blue, the last one) is dragged away; the red and the green one show below
        drag(collage, cx + side / 4, cy, cx + side / 4 + side, cy + side);
        assertTrue(collage.toolsLayout.isShown());
        Bitmap moved = draw(canvas);
        // The red photo is landscape at a 600:400 ratio, so its longer side is side and its height
        // is side·400/600, for example 106.7 when side is 160. The green photo is the portrait
        // counterpart.
        assertAround(boundsOf(moved, RED), cx, cy, side, side * 400 / 600);
        assertAround(boundsOf(moved, GREEN), cx, cy, side * 400 / 600, side);
        Rect blue = boundsOf(moved, BLUE);
        assertEquals(cx + side / 2, blue.left, 2);
        assertEquals(cy + side / 2, blue.top, 2);

        // a border 8 wide in the ninth colour around the moved photo
        int purple = Color.parseColor(collage.colorHexValues[8]);
        collage.findViewById(R.id.border).performClick();
        assertTrue(collage.seekbarLayout.isShown());
        ((SeekBar) collage.findViewById(R.id.seekbar_borderwidth)).setProgress(8);
        collage.borderColorLayout.getChildAt(8).performClick();
        Bitmap bordered = draw(canvas);
        // A width-8 border shows 4 pixels left of and 7 above the photo's earlier bounds, while 10
        // pixels inside is still blue, so the border is drawn outside the photo.
        assertTrue(near(bordered.getPixel(blue.left - 4, blue.top + 40), purple));
        assertTrue(near(bordered.getPixel(blue.left + 40, blue.top - 7), purple));
        assertTrue(near(bordered.getPixel(blue.left + 10, blue.top + 40), BLUE));

        // then a border 12 wide in the twelfth colour around the whole collage
        int violet = Color.parseColor(collage.colorHexValues[11]);
        collage.findViewById(R.id.back_arrow).performClick();
        collage.findViewById(R.id.border_img).performClick();
        ((SeekBar) collage.findViewById(R.id.seekbar_borderwidth)).setProgress(12);
        collage.borderColorLayout.getChildAt(11).performClick();
        // and the fifth gradient as the background inside it
        collage.findViewById(R.id.background).performClick();
        collage.findViewById(R.id.gradient).performClick();
        collage.gradientsLayout.getChildAt(4).performClick();
        Bitmap gradient5 = BitmapFactory.decodeResource(collage.getResources(), R.drawable.gradient5);
        Bitmap framed = draw(canvas);
        // A 12-pixel collage border covers (5, 5) and the right edge at width − 6. At 13 pixels
        // in, the gradient's corner pixels show, so the background fills the area inside the
        // border.
        assertTrue(near(framed.getPixel(5, 5), violet));
        assertTrue(near(framed.getPixel(canvas.getWidth() - 6, canvas.getHeight() / 2), violet));
        assertTrue(near(framed.getPixel(13, 13), gradient5.getPixel(0, 0)));
        assertTrue(near(framed.getPixel(13, canvas.getHeight() - 14), gradient5.getPixel(0, gradient5.getHeight() - 1)));
        assertTrue(near(framed.getPixel(blue.left - 4, blue.top + 40), purple));
        StartAppTest.saveScreen(collage, "collage");

        // Save writes the collage area and opens the text and sticker screen on it
        collage.findViewById(R.id.save).performClick();
        // Saving and starting the next screen are delayed, so the looper is advanced past that
        // delay.
        idle(1100);
        Intent next = shadowOf(collage).getNextStartedActivity();
        assertEquals(StickerTextAndImageActivity.class.getName(), next.getComponent().getClassName());
        // The saved image is temp_img.png inside the directory named by the final_imageUri extra.
        Bitmap saved = BitmapFactory.decodeFile(new File(next.getStringExtra("final_imageUri"), "temp_img.png").getPath());
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertEquals(canvas.getHeight(), saved.getHeight());
        // The saved file matches the drawn collage area pixel for pixel, and so does the bitmap
        // the text screen shows.
        assertTrue(saved.sameAs(framed));
        StickerTextAndImageActivity text = Robolectric.buildActivity(StickerTextAndImageActivity.class, next).setup().get();
        assertTrue(text.mainBitmap.sameAs(framed));
        assertTrue(((ImageView) text.findViewById(R.id.imageview)).getDrawable() != null);
        StartAppTest.saveScreen(text, "collage_text_stickers");
    }

    /** Adds a gallery photo as a user does: Add photo, then the photo picked in the gallery. */
    static void addPhoto(CollageViewActivity collage, Uri photo) {
        collage.findViewById(R.id.add_photo).performClick();
        Intent gallery = shadowOf(collage).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        shadowOf(collage).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        idle(50);
    }

    @Test
    public void photosAreAddedUpToTenAndOneUnderTenPixelsIsRefused() throws Exception {
        CollageViewActivity collage = openCollage(0, 1, 2, 3);
        // Creates an empty image entry in the media store and writes a 9×40 PNG to it. Only the
        // width is under ten pixels.
        Uri tiny = collage.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = collage.getContentResolver().openOutputStream(tiny)) {
            Bitmap.createBitmap(9, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        addPhoto(collage, tiny);
        assertEquals("Incompatible image", ShadowToast.getTextOfLatestToast());
        // The refused photo leaves the count at the four opened with.
        assertEquals(4, collage.stickerViews.size());

        for (int i = 4; i < 10; i++)
            addPhoto(collage, Uri.parse(SlideApplication.bitmapList.get(i % 4)));
        assertEquals(10, collage.stickerViews.size());
        collage.findViewById(R.id.add_photo).performClick();
        // At ten photos, Add photo starts nothing and shows a toast instead.
        assertNull(shadowOf(collage).getNextStartedActivity());
        assertEquals("Maximum images selected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheLastPhotoClosesTheToolsAndTheNextPhotoOpensThem() throws Exception {
        CollageViewActivity collage = openCollage(0);
        View canvas = collage.canvasLayout;
        float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f, side = Math.min(canvas.getWidth(), canvas.getHeight()) / 2f;
        // A tap on the single photo selects it and opens the tools.
        drag(collage, cx, cy, cx, cy);
        assertTrue(collage.toolsLayout.isShown());
        // the delete handle sits on the photo's top-left corner
        drag(collage, cx - side / 2, cy - side * 400 / 600 / 2, cx - side / 2, cy - side * 400 / 600 / 2);
        assertEquals(0, collage.stickerViews.size());
        assertFalse(collage.toolsLayout.isShown());
        assertTrue(collage.mainOptionsLayout.isShown());

        // After the last photo is gone, a newly added one must still select on a tap.
        addPhoto(collage, Uri.parse(SlideApplication.bitmapList.get(0)));
        drag(collage, cx, cy, cx, cy);
        assertTrue(collage.toolsLayout.isShown());
    }

    @Test
    public void aPickedPhotoThatIsGoneIsLeftOutOfTheCollage() throws Exception {
        Activity home = StartAppTest.startLauncher();
        PickerTest.tapMode(home, R.id.collage);
        PickerTest.commit(home, PickerTest.openPicker(home, 0, 1, 2));
        // The photo is removed after picking but before the collage activity is built, so only two
        // of the three load.
        PickerTest.removeFromGallery(1);
        CollageViewActivity collage = Robolectric.buildActivity(CollageViewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(2, collage.stickerViews.size());
    }
}
