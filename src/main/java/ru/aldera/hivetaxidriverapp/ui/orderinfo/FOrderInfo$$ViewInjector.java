/*
 * Binds each view of the order info layout to a field of an FOrderInfo and attaches click
 * listeners to six of them. inject looks up every view by resource id through the ButterKnife
 * Finder, casts it to the field's widget type and stores it on the target. reset later sets each
 * of those fields back to null. inject must run after the layout exists in source, and reset
 * undoes only the field assignments.
 */
package ru.aldera.hivetaxidriverapp.ui.orderinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FOrderInfo$$ViewInjector {
  /**
   * Each findRequiredView call stands alone, and the calls depend on no particular order. The
   * third argument only describes the binding. ButterKnife puts it into the exception message when
   * the id is missing from source. A single missing view therefore stops the injection, and the
   * fields assigned before it stay set.
   */
  public static void inject(Finder finder, final FOrderInfo target, Object source) {
    // Shared holder for the views that get both a field and a listener, so the same looked-up
    // object is cast for the field and then receives the listener.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_action_button, "field 'toolbarActionButton' and method 'onToolbarActionButtonClicked'");
    // The cast throws ClassCastException if the layout declares a different widget type for this
    // id; the same holds for every cast below.
    target.toolbarActionButton = (ImageView) view;
    // The listener is built around the target fragment, so the view keeps a reference to that
    // fragment for as long as it holds the listener.
    view.setOnClickListener(new CancelOrderClickListener(target));
    target.toolbar = (FrameLayout) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbarTitle = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.oiTab1Text = (TextView) finder.findRequiredView(source, R.id.oi_tab1_text, "field 'oiTab1Text'");
    // Fields typed as plain View, such as the tab underlines, accept any widget the layout uses
    // for that id.
    target.oiTab1Line = (View) finder.findRequiredView(source, R.id.oi_tab1_line, "field 'oiTab1Line'");
    target.oiTab2Text = (TextView) finder.findRequiredView(source, R.id.oi_tab2_text, "field 'oiTab2Text'");
    target.oiTab2Line = (View) finder.findRequiredView(source, R.id.oi_tab2_line, "field 'oiTab2Line'");
    target.oiTabs = (LinearLayout) finder.findRequiredView(source, R.id.oi_tabs, "field 'oiTabs'");
    target.ioDistanceToStartIcon = (ImageView) finder.findRequiredView(source, R.id.io_distance_to_start_icon, "field 'ioDistanceToStartIcon'");
    target.ioDistanceToStart = (TextView) finder.findRequiredView(source, R.id.io_distance_to_start, "field 'ioDistanceToStart'");
    target.ioDistanceToStartKm = (TextView) finder.findRequiredView(source, R.id.io_distance_to_start_km, "field 'ioDistanceToStartKm'");
    target.ioPreTimeIcon = (ImageView) finder.findRequiredView(source, R.id.io_pre_time_icon, "field 'ioPreTimeIcon'");
    target.ioPreTime = (TextView) finder.findRequiredView(source, R.id.io_pre_time, "field 'ioPreTime'");
    target.ioPreTimeComment = (TextView) finder.findRequiredView(source, R.id.io_pre_time_comment, "field 'ioPreTimeComment'");
    target.ioAddressList = (LinearLayout) finder.findRequiredView(source, R.id.io_address_list, "field 'ioAddressList'");
    target.ioCommentText = (TextView) finder.findRequiredView(source, R.id.io_comment_text, "field 'ioCommentText'");
    target.ioComment = (LinearLayout) finder.findRequiredView(source, R.id.io_comment, "field 'ioComment'");
    target.ioConfirmTime = (TextView) finder.findRequiredView(source, R.id.io_confirm_time, "field 'ioConfirmTime'");
    target.ioConfirmProgressbar = (ProgressBar) finder.findRequiredView(source, R.id.io_confirm_progressbar, "field 'ioConfirmProgressbar'");
    target.ioConfirm = (LinearLayout) finder.findRequiredView(source, R.id.io_confirm, "field 'ioConfirm'");
    target.ioFareShortName = (TextView) finder.findRequiredView(source, R.id.io_fare_short_name, "field 'ioFareShortName'");
    target.ioTarifBeznalIcon = (ImageView) finder.findRequiredView(source, R.id.io_tarif_beznal_icon, "field 'ioTarifBeznalIcon'");
    target.ioTotalCost = (TextView) finder.findRequiredView(source, R.id.io_total_cost, "field 'ioTotalCost'");
    // Like the toolbar button, each of these two action buttons is looked up once and used both as
    // a field and as a click target, with its own listener built around target.
    view = finder.findRequiredView(source, R.id.io_button_cancel, "field 'ioButtonCancel' and method 'onCancelClicked'");
    target.ioButtonCancel = (TextView) view;
    view.setOnClickListener(new OfferDeclineClickListener(target));
    view = finder.findRequiredView(source, R.id.io_button_buy, "field 'ioButtonBuy' and method 'onBuyClicked'");
    target.ioButtonBuy = (TextView) view;
    view.setOnClickListener(new OfferAcceptClickListener(target));
    target.ioBeznalHeader = (TextView) finder.findRequiredView(source, R.id.io_beznal_header, "field 'ioBeznalHeader'");
    target.ioPayTitle = (TextView) finder.findRequiredView(source, R.id.io_pay_title, "field 'ioPayTitle'");
    target.iPayCont = (LinearLayout) finder.findRequiredView(source, R.id.io_pay_cont, "field 'iPayCont'");
    target.ioMainCashListHeader = (TextView) finder.findRequiredView(source, R.id.io_main_cash_list_header, "field 'ioMainCashListHeader'");
    target.ioMainCashList = (LinearLayout) finder.findRequiredView(source, R.id.io_main_cash_list, "field 'ioMainCashList'");
    target.ioSecondCashList = (LinearLayout) finder.findRequiredView(source, R.id.io_second_cash_list, "field 'ioSecondCashList'");
    target.ioSecondCashListHeader = (TextView) finder.findRequiredView(source, R.id.io_second_cash_list_header, "field 'ioSecondCashListHeader'");
    // The cancel confirmation buttons use ids with the order_cancel prefix but are stored in
    // ioCancel fields; their panel, id order_cancel, is bound a few lines further down.
    view = finder.findRequiredView(source, R.id.order_cancel_back, "field 'ioCancelBack' and method 'onOrderCancelBackClicked'");
    target.ioCancelBack = (TextView) view;
    view.setOnClickListener(new HideCancelPanelClickListener(target));
    view = finder.findRequiredView(source, R.id.order_cancel_ok, "field 'ioCancelOk' and method 'onOrderCancelOkClicked'");
    target.ioCancelOk = (TextView) view;
    view.setOnClickListener(new DeclineOrderClickListener(target));
    target.ioCancelPanel = (FrameLayout) finder.findRequiredView(source, R.id.order_cancel, "field 'ioCancelPanel'");
    target.ioBeznalIcon = (ImageView) finder.findRequiredView(source, R.id.io_beznal_icon, "field 'ioBeznalIcon'");
    target.nal = (TextView) finder.findRequiredView(source, R.id.nal, "field 'nal'");
    target.nalValue = (TextView) finder.findRequiredView(source, R.id.nal_value, "field 'nalValue'");
    target.bonusValue = (TextView) finder.findRequiredView(source, R.id.bonus_value, "field 'bonusValue'");
    target.totalValue = (TextView) finder.findRequiredView(source, R.id.total_value, "field 'totalValue'");
    target.moneyContainer = (LinearLayout) finder.findRequiredView(source, R.id.money_container, "field 'moneyContainer'");
    target.totalContainer = (LinearLayout) finder.findRequiredView(source, R.id.total_container, "field 'totalContainer'");
    target.bonusContainer = (LinearLayout) finder.findRequiredView(source, R.id.bonus_container, "field 'bonusContainer'");
    // This view gets only a listener and no field, which is why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.order_info_navi, "method 'showNavi'");
    view.setOnClickListener(new NaviOrderClickListener(target));
  }

  /**
   * Sets every field that inject assigned back to null, dropping the target's references to the
   * views. It needs no Finder or source, and it does not remove the click listeners that inject
   * set on the views.
   */
  public static void reset(FOrderInfo target) {
    target.toolbarActionButton = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.oiTab1Text = null;
    target.oiTab1Line = null;
    target.oiTab2Text = null;
    target.oiTab2Line = null;
    target.oiTabs = null;
    target.ioDistanceToStartIcon = null;
    target.ioDistanceToStart = null;
    target.ioDistanceToStartKm = null;
    target.ioPreTimeIcon = null;
    target.ioPreTime = null;
    target.ioPreTimeComment = null;
    target.ioAddressList = null;
    target.ioCommentText = null;
    target.ioComment = null;
    target.ioConfirmTime = null;
    target.ioConfirmProgressbar = null;
    target.ioConfirm = null;
    target.ioFareShortName = null;
    target.ioTarifBeznalIcon = null;
    target.ioTotalCost = null;
    target.ioButtonCancel = null;
    target.ioButtonBuy = null;
    target.ioBeznalHeader = null;
    target.ioPayTitle = null;
    target.iPayCont = null;
    target.ioMainCashListHeader = null;
    target.ioMainCashList = null;
    target.ioSecondCashList = null;
    target.ioSecondCashListHeader = null;
    target.ioCancelBack = null;
    target.ioCancelOk = null;
    target.ioCancelPanel = null;
    target.ioBeznalIcon = null;
    target.nal = null;
    target.nalValue = null;
    target.bonusValue = null;
    target.totalValue = null;
    target.moneyContainer = null;
    target.totalContainer = null;
    target.bonusContainer = null;
  }
}
