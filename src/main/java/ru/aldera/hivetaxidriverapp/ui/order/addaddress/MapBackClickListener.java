/*
 * Sends a click to the hosting activity's onBackPressed; the fragment must be attached when
 * clicked.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.view.View;

final class MapBackClickListener implements View.OnClickListener {
  final FMapAddEditAdress fragment;

  MapBackClickListener(FMapAddEditAdress fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View p0) {
    fragment.getActivity().onBackPressed();
  }
}
