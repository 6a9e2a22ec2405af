package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

/**
 * Flips the fragment's sound switcher by reading its checked field and setting the opposite state.
 */
final class RadarSoundToggleClickListener implements View.OnClickListener {
    final FRadarEditor fragment;

    RadarSoundToggleClickListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.radarSoundSwitcher.checked) {
            this.fragment.radarSoundSwitcher.setChecked(false);
        } else {
            this.fragment.radarSoundSwitcher.setChecked(true);
        }
    }
}
