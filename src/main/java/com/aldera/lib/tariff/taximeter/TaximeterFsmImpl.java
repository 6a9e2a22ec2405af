/*
 * Computes a taximeter's next state from its current state and one track input, and rebuilds the
 * whole fare explanation on every call. apply first passes the input through the state's
 * inclusion, which returns its next state and the inputs to track, then folds those inputs into
 * the tracker. It then collects the submission items and recomputes travel costs from the full
 * compacted track, using per-geolocation running subtotals. It prices options and the discount on
 * subtotals, subtracts any bonus, and rounds the total with a balancing correction item. Cost
 * tables, options and rounding are fixed at construction.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.Defaults;
import com.aldera.lib.tariff.Defaults$Collectors;
import com.aldera.lib.tariff.EndOfInclusionTrackInput;
import com.aldera.lib.tariff.ExplanationItem;
import com.aldera.lib.tariff.ItemType;
import com.aldera.lib.tariff.TaximeterFsm;
import com.aldera.lib.tariff.TaximeterFsmState;
import com.aldera.lib.tariff.TaximeterInclusion;
import com.aldera.lib.tariff.TrackDataInput;
import com.aldera.lib.tariff.TrackIdleInput;
import com.aldera.lib.tariff.TrackInput;
import com.aldera.lib.tariff.Value;
import com.aldera.lib.tariff.builtin.ExplanationOfGeoFencedItem;
import com.aldera.lib.tariff.builtin.ExplanationOfOptionItem;
import com.aldera.lib.tariff.builtin.ExplanationOfSimpleItem;
import com.aldera.lib.tariff.functional.BinaryFunction;
import com.aldera.lib.tariff.functional.Function;
import com.aldera.lib.tariff.functional.Iterators;
import com.aldera.lib.tariff.functional.Option;
import com.aldera.lib.tariff.functional.Tuple;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies basic implementation for {@link TaximeterFsm} abstraction.
 */
final class TaximeterFsmImpl implements TaximeterFsm, Serializable {

    /**
     * Option definitions by id. Ids held in the state that have no entry here are skipped when
     * pricing.
     */
    private final Map<Long, TaximeterOption> optionTable;
    /**
     * Distance cost per geolocation id, called with the metres already travelled in that id
     * outside the inclusion and the accounted metres of the current input. An id with no entry
     * costs zero.
     */
    private final Map<Long, BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>>> distTable;
    /**
     * Time cost per geolocation id, called the same way with milliseconds.
     */
    private final Map<Long, BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>>> timeTable;
    /**
     * Turns idle milliseconds into a (sum, amount) pair. The builder converts to minutes, rounds,
     * then prices at the idle minute cost.
     */
    private final Function<Long, Tuple<BigDecimal, BigDecimal>> idleCost;
    private final Function<BigDecimal, Tuple<BigDecimal, BigDecimal>> additionalAddressCost;
    /**
     * Applied once to the summed total. The difference from the unrounded total becomes a rounding
     * item.
     */
    private final Function<BigDecimal, BigDecimal> roundCost;

    TaximeterFsmImpl(Function<BigDecimal, BigDecimal> roundCost,
                     Function<Long, Tuple<BigDecimal, BigDecimal>> idleCost,
                     Map<Long, BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>>> distTable,
                     Map<Long, BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>>> timeTable,
                     Map<Long, TaximeterOption> optionTable,
                     Function<BigDecimal, Tuple<BigDecimal, BigDecimal>> additionalAddressCost) {
        this.additionalAddressCost = additionalAddressCost; //Cost of additional addresses
        this.roundCost = roundCost;
        this.idleCost = idleCost;
        this.distTable = distTable;
        this.timeTable = timeTable;
        this.optionTable = optionTable;
    }

    @Override
    public TaximeterFsmState apply(TaximeterFsmState state, TrackInput input) {

        //Apply inclusion
        TaximeterInclusion inclusion = state.getInclusion();
        List<TrackInput> inputs;
        if (inclusion.isEmpty()) {
            // Once the inclusion is used up and nothing is tracked yet, the end marker goes in
            // before the input. Without it, computeTravelExplanations would treat the input as
            // inside the inclusion and bill none of its distance or time.
            if (state.getTracker().isEmpty()) {
                //Inclusion is already empty while tracker is empty too:
                //force tracker to accept Inclusion End before the input.
                inputs = Arrays.asList(
                        EndOfInclusionTrackInput.getInstance(),
                        input
                );
            } else {
                inputs = Collections.singletonList(input);
            }
        } else {
            // A non-empty inclusion takes the input and hands back its next state together with
            // the inputs the tracker should receive.
            Tuple<TaximeterInclusion, List<TrackInput>> inclusionResult =
                    inclusion.apply(input);
            inclusion = inclusionResult.one;
            inputs = inclusionResult.two;
        }

        //Update tracker
        TaximeterTracker tracker = state.getTracker();
        for (TrackInput trackInput : inputs) {
            tracker = tracker.apply(trackInput);
        }

        //Compute raw explanation items accounted for sure
        List<ExplanationItem> coreItems = new ArrayList<ExplanationItem>();

        // a. Submission costs and corrections
        coreItems.addAll(accountSubmission(state));

        // b. Accounted on travel
        List<ExplanationItem> travelItems = computeTravelExplanations(
                tracker, state.seekIdle());
        coreItems.addAll(travelItems);

        // c. Partial subtotal of core items
        BigDecimal coreSubtotal = Iterators.fold(coreItems.iterator(), BigDecimal.ZERO,
                Defaults$Collectors.explanationValue);

        // d. Compute options
        List<ExplanationItem> optionItems = new ArrayList<ExplanationItem>();
        BigDecimal optionsTotal = BigDecimal.ZERO;
        // Every option is priced on the same core subtotal, so one option's amount never feeds
        // into another's.
        for (Long optionId : state.getOptions()) {
            TaximeterOption taximeterOption = optionTable.get(optionId);
            if (taximeterOption != null) {
                BigDecimal optionAmount = taximeterOption.getValue().apply(coreSubtotal);
                optionsTotal = optionsTotal.add(optionAmount, Defaults.mathContext);
                optionItems.add(new ExplanationOfOptionItem(optionAmount,
                        BigDecimal.ONE, optionId, taximeterOption.getName()));
            }
        }

        //Compute discounts
        List<ExplanationItem> adjustingItems = new ArrayList<ExplanationItem>();
        Option<Value> discountOption = state.getDiscount();
        if (discountOption.isDefined()) {
            //All already accounted core items and options sum up to grand sub-total
            BigDecimal discountSum = discountOption.get().apply(coreSubtotal.add(optionsTotal, Defaults.mathContext)).negate();
            adjustingItems.add(new ExplanationOfSimpleItem(discountSum, BigDecimal.ONE, ItemType.DISCOUNT));
        }

        //Compute bonuses
        Option<BigDecimal> bonusOption = state.getBonus();
        if (bonusOption.isDefined()) {
            // The bonus is a fixed amount and is negated to reduce the fare.
            BigDecimal bonusSum = bonusOption.get().negate();
            adjustingItems.add(new ExplanationOfSimpleItem(bonusSum, BigDecimal.ONE, ItemType.BONUS));
        }

        //Collect all explanation items together
        List<ExplanationItem> allExplanationItems = new ArrayList<ExplanationItem>();
        allExplanationItems.addAll(coreItems);
        allExplanationItems.addAll(optionItems);
        allExplanationItems.addAll(adjustingItems);

        // f. Partial total
        BigDecimal partialTotal = Iterators.fold(allExplanationItems.iterator(), BigDecimal.ZERO,
                Defaults$Collectors.explanationValue);
        BigDecimal taximeterTotal = roundCost.apply(partialTotal);

        //Correction to reach rounded total
        BigDecimal correction = taximeterTotal.subtract(partialTotal, Defaults.mathContext);
        addSimple(allExplanationItems, correction, BigDecimal.ONE, ItemType.ROUNDING_AMOUNT);

        //Construct new state
        return new TaximeterFsmStateImpl(allExplanationItems, tracker, inclusion, taximeterTotal,
                state.getSubmissionBaseCost(), state.getSubmissionPathCost(),
                state.getTransferFinal(), state.getTransferThrough(),
                state.getDispatcherCorrection(), state.getDriverCorrection(),
                state.getBonus(), state.getDiscount(), state.getIdleBeforeSeat(),
                state.getOptions(), state.getInitialGeolocationId(),
                state.getAdditionalAddresses(), state.isFinal(), state.seekIdle());
    }

    /**
     * Walks the compacted track in order. It yields a distance item and a time item for each data
     * input after the inclusion ends, then one idle item.
     */
    private List<ExplanationItem> computeTravelExplanations(
            TaximeterTracker tracker, boolean seekIdle) {

        final List<ExplanationItem> items = new ArrayList<ExplanationItem>(8);
        Map<Long, Tuple<Long, Long>> subtotals = new HashMap<Long, Tuple<Long, Long>>();
        long idleMillis = 0L;
        // Starts true, so every input before the end marker counts as inside the inclusion.
        boolean insideInclusion = true;
        for (TrackInput input : tracker.compacted()) {
            if (input instanceof EndOfInclusionTrackInput) {
                insideInclusion = false;
            } else if (input instanceof TrackIdleInput &&
                       (! insideInclusion || seekIdle)) {
                idleMillis += ((TrackIdleInput) input).getDurationTotal();
            } else if (input instanceof TrackDataInput && ! insideInclusion) {
                TrackDataInput data = (TrackDataInput) input;
                Long geoId = data.getGeolocationId();
                // Null for the first billed data input of a geolocation id.
                Tuple<Long, Long> subtotal = subtotals.get(geoId);
                //Distance accounted
                items.add(accountDistance(geoId, subtotal, data.getDistanceAccounted()));
                //Time accounted
                items.add(accountTime(geoId, subtotal, data.getDurationAccounted()));
                //Increase subtotals
                Tuple<Long, Long> subtotalNext;
                if (subtotal == null) {
                    // Subtotals add total duration (one) and total distance (two), not the
                    // accounted values. For example, after a first input of 600000 ms and 1000 m
                    // in id 5, the next input in id 5 is priced from 1000 m and 600000 ms.
                    subtotalNext = Tuple.create(data.getDurationTotal(), data.getDistanceTotal());
                } else {
                    subtotalNext = Tuple.create(
                            subtotal.one + data.getDurationTotal(),
                            subtotal.two + data.getDistanceTotal());
                }
                subtotals.put(geoId, subtotalNext);
            }
        }
        //Account idle on travel
        items.add(accountIdle(idleMillis));

        return items;
    }

    /**
     * Builds the fixed items from state values. Any cost whose sum is zero is left out.
     */
    private List<ExplanationItem> accountSubmission(TaximeterFsmState state) {
        ArrayList<ExplanationItem> core = new ArrayList<ExplanationItem>();
        addSimple(core, state.getSubmissionBaseCost(), BigDecimal.ONE, ItemType.BASECOST_STATIC);
        addSimple(core, state.getSubmissionPathCost(), BigDecimal.ONE, ItemType.BASECOST_DYNAMIC);
        addSimple(core, state.getDispatcherCorrection(), BigDecimal.ONE, ItemType.CORRECTION_BY_DISPATCHER);
        addSimple(core, state.getDriverCorrection(), BigDecimal.ONE, ItemType.CORRECTION_BY_DRIVER);
        addSimple(core, state.getTransferFinal(), BigDecimal.ONE, ItemType.TRANSFER_FINAL);
        addSimple(core, state.getTransferThrough(), BigDecimal.ONE, ItemType.TRANSFER_THROUGH);
        addSimple(core, state.getIdleBeforeSeat(), ItemType.IDLE_BEFORE_SEAT_COST);
        Tuple<BigDecimal, BigDecimal> additionalCost =
                additionalAddressCost.apply(new BigDecimal(state.getAdditionalAddresses()));
        addSimple(core, additionalCost.one, additionalCost.two, ItemType.ADD_ADDRESS_COST);
        return core;
    }

    private static void addSimple(List<ExplanationItem> items,
                                  BigDecimal sum, BigDecimal amount, ItemType type) {
        // compareTo ignores scale, so a sum of 0.00 is skipped too, where equals would not match
        // it.
        if (sum.compareTo(BigDecimal.ZERO) != 0) {
            items.add(new ExplanationOfSimpleItem(sum, amount, type));
        }
    }

    private static void addSimple(List<ExplanationItem> items,
                                  Option<Tuple<BigDecimal, BigDecimal>> cost, ItemType type) {
        // An absent cost adds no item.
        if (cost.isDefined()) {
            Tuple<BigDecimal, BigDecimal> tuple = cost.get();
            addSimple(items, tuple.one, tuple.two, type);
        }
    }

    private ExplanationItem accountDistance(Long geoId, Tuple<Long, Long> subtotal, Long meters) {
        BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>> distCalculation
                = distTable.get(geoId);
        Tuple<BigDecimal, BigDecimal> value;
        // A geolocation without distance intervals still gets an item, with zero sum and amount.
        if (distCalculation == null) {
            value = Tuple.create(BigDecimal.ZERO, BigDecimal.ZERO);
        } else {
            // Passes 0 as the metres already travelled for the first input in this id.
            value = distCalculation.apply(subtotal == null ? 0L : subtotal.two, meters);
        }
        return new ExplanationOfGeoFencedItem(geoId, value.one, value.two,
                ItemType.TRAVEL_DISTANCE_UNIT_COST);
    }

    private ExplanationItem accountTime(Long geoId, Tuple<Long, Long> subtotal, Long millis) {
        BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>> timeCalculation
                = timeTable.get(geoId);
        Tuple<BigDecimal, BigDecimal> value;
        if (timeCalculation == null) {
            value = Tuple.create(BigDecimal.ZERO, BigDecimal.ZERO);
        } else {
            // Passes 0 as the milliseconds already travelled for the first input in this id.
            value = timeCalculation.apply(subtotal == null ? 0L : subtotal.one, millis);
        }
        return new ExplanationOfGeoFencedItem(geoId, value.one, value.two,
                ItemType.TRAVEL_TIME_UNIT_COST);
    }

    private ExplanationItem accountIdle(long idleMillis) {
        // Idle milliseconds have already been summed over the whole track, so idle is priced once,
        // not per input.
        Tuple<BigDecimal, BigDecimal> tuple = idleCost.apply(idleMillis);
        return new ExplanationOfSimpleItem(tuple.one, tuple.two, ItemType.TRAVEL_IDLE_UNIT_COST);
    }
}
