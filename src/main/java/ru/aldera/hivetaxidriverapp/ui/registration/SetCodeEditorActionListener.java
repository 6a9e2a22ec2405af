package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.KeyEvent;
import android.widget.TextView;

final class SetCodeEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    final FRegStepThreeSetCode fragment;

    SetCodeEditorActionListener(FRegStepThreeSetCode fregstepthreesetcode) {
        fragment = fregstepthreesetcode;
    }

    @Override
	public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        // Action id 4 is EditorInfo.IME_ACTION_SEND. Other actions do nothing here.
        if(i == 4)
            fragment.confirmCode();
        // Returning false leaves the default action handling in place.
        return false;
    }
}
