/*
 * Button that ignores its measure specs and sizes itself as a square, 0.135 times a base taken
 * from the screen metrics. It has no edit-mode branch.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Button;

public class SmallButtonsView extends Button {

	public SmallButtonsView(Context context) {
		super(context);
	}

	public SmallButtonsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SmallButtonsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Display display = ((Activity)getContext()).getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // For example, 1080x1920 gives a base of 1080 and a 145-pixel square (145.8 truncated).
        // 1920x1080 gives 960 and 129 pixels.
        int minp = width < height ? width : width / 2;
        setMeasuredDimension((int) (minp * 0.135), (int) (minp * 0.135));
    }
}
