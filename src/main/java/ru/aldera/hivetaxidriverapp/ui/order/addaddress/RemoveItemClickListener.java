/*
 * Posts a bus event to remove the address row at a stored position. The position is fixed when the
 * listener is built, so it posts that index even after rows move.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.view.View;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;

final class RemoveItemClickListener implements View.OnClickListener {
    final AddressViewHolder holder;
    final int position;

    RemoveItemClickListener(AddressViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View p0) {
        HiveBus.postBusRemoveItemAddList(position);
    }
}
