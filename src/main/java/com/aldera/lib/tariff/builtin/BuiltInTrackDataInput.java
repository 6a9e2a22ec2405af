/*
 * Holds the distance and duration of travel in one geolocation, each as an accounted amount and a
 * total. Instances are immutable. create rejects any accounted amount above its total. add sums
 * two inputs that share a geolocation. decompose splits one input by a factor into two inputs
 * whose fields add back to the original. equals, hashCode and isEmpty all work on the same five
 * long fields.
 */
package com.aldera.lib.tariff.builtin;

import com.aldera.lib.tariff.AbstractTrackInput;
import com.aldera.lib.tariff.Defaults;
import com.aldera.lib.tariff.TrackDataInput;
import com.aldera.lib.tariff.functional.Tuple;

import java.math.BigDecimal;

public final class BuiltInTrackDataInput extends AbstractTrackInput implements TrackDataInput {
    /**
     * Distance counted towards the result; create ensures it is not larger than distanceTotal.
     */
    private final long distanceAccounted;
    private final long distanceTotal;
    /**
     * Duration counted towards the result; create ensures it is not larger than durationTotal.
     */
    private final long durationAccounted;
    private final long durationTotal;
    /**
     * Inputs can be summed by add only when this id matches, and decompose copies it into both
     * parts.
     */
    private final long geolocationId;

    /**
     * Private, so outside code goes through create; add and decompose call it directly with values
     * computed from existing inputs.
     */
    private BuiltInTrackDataInput(long _geolocationId, long _distanceAccounted, long _distanceTotal, long _durationAccounted, long _durationTotal)
    {
        super("travel");

        this.geolocationId = _geolocationId;

        this.distanceAccounted = _distanceAccounted;
        this.distanceTotal = _distanceTotal;

        this.durationAccounted = _durationAccounted;
        this.durationTotal = _durationTotal;
    }

    public static BuiltInTrackDataInput create(long geolocationId, long distanceAccounted, long distanceTotal, long durationAccounted,
                                               long durationTotal)
    {
        // particular checks failing
        if (distanceAccounted > distanceTotal || durationAccounted > durationTotal) {
            // Equal values pass, e.g. accounted 50 of total 50, while accounted 51 of total 50
            // fails; the message lists all five inputs to show which pair broke the rule.
            throw new IllegalArgumentException(String.format("accounted value must be always less then or equal to corresponding total. " +
                                                             "This error  has occurred on the following input: " +
                                                             "[geolocationId=%s, " +
                                                             "distanceAccounted=%s, " +
                                                             "distanceTotal=%s, " +
                                                             "durationAccounted=%s, " +
                                                             "durationTotal=%s" +
                                                             "]",
                                                             geolocationId,
                                                             distanceAccounted,
                                                             distanceTotal,
                                                             durationAccounted,
                                                             durationTotal));
        }
        // all checks passed successfully
        return new BuiltInTrackDataInput(geolocationId,
                                         distanceAccounted,
                                         distanceTotal,
                                         durationAccounted,
                                         durationTotal);
    }

    @Override
    public final long getGeolocationId() {
        return geolocationId;
    }

    @Override
    public final long getDistanceAccounted()
    {
        return distanceAccounted;
    }

    @Override
    public final long getDistanceTotal()
    {
        return distanceTotal;
    }

    @Override
    public final long getDurationAccounted()
    {
        return durationAccounted;
    }

    @Override
    public final long getDurationTotal()
    {
        return durationTotal;
    }

    @Override
    public final TrackDataInput add(TrackDataInput input) {
        // Ids must match; then the four counters are summed field by field, e.g. 10 of 30
        // accounted distance plus 5 of 20 gives 15 of 50.
        if (input.getGeolocationId() != getGeolocationId())
        {
            throw new IllegalArgumentException("Can accept only tracks within my geolocation");
        }

        return new BuiltInTrackDataInput(getGeolocationId(),
                                         getDistanceAccounted() + input.getDistanceAccounted(),
                                         getDistanceTotal() + input.getDistanceTotal(),
                                         getDurationAccounted() + input.getDurationAccounted(),
                                         getDurationTotal() + input.getDurationTotal());
    }

    @Override
    public final Tuple<TrackDataInput, TrackDataInput> decompose(BigDecimal factor) {

        // Both ends are accepted: factor 0 gives an all-zero first part and leaves the whole input
        // in the second.
        if (factor.compareTo(BigDecimal.ZERO) < 0 || factor.compareTo(BigDecimal.ONE) > 0) {
            throw new IllegalArgumentException(String.format("Decomposition argument must be in [0..1] interval, but received " +
                                                             "factor=%s", factor));
        }

        // The first part's total is total times factor, rounded with Defaults.mathContext, after
        // which longValue drops any fraction; e.g. total 7 and factor 0.5 give 3.5, kept as 3,
        // leaving 4 for the second part.
        long withDistanceLimit = new BigDecimal(getDistanceTotal())
                .multiply(factor, Defaults.mathContext)
                .longValue();

        long withDurationLimit = new BigDecimal(getDurationTotal())
                .multiply(factor, Defaults.mathContext)
                .longValue();

        // Accounted amounts fill the first part first, capped at its total: accounted 70 of total
        // 100 with factor 0.4 gives 40 of 40 here and 30 of 60 in the remainder, while accounted
        // 20 gives 20 of 40 and 0 of 60.
        TrackDataInput withLimits = new BuiltInTrackDataInput(getGeolocationId(),
                                                              Math.min(withDistanceLimit, getDistanceAccounted()), withDistanceLimit ,
                                                              Math.min(withDurationLimit, getDurationAccounted()), withDurationLimit);

        // The second part is the original minus the first, field by field, so the two parts always
        // add back to the original exactly.
        return Tuple.create(withLimits, new BuiltInTrackDataInput(getGeolocationId(),
                                                                  getDistanceAccounted() - withLimits.getDistanceAccounted(),
                                                                  getDistanceTotal() - withLimits.getDistanceTotal(),
                                                                  getDurationAccounted() - withLimits.getDurationAccounted(),
                                                                  getDurationTotal() - withLimits.getDurationTotal()));
    }

    @Override
    public final String toString() {
        return "BuiltInTrackDataInput{" +
               "geolocationId=" + geolocationId +
               ", distanceAccounted=" + distanceAccounted +
               ", distanceTotal=" + distanceTotal +
               ", durationAccounted=" + durationAccounted +
               ", durationTotal=" + durationTotal +
               '}';
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) return true;
        // An exact class match is required, so equality holds only between two
        // BuiltInTrackDataInput objects with all five fields equal.
        if (obj == null || getClass() != obj.getClass()) return false;

        BuiltInTrackDataInput that = (BuiltInTrackDataInput) obj;

        if (getGeolocationId() != that.getGeolocationId()) return false;
        if (getDistanceAccounted() != that.getDistanceAccounted()) return false;
        if (getDistanceTotal() != that.getDistanceTotal()) return false;
        if (getDurationAccounted() != that.getDurationAccounted()) return false;
        return getDurationTotal() == that.getDurationTotal();

    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by xoring its high and low halves, then combined with the
        // multiplier 31, over the same five fields equals compares.
        int result = (int) (getGeolocationId() ^ (getGeolocationId() >>> 32));
        result = 31 * result + (int) (getDistanceAccounted() ^ (getDistanceAccounted() >>> 32));
        result = 31 * result + (int) (getDistanceTotal() ^ (getDistanceTotal() >>> 32));
        result = 31 * result + (int) (getDurationAccounted() ^ (getDurationAccounted() >>> 32));
        result = 31 * result + (int) (getDurationTotal() ^ (getDurationTotal() >>> 32));
        return result;
    }

    @Override
    public final boolean isEmpty() {
        // The geolocation id is ignored here: all-zero counters make an input empty whatever its
        // id.
        return getDistanceAccounted() == 0 && getDistanceTotal() == 0 && getDurationAccounted() == 0 && getDurationTotal() == 0;
    }

}
