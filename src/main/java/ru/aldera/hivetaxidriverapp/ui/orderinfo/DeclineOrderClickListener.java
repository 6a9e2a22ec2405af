/*
 * Click handler that declines the shown order: it casts the fragment's activity to ActivityWork to
 * show progress, sets the fragment's stageShown flag, then sends a decline request by order id.
 */
package ru.aldera.hivetaxidriverapp.ui.orderinfo;

import android.view.View;

import ru.aldera.hivetaxidriverapp.network.WSOrderDecline;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class DeclineOrderClickListener implements View.OnClickListener {
    final FOrderInfo orderInfo;

    DeclineOrderClickListener(FOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View v) {
        ((ActivityWork)orderInfo.getActivity()).showProgress();
        orderInfo.stageShown = true;
        WSOrderDecline.request(orderInfo.orderId);
    }
}
