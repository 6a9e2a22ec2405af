package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

final class MoneyHeaderDetailsClickListener implements android.view.View.OnClickListener {

  final AMoneyList$HHeader header;

  MoneyHeaderDetailsClickListener(AMoneyList$HHeader header) {
    this.header = header;
  }

  public final void onClick(View view) {
    // Ignored while settings report offline or when no listener is attached, so details open only
    // online.
    if (this.header.listener != null && ServiceLocator.getSettings().isConnected()) {
      this.header.listener.onDetailsClick();
    }
  }
}
