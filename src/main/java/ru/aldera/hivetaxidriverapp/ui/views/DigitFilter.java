/*
 * Accepts only digit characters that also pass the inherited CharFilter.accepts check; transform
 * is not overridden, so the character is kept as it is.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

final class DigitFilter extends CharFilter {

	DigitFilter(MaskFormatter mask) {
		super(mask);
	}

	@Override
	public boolean accepts(char c) {
		return Character.isDigit(c) && super.accepts(c);
	}
}
