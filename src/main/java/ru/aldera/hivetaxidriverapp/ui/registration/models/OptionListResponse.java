/*
 * Gson envelope for a list of options: an "error" object and a "result" array of Option2 entries.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.aldera.hivetaxidriverapp.network.rest.HRError;

public final class OptionListResponse{

    @SerializedName("error")public HRError error;
    @SerializedName("result")public List<Option2> result;
}
