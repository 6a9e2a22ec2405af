/*
 * Tracks how much free distance an inclusion still covers and feeds each track input through it.
 * Each call returns the next inclusion state together with the inputs to emit. Data inputs use up
 * the distance, and other inputs pass through untouched. When the distance runs out, an
 * end-of-inclusion marker goes after the input, or inside it by splitting the input, and the state
 * becomes InclusionEmpty. Each call builds a new state rather than changing this one, so callers
 * must carry the returned state into the next call.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.Defaults;
import com.aldera.lib.tariff.EndOfInclusionTrackInput;
import com.aldera.lib.tariff.TaximeterInclusion;
import com.aldera.lib.tariff.TrackDataInput;
import com.aldera.lib.tariff.TrackInput;
import com.aldera.lib.tariff.functional.Tuple;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class InclusionDistanceOnly implements TaximeterInclusion {
    /**
     * Distance still free. A value of zero or less makes the next apply close the inclusion.
     */
    private final long freeDistance;

    InclusionDistanceOnly(long freeDistance) {
        this.freeDistance = freeDistance;
    }

    /**
     * Stays false even when freeDistance is zero or less; only the InclusionEmpty that apply
     * returns reports empty.
     */
    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Tuple<TaximeterInclusion, List<TrackInput>> apply(TrackInput input) {
        TaximeterInclusion inclusion;
        List<TrackInput> list;
        // If the allowance is used up, or the input is itself an end marker, the else branch
        // closes the inclusion by emitting a marker ahead of the input.
        if (freeDistance > 0 && !(input instanceof EndOfInclusionTrackInput)) {
            if (input instanceof TrackDataInput) {
                list = new ArrayList<>();
                TrackDataInput trackDataInput = (TrackDataInput) input;
                long remaining = freeDistance - trackDataInput.getDistanceTotal();
                if (remaining > 0) {
                    list.add(trackDataInput);
                    inclusion = new InclusionDistanceOnly(remaining);
                } else if (remaining == 0) {
                    list.add(trackDataInput);
                    list.add(EndOfInclusionTrackInput.getInstance());
                    inclusion = InclusionEmpty.getInstance();
                } else {
                    // Overshoot: the input is split at the fraction still free. For example, 300
                    // free and 500 travelled gives 0.6, so the marker sits between the two parts.
                    // The divisor is nonzero because it exceeds the positive freeDistance.
                    Tuple<TrackDataInput, TrackDataInput> split = trackDataInput.decompose(
                            new BigDecimal(freeDistance).divide(new BigDecimal(trackDataInput.getDistanceTotal()), Defaults.mathContext)
                    );
                    list.add(split.one);
                    list.add(EndOfInclusionTrackInput.getInstance());
                    list.add(split.two);
                    inclusion = InclusionEmpty.getInstance();
                }
            } else {
                inclusion = this;
                list = Collections.singletonList(input);
            }
        } else {
            inclusion = InclusionEmpty.getInstance();
            list = Arrays.asList(EndOfInclusionTrackInput.getInstance(), input);

        }
        return Tuple.create(inclusion, list);
    }

    final long getFreeDistance() {
        return freeDistance;
    }

    @Override
    public final String toString() {
        return "InclusionDistanceOnly{" +
                "freeDistance=" + freeDistance +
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

        InclusionDistanceOnly that = (InclusionDistanceOnly) o;

        if (getFreeDistance() != that.getFreeDistance()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return (int) (getFreeDistance() ^ (getFreeDistance() >>> 32));
    }
}
