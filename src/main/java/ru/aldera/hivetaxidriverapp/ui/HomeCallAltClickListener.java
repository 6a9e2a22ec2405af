/*
 * Call button on the home screen that forwards the click to FHome.onPopupButtonClicked, the same
 * handler the other call buttons use.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeCallAltClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeCallAltClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View paramView) {
    fragment.onPopupButtonClicked();
  }
}
