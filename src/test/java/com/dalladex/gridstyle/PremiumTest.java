/*
 * Checks the two premium screens and the signature check behind them, treating the
 * subscribeGridstyle flag in Gridstyle_subscribePref as the mark of a paid user.
 * SubscriptionActivity is opened from the home screen, and one test hands BillingClient a purchase
 * through giveNextPurchase before a plan is tapped. SubscribePremiumActivity is built directly,
 * with the store's billing service made unbindable. Security.verifyPurchase is tested on its own
 * with a freshly generated key pair, and the screen tests idle the main looper after setup and
 * after each tap.
 */
package com.dalladex.gridstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;

/** Premium: SubscriptionActivity (Play Billing stand-in) from the home screen, SubscribePremiumActivity (anjlab). */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private static boolean premiumFlag() {
        // Defaults to false when the key was never written, so a fresh app reads as unpaid.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Gridstyle_subscribePref", 0)
                .getBoolean("subscribeGridstyle", false);
    }

    private static void idle() {
        // One second of main-looper time lets callbacks and toasts posted by a tap run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Home → Premium: the screen after its setup and price look-up. */
    private static SubscriptionActivity openPremium() throws Exception {
        Activity home = StartAppTest.startLauncher();
        home.findViewById(R.id.premium).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), intent.getComponent().getClassName());
        SubscriptionActivity premium = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        idle();
        return premium;
    }

    private static void assertPlansShown(Activity screen) {
        String[] names = {"Weekly", "Monthly", "Yearly"};
        int[] ids = {R.id.weekly, R.id.monthly, R.id.yearly};
        for (int i = 0; i < 3; i++) {
            TextView plan = screen.findViewById(ids[i]);
            assertTrue(plan.isShown());
            // Only the prefix is checked, since the screen may append more, such as a price, after
            // the plan name.
            assertTrue(plan.getText().toString().startsWith(names[i]));
        }
    }

    @Test
    public void premiumFromHomeShowsThreePlansAndAPurchaseEndsUnpaid() throws Exception {
        SubscriptionActivity premium = openPremium();
        assertPlansShown(premium);
        StartAppTest.saveScreen(premium, "premium");

        premium.findViewById(R.id.weekly).performClick();
        idle();
        // With no purchase handed over, the tap ends with the cancelled toast and the flag stays
        // false.
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        assertFalse(premiumFlag());
    }

    @Test
    public void aGivenPurchaseIsRefusedByTheSignatureCheck() throws Exception {
        SubscriptionActivity premium = openPremium();
        // The purchase has state 0 and is acknowledged, but its signature was not made with the
        // app's key.
        BillingClient.giveNextPurchase(new Purchase("{\"productId\":\"monthly_subscription\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":true}", "c2lnbmF0dXJl"));

        premium.findViewById(R.id.monthly).performClick();
        idle();
        // The screen stays open with no toast, so the refused purchase is neither granted nor
        // reported as cancelled.
        assertNull(ShadowToast.getTextOfLatestToast()); // no "Item Purchased"
        assertFalse(premium.isFinishing());
        assertFalse(premiumFlag());
    }

    @Test
    public void verifyPurchaseAcceptsOnlyTheKeysSignatureOfTheData() throws Exception {
        // A fresh 1024-bit RSA pair is made for each run. The public key is given as its X.509
        // encoding in Base64 without line breaks, the form verifyPurchase takes as its key string.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String data = "{\"productId\":\"yearly_subscription\",\"purchaseState\":0}";
        // The signature is SHA1withRSA over the UTF-8 bytes of the JSON, and the first assert
        // passes only if verifyPurchase checks with the same scheme.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(Security.verifyPurchase(key, data, signature));
        // Changing one word of the data, or using a signature not made by the key, gives false
        // rather than an exception.
        assertFalse(Security.verifyPurchase(key, data.replace("yearly", "weekly"), signature));
        assertFalse(Security.verifyPurchase(key, data, "c2lnbmF0dXJl"));
        // The app's key is the placeholder: no key at all, so nothing verifies.
        assertThrows(IOException.class, () -> Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", data, signature));
    }

    @Test
    public void subscribePremiumStartsShowsThreePlansAndAPurchaseEndsUnpaid() throws Exception {
        // No Play Store here: its billing service cannot be bound, as on a device without one.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        SubscribePremiumActivity premium = Robolectric.buildActivity(SubscribePremiumActivity.class).setup().get();
        idle();
        // The three plans still show even though the billing service was never bound.
        assertPlansShown(premium);
        StartAppTest.saveScreen(premium, "subscribe_premium");

        premium.findViewById(R.id.yearly).performClick();
        idle();
        // Without the service, the tap leaves the flag false.
        assertFalse(premiumFlag());
    }
}
