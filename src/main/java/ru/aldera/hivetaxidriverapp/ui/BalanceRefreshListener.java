package ru.aldera.hivetaxidriverapp.ui;

import ru.aldera.hivetaxidriverapp.network.WSAccountGetBalance;

final class BalanceRefreshListener implements android.support.v4.widget.w {
  final ActivityWork activity;

  BalanceRefreshListener(ActivityWork activityWork) {
    activity = activityWork;
  }

  @Override
  public final void a() {
    // Each refresh callback sends a new account balance request.
    WSAccountGetBalance.request();
  }
}
