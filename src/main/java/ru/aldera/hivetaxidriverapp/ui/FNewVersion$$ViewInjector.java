/*
 * Binds the four text views of FNewVersion's layout by id and wires its two buttons. Close gets a
 * NewVersionClickListener and open-market a NewVersionOpenMarketListener, each holding the
 * fragment. findRequiredView fails when a view is missing, naming the field in its message.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FNewVersion$$ViewInjector {
  public static void inject(Finder finder, final ru.aldera.hivetaxidriverapp.ui.FNewVersion target, Object source) {
    target.alarmNewversionVersion = (android.widget.TextView) finder.findRequiredView(source, R.id.alarm_newversion_version, "field 'alarmNewversionVersion'");
    View view;
    // A single lookup serves both as the field value and as the click target.
    view = (android.view.View) finder.findRequiredView(source, R.id.alarm_newversion_close, "field 'alarmNewversionClose' and method 'onNewversionCloseClicked'");
    target.alarmNewversionClose = (android.widget.TextView) view;
    view.setOnClickListener(new NewVersionClickListener(target));
    view = (android.view.View) finder.findRequiredView(source, R.id.alarm_newversion_openmarket, "field 'alarmNewversionOpenmarket' and method 'onNewversionOpenmarketClicked'");
    target.alarmNewversionOpenmarket = (android.widget.TextView) view;
    view.setOnClickListener(new NewVersionOpenMarketListener(target));
    target.alarmNewversionText = (android.widget.TextView) finder.findRequiredView(source, R.id.alarm_newversion_text, "field 'alarmNewversionText'");
  }

  /**
   * Clears the four fields but leaves the click listeners attached to the views.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.FNewVersion target) {
    target.alarmNewversionVersion = null;
    target.alarmNewversionClose = null;
    target.alarmNewversionOpenmarket = null;
    target.alarmNewversionText = null;
  }
}
