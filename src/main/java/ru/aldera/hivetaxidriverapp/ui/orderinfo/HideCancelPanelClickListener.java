package ru.aldera.hivetaxidriverapp.ui.orderinfo;

import android.view.View;

final class HideCancelPanelClickListener implements View.OnClickListener {
    final FOrderInfo orderInfo;

    HideCancelPanelClickListener(FOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View v) {
        // Hides the cancel panel that the decline listener opens for status 7.
        orderInfo.ioCancelPanel.setVisibility(View.GONE);
    }
}
