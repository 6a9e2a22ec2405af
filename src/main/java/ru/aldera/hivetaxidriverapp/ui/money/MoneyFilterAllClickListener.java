/*
 * Click handler for the first filter tab. It forwards tab index 0 to the filter's listener and
 * does nothing when none is attached.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

final class MoneyFilterAllClickListener implements android.view.View.OnClickListener {

  final AMoneyList$HFilter filter;

  MoneyFilterAllClickListener(AMoneyList$HFilter filter) {
    this.filter = filter;
  }

  public final void onClick(View view) {
    if (this.filter.listener != null) {
      this.filter.listener.onTabSelected(0);
    }
  }
}
