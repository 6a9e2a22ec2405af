/*
 * Reply payload for the taximeter tariff request, read by Gson: the ordinary and contractor
 * tariffs and a tracking policy string.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.network.models.WS_TariffDTO;

class WSOrderTariffForTaximeter$TariffResult {
    @SerializedName("ordinary")
    public WS_TariffDTO ordinary;
    @SerializedName("contractor")
    public WS_TariffDTO contractor;
    @SerializedName("trackingPolicy")
    public String trackingPolicy;
}
