/*
 * Binds the total fragment's seventeen view fields by id and attaches click listeners to two of
 * them. inject finds each required view through the ButterKnife finder, casts it and assigns it.
 * The edit button gets a TotalMoneyFocusListener and the restore button a TotalClickListener, each
 * constructed with the target fragment. reset nulls every field that inject sets.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FOrderWorkFinishTotal$$ViewInjector {
  public static void inject(Finder finder, final ru.aldera.hivetaxidriverapp.ui.order.FOrderWorkFinishTotal target, Object source) {
    target.owftMoney = (android.widget.EditText) finder.findRequiredView(source, R.id.owft_money, "field 'owftMoney'");
    // A single local holds each clickable view, so the same found view is both stored in the field
    // and given a listener.
    View view;
    // The description names both the field and a method, and findRequiredView shows it in its
    // error when the id is missing.
    view = finder.findRequiredView(source, R.id.owft_edit_button, "field 'owftEditButton' and method 'onEditButtonClicked'");
    target.owftEditButton = (android.widget.ImageView) view;
    view.setOnClickListener(new TotalMoneyFocusListener(target));
    target.owftCorrectSumm = (android.widget.TextView) finder.findRequiredView(source, R.id.owft_correct_summ, "field 'owftCorrectSumm'");
    view = finder.findRequiredView(source, R.id.owft_restore_button, "field 'owftRestoreButton' and method 'onRestoreButtonClicked'");
    target.owftRestoreButton = (android.widget.ImageView) view;
    view.setOnClickListener(new TotalClickListener(target));
    target.ioBeznalIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.io_beznal_icon, "field 'ioBeznalIcon'");
    target.owftCorrectPlace = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.owft_correct_place, "field 'owftCorrectPlace'");
    target.owftRub = (android.widget.TextView) finder.findRequiredView(source, R.id.owft_rub, "field 'owftRub'");
    target.owftMinimumSumm = (android.widget.TextView) finder.findRequiredView(source, R.id.owft_minimum_summ, "field 'owftMinimumSumm'");
    target.owftNal = (android.widget.TextView) finder.findRequiredView(source, R.id.owft_nal, "field 'owftNal'");
    target.owftNalValue = (android.widget.TextView) finder.findRequiredView(source, R.id.owft_nal_value, "field 'owftNalValue'");
    target.owftBonus = (android.widget.TextView) finder.findRequiredView(source, R.id.owft_bonus, "field 'owftBonus'");
    target.owftBonusValue = (android.widget.TextView) finder.findRequiredView(source, R.id.owft_bonus_value, "field 'owftBonusValue'");
    target.owftTotalValue = (android.widget.TextView) finder.findRequiredView(source, R.id.owft_total_value, "field 'owftTotalValue'");
    target.owftBonusSeparator = (android.view.View) finder.findRequiredView(source, R.id.owft_bonus_separator, "field 'owftBonusSeparator'");
    target.owftMoneyContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.owft_money_container, "field 'owftMoneyContainer'");
    target.owftBonusContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.owft_bonus_container, "field 'owftBonusContainer'");
    target.owftTotalContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.owft_total_container, "field 'owftTotalContainer'");
  }

  /**
   * Only the fields are cleared here. The listeners set in inject stay on their views.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.order.FOrderWorkFinishTotal target) {
    target.owftMoney = null;
    target.owftEditButton = null;
    target.owftCorrectSumm = null;
    target.owftRestoreButton = null;
    target.ioBeznalIcon = null;
    target.owftCorrectPlace = null;
    target.owftRub = null;
    target.owftMinimumSumm = null;
    target.owftNal = null;
    target.owftNalValue = null;
    target.owftBonus = null;
    target.owftBonusValue = null;
    target.owftTotalValue = null;
    target.owftBonusSeparator = null;
    target.owftMoneyContainer = null;
    target.owftBonusContainer = null;
    target.owftTotalContainer = null;
  }
}
