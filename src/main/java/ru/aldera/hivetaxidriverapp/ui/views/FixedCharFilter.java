/*
 * Filter for a literal mask position: transform always returns the stored fixedChar, and since
 * isFixed is true the inherited accepts passes only when the input equals that exact character.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

final class FixedCharFilter extends CharFilter {

	private char fixedChar;

	public FixedCharFilter(MaskFormatter mask, char fixedChar) {
		super(mask);
		this.fixedChar = fixedChar;
	}

	@Override
	public boolean isFixed() {
		return true;
	}

	@Override
	public char transform(char c) {
		return fixedChar;
	}
}
