/*
 * Accepts any letter that passes the inherited check; transform lower-cases it, so 'Q' is stored
 * as 'q' and the inherited check sees 'q'.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

final class LowerCaseFilter extends CharFilter {

	LowerCaseFilter(MaskFormatter mask) {
		super(mask);
	}

	@Override
	public boolean accepts(char c) {
		return Character.isLetter(c) && super.accepts(c);
	}

	@Override
	public char transform(char c) {
		return Character.toLowerCase(c);
	}
}
