/*
 * Click handler that declines the shown order after reading its state from the data store; orders
 * that are neither keyed nor in status 7 just post a back press, leaving the screen.
 */
package ru.aldera.hivetaxidriverapp.ui.orderinfo;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.network.WSOrderOfferDecline;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class OfferDeclineClickListener implements View.OnClickListener {
    final FOrderInfo orderInfo;

    OfferDeclineClickListener(FOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View v) {
        // A missing order makes the click do nothing.
        final OrderState os = ServiceLocator.getDataStore().orders.findOrder(orderInfo.orderId);
        if (os != null) {
            // Orders with a key are declined through the server; without a key, status 7
            // opens the cancel panel.
            if (os.hasKey()) {
                ((ActivityWork)orderInfo.getActivity()).showProgress();
                WSOrderOfferDecline.request(os.offerId);
            }
            else if (os.status == 7) {
                // The panel is hidden again by HideCancelPanelClickListener.
                orderInfo.ioCancelPanel.setVisibility(View.VISIBLE);
            }
            else
                FOrderInfo.postBackPressed();
        }
    }
}
