/*
 * Starts the app the way a launcher does and saves screenshots of activities, for this class's own
 * test and for the other tests that call these helpers. startLauncher must run first in each test:
 * it starts the content server, registers a new gallery provider, finds the single MAIN/LAUNCHER
 * activity in the manifest and builds it. saveScreen lets background image loads settle through
 * the main looper, then draws the window's decor view into a PNG.
 */
package com.dalladex.gridstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dalladex.gridstyle.contentserver.ContentServer;
import com.dalladex.gridstyle.gallery.GalleryProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The app's start: the launcher named in the manifest, started under Robolectric, with a PNG of
 * each screen under target/screens/. README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    /**
     * Starts the device's and the server's stand-ins (the gallery, fresh, and the content server)
     * and the activity that the manifest names as MAIN/LAUNCHER.
     */
    public static Activity startLauncher() throws ClassNotFoundException, IOException {
        // The server is started before any activity, so requests made during start-up can be
        // answered.
        ContentServer.start();
        // Registering the provider under MediaStore's authority routes the app's MediaStore
        // queries and inserts to GalleryProvider.
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        android.content.Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher must exist; none, or several, fails here rather than starting an
        // arbitrary one.
        assertEquals(1, launchers.size());
        // asSubclass throws ClassCastException if the manifest names something that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        // The MAIN intent is passed so that getIntent() in the launched activity returns it.
        return Robolectric.buildActivity(type, main).setup().get();
    }

    /** Draws the screen of an activity into target/screens/name.png. */
    public static File saveScreen(Activity activity, String name) throws IOException, InterruptedException {
        // image loads that run on background threads land on the main looper first
        for (int i = 0; i < 10; i++) {
            // Ten rounds of a 30 ms real sleep and a looper idle (about 300 ms) give background
            // threads time to post and the main thread time to run what they posted.
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        // Re-measuring at the decor view's current size picks up views whose content changed since
        // the last measure.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void launcherIsTheHomeScreen() throws Exception {
        Activity home = startLauncher();
        assertTrue(home instanceof LayoutActivity);
        assertTrue(home.findViewById(R.id.modes).isShown());
        // A non-empty file proves the screen was drawn and written.
        assertTrue(saveScreen(home, "home").length() > 0);
    }
}
