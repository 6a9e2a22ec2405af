/*
 * Opens the settings screen on the hosting activity, which the cast requires to be an
 * ActivityWork, otherwise ClassCastException.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeStatusClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeStatusClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View paramView) {
    ((ActivityWork) fragment.getActivity()).showSettings();
  }
}
