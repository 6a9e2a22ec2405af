/*
 * Converts milliseconds to decimal minutes by dividing by Defaults.millisecondsInMinute; a null
 * argument throws NullPointerException on unboxing.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Function;

import java.math.BigDecimal;

final class MillisecondsToMinutes implements Function<Long, BigDecimal> {

    @Override
    public BigDecimal apply(Long milliseconds) {
        return new BigDecimal(milliseconds.longValue()).divide(Defaults.millisecondsInMinute, Defaults.mathContext);
    }
}
