/*
 * Requests the account balance through WSAccountGetBalance each time the drawer finishes opening;
 * only the opened event is overridden, so sliding, closing and state changes do nothing here.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import ru.aldera.hivetaxidriverapp.network.WSAccountGetBalance;

final class BalanceRefreshListener extends DrawerLayout.SimpleDrawerListener {
  final ActivityWork activity;

  BalanceRefreshListener(ActivityWork activityWork) {
    activity = activityWork;
  }

  @Override
  public final void onDrawerOpened(View drawerView) {
    WSAccountGetBalance.request();
  }
}
