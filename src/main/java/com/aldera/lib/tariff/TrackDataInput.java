/*
 * Contract for a travel segment in one geolocation that can be split by a fraction and merged with
 * another segment via add.
 */
package com.aldera.lib.tariff;

/**
 * Travel in one geolocation: distance in meters and duration in milliseconds, each as the
 * accounted part and the total.
 */
public interface TrackDataInput extends TrackInput, Decomposable<TrackDataInput> {

    long getGeolocationId();

    long getDistanceAccounted();

    long getDistanceTotal();

    long getDurationAccounted();

    long getDurationTotal();

    TrackDataInput add(TrackDataInput input);
}
