/*
 * A catch-all partial function that is defined for every geolocation id and always returns the
 * shared empty inclusion. TaximeterBuilder puts it innermost in its inclusion chain.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.TaximeterInclusion;
import com.aldera.lib.tariff.functional.PartialFunction;

final class TaximeterBuilder$ZeroInclusionInference extends PartialFunction<Long, TaximeterInclusion> {
    private final int marker = 1;

    protected TaximeterInclusion apply0(Long obj) {
        return InclusionEmpty.getInstance();
    }

    public boolean isDefined(Long obj) {
        return true;
    }

    public String toString() {
        return "ZeroInclusionInference{marker=1} " + super.toString();
    }

    public boolean equals(Object o) {
        // Every instance equals every other, which matches the constant hash code.
        if (this == o || (o instanceof TaximeterBuilder$ZeroInclusionInference)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return 1;
    }
}
