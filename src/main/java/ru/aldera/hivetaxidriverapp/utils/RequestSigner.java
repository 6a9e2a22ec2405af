/*
 * Builds HMAC-SHA256 authentication headers for a server request. signRequest reads the key id and
 * Base64 secret from settings, then signs the method, path, server date and a random nonce. It
 * returns the Date and Authentication header values. The private instance only carries the key id
 * and the initialised Mac between those steps.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

public final class RequestSigner {


    private final Mac mac;
    private final String keyId;
    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    private RequestSigner(String keyId, Mac mac) {
        this.mac = mac;
        this.keyId = keyId;
    }

    /**
     * Returns null when the identity or secret is missing, or when the Mac cannot be created or
     * initialised.
     */
    public static Map<String, String> signRequest(String method, String path) {
        Map<String, String> result = null;

        final String instanceKeyId = ServiceLocator.getSettings().getIdentity();
        final String instanceKeyEncoded = ServiceLocator.getSettings().getSecret();

        if (instanceKeyId != null && instanceKeyEncoded != null) {
            try {
                byte[] keyBytes = Base64.decode(instanceKeyEncoded, Base64.NO_WRAP);
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
                RequestSigner signer = new RequestSigner(instanceKeyId, mac);

                final String dateStr = ServiceLocator.getDataStore().config.getRfc822ServerTime();
                // 48 random bits as lowercase hex without leading zeros, so up to 12 characters.
                String nonce = new BigInteger(48, new SecureRandom()).toString(16);
                // Parts are joined with no separator. The date is sent as the Date header and the
                // nonce inside Authentication, so every signed part except method and path travels
                // with the request.
                String message = method + path + dateStr + nonce;

                signer.mac.reset();
                String signature = Base64.encodeToString(signer.mac.doFinal(message.getBytes(UTF8_CHARSET)), Base64.NO_WRAP);
                // Format is "hmac keyId:nonce:signature", with the signature in Base64 without
                // line breaks.
                String auth = String.format("hmac %s:%s:%s", signer.keyId, nonce, signature);

                result = new HashMap<>();
                result.put("Date", dateStr);
                result.put("Authentication", auth);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
