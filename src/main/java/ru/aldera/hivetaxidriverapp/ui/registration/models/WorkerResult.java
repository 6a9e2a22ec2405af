/*
 * Gson model for a result that carries a single long "workerId".
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import com.google.gson.annotations.SerializedName;

public final class WorkerResult{

    @SerializedName("workerId")public long workerId;
}
