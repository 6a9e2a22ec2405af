/*
 * Holds a shared fold step for summing bill items.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.BinaryFunction;

import java.math.BigDecimal;

public final class Defaults$Collectors {

    /**
     * Shaped for Iterators.fold: the running BigDecimal comes first and the item second.
     */
    public static final BinaryFunction<BigDecimal, ExplanationItem, BigDecimal> explanationValue = new AmountAdder();
}
