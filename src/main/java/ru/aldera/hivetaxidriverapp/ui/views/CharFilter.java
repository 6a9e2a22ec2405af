package ru.aldera.hivetaxidriverapp.ui.views;

/**
 * Base filter for one mask position: it accepts any character and leaves it unchanged. Subclasses
 * narrow accepts() and may map the character in transform().
 */
class CharFilter {
	MaskFormatter mask;

	CharFilter(MaskFormatter mask) {
		this.mask = mask;
	}

	CharFilter(MaskFormatter mask, byte ignored) {
		this(mask);
	}

	/**
	 * Determine if this <code>CharFilter</code> is fixed. A fixed filter results in
	 * a static character value which will be dropped into the value for
	 * edit. 
	 * @return boolean indicating if filter is fixed (true) or not.
	 * @see CharFilter#transform(char)
	 */
	public boolean isFixed() {
		return false;
	}

	/**
	 * Determines whether <code>CharFilter</code> allows a specific
	 * character to result in a valid literal value.
	 * 
	 * @param c - char to test.
	 * @return boolean indicating whether character is valid for this
	 *         mask position.
	 */
	public boolean accepts(char c) {
		boolean accepted;
		// A fixed position accepts a character only if transform leaves it unchanged, that is,
		// only its own literal.
		if (isFixed()) {
			accepted = transform(c) == c;
		} else {
			char literal = transform(c);
			String lifeboat = mask.getPrefix();
			// A null prefix or suffix skips that check.
			if (null != lifeboat && -1 == lifeboat.indexOf(literal)) {
				return false;
			}
			lifeboat = mask.getSuffix();
			if (null != lifeboat && -1 != lifeboat.indexOf(literal)) {
				return false;
			}
			return true;
		}
		return accepted;
	}

	/**
	 * Allows <code>CharFilter</code> to map the value of the character
	 * 
	 * @param c
	 * @return transformed character
	 */
	public char transform(char c) {
		return c;
	}

}
