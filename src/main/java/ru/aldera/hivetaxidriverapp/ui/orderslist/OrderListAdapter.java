/*
 * Adapts a list of OrderState objects for a ListView, reusing row views through the HOrderListView
 * holder kept in each view's tag.
 */
package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.aldera.hivetaxidriverapp.driver.OrderState;

public final class OrderListAdapter extends BaseAdapter {
    List<OrderState> orders = new ArrayList<>();

    public final int getCount() { return orders.size(); }

    public final Object getItem(final int position) { return orders.get(position); }

    /**
     * Every item reports id 0; a tapped row is identified by its holder's orderId instead.
     */
    public final long getItemId(final int position) { return 0; }

    public final View getView(final int position, View convertView, final ViewGroup parent) {
        HOrderListView holder;
        // A recycled view already carries its holder in the tag; a new one is inflated and tagged
        // before bind runs.
        if (convertView != null) {
            holder = (HOrderListView) convertView.getTag();
        } else {
            holder = new HOrderListView(this, parent);
            convertView = holder.rootView;
            convertView.setTag(holder);
        }
        holder.bind((OrderState)getItem(position));
        return convertView;
    }
}
