/*
 * Click handler for the third filter tab. It forwards tab index 2 to the filter's listener and is
 * ignored without one.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

final class MoneyFilterWeekClickListener implements android.view.View.OnClickListener {

  final AMoneyList$HFilter filter;

  MoneyFilterWeekClickListener(AMoneyList$HFilter filter) {
    this.filter = filter;
  }

  public final void onClick(View view) {
    if (this.filter.listener != null) {
      this.filter.listener.onTabSelected(2);
    }
  }
}
