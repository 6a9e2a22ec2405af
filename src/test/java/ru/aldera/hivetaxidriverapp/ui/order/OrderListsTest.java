/*
 * Opens the order tabs, checks the count each tab shows and finds the list of type 1 among the tab
 * container's child fragments. It opens order 102 from that list and then takes the order from its
 * card. The row is chosen by its start address, so the test does not depend on the order in which
 * the adapter sorts the two current orders.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.orderinfo.FOrderInfo;
import ru.aldera.hivetaxidriverapp.ui.orderslist.OrdersListFragment;

/** The order lists: tabs with their counts, a row opens the order's card, and the card takes the order. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {
    @Rule
    public final DriverSession session = new DriverSession();

    @Test
    public void aRowOfTheCurrentTabOpensItsCardAndBuyTakesTheOrder() throws Exception {
        session.work.showOrdersTabs(1);
        // Current 101 and 102, preorder 103, none of the driver's own.
        DriverSession.until(() -> session.find(R.id.order_tabs_name2) != null && session.text(R.id.order_tabs_name2).equals("1"));
        assertEquals("2", session.text(R.id.order_tabs_name1));
        assertEquals("0", session.text(R.id.order_tabs_name3));

        OrdersListFragment list = null;
        // Each tab's list is a child fragment of the top container; the one whose orderlistType
        // argument is 1 holds the current orders.
        for (Fragment f : session.work.getSupportFragmentManager().findFragmentById(R.id.work_top_fragment_container).getChildFragmentManager().getFragments())
            if (f instanceof OrdersListFragment && f.getArguments().getInt("orderlistType") == 1)
                list = (OrdersListFragment) f;
        ListView listView = list.getListView();
        assertEquals(2, listView.getAdapter().getCount());
        // The row of order 102 (from пр-т Мира) opens its card.
        int position = 0;
        View row = listView.getAdapter().getView(position, null, listView);
        // If row 0 does not start at Мира, row 1 is taken; with exactly two rows asserted above,
        // one of the two is order 102.
        if (!((TextView) row.findViewById(R.id.order_row_start_addr)).getText().toString().contains("Мира"))
            row = listView.getAdapter().getView(++position, null, listView);
        // The click goes to the list's item-click listener with the row's adapter position; the id
        // argument is 0.
        listView.performItemClick(row, position, 0);
        DriverSession.until(() -> session.info() instanceof FOrderInfo);
        // The card must be for the clicked order, read back from its orderId argument.
        assertEquals(102, session.info().getArguments().getLong("orderId"));

        session.click(R.id.io_button_buy);
        session.untilStatus(102, 2);
        DriverSession.until(() -> session.info() instanceof FOrderWork);
        // Reaching status 2 is not enough on its own; the server must also have received
        // Order.tryTake.
        assertTrue(session.server.methods.contains("Order.tryTake"));
    }
}
