/*
 * Forwards a click on whatever view it is attached to into FAddEditAdress.onReady, ignoring the
 * view itself.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.view.View;

final class AddEditClickListener implements View.OnClickListener {
    final FAddEditAdress fragment;

    AddEditClickListener(FAddEditAdress fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p0) {
        fragment.onReady();
    }
}
