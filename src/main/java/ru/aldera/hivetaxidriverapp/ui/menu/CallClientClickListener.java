/*
 * Forwards a click on the client-call icon to FOptionDrawer.onCallClientClicked;
 * FOptionDrawer$$ViewInjector attaches it.
 */
package ru.aldera.hivetaxidriverapp.ui.menu;

import android.view.View;

final class CallClientClickListener implements View.OnClickListener {
    final FOptionDrawer drawer;

    CallClientClickListener(FOptionDrawer drawer) {
        this.drawer = drawer;
    }

    @Override public final void onClick(View v) {
        drawer.onCallClientClicked();
    }
}
