/*
 * Click handler for the cancel button on the insufficient-balance screen; it leaves the transfer
 * flow and returns the host ActivityWork to its money screen.
 */
package ru.aldera.hivetaxidriverapp.ui.transfer;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class ErrorCancelClickListener implements View.OnClickListener {
    /**
     * Fragment whose hosting activity is looked up at click time.
     */
    final TransferMoneyErrorBalanse balanse;

    ErrorCancelClickListener(TransferMoneyErrorBalanse transferMoneyErrorBalanse) {
        this.balanse = transferMoneyErrorBalanse;
    }

    /**
     * getActivity() is read on each click, and the cast assumes the fragment is hosted by
     * ActivityWork.
     */
    @Override
    public final void onClick(View view) {
        ((ActivityWork) this.balanse.getActivity()).showMoney();
    }
}
