/*
 * Click listener that opens the left menu through FRadar's static openLeftMenu, so no FRadar
 * instance state is involved.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

final class RadarMenuClickListener implements View.OnClickListener {
    final FRadar radar;

    RadarMenuClickListener(FRadar radar) {
        this.radar = radar;
    }

    @Override
    public final void onClick(View v) {
        FRadar.openLeftMenu();
    }
}
