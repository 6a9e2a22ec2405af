/*
 * Handles a tap on the new-version banner that FNavigationDrawer.updateMenu adds, opening this
 * app's store listing through a market details URI built from the package name.
 */
package ru.aldera.hivetaxidriverapp.ui.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class UpdateAppClickListener implements View.OnClickListener {
    final FNavigationDrawer drawer;

    UpdateAppClickListener(FNavigationDrawer drawer) {
        this.drawer = drawer;
    }

    @Override public final void onClick(View v) {
        try {
            final String appPackageName = drawer.getActivity().getPackageName(); // getPackageName() from Context or Activity object
            drawer.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        }
        catch (Exception e) {
            // startActivity throws when nothing can handle the market URI; the failure then shows
            // as a toast posted over the bus instead of ending the tap in an exception.
            HiveBus.postBusShowToast(drawer.getString(R.string.error_upd_google));
        }
    }
}
