/*
 * Asks the hosting activity to exit the app; the cast requires that activity to be an
 * ActivityWork, otherwise ClassCastException.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeStopClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeStopClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View paramView) {
    ((ActivityWork) fragment.getActivity()).exitApp();
  }
}
