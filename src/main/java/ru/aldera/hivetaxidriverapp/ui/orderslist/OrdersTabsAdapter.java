package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.ap;

public final class OrdersTabsAdapter extends ap {
    final FOrdersTabs tabs;

    public OrdersTabsAdapter(FOrdersTabs tabs, ae fragmentManager) {
        super(fragmentManager);
        this.tabs = tabs;
    }

    // The three list types repeat across positions
    @Override
    public final Fragment a(final int position) {
        // Example: position 500001 gives list type 1, 500002 type 2 and 500003 type 3. Each call
        // builds a new fragment.
        return position%3 == 0 ? OrdersListFragment.newInstance(1) :
                position%3 == 1 ? OrdersListFragment.newInstance(2) :
                        OrdersListFragment.newInstance(3);
    }

    @Override
    public final CharSequence a() {
        return "";
    }

}
