/*
 * Turns a sequence of track records into cost explanation items: one dynamic distance item per
 * TrackDataInput, priced by the distance function of that record's geolocation, followed by one
 * static base item. Distance is accumulated per geolocation, so each pricing call knows how far
 * was already travelled there. Geolocations with no entry fall back to the main geolocation's base
 * cost or to the fallback distance function.
 */
package com.aldera.lib.tariff.submission;

import com.aldera.lib.tariff.ExplanationItem;
import com.aldera.lib.tariff.ItemType;
import com.aldera.lib.tariff.SubmissionCostCalculator;
import com.aldera.lib.tariff.TrackDataInput;
import com.aldera.lib.tariff.TrackInput;
import com.aldera.lib.tariff.builtin.ExplanationOfGeoFencedItem;
import com.aldera.lib.tariff.functional.BinaryFunction;
import com.aldera.lib.tariff.functional.Tuple;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SubmissionCostCalculatorImpl implements SubmissionCostCalculator {

    /**
     * Used for the base item when no TrackDataInput arrives, and as the source of base cost for
     * geolocations missing from the base cost map.
     */
    private final long mainGeolocationId;

    private final Map<Long, BigDecimal> geolocationBaseCost;
    private final Map<Long, BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>>> distTable;

    /**
     * Used for any geolocation that has no entry in distTable.
     */
    private final BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>> fallbackDistanceCost;

    SubmissionCostCalculatorImpl(final long mainGeolocationId,
                                 Map<Long, BigDecimal> geolocationBaseCost,
                                 Map<Long, BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>>> distTable,
                                 BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>> fallbackDistanceCost
    ) {
        this.mainGeolocationId = mainGeolocationId;
        this.geolocationBaseCost = geolocationBaseCost;
        this.distTable = distTable;
        this.fallbackDistanceCost = fallbackDistanceCost;
    }

    @Override
    public final List<ExplanationItem> apply(Iterable<TrackInput> input) {
        // Starts as the configured geolocation and is overwritten by each data record, so the base
        // item ends up using the last record's geolocation.
        long mainGeolocationId = this.mainGeolocationId;
        List<ExplanationItem> items = new ArrayList<>();
        Map<Long, Long> distanceAcc = new HashMap<>();

        // Records that are not TrackDataInput are skipped entirely.
        for (TrackInput inputRecord : input)
            if (inputRecord instanceof TrackDataInput) {

                final TrackDataInput trackDataInput = (TrackDataInput) inputRecord;
                final long geolocationId = trackDataInput.getGeolocationId();
                mainGeolocationId = geolocationId;

                // Get cumulative previous distance
                Long cumulativePrevDistance = distanceAcc.get(geolocationId);

                // The first record on a geolocation starts from zero accumulated distance.
                if (cumulativePrevDistance == null)
                    cumulativePrevDistance = 0L;

                long dist = trackDataInput.getDistanceTotal();

                // Pricing uses the total from before this record, then the map is updated; records
                // of 100 and 50 on geolocation 7 are priced as (0, 100) and then (100, 50),
                // leaving 150 stored.
                items.add(accountDistance(geolocationId, cumulativePrevDistance, dist));

                // Update cumulative distance aggregator
                distanceAcc.put(geolocationId, cumulativePrevDistance + dist);
            }

        // Added after all distance items, so the static item is always last in the list, even when
        // the input is empty.
        items.add(computeBaseSubmission(mainGeolocationId));
        return items;
    }

    private ExplanationItem computeBaseSubmission(long geolocationId) {

        return new ExplanationOfGeoFencedItem(geolocationId, deriveStaticCostValue(geolocationId), BigDecimal.ONE,
                ItemType.BASECOST_STATIC);
    }

    /**
     * Calculates static fee component by current active geolocation
     * @param geolocationId active geolocation
     * @return static fee depending on active geolocation
     */
    private BigDecimal deriveStaticCostValue(long geolocationId) {
        BigDecimal baseCost = geolocationBaseCost.get(geolocationId);

        // A geolocation without its own base cost borrows the main one's; the recursion stops
        // after one step because the main geolocation resolves to zero when it is missing too.
        if (baseCost == null) {

            if (geolocationId == mainGeolocationId) baseCost = BigDecimal.ZERO;
            else baseCost = deriveStaticCostValue(mainGeolocationId);
        }

        return baseCost;
    }

    /**
     * Derive distance function by active geolocation
     * @param geolocationId active geolocation
     * @return actual distance function
     */
    private BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>> getDistanceFunction(long geolocationId) {
        BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>> distanceFunction = distTable.get(geolocationId);

        return (distanceFunction == null) ? fallbackDistanceCost : distanceFunction;
    }

    /**
     * Calculate concrete distance cost from the active distance function
     * @param geolocationId active geolocation
     * @param prevDist distance accumulated by this point on this geolocation
     * @param dist incremental distance captured during this batch
     * @return explanation item of all costs during this batch on current geolocation
     */
    private ExplanationItem accountDistance (Long geolocationId, Long prevDist, Long dist) {

        Tuple<BigDecimal, BigDecimal> distanceFunction =
                getDistanceFunction(geolocationId).apply(prevDist, dist);

        return new ExplanationOfGeoFencedItem(geolocationId, distanceFunction.one, distanceFunction.two,
                ItemType.BASECOST_DYNAMIC);
    }
}
