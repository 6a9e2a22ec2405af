/*
 * A Value that ignores its input and always yields zero, and reports zero as its factor.
 */
package com.aldera.lib.tariff;

import java.math.BigDecimal;

final class ZeroValue implements Value {
    @Override
    public BigDecimal getFactor() {
        return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal apply(BigDecimal amount) {
        return BigDecimal.ZERO;
    }
}
