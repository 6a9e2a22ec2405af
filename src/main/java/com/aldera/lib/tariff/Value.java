/*
 * Amount rule, either fixed or a percentage; the static factories pick the implementation.
 */
package com.aldera.lib.tariff;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An amount derived from a base amount: fixed or a percent of it.
 */
public interface Value extends Serializable {

    BigDecimal getFactor();

    BigDecimal apply(BigDecimal amount);

    /**
     * The fixed factory wraps the amount in ValueFixed; percent wraps it in ValuePercent.
     */
    static Value absolute(BigDecimal amount) {
        return new ValueFixed(amount);
    }

    static Value percent(BigDecimal percent) {
        return new ValuePercent(percent);
    }
}
