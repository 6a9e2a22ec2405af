/*
 * Gson envelope for a worker reply: a ServerError "error" and a "result" holding the worker id.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.network.models.ServerError;

public final class WorkerResponse{

    @SerializedName("error")public ServerError error;
    @SerializedName("result")public WorkerResult result;
}
