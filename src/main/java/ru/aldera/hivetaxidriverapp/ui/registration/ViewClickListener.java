/*
 * Click handler that passes the clicked view to showKeyboard on the owning RegNumKeyboard.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class ViewClickListener implements android.view.View.OnClickListener {

    final RegNumKeyboard owner;

    ViewClickListener(RegNumKeyboard owner) {
        this.owner = owner;
    }

    @Override
	public final void onClick(View v) {
        owner.showKeyboard(v);
    }
}
