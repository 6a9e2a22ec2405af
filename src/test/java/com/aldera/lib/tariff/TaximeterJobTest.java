/*
 * Runs one full ride through a tariff that combines inclusions, interval distance prices, unit
 * rounding and total rounding, comparing the final total and the ordered explanation list with the
 * hand trace above the test. It then serializes and deserializes the state and requires the copy
 * to be equal. It also provides the bd helper that FareRulesTest imports.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.builtin.ExplanationOfGeoFencedItem;
import com.aldera.lib.tariff.builtin.ExplanationOfSimpleItem;
import com.aldera.lib.tariff.taximeter.TaximeterBuilder;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class TaximeterJobTest {

    /**
     * Package-private, so FareRulesTest in the same package can import it statically.
     */
    static BigDecimal bd(String value) {
        return new BigDecimal(value);
    }

    /*
     * Free 5 min (300000 ms) and 2 km (2000 m). Distance 20/km from 0 km, 10/km from 5 km (rounded up to
     * 0.5 km); time 2/min (rounded up to 1 min); idle 3/min; total rounded up to 10; base cost 100.
     *   data 1000 m / 120000 ms      -> free, left 180000 ms, 1000 m
     *   idle 60000 ms                -> free, left 120000 ms
     *   data 800 m / 240000 ms       -> time runs out halfway: 400 m / 120000 ms free, 400 m / 120000 ms billed
     *   idle 100000 ms               -> 1.67 min -> 2 min * 3 = 6.00
     *   data 4800 of 6000 m, 150000 of 300000 ms counted
     * billed data: 400 + 4800 = 5200 m -> 5.2 km -> 5.5 km: 5 * 20 + 0.5 * 10 = 105.00
     *              120000 + 150000 = 270000 ms -> 4.5 min -> 5 min * 2 = 10.00
     * 100 + 105.00 + 10.00 + 6.00 = 221.00 -> 230, rounding item 9.00
     */
    @Test
    public void rideIsBilledFromTariffAndTrack() throws Exception {
        Taximeter taximeter = new TaximeterBuilder()
                .setTimeIncluded(bd("5"))
                .setDistanceIncluded(bd("2"))
                .setDistanceCostInterval(0, bd("5"), bd("10"))
                .setDistanceCostInterval(0, bd("0"), bd("20"))
                .setTimeCostInterval(0, bd("0"), bd("2"))
                .setIdleCost(bd("3"))
                .setDistanceRounding(bd("0.5"))
                .setTimeRounding(bd("1"))
                .setCostRounding(bd("10"))
                .setMainGeolocationId(0)
                .build();
        // The base cost of 100 is set on the initial state and shows up as the first explanation
        // item.
        TaximeterFsmState state = taximeter.newInitialStateBuilder().setUpSubmissionBaseCost(bd("100")).build();

        state = taximeter.trackDistanceAndTime(state, 0, 1000, 1000, 120000, 120000);
        state = taximeter.trackIdle(state, 60000);
        state = taximeter.trackDistanceAndTime(state, 0, 800, 800, 240000, 240000);
        state = taximeter.trackIdle(state, 100000);
        // Only the counted 4800 m and 150000 ms are billed; the totals of 6000 m and 300000 ms are
        // not priced.
        state = taximeter.trackDistanceAndTime(state, 0, 4800, 6000, 150000, 300000);

        // compareTo ignores scale, so a total of 230.00 also passes.
        assertEquals(0, bd("230").compareTo(state.getTotalAmount()));
        // Here the whole list is compared with equals, so both the item order and each amount's
        // BigDecimal scale have to match.
        assertEquals(Arrays.asList(
                new ExplanationOfSimpleItem(bd("100"), BigDecimal.ONE, ItemType.BASECOST_STATIC),
                new ExplanationOfGeoFencedItem(0, bd("105"), bd("5.5"), ItemType.TRAVEL_DISTANCE_UNIT_COST),
                new ExplanationOfGeoFencedItem(0, bd("10"), bd("5"), ItemType.TRAVEL_TIME_UNIT_COST),
                new ExplanationOfSimpleItem(bd("6"), bd("2"), ItemType.TRAVEL_IDLE_UNIT_COST),
                new ExplanationOfSimpleItem(bd("9"), BigDecimal.ONE, ItemType.ROUNDING_AMOUNT)),
                state.getExplanations());

        // The app passes the state between screens as a Serializable.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(state);
        // Passes only if the state's equals compares content, since the deserialized copy is a
        // different object.
        assertEquals(state, new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
    }
}
