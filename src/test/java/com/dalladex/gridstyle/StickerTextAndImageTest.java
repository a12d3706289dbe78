/*
 * Exercises the text and sticker screen on an xhdpi configuration. startAsEditorsDo copies the
 * first gallery photo to temp_img.png in the app's "Grid Style" directory and starts the activity
 * with that directory, as the editors' Done does. The tests then add text and image stickers,
 * download sticker packs from the content server (once through a local HttpServer serving an
 * altered catalog), save to MediaStore and share the saved image. Pixel helpers compare colours
 * without alpha and within 8 per channel; boundsOf tracks a sticker's drawn rectangle so touches
 * can be aimed at it and its movement measured.
 */
package com.dalladex.gridstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.content.ContentValues;

import com.dalladex.gridstyle.Classes.HttpHandler;
import com.dalladex.gridstyle.StickerClasses.StickerTextView;
import com.dalladex.gridstyle.StickerClasses.StickerView1;
import com.dalladex.gridstyle.contentserver.ContentServer;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import com.dalladex.gridstyle.gallery.GalleryProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The text and sticker screen, started as every editor's Done starts it. On an xhdpi screen, where
 * the code's 400 px text sticker fits on the image as it does on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class StickerTextAndImageTest {

    /** Starts the app, then the screen on the first gallery photo written as the editors write it. */
    static StickerTextAndImageActivity startAsEditorsDo() throws Exception {
        Context home = StartAppTest.startLauncher();
        ContentResolver resolver = home.getContentResolver();
        Bitmap photo;
        // No selection or sort order is given, so the first row is whatever the gallery provider
        // returns first.
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            cursor.moveToFirst();
            // The item URI is the collection URI with the row's _ID appended.
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID)));
            try (InputStream in = resolver.openInputStream(uri)) {
                photo = BitmapFactory.decodeStream(in);
            }
        }
        File dir = home.getDir("Grid Style", Context.MODE_PRIVATE);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "temp_img.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The extra holds the directory path; the activity is expected to read temp_img.png from
        // it.
        Intent intent = new Intent(home, StickerTextAndImageActivity.class).putExtra("final_imageUri", dir.toString());
        return Robolectric.buildActivity(StickerTextAndImageActivity.class, intent).setup().get();
    }

    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void tapGrid(StickerTextAndImageActivity screen, int position) {
        GridView grid = screen.gridView;
        // getView builds a new item view; performItemClick passes it to the grid's listener with
        // the position used as the id too.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle(100);
    }

    static void openCategory(StickerTextAndImageActivity screen, int categoryId) {
        // The sticker button opens the panel, then the category button fills the grid.
        screen.findViewById(R.id.sticker).performClick();
        screen.findViewById(categoryId).performClick();
        idle(100);
    }

    /** Downloads the open category's pack as a user does: a locked item, then Download now. */
    static void downloadPack(StickerTextAndImageActivity screen, int freeItem) throws Exception {
        tapGrid(screen, freeItem);
        assertTrue(screen.downloadAndAdLayout.isShown());
        screen.downloadNowButton.performClick();
        // Polls until the download layout stops being VISIBLE: up to 400 rounds of a 20 ms real
        // sleep and 50 ms of looper time.
        for (int i = 0; i < 400 && screen.downloadAndAdLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            idle(50);
        }
        // Another 500 ms lets work posted at the end of the download, such as the result toast,
        // run.
        idle(500);
    }

    static int colourAt(Bitmap bitmap, int x, int y) {
        // Masking with 0xFFFFFF drops alpha: 0x80FF0000 becomes 0xFF0000, and a fully transparent
        // pixel reads as 0, like black.
        return bitmap.getPixel(x, y) & 0xFFFFFF;
    }

    static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 8 && Math.abs(Color.green(a) - Color.green(b)) < 8
                && Math.abs(Color.blue(a) - Color.blue(b)) < 8;
    }

    /** Bounds of the pixels of this colour in the image. */
    static Rect boundsOf(Bitmap bitmap, int colour) {
        int width = bitmap.getWidth();
        int[] pixels = new int[width * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
        Rect bounds = new Rect();
        for (int i = 0; i < pixels.length; i++) {
            if (near(pixels[i], colour)) {
                // Rect.union sets the rect from the first match and grows it afterwards; pixel
                // index 650 in a 300-wide image is (50, 2) and adds (50, 2, 51, 3). With no match
                // the result stays empty.
                bounds.union(i % width, i / width, i % width + 1, i / width + 1);
            }
        }
        return bounds;
    }

    static StickerView1 addBundledSticker(StickerTextAndImageActivity screen, int position) {
        openCategory(screen, R.id.celebration);
        tapGrid(screen, position);
        // The sticker just added is the last one in the activity's sticker list.
        return (StickerView1) StickerTextAndImageActivity.getStickerViews(screen).get(StickerTextAndImageActivity.getStickerViews(screen).size() - 1);
    }

    static int drawableColour(StickerTextAndImageActivity screen, String name) {
        Bitmap bitmap = BitmapFactory.decodeResource(screen.getResources(), screen.getResources().getIdentifier(name, "drawable", screen.getPackageName()));
        // The drawable's centre pixel stands for the sticker's colour in the pixel comparisons.
        return colourAt(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void textStickerGetsItsTextFontAndColour() throws Exception {
        StickerTextAndImageActivity screen = startAsEditorsDo();
        StartAppTest.saveScreen(screen, "sticker_screen");
        screen.findViewById(R.id.add_On_text).performClick();
        StickerTextView sticker = screen.textView;
        // The new text sticker is the last child of rootLayout, so it draws on top.
        assertEquals(sticker, screen.rootLayout.getChildAt(screen.rootLayout.getChildCount() - 1));

        // a double tap opens the text dialog
        FramesTest.touch(sticker, MotionEvent.ACTION_DOWN, 50, 50);
        FramesTest.touch(sticker, MotionEvent.ACTION_UP, 50, 50);
        // The second down after a down–up is what makes a double tap.
        FramesTest.touch(sticker, MotionEvent.ACTION_DOWN, 50, 50);
        assertTrue(screen.dialogWindow.isShowing());
        ((TextView) screen.dialogWindow.findViewById(R.id.textEdit_update)).setText("Happy day");
        screen.dialogWindow.findViewById(R.id.setText_inStickerView).performClick();
        assertFalse(screen.dialogWindow.isShowing());
        assertEquals("Happy day", sticker.getText());

        screen.findViewById(R.id.text_font).performClick();
        assertTrue(screen.textfontscrollview.isShown());
        screen.findViewById(R.id.font5).performClick();
        Typeface font = sticker.getFontType();
        // font5 must give a typeface other than the default, and the activity tracks the same one
        // as current.
        assertNotEquals(Typeface.DEFAULT, font);
        assertEquals(font, screen.currentTypeface);

        screen.findViewById(R.id.text_color).performClick();
        screen.findViewById(R.id.color9).performClick();
        assertEquals(Color.parseColor("#006699"), ((TextView) sticker.getMainView()).getCurrentTextColor());

        // underline on, then off: the text stays smoothed
        TextView text = (TextView) sticker.getMainView();
        screen.findViewById(R.id.underline).performClick();
        assertTrue((text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        screen.findViewById(R.id.underline).performClick();
        // Turning underline off clears only that flag; the next assertion shows that antialiasing
        // survives it.
        assertEquals(0, text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        assertTrue((text.getPaintFlags() & Paint.ANTI_ALIAS_FLAG) != 0);
        idle(100);
        StartAppTest.saveScreen(screen, "sticker_text");
    }

    @Test
    public void bundledImageStickerIsAddedAndPremiumOnesStayLocked() throws Exception {
        StickerTextAndImageActivity screen = startAsEditorsDo();
        StickerView1 sticker = addBundledSticker(screen, 2);
        assertEquals(sticker, screen.rootLayout.getChildAt(screen.rootLayout.getChildCount() - 1));
        // The panel closes once a sticker is chosen.
        assertFalse(screen.stickerLayout.isShown());
        Bitmap shown = draw(screen.rootLayout);
        // The centre of the layout must show the sticker's colour, so the sticker is placed at the
        // centre.
        assertTrue(near(drawableColour(screen, "celebration_2"), colourAt(shown, shown.getWidth() / 2, shown.getHeight() / 2)));

        // celebration 6 is premium: a free user is told to subscribe and gets neither it nor a download
        openCategory(screen, R.id.celebration);
        tapGrid(screen, 6);
        assertEquals("Please do subscribe to use this sticker", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.downloadAndAdLayout.isShown());
        // The premium tap added nothing; the one sticker is still the one added at position 2.
        assertEquals(1, StickerTextAndImageActivity.getStickerViews(screen).size());
        StartAppTest.saveScreen(screen, "sticker_grid");
    }

    @Test
    public void downloadedPackOffersEveryItem() throws Exception {
        StickerTextAndImageActivity screen = startAsEditorsDo();
        openCategory(screen, R.id.couple);
        StartAppTest.saveScreen(screen, "sticker_download");
        // Item 7 of couple is not yet downloaded, so tapping it offers the pack.
        downloadPack(screen, 7);
        assertEquals("couple", screen.GetSharepreference("couple"));
        assertEquals(15, screen.dbHelper.GetCatNames("couple").size());

        // Item 12 is usable only because the pack is now stored; tapping it adds a sticker.
        tapGrid(screen, 12);
        assertEquals(1, StickerTextAndImageActivity.getStickerViews(screen).size());
        // The stored bytes for couple12 are decoded so that the shown sticker can be compared with
        // what was downloaded.
        byte[] big = screen.dbHelper.retreiveImageFromDB1("couple12");
        Bitmap served = BitmapFactory.decodeByteArray(big, 0, big.length);
        Bitmap shown = draw(screen.rootLayout);
        assertTrue(near(colourAt(served, served.getWidth() / 2, served.getHeight() / 2),
                colourAt(shown, shown.getWidth() / 2, shown.getHeight() / 2)));
        StartAppTest.saveScreen(screen, "sticker_downloaded");
    }

    @Test
    public void saveWritesTheImageWithItsStickersAndSharesIt() throws Exception {
        StickerTextAndImageActivity screen = startAsEditorsDo();
        screen.findViewById(R.id.add_On_text).performClick();
        addBundledSticker(screen, 3);
        // The photo's colour at (5, 5) is read before saving; that corner is expected to be free
        // of stickers.
        int photoColour = colourAt(screen.mainBitmap, 5, 5);

        screen.findViewById(R.id.save).performClick();
        idle(1000);
        Intent shareScreen = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareImage.class.getName(), shareScreen.getComponent().getClassName());
        Uri saved = Uri.parse(shareScreen.getStringExtra("image_uri_share"));
        try (Cursor row = screen.getContentResolver().query(saved, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            // The saved row is placed under Pictures/Grid Style/ with a name of "Grid Style",
            // digits and ".png".
            assertEquals("Pictures/Grid Style/", row.getString(row.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH)));
            assertTrue(row.getString(row.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)).matches("Grid Style\\d+\\.png"));
        }
        Bitmap image;
        try (InputStream in = screen.getContentResolver().openInputStream(saved)) {
            image = BitmapFactory.decodeStream(in);
        }
        // The saved image is as wide as rootLayout, so it is the layout as drawn, stickers
        // included.
        assertEquals(screen.rootLayout.getWidth(), image.getWidth());
        assertTrue(near(photoColour, colourAt(image, 5, 5)));
        assertTrue(near(drawableColour(screen, "celebration_3"), colourAt(image, image.getWidth() / 2, image.getHeight() / 2)));
        assertFalse(boundsOf(image, Color.BLACK).isEmpty()); // the text sticker's black text

        ShareImage share = Robolectric.buildActivity(ShareImage.class, shareScreen).setup().get();
        StartAppTest.saveScreen(share, "share_image");
        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND whose stream extra is the saved image's URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void imageStickerMovesScalesAndIsDeletedByTouch() throws Exception {
        StickerTextAndImageActivity screen = startAsEditorsDo();
        StickerView1 sticker = addBundledSticker(screen, 1);
        int colour = drawableColour(screen, "celebration_1");
        Rect start = boundsOf(draw(screen.rootLayout), colour);

        // A down at the sticker's centre, a move of (+30, +20) and an up must shift its drawn
        // bounds by the same amount, give or take 2 px.
        FramesTest.touch(sticker, MotionEvent.ACTION_DOWN, start.centerX(), start.centerY());
        FramesTest.touch(sticker, MotionEvent.ACTION_MOVE, start.centerX() + 30, start.centerY() + 20);
        FramesTest.touch(sticker, MotionEvent.ACTION_UP, start.centerX() + 30, start.centerY() + 20);
        Rect moved = boundsOf(draw(screen.rootLayout), colour);
        assertEquals(start.left + 30, moved.left, 2);
        assertEquals(start.top + 20, moved.top, 2);

        // the bottom-right handle, dragged outwards along the diagonal
        FramesTest.touch(sticker, MotionEvent.ACTION_DOWN, moved.right, moved.bottom);
        FramesTest.touch(sticker, MotionEvent.ACTION_MOVE, moved.right + 20, moved.bottom + 20);
        FramesTest.touch(sticker, MotionEvent.ACTION_UP, moved.right + 20, moved.bottom + 20);
        Rect scaled = boundsOf(draw(screen.rootLayout), colour);
        assertTrue(scaled.width() > moved.width() + 20);
        // The width grows by more than the 20 px dragged, yet the centre stays put, so the sticker
        // scales about its centre.
        assertEquals(moved.centerX(), scaled.centerX(), 2);

        // a touch beside the sticker is not taken; the top-left handle deletes it
        FramesTest.touch(sticker, MotionEvent.ACTION_DOWN, 2, 2);
        assertEquals(1, StickerTextAndImageActivity.getStickerViews(screen).size());
        // The top-left corner of the scaled bounds is where the delete handle sits; touching it
        // removes the sticker from the list and from its parent.
        FramesTest.touch(sticker, MotionEvent.ACTION_DOWN, scaled.left, scaled.top);
        assertEquals(0, StickerTextAndImageActivity.getStickerViews(screen).size());
        assertNull(sticker.getParent());
    }

    @Test
    public void aPackDownloadWithTheServerStoppedFailsAndIsOfferedAgain() throws Exception {
        StickerTextAndImageActivity screen = startAsEditorsDo();
        openCategory(screen, R.id.couple);
        // start() returns the server, which is stopped at once; finally restarts it even if
        // downloadPack throws.
        ContentServer.start().stop();
        try {
            downloadPack(screen, 7);
        } finally {
            ContentServer.start();
        }
        assertEquals("Download failed, please try again", ShadowToast.getTextOfLatestToast());
        // A failed download stores no rows and sets no preference.
        assertEquals(0, screen.dbHelper.GetCatNames("couple").size());
        assertNull(screen.GetSharepreference("couple"));

        // the offer comes back, and with the server back the same pack downloads
        downloadPack(screen, 7);
        assertEquals(15, screen.dbHelper.GetCatNames("couple").size());
        assertEquals("couple", screen.GetSharepreference("couple"));
    }

    @Test
    public void packCountsAsDownloadedOnlyWhenAllItsRowsAreStored() throws Exception {
        StickerTextAndImageActivity screen = startAsEditorsDo();
        // the stand-in's catalog with one file of the men pack missing
        JSONObject catalog = new JSONObject(new HttpHandler().makeServiceCall(screen.stickerJsonUrl));
        JSONArray men = catalog.getJSONArray("men");
        // Only entry 9's url1 now names a missing file, so exactly one of the pack's 15 downloads
        // fails.
        men.getJSONObject(9).put("url1", men.getJSONObject(9).getString("url1").replace("men9_1", "gone"));
        byte[] body = catalog.toString().getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port; it is read back for the URL below.
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the altered catalog. Only the catalog comes from this server; the item
        // URLs inside it are the original ones apart from entry 9.
        broken.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        broken.start();
        String standIn = screen.stickerJsonUrl;
        try {
            // The field is assigned directly, so the activity reads the altered URL when the
            // download runs.
            screen.stickerJsonUrl = "http://127.0.0.1:" + broken.getAddress().getPort() + "/gridstyle.json";
            openCategory(screen, R.id.mensticker);
            downloadPack(screen, 7);
        } finally {
            // stop(0) shuts the server down at once; the original URL is restored below before the
            // retry.
            broken.stop(0);
        }
        assertEquals("Download failed, please try again", ShadowToast.getTextOfLatestToast());
        // 14 of the 15 rows are stored, yet the preference stays unset, so the pack is not counted
        // as downloaded.
        assertEquals(14, screen.dbHelper.GetCatNames("men").size());
        assertNull(screen.GetSharepreference("men"));
        // Item 12 was stored, but tapping it still offers the pack because the pack is incomplete.
        tapGrid(screen, 12);
        assertTrue(screen.downloadAndAdLayout.isShown());

        // a second try fetches the missing one and completes the pack
        screen.stickerJsonUrl = standIn;
        downloadPack(screen, 12);
        assertEquals(15, screen.dbHelper.GetCatNames("men").size());
        assertEquals("men", screen.GetSharepreference("men"));
        // The retry stores the previously missing men9 row.
        assertNotNull(screen.dbHelper.retreiveImageFromDB1("men9"));
    }

    /** The device's gallery when it has no room left: it stores nothing. */
    public static class FullGallery extends GalleryProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returning null from insert is how a failed insert reaches the ContentResolver
            // caller.
            return null;
        }
    }

    @Test
    public void aSaveThatFailsSaysSoAndLetsTheUserTryAgain() throws Exception {
        StickerTextAndImageActivity screen = startAsEditorsDo();
        // Registering under the same authority again replaces the gallery provider that
        // startLauncher set up.
        Robolectric.setupContentProvider(FullGallery.class, MediaStore.AUTHORITY);
        screen.findViewById(R.id.save).performClick();
        idle(1000);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // After the failure no share screen is started, and the save button can be pressed again.
        assertTrue(screen.saveButton.isClickable());
    }
}
