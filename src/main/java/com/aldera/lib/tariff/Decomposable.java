/*
 * Contract for values that can be split by a fraction, as idle and track data inputs are.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Tuple;

import java.math.BigDecimal;

/**
 * Splits into the part covering the factor (0..1) of the whole and the remainder.
 */
public interface Decomposable<T> {

    Tuple<T, T> decompose(BigDecimal factor);
}
