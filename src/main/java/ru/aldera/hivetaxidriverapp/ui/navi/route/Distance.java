/*
 * Gson holder for a leg's distance, keeping only the JSON "text" value.
 */
package ru.aldera.hivetaxidriverapp.ui.navi.route;

import com.google.gson.annotations.SerializedName;

public final class Distance {
    @SerializedName("text")
    public String text;
}
