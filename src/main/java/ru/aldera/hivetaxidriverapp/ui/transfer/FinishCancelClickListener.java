/*
 * Click handler for the cancel button on the transfer finish screen; it returns the host
 * ActivityWork to its money screen.
 */
package ru.aldera.hivetaxidriverapp.ui.transfer;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class FinishCancelClickListener implements View.OnClickListener {
    final TransferMoneyFinish finish;

    FinishCancelClickListener(TransferMoneyFinish transferMoneyFinish) {
        this.finish = transferMoneyFinish;
    }

    /**
     * The cast requires the finish fragment to be attached to an ActivityWork when the click
     * happens.
     */
    @Override
    public final void onClick(View view) {
        ((ActivityWork) this.finish.getActivity()).showMoney();
    }
}
