/*
 * Value object for one step of the transfer FSM, holding the first and last geolocation seen, the
 * reader state and the explanation items gathered so far. Handlers make a new instance for each
 * step through create, initial and failed. getResult hands out a copy of the items.
 */
package com.aldera.lib.tariff.transfer;

import com.aldera.lib.tariff.ExplanationItem;
import com.aldera.lib.tariff.TransferFsmState;
import com.aldera.lib.tariff.TransferReaderState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class TransferFsmStateImpl implements TransferFsmState {
    final long firstGeolocationId;
    final long lastGeolocationId;
    final TransferReaderState readerState;
    /**
     * The list is stored as passed, without copying. Successive states may share it, so it must
     * not be modified after construction.
     */
    final List<ExplanationItem> explanation;
    /**
     * Sentinel id meaning that no point has been read; both the initial and the failed states use
     * it.
     */
    public static final long NO_GEOLOCATION = -1;

    public TransferFsmStateImpl(long firstGeolocationId, long lastGeolocationId, TransferReaderState transferReaderState, List<ExplanationItem> explanation) {
        this.firstGeolocationId = firstGeolocationId;
        this.lastGeolocationId = lastGeolocationId;
        readerState = transferReaderState;
        this.explanation = explanation;
    }

    public static TransferFsmStateImpl create(long firstGeolocationId, long lastGeolocationId, TransferReaderState transferReaderState, List<ExplanationItem> explanation) {
        return new TransferFsmStateImpl(firstGeolocationId, lastGeolocationId, transferReaderState, explanation);
    }

    public static TransferFsmStateImpl initial() {
        return TransferFsmStateImpl.create(NO_GEOLOCATION, NO_GEOLOCATION, TransferReaderState.READ_INPUT, Collections.<ExplanationItem>emptyList());
    }

    public static TransferFsmStateImpl failed() {
        return TransferFsmStateImpl.create(NO_GEOLOCATION, NO_GEOLOCATION, TransferReaderState.FAILED, Collections.<ExplanationItem>emptyList());
    }

    @Override
    public
    final boolean isTerminal() {
        return readerState.isTerminal();
    }

    @Override
    public
    final TransferReaderState getReaderState() { return readerState; }

    @Override
    public
    final List<ExplanationItem> getResult() {
        // Returns a copy, so callers can change the returned list without touching this state or
        // any state that shares its list.
        return new ArrayList<>(explanation);
    }

    @Override
    public
    final String toString() {
        return "TransferFsmStateImpl{" +
                       "firstGeolocationId=" + firstGeolocationId +
                       ", lastGeolocationId=" + lastGeolocationId +
                       ", isTerminal=" + readerState +
                       ", explanation=" + explanation +
                       '}';
    }
}
