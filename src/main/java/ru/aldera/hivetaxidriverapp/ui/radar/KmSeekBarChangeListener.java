/*
 * Mirrors seek bar movement into the km text field; only onProgressChanged acts, and it fires for
 * user drags and programmatic changes alike.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.widget.SeekBar;

final class KmSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final FRadarEditor fragment;

    KmSeekBarChangeListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Dividing by 100, truncating to int and multiplying back drops the last two digits, e.g.
     * progress 1234 gives 12.34, then 12, then the text "1200".
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Round the distance down to whole hundreds
        this.fragment.editorKmEditText.setText(String.valueOf(((int) (((double) progress) / 100.0d)) * 100));
    }
}
