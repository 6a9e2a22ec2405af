/*
 * Keyboard action handler for the phone field that calls sendPhone only when the IME send action
 * fires.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SetPhoneEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    final FRegStepThreeSetPhone fragment;

    SetPhoneEditorActionListener(FRegStepThreeSetPhone fregstepthreesetphone) {
        fragment = fregstepthreesetphone;
    }

    @Override
	public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        // Other actions than send do nothing here.
        if(i == EditorInfo.IME_ACTION_SEND)
            fragment.sendPhone();
        // False leaves the action unconsumed, so the default editor handling still runs after
        // sendPhone.
        return false;
    }
}
