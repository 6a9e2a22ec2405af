/*
 * Jumps the pager without animation to page 500003, which is 2 mod 3 and so shows list type 3.
 */
package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.view.View;

final class TabThreeClickListener implements View.OnClickListener {
    final FOrdersTabs tabs;

    TabThreeClickListener(FOrdersTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public final void onClick(View view) {
        tabs.mViewPager.setCurrentItem(500003, false);
    }
}
