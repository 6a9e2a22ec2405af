package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.Defaults$Projection;
import com.aldera.lib.tariff.Rounding;
import com.aldera.lib.tariff.Taximeter;
import com.aldera.lib.tariff.TaximeterInclusion;
import com.aldera.lib.tariff.Value;
import com.aldera.lib.tariff.functional.BinaryFunction;
import com.aldera.lib.tariff.functional.Function;
import com.aldera.lib.tariff.functional.Functions;
import com.aldera.lib.tariff.functional.Option;
import com.aldera.lib.tariff.functional.PartialFunction;
import com.aldera.lib.tariff.functional.Tuple;
import com.aldera.lib.tariff.util.CostPerUnitFunction;
import com.aldera.lib.tariff.util.Objects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies API to incrementally construct {@link Taximeter} instances.
 * <p/>
 * Included time (minutes) and distance (kilometers) can be set per geolocation id;
 * the single-argument forms apply to the default geolocation id {@code 0}.
 * Time and distance costs are set as sequences of intervals with a cost per unit,
 * keyed by geolocation id. A main geolocation id must be set before {@link #build()}.
 */
public final class TaximeterBuilder {

    /**
     * Unset rounding stays identity, so distance, time and cost pass through unchanged unless a
     * factor is given.
     */
    private Function<BigDecimal, BigDecimal> distanceRounding = Functions.identity();
    private Function<BigDecimal, BigDecimal> timeRounding = Functions.identity();
    private Function<BigDecimal, BigDecimal> costRounding = Functions.identity();
    /**
     * Per geolocation id, the (interval start, amount per unit) pairs in the order they were
     * added. An id with no entry here is billed zero for that quantity when metering.
     */
    private Map<Long, List<Tuple<BigDecimal, BigDecimal>>> timeCostIntervals =
            new HashMap<Long, List<Tuple<BigDecimal, BigDecimal>>>();
    private Map<Long, List<Tuple<BigDecimal, BigDecimal>>> distanceCostIntervals =
            new HashMap<Long, List<Tuple<BigDecimal, BigDecimal>>>();
    private Map<Long, TaximeterOption> optionTable = new HashMap<Long, TaximeterOption>();
    /**
     * Until setAdditionalAddressCost is called, additional addresses are priced with
     * CostPerUnitFunction.ZERO.
     */
    private Function<BigDecimal, Tuple<BigDecimal, BigDecimal>> addAddressCostFunction = CostPerUnitFunction.ZERO;
    private BigDecimal idleMinuteCost = BigDecimal.ZERO;
    /**
     * Kept in the caller's units (minutes, kilometers). They are converted only when build creates
     * the inclusion lookup.
     */
    private Map<Long, BigDecimal> includedMinutes = new HashMap<Long, BigDecimal>();
    private Map<Long, BigDecimal> includedKilometers = new HashMap<Long, BigDecimal>();
    /**
     * Stays empty until setMainGeolocationId is called; build throws while it is empty.
     */
    private Option<Long> mainGeolocationId = Option.none();

    /**
     * Inclusion in minutes, relevant for geolocation id {@code 0} (the default one).
     * @param minutes time that will not be billed.
     * @return this builder for commands chain.
     */
    public TaximeterBuilder setTimeIncluded(BigDecimal minutes) {
        return setTimeIncluded(0, minutes);
    }

    /**
     * Inclusion in kilometers, relevant for geolocation id {@code 0} (the default one).
     * @param kilometers distance that will not be billed.
     * @return this builder for commands chain.
     */
    public TaximeterBuilder setDistanceIncluded(BigDecimal kilometers) {
        return setDistanceIncluded(0, kilometers);
    }

    /**
     * Sets inclusion in minutes for the given geolocation (for instance main city and suburbs).
     * @param srcGeoId geolocation id.
     * @param minutes time that will not be billed.
     * @return this builder for commands chain.
     */
    public TaximeterBuilder setTimeIncluded(long srcGeoId, BigDecimal minutes) {
        // A later call for the same geolocation id replaces the earlier value. Null is rejected
        // before anything is stored.
        includedMinutes.put(srcGeoId, Objects.requireNotNull(minutes,
                "Not allowed to give 'null' minutes"));
        return this;
    }

    /**
     * Sets inclusion in kilometers for the given geolocation (for instance main city and suburbs).
     * @param srcGeoId geolocation id.
     * @param kilometers distance that will not be billed.
     * @return this builder for commands chain.
     */
    public TaximeterBuilder setDistanceIncluded(long srcGeoId, BigDecimal kilometers) {
        includedKilometers.put(srcGeoId, Objects.requireNotNull(kilometers,
                "Not allowed to give 'null' kilometers"));
        return this;
    }

    /**
     * Rounding factor for accounted distance.
     * @param factor rounding factor.
     * @return this builder for commands chain.
     */
    public TaximeterBuilder setDistanceRounding(BigDecimal factor) {
        // Replaces any earlier distance rounding; build uses whichever was set last.
        distanceRounding = Rounding.byFactor(factor);
        return this;
    }

    /**
     * Rounding factor for accounted time.
     * @param factor rounding factor.
     * @return this builder for commands chain.
     */
    public TaximeterBuilder setTimeRounding(BigDecimal factor) {
        timeRounding = Rounding.byFactor(factor);
        return this;
    }

    /**
     * Rounding factor that applies to the final cost.
     * @param factor rounding factor.
     * @return this builder for commands chain.
     */
    public TaximeterBuilder setCostRounding(BigDecimal factor) {
        costRounding = Rounding.byFactor(factor);
        return this;
    }

    /**
     * Idle cost per minute.
     * @param cost not null.
     * @return this builder for commands chain.
     */
    public TaximeterBuilder setIdleCost(BigDecimal cost) {
        idleMinuteCost = Objects.requireNotNull(cost, "Idle cost per minute can not be null");
        return this;
    }

    /**
     * Cost per additional address.
     * @param amount cost in domain money units.
     * @return this builder for commands chain.
     */
    public TaximeterBuilder setAdditionalAddressCost(BigDecimal amount) {
        this.addAddressCostFunction =
                new CostPerUnitFunction(Objects.requireNotNull(
                        amount, "Additional address cost could not be null"));
        return this;
    }

    /**
     * Adds a time cost interval for the given geolocation, starting at {@code intervalStart}.
     * @param srcGeoId geolocation id.
     * @param intervalStart interval start.
     * @param amountPerUnit amount per unit within the interval.
     * @return this builder for commands chain.
     */
    public TaximeterBuilder setTimeCostInterval(
            long srcGeoId, BigDecimal intervalStart, BigDecimal amountPerUnit) {
        // Intervals accumulate: a second call with the same start adds another pair rather than
        // replacing the first.
        updateIntervalMap(timeCostIntervals, srcGeoId, intervalStart, amountPerUnit);
        return this;
    }

    /**
     * Adds a distance cost interval for the given geolocation, starting at {@code intervalStart}.
     * @param srcGeoId geolocation id.
     * @param intervalStart interval start.
     * @param amountPerUnit amount per unit within the interval.
     * @return this builder for commands chain.
     */
    public TaximeterBuilder setDistanceCostInterval(
            long srcGeoId, BigDecimal intervalStart, BigDecimal amountPerUnit) {
        updateIntervalMap(distanceCostIntervals, srcGeoId, intervalStart, amountPerUnit);
        return this;
    }

    /**
     * Any long counts as set, 0 included; a later call replaces the id.
     */
    public TaximeterBuilder setMainGeolocationId(long primeGeoId) {
        mainGeolocationId = Option.create(primeGeoId);
        return this;
    }

    /**
     * Maps a geolocation id to its inclusion. Every id given minutes or kilometers gets its own
     * entry, even if only one of the two was set; any other id falls through to the empty
     * inclusion.
     */
    private Function<Long, TaximeterInclusion> createInclusionInference() {
        TaximeterInclusion inclusion;
        Set<Long> geoIds = new HashSet<Long>();
        geoIds.addAll(includedMinutes.keySet());
        geoIds.addAll(includedKilometers.keySet());
        // Start from the catch-all, defined for every id. Each entry below is chained with orElse
        // in front of what was built so far, so this one is consulted last.
        PartialFunction<Long, TaximeterInclusion> inclusionFunction = new TaximeterBuilder$ZeroInclusionInference();
        for (Long geoId : geoIds) {
            // Values are projected to the tracker's units, e.g. 5 minutes become 300000 ms and 2
            // kilometers become 2000 meters.
            inclusion = TaximeterInclusionFactory.create(
                    Option.create(includedMinutes.get(geoId))
                            .map(Defaults$Projection.minutesToMilliseconds),
                    Option.create(includedKilometers.get(geoId))
                            .map(Defaults$Projection.kilometersToMeters)
            );
            inclusionFunction = new TaximeterBuilder$InclusionInference(geoId, inclusion).orElse(inclusionFunction);
        }
        return inclusionFunction;
    }

    /**
     * Appends an interval to the list kept for the geolocation id.
     */
    private static void updateIntervalMap(
            Map<Long, List<Tuple<BigDecimal, BigDecimal>>> intervalMap,
            long srcGeoId, BigDecimal intervalStart, BigDecimal amountPerUnit) {
        // The list for an id is created on first use and then appended to in place.
        List<Tuple<BigDecimal, BigDecimal>> intervals = intervalMap.get(srcGeoId);
        if (intervals == null) {
            intervals = new ArrayList<Tuple<BigDecimal, BigDecimal>>();
            intervalMap.put(srcGeoId, intervals);
        }
        intervals.add(
                Tuple.create(
                        Objects.requireNotNull(intervalStart,
                                "Interval start value must be not null"),
                        Objects.requireNotNull(amountPerUnit,
                                "Amount per unit in given interval must be not null")
                )
        );
    }

    /**
     * Add option to taximeter tariff.
     * @param id option id.
     * @param name option name.
     * @param optionValue value of additional option.
     * @return this builder for commands chain.
     */
    public TaximeterBuilder setOptionCost(long id, String name, Value optionValue) {
        // A second option with the same id replaces the first, name included.
        TaximeterOption option = new TaximeterOption(id,
                Objects.requireNotNull(name, "Option's name is mandatory"),
                Objects.requireNotNull(optionValue, "Option value can not be null")
        );
        optionTable.put(id, option);
        return this;
    }

    /**
     * Returns a new map with the same keys and each value passed through the function; the input
     * map is not modified.
     */
    private static <A, B> Map<Long, B> mapValues(
            Map<Long, A> table, Function<A, B> function) {
        Map<Long, B> result = new HashMap<Long, B>();
        for (Map.Entry<Long, A> entry : table.entrySet()) {
            result.put(entry.getKey(), function.apply(entry.getValue()));
        }
        return result;
    }

    /**
     * Finally build taximeter instance.
     * @return {@link Taximeter} instance.
     * @throws IllegalStateException if main geolocation ID is not specified.
     */
    public Taximeter build() {

        // Local copies fix the rounding in effect when build runs. The anonymous functions below
        // capture these locals, so later setter calls do not change an already built taximeter.
        Function<BigDecimal, BigDecimal> timeRounding = this.timeRounding;
        // Idle duration is taken in milliseconds, converted to minutes and time-rounded before
        // being priced at idleMinuteCost per unit.
        Function<Long, BigDecimal> timeFunc =
                Functions.
                        andThen(
                                Defaults$Projection.millisecondsToMinutes,
                                timeRounding
                        );
        Function<Long, Tuple<BigDecimal, BigDecimal>> idleCost =
                Functions.andThen(timeFunc, new CostPerUnitFunction(this.idleMinuteCost));
        Function<BigDecimal, BigDecimal> distanceRounding = this.distanceRounding;
        // One function per geolocation id: the distance passes through the metersToKilometers
        // projection, then the distance rounding, then that id's interval costs. TaximeterFsmImpl
        // calls it with the distance already travelled in the geolocation and the distance of the
        // current input.
        Map<Long, BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>>> distFunctions =
                mapValues(distanceCostIntervals, new Function<List<Tuple<BigDecimal, BigDecimal>>, BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>>>() {
                    @Override
                    public BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>> apply(List<Tuple<BigDecimal, BigDecimal>> unitValues) {
                        return IntervalCostFunctionFactory.create(unitValues, Functions
                                .andThen(
                                        Defaults$Projection
                                                .metersToKilometers
                                        , distanceRounding));
                    }
                });
        // Same construction for time: milliseconds to minutes, time rounding, then that id's
        // interval costs. It is called with the time already spent in the geolocation and the
        // current input's duration.
        Map<Long, BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>>> timeFunctions =
                mapValues(timeCostIntervals,
                        new Function<List<Tuple<BigDecimal, BigDecimal>>, BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>>>() {
                            @Override
                            public BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>> apply(List<Tuple<BigDecimal, BigDecimal>> list) {
                                return IntervalCostFunctionFactory.create(list, Functions
                                        .andThen(Defaults$Projection.millisecondsToMinutes, timeRounding));
                            }
                        });
        // optionTable is passed as is, so the built taximeter and this builder share the same map.
        TaximeterFsmImpl fsm = new TaximeterFsmImpl(
                costRounding,
                idleCost,
                distFunctions,
                timeFunctions,
                optionTable,
                addAddressCostFunction
        );
        Function<Long, TaximeterInclusion> inclusionInference = createInclusionInference();
        // Checked at the end; every other setting may be left at its default, but there is no
        // taximeter without a main geolocation id.
        if (mainGeolocationId.isEmpty()) {
            throw new IllegalStateException("Main geolocation ID is not specified");
        }
        return new TaximeterImpl(inclusionInference, fsm, mainGeolocationId.get());
    }
}
