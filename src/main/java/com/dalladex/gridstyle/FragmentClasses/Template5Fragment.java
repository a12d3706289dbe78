/*
 * Shows a two-column grid of ten anniversary frame thumbnails, and lets a tap on a frame open an
 * image picker; positions 0, 3, 4, 5 and 9 only do so when the subscription flag in shared
 * preferences is true. When the picker returns RESULT_OK, the fragment reads a bundled JSON asset
 * of templates and overwrites the first placement quad of each anniversary entry with corner
 * coordinates scaled to the template bitmap measured in onCreateView. It then writes the edited
 * JSON to internal storage and starts TemplatesActivity with the category and the one-based frame
 * position. Three pieces of state tie the steps together: selectedPosition (set on tap, kept
 * across recreation), the bitmap sizes from onCreateView, and the context that the adapter
 * constructor stores. onCreateView must therefore run before any tap or JSON rewrite.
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
 * The nested adapter reads and writes this fragment's fields directly, so it only works inside a
 * live, attached instance.
 */
public class Template5Fragment extends Fragment {
    /**
     * Thin alias for getActivity(). It returns null while the fragment is detached, and every
     * launch, resource lookup and file path below goes through it.
     */
    public Activity getLifecycleActivity() { return getActivity(); }

    /**
     * Static, so one value is shared by every instance of this fragment. It forms the middle of
     * each drawable name built in onBindViewHolder: "anniversary" gives "template_anniversary1"
     * for the first row.
     */
    public static String name = "anniversary";

    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;

    /**
     * Static and overwritten on every bind, so after scrolling it holds the name of whichever row
     * was bound last.
     */
    public static String frame_name="";

    public View rootView;
    /**
     * Corner coordinates written into the JSON. They keep the values of the last entry processed
     * after ReadAndWriteDataToJSONFile returns, while each case declares pointX1 as a local
     * instead.
     */
    public float pointY1, pointX2, pointY2, pointX3, pointY3, pointX4, pointY4;
    /**
     * Zero-based grid position of the last tapped frame. It is saved in onSaveInstanceState and
     * restored in onCreate, so it survives recreation while the picker is open, and is later sent
     * as sub_pos plus one.
     */
    public int selectedPosition;
    public Bitmap templateBitmap;
    /**
     * Measured from the scaled template bitmap in onCreateView. The quarter and half values are
     * derived once there and reused by every case of the JSON rewrite, so a rewrite before
     * onCreateView would write zeros.
     */
    public float bitmapWidth, bitmapHeight, quarterBitmapWidth, quarterBitmapHeight, halfBitmapHeight;
    /**
     * Display size in pixels, read in onCreateView; row sizes come from screenWidth alone.
     */
    public int screenWidth, screenHeight;
    /**
     * Assigned by the adapter constructor, not by the fragment lifecycle, so preference reads need
     * the adapter to exist first.
     */
    public Context context;
    /**
     * Drawable id for the most recently bound row; getIdentifier yields 0 when no drawable has the
     * built name.
     */
    public int frameResId;

    /**
     * Private preference file holding the boolean subscription flag under SUBSCRIBE_KEY.
     */
    public static final String PREF_FILE = "Gridstyle_subscribePref";
    public static final String SUBSCRIBE_KEY = "subscribeGridstyle";

    private SharedPreferences getPreferenceObject() {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

    }

    /**
     * A missing key reads as false, so premium frames stay locked by default. The flag is read
     * fresh on every bind and tap, so a stored change shows on the next bind or tap.
     */
    private boolean getSubscribeValueFromPref() {
        return getPreferenceObject().getBoolean(SUBSCRIBE_KEY, false);
    }

    /**
     * Sets the static name instead of storing an argument bundle, so creating another instance
     * with a different name changes what every existing instance binds.
     */
    public static Template5Fragment newInstance(String frameName) {

        Template5Fragment myFragment = new Template5Fragment();
        name=frameName;

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();

        // savedInstanceState is null on first creation, which leaves selectedPosition at 0.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("selectedPosition");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the read in onCreate under the same key.
        outState.putInt("selectedPosition", selectedPosition);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_template, container, false);
        screenWidth = this.getResources().getDisplayMetrics().widthPixels ;
        screenHeight = this.getResources().getDisplayMetrics().heightPixels ;

        // Decodes the first anniversary template and fits it inside the full screen width and the
        // screen height minus 130 dp, converted to pixels by the display density. On a 1080x2000
        // screen with density 3 the box is 1080x1610. The scaled size, not the drawable's own
        // size, drives every coordinate written later.
        templateBitmap = resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.template_anniversary_1), screenWidth, (int) (screenHeight - (130 * getResources().getDisplayMetrics().density)));//original bitmap screen
        bitmapWidth = templateBitmap.getWidth();
        bitmapHeight = templateBitmap.getHeight();
        // With a 1000x1600 scaled bitmap these come to 250, 400 and 800.
        quarterBitmapWidth = bitmapWidth / 4;
        quarterBitmapHeight = bitmapHeight / 4;
        halfBitmapHeight = bitmapHeight / 2;

        gridLayoutManager = new GridLayoutManager(getLifecycleActivity(), 2);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvAnimals);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());

        recyclerView.setLayoutManager(linearLayoutManager);
        // This call replaces the linear manager set just above, so rows lay out two per line.
        recyclerView.setLayoutManager(gridLayoutManager);
        // Building the adapter also stores the activity into the context field, which the click
        // and bind paths need for preference reads.
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(getLifecycleActivity());
        recyclerView.setAdapter(adapter);
        return rootView;
    }


    /**
     * Fits the bitmap inside newWidth by newHeight while keeping its aspect ratio. For example,
     * 500x1000 into 1080x1800 gives factors 2.16 and 1.8; the smaller one, 1.8, wins and yields
     * 900x1800. When the size already matches exactly, the requested size is used unchanged.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float newWidths = (float) newWidth;
        float newHeights = (float) newHeight;

        if (height != newHeight || width != newWidth) {
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            // The smaller factor keeps both sides within the box, so one side may end up shorter
            // than requested.
            float scaleFactor = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
            newHeights = height * scaleFactor;
            newWidths = width * scaleFactor;
        }

        // Float sizes are truncated to whole pixels; passing true turns on filtering while
        // scaling.
        Bitmap background = Bitmap.createScaledBitmap(bitmap, (int) newWidths, (int) newHeights, true);
        return background;
    }


    /**
     * Binds a fixed set of rows from drawables looked up by name and routes taps back into the
     * fragment's fields.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        /**
         * Holds one row's views and is also the click listener for both the frame image and its
         * premium badge.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            public ImageView image;
            public ImageView premiumImage;
            public CardView cardView;

            public ViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.img);
                premiumImage = (ImageView) itemView.findViewById(R.id.img_premium);
                cardView = (CardView) itemView.findViewById(R.id.card_view);
                RelativeLayout rel = (RelativeLayout) itemView.findViewById(R.id.rel);
                // Sizes are in pixels: half the screen width wide and 120 px taller than wide, the
                // same box the thumbnail bitmap is scaled into.
                image.getLayoutParams().width = screenWidth/2;
                image.getLayoutParams().height = screenWidth/2+120;

                cardView.getLayoutParams().width = screenWidth/2;
                cardView.getLayoutParams().height = screenWidth/2+120;

                image.setOnClickListener(this);

                // The badge shares this listener, so tapping the badge acts exactly like tapping
                // the frame.
                premiumImage.setOnClickListener(this);


            }

            @Override
            public void onClick(View view) {
                // Relies on onBindViewHolder having set each ImageView's id to its adapter
                // position, so the view id is read back as the position. The cast holds because
                // only ImageViews register this listener.
                ImageView imgView = (ImageView) view;
                int clickedPosition = imgView.getId();
                selectedPosition = clickedPosition;

                // The same five premium positions as in onBindViewHolder; both lists must change
                // together. Non-subscribers get a toast and nothing is launched.
                if (selectedPosition == 0 || selectedPosition == 9 || selectedPosition == 3 || selectedPosition == 4 || selectedPosition == 5) {
                    if (!getSubscribeValueFromPref()) {
                        Toast.makeText(context, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                    } else {
                        // SlideApplication.size is set to 1 before either picker launch, in both
                        // branches.
                        SlideApplication.size = 1;
                        // API 29 (Q) and above uses MultiImageSelForHigherVersion, older versions
                        // use MultiImageSelectorActivity. Both use request code 1, which
                        // onActivityResult checks.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Intent i = new Intent(getLifecycleActivity(), MultiImageSelForHigherVersion.class);
                            startActivityForResult(i, 1);
                        } else {
                            Intent i = new Intent(getLifecycleActivity(), MultiImageSelectorActivity.class);
                            startActivityForResult(i, 1);
                        }
                    }
                } else {
                    SlideApplication.size = 1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent i = new Intent(getLifecycleActivity(), MultiImageSelForHigherVersion.class);
                        startActivityForResult(i, 1);
                    } else {
                        Intent i = new Intent(getLifecycleActivity(), MultiImageSelectorActivity.class);
                        startActivityForResult(i, 1);
                    }
                }

            }
        }


        private LayoutInflater mInflater;


        // data is passed into the constructor
        public MyRecyclerViewAdapter(Context context) {
            // Keeps an inflater from the given context and also writes that context into the
            // fragment's field.
            this.mInflater = LayoutInflater.from(context);
            Template5Fragment.this.context = context;
        }

        // inflates the row layout from xml when needed
        @Override
        public MyRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.recyclerview_row, parent, false);
            return new MyRecyclerViewAdapter.ViewHolder(view);
        }

        // binds the frame image to each row
        @Override
        public void onBindViewHolder(MyRecyclerViewAdapter.ViewHolder holder, int position) {
            // position is zero-based but drawable names are one-based: position 0 builds
            // template_anniversary1 and position 9 builds template_anniversary10.
            frame_name = "template_" + name + (position + 1);
            System.out.println("!!!!!!! frame "+ frame_name);
            // Resolves the drawable by name at runtime inside the app's own package.
            frameResId = getLifecycleActivity().getApplicationContext().getResources().getIdentifier(frame_name, "drawable", getLifecycleActivity().getApplicationContext().getPackageName());

            // The thumbnail is scaled into the same box the holder gave its views.
            holder.image.setImageBitmap((resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), frameResId), screenWidth/2, screenWidth/2+120)));

            // Ids double as position carriers, which onClick reads back.
            holder.image.setId(position);

            holder.premiumImage.setId(position);

            // The badge shows only on premium positions for non-subscribers. Every other branch
            // hides it explicitly because recycled holders keep the previous row's visibility.
            if (position == 0 || position == 9 || position == 3 || position == 4 || position == 5) {

                if (getSubscribeValueFromPref()) {

                    holder.premiumImage.setVisibility(View.GONE);
                } else {
                    System.out.println("@@@@@@@@@@@@@@@@@ position " + position);
                    holder.premiumImage.setVisibility(View.VISIBLE);
                }
            } else
                holder.premiumImage.setVisibility(View.GONE);



        }

        @Override
        public int getItemCount() {
            // Fixed at ten rows, matching drawable names 1 to 10 and switch cases 0 to 9 below.
            return 10;
        }

    }

    /**
     * Reads the asset into memory and parses it. When TemplatesCategory.pos is 5, it rewrites
     * corner points, then saves the JSON and launches TemplatesActivity. An IOException while
     * reading the asset escapes to the caller. JSON errors are printed and other exceptions are
     * swallowed; in both cases TemplatesActivity is not started.
     */
    public void ReadAndWriteDataToJSONFile() throws IOException {

        String sJson = null;
        InputStream is = getLifecycleActivity().getAssets().open("gidstyletemplates_data.json");
        // available() is taken as the total size, and the whole file is read with a single read
        // call.
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        sJson = new String(buffer, "UTF-8");
        try {
            try {

                final JSONObject obj = new JSONObject(sJson);

                System.out.println("######## pos "+ TemplatesCategory.pos);
                // Only category 5, which onActivityResult sets just before calling, gets new
                // coordinates; other categories are still written out and launched unchanged.
                if (TemplatesCategory.pos == 5) {
                    JSONArray categoryArray = obj.getJSONArray("anniversary");

                    for (int i = 0; i < categoryArray.length(); i++) {
                        // Each "anniversary" entry must hold a "positions" array. The entry index
                        // i picks the geometry case, so entry order in the asset must match frame
                        // order on the grid.
                        JSONArray positionArray = categoryArray.getJSONObject(i).getJSONArray("positions");
                        switch (i) {
                            case 0: {

                                // Only the first object of each positions array is rewritten;
                                // later objects keep their asset values. put replaces any existing
                                // keys.
                                for (int index = 0; index < positionArray.length(); index++) {


                                    JSONObject position1 = positionArray.getJSONObject(index);

                                    if (index == 0) {
                                        // With a 1000x1600 bitmap (quarters 250 and 400): x1 125,
                                        // y1 0, x2 875, y2 0, x3 875, y3 1500, x4 125, y4 1500.
                                        // Points run top-left, top-right, bottom-right,
                                        // bottom-left.
                                        float pointX1 = quarterBitmapWidth / 2;
                                        pointY1 = quarterBitmapHeight - quarterBitmapHeight;
                                        pointX2 = bitmapWidth - quarterBitmapWidth / 2;
                                        pointY2 = quarterBitmapHeight - quarterBitmapHeight;
                                        pointX3 = bitmapWidth - quarterBitmapWidth / 2;
                                        pointY3 = bitmapHeight -quarterBitmapHeight/4;
                                        pointX4 = quarterBitmapWidth / 2;
                                        pointY4 = bitmapHeight - quarterBitmapHeight / 4;


                                        position1.put("x1", pointX1);
                                        position1.put("y1", pointY1);
                                        position1.put("x2", pointX2);
                                        position1.put("y2", pointY2);
                                        position1.put("x3", pointX3);
                                        position1.put("y3", pointY3);
                                        position1.put("x4", pointX4);
                                        position1.put("y4", pointY4);

                                    }
                                }
                            }

                            break;

                            case 1: {
                                for (int index = 0; index < positionArray.length(); index++) {


                                    JSONObject position1 = positionArray.getJSONObject(index);

                                    if (index == 0) {
                                        // Mixes fixed pixel insets of 40 and 20, which do not
                                        // scale with the bitmap, with fractions. With 1000x1600:
                                        // y1 and y2 are 200, y3 and y4 are 1400, x2 and x3 are
                                        // 980.
                                        float pointX1 = 40;
                                        pointY1 = quarterBitmapHeight - quarterBitmapHeight / 2;
                                        pointX2 = bitmapWidth - 20;
                                        pointY2 = quarterBitmapHeight - quarterBitmapHeight / 2;
                                        pointX3 = bitmapWidth - 20;
                                        pointY3 = bitmapHeight - quarterBitmapHeight / 2;
                                        pointX4 = 40;
                                        pointY4 = bitmapHeight - quarterBitmapHeight / 2;


                                        position1.put("x1", pointX1);
                                        position1.put("y1", pointY1);
                                        position1.put("x2", pointX2);
                                        position1.put("y2", pointY2);
                                        position1.put("x3", pointX3);
                                        position1.put("y3", pointY3);
                                        position1.put("x4", pointX4);
                                        position1.put("y4", pointY4);

                                    }
                                }
                            }
                            break;

                            case 2: {
                                for (int index = 0; index < positionArray.length(); index++) {


                                    JSONObject position1 = positionArray.getJSONObject(index);

                                    if (index == 0) {
                                        // Covers the lower half. With 1000x1600: y1 and y2 are
                                        // 800, y3 and y4 are 1580, and x2 and x3 subtract half of
                                        // quarterBitmapHeight (200), giving 800.
                                        float pointX1 = quarterBitmapWidth / 2;
                                        pointY1 = halfBitmapHeight;
                                        pointX2 = bitmapWidth - (quarterBitmapHeight / 2);
                                        pointY2 = halfBitmapHeight;
                                        pointX3 = bitmapWidth - (quarterBitmapHeight / 2);
                                        pointY3 = bitmapHeight - 20;
                                        pointX4 = quarterBitmapWidth / 2;
                                        pointY4 = bitmapHeight - 20 ;


                                        position1.put("x1", pointX1);
                                        position1.put("y1", pointY1);
                                        position1.put("x2", pointX2);
                                        position1.put("y2", pointY2);
                                        position1.put("x3", pointX3);
                                        position1.put("y3", pointY3);
                                        position1.put("x4", pointX4);
                                        position1.put("y4", pointY4);

                                    }
                                }
                            }

                            break;
                            case 3: {
                                for (int index = 0; index < positionArray.length(); index++) {


                                    JSONObject position1 = positionArray.getJSONObject(index);

                                    if (index == 0) {
                                        // With 1000x1600: top edge at 400, bottom edge at 800 +
                                        // 200 = 1000, x1 and x4 at 125, x2 at 750 and x3 at 875.
                                        float pointX1 = quarterBitmapWidth / 2;
                                        pointY1 = quarterBitmapHeight ;
                                        pointX2 = bitmapWidth - quarterBitmapWidth;
                                        pointY2 = quarterBitmapHeight ;
                                        pointX3 = bitmapWidth - quarterBitmapWidth / 2;
                                        pointY3 = halfBitmapHeight + quarterBitmapHeight / 2;
                                        pointX4 = quarterBitmapWidth / 2;
                                        pointY4 = halfBitmapHeight + quarterBitmapHeight / 2;


                                        position1.put("x1", pointX1);
                                        position1.put("y1", pointY1);
                                        position1.put("x2", pointX2);
                                        position1.put("y2", pointY2);
                                        position1.put("x3", pointX3);
                                        position1.put("y3", pointY3);
                                        position1.put("x4", pointX4);
                                        position1.put("y4", pointY4);

                                    }
                                }
                            }
                            break;
                            case 4: {
                                for (int index = 0; index < positionArray.length(); index++) {


                                    JSONObject position1 = positionArray.getJSONObject(index);

                                    if (index == 0) {
                                        // Full height less a 20 px margin at top and bottom; with
                                        // 1600 px height, y runs from 20 to 1580.
                                        float pointX1 = quarterBitmapWidth / 2;
                                        pointY1 = 20 ;
                                        pointX2 = bitmapWidth - quarterBitmapWidth / 2;
                                        pointY2 = 20 ;
                                        pointX3 = bitmapWidth - quarterBitmapWidth / 2;
                                        pointY3 = bitmapHeight - 20;
                                        pointX4 = quarterBitmapWidth / 2;
                                        pointY4 = bitmapHeight - 20;


                                        position1.put("x1", pointX1);
                                        position1.put("y1", pointY1);
                                        position1.put("x2", pointX2);
                                        position1.put("y2", pointY2);
                                        position1.put("x3", pointX3);
                                        position1.put("y3", pointY3);
                                        position1.put("x4", pointX4);
                                        position1.put("y4", pointY4);

                                    }
                                }
                            }
                            break;
                            case 5: {
                                for (int index = 0; index < positionArray.length(); index++) {


                                    JSONObject position1 = positionArray.getJSONObject(index);

                                    if (index == 0) {
                                        // With 1000x1600: x runs from 125 to 750 and y from 20 to
                                        // 820.
                                        float pointX1 = quarterBitmapWidth / 2;
                                        pointY1 = 20 ;
                                        pointX2 = bitmapWidth - quarterBitmapWidth ;
                                        pointY2 = 20 ;
                                        pointX3 = bitmapWidth - quarterBitmapWidth ;
                                        pointY3 = 20 + halfBitmapHeight;
                                        pointX4 = quarterBitmapWidth / 2;
                                        pointY4 = 20 + halfBitmapHeight;


                                        position1.put("x1", pointX1);
                                        position1.put("y1", pointY1);
                                        position1.put("x2", pointX2);
                                        position1.put("y2", pointY2);
                                        position1.put("x3", pointX3);
                                        position1.put("y3", pointY3);
                                        position1.put("x4", pointX4);
                                        position1.put("y4", pointY4);

                                    }
                                }
                            }
                            break;

                            case 6: {
                                for (int index = 0; index < positionArray.length(); index++) {


                                    JSONObject position1 = positionArray.getJSONObject(index);

                                    if (index == 0) {
                                        // With 1000x1600: x1 and x4 are 62.5, x2 and x3 are 875,
                                        // and y runs from 0 to 1400.
                                        float pointX1 = quarterBitmapWidth / 4;
                                        pointY1 = 0 ;
                                        pointX2 = bitmapWidth - quarterBitmapWidth / 2;
                                        pointY2 = 0 ;
                                        pointX3 = bitmapWidth - quarterBitmapWidth / 2;
                                        pointY3 = bitmapHeight - quarterBitmapHeight/2;
                                        pointX4 = quarterBitmapWidth / 4;
                                        pointY4 = bitmapHeight - quarterBitmapHeight / 2;

                                        position1.put("x1", pointX1);
                                        position1.put("y1", pointY1);
                                        position1.put("x2", pointX2);
                                        position1.put("y2", pointY2);
                                        position1.put("x3", pointX3);
                                        position1.put("y3", pointY3);
                                        position1.put("x4", pointX4);
                                        position1.put("y4", pointY4);

                                    }
                                }
                            }
                            break;
                            case 7: {
                                for (int index = 0; index < positionArray.length(); index++) {


                                    JSONObject position1 = positionArray.getJSONObject(index);

                                    if (index == 0) {
                                        // The right edge slants: with 1000x1600, x2 is 937.5 at
                                        // the top and x3 is 1000 at y3 1500, while y4 is 1590.
                                        float pointX1 = quarterBitmapWidth / 2;
                                        pointY1 = 0 ;
                                        pointX2 = bitmapWidth - quarterBitmapWidth / 4;
                                        pointY2 = 0 ;
                                        pointX3 = bitmapWidth ;
                                        pointY3 = bitmapHeight -quarterBitmapHeight/4;
                                        pointX4 = quarterBitmapWidth / 2;
                                        pointY4 = bitmapHeight - 10;


                                        position1.put("x1", pointX1);
                                        position1.put("y1", pointY1);
                                        position1.put("x2", pointX2);
                                        position1.put("y2", pointY2);
                                        position1.put("x3", pointX3);
                                        position1.put("y3", pointY3);
                                        position1.put("x4", pointX4);
                                        position1.put("y4", pointY4);

                                    }
                                }
                            }
                            break;
                            case 8: {
                                for (int index = 0; index < positionArray.length(); index++) {


                                    JSONObject position1 = positionArray.getJSONObject(index);

                                    if (index == 0) {
                                        // With 1000x1600: y1 and y2 are 380, x2 and x3 are 937.5,
                                        // and y3 and y4 are 1400.
                                        float pointX1 = quarterBitmapWidth / 2;
                                        pointY1 = quarterBitmapHeight - 20 ;
                                        pointX2 = bitmapWidth - quarterBitmapWidth / 4;
                                        pointY2 = quarterBitmapHeight - 20 ;
                                        pointX3 = bitmapWidth - quarterBitmapWidth / 4;
                                        pointY3 = bitmapHeight - quarterBitmapHeight/2;
                                        pointX4 = quarterBitmapWidth / 2;
                                        pointY4 = bitmapHeight - quarterBitmapHeight / 2;


                                        position1.put("x1", pointX1);
                                        position1.put("y1", pointY1);
                                        position1.put("x2", pointX2);
                                        position1.put("y2", pointY2);
                                        position1.put("x3", pointX3);
                                        position1.put("y3", pointY3);
                                        position1.put("x4", pointX4);
                                        position1.put("y4", pointY4);

                                    }
                                }
                            }
                            break;

                            case 9: {
                                for (int index = 0; index < positionArray.length(); index++) {


                                    JSONObject position1 = positionArray.getJSONObject(index);

                                    if (index == 0) {
                                        // Top corners differ: y1 is 10 and y2 is 0. With
                                        // 1000x1600, x2 and x3 are 990 and y3 and y4 are 1000.
                                        float pointX1 = quarterBitmapWidth / 2;
                                        pointY1 = 10 ;
                                        pointX2 = bitmapWidth - 10;
                                        pointY2 = 0 ;
                                        pointX3 = bitmapWidth - 10;
                                        pointY3 = halfBitmapHeight + quarterBitmapHeight/2;
                                        pointX4 = quarterBitmapWidth / 2;
                                        pointY4 = halfBitmapHeight + quarterBitmapHeight / 2;


                                        position1.put("x1", pointX1);
                                        position1.put("y1", pointY1);
                                        position1.put("x2", pointX2);
                                        position1.put("y2", pointY2);
                                        position1.put("x3", pointX3);
                                        position1.put("y3", pointY3);
                                        position1.put("x4", pointX4);
                                        position1.put("y4", pointY4);

                                    }
                                }
                            }

                            break;

                            default: {
                                for (int index = 0; index < positionArray.length(); index++) {


                                    JSONObject position1 = positionArray.getJSONObject(index);

                                    if (index == 0) {
                                        // For entries past the tenth, coordinates come from the
                                        // screen width with integer division instead of the bitmap
                                        // size. On a 1080 px screen, x runs from 270 to 1080 and y
                                        // from 20 to 1080.
                                        float pointX1 = screenWidth / 4;
                                        pointY1 = 20 ;
                                        pointX2 = screenWidth;
                                        pointY2 = 20 ;
                                        pointX3 = screenWidth;
                                        pointY3 = screenWidth;
                                        pointX4 = screenWidth / 4;
                                        pointY4 = screenWidth;


                                        position1.put("x1", pointX1);
                                        position1.put("y1", pointY1);
                                        position1.put("x2", pointX2);
                                        position1.put("y2", pointY2);
                                        position1.put("x3", pointX3);
                                        position1.put("y3", pointY3);
                                        position1.put("x4", pointX4);
                                        position1.put("y4", pointY4);

                                    }
                                }
                            }
                            break;
                        }

                    }

                }
                System.out.println(obj);


                //write json file and store at internal storage
                FileWriter file = null;
                try {
                    // Writes to the app's internal files directory. FileWriter without append
                    // replaces any earlier content, and the asset itself is only read.
                    file = new FileWriter(getLifecycleActivity().getApplicationContext().getFilesDir().getPath() + "/gridstyle_templates_data.json");
                    file.write(obj.toString());
                    file.flush();
                    file.close();
                } catch (IOException e) {
                    // A write failure is only logged; TemplatesActivity is still launched below.
                    Log.e("TAG", "Error in Writing: " + e.getLocalizedMessage());
                }
                Intent i = new Intent(getLifecycleActivity(), TemplatesActivity.class);
                i.putExtra("pos",TemplatesCategory.pos);
                // One-based sub position: tapping grid position 2 sends 3.
                i.putExtra("sub_pos",selectedPosition+1);
                // Results for request code 50 come back to onActivityResult, which acts only on
                // code 1.
                startActivityForResult(i, 50);
                System.out.println("$$$$$$$$$$$ path "+ getLifecycleActivity().getApplicationContext().getFilesDir().getPath() + "/gridstyle_templates_data.json");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // any other failure is silently ignored
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable  @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Only a picker result with RESULT_OK triggers the rewrite; a cancel does nothing.
       if(requestCode==1) {
           if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
               // Forces category 5 so the anniversary branch of the rewrite runs.
               TemplatesCategory.pos=5;
               try {
                   // Depends on the bitmap sizes from onCreateView and on selectedPosition from
                   // the tap that opened the picker.
                   ReadAndWriteDataToJSONFile();
               } catch (IOException e) {
                   e.printStackTrace();
               }

           }
       }
    }




}
