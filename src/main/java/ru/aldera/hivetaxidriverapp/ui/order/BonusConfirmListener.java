package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class BonusConfirmListener implements View.OnClickListener {
  final FConfirmBonus bonus;

  BonusConfirmListener(FConfirmBonus bonus) {
    this.bonus = bonus;
  }

  /**
   * Passes the entered amount on; empty or non-numeric text makes Float.parseFloat throw
   * NumberFormatException.
   */
  @Override
  public final void onClick(View v) {
    ((ActivityWork) bonus.getActivity()).finishWorkFragment(Float.parseFloat(bonus.vMoney.getText().toString()));
  }
}
