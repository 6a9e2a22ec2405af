/*
 * A count of seconds with a constructor, so it can be built locally and serialized as
 * {"seconds":n}.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * A duration in whole seconds.
 */
public class WS_TimeDto {
    @SerializedName("seconds")
    public int seconds;

    public WS_TimeDto(int seconds) {
        this.seconds = seconds;
    }
}
