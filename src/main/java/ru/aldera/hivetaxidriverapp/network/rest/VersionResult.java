/*
 * Gson maps the reply's "version" key to the single public field, which stays null when the key is
 * absent.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import com.google.gson.annotations.SerializedName;

/**
 * The newest published version name, e.g. "1.2.15".
 */
public class VersionResult {
    @SerializedName("version")
    public String version;
}
