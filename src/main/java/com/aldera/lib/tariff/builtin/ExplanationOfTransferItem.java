/*
 * Explanation item for an amount moved from a source geolocation to a destination geolocation,
 * with its unit always BigDecimal.ONE. Equality adds both ids to the inherited checks, which
 * compare amount and unit numerically and type by identity. The hash folds in the source id and
 * then the destination id after the inherited hash.
 */
package com.aldera.lib.tariff.builtin;

import com.aldera.lib.tariff.ItemType;

import java.math.BigDecimal;

public final class ExplanationOfTransferItem extends ExplanationOfSimpleItem {

    private final long srcGeolocationId;

    private final long dstGeolocationId;

    public ExplanationOfTransferItem(long srcGeolocationId, long dstGeolocationId, BigDecimal amount, ItemType type) {
        // The unit is fixed at 1 and not passed in, so two transfer items can differ only in
        // amount, type or the two ids.
        super(amount, BigDecimal.ONE, type);
        this.srcGeolocationId = srcGeolocationId;
        this.dstGeolocationId = dstGeolocationId;
    }

    public final long getSrcGeolocationId()
    {
        return srcGeolocationId;
    }

    public final long getDstGeolocationId()
    {
        return dstGeolocationId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExplanationOfTransferItem)) return false;
        if (!super.equals(o)) return false;

        ExplanationOfTransferItem that = (ExplanationOfTransferItem) o;

        // Source and destination are compared separately, so a transfer from id 1 to id 2 is not
        // equal to one from id 2 to id 1.
        if (this.getSrcGeolocationId() != that.getSrcGeolocationId()) return false;
        return this.getDstGeolocationId() == that.getDstGeolocationId();
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // The source id is multiplied by 31 once more than the destination id, so swapping the two
        // ids usually changes the hash.
        result = 31 * result + (int) (getSrcGeolocationId() ^ (getSrcGeolocationId() >>> 32));
        result = 31 * result + (int) (getDstGeolocationId() ^ (getDstGeolocationId() >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "ExplanationOfTransferItem{" +
               "srcGeolocationId=" + srcGeolocationId +
               ", dstGeolocationId=" + dstGeolocationId +
               "} " + super.toString();
    }
}
