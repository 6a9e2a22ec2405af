/*
 * Holds one immutable taximeter state: the constructor stores eighteen values as given, and every
 * getter returns its field unchanged. TaximeterImpl never alters a state; it builds a new one from
 * an old state's getters with one or more values replaced. equals and hashCode cover all eighteen
 * fields, so two states are equal only when every amount, option, flag, tracker and inclusion
 * match.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.ExplanationItem;
import com.aldera.lib.tariff.TaximeterFsmState;
import com.aldera.lib.tariff.TaximeterInclusion;
import com.aldera.lib.tariff.Value;
import com.aldera.lib.tariff.functional.Option;
import com.aldera.lib.tariff.functional.Tuple;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

final class TaximeterFsmStateImpl implements TaximeterFsmState {

    /**
     * Stored as passed, not copied. The builder and updateTrack pass an empty list, and
     * getExplanations hands out this same reference.
     */
    private final List<ExplanationItem> explanations;
    private final TaximeterTracker track;
    /**
     * Inclusion resolved from the initial geolocation; among the shown updates, only updateTrack
     * looks it up again.
     */
    private final TaximeterInclusion inclusionFsm;
    /**
     * The builder sets zero, and TaximeterImpl copies the value from the previous state.
     */
    private final BigDecimal totalAmount;
    private final BigDecimal submissionBaseCost;
    private final BigDecimal submissionPathCost;
    private final BigDecimal transferFinal;
    private final BigDecimal transferThrough;
    private final BigDecimal dispatcherCorrection;
    private final BigDecimal driverCorrection;
    private final Option<BigDecimal> bonus;
    private final Option<Value> discount;
    /**
     * Pair of idle cost then idle duration, in that order, as filled by the builder.
     */
    private final Option<Tuple<BigDecimal, BigDecimal>> idleBeforeSeat;
    /**
     * Stored as passed; the builder and updateOptions pass unmodifiable views.
     */
    private final Set<Long> options;
    private final long initialGeolocationId;
    private final int additionalAddresses;
    /**
     * False in a newly built state and copied unchanged by every TaximeterImpl update.
     */
    private final boolean isFinal;
    /**
     * Set at build time from whether the inclusion is an InclusionDistanceOnly; later updates copy
     * it.
     */
    private final boolean seekIdle;

    /**
     * Performs no validation or copying. Every reference argument must be non-null, because equals
     * and hashCode dereference all of them.
     */
    TaximeterFsmStateImpl(List<ExplanationItem> explanations,
                          TaximeterTracker track,
                          TaximeterInclusion inclusionFsm,
                          BigDecimal totalAmount,
                          BigDecimal submissionBaseCost,
                          BigDecimal submissionPathCost,
                          BigDecimal transferFinal,
                          BigDecimal transferThrough,
                          BigDecimal dispatcherCorrection,
                          BigDecimal driverCorrection,
                          Option<BigDecimal> bonus,
                          Option<Value> discount,
                          Option<Tuple<BigDecimal, BigDecimal>> idleBeforeSeat,
                          Set<Long> options,
                          long initialGeolocationId,
                          int additionalAddresses,
                          boolean isFinal,
                          boolean seekIdle) {
        this.explanations = explanations;
        this.track = track;
        this.inclusionFsm = inclusionFsm;
        this.totalAmount = totalAmount;
        this.submissionBaseCost = submissionBaseCost;
        this.submissionPathCost = submissionPathCost;
        this.transferFinal = transferFinal;
        this.transferThrough = transferThrough;
        this.dispatcherCorrection = dispatcherCorrection;
        this.driverCorrection = driverCorrection;
        this.bonus = bonus;
        this.discount = discount;
        this.idleBeforeSeat = idleBeforeSeat;
        this.options = options;
        this.initialGeolocationId = initialGeolocationId;
        this.additionalAddresses = additionalAddresses;
        this.isFinal = isFinal;
        this.seekIdle = seekIdle;
    }

    @Override
    public final List<ExplanationItem> getExplanations() {
        return this.explanations;
    }

    @Override
    public final TaximeterTracker getTracker() {
        return this.track;
    }

    @Override
    public final TaximeterInclusion getInclusion() {
        return this.inclusionFsm;
    }

    @Override
    public final BigDecimal getSubmissionBaseCost() {
        return this.submissionBaseCost;
    }

    @Override
    public final BigDecimal getSubmissionPathCost() {
        return this.submissionPathCost;
    }

    @Override
    public final Option<BigDecimal> getBonus() {
        return this.bonus;
    }

    @Override
    public final BigDecimal getDispatcherCorrection() {
        return this.dispatcherCorrection;
    }

    @Override
    public final BigDecimal getDriverCorrection() {
        return this.driverCorrection;
    }

    @Override
    public final Option<Value> getDiscount() {
        return this.discount;
    }

    @Override
    public final Set<Long> getOptions() {
        return this.options;
    }

    @Override
    public final boolean seekIdle() {
        return this.seekIdle;
    }

    /** {@inheritDoc} */
    @Override
    public final boolean isFinal() {
        return this.isFinal;
    }

    /** {@inheritDoc} */
    @Override
    public final BigDecimal getTotalAmount() {
        return this.totalAmount;
    }

    /** {@inheritDoc} */
    @Override
    public final int getAdditionalAddresses() {
        return this.additionalAddresses;
    }

    /** {@inheritDoc} */
    @Override
    public final long getInitialGeolocationId() {
        return this.initialGeolocationId;
    }

    /** {@inheritDoc} */
    @Override
    public final BigDecimal getTransferFinal() {
        return this.transferFinal;
    }

    /** {@inheritDoc} */
    @Override
    public final BigDecimal getTransferThrough() {
        return this.transferThrough;
    }

    /** {@inheritDoc} */
    @Override
    public final Option<Tuple<BigDecimal, BigDecimal>> getIdleBeforeSeat() {
        return this.idleBeforeSeat;
    }

    @Override
    public final String toString() {
        // Lists every field, so the text includes the whole explanation list and the tracker.
        return "TaximeterFsmStateImpl{" +
                "explanations=" + this.explanations +
                ", track=" + this.track +
                ", inclusionFsm=" + this.inclusionFsm +
                ", totalAmount=" + this.totalAmount +
                ", submissionBaseCost=" + this.submissionBaseCost +
                ", submissionPathCost=" + this.submissionPathCost +
                ", transferFinal=" + this.transferFinal +
                ", transferThrough=" + this.transferThrough +
                ", dispatcherCorrection=" + this.dispatcherCorrection +
                ", driverCorrection=" + this.driverCorrection +
                ", bonus=" + this.bonus +
                ", discount=" + this.discount +
                ", idleBeforeSeat=" + this.idleBeforeSeat +
                ", options=" + this.options +
                ", initialGeolocationId=" + this.initialGeolocationId +
                ", additionalAddresses=" + this.additionalAddresses +
                ", isFinal=" + this.isFinal +
                ", seekIdle=" + this.seekIdle +
                '}';
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The class is final, so instanceof admits only TaximeterFsmStateImpl objects, which keeps
        // equals symmetric.
        if (!(o instanceof TaximeterFsmStateImpl)) {
            return false;
        }

        TaximeterFsmStateImpl that = (TaximeterFsmStateImpl) o;

        // Primitive fields are compared first as a cheap early exit. BigDecimal.equals also
        // compares scale, so totals of 1.0 and 1.00 make two states unequal. The tracker and
        // inclusion are compared by their own equals.
        return this.getInitialGeolocationId() == that.getInitialGeolocationId()
               && this.getAdditionalAddresses() == that.getAdditionalAddresses()
               && this.isFinal() == that.isFinal()
               && this.seekIdle == that.seekIdle
               && this.getExplanations().equals(that.getExplanations())
               && this.track.equals(that.track)
               && this.inclusionFsm.equals(that.inclusionFsm)
               && this.getTotalAmount().equals(that.getTotalAmount())
               && this.getSubmissionBaseCost().equals(that.getSubmissionBaseCost())
               && this.getSubmissionPathCost().equals(that.getSubmissionPathCost())
               && this.getTransferFinal().equals(that.getTransferFinal())
               && this.getTransferThrough().equals(that.getTransferThrough())
               && this.getDispatcherCorrection().equals(that.getDispatcherCorrection())
               && this.getDriverCorrection().equals(that.getDriverCorrection())
               && this.getBonus().equals(that.getBonus())
               && this.getDiscount().equals(that.getDiscount())
               && this.getIdleBeforeSeat().equals(that.getIdleBeforeSeat())
               && this.getOptions().equals(that.getOptions());
    }

    @Override
    public final int hashCode() {
        // Mixes the same eighteen fields as equals in a multiply-by-31 chain, so equal states give
        // equal hashes.
        int result = this.getExplanations().hashCode();
        result = 31 * result + this.track.hashCode();
        result = 31 * result + this.inclusionFsm.hashCode();
        result = 31 * result + this.getTotalAmount().hashCode();
        result = 31 * result + this.getSubmissionBaseCost().hashCode();
        result = 31 * result + this.getSubmissionPathCost().hashCode();
        result = 31 * result + this.getTransferFinal().hashCode();
        result = 31 * result + this.getTransferThrough().hashCode();
        result = 31 * result + this.getDispatcherCorrection().hashCode();
        result = 31 * result + this.getDriverCorrection().hashCode();
        result = 31 * result + this.getBonus().hashCode();
        result = 31 * result + this.getDiscount().hashCode();
        result = 31 * result + this.getIdleBeforeSeat().hashCode();
        result = 31 * result + this.getOptions().hashCode();
        // Folds the 64-bit id into 32 bits by XOR of its halves; for example, 0x100000002 gives 2
        // ^ 1 = 3.
        result = 31 * result + (int) (this.getInitialGeolocationId() ^ (this.getInitialGeolocationId() >>> 32));
        result = 31 * result + this.getAdditionalAddresses();
        // Booleans contribute 1 or 0.
        result = 31 * result + (this.isFinal() ? 1 : 0);
        result = 31 * result + (this.seekIdle ? 1 : 0);
        return result;
    }
}
