/*
 * Presents three subscription plans, weekly, monthly and yearly, and sells them through the Play
 * Billing client. onCreate wires the plan views, connects the client and passes any subscriptions
 * already owned to handlePurchases; 700 ms later setPrices fills each plan label with its store
 * price. Tapping a plan sets selection_type and calls subscribe, which reconnects if needed, and
 * initiatePurchase then looks up that plan and launches the billing flow. Flow results return
 * through onPurchasesUpdated into handlePurchases, which checks signatures, acknowledges new
 * purchases and stores a subscribed flag in a private preferences file.
 */
package com.dalladex.gridstyle;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener so that every client built here with setListener(this)
 * delivers launched-flow results to onPurchasesUpdated.
 */
public class SubscriptionActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Built in onCreate and replaced in subscribe when it is not ready; every path that queries or
     * launches reads this field, and onDestroy ends whichever client it holds last.
     */
    private BillingClient billingClient;
    public Button continueButton;


    /**
     * Containers around the plan labels; the tapped plan gets the selection border, and all three
     * go back to the white border after a flow result, an offline attempt, a disconnect or an
     * acknowledgement.
     */
    public RelativeLayout weeklyLayout;
    public RelativeLayout monthlyLayout;
    public RelativeLayout yearlyLayout;

    /**
     * Tappable plan labels whose text setPrices replaces with the plan name plus the store price,
     * for example "Weekly - " followed by the formatted price.
     */
    public TextView weeklyText;
    public TextView monthlyText;
    public TextView yearlyText;

    /**
     * Boolean in PREF_FILE that records an active subscription; getSubscribeValueFromPref reads a
     * missing entry as false.
     */
    public static final String SUBSCRIBE_KEY = "subscribeGridstyle";
    public static final String PREF_FILE = "Gridstyle_subscribePref";

    /**
     * Written only by the three label click handlers and read by initiatePurchase; it is not
     * saved, so recreate() starts again at 0.
     */
    public  int selection_type = 0; //(0:none) ( 1:weekly)  (2:monthly)  (3:yearly)

    /**
     * Store product ids queried as SUBS; handlePurchases compares each purchase's getSku() against
     * them, one loop per id.
     */
    public static final String ITEM_SKU_SUBSCRIBE = "weekly_subscription";
    public static final String ITEM_SKU_SUBSCRIBE1 = "monthly_subscription";
    public static final String ITEM_SKU_SUBSCRIBE2 = "yearly_subscription";

    public SubscriptionActivity() {
        new Handler();

        // Built in the constructor so it exists before any purchase can be acknowledged;
        // handlePurchases passes it to every acknowledgePurchase call.
        acknowledgeListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

                // Any other response code is ignored, so the flag stays as it was and the screen
                // stays open.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    setSubscribeValue(SubscriptionActivity.this, true);

                    weeklyLayout.setBackgroundResource(R.drawable.white_border_design);
                    monthlyLayout.setBackgroundResource(R.drawable.white_border_design);
                    yearlyLayout.setBackgroundResource(R.drawable.white_border_design);



                    Toast toast = Toast.makeText(SubscriptionActivity.this, "Subscription Successful", Toast.LENGTH_SHORT);
                    toast.show();

                    // Closing the screen here ends the purchase path once the store has confirmed
                    // the acknowledgement.
                    finish();

                    System.out.println("################# ack");
                }
            }
        };
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        // Mode 0 is Context.MODE_PRIVATE; the application context ties the file to the app rather
        // than to this activity instance.
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private void saveSubscribeValueToPref(boolean purchase) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        // commit() writes synchronously, so the flag is on disk before the recreate() or finish()
        // that follows it in handlePurchases and the acknowledgement listener.
        editor.putBoolean(SUBSCRIBE_KEY, purchase).commit();
    }

    private boolean getSubscribeValueFromPref() {
        return getPreferenceObject().getBoolean(SUBSCRIBE_KEY, false);
    }


    /**
     * Callers pass the purchase's original JSON as s and its signature as data2; an IOException
     * counts as a failed check, so the purchase is not granted.
     */
    private boolean verifyValidSignature(String s, String data2) {

        boolean verifyResult = false;
        try {

            String base64Key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            verifyResult = Security.verifyPurchase(base64Key, s, data2);
        } catch (IOException e) {
            verifyResult = false;
        }
        return verifyResult;
    }

    /**
     * Needs a connected billingClient: subscribe calls it only when isReady() is true or from a
     * successful setup callback. It queries details for the single selected plan and, when found,
     * launches the purchase UI.
     */
    private void initiatePurchase() {
        ArrayList<String> skuList = new ArrayList<String>();
        skuList.clear();

        String idForSub ="";

        // Example: tapping the monthly label sets selection_type to 2, so idForSub becomes
        // "monthly_subscription" and only that id is queried.
        if (this.selection_type == 1) {
            idForSub = ITEM_SKU_SUBSCRIBE;
        }
        else if (this.selection_type == 2) {
            idForSub = ITEM_SKU_SUBSCRIBE1;
        }
        else if (this.selection_type == 3) {
            idForSub = ITEM_SKU_SUBSCRIBE2;
        }
        else {
            // Reached with selection_type 0 or any value outside 1 to 3; nothing is queried.
            Toast toast = Toast.makeText(this, "Please select subscription plan to continue", Toast.LENGTH_SHORT);
            toast.show();

            return;
        }


        skuList.add(idForSub);

        final SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);


        // The subscription feature is checked first, so devices without it get the update message
        // instead of a details query.
        BillingResult responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);

        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {


            billingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            // Process the result.

                            Toast toast;
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                // Only one id was requested, so the first entry is the selected
                                // plan; a null or empty list goes to "Item not Found".
                                if (skuDetailsList != null && skuDetailsList.size() > 0) {

                                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetailsList.get(0))
                                            .build();

                                    // The outcome of the flow does not return here; the client
                                    // reports it later to onPurchasesUpdated.
                                    getBillingClient(SubscriptionActivity.this).launchBillingFlow(SubscriptionActivity.this, flowParams);


                                    // Logging only; the catch keeps a failure while reading price
                                    // fields from affecting the flow already launched.
                                    try {

                                        System.out.println("@@@@@@@@@@@@ currency " + skuDetailsList.get(0).getPriceCurrencyCode());
                                        System.out.println("@@@@@@@@@@@@ currency " + skuDetailsList.get(0).getPrice());

                                    } catch (Exception e) {
                                        System.out.println("@@@@@@@@@@@@@ cateched " + e.getMessage());
                                    }


                                } else {
                                    toast = Toast.makeText(getApplicationContext(), "Item not Found", Toast.LENGTH_SHORT);
                                    toast.show();
                                }
                            } else {
                                toast = Toast.makeText(getApplicationContext(), " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        }
                    });
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), "Sorry Subscription not Supported. Please Update Play Store", Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    public AcknowledgePurchaseResponseListener acknowledgeListener;

    /**
     * Static accessor for the current client field, used from the details callback in
     * initiatePurchase.
     */
    public static BillingClient getBillingClient(SubscriptionActivity activity) {
        return activity.billingClient;
    }

    /**
     * Static entry to initiatePurchase, used by the setup callback that subscribe registers after
     * rebuilding the client.
     */
    public static void startPurchase(SubscriptionActivity activity) {
        activity.initiatePurchase();
    }

    /**
     * Runs three identical passes over the list, one per plan id, so a purchase counts only in the
     * pass whose id matches its getSku(). PURCHASED entries are verified and then either
     * acknowledged or, if already acknowledged, recorded in the flag; PENDING shows a message and
     * UNSPECIFIED_STATE clears the flag. Example: one acknowledged monthly purchase with the flag
     * false skips pass one, saves true, shows "Item Purchased" and calls recreate() in pass two,
     * and matches nothing in pass three.
     */
    public void handlePurchases(List<Purchase> purchases) {


        for (Purchase purchase : purchases) {


            if (ITEM_SKU_SUBSCRIBE.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                // Invalid purchase: stop handling
                if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                    // Leaves the whole method, so later purchases in this pass and both later
                    // passes are not looked at.
                    return;
                } else {

                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        // Asynchronous; acknowledgeListener then sets the flag and closes the
                        // screen, so this branch itself writes nothing.
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
                    } else {
                        // The flag check stops a repeat: after recreate() the new instance finds
                        // the flag true and skips the toast and another recreate().
                        boolean isPurchased = getSubscribeValueFromPref();
                        if (!isPurchased) {
                            saveSubscribeValueToPref(true);
                            Toast toast = Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT);
                            toast.show();


                            // Rebuilds the activity, so onCreate runs again, reconnects and
                            // re-reads owned subscriptions.
                            recreate();

                        }
                    }

                }

            } else if (ITEM_SKU_SUBSCRIBE.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                Toast toast = Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT);
                toast.show();
            } else if (ITEM_SKU_SUBSCRIBE.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                // A weekly purchase in UNSPECIFIED_STATE clears the subscribed flag.
                saveSubscribeValueToPref(false);

            }
        }

        // Same handling as the weekly pass, for purchases whose id is the monthly plan.
        for (Purchase purchase : purchases) {
            if (ITEM_SKU_SUBSCRIBE1.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                    return;
                } else {

                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
                    } else {
                        boolean isPurchased = getSubscribeValueFromPref();
                        if (!isPurchased) {
                            saveSubscribeValueToPref(true);
                            Toast toast = Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT);
                            toast.show();

                            recreate();
                        }
                    }
                }
            } else if (ITEM_SKU_SUBSCRIBE1.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                Toast toast = Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT);
                toast.show();
            } else if (ITEM_SKU_SUBSCRIBE1.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                saveSubscribeValueToPref(false);

            }
        }

        // Same handling again, for purchases whose id is the yearly plan.
        for (Purchase purchase : purchases) {
            if (ITEM_SKU_SUBSCRIBE2.equals( purchase.getSku() ) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                    return;
                } else {

                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
                    } else {
                        boolean isPurchased = getSubscribeValueFromPref();
                        if (!isPurchased) {
                            saveSubscribeValueToPref(true);
                            Toast toast = Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT);
                            toast.show();


                            recreate();
                        }
                    }

                }


            } else if (ITEM_SKU_SUBSCRIBE2.equals( purchase.getSku() ) && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                Toast toast = Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT);
                toast.show();
            } else if (ITEM_SKU_SUBSCRIBE2.equals( purchase.getSku() ) && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                saveSubscribeValueToPref(false);

            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, hence this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_subscription);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int widthPixel = metrics.widthPixels;
        float density = getResources().getDisplayMetrics().density;


        // This button only closes the screen; purchases start from the plan labels.
        continueButton = (Button) findViewById(R.id.continue_limitedEdition);


        weeklyLayout = (RelativeLayout) findViewById(R.id.weekly_layout);
        monthlyLayout = (RelativeLayout) findViewById(R.id.monthly_layout);
        yearlyLayout = (RelativeLayout) findViewById(R.id.yearly_layout);

        weeklyText = (TextView) findViewById(R.id.weekly);
        monthlyText = (TextView) findViewById(R.id.monthly);
        yearlyText = (TextView) findViewById(R.id.yearly);

        TextView monthlySave = (TextView) findViewById(R.id.monthly_save);
        TextView yearlySave = (TextView) findViewById(R.id.yearly_save);



        // Each label click records its plan, highlights its container, clears the other two and
        // starts the purchase at once.
        weeklyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selection_type = 1;
                weeklyLayout.setBackgroundResource(R.drawable.subscription_selection_border_design);
                monthlyLayout.setBackgroundResource(R.drawable.white_border_design);
                yearlyLayout.setBackgroundResource(R.drawable.white_border_design);

                subscribe(v);

            }
        });

        monthlyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selection_type = 2;
                weeklyLayout.setBackgroundResource(R.drawable.white_border_design);
                monthlyLayout.setBackgroundResource(R.drawable.subscription_selection_border_design);
                yearlyLayout.setBackgroundResource(R.drawable.white_border_design);

                subscribe(v);
            }
        });

        yearlyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selection_type = 3;
                weeklyLayout.setBackgroundResource(R.drawable.white_border_design);
                monthlyLayout.setBackgroundResource(R.drawable.white_border_design);
                yearlyLayout.setBackgroundResource(R.drawable.subscription_selection_border_design);

                subscribe(v);
            }
        });


        // Closes without buying; whatever is already in the flag stays.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               finish();
            }
        });

        findViewById(R.id.close_subscription).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        continueButton = (Button) findViewById(R.id.continue_limitedEdition);

        // enablePendingPurchases lets purchases arrive in the PENDING state that handlePurchases
        // reports; setListener(this) routes flow results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();


        // The connection completes asynchronously; only an OK setup reads owned subscriptions.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {


                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    // When nothing is owned the flag is set to false, so an ended subscription
                    // clears it the next time this screen opens.
                    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    List<Purchase> purchasesList = purchasesResult.getPurchasesList();
                    if (purchasesList != null && purchasesList.size() > 0) {
                        handlePurchases(purchasesList);
                    } else {

                        setSubscribeValue(SubscriptionActivity.this, false);
                    }
                }

            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only reports the drop; the next plan tap finds the client not ready and
                // subscribe builds a new one.
                Toast toast = Toast.makeText(getApplicationContext(), "Service Disconnected", Toast.LENGTH_SHORT);
                toast.show();

            }
        });

        // setPrices queries the client without waiting for onBillingSetupFinished, so it runs
        // against whatever state the connection has reached after 700 ms on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setPrices();

            }
        }, 700);


    }




    /**
     * Static wrapper used by the acknowledgement listener and by the setup callback in onCreate.
     */
    public static void setSubscribeValue(SubscriptionActivity activity, boolean b) {
        activity.saveSubscribeValueToPref(b);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (billingClient != null) {
            // Releases the connection of the client currently held in the field.
            billingClient.endConnection();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {

        // Borders are reset for every result code, before the outcome is known.
        weeklyLayout.setBackgroundResource(R.drawable.white_border_design);
        monthlyLayout.setBackgroundResource(R.drawable.white_border_design);
        yearlyLayout.setBackgroundResource(R.drawable.white_border_design);



        // An OK result with a null list falls through every branch and only the borders change.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {


            // When the store reports the plan as already owned, the owned subscriptions are
            // re-read so the existing purchase can still set the flag.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            List<Purchase> purchasesList = purchasesResult.getPurchasesList();
            if (purchasesList != null) {
                handlePurchases(purchasesList);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast toast = Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Issues one details query per plan, each for a single id, and writes each returned price into
     * its own label when the callback arrives; the callbacks can finish in any order.
     */
    public void setPrices() {

        ArrayList<String> skuList = new ArrayList<String>();

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();


        // i runs only from 1 to 3, so each pass takes exactly one of the three plan branches.
        for (int i = 1; i <= 3; i++) {

            if (i == 1) {

                //////////////////////////  weekly Sub

                skuList.clear();
                skuList.add(ITEM_SKU_SUBSCRIBE);

                SkuDetailsParams.Builder params1 = SkuDetailsParams.newBuilder();

                params1.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);


                BillingResult responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);

                // Without subscription support nothing is queried and the labels keep their layout
                // text.
                if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {


                    billingClient.querySkuDetailsAsync(params1.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
                                    // Process the result.


                                    if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                                        if (skuDetailsList.size() > 0) {


                                            try {



                                                // getPrice() returns the store's formatted price
                                                // string, so the label reads "Weekly - " followed by
                                                // that text.
                                                weeklyText.setText("Weekly - " + skuDetailsList.get(0).getPrice() );

                                                System.out.println("@@@@@@@@@@@@ currency " + skuDetailsList.get(0).getPrice());


                                            } catch (Exception e) {
                                                System.out.println("@@@@@@@@@@@@@ cateched " + e.getMessage());
                                            }
                                        }
                                    }
                                }

                            });

                }

            } else if (i == 2) {


                /////////////////////////////////monthly sub

                skuList.clear();
                skuList.add(ITEM_SKU_SUBSCRIBE1);

                SkuDetailsParams.Builder params2 = SkuDetailsParams.newBuilder();

                params2.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);


                BillingResult responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);

                if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {


                    billingClient.querySkuDetailsAsync(params2.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
                                    // Process the result.


                                    if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                                        if (skuDetailsList.size() > 0) {


                                            try {

                                                monthlyText.setText("Monthly - " + skuDetailsList.get(0).getPrice() );

                                                System.out.println("@@@@@@@@@@@@ currency " + skuDetailsList.get(0).getPrice());


                                            } catch (Exception e) {
                                                System.out.println("@@@@@@@@@@@@@ cateched " + e.getMessage());
                                            }
                                        }
                                    }
                                }

                            });

                }

            }
            else if (i == 3) {

                ////////////////////////////////yearly sub

                skuList.clear();
                skuList.add(ITEM_SKU_SUBSCRIBE2);

                SkuDetailsParams.Builder params3 = SkuDetailsParams.newBuilder();

                params3.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);


                BillingResult responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);

                if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {


                    billingClient.querySkuDetailsAsync(params3.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
                                    // Process the result.


                                    if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                                        if (skuDetailsList.size() > 0) {


                                            try {

                                                yearlyText.setText("Yearly - " + skuDetailsList.get(0).getPrice() );


                                                System.out.println("@@@@@@@@@@@@ currency " + skuDetailsList.get(0).getPrice());

                                            } catch (Exception e) {
                                                System.out.println("@@@@@@@@@@@@@ catched " + e.getMessage());
                                            }
                                        }
                                    }
                                }

                            });

                }

            }
            else {
                return;
            }
        }

    }

    /**
     * Starts a purchase for the plan in selection_type: a ready client with a connection goes
     * straight to initiatePurchase, a client that is not ready is rebuilt and reconnected first,
     * and no connection clears the highlight with a message.
     */
    public void subscribe(View v) {


        if (billingClient.isReady()) {


            if (isConnectingToInternet()) {


                initiatePurchase();


            } else {

                // Resetting all three borders shows that no plan is being bought.
                weeklyLayout.setBackgroundResource(R.drawable.white_border_design);
                monthlyLayout.setBackgroundResource(R.drawable.white_border_design);
                yearlyLayout.setBackgroundResource(R.drawable.white_border_design);


                Toast toast = Toast.makeText(getApplicationContext(), "Please connect to internet to subscribe", Toast.LENGTH_SHORT);
                toast.show();
            }

        } else {

            if (isConnectingToInternet()) {


                // Rebuilt with the same settings as in onCreate so flow results still reach
                // onPurchasesUpdated.
                billingClient = BillingClient.newBuilder(this)
                        .enablePendingPurchases().setListener(this)
                        .build();


                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {


                            // Runs only after a successful setup and reads selection_type at that
                            // moment.
                            startPurchase(SubscriptionActivity.this);


                        } else {

                            Toast toast = Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT);
                            toast.show();
                        }

                    }

                    @Override
                    public void onBillingServiceDisconnected() {

                        // A drop during this reconnect clears the highlight, because no purchase
                        // will start.
                        weeklyLayout.setBackgroundResource(R.drawable.white_border_design);
                        monthlyLayout.setBackgroundResource(R.drawable.white_border_design);
                        yearlyLayout.setBackgroundResource(R.drawable.white_border_design);

                        Toast toast = Toast.makeText(getApplicationContext(), "Service Disconnected", Toast.LENGTH_SHORT);
                        toast.show();

                    }
                });




            } else {


                weeklyLayout.setBackgroundResource(R.drawable.white_border_design);
                monthlyLayout.setBackgroundResource(R.drawable.white_border_design);
                yearlyLayout.setBackgroundResource(R.drawable.white_border_design);


                Toast toast = Toast.makeText(getApplicationContext(), "Please connect to internet to subscribe", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    /**
     * Returns true as soon as any network the manager lists reports CONNECTED; a missing manager,
     * a null array or no connected entry returns false.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * Takes a View so it fits the signature an XML android:onClick attribute calls; it closes the
     * screen like the close button.
     */
    public void close(View view) {
        finish();
    }

}
