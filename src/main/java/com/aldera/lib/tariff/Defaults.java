/*
 * Shared math context and unit constants for the tariff calculations.
 */
package com.aldera.lib.tariff;

import java.math.BigDecimal;
import java.math.MathContext;

public final class Defaults {

    /**
     * Finite precision, so divisions such as 60 / 90 do not throw.
     */
    public static final MathContext mathContext = MathContext.DECIMAL128;

    /**
     * The unit constants are exact integers; dividing by them under mathContext keeps 34
     * significant digits, so 90000 ms gives 1.5 minutes.
     */
    public static final BigDecimal metersInKilometer = new BigDecimal(1000);
    public static final BigDecimal millisecondsInMinute = new BigDecimal(60000);
    public static final BigDecimal secondsInMinute = new BigDecimal(60);
}
