/*
 * Click handler that acts like the system back key by calling onBackPressed on the bonus
 * fragment's activity.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class BonusBackListener implements View.OnClickListener {
  final FConfirmBonus bonus;

  BonusBackListener(FConfirmBonus bonus) {
    this.bonus = bonus;
  }

  @Override
  public final void onClick(View v) {
    bonus.getActivity().onBackPressed();
  }
}
