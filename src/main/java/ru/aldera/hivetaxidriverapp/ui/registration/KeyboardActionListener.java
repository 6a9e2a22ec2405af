/*
 * Applies key presses from the custom registration-number keyboard to the focused EditText and
 * keeps the step-two fragment's mirror text in sync. Each key code picks one branch: done, delete,
 * clear, or insertion of the code as a character. For country code 974, the first typed character
 * gets " TAX " appended, and a single delete at length 7 wipes the field. After most edits the
 * field text is copied to textStepTwoRegNum. It reads activity, regNumber and stepTwoFragment from
 * the owning RegNumKeyboard.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.inputmethodservice.Keyboard;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

final class KeyboardActionListener
    implements android.inputmethodservice.KeyboardView.OnKeyboardActionListener
{

    final RegNumKeyboard keyboard;

    KeyboardActionListener(RegNumKeyboard regnumkeyboard)
    {
        keyboard = regnumkeyboard;
    }

    /**
     * Reads the window's current focus on each key, so the keyboard edits whichever field is
     * focused rather than a fixed view.
     */
    public final void onKey(int primaryCode, int[] keyCodes)
    {
        View view = keyboard.activity.getWindow().getCurrentFocus();
        // Only a view whose class is exactly EditText is edited; any other focused view makes the
        // key a no-op.
        if(view != null && view.getClass() == EditText.class)
        {
            EditText edittext = (EditText)view;
            Editable editable = edittext.getText();
            int cursor = edittext.getSelectionStart();
            // done key
            if(primaryCode == -3)
            {
                keyboard.hideKeyboard();
                keyboard.stepTwoFragment.openYearPicker();
            } else
            // delete key
            if(primaryCode == Keyboard.KEYCODE_DELETE)
            {
                if(editable != null && cursor > 0)
                {
                    // For code 974, typing one character gives "X TAX " (length 6) and the next
                    // gives length 7, so backspace at length 7 clears the prefix with it.
                    if(keyboard.activity.getCountryObjMask().countryCode != 974L || edittext.getText().length() != 7)
                    {
                        editable.delete(cursor - 1, cursor);
                        int l = editable.length();
                        // The length l is taken before any trailing dash is removed below.
                        if(l > 0)
                            keyboard.stepTwoFragment.showKeyboardAt(l);
                        else
                        if(l == 0)
                            keyboard.stepTwoFragment.focusKeyboardAtCursor();
                        // If deletion leaves a trailing "-", it is removed too, e.g. "AB-1"
                        // becomes "AB-" and then "AB".
                        if(l > 0)
                        {
                            char c = editable.charAt(l - 1);
                            String s = String.valueOf(c);
                            if("-".equals(s))
                            {
                                int i1 = editable.length();
                                editable.delete(i1 - 1, i1);
                            }
                        }
                        // setText replaces the content and resets the selection, so the cursor is
                        // moved to the end; after a delete it always ends up at the end.
                        String s1 = editable.toString().trim();
                        edittext.setText(s1);
                        int j1 = edittext.getText().length();
                        edittext.setSelection(j1);
                    } else
                    {
                        // the prefixed " TAX " number is cleared as a whole
                        editable.clear();
                        keyboard.stepTwoFragment.focusKeyboardAtCursor();
                        return;
                    }
                }
            } else
            // clear key
            if(primaryCode == 55006)
            {
                if(editable != null)
                {
                    editable.clear();
                    keyboard.stepTwoFragment.focusKeyboardAtCursor();
                }
            } else
            {
                // Any other key code is treated as a character and inserted at the cursor; this
                // branch assumes the text is non-null.
                char c2 = (char)primaryCode;
                String s2 = Character.toString(c2);
                editable.insert(cursor, s2);
                int k = editable.length();
                int l1 = keyboard.regNumber.length();
                if(keyboard.activity.getCountryObjMask().countryCode == 974L)
                {
                    String s3 = edittext.getText().toString();
                    int k1 = s3.length();
                    // Checks the whole text length after insertion; returning here skips the
                    // mirror update at the end.
                    if(k1 == 1)
                    {
                        String s4 = String.valueOf(edittext.getText()).concat(" TAX ");
                        edittext.setText(s4);
                        int i2 = edittext.getText().length();
                        edittext.setSelection(i2);
                        return;
                    }
                }
                // k is the new length and regNumber acts as a template: e.g. with "A 123", after
                // one character k=1 and charAt(1) is a space, so showKeyboard is called.
                if(k < l1)
                {
                    char c1 = keyboard.regNumber.charAt(k);
                    String s5 = String.valueOf(c1);
                    if(" ".equals(s5))
                        keyboard.stepTwoFragment.showKeyboard();
                }
            }
            // Reached by the done, clear, insert and non-974 delete paths; the early returns skip
            // it.
            FRegStepTwo fregsteptwo = keyboard.stepTwoFragment;
            String s6 = edittext.getText().toString();
            fregsteptwo.textStepTwoRegNum.setText(s6);
        }
    }

    /**
     * Press, release, text and swipe events are not handled; only onKey changes the field.
     */
    public final void onPress(int i)
    {
    }

    public final void onRelease(int i)
    {
    }

    public final void onText(CharSequence charsequence)
    {
    }

    public final void swipeDown()
    {
    }

    public final void swipeLeft()
    {
    }

    public final void swipeRight()
    {
    }

    public final void swipeUp()
    {
    }
}
