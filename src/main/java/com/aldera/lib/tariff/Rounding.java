/*
 * Rounding helpers for tariff amounts, sharing the library's default math context.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Function;

import java.math.BigDecimal;
import java.math.MathContext;

public final class Rounding {

    public static final MathContext DEFAULT_MATH_CONTEXT = Defaults.mathContext;

    /**
     * Rounds up to a multiple of the step, which must be nonzero.
     */
    public static Function<BigDecimal, BigDecimal> byFactor(BigDecimal step) {
        // Step 0.5: 1.2 becomes 1.5, and 1.5 stays 1.5.
        return new CeilingMultiple(step);
    }
}
