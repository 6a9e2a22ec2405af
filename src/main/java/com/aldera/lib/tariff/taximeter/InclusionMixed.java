/*
 * Tracks a free allowance of both time and distance, and ends the inclusion as soon as either is
 * used up. Data inputs consume both amounts, idle inputs consume only time, and other inputs pass
 * through with the state unchanged. An input that would overrun an allowance is split with
 * decompose at the fraction still free, with an end-of-inclusion marker between the two parts. On
 * exact exhaustion the marker goes after the input. Each apply returns the successor state: a new
 * InclusionMixed, the shared InclusionEmpty, or this for inputs that are not consumed.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.Decomposable;
import com.aldera.lib.tariff.Defaults;
import com.aldera.lib.tariff.EndOfInclusionTrackInput;
import com.aldera.lib.tariff.TaximeterInclusion;
import com.aldera.lib.tariff.TrackDataInput;
import com.aldera.lib.tariff.TrackIdleInput;
import com.aldera.lib.tariff.TrackInput;
import com.aldera.lib.tariff.functional.Tuple;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class InclusionMixed implements TaximeterInclusion {
    private final long freeTime;
    private final long freeDistance;

    InclusionMixed(long freeTime, long freeDistance) {
        this.freeTime = freeTime;
        this.freeDistance = freeDistance;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Tuple<TaximeterInclusion, List<TrackInput>> apply(TrackInput input) {
        Tuple<TaximeterInclusion, List<TrackInput>> result;
        // Both amounts must be positive. If either is zero or less, or the input is itself an end
        // marker, the else branch closes the inclusion by emitting a marker before the input.
        if (freeTime > 0 && freeDistance > 0 && !(input instanceof EndOfInclusionTrackInput)) {
            if (input instanceof TrackDataInput) {
                TrackDataInput trackDataInput = (TrackDataInput) input;

                long remainingTime = freeTime - trackDataInput.getDurationTotal();
                long remainingDistance = freeDistance - trackDataInput.getDistanceTotal();

                // Time is checked first, so when an input exhausts both allowances the split uses
                // the time fraction. For example, 60 s free and 90 s driven splits at 60/90 even
                // if the distance ran out earlier in that input.
                if (remainingTime <= 0) {
                    result = accountTimeOnly(trackDataInput.getDurationTotal(), trackDataInput, trackDataInput);
                } else if (remainingDistance <= 0) {
                    // Reached only while time is left and remainingDistance is zero or less. The
                    // input therefore either ends exactly on the distance allowance or is split by
                    // distance.
                    result = accountDistanceOnly(remainingDistance, trackDataInput);
                } else {
                    // Both amounts remain, so the input is passed on and both reduced values are
                    // carried into a new state.
                    result = Tuple.create(new InclusionMixed(remainingTime, remainingDistance), Collections.<TrackInput>singletonList(trackDataInput));
                }
            } else if (input instanceof TrackIdleInput) {
                TrackIdleInput idleInput = (TrackIdleInput) input;
                // Idle time consumes only the time allowance; accountTimeOnly keeps freeDistance
                // as it is.
                result = accountTimeOnly(idleInput.getDurationTotal(), idleInput, idleInput);
            } else {
                // Other inputs pass through and leave the state unchanged.
                result = Tuple.create(this, Collections.singletonList(input));
            }
        } else {
            result = Tuple.create(InclusionEmpty.getInstance(),
                    Arrays.asList(
                            EndOfInclusionTrackInput.getInstance(), input
                    )
            );
        }
        return result;
    }

    /**
     * The same input arrives twice: as a TrackInput to pass whole, and as a Decomposable<V> so its
     * split halves can go into the output list. A negative remainder means duration exceeds the
     * positive freeTime, so the divisor is never zero.
     */
    private <V extends TrackInput> Tuple<TaximeterInclusion, List<TrackInput>> accountTimeOnly(long duration, TrackInput trackInput, Decomposable<V> decomposable) {
        TaximeterInclusion inclusion;
        List<TrackInput> list;

        list = new ArrayList<>();
        long remaining = freeTime - duration;
        if (remaining > 0) {
            list.add(trackInput);
            inclusion = new InclusionMixed(remaining, freeDistance);
        } else if (remaining == 0) {
            list.add(trackInput);
            list.add(EndOfInclusionTrackInput.getInstance());
            inclusion = InclusionEmpty.getInstance();
        } else { // remaining < 0
            Tuple<V, V> split = decomposable.decompose(
                    new BigDecimal(freeTime).divide(new BigDecimal(duration), Defaults.mathContext)
            );
            list.add(split.one);
            list.add(EndOfInclusionTrackInput.getInstance());
            list.add(split.two);
            inclusion = InclusionEmpty.getInstance();
        }
        return Tuple.create(inclusion, list);
    }

    /**
     * Takes the remainder already computed by apply. In the negative case the split fraction is
     * freeDistance over the input's distance; for example, 200 of 500 gives 0.4.
     */
    private Tuple<TaximeterInclusion, List<TrackInput>> accountDistanceOnly(long remainingDistance, TrackDataInput trackDataInput) {
        TaximeterInclusion inclusion;
        List<TrackInput> list = new ArrayList<>();
        if (remainingDistance > 0) {
            list.add(trackDataInput);
            inclusion = new InclusionMixed(freeTime - trackDataInput.getDurationTotal(), remainingDistance);
        } else if (remainingDistance == 0) {
            list.add(trackDataInput);
            list.add(EndOfInclusionTrackInput.getInstance());
            inclusion = InclusionEmpty.getInstance();
        } else {
            Tuple<TrackDataInput, TrackDataInput> split = trackDataInput.decompose(
                    new BigDecimal(freeDistance).divide(new BigDecimal(trackDataInput.getDistanceTotal()), Defaults.mathContext)
            );
            list.add(split.one);
            list.add(EndOfInclusionTrackInput.getInstance());
            list.add(split.two);
            inclusion = InclusionEmpty.getInstance();
        }
        return Tuple.create(inclusion, list);
    }

    public final long getFreeTime() {
        return freeTime;
    }

    public final long getFreeDistance() {
        return freeDistance;
    }

    @Override
    public final String toString() {
        return "InclusionMixed{" +
                "freeTime=" + freeTime +
                ", freeDistance=" + freeDistance +
                '}';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        InclusionMixed that = (InclusionMixed) o;

        if (getFreeTime() != that.getFreeTime()) return false;
        if (getFreeDistance() != that.getFreeDistance()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = (int) (getFreeTime() ^ (getFreeTime() >>> 32));
        result = 31 * result + (int) (getFreeDistance() ^ (getFreeDistance() >>> 32));
        return result;
    }
}
