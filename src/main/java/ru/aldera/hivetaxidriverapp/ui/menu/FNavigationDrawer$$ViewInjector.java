/*
 * Binds the five FNavigationDrawer view fields to views looked up by id in the inflated root, and
 * reset clears them again.
 */
package ru.aldera.hivetaxidriverapp.ui.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FNavigationDrawer$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.menu.FNavigationDrawer target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error, so every id here must exist in the layout passed to inject.
    view = finder.findRequiredView(source, R.id.lmenu_icon_id, "field 'lmenuIconId'");
    target.lmenuIconId = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lmenu_id, "field 'lmenuId'");
    target.lmenuId = (TextView) view;
    view = finder.findRequiredView(source, R.id.lmenu_status, "field 'lmenuStatus'");
    target.lmenuStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.lmenu_list, "field 'lmenuList'");
    target.lmenuList = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lmenu_version, "field 'lmenuVersion'");
    target.lmenuVersion = (TextView) view;
  }

  public static void reset(ru.aldera.hivetaxidriverapp.ui.menu.FNavigationDrawer target) {
    // Runs through ButterKnife.reset from FNavigationDrawer.onDestroyView, so the fragment stops
    // referencing the discarded views.
    target.lmenuIconId = null;
    target.lmenuId = null;
    target.lmenuStatus = null;
    target.lmenuList = null;
    target.lmenuVersion = null;
  }
}
