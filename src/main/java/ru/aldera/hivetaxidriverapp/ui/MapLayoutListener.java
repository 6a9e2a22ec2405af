/*
 * Waits for the first layout pass and then compares the content view's height and width: when the
 * screen is wider than tall, it shows the map layer and puts a new FMapsOrNaviOrders fragment in
 * it, otherwise it hides the layer.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.navi.FMapsOrNaviOrders;

final class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final ActivityWork activity;
  final View view;

  MapLayoutListener(ActivityWork activityWork, View content) {
    activity = activityWork;
    view = content;
  }

  @Override
  public final void onGlobalLayout() {
    // Removed first so the check runs once; later layout passes would otherwise replace the map
    // fragment again.
    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

    View v = activity.findViewById(android.R.id.content);
    new StringBuilder("isLandscape ").append(v.getHeight()).append(" ").append(v.getWidth());
    // For example, 1280 wide by 720 high counts as landscape; a square view counts as portrait.
    boolean isLandscape = v.getHeight() < v.getWidth();
    if (isLandscape) {
      activity.mapLayer.setVisibility(View.VISIBLE);
      activity.getSupportFragmentManager().beginTransaction().replace(R.id.work_map_layer, FMapsOrNaviOrders.newInstance()).commit();
    }
    else
      activity.mapLayer.setVisibility(View.GONE);
  }
}
