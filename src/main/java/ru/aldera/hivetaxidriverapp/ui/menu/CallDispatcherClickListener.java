/*
 * Forwards a click on the dispatcher-call icon to FOptionDrawer.onCallDispClicked;
 * FOptionDrawer$$ViewInjector attaches it during injection.
 */
package ru.aldera.hivetaxidriverapp.ui.menu;

import android.view.View;

final class CallDispatcherClickListener implements View.OnClickListener {
    final FOptionDrawer drawer;

    CallDispatcherClickListener(FOptionDrawer drawer) {
        this.drawer = drawer;
    }

    @Override public final void onClick(View v) {
        drawer.onCallDispClicked();
    }
}
