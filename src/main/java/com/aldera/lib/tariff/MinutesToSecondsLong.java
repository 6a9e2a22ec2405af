/*
 * Converts decimal minutes to seconds using Defaults.secondsInMinute; longValue truncates any
 * fractional second.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Function;

import java.math.BigDecimal;

final class MinutesToSecondsLong implements Function<BigDecimal, Long> {

    @Override
    public Long apply(BigDecimal time) {
        return time.multiply(Defaults.secondsInMinute, Defaults.mathContext).longValue();
    }
}
