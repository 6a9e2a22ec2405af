/*
 * Jumps the work pager without animation to a fixed position: 300001 when not cyclic, 500002 when
 * cyclic.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

final class WorkPagerNextListener implements View.OnClickListener {
  final FOrderWork work;

  WorkPagerNextListener(FOrderWork work) {
    this.work = work;
  }

  @Override
  public final void onClick(View v) {
    work.mViewPager.setCurrentItem(!work.cyclic ? 300001 : 500002, false);
  }
}
