package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.view.View;
import android.widget.Toast;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.driver.ConfigClock;

final class SortButtonClickListener implements View.OnClickListener {
    final OrdersListFragment fragment;

    SortButtonClickListener(OrdersListFragment listFragment) {
        fragment = listFragment;
    }

    /**
     * ordersSortMode is static, so every list shares the mode. 1 - x stays within 0 and 1 only if it
     * starts there.
     */
    public final void onClick(View view) {
        // Toggles between sorting by time (0) and by distance (1)
        ConfigClock.ordersSortMode = 1 - ConfigClock.ordersSortMode;
        Toast.makeText(fragment.getActivity(),
                ConfigClock.ordersSortMode == 0 ? R.string.orders_list_sort_by_time
                        : R.string.orders_list_sort_by_dist, Toast.LENGTH_LONG).show();
        fragment.updateSortIcon();
        // Reloads after the flip so the new order applies at once.
        fragment.loadOrders();
    }
}
