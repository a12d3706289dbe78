package com.dalladex.gridstyle;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperFrames;
import com.daimajia.numberprogressbar.NumberProgressBar;
import java.util.List;

/**
 * Screen that lays out the frames of one set as a two-column grid inside scrollView. Each cell
 * stacks a frame thumbnail and a small corner badge that shows whether the frame is free, still to
 * be downloaded, or premium.
 */
public class DisplayFramesActivity extends AppCompatActivity {

    /**
     * Corner badge buttons, indexed by cell position. Rebuilt together with frameImageButtons and
     * cellLayouts on every createStickerLayout call.
     */
    public ImageButton[] frameButtons;
    public ImageButton[] frameImageButtons;
    public NumberProgressBar progressBar;
    public RelativeLayout[] cellLayouts;
    /**
     * frameSet forms the drawable names ("frame" + frameSet + "_" + n). selectedFrame is passed on
     * as "sub_pos". canvasWidth sets the cell size.
     */
    public int frameSet, canvasWidth, frameResId, selectedFrame;
    /**
     * frameName chooses which premium index list createStickerLayout applies. currentFrameName
     * holds the last cell name that was built.
     */
    public String frameName, currentFrameName;
    public DBHelperFrames frameDb;
    /**
     * When true, backing out of the download overlay rebuilds the grid so the badges show the new
     * download state.
     */
    public boolean frameDownloaded;
    public RelativeLayout downloadLayout;
    public ScrollView scrollView;
    public DownloadImage downloadTask;
    /**
     * Number of cells, not rows, passed to createStickerLayout whenever the grid is rebuilt.
     */
    public int stickerCount;
    public View.OnClickListener clickListener;

    /**
     * Chains two screens. A successful result for request 10 opens FramesActivity for the same set
     * and frame. A successful result for request 50 rebuilds the grid. Any other request code or a
     * non-OK result leaves the screen unchanged.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                // "pos" carries the set and "sub_pos" carries the cell index. A result comes back
                // under 50, so the grid is refreshed after returning.
                Intent i = new Intent(DisplayFramesActivity.this, FramesActivity.class);
                i.putExtra("pos", frameSet);
                i.putExtra("sub_pos", selectedFrame);
                startActivityForResult(i, 50);
            }
        } else if(requestCode == 50) {
            if (resultCode == RESULT_OK) {
                // A ScrollView accepts only one direct child. The old grid must be removed before
                // createStickerLayout adds a new one, or addView throws.
                scrollView.removeAllViews();
                createStickerLayout(stickerCount);

            }
        }
    }

    /**
     * While the download overlay is visible, back only closes it and any running download. The
     * activity finishes only when the overlay is already hidden.
     */
    @Override
    public void onBackPressed() {
        if(downloadLayout.getVisibility() == View.VISIBLE){
            downloadLayout.setVisibility(View.INVISIBLE);
            if(downloadTask != null){
                // Passing true lets the running download be interrupted, not just flagged.
                downloadTask.cancel(true);
                progressBar.setVisibility(View.GONE);
            }
            // The grid is rebuilt only when a frame was downloaded, because that is the only case
            // where a badge can have changed.
            if(frameDownloaded) {
                // Cleared first because the ScrollView can hold only one child.
                scrollView.removeAllViews();
                createStickerLayout(stickerCount);
            }
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Builds n cells, two per horizontal row, and adds the result as the single child of
     * scrollView. For n = 5 this gives rows {0,1}, {2,3}, {4}, and the last row has one cell. For
     * n = 0 an empty vertical container is still added. Cell index i is the array index, the view
     * tag, the view id, and i + 1 in the drawable name.
     */
    public void createStickerLayout(final int n) {
        final LinearLayout temp = new LinearLayout(getApplicationContext());
        temp.setOrientation(LinearLayout.VERTICAL);
        final LinearLayout.LayoutParams para3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        temp.setLayoutParams(para3);
        // Despite its name, rows is the cell count and sizes the arrays. The number of visual rows
        // is (n + 1) / 2.
        int rows = n ;
        frameImageButtons = new ImageButton[rows];
        frameButtons = new ImageButton[rows];
        cellLayouts = new RelativeLayout[rows];
        float ratio = getResources().getDisplayMetrics().density;
        // Badge edge of 40 dp converted to pixels, e.g. 80 px at density 2.0.
        int width = (int) (getResources().getDisplayMetrics().density * 40);
        // Square cells of half the canvas width, so two fit side by side. A canvasWidth of 720
        // gives 360 x 360 cells. These params are shared by every cell and thumbnail.
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(canvasWidth / 2, canvasWidth / 2);
        // Margins are in raw pixels, not dp.
        frameParams.setMargins(1, 1, 1, 1);
        RelativeLayout.LayoutParams paramsRel = new RelativeLayout.LayoutParams(width, width);
        // -1 equals RelativeLayout.TRUE. The two rules pin the badge to the bottom-right corner of
        // its cell.
        paramsRel.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        paramsRel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        paramsRel.setMargins(5, 5, 5, 5);

        // Each loop pass fills the left cell (even i), then advances i and fills the right cell
        // (odd i). The premium index lists in the two halves therefore belong to different
        // columns.
        int i = 0;
        // Each row holds two frame cells
        while (i < rows) {
            LinearLayout buttonLayout = new LinearLayout(getApplicationContext());
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            System.out.println("$$$$$$$$ i value "+i);
            // Always true on entry to the loop. The check after the first increment is the one
            // that handles an odd cell count.
            if (i < rows) {
                cellLayouts[i] = new RelativeLayout(getApplicationContext());
                cellLayouts[i].setLayoutParams(frameParams);
                // Cell i maps to drawable "frame<frameSet>_<i+1>", e.g. frameSet 2 and i 0 give
                // "frame2_1".
                currentFrameName = "frame"+frameSet+"_"+(i+1);
                System.out.println("!!!!!!! frame "+currentFrameName);
                frameImageButtons[i] = new ImageButton(getApplicationContext());
                frameImageButtons[i].setLayoutParams(frameParams);
                frameImageButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Left-column thumbnails get a flat grey background. Right-column thumbnails use
                // bg_shape instead.
                frameImageButtons[i].setBackgroundColor(Color.parseColor("#D6D1D1"));

                // Tag and id both hold the cell index, so clickListener can tell the cell apart.
                // The thumbnail and the badge of one cell share the same id.
                frameImageButtons[i].setTag(i);
                frameImageButtons[i].setId(i);

                // getIdentifier returns 0 when no drawable has that name. setImageResource(0) then
                // leaves the thumbnail without an image instead of failing.
                frameResId = getApplicationContext().getResources().getIdentifier(currentFrameName, "drawable", getApplicationContext().getPackageName());
                frameImageButtons[i].setImageResource(frameResId);
                // Thumbnail and badge share one listener. Both report the same index.
                frameImageButtons[i].setOnClickListener(clickListener);

                frameButtons[i] = new ImageButton(getApplicationContext());
                frameButtons[i].setLayoutParams(paramsRel);
                frameButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                frameButtons[i].setBackgroundColor(Color.TRANSPARENT);

                frameButtons[i].setTag(i);
                frameButtons[i].setId(i);
                frameButtons[i].setOnClickListener(clickListener);

                // The first two cells never get a badge, whatever the set or download state.
                if(i == 0 || i == 1)
                {
                    frameButtons[i].setImageResource(0);
                    frameButtons[i].setBackgroundResource(0);
                }
                else
                {
                    // Only "frame1" to "frame5" are matched. For any other frameName the badge
                    // stays as set above: transparent, no image.
                    switch (frameName)
                    {
                        case "frame1":
                            // Listed indices are premium cells. All other indices are free cells
                            // that only need a download check.
                            switch (i)
                            {
                                case 6:
                                case 18:
                                    // For a subscriber, a premium cell behaves like a free one: no
                                    // badge once downloaded, download badge otherwise. Without a
                                    // subscription the premium badge is shown and the download
                                    // state is not checked.
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        // A cell counts as downloaded when the database returns
                                        // the same name, ignoring case.
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        // Image cleared and only the premium background shown, so
                                        // no download arrow appears on locked cells.
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    // Free cell: the badge is empty once the frame is stored, and
                                    // shows the download arrow otherwise.
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        case "frame2":
                            switch (i)
                            {
                                case 2:
                                case 4:
                                case 6:
                                case 8:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        case "frame3":
                            switch (i)
                            {
                                case 2:
                                case 4:
                                case 6:
                                case 13:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        case "frame4":
                            switch (i)
                            {
                                case 2:
                                case 4:
                                case 6:
                                case 14:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        case "frame5":
                            switch (i)
                            {
                                case 2:
                                case 14:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                    }
                }

                cellLayouts[i].addView(frameImageButtons[i]);
                cellLayouts[i].addView(frameButtons[i]);
                buttonLayout.addView(cellLayouts[i]);
            }
            i++;
            System.out.println("$$$$$$$$ i value "+i);
            // Right-hand cell of the row. It is skipped when n is odd and the last row has only
            // one cell.
            if (i < rows) {
                cellLayouts[i] = new RelativeLayout(getApplicationContext());
                cellLayouts[i].setLayoutParams(frameParams);
                currentFrameName = "frame"+frameSet+"_"+(i+1);
                System.out.println("!!!!!!! frame "+currentFrameName);
                frameImageButtons[i] = new ImageButton(getApplicationContext());
                frameImageButtons[i].setLayoutParams(frameParams);
                frameImageButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                frameImageButtons[i].setBackgroundResource(R.drawable.bg_shape);

                frameImageButtons[i].setTag(i);
                frameImageButtons[i].setId(i);

                frameResId = getApplicationContext().getResources().getIdentifier(currentFrameName, "drawable", getApplicationContext().getPackageName());
                frameImageButtons[i].setImageResource(frameResId);
                frameImageButtons[i].setOnClickListener(clickListener);

                frameButtons[i] = new ImageButton(getApplicationContext());
                frameButtons[i].setLayoutParams(paramsRel);
                frameButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                frameButtons[i].setBackgroundColor(Color.TRANSPARENT);

                frameButtons[i].setTag(i);
                frameButtons[i].setId(i);
                frameButtons[i].setOnClickListener(clickListener);
                // Only i == 1 can match here, because this half always has an odd i.
                if(i == 0 || i == 1)
                {
                    frameButtons[i].setImageResource(0);
                    frameButtons[i].setBackgroundResource(0);
                }
                else
                {
                    // Same badge rules as the left column, with the premium indices of the
                    // odd-numbered cells.
                    switch (frameName)
                    {
                        case "frame1":
                            switch (i)
                            {
                                case 3:
                                case 5:
                                case 7:
                                case 11:
                                case 17:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        case "frame2":
                            switch (i)
                            {
                                case 3:
                                case 11:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        case "frame3":
                            switch (i)
                            {
                                case 8:
                                case 10:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        case "frame4":
                            switch (i)
                            {
                                case 9:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                        case "frame5":
                            switch (i)
                            {
                                case 3:
                                case 5:
                                case 7:
                                case 11:
                                    if(getSubscribeValueFromPref()){
                                        System.out.println("!!!!!!! frame default "+currentFrameName);
                                        if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                        {
                                            frameButtons[i].setImageResource(0);
                                            frameButtons[i].setBackgroundResource(0);
                                        }
                                        else
                                        {
                                            frameButtons[i].setImageResource(R.drawable.download_new);
                                            frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                        }
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(R.drawable.premium);
                                    }
                                    break;
                                default:
                                    if(currentFrameName.equalsIgnoreCase(frameDb.ExistSmallFrameName(currentFrameName)))
                                    {
                                        frameButtons[i].setImageResource(0);
                                        frameButtons[i].setBackgroundResource(0);
                                    }
                                    else
                                    {
                                        frameButtons[i].setImageResource(R.drawable.download_new);
                                        frameButtons[i].setBackgroundResource(R.drawable.circle_select_bg1);
                                    }
                            }
                            break;
                    }
                }
                cellLayouts[i].addView(frameImageButtons[i]);
                cellLayouts[i].addView(frameButtons[i]);
                buttonLayout.addView(cellLayouts[i]);
            }
            i++;

            // Added even when the row holds a single cell, so an odd n ends with a half-filled
            // last row.
            temp.addView(buttonLayout);
        }

        // Must be the only child of scrollView. Callers clear it first when rebuilding.
        scrollView.addView(temp);
    }

    /**
     * Stores a frame only when the database does not already hold one with the same name. Returns
     * true only when an insert happened. Returns false both when the frame exists and when the
     * insert throws. The database is opened and closed around each step, including on the failure
     * path.
     */
    public Boolean insertFrameIfAbsent(byte[] enc_bytes,String f_name,String stickerSet) {
        frameDb.Open();
        String existFrame = frameDb.ExistSmallFrameName(f_name);
        frameDb.Close();
        // Exact, case-sensitive match here. The grid's downloaded check ignores case.
        if (!existFrame.equals(f_name)) {
            try {
                frameDb.Open();
                frameDb.InsertFrames(stickerSet, f_name, enc_bytes);
                frameDb.Close();
                return true;
            } catch (Exception e) {
                // Closed here too so a failed insert does not leave the database open.
                frameDb.Close();
                return false;
            }
        }
        return false;
    }

    /**
     * Reports true only when the top task belongs to another package. An empty task list or any
     * exception counts as foreground.
     */
    public boolean isApplicationSentToBackground(Context context) {
        try {
            final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the single most recent task is requested, which is all that the top-activity
            // check needs.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * True as soon as any network reports CONNECTED. A null manager or null network list gives
     * false. This checks link state only, not whether the internet can be reached.
     */
    public Boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null)
            {
                for (int i = 0; i < info.length; i++)
                {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
