/*
 * Routes money list header and filter events into FMoneyList. A tab choice resets the adapter and
 * redraws the tabs, while balance and transfer clicks open screens on the hosting ActivityWork.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class MoneyListCallbackHandler implements MoneyListCallback {

  final FMoneyList moneyList;

  MoneyListCallbackHandler(FMoneyList moneyList) {
    this.moneyList = moneyList;
  }

  public final void onTabSelected(int tab) {
    this.moneyList.selectedTab = tab;
    // The adapter keeps its own copy of the tab. Both are set before its payments are cleared and
    // the tabs redrawn.
    this.moneyList.adapter.selectedTab = this.moneyList.selectedTab;
    this.moneyList.adapter.clearPayments();
    this.moneyList.updateTabs();
  }

  public final void onAddBalanceClick() {
    ((ActivityWork) this.moneyList.getActivity()).showPayments();
  }

  /**
   * Opens the first transfer step with amount 0 and id -1. The host activity must be an
   * ActivityWork, or the cast throws.
   */
  public final void onTransferClick() {
    ((ActivityWork) this.moneyList.getActivity()).showTransferStepOne(0.0f, -1L);
  }
}
