/*
 * Represents an overlay tied to one geolocation that carries no distance or duration. All four
 * counters read 0. It can neither be summed with another input nor split, because add and
 * decompose both throw UnsupportedOperationException. Two overlays are equal, and hash alike,
 * exactly when their geolocation ids match.
 */
package com.aldera.lib.tariff.builtin;

import com.aldera.lib.tariff.AbstractTrackInput;
import com.aldera.lib.tariff.TrackDataInput;
import com.aldera.lib.tariff.functional.Tuple;

import java.math.BigDecimal;

public final class BuiltInTrackOverlayDataInput extends AbstractTrackInput implements TrackDataInput {

    private final long geolocationId;

    private BuiltInTrackOverlayDataInput(long _geolocationId) {
        super("overlay");
        this.geolocationId = _geolocationId;
    }

    public static BuiltInTrackOverlayDataInput create(long geolocationId) {
        return new BuiltInTrackOverlayDataInput(geolocationId);
    }

    @Override
    public final long getGeolocationId() {
        return geolocationId;
    }

    /**
     * The counters are fixed at zero, so code that reads them sees an overlay as contributing no
     * distance or time.
     */
    @Override
    public final long getDistanceAccounted() {
        return 0;
    }

    @Override
    public final long getDistanceTotal() {
        return 0;
    }

    @Override
    public final long getDurationAccounted() {
        return 0;
    }

    @Override
    public final long getDurationTotal() {
        return 0;
    }

    @Override
    public final TrackDataInput add(TrackDataInput input) {
        // nothing can be added to overlay
        throw new UnsupportedOperationException(String.format("Impossible to add something to %s", getClass().getCanonicalName()));
    }

    @Override
    public final Tuple<TrackDataInput, TrackDataInput> decompose(BigDecimal factor) {
        // overlay cannot be decomposed
        throw new UnsupportedOperationException(String.format("Impossible to decompose something to %s", getClass().getCanonicalName()));
    }

    @Override
    public final String toString() {
        return "BuiltInTrackOverlayDataInput{" +
               "geolocationId=" + geolocationId +
               '}';
    }

    /**
     * Equality requires the exact same class and then compares only geolocationId, the single
     * stored field.
     */
    @Override
    public final boolean equals(Object obj) {

        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        BuiltInTrackOverlayDataInput that = (BuiltInTrackOverlayDataInput) obj;
        return geolocationId == that.geolocationId;

    }

    @Override
    public final int hashCode() {
        return (int) (geolocationId ^ (geolocationId >>> 32));
    }

    @Override
    public final boolean isEmpty() {
        // Unlike BuiltInTrackDataInput, zero counters do not make an overlay empty; this returns
        // false for every instance.
        return false; // always making sense
    }
}
