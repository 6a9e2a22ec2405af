/*
 * Click handler that parses the bonus fragment's money field and hands the value to
 * ActivityWork.finishWorkFragment.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class BonusConfirmListener implements View.OnClickListener {
  final FConfirmBonus bonus;

  BonusConfirmListener(FConfirmBonus bonus) {
    this.bonus = bonus;
  }

  /**
   * Passes the entered amount on; empty or non-numeric text is ignored.
   */
  @Override
  public final void onClick(View v) {
    float amount;
    try {
      // Float.parseFloat accepts "12.5" or "1e2" and trims surrounding whitespace, but a comma
      // decimal such as "12,5" throws.
      amount = Float.parseFloat(bonus.vMoney.getText().toString());
    } catch (NumberFormatException e) {
      return;
    }
    ((ActivityWork) bonus.getActivity()).finishWorkFragment(amount);
  }
}
