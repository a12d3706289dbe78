package com.dalladex.gridstyle;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that rewrites the bundled frame layout asset with cell corners sized to canvasWidth, so
 * canvasWidth and frameSet must be set before the rewrite method runs.
 */
public class DisplayFramesActivity extends AppCompatActivity {

    /**
     * Selects which top-level array is rewritten: 1 to 4 map to "frame_one" to "frame_four", 5 to
     * "frame_five" (read but left unchanged), and any other value writes the asset back
     * unmodified.
     */
    public int frameSet;
    /**
     * Scratch value that is always written out as "y1", the top-left corner's y, despite its name.
     */
    public int frameTotal;
    /**
     * The eight fields below hold the corner being built, in x1,y1,x2,y2,x3,y3,x4,y4 order. They
     * are fields rather than locals, so after the method returns they keep the last cell written.
     */
    public int pointX1;
    public int pointX2;
    public int pointY2;
    /**
     * Scratch value that is always written out as "x3", the bottom-right corner's x, despite its
     * name.
     */
    public int columnCount;
    public int pointY3;
    /**
     * Scratch value that is always written out as "x4", the bottom-left corner's x, despite its
     * name.
     */
    public int extraState;
    public int pointY4;
    /**
     * Edge length in pixels that every coordinate is derived from. The same value is used for both
     * x and y, so each layout assumes a square canvas. All divisions are integer divisions: with
     * 483, canvasWidth / 4 * 3 is 120 * 3 = 360, not 362.
     */
    public int canvasWidth;

    // Fills in the corner points (x1..y4) of every cell of the selected frame set, scaled to
    // canvasWidth (canvases up to 500 wide use their own offsets), and saves the result to
    // gridstyle_frame_data.json in the app's files directory.
    public void ReadAndWriteDataToJSONFile() throws IOException {
        // The asset is the template. Its structure must already hold every "positions" entry
        // indexed below, because cells are only updated in place and never created.
        InputStream is = getAssets().open("gridstyleframesData.json");
        // The whole asset is read into one buffer sized by available(), relying on an asset stream
        // reporting its full length.
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        // The asset is decoded as UTF-8 before parsing.
        String json = new String(buffer, "UTF-8");
        try {
            // A malformed asset, or a missing "frame_*" or "positions" key, throws JSONException.
            // It is caught at the bottom, so nothing is written in that case.
            JSONObject obj = new JSONObject(json);

            // Each case touches only the frame-set array it names; the rest of obj is written back
            // unchanged.
            switch (frameSet) {
                case 1:
                    JSONArray frameOne = obj.getJSONArray("frame_one");
                    for (int i = 0; i < frameOne.length(); i++) {
                        JSONObject frameOneObj = frameOne.getJSONObject(i);

                        // Each frame in a set has a "positions" array, and each entry j is one
                        // cell of that frame given as four corners.
                        JSONArray position = frameOneObj.getJSONArray("positions");
                        // Frames are told apart only by their index i in the array. Reordering
                        // frames in the asset moves which coordinates they receive, and an index
                        // with no case keeps its asset values.
                        switch (i) {
                            case 0:
                                // Only j == 0 is written here; any further positions in this frame
                                // keep their asset values.
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        // Corners go clockwise from top-left: (x1,y1) top-left,
                                        // (x2,y2) top-right, (x3,y3) bottom-right, (x4,y4)
                                        // bottom-left. Example with canvasWidth 480: x1 = 120, y3
                                        // = y4 = 360.
                                        pointX1 = (canvasWidth / 4);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 4 * 3);
                                        extraState = (canvasWidth / 4);
                                        pointY4 = (canvasWidth / 4 * 3);

                                        // put() overwrites the existing key in the parsed object,
                                        // which is what later reaches the output file.
                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 1:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = (canvasWidth / 4);
                                        frameTotal = 20;
                                        pointX2 = canvasWidth;
                                        pointY2 = 20;
                                        columnCount = canvasWidth;
                                        pointY3 = canvasWidth;
                                        extraState = (canvasWidth / 4);
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            // Frames 2 to 9, 11, 12, 14, 15, 16, 18 and 19 share one inset cell.
                            // With 480: (10,50), (470,50), (470,460), (10,460).
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 16:
                            case 18:
                            case 19:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 10;
                                        frameTotal = 50;
                                        pointX2 = (canvasWidth - 10);
                                        pointY2 = 50;
                                        columnCount = (canvasWidth - 10);
                                        pointY3 = canvasWidth - 20;
                                        extraState = 10;
                                        pointY4 = canvasWidth - 20;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            // Frame 10 is narrower and starts lower. With 480: x runs from 10 to
                            // 360 and y from 120 to 460.
                            case 10:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 10;
                                        frameTotal = (canvasWidth / 4);
                                        pointX2 = (canvasWidth / 4 * 3);
                                        pointY2 = (canvasWidth / 4);
                                        columnCount = (canvasWidth / 4 * 3);
                                        pointY3 = canvasWidth - 20;
                                        extraState = 10;
                                        pointY4 = canvasWidth - 20;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            // Same as frame 1's cell except that it reaches the full canvas
                            // height.
                            case 13:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = (canvasWidth / 4);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = canvasWidth;
                                        extraState = (canvasWidth / 4);
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            // Frame 17's single cell covers the whole canvas, 0 to canvasWidth on
                            // both axes.
                            case 17:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth);
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                        }
                    }
                    break;
                case 2:
                    // Frame set two: two cells per frame, so position entries j == 0 and j == 1
                    // are written for every frame index from 0 to 9.
                    JSONArray frameTwo = obj.getJSONArray("frame_two");
                    for (int i = 0; i < frameTwo.length(); i++) {
                        JSONObject frameTwoObj = frameTwo.getJSONObject(i);

                        JSONArray position = frameTwoObj.getJSONArray("positions");
                        switch (i) {
                            case 0:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 20;
                                        frameTotal = 20;
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = 20;
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = (canvasWidth / 4 * 3);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 4 * 3);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        // The second cell starts 20 past the middle, leaving a gap
                                        // after the first cell's right edge at canvasWidth / 2.
                                        // With 480: x from 260 to 480, y from 90 to 470.
                                        pointX1 = (canvasWidth / 2 + 20);
                                        frameTotal = (canvasWidth / 4 - 30);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 4 - 30);
                                        columnCount = (canvasWidth - 10);
                                        pointY3 = (canvasWidth - 10);
                                        extraState = (canvasWidth / 2 + 20);
                                        pointY4 = (canvasWidth - 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 1:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        // The cells are stacked vertically here: the first cell
                                        // starts at canvasWidth / 2 + 70, which is also where the
                                        // second one ends. With 480 that is 310.
                                        frameTotal = (canvasWidth / 2 + 70);
                                        pointX2 = (canvasWidth / 2 + 65);
                                        pointY2 = (canvasWidth / 2 + 70);
                                        columnCount = (canvasWidth / 2 + 65);
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 20);
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth - 10);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth - 10);
                                        pointY3 = (canvasWidth / 2 + 70);
                                        extraState = (canvasWidth / 2 + 20);
                                        pointY4 = (canvasWidth / 2 + 70);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 2:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 20;
                                        frameTotal = (canvasWidth / 4);
                                        pointX2 = (canvasWidth / 2 - 10);
                                        pointY2 = (canvasWidth / 4);
                                        columnCount = canvasWidth / 2 - 10;
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth - 30);
                                        extraState = (canvasWidth / 2 + 10);
                                        pointY4 = (canvasWidth - 30);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 3:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = (canvasWidth / 4);
                                        frameTotal = 10;
                                        pointX2 = (canvasWidth - 20);
                                        pointY2 = 10;
                                        columnCount = (canvasWidth - 20);
                                        pointY3 = (canvasWidth / 2 + 10);
                                        extraState = (canvasWidth / 4);
                                        pointY4 = (canvasWidth / 2 + 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 4);
                                        frameTotal = (canvasWidth / 2 + 30);
                                        pointX2 = (canvasWidth - 30);
                                        pointY2 = (canvasWidth / 2 + 30);
                                        columnCount = (canvasWidth - 30);
                                        pointY3 = canvasWidth;
                                        extraState = (canvasWidth / 4);
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 4:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 10;
                                        frameTotal = (canvasWidth / 4);
                                        pointX2 = (canvasWidth / 2 - 10);
                                        pointY2 = (canvasWidth / 4);
                                        // x3 is canvasWidth / 2 + 30 while x2 is canvasWidth / 2 -
                                        // 10, so the right edge of this cell slants outward toward
                                        // the bottom.
                                        columnCount = (canvasWidth / 2 + 30);
                                        pointY3 = canvasWidth;
                                        extraState = 10;
                                        pointY4 = canvasWidth;

                                        // The literal 10 is the same value just stored in pointX1.
                                        // Changing one without the other makes the field and the
                                        // output differ.
                                        positionObj.put("x1", 10);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 - 10);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 4 * 3);
                                        extraState = (canvasWidth / 2 + 20);
                                        pointY4 = (canvasWidth / 4 * 3);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 5:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = (canvasWidth / 2 - 50);
                                        frameTotal = 10;
                                        pointX2 = canvasWidth;
                                        pointY2 = 10;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 - 50);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = 0;
                                        frameTotal = (canvasWidth / 2 + 30);
                                        pointX2 = (canvasWidth / 2 + 50);
                                        pointY2 = (canvasWidth / 2 + 30);
                                        columnCount = (canvasWidth / 2 + 50);
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = canvasWidth;

                                        // The literal 0 matches pointX1 here; keep them in step if
                                        // either changes.
                                        positionObj.put("x1", 0);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 6:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 20;
                                        frameTotal = 10;
                                        pointX2 = (canvasWidth - 30);
                                        pointY2 = 10;
                                        columnCount = (canvasWidth - 30);
                                        pointY3 = (canvasWidth / 2);
                                        extraState = 20;
                                        pointY4 = canvasWidth / 2;

                                        // The literal 20 matches pointX1; keep them in step.
                                        positionObj.put("x1", 20);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = 30;
                                        frameTotal = (canvasWidth / 2 + 10);
                                        pointX2 = (canvasWidth - 20);
                                        pointY2 = (canvasWidth / 2 + 10);
                                        columnCount = (canvasWidth - 20);
                                        pointY3 = (canvasWidth - 10);
                                        extraState = 30;
                                        pointY4 = (canvasWidth - 10);

                                        // The literal 30 matches pointX1; keep them in step.
                                        positionObj.put("x1", 30);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 7:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 30;
                                        frameTotal = 10;
                                        pointX2 = (canvasWidth - 30);
                                        pointY2 = 10;
                                        columnCount = (canvasWidth - 30);
                                        pointY3 = (canvasWidth / 2 - 5);
                                        extraState = 30;
                                        pointY4 = (canvasWidth / 2 - 5);

                                        positionObj.put("x1", 30);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = 30;
                                        // Row boundary shared with the j == 0 cell: both use
                                        // canvasWidth / 2 - 5, so the two cells meet with no gap.
                                        // With 480 that is 235.
                                        frameTotal = (canvasWidth / 2 - 5);
                                        pointX2 = (canvasWidth - 30);
                                        pointY2 = (canvasWidth / 2 - 5);
                                        columnCount = (canvasWidth - 30);
                                        pointY3 = (canvasWidth - 10);
                                        extraState = 30;
                                        pointY4 = (canvasWidth - 10);

                                        positionObj.put("x1", 30);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 8:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 10;
                                        frameTotal = (canvasWidth / 4);
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = (canvasWidth / 4);
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = canvasWidth;
                                        extraState = 10;
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", 10);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 20);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth - 50);
                                        extraState = (canvasWidth / 2 + 20);
                                        pointY4 = (canvasWidth - 50);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 9:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 10;
                                        frameTotal = 20;
                                        pointX2 = (canvasWidth / 2 - 10);
                                        pointY2 = 20;
                                        columnCount = (canvasWidth / 2 - 10);
                                        pointY3 = (canvasWidth / 4 * 3);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 4 * 3);

                                        positionObj.put("x1", 10);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 20);
                                        // y1 is canvasWidth / 4 - 30 but y2 is canvasWidth / 4, so
                                        // the top edge of this cell is tilted. With 480: y1 = 90,
                                        // y2 = 120.
                                        frameTotal = (canvasWidth / 4 - 30);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 4);
                                        columnCount = (canvasWidth - 10);
                                        pointY3 = (canvasWidth - 10);
                                        extraState = (canvasWidth / 2 + 20);
                                        pointY4 = (canvasWidth - 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                        }
                    }
                    break;
                case 3:
                    // Frame set three: three cells per frame, written at j == 0, 1 and 2.
                    JSONArray frameThree = obj.getJSONArray("frame_three");
                    for (int i = 0; i < frameThree.length(); i++) {
                        JSONObject frameThreeObj = frameThree.getJSONObject(i);

                        JSONArray position = frameThreeObj.getJSONArray("positions");
                        switch (i) {
                            case 0:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = (canvasWidth / 4);
                                        pointX2 = (canvasWidth / 4 + 20);
                                        pointY2 = (canvasWidth / 4);
                                        // x2 and x3 differ, which makes this cell a quadrilateral
                                        // rather than a rectangle. With 480: x2 = 140, x3 = 270,
                                        // y4 = 460.
                                        columnCount = (canvasWidth / 2 + 30);
                                        pointY3 = (canvasWidth / 4 * 3);
                                        extraState = 0;
                                        pointY4 = (canvasWidth - 20);

                                        positionObj.put("x1", 0);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 - 20);
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth - 20);
                                        pointY2 = 20;
                                        // Parentheses make canvasWidth / 4 * 3 finish before
                                        // adding 20. With 480: 360 + 20 = 380.
                                        columnCount = ((canvasWidth / 4 * 3) + 20);
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 4 + 60);
                                        pointY4 = (canvasWidth / 2 - 60);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        pointX1 = (canvasWidth / 2);
                                        frameTotal = (canvasWidth / 2 + 10);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 2 + 10);
                                        columnCount = (canvasWidth - 10);
                                        pointY3 = (canvasWidth - 10);
                                        extraState = (canvasWidth / 2);
                                        pointY4 = (canvasWidth - 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 1:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        // Canvases up to and including 500 use the first set of
                                        // offsets, and wider ones use the second. Only the fixed
                                        // pixel offsets change; the fractions of canvasWidth stay
                                        // the same.
                                        if (canvasWidth <= 500) {
                                            pointX1 = 10;
                                            frameTotal = 50;
                                            pointX2 = (canvasWidth / 4 + 80);
                                            pointY2 = 50;
                                            columnCount = (canvasWidth / 4 + 80);
                                            pointY3 = canvasWidth;
                                            extraState = 10;
                                        } else {
                                            pointX1 = 10;
                                            frameTotal = 30;
                                            pointX2 = (canvasWidth / 4 + 125);
                                            pointY2 = 30;
                                            columnCount = (canvasWidth / 4 + 125);
                                            pointY3 = canvasWidth;
                                            extraState = 10;
                                        }
                                        // pointY4 is set after the branch because it is the same
                                        // for both widths.
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        if (canvasWidth <= 500) {
                                            // The second and third cells start at the first cell's
                                            // right edge, canvasWidth / 4 + 80 or + 125, so the
                                            // three cells tile without overlap. With 480: 200;
                                            // with 600: 275.
                                            pointX1 = (canvasWidth / 4 + 80);
                                            frameTotal = 30;
                                            pointX2 = canvasWidth;
                                            pointY2 = 30;
                                            columnCount = canvasWidth;
                                            pointY3 = (canvasWidth / 2 + 65);
                                            extraState = (canvasWidth / 4 + 80);
                                        } else {
                                            pointX1 = (canvasWidth / 4 + 125);
                                            frameTotal = 30;
                                            pointX2 = canvasWidth;
                                            pointY2 = 30;
                                            columnCount = canvasWidth;
                                            pointY3 = (canvasWidth / 2 + 65);
                                            extraState = (canvasWidth / 4 + 125);
                                        }
                                        // Row split at canvasWidth / 2 + 65, which is also the y1
                                        // of the j == 2 cell below. With 480 that is 305.
                                        pointY4 = (canvasWidth / 2 + 65);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 4 + 80);
                                            frameTotal = (canvasWidth / 2 + 65);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 + 65);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 4 + 80);
                                        } else {
                                            pointX1 = (canvasWidth / 4 + 125);
                                            frameTotal = (canvasWidth / 2 + 65);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 + 65);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 4 + 125);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 2:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = 30;
                                            pointX2 = (canvasWidth / 2 - 30);
                                            pointY2 = 30;
                                            columnCount = (canvasWidth / 2 - 30);
                                            pointY3 = (canvasWidth - 10);
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = 30;
                                            pointX2 = (canvasWidth / 2 - 50);
                                            pointY2 = 30;
                                            columnCount = (canvasWidth / 2 - 50);
                                            pointY3 = (canvasWidth - 10);
                                            extraState = 0;
                                        }
                                        pointY4 = (canvasWidth - 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 - 30);
                                            frameTotal = 10;
                                            pointX2 = (canvasWidth - 20);
                                            pointY2 = 10;
                                            columnCount = (canvasWidth - 20);
                                            pointY3 = (canvasWidth / 2);
                                            extraState = (canvasWidth / 2 - 30);
                                        } else {
                                            pointX1 = (canvasWidth / 2 - 40);
                                            frameTotal = 10;
                                            pointX2 = (canvasWidth - 20);
                                            pointY2 = 10;
                                            columnCount = (canvasWidth - 20);
                                            pointY3 = (canvasWidth / 2);
                                            extraState = (canvasWidth / 2 - 40);
                                        }
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 - 30);
                                            frameTotal = (canvasWidth / 2 + 10);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 + 10);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 - 30);
                                        } else {
                                            pointX1 = (canvasWidth / 2 - 40);
                                            frameTotal = (canvasWidth / 2 + 10);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 + 10);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 - 40);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 3:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = 30;
                                            pointX2 = (canvasWidth / 2 - 70);
                                            pointY2 = 30;
                                            columnCount = (canvasWidth / 2 - 5);
                                            pointY3 = (canvasWidth - 20);
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = 30;
                                            pointX2 = (canvasWidth / 2 - 90);
                                            pointY2 = 30;
                                            columnCount = (canvasWidth / 2 - 28);
                                            pointY3 = (canvasWidth - 20);
                                            extraState = 0;
                                        }
                                        pointY4 = (canvasWidth - 20);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 - 40);
                                            frameTotal = 10;
                                            pointX2 = canvasWidth;
                                            pointY2 = 10;
                                            columnCount = canvasWidth;
                                            // Unlike most branches here, pointY4 is set inside
                                            // each width branch, so it is not assigned again after
                                            // the if.
                                            pointY3 = (canvasWidth / 2 - 10);
                                            extraState = (canvasWidth / 2 - 50);
                                            pointY4 = (canvasWidth / 2 - 50);
                                        } else {
                                            pointX1 = (canvasWidth / 2 - 50);
                                            frameTotal = 10;
                                            pointX2 = canvasWidth - 20;
                                            pointY2 = 10;
                                            columnCount = canvasWidth - 20;
                                            pointY3 = (canvasWidth / 2 - 10);
                                            // The wide-canvas branch also moves x4 left, to
                                            // canvasWidth / 2 - 76, making the left edge slant.
                                            // With 600: x1 = 250, x4 = 224.
                                            extraState = (canvasWidth / 2 - 76);
                                            pointY4 = (canvasWidth / 2 - 50);
                                        }

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2);
                                            frameTotal = (canvasWidth / 2 - 10);
                                            pointX2 = (canvasWidth);
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = (canvasWidth);
                                            pointY3 = (canvasWidth - 10);
                                            // Both width branches hold identical values for this
                                            // cell.
                                            extraState = (canvasWidth / 2 - 75);
                                        } else {
                                            pointX1 = (canvasWidth / 2);
                                            frameTotal = (canvasWidth / 2 - 10);
                                            pointX2 = (canvasWidth);
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = (canvasWidth);
                                            pointY3 = (canvasWidth - 10);
                                            extraState = (canvasWidth / 2 - 75);
                                        }
                                        pointY4 = (canvasWidth - 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 4:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 4 - 10);
                                            pointX2 = (canvasWidth / 2 - 30);
                                            pointY2 = (canvasWidth / 4 - 10);
                                            columnCount = (canvasWidth / 2 - 30);
                                            pointY3 = canvasWidth - 25;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 4 - 10);
                                            pointX2 = (canvasWidth / 2 - 50);
                                            pointY2 = (canvasWidth / 4 - 10);
                                            columnCount = (canvasWidth / 2 - 50);
                                            pointY3 = canvasWidth - 25;
                                            extraState = 0;
                                        }
                                        pointY4 = (canvasWidth - 25);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        // This cell and the next have no width branch, so they use
                                        // the same offsets at every canvas size.
                                        pointX1 = (canvasWidth / 2 - 20);
                                        frameTotal = 10;
                                        pointX2 = canvasWidth;
                                        pointY2 = 10;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 - 20);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        pointX1 = (canvasWidth / 2 - 20);
                                        frameTotal = (canvasWidth / 2 + 10);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 2 + 10);
                                        columnCount = canvasWidth;
                                        pointY3 = canvasWidth;
                                        extraState = (canvasWidth / 2 - 20);
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 5:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        // Both corners of the split between the three stacked
                                        // cells move with width: canvasWidth / 2 - 60 becomes -
                                        // 100, and canvasWidth / 4 * 3 - 35 becomes - 45. With
                                        // 480: 180 and 325; with 600: 200 and 405.
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 2 + 40);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 2 + 40);
                                            pointY3 = (canvasWidth / 2 - 60);
                                            extraState = 0;
                                            pointY4 = (canvasWidth / 2 - 60);
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 2 + 40);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 2 + 40);
                                            pointY3 = (canvasWidth / 2 - 100);
                                            extraState = 0;
                                            pointY4 = (canvasWidth / 2 - 100);
                                        }

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 - 30);
                                            frameTotal = (canvasWidth / 2 - 60);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 - 60);
                                            columnCount = canvasWidth;
                                            // canvasWidth / 4 is truncated before the multiply by
                                            // 3. With 482: 120 * 3 - 35 = 325.
                                            pointY3 = ((canvasWidth / 4) * 3 - 35);
                                            extraState = (canvasWidth / 2 - 30);
                                            pointY4 = ((canvasWidth / 4) * 3 - 35);
                                        } else {
                                            pointX1 = (canvasWidth / 2 - 30);
                                            frameTotal = (canvasWidth / 2 - 100);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 - 100);
                                            columnCount = canvasWidth;
                                            pointY3 = ((canvasWidth / 4) * 3 - 45);
                                            extraState = (canvasWidth / 2 - 30);
                                            pointY4 = ((canvasWidth / 4) * 3 - 45);
                                        }

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = ((canvasWidth / 4) * 3 - 35);
                                            pointX2 = (canvasWidth / 2 + 30);
                                            pointY2 = ((canvasWidth / 4) * 3 - 35);
                                            columnCount = (canvasWidth / 2 + 30);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = ((canvasWidth / 4) * 3 - 45);
                                            pointX2 = (canvasWidth / 2 + 30);
                                            pointY2 = ((canvasWidth / 4) * 3 - 45);
                                            columnCount = (canvasWidth / 2 + 30);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 6:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2 - 20);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2 - 20);
                                        pointY3 = (canvasWidth / 2 - 10);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 - 10);

                                        positionObj.put("x1", 0);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2);
                                        frameTotal = 30;
                                        pointX2 = (canvasWidth);
                                        pointY2 = 30;
                                        columnCount = (canvasWidth);
                                        pointY3 = ((canvasWidth / 4) * 3 - 45);
                                        extraState = (canvasWidth / 2);
                                        // Same value as pointY3 above; the extra parentheses do
                                        // not change it.
                                        pointY4 = (((canvasWidth / 4) * 3) - 45);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 10;
                                            // At 500 or less, y1 and x2 are both canvasWidth / 2 +
                                            // 50, so this cell's top and right edges share that
                                            // offset.
                                            frameTotal = (canvasWidth / 2 + 50);
                                            pointX2 = (canvasWidth / 2 + 50);
                                            pointY2 = (canvasWidth / 2 + 50);
                                            columnCount = (canvasWidth / 2 + 50);
                                            pointY3 = canvasWidth;
                                            extraState = 10;
                                        } else {
                                            pointX1 = 10;
                                            frameTotal = (canvasWidth / 2 + 20);
                                            pointX2 = (canvasWidth / 2 + 50);
                                            pointY2 = (canvasWidth / 2 + 20);
                                            columnCount = (canvasWidth / 2 + 50);
                                            pointY3 = canvasWidth;
                                            extraState = 10;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 7:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2 - 70);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2 - 70);
                                        pointY3 = (canvasWidth / 2);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", 0);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        pointX1 = 0;
                                        frameTotal = (canvasWidth / 2 + 10);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 2 + 10);
                                        columnCount = canvasWidth;
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", 0);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 8:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 2);
                                            pointY3 = (canvasWidth / 2);
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 2 - 30);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 2 - 30);
                                            pointY3 = (canvasWidth / 2);
                                            extraState = 0;
                                        }
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = (canvasWidth / 2 + 10);
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = (canvasWidth / 2 + 10);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = (canvasWidth / 2 + 20);
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = (canvasWidth / 2 + 20);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        pointX1 = (canvasWidth / 2 + 10);
                                        frameTotal = (canvasWidth / 4);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 4);
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 4 * 3);
                                        extraState = (canvasWidth / 2 + 10);
                                        pointY4 = (canvasWidth / 4 * 3);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 9:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        if (canvasWidth <= 500) {
                                            // x3 is pushed 20 or 40 past x2, and y4 sits below y3,
                                            // so this cell is a tilted quadrilateral.
                                            pointX1 = (canvasWidth / 4 - 30);
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 4 * 3);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 4 * 3 + 20);
                                            pointY3 = (canvasWidth / 2 - 10);
                                            extraState = (canvasWidth / 4 - 30);
                                        } else {
                                            pointX1 = (canvasWidth / 4 - 30);
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 4 * 3);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 4 * 3 + 40);
                                            pointY3 = (canvasWidth / 2);
                                            extraState = (canvasWidth / 4 - 30);
                                        }
                                        // Shared by both widths: canvasWidth / 2 + 25. With 480
                                        // that is 265.
                                        pointY4 = (canvasWidth / 2 + 25);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 35);
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = (canvasWidth / 2 + 15);
                                            columnCount = (canvasWidth / 2 + 20);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 35);
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = (canvasWidth / 2 + 25);
                                            columnCount = (canvasWidth / 2 + 20);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2);
                                            frameTotal = (canvasWidth / 2 + 20);
                                            pointX2 = canvasWidth;
                                            // y2 is above y1 by 50 or 60 pixels, so the top edge
                                            // of this cell slopes down from right to left.
                                            pointY2 = (canvasWidth / 2 - 30);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2);
                                        } else {
                                            pointX1 = (canvasWidth / 2);
                                            frameTotal = (canvasWidth / 2 + 30);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 - 30);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                        }
                    }
                    break;
                case 4:
                    // Frame set four: four cells per frame, in a two-by-two arrangement written at
                    // j == 0 to 3.
                    JSONArray frameFour = obj.getJSONArray("frame_four");
                    for (int i = 0; i < frameFour.length(); i++) {
                        JSONObject frameFourObj = frameFour.getJSONObject(i);

                        JSONArray position = frameFourObj.getJSONArray("positions");
                        switch (i) {
                            case 0:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2 - 50);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2 - 50);
                                        pointY3 = (canvasWidth / 2 + 20);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 + 20);

                                        positionObj.put("x1", 0);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 - 20);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2 - 10);
                                        extraState = (canvasWidth / 2 - 20);
                                        pointY4 = (canvasWidth / 2 - 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        pointX1 = 0;
                                        frameTotal = (canvasWidth / 2 + 25);
                                        pointX2 = (canvasWidth / 2 + 50);
                                        pointY2 = (canvasWidth / 2 + 25);
                                        columnCount = (canvasWidth / 2 + 50);
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        pointX1 = (canvasWidth / 2 + 60);
                                        frameTotal = (canvasWidth / 2 - 10);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 2 - 10);
                                        columnCount = canvasWidth;
                                        pointY3 = canvasWidth;
                                        // x4 is 58 past the middle while x1 is 60, a two-pixel
                                        // slant on the left edge. With 480: x1 = 300, x4 = 298.
                                        extraState = (canvasWidth / 2 + 58);
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 1:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 2);
                                            pointY3 = (canvasWidth / 2 + 50);
                                            extraState = 0;
                                            pointY4 = (canvasWidth / 2 + 50);
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = 0;
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = 0;
                                            columnCount = (canvasWidth / 2);
                                            pointY3 = (canvasWidth / 2 + 60);
                                            extraState = 0;
                                            pointY4 = (canvasWidth / 2 + 60);
                                        }

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 10);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2 - 15);
                                        extraState = (canvasWidth / 2 + 10);
                                        pointY4 = (canvasWidth / 2 - 15);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 4 - 10);
                                            frameTotal = (canvasWidth / 2 + 55);
                                            pointX2 = (canvasWidth / 2 + 45);
                                            pointY2 = (canvasWidth / 2 + 55);
                                            columnCount = (canvasWidth / 2 + 45);
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 4 - 10);
                                        } else {
                                            pointX1 = (canvasWidth / 4 - 10);
                                            frameTotal = (canvasWidth / 2 + 65);
                                            pointX2 = (canvasWidth / 2 + 60);
                                            pointY2 = (canvasWidth / 2 + 65);
                                            columnCount = (canvasWidth / 2 + 60);
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 4 - 10);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 + 45);
                                            frameTotal = (canvasWidth / 2 - 10);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 - 10);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 45);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 65);
                                            frameTotal = (canvasWidth / 2 - 10);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2 - 10);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 65);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 2:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = (canvasWidth / 2 - 30);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 - 30);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 5);
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth - 20);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth - 20);
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 + 5);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 35);
                                            pointX2 = (canvasWidth / 2 + 20);
                                            pointY2 = (canvasWidth / 2 + 35);
                                            columnCount = (canvasWidth / 2 + 20);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 50);
                                            pointX2 = (canvasWidth / 2 + 20);
                                            pointY2 = (canvasWidth / 2 + 50);
                                            columnCount = (canvasWidth / 2 + 20);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 + 20);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 20);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 25);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 25);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 3:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = (canvasWidth / 2 - 20);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 - 20);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 5);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 + 5);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 40);
                                            pointX2 = (canvasWidth / 2 + 15);
                                            pointY2 = (canvasWidth / 2 + 40);
                                            columnCount = (canvasWidth / 2 + 15);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 60);
                                            pointX2 = (canvasWidth / 2 + 30);
                                            pointY2 = (canvasWidth / 2 + 60);
                                            columnCount = (canvasWidth / 2 + 30);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 + 20);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 20);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 30);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 30);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 4:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 10;
                                        frameTotal = 5;
                                        pointX2 = (canvasWidth / 2 - 10);
                                        pointY2 = 5;
                                        columnCount = (canvasWidth / 2 + 15);
                                        pointY3 = (canvasWidth / 2);
                                        extraState = 10;
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 5);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 + 5);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 10);
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = (canvasWidth / 2 + 10);
                                            columnCount = (canvasWidth / 2);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 30);
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = (canvasWidth / 2 + 30);
                                            columnCount = (canvasWidth / 2);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        pointX1 = (canvasWidth / 2);
                                        frameTotal = (canvasWidth / 2 + 20);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 2 + 20);
                                        columnCount = canvasWidth;
                                        pointY3 = canvasWidth;
                                        extraState = (canvasWidth / 2);
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 5:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = (canvasWidth / 2 - 30);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 - 30);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 5);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2 - 10);
                                        extraState = (canvasWidth / 2 + 5);
                                        pointY4 = (canvasWidth / 2 - 10);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 10);
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = (canvasWidth / 2 + 10);
                                            columnCount = (canvasWidth / 2);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 30);
                                            pointX2 = (canvasWidth / 2);
                                            pointY2 = (canvasWidth / 2 + 30);
                                            columnCount = (canvasWidth / 2);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 + 40);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 15);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 40);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 30);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 6:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = (canvasWidth / 2 - 20);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 - 20);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 5);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 + 5);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 35);
                                            pointX2 = (canvasWidth / 2 + 25);
                                            pointY2 = (canvasWidth / 2 + 50);
                                            columnCount = (canvasWidth / 2 + 25);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 60);
                                            pointX2 = (canvasWidth / 2 + 25);
                                            pointY2 = (canvasWidth / 2 + 60);
                                            columnCount = (canvasWidth / 2 + 25);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 + 40);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 45);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 50);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 50);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 7:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = (canvasWidth / 2 - 20);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 - 20);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 5);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 + 5);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        pointX1 = 0;
                                        frameTotal = (canvasWidth / 2 + 5);
                                        pointX2 = (canvasWidth / 2 + 5);
                                        // y2 is 40 below y1 (canvasWidth / 2 + 5 against + 45), so
                                        // the top edge of this cell slopes.
                                        pointY2 = (canvasWidth / 2 + 45);
                                        columnCount = (canvasWidth / 2 + 5);
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 + 30);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 5);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 30);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 15);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 8:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        pointX1 = 0;
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2);
                                        pointY2 = 0;
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = (canvasWidth / 2 - 20);
                                        extraState = 0;
                                        pointY4 = (canvasWidth / 2 - 20);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        pointX1 = (canvasWidth / 2 + 5);
                                        frameTotal = 0;
                                        pointX2 = canvasWidth;
                                        pointY2 = 0;
                                        columnCount = canvasWidth;
                                        pointY3 = (canvasWidth / 2);
                                        extraState = (canvasWidth / 2 + 5);
                                        pointY4 = (canvasWidth / 2);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 25);
                                            pointX2 = (canvasWidth / 2 + 40);
                                            pointY2 = (canvasWidth / 2 + 50);
                                            columnCount = (canvasWidth / 2 + 40);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        } else {
                                            pointX1 = 0;
                                            frameTotal = (canvasWidth / 2 + 35);
                                            pointX2 = (canvasWidth / 2 + 40);
                                            pointY2 = (canvasWidth / 2 + 60);
                                            columnCount = (canvasWidth / 2 + 40);
                                            pointY3 = canvasWidth;
                                            extraState = 0;
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 + 35);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 50);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 50);
                                            frameTotal = (canvasWidth / 2);
                                            pointX2 = canvasWidth;
                                            pointY2 = (canvasWidth / 2);
                                            columnCount = canvasWidth;
                                            pointY3 = canvasWidth;
                                            extraState = (canvasWidth / 2 + 50);
                                        }
                                        pointY4 = canvasWidth;

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                            case 9:
                                for (int j = 0; j < position.length(); j++) {
                                    JSONObject positionObj = position.getJSONObject(j);
                                    if (j == 0) {
                                        // Every corner of this frame's first cell is set
                                        // separately (x4 = 15, y2 = 20), giving a free-form shape.
                                        // With 480: (110,0), (295,20), (240,220), (15,220).
                                        pointX1 = (canvasWidth / 4 - 10);
                                        frameTotal = 0;
                                        pointX2 = (canvasWidth / 2 + 55);
                                        pointY2 = 20;
                                        columnCount = (canvasWidth / 2);
                                        pointY3 = (canvasWidth / 2 - 20);
                                        extraState = 15;
                                        pointY4 = (canvasWidth / 2 - 20);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 1) {
                                        if (canvasWidth <= 500) {
                                            pointX1 = (canvasWidth / 2 + 60);
                                            frameTotal = 0;
                                            pointX2 = canvasWidth;
                                            pointY2 = 15;
                                            columnCount = (canvasWidth - 20);
                                            pointY3 = (canvasWidth / 2 - 10);
                                            extraState = (canvasWidth / 2);
                                            pointY4 = (canvasWidth / 2 - 15);
                                        } else {
                                            pointX1 = (canvasWidth / 2 + 70);
                                            frameTotal = 0;
                                            pointX2 = canvasWidth;
                                            pointY2 = 15;
                                            columnCount = (canvasWidth - 20);
                                            pointY3 = (canvasWidth / 2 - 10);
                                            extraState = (canvasWidth / 2 + 15);
                                            pointY4 = (canvasWidth / 2 - 15);
                                        }

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 2) {
                                        pointX1 = 15;
                                        // y1 is canvasWidth / 2 - 60 while y2 is + 60, a 120-pixel
                                        // drop across the top edge. With 480: 180 and 300.
                                        frameTotal = (canvasWidth / 2 - 60);
                                        pointX2 = (canvasWidth / 2 + 10);
                                        pointY2 = (canvasWidth / 2 + 60);
                                        columnCount = (canvasWidth / 2 + 10);
                                        pointY3 = canvasWidth;
                                        extraState = 0;
                                        pointY4 = (canvasWidth - 15);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    } else if (j == 3) {
                                        pointX1 = (canvasWidth / 2 + 50);
                                        frameTotal = (canvasWidth / 2 - 10);
                                        pointX2 = canvasWidth;
                                        pointY2 = (canvasWidth / 2);
                                        columnCount = (canvasWidth - 20);
                                        pointY3 = canvasWidth;
                                        extraState = (canvasWidth / 2 - 20);
                                        pointY4 = (canvasWidth - 15);

                                        positionObj.put("x1", pointX1);
                                        positionObj.put("y1", frameTotal);
                                        positionObj.put("x2", pointX2);
                                        positionObj.put("y2", pointY2);
                                        positionObj.put("x3", columnCount);
                                        positionObj.put("y3", pointY3);
                                        positionObj.put("x4", extraState);
                                        positionObj.put("y4", pointY4);
                                    }
                                }
                                break;
                        }
                    }
                    break;
                case 5:
                    // Frame set five is read but never written, so its positions reach the output
                    // file exactly as in the asset. A missing "positions" key still throws
                    // JSONException, which skips the write.
                    JSONArray frameFive = obj.getJSONArray("frame_five");
                    for (int i = 0; i < frameFive.length(); i++) {
                        JSONObject frameFiveObj = frameFive.getJSONObject(i);

                        frameFiveObj.getJSONArray("positions");
                    }
                    break;
            }

            // write the updated obj to file
            System.out.println(obj);

            // The write runs for every frameSet value, including values with no case, so the
            // output is always the whole parsed asset.
            FileWriter file;
            try
            {
                // The output goes to the app's private files directory and overwrites any earlier
                // copy on each call.
                file = new FileWriter(getApplicationContext().getFilesDir().getPath()+"/gridstyle_frame_data.json");
                // toString() writes compact JSON with no indentation.
                file.write(obj.toString());
                file.flush();
                file.close();
            } catch (IOException e) {
                // A write failure is only logged. The method returns normally, so the caller
                // cannot tell that the file is stale or missing.
                Log.e("TAG", "Error in Writing: " + e.getLocalizedMessage());
            }

            System.out.println("$$$$$$$$$$$ path "+getApplicationContext().getFilesDir().getPath()+"/gridstyle_frame_data.json");

        } catch (JSONException e) {
            // A JSON error leaves the output file untouched; nothing from this call is written.
            e.printStackTrace();
        } catch (Exception e) {
        }
    }
}
