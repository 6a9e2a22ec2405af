/*
 * Explanation item that adds a destination geolocation id to the amount, unit and type of
 * ExplanationOfSimpleItem. Equality requires the inherited fields to match by value and the ids to
 * be equal. The hash extends the inherited one with the id using the same multiplier 31.
 */
package com.aldera.lib.tariff.builtin;

import com.aldera.lib.tariff.ItemType;

import java.math.BigDecimal;

public final class ExplanationOfGeoFencedItem extends ExplanationOfSimpleItem {

    private final long dstGeolocationId;

    public ExplanationOfGeoFencedItem(long dstGeolocationId, BigDecimal amount, BigDecimal unit, ItemType type) {
        super(amount, unit, type);
        this.dstGeolocationId = dstGeolocationId;
    }

    public final long getDstGeolocationId()
    {
        return dstGeolocationId;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o) return true;
        // The instanceof check is followed by super.equals, which compares amount and unit
        // numerically and type by identity; only then is the destination id compared.
        if (!(o instanceof ExplanationOfGeoFencedItem)) return false;
        if (!super.equals(o)) return false;

        ExplanationOfGeoFencedItem that = (ExplanationOfGeoFencedItem) o;

        return getDstGeolocationId() == that.getDstGeolocationId();

    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (int) (getDstGeolocationId() ^ (getDstGeolocationId() >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "ExplanationOfGeoFencedItem{" +
               "dstGeolocationId=" + dstGeolocationId +
               "} " + super.toString();
    }
}
