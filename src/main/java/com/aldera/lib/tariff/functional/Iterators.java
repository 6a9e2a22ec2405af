/*
 * Iterator utilities.
 */
package com.aldera.lib.tariff.functional;

import java.util.Iterator;

public final class Iterators {

    /**
     * Left fold: zero, then function(acc, element) for each element in order.
     */
    public static <T, R> R fold(Iterator<? extends T> iterator, R zero, BinaryFunction<R, ? super T, R> function) {
        // An empty iterator returns zero unchanged. The iterator is consumed, so it can't be
        // folded twice. With addition, [1,2,3] and zero 0 gives ((0+1)+2)+3 = 6.
        R result = zero;
        while (iterator.hasNext()) {
            result = function.apply(result, iterator.next());
        }
        return result;
    }
}
