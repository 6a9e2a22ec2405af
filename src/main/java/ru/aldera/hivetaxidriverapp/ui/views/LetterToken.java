/*
 * Mask token for '?': it accepts a character only when it is a letter and the CharFilter base
 * check also accepts it.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

final class LetterToken extends CharFilter
{
	final MaskFormatter owner;


	private LetterToken ( MaskFormatter owner )
	{
		super( owner, (byte) 0 );
		this.owner = owner;
	}


	// Второй параметр не используется.
	LetterToken ( MaskFormatter owner, byte ignored )
	{
		this( owner );
	}


	@Override
	public boolean accepts ( char ch )
	{
		return Character.isLetter( ch ) && super.accepts( ch );
	}

}
