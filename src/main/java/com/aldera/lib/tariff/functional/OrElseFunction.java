/*
 * Chains two partial functions: an input goes to the first when it is defined there and otherwise
 * to the second, so the chain is defined wherever either one is.
 */
package com.aldera.lib.tariff.functional;

final class OrElseFunction<T, R> extends PartialFunction<T, R> {

    final PartialFunction<T, R> self;
    final PartialFunction<T, R> other;

    OrElseFunction(PartialFunction<T, R> self, PartialFunction<T, R> other) {
        this.self = self;
        this.other = other;
    }

    @Override
    protected final R apply0(T t) {
        return self.isDefined(t) ? self.apply(t) : other.apply(t);
    }

    @Override
    public final boolean isDefined(T t) {
        return self.isDefined(t) || other.isDefined(t);
    }
}
