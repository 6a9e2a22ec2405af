/*
 * Chooses the inclusion implementation from the allowances that are present.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.TaximeterInclusion;
import com.aldera.lib.tariff.functional.Option;

/**
 * Picks the inclusion for the allowances given: free time (ms) and/or free distance (m).
 */
final class TaximeterInclusionFactory {

    static TaximeterInclusion create(Option<Long> freeTime, Option<Long> freeDistance) {
        // Both allowances present gives the mixed inclusion, and neither gives the shared empty
        // one. A defined zero still picks a non-empty implementation. Example: 300000 ms and no
        // distance gives InclusionTimeOnly.
        if (freeTime.isDefined() && freeDistance.isDefined()) {
            return new InclusionMixed(freeTime.get(), freeDistance.get());
        } else if (freeTime.isDefined()) {
            return new InclusionTimeOnly(freeTime.get());
        } else if (freeDistance.isDefined()) {
            return new InclusionDistanceOnly(freeDistance.get());
        }
        return InclusionEmpty.getInstance();
    }
}
