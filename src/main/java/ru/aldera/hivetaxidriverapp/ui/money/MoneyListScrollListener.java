/*
 * Shows a second copy of the money list filter while the list is scrolled past its first row, and
 * hides it again at the top.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;
import android.widget.AbsListView;

final class MoneyListScrollListener implements android.widget.AbsListView.OnScrollListener {

  final FMoneyList moneyList;

  MoneyListScrollListener(FMoneyList moneyList) {
    this.moneyList = moneyList;
  }

  public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
  }

  /**
   * Runs on every scroll callback. firstVisibleItem 0 means the top row is in view, giving GONE; 3
   * gives VISIBLE.
   */
  public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // The filter copy appears once the first row scrolls off.
    this.moneyList.moneyListFilterCopy.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.GONE);
  }
}
