/*
 * Continue handler for step one of a money transfer. It reads the recipient callsign and the
 * amount from the fragment's fields and checks both for emptiness. It then compares the amount
 * with the cached balance and either starts a transfer request or opens the insufficient-balance
 * screen. The request's answer comes back on the bus to TransferMoneyStepOne.onNewTransferCome,
 * which moves the flow on to step two.
 */
package ru.aldera.hivetaxidriverapp.ui.transfer;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSPaymentTransferNew;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.utils.KeyboardUtils;

final class StepOneContinueClickListener implements View.OnClickListener {
    final TransferMoneyStepOne one;

    StepOneContinueClickListener(TransferMoneyStepOne transferMoneyStepOne) {
        this.one = transferMoneyStepOne;
    }

    @Override
    public final void onClick(View view) {
        TransferMoneyStepOne transferMoneyStepOne = this.one;
        // keep only the digits of the formatted sum
        String sumSymbol = String.valueOf(transferMoneyStepOne.fTransferSumm.getText()).replaceAll("\\D", "");
        // The callsign field is used as typed, so it must hold digits only; Long.parseLong throws
        // NumberFormatException on anything else.
        String callsignSymbol = String.valueOf(transferMoneyStepOne.fTransferDrivers.getText());
        // The keyboard is hidden before any branch runs, so it is also dismissed when a toast is
        // shown.
        KeyboardUtils.hideKeyboard((ActivityWork) transferMoneyStepOne.getActivity(), transferMoneyStepOne.fTransferSumm);
        // The callsign is checked first, so when both fields are empty only the callsign message
        // appears.
        if ("".equals(callsignSymbol)) {
            TransferMoneyStepOne.showToast(transferMoneyStepOne.getActivity().getString(R.string.callsign_empty));
        } else if ("".equals(sumSymbol)) {
            TransferMoneyStepOne.showToast(transferMoneyStepOne.getActivity().getString(R.string.summ_empty));
        } else {
            // An input of "1 250" becomes "1250" after stripping and is parsed here as 1250.0f.
            float summ = Float.parseFloat(sumSymbol);
            long callsign = Long.parseLong(callsignSymbol);
            // The balance comes from the shared data store's cached value, not from a fresh server
            // query.
            float balans = ServiceLocator.getDataStore().balance;
            // Equal amounts pass. With a balance of 500 and a sum of 500 the request is sent; with
            // a sum of 600 the error screen opens with 600, 500 and the callsign.
            if (balans >= summ) {
                ((ActivityWork) transferMoneyStepOne.getActivity()).showProgress();
                // Progress is shown first and stays up until the bus event for the new transfer
                // arrives.
                WSPaymentTransferNew.request(callsign, summ);
                // Returning here means the insufficient-balance screen is opened only when the
                // balance check fails.
                return;
            }
            ((ActivityWork) transferMoneyStepOne.getActivity()).showTransferErrorBalance(summ, balans, callsign);
        }
    }
}
