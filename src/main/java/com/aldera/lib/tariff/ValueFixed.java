/*
 * A Value that returns its stored factor whatever amount it is given.
 */
package com.aldera.lib.tariff;

import java.math.BigDecimal;

public final class ValueFixed implements Value {

    final BigDecimal factor;

    public ValueFixed(BigDecimal factor) {
        this.factor = factor;
    }

    @Override
    public BigDecimal getFactor() { return factor; }

    @Override
    public BigDecimal apply(BigDecimal amount) {
        return factor;
    }

    @Override
    public String toString() {
        return "ValueFixed{" +
                "factor=" + factor +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        // Compares with compareTo, so factors 5 and 5.00 are equal; a null factor throws here.
        return this == o || (o instanceof ValueFixed && this.factor.compareTo(((ValueFixed) o).factor) == 0);
    }

    @Override
    public int hashCode() {
        // Stripping trailing zeros lets 5 and 5.00 share a hash; zero of any scale maps to 0 so it
        // matches equals.
        return factor.signum() == 0 ? 0 : factor.stripTrailingZeros().hashCode();
    }
}
