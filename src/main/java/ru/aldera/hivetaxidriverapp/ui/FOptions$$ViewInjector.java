/*
 * Binds the options list container and the toolbar of FOptions by id; reset sets both fields back
 * to null.
 */
package ru.aldera.hivetaxidriverapp.ui;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FOptions$$ViewInjector {
  public static void inject(Finder finder, final ru.aldera.hivetaxidriverapp.ui.FOptions target, Object source) {
    target.optionsList = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.options_list, "field 'optionsList'");
    target.toolbar = (ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1) finder.findRequiredView(source, R.id.options_toolbar, "field 'toolbar'");
  }

  public static void reset(ru.aldera.hivetaxidriverapp.ui.FOptions target) {
    target.optionsList = null;
    target.toolbar = null;
  }
}
