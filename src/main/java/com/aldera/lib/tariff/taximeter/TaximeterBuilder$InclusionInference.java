/*
 * A partial function from geolocation id to one fixed inclusion. It is defined only for the id it
 * was created with, and it then returns that inclusion whatever the input. TaximeterBuilder wraps
 * one instance per configured id with orElse, starting from a ZeroInclusionInference.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.TaximeterInclusion;
import com.aldera.lib.tariff.functional.PartialFunction;

final class TaximeterBuilder$InclusionInference extends PartialFunction<Long, TaximeterInclusion> {
    private final long geolocationId;
    private final TaximeterInclusion inclusion;

    TaximeterBuilder$InclusionInference(long geolocationId, TaximeterInclusion inclusion) {
        this.geolocationId = geolocationId;
        this.inclusion = inclusion;
    }

    public boolean isDefined(Long obj) {
        // The argument is unboxed, so a null id throws NullPointerException instead of giving
        // false.
        return obj.longValue() == this.geolocationId;
    }

    protected TaximeterInclusion apply0(Long obj) {
        return this.inclusion;
    }

    public String toString() {
        return "InclusionInference{geolocationId=" + this.geolocationId + ", inclusion=" + this.inclusion + "} " + super.toString();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TaximeterBuilder$InclusionInference)) {
            return false;
        }
        TaximeterBuilder$InclusionInference that = (TaximeterBuilder$InclusionInference) o;
        if (this.geolocationId == that.geolocationId && this.inclusion.equals(that.inclusion)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return (((int) (this.geolocationId ^ (this.geolocationId >>> 32))) * 31) + this.inclusion.hashCode();
    }
}
