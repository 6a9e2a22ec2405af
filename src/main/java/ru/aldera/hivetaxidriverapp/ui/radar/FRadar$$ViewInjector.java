/*
 * Binds the radar fragment's layout views to its fields and attaches its button click listeners,
 * then clears those fields again. inject looks up each id with findRequiredView, casts the result
 * to the field's type and stores it; the description string names the field or method in the
 * lookup's error. reset nulls the same nine fields so the fragment keeps no view references once
 * its view is gone.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.views.RadarBigSwitch;

// Generated code from Butter Knife. Do not modify!
public class FRadar$$ViewInjector {
  /**
   * Needs the fragment's inflated layout as source; FRadar calls it through ButterKnife.inject in
   * onCreateView before any bound field is used.
   */
  public static void inject(Finder finder, final ru.aldera.hivetaxidriverapp.ui.radar.FRadar target, Object source) {
    View view;
    target.switcher = (RadarBigSwitch) finder.findRequiredView(source, R.id.radar_switcher, "field 'switcher'");
    target.radarHeader = (LinearLayout) finder.findRequiredView(source, R.id.radar_header, "field 'radarHeader'");
    target.radarInfo = (LinearLayout) finder.findRequiredView(source, R.id.radar_info, "field 'radarInfo'");
    target.radarTextStatysInfo = (TextView) finder.findRequiredView(source, R.id.radar_text_statys_info, "field 'radarTextStatysInfo'");
    target.radarCostStatysInfo = (TextView) finder.findRequiredView(source, R.id.radar_cost_statys_info, "field 'radarCostStatysInfo'");
    target.radarKmInfo = (TextView) finder.findRequiredView(source, R.id.radar_km_info, "field 'radarKmInfo'");
    target.radarKm = (TextView) finder.findRequiredView(source, R.id.radar_km, "field 'radarKm'");
    target.radarPrefixInfo = finder.findRequiredView(source, R.id.radar_prefix_info, "field 'radarPrefixInfo'");
    target.radarContenerList = (LinearLayout) finder.findRequiredView(source, R.id.radar_contener_list, "field 'radarContenerList'");
    // The three button views are held only long enough to attach a listener built with the
    // fragment; none of them is stored in a field, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.radar_add, "method 'openEditor'");
      view
        .setOnClickListener(
          new RadarBackClickListener(target)
        );
    view = finder.findRequiredView(source, R.id.homemodpage_hamburger, "method 'openLeftMenu'");
      view
        .setOnClickListener(
          new RadarMenuClickListener(target)
        );
    view = finder.findRequiredView(source, R.id.homemodpage_call, "method 'openRightMenu'");
      view
        .setOnClickListener(
          new RadarToggleClickListener(target)
        );
  }

  /**
   * Reached through ButterKnife.reset from onDestroyView; the click listeners set in inject stay
   * attached to their views.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.radar.FRadar target) {
    target.switcher = null;
    target.radarHeader = null;
    target.radarInfo = null;
    target.radarTextStatysInfo = null;
    target.radarCostStatysInfo = null;
    target.radarKmInfo = null;
    target.radarKm = null;
    target.radarPrefixInfo = null;
    target.radarContenerList = null;
  }
}
