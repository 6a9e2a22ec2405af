/*
 * Routes a home-screen click to FHome.endShift on the fragment given at construction; the listener
 * holds no state.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeEndShiftClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeEndShiftClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View view) {
    fragment.endShift();
  }
}
