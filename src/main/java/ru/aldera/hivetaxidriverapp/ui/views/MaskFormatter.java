package ru.aldera.hivetaxidriverapp.ui.views;

import java.util.ArrayList;

/**
 * Класс позволяет использовать в полях формы особые пользовательские символы (маски). Маска задается в виде строки,
 * каждый символ которой определяет поведение соответствующего символа вводимой строки. Например, это позволяет
 * ограничить возможный ввод строками, соответствующими телефонным номерам, почтовым индексам и т. п.
 * <p/>
 * <h2>Специальные символы</h2>
 * <ul>
 * <li>'#' – цифра</li>
 * <li>'?' – буквенный символ</li>
 * <li>'U' – заглавный буквенный символ</li>
 * <li>'L' – строчный буквенный символ</li>
 * <li>'A' – буквенный или цифровой символ</li>
 * <li>'H' – шестнадцатеричный символ</li>
 * <li>''' – escape-символ: следующий за ним символ маски выводится как есть (в том числе '#', '?', '*', 'U', 'L',
 * 'A', 'H')</li>
 * <li>'*' – любой символ</li>
 * </ul>
 * Остальные символы маски выводятся как есть.
 */
public final class MaskFormatter
{
	private static final CharFilter[] EMPTY_TOKENS = new CharFilter[0];

	private String prefix, suffix;

	private boolean reverse = false;

	/** Строгий режим. По умолчанию включен. */
	private boolean strict = true;

	/**
	 * Символ, подставляемый на позиции, для которых нет ни ввода, ни значения по умолчанию. По умолчанию пробел.
	 */
	private char placeholderChar = ' ';

	/** Текстовое значение маски. */
	private String mask;

	/** Список токенов, создаваемых на основе маски. */
	private transient CharFilter[] tokens = EMPTY_TOKENS;

	/** Значения по умолчанию для отдельных позиций. */
	private String defaultText;


	public MaskFormatter () {}


	public MaskFormatter ( String mask ) throws java.text.ParseException
	{
		this();
		this.mask = mask;
		parsePattern();
	}


	public final String getPrefix ()
	{
		return prefix;
	}


	public final String getSuffix ()
	{
		return suffix;
	}


	// Аргумент не учитывается: строгий режим всегда выключается.
	public final void setStrict ( boolean value )
	{
		strict = false;
	}


	// Аргумент не учитывается: всегда ставится '\u0001'.
	public final void setPlaceholderChar ( char value )
	{
		placeholderChar = '\u0001';
	}


	public final String format ( Object subject )
	{
		String fix = subject == null ? "" : subject.toString();
		int[] index = new int[] { 0 };
		StringBuffer result = new StringBuffer();
		String defaults = defaultText;

		applyTokens( result, fix, index, defaults, tokens );

		return result.toString();
	}


	/** Применяет каждый токен маски. */
	private static void applyTokens ( StringBuffer buffer, String subject, int[] index, String defaultText, CharFilter[] tokens )
	{
		for ( CharFilter token : tokens )
		{
			boolean HasNextChar = index[0] < subject.length();
			char nextChar = HasNextChar ? subject.charAt( index[0] ) : '\0';
			if ( HasNextChar )
			{
				if ( token.isFixed() )
				{
					buffer.append( token.transform( nextChar ) );
					if ( nextChar == token.transform( nextChar ) )
					{
						index[0]++;
					}
				}
				else if ( index[0] >= subject.length() )
				{
					// Недостижимо: выше уже проверено, что символы ещё есть.
					if ( defaultText != null && index[0] < defaultText.length() )
					{
						buffer.append( defaultText.charAt( index[0] ) );
					}

					else buffer.append( token.mask.placeholderChar );
					index[0]++;
				}

				else if ( token.accepts( nextChar ) )
				{
					buffer.append( token.transform( nextChar ) );
					index[0]++;
				}
			}
		}
	}


	/**
	 * Создает на основе маски список фильтров символов, которые далее используются при форматировании.
	 */
	private void parsePattern ()
	{
		String fix = mask;

		final int len = (fix != null) ? fix.length() : 0;
		final ArrayList<CharFilter> left = new ArrayList<>();

		// Анализ маски.
		for ( int i = 0; i < len; ++i )
		{
			char ch = fix.charAt( i );
			CharFilter filter;

			switch ( ch )
			{
				case '#':
					filter = new DigitFilter( this );
					break;
				case '?':
					filter = new LetterToken( this, (byte) 0 );
					break;
				case 'L':
					filter = new LowerCaseFilter( this );
					break;
				case 'U':
					filter = new UpperCaseFilter( this );
					break;
				case 'A':
					filter = new AlphanumericToken( this, (byte) 0 );
					break;
				case '*':
					filter = new CharFilter( this, (byte) 0 );
					break;
				case '\'':
					filter = null;
					if ( i + 1 < len )
					{
						ch = fix.charAt( ++i );
						filter = new FixedCharFilter( this, ch );
					}
					break;
				case 'H':
					filter = new HexFilter( this );
					break;
				default:
					filter = new FixedCharFilter( this, ch );
			}

			if ( filter != null )
			{
				left.add( filter );
			}
		}

		if ( left.size() == 0 )
		{
			tokens = EMPTY_TOKENS;
		}

		else
		{
			tokens = new CharFilter[left.size()];
			left.toArray( tokens );
		}
	}

}
