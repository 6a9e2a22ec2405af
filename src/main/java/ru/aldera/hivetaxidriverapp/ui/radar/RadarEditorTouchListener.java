/*
 * Turns each touch event into a click on the view and, based on kmEnabled, decides whether the
 * view's own touch handling still runs.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.MotionEvent;
import android.view.View;

final class RadarEditorTouchListener implements View.OnTouchListener {
    final FRadarEditor fragment;

    RadarEditorTouchListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // performClick runs the view's click listener for each touch event delivered here, whether
        // or not the event is then consumed.
        view.performClick();
        // Consume the touch while distance editing is disabled
        return !this.fragment.kmEnabled;
    }
}
