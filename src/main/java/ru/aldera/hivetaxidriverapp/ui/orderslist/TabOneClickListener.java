/*
 * Jumps the pager without animation to page 500001, which is 0 mod 3 and so shows list type 1.
 */
package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.view.View;

final class TabOneClickListener implements View.OnClickListener {
    final FOrdersTabs tabs;

    TabOneClickListener(FOrdersTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public final void onClick(View view) {
        this.tabs.mViewPager.setCurrentItem(500001, false);
    }
}
