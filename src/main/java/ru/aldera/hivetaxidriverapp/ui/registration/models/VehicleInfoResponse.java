/*
 * Gson envelope for a vehicle info reply; "result" is mapped onto vehicleInfo, and errors use
 * ServerError rather than HRError.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.network.models.ServerError;

public final class VehicleInfoResponse{

    @SerializedName("result")public VehicleInfo vehicleInfo;
    @SerializedName("error")public ServerError error;
}
