/*
 * A tariff reference with an id, a short name and a type; it is Serializable, so it can travel as
 * a Java-serialized object.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WS_Tariff implements Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("shortName")
    public String shortName;
    @SerializedName("typeId")
    public int typeId;

    public int getTypeId() {
        return typeId;
    }
}
