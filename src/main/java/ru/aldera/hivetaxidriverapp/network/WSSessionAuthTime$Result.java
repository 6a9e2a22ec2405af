/*
 * Reply of the sign-in Session.time call; WSSessionTime$Result reuses this shape by extending it.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

/**
 * Server time in ISO-8601 with its offset, e.g. 2024-01-01T12:00:00.000+03:00.
 */
class WSSessionAuthTime$Result {
    @SerializedName("time")
    String time;
}
