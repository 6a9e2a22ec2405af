/*
 * Lists the options of the selected car as switch rows, one row per WS_CarOption, each with its
 * own OptionsSwitchListener holding the row's OptionItem and switch. When BusCarOptionUpdated
 * arrives, the static pendingOption and pendingSwitcher name the row it applies to. The result is
 * written back into that option's WS_CarOption.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusCarOptionUpdated;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.models.WS_CarOption;
import ru.aldera.hivetaxidriverapp.ui.views.IOSSwitcher;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

public class FOptions extends LayoutFragment {
    @InjectView(R.id.options_list) LinearLayout optionsList;
    @InjectView(R.id.options_toolbar) ToolbarV1 toolbar;

    /**
     * Rebuilt on every onActivityCreated; it stays empty when no car is selected.
     */
    List<OptionItem> options;

    /**
     * Static, so a single pending toggle is shared by all FOptions instances.
     * onBusCarOptionUpdated dereferences both, so they must be set before the event arrives.
     */
    static OptionItem pendingOption;
    static IOSSwitcher pendingSwitcher;

    /**
     * Stores the f_options layout id under the viewId int argument.
     */
    public static LayoutFragment newInstance() {
        return new FOptions().withIntArg("viewId", R.layout.f_options);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbar.setHeader(getString(R.string.menu_options));
        // Each call picks either the regular or the night_ color resource through
        // selectByScreenItem.
        int mainTextColor = getResources().getColor(App.appSettings.selectByScreenItem(R.color.text_main, R.color.night_text_main));
        int secondaryTextColor = getResources().getColor(App.appSettings.selectByScreenItem(R.color.text_secondary, R.color.night_text_secondary));

        options = new ArrayList<OptionItem>();

        if (ServiceLocator.getDataStore().getSelectedCar() != null) {
            for (WS_CarOption o : ServiceLocator.getDataStore().getSelectedCar().optionList)
                options.add(new OptionItem(o.id, o.name, o.state, o.mutable, o));

            LayoutInflater inflater = LayoutInflater.from(optionsList.getContext());
            View tmp;
            for (OptionItem o : options) {
                tmp = inflater.inflate(R.layout.i_option, optionsList, false);
                IOSSwitcher s = (IOSSwitcher) tmp.findViewById(R.id.option_switcher);
                // Immutable options get a disabled switch and the secondary text color.
                s.setEnabled(o.mutable);
                s.setChecked(o.state);
                TextView t = (TextView) tmp.findViewById(R.id.option_name);
                t.setText(o.name);
                t.setTextColor(o.mutable ? mainTextColor : secondaryTextColor);
                optionsList.addView(tmp);
                s.setOnClickListener(new OptionsSwitchListener(this, o, s));
            }
        }
    }

    @Subscribe
    public void onBusCarOptionUpdated(BusCarOptionUpdated v) {
        HiveBus.postBusHideProgress();

        // On error the pending state is inverted and pushed back to the switch: for example, state
        // true becomes false and the switch unchecks. In every case the final state is then copied
        // into the WS_CarOption.
        if (v.isError) {
            pendingOption.state = !pendingOption.state;
            pendingSwitcher.setChecked(pendingOption.state);
        }
        pendingOption.option.state = pendingOption.state;
    }

}
