/*
 * Click handler that moves input to the owftMoney field of an FOrderWorkFinishTotal. Select-all is
 * set before focus is requested so that the amount is selected, then the soft keyboard opens.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

import ru.aldera.hivetaxidriverapp.utils.KeyboardUtils;

final class TotalMoneyFocusListener implements OnClickListener {
	final FOrderWorkFinishTotal total;
	
	TotalMoneyFocusListener(FOrderWorkFinishTotal total) {
		this.total = total;
	}

	@Override
	public final void onClick(View view) {
		total.owftMoney.setSelectAllOnFocus(true);
		total.owftMoney.requestFocus();
		KeyboardUtils.showKeyboard(total.owftMoney);
	}
}
