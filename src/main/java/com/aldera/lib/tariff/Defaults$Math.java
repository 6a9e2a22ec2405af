/*
 * Shared BigDecimal constants and helpers for money arithmetic.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.BinaryFunction;
import com.aldera.lib.tariff.functional.Function;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Defaults$Math {

    /**
     * Both constants have scale zero, so a product with them keeps the other operand's scale.
     */
    public static final BigDecimal hundred = new BigDecimal(100);
    public static final BigDecimal thousand = new BigDecimal(1000);

    /**
     * Built once and shared by every caller, so it must keep no per-call state.
     */
    public static final BinaryFunction<BigDecimal, BigDecimal, BigDecimal> percentOf = new PercentApplier();

    /**
     * Money of one item, to whole cents (half up): 15.425 gives 15.43.
     */
    public static final Function<BigDecimal, BigDecimal> stepRound = amount -> amount.setScale(2, RoundingMode.HALF_UP);
}
