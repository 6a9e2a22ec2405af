/*
 * Tracks a free time allowance and consumes it with the duration of both data and idle inputs,
 * passing any other input through with the state unchanged. accountTime decides the outcome. Time
 * left yields a new InclusionTimeOnly with the reduced amount, and exact exhaustion emits an
 * end-of-inclusion marker after the input. An overrun splits the input at the free fraction, with
 * the marker between the parts. Once the allowance ends, the returned state is the shared
 * InclusionEmpty, and callers must use the returned state for the next input.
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

final class InclusionTimeOnly implements TaximeterInclusion {
    private final long freeTime;

    InclusionTimeOnly(long freeTime) {
        this.freeTime = freeTime;
    }

    @Override
    public final boolean isEmpty() {
        // False even with no time left; only the next apply closes the inclusion.
        return false;
    }

    @Override
    public final Tuple<TaximeterInclusion, List<TrackInput>> apply(TrackInput input) {
        Tuple<TaximeterInclusion, List<TrackInput>> result;
        // A zero or negative allowance, or an end marker arriving while time is still free, closes
        // the inclusion with a marker placed before the input.
        if (freeTime > 0 && !(input instanceof EndOfInclusionTrackInput)) {
            if (input instanceof TrackDataInput) {
                TrackDataInput trackDataInput = (TrackDataInput) input;
                result = accountTime(trackDataInput.getDurationTotal(), trackDataInput, trackDataInput);
            } else if (input instanceof TrackIdleInput) {
                TrackIdleInput idleInput = (TrackIdleInput) input;
                result = accountTime(idleInput.getDurationTotal(), idleInput, idleInput);
            } else {
                result = Tuple.create(this, Collections.singletonList(input));
            }
        } else {
            result = Tuple.create(InclusionEmpty.getInstance(), Arrays.asList(EndOfInclusionTrackInput.getInstance(), input));
        }
        return result;
    }

    /**
     * Example: 120 free against a duration of 300 gives remaining -180 and a fraction of 0.4. The
     * divisor is nonzero here because it exceeds the positive freeTime.
     */
    private <V extends TrackInput> Tuple<TaximeterInclusion, List<TrackInput>> accountTime(long duration, TrackInput input, Decomposable<V> decomposable) {
        TaximeterInclusion inclusion;
        List<TrackInput> list;
        list = new ArrayList<>();
        long remaining = freeTime - duration;
        if (remaining > 0) {
            list.add(input);
            inclusion = new InclusionTimeOnly(remaining);
        } else if (remaining == 0) {
            list.add(input);
            list.add(EndOfInclusionTrackInput.getInstance());
            inclusion = InclusionEmpty.getInstance();
        } else {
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

    final long getFreeTime() {
        return freeTime;
    }

    @Override
    public final String toString() {
        return "InclusionTimeOnly{" +
                "freeTime=" + freeTime +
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

        InclusionTimeOnly that = (InclusionTimeOnly) o;

        if (getFreeTime() != that.getFreeTime()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return (int) (getFreeTime() ^ (getFreeTime() >>> 32));
    }
}
