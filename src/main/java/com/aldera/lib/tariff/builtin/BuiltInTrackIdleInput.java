/*
 * Immutable idle time in milliseconds: create builds a value, add sums two durations into a new
 * instance, and decompose splits one duration into two parts that add up to the original. Equality
 * and the hash code depend only on the duration, so equal durations are interchangeable, and a
 * zero duration counts as empty.
 */
package com.aldera.lib.tariff.builtin;

import com.aldera.lib.tariff.AbstractTrackInput;
import com.aldera.lib.tariff.Defaults;
import com.aldera.lib.tariff.TrackIdleInput;
import com.aldera.lib.tariff.functional.Tuple;

import java.math.BigDecimal;

/**
 * Immutable idle time in milliseconds.
 */
public final class BuiltInTrackIdleInput extends AbstractTrackInput implements TrackIdleInput {
    private final long durationTotal;

    private BuiltInTrackIdleInput(long _durationTotal)
    {
        // Fixed type tag sent with idle inputs.
        super("idle");
        this.durationTotal = _durationTotal;
    }

    public static BuiltInTrackIdleInput create(long durationTotal)
    {
        return new BuiltInTrackIdleInput(durationTotal);
    }

    @Override
    public final long getDurationTotal()
    {
        return durationTotal;
    }

    @Override
    public final TrackIdleInput add(TrackIdleInput input) {
        // Sums through the interface getter, so any TrackIdleInput can be added; the result is
        // always a new BuiltInTrackIdleInput.
        return new BuiltInTrackIdleInput(getDurationTotal() + input.getDurationTotal());
    }

    @Override
    public final Tuple<TrackIdleInput, TrackIdleInput> decompose(BigDecimal factor) {
        // The first part is the total times factor, fraction dropped; the second is the rest.
        long withLimit = new BigDecimal(getDurationTotal())
                .multiply(factor, Defaults.mathContext)
                .longValue();

        // The rest comes from subtraction, so the parts always add up exactly: 1000 ms with factor
        // 0.333 gives 333 and 667.
        return Tuple.create(new BuiltInTrackIdleInput(withLimit),
                            new BuiltInTrackIdleInput(getDurationTotal() - withLimit));
    }

    @Override
    public final String toString() {
        return "BuiltInTrackIdleInput{" +
               "durationTotal=" + durationTotal +
               '}';
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BuiltInTrackIdleInput && durationTotal == ((BuiltInTrackIdleInput) obj).durationTotal);
    }

    @Override
    public final int hashCode() {
        // Same value as Long.hashCode of the duration: the high 32 bits are folded into the low
        // ones.
        return (int) (durationTotal ^ (durationTotal >>> 32));
    }

    @Override
    public final boolean isEmpty() {
        return durationTotal == 0;
    }
}
