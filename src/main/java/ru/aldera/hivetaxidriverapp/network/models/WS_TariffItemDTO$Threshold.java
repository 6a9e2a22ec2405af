/*
 * One step of an interval price; WS_TariffItemDTO keeps these in an array, each with its start and
 * its rate.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * From threshold on, the item costs value per unit.
 */
public class WS_TariffItemDTO$Threshold implements Serializable {
    @SerializedName("threshold")
    public float threshold;

    @SerializedName("value")
    public float value;
}
