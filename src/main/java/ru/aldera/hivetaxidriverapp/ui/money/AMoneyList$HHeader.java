/*
 * Holds the header row's balance text and add-balance view, filling them through ButterKnife; the
 * add-balance view is shown only when config.isQiwiWalletAllowed() returns true.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

/**
 * Вьюшка заголовка
 */
class AMoneyList$HHeader {
    MoneyListCallback listener;
    @InjectView(R.id.money_list_header_balance_value)
    TextView moneyListHeaderBalanceValue;
    @InjectView(R.id.money_list_header_add_balance)
    View moneyListHeaderAddBalance;

    AMoneyList$HHeader(View view, MoneyListCallback listener) {
        this.listener = listener;
        ButterKnife.inject(this, view);
        // Injection must run first, since moneyListHeaderAddBalance is null until ButterKnife sets
        // it; GONE removes the view from layout instead of leaving a gap.
        boolean canAdd = ServiceLocator.getDataStore().config.isQiwiWalletAllowed();
        moneyListHeaderAddBalance.setVisibility(canAdd ? View.VISIBLE : View.GONE);
    }

}
