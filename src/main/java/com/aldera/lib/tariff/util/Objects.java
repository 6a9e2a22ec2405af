/*
 * Argument-check helper.
 */
package com.aldera.lib.tariff.util;

public final class Objects {

    /**
     * Returns the value, or throws NullPointerException with the message when it is null.
     */
    public static <T> T requireNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        // Returns the same reference, so the check can wrap an assignment: this.x =
        // requireNotNull(x, "x").
        return value;
    }
}
