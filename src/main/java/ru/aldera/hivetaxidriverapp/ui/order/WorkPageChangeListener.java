package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.view.df;

final class WorkPageChangeListener implements df {
  final FOrderWork work;

  WorkPageChangeListener(FOrderWork work) {
    this.work = work;
  }

  @Override
  public final void a(int position, float positionOffset) {
  }

  @Override
  public final void b(int position) {
    // Only this callback does any work, refreshing tabs; the other two stay empty.
    work.updateTabs();
  }

  @Override
  public final void a(int state) {
  }
}
