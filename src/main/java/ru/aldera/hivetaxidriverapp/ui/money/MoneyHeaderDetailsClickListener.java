package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.network.WSConnector;

final class MoneyHeaderDetailsClickListener implements android.view.View.OnClickListener {

  final AMoneyList$HHeader header;

  MoneyHeaderDetailsClickListener(AMoneyList$HHeader header) {
    this.header = header;
  }

  public final void onClick(View view) {
    // Ignored while the dispatch link is not signed in or when no listener is attached, so details
    // open only online.
    if (this.header.listener != null && ServiceLocator.getWebSocket().connectionState == WSConnector.STATE_SIGN_RESPONSE_RECEIVED) {
      this.header.listener.onAddBalanceClick();
    }
  }
}
