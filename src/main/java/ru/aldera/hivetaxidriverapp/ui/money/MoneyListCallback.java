package ru.aldera.hivetaxidriverapp.ui.money;

/**
 * What the header and filter rows of AMoneyList ask of the money list page.
 */
interface MoneyListCallback {

  /**
   * 0 all payments, 1 incoming, 2 outgoing.
   */
  void onTabSelected(int tab);

  /**
   * The "add balance" button: payment methods.
   */
  void onAddBalanceClick();

  /**
   * The "transfer" button: transfer to another driver.
   */
  void onTransferClick();
}
