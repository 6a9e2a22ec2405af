/*
 * Click handler that moves input to the vMoney field of an FConfirmBonus. Select-all is set before
 * focus is requested so that the whole amount is selected when focus arrives, then the soft
 * keyboard opens.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

import ru.aldera.hivetaxidriverapp.utils.KeyboardUtils;

final class BonusMoneyFocusListener implements OnClickListener {
	final FConfirmBonus bonus;
	
	BonusMoneyFocusListener(FConfirmBonus bonus) {
		this.bonus = bonus;
	}

	@Override
	public final void onClick(View view) {
		bonus.vMoney.setSelectAllOnFocus(true);
		bonus.vMoney.requestFocus();
		KeyboardUtils.showKeyboard(bonus.vMoney);
	}
}
