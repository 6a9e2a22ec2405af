/*
 * Wraps an iterator and applies a function to each element as it is read, so nothing is converted
 * until next is called.
 */
package com.aldera.lib.tariff.functional;

import java.util.Iterator;

final class MappedIterator<T, R> implements Iterator<R> {

    final Iterator<? extends T> iterator;
    final Function<? super T, ? extends R> function;

    MappedIterator(Iterator<? extends T> iterator, Function<? super T, ? extends R> function) {
        this.iterator = iterator;
        this.function = function;
    }

    public final boolean hasNext() {
        return iterator.hasNext();
    }

    public final R next() {
        return function.apply(iterator.next());
    }

    public final void remove() {
        // Removal acts on the wrapped source iterator.
        iterator.remove();
    }
}
