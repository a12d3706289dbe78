/*
 * Shows template categories as swipeable pages under a TabLayout in a full-screen window. onCreate
 * fills a ViewPagerAdapter through setupViewPager, links the tabs to the pager, spaces the tabs
 * and wires the back button. The adapter takes its count and titles from the entries passed to
 * addFragment, but getItem builds a new fragment from the position alone. resizeImageToNewSize
 * scales a bitmap to fit a target box while keeping its aspect ratio.
 */
package com.dalladex.gridstyle;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalladex.gridstyle.FragmentClasses.Template2Fragment;
import com.dalladex.gridstyle.FragmentClasses.Template3Fragment;
import com.dalladex.gridstyle.FragmentClasses.Template4Fragment;
import com.dalladex.gridstyle.FragmentClasses.Template5Fragment;
import com.dalladex.gridstyle.FragmentClasses.Template6Fragment;
import com.dalladex.gridstyle.FragmentClasses.TemplateFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TemplatesCategory extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabs;
    public ImageButton mback;
    /**
     * Static, so every instance shares it; it starts at 1, and onDestroy sets it back to 1.
     */
    public static int pos = 1;
    /**
     * The six calls fix the tab order and titles and make getCount return 6; getItem does not
     * return the fragment instances passed in here.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TemplateFragment(), "Birthday");
        adapter.addFragment(new Template2Fragment(), "Love");
        adapter.addFragment(new Template3Fragment(), "Wall");
        adapter.addFragment(new Template4Fragment(), "Flower");
        adapter.addFragment(new TemplateFragment(), "Anniversary");
        adapter.addFragment(new TemplateFragment(), "Kids");
        viewPager.setAdapter(adapter);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the framework throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_templates_category);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        MyApplicationClass.mIntersterialAd_showing = false;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabs = (TabLayout) findViewById(R.id.tabs);
        mback = (ImageButton) findViewById(R.id.back);
        setupViewPager(viewPager);

        // The tabs are built from the adapter's page titles, so setupViewPager has to run first.
        tabs.setupWithViewPager(viewPager);

        // Put a right margin on every tab except the last one
        ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
        // Child 0 of the TabLayout holds one child view per tab, six here.
        int tabsCount = vg.getChildCount();
        // With six tabs, j runs from 0 to 4; with zero or one tab the loop does nothing.
        for (int j = 0; j < tabsCount-1; j++) {
            View vgTab = vg.getChildAt(j);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vgTab.getLayoutParams();
            // The value is in raw pixels, not density-independent units.
            layoutParams.rightMargin = 15;
        }

        mback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * A non-static inner class, so each adapter keeps a reference to its activity.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }
        @Override
        public Fragment getItem(int position) {
            // Every case, including default, replaces this initial value.
            Fragment frag = new TemplateFragment();
            switch (position) {
                case 0:
                    frag = new TemplateFragment();
                    break;
                case 1:
                    frag = new Template2Fragment();
                    break;
                case 2:
                    frag = new Template3Fragment();
                    break;
                case 3:
                    frag = new Template4Fragment();
                    break;
                case 4:
                    frag = new Template5Fragment();
                    break;
                case 5:
                    frag = new Template6Fragment();
                    break;
                default:
                    frag = new TemplateFragment();
                    break;
            }
            // Prints each position for which a page is created to standard output.
            System.out.println("@@@@@@@@@@@@@@@@@@@@ position " + position);
            return frag;
        }
        @Override
        public int getCount() {
            // Positions 0 to 5 each match a case above, so with this setup the default branch is
            // not reached.
            return mFragmentList.size();
        }
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the addFragment order; a position outside the list throws
            // IndexOutOfBoundsException.
            return mFragmentTitleList.get(position);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        pos = 1;
    }
    /**
     * Returns a bitmap scaled by the same factor on both axes so that it fits within newWidth by
     * newHeight.
     */
    public Bitmap resizeImageToNewSize(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Bitmap resizedBitmap = null;
        float scale;
        if (height == newHeight && width == newWidth) {
            return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
        }
        float desiredScaleX = (float)newWidth / width;
        float desiredScaleY = (float)newHeight / height;
        // Taking the smaller ratio keeps both sides within bounds: 400x200 into 100x100 gives 0.25
        // against 0.5, so the scale is 0.25 and the result is 100x50.
        if (desiredScaleX < desiredScaleY) {
            scale = desiredScaleX;
        } else {
            scale = desiredScaleY; }
        // The cast truncates; a very small scale can give 0, and createScaledBitmap throws
        // IllegalArgumentException for a zero size.
        int desiredHeight = (int) (height * scale);
        int desiredWidth = (int) (width * scale);
        resizedBitmap = Bitmap.createScaledBitmap(bm,desiredWidth, desiredHeight, true);
        return resizedBitmap;
    }
}
