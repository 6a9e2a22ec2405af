/*
 * Timer task whose every run posts a TickRunnable to the handler, so order checks run on the
 * handler's thread rather than on the Timer thread.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.os.Handler;

import java.util.TimerTask;

final class MonitorTask extends TimerTask {

    final OrderMonitor monitor;
    final Handler handler;

    MonitorTask(OrderMonitor orderMonitor, Handler handler) {
        super();
        this.monitor = orderMonitor;
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.post(new TickRunnable(this));
    }
}
