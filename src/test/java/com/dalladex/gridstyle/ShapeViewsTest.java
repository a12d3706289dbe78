/*
 * Checks every shape view found in the source folders by drawing it into a 300 by 240 bitmap. Clip
 * views must show a red child only inside their outline, and border views must paint only in the
 * selected colour. Views are found by listing source files, created by reflection through their
 * Context and AttributeSet constructor, and laid out inside a FrameLayout of the same size. The
 * drawn pixels are then compared against the outline read back from the view.
 */
package com.dalladex.gridstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every shape view, laid out at one size and drawn with native graphics. */
@RunWith(RobolectricTestRunner.class)
public class ShapeViewsTest {
    /**
     * One size for every view and its parent, plus an opaque child fill so that pixels inside the
     * outline can be compared exactly.
     */
    private static final int W = 300, H = 240, CHILD = Color.RED;

    @Test
    public void clipViewsShowTheirChildOnlyInsideTheOutlineAndBorderViewsStrokeInTheSelectedColour() throws Exception {
        List<String> clipViews = new ArrayList<>();
        for (String name : classes("CanvasClasses")) {
            clipViews.add("CanvasClasses." + name);
        }
        // the one border view that clips its child instead of stroking an outline
        clipViews.add("canvasBorderClasses.LeftBottomCurveBorder");
        for (String name : clipViews) {
            ViewGroup view = create(name);
            View child = new View(view.getContext());
            child.setBackgroundColor(CHILD);
            view.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Bitmap bitmap = draw(view);
            Region outline = new Region();
            // Turns the outline path into a set of pixels, clipped to the view's bounds.
            outline.setPath(outline(view), new Region(0, 0, W, H));
            int inside = 0;
            // Samples every third pixel, 99 columns by 79 rows, starting 2 pixels in so that the
            // neighbours checked below stay within 0 to 298 and 0 to 238.
            for (int y = 2; y < H - 2; y += 3) {
                for (int x = 2; x < W - 2; x += 3) {
                    int around = 0;
                    // Checks the 3 by 3 points spaced 2 pixels apart around each sample; for the
                    // sample at 5,5 these are x and y values of 3, 5 and 7. Nine inside means well
                    // within the outline, zero means well outside, and any mix is an edge whose
                    // anti-aliased pixels are not checked.
                    for (int dy = -2; dy <= 2; dy += 2) {
                        for (int dx = -2; dx <= 2; dx += 2) {
                            around += outline.contains(x + dx, y + dy) ? 1 : 0;
                        }
                    }
                    if (around == 9) {
                        inside++;
                        assertEquals(name + " inside at " + x + "," + y, CHILD, bitmap.getPixel(x, y));
                    } else if (around == 0) {
                        // The parent has no background, so any spot where nothing is drawn keeps
                        // alpha 0.
                        assertEquals(name + " outside at " + x + "," + y, 0, Color.alpha(bitmap.getPixel(x, y)));
                    }
                }
            }
            // Fails a view whose outline is so small or misplaced that the inside check would pass
            // without testing anything.
            assertTrue(name + " shows nothing", inside > 20);
        }

        // Every stroked pixel is compared against this shared value, which is set before any
        // border view is created.
        SlideApplication.selctedColor = Color.rgb(20, 60, 200);
        List<String> strokeless = new ArrayList<>();
        for (String name : classes("canvasBorderClasses")) {
            // Drawn without a child, so every opaque pixel comes from the view itself.
            Bitmap bitmap = draw(create("canvasBorderClasses." + name));
            int[] pixels = new int[W * H];
            bitmap.getPixels(pixels, 0, W, 0, 0, W, H);
            int stroked = 0;
            for (int pixel : pixels) {
                // Only fully opaque pixels are checked, since anti-aliased edge pixels blend with
                // the transparent background.
                if (Color.alpha(pixel) == 255) {
                    // the border paint dithers, so a channel may be off by a few steps
                    int colour = SlideApplication.selctedColor;
                    // With the colour rgb 20, 60, 200, a pixel of 23, 57, 205 passes, while a red
                    // channel of 28 fails.
                    assertTrue(name + " strokes " + Integer.toHexString(pixel),
                            Math.abs(Color.red(pixel) - Color.red(colour)) < 8
                                    && Math.abs(Color.green(pixel) - Color.green(colour)) < 8
                                    && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 8);
                    stroked++;
                }
            }
            // Fewer than 100 opaque pixels out of 72000 counts as drawing no outline.
            if (stroked < 100) {
                strokeless.add(name);
            }
        }
        // these two draw no outline, as their docs say; every other border view strokes one
        assertEquals(Arrays.asList("Left2_25Border", "LeftBottomCurveBorder"), strokeless);
    }

    private static String[] classes(String folder) {
        // The relative path resolves against the working directory, and each file in the folder is
        // taken as one view class.
        String[] files = new File("src/main/java/com/dalladex/gridstyle/" + folder).list();
        Arrays.sort(files);
        return Arrays.stream(files).map(f -> f.replace(".java", "")).toArray(String[]::new);
    }

    private static ViewGroup create(String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each view must have a public constructor taking Context and AttributeSet; null is passed
        // as the attribute set.
        return (ViewGroup) Class.forName("com.dalladex.gridstyle." + name)
                .getConstructor(Context.class, AttributeSet.class).newInstance(context, null);
    }

    /** Draws the view as a layout holds it: the child of a parent of the same size. */
    private static Bitmap draw(ViewGroup view) {
        FrameLayout parent = new FrameLayout(view.getContext());
        parent.addView(view, new FrameLayout.LayoutParams(W, H));
        // Exact measure specs fix the parent, and through its layout params the view, at W by H.
        parent.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, W, H);
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap starts fully transparent, so untouched pixels keep alpha 0.
        parent.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The outline the view clipped to: its public path field after drawing, else its shape(). */
    private static Path outline(View view) throws Exception {
        // getFields includes inherited public fields; a non-static Path field that drawing left
        // set is taken as the outline.
        for (Field field : view.getClass().getFields()) {
            if (field.getType() == Path.class && !Modifier.isStatic(field.getModifiers()) && field.get(view) != null) {
                return (Path) field.get(view);
            }
        }
        // getDeclaredMethod searches only the view's own class, so shape must be declared there;
        // setAccessible lets it be called even when private.
        Method shape = view.getClass().getDeclaredMethod("shape");
        shape.setAccessible(true);
        return (Path) shape.invoke(view);
    }
}
