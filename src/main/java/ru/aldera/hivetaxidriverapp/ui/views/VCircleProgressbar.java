/*
 * Round indicator drawn in one of three states: state 0 is a solid green disc, and states 1 and 2
 * are a ring whose coloured arc shows progress in orange or red. setStateProgress stores the pair
 * and requests a redraw only when one of them changes, and onDraw reads both. Any other state
 * value draws nothing.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class VCircleProgressbar extends View
{
	int state = 1;

	/**
	 * Fraction of the full circle, multiplied by 360 in onDraw; 0.25 gives a 90° arc.
	 */
	float progress;

	Paint progressPaint = new Paint();

	Paint fillPaint = new Paint();

	Paint ringPaint = new Paint();


	public VCircleProgressbar ( final Context context )
	{
		super( context );
		initPaints();
	}


	public VCircleProgressbar ( final Context context, final AttributeSet attrs )
	{
		super( context, attrs );
		initPaints();
	}


	public VCircleProgressbar ( final Context context, final AttributeSet attrs, final int defStyle )
	{
		super( context, attrs, defStyle );
		initPaints();
	}


	private void initPaints ()
	{
		progressPaint.setAntiAlias( true );

		ringPaint.setAntiAlias( true );
		ringPaint.setColor( 0xFFD5D5D5 );

		fillPaint.setAntiAlias( true );
		// Resolved once at construction from one of two colour resources picked by
		// appSettings.selectByScreenItem; this class does not read that setting again.
		fillPaint.setColor( ContextCompat.getColor( App.instance, App.appSettings.selectByScreenItem( R.color.bg_main, R.color.night_bg_main ) ) );
	}


	public final void setStateProgress ( final int withState, final float withProgress )
	{
		if ( withState != this.state || withProgress != this.progress )
		{
			state = withState;
			progress = withProgress;
			invalidate();
		}
	}


	@Override
	protected void onDraw ( final Canvas canvas )
	{
		super.onDraw( canvas );

		int width = getWidth();
		int height = getHeight();


		RectF pieFrame = new RectF();
		pieFrame.right = width;
		pieFrame.bottom = height;

		switch ( state )
		{
			case 0:
				progressPaint.setColor( 0xFF94B74F );
				canvas.drawCircle( width / 2, height / 2, width / 2, progressPaint );
				break;

			case 1:
				progressPaint.setColor( 0xFFF39712 );

				// Сектор прогресса поверх серого круга, середина закрашивается фоном — получается кольцо
				canvas.drawCircle( width / 2, height / 2, width / 2, ringPaint );
				// The sweep starts at -90°, the top of the circle, and runs clockwise;
				// useCenter=true makes it a pie wedge. The following circle, 3 px smaller in
				// radius, covers its middle, leaving a 3 px band.
				canvas.drawArc( pieFrame, -90, 360 * progress, true, progressPaint );
				canvas.drawCircle( width / 2, height / 2, width / 2 - 3, fillPaint );
				break;

			case 2:
				progressPaint.setColor( 0xFFAE2B1D );

				canvas.drawCircle( width / 2, height / 2, width / 2, ringPaint );
				canvas.drawArc( pieFrame, -90, 360 * progress, true, progressPaint );
				canvas.drawCircle( width / 2, height / 2, width / 2 - 3, fillPaint );
				break;
		}
	}

}
