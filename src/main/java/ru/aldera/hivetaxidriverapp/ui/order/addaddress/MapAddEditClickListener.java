/*
 * Forwards a click to FMapAddEditAdress.openAddEdit, which opens the address editor with the
 * address found so far.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.view.View;

final class MapAddEditClickListener implements View.OnClickListener {
  final FMapAddEditAdress fragment;

  MapAddEditClickListener(FMapAddEditAdress fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View p0) {
    fragment.openAddEdit();
  }
}
