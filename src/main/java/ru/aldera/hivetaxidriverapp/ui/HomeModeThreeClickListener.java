/*
 * Shows the orders tabs with argument 3 on the hosting ActivityWork; the sibling mode listeners
 * pass 1 and 2.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeModeThreeClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeModeThreeClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View paramView) {
    ((ActivityWork) fragment.getActivity()).showOrdersTabs(3);
  }
}
