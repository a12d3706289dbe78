/*
 * Shows a two-column grid of ten template thumbnails and, after the user picks photos, writes slot
 * coordinates for the chosen template into a JSON file and opens the editor screen. onCreateView
 * measures a scaled frame bitmap and stores its width and height fractions in fields, and
 * ReadAndWriteDataToJSONFile later uses those fields, so the view must be created before that
 * method runs. A tap stores the grid position in selectedPos, sets SlideApplication.size and
 * starts an image picker with request code 1. onActivityResult then rebuilds the JSON and starts
 * TemplatesActivity. Positions 0, 2, 5, 7 and 8 are gated by a boolean subscription flag kept in
 * SharedPreferences.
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

public class Template6Fragment extends Fragment
{
    /**
     * Returns the host activity through getActivity, which is null while the fragment is detached;
     * none of the callers below check for null.
     */
    public Activity getLifecycleActivity() { return getActivity(); }

    public View rootView;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    /**
     * Decoded and scaled in onCreateView; only its width and height are used afterwards, to derive
     * the frame fractions below.
     */
    public Bitmap template_bitmap;
    /**
     * Static, so one value is shared by every instance; each bind overwrites it with the drawable
     * name of the row being bound.
     */
    public static String frame_name = "";
    /**
     * Grid position (0 to 9) of the last tapped thumbnail. It is saved across recreation and later
     * sent to the editor as sub_pos, one-based.
     */
    public int selectedPos;
    /**
     * Static drawable-name prefix shared by all instances; newInstance overwrites it, so the most
     * recently created fragment decides it for every instance.
     */
    public static String name = "kids";
    /**
     * Assigned by the adapter constructor. getPreferenceObject reads it, so isSubscribed can only
     * be used after the adapter has been created in onCreateView.
     */
    public Context context;
    public int screenWidth,screenHeight;
    /**
     * Private preference file and boolean key that isSubscribed reads; a missing key counts as not
     * subscribed.
     */
    public static final String PREF_FILE ="Gridstyle_subscribePref";
    public static final String SUBSCRIBE_KEY ="subscribeGridstyle";
    /**
     * Scratch corners of the quad being written, reused for every slot: 1 is top-left, 2
     * top-right, 3 bottom-right and 4 bottom-left, as the full-width band in case 8 shows.
     */
    public float x1 = 0.0f, y1 = 0.0f, x2 = 0.0f, y2 = 0.0f, x3 = 0.0f, y3 = 0.0f, x4 = 0.0f, y4 = 0.0f;
    public float frameWidth = 0;
    /**
     * Set in onCreateView as frameWidth/4, frameWidth/2, frameHeight/4 and frameHeight/2. The slot
     * formulas are built from these, so they stay at zero until the view exists.
     */
    public float quarter,half,frameHeight, fourternHeight, halfHeight;
    public int frameResId;

    /**
     * Stores the category in the static name field rather than in an arguments bundle; for
     * example, newInstance("kids") makes the rows bind drawables template_kids1 to
     * template_kids10.
     */
    public static Template6Fragment newInstance(String animal)
    {
        Template6Fragment fragment = new Template6Fragment();
        name = animal;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getArguments();
        // Restores the tapped position, so a picker result that arrives after recreation still
        // launches the editor with the right sub_pos.
        if (savedInstanceState != null)
        {
            selectedPos = savedInstanceState.getInt("selectedPos");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Persists only the tapped position; the frame fields are recomputed when onCreateView
        // runs again.
        outState.putInt("selectedPos", selectedPos);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_template, container, false);
        // Marks the shared static category index as 6. ReadAndWriteDataToJSONFile fills
        // coordinates only when it equals 6, and onActivityResult sets it again before that call.
        TemplatesCategory.pos = 6;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // This fixed drawable is decoded only to measure a frame size; the thumbnails are loaded
        // separately in the adapter.
        template_bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.template_anniversary_1);
        // Target height is the screen height minus 130 dp. For example, at density 3 and a 2400 px
        // screen, difference is 390 and height is 2010 px.
        float density = getResources().getDisplayMetrics().density;
        float difference = 130.0f * density;
        int height = (int) ((float) screenHeight - difference);
        // Fits the bitmap inside screenWidth by height while keeping its aspect ratio, so
        // frameWidth can be smaller than the screen. For example, a 1000x1500 source in a
        // 1080x2010 box scales by 1.08 to 1080x1620.
        template_bitmap = resizeImageToNewSize(template_bitmap,screenWidth, height);
        frameWidth = (float) template_bitmap.getWidth();
        frameHeight = (float) template_bitmap.getHeight();
        // With a 1080x1620 frame, quarter is 270, half 540, fourternHeight 405 and halfHeight 810;
        // the slot examples below use these numbers.
        quarter = (frameWidth / 4f);
        half = (frameWidth / 2f);
        fourternHeight = (frameHeight / 4);
        halfHeight = (frameHeight / 2);

        // Two columns, so each thumbnail, sized to half the screen width, fills one cell.
        gridLayoutManager = new GridLayoutManager(getLifecycleActivity(), 2); 
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvAnimals);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        // The second setLayoutManager call replaces the linear manager, so the two-column grid is
        // what takes effect.
        recyclerView.setLayoutManager(gridLayoutManager);
        // Besides feeding the list, constructing the adapter assigns the outer context field that
        // the subscription check needs.
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(getLifecycleActivity());
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    /**
     * Reads the bundled template JSON and, for category 6, overwrites the corner coordinates of
     * every slot it knows under "kids" using the current frame fractions. It then writes the
     * document to the app files directory and starts TemplatesActivity. Depends on onCreateView
     * having set the frame fields and on selectedPos holding the tapped position.
     */
    public void ReadAndWriteDataToJSONFile() throws IOException {
        String json = "";
        JSONObject obj;
        InputStream is = getLifecycleActivity().getAssets().open("gidstyletemplates_data.json");

        // Treats available() as the whole asset length and fills the buffer with a single read
        // call.
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);

        is.close();

        // Decodes the asset bytes as UTF-8 before parsing.
        json = new String(buffer, "UTF-8");

        // The outer handler catches every other exception and does nothing, so such a failure ends
        // the method silently with no file written and no editor started.
        try {
            try {
                // Create a JSONObject from the JSON string
                obj = new JSONObject(json);
                System.out.println("######## pos " + TemplatesCategory.pos);
                // For any other category the JSON is written back unchanged, with no coordinates
                // filled.
                if (TemplatesCategory.pos == 6)
                {
                    // Entries are matched by array index i to cases 0 to 9; each entry's positions
                    // array holds one object per photo slot.
                    JSONArray outerArray = obj.getJSONArray("kids");

                    for (int i = 0; i < outerArray.length(); i++) {
                        JSONArray innerArray = outerArray.getJSONObject(i).getJSONArray("positions");
                        // Each case writes only the slot indices it handles, and any further
                        // objects in positions are left untouched. Cases 1 and 4 fill three slots
                        // and case 6 fills two, matching the SlideApplication.size values chosen
                        // for those grid positions.
                        switch (i) {
                            case 0: {
                                for (int j = 0; j < innerArray.length(); j++) {
                                    JSONObject relativePosition = innerArray.getJSONObject(j);
                                    if (j == 0) {

                                        // Slot spans the full frame width from a 10 px inset down
                                        // to 5/8 of the height; with a 1620 px frame, y3 is 810 +
                                        // 202.5 = 1012.5.
                                        x1 = 10.0f;
                                        y1 = 10.0f;
                                        x2 = (float) frameWidth;
                                        y2 = 10.0f;
                                        x3 = (float) frameWidth;
                                        y3 = halfHeight + (float) (fourternHeight / 2.0f);
                                        x4 = 10.0f;
                                        y4 = halfHeight + (float) (fourternHeight / 2.0f);

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);

                                        System.out.println("@@@@@@@@@@@@@@@ x1 " + x1);
                                        System.out.println("@@@@@@@@@@@@@@@ x2 " + x2);
                                    }
                                }
                                break;
                            }
                            case 1: {
                                for (int j = 0; j < innerArray.length(); j++) {
                                    JSONObject relativePosition = innerArray.getJSONObject(j);

                                    if (j == 0) {

                                        // Upper slot: x from 135 to 945 and y from 101.25 to 810
                                        // for a 1080x1620 frame.
                                        x1 = (float) (quarter / 2.0f);
                                        y1 = (float) (fourternHeight/4.0f);
                                        x2 = (float) (frameWidth - quarter / 2.0f);;
                                        y2 = (float) (fourternHeight/4.0f);;
                                        x3 = (float) (frameWidth - quarter / 2.0f);;
                                        y3 = (float) (halfHeight);
                                        x4 = (float) (quarter / 2.0f);
                                        y4 = (float) (halfHeight);

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);

                                    } else if (j == 1) {

                                        // Lower-left slot from x 0 to 607.5 (540 + 67.5) and from
                                        // y 911.25 down to the frame bottom.
                                        x1 = (float) (0.0f);
                                        y1 = (float) (halfHeight + (fourternHeight / 4.0f));
                                        x2 = (float) (half + quarter / 4.0f);
                                        y2 = (float) (halfHeight + (fourternHeight / 4.0f));
                                        x3 = (float) (half + quarter / 4.0f);
                                        y3 = (float) (frameHeight);
                                        x4 = (float) 0.0f;
                                        y4 = (float) frameHeight;

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);

                                    } else if (j == 2) {


                                        // Lower-right slot starting at x 607.5, the right edge of
                                        // slot 1, and running from y 820 to 1417.5, so it overlaps
                                        // slot 1 vertically.
                                        x1 = (float) (half + quarter / 4.0f);
                                        y1 = (float) (halfHeight + 10.0f);;
                                        x2 = (float) (frameWidth);
                                        y2 = (float) (halfHeight + 10.0f);
                                        x3 = (float) (frameWidth);
                                        y3 = (float) (frameHeight - (fourternHeight / 2.0f));
                                        x4 = (float) (half + quarter / 4.0f);
                                        y4 = (float) (frameHeight - (fourternHeight / 2.0f));

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);

                                    }

                                }
                                break;
                            }

                            case 2: {
                                for (int j = 0; j < innerArray.length(); j++) {
                                    JSONObject relativePosition = innerArray.getJSONObject(j);

                                    if (j == 0) {

                                        // Single slot with a 20 px left inset, from the top of the
                                        // frame to three quarters of its height (1215 for a 1620
                                        // px frame).
                                        x1 = (float) 20.0f;
                                        y1 = (float) 0.0f;
                                        x2 = (float) frameWidth;
                                        y2 = (float) 0.0f;
                                        x3 = (float) frameWidth;
                                        y3 = (float) (frameHeight - fourternHeight);
                                        x4 = (float) 20.0f;
                                        y4 = (float) (frameHeight - fourternHeight);

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);


                                    }
                                }
                                break;
                            }

                            case 3: {
                                for (int j = 0; j < innerArray.length(); j++) {
                                    JSONObject relativePosition = innerArray.getJSONObject(j);
                                    if (j == 0) {

                                        // Single slot from x 67.5 to 945 and from y 405 to 1215
                                        // for a 1080x1620 frame.
                                        x1 = (float) (quarter / 4);
                                        y1 = (float) fourternHeight;
                                        x2 = (float) (frameWidth - quarter / 2.0f);
                                        y2 = (float) fourternHeight;
                                        x3 = (float) (frameWidth - quarter / 2.0f);
                                        y3 = (float) (fourternHeight + halfHeight);
                                        x4 = (float) (quarter / 4);
                                        y4 = (float) (fourternHeight + halfHeight);

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);

                                    }

                                }
                                break;
                            }
                            case 4: {
                                for (int j = 0; j < innerArray.length(); j++) {
                                    JSONObject relativePosition = innerArray.getJSONObject(j);

                                    if (j == 0) {

                                        // Top slot from x 202.5 to 810 and from y 101.25 to
                                        // 506.25.
                                        x1 = (float) (quarter - quarter / 4.0f);
                                        y1 = (float) (fourternHeight / 4.0f);
                                        x2 = (float) (half + quarter);
                                        y2 = (float) fourternHeight / 4.0f;
                                        x3 = (float) (half + quarter);
                                        y3 = (float) (fourternHeight + (fourternHeight / 4.0f));
                                        x4 = (float) (quarter - quarter / 4.0f);
                                        y4 = (float) (fourternHeight + (fourternHeight / 4.0f));

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);

                                    } else if (j == 1) {

                                        // Middle slot from x 10 to 607.5 and from y 607.5 to
                                        // 1012.5, centred on halfHeight.
                                        x1 = (float) (10.0f);
                                        y1 = (float) (halfHeight - fourternHeight / 2.0f);
                                        x2 = (float) (half + quarter / 4.0f);
                                        y2 = (float) (halfHeight - fourternHeight / 2.0f);
                                        x3 = (float) (half + quarter / 4.0f);
                                        y3 = (float) (halfHeight + fourternHeight / 2.0f);
                                        x4 = (float) 10.0f;
                                        y4 = (float) (halfHeight + (fourternHeight / 2.0f));

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);
                                    } else if (j == 2) {

                                        // Bottom slot starting at x 337.5 (540 - 135 - 67.5). Its
                                        // top corners use width-based quarter offsets, so y1 is
                                        // 945 and y2 is 877.5 and the top edge slopes; the bottom
                                        // is at 1417.5.
                                        x1 = (float) (half - quarter / 2.0f - quarter / 4.0f);
                                        y1 = (float) (halfHeight + (quarter / 2.0f));;
                                        x2 = (float) (frameWidth);
                                        y2 = (float) (halfHeight + (quarter / 4.0f));
                                        x3 = (float) (frameWidth);
                                        y3 = (float) (frameHeight - (fourternHeight / 2.0f));
                                        x4 = (float) (half - quarter / 2.0f - quarter / 4.0f);
                                        y4 = (float) (frameHeight - fourternHeight / 2.0f);

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);

                                    }

                                }
                                break;
                            }
                            case 5: {
                                for (int j = 0; j < innerArray.length(); j++) {
                                    JSONObject relativePosition = innerArray.getJSONObject(j);

                                    if (j == 0) {

                                        // Single slot whose top-right x is 810 but bottom-right x
                                        // is 945, so its right edge slants; y runs from 20 to 830.
                                        x1 = (float) (quarter / 4.0f);
                                        y1 = (float) 20.0f;
                                        x2 = (float) (frameWidth - quarter);
                                        y2 = (float) 20.0f;
                                        x3 = (float) (frameWidth - quarter / 2.0f);
                                        y3 = (float) (halfHeight + 20.0f);
                                        x4 = (float) (quarter / 4.0f);
                                        y4 = (float) (halfHeight + 20.0f);

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);
                                    }

                                }
                                break;
                            }

                            case 6: {
                                for (int j = 0; j < innerArray.length(); j++) {
                                    JSONObject relativePosition = innerArray.getJSONObject(j);
                                    if (j == 0) {

                                        // First slot covers the top-left block: x from 0 to 540
                                        // and y from 0 to 708.75 (810 - 101.25).
                                        x1 = (float) (0.0f);
                                        y1 = (float) (0.0f);
                                        x2 = (float) (half);
                                        y2 = (float) (0.0f);
                                        x3 = (float) (half);
                                        y3 = (float) (halfHeight - fourternHeight / 4.0f);
                                        x4 = (float) (0.0f);
                                        y4 = (float) (halfHeight - fourternHeight / 4.0f);

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);


                                    } else if (j == 1) {

                                        // Second slot starts at x 270 on the first slot's bottom
                                        // line y 708.75; its right edge goes from 1012.5 at the
                                        // top to 945 at the bottom, and it ends at y 1215.
                                        x1 = (float) (half - quarter);
                                        y1 = (float) (halfHeight - fourternHeight / 4);
                                        x2 = (float) (frameWidth - (quarter / 4.0f));
                                        y2 = (float) (halfHeight - (fourternHeight / 4.0f));
                                        x3 = (float) (frameWidth - (quarter / 2.0f));
                                        y3 = (float) (frameHeight - fourternHeight);
                                        x4 = (float) (half - quarter);
                                        y4 = (float) (frameHeight - fourternHeight);

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);
                                    }

                                }
                                break;
                            }

                            case 7: {
                                for (int j = 0; j < innerArray.length(); j++) {
                                    JSONObject relativePosition = innerArray.getJSONObject(j);
                                    if (j == 0) {

                                        // Single slot whose left edge is at x 270; the right edge
                                        // goes from 945 at y 405 to the full width 1080 at y
                                        // 1417.5.
                                        x1 = (float) (quarter);
                                        y1 = (float) (fourternHeight);
                                        x2 = (float) (frameWidth - (quarter / 2f));
                                        y2 = (float) (fourternHeight);
                                        x3 = (float) (frameWidth);
                                        y3 = (float) (frameHeight - (fourternHeight) / 2f);
                                        x4 = (float) (quarter);
                                        y4 = (float) (frameHeight - (fourternHeight) / 2f);

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);
                                    }

                                }
                                break;
                            }

                            case 8: {
                                for (int j = 0; j < innerArray.length(); j++) {
                                    JSONObject relativePosition = innerArray.getJSONObject(j);

                                    if (j == 0) {

                                        // Full-width band covering the middle half of the height,
                                        // y 405 to 1215.
                                        x1 = (float) (0.0f);
                                        y1 = (float) (fourternHeight);
                                        x2 = (float) (frameWidth);
                                        y2 = (float) (fourternHeight);
                                        x3 = (float) (frameWidth);
                                        y3 = (float) (frameHeight - fourternHeight);
                                        x4 = (float) (0.0f);
                                        y4 = (float) (frameHeight - fourternHeight);

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);


                                    }

                                }
                                break;
                            }

                            case 9: {
                                for (int j = 0; j < innerArray.length(); j++) {
                                    JSONObject relativePosition = innerArray.getJSONObject(j);

                                    if (j == 0) {

                                        // Single slot from x 135 and y 202.5; the right edge
                                        // slants from 1012.5 to 1080 and the slot reaches the
                                        // bottom-right corner at 1620.
                                        x1 = (float) (quarter / 2f);
                                        y1 = (float) (fourternHeight / 2f);
                                        x2 = (float) (frameWidth - (quarter / 4f));
                                        y2 = (float) (fourternHeight / 2f);
                                        x3 = (float) (frameWidth);
                                        y3 = (float) (frameHeight);
                                        x4 = (float) (quarter / 2f);
                                        y4 = (float) (frameHeight);

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);
                                    }
                                }
                                break;
                            }

                            default: {
                                for (int j = 0; j < innerArray.length(); j++) {
                                    JSONObject relativePosition = innerArray.getJSONObject(j);

                                    if (j == 0) {

                                        // Reached only when the array has more than ten entries.
                                        // Unlike the cases above it uses screen pixels with
                                        // integer division, and screenWidth serves as the bottom
                                        // y; for a 1080 px screen the slot is x 270 to 1080 and y
                                        // 20 to 1080.
                                        x1 = screenWidth / 4;
                                        y1 = 20;
                                        x2 = screenWidth;
                                        y2 = 20;
                                        x3 = screenWidth;
                                        y3 = screenWidth;
                                        x4 = screenWidth/4;
                                        y4 = screenWidth;

                                        relativePosition.put("x1", x1);
                                        relativePosition.put("y1", y1);

                                        relativePosition.put("x2", x2);
                                        relativePosition.put("y2", y2);

                                        relativePosition.put("x3", x3);
                                        relativePosition.put("y3", y3);

                                        relativePosition.put("x4", x4);
                                        relativePosition.put("y4", y4);

                                    }

                                }
                            }
                        }

                    }
                }

                // Logs the whole document, including any filled coordinates.
                System.out.println(obj);
                try {
                    // A new FileWriter on this path replaces the previous file each run. A write
                    // failure is only logged, and the launch below still happens.
                    FileWriter file = new FileWriter(getLifecycleActivity().getApplicationContext().getFilesDir().getPath()
                            + "/gridstyle_templates_data.json");
                    file.write(obj.toString());
                    file.flush();
                    file.close();
                } catch (IOException e) {
                    Log.e("TAG", "Error in Writing: " + e.getLocalizedMessage());
                }
                // Sends the category (6 here) and the one-based template number. Request code 50
                // is not handled in onActivityResult, so its result is passed to super only.
                Intent grid = new Intent(getLifecycleActivity(), TemplatesActivity.class);
                grid.putExtra("pos", TemplatesCategory.pos);
                grid.putExtra("sub_pos", selectedPos + 1);
                startActivityForResult(grid, 50);
                System.out.println("$$$$$$$$$$$ path " + getLifecycleActivity().getApplicationContext().getFilesDir().getPath()
                        + "/gridstyle_templates_data.json");
            } catch (JSONException e) {
                // If there is an error parsing the JSON string, print the stack trace
                e.printStackTrace();
            }
        }catch (Exception e){

        }
    }

    /**
     * Only an OK result of the picker, started with request code 1, rebuilds the JSON; selectedPos
     * still holds the tapped position at this point.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Resets the category first, because ReadAndWriteDataToJSONFile fills coordinates only
        // when it is 6.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            TemplatesCategory.pos = 6;
            try {
                ReadAndWriteDataToJSONFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds ten fixed thumbnails, shows a premium badge on gated positions and handles taps that
     * launch the picker.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        private LayoutInflater mInflater;

        // the context is passed into the constructor
        public MyRecyclerViewAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
            // Writes into the enclosing fragment's context field, which the subscription lookup
            // depends on.
            Template6Fragment.this.context = context;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.recyclerview_row, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        // binds the template image to the ImageView in each row
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // Builds the drawable name from the static prefix and the one-based position; with
            // name "kids", position 0 gives template_kids1.
            frame_name = "template_" + name + String.valueOf(position + 1);
            System.out.println("!!!!!!! frame " + frame_name);
            // Resolves the id by name at runtime, so a drawable with exactly that name must exist
            // for the thumbnail to load.
            frameResId = getLifecycleActivity().getApplicationContext().getResources().getIdentifier(frame_name, "drawable",
                    getLifecycleActivity().getApplicationContext().getPackageName());
            // Decodes the full drawable on every bind and fits it into a screenWidth/2 by
            // screenWidth/2 + 120 box, matching the cell size set in the ViewHolder.
            viewHolder.image.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(),
                    frameResId), screenWidth / 2, (screenWidth / 2) + 120));
            // The view id carries the adapter position, and onClick reads it back as selectedPos.
            // Both the image and the badge get it, so tapping either works.
            viewHolder.image.setId(position);
            viewHolder.premiumImage.setId(position);
            // Gated positions show the badge unless the stored flag is true. The visibility is set
            // in every branch, so a recycled row never keeps the badge from an earlier position.
            if (position == 0 || position == 2 || position == 5 || position == 7 || position == 8) {
                if (isSubscribed(Template6Fragment.this)) {
                    viewHolder.premiumImage.setVisibility(View.GONE);
                } else {
                    System.out.println("@@@@@@@@@@@@@@@@@ position " + position);
                    viewHolder. premiumImage.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.premiumImage.setVisibility(View.GONE);
            }
        }

        // total number of rows
        @Override
        public int getItemCount() {
            // Always ten rows, matching cases 0 to 9 of the JSON filler and the template_<name>1
            // to 10 drawables.
            return 10;
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView image,premiumImage;
            public CardView cardView;

            public ViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.img);
                premiumImage = (ImageView) itemView.findViewById(R.id.img_premium);
                cardView=(CardView)itemView.findViewById(R.id.card_view);
                RelativeLayout rel = (RelativeLayout) itemView.findViewById(R.id.rel);
                // Sizes the image and card to half the screen width and 120 px taller, the same
                // box the bitmap is scaled into.
                image.getLayoutParams().width = screenWidth / 2;
                image.getLayoutParams().height = (int) ((screenWidth / 2) + 120);
                cardView.getLayoutParams().width=screenWidth/2;
                cardView.getLayoutParams().height=(int)((screenWidth/2)+120);
                // Both views share one listener, and onClick tells them apart only by the id set
                // in onBindViewHolder.
                image.setOnClickListener(this);
                premiumImage.setOnClickListener(this);

            }

            @Override
            public void onClick(View view) {
                // Every view registered with this listener is an ImageView, so the cast holds.
                ImageView ivImage = (ImageView) view;
                selectedPos = ivImage.getId();
                // Gated positions: a user without the flag gets a toast and the picker is not
                // started.
                if ( selectedPos == 0 ||  selectedPos == 2 ||  selectedPos == 5 ||  selectedPos == 7 ||  selectedPos == 8) {

                    if (!isSubscribed(Template6Fragment.this)) {
                        Toast.makeText(context, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Inside this branch selectedPos is 0, 2, 5, 7 or 8, so this chain sets
                        // size to 1.
                        if(selectedPos ==1 || selectedPos ==4){
                            SlideApplication.size = 3;
                        }else  if(selectedPos ==6){
                            SlideApplication.size = 2;
                        }else {
                            SlideApplication.size = 1;
                        }
                        Intent grid;
                        // API level 29 (Q) and above uses one picker activity, older versions the
                        // other.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            grid = new Intent(getLifecycleActivity(), MultiImageSelForHigherVersion.class);
                        } else {
                            grid = new Intent(getLifecycleActivity(), MultiImageSelectorActivity.class);
                        }
                        // Request code 1 is the one onActivityResult reacts to.
                        startActivityForResult(grid, 1);
                    }
                }
                else {
                    // Sets the slot count for the chosen template: 3 for positions 1 and 4, 2 for
                    // position 6 and 1 otherwise, matching the slots written for the same index in
                    // ReadAndWriteDataToJSONFile.
                    if(selectedPos ==1 || selectedPos ==4){
                        SlideApplication.size = 3;
                    }else  if(selectedPos ==6){
                        SlideApplication.size = 2;
                    } else {
                        SlideApplication.size = 1;
                    }
                    Intent grid;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        grid = new Intent(getLifecycleActivity(), MultiImageSelForHigherVersion.class);
                    } else {
                        grid = new Intent(getLifecycleActivity(), MultiImageSelectorActivity.class);
                    }
                    startActivityForResult(grid, 1);
                }
            }
        }
    }
    /**
     * Mode 0 is MODE_PRIVATE. This reads the context field, so the adapter must already have been
     * constructed.
     */
    private SharedPreferences getPreferenceObject(){
        return context.getSharedPreferences(PREF_FILE, 0);
    }

    // Get the stored data from the SharedPrefereances
    private boolean getSubscribeValueFromPref(){
        return getPreferenceObject().getBoolean(SUBSCRIBE_KEY,false);
    }

    /**
     * Static entry point that needs a fragment instance, since the lookup depends on that
     * instance's context field.
     */
    public static boolean isSubscribed(Template6Fragment activity){
        return activity.getSubscribeValueFromPref();
    }


    /**
     * Scales the source by the smaller of the two axis factors, so the result fits inside the box
     * and keeps its aspect ratio, enlarging when the source is smaller. For example, 2000x3000
     * into 540x660 uses factor 0.22 and gives 440x660. A source that already matches the box
     * exactly is scaled to the box itself.
     */
    public Bitmap resizeImageToNewSize(final Bitmap source, final int maxWidth, final int maxHeight) {
        final int currentWidth = source.getWidth();
        final int currentHeight = source.getHeight();
        float newWidth = maxWidth;
        float newHeight = maxHeight;
        // keep the aspect ratio by scaling with the smaller of both factors
        if (currentHeight != maxHeight || currentWidth != maxWidth) {
            final float widthScale = (float) maxWidth / currentWidth;
            final float heightScale = (float) maxHeight / currentHeight;
            float scaleFactor;
            if (widthScale < heightScale) {
                scaleFactor = widthScale;
            } else {
                scaleFactor = heightScale;
            }
            // Both sizes are truncated to whole pixels by the int casts in createScaledBitmap's
            // arguments.
            newHeight = currentHeight * scaleFactor;
            newWidth = currentWidth * scaleFactor;
        }
        return Bitmap.createScaledBitmap(source, (int) newWidth, (int) newHeight, true);
    }
}
