/*
 * Gson model of the car part of a driver registration: model, color, body type and wheel position
 * ids, registration number and year. Serialized names match the field names except regNumber,
 * which is sent as "regNum".
 */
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

    public CarInfo(int modelId, int colorId, int bodyTypeId, int wheelPos, String regNumber, int year)
    {
        this.modelId = modelId;
        this.colorId = colorId;
        this.bodyTypeId = bodyTypeId;
        this.wheelPos = wheelPos;
        this.regNumber = regNumber;
        this.year = year;
    }
}
