/*
 * Binds three views of ActivityWork's layout to its fields by resource id and clears them again.
 * inject looks each view up in source, and the finder fails if any one is absent. reset sets all
 * three fields back to null.
 */
package ru.aldera.hivetaxidriverapp.ui;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class ActivityWork$$ViewInjector {
  public static void inject(Finder finder, final ru.aldera.hivetaxidriverapp.ui.ActivityWork target, Object source) {
    target.workDrawerLayout = (android.support.v4.widget.DrawerLayout) finder.findRequiredView(source, R.id.work_drawer_layout, "field 'workDrawerLayout'");
    target.progressFrame = (android.view.View) finder.findRequiredView(source, R.id.work_progress_frame, "field 'progressFrame'");
    target.mapLayer = (android.view.View) finder.findRequiredView(source, R.id.work_map_layer, "field 'mapLayer'");
  }

  public static void reset(ru.aldera.hivetaxidriverapp.ui.ActivityWork target) {
    target.workDrawerLayout = null;
    target.progressFrame = null;
    target.mapLayer = null;
  }
}
