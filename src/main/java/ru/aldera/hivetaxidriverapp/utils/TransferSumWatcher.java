/*
 * Reformats a transfer amount as it is typed, but only when the key is fTransferSumm. Non-digits
 * are stripped, input is capped at six digits with a toast, the number is rewritten as currency
 * and the cursor is repositioned. The busy flag stops the nested afterTextChanged call caused by
 * setText from reformatting again.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

public final class TransferSumWatcher
	implements TextWatcher
{

	private EditText editText;
	private boolean busy = false;
	private String key;

	public TransferSumWatcher(String key, EditText editText)
	{
		this.key = key;
		this.editText = editText;
		App.bus.register(this);
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	public final synchronized void afterTextChanged(Editable editable)
	{
		if ("fTransferSumm".equals(key) &&!busy) {
			busy=true;
			// Strips whatever non-digit characters the previous formatting added, e.g. "1 234"
			// becomes "1234" before it is formatted again.
			String s = editable.toString().replaceAll("\\D", "");
			int length = s.length();
			if (!s.isEmpty()) {
				// A seventh digit, e.g. 1234567, shows the toast and truncates to 123456.
				if (length > 6) {
					HiveBus.postBusShowToast(ServiceLocator.getAppContext().getString(R.string.error_sum_transfer));
					s = s.substring(0, 6);
					length = s.length();
				}
				// Parsing through float and rounding to scale 0 gives a whole number; six digits
				// stay well inside float's exact integer range.
				editText.setText(MoneyFormatter.formatCurrency(App.instance.getApplicationContext(), BigDecimal.valueOf(Float.parseFloat(s)).setScale(0, RoundingMode.HALF_UP)));
				// Uses the digit count after truncation. For 4 to 6 digits the cursor goes one
				// place further, e.g. 4 digits puts it at 5.
				editText.setSelection(length <= 3 || length >= 7 ? length : length + 1);
			}
			busy = false;
		}
	}
}
