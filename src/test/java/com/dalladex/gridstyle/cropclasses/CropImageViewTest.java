/*
 * Checks that CropImageView, in RATIO_2_3 mode, cuts a 200x300 bitmap into six 100x100 cells by
 * painting each cell a distinct colour and reading the corners of each cut.
 */
package com.dalladex.gridstyle.cropclasses;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    /**
     * Cell n of a 2x3 grid is counted row by row from the top left, and each cell is a column's
     * width and a row's height of the crop: on a 200x300 crop, cell 4 is the square at (100, 100).
     */
    @Test
    public void cellsAreCountedRowByRowFromTheTopLeft() {
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        Bitmap crop = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(crop);
        Paint paint = new Paint();
        for (int i = 0; i < 6; i++) {
            paint.setColor(colours[i]);
            // i % 2 gives the column and i / 2 the row, so i = 3 paints yellow at (100, 100) to
            // (200, 200): cell 4.
            canvas.drawRect(i % 2 * 100, i / 2 * 100, i % 2 * 100 + 100, i / 2 * 100 + 100, paint);
        }
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setCropMode(CropImageView.CropMode.RATIO_2_3);

        for (int cell = 1; cell <= 6; cell++) {
            Bitmap part = view.getCroppedBasedBitmap(crop, cell);
            assertEquals(100, part.getWidth());
            assertEquals(100, part.getHeight());
            assertEquals(colours[cell - 1], part.getPixel(0, 0));
            // Matching both opposite corners shows the cut is neither shifted nor reaching into a
            // neighbouring cell.
            assertEquals(colours[cell - 1], part.getPixel(99, 99));
        }
    }
}
