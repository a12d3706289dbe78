/*
 * Lets the user decorate one image with movable text boxes and bitmap stickers, then saves the
 * result and hands it to a share screen. The image is read from a temp file, scaled to fit the
 * screen above the toolbars, and used as the background of rootLayout; every text and sticker view
 * is added as a child of that layout. The sticker grid works by category: a pack counts as
 * downloaded once a preferences file named after the category holds that name. Downloaded stickers
 * come from SQLite through dbHelper, and other packs offer five bundled drawables plus a download
 * overlay. The fields textView, mCurrentView, category and stickerTotal are shared by all
 * listeners and say which text, sticker and pack the controls act on.
 */
package com.dalladex.gridstyle;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;

import com.dalladex.gridstyle.Classes.HttpHandler;
import com.dalladex.gridstyle.DataBaseClasses.DBHelperSticker;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;
import com.dalladex.gridstyle.StickerClasses.DialogView_Window;
import com.dalladex.gridstyle.StickerClasses.My_Application;
import com.dalladex.gridstyle.StickerClasses.StickerTextView;
import com.dalladex.gridstyle.StickerClasses.StickerView;
import com.dalladex.gridstyle.StickerClasses.StickerView1;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerTextAndImageActivity extends AppCompatActivity {
    /**
     * Reads the file named PREF_FILE through the application context with mode 0, which is
     * MODE_PRIVATE. Every activity that asks for that name gets the same stored values.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }
    /**
     * The key is absent until something writes it, and then the false default applies. So a fresh
     * install counts as unsubscribed, which turns on the ads in onCreate and the premium locks
     * handled through isSubscribed.
     */
    private boolean getSubscribeValueFromPref() {
        return getPreferenceObject().getBoolean(SUBSCRIBE_KEY, false);
    }

    /**
     * Starts as the decoded temp image and is then replaced by its fitted copy. The width and
     * height of that copy set the size of rootLayout and imageView and are published to
     * SlideApplication, so everything drawn or captured shares those bounds.
     */
    public Bitmap mainBitmap;
    /**
     * Image stickers now on the canvas, in the order used for stacking. addStickerView appends,
     * the delete callback removes, and onTop moves one to the end. Its size is the count the grid
     * click checks before it allows another sticker.
     */
    private ArrayList<View> mViews;
    /**
     * Kept apart from mViews so the text sticker onTop callback never reorders image stickers, and
     * the image sticker limit counts only mViews.
     */
    private ArrayList<View> mViews1;

    /**
     * The image sticker currently in edit mode. It stays null until the first sticker is added,
     * and after that setCurrentEdit replaces it, so a non-null value means at least one sticker
     * has been added.
     */
    private StickerView1 mCurrentView;


    /**
     * The typeface that bold toggling and font changes apply to. settextfont replaces it on each
     * font pick, AlignmentsSetOriginal reloads it from the selected text, and AddTextBox resets it
     * to the default for new text.
     */
    public Typeface currentTypeface = Typeface.DEFAULT;
    /**
     * Raised for each added text box and lowered by its delete callback, so it tracks the text
     * boxes added minus those deleted.
     */
    public int textViewCount = 0;


    /**
     * Set to 1 while bold is on and 0 when it is off. settextfont reads it so that picking a new
     * font keeps the bold state.
     */
    public int boldEnabled = 0;
    public DisplayMetrics displayMetrics;
    /**
     * Static colour of the last shadow pick. The shadow seekbar reuses it when only the width
     * changes, and a new text box copies its own shadow colour into it.
     */
    public static int selected_colorShadowColor;
    /**
     * Shadow radius taken from textshadowseekbar progress. applyShadowColor passes it as the first
     * argument to Shadow, so changing colour keeps the current width.
     */
    public static int shadowWidth;

    /**
     * Full display size in pixels, read once in onCreate. It limits the fitted background bitmap
     * and gives the grid cell size.
     */
    public int screenWidth, screenHeight;
    public ImageView imageView;
    /**
     * Set to true whenever an image sticker's delete control fires. This class never sets it back
     * to false.
     */
    public static boolean isClickedOnDelete=false;

    public ImageButton stickerButton,textcolor,textalign,textfont,textsize,text_shadow,bold,underline
            ,left_align,right_align,center_align,saveButton,AddTextBox;
    public TextView stickerText,saveText,rainbowText,lightText,
            snapText,loveText,textStickerText,celebrationText,coupleText,conversationText,mensText,add_text;
    public HorizontalScrollView textcolorscrollview,textfontscrollview,shadow_colors_scrollview;
    public LinearLayout textformatscrollview;
    public SeekBar textsizeseekbar ,textshadowseekbar;
    public TextView textcolor_text,textalign_text,textfont_text,textsize_text,text_shadow_text;
    public CircleButton circle_bg_select1,circle_bg_select;
    public StickerTextView textView;
    public LinearLayout textscrollview;
    /**
     * Id for the next text box. It starts at 0 and goes up by one per text box, so the first text
     * gets id 0 and the third gets id 2.
     */
    public int nextViewId=0;
    /**
     * Holds the bitmap of the sticker most recently decoded from the database or drawables, just
     * before addSticker is called with it.
     */
    public Bitmap stickerBitmap;
    public Context activityContext = this;
    /**
     * Filled by downloadStickers with each JSON entry's "url1" value. thumbUrls holds the "url"
     * value at the same index, so both lists must keep equal length for the paired download loop.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public ArrayList<String> thumbUrls = new ArrayList<String>();
    /**
     * Names of the sticker rows stored for the current category. After a download, their count is
     * compared with the number of URLs to decide whether the pack finished.
     */
    public ArrayList<String> catNames = new ArrayList<String>();
    /**
     * Endpoint read from a string resource in onCreate. Its JSON response must hold one array per
     * category name.
     */
    public String stickerJsonUrl;
    /**
     * Created during activity construction on the main thread, so postDelayed runnables on it
     * update views safely on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Number of grid cells and the progress bar maximum. setSticker sets it per category, and the
     * starting value of 43 matches the celebration pack selected by default.
     */
    public int stickerTotal =43;


    public RelativeLayout downloadAndAdLayout;
    public NumberProgressBar progressBar;
    public TextView categoryPackName;
    public GridView gridView;
    public ImageButton categoryDialogCancel,categoryImageButton;
    public Button downloadNowButton;

    /**
     * Current pack key, used in several ways: it is the JSON array name, the preferences file
     * name, the prefix of database keys and drawable names, and the switch key for premium
     * positions. For example, position 7 of "love" is stored under "love7".
     */
    public String category="celebration";
    /**
     * Static and overwritten with the category before each preferences access, because the
     * preferences file for a pack is named after the pack.
     */
    public static String MY_PREFERENCES;
    public TextView selectedTextView;
    /**
     * True until the sticker panel is first opened. That first opening selects celebration and
     * loads its grid, and later openings keep whatever category was chosen last.
     */
    public Boolean firstOpen=true;
    /**
     * Loads the stored stickers of a downloaded pack before the grid is refreshed.
     * CheckCatDownloadorNot creates a new instance each time, because an AsyncTask runs only once.
     */
    public ImagesConvertArrayToBitmap convertTask;
    /**
     * Kept so the cancel button, back press and download button can cancel or replace the running
     * pack download.
     */
    public DownloadImage downloadTask;
    public ImageAdapter imageAdapter;
    /**
     * Size of each square grid cell, one third of the screen width. On a 1080 pixel wide screen
     * each cell is 360 by 360.
     */
    public int itemWidth, itemHeight;
    public DialogView_Window dialogWindow;
    public DBHelperSticker dbHelper;
    public Button noButton,yesButton;
    public ProgressDialog progressDialog;
    /**
     * Name of the preferences file that holds the subscription flag. It is separate from the
     * per-category files that mark downloaded packs.
     */
    public static final String PREF_FILE = "Gridstyle_subscribePref";
    public static final String SUBSCRIBE_KEY = "subscribeGridstyle";
    public RelativeLayout exitLayout;

    public FrameLayout adContainer,adContainer2;
    public AdView adView1,adView2;
    public RelativeLayout stickerLayout,rootLayout;

    /**
     * Binds every view before any helper runs, because ScrollViewInvisible, setbuttonfont and the
     * listeners use the view fields directly. It then sets up ads for unsubscribed users, loads
     * and fits the background image, and registers all touch and click handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     // The server address is read once here. Only the download task uses it, when the user asks
     // for a pack.
     stickerJsonUrl = getString(R.string.frames_stickers_server_url);
     setContentView(R.layout.activity_sticker_text_and_image);

     // Sticker category panel with the grid. Its visibility decides whether back press closes it
     // or goes on to the exit prompt.
     stickerLayout=(RelativeLayout)findViewById(R.id.rel_sticker);

     celebrationText =(TextView)findViewById(R.id.celebration);
     coupleText =(TextView)findViewById(R.id.couple);
     conversationText =(TextView)findViewById(R.id.conversation);
     mensText =(TextView)findViewById(R.id.mensticker);
     rainbowText =(TextView)findViewById(R.id.rainbow);
     lightText =(TextView)findViewById(R.id.light);
     loveText =(TextView)findViewById(R.id.love);
     snapText =(TextView)findViewById(R.id.snap);
     textStickerText =(TextView)findViewById(R.id.text_sticker);


     // This local is not stored in a field, so nothing later in the class reaches it through this
     // lookup.
     TextView textAddText =(TextView)findViewById(R.id.text);


     stickerButton =(ImageButton)findViewById(R.id.sticker);
     stickerText =(TextView)findViewById(R.id.sticker_text);

     AddTextBox =(ImageButton)findViewById(R.id.add_On_text);
     add_text =(TextView)findViewById(R.id.add_text);

     saveButton =(ImageButton)findViewById(R.id.save);
     saveText =(TextView)findViewById(R.id.save_text);

     rootLayout =(RelativeLayout)findViewById(R.id.rootRelative);
     imageView =(ImageView)findViewById(R.id.imageview);

     // The shadow palette and shadow seekbar start hidden and are shown together by the
     // text_shadow button.
     shadow_colors_scrollview =(HorizontalScrollView)findViewById(R.id.shadow_colors);

     shadow_colors_scrollview.setVisibility(View.INVISIBLE);

     textshadowseekbar=(SeekBar)findViewById(R.id.textshadowseekbar);
     textshadowseekbar.setVisibility(View.INVISIBLE);

     textscrollview =(LinearLayout)findViewById(R.id.textscrollview);

     textcolorscrollview =(HorizontalScrollView)findViewById(R.id.textcolorscrollview);

     textformatscrollview =(LinearLayout)findViewById(R.id.textformatscrollview);

     textfontscrollview =(HorizontalScrollView)findViewById(R.id.textfontscrollview);

     textsizeseekbar =(SeekBar)findViewById(R.id.textsizeseekbar);


     textcolor =(ImageButton)findViewById(R.id.text_color);
     textalign =(ImageButton)findViewById(R.id.text_format);
     textfont =(ImageButton)findViewById(R.id.text_font);
     textsize =(ImageButton)findViewById(R.id.text_size);
     text_shadow =(ImageButton)findViewById(R.id.text_shadow);

     bold =(ImageButton)findViewById(R.id.bold);
     underline =(ImageButton)findViewById(R.id.underline);

     left_align =(ImageButton)findViewById(R.id.left_Align);
     right_align =(ImageButton)findViewById(R.id.right_align);
     center_align =(ImageButton)findViewById(R.id.center_align);

     textcolor_text =(TextView)findViewById(R.id.text_color_text);
     textalign_text =(TextView)findViewById(R.id.text_format_text);
     textfont_text =(TextView)findViewById(R.id.text_font_text);
     textsize_text =(TextView)findViewById(R.id.text_size_text);
     text_shadow_text =(TextView)findViewById(R.id.text_shadow_text);

     // The text tool strip stays hidden until AddTextBox or a text box's edit callback shows it.
     textscrollview.setVisibility(View.INVISIBLE);
     circle_bg_select =(CircleButton)findViewById(R.id.shadow_color1);
     circle_bg_select1 =(CircleButton)findViewById(R.id.black);


     downloadAndAdLayout=(RelativeLayout)findViewById(R.id.download_and_ad_layout);
     progressBar=(NumberProgressBar)findViewById(R.id.number_progress_bar);
     categoryPackName =(TextView)findViewById(R.id.category_pack_name);
     downloadNowButton =(Button)findViewById(R.id.category_download_now);
     categoryDialogCancel =(ImageButton) findViewById(R.id.category_dialog_cancel);
     categoryImageButton =(ImageButton) findViewById(R.id.category_Image_button);
     gridView = (GridView)findViewById(R.id.gridView);

     // The download overlay starts hidden. The progress bar is GONE rather than INVISIBLE, so it
     // takes no space until a download starts.
     downloadAndAdLayout.setVisibility(View.INVISIBLE);
     progressBar.setVisibility(View.GONE);


     // One database helper serves the whole activity. saveImageToDb and the failure path of the
     // download open and close it around each use.
     dbHelper = new DBHelperSticker(this);

         // Cleared before the decision below, so the flag reads true only if this screen actually
         // shows or clicks the interstitial.
         MyApplicationClass.mIntersterialAd_showing=false;
         // Subscribers skip this whole block, so they get neither the interstitial nor the two
         // banners.
         if (!getSubscribeValueFromPref()){
             // Checked so the interstitial is shown only while this app owns the top task. The
             // check runs again with the activity as context just before show.
             if (!isApplicationSentToBackground(getApplicationContext())){
                 try {
                 // A preloaded interstitial is used if one exists. Otherwise the else branch only
                 // starts loading one for a later screen.
                 if (MyApplicationClass.interstitialAd_admob!= null){
                     if (!isApplicationSentToBackground(StickerTextAndImageActivity.this)) {
                         MyApplicationClass.interstitialAd_admob.show(StickerTextAndImageActivity.this);
                         MyApplicationClass.mIntersterialAd_showing=true;
                     }
                     // The callback set on the shared ad object keeps the showing flag current. On
                     // dismissal or failure it starts loading a replacement, so the next screen
                     // can find one ready.
                     MyApplicationClass.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback(){
                         @Override
                         public void onAdClicked() {
                             super.onAdClicked();
                             MyApplicationClass.mIntersterialAd_showing=true;
                         }

                         @Override
                         public void onAdDismissedFullScreenContent() {
                             // The flag is cleared first, so code reading it sees the ad as gone
                             // while the next one loads.
                             MyApplicationClass.mIntersterialAd_showing=false;
                             // Called when fullscreen content is dismissed.
                             AdmobFullScreenAndNativeAds admobInterstatialAd = new AdmobFullScreenAndNativeAds(getApplicationContext());
                             admobInterstatialAd.loadAdmobFullScreenAd(getApplicationContext());
                             Log.d("TAG", "The ad was dismissed.");
                         }

                         @Override
                         public void onAdFailedToShowFullScreenContent(AdError adError) {
                             // Called when fullscreen content failed to show.
                             AdmobFullScreenAndNativeAds admobInterstatialAd = new AdmobFullScreenAndNativeAds(getApplicationContext());
                             // The ad could not be shown, so the same replacement load runs as
                             // after a dismissal.
                             admobInterstatialAd.loadAdmobFullScreenAd(getApplicationContext());
                             Log.d("TAG", "The ad failed to show.");
                         }

                         @Override
                         public void onAdShowedFullScreenContent() {
                             // Called when fullscreen content is shown.
                             Log.d("TAG", "The ad was shown.");
                             // Set again here because the show callback can arrive when the flag
                             // was not set before show, as on the branch where the background
                             // check failed.
                             MyApplicationClass.mIntersterialAd_showing=true;
                         }
                     });
                 }
                 else {
                     // Load an interstitial ad for later use
                     AdmobFullScreenAndNativeAds admobInterstatialAd = new AdmobFullScreenAndNativeAds(getApplicationContext());
                     // Nothing is shown on this path, and the loaded ad is left for the next
                     // screen that checks MyApplicationClass.
                     admobInterstatialAd.loadAdmobFullScreenAd(getApplicationContext());
                 }
             }catch (Exception e){}

             }

             //     --------------------------------------------------------adMob ----------------------------------------------------------
             //Initialise the Google Mobile Ad SDK
             MobileAds.initialize(this, new OnInitializationCompleteListener() {
                 @Override
                 public void onInitializationComplete(InitializationStatus initializationStatus) {

                 }
             });

             //Provide reference to adContainer and adView1
             adContainer=findViewById(R.id.ad_view_container);
             // Each banner view is created in code, given a unit id and added to its container.
             // loadBanner then sets the adaptive size, which must be set before loadAd.
             adView1=new AdView(this);
             adView1.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
             adContainer.addView(adView1);
             loadBanner();


             //Provide reference to adContainer2 and adView2
             adContainer2=findViewById(R.id.ad_view_container2);
             // The second banner goes into its own container and gets its own AdView, because one
             // view can sit in only one parent.
             adView2=new AdView(this);
             adView2.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
             adContainer2.addView(adView2);
             loadBanner2();

             }

     // Publishes this activity through a static field of My_Application, so other classes can
     // reach it. The reference stays until something overwrites it.
     My_Application.img_effect =this;

     // One shared dialog edits every text box. The text callbacks point it at their own text with
     // setUpdateText before showing it.
     dialogWindow = new DialogView_Window(this);

     // Both lists are created before any listener can fire, because the sticker and text callbacks
     // read them directly.
     mViews = new ArrayList<View>();
     mViews1 = new ArrayList<View>();

     // Sets a preview typeface on each font list entry. It needs the inflated layout, so it must
     // follow setContentView.
     setbuttonfont();

     // Hides every text sub-panel so the screen opens with only the main toolbar.
     ScrollViewInvisible();



     // One adapter serves all categories. It reads category and stickerTotal each time it builds a
     // cell, so calling setAdapter again is enough to switch packs.
     imageAdapter = new ImageAdapter(this);


     displayMetrics = getResources().getDisplayMetrics();
     screenWidth = displayMetrics.widthPixels;
     screenHeight = displayMetrics.heightPixels;

     // Both dimensions come from the width, which keeps grid cells square.
     itemWidth = screenWidth / 3;
     itemHeight = screenWidth / 3;


     // The extra holds a directory path, and the image is always read from temp_img.png inside it.
     // Only FileNotFoundException is caught here.
     String value = getIntent().getStringExtra("final_imageUri");
      File f;
      FileInputStream fis = null;
      try {
       f = new File(value, "temp_img.png");
       fis = new FileInputStream(f);
       mainBitmap = BitmapFactory.decodeStream(fis);
      } catch (FileNotFoundException e) {
       e.printStackTrace();
      }

            // Fits the image inside the screen width and the height minus 130 dp for the toolbars.
            // On a 1080 by 2340 screen with density 3, the box is 1080 by 1950. A 3000 by 4000
            // image then scales by the smaller ratio, 0.36, to 1080 by 1440.
            mainBitmap = resizeImageToNewSize(mainBitmap, this.screenWidth, (int) (this.screenHeight - (displayMetrics.density * 130.0f)));
            // Publishes the fitted size through static fields, so other classes can read the
            // canvas size.
            SlideApplication.width = mainBitmap.getWidth();
            SlideApplication.height = mainBitmap.getHeight();
            // rootLayout and imageView take exactly the bitmap's size. The captured screenshot
            // then holds the image with no margins, and stickers are kept inside the image area.
            rootLayout.getLayoutParams().width=mainBitmap.getWidth();
            rootLayout.getLayoutParams().height=mainBitmap.getHeight();
            imageView.getLayoutParams().width=mainBitmap.getWidth();
            imageView.getLayoutParams().height=mainBitmap.getHeight();

           imageView.setImageBitmap(mainBitmap);

     // Highlights the celebration label to match the starting value of category.
     celebrationText.setTextColor(getResources().getColor(R.color.selected_color));



    // Exit prompt shown by onBackPressed when no overlay or panel is left to close.
    exitLayout=(RelativeLayout)findViewById(R.id.exit_layout);
     yesButton =(Button) findViewById(R.id.yes);
     noButton =(Button)findViewById(R.id.no);

     yesButton.setOnClickListener(new View.OnClickListener(){
         @Override
         public void onClick(View view) {
             // Confirming the prompt ends the activity without saving.
             finish();
         }
     });

     noButton.setOnClickListener(new View.OnClickListener(){
         @Override
         public void onClick(View view) {
             // Declining only hides the prompt, and the canvas stays as it was.
             exitLayout.setVisibility(View.INVISIBLE);
         }
     });

     // A touch on the canvas that no child consumed clears every selection. It hides the text box
     // controls, takes the image sticker out of edit mode, resets tints and closes all panels.
     // Returning true consumes the touch, so nothing else handles it.
     rootLayout.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View v, MotionEvent event) {
             if (textView!=null)
                 textView.setControlItemsHidden(true);

             if (getCurrentView(StickerTextAndImageActivity.this)!=null)
                 getCurrentView(StickerTextAndImageActivity.this).setInEdit(false);

             ColorChangeSubButtons();
             ColorChangeButtons();
             setInVisibilityTextViewRelated();
             ScrollViewInvisible();
             return true;
         }
     });



     // Creates a new text box in the middle of the canvas and makes it the target of every text
     // tool. The tool state is reset first, so settings from the previous text box do not carry
     // over to the new one.
     AddTextBox.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View view) {

             // All sub-panels close and all tints reset before the text strip opens, so only the
             // text button ends up highlighted.
             ScrollViewInvisible();
             ColorChangeSubButtons();
             ColorChangeButtons();
          textscrollview.setVisibility(View.VISIBLE);
          // The sticker panel is hidden so it does not sit over the text tools.
          stickerLayout.setVisibility(View.INVISIBLE);
          StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.selected_color, AddTextBox);
          StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.selected_color, add_text);

             // The earlier text box and image sticker lose their handles, because the new text box
             // becomes the selection.
             if (textView!=null)
                 textView.setControlItemsHidden(true);
             if (getCurrentView(StickerTextAndImageActivity.this) != null)
                 getCurrentView(StickerTextAndImageActivity.this).setInEdit(false);

             if (textsizeseekbar.getVisibility() == View.VISIBLE)
                 textsizeseekbar.setVisibility(View.INVISIBLE);

        // The selection rings on the colour and shadow palettes are cleared, because the new text
        // starts black with no shadow.
        if (circle_bg_select1!=null)
         circle_bg_select1.setBackgroundResource(0);
        if (circle_bg_select!=null)
         circle_bg_select.setBackgroundResource(0);

             final StickerTextView newText = new StickerTextView(getApplicationContext());
             newText.setText("Double tap to edit");
             newText.setTextColor(Color.BLACK);
             // A shadow width of 0 means the new text starts without a visible shadow.
             newText.setShadowColor(Color.BLACK,0);
             newText.setTextSize(24);
             // textView is switched to the new box before the seekbars are set. Any change
             // listener that setProgress fires therefore updates this box and not the previous
             // one.
             textView=newText;


             // Moves the size slider to 10. If that changes its progress, the size listener fires
             // and passes 10 to setTextSize on the new box.
             textsizeseekbar.setProgress(10);


             // Copies the new box's shadow colour and width into the shared fields and the slider,
             // so later shadow edits start from its real values.
             selected_colorShadowColor=newText.getShadowColor();
             shadowWidth=newText.getShadowWidth();
             textshadowseekbar.setProgress(shadowWidth);




            // Resets the shared typeface so the new text does not take the font last picked for
            // another box. Style 0 is Typeface.NORMAL.
            currentTypeface = Typeface.DEFAULT;
            newText.setFontFace(currentTypeface, 0);
            newText.setTextColor(Color.BLACK);
            // newText and textView are the same object here, so both calls set one id. nextViewId
            // then moves on, keeping ids unique for the session.
            newText.setId(nextViewId);
            textView.setId(nextViewId);
            nextViewId++;
            textViewCount++;

             // Runs after textView has been assigned, because it reads alignment, underline, bold
             // and font from textView to set the toolbar tints.
             AlignmentsSetOriginal();
             // The callbacks capture newText, so each one acts on its own box whichever box is
             // currently in textView.
             newText.setOperationListener(new StickerView.OperationListener() {
                 @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                 @Override
                 public void onEdit(View.OnTouchListener onTouchListener) {
                     // Before switching, the image sticker leaves edit mode and the previous text
                     // box hides its handles, so only one item shows controls.
                     if (getCurrentView(StickerTextAndImageActivity.this) != null)
                         getCurrentView(StickerTextAndImageActivity.this).setInEdit(false);

                     if (textView!=null)
                         textView.setControlItemsHidden(true);
                     textscrollview.setVisibility(View.VISIBLE);
                     // Makes this box the target of every tool again, then shows its own handles.
                     textView=newText;

                     textView.setControlItemsHidden(false);
                     // Points the shared dialog at this box, so a following edit changes this text
                     // and no other.
                     dialogWindow.setUpdateText(newText);
                     System.out.println("@@@@@@@@@@@@@ text size "+textView.getTextSixe());
                     // Loads this box's alignment, underline, bold and font into the toolbar tints
                     // and into currentTypeface.
                     AlignmentsSetOriginal();
                     // The sticker button goes back to normal and the text button is highlighted,
                     // because editing text is the active mode.
                     stickerButton.setColorFilter(null);
                     stickerButton.setImageResource(R.drawable.sticker);
                     StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, stickerText);

                     StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.selected_color, AddTextBox);
                     StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.selected_color, add_text);

                 }

                 @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                 @Override
                 public void onClick(final MotionEvent event) {
                     // A tap on the box opens the shared dialog aimed at this box.
                     dialogWindow.setUpdateText(newText);
                     dialogWindow.show();
                 }

                 @Override
                 public void onDelete() {
                     // The count goes down by one, alignment tints are refreshed from textView,
                     // and the text panels close.
                     textViewCount--;
                     AlignmentsSetOriginal();
                     setInVisibilityTextViewRelated();
                 }

                 @Override
                 public void onTop(View.OnTouchListener object) {
                     // Moves this box to the end of mViews1 unless it is already last. For example
                     // [a, b, c] with a on top becomes [b, c, a].
                     int position = mViews1.indexOf(newText);
                     if (position == mViews1.size() - 1) {
                         return;
                     }

                     StickerTextView textView1 = (StickerTextView) mViews1.remove(position);
                     mViews1.add(mViews1.size(), textView1);
                 }
             });
             // A fixed 400 by 400 pixel frame centred in the canvas. In RelativeLayout the value
             // -1 is TRUE, which turns the centre rule on.
             RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(400,400);
             params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
             rootLayout.addView(newText, params);


       // Bold and underline go back to normal, because the new box starts with neither.
       StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.defalut_color,bold);
       StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.defalut_color,underline);
         }
     });


     // Opens the colour palette for the current text box. All panels are closed first, then this
     // palette is shown with its button and label tinted.
     textcolor.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             ScrollViewInvisible();
             ColorChangeSubButtons();

             // Every text tool needs a selected text box. Without one it only shows a toast and
             // leaves the panels closed.
             if (textView==null) {
                 Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                 return;
             }

             if (textcolorscrollview.getVisibility()==View.INVISIBLE) {
              StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.selected_color,textcolor);
              StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.selected_color,textcolor_text);
              textcolorscrollview.setVisibility(View.VISIBLE);
              }
             else
              textcolorscrollview.setVisibility(View.INVISIBLE);

         }
     });
        // Opens the alignment and style panel. The tint is applied only when the panel was hidden,
        // but the panel is always made visible.
        textalign.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             ScrollViewInvisible();
             ColorChangeSubButtons();
             if (textView==null) {
                 Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                 return;
             }
             if (textformatscrollview.getVisibility()==View.INVISIBLE) {
              StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.selected_color,textalign);
              StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.selected_color,textalign_text);

         }
         textformatscrollview.setVisibility(View.VISIBLE);

         }
     });

     // Opens the font list after closing all other panels, and tints the font button and label.
     textfont.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             ScrollViewInvisible();
             ColorChangeSubButtons();
             if (textView==null) {
                 Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                 return;
             }
             if (textfontscrollview.getVisibility()==View.INVISIBLE) {
              StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.selected_color,textfont);
              StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.selected_color,textfont_text);
              textfontscrollview.setVisibility(View.VISIBLE);
              }
             else
             textfontscrollview.setVisibility(View.INVISIBLE);
         }
     });

     // Opens the size slider for the current text box. ScrollViewInvisible runs first, so the
     // slider state checked below is the one left after that reset.
     textsize.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             ScrollViewInvisible();
             ColorChangeSubButtons();

             if (textView==null) {
                 Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                 System.out.println("" + rootLayout.getChildCount());
                 return;
             }
             if (textsizeseekbar.getVisibility()==View.INVISIBLE) {
              textsizeseekbar.setVisibility(View.VISIBLE);
              StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.selected_color,textsize);
              StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.selected_color,textsize_text);
               }

             else if (textsizeseekbar.getVisibility() == View.VISIBLE)
             textsizeseekbar.setVisibility(View.INVISIBLE);
         }
     });

     // The shadow palette and shadow slider open and close together, because colour and width both
     // feed the one Shadow call.
     text_shadow.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             ScrollViewInvisible();
             ColorChangeSubButtons();

             if (textView==null) {
                 Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                 System.out.println("" + rootLayout.getChildCount());
                 return;
             }
             if (shadow_colors_scrollview.getVisibility()==View.INVISIBLE) {
              StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.selected_color,text_shadow);
              StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.selected_color,text_shadow_text);

             shadow_colors_scrollview.setVisibility(View.VISIBLE);
            textshadowseekbar.setVisibility(View.VISIBLE);
               }
             else {
                 shadow_colors_scrollview.setVisibility(View.INVISIBLE);
                 textshadowseekbar.setVisibility(View.INVISIBLE);
             }
         }
     });



        // Slider progress is passed straight to setTextSize on the current box, so slider position
        // 30 means size 30 in StickerTextView's units.
        textsizeseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          if (textView==null) {
              ScrollViewInvisible();
              ColorChangeSubButtons();
              Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
              return;
          }
          textView.setTextSize(progress);
         }
         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {         }
         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {         }
     });


        // shadowWidth is stored before the null check, so a width chosen with no text selected is
        // still used by the next shadow colour pick.
        textshadowseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
             shadowWidth =progress;
             if (textView==null) {
                 ScrollViewInvisible();
                 ColorChangeSubButtons();
                 Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                 return;
             }
             // Reapplies the shadow with the stored colour, so dragging the slider changes only
             // the width.
             if (textView!=null)
                 textView.setShadowColor(selected_colorShadowColor, shadowWidth);
         }
         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {         }
         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {         }
     });


     // Opens or closes the sticker panel. Text selection and text panels are cleared first, so
     // stickers and text tools are never active together.
     stickerButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             ColorChangeSubButtons();
             ColorChangeButtons();
             setInVisibilityTextViewRelated();
             if (textView!=null)
                 textView.setControlItemsHidden(true);
             if (stickerLayout.getVisibility() == View.INVISIBLE) {
                 stickerLayout.setVisibility(View.VISIBLE);

                 // On the first opening only, celebration is selected and its grid loaded. Later
                 // openings keep the last category and grid.
                 if(firstOpen) {
                     firstOpen=false;
                     StickerTextColor.applyTextColor( StickerTextAndImageActivity.this, R.color.selected_color, celebrationText);
                     category="celebration";
                     stickerTotal=43;
                     selectedTextView=(TextView) findViewById(R.id.celebration);
                     ButtonCheckAction(false,category,findViewById(R.id.celebration));
                 }


    // The sticker button and label are tinted only when the panel opens. The closing branch leaves
    // the reset done by ColorChangeButtons above.
    StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.selected_color,stickerButton);
    StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.selected_color,stickerText);


             }
             else
                 stickerLayout.setVisibility(View.INVISIBLE);
         }
     });


     // Handles a tap on a sticker cell. For a downloaded pack it decodes that sticker from the
     // database and adds it. For other packs, positions 0 to 4 come from bundled drawables and any
     // other position opens the download overlay. Premium positions need a subscription on both
     // paths.
     gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
          ColorChangeButtons();
          // GetSharepreference returns the name saved in the pack's preferences file, or null if
          // the pack never finished downloading. So this test is true only for downloaded packs.
          if (category.equals(GetSharepreference(category)) ){

           switch (category) {
            case "celebration":
               // Premium positions for celebration. The same sets are repeated in
               // ImageAdapter.getView and in the not-downloaded branch, so all three must change
               // together.
               if (position==6||position==11||position==17
                       ||position==19||position==24||position==38) {
                if (isSubscribed(StickerTextAndImageActivity.this)) {
                    try {

                        // Rejects the tap when more than 8 image stickers exist. Eight on the
                        // canvas still allows a ninth, and nine stops a tenth.
                        if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                            Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        // The key is category plus position, for example "celebration7", which is
                        // the key downloadStickers saves with. A missing row or a decode failure
                        // ends in the catch below.
                        stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                        addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                        // The panel closes only after a successful add, so a failed decode leaves
                        // it open.
                        stickerLayout.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                    }
                }
                else {
                    // Unsubscribed users get only a toast, and the panel stays open.
                    Toast.makeText(StickerTextAndImageActivity.this.activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                } 
               }
                else {
                    try {

                        if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                            Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                        addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                        stickerLayout.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                    }

                }
                break;
            case "couple":
                // Premium positions for couple. Every other position goes through the free path
                // below.
                if (position==6 || position==8 ||
                        position==10 ) {
                    if (isSubscribed(StickerTextAndImageActivity.this)) {
                        try {
                            if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                                Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                                toast.show();
                                return;
                            }
                            stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                            addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                            stickerLayout.setVisibility(View.INVISIBLE);

                        } catch (Exception e) {
                            System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                        }
                    }
                    else {
                        Toast.makeText(StickerTextAndImageActivity.this.activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    try {
                        if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                            Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                        addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                        stickerLayout.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                    }

                }
                break;
            case "men":
                // Premium positions for men.
                if (position==6 || position==10) {
                    if (isSubscribed(StickerTextAndImageActivity.this)) {
                        try {
                            if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                                Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                                toast.show();
                                return;
                            }
                            stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                            addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                            stickerLayout.setVisibility(View.INVISIBLE);

                        } catch (Exception e) {
                            System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                        }
                    }
                    else {
                        Toast.makeText(StickerTextAndImageActivity.this.activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                    }
                }

                else {
                    try {
                        if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                            Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                        addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                        stickerLayout.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                    }


                }

                break;
            case "love":
              // Premium positions for love. The order here does not matter, because the values are
              // only compared for equality.
              if (position==5||position==33||position==11||
                      position==12||position==21||position==22) {
                if (isSubscribed(StickerTextAndImageActivity.this)) {
                    try {
                        if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                            Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                        addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                        stickerLayout.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                    }
                }
                else {
                    Toast.makeText(StickerTextAndImageActivity.this.activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                }
               }

                else {
                    try {
                        if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                            Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                        addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                        stickerLayout.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                    }

                }

                break;
            case "snap":
                // Premium positions for snap, which has the most locked entries of any pack.
                if (position==10||position==11||position==17||
                position==19||position==24||position==28||
                position==33||position==38||position==45||
                 position==50) {
                if (isSubscribed(StickerTextAndImageActivity.this)) {
                    try {
                        if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                            Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                        addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                        stickerLayout.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                    }
                }
                else {
                    Toast.makeText(StickerTextAndImageActivity.this.activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                }
               }
                else {
                    try {
                        if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                            Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                        addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                        stickerLayout.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                    }

                }

               break;
            case "text":
                // Premium positions for text stickers.
                if (position== 7||position== 10||position== 24||position== 28||
                        position== 42||position== 19||position== 20||position== 47||
                        position== 48) {
                if (isSubscribed(StickerTextAndImageActivity.this)) {
                    try {
                        if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                            Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                        addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                        stickerLayout.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                    }
                }
                else {
                    Toast.makeText(StickerTextAndImageActivity.this.activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                }
               }
                else {
                    try {
                        if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                            Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                        addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                        stickerLayout.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                    }

                }

               break;
            case "light":
              // Premium positions for light.
              if (position==5||position==8||
                      position==14||position==21||
                      position==26||position==28) {
                if (isSubscribed(StickerTextAndImageActivity.this)) {
                    try {
                        if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                            Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                        addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                        stickerLayout.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                    }
                }
                else {
                    Toast.makeText(StickerTextAndImageActivity.this.activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                }
               }

                else {
                    try {
                        if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                            Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                        addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                        stickerLayout.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                    }
                }

               break;
            case "conversation":
               // Premium positions for conversation.
               if (position==6||position==10||position==12) {
                if (isSubscribed(StickerTextAndImageActivity.this)) {
                    try {
                        if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                            Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                        addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                        stickerLayout.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                    }
                }
                else {
                    Toast.makeText(StickerTextAndImageActivity.this.activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                }
               }

                else {
                    try {
                        if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                            Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                        addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                        stickerLayout.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                    }

                }

               break;
            case "rainbow":
                // Rainbow has no premium positions, so every downloaded rainbow sticker is added
                // directly.
                try {
                    if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                        Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    stickerBitmap = convertToBitmap(dbHelper.retreiveImageFromDB1(category + position));
                    addSticker(StickerTextAndImageActivity.this, stickerBitmap);
                    stickerLayout.setVisibility(View.INVISIBLE);

                } catch (Exception e) {
                    System.out.println("@@@@@@@@@@@@@@ exc " + e.getMessage());
                }


               break;
           }

          }else {
           // These five positions exist as bundled drawables, so they work before the pack is
           // downloaded.
           if (position==0||position==1||position==2||position==3||position==4){
            // The panel closes before the limit check, so it closes even when the toast refuses
            // the sticker.
            stickerLayout.setVisibility(View.INVISIBLE);

               if (getStickerViews(StickerTextAndImageActivity.this).size() > 8) {
                   Toast toast = Toast.makeText(activityContext, "Please remove some stickers to add more stickers", Toast.LENGTH_SHORT);
                   toast.show();
                   return;
               }

                // Bundled full-size stickers are named with an underscore, such as "love_3", while
                // grid thumbnails use names like "love3". The bitmap is fitted into 400 by 400
                // keeping its shape, so 800 by 600 becomes 400 by 300.
                int imageResourceId = getApplicationContext().getResources().getIdentifier(category +"_"+position, "drawable", getApplicationContext().getPackageName());
                stickerBitmap = resizeImageToNewSize(BitmapFactory.decodeResource(getResources(),imageResourceId), 400, 400);
                addSticker(StickerTextAndImageActivity.this, stickerBitmap);

           }else {
            // Any other position in a pack that is not downloaded opens the download overlay for
            // the whole category, unless it is premium and the user is not subscribed.
            switch (category) {
             case "celebration":
                 if ((position==6||position==11||position==17
                         ||position==19||position==24||position==38)
                         && !isSubscribed(StickerTextAndImageActivity.this))
                     Toast.makeText(activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                 else
                     Download_Layout_Related();
                 break;
             case "couple":
                 if ((position==6 || position==8 ||
                         position==10 )
                         && !isSubscribed(StickerTextAndImageActivity.this))
                     Toast.makeText(activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                 else
                     Download_Layout_Related();
                 break;
             case "men":
                 if ((position==6 || position==10)
                         && !isSubscribed(StickerTextAndImageActivity.this))
                     Toast.makeText(activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                 else
                     Download_Layout_Related();
                 break;
             case "love":
                 if ((position==5||position==33||position==11||
                         position==12||position==21||position==22)
                         && !isSubscribed(StickerTextAndImageActivity.this))
                     Toast.makeText(activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                 else
                     Download_Layout_Related();
                 break;
             case "snap":
                 if ((position==10||position==11||position==17||
                         position==19||position==24||position==28||
                         position==33||position==38||position==45||
                         position==50)
                         && !isSubscribed(StickerTextAndImageActivity.this))
                     Toast.makeText(activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                 else
                     Download_Layout_Related();
                 break;
             case "text":
                 if ((position== 7||position== 10||position== 24||position== 28||
                         position== 42||position== 19||position== 20||position== 47||
                         position== 48)
                         && !isSubscribed(StickerTextAndImageActivity.this))
                     Toast.makeText(activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                 else
                     Download_Layout_Related();
                 break;
             case "light":
                 if ((position==5||position==8||
                         position==14||position==21||
                         position==26||position==28)
                         && !isSubscribed(StickerTextAndImageActivity.this))
                     Toast.makeText(activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                 else
                     Download_Layout_Related();
                 break;
             case "conversation":
                 if ((position==6||position==10||position==12)
                         && !isSubscribed(StickerTextAndImageActivity.this))
                     Toast.makeText(activityContext, "Please do subscribe to use this sticker", Toast.LENGTH_SHORT).show();
                 else
                     Download_Layout_Related();
                 break;
             case "rainbow":
              // Rainbow has no locks, so any position past the bundled five offers the download.
              Download_Layout_Related();
              break;
         }

           }

          }

        }
     });
    }


    /**
     * Decodes the whole byte array as one image. Each caller wraps this in a try block, which
     * catches any failure to read or decode.
     */
    public static  Bitmap convertToBitmap(byte[] b){

        return BitmapFactory.decodeByteArray(b, 0, b.length);

    }

    /**
     * Sets five of the category labels back to the default colour. celebration, couple, men and
     * conversation are not touched here.
     */
    public void resetColor(){

        StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, rainbowText);
        StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, lightText);
        StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, snapText);
        StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, loveText);
        StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, textStickerText);

    }

    /**
     * Static accessors that take the activity as a parameter, so callers holding a
     * StickerTextAndImageActivity reference can read and replace its sticker state.
     */
    public static StickerView1 getCurrentView(StickerTextAndImageActivity e) {
        return e.mCurrentView;
    }

    public static StickerView1 setCurrentView(StickerTextAndImageActivity e, StickerView1 stickerView) {
        e.mCurrentView = stickerView;
        return stickerView;
    }

    /**
     * Returns the live list, not a copy, so size checks through it see adds and deletes as soon as
     * they happen.
     */
    public static ArrayList<View> getStickerViews(StickerTextAndImageActivity e) {
        return e.mViews;
    }

    /**
     * Delegates to the stored subscription flag, so a change written to the preferences takes
     * effect on the next check.
     */
    public static boolean isSubscribed(StickerTextAndImageActivity e) {
        return e.getSubscribeValueFromPref();
    }

    /**
     * Keeps at most one image sticker in edit mode by turning the previous one off before marking
     * the new one.
     */
    private void setCurrentEdit(StickerView1 stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Wraps a bitmap in a StickerView1 that fills rootLayout, adds it on top of the children
     * already there, records it in mViews and makes it the edit target. How the bitmap sits inside
     * that full-size view is left to StickerView1.
     */
    private void addStickerView(Bitmap bitmap) {
        final StickerView1 stickerView = new StickerView1(getApplicationContext());
        stickerView.setBitmap(bitmap);
        stickerView.setOperationListener(new StickerView1.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removing from both the list and the layout keeps the sticker count used by the
                // limit check equal to what is on screen.
                mViews.remove(stickerView);
                rootLayout.removeView(stickerView);
                isClickedOnDelete=true;

                }


            @Override
            public void onEdit(StickerView1 stickerView1) {

                // mCurrentView cannot be null here, because every sticker was made current by
                // setCurrentEdit when it was added, before any of its callbacks could fire.
                getCurrentView(StickerTextAndImageActivity.this).setInEdit(false);
                setCurrentView(StickerTextAndImageActivity.this, stickerView1);

                if (textView!=null)
                    textView.setControlItemsHidden(true);
                     
                // Clears text selection tints and panels, so image editing and text editing are
                // never shown as active together.
                ColorChangeButtons();
                ColorChangeSubButtons();
                ColorChangeButtons();
                setInVisibilityTextViewRelated();
                getCurrentView(StickerTextAndImageActivity.this).setInEdit(true);

            }

            @Override
            public void onTop(StickerView1 stickerView1) {
                // Moves the sticker to the end of mViews unless it is already last. [s1, s2, s3]
                // with s1 raised becomes [s2, s3, s1].
                int position = mViews.indexOf(stickerView1);

                if (position==mViews.size()-1) {
                    return;
                }
                StickerView1 topView = (StickerView1) mViews.remove(position);
                mViews.add(mViews.size(),topView);


            }
        });
        // MATCH_PARENT makes the sticker view cover the whole canvas, so its touch area is not
        // limited to the bitmap's size.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.addView(stickerView, lp);
        rootLayout.setGravity(RelativeLayout.CENTER_IN_PARENT);
        mViews.add(stickerView);
        // The newest sticker is selected right away, and any sticker that was being edited is
        // deselected.
        setCurrentEdit(stickerView);
    }
    /**
     * Static entry point used by the grid handler. It forwards to the private method, which owns
     * all list and layout changes.
     */
    public static void addSticker(StickerTextAndImageActivity e,Bitmap bitmap) {
        e.addStickerView(bitmap);
        
    }




    /**
     * Builds a new dialog on each call, pointed at the current text box, unlike the shared
     * dialogWindow used by the text callbacks.
     */
    public void showDialog() {
     StickerTextAndImageActivity easyImage1 = this;

     DialogView_Window dialog = new DialogView_Window(easyImage1.activityContext);
     dialog.updatedTextview =easyImage1.textView;
     dialog.show();
    }

    public void showTextForEdit()
    {
     showDialog();

    }
    /**
     * Closes every text sub-panel and slider but leaves the text toolbar itself alone, so the tool
     * icons stay visible while panels swap.
     */
    public void ScrollViewInvisible()
    {

     if (textsizeseekbar.getVisibility() == View.VISIBLE)
      textsizeseekbar.setVisibility(View.INVISIBLE);

     if (textshadowseekbar.getVisibility() == View.VISIBLE)
      textshadowseekbar.setVisibility(View.INVISIBLE);

     textcolorscrollview.setVisibility(View.INVISIBLE);
     textformatscrollview.setVisibility(View.INVISIBLE);
     textfontscrollview.setVisibility(View.INVISIBLE);
     shadow_colors_scrollview.setVisibility(View.INVISIBLE);

    }
   /**
    * Resets each text tool icon by clearing its tint and setting its original drawable again, and
    * resets the labels to the default colour. The tool that was selected then looks like the
    * others.
    */
   public void ColorChangeSubButtons()
    {

     if (textsizeseekbar.getVisibility() == View.VISIBLE)
      textsizeseekbar.setVisibility(View.INVISIBLE);

     textsize.setColorFilter(null);
     textfont.setColorFilter(null);
     textalign.setColorFilter(null);
     textcolor.setColorFilter(null);
     text_shadow.setColorFilter(null);

     textsize.setImageResource(R.drawable.text_size);
     textfont.setImageResource(R.drawable.font);
     textalign.setImageResource(R.drawable.format);
     textcolor.setImageResource(R.drawable.text_colour);
     text_shadow.setImageResource(R.drawable.shadow);

     StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, textcolor_text);
     StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, textalign_text);
     StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, textfont_text);
     StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, textsize_text);
     StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, text_shadow_text);


    }

    /**
     * Removes the highlight from the two main mode buttons, add text and sticker, together with
     * their labels.
     */
    public void ColorChangeButtons()
    {
     AddTextBox.setColorFilter(null);
     AddTextBox.setImageResource(R.drawable.text);
     StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, add_text);

     stickerButton.setColorFilter(null);
     stickerButton.setImageResource(R.drawable.sticker);
     StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, stickerText);



    }
    /**
     * Goes further than ScrollViewInvisible: it also hides the text toolbar and removes the
     * add-text highlight. Use it when leaving text mode completely.
     */
    public void setInVisibilityTextViewRelated()
    {
     textscrollview.setVisibility(View.INVISIBLE);
     textcolorscrollview.setVisibility(View.INVISIBLE);
     textformatscrollview.setVisibility(View.INVISIBLE);
     textfontscrollview.setVisibility(View.INVISIBLE);
     shadow_colors_scrollview.setVisibility(View.INVISIBLE);
     textsizeseekbar.setVisibility(View.INVISIBLE);
     textshadowseekbar.setVisibility(View.INVISIBLE);

      StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.defalut_color, AddTextBox);
      StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, add_text);

    }

    /**
     * One handler for the bold, underline and three alignment buttons, chosen by view id. Each
     * branch first checks that a text box is selected.
     */
    public void alignText(View view) {
        switch (view.getId()) {

            case R.id.bold:
                if (textView==null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                // If the box reports the same font as currentTypeface, bold is applied; otherwise
                // the normal style is restored. boldEnabled records the outcome so settextfont can
                // keep it.
                if (textView.getFontType() == currentTypeface) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                    boldEnabled=1;
                    StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.selected_color,bold);
                    System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 1");
                }else {
                    textView.setFontFace(currentTypeface,Typeface.NORMAL);
                    boldEnabled=0;
                    StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.defalut_color,bold);
                    System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 2");
                }
                }
                break;
            case R.id.underline:
                if (textView==null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The underline button itself is passed with the request, together with the
                // toggle.
                textView.setUnderline(underline);
                break;

            case R.id.left_Align:

                if (textView==null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                    // All three alignment buttons go back to normal before the chosen one is
                    // tinted, so exactly one shows as active.
                    AlignButtons();
                    StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.selected_color,left_align);
                    textView.setText_Allignment(Gravity.START);
                    // Stored codes are 3 for left, 2 for centre and 1 for right.
                    // AlignmentsSetOriginal maps these codes back to button tints.
                    textView.setAllignmentIntValue(3);

                break;

            case R.id.center_align:
                if (textView==null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                    AlignButtons();
                    StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.selected_color,center_align);
                    textView.setText_Allignment(Gravity.CENTER);
                    textView.setAllignmentIntValue(2);
                break;

            case R.id.right_align:

                if (textView==null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                    AlignButtons();
                    StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.selected_color,right_align);
                    textView.setText_Allignment(Gravity.END);
                    textView.setAllignmentIntValue(1);
                break;
        }
    }
    /**
     * Sets all three alignment buttons back to the default tint.
     */
    public void AlignButtons()
    {
        StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.defalut_color,right_align);
        StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.defalut_color,center_align);
        StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.defalut_color,left_align);
    }
    /**
     * Rebuilds the style toolbar from the state of the selected text box. It highlights the stored
     * alignment, where 0 means none set, then sets underline and bold from the box and loads its
     * typeface into currentTypeface.
     */
    public void AlignmentsSetOriginal()
    {
        StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.defalut_color,right_align);
        StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.defalut_color,center_align);
        StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.defalut_color,left_align);

        switch (textView.getAllignmentIntValue()) {
            case 0:
                break;
            case 1:
                right_align.setColorFilter(getResources().getColor(R.color.selected_color));
                break;
            case 2:
                center_align.setColorFilter(getResources().getColor(R.color.selected_color));
                break;
            case 3:
                left_align.setColorFilter(getResources().getColor(R.color.selected_color));
                break;
            default:
                StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.defalut_color,right_align);
                StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.defalut_color,center_align);
                left_align.setColorFilter(getResources().getColor(R.color.defalut_color));
        }
        if (textView!=null) {
            // Loading the box's own font means a later bold toggle compares against this box's
            // font, not the font last picked for another box.
            currentTypeface = textView.getTypefaceFonts();

            // An underline value of 0 is shown as active. Any other value shows the default tint.
            if (textView.getUnderlineFind() == 0)
                underline.setColorFilter(getResources().getColor(R.color.selected_color));
            else
                underline.setColorFilter(getResources().getColor(R.color.defalut_color));
            if (textView.getFonttype())
                bold.setColorFilter(getResources().getColor(R.color.selected_color));
            else
                bold.setColorFilter(getResources().getColor(R.color.defalut_color));

        }
    }


    /**
     * Palette handler. It removes the ring from the previous swatch, applies the tapped colour to
     * the current text box and moves the ring to the tapped swatch. circle_bg_select1 always holds
     * the ringed swatch, starting with the black one.
     */
    public void onClick(View view1) {

        if (textView==null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }
        // The old ring is cleared before the switch. An id not listed below puts the ring back on
        // the same swatch.
        circle_bg_select1.setBackgroundResource(0);

        switch (view1.getId()) {
            case R.id.color1:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#8E388E"));
                circle_bg_select1 = (CircleButton) findViewById(R.id.color1);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;

            case R.id.color2:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#7171C6"));
                circle_bg_select1 = (CircleButton) findViewById(R.id.color2);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color3:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#8E8E38"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color3);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color4:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#C67171"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color4);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color5:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#FFA500"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color5);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color6:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#2e9f83"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color6);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color7:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#666633"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color7);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color8:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#f9a825"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color8);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color9:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#006699"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color9);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color10:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#f58996"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color10);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color11:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#900c3e"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color11);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color12:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#FF8000"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color12);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color13:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#F0E68C"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color13);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color14:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#97E075"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color14);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color15:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#FF83FA"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color15);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color16:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#E6CEA8"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color16);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color17:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#A56B46"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color17);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color18:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#B55239"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color18);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color19:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#FFAEB9"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color19);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color20:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#8D4A43"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color20);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color21:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#75E0A3"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color21);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color22:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#91553D"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color22);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color23:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#35ABE5"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color23);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color24:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#E2BF88"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color24);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color25:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#0E7C62"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color25);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color26:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#5ADBED"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color26);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color27:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#B7B7B7"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color27);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color28:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#D435E5"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color28);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color29:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#212121"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color29);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color30:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#A035E5"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color30);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color31:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#E5502E"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color31);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color32:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#ef9a9a"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color32);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color33:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#4a148c"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color33);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color34:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#f8bbd0"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color34);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color35:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#00e5ff"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color35);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color36:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#b39ddb"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color36);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color37:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#ffea00"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color37);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color38:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#ff9800"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color38);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color39:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#00c853"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color39);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color40:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#f50057"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color40);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.color41:
                if (textView==null)
                    return;
                textView.setTextColor(Color.parseColor("#80cbc4"));
                circle_bg_select1= (CircleButton) findViewById(R.id.color41);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.black:
                if (textView==null)
                    return;
                textView.setTextColor(Color.BLACK);
                circle_bg_select1= (CircleButton) findViewById(R.id.black);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.white:
                if (textView==null)
                    return;
                textView.setTextColor(Color.WHITE);
                circle_bg_select1= (CircleButton) findViewById(R.id.white);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.red:
                if (textView==null)
                    return;
                textView.setTextColor(Color.RED);
                circle_bg_select1= (CircleButton) findViewById(R.id.red);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.blue:
                if (textView==null)
                    return;
                textView.setTextColor(Color.BLUE);
                circle_bg_select1= (CircleButton) findViewById(R.id.blue);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.green:
                if (textView==null)
                    return;
                textView.setTextColor(Color.GREEN);
                circle_bg_select1= (CircleButton) findViewById(R.id.green);
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            default:
                circle_bg_select1.setBackgroundResource(R.drawable.circle_select_bg);
        }
    }


    public void applyShadowColor(View view1) {
        // Works like the text colour palette. The ring moves between shadow swatches, and each
        // pick stores the colour in selected_colorShadowColor so the width slider can reuse it.
        circle_bg_select.setBackgroundResource(0);

        if (textView==null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view1.getId()) {
            case R.id.shadow_color1:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#4CAF50");
                // Each shadow uses the slider's width and a fixed offset of -2 on both axes. Only
                // the colour changes between swatches.
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color1);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color2:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#2196F3");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color2);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color3:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#00BCD4");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color3);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color4:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#000000");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color4);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color5:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#FFEB3B");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color5);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color6:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#212121");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color6);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color7:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#444444");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color7);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color8:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#E91E63");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color8);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color9:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#009688");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color9);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color10:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#9C27B0");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color10);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color11:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#3F51B5");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color11);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color12:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#f9a825");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color12);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color13:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#795548");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color13);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color14:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#f58996");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color14);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color15:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#FF5722");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color15);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color16:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#76FF03");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color16);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color17:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#4E342E");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color17);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color18:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#FF6F00");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color18);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color19:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#FFFFFF");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color19);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;
            case R.id.shadow_color20:
                if (textView==null)
                    return;
                selected_colorShadowColor=Color.parseColor("#FFEB3B");
                textView.Shadow(shadowWidth,-2,-2,selected_colorShadowColor);
                circle_bg_select= (CircleButton) findViewById(R.id.shadow_color20);
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);
                break;

            default:
                circle_bg_select.setBackgroundResource(R.drawable.circle_select_bg);

        }
    }



    /**
     * Scales by the smaller of the two ratios, so the result fits inside width by height with its
     * shape kept, and smaller images are enlarged. Fitting 500 by 250 into 400 by 400 gives ratios
     * 0.8 and 1.6, so the result is 400 by 200. When both sides already match, the target size is
     * used unchanged.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int width, int height)  {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        float w_bmp = ((float)  width);
        float h_bmp = ((float)  height);
        if (h != height || w != width) {
            // scale by the smaller ratio so the image fits inside the target size
            float scale = w_bmp / w;
            float heightScale = h_bmp / h;
            // The height ratio is taken when it is smaller or equal, so the side that limits the
            // fit decides the scale.
            if (!(scale < heightScale)) {
                scale = heightScale;
            }
            h_bmp = h * scale;
            w_bmp = w * scale;
        }
        // The float sizes are cut to integers, so 199.9 becomes 199. Filtering is on, for smoother
        // scaling.
        return Bitmap.createScaledBitmap(bitmap, (int) w_bmp, (int) h_bmp, true);
    }

/**
 * Tag used by the download task's log lines.
 */
private static final String TAG = "TAG";
    /**
     * Category tab handler. It maps the tapped label to a pack key and a cell count, highlights
     * the label and reloads the grid. An unknown id returns before category changes.
     */
    public void setSticker(View view){
        TextView selected;
        switch (view.getId()) {
            case R.id.celebration:
                category="celebration";
                // Each count is the number of grid cells for that pack and the progress bar
                // maximum during its download.
                stickerTotal=43;
                selected = celebrationText;
                break;
            case R.id.couple:
                category="couple";
                stickerTotal=15;
                selected = coupleText;
                break;
            case R.id.mensticker:
                category="men";
                stickerTotal=15;
                selected = mensText;
                break;
            case R.id.love:
                category="love";
                stickerTotal=36;
                selected = loveText;
                break;
            case R.id.snap:
                category="snap";
                stickerTotal=65;
                selected = snapText;
                break;
            case R.id.text_sticker:
                category="text";
                stickerTotal=56;
                selected = textStickerText;
                break;
            case R.id.light:
                category="light";
                stickerTotal=50;
                selected = lightText;
                break;
            case R.id.conversation:
                category="conversation";
                stickerTotal=21;
                selected = conversationText;
                break;
            case R.id.rainbow:
                category="rainbow";
                stickerTotal=70;
                selected = rainbowText;
                break;
            default:
                return;
        }
        // Highlights the new label. ButtonCheckAction then unhighlights the previous one through
        // ResetColour and loads the grid.
        StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.selected_color, selected);
        ButtonCheckAction(false, category, view);

    }

    /**
     * With false it selects: the highlight moves to view, category is set and the grid is reloaded
     * from bundled or stored images. With true it only removes the highlight from the selected
     * label. The return value reports which path ran.
     */
    public boolean ButtonCheckAction(boolean isUncked,String catName,View view){
       if (!isUncked){
        // catName is the sticker category, e.g. celebration or love
        ResetColour(view,true);
        category=catName;
           CheckCatDownloadorNot(category);
           return true;
       }
       else {
        ResetColour(view,false);
        return false;
       }
    }

    /**
     * Grid adapter that builds its cells from the outer activity's state. It reads category,
     * stickerTotal, itemWidth and the subscription flag at bind time, so it needs no data of its
     * own.
     */
    public class ImageAdapter extends BaseAdapter{

        private Context context;

        public ImageAdapter(Context applicationContext){
            this.context=applicationContext;
               }

        @Override
        public int getCount() {
            // Reads the live count, so calling setAdapter again after a category change shows the
            // right number of cells.
            return stickerTotal;
        }

        @Override
        public Object getItem(int i) {
            // Cells are identified only by position, which is also the suffix in the sticker's
            // resource name and database key.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A new Holder is made on every bind and the views are looked up again, whether or not
            // the row is recycled.
            Holder holder;
            View rowView = convertView;
            if (convertView==null){
                 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Inflated with no parent, so the row's own layout parameters are replaced here by
                // the forced width and height.
                rowView = inflater.inflate(R.layout.gridimagelist2,null);
            }

                 holder=new Holder();
            RelativeLayout l = (RelativeLayout) rowView
                    .findViewById(R.id.layout_shape);

            holder.thumbnail = (ImageView) rowView.findViewById(R.id.imageView1);
               holder.lockIcon = (ImageView) rowView.findViewById(R.id.imageView2);

               // Forces square thumbnails of one third of the screen width, whatever size the row
               // layout declares.
               holder.thumbnail.getLayoutParams().width = itemWidth;
               holder.thumbnail.getLayoutParams().height = itemHeight;


            // For a downloaded pack, only premium cells the user cannot open show the badge, and
            // every other cell hides the icon.
            if (category.equals(GetSharepreference(category)) ){
                // downloaded pack: only locked premium stickers show the badge
                switch (category) {
                    case "celebration":
                        if ((i==6||i==11||i==17
                                ||i==19||i==24||i==38) && !isSubscribed(StickerTextAndImageActivity.this)) {
                            // The foreground image is cleared so the premium badge, set as the
                            // background, is what shows.
                            holder.lockIcon.setImageResource(0);
                            holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            holder.lockIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.lockIcon.setVisibility(View.GONE);
                        }
                        break;
                    case "couple":
                        if ((i==6 || i==8 ||
                                i==10 ) && !isSubscribed(StickerTextAndImageActivity.this)) {
                            holder.lockIcon.setImageResource(0);
                            holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            holder.lockIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.lockIcon.setVisibility(View.GONE);
                        }
                        break;
                    case "men":
                        if ((i==6 || i==10) && !isSubscribed(StickerTextAndImageActivity.this)) {
                            holder.lockIcon.setImageResource(0);
                            holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            holder.lockIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.lockIcon.setVisibility(View.GONE);
                        }
                        break;
                    case "love":
                        if ((i==5||i==33||i==11||
                                i==12||i==21||i==22) && !isSubscribed(StickerTextAndImageActivity.this)) {
                            holder.lockIcon.setImageResource(0);
                            holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            holder.lockIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.lockIcon.setVisibility(View.GONE);
                        }
                        break;
                    case "snap":
                        if ((i==10||i==11||i==17||
                                i==19||i==24||i==28||
                                i==33||i==38||i==45||
                                i==50) && !isSubscribed(StickerTextAndImageActivity.this)) {
                            holder.lockIcon.setImageResource(0);
                            holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            holder.lockIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.lockIcon.setVisibility(View.GONE);
                        }
                        break;
                    case "text":
                        if ((i== 7||i== 10||i== 24||i== 28||
                                i== 42||i== 19||i== 20||i== 47||
                                i== 48) && !isSubscribed(StickerTextAndImageActivity.this)) {
                            holder.lockIcon.setImageResource(0);
                            holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            holder.lockIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.lockIcon.setVisibility(View.GONE);
                        }
                        break;
                    case "light":
                        if ((i==5||i==8||
                                i==14||i==21||
                                i==26||i==28) && !isSubscribed(StickerTextAndImageActivity.this)) {
                            holder.lockIcon.setImageResource(0);
                            holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            holder.lockIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.lockIcon.setVisibility(View.GONE);
                        }
                        break;
                    case "conversation":
                        if ((i==6||i==10||i==12) && !isSubscribed(StickerTextAndImageActivity.this)) {
                            holder.lockIcon.setImageResource(0);
                            holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            holder.lockIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.lockIcon.setVisibility(View.GONE);
                        }
                        break;
                    case "rainbow":
                        holder.lockIcon.setVisibility(View.GONE);
                        break;
                }
            }else{

                // Bundled positions 0 to 4 can be used before download, so they show no icon.
                if(i==0||i==1||i==2||i==3||i==4) {
                    holder.lockIcon.setVisibility(View.GONE);
                }else {
                    // pack not downloaded: the icon stays visible, locked premium stickers get the badge
                    switch (category) {
                        case "celebration":
                            if ((i==6||i==11||i==17
                                    ||i==19||i==24||i==38) && !isSubscribed(StickerTextAndImageActivity.this)) {
                                holder.lockIcon.setImageResource(0);
                                holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            }
                            // For a pack not downloaded, the icon stays visible on every other
                            // cell. Premium cells show the badge, and the rest keep the icon from
                            // the row layout.
                            holder.lockIcon.setVisibility(View.VISIBLE);
                            break;
                        case "couple":
                            if ((i==6 || i==8 ||
                                    i==10 ) && !isSubscribed(StickerTextAndImageActivity.this)) {
                                holder.lockIcon.setImageResource(0);
                                holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            }
                            holder.lockIcon.setVisibility(View.VISIBLE);
                            break;
                        case "men":
                            if ((i==6 || i==10) && !isSubscribed(StickerTextAndImageActivity.this)) {
                                holder.lockIcon.setImageResource(0);
                                holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            }
                            holder.lockIcon.setVisibility(View.VISIBLE);
                            break;
                        case "love":
                            if ((i==5||i==33||i==11||
                                    i==12||i==21||i==22) && !isSubscribed(StickerTextAndImageActivity.this)) {
                                holder.lockIcon.setImageResource(0);
                                holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            }
                            holder.lockIcon.setVisibility(View.VISIBLE);
                            break;
                        case "snap":
                            if ((i==10||i==11||i==17||
                                    i==19||i==24||i==28||
                                    i==33||i==38||i==45||
                                    i==50) && !isSubscribed(StickerTextAndImageActivity.this)) {
                                holder.lockIcon.setImageResource(0);
                                holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            }
                            holder.lockIcon.setVisibility(View.VISIBLE);
                            break;
                        case "text":
                            if ((i== 7||i== 10||i== 24||i== 28||
                                    i== 42||i== 19||i== 20||i== 47||
                                    i== 48) && !isSubscribed(StickerTextAndImageActivity.this)) {
                                holder.lockIcon.setImageResource(0);
                                holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            }
                            holder.lockIcon.setVisibility(View.VISIBLE);
                            break;
                        case "light":
                            if ((i==5||i==8||
                                    i==14||i==21||
                                    i==26||i==28) && !isSubscribed(StickerTextAndImageActivity.this)) {
                                holder.lockIcon.setImageResource(0);
                                holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            }
                            holder.lockIcon.setVisibility(View.VISIBLE);
                            break;
                        case "conversation":
                            if ((i==6||i==10||i==12) && !isSubscribed(StickerTextAndImageActivity.this)) {
                                holder.lockIcon.setImageResource(0);
                                holder.lockIcon.setBackgroundResource(R.drawable.premium);
                            }
                            holder.lockIcon.setVisibility(View.VISIBLE);
                            break;
                        case "rainbow":
                            holder.lockIcon.setVisibility(View.VISIBLE);
                            break;
                    }

                }

            }

            // Thumbnail drawables are named category plus position, such as "snap12".
            // getIdentifier returns 0 when no such drawable exists, and setImageResource(0) then
            // shows no image.
            int imageResourceId = getApplicationContext().getResources().getIdentifier(category+ i, "drawable", getApplicationContext().getPackageName());
            holder.thumbnail.setImageResource(imageResourceId);
            return rowView;
        }
        /**
         * Holds the two image views of one grid cell.
         */
        public class Holder{
                public ImageView thumbnail;
                public ImageView lockIcon;
        }
    }

    /**
     * Downloads the current category's pack: the URL lists are filled and every image pair is
     * saved into SQLite off the main thread. The main thread then checks that the stored count
     * matches before marking the pack downloaded.
     */
    public class DownloadImage extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... arg) {
            downloadStickers();
            return null;
        }
        @Override
        protected void onPreExecute() {
            // The lists are cleared on the main thread before the background fetch fills them, so
            // a retry never keeps URLs from an earlier run.
            imageUrls.clear();
            thumbUrls.clear();
            progressBar.setVisibility(View.VISIBLE);
            // The maximum equals the cell count, and each saved pair publishes x + 1, so the bar
            // fills as pairs are stored.
            progressBar.setMax(stickerTotal);
            progressBar.setProgress(0);
            super.onPreExecute();
        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
            progressBar.setProgress(progress[0]);

            super.onProgressUpdate(progress);
        }

        @Override
        protected void onCancelled(Void aVoid) {
            System.out.println("########################## Async Task Canceled");
            super.onCancelled(aVoid);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            catNames.clear();
            // The stored names are read back after the download. Success needs at least one URL
            // and one stored row per URL, so a pack with a failed item is not marked complete.
            catNames =dbHelper.GetCatNames(category);

            if (!imageUrls.isEmpty() && imageUrls.size()==catNames.size()) {

            // Writes the marker that turns the grid into the downloaded mode.
            ShredPreferenceFirstTime(imageUrls.size());
            progressBar.setVisibility(View.GONE);

            categoryPackName.setText("Downloaded successfully ");

                 // Waits 400 ms so the success message is visible before the overlay hides and the
                 // grid rebinds in downloaded mode.
                 handler.postDelayed(new Runnable() {
                 @Override
                 public void run() {
                  gridView.setAdapter(imageAdapter);
                  downloadAndAdLayout.setVisibility(View.INVISIBLE);
                 }} ,400);
               }
            else {
                 // On failure, the category's rows are deleted so a retry starts with none, and no
                 // marker is written, so the pack stays offered for download.
                 progressBar.setVisibility(View.INVISIBLE);
                 dbHelper.Open();
                 dbHelper.DeleteSubTableSmall(category);
                 dbHelper.Close();

                 // The message depends on whether any network is connected, to tell a server
                 // failure from being offline.
                 if (isConnectingToInternet()) {
                  Toast.makeText(StickerTextAndImageActivity.this, "Download failed, please try again", Toast.LENGTH_SHORT).show();
                 } else {
                  Toast.makeText(StickerTextAndImageActivity.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
                 }

                 downloadAndAdLayout.setVisibility(View.INVISIBLE);

            }
        }
        /**
         * Runs on the background thread. It fetches the JSON, takes the array named after the
         * category, collects "url1" into imageUrls and "url" into thumbUrls, then downloads each
         * pair in order. A pair is saved under category plus index only when both downloads give
         * bytes.
         */
        public Void downloadStickers() {
            HttpHandler sh = new HttpHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(stickerJsonUrl);

            Log.e(TAG, "Response from url: " + jsonStr);

            // A null body means the request failed. Nothing is added, and onPostExecute then takes
            // its failure path because imageUrls is empty.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    JSONArray stickerData = jsonObj.getJSONArray(category);

                    // Both values are read before either list grows, so an entry missing a key
                    // throws before an unmatched URL is added.
                    for (int i = 0; i < stickerData.length(); i++) {
                                JSONObject obj = stickerData.getJSONObject(i);

                                String url1 = obj.getString("url1");
                                String url = obj.getString("url");

                                imageUrls.add(url1);
                                thumbUrls.add(url);
                                System.out.println("##### Xmas Url" + imageUrls.get(i));
                   }
                            for (int x = 0; x < imageUrls.size(); x++){

                             // Checked once per pair, so a cancel stops the download between
                             // images.
                             if (isCancelled()) {
                                 break;
                             }
                             URL smallImageUrl = null;
                             URL largeImageUrl = null;
                             try {
                                 // On a bad address the toast runs on the main thread. The URL
                                 // stays null, and the exception from downloading it reaches the
                                 // catch below, which skips the pair.
                                 smallImageUrl = new URL(imageUrls.get(x));
                                 largeImageUrl = new URL(thumbUrls.get(x));

                             } catch (MalformedURLException e) {
                                 e.printStackTrace();

                                 runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                   Toast.makeText(StickerTextAndImageActivity.this, "Invalid Image Url", Toast.LENGTH_SHORT).show();
                                  }
                                 });
                             }
                             byte[] smallImage=null;
                             byte[] largeImage=null;
                             try {

                                 // The small image comes from "url1" and the large one from "url",
                                 // and they are stored together as one row.
                                 smallImage = downloadUrl(smallImageUrl);
                                 largeImage=downloadUrl(largeImageUrl);

                                 if (smallImage!=null &&largeImage!=null) {
                                  // The key uses the loop index, such as "love0", "love1" and so
                                  // on, matching the grid position used later to read it.
                                  saveImageToDb(smallImage,largeImage,category+x , category);
                                  System.out.println("############## db saving image of "+ imageUrls.get(x));
                                  System.out.println("############## db catname i " + category+x);
                                  // Progress counts the number reached, not the number saved, so a
                                  // skipped pair leaves a gap that the next saved pair passes.
                                  publishProgress(x+1);

                                 }
                             } catch (Exception e) {
                             }

                            }
                            System.out.println("##### Xmas Url" + thumbUrls.size());

                } catch (final JSONException e) {
                    // A parse error ends the whole download. Anything already saved is checked by
                    // count in onPostExecute.
                    Log.e(TAG, "Json parsing error: " + e.getMessage());

                }
            } else {
                Log.e(TAG, "Couldn't get json from server.");

            }

            return null;
        }

    }
    /**
     * Reads the category's stored names on the main thread, calls the database lookup for each key
     * off the main thread, then binds the grid.
     */
    public class ImagesConvertArrayToBitmap extends AsyncTask<String, Void, String>  {

        @Override
        protected void onPreExecute() {
            catNames.clear();
            // The names are read on the main thread before doInBackground starts, so the loop size
            // is fixed for this run.
            catNames =dbHelper.GetCatNames(category);
            System.out.println("########## Small Asyn "+catNames.size());
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Keys run from category + 0 to category + (count - 1), so stored keys are expected to
            // be numbered from 0 with no gaps.
            for (int x = 0; x < catNames.size(); x++) {

                if (isCancelled())
                    break;

                try {
                    // The return value is not kept here.
                    dbHelper.RetrieveSmallImagesFromDB(category + x);
                    System.out.println("Image coverted befor display : " + category + x);
                } catch (Exception e) {
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(String params) {
            // The grid binds only after every lookup has run, so the downloaded cells appear
            // together.
            gridView.setAdapter(imageAdapter);
            super.onPostExecute(params);
        }
    }


    /**
     * Inserts one sticker pair unless a row with that name already exists. It returns true only
     * when this call inserted the row, and it closes the database on every path that ends
     * normally.
     */
    public Boolean saveImageToDb(byte[] bb, byte[] largebb, String catName, String category) {

        dbHelper.Open();
        // The lookup result is compared with the name, so only an exact match counts as already
        // stored and is skipped.
        if (!dbHelper.ExistSmallImageName(catName).equals(catName)) {
            try {
                dbHelper.InsertImages(category,catName, bb,largebb);
                System.out.println("############## db saved image small" + bb);
                System.out.println("############## db saved image small" + catName);
                System.out.println("############## db saved image small" + category);
                dbHelper.Close();
                return true;
            } catch (Exception e) {
            }
        } else {
            System.out.println("############## db data exists"+ catName);
        }
        dbHelper.Close();
        return false;
    }

    /**
     * Reads the whole response into memory in 4096 byte chunks. It returns null on an IOException,
     * which the caller treats as a failed pair.
     */
    public byte[] downloadUrl(URL toDownload) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        try {
            byte[] chunk = new byte[4096];
            int bytesRead;
            InputStream stream = toDownload.openStream();

            // The loop stops when read returns -1 at end of stream, and also on a 0 return.
            while ((bytesRead = stream.read(chunk)) > 0) {
                outputStream.write(chunk, 0, bytesRead);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return outputStream.toByteArray();
    }

    /**
     * Shows the download overlay for the current category with its first bundled image and a
     * pulsing button, and sets the cancel and download handlers again for this category.
     */
    public void Download_Layout_Related(){

        downloadAndAdLayout.setVisibility(View.VISIBLE);
        downloadNowButton.setVisibility(View.VISIBLE);

        // The label includes the category key, so the user sees which pack the button will fetch.
        categoryPackName.setText("Download "+ category + " sticker pack now ");

        switch (category)
        {
            case "celebration":
                categoryImageButton.setImageResource(R.drawable.celebration0);
                break;
            case "couple":
                categoryImageButton.setImageResource(R.drawable.couple0);
                break;
            case "men":
                categoryImageButton.setImageResource(R.drawable.men0);
                break;
            case "love":
                categoryImageButton.setImageResource(R.drawable.love0);
                break;
            case "snap":
                categoryImageButton.setImageResource(R.drawable.snap0);
                break;
            case "text":
                categoryImageButton.setImageResource(R.drawable.text0);
                break;
            case "light":
                categoryImageButton.setImageResource(R.drawable.light0);
                break;
            case "conversation":
                categoryImageButton.setImageResource(R.drawable.conversation0);
                break;
            case "rainbow":
                categoryImageButton.setImageResource(R.drawable.rainbow0);
                break;

        }

        // Cancel hides the overlay and interrupts any running download. onCancelled runs instead
        // of onPostExecute, so the pack is not marked downloaded.
        categoryDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadAndAdLayout.setVisibility(View.INVISIBLE);
                if (downloadTask != null) {
                    downloadTask.cancel(true);
                    progressBar.setVisibility(View.GONE);

                }
            }
        });
        // The pulsing draws attention to the download button while the overlay is open.
        Animation pulseAnimation= AnimationUtils.loadAnimation(this,R.anim.heartpulseanimation);

        downloadNowButton.startAnimation(pulseAnimation);
        downloadNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offline taps only show a toast and leave the button visible for another try.
                if (isConnectingToInternet()){

        // An AsyncTask runs only once, so every start below uses a new DownloadImage.
        if (downloadTask==null)
        {
         downloadTask = new DownloadImage();
         downloadTask.execute();
         System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer==null");
        }
        else if(downloadTask.getStatus()==AsyncTask.Status.RUNNING || downloadTask.getStatus()==AsyncTask.Status.PENDING )
        {
            // A download still running is cancelled, and a new one starts 500 ms later. The old
            // task has then had time to see isCancelled between images.
            downloadTask.cancel(true);

            new Handler().postDelayed(new Runnable() {


                @Override
                public void run() {
                    downloadTask = new DownloadImage();
                    downloadTask.execute();
                }
            }, 500);
            System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer RUNNING");
        }
        else {
        // A finished or cancelled task is replaced at once.
        downloadTask = new DownloadImage();
        downloadTask.execute();
        System.out.println("@@@@@@@@@@@@@@@ if DownloadImagesFromServer else");
        }
        // The button hides after a start so a second tap cannot start another download while this
        // one runs.
        downloadNowButton.setVisibility(View.GONE);

                }else {
                 Toast.makeText(StickerTextAndImageActivity.this, "Please connect to Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Writes the downloaded marker into a preferences file named after the category. It stores the
     * image count and the category name, and the name is what GetSharepreference later compares.
     * For "love" the file love gets cat_name love.
     */
    public void ShredPreferenceFirstTime(int imgCounter) {
        MY_PREFERENCES=category;
        SharedPreferences prefs = StickerTextAndImageActivity.this.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("cat_size", imgCounter);
        editor.putString("cat_name", category);
        System.out.println("%%%%%%%%%%%%%%% cat_size " + imgCounter + " cat_name " + category);
        // apply queues the write, and commit then writes the same edits synchronously, so the
        // marker is on disk before the grid rebinds.
        editor.apply();
        editor.commit();
    }
    /**
     * Returns true as soon as any network reports CONNECTED, and false when there is no
     * ConnectivityManager or no network list.
     */
    public Boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) StickerTextAndImageActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;

                    }

        }
        return false;
    }
    /**
     * Returns the stored name from the category's own file, or null when the pack was never
     * marked. cat_size is read only for the log line.
     */
    public String GetSharepreference(String cat){

        MY_PREFERENCES=cat;
        SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        int size = prefs.getInt("cat_size", 0);
        String catName = prefs.getString("cat_name", null);
        System.out.println("%%%%%%%%%%%%%%% cat_size " + size + " cat_name " + catName);
        return catName;
    }

    /**
     * A pack that is not downloaded rebinds the grid at once with bundled thumbnails and lock
     * icons. A downloaded pack first runs the lookup task, which binds the grid when it finishes.
     */
    public void CheckCatDownloadorNot(String cat){

        if (!category.equals(GetSharepreference(cat)) ){
            gridView.setAdapter(imageAdapter);
              } else {
            System.out.println("##### Downloded");
            convertTask = new ImagesConvertArrayToBitmap();
            convertTask.execute(category);
        }

    }


    /**
     * With true, the previous label goes back to the default colour and view becomes the
     * highlighted selection. With false, only the current selection loses its highlight. view must
     * be a TextView when true.
     */
    public void ResetColour(View view, boolean isChecked){

        if(isChecked) {

            if (selectedTextView != null)
                StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, selectedTextView);

            selectedTextView = (TextView)view;
            selectedTextView.setTextColor(getResources().getColor(R.color.selected_color));
        }
        else {

            if (selectedTextView==null)
                return;

            selectedTextView.setTextColor(getResources().getColor(R.color.defalut_color));
        }
    }


  /**
   * Each font list entry shows the same typeface that settextfont applies for its id. The
   * innermost call pairs ALGER.TTF with font0, the next pairs arialbd.ttf with font1, and so on
   * outward, up to the final setTypeface, which gives font36 VINERITC.TTF.
   */
  public  void setbuttonfont(){

   // each call sets the font on one text view and returns the next one
   ((TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/ufonts.com_matura-mt-script-capitals.ttf"
           , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/Sofia-Regular.otf"
                   , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/SNAP____.TTF"
                           , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/SCRIPTBL.TTF"
                                    , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/NIAGENG.TTF"
                                           , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/mtscriptcapitals.ttf"
                                             , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/MTCORSVA.TTF"
                                               , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/Mathlete-Bulky.otf"
                                                , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/Hugs & Kisses xoxo Demo.ttf"
                                                 , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/GIGI.TTF"
                                                 , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/VLADIMIR.TTF"
                                                  , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"
                                                  , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/BOD_R.TTF"
                                                   , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/BOD_I.TTF"
                                                   , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/BOD_CR.TTF"
                                                   , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/BOD_CI.TTF"
                                                   , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/BOD_CBI.TTF"
                                                   , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/BOD_CB.TTF"
                                                   , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/BOD_BLAR.TTF"
                                                   , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/BOD_BI.TTF"
                                                   , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/BOD_B.TTF"
                                                    , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/showg.TTF"
                                                    , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/magnet.TTF"
                                                     , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/misteral.TTF"
                                                      , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/rage.TTF"
                                                      , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/harangton.TTF"
                                                       , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/forte.TTF"
                                                       , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/dancingScript-Regular.otf"
                                                        , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/castelar.TTF"
                                                        , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/brushsci.TTF"
                                                        , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/showg.TTF"
                                                         , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/bernhc.TTF"
                                                          , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/arizonia_regular_0.ttf"
                                                           , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/VIVALDII.TTF"
                                                            , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/arialbd.ttf"
                                                             , (TextView) StickerFontHelper.applyFontAndFindView(this,"fonts/ALGER.TTF"

           , (TextView)findViewById(R.id.font0), R.id.font1), R.id.font2), R.id.font3)
           , R.id.font4), R.id.font5), R.id.font6), R.id.font7), R.id.font8)
           , R.id.font9), R.id.font10), R.id.font11), R.id.font12), R.id.font13)
           , R.id.font14), R.id.font15), R.id.font16), R.id.font17), R.id.font18)
           ,R.id.font19), R.id.font20), R.id.font21), R.id.font22), R.id.font23)
           ,R.id.font24), R.id.font25), R.id.font26), R.id.font27), R.id.font28)
           , R.id.font29), R.id.font30), R.id.font31), R.id.font32), R.id.font33)
           , R.id.font34), R.id.font35), R.id.font36))
           .setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF"));

   }

  /**
   * Font list handler. It loads the asset for the tapped id into currentTypeface and applies it to
   * the selected text box, keeping bold when boldEnabled is 1. Ids font0 to font36 match the
   * preview order in setbuttonfont.
   */
  public void settextfont(View view){
   if (textView==null) {
    ScrollViewInvisible();
    ColorChangeSubButtons();
    Toast.makeText(StickerTextAndImageActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
    return;
   }
   switch (view.getId()) {

    case R.id.font0:

     if (textView==null)
      return;
     // createFromAsset runs on every tap, so each pick makes a new Typeface object.
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);

     break;
    case R.id.font1:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font2:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);

     break;
    case R.id.font3:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);

     break;
    case R.id.font4:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);

     break;
    case R.id.font5:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font6:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font7:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font8:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font9:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/forte.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font10:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font11:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font12:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font13:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font14:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font15:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font16:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font17:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);

     break;
    case R.id.font18:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font19:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font20:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font21:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF");

     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font22:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font23:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font24:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font25:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font26:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font27:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);

     break;
    case R.id.font28:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);

     break;
    case R.id.font29:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font30:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font31:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font32:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font33:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font34:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font35:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
    case R.id.font36:

     if (textView==null)
      return;
     currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
     if (boldEnabled==1)
      textView.setFontFace(currentTypeface, Typeface.BOLD);
     else
      textView.setFontFace(currentTypeface, Typeface.NORMAL);
     break;
   }
  }

//******************************************** Screenshot capture and saving (Android Q and above / below Q)
  
    public Bitmap getScreenShot() {
     // Takes a copy of the drawing cache only to learn the canvas size. It then draws rootRelative
     // again into a new ARGB_8888 bitmap of that size, so the saved image holds the background and
     // every sticker and text box.
     View rootRelative = findViewById(R.id.rootRelative);
     rootRelative.setDrawingCacheEnabled(true);
     Bitmap cache = rootRelative.getDrawingCache();
     Bitmap b = Bitmap.createBitmap(cache);
     // The cache is turned off again right after the copy, so it is not kept while the view goes
     // on changing.
     rootRelative.setDrawingCacheEnabled(false);

     Bitmap bmp = Bitmap.createBitmap(b.getWidth(), b.getHeight(),Bitmap.Config.ARGB_8888);
     Canvas c = new Canvas(bmp);
     rootRelative.draw(c);
     return bmp;
    }

    /**
     * Saves the bitmap as a PNG named "Grid Style" plus a random number from 0 to 999. On Android
     * Q and newer it goes through MediaStore into Pictures/Grid Style and returns a content URI.
     * Older versions write a file under external storage, add a MediaStore row for it and return a
     * file URI. Any exception returns whatever URI was set so far, possibly null.
     */
    public Uri saveBitmap(Bitmap bitmap) {
     Random random = new Random();
     int r = random.nextInt(1000);
     Uri imagePath = null;
     String fileName = "Grid Style";
    
     try {
      // From Q on, the relative path and display name go through the resolver, which creates the
      // row first and then opens a stream for the bytes.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    
       ContentResolver resolver = getContentResolver();
       ContentValues contentValues = new ContentValues();
       contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + r + ".png");
       contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
       contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + fileName);
       imagePath = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
       try {
        FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(imagePath));
        // Quality 100 has no effect on PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        Objects.requireNonNull(fos);
       } catch (FileNotFoundException e) {
        e.printStackTrace();
       }
    
    
      } else {
    
       // The older path writes only a bitmap that exists and has not been recycled. Otherwise
       // imagePath stays null and the caller reports the failure.
       if (bitmap != null && (!bitmap.isRecycled())) {
        File f = new File(Environment.getExternalStorageDirectory() + "/" + fileName);
    
        // Creates the folder, including any missing parents, before the file is opened.
        f.mkdirs();
        File imageFile = new File(f, String.format("%s.png", fileName + r));
        FileOutputStream outputStream = null;
        try {
    
        outputStream = new FileOutputStream(imageFile);
    
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (Exception e) {
    
        }
    
        // Adds a gallery entry pointing at the written file through its absolute DATA path.
        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
        imagePath = Uri.fromFile(imageFile.getAbsoluteFile());
    
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    
       } else {
        System.out.println("@@@@@@ null");
       }
      }
     } catch (Exception e) {
     }
     return imagePath;
    }

//*********************************************  Saves the edited image and opens the share screen
    public void saveImage(View v) {
     // Save button taps are turned off until onResume or a failed save turns them back on, so one
     // save cannot run twice. All handles, panels and highlights are cleared first so the capture
     // shows only the picture.
     saveButton.setClickable(false);
     progressDialog = ProgressDialog.show(this, "Please Wait", "Image is saving");
     if (textView!=null)
      textView.setControlItemsHidden(true);
     if (getCurrentView(StickerTextAndImageActivity.this) != null)
      getCurrentView(StickerTextAndImageActivity.this).setInEdit(false);

     ColorChangeButtons();
     ColorChangeSubButtons();
     ColorChangeButtons();
     setInVisibilityTextViewRelated();
     stickerLayout.setVisibility(View.INVISIBLE);
     StickerButtonTint.applyButtonTint(StickerTextAndImageActivity.this, R.color.selected_color, saveButton);
     saveText.setTextColor(getResources().getColor(R.color.selected_color));
     // The capture waits 500 ms, so the layout has redrawn without handles and panels before it is
     // copied.
     new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {

       Uri saved = saveBitmap(getScreenShot());

       // A null URI means nothing was written. The button is turned back on here because onResume
       // will not run.
       if (saved == null) {
        Toast.makeText(StickerTextAndImageActivity.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
        saveButton.setClickable(true);
       } else if (!isApplicationSentToBackground(getApplicationContext())){
       Intent intent = new Intent(StickerTextAndImageActivity.this , ShareImage.class);
       intent.putExtra("image_uri_share", saved.toString());
       startActivity(intent);
       System.gc();

       }else {
        // When the app has lost the top task, the saved file is deleted in the background and its
        // path is scanned, so the media store can update its record.
        File tempFile = new File(saved.getPath());

        new AsyncTask() {
         @Override
         protected Object doInBackground(Object[] objects) {
          String imagePath = saved.getPath();
          tempFile.delete();
          if (tempFile.exists()) {
           tempFile.delete();
          }
          MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imagePath}, null,null);
          return null;
         }
        }.execute();
       }
       // The save button and its label go back to normal and the progress dialog closes on every
       // path.
       saveButton.setColorFilter(null);
       saveButton.setImageResource(R.drawable.save);
       StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color, saveText);
       progressDialog.dismiss();
      }
     }, 500);

    }

//********************************************************** app in background available
  public boolean isApplicationSentToBackground(final Context context) {
   // Checks only the top task. The app counts as in the background when that task's top activity
   // belongs to another package, and any exception or empty list counts as foreground.
   try {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
    if (!tasks.isEmpty()) {
     ComponentName topActivity = tasks.get(0).topActivity;
     if (!topActivity.getPackageName().equals(context.getPackageName())) {
      return true;
     }
    }
   } catch (Exception e) {
   }
   return false;
  }

   /**
    * Clears the shared showing flag when this screen is destroyed, so another screen never reads
    * it as true for an ad from here.
    */
   @Override
   public void onDestroy() {
    super.onDestroy();
    MyApplicationClass.mIntersterialAd_showing=false;
     }

    /**
     * Save taps were turned off when saving started, and are turned back on when the user returns
     * from the share screen.
     */
    @Override
    public void onResume() {
     super.onResume();
     saveButton.setClickable(true);
    }

    /**
     * Back closes one layer per press. It cancels the download overlay first, then closes the
     * sticker panel and clears its highlight, and only then shows the exit prompt.
     */
    @Override
    public void onBackPressed()
    {
    if (downloadAndAdLayout.getVisibility()==View.VISIBLE) {
     downloadAndAdLayout.setVisibility(View.INVISIBLE);
     if (downloadTask != null) {
      downloadTask.cancel(true);
      progressBar.setVisibility(View.GONE);
     }
    }
    else if (stickerLayout.getVisibility()==View.VISIBLE) {
     stickerLayout.setVisibility(View.INVISIBLE);
     stickerButton.setColorFilter(null);
     stickerButton.setImageResource(R.drawable.sticker);
     StickerTextColor.applyTextColor(StickerTextAndImageActivity.this, R.color.defalut_color,stickerText);
    }else
        exitLayout.setVisibility(View.VISIBLE);


    }

 // ****************  Set Gradiant  Paint Color Text

    public void setGradientToText() {
        // Builds a vertical gradient over the first 20 pixels from three colours and sets it on
        // the labels' paints, overriding their plain text colour. CLAMP keeps the edge colour
        // beyond that range.
        int[] mColors = {
                Color.parseColor("#6F16FA"),
                Color.parseColor("#864DF4"),
                Color.parseColor("#8C6EE2")
        };
        float[] mPositions = {0f, 1f, 2f};
        LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, 20, mColors, mPositions, Shader.TileMode.CLAMP);
        add_text.getPaint().setShader(mLinearGradient);
        textcolor_text.getPaint().setShader(mLinearGradient);
        textalign_text.getPaint().setShader(mLinearGradient);
        textfont_text.getPaint().setShader(mLinearGradient);
        textsize_text.getPaint().setShader(mLinearGradient);
        text_shadow_text.getPaint().setShader(mLinearGradient);
        stickerText.getPaint().setShader(mLinearGradient);
        saveText.getPaint().setShader(mLinearGradient);

    }


// **************************** Ad Mob -> Banner ( Inline Adaptive )

    /***
     * Gets the adaptive banner size for the current screen width
     * */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Reads the current display metrics, so the banner width follows the screen in its present
        // orientation.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Adaptive banners take a width in dp, so pixels are divided by density. 1080 px at
        // density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                StickerTextAndImageActivity.this, adWidth);
    }
    /*** Method which initiates loading ad **/
    private void loadBanner() {
        //Create a ad request
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        //Get inline adaptive banner Ad Size
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        adView1.setAdSize(adSize);

        // Start loading the ad in the background.
        adView1.loadAd(adRequest);
    }


    /**
     * Loads the second banner the same way as the first, with its own request on its own view, so
     * each container gets a separate ad.
     */
    private void loadBanner2() {
        //Create a ad request
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        //Get inline adaptive banner Ad Size
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        adView2.setAdSize(adSize);

        // Start loading the ad in the background.
        adView2.loadAd(adRequest);
    }

}
