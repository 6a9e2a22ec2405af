/*
 * Converts whole seconds to decimal minutes by dividing by Defaults.secondsInMinute under
 * Defaults.mathContext.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Function;

import java.math.BigDecimal;

final class SecondsToMinutes implements Function<Long, BigDecimal> {

    @Override
    public BigDecimal apply(Long seconds) {
        return new BigDecimal(seconds.longValue()).divide(Defaults.secondsInMinute, Defaults.mathContext);
    }
}
