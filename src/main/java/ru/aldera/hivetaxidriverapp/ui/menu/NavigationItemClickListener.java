/*
 * Routes a tap on a navigation drawer row to FNavigationDrawer.selectPosition with that row's
 * fixed item id.
 */
package ru.aldera.hivetaxidriverapp.ui.menu;

import android.view.View;

final class NavigationItemClickListener implements View.OnClickListener {
    /**
     * Item id such as 2 or 11, not a list index.
     */
    final int position;
    final FNavigationDrawer drawer;

    NavigationItemClickListener(FNavigationDrawer drawer, int position) {
        this.drawer = drawer;
        this.position = position;
    }

    @Override public final void onClick(View v) {
        drawer.selectPosition(position);
    }
}
