/*
 * Calls the static FHome.onHamburgerClicked; the stored fragment reference plays no part in the
 * call.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeHamburgerClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeHamburgerClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View view) {
    FHome.onHamburgerClicked();
  }
}
