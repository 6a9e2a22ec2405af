/*
 * Parameter body for the getTariffList request, serialized by Gson under the departmentId and
 * withItems keys.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

public class WSGetTariffList$Request$GetTariffListParams extends WSRequest.Params {
    @SerializedName("departmentId")
    public Long departmentId;
    @SerializedName("withItems")
    public boolean withItems;
}
