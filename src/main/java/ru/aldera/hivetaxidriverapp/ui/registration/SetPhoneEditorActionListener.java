package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.KeyEvent;
import android.widget.TextView;

final class SetPhoneEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    final FRegStepThreeSetPhone fragment;

    SetPhoneEditorActionListener(FRegStepThreeSetPhone fregstepthreesetphone) {
        fragment = fregstepthreesetphone;
    }

    @Override
	public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        // Action id 4 is EditorInfo.IME_ACTION_SEND. Other actions do nothing here.
        if(i == 4)
            fragment.sendPhone();
        return false;
    }
}
