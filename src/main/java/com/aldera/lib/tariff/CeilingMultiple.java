/*
 * Rounds a value up to a multiple of a fixed step by dividing by the step, taking the ceiling of
 * the quotient and multiplying back.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Function;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds a value up to the nearest multiple of the step.
 */
final class CeilingMultiple implements Function<BigDecimal, BigDecimal> {

    final BigDecimal step;

    CeilingMultiple(BigDecimal step) {
        this.step = step;
    }

    @Override
    public BigDecimal apply(BigDecimal value) {
        // A zero step makes this divide throw ArithmeticException.
        BigDecimal reduced = value.divide(step, Rounding.DEFAULT_MATH_CONTEXT);
        // Example: step 0.5 and value 1.2 give quotient 2.4, ceiling 3 and result 1.5; CEILING
        // moves toward positive infinity, so -1.2 gives -2.4, then -2, then -1.0.
        BigDecimal ceiling = reduced.setScale(0, RoundingMode.CEILING);
        return step.multiply(ceiling, Rounding.DEFAULT_MATH_CONTEXT);
    }
}
