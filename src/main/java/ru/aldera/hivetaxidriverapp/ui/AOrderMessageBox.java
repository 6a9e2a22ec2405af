/*
 * Shows one order as a pop-up card in its own activity and turns a touch into either dismissing
 * the card or opening the order. onCreate inflates the row layout, binds the views, registers with
 * the bus, starts autoCloseTimer and then passes the launch intent to onNewIntent. onNewIntent
 * looks the order up by id in the data store, keeps it in currentOrder and fills the views from
 * it, taking drawables and most colours from day and night pairs via selectByScreenItem.
 * onTouchEvent uses currentOrder: a fast horizontal swipe only finishes, and any other completed
 * touch first opens the order in ActivityWork.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

/*
 * показываем всплывающее сообщение о заказе в отдельной активности, с обработкой жестов.
 * */

public class AOrderMessageBox extends Activity {
    /**
     * This holds currentOrder.id, not the id taken from the intent.
     */
    public long orderId;

    /**
     * Created in onCreate with 7000 and 1000 and cancelled in onDestroy; any earlier timer is
     * cancelled before a new one is made, so only one runs per instance.
     */
    private CountDownTimer autoCloseTimer;
    /**
     * The view fields are package-private so that AOrderMessageBox$$ViewInjector, in the same
     * package, can assign and clear them.
     */
    @InjectView(R.id.order_info_dt_supply_distance) TextView orderRowSupplyDistance;
    @InjectView(R.id.order_row_km) TextView orderRowKm;
    @InjectView(R.id.order_info_dt_preicon) ImageView ordersRowPreicon;
    @InjectView(R.id.order_info_dt_pretime) TextView ordersRowPretime;

    @InjectView(R.id.order_row_start_addr) TextView orderRowStartAddr;
    @InjectView(R.id.order_row_finish_addr) TextView orderRowFinishAddr;
    @InjectView(R.id.order_row_beznal) ImageView orderRowBeznal;
    @InjectView(R.id.order_row_client_cost) TextView orderRowClientCost;
    @InjectView(R.id.order_row_driver_cost) TextView orderRowDriverCost;
    @InjectView(R.id.order_row_driver_cost_minimum) TextView orderRowDriverCostMinimum;
    @InjectView(R.id.current_orders_row) LinearLayout currentOrdersRow;
    @InjectView(R.id.order_row_start_addr_shade) View orderRowStartAddrShade;
    @InjectView(R.id.order_row_finish_addr_shade) View orderRowFinishAddrShade;
    @InjectView(R.id.order_row_status_icon) ImageView orderRowStatusIcon;
    @InjectView(R.id.order_row_status) TextView orderRowStatus;
    @InjectView(R.id.orders_list_fare_short_name) TextView ordersListFareShortName;

    /**
     * Null until onNewIntent finds an order; ACTION_UP checks it, so a tap before that only closes
     * the activity.
     */
    private OrderState currentOrder;
    /**
     * Obtained on ACTION_DOWN, then recycled and set to null on ACTION_UP or ACTION_CANCEL; a move
     * with no tracker closes the activity.
     */
    private VelocityTracker mVelocityTracker = null;
    /**
     * These start at 0. maxXVelocity holds the fastest speed in either direction, and maxYVelocity
     * the fastest positive speed, of the current gesture. Both are reset on ACTION_DOWN.
     */
    private float maxXVelocity = 0f;
    private float maxYVelocity = 0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the isPlanshet boolean resource is false the activity is locked to portrait;
        // otherwise the orientation is left as it is.
        if(!getResources().getBoolean(R.bool.isPlanshet)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.current_orders_rowlayout);
        // inject must follow setContentView, because it looks the views up in the hierarchy that
        // call has just built.
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so the bus does not keep a destroyed
        // activity.
        App.bus.register(this);

        if (autoCloseTimer != null)
            autoCloseTimer.cancel();
        autoCloseTimer = new OrderMessageTimer(this, 7000, 1000);
        autoCloseTimer.start();

        // показываем заказ из стартового интента
        if (getIntent() != null)
            onNewIntent(getIntent());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context before any layout is inflated, so its font handling
        // applies to this activity's views; attachBaseContext runs before onCreate.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /*
        onNewIntent() показывает заказ, переданный в интенте. Если заказ не найден,
        активность закрывается через finish().
    */

    @Override
    public void onNewIntent(Intent intent) {
        Bundle b = intent.getExtras();

        // An intent with no extras, no orderId_box key or another action is ignored and the views
        // keep what they last showed; only a missing order finishes the activity.
        if ((b == null) ||
                (!b.containsKey("orderId_box")) ||
                (!intent.getAction().equals("SHOW_ORDER_MESSAGE"))
                ) {
            return;
        }

        // The key is known to exist here, so the 0 default is returned only if the stored value is
        // not a long.
        long orderId = b.getLong("orderId_box", 0);

        currentOrder = ServiceLocator.getDataStore().orders.findOrder(orderId);
        if (currentOrder == null) {
            finish();
            return;
        }
        // Both this field and the orderId extra sent to ActivityWork use id.
        this.orderId = currentOrder.id;

        final OrderState order = currentOrder;

        // фон строки зависит от типа заказа
        int bgRowId;
        // Tariff type 3 uses the "my" background. Type 2 uses warning when waiting has expired,
        // otherwise time_new or time_normal by isNew. Every other type uses new or normal.
        // Each choice has a day and a night variant.
        if (order.getTariffType() == 3)
            bgRowId = App.appSettings.selectByScreenItem(
                    R.drawable.order_my,
                    R.drawable.night_order_my);
        else if (order.getTariffType() == 2) {
            if (order.isWaitingExpired()) {
                bgRowId = App.appSettings.selectByScreenItem(
                        R.drawable.order_warning,
                        R.drawable.night_order_warning);
            } else
                bgRowId = order.isNew ?
                        App.appSettings.selectByScreenItem(
                                R.drawable.order_time_new,
								R.drawable.night_order_time_new) :
                        App.appSettings.selectByScreenItem(
                                R.drawable.order_time_normal,
								R.drawable.night_order_time_normal);
        } else
            bgRowId = order.isNew ?
                    App.appSettings.selectByScreenItem(R.drawable.order_new, R.drawable.night_order_new) :
                    App.appSettings.selectByScreenItem(R.drawable.order_normal, R.drawable.night_order_normal);

        // Example: tariff type 2 with waiting not expired and isNew true gives order_time_new or
        // its night variant.
        currentOrdersRow.setBackgroundResource(bgRowId);

        int bgRowAddressShadeId = App.appSettings.selectByScreenItem(
                R.drawable.order_text_to_opacity_new,
                R.drawable.night_order_text_to_opacity_new
        );
        int bgRowAddressShadeOldId = App.appSettings.selectByScreenItem(
                R.drawable.order_text_to_opacity_old,
                R.drawable.night_order_text_to_opacity_old
        );
        // The address shade depends only on isNew, not on tariff type.
        bgRowAddressShadeId = (order.isNew ? bgRowAddressShadeId : bgRowAddressShadeOldId);

        orderRowStartAddrShade.setBackgroundResource(bgRowAddressShadeId);
        orderRowFinishAddrShade.setBackgroundResource(bgRowAddressShadeId);

        String rowFinishAddr =order.finishAddress;

        // Strings and money formatting below use the application context from ServiceLocator.
        Context ctx = ServiceLocator.getAppContext();

        // A null or empty finish address is replaced by the no-finish-address text. Orders with
        // waypoints then get "... " prepended.
        if ((rowFinishAddr == null) ||
                 (rowFinishAddr.isEmpty()))
            rowFinishAddr = ctx.getResources().getString(R.string.currentOrdersNoFinishAddr);

        if (order.hasWaypoints)
            rowFinishAddr = "... " + rowFinishAddr;

        orderRowFinishAddr.setText(rowFinishAddr);

        orderRowStartAddr.setText(order.description);

        // An incomplete check shows the by-way text instead of an amount; once the check is
        // complete, cost is converted with toMoney and formatted as currency.
        orderRowClientCost.setText((!order.isCheckComplete()) ?
                orderRowClientCost.getContext().getString(R.string.order_info_by_way) :
                MoneyFormatter.formatCurrency(ctx, MoneyFormatter.toMoney(order.cost)));
        // The size depends only on cost, not on which text is shown: a cost of exactly 0.0 gives
        // 14sp and anything else 24sp, so an incomplete check with cost 0 shows the by-way text at
        // 14sp.
        orderRowClientCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, (order.cost==0.0f)?14:24);

        // With priceMin, the driver cost shows it as a percent, and the minimum line shows
        // priceLimit rounded to a whole number in the mincost template with a ruble span, or is
        // blank without priceLimit. Without priceMin, priceLimit is shown as currency if present,
        // and the minimum line is always blank.
        if (order.priceMin != null) {
            orderRowDriverCost.setText(MoneyFormatter.formatPercent("", order.priceMin));

            if (order.priceLimit != null) {
                String mincostFormatted = MoneyFormatter.roundToInt(order.priceLimit).toString();
                String mincost=String.format(ctx.getResources().getString(R.string.order_list_view_mincost), mincostFormatted );
                orderRowDriverCostMinimum.setText(
                        MoneyFormatter.applyRubleSpan(mincost)
                );
            } else {
                orderRowDriverCostMinimum.setText("");
            }
        } else {
            if (order.priceLimit != null) {
                orderRowDriverCost.setText(MoneyFormatter
                        .formatCurrency(ctx, MoneyFormatter.toMoney(order.priceLimit)));
            } else {
                orderRowDriverCost.setText("");
            }
            orderRowDriverCostMinimum.setText("");
        }

        // Statuses 4, 3 and 2 show a status icon and text and hide the distance. All other statuses show
        // the distance and the pre-time line instead.
        if (order.status == 4) {
            orderRowStatusIcon.setVisibility(View.VISIBLE);
            orderRowStatusIcon.setImageResource(R.drawable.orders_list_work_current);

            orderRowStatus.setVisibility(View.VISIBLE);
            orderRowStatus.setText(R.string.order_work_header_work);

            orderRowKm.setVisibility(View.GONE);
            orderRowSupplyDistance.setVisibility(View.GONE);
        } else if (order.status == 3) {
            orderRowStatusIcon.setVisibility(View.VISIBLE);
            orderRowStatusIcon.setImageResource(R.drawable.orders_list_adress_client_current);

            orderRowStatus.setVisibility(View.VISIBLE);
            orderRowStatus.setText(R.string.order_work_header_wait);

            orderRowKm.setVisibility(View.GONE);
            orderRowSupplyDistance.setVisibility(View.GONE);
        } else if (order.status == 2) {
            orderRowStatusIcon.setVisibility(View.VISIBLE);
            orderRowStatusIcon.setImageResource(R.drawable.orders_list_assigned_client_current);

            orderRowStatus.setVisibility(View.VISIBLE);
            orderRowStatus.setText(R.string.order_work_header_go);

            orderRowKm.setVisibility(View.GONE);
            orderRowSupplyDistance.setVisibility(View.GONE);
        } else {
            orderRowStatusIcon.setVisibility(View.GONE);
            orderRowStatus.setVisibility(View.GONE);

            // Shown here, but the tariff check below can hide them again.
            orderRowKm.setVisibility(View.VISIBLE);
            orderRowSupplyDistance.setVisibility(View.VISIBLE);

            // Expired waiting shows the confirm text in the danger colour. For a preorder,
            // timeText wins over dateTimeText. If both are null, the icon and text keep their previous
            // visibility.
            if (order.isWaitingExpired()) {
                ordersRowPreicon.setVisibility(View.GONE);
                ordersRowPretime.setVisibility(View.VISIBLE);
                ordersRowPretime.setText(R.string.order_info_confirm);
                ordersRowPretime.setTextColor(
                        ContextCompat.getColor(AOrderMessageBox.this, App.appSettings.selectByScreenItem(R.color.text_danger, R.color.night_text_danger))
                );
            } else if (order.isPreorder) {
                String timeText = order.timeText;
                String dateTimeText = order.dateTimeText;

                if (timeText != null) {
                    ordersRowPretime.setText(timeText);
                    ordersRowPreicon.setImageResource(R.drawable.orders_list_time);
                    ordersRowPreicon.setVisibility(View.VISIBLE);
                    ordersRowPretime.setVisibility(View.VISIBLE);
                } else if (dateTimeText != null) {
                    ordersRowPretime.setText(dateTimeText);
                    ordersRowPreicon.setImageResource(R.drawable.orders_list_calendar);
                    ordersRowPreicon.setVisibility(View.VISIBLE);
                    ordersRowPretime.setVisibility(View.VISIBLE);
                }

                // The extra colour is applied even when both time texts are null.
                int colorExtra = App.instance.getResources().getColor(App.appSettings.selectByScreenItem(R.color.text_extra, R.color.night_text_extra));
                ordersRowPretime.setTextColor(colorExtra);
            } else
                {
                ordersRowPreicon.setVisibility(View.GONE);
                ordersRowPretime.setVisibility(View.GONE);
            }

            // Tariff type 2 hides the distance. Other tariffs show it, with -- for a distance of
            // exactly 0 and any other value formatted to one decimal.
            if (order.getTariffType() == 2) {
                orderRowSupplyDistance.setVisibility(View.GONE);
                orderRowKm.setVisibility(View.GONE);
            } else {
                orderRowSupplyDistance.setVisibility(View.VISIBLE);
                orderRowKm.setVisibility(View.VISIBLE);

                if (order.distance == 0) {
                    orderRowSupplyDistance.setText("--");
                } else {
                    orderRowSupplyDistance.setText(MoneyFormatter.formatOneDecimal(order.distance));
                }
            }
        }

        // Cashless orders show the icon and colour the client cost with text_extra, which has no
        // night variant here, unlike the other colours.
        if (order.isCashless)
        {
            orderRowBeznal.setVisibility(View.VISIBLE);
            orderRowClientCost.setTextColor(ContextCompat.getColor(AOrderMessageBox.this, R.color.text_extra));
        } else {
            orderRowBeznal.setVisibility(View.GONE);
        }

        // The short name is shown only when tariffInfo and shortName are non-null and shortName is
        // non-empty.
        if ((order.tariffInfo==null)
                ||(order.tariffInfo.shortName==null)
                ||(order.tariffInfo.shortName.length()==0) ) {
            ordersListFareShortName.setVisibility(View.GONE);
        } else {
            ordersListFareShortName.setVisibility(View.VISIBLE);
            ordersListFareShortName.setText(order.tariffInfo.shortName);
        }
    }

    /*
        быстрый горизонтальный свайп закрывает сообщение, касание без такого свайпа
        открывает заказ в ActivityWork и закрывает сообщение.
    */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // getActionMasked strips the pointer index bits, so secondary-pointer actions match none
        // of these cases.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                {
                    // Reset the velocity tracker back to its initial state.
                    if (mVelocityTracker == null) {
                        // One tracker is reused across gestures: it is obtained on the first DOWN
                        // and only cleared on later ones until UP or CANCEL recycles it.
                        mVelocityTracker = VelocityTracker.obtain();
                    } else {
                        mVelocityTracker.clear();
                    }

                    mVelocityTracker.addMovement(event);
                    // The maxima restart for each gesture, so an earlier swipe cannot decide this
                    // one.
                    maxXVelocity = 0f;
                    maxYVelocity = 0f;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                {
                    // A move with no tracker, such as one that had no preceding DOWN here, closes
                    // the activity at once.
                    if (mVelocityTracker == null) {
                        finish();
                        return true;
                    }

                    mVelocityTracker.addMovement(event);

                    // скорость в пикселях в секунду
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = mVelocityTracker.getXVelocity();
                    float yVelocity = mVelocityTracker.getYVelocity();

                    // Keeps the signed value with the largest magnitude: readings of -2500 then
                    // 1800 leave -2500.
                    if (Math.abs(xVelocity) > Math.abs(maxXVelocity)) maxXVelocity = xVelocity;
                    if (yVelocity > maxYVelocity) maxYVelocity = yVelocity;

                    // A horizontal speed beyond 2000 px/s in either direction dismisses during the
                    // move; for example, a peak of -2500 finishes here and also fails the
                    // ACTION_UP test, so the order is not opened.
                    if ((maxXVelocity > 2000f) || (maxXVelocity < -2000)) {
                        finish();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Example: a tap or slow drag peaking at 1500 px/s passes this test, opens
                // ActivityWork for the order if one was found, and finishes either way.
                if ((maxXVelocity < 2000f) && (maxXVelocity > -2000f)) {
                    if(currentOrder != null){
                        Intent offerIntent = new Intent(AOrderMessageBox.this, ActivityWork.class);
                        offerIntent.putExtra("orderId", currentOrder.id);
                        offerIntent.setAction("SHOW_OFFER_ORDER");
                        // With FLAG_ACTIVITY_CLEAR_TOP, any activities above an ActivityWork
                        // already in the task are cleared rather than a new copy being stacked on
                        // top.
                        offerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(offerIntent);
                    }
                    finish();
                }
                // дальше освобождаем трекер, как и при ACTION_CANCEL
            case MotionEvent.ACTION_CANCEL:
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
        }

        // Every event is consumed, so the pop-up handles all touches itself.
        return true;
    }

    @Override
    public void onDestroy() {
        // Teardown order: leave the bus before super, clear the view fields after it, then cancel
        // the timer.
        App.bus.unregister(this);
        super.onDestroy();
        ButterKnife.reset(this);

        if (autoCloseTimer != null)
            autoCloseTimer.cancel();
    }
}
