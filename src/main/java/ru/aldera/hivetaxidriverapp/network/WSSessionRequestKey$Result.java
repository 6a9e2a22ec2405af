/*
 * Gson target for the identity and the secret from Session.requestKey; MacHive later
 * Base64-decodes that secret.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

class WSSessionRequestKey$Result {

    @SerializedName("identity")
    String identity;

    @SerializedName("secret")
    String secret;

}
