/*
 * Drives the Templates flow end to end under Robolectric: each test taps its way from the launcher
 * to the category screen, selects a tab and a thumbnail, commits photos in the picker, and builds
 * the editor from the intent that was started. The helpers chain, so openTemplate calls
 * tapTemplate, which calls openCategories. slot rebuilds a template slot's quad from the editor's
 * corner lists, and share samples a bitmap inside that quad, so each photo's place in the collage
 * is checked by its colour. Touches go to the editor's template container. The main looper is
 * advanced after each step so that posted work finishes before anything is asserted.
 */
package com.dalladex.gridstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalladex.gridstyle.FragmentClasses.Template4Fragment;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/**
 * Templates from the start: home → Templates → a category tab → a template → the picker →
 * TemplatesActivity, and what the editor does with the two photos picked.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    /**
     * Tab indices in the category screen, matching the key order used in
     * everyTemplatesSlotsLieInsideItsPicture: birthday 0, love 1, wall 2, flower 3, anniversary 4,
     * kids 5.
     */
    private static final int WALL = 2;
    static final int FLOWER = 3;
    private static final int KIDS = 5;
    /** The gallery stand-in's first two photos: red and green, each with a white square. */
    private static final int RED = Color.rgb(200, 40, 40);
    /**
     * share compares pixels with == on the packed ARGB int, so these must be the exact colours;
     * the white square in each photo is one reason the tests ask for a share above a threshold
     * rather than 1.
     */
    private static final int GREEN = Color.rgb(40, 160, 60);

    /**
     * idleFor runs every task posted to the main looper that falls due within the given time, so
     * delayed work finishes before the next assertion.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Home → Templates. */
    private static TemplatesCategory openCategories() throws Exception {
        Activity home = StartAppTest.startLauncher();
        PickerTest.tapMode(home, R.id.templates);
        // The tap only records the intent in the shadow and launches nothing, so the test checks
        // its target and builds the activity itself.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TemplatesCategory.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views and tabs exist
        // on return.
        return Robolectric.buildActivity(TemplatesCategory.class, intent).setup().get();
    }

    /** Home → Templates → the tab; taps the thumbnail at this grid position. */
    static TemplatesCategory tapTemplate(int tab, int position) throws Exception {
        TemplatesCategory category = openCategories();
        category.tabs.getTabAt(tab).select();
        // The idle lets the pager attach the selected page's fragment; until then
        // page(...).getView() would be null.
        idle(100);
        RecyclerView grid = page(category, tab).getView().findViewById(R.id.rvAnimals);
        // scrollToPosition only requests a scroll; the explicit measure and layout at the grid's
        // current size make it bind the row, otherwise findViewHolderForAdapterPosition can return
        // null for a row that was off screen.
        grid.scrollToPosition(position);
        idle(100);
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        // each thumbnail carries its grid position as its id
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(position).performClick();
        return category;
    }

    private static Fragment page(TemplatesCategory category, int tab) {
        // This is the tag FragmentPagerAdapter gives its pages ("android:switcher:" + pager id +
        // ":" + item id); with the default item ids the item id equals the tab index.
        return category.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
    }

    /** Kids template 7 (free, two photos) with the gallery's first two photos. */
    private static TemplatesActivity openKidsTemplateWithTwoPhotos() throws Exception {
        // Grid position 6 counts from zero, hence template 7; the photos are the ones at picker
        // positions 0 and 1.
        return openTemplate(KIDS, 6, 0, 1);
    }

    /** The template at this tab and position, with the gallery's photos at these positions. */
    private static TemplatesActivity openTemplate(int tab, int position, int... photos) throws Exception {
        TemplatesCategory category = tapTemplate(tab, position);
        // The tap must already have set SlideApplication.size to the template's photo count, so a
        // wrong template or wrong photo count fails here, before the picker opens.
        assertEquals(photos.length, SlideApplication.size);
        PickerTest.commit(category, PickerTest.openPicker(category, photos));
        Intent intent = shadowOf(category).getNextStartedActivity();
        // Committing the picker makes the category start the editor; as with the category screen,
        // the test builds it from the recorded intent.
        TemplatesActivity editor = Robolectric.buildActivity(TemplatesActivity.class, intent).setup().get();
        idle(100);
        return editor;
    }

    /** Slot k of the template shown, as the editor read it from the template data. */
    private static Region slot(TemplatesActivity editor, int k) {
        // Corners are joined in the order 1 to 4, the same order
        // everyTemplatesSlotsLieInsideItsPicture requires to run clockwise from the top left.
        Path quad = new Path();
        quad.moveTo(editor.x1Values.get(k), editor.y1Values.get(k));
        quad.lineTo(editor.x2Values.get(k), editor.y2Values.get(k));
        quad.lineTo(editor.x3Values.get(k), editor.y3Values.get(k));
        quad.lineTo(editor.x4Values.get(k), editor.y4Values.get(k));
        quad.close();
        Region region = new Region();
        // setPath keeps only the part of the path inside the clip, so a corner outside 0 to 10000
        // on either axis would be cut off.
        region.setPath(quad, new Region(0, 0, 10000, 10000));
        return region;
    }

    /** The share of a region's pixels that have this colour. */
    private static float share(Bitmap bitmap, Region region, int colour) {
        int all = 0;
        int match = 0;
        Rect bounds = region.getBounds();
        // Samples every second pixel on both axes. For example, a 100x60 rectangular slot gives 50
        // x 30 = 1500 samples, and 900 red ones give 0.6.
        for (int y = bounds.top; y < bounds.bottom; y += 2) {
            for (int x = bounds.left; x < bounds.right; x += 2) {
                if (region.contains(x, y)) {
                    all++;
                    // getPixel throws for a point outside the bitmap, so the region must lie
                    // inside it; twoPhotosFillTheSlotsAndMoveByTouch checks that first.
                    match += bitmap.getPixel(x, y) == colour ? 1 : 0;
                }
            }
        }
        // An empty region gives 0/0 = NaN, and every comparison with NaN is false, so assertTrue
        // on the result fails.
        return (float) match / all;
    }

    /** A finger on the template, as the screen hands it to the template's view. */
    private static void touch(TemplatesActivity editor, int action, float... xy) {
        editor.middleLayout.dispatchTouchEvent(GestureDetectorsTest.event(action, xy));
        // Each event is followed by 20 ms of idling, so handlers posted by the editor's gesture
        // code run before the next event.
        idle(20);
    }

    private static float[] values(ImageView view) {
        float[] values = new float[9];
        // getValues fills the 3x3 matrix in row order; MTRANS_X/MTRANS_Y hold the translation and
        // MSCALE_X the x scale.
        new Matrix(view.getImageMatrix()).getValues(values);
        return values;
    }

    private static Bitmap shown(ImageView view) {
        // Assumes a BitmapDrawable; any other drawable ends the test with a ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void aLockedFlowerTemplateStaysLockedForAFreeUser() throws Exception {
        // Flower template 1 takes two photos and is a premium one
        TemplatesCategory category = tapTemplate(FLOWER, 0);
        StartAppTest.saveScreen(category, "templates_flower");
        // A premium thumbnail only shows a toast: no activity is started.
        assertEquals("Please subscribe to use this frame", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(category).getNextStartedActivity());
        RecyclerView grid = page(category, FLOWER).getView().findViewById(R.id.rvAnimals);
        Template4Fragment.MyRecyclerViewAdapter.ViewHolder locked =
                (Template4Fragment.MyRecyclerViewAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, locked.premium_image.getVisibility());
        // a free one next to it opens the picker for its one photo
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(1).performClick();
        assertEquals(MultiImageSelForHigherVersion.class.getName(),
                shadowOf(category).getNextStartedActivity().getComponent().getClassName());
        // The count now reflects the last template tapped, the one-photo one.
        assertEquals(1, SlideApplication.size);
    }

    @Test
    public void twoPhotosFillTheSlotsAndMoveByTouch() throws Exception {
        TemplatesActivity editor = openKidsTemplateWithTwoPhotos();
        StartAppTest.saveScreen(editor, "templates_editor");
        // One toolbar child per photo; theTemplateIsSwitchedInTheStrip expects one after switching
        // to a one-photo template.
        assertEquals(2, editor.toolbarLayout.getChildCount());
        Bitmap collage = editor.getScreenShot();
        Rect picture = new Rect(0, 0, collage.getWidth(), collage.getHeight());
        Region first = slot(editor, 0);
        Region second = slot(editor, 1);
        // Checked first because share reads pixels across each slot's bounds and would throw
        // outside the screenshot.
        assertTrue(picture.contains(first.getBounds()) && picture.contains(second.getBounds()));
        assertTrue(share(collage, first, RED) > 0.5f);
        // None of the other photo's colour may appear in either slot, so neither photo spills into
        // its neighbour's slot.
        assertEquals(0f, share(collage, first, GREEN), 0f);
        assertTrue(share(collage, second, GREEN) > 0.5f);
        assertEquals(0f, share(collage, second, RED), 0f);

        // one finger drags the first photo by (30, 20)
        float[] before = values(editor.backgroundImage2);
        touch(editor, MotionEvent.ACTION_DOWN, 40, 60);
        touch(editor, MotionEvent.ACTION_MOVE, 55, 70);
        // The finger moves in two steps, (40, 60) → (55, 70) → (70, 80), for a total of (30, 20),
        // which the translation must follow to within half a pixel.
        touch(editor, MotionEvent.ACTION_MOVE, 70, 80);
        touch(editor, MotionEvent.ACTION_UP, 70, 80);
        float[] dragged = values(editor.backgroundImage2);
        assertEquals(before[Matrix.MTRANS_X] + 30, dragged[Matrix.MTRANS_X], 0.5f);
        assertEquals(before[Matrix.MTRANS_Y] + 20, dragged[Matrix.MTRANS_Y], 0.5f);

        // two fingers spread apart pinch it larger
        touch(editor, MotionEvent.ACTION_DOWN, 20, 60);
        // The pointer index 1 is packed into the action bits, so this is the second finger going
        // down at (220, 60) while the first stays at (20, 60).
        touch(editor, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20, 60, 220, 60);
        for (int spread = 20; spread <= 140; spread += 20) {
            // The fingers start 200 apart; each step adds spread on both sides, so at spread 140
            // they sit at -120 and 360, 480 apart, 2.4 times the start, against the 1.5 asserted.
            touch(editor, MotionEvent.ACTION_MOVE, 20 - spread, 60, 220 + spread, 60);
        }
        touch(editor, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -120, 60, 360, 60);
        touch(editor, MotionEvent.ACTION_UP, -120, 60);
        float[] pinched = values(editor.backgroundImage2);
        assertTrue(TemplatesActivity.getScaleFactor(editor) > 1.5f);
        // The factor the editor reports must be the x scale actually set on the photo's matrix.
        assertEquals(TemplatesActivity.getScaleFactor(editor), pinched[Matrix.MSCALE_X], 0.01f);
        // the second photo stayed where it was
        assertTrue(share(editor.getScreenShot(), second, GREEN) > 0.5f);
        StartAppTest.saveScreen(editor, "templates_moved");
    }

    @Test
    public void theTemplateIsSwitchedInTheStrip() throws Exception {
        TemplatesActivity editor = openKidsTemplateWithTwoPhotos();
        editor.findViewById(R.id.back_arrow).performClick();
        // The back arrow brings the template strip into view.
        assertTrue(editor.findViewById(R.id.shapes_scrollView).isShown());
        // the strip's fourth template: kids 4, one photo
        ViewGroup strip = editor.findViewById(R.id.linear_shapes);
        assertEquals(10, strip.getChildCount());
        ((ViewGroup) strip.getChildAt(3)).getChildAt(0).performClick();
        idle(100);
        // selectedIndex is 4 for strip child 3, so it counts templates from 1.
        assertEquals(4, editor.selectedIndex);
        assertEquals(1, editor.toolbarLayout.getChildCount());
        Bitmap picture = BitmapFactory.decodeResource(editor.getResources(), R.drawable.template_kids_4);
        Bitmap background = shown(editor.backgroundImage);
        // Compares the drawable's corner with the shown background one pixel in, so the background
        // must come from template_kids_4.
        assertEquals(picture.getPixel(0, 0), background.getPixel(1, 1));
        // With one slot left, it shows the first photo, the red one.
        assertTrue(share(editor.getScreenShot(), slot(editor, 0), RED) > 0.5f);
        StartAppTest.saveScreen(editor, "templates_switched");
    }

    @Test
    public void aPhotoIsFlippedAndTheTwoAreSwapped() throws Exception {
        TemplatesActivity editor = openKidsTemplateWithTwoPhotos();
        editor.getScreenShot();
        // a tap on the second photo makes it the one the tools work on
        Rect second = slot(editor, 1).getBounds();
        touch(editor, MotionEvent.ACTION_DOWN, second.centerX(), second.centerY());
        touch(editor, MotionEvent.ACTION_UP, second.centerX(), second.centerY());
        // Slot 1 maps to backgroundImage3 (slot 0 to backgroundImage2), and the tap makes it the
        // view the tools act on.
        assertSame(editor.backgroundImage3, editor.mainImageView);

        Bitmap green = editor.bitmaps.get(1);
        editor.findViewById(R.id.flip_h).performClick();
        idle(300);
        Bitmap flipped = editor.bitmaps.get(1);
        // Bitmap does not override equals, so this shows that the flip stored a new bitmap object
        // in the list.
        assertNotEquals(green, flipped);
        int w = green.getWidth();
        for (int x = 0; x < w; x += 7) {
            // Column x must match column w-1-x at a third of the height; for example, with w =
            // 100, column 7 pairs with column 92.
            assertEquals(green.getPixel(x, green.getHeight() / 3), flipped.getPixel(w - 1 - x, green.getHeight() / 3));
        }
        // The view shows the very bitmap held in the list, not a copy.
        assertSame(flipped, shown(editor.backgroundImage3));

        Bitmap red = editor.bitmaps.get(0);
        editor.findViewById(R.id.swap).performClick();
        idle(400);
        // With two photos one tap suffices: swap exchanges both the list entries and the bitmaps
        // in the two views.
        assertEquals(Arrays.asList(flipped, red), editor.bitmaps);
        assertSame(flipped, shown(editor.backgroundImage2));
        assertSame(red, shown(editor.backgroundImage3));
        // the first slot now shows the flipped green photo (the slots keep their matrices)
        assertTrue(share(editor.getScreenShot(), slot(editor, 0), GREEN) > 0.3f);
        StartAppTest.saveScreen(editor, "templates_flipped_swapped");
    }

    /** A finger down and up at the centre of slot k. */
    private static void tap(TemplatesActivity editor, int k) {
        Rect bounds = slot(editor, k).getBounds();
        touch(editor, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY());
        touch(editor, MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY());
    }

    @Test
    public void withThreePhotosSwapTradesTheTwoPhotosTouched() throws Exception {
        // Wall template 1: free, three photos
        TemplatesActivity editor = openTemplate(WALL, 0, 0, 1, 2);
        editor.getScreenShot();
        Bitmap red = editor.bitmaps.get(0);
        Bitmap green = editor.bitmaps.get(1);
        Bitmap blue = editor.bitmaps.get(2);
        // The blue colour is read from the third photo rather than written as a constant.
        int blueColour = blue.getPixel(5, 5);
        tap(editor, 0);
        editor.findViewById(R.id.swap).performClick();
        // With three photos a single selection is not enough: swap only asks for a second one and
        // leaves the list unchanged.
        assertEquals("Please select another image to swap", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(red, green, blue), editor.bitmaps);
        // The second tap completes the pending swap without another press of swap.
        tap(editor, 2);
        idle(400);
        // Only the two tapped slots, 0 and 2, trade photos; the green one in slot 1 stays.
        assertEquals(Arrays.asList(blue, green, red), editor.bitmaps);
        assertSame(blue, shown(editor.backgroundImage2));
        // The third slot's photo is shown in thirdImageView.
        assertSame(red, shown(editor.thirdImageView));
        Bitmap collage = editor.getScreenShot();
        assertTrue(share(collage, slot(editor, 0), blueColour) > 0.3f);
        assertTrue(share(collage, slot(editor, 2), RED) > 0.3f);
        assertTrue(share(collage, slot(editor, 1), GREEN) > 0.3f);
        StartAppTest.saveScreen(editor, "templates_three_swapped");
    }

    @Test
    public void doneOpensTheTextScreenWithTheCollage() throws Exception {
        TemplatesActivity editor = openKidsTemplateWithTwoPhotos();
        Bitmap collage = editor.getScreenShot();
        editor.findViewById(R.id.done).performClick();
        // 1600 ms lets the save finish and the next activity start before the intent is read.
        idle(1600);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(StickerTextAndImageActivity.class.getName(), next.getComponent().getClassName());
        // The extra holds a directory path, and the collage is written inside it as temp_img.png.
        File saved = new File(next.getStringExtra("final_imageUri"), "temp_img.png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(collage.getWidth(), png.getWidth());
        // Equal size means the editor's slot coordinates apply to the saved PNG unchanged.
        assertEquals(collage.getHeight(), png.getHeight());
        assertTrue(share(png, slot(editor, 0), RED) > 0.5f);
        assertTrue(share(png, slot(editor, 1), GREEN) > 0.5f);
        StickerTextAndImageActivity text = Robolectric.buildActivity(StickerTextAndImageActivity.class, next).setup().get();
        StartAppTest.saveScreen(text, "templates_text_screen");
        // The text screen keeps the collage's pixel layout, so the slots still show red and green
        // at the same coordinates.
        assertTrue(share(text.mainBitmap, slot(editor, 0), RED) > 0.5f);
        assertTrue(share(text.mainBitmap, slot(editor, 1), GREEN) > 0.5f);
    }

    @Test
    public void everyTemplatesSlotsLieInsideItsPicture() throws Exception {
        TemplatesCategory category = openCategories();
        DisplayMetrics screen = category.getResources().getDisplayMetrics();
        // the picture as the editor shows it: fitted into the screen less 130 dp of bars
        Bitmap reference = BitmapFactory.decodeResource(category.getResources(), R.drawable.template_anniversary_1);
        // The picture is fitted inside the screen without stretching. For example, on a 320x470 px
        // screen at density 1 with a 1000x1000 picture, scale = min(0.32, 340/1000) = 0.32, giving
        // 320x320. Every template is checked against this single size.
        float scale = Math.min((float) screen.widthPixels / reference.getWidth(),
                (screen.heightPixels - 130 * screen.density) / reference.getHeight());
        float width = reference.getWidth() * scale;
        float height = reference.getHeight() * scale;
        String[] keys = {"birthday", "love", "wall", "flower", "anniversary", "kids"};
        for (int tab = 0; tab < keys.length; tab++) {
            category.tabs.getTabAt(tab).select();
            idle(100);
            // what the tab does when the picker returns: it writes the data the editor reads
            page(category, tab).onActivityResult(1, Activity.RESULT_OK, null);
            JSONObject data = new JSONObject(new String(Files.readAllBytes(
                    new File(category.getFilesDir(), "gridstyle_templates_data.json").toPath())));
            JSONArray templates = data.getJSONArray(keys[tab]);
            // Ten templates per category, the same count as the editor's strip.
            assertEquals(10, templates.length());
            for (int t = 0; t < templates.length(); t++) {
                JSONArray slots = templates.getJSONObject(t).getJSONArray("positions");
                assertTrue(slots.length() > 0);
                for (int s = 0; s < slots.length(); s++) {
                    JSONObject c = slots.getJSONObject(s);
                    String where = keys[tab] + " " + (t + 1) + " slot " + (s + 1);
                    for (int k = 1; k <= 4; k++) {
                        double x = c.getDouble("x" + k);
                        double y = c.getDouble("y" + k);
                        // Every corner must lie inside the fitted picture, 0 to width and 0 to
                        // height.
                        assertTrue(where, x >= 0 && x <= width && y >= 0 && y <= height);
                    }
                    // corners go clockwise from the top left, so the quad has an area
                    double area = 0;
                    for (int k = 1; k <= 4; k++) {
                        // n wraps from 4 back to 1, so the sum closes the quad (the shoelace
                        // formula, which gives twice the signed area).
                        int n = k % 4 + 1;
                        // With y growing downward, a clockwise square (0,0), (10,0), (10,10),
                        // (0,10) gives 0 + 100 + 100 + 0 = 200. A counter-clockwise or flat quad
                        // gives 0 or less and fails.
                        area += c.getDouble("x" + k) * c.getDouble("y" + n) - c.getDouble("x" + n) * c.getDouble("y" + k);
                    }
                    assertTrue(where, area > 0);
                }
            }
        }
    }

    @Test
    public void wallTemplateFiveCentresEachPhotoInItsSlotWhenItFirstOpens() throws Exception {
        TemplatesActivity editor = openTemplate(WALL, 4, 0, 1, 2, 3);
        // Each pair is a slot's container and the photo view inside it.
        int[][] slots = {{R.id.r1_bg, R.id.img1}, {R.id.r2_bg, R.id.img2}, {R.id.r3_bg, R.id.img3}, {R.id.r4_bg, R.id.img4}};
        for (int k = 0; k < slots.length; k++) {
            View slot = editor.findViewById(slots[k][0]);
            ImageView photo = editor.findViewById(slots[k][1]);
            Bitmap bitmap = editor.bitmaps.get(k);
            float[] matrix = values(photo);
            // Expected translation = slot centre minus half the bitmap; for example, a 300-wide
            // slot and a 400-wide bitmap give 150 - 200 = -50. The tolerance of 1 absorbs the
            // integer halving of the slot size.
            assertEquals(slot.getWidth() / 2 - bitmap.getWidth() / 2f, matrix[Matrix.MTRANS_X], 1);
            assertEquals(slot.getHeight() / 2 - bitmap.getHeight() / 2f, matrix[Matrix.MTRANS_Y], 1);
        }
    }

    @Test
    public void aPickedPhotoThatIsGoneClosesTheEditorWithANote() throws Exception {
        TemplatesCategory category = tapTemplate(KIDS, 6);
        PickerTest.commit(category, PickerTest.openPicker(category, 0, 1));
        // The second photo is removed after the picker commits but before the editor reads it.
        PickerTest.removeFromGallery(1);
        // Only create() runs: the editor must give up during onCreate.
        TemplatesActivity editor = Robolectric.buildActivity(TemplatesActivity.class, shadowOf(category).getNextStartedActivity()).create().get();
        assertTrue(editor.isFinishing());
        assertEquals("Incompatible image", ShadowToast.getTextOfLatestToast());
    }
}
