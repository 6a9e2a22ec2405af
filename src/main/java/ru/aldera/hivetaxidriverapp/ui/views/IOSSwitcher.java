/*
 * TextView used as an on/off switch whose look is set entirely by setOn, which picks the on or off
 * text and background resources. Both constructors start it off, and setChecked and setState just
 * forward to setOn.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

/**
 * On/off switch. It never toggles itself on click: the screen that listens flips it. checked and
 * isOn always hold the same value, whichever setter was used.
 */
public class IOSSwitcher extends TextView
{
	public boolean checked;

	public boolean isOn;


	public IOSSwitcher ( final Context context )
	{
		super( context );
		setOn( false );
	}


	public IOSSwitcher ( final Context context, final AttributeSet attrs )
	{
		super( context, attrs );
		setOn( false );
	}


	/**
	 * Final, so subclasses such as the radar switches cannot break the coupling of both flags with
	 * the text and background.
	 */
	public final void setOn ( final boolean on )
	{
		isOn = on;
		checked = on;
		setText( on ? R.string.switcher_on : R.string.switcher_off );
		setBackgroundResource( on ? R.drawable.switcher_on : R.drawable.switcher_off );
	}


	public final void setChecked ( final boolean on )
	{
		setOn( on );
	}


	public final void setState ( final boolean on )
	{
		setOn( on );
	}

}
