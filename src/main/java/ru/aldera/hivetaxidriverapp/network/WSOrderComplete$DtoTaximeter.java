/*
 * Gson DTO holding two TrackInput lists under the keys "ordinary" and "contractor"; both fields
 * are package-private.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.aldera.lib.tariff.TrackInput;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The taximeter tracks of an order: the ordinary one and, when there is one, the contractor's.
 */
class WSOrderComplete$DtoTaximeter {
    @SerializedName("ordinary")
    List<TrackInput> ordinary;
    /**
     * Gson leaves this null when the key is absent, so readers must handle a missing contractor
     * track.
     */
    @SerializedName("contractor")
    List<TrackInput> contractor;
}
