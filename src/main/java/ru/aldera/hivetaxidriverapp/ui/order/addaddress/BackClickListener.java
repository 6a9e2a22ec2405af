/*
 * Routes a click to the activity's onBackPressed, so an on-screen back button acts like the system
 * back key.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final AddAddrActivity activity;

    BackClickListener(AddAddrActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View p0) {
        activity.onBackPressed();
    }
}
