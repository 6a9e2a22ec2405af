/*
 * Folds explanation items into a running total: each call adds the item's amount to the
 * accumulated amount under Defaults.mathContext.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.BinaryFunction;

import java.math.BigDecimal;

final class AmountAdder implements BinaryFunction<BigDecimal, ExplanationItem, BigDecimal> {

    @Override
    public BigDecimal apply(BigDecimal amount, ExplanationItem explanationItem) {
        return amount.add(explanationItem.getAmount(), Defaults.mathContext);
    }
}
