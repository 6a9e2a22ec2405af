/*
 * Forwards a home-screen click to FHome.toggleFreeRideMode; the listener keeps no state, so the
 * fragment decides the result.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeFreeRideClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeFreeRideClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View view) {
    fragment.toggleFreeRideMode();
  }
}
