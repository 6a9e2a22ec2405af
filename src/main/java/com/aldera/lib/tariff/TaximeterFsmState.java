/*
 * A serializable snapshot of taximeter state that Taximeter operations take and return, each
 * returning a new state. It holds the fare total with its component costs and corrections,
 * tracking and inclusion data, and the explanation items behind the total.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Option;
import com.aldera.lib.tariff.functional.Tuple;
import com.aldera.lib.tariff.taximeter.TaximeterTracker;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

/**
 * Состояние конечного автомата таксометра
 */
public interface TaximeterFsmState extends Serializable {

    BigDecimal getTotalAmount();

    boolean isFinal();

    BigDecimal getTransferThrough();

    BigDecimal getTransferFinal();

    BigDecimal getSubmissionPathCost();

    BigDecimal getSubmissionBaseCost();

    BigDecimal getDispatcherCorrection();

    BigDecimal getDriverCorrection();

    long getInitialGeolocationId();

    TaximeterTracker getTracker();

    boolean seekIdle();

    TaximeterInclusion getInclusion();

    int getAdditionalAddresses();

    Option<BigDecimal> getBonus();

    /**
     * The discount is a Value, so it can be a ValuePercent that depends on the amount or a
     * ValueFixed that does not.
     */
    Option<Value> getDiscount();

    List<ExplanationItem> getExplanations();

    Set<Long> getOptions();

    Option<Tuple<BigDecimal, BigDecimal>> getIdleBeforeSeat();
}
