/*
 * ViewPager that, on ACTION_MOVE with backListener set, records the first x to the right of startX
 * (initially 0) and sets swiping, which stops further updates. Every event then goes to
 * ViewPager's own handling.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSwipeback extends ViewPager
{
	private float startX = 0;

	private boolean swiping = false;

	private ViewMarker backListener;


	public ViewPagerSwipeback ( final Context context, final AttributeSet attrs )
	{
		super( context, attrs );
	}


	@Override
	public boolean onTouchEvent ( final MotionEvent ev )
	{
		switch ( ev.getAction() & MotionEvent.ACTION_MASK )
		{
			case MotionEvent.ACTION_MOVE:
				if ( backListener != null )
				{
					if ( startX - ev.getX() < 0 && !swiping )
					{
						startX = ev.getX();
						swiping = true;
					}
				}
		}

		return super.onTouchEvent( ev );
	}

}
