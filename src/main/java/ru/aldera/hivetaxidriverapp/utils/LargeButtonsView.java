/*
 * Button that ignores the measure specs it is given and sizes itself as a square derived from the
 * screen metrics.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Button;

public class LargeButtonsView extends Button {

	public LargeButtonsView(Context context) {
		super(context);
	}

	public LargeButtonsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LargeButtonsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// In edit mode the button measures normally and skips the Activity cast below.
		if (isInEditMode()) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// The context must be an Activity, or this cast throws ClassCastException.
			Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);

			int width = dm.widthPixels;
			int height = dm.heightPixels;
			// Width smaller than height uses the full width; otherwise half the width is used. For
			// example, 1080x1920 gives 1080 and a 243-pixel square, and 1920x1080 gives 960 and a
			// 216-pixel square.
			int minp = width < height ? width : width / 2;
			setMeasuredDimension((int)(minp * 0.225), (int)(minp * 0.225));
		}
	}
}
