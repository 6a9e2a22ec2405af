/*
 * Formats an amount field as it is edited: each change strips everything but digits, hands the raw
 * digits to FPayQiwiSetMoney.setAmount, then rewrites the text as a currency string with no
 * fraction. The first successful format also restyles the field.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;

import java.text.NumberFormat;

public final class CurrencyTextWatcher implements TextWatcher {

	private EditText editText;
	private int textColor;
	/**
	 * The replace and clear calls below fire afterTextChanged again. While this is true, that
	 * nested call skips formatting.
	 */
	private boolean updating;
	private boolean firstChange;
	private FPayQiwiSetMoney setMoney;

	public CurrencyTextWatcher(EditText editText, int textColor, FPayQiwiSetMoney setMoney) {
		this.updating = false;
		this.firstChange = true;
		this.editText = editText;
		this.textColor = textColor;
		this.setMoney = setMoney;
	}

	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}

	public void afterTextChanged(Editable editable) {
		if (!this.updating) {
			this.updating = true;
			// For example, "1 500 x" becomes "1500". Empty text gives "", which parseDouble
			// rejects, so the catch clears the field.
			String digits = editable.toString().replaceAll("\\D", "");
			this.setMoney.setAmount(digits);
			NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
			currencyFormat.setMaximumFractionDigits(0);
			try {
				String formatted = currencyFormat.format(Double.parseDouble(digits));
				editable.replace(0, editable.length(), formatted);
				if (this.firstChange) {
					this.editText.setSelection(1);
					this.editText.setTextColor(this.textColor);
					this.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40.0f);
				}
				this.firstChange = false;
				if (editable.length() == 10) {
					this.editText.setSelection(5);
				}
			} catch (NumberFormatException e) {
				// The clear re-enters afterTextChanged, but updating is still true, so nothing is
				// reformatted.
				editable.clear();
			}
			this.updating = false;
		}
		FPayQiwiSetMoney.noOp();
	}
}
