/*
 * Converts a whole-metre count to decimal kilometres by dividing by Defaults.metersInKilometer
 * under Defaults.mathContext.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Function;

import java.math.BigDecimal;

final class MetersToKilometers implements Function<Long, BigDecimal> {

    @Override
    public BigDecimal apply(Long distance) {
        return new BigDecimal(distance.longValue()).divide(Defaults.metersInKilometer, Defaults.mathContext);
    }
}
