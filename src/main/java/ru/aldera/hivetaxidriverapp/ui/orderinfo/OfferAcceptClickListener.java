/*
 * Click handler that accepts the shown order. It reads the order's current state from the data
 * store, then sends one of three requests, or opens the home screen when the order is not waiting
 * and the driver is off shift.
 */
package ru.aldera.hivetaxidriverapp.ui.orderinfo;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.network.WSOrderOfferAccept;
import ru.aldera.hivetaxidriverapp.network.WSOrderTryApply;
import ru.aldera.hivetaxidriverapp.network.WSOrderTryTake;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class OfferAcceptClickListener implements View.OnClickListener {
    final FOrderInfo orderInfo;

    OfferAcceptClickListener(FOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View v) {
        final OrderState os = ServiceLocator.getDataStore().orders.findOrder(orderInfo.orderId);
        // A missing order makes the click do nothing.
        if (os != null) {
            // A waiting order can be applied for even off shift; any other order needs the driver
            // on shift.
            if (os.isWaiting || ServiceLocator.getDataStore().isOnShift()) {
                ((ActivityWork)orderInfo.getActivity()).showProgress();
                // An order with a key is accepted as an offer by offerId; without one, waiting
                // orders use try-apply and others try-take, both by order id.
                if (os.hasKey())
                    WSOrderOfferAccept.request(os.offerId);
                else if (os.isWaiting)
                    WSOrderTryApply.request(orderInfo.orderId);
                else
                    WSOrderTryTake.request(orderInfo.orderId);
            }
            else
                ((ActivityWork)orderInfo.getActivity()).showHome(true);
        }
    }
}
