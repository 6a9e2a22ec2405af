package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.os.CountDownTimer;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.ConfigClock;
import ru.aldera.hivetaxidriverapp.driver.OrderState;

final class OrderCountdownTimer extends CountDownTimer {
    final long orderId;
    final HOrderListView listView;

    OrderCountdownTimer(HOrderListView listView, long orderId2, long id, long orderId) {
        // One-shot 1000 ms delay; all the work happens in onFinish.
        super(1000, 1000);
        this.listView = listView;
        this.orderId = orderId;
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // Only the still active timer of the currently shown order restarts the countdown
        if (listView.countdownTimer == this && listView.rootView.getHandler() != null && orderId == this.listView.orderId) {
            OrderState order = ServiceLocator.getDataStore().orders.findOrder(this.orderId);
            // An order missing from the store ends the cycle with no restart.
            if (order != null) {
                ConfigClock cc = ServiceLocator.getDataStore().config;
                long delta;
                // Any status other than 2, 3 or 4 leaves the countdown stopped.
                if (order.status == 4) {
                    // Status 4 counts whole seconds since statusChangeTime, clamped at zero; 2500 ms after
                    // close gives 2.
                    delta = (cc.getMillisSinceSync() - order.statusChangeTime.getMillis()) / 1000;
                    listView.startCountdown(orderId, (int) (delta >= 0 ? delta : 0), true);
                } else if (order.status == 3) {
                    // Status 3 counts down to indicateTime; once it has passed, the overdue seconds go
                    // in as a positive value with false.
                    delta = (order.indicateTime.getMillis() - cc.getMillisSinceSync()) / 1000;
                    if (delta > 0)
                        listView.startCountdown(orderId, (int) delta, true);
                    else
                        listView.startCountdown(orderId, -(int) delta, false);
                } else if (order.status == 2) {
                    // Status 2 also counts down, but reports 0 with false once indicateTime has passed.
                    delta = (order.indicateTime.getMillis() - cc.getMillisSinceSync()) / 1000;
                    if (delta > 0)
                        listView.startCountdown(orderId, (int) delta, true);
                    else
                        listView.startCountdown(orderId, 0, false);
                }
            }
        }
    }
}
