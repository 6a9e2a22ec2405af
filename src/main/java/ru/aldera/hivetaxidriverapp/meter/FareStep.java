/*
 * A single rate step: value applies from threshold upward in FareTable, and Gson stores the fields
 * as a1 and a2.
 */
package ru.aldera.hivetaxidriverapp.meter;

import com.google.gson.annotations.SerializedName;

public final class FareStep {
    @SerializedName("a1")
    public float threshold;
    @SerializedName("a2")
    public float value;

    public FareStep() {
    }

    public FareStep(float threshold, float value) {
        this.threshold = threshold;
        this.value = value;
    }
}
