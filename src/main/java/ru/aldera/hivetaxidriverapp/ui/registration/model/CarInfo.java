package ru.aldera.hivetaxidriverapp.ui.registration.model;

import com.google.gson.annotations.SerializedName;

public final class CarInfo
{

    @SerializedName("modelId")
    public int modelId;
    @SerializedName("colorId")
    public int colorId;
    @SerializedName("bodyTypeId")
    public int bodyTypeId;
    @SerializedName("wheelPos")
    public int wheelPos;
    @SerializedName("regNum")
    public String regNumber;
    @SerializedName("year")
    public int year;

    public CarInfo(int i, int j, int k, int l, String s, int i1)
    {
        modelId = i;
        colorId = j;
        bodyTypeId = k;
        wheelPos = l;
        regNumber = s;
        year = i1;
    }
}
