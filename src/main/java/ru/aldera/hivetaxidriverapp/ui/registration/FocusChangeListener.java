/*
 * Focus handler for the registration-number field: gaining focus shows the custom keyboard for
 * that view, and losing focus hides it.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class FocusChangeListener
    implements android.view.View.OnFocusChangeListener
{

    final RegNumKeyboard keyboard;

    FocusChangeListener(RegNumKeyboard regnumkeyboard)
    {
        keyboard = regnumkeyboard;
    }

    public final void onFocusChange(View view, boolean flag)
    {
        if(flag)
            keyboard.showKeyboard(view);
        else
            keyboard.hideKeyboard();
    }
}
