/*
 * Builds the signed identity block sent with the version 2.0 Session.auth. The stored secret is
 * Base64-decoded and used as the HMAC-SHA256 key over the pin, the server time and a random nonce.
 */
package ru.aldera.hivetaxidriverapp.network;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

class WSSessionAuth2$Request$MacHive
{
    @SerializedName("identity")
    public String identity;
    @SerializedName("datetime")
    public String datetime;
    @SerializedName("nonce")
    public String nonce;
    @SerializedName("signature")
    public String signature;//Mac_secret(driver_pin + datetime + nonce)
    WSSessionAuth2$Request$MacHive()
    {
        identity = ServiceLocator.getSettings().getIdentity();
        String base64Secret = ServiceLocator.getSettings().getSecret();
        byte[] macSecret = Base64.decode(base64Secret, Base64.NO_WRAP);
        datetime = ServiceLocator.getDataStore().config.getIso8601ServerTime();
        SecureRandom random = new SecureRandom();
        // Uses 48 random bits from SecureRandom, printed as hex without leading zeros, so the
        // nonce has 1 to 12 digits; a value of 255 gives "ff".
        nonce = new BigInteger(48, random).toString(16);
        String message = ServiceLocator.getSettings().getDriverPin() + datetime + nonce;
        try {
            Mac sha256 = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(macSecret, "HmacSHA256");
            sha256.init(secret_key);
            signature = Base64.encodeToString(sha256.doFinal(message.getBytes("UTF-8")), Base64.NO_WRAP);
        }
        catch (Exception e)
        {
            // If Mac setup or signing throws, the stack trace is printed and signature stays null
            // while identity, datetime and nonce are already set.
            e.printStackTrace();
        }
    }

}
