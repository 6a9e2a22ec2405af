/*
 * Connects the fragment's view fields to the views of its inflated layout, and later disconnects
 * them. inject looks up each id in source through the Finder, casts the result to the field's type
 * and stores it on the target. Two of these views also get a click listener built around the
 * target. reset sets every field that inject fills back to null. The fragment calls inject from
 * onCreateView and reset from onDestroyView, so the fields can be used only between those two
 * calls.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FOrderWorkInfo$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks any of these ids fails here
   * with the quoted description instead of leaving a null field. A view of the wrong class fails
   * at the cast. source is the root view that onCreateView inflated.
   */
  public static void inject(Finder finder, final ru.aldera.hivetaxidriverapp.ui.order.FOrderWorkInfo target, Object source) {
    // Reused for the pause button and the delay frame, the two views that get both a field and a
    // click listener.
    View view;
    target.orderWorkInfoStateText = (android.widget.TextView) finder.findRequiredView(source, R.id.order_work_info_state_text, "field 'orderWorkInfoStateText'");
    target.orderWorkInfoTimer = (android.widget.TextView) finder.findRequiredView(source, R.id.order_work_info_timer, "field 'orderWorkInfoTimer'");
    target.orderWorkInfoTimerSec = (android.widget.TextView) finder.findRequiredView(source, R.id.order_work_info_timer_sec, "field 'orderWorkInfoTimerSec'");
    target.orderInfoFareShortName = (android.widget.TextView) finder.findRequiredView(source, R.id.order_info_fare_short_name, "field 'orderInfoFareShortName'");
    // The lookup is kept as a plain View so the listener is set on the same instance stored in the
    // field. The description names both the field and the handler, since this view is required for
    // each.
    view = finder.findRequiredView(source, R.id.order_work_info_pause_button, "field 'orderWorkInfoPauseButton' and method 'onPuseButtonClicked'");
    target.orderWorkInfoPauseButton = (android.widget.TextView) view;
    // The listener receives the fragment itself, so the fragment stays reachable for as long as
    // the button holds the listener.
    view.setOnClickListener(
      new InfoClickListener(target));
    target.orderWorkInfoProgressbar = (android.widget.ProgressBar) finder.findRequiredView(source, R.id.order_work_info_progressbar, "field 'orderWorkInfoProgressbar'");
    target.orderWorkInfoTimerContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.order_work_info_timer_container, "field 'orderWorkInfoTimerContainer'");
    target.orderInfoAddressList = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.order_info_address_list, "field 'orderInfoAddressList'");
    target.orderLayoutInfoComment = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.order_layout_info_comment, "field 'orderLayoutInfoComment'");
    target.orderInfoComment = (android.widget.TextView) finder.findRequiredView(source, R.id.order_info_comment, "field 'orderInfoComment'");
    target.orderInfoMainCashList = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.order_info_main_cash_list, "field 'orderInfoMainCashList'");
    target.orderInfoMainCashListCont = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.order_info_main_cash_list_cont, "field 'orderInfoMainCashListCont'");
    target.orderInfoSecondCashList = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.order_info_second_cash_list, "field 'orderInfoSecondCashList'");
    target.orderInfoSecondCashListCont = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.order_info_second_cash_list_cont, "field 'orderInfoSecondCashListCont'");
    target.orderInfoTitleSecondCashList = (android.widget.TextView) finder.findRequiredView(source, R.id.order_info_title_second_cash_list, "field 'orderInfoTitleSecondCashList'");
    // divider is typed as a plain View, so a view of any class under this id passes the cast.
    target.divider = (android.view.View) finder.findRequiredView(source, R.id.order_layout_info_comment_divider, "field 'divider'");
    target.orderInfoDtSupplyDistance = (android.widget.TextView) finder.findRequiredView(source, R.id.order_info_dt_supply_distance, "field 'orderInfoDtSupplyDistance'");
    target.orderInfoDtPreicon = (android.widget.ImageView) finder.findRequiredView(source, R.id.order_info_dt_preicon, "field 'orderInfoDtPreicon'");
    target.orderInfoDtPretime = (android.widget.TextView) finder.findRequiredView(source, R.id.order_info_dt_pretime, "field 'orderInfoDtPretime'");
    target.orderInfoDtTimeToGo = (android.widget.TextView) finder.findRequiredView(source, R.id.order_info_dt_time_to_go, "field 'orderInfoDtTimeToGo'");
    target.orderInfoDtGravity = (android.view.View) finder.findRequiredView(source, R.id.order_info_dt_gravity, "field 'orderInfoDtGravity'");
    target.orderInfoDtSupport2 = (android.widget.ImageView) finder.findRequiredView(source, R.id.order_info_dt_support2, "field 'orderInfoDtSupport2'");
    target.orderInfoDtSupport1 = (android.widget.TextView) finder.findRequiredView(source, R.id.order_info_dt_support1, "field 'orderInfoDtSupport1'");
    target.orderWorkStatSms = (android.widget.ImageView) finder.findRequiredView(source, R.id.order_work_stat_sms, "field 'orderWorkStatSms'");
    target.orderWorkStatCall = (android.widget.ImageView) finder.findRequiredView(source, R.id.order_work_stat_call, "field 'orderWorkStatCall'");
    target.orderWorkInfoPauseText = (android.widget.TextView) finder.findRequiredView(source, R.id.order_work_info_pause_text, "field 'orderWorkInfoPauseText'");
    // The delay frame also receives a click listener holding the fragment. updateTimer only makes
    // the frame visible for status 2 when the time has passed, so clicks only happen then.
    view = finder.findRequiredView(source, R.id.order_set_time_delay, "field 'orderSetTimeDelay' and method 'onPuseTimeDelayClicked'");
    target.orderSetTimeDelay = (android.widget.FrameLayout) view;
    view.setOnClickListener(
      new InfoLateArrivalClickListener(target));
    // The payment views from here to the end are the ones bindPayment shows, hides and fills.
    target.ioBeznalIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.io_beznal_icon, "field 'ioBeznalIcon'");
    target.nal = (android.widget.TextView) finder.findRequiredView(source, R.id.nal, "field 'nal'");
    target.nalValue = (android.widget.TextView) finder.findRequiredView(source, R.id.nal_value, "field 'nalValue'");
    target.bonusValue = (android.widget.TextView) finder.findRequiredView(source, R.id.bonus_value, "field 'bonusValue'");
    target.totalValue = (android.widget.TextView) finder.findRequiredView(source, R.id.total_value, "field 'totalValue'");
    target.moneyContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.money_container, "field 'moneyContainer'");
    target.totalContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.total_container, "field 'totalContainer'");
    target.bonusContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.bonus_container, "field 'bonusContainer'");
  }

  /**
   * Nulls the same 35 fields that inject assigns, in the same order. The click listeners set by
   * inject stay on the views. After this call, any code that touches these fields throws
   * NullPointerException. This is why the fragment leaves the bus before calling reset, and why it
   * has already cancelled its timer in onPause.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.order.FOrderWorkInfo target) {
    target.orderWorkInfoStateText = null;
    target.orderWorkInfoTimer = null;
    target.orderWorkInfoTimerSec = null;
    target.orderInfoFareShortName = null;
    target.orderWorkInfoPauseButton = null;
    target.orderWorkInfoProgressbar = null;
    target.orderWorkInfoTimerContainer = null;
    target.orderInfoAddressList = null;
    target.orderLayoutInfoComment = null;
    target.orderInfoComment = null;
    target.orderInfoMainCashList = null;
    target.orderInfoMainCashListCont = null;
    target.orderInfoSecondCashList = null;
    target.orderInfoSecondCashListCont = null;
    target.orderInfoTitleSecondCashList = null;
    target.divider = null;
    target.orderInfoDtSupplyDistance = null;
    target.orderInfoDtPreicon = null;
    target.orderInfoDtPretime = null;
    target.orderInfoDtTimeToGo = null;
    target.orderInfoDtGravity = null;
    target.orderInfoDtSupport2 = null;
    target.orderInfoDtSupport1 = null;
    target.orderWorkStatSms = null;
    target.orderWorkStatCall = null;
    target.orderWorkInfoPauseText = null;
    target.orderSetTimeDelay = null;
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
