package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Function;

/**
 * Prices idle milliseconds as one explanation item.
 */
public interface IdleCalculator extends Function<Long, ExplanationItem> {
}
