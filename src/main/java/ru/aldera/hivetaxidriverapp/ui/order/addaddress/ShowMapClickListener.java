/*
 * Posts a bus event asking to show the map address picker; the clicked view and the holder are not
 * read.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.view.View;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;

final class ShowMapClickListener implements View.OnClickListener {
  final AddressViewHolder holder;

  ShowMapClickListener(AddressViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View p0) {
    HiveBus.postBusShowFMapAddEditAdress();
  }
}
