/*
 * Runs on the handler's thread and skips checkOrders once stop() has nulled the timer, so ticks
 * queued before stopping do nothing.
 */
package ru.aldera.hivetaxidriverapp.utils;

final class TickRunnable implements Runnable {

    final MonitorTask task;

    TickRunnable(MonitorTask monitorTask) {
        this.task = monitorTask;
    }

    @Override
    public final void run() {
        if (this.task.monitor.timer != null)
            this.task.monitor.checkOrders();
    }
}
