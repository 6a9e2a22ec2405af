/*
 * Orders interval tuples by their first element only, via BigDecimal.compareTo, so equal starts
 * tie whatever their rates or scales.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.functional.Tuple;

import java.math.BigDecimal;
import java.util.Comparator;

final class IntervalCostFunctionFactory$TupleComparator implements Comparator<Tuple<BigDecimal, BigDecimal>> {
    @Override
    public final int compare(Tuple<BigDecimal, BigDecimal> o1, Tuple<BigDecimal, BigDecimal> o2) {
        return o1.one.compareTo(o2.one);
    }
}
