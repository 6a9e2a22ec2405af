/*
 * Payload type for HRLoginResult; unlike the central variant, its identity and secret fields are
 * read from the apiKeyIdentity and apiKeySecret keys, so the Java names do not match the JSON.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HRLoginResult$RESTResult {
    @SerializedName("organizations")
    public List<HRLoginResult$LocalOrg> organizations;

    @SerializedName("apiKeyIdentity")
    public String identity;

    @SerializedName("apiKeySecret")
    public String secret;

    final HRLoginResult parent;

    public HRLoginResult$RESTResult(HRLoginResult parent) {
        this.parent = parent;
    }
}
