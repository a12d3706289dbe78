/*
 * Shows a two-column grid of ten template thumbnails, badges some of them as subscriber-only, and
 * opens an image picker when one is tapped. When the picker returns OK, it loads the template JSON
 * from assets, rewrites the first corner quad of each birthday template using sizes from the
 * fitted background bitmap, and saves the result to the app's files directory. It then starts
 * TemplatesActivity with the category and the 1-based index of the tapped template. State is
 * shared through fields: onCreateView must run first, because it sets the image sizes and, through
 * the adapter constructor, the context that the subscription checks read.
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

public class TemplateFragment extends Fragment {
    /**
     * Returns the host activity through getActivity, so it is null while the fragment is not
     * attached; every asset, resource and intent call here goes through it.
     */
    public Activity getLifecycleActivity() { return getActivity(); }

    /**
     * name is static, so all instances share it and the most recent newInstance call sets it for
     * every grid; frame_name is rebuilt on each bind.
     */
    public static String name="birthday",frame_name="";
    /**
     * Set in onCreateView from the fitted background bitmap. For a 1080 by 1600 bitmap the quarter
     * and half widths are 270 and 540, and the quarter and half heights are 400 and 800.
     */
    public float quarterImageWidth, halfImageWidth, imageWidth,quarterImageHeight,halfImageHeight,imageHeight;
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * frameResId holds the drawable id resolved by the most recent bind; screenWidth and
     * screenHeight are display pixels read in onCreateView.
     */
    public int frameResId,screenWidth,screenHeight;
    /**
     * Index (0 to 9) of the last tapped thumbnail, kept across recreation through the saved-state
     * bundle and sent on as sub_pos after adding one.
     */
    public int selectedPosition;
    public Bitmap backgroundBitmap;
    /**
     * Assigned by the MyRecyclerViewAdapter constructor, so the preference reads and the toast
     * depend on the adapter having been built in onCreateView.
     */
    public Context context;
    public GridLayoutManager gridLayoutManager;
    public static final String PREF_FILE = "Gridstyle_subscribePref";
    public static final String SUBSCRIBE_KEY = "subscribeGridstyle";
    /**
     * Corner coordinates shared by every switch case in ReadAndWriteDataToJSONFile; x1 is the only
     * corner kept in a local variable.
     */
    public float x4Coord,y4Coord,y3Coord,x3Coord,y1Coord,x2Coord,y2Coord;

    private boolean getSubscribeValueFromPref()
    {
        // A missing key counts as not subscribed because the default is false.
        return getPreferenceObject().getBoolean(SUBSCRIBE_KEY,false);
    }

    private SharedPreferences getPreferenceObject()
    {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(PREF_FILE,0);
    }
    /**
     * Static entry point used by the adapter and the view holder to check the subscription flag of
     * the enclosing fragment.
     */
    public static boolean isSubscribed(TemplateFragment B)
    {
        return B.getSubscribeValueFromPref();
    }

    /**
     * The category name goes into the shared static field, not into the fragment's arguments
     * Bundle.
     */
    public static TemplateFragment newInstance(String name_) {
        TemplateFragment f = new TemplateFragment();
        name = name_;
        return f;
    }

    /**
     * Reads the template JSON from assets and, only when TemplatesCategory.pos is 1, overwrites
     * positions[0] of each birthday template with screen-fitted coordinates. For any other
     * category the JSON is written back unchanged. The result goes to
     * gridstyle_templates_data.json in the files directory, and TemplatesActivity is then started.
     * It relies on onCreateView having set the image-size fields first.
     */
    public void ReadAndWriteDataToJSONFile() throws IOException {

        AssetManager manager = getLifecycleActivity().getAssets();
        InputStream file = manager.open("gidstyletemplates_data.json");
        // The buffer is sized from available() and filled by a single read before the bytes are
        // decoded as UTF-8.
        byte[] data = new byte[file.available()];
        file.read(data);
        file.close();
        String jsonString = new String(data, "UTF-8");

        try {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONArray templates_array;
                JSONObject templatesObj;
                JSONArray positionsArray;
                JSONObject posObj;

                System.out.println("######## pos "+TemplatesCategory.pos);
                // Only category 1 rewrites coordinates; onActivityResult sets pos to 1 just before
                // calling this method.
                if (TemplatesCategory.pos == 1)
                {
                    templates_array = jsonObject.getJSONArray("birthday");

                    // The array index picks the layout formula in the switch below, so the order
                    // of templates in the asset must match these cases.
                    for (int index = 0; index < templates_array.length(); index++)
                    {
                        templatesObj = templates_array.getJSONObject(index);
                        positionsArray = templatesObj.getJSONArray("positions");

                        // Each case loops over all positions but writes only entry 0, so any later
                        // positions keep their asset values.
                        switch (index) {
                            case 0:
                                for (int j = 0; j < positionsArray.length(); j++) {
                                    posObj = positionsArray.getJSONObject(j);

                                    if (j == 0) {
                                        // Worked example for a 1080 by 1600 bitmap: x1 = 270, y1 =
                                        // 400 - 200 = 200, x2 = 540 + 270 + 135 = 945, and y3 = y4
                                        // = 800 + 200 = 1000. That gives a rectangle from
                                        // (270,200) to (945,1000).
                                        float x1Coord = quarterImageWidth;
                                        y1Coord = quarterImageHeight - quarterImageHeight / 2;
                                        x2Coord = halfImageWidth + quarterImageWidth + (quarterImageWidth / 2);
                                        y2Coord = y1Coord;
                                        x3Coord = halfImageWidth + quarterImageWidth + (quarterImageWidth / 2);
                                        y3Coord = halfImageHeight + quarterImageHeight / 2;
                                        x4Coord = quarterImageWidth;
                                        y4Coord = halfImageHeight + quarterImageHeight / 2;

                                        posObj.put("x1", x1Coord);
                                        posObj.put("y1", y1Coord);
                                        posObj.put("x2", x2Coord);
                                        posObj.put("y2", y2Coord);
                                        posObj.put("x3", x3Coord);
                                        posObj.put("y3", y3Coord);
                                        posObj.put("x4", x4Coord);
                                        posObj.put("y4", y4Coord);
                                    }

                                }
                                break;
                            case 1:

                                for (int j = 0; j < positionsArray.length(); j++) {
                                    posObj = positionsArray.getJSONObject(j);

                                    if (j == 0) {
                                        // Fixed 40px horizontal inset. With a height of 1600 the
                                        // quad spans y = 200 to 1600 - 200 = 1400.
                                        float x1Coord = 40;
                                        y1Coord = quarterImageHeight - quarterImageHeight / 2;
                                        x2Coord = imageWidth - 40;
                                        y2Coord = y1Coord;
                                        x3Coord = imageWidth - 40;
                                        y3Coord = imageHeight - quarterImageHeight / 2;
                                        x4Coord = 40;
                                        y4Coord = imageHeight - quarterImageHeight / 2;

                                        posObj.put("x1", x1Coord);
                                        posObj.put("y1", y1Coord);
                                        posObj.put("x2", x2Coord);
                                        posObj.put("y2", y2Coord);
                                        posObj.put("x3", x3Coord);
                                        posObj.put("y3", y3Coord);
                                        posObj.put("x4", x4Coord);
                                        posObj.put("y4", y4Coord);
                                    }

                                }
                                break;
                            case 2:
                                for (int j = 0; j < positionsArray.length(); j++) {
                                    posObj = positionsArray.getJSONObject(j);

                                    if (j == 0) {
                                        // With a 1080 by 1600 bitmap the quad spans x = 270 to
                                        // 1040 and y = 400 to 1580 (bottom inset 20px).
                                        float x1Coord = quarterImageWidth;
                                        y1Coord = quarterImageHeight;
                                        x2Coord = imageWidth - 40;
                                        y2Coord = quarterImageHeight;
                                        x3Coord = imageWidth - 40;
                                        y3Coord = imageHeight - 20;
                                        x4Coord = quarterImageWidth;
                                        y4Coord = imageHeight - 20;

                                        posObj.put("x1", x1Coord);
                                        posObj.put("y1", y1Coord);
                                        posObj.put("x2", x2Coord);
                                        posObj.put("y2", y2Coord);
                                        posObj.put("x3", x3Coord);
                                        posObj.put("y3", y3Coord);
                                        posObj.put("x4", x4Coord);
                                        posObj.put("y4", y4Coord);
                                    }

                                }
                                break;
                            case 3:
                                for (int j = 0; j < positionsArray.length(); j++) {
                                    posObj = positionsArray.getJSONObject(j);

                                    if (j == 0) {
                                        float x1Coord = quarterImageWidth;
                                        y1Coord = quarterImageHeight;
                                        x2Coord = imageWidth - quarterImageWidth;
                                        y2Coord = quarterImageHeight;
                                        x3Coord = imageWidth - quarterImageWidth/2;
                                        y3Coord = quarterImageHeight+halfImageHeight;
                                        x4Coord = quarterImageWidth;
                                        y4Coord = quarterImageHeight+halfImageHeight;

                                        // Only x1 is shifted left by 20 when written; x4 is not.
                                        // With a width of 1080 the top edge runs from 250 to 810
                                        // and the bottom edge from 270 to 945, so the shape is not
                                        // a rectangle.
                                        posObj.put("x1", x1Coord -20);
                                        posObj.put("y1", y1Coord);
                                        posObj.put("x2", x2Coord);
                                        posObj.put("y2", y2Coord);
                                        posObj.put("x3", x3Coord);
                                        posObj.put("y3", y3Coord);
                                        posObj.put("x4", x4Coord);
                                        posObj.put("y4", y4Coord);
                                    }

                                }
                                break;
                            case 4:
                                for (int j = 0; j < positionsArray.length(); j++) {
                                    posObj = positionsArray.getJSONObject(j);

                                    if (j == 0) {
                                        // Left edge fixed at 20px and right edge at width -
                                        // quarterWidth/2 (945 for 1080). The bottom is quarter +
                                        // half height + 20, which is 1220 for a height of 1600.
                                        float x1Coord = 20;
                                        y1Coord = quarterImageHeight;
                                        x2Coord = imageWidth - quarterImageWidth/2;
                                        y2Coord = quarterImageHeight;
                                        x3Coord = imageWidth - quarterImageWidth/2;
                                        y3Coord = quarterImageHeight+halfImageHeight+20;
                                        x4Coord = 20;
                                        y4Coord = quarterImageHeight+halfImageHeight+20;

                                        posObj.put("x1", x1Coord);
                                        posObj.put("y1", y1Coord);
                                        posObj.put("x2", x2Coord);
                                        posObj.put("y2", y2Coord);
                                        posObj.put("x3", x3Coord);
                                        posObj.put("y3", y3Coord);
                                        posObj.put("x4", x4Coord);
                                        posObj.put("y4", y4Coord);
                                    }

                                }
                                break;
                            // Templates 6 and 8 share this layout: x from 135 to 945 and y from
                            // 400 to 1400 for a 1080 by 1600 bitmap.
                            case 6:
                            case 8:
                                for (int j = 0; j < positionsArray.length(); j++) {
                                    posObj = positionsArray.getJSONObject(j);

                                    if (j == 0) {
                                        float x1Coord = quarterImageWidth/2;
                                        y1Coord = quarterImageHeight;
                                        x2Coord = imageWidth - quarterImageWidth/2;
                                        y2Coord = quarterImageHeight;
                                        x3Coord = imageWidth - quarterImageWidth/2;
                                        y3Coord = imageHeight - quarterImageHeight / 2;
                                        x4Coord = quarterImageWidth/2;
                                        y4Coord = imageHeight - quarterImageHeight / 2;

                                        posObj.put("x1", x1Coord);
                                        posObj.put("y1", y1Coord);
                                        posObj.put("x2", x2Coord);
                                        posObj.put("y2", y2Coord);
                                        posObj.put("x3", x3Coord);
                                        posObj.put("y3", y3Coord);
                                        posObj.put("x4", x4Coord);
                                        posObj.put("y4", y4Coord);
                                    }

                                }
                                break;

                            // Templates 5 and 9 share this layout: the same horizontal span as 6
                            // and 8, but the bottom is at 1220 instead of 1400.
                            case 5:
                            case 9:
                                for (int j = 0; j < positionsArray.length(); j++) {
                                    posObj = positionsArray.getJSONObject(j);

                                    if (j == 0) {
                                        float x1Coord = quarterImageWidth/2;
                                        y1Coord = quarterImageHeight;
                                        x2Coord = imageWidth - quarterImageWidth/2;
                                        y2Coord = quarterImageHeight;
                                        x3Coord = imageWidth - quarterImageWidth/2;
                                        y3Coord = quarterImageHeight + halfImageHeight + 20;
                                        x4Coord = quarterImageWidth/2;
                                        y4Coord = quarterImageHeight + halfImageHeight + 20;

                                        posObj.put("x1", x1Coord);
                                        posObj.put("y1", y1Coord);
                                        posObj.put("x2", x2Coord);
                                        posObj.put("y2", y2Coord);
                                        posObj.put("x3", x3Coord);
                                        posObj.put("y3", y3Coord);
                                        posObj.put("x4", x4Coord);
                                        posObj.put("y4", y4Coord);
                                    }

                                }
                                break;

                            // Same sides as cases 6 and 8, but the bottom inset is only a
                            // sixteenth of the height: 1600 - 100 = 1500.
                            case 7:
                                for (int j = 0; j < positionsArray.length(); j++) {
                                    posObj = positionsArray.getJSONObject(j);

                                    if (j == 0) {
                                        float x1Coord = quarterImageWidth/2;
                                        y1Coord = quarterImageHeight;
                                        x2Coord = imageWidth - quarterImageWidth/2;
                                        y2Coord = quarterImageHeight;
                                        x3Coord = imageWidth - quarterImageWidth/2;
                                        y3Coord = imageHeight - quarterImageHeight/4;
                                        x4Coord = quarterImageWidth/2;
                                        y4Coord = imageHeight - quarterImageHeight/4;

                                        posObj.put("x1", x1Coord);
                                        posObj.put("y1", y1Coord);
                                        posObj.put("x2", x2Coord);
                                        posObj.put("y2", y2Coord);
                                        posObj.put("x3", x3Coord);
                                        posObj.put("y3", y3Coord);
                                        posObj.put("x4", x4Coord);
                                        posObj.put("y4", y4Coord);
                                    }

                                }
                                break;

                            // Reached for any index outside 0 to 9. It uses screenWidth for both
                            // axes with integer division, so on a 1080-wide screen the quad is
                            // (270,20) to (1080,1080).
                            default:

                                for (int j = 0; j < positionsArray.length(); j++) {
                                    posObj = positionsArray.getJSONObject(j);

                                    if (j == 0) {
                                        float x1Coord = screenWidth / 4;
                                        y1Coord = 20;
                                        x2Coord = screenWidth;
                                        y2Coord = 20;
                                        x3Coord = screenWidth;
                                        y3Coord = screenWidth;
                                        x4Coord = screenWidth / 4;
                                        y4Coord = screenWidth;

                                        posObj.put("x1", x1Coord);
                                        posObj.put("y1", y1Coord);
                                        posObj.put("x2", x2Coord);
                                        posObj.put("y2", y2Coord);
                                        posObj.put("x3", x3Coord);
                                        posObj.put("y3", y3Coord);
                                        posObj.put("x4", x4Coord);
                                        posObj.put("y4", y4Coord);
                                    }

                                }
                                break;
                        }

                    }

                }
                System.out.println(jsonObject);


                try {
                    // Overwrites the same file on each call. A write failure is only logged, and
                    // TemplatesActivity is still started below.
                    FileWriter file1 = new FileWriter(getLifecycleActivity().getApplicationContext().getFilesDir().getPath() + "/gridstyle_templates_data.json");
                    file1.write(jsonObject.toString());
                    file1.flush();
                    file1.close();

                } catch (IOException e) {
                    Log.e("TAG", "Error in Writing: " + e.getLocalizedMessage());
                }
                // sub_pos is 1-based, so tapping the fourth thumbnail (index 3) sends 4. Request
                // code 50 is not handled in onActivityResult.
                Intent i=new Intent(getLifecycleActivity(),TemplatesActivity.class);
                i.putExtra("pos",TemplatesCategory.pos);
                i.putExtra("sub_pos",selectedPosition+1);
                startActivityForResult(i, 50);
                System.out.println("$$$$$$$$$$$ path "+getLifecycleActivity().getApplicationContext().getFilesDir().getPath()+"/gridstyle_templates_data.json");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // any other failure is silently ignored
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            TemplatesCategory.pos = 1;
            try {
                ReadAndWriteDataToJSONFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();


        // Restores the tapped index after recreation so that sub_pos stays correct when the picker
        // result arrives.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("selectedPosition");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedPosition", selectedPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_template, container, false);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // One fixed drawable is decoded only to measure its fitted size, and every coordinate
        // formula is built from that size. The height budget is screenHeight minus 130dp in
        // pixels: at density 2.75 that is 357.5, so a 1080 by 2340 screen gives a 1080 by 1982
        // box.
        backgroundBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.template_anniversary_1);
        backgroundBitmap = resizeImageToNewSize(backgroundBitmap,screenWidth, (int) (screenHeight-(getResources().getDisplayMetrics().density*130)));

        imageWidth = backgroundBitmap.getWidth();
        imageHeight= backgroundBitmap.getHeight();

        System.out.println("@@@@@@@@@@@@@@@@@ fullX "+imageWidth);
        System.out.println("@@@@@@@@@@@@@@@@@ fullY "+imageHeight);

        // Float division, so odd pixel sizes keep their fractions; for example a width of 1081
        // gives 270.25.
        quarterImageWidth = imageWidth/4;
        halfImageWidth = imageWidth/2;

        quarterImageHeight = imageHeight/4;
        halfImageHeight = imageHeight/2;

        gridLayoutManager=new GridLayoutManager(getLifecycleActivity(), 2);
        // set up the RecyclerView
        recyclerView = rootView.findViewById(R.id.rvAnimals);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The grid manager is the one set last, so it is in effect and produces two columns.
        recyclerView.setLayoutManager(gridLayoutManager);
        // Building the adapter also assigns the fragment's context, which the subscription checks
        // in binding and clicks need.
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(getLifecycleActivity());
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    /**
     * Scales to fit inside newWidth by newHeight while keeping the aspect ratio, using the smaller
     * of the two scale factors. A 1000 by 2000 source in a 540 by 660 box gives factors 0.54 and
     * 0.33, so 0.33 is used and the result is 330 by 660. Smaller sources are scaled up, and
     * fractional sizes are truncated by the int cast.
     */
    public Bitmap resizeImageToNewSize(Bitmap bm, int newWidth, int newHeight)
    {
        int width = bm.getWidth();
        int height = bm.getHeight();

        float new_W = newWidth;
        float new_H = newHeight;

        // When the source already matches both sizes exactly, the requested size is used as is and
        // no factor is computed.
        if((height != newHeight || width != newWidth))
        {
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;

            float scale;
            if (scaleWidth < scaleHeight)
            {
                scale=scaleWidth;
            }
            else
                scale = scaleHeight;


            new_H = scale * height;
            new_W =  scale * width;


        }

        // Passing true enables bilinear filtering when scaling.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, (int)new_W, (int)new_H, true);

        return resizedBitmap;
    }

    /**
     * Serves a fixed ten cells, each showing drawable template_<name><n> for n = 1 to 10 and a
     * premium badge on the subscriber-only cells.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        private LayoutInflater mInflater;

        // data is passed into the constructor
        public MyRecyclerViewAdapter(Context context) {
            TemplateFragment.this.context=context;
            this.mInflater = LayoutInflater.from(context);

        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.recyclerview_row, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the ImageView in each row
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {


            // With name "birthday", position 2 resolves to "template_birthday3", so resource
            // numbering is the position plus one.
            frame_name = "template_"+name+(position+1);

            System.out.println("!!!!!!! frame "+frame_name);

            // The name is looked up at runtime in the app package's drawable resources;
            // getIdentifier returns 0 when no such resource exists.
            frameResId = getLifecycleActivity().getApplicationContext().getResources().getIdentifier(frame_name, "drawable", getLifecycleActivity().getApplicationContext().getPackageName());


                // The thumbnail is fitted into the same box the view holder gives the card, which
                // is 540 by 660 on a 1080-wide screen.
                holder.image.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), frameResId), screenWidth/2, screenWidth/2+120));

            // Each view's id is set to its position on every bind, so onClick can read back which
            // cell was tapped even after the holder is recycled. Both views get it, so tapping the
            // badge works like tapping the image.
            holder.image.setId(position);
            holder.premiumImage.setId(position);

            // Positions 0, 1, 4, 5 and 7 are subscriber-only; onClick tests the same set, so the
            // two lists must change together. Each branch sets visibility explicitly because
            // recycled holders keep the previous cell's state.
            if (position == 0 || position == 1 || position == 4 || position == 5 || position == 7)
            {
                if (!isSubscribed(TemplateFragment.this))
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

        // total number of rows
        @Override
        public int getItemCount() {
            // Fixed at ten; this must match the drawables numbered 1 to 10 and the JSON template
            // indices 0 to 9.
            return 10;
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            /**
             * image shows the thumbnail; premiumImage is the badge shown for subscriber-only
             * positions when not subscribed.
             */
            public ImageView image,premiumImage;
            public CardView cardView;

            public ViewHolder(View itemView) {

                super(itemView);
                image = itemView.findViewById(R.id.img);
                premiumImage = itemView.findViewById(R.id.img_premium);
                cardView = itemView.findViewById(R.id.card_view);
                RelativeLayout lin = itemView.findViewById(R.id.rel);

                image.setScaleType(ImageView.ScaleType.FIT_XY);
                // Image and card get the same fixed size, half the screen width wide and 120px
                // taller than wide, which matches the box passed to resizeImageToNewSize in
                // binding.
                image.getLayoutParams().width = screenWidth/2;
                image.getLayoutParams().height = screenWidth/2 + 120;

                cardView.getLayoutParams().width = screenWidth/2;
                cardView.getLayoutParams().height = screenWidth/2 + 120;

                // The holder listens to both views, and onClick casts the clicked view to
                // ImageView, so only ImageViews may be registered here.
                image.setOnClickListener(this);
                premiumImage.setOnClickListener(this);

            }



            @Override
            public void onClick(View view) {

                ImageView img = (ImageView) view;
                // The id was set to the adapter position in onBindViewHolder, so this recovers the
                // tapped index.
                selectedPosition = img.getId();

                    Intent myIntent;
                    if (selectedPosition == 0 || selectedPosition == 1 || selectedPosition == 4 || selectedPosition == 5 || selectedPosition == 7)
                    {
                        if (isSubscribed(TemplateFragment.this))
                        {
                            // Sets the shared SlideApplication.size to 1 before launching either
                            // picker.
                            SlideApplication.size=1;
                            // On Android 10 (Q) and newer a different picker activity is used.
                            // Both use request code 1, which onActivityResult turns into a JSON
                            // rewrite and a TemplatesActivity launch.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                myIntent = new Intent(getLifecycleActivity(), MultiImageSelForHigherVersion.class);
                            } else {
                                myIntent = new Intent(getLifecycleActivity(), MultiImageSelectorActivity.class);
                            }
                            startActivityForResult(myIntent,1);
                        }
                        else
                        {
                            // No activity is started, but selectedPosition has already been
                            // updated to the tapped premium index.
                            Toast.makeText(context,"Please subscribe to use this frame",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        // Free positions open the picker with no subscription check, using the
                        // same version split and request code as the premium branch.
                        SlideApplication.size=1;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            myIntent = new Intent(getLifecycleActivity(), MultiImageSelForHigherVersion.class);
                        } else {
                            myIntent = new Intent(getLifecycleActivity(), MultiImageSelectorActivity.class);
                        }
                        startActivityForResult(myIntent,1);
                    }

            }
        }
    }
}
