/*
 * One-shot timer started by FOptionDrawer after a call. When it finishes it posts
 * BusUpdateOptionDrawer, so the drawer rechecks its call cooldown.
 */
package ru.aldera.hivetaxidriverapp.ui.menu;

import android.os.CountDownTimer;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;

final class OptionDrawerTimer extends CountDownTimer {
    final FOptionDrawer drawer;

    OptionDrawerTimer(FOptionDrawer drawer, long millisInFuture, long countDownInterval) {
        super(61000, 61000);
        this.drawer = drawer;
    }

    @Override public final void onTick(long millisUntilFinished) {

    }

    @Override public final void onFinish() {
        HiveBus.postBusUpdateOptionDrawer();
    }
}
