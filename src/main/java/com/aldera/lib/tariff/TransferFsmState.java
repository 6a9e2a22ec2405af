/*
 * State of a transfer run: its reader state, a terminal flag and the priced items.
 */
package com.aldera.lib.tariff;

import java.util.List;

public interface TransferFsmState {

    boolean isTerminal();

    TransferReaderState getReaderState();

    List<ExplanationItem> getResult();
}
