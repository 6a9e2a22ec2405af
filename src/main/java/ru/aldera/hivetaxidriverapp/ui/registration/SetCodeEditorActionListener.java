/*
 * Keyboard action handler for the code field that calls confirmCode only on the IME send action.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SetCodeEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    final FRegStepThreeSetCode fragment;

    SetCodeEditorActionListener(FRegStepThreeSetCode fregstepthreesetcode) {
        fragment = fregstepthreesetcode;
    }

    @Override
	public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        // Other actions than send do nothing here.
        if(i == EditorInfo.IME_ACTION_SEND)
            fragment.confirmCode();
        // Returning false marks the action as not consumed, so the framework still applies its
        // default handling.
        return false;
    }
}
