/*
 * Jumps the pager without animation to page 500002, which is 1 mod 3 and so shows list type 2.
 */
package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.view.View;

final class TabTwoClickListener implements View.OnClickListener {
    final FOrdersTabs tabs;

    TabTwoClickListener(FOrdersTabs tabs) {
        this.tabs = tabs;
    }

    public final void onClick(final View view) {
        this.tabs.mViewPager.setCurrentItem(500002, false);
    }
}
