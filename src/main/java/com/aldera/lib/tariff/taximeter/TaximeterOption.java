/*
 * Holds one serializable, immutable option made of an id, a name and a Value. Equality and hashing
 * use all three, so two options with the same id but different names differ.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.Value;

import java.io.Serializable;

final class TaximeterOption implements Serializable {

    private final long id;
    private final String name;
    private final Value value;

    public TaximeterOption(long id, String name, Value value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Value getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        // name and value must be non-null, because equals and hashCode call methods on them.
        boolean result = false;

        if (this == o) {
            result = true;
        }
        else if (o instanceof TaximeterOption) {
            TaximeterOption other = (TaximeterOption) o;

            result = getId() == other.getId()
                     && getName().equals(other.getName())
                     && getValue().equals(other.getValue());
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Folds the long id into an int by XOR of its two halves before mixing in the name and the
        // value.
        int result = (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + getName().hashCode();
        result = 31 * result + getValue().hashCode();

        return result;
    }
}
