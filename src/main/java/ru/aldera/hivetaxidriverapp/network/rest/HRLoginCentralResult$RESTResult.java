/*
 * Payload under the result key of a central login response: the organization list, the identity
 * and secret strings read under keys of the same names, and a final parent link.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HRLoginCentralResult$RESTResult {
    @SerializedName("organizations")
    public List<HRLoginCentralResult$LocalOrg> organizations;

    @SerializedName("identity")
    public String identity;

    @SerializedName("secret")
    public String secret;

    final HRLoginCentralResult parent;

    public HRLoginCentralResult$RESTResult(HRLoginCentralResult parent) {
        this.parent = parent;
    }
}
