/*
 * Pager listener that refreshes the work fragment's tabs each time a page becomes selected.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.view.ViewPager;

final class WorkPageChangeListener implements ViewPager.OnPageChangeListener {
  final FOrderWork work;

  WorkPageChangeListener(FOrderWork work) {
    this.work = work;
  }

  /**
   * Scroll offsets are not needed for the tabs, so this callback does nothing.
   */
  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(int position) {
    work.updateTabs();
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }
}
