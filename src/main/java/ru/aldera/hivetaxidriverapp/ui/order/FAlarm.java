/*
 * Shows a single message alarm. newInstance packs the layout id and the message into the
 * fragment's arguments, and once the activity exists the injected text view displays that message.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.LayoutFragment;

public class FAlarm extends LayoutFragment {

    @InjectView(R.id.alarm_text)
    TextView messageView;

    public static LayoutFragment newInstance(String message) {
        return new FAlarm()
                .withIntArg("viewId", R.layout.f_alarm)
                .withStringArg("message", message)
                ;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // messageView is filled by the injector before this runs, and the text is read back from
        // the "message" argument.
        messageView.setText(getArguments().getString("message"));
    }

}
