/*
 * Click handler that looks up the order by id in the shared data store and posts that lookup
 * result on the bus for navigation.
 */
package ru.aldera.hivetaxidriverapp.ui.orderinfo;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

final class NaviOrderClickListener implements View.OnClickListener {
    final FOrderInfo orderInfo;

    NaviOrderClickListener(FOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View v) {
        HiveBus.postBusOrderForNavi(ServiceLocator.getDataStore().orders.findOrder(orderInfo.orderId));
    }
}
