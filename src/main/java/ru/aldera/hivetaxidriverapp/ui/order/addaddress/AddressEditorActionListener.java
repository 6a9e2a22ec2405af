/*
 * Commits an edited address when the keyboard's Done action fires: it hides the soft keyboard,
 * reads the field's text and hands it to the owning RouteAdapter for this row's item. Returning
 * true for Done marks the event handled. Any other action returns false, so the editor keeps its
 * default behaviour.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

final class AddressEditorActionListener implements TextView.OnEditorActionListener {
    final RouteAdapter owner;
    final AddressItem item;

    AddressEditorActionListener(RouteAdapter owner, AddressItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onEditorAction(final TextView editText, int actionId, KeyEvent event) {
        boolean EVENT_CONSUMED = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The application context is used, so this works without reaching the activity that
            // holds the field.
            Context context = ServiceLocator.getAppContext();

            InputMethodManager mgr =
                    (InputMethodManager) context.getSystemService(
                            Activity.INPUT_METHOD_SERVICE);


            mgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);

            final String dispName = editText.getText().toString();
            new StringBuilder("editText.getText().toString()=").append(editText.getText().toString());
            owner.onAddressChange(item, dispName);

            EVENT_CONSUMED = true;
        }
        return EVENT_CONSUMED;
    }
}
