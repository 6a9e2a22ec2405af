/*
 * Holds the filter row's three tab TextViews and the callback that AMoneyList passes in; the
 * constructor fills the tab fields through ButterKnife from the row view it receives.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

/**
 * Вьюшка фильтров
 */
class AMoneyList$HFilter {
    MoneyListCallback listener;
    @InjectView(R.id.money_list_filter_tab1)
    TextView moneyListFilterTab1;
    @InjectView(R.id.money_list_filter_tab2)
    TextView moneyListFilterTab2;
    @InjectView(R.id.money_list_filter_tab3)
    TextView moneyListFilterTab3;

    AMoneyList$HFilter(View view, MoneyListCallback listener) {
        ButterKnife.inject(this, view);
        this.listener = listener;
    }

}
