/*
 * Compares a decimal with zero using compareTo, so 0.00 also counts as zero.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Predicate;

import java.math.BigDecimal;

final class NonZeroPredicate implements Predicate<BigDecimal> {

    @Override
    public boolean test(BigDecimal number) {
        return number.compareTo(BigDecimal.ZERO) != 0;
    }
}
