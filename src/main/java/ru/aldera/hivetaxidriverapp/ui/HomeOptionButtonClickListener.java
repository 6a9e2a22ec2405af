/*
 * Calls the static FHome.onOptionButtonClicked; the stored fragment reference is not needed for
 * this call.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class HomeOptionButtonClickListener implements View.OnClickListener {
  final FHome fragment;

  HomeOptionButtonClickListener(FHome fHome) {
    fragment = fHome;
  }

  @Override
  public final void onClick(View view) {
    FHome.onOptionButtonClicked();
  }
}
