/*
 * Checks single fare rules of the Taximeter built by TaximeterBuilder: how free time or distance
 * is used up and splits the input that crosses it, how interval prices continue per geolocation,
 * how the total is rounded, and how options, discount and bonus combine. Each test builds a
 * tariff, feeds track inputs to successive immutable states, and compares the tracker's input list
 * and the typed explanation items with hand-computed values.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.builtin.BuiltInTrackDataInput;
import com.aldera.lib.tariff.builtin.BuiltInTrackIdleInput;
import com.aldera.lib.tariff.builtin.ExplanationOfGeoFencedItem;
import com.aldera.lib.tariff.builtin.ExplanationOfOptionItem;
import com.aldera.lib.tariff.builtin.ExplanationOfSimpleItem;
import com.aldera.lib.tariff.taximeter.TaximeterBuilder;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.aldera.lib.tariff.TaximeterJobTest.bd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class FareRulesTest {

    /**
     * Keeps only the explanation items of one type, in the order the state lists them, so
     * assertions on a list also check that order.
     */
    private static List<ExplanationItem> ofType(TaximeterFsmState state, ItemType type) {
        List<ExplanationItem> items = new ArrayList<ExplanationItem>();
        for (ExplanationItem item : state.getExplanations()) {
            if (item.getType() == type) items.add(item);
        }
        return items;
    }

    /**
     * Compares by compareTo, so "110" matches 110.00 regardless of BigDecimal scale; the message
     * shows both values when they differ.
     */
    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(expected + " != " + actual, 0, bd(expected).compareTo(actual));
    }

    @Test
    public void inclusionEatsFreeTimeOrDistanceAndSplitsTheCrossingInput() {
        // 5 free minutes: 3 idle minutes are eaten, a 4-minute drive is split at its half.
        Taximeter byTime = new TaximeterBuilder().setTimeIncluded(bd("5")).setTimeCostInterval(0, bd("0"), bd("2"))
                .setIdleCost(bd("3")).setMainGeolocationId(0).build();
        // Time inclusion of 5 min (300000 ms) with time at 2/min and idle at 3/min.
        TaximeterFsmState state = byTime.newInitialStateBuilder().build();
        // 180000 ms of idle is taken entirely from the inclusion, leaving 120000 ms free.
        state = byTime.trackIdle(state, 180000);
        // Arguments are geolocation, counted distance, total distance, counted time and total
        // time; the 240000 ms drive crosses the remaining 120000 ms at its half, so the tracker
        // holds 500 m / 120000 ms, the end-of-inclusion marker, then the other 500 m / 120000 ms.
        state = byTime.trackDistanceAndTime(state, 0, 1000, 1000, 240000, 240000);
        assertEquals(Arrays.asList(BuiltInTrackIdleInput.create(180000),
                BuiltInTrackDataInput.create(0, 500, 500, 120000, 120000), EndOfInclusionTrackInput.getInstance(),
                BuiltInTrackDataInput.create(0, 500, 500, 120000, 120000)), state.getTracker().toList());
        // Only the billed 120000 ms counts: 2 min at 2 = 4.
        assertEquals(Arrays.asList(new ExplanationOfGeoFencedItem(0, bd("4"), bd("2"), ItemType.TRAVEL_TIME_UNIT_COST)),
                ofType(state, ItemType.TRAVEL_TIME_UNIT_COST));
        // The idle item exists with amount 0 because all of the idle fell inside the inclusion.
        assertAmount("0", ofType(state, ItemType.TRAVEL_IDLE_UNIT_COST).get(0).getAmount());

        // 2 free km: a 3 km drive is split at 2 km; idle is billed even inside a distance-only inclusion.
        Taximeter byDistance = new TaximeterBuilder().setDistanceIncluded(bd("2")).setDistanceCostInterval(0, bd("0"), bd("20"))
                .setIdleCost(bd("3")).setMainGeolocationId(0).build();
        state = byDistance.newInitialStateBuilder().build();
        // One minute of idle is billed at 3 even though a distance inclusion is still running,
        // since only time is included in byTime, not here.
        state = byDistance.trackIdle(state, 60000);
        // The 3000 m crosses the 2000 m inclusion at two thirds, so its 60000 ms splits as 40000
        // ms free and 20000 ms billed along with the remaining 1000 m.
        state = byDistance.trackDistanceAndTime(state, 0, 3000, 3000, 60000, 60000);
        assertEquals(Arrays.asList(BuiltInTrackIdleInput.create(60000),
                BuiltInTrackDataInput.create(0, 2000, 2000, 40000, 40000), EndOfInclusionTrackInput.getInstance(),
                BuiltInTrackDataInput.create(0, 1000, 1000, 20000, 20000)), state.getTracker().toList());
        // 1 km billed at 20 gives amount 20, quantity 1.
        assertEquals(Arrays.asList(new ExplanationOfGeoFencedItem(0, bd("20"), bd("1"), ItemType.TRAVEL_DISTANCE_UNIT_COST)),
                ofType(state, ItemType.TRAVEL_DISTANCE_UNIT_COST));
        assertEquals(new ExplanationOfSimpleItem(bd("3"), bd("1"), ItemType.TRAVEL_IDLE_UNIT_COST),
                ofType(state, ItemType.TRAVEL_IDLE_UNIT_COST).get(0));
    }

    @Test
    public void intervalPricingContinuesFromTheDistanceAlreadyDrivenInTheGeolocation() {
        // 20/km up to 5 km, then 10/km; geolocation 1 has no intervals.
        Taximeter taximeter = new TaximeterBuilder().setDistanceCostInterval(0, bd("0"), bd("20"))
                .setDistanceCostInterval(0, bd("5"), bd("10")).setMainGeolocationId(0).build();
        TaximeterFsmState state = taximeter.newInitialStateBuilder().build();
        state = taximeter.trackDistanceAndTime(state, 0, 3000, 3000, 0, 0);
        // Geolocation 1 has no distance intervals, so its 2 km gives an item with amount 0 and
        // quantity 0 rather than no item.
        state = taximeter.trackDistanceAndTime(state, 1, 2000, 2000, 0, 0);
        // The third input starts at 3 km for geolocation 0, because the 2 km in geolocation 1 does
        // not count toward geolocation 0's distance.
        state = taximeter.trackDistanceAndTime(state, 0, 3000, 3000, 0, 0);
        // geo 0: 3 km * 20 = 60; geo 1: 0; geo 0 again from 3 km: 2 * 20 + 1 * 10 = 50.
        assertEquals(Arrays.asList(
                new ExplanationOfGeoFencedItem(0, bd("60"), bd("3"), ItemType.TRAVEL_DISTANCE_UNIT_COST),
                new ExplanationOfGeoFencedItem(1, bd("0"), bd("0"), ItemType.TRAVEL_DISTANCE_UNIT_COST),
                new ExplanationOfGeoFencedItem(0, bd("50"), bd("3"), ItemType.TRAVEL_DISTANCE_UNIT_COST)),
                ofType(state, ItemType.TRAVEL_DISTANCE_UNIT_COST));
        // 60 + 0 + 50; had the third input priced from 0 km again, the total would be 120.
        assertAmount("110", state.getTotalAmount());
    }

    @Test
    public void totalIsRoundedUpToAMultipleOfTheStep() {
        // Every total is rounded up to the next multiple of 10.
        Taximeter taximeter = new TaximeterBuilder().setCostRounding(bd("10")).setMainGeolocationId(0).build();
        TaximeterFsmState state = taximeter.newInitialStateBuilder().setUpSubmissionBaseCost(bd("100")).build();
        // A multiple stays as it is, with no rounding item.
        assertAmount("100", state.getTotalAmount());
        assertTrue(ofType(state, ItemType.ROUNDING_AMOUNT).isEmpty());

        // A correction of 0.01 lifts 100 to 100.01, which rounds up to 110 rather than to the
        // nearest multiple.
        state = taximeter.updateDriverCorrection(state, bd("0.01"));
        assertAmount("110", state.getTotalAmount());
        // The rounding item holds the added difference: 110 - 100.01 = 9.99.
        assertEquals(Arrays.asList(new ExplanationOfSimpleItem(bd("9.99"), BigDecimal.ONE, ItemType.ROUNDING_AMOUNT)),
                ofType(state, ItemType.ROUNDING_AMOUNT));
    }

    @Test
    public void optionsAreAddedThenDiscountAndBonusAreTakenOff() {
        // Option 7 costs a fixed 50; option 8 costs 10 percent of the base cost.
        Taximeter taximeter = new TaximeterBuilder()
                .setOptionCost(7, "Детское кресло", new ValueFixed(bd("50")))
                .setOptionCost(8, "Багаж", Value.percent(bd("10")))
                .setMainGeolocationId(0).build();
        // Option 7 is set on the initial state, option 8 is added later through addOption, so both
        // paths are covered.
        TaximeterFsmState state = taximeter.newInitialStateBuilder().setUpSubmissionBaseCost(bd("200"))
                .setUpOption(7).setUpDiscountPercent(bd("10")).setUpBonus(bd("13")).build();
        state = taximeter.addOption(state, 8);
        // Options are taken of the core 200: 50 and 10% = 20; the discount of 200 + 70: 10% = 27; bonus 13.
        // 200 + 50 + 20 - 27 - 13 = 230
        assertAmount("230", state.getTotalAmount());
        // containsAll checks membership only, so the order of these four items is not asserted.
        assertTrue(state.getExplanations().containsAll(Arrays.asList(
                new ExplanationOfOptionItem(bd("50"), BigDecimal.ONE, 7, "Детское кресло"),
                new ExplanationOfOptionItem(bd("20"), BigDecimal.ONE, 8, "Багаж"),
                new ExplanationOfSimpleItem(bd("-27"), BigDecimal.ONE, ItemType.DISCOUNT),
                new ExplanationOfSimpleItem(bd("-13"), BigDecimal.ONE, ItemType.BONUS))));

        // Without option 8: 200 + 50 - 25 - 13 = 212
        state = taximeter.removeOption(state, 8);
        // Removing option 8 also recomputes the discount from 250, giving 25 instead of 27.
        assertAmount("212", state.getTotalAmount());
        // The option 8 item itself has to leave the explanations, not only its amount the total.
        assertFalse(state.getExplanations().contains(new ExplanationOfOptionItem(bd("20"), BigDecimal.ONE, 8, "Багаж")));
    }

    @Test
    public void inputWithMoreAccountedThanTotalIsRefused() {
        // A tariff with no prices; only the argument checks are exercised.
        final Taximeter taximeter = new TaximeterBuilder().setMainGeolocationId(0).build();
        final TaximeterFsmState state = taximeter.newInitialStateBuilder().build();
        // Counted distance 2000 exceeds total distance 1000.
        assertThrows(IllegalArgumentException.class, () -> taximeter.trackDistanceAndTime(state, 0, 2000, 1000, 0, 0));
        // Counted time 2000 exceeds total time 1000 while the distances are 0 and 0.
        assertThrows(IllegalArgumentException.class, () -> taximeter.trackDistanceAndTime(state, 0, 0, 0, 2000, 1000));
    }
}
