/*
 * States of a transfer reader, each flagged as terminal or not: SUCCEEDED and FAILED are terminal,
 * READ_INPUT and READ_FAILED are not.
 */
package com.aldera.lib.tariff;

public enum TransferReaderState {
    READ_INPUT(false),
    READ_FAILED(false),
    SUCCEEDED(true),
    FAILED(true);

    private final boolean terminal;

    TransferReaderState(boolean canFinish) {
        this.terminal = canFinish;
    }

    public boolean isTerminal() {
        return terminal;
    }
}
