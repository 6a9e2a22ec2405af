/*
 * Click handler that forwards every click to the static toolbar action handler of FOrderInfo,
 * ignoring the clicked view.
 */
package ru.aldera.hivetaxidriverapp.ui.orderinfo;

import android.view.View;

final class CancelOrderClickListener implements View.OnClickListener {
    final FOrderInfo orderInfo;

    CancelOrderClickListener(FOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View v) {
        FOrderInfo.onToolbarActionButtonClicked();
    }
}
