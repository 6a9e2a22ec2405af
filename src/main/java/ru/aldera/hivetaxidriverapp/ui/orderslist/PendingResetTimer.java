/*
 * Clears one order's new-order highlight once after three seconds: onFinish sets isNew to false,
 * drops the list view's refreshTimer reference and asks the adapter to redraw so the row loses its
 * highlight.
 */
package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.os.CountDownTimer;

import ru.aldera.hivetaxidriverapp.driver.OrderState;

final class PendingResetTimer extends CountDownTimer {
    final OrderState order;
    final HOrderListView listView;

    PendingResetTimer(HOrderListView hOrderListView, long orderId, long id, OrderState orderState) {
        super(3000, 3000);
        listView = hOrderListView;
        order = orderState;
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        order.isNew = false;
        listView.refreshTimer = null;
        listView.adapter.notifyDataSetChanged();
    }
}
