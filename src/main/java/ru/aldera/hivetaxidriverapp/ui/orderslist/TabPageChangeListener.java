/*
 * Listens to the tabs' pager and asks FOrdersTabs to update its tabs whenever a page becomes
 * selected; scroll progress and scroll state changes are ignored.
 */
package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final FOrdersTabs tabs;

    TabPageChangeListener(FOrdersTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        tabs.updateTabs();
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
