/*
 * Transfer FSM built from two price tables keyed by geolocation pairs: a through table for hops
 * between consecutive points and a final table for first-to-last trips. apply sends each (state,
 * input) pair into a chain of handlers. The handlers read the tables back through this object and
 * getOrFallback, so they share its tables and its failOnNull setting.
 */
package com.aldera.lib.tariff.transfer;

import com.aldera.lib.tariff.TrackInput;
import com.aldera.lib.tariff.TransferFsm;
import com.aldera.lib.tariff.TransferFsmState;
import com.aldera.lib.tariff.functional.Function;
import com.aldera.lib.tariff.functional.Option;
import com.aldera.lib.tariff.functional.Tuple;
import com.aldera.lib.tariff.functional.TupleLL;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * todo: сделать immutable само объект -- отрефакторить handlers для передачи контекста в ф-ии
 */
final class TransferFsmImpl implements TransferFsm {
    final Map<TupleLL, BigDecimal> throughTable;
    final Map<TupleLL, BigDecimal> finalTable;
    private final Function<Tuple<TransferFsmState, TrackInput>, TransferFsmState> backend;
    /**
     * Chooses what fallback() supplies for lookups: an empty Option when true, and the shared zero
     * price when false.
     */
    private final boolean failOnNull;
    private static final Option<BigDecimal> zero = Option.create(BigDecimal.ZERO);

    public TransferFsmImpl(Map<TupleLL, BigDecimal> finalTable,
                           Map<TupleLL, BigDecimal> throughTable, boolean failOnNull) {
        this.failOnNull = failOnNull;
        // Both tables are copied into new HashMaps, so later changes to the caller's maps do not
        // reach this FSM.
        this.finalTable = new HashMap<>(finalTable);
        this.throughTable = new HashMap<>(throughTable);

        // Handler order matters: the last handler accepts any input, so it must stay at the end of
        // the chain.
        backend = new TransferFsmImpl$TrackDataHandler(this).orElse(new TransferFsmImpl$EndOfTrackHandler(this))
                .orElse(TransferFsmImpl$UnknownInputHandler.getInstance());
    }

    @Override
    public
    final TransferFsmState apply(Tuple<TransferFsmState, TrackInput> tuple) {
        return backend.apply(tuple);
    }

    @Override
    public
    final TransferFsmState initialState() {
        return TransferFsmStateImpl.initial();
    }

    final Option<BigDecimal> getOrFallback(Map<TupleLL, BigDecimal> table, TupleLL key) {
        return Option.create(table.get(key)).orElse(fallback());
    }

    private Option<BigDecimal> fallback() {
        return failOnNull? Option.none() : zero;
    }

    @Override
    public
    final String toString() {
        return "TransferFsmImpl{" +
                       "failOnNull=" + failOnNull +
                       ", throughTable=" + throughTable +
                       ", finalTable=" + finalTable +
                       '}';
    }
}
