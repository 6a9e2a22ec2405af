/*
 * Terminal inclusion state: every input is passed through unchanged and the state never moves on,
 * so no further end markers come from it.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.TaximeterInclusion;
import com.aldera.lib.tariff.TrackInput;
import com.aldera.lib.tariff.functional.Tuple;

import java.util.Collections;
import java.util.List;

final class InclusionEmpty implements TaximeterInclusion {
    /**
     * Shared single instance; the constructor is private, so other states reach it through
     * getInstance.
     */
    private static final TaximeterInclusion instance = new InclusionEmpty();
    private final int marker;

    private InclusionEmpty() {
        marker = 1;
    }

    public static TaximeterInclusion getInstance() {
        return instance;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Tuple<TaximeterInclusion, List<TrackInput>> apply(TrackInput input) {
        return Tuple.create(this, (List<TrackInput>) Collections.singletonList(input));
    }

    @Override
    public final String toString() {
        return "InclusionEmpty{}";
    }

    @Override
    public final boolean equals(Object o) {
        // Any InclusionEmpty counts as equal, which matches the constant hashCode.
        return this == o || (o instanceof InclusionEmpty);
    }

    @Override
    public final int hashCode() {
        return 1;
    }
}
