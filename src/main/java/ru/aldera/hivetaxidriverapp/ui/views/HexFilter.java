/*
 * Accepts characters from the hex digit set that also pass the inherited check; transform
 * upper-cases letters and leaves digits unchanged, so 'b' becomes 'B'.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

final class HexFilter extends CharFilter {

	HexFilter(MaskFormatter mask) {
		super(mask);
	}

	@Override
	public boolean accepts(char c) {
		return "0123456789abcedfABCDEF".indexOf(c) != -1 && super.accepts(c);
	}

	@Override
	public char transform(char c) {
		return Character.isDigit(c) ? c : Character.toUpperCase(c);
	}
}
