/*
 * A Value that takes factor percent of the amount with Defaults$Math.percentOf, then rounds the
 * result with Defaults$Math.stepRound.
 */
package com.aldera.lib.tariff;

import java.math.BigDecimal;

public final class ValuePercent implements Value {

    private final BigDecimal factor;

    public ValuePercent(BigDecimal factor) {
        this.factor = factor;
    }

    @Override
    public BigDecimal getFactor() { return factor; }

    @Override
    public BigDecimal apply(BigDecimal amount) {
        // The percentage is computed first and only that result is rounded, so the amount itself
        // is never rounded.
        return Defaults$Math.stepRound.apply(Defaults$Math.percentOf.apply(amount, factor));
    }

    @Override
    public String toString() {
        return "ValuePercent{" +
                "percent=" + factor +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        // Compares with compareTo, so factors 10 and 10.0 are equal.
        return this == o || (o instanceof ValuePercent && this.factor.compareTo(((ValuePercent) o).factor) == 0);
    }

    @Override
    public int hashCode() {
        // Hashes the scale-free factor so equal factors share a hash; zero of any scale is mapped
        // to 0.
        return factor.signum() == 0 ? 0 : factor.stripTrailingZeros().hashCode();
    }
}
