/*
 * Forwards a home-screen click to closePopup on the fragment; the listener holds no state.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeRefreshClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeRefreshClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View view) {
    fragment.closePopup();
  }
}
