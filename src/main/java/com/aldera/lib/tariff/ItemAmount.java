/*
 * Extracts the amount from an explanation item, as a function from item to amount.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Function;

import java.math.BigDecimal;

final class ItemAmount implements Function<ExplanationItem, BigDecimal> {

    @Override
    public BigDecimal apply(ExplanationItem explanationItem) {
        return explanationItem.getAmount();
    }
}
