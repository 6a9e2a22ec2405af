/*
 * Click handler that asks the header's listener to start a transfer through onTransferClick.
 * Without an attached listener, the click is ignored.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

final class MoneyHeaderRefreshClickListener implements android.view.View.OnClickListener {

  final AMoneyList$HHeader header;

  MoneyHeaderRefreshClickListener(AMoneyList$HHeader header) {
    this.header = header;
  }

  public final void onClick(View view) {
    if (this.header.listener != null) {
      this.header.listener.onTransferClick();
    }
  }
}
