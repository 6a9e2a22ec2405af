/*
 * Builds the list of address rows for reordering from an order's route points plus an optional
 * extra address, and lets rows be moved. Each route point with a non-empty display name becomes a
 * row. The row's id is the list size at that moment, so kept rows get ids 0, 1, 2 even when a
 * point in between is skipped.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import java.util.ArrayList;
import java.util.List;

import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.driver.RoutePoint;

public final class AddressAdapter extends AddressAdapterBase {

  public List<AddressItem> items = new ArrayList<>();

  public AddressAdapter(OrderState order, String address) {
    for (RoutePoint segment : order.segments) {
        String name = segment.getDisplayName();
        if (name != null && !name.isEmpty())
            items.add(new AddressItem(items.size(), name));
    }

      // The extra address is appended last with the fixed id 1000, which keeps it apart from the
      // small sequential ids above.
      if (address != null)
        items.add(new AddressItem(1000, address));
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final AddressItem getItem(int position) {
    return items.get(position);
  }

  @Override public final void moveItem(int fromPosition, int toPosition) {
    if (fromPosition == toPosition) {
      return;
    }

    // Removing first shifts later rows down, so toPosition counts in the shortened list: moving 0
    // to 2 in [A,B,C] gives [B,C,A].
    final AddressItem item = items.remove(fromPosition);

    items.add(toPosition, item);
  }
}
