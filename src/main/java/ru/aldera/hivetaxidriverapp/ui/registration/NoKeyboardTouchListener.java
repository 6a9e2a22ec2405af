package ru.aldera.hivetaxidriverapp.ui.registration;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Attach only to EditText views, because any other view fails the cast in onTouch.
 */
final class NoKeyboardTouchListener implements android.view.View.OnTouchListener {

    final RegNumKeyboard owner;

    NoKeyboardTouchListener(RegNumKeyboard owner) {
        this.owner = owner;
    }

    // Passes the touch to the field with input disabled, so the system keyboard does not open
    @Override
	public final boolean onTouch(View v, MotionEvent event) {
        EditText edittext = (EditText) v;
        int state = edittext.getInputType();
        edittext.setInputType(InputType.TYPE_NULL);
        edittext.onTouchEvent(event);
        // The saved input type is restored right after the touch, so the field keeps its original
        // type.
        edittext.setInputType(state);
        // Returning true consumes the event, so no later handler sees it.
        return true;
    }
}
