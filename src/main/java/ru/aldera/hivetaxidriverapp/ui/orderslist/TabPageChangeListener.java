package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.support.v4.view.df;

final class TabPageChangeListener implements df {
    final FOrdersTabs tabs;

    TabPageChangeListener(FOrdersTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public final void a(int position, float positionOffset) {
    }

    @Override
    public final void b(int position) {
        // Of the three callbacks, only this one acts, calling tabs.updateTabs().
        tabs.updateTabs();
    }

    @Override
    public final void a(int i) {
    }
}
