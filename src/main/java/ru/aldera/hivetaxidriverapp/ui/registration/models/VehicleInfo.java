/*
 * Gson model for a vehicle: brand, colour and model names, the registration number, and the
 * PlateFormat mask that belongs to that number.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import com.google.gson.annotations.SerializedName;

public final class VehicleInfo{

    @SerializedName("brandName")public String brandName;
    @SerializedName("colorName")public String colorName;
    @SerializedName("modelName")public String modelName;
    @SerializedName("regnum")public String regnum;
    @SerializedName("regnumMask")public PlateFormat regnumMask;
}
