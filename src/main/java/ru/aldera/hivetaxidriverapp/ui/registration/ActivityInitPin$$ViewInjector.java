/*
 * ButterKnife view injector that binds the two frame layouts of ActivityInitPin from the layout
 * and clears them again on reset.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.widget.FrameLayout;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class ActivityInitPin$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ActivityInitPin target, Object source) {
    // findRequiredView throws when the id is missing, so both views must exist in the layout.
    target.contPin = (FrameLayout) finder.findRequiredView(source, R.id.ap_cont_pin, "field 'contPin'");
    target.progressFrame = (FrameLayout) finder.findRequiredView(source, R.id.ap_progress_frame, "field 'progressFrame'");
  }

  /**
   * Nulling the fields drops the references to the views.
   */
  public static void reset(ActivityInitPin target) {
    target.contPin = null;
    target.progressFrame = null;
  }
}
