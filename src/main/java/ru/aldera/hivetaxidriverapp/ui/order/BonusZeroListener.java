/*
 * Click handler that finishes the work fragment with a zero bonus and ignores whatever amount was
 * typed in the money field.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class BonusZeroListener implements View.OnClickListener {
  final FConfirmBonus bonus;

  BonusZeroListener(FConfirmBonus bonus) {
    this.bonus = bonus;
  }

  @Override
  public final void onClick(View v) {
    ((ActivityWork) bonus.getActivity()).finishWorkFragment(0.0F);
  }
}
