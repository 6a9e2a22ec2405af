/*
 * Takes p percent of v by dividing p by Defaults$Math.hundred and multiplying v by the quotient,
 * each step under Defaults.mathContext.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.BinaryFunction;

import java.math.BigDecimal;

final class PercentApplier implements BinaryFunction<BigDecimal, BigDecimal, BigDecimal> {

    @Override
    public BigDecimal apply(BigDecimal v, BigDecimal p) {
        return v.multiply(p.divide(Defaults$Math.hundred, Defaults.mathContext), Defaults.mathContext);
    }
}
