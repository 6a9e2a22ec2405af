/*
 * Optional value with two subclasses; the package-private constructor stops other packages from
 * adding more. create maps null to the shared none, and map, orElse and getOrElse branch on
 * isEmpty.
 */
package com.aldera.lib.tariff.functional;

import java.io.Serializable;

/**
 * A value that may be absent: {@link OptionSome} or the {@link OptionNone} singleton.
 */
public abstract class Option<T> implements Serializable {

    Option() {
    }

    /**
     * Null gives none.
     */
    public static <T> Option<T> create(T value) {
        return value == null ? Option.<T>none() : new OptionSome<T>(value);
    }

    public static <T> Option<T> none() {
        return OptionNone.getInstance();
    }

    public abstract boolean isEmpty();

    public abstract T get();

    public boolean isDefined() {
        return !isEmpty();
    }

    public T getOrElse(T other) {
        return isEmpty() ? other : get();
    }

    public Option<T> orElse(Option<T> other) {
        return isEmpty() ? other : this;
    }

    public <R> Option<R> map(Function<? super T, ? extends R> function) {
        // The mapped result goes through create, so a function that returns null gives none rather
        // than a Some that holds null.
        return isEmpty() ? Option.<R>none() : Option.<R>create(function.apply(get()));
    }
}
