/*
 * Alarm fragment that shows the version in AppVersion.newVersion; ActivityWork places it in its
 * alarm container when a new-version event arrives. Views are bound in onCreateView, filled in
 * onActivityCreated and unbound in onDestroyView. The forceUpdate flag decides both the shown text
 * and whether back can dismiss it.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.utils.AppVersion;

public class FNewVersion extends BaseFragment {
    @InjectView(R.id.alarm_newversion_version) TextView alarmNewversionVersion;
    @InjectView(R.id.alarm_newversion_close) TextView alarmNewversionClose;
    @InjectView(R.id.alarm_newversion_openmarket) TextView alarmNewversionOpenmarket;
    @InjectView(R.id.alarm_newversion_text) TextView alarmNewversionText;

    public static FNewVersion newInstance() {
        return new FNewVersion();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_alarm_newversion, container, false);
        // Binding here makes the fields usable from onActivityCreated onward.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        alarmNewversionVersion.setText(AppVersion.newVersion);
        // When forceUpdate is set, the default text is replaced by the forced-update message.
        if (AppVersion.forceUpdate) alarmNewversionText.setText(R.string.alarm_force_update);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the fragment's view is gone; the next onCreateView binds
        // them again.
        ButterKnife.reset(this);
    }

    /**
     * While forceUpdate is set, back never removes this alarm, so it can only be left through
     * its own buttons.
     */
    @Override
    public final boolean isHandlingBack() {
        return AppVersion.forceUpdate;
    }
}
