/*
 * Shows a two-column grid of ten collage frame previews, locks five of them behind a stored
 * subscription flag, and turns a chosen frame into a chain of activities. Tapping a preview
 * records its grid position, sets SlideApplication.size and starts an image picker with request
 * code 1. When that picker returns RESULT_OK, ReadAndWriteDataToJSONFile reads a bundled JSON
 * asset and overwrites the corner coordinates of every photo area in its "wall" array, using
 * measurements of a reference bitmap taken in onCreateView. It then saves the result in the app's
 * files directory and opens TemplatesActivity with the category and the one-based frame number.
 * onCreateView must therefore run before any result arrives, and the adapter constructor must have
 * set the context field before the subscription check runs.
 */
package com.dalladex.gridstyle.FragmentClasses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalladex.gridstyle.MultiImageSelForHigherVersion;
import com.dalladex.gridstyle.MultipleImageSelection.MultiImageSelectorActivity;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.dalladex.gridstyle.R;
import com.dalladex.gridstyle.TemplatesActivity;
import com.dalladex.gridstyle.TemplatesCategory;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter and holder are inner, non-static classes, so they read and write this fragment's
 * fields directly; the float fields are filled by onCreateView and read by
 * ReadAndWriteDataToJSONFile.
 */
public class Template3Fragment extends Fragment {
    /**
     * Alias for getActivity, used for every Activity lookup in this class; it returns null while
     * the fragment is not attached, so the asset read, the file path lookup and the intents built
     * through it all expect the fragment to be attached at that moment.
     */
    public Activity getLifecycleActivity() { return getActivity(); }
    /**
     * The corner fields are scratch values: each area block assigns all of them before writing, so
     * after the loop they hold only the last area written. Corners go clockwise from the top left
     * in bitmap pixels, where y grows downward: 1 is top left, 2 top right, 3 bottom right, 4
     * bottom left.
     */
    public float pointY1;
    /**
     * The width and height fields come from the scaled reference bitmap in onCreateView and
     * default to 0, so before onCreateView every coordinate would reduce to its fixed offset such
     * as 0, 10 or 20. Worked numbers in later comments assume an 800 by 1200 bitmap: quarterWidth
     * 200, halfWidth 400, fullWidth 800, quarterHeight 300, halfHeight 600.
     */
    public float quarterWidth;
    public float halfWidth;
    public float fullWidth;
    public float quarterHeight;
    public float halfHeight;
    public float fullHeight;
    public float pointX2;
    public float pointY2;
    public float pointX3;
    public float pointY3;
    public float pointX4;
    public float pointY4;

    /**
     * Preference file and boolean key for the subscription flag; the getter's default is false, so
     * every premium frame stays locked until true is stored under this key.
     */
    public static final String SUBSCRIBE_KEY = "subscribeGridstyle";
    public static final String PREF_FILE = "Gridstyle_subscribePref";

    /**
     * Reads the flag on each call rather than caching it, so a change shows on the next bind or
     * tap.
     */
    private boolean getSubscribeValueFromPref() {
        return getPreferenceObject().getBoolean(SUBSCRIBE_KEY,false);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. Uses the context field, which stays null until
     * MyRecyclerViewAdapter's constructor sets it in onCreateView, so the subscription check can
     * only run after the grid has been built.
     */
    private SharedPreferences getPreferenceObject() {
        return context.getSharedPreferences(PREF_FILE,0);
    }

    /**
     * Assigned from the adapter constructor rather than from a lifecycle callback; the subscribe
     * toast in onClick also uses it.
     */
    public Context context;
    /**
     * Two-column grid manager, built in onCreateView.
     */
    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView;
    /**
     * Resource id of the most recently bound preview; every bind overwrites it, so it reflects the
     * last row drawn, not the tapped frame.
     */
    public int frameResId;
    /**
     * Static, so every instance shares it and each newInstance call replaces it for all of them;
     * it forms the middle of the drawable names built in onBindViewHolder, so "wall" gives
     * template_wall1 to template_wall10.
     */
    public static String name = "wall";
    /**
     * Drawable name built by the latest bind; like frameResId it follows the last row drawn.
     */
    public static String frame_name = "";
    /**
     * Scaled copy of template_anniversary_1, used only to measure the reference width and height.
     */
    public Bitmap templateBitmap;
    /**
     * Zero-based grid position of the last tapped frame, 0 to 9; kept across recreation through
     * the saved-state bundle and sent to TemplatesActivity as sub_pos after adding one.
     */
    public int selectedIndex;
    /**
     * Display size in pixels from onCreateView; the cell sizes, the preview scaling and the
     * default coordinate case all read screenWidth.
     */
    public int screenWidth, screenHeight;
    public View rootView;

    /**
     * Public no-argument constructor, which the framework uses when it recreates the fragment; a
     * recreated instance still sees whatever static name was last set.
     */
    public Template3Fragment() {
    }

    /**
     * Sets the shared static name instead of putting s into an arguments bundle, so the value
     * belongs to the class, not to this instance.
     */
    public static Template3Fragment newInstance(String s) {
        Template3Fragment fragment = new Template3Fragment();
        name = s;
        return fragment;
    }

    /**
     * Reads gidstyletemplates_data.json from assets and, when TemplatesCategory.pos is 3, rewrites
     * x1 to y4 of each position object in the "wall" array from the current measurements. With any
     * other pos the asset JSON is passed through unchanged. It then writes the whole object to
     * gridstyle_templates_data.json in the files directory and starts TemplatesActivity. An
     * IOException from opening or reading the asset goes to the caller, and failures after that
     * point are caught inside.
     */
    public void ReadAndWriteDataToJSONFile() throws IOException {

        // available() is taken as the asset's length, and a single read fills the buffer.
        InputStream is = getLifecycleActivity().getAssets().open("gidstyletemplates_data.json");
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();

        // Decodes the whole buffer as one UTF-8 string; malformed JSON shows up as a JSONException
        // in the parse below.
        String myJson = new String(buffer, "UTF-8");
        // The outer catch covers anything thrown after the asset has been read, for example a
        // NullPointerException from getLifecycleActivity when the fragment is detached; such
        // failures end the method without output.
        try {
            JSONObject jsonObject = null;
            // x1 of the current point set; the other corners are kept in fields
            float pointX1;
            try {
                // If parsing fails, control goes straight to the JSONException handler, so no file
                // is written and TemplatesActivity is not started.
                jsonObject = new JSONObject(myJson);
                // Debug print of the category read from the shared static field.
                System.out.println("######## pos "+TemplatesCategory.pos);

                // Coordinates are rewritten only for category 3; onActivityResult sets pos to 3
                // right before calling, so that path always enters this branch.
                if (TemplatesCategory.pos==3)
                {
                    // Each element of "wall" is one template, taken in array order, with a
                    // positions array of photo areas; getJSONArray throws JSONException when the
                    // key is absent, which ends the method without writing.
                    JSONArray jsonArray = jsonObject.getJSONArray("wall");

                    // Every template in the array is rewritten, not only the selected one, so the
                    // saved file always holds the full table whatever sub_pos TemplatesActivity
                    // receives.
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        JSONArray positionsArray = obj.getJSONArray("positions");
                        // Position objects whose index has no branch below keep their asset
                        // values; for example template 6 rewrites only j 0 and 1.
                        for (int j = 0; j < positionsArray.length(); j++)
                        {
                            // put changes this object inside the parsed tree, so the later
                            // jsonObject.toString carries the new numbers.
                            JSONObject jsonObj = positionsArray.getJSONObject(j);
                            // Dispatches on the template index i, then each case picks the area by
                            // j. The number of j branches in each case equals the
                            // SlideApplication.size that onClick sets for the same grid index: 3,
                            // 9, 3, 5, 4, 3, 2, 4, 9, 3 for indices 0 to 9.
                            switch (i)
                            {
                                // Template 0 has three areas: a tall one on the left and two
                                // stacked on the right, sharing the edge x = halfWidth +
                                // quarterWidth/2. In the example, area 0 spans x 50 to 500 and y 0
                                // to 750, and area 1 spans x 500 to 800 and y 0 to 310.
                                case 0:
                                    if(j==0)
                                    {
                                        // The left edge starts at quarterWidth/4, which leaves a
                                        // 50-pixel strip uncovered on the left in the example.
                                        pointX1 = quarterWidth/4;
                                        pointY1 = 0;
                                        pointX2 = halfWidth+quarterWidth/2;
                                        pointY2 = 0;
                                        pointX3 = halfWidth + quarterWidth/2;
                                        pointY3 = halfHeight + quarterHeight/2;
                                        pointX4 = quarterWidth/4;
                                        pointY4 = halfHeight + quarterHeight/2;

                                        // The float is widened to double by JSONObject.put(String,
                                        // double); put only rejects NaN or infinite values, and
                                        // these sums are finite.
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==1)
                                    {
                                        // The bottom edge is halfHeight - quarterHeight + 10,
                                        // which is 310 in the example; area 2 starts at the same
                                        // y, so the two areas touch.
                                        pointX1 = halfWidth+quarterWidth/2;
                                        pointY1 = 0;
                                        pointX2 = fullWidth;
                                        pointY2 = 0;
                                        pointX3 = fullWidth;
                                        pointY3 = halfHeight - quarterHeight+10;
                                        pointX4 = halfWidth + quarterWidth/2;
                                        pointY4 = halfHeight - quarterHeight +10;

                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==2)
                                    {
                                        // The bottom right corner uses halfHeight +
                                        // quarterHeight/2 (750) and the bottom left uses
                                        // halfHeight + quarterHeight (900), so in the example this
                                        // area's bottom edge runs on a slant from 750 on the right
                                        // to 900 on the left.
                                        pointX1 = halfWidth+quarterWidth/2;
                                        pointY1 = halfHeight - quarterHeight+10;
                                        pointX2 = fullWidth;
                                        pointY2 = halfHeight - quarterHeight+10;
                                        pointX3 = fullWidth;
                                        pointY3 = halfHeight + quarterHeight/2;
                                        pointX4 = halfWidth+quarterWidth/2;
                                        pointY4 = halfHeight + quarterHeight;

                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    break;
                                // Template 1 is a three by three grid read row by row, left to
                                // right. Column edges are quarterWidth + quarterWidth/4, halfWidth
                                // + 10, halfWidth + quarterWidth and fullWidth, which are 250,
                                // 410, 600 and 800 in the example. Rows run 75 to 315, 325 to 600
                                // and 600 to 770.
                                case 1:
                                    if(j==0)
                                    {
                                        // The first column starts at quarterWidth + quarterWidth/4
                                        // (250), so the area left of it holds no photo.
                                        pointX1 = quarterWidth+quarterWidth/4;
                                        pointY1 = quarterHeight/4;
                                        pointX2 = halfWidth+10;
                                        pointY2 = quarterHeight/4;
                                        pointX3 = halfWidth+10;
                                        pointY3 = quarterHeight+15;
                                        pointX4 = quarterWidth+quarterWidth/4;
                                        pointY4 = quarterHeight+15;

                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==1)
                                    {
                                        // The middle column begins at halfWidth + 10, which is
                                        // also the previous area's right edge, so adjacent columns
                                        // share an edge.
                                        pointX1 = halfWidth+10;
                                        pointY1 = quarterHeight/4;
                                        pointX2 = halfWidth+quarterWidth;
                                        pointY2 = quarterHeight/4;
                                        pointX3 = halfWidth+quarterWidth;
                                        pointY3 = quarterHeight+15;
                                        pointX4 = halfWidth + 10;
                                        pointY4 = quarterHeight+15;

                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==2)
                                    {
                                        pointX1 = halfWidth+quarterWidth;
                                        pointY1 = quarterHeight/4;
                                        pointX2 = fullWidth;
                                        pointY2 = quarterHeight/4;
                                        pointX3 = fullWidth;
                                        pointY3 = quarterHeight+15;
                                        pointX4 = halfWidth + quarterWidth;
                                        pointY4 = quarterHeight+15;

                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==3)
                                    {
                                        // The second row starts at quarterHeight + 25, 10 pixels
                                        // below the first row's bottom at quarterHeight + 15 (325
                                        // against 315), so a gap separates rows one and two.
                                        pointX1 = quarterWidth+quarterWidth/4;
                                        pointY1 = quarterHeight+25;
                                        pointX2 = halfWidth+10;
                                        pointY2 = quarterHeight+25;
                                        pointX3 = halfWidth+10;
                                        pointY3 = halfHeight;
                                        pointX4 = quarterWidth + quarterWidth/4;
                                        pointY4 = halfHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==4)
                                    {
                                        pointX1 = halfWidth+10;
                                        pointY1 = quarterHeight+25;
                                        pointX2 = halfWidth+quarterWidth;
                                        pointY2 = quarterHeight+25;
                                        pointX3 = halfWidth+quarterWidth;
                                        pointY3 = halfHeight;
                                        pointX4 = halfWidth+10;
                                        pointY4 = halfHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==5)
                                    {
                                        pointX1 = halfWidth+quarterWidth;
                                        pointY1 = quarterHeight+25;
                                        pointX2 = fullWidth;
                                        pointY2 = quarterHeight+25;
                                        pointX3 = fullWidth;
                                        pointY3 = halfHeight;
                                        pointX4 = halfWidth + quarterWidth;
                                        pointY4 = halfHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }

                                    else if(j==6)
                                    {
                                        // The third row starts exactly at halfHeight, the second
                                        // row's bottom, and ends at halfHeight + quarterHeight/2 +
                                        // 20, which is 770 in the example.
                                        pointX1 = quarterWidth+quarterWidth/4;
                                        pointY1 = halfHeight;
                                        pointX2 = halfWidth + 10;
                                        pointY2 = halfHeight;
                                        pointX3 = halfWidth+10;
                                        pointY3 = halfHeight+quarterHeight/2+20;
                                        pointX4 = quarterWidth+quarterWidth/4;
                                        pointY4 = halfHeight+quarterHeight/2+20;

                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }

                                    else if(j==7)
                                    {
                                        pointX1 = halfWidth+10;
                                        pointY1 = halfHeight;
                                        pointX2 = halfWidth+quarterWidth;
                                        pointY2 = halfHeight;
                                        pointX3 = halfWidth+quarterWidth;
                                        pointY3 = halfHeight+quarterHeight/2+20;
                                        pointX4 = halfWidth+10;
                                        pointY4 = halfHeight+quarterHeight/2+20;

                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==8)
                                    {
                                        // The last cell reaches fullWidth, so the right column
                                        // always runs to the bitmap's right edge whatever its
                                        // size.
                                        pointX1 = halfWidth+quarterWidth;
                                        pointY1 = halfHeight;
                                        pointX2 = fullWidth;
                                        pointY2 = halfHeight;
                                        pointX3 = fullWidth;
                                        pointY3 = halfHeight+quarterHeight/2+20;
                                        pointX4 = halfWidth + quarterWidth;
                                        pointY4 = halfHeight+quarterHeight/2+20;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }

                                    break;
                                // Template 2 tests j in the order 2, 1, 0; each j still matches
                                // exactly one branch. In the example, area 0 spans x 20 to 300 and
                                // y 20 to 450, area 1 spans x 20 to 300 and y 600 to 900, and area
                                // 2 spans x 390 to 600 and y 450 to 750, to the right of both.
                                case 2:
                                    if(j==2)
                                    {
                                        // halfWidth - 10 puts area 2's left edge 10 pixels left of
                                        // the bitmap's centre line.
                                        pointX1 = halfWidth-10;
                                        pointY1 = halfHeight - quarterHeight/2;
                                        pointX2 = halfWidth+quarterWidth;
                                        pointY2 = halfHeight -  quarterHeight/2;
                                        pointX3 = halfWidth+quarterWidth;
                                        pointY3 = halfHeight + quarterHeight/2;
                                        pointX4 = halfWidth-10;
                                        pointY4 = halfHeight + quarterHeight/2;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==1)
                                    {
                                        // The 20-pixel margin is fixed rather than scaled, so it
                                        // takes a larger share of the width on a smaller bitmap.
                                        pointX1 = 20;
                                        pointY1 = halfHeight;
                                        pointX2 = halfWidth - quarterWidth/2;
                                        pointY2 = halfHeight;
                                        pointX3 = halfWidth - quarterWidth/2;
                                        pointY3 = halfHeight + quarterHeight;
                                        pointX4 = 20;
                                        pointY4 = halfHeight + quarterHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==0)
                                    {
                                        pointX1 = 20;
                                        pointY1 = 20;
                                        pointX2 = halfWidth - quarterWidth/2;
                                        pointY2 = 20;
                                        pointX3 = halfWidth - quarterWidth/2;
                                        pointY3 = halfHeight -quarterHeight/2;
                                        pointX4 = 20;
                                        pointY4 = halfHeight -quarterHeight/2;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    break;
                                // Template 3 has five areas. In the example: area 0 spans x 125 to
                                // 305, y 225 to 525; area 1 spans x 305 to 550, y 160 to 380; area
                                // 2 spans x 305 to 450, y 380 to 525, directly under area 1; area
                                // 3 spans x 430 to 545, y 20 to 160; area 4 spans x 545 to 700, y
                                // 20 to 375.
                                case 3:
                                    if(j==0)
                                    {
                                        // This x subtracts quarterHeight/4, an amount derived from
                                        // the height, from quarterWidth: 200 - 75 = 125 in the
                                        // example, so the edge moves with both dimensions.
                                        pointX1 = quarterWidth - quarterHeight/4;
                                        pointY1 = quarterHeight/2 + quarterHeight/4;
                                        pointX2 = halfWidth - quarterWidth/2 + 5;
                                        pointY2 = quarterHeight/2 + quarterHeight/4;
                                        pointX3 = halfWidth - quarterWidth/2 + 5;
                                        pointY3 = halfHeight - quarterHeight/4;
                                        pointX4 = quarterWidth - quarterHeight/4;
                                        pointY4 = halfHeight - quarterHeight/4;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==1)
                                    {
                                        // Areas 1 and 2 share the left edge halfWidth -
                                        // quarterWidth/2 + 5 (305) and meet at y = quarterHeight +
                                        // quarterHeight/4 + 5 (380).
                                        pointX1 = halfWidth - quarterWidth/2 + 5;
                                        pointY1 = quarterHeight/2 + 10;
                                        pointX2 = quarterWidth/4 + (quarterWidth/2 + halfWidth);
                                        pointY2 = quarterHeight/2 + 10;
                                        pointX3 = quarterWidth/4 + (quarterWidth/2 + halfWidth);
                                        pointY3 = quarterHeight/4 + quarterHeight + 5;
                                        pointX4 = halfWidth - quarterWidth/2 + 5;
                                        pointY4 = quarterHeight/4 + quarterHeight + 5;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==2)
                                    {
                                        pointX1 = halfWidth - quarterWidth/2 + 5;
                                        pointY1 = quarterHeight + quarterHeight/4 + 5;
                                        pointX2 = quarterWidth/4 + halfWidth;
                                        pointY2 = quarterHeight + quarterHeight/4 + 5;
                                        pointX3 = quarterWidth/4 + halfWidth;
                                        pointY3 = halfHeight - quarterHeight/4;
                                        pointX4 = halfWidth - quarterWidth/2 + 5;
                                        pointY4 = halfHeight - quarterHeight/4;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==3)
                                    {
                                        // quarterWidth/4 + halfWidth - 20 is 430 in the example,
                                        // 20 pixels left of area 2's right edge at 450.
                                        pointX1 = quarterWidth/4 + halfWidth - 20;
                                        pointY1 = 20;
                                        pointX2 = quarterWidth/2 + halfWidth + quarterWidth/4 - 5;
                                        pointY2 = 20;
                                        pointX3 = quarterWidth/2 + halfWidth + quarterWidth/4 - 5;
                                        pointY3 = quarterHeight/2+10;
                                        pointX4 = quarterWidth/4 + halfWidth - 20;
                                        pointY4 = quarterHeight/2+10;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==4)
                                    {
                                        // Evaluates to 545 in the example, equal to area 3's right
                                        // edge, so the two top areas sit side by side.
                                        pointX1 = quarterWidth/4 + (halfWidth + quarterWidth/2) - 5;
                                        pointY1 = 20;
                                        pointX2 = fullWidth - quarterWidth/2;
                                        pointY2 = 20;
                                        pointX3 = fullWidth - quarterWidth/2;
                                        // quarterHeight/2 - quarterHeight/4 + quarterHeight is 150
                                        // - 75 + 300 = 375 in the example.
                                        pointY3 = quarterHeight/2 - quarterHeight/4+quarterHeight;
                                        pointX4 = quarterWidth/4 + (halfWidth + quarterWidth/2) - 5;
                                        pointY4 = quarterHeight/2 - quarterHeight/4+quarterHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }

                                    break;

                                // Template 4 has four areas. In the example, areas 0 and 1 stack
                                // in a column at x 200 to 500, y 0 to 300 and y 300 to 525. Area 2
                                // spans x 495 to 750, y 75 to 520. Area 3 spans x 400 to 600, y
                                // 460 to 675, and its rectangle intersects areas 1 and 2.
                                case 4:
                                    if(j==0)
                                    {
                                        pointX1 = quarterWidth;
                                        pointY1 = 0;
                                        pointX2 = halfWidth + quarterWidth/2;
                                        pointY2 = 0;
                                        pointX3 = halfWidth + quarterWidth/2;
                                        pointY3 = quarterHeight;
                                        pointX4 = quarterWidth;
                                        pointY4 = quarterHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==1)
                                    {
                                        // Starts at quarterHeight, where area 0 ends, and ends at
                                        // halfHeight - quarterHeight/4 (525).
                                        pointX1 = quarterWidth;
                                        pointY1 = quarterHeight;
                                        pointX2 = halfWidth + quarterWidth/2;
                                        pointY2 = quarterHeight;
                                        pointX3 = halfWidth + quarterWidth/2;
                                        pointY3 = halfHeight-quarterHeight/4;
                                        pointX4 = quarterWidth;
                                        pointY4 = halfHeight-quarterHeight/4;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==2)
                                    {
                                        // The left edge halfWidth + quarterWidth/2 - 5 is 495,
                                        // five pixels left of the right edge of areas 0 and 1 at
                                        // 500.
                                        pointX1 = halfWidth+quarterWidth/2-5;
                                        pointY1 = quarterHeight/4;
                                        pointX2 = fullWidth-quarterWidth/4;
                                        pointY2 = quarterHeight/4;
                                        pointX3 = fullWidth-quarterWidth/4;
                                        pointY3 = halfHeight-quarterHeight/4-5;
                                        pointX4 = halfWidth+quarterWidth/2-5;
                                        pointY4 = halfHeight-quarterHeight/4-5;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==3)
                                    {
                                        // Centred around halfWidth: x 400 to 600, y 460 to 675 in
                                        // the example.
                                        pointX1 = halfWidth;
                                        pointY1 = halfHeight-quarterHeight/2+10;
                                        pointX2 = quarterWidth+halfWidth;
                                        pointY2 = halfHeight-quarterHeight/2+10;
                                        pointX3 = quarterWidth+halfWidth;
                                        pointY3 = quarterHeight/4+halfHeight;
                                        pointX4 = halfWidth;
                                        pointY4 = quarterHeight/4+halfHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    break;

                                // Template 5 has three areas side by side. In the example, area 0
                                // has corners (20,20), (300,0), (300,450) and (20,450), so its top
                                // edge slopes. Area 1 spans x 300 to 540, y 150 to 525. Area 2 has
                                // corners (540,300), (800,300), (750,750) and (540,750), so its
                                // right edge slants inward by quarterWidth/4.
                                case 5:
                                    if(j==0)
                                    {
                                        pointX1 = 20;
                                        pointY1 = 20;
                                        pointX2 = quarterWidth+quarterWidth/2;
                                        pointY2 = 0;
                                        pointX3 = quarterWidth+quarterWidth/2;
                                        pointY3 = quarterHeight+quarterHeight/2;
                                        pointX4 = 20;
                                        pointY4 = quarterHeight+quarterHeight/2;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==1)
                                    {
                                        pointX1 = quarterWidth+quarterWidth/2;
                                        pointY1 = quarterHeight/2;
                                        // quarterWidth/4 + (quarterWidth/2 + halfWidth) - 10 is 50
                                        // + 500 - 10 = 540 in the example, the same value area 2
                                        // computes for its left edge.
                                        pointX2 = quarterWidth/4+(quarterWidth/2+halfWidth)-10;
                                        pointY2 = quarterHeight/2;
                                        pointX3 = quarterWidth/4+(quarterWidth/2+halfWidth)-10;
                                        pointY3 = halfHeight-quarterHeight/4;
                                        pointX4 = quarterWidth+quarterWidth/2;
                                        pointY4 = halfHeight-quarterHeight/4;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==2)
                                    {
                                        pointX1 = halfWidth+quarterWidth/2+quarterWidth/4-10;
                                        pointY1 = quarterHeight;
                                        pointX2 = fullWidth;
                                        pointY2 = quarterHeight;
                                        pointX3 = fullWidth-quarterWidth/4;
                                        pointY3 = halfHeight+quarterHeight/2;
                                        pointX4 = halfWidth+quarterWidth/2+quarterWidth/4-10;
                                        pointY4 = halfHeight+quarterHeight/2;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    break;

                                // Template 6 has two areas. In the example, area 0 spans x 0 to
                                // 450, y 0 to 450 at the top left, and area 1 spans x 350 to 700,
                                // y 365 to 675; the top left corner of area 1 lies inside area 0's
                                // rectangle.
                                case 6:
                                    if(j==0)
                                    {
                                        pointX1 = 0;
                                        pointY1 = 0;
                                        pointX2 = halfWidth +quarterWidth/4;
                                        pointY2 = 0;
                                        pointX3 = halfWidth +quarterWidth/4;
                                        pointY3 = quarterHeight/2+quarterHeight;
                                        pointX4 = 0;
                                        pointY4 = quarterHeight/2+quarterHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==1)
                                    {
                                        pointX1 = halfWidth - quarterWidth/4;
                                        // quarterHeight/4 + quarterHeight - 10 is 75 + 300 - 10 =
                                        // 365 in the example.
                                        pointY1 = quarterHeight/4+quarterHeight-10;
                                        pointX2 = fullWidth - quarterWidth/2;
                                        pointY2 = quarterHeight/4+quarterHeight-10;
                                        pointX3 = fullWidth- quarterWidth/2;
                                        pointY3 = quarterHeight/4+halfHeight;
                                        pointX4 = halfWidth - quarterWidth/4;
                                        pointY4 = quarterHeight/4+halfHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }

                                    break;

                                // Template 7 has four areas. In the example, area 0 spans x 200 to
                                // 400, y 0 to 310, and area 1 is a tall strip at x 100 to 400, y
                                // 300 to 900. Area 2 spans x 400 to 700, y 150 to 450, and area 3
                                // spans x 400 to 750, y 450 to 750. Both right-hand areas start at
                                // halfWidth, the left column's right edge.
                                case 7:
                                    if(j==0)
                                    {
                                        pointX1 = quarterWidth;
                                        pointY1 = 0;
                                        pointX2 = halfWidth;
                                        pointY2 = 0;
                                        pointX3 = halfWidth;
                                        pointY3 = quarterHeight +10;
                                        pointX4 = quarterWidth;
                                        pointY4 = quarterHeight+10;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==1)
                                    {
                                        // This area starts at quarterHeight (300), which is 10
                                        // pixels above area 0's bottom at quarterHeight + 10.
                                        pointX1 = quarterWidth/2;
                                        pointY1 = quarterHeight;
                                        pointX2 = halfWidth;
                                        pointY2 = quarterHeight;
                                        pointX3 = halfWidth;
                                        pointY3 = halfHeight+quarterHeight;
                                        pointX4 = quarterWidth/2;
                                        pointY4 = halfHeight+quarterHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==2)
                                    {
                                        pointX1 = halfWidth;
                                        pointY1 = quarterHeight/2;
                                        pointX2 = fullWidth - quarterWidth/2;
                                        pointY2 = quarterHeight/2;
                                        pointX3 = fullWidth - quarterWidth/2;
                                        pointY3 = halfHeight-quarterHeight/2;
                                        pointX4 = halfWidth;
                                        pointY4 = halfHeight-quarterHeight/2;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==3)
                                    {
                                        // Starts at halfHeight - quarterHeight/2, which is area
                                        // 2's bottom, so the two right-hand areas meet at y 450 in
                                        // the example.
                                        pointX1 = halfWidth;
                                        pointY1 = halfHeight-quarterHeight/2;
                                        pointX2 = fullWidth - quarterWidth/4;
                                        pointY2 = halfHeight-quarterHeight/2;
                                        pointX3 = fullWidth - quarterWidth/4;
                                        pointY3 = halfHeight+quarterHeight/2;
                                        pointX4 = halfWidth;
                                        pointY4 = halfHeight+quarterHeight/2;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    break;

                                // Template 8 has nine areas. In the example: areas 0 and 1 form a
                                // row at y 225 to 445 (x 0 to 150 and 150 to 350); areas 2 and 3
                                // form a row at y 450 to 600 (x 50 to 195 and 195 to 350). On the
                                // right, area 4 spans x 350 to 500, y 75 to 300; area 5 spans x
                                // 500 to 700, y 10 to 300; area 6 spans x 350 to 590, y 300 to
                                // 675; area 7 spans x 595 to 800, y 300 to 525; area 8 spans x 595
                                // to 750, y 525 to 675.
                                case 8:
                                    if(j==0)
                                    {
                                        pointX1 = 0;
                                        pointY1 = quarterHeight-quarterHeight/4;
                                        pointX2 = quarterWidth - quarterWidth/4;
                                        pointY2 = quarterHeight-quarterHeight/4;
                                        pointX3 = quarterWidth - quarterWidth/4;
                                        pointY3 = quarterHeight+quarterHeight/2-5;
                                        pointX4 = 0;
                                        pointY4 = quarterHeight+quarterHeight/2-5;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==1)
                                    {
                                        pointX1 = quarterWidth-quarterWidth/4;
                                        pointY1 = quarterHeight-quarterHeight/4;
                                        pointX2 = halfWidth - quarterWidth/4;
                                        pointY2 = quarterHeight-quarterHeight/4;
                                        pointX3 = halfWidth - quarterWidth/4;
                                        pointY3 = quarterHeight+quarterHeight/2-5;
                                        pointX4 = quarterWidth-quarterWidth/4;
                                        pointY4 = quarterHeight+quarterHeight/2-5;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==2)
                                    {
                                        // The second row starts at quarterHeight + quarterHeight/2
                                        // (450), five pixels under the first row's bottom at 445.
                                        pointX1 = quarterWidth/4;
                                        pointY1 = quarterHeight+quarterHeight/2;
                                        pointX2 = quarterWidth - 5;
                                        pointY2 = quarterHeight+quarterHeight/2;
                                        pointX3 = quarterWidth-5;
                                        pointY3 = halfHeight;
                                        pointX4 = quarterWidth/4;
                                        pointY4 = halfHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==3)
                                    {
                                        // Areas 2 and 3 meet at quarterWidth - 5 (195) rather than
                                        // at the first row's split at quarterWidth -
                                        // quarterWidth/4 (150).
                                        pointX1 = quarterWidth -5;
                                        pointY1 = quarterHeight+quarterHeight/2;
                                        pointX2 = halfWidth -quarterWidth/4;
                                        pointY2 = quarterHeight+quarterHeight/2;
                                        pointX3 = halfWidth - quarterWidth/4;
                                        pointY3 = halfHeight;
                                        pointX4 = quarterWidth-5;
                                        pointY4 = halfHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==4)
                                    {
                                        pointX1 = halfWidth-quarterWidth/4;
                                        pointY1 = quarterHeight/4;
                                        pointX2 = halfWidth+quarterWidth/2;
                                        pointY2 = quarterHeight/4;
                                        pointX3 = halfWidth+quarterWidth/2;
                                        pointY3 = quarterHeight;
                                        pointX4 = halfWidth- quarterWidth/4;
                                        pointY4 = quarterHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==5)
                                    {
                                        pointX1 = halfWidth + quarterWidth/2;
                                        pointY1 = 10;
                                        pointX2 = fullWidth - quarterWidth/2;
                                        pointY2 = 10;
                                        pointX3 = fullWidth - quarterWidth/2;
                                        pointY3 = quarterHeight;
                                        pointX4 = halfWidth +quarterWidth/2;
                                        pointY4 = quarterHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==6)
                                    {
                                        // halfWidth + quarterWidth - 10 gives 590 here, while
                                        // areas 7 and 8 start at halfWidth + quarterWidth - 5
                                        // (595), so a 5-pixel strip lies between them in the
                                        // example.
                                        pointX1 = halfWidth-quarterWidth/4;
                                        pointY1 = quarterHeight;
                                        pointX2 = halfWidth+quarterWidth-10;
                                        pointY2 = quarterHeight;
                                        pointX3 = halfWidth+quarterWidth-10;
                                        pointY3 = halfHeight+quarterHeight/4;
                                        pointX4 = halfWidth - quarterWidth/4;
                                        pointY4 = halfHeight+quarterHeight/4;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==7)
                                    {
                                        pointX1 = halfWidth+quarterWidth-5;
                                        pointY1 = quarterHeight;
                                        pointX2 = fullWidth;
                                        pointY2 = quarterHeight;
                                        pointX3 = fullWidth;
                                        pointY3 = halfHeight-quarterHeight/4;
                                        pointX4 = halfWidth+quarterWidth-5;
                                        pointY4 = halfHeight-quarterHeight/4;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==8)
                                    {
                                        // Starts at halfHeight - quarterHeight/4, which is area
                                        // 7's bottom, so areas 7 and 8 stack at x 595.
                                        pointX1 = halfWidth+quarterWidth-5;
                                        pointY1 = halfHeight-quarterHeight/4;
                                        pointX2 = fullWidth-quarterWidth/4;
                                        pointY2 = halfHeight-quarterHeight/4;
                                        pointX3 = fullWidth-quarterWidth/4;
                                        pointY3 = quarterHeight/4+halfHeight;
                                        pointX4 = halfWidth+quarterWidth-5;
                                        pointY4 = quarterHeight/4+halfHeight;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }

                                    break;

                                // Template 9 has three areas. In the example, area 0 spans x 200
                                // to 450, y 150 to 450, and area 1 spans x 500 to 800, y 150 to
                                // 525. Area 2 spans x 430 to 700, y 525 to 825; it sits below area
                                // 1 and starts 20 pixels left of area 0's right edge.
                                case 9:
                                    if(j==0)
                                    {
                                        pointX1 = quarterWidth;
                                        pointY1 = quarterHeight/2;
                                        pointX2 = halfWidth+quarterWidth/4;
                                        pointY2 = quarterHeight/2;
                                        pointX3 = halfWidth+quarterWidth/4;
                                        pointY3 = quarterHeight+quarterHeight/2;
                                        pointX4 = quarterWidth;
                                        pointY4 = quarterHeight+quarterHeight/2;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==1)
                                    {
                                        pointX1 = halfWidth+quarterWidth/2;
                                        pointY1 = quarterHeight/2;
                                        pointX2 = fullWidth;
                                        pointY2 = quarterHeight/2;
                                        pointX3 = fullWidth;
                                        pointY3 = halfHeight-quarterHeight/4;
                                        pointX4 = halfWidth+quarterWidth/2;
                                        pointY4 = halfHeight-quarterHeight/4;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    else if(j==2)
                                    {
                                        // halfWidth + quarterWidth/4 - 20 is 430 in the example.
                                        pointX1 = halfWidth+quarterWidth/4-20;
                                        pointY1 = halfHeight-quarterHeight/4;
                                        pointX2 = fullWidth - quarterWidth/2;
                                        pointY2 = halfHeight-quarterHeight/4;
                                        pointX3 = fullWidth - quarterWidth/2;
                                        // halfHeight + quarterHeight/2 + quarterHeight/4 is 600 +
                                        // 150 + 75 = 825 in the example.
                                        pointY3 = halfHeight+quarterHeight/2+quarterHeight/4;
                                        pointX4 = halfWidth+quarterWidth/4-20;
                                        pointY4 = halfHeight+quarterHeight/2+quarterHeight/4;
                                        jsonObj.put("x1",pointX1);
                                        jsonObj.put("y1",pointY1);

                                        jsonObj.put("x2",pointX2);
                                        jsonObj.put("y2",pointY2);

                                        jsonObj.put("x3",pointX3);
                                        jsonObj.put("y3",pointY3);

                                        jsonObj.put("x4",pointX4);
                                        jsonObj.put("y4",pointY4);
                                    }
                                    break;

                                default:
                                    // any further template gets a single full-width area
                                    if (j == 0) {

                                        // Uses the raw display width with integer division instead
                                        // of the bitmap measurements. With screenWidth 1080 the
                                        // area runs from x 270 to 1080, and because the bottom y
                                        // is also screenWidth, from y 20 to 1080. Only j 0 is
                                        // touched, so the other positions keep their asset values.
                                        pointX1 = screenWidth/4;
                                        pointY1 = 20;

                                        pointX2 = (float) screenWidth;
                                        pointY2 = 20;

                                        // Copies x2, so the right edge is vertical at screenWidth.
                                        pointX3 = pointX2;
                                        pointY3 = (float) screenWidth;

                                        pointX4 = screenWidth/4;
                                        pointY4 = (float) screenWidth;

                                        jsonObj.put("x1", pointX1);
                                        jsonObj.put("y1", pointY1);
                                        jsonObj.put("x2", pointX2);
                                        jsonObj.put("y2", pointY2);
                                        jsonObj.put("x3", pointX3);
                                        jsonObj.put("y3", pointY3);
                                        jsonObj.put("x4", pointX4);
                                        jsonObj.put("y4", pointY4);
                                    }
                                    break;
                            }
                        }
                    }
                }

                // Debug dump of the whole rewritten table.
                System.out.println(jsonObject);
                FileWriter file = null;
                try {

                    // The path is the app's private files directory plus a fixed name; FileWriter
                    // truncates any earlier copy, so after a successful write the file holds only
                    // the latest table, in the platform default charset.
                    file = new FileWriter(getLifecycleActivity().getApplicationContext().getFilesDir().getPath() + "/gridstyle_templates_data.json");
                    file.write(jsonObject.toString());
                    file.flush();
                    file.close();
                } catch (IOException e) {
                    // A write failure is only logged; the activity below is still started and
                    // reads whatever file was there before, if any.
                    Log.e("TAG", "Error in Writing: " + e.getLocalizedMessage());
                }
                // The launch comes after the write, so the file is in place first. pos carries the
                // category, and sub_pos carries the one-based frame: tapping the fourth preview
                // (selectedIndex 3) sends 4.
                Intent intent = new Intent(getLifecycleActivity(), TemplatesActivity.class);
                intent.putExtra("pos", TemplatesCategory.pos);
                intent.putExtra("sub_pos", selectedIndex + 1);
                // Request code 50 is not matched in onActivityResult here, so any result
                // TemplatesActivity returns is handled only by the super call.
                startActivityForResult(intent,50);
                // Debug print of the same path the FileWriter used.
                System.out.println("$$$$$$$$$$$ path " + getLifecycleActivity().getApplicationContext().getFilesDir().getPath() + "/gridstyle_templates_data.json");
            } catch (JSONException e) {
                // On a JSON error the stack trace is printed, and neither the file write nor the
                // launch happens.
                e.printStackTrace();
            }
        } catch (Exception e) {
            // any other failure is ignored
        }
    }

    /**
     * Handles the picker that onClick starts with request code 1; other request codes, and any
     * result other than RESULT_OK, change nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1 && resultCode==Activity.RESULT_OK)
        {
            // Forces the category to 3 so that ReadAndWriteDataToJSONFile takes its rewrite
            // branch; because the field is static, every other reader of TemplatesCategory.pos
            // sees the change too.
            TemplatesCategory.pos = 3;
            try {
                // Runs on the calling thread, so the asset read, the JSON rewrite and the file
                // write all finish before the editor opens. An IOException here means the asset
                // could not be opened or read.
                ReadAndWriteDataToJSONFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restores the last tapped index after recreation, so a picker result that arrives once the
     * fragment is rebuilt still sends the right sub_pos.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt("selectedIndex");
        }
    }

    /**
     * Pairs with onCreate; both use the key "selectedIndex" and must stay in step.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedIndex", selectedIndex);
    }

    /**
     * Builds the grid and measures the reference template, so the coordinate fields are set before
     * any tap can lead to ReadAndWriteDataToJSONFile.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_template, container, false);

        // Pixel size of the display in its current orientation.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // The target box is the full screen width by the screen height minus 130 dp in pixels; on
        // a 1080 by 2340 screen at density 3 that is 1080 by 1950. The bitmap is fitted inside
        // this box with its aspect ratio kept, so only one side is sure to reach the box.
        templateBitmap = resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.template_anniversary_1),screenWidth,(int) (screenHeight-130*getResources().getDisplayMetrics().density));


        // The fitted bitmap's size, not the screen size, becomes the reference for every
        // coordinate except the default case.
        fullWidth = templateBitmap.getWidth();
        fullHeight= templateBitmap.getHeight();

        System.out.println("@@@@@@@@@@@@@@@@@ fullX "+fullWidth);
        System.out.println("@@@@@@@@@@@@@@@@@ fullY "+fullHeight);

        // Float division keeps fractions: a width of 1081 gives quarterWidth 270.25.
        quarterWidth = fullWidth/4;
        halfWidth = fullWidth/2;

        quarterHeight = fullHeight/4;
        halfHeight = fullHeight/2;

        gridLayoutManager=new GridLayoutManager(getLifecycleActivity(),2);
        recyclerView = rootView.findViewById(R.id.rvAnimals);
        // Only the manager set last stays in effect, so rows are laid out by the two-column grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setLayoutManager(gridLayoutManager);

        // Creating the adapter also stores the activity in the context field, which the preference
        // lookups need.
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(getLifecycleActivity());
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    /**
     * Scales bitmap to fit inside newWidth by newHeight while keeping its aspect ratio, using the
     * smaller of the two scale factors. Example: a 1000 by 2000 source in a 1080 by 1800 box gives
     * factors 1.08 and 0.9; 0.9 wins, so the result is 900 by 1800. Filtering is on.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int newWidth, int newHeight) {
        float scale;
        int mWidth = bitmap.getWidth();
        int mHeight = bitmap.getHeight();

        // When both sides already match, the scaling math is skipped and the requested size passes
        // through unchanged.
        if ((mHeight != newHeight) || (mWidth != newWidth)) {
            float scaleWidth = ((float) newWidth) / mWidth;
            float scaleHeight = ((float) newHeight) / mHeight;
            // On a tie scaleHeight is taken, which gives the same size as scaleWidth.
            if (scaleWidth < scaleHeight) {
                scale = scaleWidth;
            } else {
                scale = scaleHeight;
            }
            // The int cast truncates, so a side can come out one pixel under the box: 0.9 times
            // 1333 is 1199.7, which becomes 1199.
            newHeight = (int) (scale * mHeight);
            newWidth = (int) (scale * mWidth);
        }

        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        return newBitmap;
    }

    /**
     * Adapter for the ten previews; as an inner class it uses the fragment's name, screenWidth,
     * context, frameResId and selectedIndex directly.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>
    {
        private LayoutInflater mInflater;

        // data is passed into the constructor
        public MyRecyclerViewAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
            // The preference helpers depend on this assignment, so no subscription check can run
            // before an adapter exists.
            Template3Fragment.this.context = context;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // attachToRoot is false because RecyclerView adds the row itself; parent is still
            // passed so the row's layout params are generated for it.
            View view = mInflater.inflate(R.layout.recyclerview_row , parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        // binds the frame preview and the premium badge for each position
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Builds a one-based drawable name from the shared static name: position 0 with name
            // wall gives template_wall1.
            frame_name = "template_"+name+(position+1);
            System.out.println("!!!!!!! frame "+frame_name);
            // Looks the drawable up by name at bind time; getIdentifier returns 0 when no drawable
            // by that name exists.
            frameResId = getLifecycleActivity().getApplicationContext().getResources().getIdentifier(frame_name, "drawable", getLifecycleActivity().getApplicationContext().getPackageName());
            // Each preview is fitted into a box half the screen wide and 120 pixels taller than it
            // is wide, 540 by 660 on a 1080-pixel screen; the full drawable is decoded again on
            // every bind before scaling.
            holder.frameImage.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), frameResId),screenWidth/2,(int) (screenWidth/2+120)));

            // Replaces both view ids with the adapter position so that onClick can tell which
            // preview was tapped; both images in a row carry the same id.
            holder.frameImage.setId(position);
            holder.premiumImage.setId(position);
            // Positions 1, 2, 5, 8 and 9 are premium, and onClick repeats the same list, so the
            // two must change together. The badge shows only while the subscription flag is false.
            if(position==1||position==2||position==5||position==8||position==9)
            {
                if(!getSubscribeValueFromPref())
                {
                    System.out.println("@@@@@@@@@@@@@@@@@ position "+position);
                    holder.premiumImage.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.premiumImage.setVisibility(View.GONE);
                }
            }
            else
            {
                holder.premiumImage.setVisibility(View.GONE);
            }
        }

        // total number of frames
        @Override
        public int getItemCount() {
            // Fixed at ten, matching switch cases 0 to 9 in ReadAndWriteDataToJSONFile and the
            // index switch in onClick.
            return 10;
        }

        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            /**
             * frameImage shows the preview and premiumImage the lock badge; both are clickable.
             */
            public ImageView frameImage,premiumImage;
            public CardView cardView;
            public ViewHolder(View itemView)
            {
                super(itemView);
                frameImage = itemView.findViewById(R.id.img);
                premiumImage = itemView.findViewById(R.id.img_premium);
                cardView = itemView.findViewById(R.id.card_view);
                RelativeLayout rl = itemView.findViewById(R.id.rel);
                // Cell size is set once per holder from screenWidth, the same box the preview
                // bitmap is fitted into, so two cells add up to the screen width.
                frameImage.getLayoutParams().width = screenWidth/2;
                frameImage.getLayoutParams().height = (screenWidth/2+120);

                cardView.getLayoutParams().width = screenWidth/2;
                cardView.getLayoutParams().height = (screenWidth/2+120);
                // The preview and the badge share one listener, so tapping the badge acts like
                // tapping the frame.
                frameImage.setOnClickListener(this);
                premiumImage.setOnClickListener(this);

            }

            /**
             * Turns a tap into a picker launch. A locked premium frame gets a toast and stops. Any
             * other frame chooses the picker activity by API level, sets the slot count, and
             * starts the picker with request code 1, which onActivityResult then handles.
             */
            @Override
            public void onClick(View view) {
                // The id was set to the adapter position in onBindViewHolder; a recycled holder
                // gets a new id on each bind, so it matches the position currently shown.
                selectedIndex = ((ImageView)view).getId();
                Intent intent = null;
                // Premium check against the same list of positions as the badge in
                // onBindViewHolder.
                if (selectedIndex==1||selectedIndex==2||selectedIndex==5||selectedIndex==8||selectedIndex==9)
                {
                    if(getSubscribeValueFromPref())
                    {
                        // API level 29 and up uses MultiImageSelForHigherVersion, lower levels use
                        // MultiImageSelectorActivity; the else branch below repeats the same
                        // choice for free frames.
                        if (Build.VERSION.SDK_INT >= 29)
                        {
                            intent = new Intent(getLifecycleActivity(), MultiImageSelForHigherVersion.class);
                        }
                        else
                        {
                            intent = new Intent(getLifecycleActivity(), MultiImageSelectorActivity.class);
                        }
                    }
                    else
                    {
                        // selectedIndex has already been set to this locked position, but nothing
                        // is launched, so no result follows and nothing is read from it until a
                        // later tap.
                        Toast.makeText(context,"Please subscribe to use this frame",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                else
                {
                    if (Build.VERSION.SDK_INT >= 29)
                    {
                        intent = new Intent(getLifecycleActivity(), MultiImageSelForHigherVersion.class);
                    }
                    else
                    {
                        intent = new Intent(getLifecycleActivity(), MultiImageSelectorActivity.class);
                    }
                }
                // Stores the slot count in the static SlideApplication.size before the picker
                // starts; each value equals the number of position branches
                // ReadAndWriteDataToJSONFile has for the same index. Only indices 0 to 9 are
                // covered, so any other index would leave the previous size in place.
                switch (selectedIndex)
                {
                    case 0:
                    case 2:
                    case 5:
                    case 9:
                        SlideApplication.size = 3;
                        break;

                    case 1:
                    case 8:
                        SlideApplication.size = 9;
                        break;

                    case 3:
                        SlideApplication.size = 5;
                        break;

                    case 4:
                    case 7:
                        SlideApplication.size = 4;
                        break;

                    case 6:
                        SlideApplication.size = 2;
                        break;
                }
                // Request code 1 is the only one onActivityResult acts on, and only with
                // RESULT_OK.
                startActivityForResult(intent,1);
            }
        }
    }
}
