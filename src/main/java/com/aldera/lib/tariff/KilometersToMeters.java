/*
 * Converts a decimal kilometre distance to metres using Defaults.metersInKilometer; longValue
 * drops any fractional metres.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Function;

import java.math.BigDecimal;

final class KilometersToMeters implements Function<BigDecimal, Long> {

    @Override
    public Long apply(BigDecimal distance) {
        return distance.multiply(Defaults.metersInKilometer, Defaults.mathContext).longValue();
    }
}
