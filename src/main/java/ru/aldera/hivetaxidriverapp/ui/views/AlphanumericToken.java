/*
 * Mask token for 'A': it accepts a character only when it is a letter or digit and the CharFilter
 * base check also accepts it.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

final class AlphanumericToken extends CharFilter
{
	final MaskFormatter owner;


	private AlphanumericToken ( MaskFormatter owner )
	{
		super( owner, (byte) 0 );
		this.owner = owner;
	}


	// Второй параметр не используется.
	AlphanumericToken ( MaskFormatter owner, byte ignored )
	{
		this( owner );
	}


	@Override
	public boolean accepts ( char ch )
	{
		return Character.isLetterOrDigit( ch ) && super.accepts( ch );
	}
}
