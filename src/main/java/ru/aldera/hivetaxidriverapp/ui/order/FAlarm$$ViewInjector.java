/*
 * Binds FAlarm to its inflated views. inject stores the alarm text view in messageView and gives
 * the close view an AlarmClickListener wrapping the fragment. reset nulls messageView only.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FAlarm$$ViewInjector {
    public static void inject(Finder finder, final FAlarm target, Object source) {
        // findRequiredView throws when the id is absent, and the quoted string labels that error.
        target.messageView = (TextView) finder.findRequiredView(source, R.id.alarm_text, "field 'messageView'");
        View view;
        view = finder.findRequiredView(source, R.id.alarm_close, "method 'onCloseButtonClicked'");
        view.setOnClickListener(new AlarmClickListener(target));
    }

    public static void reset(FAlarm target) {
        target.messageView = null;
    }
}
