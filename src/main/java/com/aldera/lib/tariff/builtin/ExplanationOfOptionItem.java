/*
 * Bill line for a taximeter option: the parent stores the amount, the unit and the
 * SYNTHETIC_OPTION type, and this class adds the option id and the display name. Equality and
 * hashing build on the parent's, so items match only when the parent's equals holds and the id and
 * name match.
 */
package com.aldera.lib.tariff.builtin;

import com.aldera.lib.tariff.ItemType;

import java.math.BigDecimal;

/**
 * Simple explanation item of a taximeter option, with the option's id and name.
 */
public final class ExplanationOfOptionItem extends ExplanationOfSimpleItem {

    private final long optionId;

    private final String name;

    public ExplanationOfOptionItem(BigDecimal amount, BigDecimal unit, long optionId, String name) {
        super(amount, unit, ItemType.SYNTHETIC_OPTION);
        this.optionId = optionId;
        this.name = name;
    }

    public final long getOptionId()
    {
        return optionId;
    }

    public final String getName()
    {
        return name;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o) return true;
        if (!(o instanceof ExplanationOfOptionItem)) return false;
        // The parent's check runs after the instanceof test, so from this side a plain
        // ExplanationOfSimpleItem never equals an option item.
        if (!super.equals(o)) return false;

        ExplanationOfOptionItem that = (ExplanationOfOptionItem) o;

        return getOptionId() == that.getOptionId() && getName().equals(that.getName());

    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit id into the 31-based hash the way Long.hashCode does.
        result = 31 * result + (int) (getOptionId() ^ (getOptionId() >>> 32));
        result = 31 * result + getName().hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ExplanationOfOptionItem{" +
               "optionId=" + optionId +
               ", name=" + name +
               "} " + super.toString();
    }
}
