/*
 * Adds no behaviour to IOSSwitcher: both constructors pass straight through, so it starts off and
 * changes only through setOn or its aliases.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The radar screens' switch: an IOSSwitcher under the name their layouts use.
 */
public class RadarSmallSwitch extends IOSSwitcher
{
	public RadarSmallSwitch ( final Context context )
	{
		super( context );
	}


	public RadarSmallSwitch ( final Context context, final AttributeSet attrs )
	{
		super( context, attrs );
	}

}
