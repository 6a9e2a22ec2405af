/*
 * Forwards a home-screen click to FHome.toggleDinnerMode; the listener keeps no state, so the
 * fragment alone decides the outcome.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeDinnerClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeDinnerClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View view) {
    fragment.toggleDinnerMode();
  }
}
