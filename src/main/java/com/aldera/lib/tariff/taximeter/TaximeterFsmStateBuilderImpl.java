/*
 * Collects the starting parameters of a taximeter run through chained setters and turns them into
 * its first state. Each setter stores one value in a mutable field and returns the same builder,
 * so calls can come in any order, and nothing is evaluated until build(). build() resolves the
 * inclusion for the chosen geolocation and assembles a TaximeterFsmStateImpl with an empty
 * explanation list and a zero total. It then passes that state once through the FSM with an empty
 * input, so the caller receives an already evaluated state.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.EmptyInput;
import com.aldera.lib.tariff.TaximeterFsm;
import com.aldera.lib.tariff.TaximeterFsmState;
import com.aldera.lib.tariff.TaximeterFsmStateBuilder;
import com.aldera.lib.tariff.TaximeterInclusion;
import com.aldera.lib.tariff.Value;
import com.aldera.lib.tariff.functional.Function;
import com.aldera.lib.tariff.functional.Option;
import com.aldera.lib.tariff.functional.Tuple;
import com.aldera.lib.tariff.util.Objects;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Builds the initial {@link TaximeterFsmState} of a taximeter */
final class TaximeterFsmStateBuilderImpl implements TaximeterFsmStateBuilder {

    /**
     * Transition function applied once at the end of build() to evaluate the assembled state.
     */
    private final TaximeterFsm fsm;
    /**
     * Maps a geolocation id to the inclusion stored in the state; it is called with the final
     * initialGeolocationId on every build().
     */
    private final Function<Long, TaximeterInclusion> initialInclusion;

    private TaximeterTracker initialTracker;
    /**
     * The four cost fields start at zero, so a build without their setters yields zero parts
     * rather than nulls.
     */
    private BigDecimal submissionCost = BigDecimal.ZERO;
    private BigDecimal submissionPathCost = BigDecimal.ZERO;
    private BigDecimal transferFinal = BigDecimal.ZERO;
    private BigDecimal transferThrough = BigDecimal.ZERO;
    /**
     * Option ids gathered by setUpOption; being a HashSet, adding the same id twice keeps one
     * entry.
     */
    private Set<Long> options;
    private long initialGeolocationId;
    private int additionalAddressCount;
    private BigDecimal dispatcherCorrection;
    private BigDecimal driverCorrection;
    private Option<BigDecimal> bonusValue;
    /**
     * Holds either a fixed or a percent discount; setUpDiscountFixed and setUpDiscountPercent
     * overwrite each other, so the last call wins.
     */
    private Option<Value> discount;
    private Option<Tuple<BigDecimal, BigDecimal>> idleBeforeSeat;

    TaximeterFsmStateBuilderImpl(long initialGeolocationId,
                                 Function<Long, TaximeterInclusion> initialInclusion,
                                 TaximeterFsm fsm) {
        // Optional parts start empty and corrections start at zero, so build() needs no special
        // case for values the caller never set.
        this.bonusValue = Option.none();
        this.discount = Option.none();
        this.idleBeforeSeat = Option.none();
        this.additionalAddressCount = 0;
        this.driverCorrection = BigDecimal.ZERO;
        this.dispatcherCorrection = BigDecimal.ZERO;
        this.initialTracker = new TaximeterTracker();
        this.options = new HashSet<>();
        this.initialInclusion = initialInclusion;
        this.fsm = fsm;
        this.initialGeolocationId = initialGeolocationId;
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmStateBuilder setUpInitialGeolocation(long initialGeolocationId) {
        // Only stored here; the inclusion is looked up in build(), so this may be called at any
        // point before building.
        this.initialGeolocationId = initialGeolocationId;

        return this;
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmState build() {
        TaximeterInclusion inclusion = this.initialInclusion.apply(this.initialGeolocationId);

        // Explanations are empty and the total is zero for the FSM step below to fill. isFinal
        // starts false, and seekIdle is true only when the resolved inclusion is an
        // InclusionDistanceOnly. The options set is passed as a read-only view of the builder's
        // set, not a copy.
        TaximeterFsmState fsmState = new TaximeterFsmStateImpl(Collections.emptyList(),
                                                               this.initialTracker,
                                                               inclusion,
                                                               BigDecimal.ZERO,
                                                               this.submissionCost,
                                                               this.submissionPathCost,
                                                               this.transferFinal,
                                                               this.transferThrough,
                                                               this.dispatcherCorrection,
                                                               this.driverCorrection,
                                                               this.bonusValue,
                                                               this.discount,
                                                               this.idleBeforeSeat,
                                                               Collections.unmodifiableSet(this.options),
                                                               this.initialGeolocationId,
                                                               this.additionalAddressCount,
                                                               false,
                                                               inclusion instanceof InclusionDistanceOnly);

        // Running the FSM once with an empty input evaluates the fresh state, so callers get an
        // evaluated state rather than the raw assembly.
        return this.fsm.apply(fsmState, EmptyInput.getInstance());
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmStateBuilder setUpSubmissionBaseCost(BigDecimal cost) {
        // A null cost is rejected before the field changes, so a failed call keeps the previous
        // value.
        this.submissionCost = Objects.requireNotNull(cost, "Submission cost must be not null");

        return this;
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmStateBuilder setUpSubmissionPathCost(BigDecimal cost) {
        this.submissionPathCost = Objects.requireNotNull(cost, "Submission path cost must be not null");

        return this;
    }

    @Override
    public final TaximeterFsmStateBuilder setUpTransferFinalCost(BigDecimal cost)
    {
        this.transferFinal = Objects.requireNotNull(cost, "Transfer's `final` part value can-not be null");

        return this;
    }

    @Override
    public final TaximeterFsmStateBuilder setUpTransferThroughCost(BigDecimal cost)
    {
        this.transferThrough = Objects.requireNotNull(cost, "Transfer's `through` part value can-not be null");

        return this;
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmStateBuilder setUpBonus(BigDecimal bonus) {
        // The bonus is wrapped into an Option, and a later call replaces any earlier bonus.
        this.bonusValue = Option.create(bonus);
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmStateBuilder setUpDiscountFixed(BigDecimal amount) {
        // Stores the amount as an absolute Value, replacing any percent discount set earlier.
        this.discount = Option.create(amount).map(Value::absolute);

        return this;
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmStateBuilder setUpDiscountPercent(BigDecimal percent) {
        this.discount = Option.create(percent).map(Value::percent);
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmStateBuilder setUpAdditionalAddressCount(int additionalAddressCount) {
        // Zero is accepted and only negatives are refused; for example, -1 throws and leaves the
        // previous count in place.
        if (additionalAddressCount < 0) {
            throw new IllegalArgumentException("Address count can not be less than 0");
        }

        this.additionalAddressCount = additionalAddressCount;

        return this;
    }

    @Override
    public final TaximeterFsmStateBuilder setUpDispatcherCorrection(BigDecimal correction) {
        this.dispatcherCorrection = Objects.requireNotNull(correction, "Dispatcher correction value cannot be null");

        return this;
    }

    @Override
    public final TaximeterFsmStateBuilder setUpDriverCorrection(BigDecimal correction) {
        this.driverCorrection = Objects.requireNotNull(correction, "Driver correction value cannot be null");

        return this;
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmStateBuilder setUpInitialTrack(TaximeterTracker tracker) {
        this.initialTracker = Objects.requireNotNull(tracker, "Initial tracker value can not be null");

        return this;
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmStateBuilder setUpIdleBeforeSeat(BigDecimal duration, BigDecimal cost)
    {
        // The tuple holds cost first and duration second, the reverse of the parameter order, so
        // readers of getIdleBeforeSeat take the cost from the first slot. Both arguments are
        // checked for null, cost first, before the field changes.
        this.idleBeforeSeat = Option.create(
                Tuple.create(
                        Objects.requireNotNull(cost, "Given idle cost value must be not null"),
                        Objects.requireNotNull(duration, "Given idle duration (minutes) must be not null")));

        return this;
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmStateBuilder setUpOption(long id) {
        // Duplicate ids leave the set unchanged, and this builder has no way to remove an id once
        // added.
        this.options.add(id);
        return this;
    }
}
