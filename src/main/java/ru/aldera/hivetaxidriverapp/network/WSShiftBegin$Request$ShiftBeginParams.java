/*
 * Params for starting a shift: department and car ids, read from the data store at creation.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

public class WSShiftBegin$Request$ShiftBeginParams extends WSRequest.Params {
    @SerializedName("depId")
    public long depId = ServiceLocator.getDataStore().departments.values().iterator().next().depId;
    @SerializedName("carId")
    public long carId = ServiceLocator.getDataStore().selectedCarId;

}
