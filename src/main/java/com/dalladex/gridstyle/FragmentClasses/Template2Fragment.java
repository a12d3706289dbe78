/*
 * Shows ten template thumbnails for the category in the static `name` as a two-column grid and
 * opens an image picker when one is tapped. Positions 0, 3, 6, 7 and 9 are gated behind a boolean
 * subscription flag in SharedPreferences. When the picker returns OK, the fragment reads a bundled
 * JSON asset and rewrites the first "positions" entry of each template with four corner points.
 * Those points come from the scaled reference bitmap measured in onCreateView. It then saves the
 * JSON to internal storage and starts TemplatesActivity. onCreateView must run first, because it
 * sets both the image dimensions and, through the adapter constructor, the `context` that the
 * subscription check reads.
 */
package com.dalladex.gridstyle.FragmentClasses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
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

public class Template2Fragment extends Fragment {
    /**
     * Returns getActivity(), so it is null whenever the fragment is not attached; the grid, the
     * picker launch and the JSON rewrite all go through it.
     */
    public Activity getLifecycleActivity() { return getActivity(); }
    /**
     * Size of the reference bitmap after it is fitted to the screen, with its quarter and half
     * measures. Every corner coordinate written to JSON is built from these, so they must be
     * filled by onCreateView before a picker result arrives.
     */
    public float imageHeight, imageWidth, quarterWidth, quarterHeight, halfHeight;
    /**
     * Static, so one value is shared by every instance; it forms the drawable name "template_" +
     * name + number used for the thumbnails.
     */
    public static String name = "love";
    public RecyclerView recyclerView;
    public View rootView;
    public Bitmap bmp1;
    public int screenWidth,screenHeight;
    public GridLayoutManager gridLayoutManager;
    /**
     * Adapter position (0 to 9) of the last tapped thumbnail, read from the view id. It survives
     * recreation through the saved state and is later sent as sub_pos after adding 1.
     */
    public int selectedPosition;
    /**
     * Drawable resource id resolved from frame_name for the row being bound; getIdentifier gives 0
     * when no drawable has that name.
     */
    public int frame;
    /**
     * Static and overwritten on every bind, so it only holds the name of the most recently bound
     * row.
     */
    public static String frame_name= "";
    /**
     * Corner coordinates most recently written by the JSON rewrite; x1 is a local inside that
     * method while the rest are fields shared across all cases.
     */
    public float y1, x2, y2, x3, y3, x4, y4;
    /**
     * Set by the adapter constructor and read by getPreferenceObject, so subscription checks
     * depend on the adapter having been created.
     */
    public Context context;
    /**
     * Preferences file and boolean key holding the subscription flag; a missing key reads as not
     * subscribed.
     */
    public static final String PREF_FILE = "Gridstyle_subscribePref";
    public static final String SUBSCRIBE_KEY = "subscribeGridstyle";

    public static Template2Fragment newInstance(String strArg) {
        Template2Fragment fragment = new Template2Fragment();
        // The argument goes into the static field rather than a Bundle, so every instance binds
        // with whichever name was passed last.
        name = strArg;
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Restores the tapped position after recreation so the sub_pos sent later still matches
        // the chosen template; on a fresh start it stays 0.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("selectedPosition");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        outState.putInt("selectedPosition", selectedPosition);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_template, container, false);
        // Full display size in pixels; width sizes the grid cells and the default JSON case.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.template_anniversary_1);
        // This local shadows the field, which keeps the full height. It removes 130 dp, converted
        // to pixels, for the space around the image. For example, at density 2.0 a 1920 px screen
        // leaves 1920 - 260 = 1660.
        int screenHeight = (int) (this.screenHeight - getResources().getDisplayMetrics().density * 130);
        // Fits the reference image inside screen width by the reduced height. Its resulting size
        // is the base for all corner math, not the screen size.
        bmp1 = resizeImageToNewSize(bmp1,screenWidth,screenHeight);
        imageWidth = bmp1.getWidth();
        imageHeight = bmp1.getHeight();
        // With a 1080 px wide scaled image, quarterWidth is 270. With a height of 1660,
        // quarterHeight is 415 and halfHeight is 830.
        quarterWidth = imageWidth / 4;
        quarterHeight = imageHeight / 4;
        halfHeight = imageHeight / 2;

        // Two columns, matching cells sized to half the screen width.
        gridLayoutManager = new GridLayoutManager(getLifecycleActivity(), 2);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvAnimals);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));

        // This grid manager replaces the linear one set just above, so the list lays out as a
        // grid.
        recyclerView.setLayoutManager(gridLayoutManager);
        // set up the RecyclerView
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(getLifecycleActivity());
        recyclerView.setAdapter(adapter);


        return rootView;
    }
    /**
     * Binds a fixed set of ten thumbnails. Each cell's view id is set to its position so clicks
     * can recover which template was tapped.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {
        private LayoutInflater mInflater;

        /**
         * Keeps an inflater for row layouts and publishes the context to the outer fragment for
         * preference lookups.
         */
        public MyRecyclerViewAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            Template2Fragment.this.context = context;
        }

        @Override
        public int getItemCount() {
            // Fixed at ten, matching drawables numbered 1 to 10 and JSON cases 0 to 9.
            return 10;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Numbering is one-based. With name "love", position 0 gives "template_love1" and
            // position 9 gives "template_love10".
            frame_name = "template_"+name+(position+1);
            System.out.println("!!!!!!! frame "+frame_name);
            // Looks the name up among drawables in the app's own package; the result is 0 when no
            // such drawable exists.
            frame = getLifecycleActivity().getApplicationContext().getResources().getIdentifier(frame_name, "drawable", getLifecycleActivity().getApplicationContext().getPackageName());
            // Scales the thumbnail to fit half the screen width by that width plus 120 px. This is
            // the same box the ViewHolder gives the image and card.
            holder.imageView.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(),frame),screenWidth/2,((screenWidth/2)+120)));
            // The position replaces the view id so onClick can read it back; the badge gets the
            // same id so tapping it behaves the same.
            holder.imageView.setId(position);
            holder.img_premium.setId(position);
            // Premium positions. This set must stay identical to the one checked in onClick, or a
            // badge and the gate would disagree.
            if (position == 0 || position == 3 || position == 9 || position == 6 || position == 7) {
                if (!isSubscribed(Template2Fragment.this)) {
                    System.out.println("@@@@@@@@@@@@@@@@@ position "+position);
                    holder.img_premium.setVisibility(View.VISIBLE);
                } else
                    holder.img_premium.setVisibility(View.GONE);
            }
            else
                holder.img_premium.setVisibility(View.GONE);
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated without attaching, and the RecyclerView adds them itself.
            View view = mInflater.inflate(R.layout.recyclerview_row, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Sizes each cell and routes taps on the thumbnail or the premium badge to a single
         * handler.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView imageView, img_premium;
            public CardView cardView;

            public ViewHolder(View itemView) {
                super(itemView);

                imageView = (ImageView) itemView.findViewById(R.id.img);
                img_premium = (ImageView) itemView.findViewById(R.id.img_premium);
                cardView = (CardView) itemView.findViewById(R.id.card_view);
                RelativeLayout rel = (RelativeLayout) itemView.findViewById(R.id.rel);
                // Pixel sizes: half the screen width wide and 120 px taller than wide. For
                // example, 540 by 660 on a 1080 px screen.
                imageView.getLayoutParams().width = screenWidth / 2;
                imageView.getLayoutParams().height = (screenWidth / 2) + 120;

                cardView.getLayoutParams().width = screenWidth / 2;
                cardView.getLayoutParams().height = (screenWidth / 2) + 120;

                // Both views share this listener, and both are ImageViews carrying the position as
                // id.
                imageView.setOnClickListener(this);
                img_premium.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                Intent j;
                // The cast holds because only the two ImageViews registered this listener.
                ImageView img = (ImageView) view;
                // Recovers the adapter position from the id set in onBindViewHolder.
                selectedPosition = img.getId();
                // Premium positions need the subscription flag; the others open the picker
                // directly.
                if(selectedPosition==0 || selectedPosition ==3 || selectedPosition==9 || selectedPosition==6 || selectedPosition==7) {
                    if (isSubscribed(Template2Fragment.this)) {
                        // API level 29 and above uses the picker class for newer versions; lower
                        // levels use MultiImageSelectorActivity.
                        if (Build.VERSION.SDK_INT >= 29) {
                            // The static size is set to 1 on every path before the picker starts.
                            SlideApplication.size = 1;
                            j = new Intent(getLifecycleActivity(), MultiImageSelForHigherVersion.class);
                        } else {
                                SlideApplication.size = 1;
                                j = new Intent(getLifecycleActivity(), MultiImageSelectorActivity.class);
                        }
                        // Request code 1 is the one onActivityResult reacts to.
                        startActivityForResult(j, 1);
                    }else
                        Toast.makeText(context, "Please subscribe to use this frame", Toast.LENGTH_SHORT).show();
                }else {
                    // Non-premium path: the same version split and request code as the subscribed
                    // path.
                    if (Build.VERSION.SDK_INT >= 29) {
                        SlideApplication.size = 1;
                        j = new Intent(getLifecycleActivity(), MultiImageSelForHigherVersion.class);
                    } else {
                        SlideApplication.size = 1;
                        j = new Intent(getLifecycleActivity(), MultiImageSelectorActivity.class);
                    }
                    startActivityForResult(j, 1);
                }
            }
        }
    }

    // Scales the bitmap to fit inside the given width and height, keeping its aspect ratio.
    public Bitmap resizeImageToNewSize(Bitmap image, int dWidth, int dHeight) {

        // Source dimensions. The scale factor is the smaller of the width and height ratios, so
        // the result fits inside the target box.
        int width = image.getWidth();
        int height = image.getHeight();
        float newWidth = dWidth;
        float newHeight = dHeight;

        // When both dimensions already match, the target size is used as given.
        if (height != dHeight || width != dWidth) {
            // For a 1000×2000 image into 1080×1660, f = 1.08 and f2 = 0.83. The smaller value,
            // 0.83, wins, giving 830×1660.
            float f = newWidth / width;
            float f2 = newHeight / height;
            if (f < f2) {
                f2 = f;
            }
            newHeight = height * f2;
            newWidth = width * f2;
        }

        // Casting to int truncates, so a dimension can come out one pixel under the target.
        // Filtering smooths the scaled pixels.
        return Bitmap.createScaledBitmap(image, (int) newWidth, (int) newHeight, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker request triggers the rewrite; other codes, including
        // 50, are ignored here.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Setting 2 selects the rewriting branch in the JSON method and is also passed to
            // TemplatesActivity as "pos".
            TemplatesCategory.pos = 2;
            try {
                // IOException comes from opening the asset; it is printed and nothing further
                // happens.
                ReadAndWriteDataToJSONFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the bundled template JSON and overwrites the corner points of the first position of
     * each template with values scaled to the current image size. It then writes the whole object
     * to internal storage and starts TemplatesActivity.
     */
    public void ReadAndWriteDataToJSONFile() throws IOException {

        AssetManager assetManager = getLifecycleActivity().getAssets();
        InputStream inputStream = assetManager.open("gidstyletemplates_data.json");
        // The whole asset is read into one buffer sized from available() and decoded as UTF-8.
        int size = inputStream.available();
        byte[] buffer = new byte[size];
        inputStream.read(buffer);
        inputStream.close();
        String text = new String(buffer, "UTF-8");
        try {
            JSONObject obj = null;
            try {
                obj = new JSONObject(text);
                System.out.println("######## pos " + TemplatesCategory.pos);
                // Only when pos is 2 are coordinates replaced; otherwise the parsed JSON is saved
                // unchanged.
                if (TemplatesCategory.pos == 2) {
                    // The "love" array is used whatever the current category `name` is.
                    JSONArray names = obj.getJSONArray("love");
                    float x1;
                    for (int k = 0; k < names.length(); k++) {
                        // A missing "positions" array throws JSONException, which skips the file
                        // write and the activity launch.
                        JSONArray list = names.getJSONObject(k).getJSONArray("positions");
                        // The index k matches the grid position, so case k holds the layout for
                        // sub_pos k + 1.
                        switch (k) {
                            case 0:
                                // Every entry is visited, but only the first (j == 0) is
                                // rewritten; later entries keep their asset values.
                                for (int j = 0; j < list.length(); j++) {
                                    JSONObject nam = list.getJSONObject(j);
                                    if (j == 0) {
                                        // Corners go top-left, top-right, bottom-right,
                                        // bottom-left. With an 830×1660 image this gives x from
                                        // 207.5 to 830, y from 20 to 830 + 207.5 = 1037.5.
                                        x1 = quarterWidth;
                                        y1 = 20;
                                        x2 = imageWidth;
                                        y2 = 20;
                                        x3 = imageWidth;
                                        y3 = halfHeight+(quarterHeight/2);
                                        x4 = quarterWidth;
                                        y4 = y3;
                                        nam.put("x1", x1);
                                        nam.put("y1", y1);
                                        nam.put("x2", x2);
                                        nam.put("y2", y2);
                                        nam.put("x3", x3);
                                        nam.put("y3", y3);
                                        nam.put("x4", x4);
                                        nam.put("y4", y4);
                                    }
                                }

                                break;
                            case 1:
                                for (int j = 0; j < list.length(); j++) {
                                    JSONObject nam = list.getJSONObject(j);
                                    if (j == 0) {
                                        // The left edge is 40 px in and the right edge is an
                                        // eighth of the width from the right. The top is at a
                                        // quarter of the height and the bottom an eighth above the
                                        // bottom.
                                        x1 = 40;
                                        y1 = quarterHeight;
                                        x2 = imageWidth-(quarterWidth/2);
                                        y2 = quarterHeight;
                                        x3 = imageWidth-(quarterWidth/2);
                                        y3 = imageHeight-(quarterHeight/2);
                                        x4 = 40;
                                        y4 = y3;
                                        nam.put("x1", x1);
                                        nam.put("y1", y1);
                                        nam.put("x2", x2);
                                        nam.put("y2", y2);
                                        nam.put("x3", x3);
                                        nam.put("y3", y3);
                                        nam.put("x4", x4);
                                        nam.put("y4", y4);
                                    }
                                }

                                break;
                            case 2:
                                for (int j = 0; j < list.length(); j++) {
                                    JSONObject nam = list.getJSONObject(j);
                                    if (j == 0) {
                                        // An eighth-width margin on the left and 40 px on the
                                        // right. The top and bottom sit an eighth of the height
                                        // in.
                                        x1 = quarterWidth/2;
                                        y1 = (quarterHeight/2);
                                        x2 = imageWidth-40;
                                        y2 = (quarterHeight/2);
                                        x3 = imageWidth-40;
                                        y3 = imageHeight-(quarterHeight/2);
                                        x4 = quarterWidth/2;
                                        y4 = y3;
                                        nam.put("x1", x1);
                                        nam.put("y1", y1);
                                        nam.put("x2", x2);
                                        nam.put("y2", y2);
                                        nam.put("x3", x3);
                                        nam.put("y3", y3);
                                        nam.put("x4", x4);
                                        nam.put("y4", y4);
                                    }
                                }

                                break;
                            case 3:
                                for (int j = 0; j < list.length(); j++) {
                                    JSONObject nam = list.getJSONObject(j);
                                    if (j == 0) {
                                        x1 = quarterWidth;
                                        y1 = 0;
                                        x2 = imageWidth;
                                        y2 = 0;
                                        x3 = imageWidth;
                                        y3 = halfHeight+(quarterHeight/2);
                                        x4 = quarterWidth;
                                        y4 = y3;
                                        // Only x1 is shifted 20 px left while x4 stays at
                                        // quarterWidth, so the two left corners are not vertically
                                        // aligned.
                                        nam.put("x1", x1-20);
                                        nam.put("y1", y1);
                                        nam.put("x2", x2);
                                        nam.put("y2", y2);
                                        nam.put("x3", x3);
                                        nam.put("y3", y3);
                                        nam.put("x4", x4);
                                        nam.put("y4", y4);
                                    }
                                }

                                break;
                            case 4:
                                for (int j = 0; j < list.length(); j++) {
                                    JSONObject nam = list.getJSONObject(j);
                                    if (j == 0) {
                                        x1 = 20;
                                        y1 = quarterHeight/2;
                                        // (quarterWidth*2)/4 equals imageWidth/8, so the right
                                        // edge sits an eighth of the width in.
                                        x2 = imageWidth-((quarterWidth*2)/4);
                                        y2 = quarterHeight/2;
                                        x3 = imageWidth-((quarterWidth*2)/4);
                                        // The bottom edge is at three quarters of the height plus
                                        // 20 px.
                                        y3 = quarterHeight + halfHeight+20;
                                        x4 = 20;
                                        y4 = y3;
                                        nam.put("x1", x1);
                                        nam.put("y1", y1);
                                        nam.put("x2", x2);
                                        nam.put("y2", y2);
                                        nam.put("x3", x3);
                                        nam.put("y3", y3);
                                        nam.put("x4", x4);
                                        nam.put("y4", y4);
                                    }
                                }

                                break;
                            case 5:
                                for (int j = 0; j < list.length(); j++) {
                                    JSONObject nam = list.getJSONObject(j);
                                    if (j == 0) {
                                        // An eighth margin on all sides except the bottom, which
                                        // stops at five eighths of the height.
                                        x1 = quarterWidth/2;
                                        y1 = quarterHeight/2;
                                        x2 = imageWidth-(quarterWidth/2);
                                        y2 = quarterHeight/2;
                                        x3 = imageWidth-(quarterWidth/2);
                                        y3 = (quarterHeight/2) + halfHeight;
                                        x4 = quarterWidth/2;
                                        y4 = y3;

                                        nam.put("x1", x1);
                                        nam.put("y1", y1);
                                        nam.put("x2", x2);
                                        nam.put("y2", y2);
                                        nam.put("x3", x3);
                                        nam.put("y3", y3);
                                        nam.put("x4", x4);
                                        nam.put("y4", y4);
                                    }
                                }
                                break;
                            case 6:
                                for (int j = 0; j < list.length(); j++) {
                                    JSONObject nam = list.getJSONObject(j);
                                    if (j == 0) {
                                        // An eighth-of-size margin on every side.
                                        x1 = quarterWidth/2;
                                        y1 = quarterHeight/2;
                                        x2 = imageWidth-(quarterWidth/2);
                                        y2 = quarterHeight/2;
                                        x3 = imageWidth-(quarterWidth/2);
                                        y3 = imageHeight-(quarterHeight/2);
                                        x4 = quarterWidth/2;
                                        y4 = y3;

                                        nam.put("x1", x1);
                                        nam.put("y1", y1);
                                        nam.put("x2", x2);
                                        nam.put("y2", y2);
                                        nam.put("x3", x3);
                                        nam.put("y3", y3);
                                        nam.put("x4", x4);
                                        nam.put("y4", y4);
                                    }
                                }
                                break;
                            case 7:
                                for (int j = 0; j < list.length(); j++) {
                                    JSONObject nam = list.getJSONObject(j);
                                    if (j == 0) {
                                        // A quarter margin on the left and top and an eighth on
                                        // the right. The bottom is at three quarters of the
                                        // height.
                                        x1 = quarterWidth;
                                        y1 = quarterHeight;
                                        x2 = imageWidth-(quarterWidth/2);
                                        y2 = quarterHeight;
                                        x3 = imageWidth-(quarterWidth/2);
                                        y3 = imageHeight-quarterHeight;
                                        x4 = quarterWidth;
                                        y4 = y3;

                                        nam.put("x1", x1);
                                        nam.put("y1", y1);
                                        nam.put("x2", x2);
                                        nam.put("y2", y2);
                                        nam.put("x3", x3);
                                        nam.put("y3", y3);
                                        nam.put("x4", x4);
                                        nam.put("y4", y4);
                                    }
                                }
                                break;
                            case 8:
                                for (int j = 0; j < list.length(); j++) {
                                    JSONObject nam = list.getJSONObject(j);
                                    if (j == 0) {
                                        // A 20 px left margin and a quarter-width right margin.
                                        // The top is at a quarter height and the bottom an eighth
                                        // above the bottom.
                                        x1 = 20;
                                        y1 = quarterHeight;
                                        x2 = imageWidth-quarterWidth;
                                        y2 = quarterHeight;
                                        x3 = imageWidth-quarterWidth;
                                        y3 = imageHeight-(quarterHeight/2);
                                        x4 = 20;
                                        y4 = y3;

                                        nam.put("x1", x1);
                                        nam.put("y1", y1);
                                        nam.put("x2", x2);
                                        nam.put("y2", y2);
                                        nam.put("x3", x3);
                                        nam.put("y3", y3);
                                        nam.put("x4", x4);
                                        nam.put("y4", y4);
                                    }
                                }
                                break;
                            case 9:
                                for (int j = 0; j < list.length(); j++) {
                                    JSONObject nam = list.getJSONObject(j);
                                    if (j == 0) {
                                        // A sixteenth-width left margin, and the bottom corners
                                        // reach the full image height.
                                        x1 = quarterWidth/4;
                                        y1 = quarterHeight/2;
                                        x2 = imageWidth-(quarterWidth/2);
                                        y2 = quarterHeight/2;
                                        x3 = imageWidth-(quarterWidth/2);
                                        y3 = imageHeight;
                                        x4 = quarterWidth/4;
                                        y4 = imageHeight;

                                        nam.put("x1", x1);
                                        nam.put("y1", y1);
                                        nam.put("x2", x2);
                                        nam.put("y2", y2);
                                        nam.put("x3", x3);
                                        nam.put("y3", y3);
                                        nam.put("x4", x4);
                                        nam.put("y4", y4);
                                    }
                                }
                                break;
                            default:
                                for (int j = 0; j < list.length(); j++) {
                                    JSONObject nam = list.getJSONObject(j);
                                    if (j == 0) {
                                        // Only for items beyond the tenth. The box is sized from
                                        // the screen width alone, and its height reuses the width.
                                        x1 = screenWidth/4;
                                        y1 = 20;
                                        x2 = screenWidth;
                                        y2 = 20;
                                        x3 = screenWidth;
                                        y3 = screenWidth;
                                        x4 = screenWidth/4;
                                        y4 = screenWidth;
                                        nam.put("x1", x1);
                                        nam.put("y1", y1);
                                        nam.put("x2", x2);
                                        nam.put("y2", y2);
                                        nam.put("x3", x3);
                                        nam.put("y3", y3);
                                        nam.put("x4", x4);
                                        nam.put("y4", y4);
                                    }
                                }
                        }
                    }
                }

                System.out.println(obj);

                try {
                    // Overwrites the same file in the app's files directory each time, so only the
                    // latest rewrite is kept.
                    FileWriter file = new FileWriter(""+getLifecycleActivity().getApplicationContext().getFilesDir().getPath() + "/gridstyle_templates_data.json");
                    file.write(obj.toString());
                    file.flush();
                    file.close();

                } catch (IOException e) {
                    // A write failure is only logged; TemplatesActivity is still launched.
                    Log.e("TAG", "Error in Writing: " + e.getLocalizedMessage());
                }
                Intent i = new Intent(getLifecycleActivity(), TemplatesActivity.class);
                i.putExtra("pos", TemplatesCategory.pos);
                // Adds 1 to the zero-based grid position, matching the numbering of the drawables.
                i.putExtra("sub_pos", selectedPosition+1);
                // Request code 50 has no branch in onActivityResult, so its result is not handled
                // here.
                startActivityForResult(i, 50);

                System.out.println("$$$$$$$$$$$ path " + getLifecycleActivity().getApplicationContext().getFilesDir().getPath() + "/gridstyle_templates_data.json");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Static entry point that reads the given fragment's stored flag; the fragment's `context`
     * must already be set.
     */
    public static boolean isSubscribed(Template2Fragment layoutFragment) {
        return layoutFragment.getSubscribeValueFromPref();
    }
    /**
     * Private mode file. It relies on `context` having been assigned by the adapter constructor.
     */
    private SharedPreferences getPreferenceObject() {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    private boolean getSubscribeValueFromPref() {
        // Returns false when the key was never stored.
        return getPreferenceObject().getBoolean(SUBSCRIBE_KEY, false);
    }
}
