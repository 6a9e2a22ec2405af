/*
 * Shared by every request that names one object by its id, such as Order.arrived.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

/**
 * Params of the requests that name one object by its id: {"id":n}.
 */
public class WSIdParams extends WSRequest.Params {
    @SerializedName("id")
    public long id;

    public WSIdParams(long id) {
        this.id = id;
    }
}
