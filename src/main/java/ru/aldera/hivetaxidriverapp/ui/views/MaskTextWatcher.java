package ru.aldera.hivetaxidriverapp.ui.views;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.ParseException;

/**
 * MaskTextWatcher is a simple implementation of {@link TextWatcher} to be attached to
 * {@link EditText}. For example:
 * 
 * <pre>
 * <code>
 * MaskTextWatcher maskTextWatcher = new MaskTextWatcher("##/##/####");
 * EditText editText = (EditText) findViewById(R.id.edit_text);
 * editText.addTextChangedListener(maskTextWatcher);
 * </code>
 * </pre>
 * 
 * @see {@link EditText} {@link TextWatcher}
 */
public final class MaskTextWatcher implements TextWatcher {

	/**
	 * Holds the last text this watcher wrote, so the re-entrant callback caused by s.replace()
	 * stops at the equality check.
	 */
	String lastText = "";
	private String mask;

	/**
	 * Initialize a new MaskTextWatcher
	 * 
	 * @param mask
	 *            mask to apply user's input
	 */
	public MaskTextWatcher(String mask) {
		this.mask = mask;
	}

	/**
	 * s must be non-empty and pos must be in 0..length-1, or substring or the buffer size throws.
	 */
	private static String removeCharAt(String s, int pos) {
		StringBuffer buf = new StringBuffer(s.length() - 1);
		buf.append(s.substring(0, pos)).append(s.substring(pos + 1));
		return buf.toString();
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public void afterTextChanged(Editable s) {
		String strMask = mask;
		String text = s.toString();

		// Replacing the Editable below fires this callback again. This early return stops it from
		// looping forever.
		if (text.equals(lastText)) {
			return;
		}

		MaskFormatter f;
		try {
			f = new MaskFormatter(strMask);
			f.setStrict(false);
			// The placeholder (char)1 marks unfilled mask positions, so the output is cut at the
			// first one.
			f.setPlaceholderChar((char) 1);

			String t = f.format(text);

			try {
				// If no placeholder is left, i is -1, substring throws, and the catch keeps the
				// full formatted text.
				int i = t.indexOf((char) 1);
				t = t.substring(0, i);

				// remove trailing mask character if needed
				if (t.charAt(t.length() - 1) == strMask.charAt(t.length() - 1)) {
					t = t.substring(0, t.length() - 1);
				}
			} catch (Exception e) {
			}

			lastText = t;

			s.replace(0, s.length(), t);
		} catch (ParseException e) {
			// lastText is not updated on this path. The shortened text set below comes back
			// through this watcher and is formatted again.
			String t = removeCharAt(text, e.getErrorOffset());
			s.replace(0, s.length(), t);
		}
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int,
	 * int)
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Nothing to do here
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Nothing to do here
	}

	/**
	 * Applies the mask to the given text and cuts it off at the first unfilled position.
	 * 
	 * @param text text to format
	 * @return formatted text
	 */
	public String unmask(String text) {
		// Same steps as afterTextChanged, but it returns the result and does not touch any
		// Editable or lastText.
		String strMask = mask;

		MaskFormatter f;
		try {
			f = new MaskFormatter(strMask);
			f.setStrict(false);
			f.setPlaceholderChar((char) 1);

			String t = f.format(text);

			try {
				int i = t.indexOf((char) 1);
				t = t.substring(0, i);

				// remove trailing mask character if needed
				if (t.charAt(t.length() - 1) == strMask.charAt(t.length() - 1)) {
					t = t.substring(0, t.length() - 1);
				}
			} catch (Exception e) {
			}

			return t;
		} catch (ParseException e) {
			String t = removeCharAt(text, e.getErrorOffset());
			return t;
		}

	}

}
