/*
 * Sums explanation items into a tuple of static total and dynamic total, adding BASECOST_STATIC
 * and BASECOST_DYNAMIC amounts separately with Defaults.mathContext. The class holds no per-call
 * state, so the single shared instance can serve all callers.
 */
package com.aldera.lib.tariff.submission;

import com.aldera.lib.tariff.Defaults;
import com.aldera.lib.tariff.ExplanationItem;
import com.aldera.lib.tariff.functional.Function;
import com.aldera.lib.tariff.functional.Tuple;

import java.math.BigDecimal;
import java.util.List;

public final class SubmissionCostCollector implements Function<List<ExplanationItem>, Tuple<BigDecimal, BigDecimal>> {

//========================================================================
// STATIC FIELDS
//========================================================================

    private static final Function<List<ExplanationItem>, Tuple<BigDecimal, BigDecimal>> instance =
            new SubmissionCostCollector();

    public static Function<List<ExplanationItem>, Tuple<BigDecimal, BigDecimal>> getInstance() {
        return instance;
    }

//========================================================================
// FUNCTION CALLS
//========================================================================

    @Override
    public final Tuple<BigDecimal, BigDecimal> apply(List<ExplanationItem> itemList) {
        // Both sums start at zero, so an empty list yields a tuple of two zeros.
        BigDecimal staticPart = BigDecimal.ZERO;
        BigDecimal dynamicPart = BigDecimal.ZERO;

        for (ExplanationItem item : itemList) {
            // Items of any other type, such as idle costs, are ignored and add to neither total.
            switch (item.getType()) {
                case BASECOST_STATIC:
                    staticPart = staticPart.add(item.getAmount(), Defaults.mathContext);
                    break;
                case BASECOST_DYNAMIC:
                    dynamicPart = dynamicPart.add(item.getAmount(), Defaults.mathContext);
                default:
            }
        }
        return Tuple.create(staticPart, dynamicPart);
    }

}
