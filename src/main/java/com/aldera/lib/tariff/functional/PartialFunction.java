/*
 * Base for functions with a domain check: apply guards apply0 with isDefined.
 */
package com.aldera.lib.tariff.functional;

/**
 * A function defined only for the inputs isDefined accepts; orElse chains a fallback.
 */
public abstract class PartialFunction<T, R> implements Function<T, R> {

    public abstract boolean isDefined(T t);

    protected abstract R apply0(T t);

    @Override
    public final R apply(T t) {
        if (!isDefined(t)) {
            // Callers can test isDefined first to avoid this exception; through apply, apply0 is
            // reached only after isDefined has passed.
            throw new IllegalArgumentException("Function is not defined at " + t);
        }
        return apply0(t);
    }

    public PartialFunction<T, R> orElse(PartialFunction<T, R> other) {
        return new OrElseFunction<T, R>(this, other);
    }
}
