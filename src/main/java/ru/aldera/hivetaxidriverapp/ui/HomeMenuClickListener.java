/*
 * Opens the options screen on the hosting activity; the cast assumes FHome sits in ActivityWork
 * and throws ClassCastException otherwise.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeMenuClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeMenuClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View paramView) {
    ((ActivityWork) fragment.getActivity()).showOptions();
  }
}
