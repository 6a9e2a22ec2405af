package ru.aldera.hivetaxidriverapp.ui.radar;

import android.content.DialogInterface;

import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

/**
 * Dialog confirmation that deletes the template at the fragment's templateIndex from the shared
 * settings, persists them through templateStore and returns the host activity to the radar screen.
 */
final class RadarItemDeleteClickListener implements DialogInterface.OnClickListener {
    final FRadarEditor fragment;
    final RadarSettings settings;

    RadarItemDeleteClickListener(FRadarEditor fragment, RadarSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Removal happens before saving so the stored settings no longer contain the template.
        this.settings.templates.remove(this.fragment.templateIndex);
        this.fragment.templateStore.saveSettings(this.settings);
        ((ActivityWork) this.fragment.getActivity()).showRadar();
    }
}
