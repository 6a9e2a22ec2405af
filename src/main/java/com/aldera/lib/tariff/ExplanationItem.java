/*
 * Read-only contract for bill lines; it extends Serializable, so implementations' fields must be
 * serializable too.
 */
package com.aldera.lib.tariff;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One line of a bill: its amount, the units it was computed for and its type.
 */
public interface ExplanationItem extends Serializable {

    BigDecimal getAmount();

    BigDecimal getUnit();

    ItemType getType();
}
