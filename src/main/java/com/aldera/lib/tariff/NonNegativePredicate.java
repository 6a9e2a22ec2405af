/*
 * Tests whether a Number is zero or positive, converting any other type to BigDecimal through its
 * string form.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Predicate;

import java.math.BigDecimal;

final class NonNegativePredicate implements Predicate<Number> {

    @Override
    public boolean test(Number number) {
        // A Double NaN or infinity has no decimal string form, so this constructor throws
        // NumberFormatException.
        BigDecimal decimal = number instanceof BigDecimal ? (BigDecimal) number : new BigDecimal(number.toString());
        return decimal.compareTo(BigDecimal.ZERO) >= 0;
    }
}
