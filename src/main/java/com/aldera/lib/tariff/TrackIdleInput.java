/*
 * Idle-time input that can be split by a fraction and summed.
 */
package com.aldera.lib.tariff;

/**
 * Idle time in milliseconds.
 */
public interface TrackIdleInput extends TrackInput, Decomposable<TrackIdleInput> {

    long getDurationTotal();

    TrackIdleInput add(TrackIdleInput input);
}
