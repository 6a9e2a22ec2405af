/*
 * FrameLayout that posts a BusOnBackPressed on App.bus after a rightward drag. startX and swiping
 * are reset on each ACTION_DOWN and carry the gesture across moves, and every event still goes to
 * FrameLayout's own handling.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusOnBackPressed;

public class SwipebackView extends FrameLayout
{
	private float startX = 0;

	private boolean swiping = false;


	public SwipebackView ( final Context context )
	{
		super( context );
	}


	public SwipebackView ( final Context context, final AttributeSet attrs )
	{
		super( context, attrs );
	}


	public SwipebackView ( final Context context, final AttributeSet attrs, final int defStyle )
	{
		super( context, attrs, defStyle );
	}


	@Override
	public boolean onTouchEvent ( final MotionEvent ev )
	{
		switch ( ev.getAction() & MotionEvent.ACTION_MASK )
		{
			case MotionEvent.ACTION_DOWN:
				startX = 0;
				swiping = false;
				break;

			case MotionEvent.ACTION_MOVE:
				// Сдвиг вправо больше чем на 200 пикселей: первый раз запоминает точку, затем отправляет "назад"
				if ( startX - ev.getX() < -200 )
				{
					// From startX 0, a move past x=200 only arms the gesture, e.g. x=250 stores
					// 250; a later move past x=450 then posts.
					if ( swiping )
					{
						App.bus.post( new BusOnBackPressed() );
						// Float.MAX_VALUE keeps the test false until the next ACTION_DOWN, so a
						// gesture posts at most one back event.
						startX = Float.MAX_VALUE;
					}

					else
					{
						startX = ev.getX();
						swiping = true;
					}
				}
		}

		return super.onTouchEvent( ev );
	}

}
