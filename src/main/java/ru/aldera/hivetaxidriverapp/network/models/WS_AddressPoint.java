/*
 * Holds one point of an address, whose name and info arrive as JSON text inside strings and are
 * parsed on demand into house and porch/flat structures.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class WS_AddressPoint {
    @SerializedName("alias")
    public String alias;

    @SerializedName("typeName")
    public String typeName;

    @SerializedName("name")
    public String name;

    @SerializedName("info")
    public String info;

    @SerializedName("point")
    public WS_AddressPoint$GjPoint point;

    /**
     * Parses name again with Gson on every call; any parse failure is swallowed and gives null, so
     * callers must check for null.
     */
    public WS_AddressPoint$HouseName getHouseName() {
        WS_AddressPoint$HouseName houseName = null;
        try {
            houseName = new Gson().fromJson(name, WS_AddressPoint$HouseName.class);
        }
        catch(Exception e){
            //Ошибка разбора - возвращаем null
        }

        return houseName;
    }

    public WS_AddressPoint$Info getInfo() {
        WS_AddressPoint$Info realInfo = null;
        try {
            realInfo = new Gson().fromJson(info, WS_AddressPoint$Info.class);
        }
        catch(Exception e){
            //Ошибка разбора - возвращаем null
        }

        return realInfo;
    }

}
