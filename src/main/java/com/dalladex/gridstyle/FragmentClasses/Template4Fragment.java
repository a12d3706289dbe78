/*
 * Shows a two-column grid of ten template thumbnails, marks five of them as premium for users
 * without the stored subscription flag, and opens a multi-image picker when a tile is tapped. When
 * the picker returns OK, the fragment loads a bundled JSON asset and overwrites the corner
 * coordinates of each entry in its "flower" array with quadrilaterals built from the frame size
 * measured in onCreateView. It then writes the result to the app's files directory and opens
 * TemplatesActivity for the tapped tile. The frame measurements, the tapped position in selectedId
 * and the context that the adapter constructor stores are shared fields, so onCreateView must run
 * before any tap and before the JSON rewrite. The static name chooses which drawable set every
 * instance shows.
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

public class Template4Fragment extends Fragment {
    /**
     * Returns the host activity, which Fragment.getActivity gives as null while the fragment is
     * detached; every context, asset, resource and intent lookup in this class goes through it.
     */
    public Activity getLifecycleActivity() { return getActivity(); }

    public View root;
    public RecyclerView recyclerView;
    /**
     * Static, so all instances share it: newInstance overwrites it, and the latest value picks the
     * drawables every grid binds. For example, "flower" gives template_flower1 to
     * template_flower10.
     */
    public static String name = "flower";
    /**
     * Scratch value rewritten on each bind; afterwards it holds only the name built for the last
     * bound row.
     */
    public static String frame_name="";
    /**
     * Set by the adapter constructor, not by the fragment lifecycle; the preference lookup and the
     * toast use it, so the adapter must exist before either runs.
     */
    public Context context;
    public int screenWidth = 0, screenHeight = 0;
    /**
     * Derived in onCreateView from the fitted frame bitmap; the JSON rewrite builds every corner
     * from these, so they are still zero if it runs before the view exists.
     */
    public float quarterFrameWidth,halfFrameWidth,frameWidth,quarterFrameHeight,halfFrameHeight,frameHeight;
    /**
     * Scratch corners reused for each slot entry; each branch sets all eight before copying them
     * into JSON, so values from an earlier template never carry into a later one.
     */
    public float pointX1,pointY1,pointX2,pointY2,pointX3,pointY3,pointX4,pointY4;
    public Bitmap frameBitmap;
    public GridLayoutManager gridLayoutManager;
    /**
     * Resource id of the drawable for the most recently bound row only.
     */
    public int frameResId;
    /**
     * Grid position of the last tapped tile; it survives recreation through the saved state, so
     * sub_pos can still be sent as this value plus one after the picker returns.
     */
    public int selectedId;

    public Template4Fragment() {
        // Required empty public constructor
    }
    /**
     * Does not pass name_param through fragment arguments; it writes the static name, so the value
     * is not saved with the fragment and changes what every existing instance binds next.
     */
    public static Template4Fragment newInstance(String name_param) {

        Template4Fragment fragment = new Template4Fragment();
        name = name_param;
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
        // Restoring the tapped position matters because the activity can be recreated while the
        // picker is open, and onActivityResult then relies on selectedId for the sub_pos extra.
        if (savedInstanceState != null) {
            selectedId = savedInstanceState.getInt("selectedId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedId", selectedId);
    }
    /**
     * Name of the private preference file holding the subscription flag read by
     * getSubscribeValueFromPref.
     */
    public static final String PREF_FILE = "Gridstyle_subscribePref";

    public static final String SUBSCRIBE_KEY = "subscribeGridstyle";

    private SharedPreferences getPreferenceObject()
    {
        // Uses the context field, so it fails if called before MyRecyclerViewAdapter's constructor
        // has stored it.
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private boolean getSubscribeValueFromPref() {
        // The default of false means a device that never wrote SUBSCRIBE_KEY is treated as
        // unsubscribed, which keeps the premium badge shown and premium taps blocked.
        return getPreferenceObject().getBoolean(SUBSCRIBE_KEY, false);
    }

    /**
     * Reads the flag through the given fragment's own context; onBindViewHolder and onClick call
     * it on every bind and tap, so a change to the stored flag takes effect on the next bind or
     * tap.
     */
    public static boolean isSubscribed(Template4Fragment secondFragment) {


        return secondFragment.getSubscribeValueFromPref();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root=inflater.inflate(R.layout.fragment_template, container, false);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;


        // Decodes one frame drawable and fits it, keeping its aspect ratio, inside the screen
        // width by the screen height minus 130 dp. Example: a 1080 by 2340 screen at density 3
        // gives a 1080 by 1950 box, and a 1000 by 1500 image scales by 1.08 to 1080 by 1620.
        frameBitmap= resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.template_anniversary_1),screenWidth,(int)(screenHeight - getResources().getDisplayMetrics().density*130));
        frameWidth = frameBitmap.getWidth();
        frameHeight = frameBitmap.getHeight();
        System.out.println("@@@@@@@@@@@@@@@@@ fullX "+frameWidth);
        System.out.println("@@@@@@@@@@@@@@@@@ fullY "+frameHeight);

        // With that 1080 by 1620 frame, the quarter and half values are 270 and 540 wide and 405
        // and 810 high; they are floats, so later divisions such as quarterFrameHeight/4 keep
        // fractions like 101.25.
        quarterFrameWidth = frameWidth/4;
        halfFrameWidth  = frameWidth/2;

        quarterFrameHeight = frameHeight/4;
        halfFrameHeight = frameHeight/2;

        System.out.println("@@@@@@@@@@@@@@@@@ mid_fr_w "+halfFrameWidth);
        System.out.println("@@@@@@@@@@@@@@@@@ mid_fr_h "+halfFrameHeight);

        // Two columns, each tile sized to half the screen width in ViewHolder, so a row of two
        // fills the width.
        gridLayoutManager = new GridLayoutManager(getLifecycleActivity(), 2);
        // set up the RecyclerView
        recyclerView = (RecyclerView) root.findViewById(R.id.rvAnimals);
        // Only the second setLayoutManager call stays in effect, so the grid manager decides the
        // layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setLayoutManager(gridLayoutManager);

        // Creating the adapter also stores the activity as the fragment's context, which the
        // subscription check needs before the first bind.
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(getLifecycleActivity());

        recyclerView.setAdapter(adapter);
        return  root;
    }


    /**
     * Has no data list; every row is produced from its position alone, using the static name to
     * find the drawable.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {
        private LayoutInflater mInflater;

        // data is passed into the constructor
        public MyRecyclerViewAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
            // Writes the outer fragment's context field; getPreferenceObject and the toast in
            // onClick depend on this assignment.
            Template4Fragment.this.context =context;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.recyclerview_row, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the view in each row
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Row positions are zero-based but drawable names start at 1, so with name "flower"
            // position 0 binds template_flower1 and position 9 binds template_flower10.
            frame_name = "template_" + name + (position+1);

            System.out.println("!!!!!!! frame "+frame_name);
            // Resolves the drawable by name at runtime; Resources.getIdentifier returns 0 when no
            // drawable has that name.
            frameResId = getLifecycleActivity().getApplicationContext().getResources().getIdentifier(frame_name, "drawable", getLifecycleActivity().getApplicationContext().getPackageName());
            // The thumbnail is fitted into the same half-width by half-width-plus-120 pixel box
            // that ViewHolder gives the image view, for example 540 by 660 on a 1080-pixel-wide
            // screen.
            holder.image.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(),frameResId),(screenWidth/2),((screenWidth/2)+120)));
            // Both views get the row position as their view id because onClick reads the position
            // back from the tapped view's id; tapping the badge or the thumbnail therefore selects
            // the same row.
            holder.image.setId(position);
            holder.premium_image.setId(position);
            // Positions 0, 2, 4, 5 and 7 are premium. The visibility set here is then overwritten
            // by the subscription check below, which sets the badge state in every branch so a
            // recycled holder never keeps a badge from another row.
            if (position == 0 || position == 2||position == 7 ||position == 4 ||position == 5) {

            } else {
                holder.premium_image.setVisibility(View.GONE);
            }

            // Unsubscribed users see the badge on premium rows only; subscribed users see it on
            // none.
            if(!isSubscribed(Template4Fragment.this))
            {
                if (position == 0 || position == 2||position == 7 ||position == 4 ||position == 5) {
                    System.out.println("@@@@@@@@@@@@@@@@@ position "+position);
                    holder.premium_image.setVisibility(View.VISIBLE);
                } else {
                    holder.premium_image.setVisibility(View.GONE);
                }
            }
            else {
                holder.premium_image.setVisibility(View.GONE);
            }

        }

        // total number of rows
        @Override
        public int getItemCount() {
            // Fixed at ten rows, so ten drawables named template_<name>1 to template_<name>10 must
            // exist for the current name.
            return 10;
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView image,premium_image;
            public CardView cardView;
            public ViewHolder(final View itemView) {
                super(itemView);

                image =  (ImageView)itemView.findViewById(R.id.img);
                premium_image = (ImageView)itemView.findViewById(R.id.img_premium);
                cardView = (CardView)itemView.findViewById(R.id.card_view);
                RelativeLayout rel = (RelativeLayout)itemView.findViewById(R.id.rel);

                // Pixel sizes are set once per holder; the extra 120 pixels make each tile taller
                // than it is wide, matching the box the bind step fits the bitmap into.
                image.getLayoutParams().width = screenWidth/2;
                image.getLayoutParams().height = (screenWidth/2)+120;
                cardView.getLayoutParams().width = screenWidth/2;
                cardView.getLayoutParams().height = (screenWidth/2)+120;

                // Only these two image views get the listener, which is what lets onClick cast any
                // clicked view to ImageView.
                image.setOnClickListener(ViewHolder.this);
                premium_image.setOnClickListener(ViewHolder.this);

            }

            @Override
            public void onClick(View v) {
                Intent intent;
                ImageView imageView = (ImageView)v;
                // Stored on the fragment, not the holder, so ReadAndWriteDataToJSONFile can later
                // send it as sub_pos.
                selectedId = imageView.getId();


                // Premium positions need the stored subscription flag; without it the user gets a
                // toast and no picker opens.
                if(selectedId == 0||selectedId == 2||selectedId == 7||selectedId == 4||selectedId == 5)
                {
                    if(!isSubscribed(Template4Fragment.this))
                    {
                        Toast.makeText(context, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Within the premium set, positions 0 and 2 set SlideApplication.size to 2,
                    // position 5 sets 3, and positions 4 and 7 reach the else branch and set 1.
                    if(selectedId == 0)
                    {
                        SlideApplication.size = 2;
                    }else if(selectedId == 2)
                    {
                        SlideApplication.size = 2;
                    }else if(selectedId == 5){
                        SlideApplication.size = 3;
                    }else if(selectedId == 3)
                    {
                        SlideApplication.size = 3;
                    }
                    else{
                        SlideApplication.size = 1;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {    // if device version is 10 or above.
                        intent = new Intent(getLifecycleActivity(), MultiImageSelForHigherVersion.class);
                    } else {
                        intent = new Intent(getLifecycleActivity(), MultiImageSelectorActivity.class);
                    }

                    // Request code 1 is the one onActivityResult waits for before starting the
                    // JSON rewrite.
                    startActivityForResult(intent, 1);
                }else
                {
                    // The free positions 1, 3, 6, 8 and 9 arrive here with no subscription check;
                    // position 3 sets SlideApplication.size to 3 and the others set 1.
                    if (selectedId == 0)
                    {
                        SlideApplication.size = 2;
                    }else if(selectedId == 2)
                    {
                        SlideApplication.size = 2;
                    }else if(selectedId == 5)
                    {
                        SlideApplication.size = 3;
                    }else if(selectedId == 3)
                    {
                        SlideApplication.size = 3;
                    }
                    else{
                        SlideApplication.size = 1;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {    // if device version is 10 or above.
                        intent = new Intent(getLifecycleActivity(), MultiImageSelForHigherVersion.class);
                    } else {
                        intent = new Intent(getLifecycleActivity(), MultiImageSelectorActivity.class);
                    }

                    // Same request code as the premium branch, so both paths lead to the same
                    // rewrite once the picker reports RESULT_OK.
                    startActivityForResult(intent, 1);
                }


            }
        }

    }

    /**
     * Must run after onCreateView, since every coordinate comes from the measured frame fields;
     * onActivityResult calls it after the picker. An IOException from opening or reading the asset
     * propagates to the caller, while JSON and other errors are caught below.
     */
    public  void ReadAndWriteDataToJSONFile() throws IOException {


        InputStream is = getLifecycleActivity().getAssets().open("gidstyletemplates_data.json");
        int size = 0;

            // The whole asset is read into one buffer sized by available(), filled with a single
            // read call and then decoded as UTF-8 text.
            size = is.available();


        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        String json = null;

            json = new String(buffer, "UTF-8");

        try {
            JSONObject obj = new JSONObject(json);

            System.out.println("######## pos "+TemplatesCategory.pos);
            // TemplatesCategory.pos is a static shared with other screens. onActivityResult sets
            // it to 4 just before calling this method, and only that value edits the flower
            // templates. For any other value the JSON is still written back and TemplatesActivity
            // is still started, with the coordinates unchanged.
            int pos= TemplatesCategory.pos;


            if(pos == 4)
            {
                // Each element of the "flower" array is one template, and its "positions" array
                // lists photo slots; index i selects the geometry for the template shown at grid
                // position i.
                JSONArray templatesArray = obj.getJSONArray("flower");

                for (int i = 0; i < templatesArray.length(); i++) {

                    JSONObject explrObject = templatesArray.getJSONObject(i);
                    // org.json's getJSONArray throws JSONException when a template lacks
                    // "positions", which abandons the whole rewrite before anything is saved.
                    JSONArray templateJsonArray = explrObject.getJSONArray("positions");


                    // For each handled slot, the eight keys x1,y1 to x4,y4 are overwritten with a
                    // quadrilateral listed clockwise from its upper-left corner, in pixels of the
                    // fitted frame. Slot entries beyond those a case handles keep the values they
                    // had in the asset.
                    switch (i)
                    {
                        case 0:
                            for (int j = 0; j < templateJsonArray.length(); j++) {
                                JSONObject jsonobject = templateJsonArray.getJSONObject(j);
                                System.out.println("############# i "+j);
                                // With the 1080 by 1620 example frame, slot 0 spans x 0 to 540 and
                                // y 0 to 1012.5, since halfFrameHeight plus half a quarter is 810
                                // plus 202.5; slot 1 covers the same height from x 540 to 1080,
                                // giving two side-by-side photos over the top five eighths.
                                if(j == 0)
                                {
                                    pointX1 = 0;
                                    pointY1 = 0;

                                    pointX2 = halfFrameWidth;
                                    pointY2 = 0;

                                    pointX3 = halfFrameWidth;
                                    pointY3 = halfFrameHeight+quarterFrameHeight/2;

                                    pointX4 = 0;
                                    pointY4 = halfFrameHeight+quarterFrameHeight/2;
                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);

                                    System.out.println("@@@@@@@@@@@@@@@ 0 x1 "+pointX1);
                                    System.out.println("@@@@@@@@@@@@@@@ 0 x2 "+pointX2);

                                }else if(j == 1)
                                {
                                    pointX1 = halfFrameWidth;
                                    pointY1 = 0;

                                    pointX2 = frameWidth;
                                    pointY2 = 0;

                                    pointX3 = frameWidth;
                                    pointY3 = halfFrameHeight+quarterFrameHeight/2;

                                    pointX4 = halfFrameWidth;
                                    pointY4 = halfFrameHeight+quarterFrameHeight/2;

                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);

                                    System.out.println("@@@@@@@@@@@@@@@ 1 x1 "+pointX1);
                                    System.out.println("@@@@@@@@@@@@@@@ 1 x2 "+pointX2);
                                }

                            }
                            break;
                        case 1:
                            for (int j = 0; j < templateJsonArray.length(); j++) {
                                JSONObject jsonobject = templateJsonArray.getJSONObject(j);
                                if(j == 0)
                                {
                                    // One slot inset by half a quarter on each side: x 135 to 945
                                    // and y 202.5 to 1417.5 for the 1080 by 1620 example.
                                    pointX1 = quarterFrameWidth/2;
                                    pointY1 = quarterFrameHeight-(quarterFrameHeight/2);

                                    pointX2 = frameWidth -(quarterFrameWidth/2);
                                    pointY2 = quarterFrameHeight-(quarterFrameHeight/2);

                                    pointX3 = frameWidth-(quarterFrameWidth/2);
                                    pointY3 = frameHeight -(quarterFrameHeight/2);

                                    pointX4 = quarterFrameWidth/2;
                                    pointY4 = frameHeight-(quarterFrameHeight/2);

                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);
                                }
                            }
                            break;
                        case 2:
                            for (int j = 0; j < templateJsonArray.length(); j++) {
                                JSONObject jsonobject = templateJsonArray.getJSONObject(j);
                                if(j == 0)
                                {
                                    // In the example frame, slot 0 runs from (270, 101.25) to
                                    // (945, 101.25) along the top and from (1012.5, 810) to (270,
                                    // 810) along the bottom, so its right edge leans outward.
                                    pointX1 = quarterFrameWidth;
                                    pointY1 = quarterFrameHeight/4;

                                    pointX2 = frameWidth -(quarterFrameWidth/2);
                                    pointY2 = quarterFrameHeight/4;

                                    pointX3 = frameWidth-(quarterFrameWidth/4);
                                    pointY3 = halfFrameHeight;

                                    pointX4 = quarterFrameWidth;
                                    pointY4 = halfFrameHeight;

                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);

                                }else if(j == 1)
                                {
                                    // Slot 1 starts at the left edge, with corners (0, 708.75),
                                    // (438.75, 708.75), (641.25, 1417.5) and (0, 1518.75) in the
                                    // example.
                                    pointX1 = 0;
                                    pointY1 = halfFrameHeight-(quarterFrameHeight/4);

                                    pointX2 = halfFrameWidth-(quarterFrameWidth/4);
                                    pointY2 = halfFrameHeight -(quarterFrameHeight/4);

                                    pointX3 = halfFrameWidth +(quarterFrameWidth/4);
                                    pointY3 = frameHeight-(quarterFrameHeight/2);

                                    pointX4 = 0;
                                    pointY4 = frameHeight-(quarterFrameHeight/4);
                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);
                                }
                            }
                            break;

                        case 3:
                            for (int j = 0; j < templateJsonArray.length(); j++) {
                                JSONObject jsonobject = templateJsonArray.getJSONObject(j);
                                if(j == 0)
                                {
                                    // Three slots stacked on the right, from x 607.5 to 1080 in
                                    // the example. They are split at y 506.25 and 1113.75, which
                                    // are 810 minus 405 plus 101.25 and 810 plus 405 minus 101.25.
                                    pointX1 = halfFrameWidth +(quarterFrameWidth/4);
                                    pointY1 = 0;

                                    pointX2 = frameWidth;
                                    pointY2 = 0;

                                    pointX3 = frameWidth;
                                    pointY3 = (halfFrameHeight-quarterFrameHeight)+(quarterFrameHeight/4);

                                    pointX4 = halfFrameWidth +(quarterFrameWidth/4);
                                    pointY4 = (halfFrameHeight-quarterFrameHeight)+(quarterFrameHeight/4);

                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);
                                }else if(j == 1)
                                {
                                    pointX1 = halfFrameWidth +(quarterFrameWidth/4);
                                    pointY1 = (halfFrameHeight-quarterFrameHeight)+(quarterFrameHeight/4);

                                    pointX2 = frameWidth;
                                    pointY2 = (halfFrameHeight-quarterFrameHeight)+(quarterFrameHeight/4);

                                    pointX3 = frameWidth;
                                    pointY3 = (halfFrameHeight+quarterFrameHeight)-(quarterFrameHeight/4);

                                    pointX4 = halfFrameWidth +(quarterFrameWidth/4);
                                    pointY4 = (halfFrameHeight+quarterFrameHeight)-(quarterFrameHeight/4);

                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);

                                }else if(j == 2)
                                {
                                    pointX1 = halfFrameWidth +(quarterFrameWidth/4);
                                    pointY1 = (halfFrameHeight+quarterFrameHeight)-(quarterFrameHeight/4);

                                    pointX2 = frameWidth;
                                    pointY2 = (halfFrameHeight+quarterFrameHeight)-(quarterFrameHeight/4);

                                    pointX3 = frameWidth;
                                    pointY3 = frameHeight;

                                    pointX4 = halfFrameWidth +(quarterFrameWidth/4);
                                    pointY4 = frameHeight;

                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);
                                }

                            }
                            break;
                        case 4:
                            for (int j = 0; j < templateJsonArray.length(); j++) {
                                JSONObject jsonobject = templateJsonArray.getJSONObject(j);
                                if(j == 0)
                                {
                                    // The top is a fixed 20 pixels rather than a fraction of the
                                    // frame, so it does not scale with the frame; the example
                                    // gives x 135 to 1012.5 and y 20 to 1316.25.
                                    pointX1 = quarterFrameWidth/2;
                                    pointY1 = 20;

                                    pointX2 = frameWidth -(quarterFrameWidth/4);
                                    pointY2 = 20;

                                    pointX3 = frameWidth-(quarterFrameWidth/4);
                                    pointY3 = (halfFrameHeight+quarterFrameHeight)+(quarterFrameHeight/4);

                                    pointX4 = quarterFrameWidth/2;
                                    pointY4 = (halfFrameHeight+quarterFrameHeight)+(quarterFrameHeight/4);

                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);
                                }
                            }
                            break;
                        case 5:
                            for (int j = 0; j < templateJsonArray.length(); j++) {
                                JSONObject jsonobject = templateJsonArray.getJSONObject(j);
                                if(j == 0)
                                {
                                    // All three slots of this template receive the same rectangle,
                                    // x 135 to 945 and y 405 to 1235 in the example, where the
                                    // bottom adds a fixed 20 pixels to three quarters of the
                                    // height.
                                    pointX1 = quarterFrameWidth/2;
                                    pointY1 = quarterFrameHeight;

                                    pointX2 = frameWidth -(quarterFrameWidth/2);
                                    pointY2 = quarterFrameHeight;

                                    pointX3 = frameWidth-(quarterFrameWidth/2);
                                    pointY3 = halfFrameHeight+quarterFrameHeight +20;

                                    pointX4 = quarterFrameWidth/2;
                                    pointY4 = halfFrameHeight+quarterFrameHeight +20;

                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);

                                }else if(j == 1)
                                {
                                    pointX1 = quarterFrameWidth/2;
                                    pointY1 = quarterFrameHeight;

                                    pointX2 = frameWidth -(quarterFrameWidth/2);
                                    pointY2 = quarterFrameHeight;

                                    pointX3 = frameWidth-(quarterFrameWidth/2);
                                    pointY3 = halfFrameHeight+quarterFrameHeight +20;

                                    pointX4 = quarterFrameWidth/2;
                                    pointY4 = halfFrameHeight+quarterFrameHeight +20;
                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);
                                }
                                else if(j == 2) {
                                    pointX1 = quarterFrameWidth/2;
                                    pointY1 = quarterFrameHeight;

                                    pointX2 = frameWidth -(quarterFrameWidth/2);
                                    pointY2 = quarterFrameHeight;

                                    pointX3 = frameWidth-(quarterFrameWidth/2);
                                    pointY3 = halfFrameHeight+quarterFrameHeight +20;

                                    pointX4 = quarterFrameWidth/2;
                                    pointY4 = halfFrameHeight+quarterFrameHeight +20;

                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);
                                }

                            }
                            break;

                        case 6:
                            for (int j = 0; j < templateJsonArray.length(); j++) {
                                JSONObject jsonobject = templateJsonArray.getJSONObject(j);
                                if(j == 0)
                                {
                                    // In the example frame this slot spans x 270 to 945 and y
                                    // 708.75 to 1518.75, in the lower part of the frame.
                                    pointX1 = quarterFrameWidth;
                                    pointY1 = halfFrameHeight-(quarterFrameHeight/4);

                                    pointX2 = frameWidth -(quarterFrameWidth/2);
                                    pointY2 = halfFrameHeight-(quarterFrameHeight/4);

                                    pointX3 = frameWidth-(quarterFrameWidth/2);
                                    pointY3 = frameHeight-(quarterFrameHeight/4);

                                    pointX4 = quarterFrameWidth;
                                    pointY4 = frameHeight-(quarterFrameHeight/4);
                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);
                                }
                            }
                            break;
                        case 7:
                            for (int j = 0; j < templateJsonArray.length(); j++) {
                                JSONObject jsonobject = templateJsonArray.getJSONObject(j);
                                if(j == 0)
                                {
                                    // The upper edge slopes, with the left corner at y 101.25 in
                                    // the example and the right corner at y 0; the slot spans x 0
                                    // to 945 and ends at y 1215.
                                    pointX1 = 0;
                                    pointY1 = quarterFrameHeight/4;

                                    pointX2 = frameWidth -(quarterFrameWidth/2);
                                    pointY2 = 0;

                                    pointX3 = frameWidth-(quarterFrameWidth/2);
                                    pointY3 = halfFrameHeight +quarterFrameHeight;

                                    pointX4 = 0;
                                    pointY4 = halfFrameHeight+quarterFrameHeight;
                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);
                                }
                            }
                            break;

                        case 8:
                            for (int j = 0; j < templateJsonArray.length(); j++) {
                                JSONObject jsonobject = templateJsonArray.getJSONObject(j);
                                if(j == 0)
                                {
                                    // Same inset rectangle as template index 1: x 135 to 945 and y
                                    // 202.5 to 1417.5 in the example.
                                    pointX1 = quarterFrameWidth/2;
                                    pointY1 = quarterFrameHeight/2;

                                    pointX2 = frameWidth -(quarterFrameWidth/2);
                                    pointY2 = quarterFrameHeight/2;

                                    pointX3 = frameWidth-(quarterFrameWidth/2);
                                    pointY3 = frameHeight-(quarterFrameHeight/2);

                                    pointX4 = quarterFrameWidth/2;
                                    pointY4 = frameHeight-(quarterFrameHeight/2);

                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);
                                }
                            }
                            break;

                        case 9:
                            for (int j = 0; j < templateJsonArray.length(); j++) {
                                JSONObject jsonobject = templateJsonArray.getJSONObject(j);
                                if(j == 0)
                                {
                                    // Full frame width, from y 202.5 to 1316.25 in the example.
                                    pointX1 = 0;
                                    pointY1 = (quarterFrameHeight/2);

                                    pointX2 = frameWidth;
                                    pointY2 = quarterFrameHeight/2;

                                    pointX3 = frameWidth;
                                    pointY3 = (halfFrameHeight+quarterFrameHeight)+(quarterFrameHeight/4);

                                    pointX4 = 0;
                                    pointY4 = (halfFrameHeight+quarterFrameHeight)+(quarterFrameHeight/4);

                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);
                                }
                            }
                            break;
                        default:
                            for (int j = 0; j < templateJsonArray.length(); j++) {
                                JSONObject jsonobject = templateJsonArray.getJSONObject(j);
                                if(j == 0)
                                {
                                    // Unlike the numbered cases, this uses the raw screen width in
                                    // integer pixels instead of the fitted frame. screenWidth/4 is
                                    // integer division, so 1080 gives corners (270, 20), (1080,
                                    // 20), (1080, 1080) and (270, 1080).
                                    pointX1 = screenWidth/4;
                                    pointY1 = 20;

                                    pointX2 = screenWidth;
                                    pointY2 = 20;

                                    pointX3 = screenWidth;
                                    pointY3 = screenWidth;

                                    pointX4 = screenWidth/4;
                                    pointY4 = screenWidth;
                                    jsonobject.put("x1",pointX1);
                                    jsonobject.put("y1",pointY1);
                                    jsonobject.put("x2",pointX2);
                                    jsonobject.put("y2",pointY2);
                                    jsonobject.put("x3",pointX3);
                                    jsonobject.put("y3",pointY3);
                                    jsonobject.put("x4",pointX4);
                                    jsonobject.put("y4",pointY4);
                                }
                            }
                            break;
                    }
                }

            }



            System.out.println(obj);

            try {
                // Saves the edited JSON under filesDir as gridstyle_templates_data.json, a
                // different name from the asset it was read from. A write failure is only logged,
                // and TemplatesActivity still starts below.
                FileWriter file = new FileWriter(getLifecycleActivity().getApplicationContext().getFilesDir().getPath() + "/gridstyle_templates_data.json");
                file.write(obj.toString());
                file.flush();
                file.close();


            } catch (IOException e) {
                Log.e("TAG", "Error in Writing: " + e.getLocalizedMessage());
            }

            Intent intent =new Intent(getLifecycleActivity(), TemplatesActivity.class);
            intent.putExtra("pos",TemplatesCategory.pos);
            // sub_pos is one-based: tapping grid position 2 sends 3.
            intent.putExtra("sub_pos",(selectedId+1));
            // onActivityResult only reacts to request code 1, so the result of this request with
            // code 50 causes no further action here.
            startActivityForResult(intent, 50);

            System.out.println("$$$$$$$$$$$ path "+ getLifecycleActivity().getApplicationContext().getFilesDir().getPath() + "/gridstyle_templates_data.json");

        } catch (JSONException e) {
            // A JSONException anywhere in parsing or editing skips both the file write and the
            // TemplatesActivity launch, since both sit inside this try.
            e.printStackTrace();
        } catch (Exception e) {
            // any other failure is silently ignored
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the request started in onClick triggers the rewrite; a
        // cancelled picker leaves everything unchanged.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            // Forces the branch in ReadAndWriteDataToJSONFile that rewrites the flower templates,
            // whatever value another screen left in the shared static.
            TemplatesCategory.pos=4;
            try {
                ReadAndWriteDataToJSONFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fits the image inside the target box while keeping its aspect ratio; the result matches the
     * box in one dimension and is no larger in the other, truncated to whole pixels. Example: 1000
     * by 1500 into 540 by 660 compares 0.54 with 0.44, picks 0.44 and returns 440 by 660.
     */
    public Bitmap resizeImageToNewSize(Bitmap image, int newSizeWidth, int newSizeHeight) {
        int width = image.getWidth();
        int height = image.getHeight();
        float scale = 0, newWidth = newSizeWidth, newHeight = newSizeHeight;
        // When the image already has the target size, scale stays 0 but newWidth and newHeight
        // keep the target values, so createScaledBitmap is asked for that same size.
        if (height != newSizeHeight || width != newSizeWidth) {
            // scale by the smaller ratio so the image fits inside the target size
            if ((float) newSizeWidth / width < (float) newSizeHeight / height)
                scale = (float) newSizeWidth / width;
            else scale = (float) newSizeHeight / height;
            newHeight = (float) height * scale;
            newWidth = (float) width * scale;
        }
        return Bitmap.createScaledBitmap(image, (int) newWidth, (int) newHeight, true);
    }
}
