/*
 * Static helpers over the system InputMethodManager that hide the soft keyboard for a view's
 * window, or focus a view and ask for the keyboard to be shown for it.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides and shows the soft keyboard.
 */
public final class KeyboardUtils {

    /**
     * The view is used only for its window token; the hide request passes no flags.
     */
    public static void hideKeyboard(Context context, View view) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        // Focus comes first because showSoftInput is made for this view; with SHOW_IMPLICIT the
        // system may still leave the keyboard hidden.
        view.requestFocus();
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
