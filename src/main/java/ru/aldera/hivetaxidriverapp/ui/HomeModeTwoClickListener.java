/*
 * Shows the orders tabs with argument 2 on the hosting ActivityWork; the sibling mode listeners
 * pass 1 and 3.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeModeTwoClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeModeTwoClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View paramView) {
    ((ActivityWork) fragment.getActivity()).showOrdersTabs(2);
  }
}
