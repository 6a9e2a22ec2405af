/*
 * Binds the header row of an AMoneyList$HHeader: the balance TextView and the add-balance view go
 * into fields. The add-balance and transfer-balance views each get a click listener that holds the
 * header holder.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class AMoneyList$HHeader$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.money.AMoneyList$HHeader target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the field in its message.
    view = finder.findRequiredView(source, R.id.money_list_header_balance_value, "field 'moneyListHeaderBalanceValue'");
    target.moneyListHeaderBalanceValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.money_list_header_add_balance, "field 'moneyListHeaderAddBalance' and method 'onAddBalance'");
    target.moneyListHeaderAddBalance = view;
    view.setOnClickListener(
      new ru.aldera.hivetaxidriverapp.ui.money.MoneyHeaderDetailsClickListener(target)
    );
    // The transfer-balance view only gets a listener and is never stored, which is why reset
    // clears just two fields.
    view = finder.findRequiredView(source, R.id.money_list_header_transfer_balance, "method 'onTransferBalance'");
    view.setOnClickListener(
      new ru.aldera.hivetaxidriverapp.ui.money.MoneyHeaderRefreshClickListener(target)
    );
  }

  public static void reset(ru.aldera.hivetaxidriverapp.ui.money.AMoneyList$HHeader target) {
    target.moneyListHeaderBalanceValue = null;
    target.moneyListHeaderAddBalance = null;
  }
}
