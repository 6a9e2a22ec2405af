/*
 * Text watcher for the filter field of FRegListData. Each text change restyles the field and
 * narrows the fragment's adapter to entries matching the typed prefix. Only onTextChanged does any
 * work.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.text.Editable;
import android.text.TextWatcher;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class RegEditTextWatcher implements TextWatcher {

    final FRegListData fragment;

    RegEditTextWatcher(FRegListData fragment1) {
        fragment = fragment1;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if(charsequence != null) {
            // A non-empty text gets the "enabled" field background and empty text the default one,
            // so clearing the filter restores the original look.
            fragment.regEditFilter.
                    setBackgroundResource(charsequence.length() != 0 ? R.drawable.reg_text_field_enabled : R.drawable.reg_text_field_default);
            fragment.adapter.filterByPrefix(charsequence.toString());
            // The padding is set again after the background, since a new background resource can
            // reset the view's padding.
            fragment.regEditFilter.setPadding(20,0,0,0);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
