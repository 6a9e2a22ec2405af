/*
 * Shows the orders tabs with argument 1 on the hosting ActivityWork; the sibling mode listeners
 * pass 2 and 3 instead.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeModeOneClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeModeOneClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View paramView) {
    ((ActivityWork) fragment.getActivity()).showOrdersTabs(1);
  }
}
