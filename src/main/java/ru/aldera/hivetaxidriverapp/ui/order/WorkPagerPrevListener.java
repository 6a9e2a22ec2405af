/*
 * Jumps the work pager without animation to 300000 when not cyclic or 500001 when cyclic, one
 * below the next button's targets.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

final class WorkPagerPrevListener implements View.OnClickListener {
  final FOrderWork work;

  WorkPagerPrevListener(FOrderWork work) {
    this.work = work;
  }

  @Override
  public final void onClick(View v) {
    work.mViewPager.setCurrentItem(!work.cyclic ? 300000 : 500001, false);
  }
}
