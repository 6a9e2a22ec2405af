/*
 * Call button on the home screen that forwards the click to FHome.onPopupButtonClicked, shared
 * with the other call buttons.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeCallThirdClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeCallThirdClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View paramView) {
    fragment.onPopupButtonClicked();
  }
}
