/*
 * Car record mapped by Gson from JSON keys of the same names, holding its registration number and
 * list of options.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WS_Car {
    @SerializedName("id")
    public long id;

    @SerializedName("brandName")
    public String brandName;

    @SerializedName("modelName")
    public String modelName;

    @SerializedName("regnum")
    public String regnum;

    @SerializedName("optionList")
    public List<WS_CarOption> optionList;
}
