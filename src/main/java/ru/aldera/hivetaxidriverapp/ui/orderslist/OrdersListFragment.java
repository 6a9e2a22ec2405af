/*
 * Shows one of three order lists from the data store, picked by the listType argument: 1 gives
 * getOrders(), optionally sorted by distance, 2 gives getTimedOrders() and 3 gives
 * getIndicatedOrders(). The list is loaded when the view is created and reloaded on
 * BusOrdersListChanged. On BusUpdateOrders it is only redrawn. The bus subscription lasts from
 * onViewCreated to onDestroyView. Type 1 also adds a sort button whose listener flips the shared
 * sort mode and reloads. Tapping a row hands the holder's orderId to the hosting ActivityWork.
 */
package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusOrdersListChanged;
import ru.aldera.hivetaxidriverapp.bus.BusUpdateOrders;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.driver.ConfigClock;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

public final class OrdersListFragment extends ListFragment {
    TextView emptyView;
    private int listType;
    OrderListAdapter adapter;
    ImageView sortButton;

    /**
     * Stores the type in the arguments under "orderlistType", which onCreate reads back, so it
     * survives re-creation of the fragment.
     */
    public static OrdersListFragment newInstance(int listType) {
        OrdersListFragment f = new OrdersListFragment();
        Bundle args = new Bundle();
        args.putInt("orderlistType", listType);
        f.setArguments(args);
        return f;
    }

    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The cast relies on ListFragment's default content view being a FrameLayout; the empty
        // view and the sort button are stacked on top of it.
        final FrameLayout frameLayout = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        frameLayout.setBackgroundColor(this.getResources().getColor(App.appSettings.selectByScreenItem(R.color.separator, R.color.night_separator)));

        this.emptyView = new TextView(this.getActivity());
        this.emptyView.setId(16711697);
        this.emptyView.setGravity(Gravity.CENTER);
        this.emptyView.setTextColor(this.getResources().getColor(App.appSettings.selectByScreenItem(R.color.text_main, R.color.night_text_main)));
        this.emptyView.setTextSize(18.0f);
        this.emptyView.setText(R.string.orders_list_no_orders);
        this.emptyView.setVisibility(View.GONE);
        // The empty view starts hidden; loadOrders shows it when the list is null or empty.
        frameLayout.addView(this.emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Only the first list type has a sort button
        if (listType == 1) {
            FrameLayout frameLayout1 = (FrameLayout) inflater.inflate(R.layout.b_order_list_sort_button, container, false);
            sortButton = (ImageView) frameLayout1.findViewById(R.id.sort_button);
            sortButton.setOnClickListener(new SortButtonClickListener(this));
            // Called only after sortButton is assigned, since updateSortIcon dereferences it.
            updateSortIcon();
            frameLayout.addView(frameLayout1);
        }

        return frameLayout;
    }

    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removes the row dividers and makes the pressed-row selector transparent.
        this.getListView().setDivider(null);
        this.getListView().setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.listType = this.getArguments().getInt("orderlistType");
    }

    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading before registering makes sure the adapter exists before onBusUpdateOrder can use
        // it.
        this.loadOrders();
        App.bus.register(this);
    }

    public final void onDestroyView() {
        // Unregisters as the view goes away, pairing with the registration in onViewCreated.
        App.bus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public final void onListItemClick(final ListView listView, final View view, final int position, final long id) {
        super.onListItemClick(listView, view, position, id);
        // The tag is the HOrderListView stored by OrderListAdapter.getView, so orderId is the
        // order last bound to this row.
        HOrderListView holder = (HOrderListView)view.getTag();
        // The cast requires the host activity to be an ActivityWork.
        ActivityWork activity = (ActivityWork)this.getActivity();
        activity.showOrder(holder.orderId);
    }

    /**
     * Creates and attaches the adapter only once; later calls just replace its list and notify it.
     */
    public final void loadOrders() {
        if (adapter == null) {
            adapter = new OrderListAdapter();
            setListAdapter(adapter);
        }

        List<OrderState> orders = null;
        switch (listType) {
            case 1:
                orders = ServiceLocator.getDataStore().orders.getOrders();
                // Sorts the returned list in place. With ordersSortMode 0 it stays in the order given,
                // and tabs 2 and 3 are never sorted.
                if (ConfigClock.ordersSortMode == 1) {
                    Collections.sort(orders, new DistanceComparator(this));
                }
                break;
            case 2:
                orders = ServiceLocator.getDataStore().orders.getTimedOrders();
                break;
            case 3:
                orders = ServiceLocator.getDataStore().orders.getIndicatedOrders();
                break;
        }

        adapter.orders = orders;
        adapter.notifyDataSetChanged();
        emptyView.setVisibility((orders == null) || (orders.size() == 0) ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public final void onBusOrdersListChanged(final BusOrdersListChanged busMessage) {
        this.loadOrders();
    }

    @Subscribe
    public final void onBusUpdateOrder(final BusUpdateOrders busMessage) {
        // Redraws the rows from the current list without fetching it again, so each visible row
        // runs bind again.
        this.adapter.notifyDataSetChanged();
    }

    final void updateSortIcon() {
        // Mode 0 shows the time icon; any other value shows the distance icon.
        sortButton.setImageResource(ConfigClock.ordersSortMode == 0 ? R.drawable.sort_time_button : R.drawable.sort_distance_button);
    }
}
