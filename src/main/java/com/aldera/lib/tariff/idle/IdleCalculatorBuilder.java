/*
 * Collects a per-minute idle cost and a time rounding function, then build composes them into one
 * function from idle milliseconds to a cost tuple and hands it to IdleCalculatorImpl. Without
 * setter calls the cost is zero and rounding is the identity. Both setters reject null and return
 * the builder for chaining.
 */
package com.aldera.lib.tariff.idle;

import com.aldera.lib.tariff.Defaults$Projection;
import com.aldera.lib.tariff.IdleCalculator;
import com.aldera.lib.tariff.Rounding;
import com.aldera.lib.tariff.functional.Function;
import com.aldera.lib.tariff.functional.Functions;
import com.aldera.lib.tariff.functional.Tuple;
import com.aldera.lib.tariff.util.CostPerUnitFunction;
import com.aldera.lib.tariff.util.Objects;

import java.math.BigDecimal;

public final class IdleCalculatorBuilder {

    private BigDecimal idleMinuteCost = BigDecimal.ZERO;

    private Function<BigDecimal, BigDecimal> timeRounding = Functions.identity();

    public IdleCalculatorBuilder() {
    }

    /**
     * Convenience overload: turns the factor into a rounding function via Rounding.byFactor and
     * stores it through the checked setter below.
     */
    public IdleCalculatorBuilder setTimeRounding(BigDecimal fract) {
        return setTimeRounding(Rounding.byFactor(fract));
    }

    public IdleCalculatorBuilder setTimeRounding(Function<BigDecimal, BigDecimal> timeRounding) {
        this.timeRounding = Objects.requireNotNull(timeRounding, "Time rounding function must be not null");
        return this;
    }

    public IdleCalculatorBuilder setIdleCost(BigDecimal idleMinuteCost) {
        this.idleMinuteCost = Objects.requireNotNull(idleMinuteCost, "Idle cost per minute can not be null");
        return this;
    }

    public IdleCalculator build() {

        final Function<BigDecimal, BigDecimal> timeRounding = this.timeRounding;

        // Order matters: milliseconds are converted to minutes first, and rounding applies to the
        // minute value, not to the raw milliseconds.
        Function<Long, BigDecimal> millisecondsToMinutes =
                Functions.andThen(Defaults$Projection.millisecondsToMinutes, timeRounding);

        Function<Long, Tuple<BigDecimal, BigDecimal>> calculateForCost =
                Functions.andThen(millisecondsToMinutes, new CostPerUnitFunction(idleMinuteCost));

        return new IdleCalculatorImpl(calculateForCost);
    }
}
