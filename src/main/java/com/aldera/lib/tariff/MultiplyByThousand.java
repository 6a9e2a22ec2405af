/*
 * Scales a long by Defaults$Math.thousand; the long multiplication wraps silently on overflow.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Function;

final class MultiplyByThousand implements Function<Long, Long> {

    @Override
    public Long apply(Long someLong) {
        return someLong * Defaults$Math.thousand.longValue();
    }
}
