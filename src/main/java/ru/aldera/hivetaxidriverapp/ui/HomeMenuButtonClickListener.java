/*
 * Forwards a home-screen click to onMenuButtonClicked on the fragment passed in at construction;
 * the listener itself keeps no state.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeMenuButtonClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeMenuButtonClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View paramView) {
    fragment.onMenuButtonClicked();
  }
}
