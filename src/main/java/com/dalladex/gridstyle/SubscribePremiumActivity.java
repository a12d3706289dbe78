/*
 * Runs the premium subscription screen: it offers weekly, monthly and yearly plans, each handled
 * by its own BillingProcessor, and stores whether any plan is active as one boolean in private
 * shared preferences. onCreate builds the three processors and binds the views, then schedules a
 * task 500 ms later that reads cached transaction and listing details, records the subscribed flag
 * and fills in the plan labels. onBillingInitialized reads the same details again and attaches the
 * plan click listeners, which set selection_type and call initiateBilling to start the matching
 * purchase. The purchase callbacks recompute the flag from the three cached TransactionDetails
 * fields in week, month, year order.
 */
package com.dalladex.gridstyle;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.List;

public class SubscribePremiumActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Preference file and key under which the subscribed flag is kept as a boolean; public so
     * other code can read the same entry.
     */
    public static final String PREF_FILE = "Gridstyle_subscribePref";
    public static final String SUBSCRIBE_KEY = "subscribeGridstyle";

    public RelativeLayout weeklyLayout, monthlyLayout, yearlyLayout;

    /**
     * One processor per plan, all built with the same license key and this activity as the
     * callback handler; they stay null until onCreate assigns them.
     */
    public BillingProcessor weekBillingProcessor;
    public BillingProcessor monthBillingProcessor;
    public BillingProcessor yearBillingProcessor;

    public Button continueButton;

    /**
     * Cached subscription details per plan, null until a fetch assigns them; the hasSubscription
     * methods and the stored flag depend only on these fields.
     */
    public TransactionDetails weekTransactionDetails;
    public TransactionDetails monthTransactionDetails;
    public TransactionDetails yearTransactionDetails;

    public TextView weeklyText, monthlyText, yearlyText, monthlySaveText, yearlySaveText;

    /**
     * Which plan was tapped: 0 means none, 1 week, 2 month, 3 year; the click listeners set it and
     * initiateBilling branches on it.
     */
    public int selection_type = 0;


    public SubscribePremiumActivity() {
        new Handler();
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

    }

    /**
     * commit writes synchronously; its boolean result is ignored, so a failed write goes unnoticed
     * here.
     */
    private void saveSubscribeValueToPref(boolean value) {

        getPreferenceEditObject().putBoolean(SUBSCRIBE_KEY, value).commit();
    }

    /**
     * Returns false when the key has never been written.
     */
    private boolean getSubscribeValueFromPref() {
        return getPreferenceObject().getBoolean(SUBSCRIBE_KEY, false);
    }


    /**
     * Public with a single View parameter, so it fits the signature of a click handler.
     */
    public void close(View v) {

        finish();
    }

    /**
     * True only when the cached monthly details exist and carry non-null purchaseInfo; a null
     * field, as before any fetch, yields false.
     */
    public boolean hasSubscriptionMonth() {

        boolean show_ads = false;
        if (monthTransactionDetails != null) {
            System.out.println("#### transactionDetails_month " + monthTransactionDetails.purchaseInfo);
            if (monthTransactionDetails.purchaseInfo != null) {
                show_ads = true;
            }
        }
        return show_ads;
    }

    /**
     * Same test as the monthly check, applied to the cached weekly details.
     */
    public boolean hasSubscriptionWeek() {

        boolean show_ads = false;
        if (weekTransactionDetails != null) {
            System.out.println("#### transactionDetails_week " + weekTransactionDetails.purchaseInfo);
            if (weekTransactionDetails.purchaseInfo != null) {
                show_ads = true;
            }
        }
        return show_ads;
    }


    /**
     * Same test as the monthly check, applied to the cached yearly details.
     */
    public boolean hasSubscriptionYear() {

        boolean show_ads = false;
        if (yearTransactionDetails != null) {
            System.out.println("#### transactionDetails_year " + yearTransactionDetails.purchaseInfo);
            if (yearTransactionDetails.purchaseInfo != null) {
                show_ads = true;
            }
        }
        return show_ads;
    }


    /**
     * Starts the purchase for the plan in selection_type, then rewrites the stored flag from that
     * plan's cached details as last fetched, not from the outcome of the flow just launched.
     */
    public void initiateBilling() {


       if (isConnectingToInternet()) {

                System.out.println("#### selection_type " + selection_type);
                // No plan chosen yet, so the user is prompted and nothing is bought or stored.
                if (selection_type == 0) {
                    Toast.makeText(SubscribePremiumActivity.this, "Please select any one subscription plan ", Toast.LENGTH_SHORT).show();
                    return;
                }
                System.out.println("#### selection_type " + selection_type);
                if (selection_type == 1) {

                    // The subscribe flow is launched only when the processor reports subscription
                    // update support; otherwise it is just logged, but the flag below is still
                    // written.
                    boolean isSubscriptionUpdateSupported = weekBillingProcessor.isSubscriptionUpdateSupported();
                    if (isSubscriptionUpdateSupported) {
                        System.out.println("#### isSubscriptionUpdateSupported week");
                        weekBillingProcessor.subscribe(SubscribePremiumActivity.this, getResources().getString(R.string.WeekproductId));
                    } else {
                        System.out.println("#### onBillingInitialized: subscription update is not supported ");
                        Log.d("MainActivity", "onBillingInitialized: subscription update is not supported");
                    }
                    // A weekly tap with no active weekly details stores false, even when a monthly
                    // or yearly subscription is active.
                    if (hasSubscriptionWeek()) {
                        saveSubscribeValueToPref(true);
                        System.out.println("#### Status Week : Premium ");
                    } else {
                        saveSubscribeValueToPref(false);
                        System.out.println("#### Status: Free ");
                    }
                }
                if (selection_type == 2) {

                    boolean isSubscriptionUpdateSupported = monthBillingProcessor.isSubscriptionUpdateSupported();
                    if (isSubscriptionUpdateSupported) {
                        System.out.println("#### isSubscriptionUpdateSupported month");
                        monthBillingProcessor.subscribe(this, getResources().getString(R.string.MonthproductId));
                    } else {
                        System.out.println("#### onBillingInitialized: subscription update is not supported ");
                        Log.d("MainActivity", "onBillingInitialized: subscription update is not supported");
                    }

                    if (hasSubscriptionMonth()) {
                        saveSubscribeValueToPref(true);
                        System.out.println("#### Status Month : Premium ");
                    } else {
                        saveSubscribeValueToPref(false);
                        System.out.println("#### Status : Free ");
                    }
                }
                if (selection_type == 3) {

                    boolean isSubscriptionUpdateSupported = yearBillingProcessor.isSubscriptionUpdateSupported();
                    if (isSubscriptionUpdateSupported) {
                        System.out.println("#### isSubscriptionUpdateSupported year");
                        yearBillingProcessor.subscribe(this, getResources().getString(R.string.YearproductId));
                    } else {
                        System.out.println("#### onBillingInitialized: subscription update is not supported ");
                        Log.d("MainActivity", "onBillingInitialized: subscription update is not supported");
                    }

                    if (hasSubscriptionYear()) {
                        saveSubscribeValueToPref(true);
                        System.out.println("#### Status Year : Premium ");
                    } else {
                        saveSubscribeValueToPref(false);
                        System.out.println("#### Status : Free ");
                    }
                }

        } else {
            Toast.makeText(SubscribePremiumActivity.this, "Please connect to Internet", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Walks every network the ConnectivityManager reports and returns true at the first one in the
     * CONNECTED state; a null manager or null array yields false.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each processor is offered the result in turn; whenever one returns false the superclass
        // handler runs, so it can run up to three times for one result.
        if (!weekBillingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
        if (!monthBillingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);

        if (!yearBillingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);

        // Resets all three plan tiles to the plain border, clearing the selection highlight;
        // selection_type itself keeps its last value.
        weeklyLayout.setBackgroundResource(R.drawable.white_border_design);
        monthlyLayout.setBackgroundResource(R.drawable.white_border_design);
        yearlyLayout.setBackgroundResource(R.drawable.white_border_design);

    }

    @Override
    public void onDestroy() {
        // Each processor is released before super.onDestroy, and null-checked in case it was never
        // assigned.
        if (weekBillingProcessor != null) {
            weekBillingProcessor.release();
        }
        if (monthBillingProcessor != null) {
            monthBillingProcessor.release();
        }
        if (yearBillingProcessor != null) {
            yearBillingProcessor.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBillingInitialized() {

        Log.d("SubscribePremium", "onBillingInitialized: ");


        // These calls pass the license key string as a product id and discard the return values.
        weekBillingProcessor.getSubscriptionListingDetails(getResources().getString(R.string.license_key));
        monthBillingProcessor.getSubscriptionListingDetails(getResources().getString(R.string.license_key));
        yearBillingProcessor.getSubscriptionListingDetails(getResources().getString(R.string.license_key));
        // Refreshes the cached details that the hasSubscription methods read.
        weekTransactionDetails = weekBillingProcessor.getSubscriptionTransactionDetails(getResources().getString(R.string.WeekproductId));
        monthTransactionDetails = monthBillingProcessor.getSubscriptionTransactionDetails(getResources().getString(R.string.MonthproductId));
        yearTransactionDetails = yearBillingProcessor.getSubscriptionTransactionDetails(getResources().getString(R.string.YearproductId));


        // Each plan listener sets selection_type, highlights only its own tile and starts billing
        // at once, so a single tap selects and buys.
        weeklyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selection_type = 1;

                weeklyLayout.setBackgroundResource(R.drawable.subscription_selection_border_design);
                monthlyLayout.setBackgroundResource(R.drawable.white_border_design);
                yearlyLayout.setBackgroundResource(R.drawable.white_border_design);
                initiateBilling();
            }
        });

        monthlyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selection_type = 2;
                weeklyLayout.setBackgroundResource(R.drawable.white_border_design);
                monthlyLayout.setBackgroundResource(R.drawable.subscription_selection_border_design);
                yearlyLayout.setBackgroundResource(R.drawable.white_border_design);

                initiateBilling();

            }
        });

        yearlyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selection_type = 3;
                weeklyLayout.setBackgroundResource(R.drawable.white_border_design);
                monthlyLayout.setBackgroundResource(R.drawable.white_border_design);
                yearlyLayout.setBackgroundResource(R.drawable.subscription_selection_border_design);

                initiateBilling();

            }
        });


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature must be requested before setContentView, otherwise Android throws when
        // the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_subscribe_premium);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        int window_width = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;


        findViewById(R.id.close_subscription).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        continueButton = (Button) findViewById(R.id.continue_limitedEdition);

        // Each processor takes the same license key and this activity as handler; initialize
        // connects it and reports back through onBillingInitialized.
        weekBillingProcessor = new BillingProcessor(this, getResources().getString(R.string.license_key), this);
        weekBillingProcessor.initialize();

        monthBillingProcessor = new BillingProcessor(this, getResources().getString(R.string.license_key), this);
        monthBillingProcessor.initialize();
        yearBillingProcessor = new BillingProcessor(this, getResources().getString(R.string.license_key), this);
        yearBillingProcessor.initialize();

        // The layouts and texts are bound here, but their click listeners are attached only in
        // onBillingInitialized, so plan taps do nothing until billing reports ready.
        weeklyLayout = (RelativeLayout) findViewById(R.id.weekly_layout);
        monthlyLayout = (RelativeLayout) findViewById(R.id.monthly_layout);
        yearlyLayout = (RelativeLayout) findViewById(R.id.yearly_layout);

        weeklyText = (TextView) findViewById(R.id.weekly);
        monthlyText = (TextView) findViewById(R.id.monthly);
        yearlyText = (TextView) findViewById(R.id.yearly);

        monthlySaveText = (TextView) findViewById(R.id.monthly_save);
        yearlySaveText = (TextView) findViewById(R.id.yearly_save);


        // Continue just closes the screen; it does not start a purchase.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });


        // Runs on the main thread after 500 ms; it does not wait for onBillingInitialized, so it
        // may read details before any processor is ready.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isConnectingToInternet()) {

                    weekBillingProcessor.getSubscriptionListingDetails(getResources().getString(R.string.license_key));
                    monthBillingProcessor.getSubscriptionListingDetails(getResources().getString(R.string.license_key));
                    yearBillingProcessor.getSubscriptionListingDetails(getResources().getString(R.string.license_key));
                    weekTransactionDetails = weekBillingProcessor.getSubscriptionTransactionDetails(getResources().getString(R.string.WeekproductId));
                    monthTransactionDetails = monthBillingProcessor.getSubscriptionTransactionDetails(getResources().getString(R.string.MonthproductId));
                    yearTransactionDetails = yearBillingProcessor.getSubscriptionTransactionDetails(getResources().getString(R.string.YearproductId));


                    // The first active plan in week, month, year order sets the flag to true; only
                    // when none is active is false stored.
                    if (hasSubscriptionWeek()) {
                        saveSubscribeValueToPref(true);
                        System.out.println("#### Billing Status Week oncreate : Premium ");
                    } else if (hasSubscriptionMonth()) {
                        saveSubscribeValueToPref(true);
                        System.out.println("#### Billing Status Month oncreate : Premium ");
                    } else if (hasSubscriptionYear()) {
                        saveSubscribeValueToPref(true);
                        System.out.println("#### Billing Status Year oncreate : Premium ");
                    } else {
                        saveSubscribeValueToPref(false);
                        System.out.println("#### Billing Status oncreate : Free ");
                    }


                    // Listing details per product id; each may be null, and the label updates
                    // below skip a null one.
                    SkuDetails week_text = weekBillingProcessor.getSubscriptionListingDetails(getResources().getString(R.string.WeekproductId));
                    SkuDetails month_text = monthBillingProcessor.getSubscriptionListingDetails(getResources().getString(R.string.MonthproductId));
                    SkuDetails year_text = yearBillingProcessor.getSubscriptionListingDetails(getResources().getString(R.string.YearproductId));

                    System.out.println("#### week_text " + week_text);
                    System.out.println("#### month_text " + month_text);
                    System.out.println("#### year_text " + year_text);


                    if (week_text != null) {
                        // The label takes the seven characters that end one before the final
                        // character of the SkuDetails text; for a 100-character string that is
                        // substring(92, 99). The text must be at least 8 characters long, or
                        // substring throws.
                        String week_rate = String.valueOf(week_text);
                        week_rate = week_rate.substring(week_rate.length() - 8, week_rate.length() - 1);
                        System.out.println("#### week_rate " + week_rate);
                        weeklyText.setText("Weekly - " + week_rate);
                    }

                    if (month_text != null) {
                        String month_rate = String.valueOf(month_text);
                        month_rate = month_rate.substring(month_rate.length() - 8, month_rate.length() - 1);
                        System.out.println("#### month_rate " + month_rate);
                        monthlyText.setText("Monthly - " + month_rate);
                    }

                    if (month_text != null) {
                        // The save label takes three characters at a fixed offset from the end;
                        // for a 100-character string that is substring(67, 70). The text must be
                        // at least 33 characters long.
                        String save_month_per = String.valueOf(month_text);
                        save_month_per = save_month_per.substring(save_month_per.length() - 33, save_month_per.length() - 30);
                        System.out.println("#### save_month_per " + save_month_per);
                        monthlySaveText.setText("save - " + save_month_per);
                    }

                    if (year_text != null) {
                        String year_rate = String.valueOf(year_text);
                        year_rate = year_rate.substring(year_rate.length() - 8, year_rate.length() - 1);
                        System.out.println("#### year_rate " + year_rate);
                        yearlyText.setText("Yearly - " + year_rate);
                    }

                    if (year_text != null) {
                        String save_year_per = String.valueOf(year_text);
                        save_year_per = save_year_per.substring(save_year_per.length() - 33, save_year_per.length() - 30);
                        System.out.println("#### save_year_per " + save_year_per);
                        yearlySaveText.setText("save - " + save_year_per);
                    }


                } else {
                    Toast.makeText(SubscribePremiumActivity.this, "Please connect to Internet", Toast.LENGTH_SHORT).show();
                }
            }
        }, 500);

    }

    /**
     * Scales the bitmap to fit inside width by height while keeping its aspect ratio, using the
     * smaller of the two scale factors.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmapImage, int width, int height) {
        int sourceWidth = 0, sourceHeight = 0;
        try {
            //Get the dimensions of the bitmap
            sourceWidth = bitmapImage.getWidth();
            sourceHeight = bitmapImage.getHeight();
            float desiredWidth = width;
            float desiredHeight = height;
            // When the source already matches the target size both factors stay unchanged and the
            // bitmap is rescaled to the same size.
            if (sourceHeight != height || sourceWidth != width) {

                float widthCoef = desiredWidth / sourceWidth;
                float heightCoef = desiredHeight / sourceHeight;
                // Example: source 200 by 100 into 100 by 100 gives widthCoef 0.5 and heightCoef
                // 1.0, so finalCoef is 0.5 and the result is 100 by 50.
                float finalCoef = (widthCoef < heightCoef) ? widthCoef : heightCoef;
                desiredHeight = sourceHeight * finalCoef;
                desiredWidth = sourceWidth * finalCoef;
            }
            // The float sizes are truncated to int; any exception, including a null bitmap,
            // returns the input unchanged.
            bitmapImage = Bitmap.createScaledBitmap(bitmapImage, (int) desiredWidth, (int) desiredHeight, true);

        } catch (Exception e) {
        }

        return bitmapImage;
    }


    @Override
    public void onBillingError(int errorCode, Throwable error) {

        System.out.println("#### errorCode " + errorCode + " error " + error);

        Log.d("SubscriptionActivity", "onBillingError: ");


    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {

        System.out.println("#### productId " + productId + " details " + details);

        if (hasSubscriptionWeek()) {
            saveSubscribeValueToPref(true);
            System.out.println("#### Billing Status Week purchased : Premium ");
        } else if (hasSubscriptionMonth()) {
            saveSubscribeValueToPref(true);
            System.out.println("#### Billing Status Month purchased : Premium ");
        } else if (hasSubscriptionYear()) {
            saveSubscribeValueToPref(true);
            System.out.println("#### Billing Status Year purchased : Premium ");
        } else {
            saveSubscribeValueToPref(false);
            System.out.println("#### Billing Status purchased : Free ");
        }

        Log.d("SubscriptionActivity", "onProductPurchased: ");


    }

    @Override
    public void onPurchaseHistoryRestored() {

        List<String> week_subscription = weekBillingProcessor.listOwnedSubscriptions();
        for (String sub : week_subscription) {
            System.out.println("#### Billing Status Restore Owned Subscription " + sub);
        }


        List<String> month_subscription = monthBillingProcessor.listOwnedSubscriptions();
        for (String sub : month_subscription) {
            System.out.println("#### Billing Status Restore Owned Subscription " + sub);
        }


        List<String> year_subscription = yearBillingProcessor.listOwnedSubscriptions();
        for (String sub : year_subscription) {
            System.out.println("#### Billing Status Restore Owned Subscription " + sub);
        }


    }


}
