/*
 * Text watcher that keeps an edit field holding an integer between 0 and the given maximum by
 * rewriting the text after each change.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.text.Editable;
import android.text.TextWatcher;

public final class MaxValueTextWatcher implements TextWatcher {
    private final String maxText;

    public MaxValueTextWatcher(String maxText) {
        this.maxText = maxText;
    }

    @Override
    public final void beforeTextChanged(CharSequence chs, int i, int i2, int i3) {
    }
    @Override
    public final void onTextChanged(CharSequence chs, int i, int i2, int i3) {
    }
    @Override
    public final synchronized void afterTextChanged(Editable e) {
        try{
            final String text = e.toString();
            int val = Integer.parseInt(text);
            int max = Integer.parseInt(maxText);
            // With a maximum of "50000", typing 60000 replaces the whole text with 50000; a
            // negative value becomes 0, and text that does not parse as an int, such as an empty
            // field, becomes 0 in the catch.
            if (val > max) {
                e.replace(0, e.length(), maxText);
            } else if (val < 0) {
                e.replace(0, e.length(), "0", 0, 1);
            }
        } catch (Exception ex) {
            e.clear();
            e.append("0");
        }
    }
}
