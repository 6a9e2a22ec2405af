/*
 * Holds the views of one transaction row, filled by ButterKnife in the constructor, plus the row's
 * adapter position.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

/**
 * Вьюшка транзакции
 */
class AMoneyList$HItem {
    @InjectView(R.id.i_money_list_icon)
    ImageView iMoneyListIcon;
    @InjectView(R.id.i_money_list_cost)
    TextView iMoneyListCost;
    @InjectView(R.id.i_money_list_date)
    TextView iMoneyListDate;
    @InjectView(R.id.i_money_list_comment)
    TextView iMoneyListComment;
    @InjectView(R.id.i_money_list_comment_container)
    View iMoneyListCommentContainer;
    @InjectView(R.id.i_money_list_open)
    ImageView iMoneyListOpen;
    @InjectView(R.id.i_money_list_close)
    ImageView iMoneyListClose;

    /**
     * AMoneyList.getView sets this to the list position, not the index into payments, so this
     * row's payment is at position - 2.
     */
    public int position;

    AMoneyList$HItem(View view) {
        ButterKnife.inject(this, view);
    }

}
