/*
 * Click handler for the send-sum button on the insufficient-balance screen; it hands control to
 * that fragment's retry method.
 */
package ru.aldera.hivetaxidriverapp.ui.transfer;

import android.view.View;

final class ErrorSendSummClickListener implements View.OnClickListener {
    final TransferMoneyErrorBalanse balanse;

    ErrorSendSummClickListener(TransferMoneyErrorBalanse transferMoneyErrorBalanse) {
        this.balanse = transferMoneyErrorBalanse;
    }

    @Override
    public final void onClick(View view) {
        // Sends the user back to step one with the rejected sum and callsign filled in.
        this.balanse.onRetryClick();
    }
}
