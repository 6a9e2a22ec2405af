/*
 * Keeps the cost of the parent FOrderWorkFinish in step with the amount typed into an
 * FOrderWorkFinishTotal, then redraws that page.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

final class MoneyTextWatcher implements TextWatcher {
	final FOrderWorkFinishTotal total;

	MoneyTextWatcher(FOrderWorkFinishTotal total) {
		this.total = total;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		try {
			// Empty or non-numeric text throws, and the catch sets cost to zero. Text such as
			// "12.3" passes through a float, which is slightly off, so roundMoney is applied.
			BigDecimal cost = new BigDecimal(Float.parseFloat(s.toString()));
			((FOrderWorkFinish)total.getParentFragment()).cost = MoneyFormatter.roundMoney(cost);
		} catch (Exception e) {
			((FOrderWorkFinish)total.getParentFragment()).cost = BigDecimal.ZERO;
		}
		// This runs after either branch, so the views always show the new cost.
		total.updateViews();
	}
}
