/*
 * Runs with the subscription flag set and visits each gated screen in turn, checking that items
 * locked for a free user now act. The flag is committed synchronously before the first screen is
 * built. Each block reuses the opening helpers of that screen's own test, so the flows here follow
 * theirs.
 */
package com.dalladex.gridstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The other branch of each screen's premium gate: with the flag a verified purchase leaves, the items
 * each screen's own test finds locked for a free user are usable (and Edit and Shapes load no banner).
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumGateTest {

    @Test
    public void aSubscriberUsesTheItemsEachScreenLocksForAFreeUser() throws Exception {
        // as SubscriptionActivity saves a verified purchase, before any screen opens (some read it in onCreate)
        RuntimeEnvironment.getApplication().getSharedPreferences("Gridstyle_subscribePref", 0).edit()
                .putBoolean("subscribeGridstyle", true).commit();

        EditActivity edit = EditTest.openEditor();
        assertEquals(View.GONE, edit.shapeLockIcons[2].getVisibility());
        Bitmap before = EditTest.shapeLayer(edit);
        EditTest.shapeButton(edit, 2).performClick();
        // Button index 2 selects shape id 3, and the redrawn shape layer differs from the snapshot
        // taken before the tap.
        assertEquals(3, edit.currentShapeId);
        assertFalse(before.sameAs(EditTest.shapeLayer(edit)));
        assertNull(edit.adView);
        StartAppTest.saveScreen(edit, "premium_edit");

        // Three photos are picked, at grid positions 0 to 2.
        ShapesActivity shapes = ShapesActivityTest.openShapes(0, 1, 2);
        Bitmap mask = shapes.maskBitmap1;
        ShapesActivityTest.thumbnail(shapes, 1).performClick();
        assertEquals(2, shapes.defaultStrokeWidth);
        // Thumbnail 1 sets the stroke width to 2 and replaces maskBitmap1 with a different bitmap.
        assertNotEquals(mask, shapes.maskBitmap1);
        assertNull(shapes.adView);
        StartAppTest.saveScreen(shapes, "premium_shapes");

        // frame 3 of set 2 is not bundled: a subscriber is offered its download, on the frames screen and in the editor
        DisplayFramesActivity display = FramesTest.openFrames();
        display.findViewById(R.id.frame2).performClick();
        // Button index 2 of set 2 is frame 3.
        display.frameImageButtons[2].performClick();
        assertEquals(View.VISIBLE, display.downloadLayout.getVisibility());
        assertEquals("Download frame now", display.downloadText.getText().toString());
        StartAppTest.saveScreen(display, "premium_frames");
        // Cancel closes the download offer, then frame 1 of set 2 is chosen and the editor opens
        // with two photos.
        display.findViewById(R.id.category_dialog_cancel).performClick();
        display.frameImageButtons[0].performClick();
        FramesActivity frames = FramesTest.pickTwoAndEdit(display);
        // In the editor, cell 2 shows the same download offer for frame 3.
        frames.cellButtons[2].performClick();
        assertEquals(View.VISIBLE, frames.adRootLayout.getVisibility());
        assertEquals("Download frame now", frames.categoryPackName.getText().toString());

        // celebration 6 offers its pack's download, then is added
        StickerTextAndImageActivity stickers = StickerTextAndImageTest.startAsEditorsDo();
        StickerTextAndImageTest.openCategory(stickers, R.id.celebration);
        StickerTextAndImageTest.downloadPack(stickers, 6);
        // The category is opened a second time after the download, and the tap on item 6 then adds
        // exactly one sticker view.
        StickerTextAndImageTest.openCategory(stickers, R.id.celebration);
        StickerTextAndImageTest.tapGrid(stickers, 6);
        assertEquals(1, StickerTextAndImageActivity.getStickerViews(stickers).size());
        StartAppTest.saveScreen(stickers, "premium_sticker");

        // flower template 1 opens the picker for its two photos
        TemplatesCategory templates = TemplatesTest.tapTemplate(TemplatesTest.FLOWER, 0);
        // For a subscriber the template starts the picker, and size 2 tells it to ask for two
        // photos.
        assertEquals(MultiImageSelForHigherVersion.class.getName(),
                shadowOf(templates).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, SlideApplication.size);
    }
}
