/*
 * Binds the ten stage views of a VOrderWorkStatuses: an icon ImageView and a VCircleProgressbar
 * for each of the five stages. inject looks up each view by id in the given source, casts it and
 * stores it in its field, and reset clears all ten. inject can only succeed once the layout
 * holding these ids is in place.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.views.VCircleProgressbar;

public class VOrderWorkStatuses$$ViewInjector {
  /**
   * findRequiredView fails with an error that names the field in its last argument when an id is
   * missing. A layout that lacks any of these views therefore fails at bind time rather than at
   * first use.
   */
  public static void inject(Finder finder, final VOrderWorkStatuses target, Object source) {
    target.vOrderWorkStatStage1Icon = (ImageView) finder.findRequiredView(source, R.id.v_order_work_stat_stage1_icon, "field 'vOrderWorkStatStage1Icon'");
    target.vOrderWorkStatStage2Icon = (ImageView) finder.findRequiredView(source, R.id.v_order_work_stat_stage2_icon, "field 'vOrderWorkStatStage2Icon'");
    target.vOrderWorkStatStage3Icon = (ImageView) finder.findRequiredView(source, R.id.v_order_work_stat_stage3_icon, "field 'vOrderWorkStatStage3Icon'");
    target.vOrderWorkStatStage4Icon = (ImageView) finder.findRequiredView(source, R.id.v_order_work_stat_stage4_icon, "field 'vOrderWorkStatStage4Icon'");
    target.vOrderWorkStatStage5Icon = (ImageView) finder.findRequiredView(source, R.id.v_order_work_stat_stage5_icon, "field 'vOrderWorkStatStage5Icon'");
    // The progress views are cast to VCircleProgressbar, so a different view type under these ids
    // throws ClassCastException.
    target.vOrderWorkStatStage1Progress = (VCircleProgressbar) finder.findRequiredView(source, R.id.v_order_work_stat_stage1_progress, "field 'vOrderWorkStatStage1Progress'");
    target.vOrderWorkStatStage2Progress = (VCircleProgressbar) finder.findRequiredView(source, R.id.v_order_work_stat_stage2_progress, "field 'vOrderWorkStatStage2Progress'");
    target.vOrderWorkStatStage3Progress = (VCircleProgressbar) finder.findRequiredView(source, R.id.v_order_work_stat_stage3_progress, "field 'vOrderWorkStatStage3Progress'");
    target.vOrderWorkStatStage4Progress = (VCircleProgressbar) finder.findRequiredView(source, R.id.v_order_work_stat_stage4_progress, "field 'vOrderWorkStatStage4Progress'");
    target.vOrderWorkStatStage5Progress = (VCircleProgressbar) finder.findRequiredView(source, R.id.v_order_work_stat_stage5_progress, "field 'vOrderWorkStatStage5Progress'");
  }

  /**
   * Nulls every field and drops the view references; any field read after this is null.
   */
  public static void reset(VOrderWorkStatuses target) {
    target.vOrderWorkStatStage1Icon = null;
    target.vOrderWorkStatStage2Icon = null;
    target.vOrderWorkStatStage3Icon = null;
    target.vOrderWorkStatStage4Icon = null;
    target.vOrderWorkStatStage5Icon = null;
    target.vOrderWorkStatStage1Progress = null;
    target.vOrderWorkStatStage2Progress = null;
    target.vOrderWorkStatStage3Progress = null;
    target.vOrderWorkStatStage4Progress = null;
    target.vOrderWorkStatStage5Progress = null;
  }
}
