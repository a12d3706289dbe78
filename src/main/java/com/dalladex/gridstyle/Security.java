/*
 * Verifies that a purchase's signed JSON matches its Base64 signature under the app's RSA public
 * key. It answers true or false, and raises IOException only for an unusable key.
 */
package com.dalladex.gridstyle;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a Play purchase: its JSON must carry an RSA (SHA1withRSA) signature made with the key
 * whose Base64 X.509 public half the app holds.
 */
public class Security {
    private static final String TAG = "Security";

    /**
     * True only if signature (Base64) is base64PublicKey's signature of signedData. A key that is
     * no Base64 X.509 RSA key throws IOException; missing data or a bad signature give false.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        // TextUtils.isEmpty covers both null and zero length.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        PublicKey key;
        try {
            // A malformed Base64 key gives IllegalArgumentException and a broken or non-RSA key a
            // GeneralSecurityException; both reach the caller as IOException rather than false.
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("Invalid public key: " + e, e);
        }
        try {
            Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(key);
            // The UTF-8 bytes of the JSON string must be exactly the bytes that were signed, or
            // verify fails.
            check.update(signedData.getBytes(StandardCharsets.UTF_8));
            // A signature that is not Base64 throws IllegalArgumentException, which the catch
            // below turns into false.
            if (check.verify(Base64.decode(signature, Base64.DEFAULT))) {
                return true;
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.w(TAG, "Signature check failed: " + e);
            return false;
        }
        // Reached when verify returned false.
        Log.w(TAG, "Signature verification failed.");
        return false;
    }
}
