package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class OrdersTabsAdapter extends FragmentPagerAdapter {
    final FOrdersTabs tabs;

    public OrdersTabsAdapter(FOrdersTabs tabs, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.tabs = tabs;
    }

    // The three list types repeat across positions
    @Override
    public final Fragment getItem(final int position) {
        // Example: position 500001 gives list type 1, 500002 type 2 and 500003 type 3. Each call
        // builds a new fragment.
        return position%3 == 0 ? OrdersListFragment.newInstance(1) :
                position%3 == 1 ? OrdersListFragment.newInstance(2) :
                        OrdersListFragment.newInstance(3);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return "";
    }

    // Pages repeat by position, and the pager starts deep in this range (300000, 500000...).
    @Override
    public final int getCount() {
        return 1000000;
    }
}
