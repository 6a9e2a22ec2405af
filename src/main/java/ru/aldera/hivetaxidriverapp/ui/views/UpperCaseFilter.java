/*
 * Accepts any letter that passes the inherited check; transform upper-cases it, so 'q' is stored
 * as 'Q' and the inherited check sees 'Q'.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

final class UpperCaseFilter extends CharFilter {

	UpperCaseFilter(MaskFormatter mask) {
		super(mask);
	}

	@Override
	public boolean accepts(char c) {
		return Character.isLetter(c) && super.accepts(c);
	}

	@Override
	public char transform(char c) {
		return Character.toUpperCase(c);
	}
}
