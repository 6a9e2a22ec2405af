/*
 * Turns a Long into an exact BigDecimal with no scaling; a null argument throws
 * NullPointerException.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.functional.Function;

import java.math.BigDecimal;

final class IntervalCostFunctionFactory$1 implements Function<Long, BigDecimal> {
    @Override
    public final BigDecimal apply(Long value) {
        return new BigDecimal(value.longValue());
    }
}
