/*
 * Lets the user try photo filters on a picture and save the chosen result over the file the
 * picture came from. onCreate builds the filter list and renders one thumbnail per filter from a
 * shared square copy. Each tap applies its filter afresh to originalBitmap and shows the result,
 * and Done compresses the shown bitmap to PNG in the caller's file. originalBitmap and
 * filteredBitmap are the state shared by loading, the taps and Done.
 */
package com.dalladex.gridstyle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The effects screen that every editor opens. The caller saves its picture as temp_img.png in a
 * directory and passes that directory as extra "uri". The user taps one of a row of filters to
 * see it on the picture; Done writes the filtered picture back to the same file and returns the
 * directory as extra "effects_imageUri". Back returns without a result.
 */
public class EffectsActivity extends AppCompatActivity {
    public ImageView imagePreview;
    public LinearLayout filtersLayout;
    public String imageDirectory;
    public Bitmap originalBitmap, filteredBitmap;
    /**
     * Paired by index with the filters array in onCreate; every filter needs a name here, or the
     * loop throws ArrayIndexOutOfBoundsException.
     */
    public String[] filterNames = new String[]{"Original", "Bright", "Contrast", "Mono", "Warm", "Cool"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effects);
        imagePreview = (ImageView) findViewById(R.id.effects_image);
        filtersLayout = (LinearLayout) findViewById(R.id.effects_filters);
        imageDirectory = getIntent().getStringExtra("uri");

        // The first filter is the picture as it came; creating it loads the picture.
        Filter[] filters = new Filter[]{FilterFactory.createFilter(this),
                filterOf(new BrightnessSubFilter(50)),
                filterOf(new ContrastSubFilter(1.6f)),
                filterOf(new SaturationSubfilter(0f)),
                filterOf(new ColorOverlaySubFilter(60, .6f, .3f, 0f)),
                filterOf(new ColorOverlaySubFilter(60, 0f, .2f, .6f))};
        imagePreview.setImageBitmap(filteredBitmap);

        // Each filter shows itself on a small copy of the picture.
        int thumbSize = (int) (getResources().getDisplayMetrics().density * 56);
        // thumbSize is 56 dp in pixels, so 112 at density 2.0. The picture is scaled to that
        // square whatever its shape, so thumbnails of wide or tall pictures come out stretched.
        Bitmap thumbSource = Bitmap.createScaledBitmap(originalBitmap, thumbSize, thumbSize, true);
        for (int i = 0; i < filters.length; i++) {
            final Filter filter = filters[i];
            filter.setName(filterNames[i]);
            LinearLayout item = new LinearLayout(this);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(6, 6, 6, 6);
            ImageView thumb = new ImageView(this);
            // Each filter works on its own mutable ARGB_8888 copy, so the thumbnails never share
            // one bitmap and thumbSource itself stays unfiltered.
            thumb.setImageBitmap(filter.processFilter(thumbSource.copy(Bitmap.Config.ARGB_8888, true)));
            item.addView(thumb, new LinearLayout.LayoutParams(thumbSize, thumbSize));
            TextView name = new TextView(this);
            name.setText(filter.getName());
            name.setTextColor(getResources().getColor(R.color.defalut_color));
            item.addView(name);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Because a fresh copy of originalBitmap is filtered each time, choices do not
                    // stack: tapping Bright and then Contrast shows contrast alone.
                    filteredBitmap = filter.processFilter(originalBitmap.copy(Bitmap.Config.ARGB_8888, true));
                    imagePreview.setImageBitmap(filteredBitmap);
                }
            });
            filtersLayout.addView(item);
        }

        findViewById(R.id.effects_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.effects_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes over the same temp_img.png the caller saved, as lossless PNG (quality 100
                // is ignored for PNG), so the caller reads the result from the path it already
                // knows.
                try (FileOutputStream out = new FileOutputStream(new File(imageDirectory, "temp_img.png"))) {
                    filteredBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The directory is returned, not the file, matching what came in as "uri".
                setResult(RESULT_OK, new Intent().putExtra("effects_imageUri", imageDirectory));
                finish();
            }
        });
    }

    /**
     * Wraps one sub-filter in a Filter that has no name yet; the loop in onCreate names it
     * afterwards.
     */
    private static Filter filterOf(SubFilter subFilter) {
        Filter filter = new Filter();
        filter.addSubFilter(subFilter);
        return filter;
    }

    /** Loads the caller's picture again; what was chosen so far is dropped. */
    public void GetOrizinalImage() {
        // Needs imageDirectory, which onCreate sets from the "uri" extra.
        originalBitmap = BitmapFactory.decodeFile(new File(imageDirectory, "temp_img.png").getPath());
        // Both fields now point to one bitmap, so until a filter is tapped, Done saves the picture
        // unchanged.
        filteredBitmap = originalBitmap;
    }
}
