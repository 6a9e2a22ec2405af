/*
 * Reply of Order.reestimate: the recomputed tariff check, under the key checkInfo.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.network.models.WS_TariffCheck;

class WSReestimateOrder$Result {
    @SerializedName("checkInfo")
    WS_TariffCheck checkInfo;
}
