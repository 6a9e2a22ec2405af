/*
 * Immutable explanation item holding an amount, a unit and an ItemType. It is the base of the
 * geo-fenced and transfer items. Its equals and hashCode treat amounts and units as numbers and
 * ignore BigDecimal scale, so 1.0 and 1.00 match. The subclasses call both methods and extend them
 * with their own ids.
 */
package com.aldera.lib.tariff.builtin;

import com.aldera.lib.tariff.ExplanationItem;
import com.aldera.lib.tariff.ItemType;

import java.math.BigDecimal;

public class ExplanationOfSimpleItem implements ExplanationItem {

    private final BigDecimal amount;

    private final BigDecimal unit;

    private final ItemType type;

    /**
     * No null checks are done here; equals and hashCode call methods on amount, unit and type, so
     * all three must be non-null for those methods to work.
     */
    public ExplanationOfSimpleItem(BigDecimal amount, BigDecimal unit, ItemType type) {
        this.amount = amount;
        this.unit = unit;
        this.type = type;
    }

    @Override
    public BigDecimal getAmount() {
        return amount;
    }

    @Override
    public BigDecimal getUnit() {
        return unit;
    }

    @Override
    public ItemType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ExplanationOfSimpleItem{" +
               "amount=" + amount +
               ", unit=" + unit +
               ", type=" + type +
               '}';
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (!(o instanceof ExplanationOfSimpleItem)) return false;

        ExplanationOfSimpleItem that = (ExplanationOfSimpleItem) o;

        // compareTo is used rather than equals, so 2.50 and 2.5 count as the same amount.
        if (this.getAmount().compareTo(that.getAmount()) != 0) return false;
        if (this.getUnit().compareTo(that.getUnit()) != 0) return false;
        return getType() == that.getType();

    }

    @Override
    public int hashCode() {
        // stripTrailingZeros gives 2.50 and 2.5 the same hash, consistent with the compareTo test
        // in equals, and the signum check makes every zero, whatever its scale, hash to 0.
        int result = getAmount().signum() == 0 ? 0 : getAmount().stripTrailingZeros().hashCode();
        result = 31 * result + (getUnit().signum() == 0 ? 0 : getUnit().stripTrailingZeros().hashCode());
        result = 31 * result + getType().hashCode();
        return result;
    }
}
