/*
 * Continue handler for step two of a transfer; it passes the click on to the fragment's confirm
 * method.
 */
package ru.aldera.hivetaxidriverapp.ui.transfer;

import android.view.View;

final class StepTwoContinueClickListener implements View.OnClickListener {
    final TransferMoneyStepTwo two;

    StepTwoContinueClickListener(TransferMoneyStepTwo transferMoneyStepTwo) {
        this.two = transferMoneyStepTwo;
    }

    @Override
    public final void onClick(View view) {
        // The click goes to onContinueClick, which shows progress and sends the transfer
        // confirmation.
        this.two.onContinueClick();
    }
}
