/*
 * Binds the seven views of one transaction row to AMoneyList$HItem fields: the icon, open and
 * close images, the cost, date and comment texts, and the comment container, which is kept as a
 * plain View. reset nulls all seven.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class AMoneyList$HItem$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.money.AMoneyList$HItem target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so the row layout must contain every one of these ids or
    // binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.i_money_list_icon, "field 'iMoneyListIcon'");
    target.iMoneyListIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.i_money_list_cost, "field 'iMoneyListCost'");
    target.iMoneyListCost = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_money_list_date, "field 'iMoneyListDate'");
    target.iMoneyListDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_money_list_comment, "field 'iMoneyListComment'");
    target.iMoneyListComment = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_money_list_comment_container, "field 'iMoneyListCommentContainer'");
    target.iMoneyListCommentContainer = view;
    view = finder.findRequiredView(source, R.id.i_money_list_open, "field 'iMoneyListOpen'");
    target.iMoneyListOpen = (ImageView) view;
    view = finder.findRequiredView(source, R.id.i_money_list_close, "field 'iMoneyListClose'");
    target.iMoneyListClose = (ImageView) view;
  }

  /**
   * Clearing the fields lets the holder outlive its row without keeping the views reachable
   * through it.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.money.AMoneyList$HItem target) {
    target.iMoneyListIcon = null;
    target.iMoneyListCost = null;
    target.iMoneyListDate = null;
    target.iMoneyListComment = null;
    target.iMoneyListCommentContainer = null;
    target.iMoneyListOpen = null;
    target.iMoneyListClose = null;
  }
}
