/*
 * Hosts the driver's main work screen. It is a drawer layout with start and end drawers, plus
 * stacked fragment containers for the top screen, extra order info, info and alarms. Bus events
 * posted through App.bus drive most navigation, so the activity registers in onCreate and
 * unregisters in onDestroy. Showing a top screen clears the extra and info containers, and showing
 * info clears extra. Back presses peel containers off from alarm down to top, then fall back to
 * the home screen and finally to the launcher. Intents carrying an orderId are routed to the
 * matching order view or alarm.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.analytics.HitBuilders;
import com.squareup.otto.Subscribe;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusHideProgress;
import ru.aldera.hivetaxidriverapp.bus.BusNewVersionAvailable;
import ru.aldera.hivetaxidriverapp.bus.BusOnBackPressed;
import ru.aldera.hivetaxidriverapp.bus.BusOnHamburgerPressed;
import ru.aldera.hivetaxidriverapp.bus.BusOnLogOut;
import ru.aldera.hivetaxidriverapp.bus.BusOnOptionButtonPressed;
import ru.aldera.hivetaxidriverapp.bus.BusOrderForNavi;
import ru.aldera.hivetaxidriverapp.bus.BusOrderRemoved;
import ru.aldera.hivetaxidriverapp.bus.BusPreorderTimeChanged;
import ru.aldera.hivetaxidriverapp.bus.BusRecreate;
import ru.aldera.hivetaxidriverapp.bus.BusShowProgress;
import ru.aldera.hivetaxidriverapp.bus.BusShowToast;
import ru.aldera.hivetaxidriverapp.bus.BusWishShowOrder;
import ru.aldera.hivetaxidriverapp.bus.BusWishShowOrderList;
import ru.aldera.hivetaxidriverapp.bus.BusWishShowOrderRadar;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.network.WSPaymentGetCredentials$Payments;
import ru.aldera.hivetaxidriverapp.ui.menu.FNavigationDrawer;
import ru.aldera.hivetaxidriverapp.ui.menu.FOptionDrawer;
import ru.aldera.hivetaxidriverapp.ui.money.FMoney;
import ru.aldera.hivetaxidriverapp.ui.money.FPayQiwiSelectPhone;
import ru.aldera.hivetaxidriverapp.ui.money.FPayQiwiSetMoney;
import ru.aldera.hivetaxidriverapp.ui.money.FPayQiwiSuccess;
import ru.aldera.hivetaxidriverapp.ui.money.FPayments;
import ru.aldera.hivetaxidriverapp.ui.navi.NaviLauncher;
import ru.aldera.hivetaxidriverapp.ui.order.FAlarm;
import ru.aldera.hivetaxidriverapp.ui.order.FOrderAlarmConfirmation;
import ru.aldera.hivetaxidriverapp.ui.order.FOrderWork;
import ru.aldera.hivetaxidriverapp.ui.order.FOrderWorkFinish;
import ru.aldera.hivetaxidriverapp.ui.order.FTaximeter;
import ru.aldera.hivetaxidriverapp.ui.orderinfo.FOrderInfo;
import ru.aldera.hivetaxidriverapp.ui.orderslist.FOrdersTabs;
import ru.aldera.hivetaxidriverapp.ui.radar.FRadar;
import ru.aldera.hivetaxidriverapp.ui.radar.FRadarEditor;
import ru.aldera.hivetaxidriverapp.ui.transfer.TransferMoneyErrorBalanse;
import ru.aldera.hivetaxidriverapp.ui.transfer.TransferMoneyFinish;
import ru.aldera.hivetaxidriverapp.ui.transfer.TransferMoneyStepOne;
import ru.aldera.hivetaxidriverapp.ui.transfer.TransferMoneyStepTwo;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityWork extends FragmentActivity {
    /**
     * Time in milliseconds of the last back press on the home screen that did not leave the app.
     * Starting at 0 makes the first such press only record the time.
     */
    long lastBackPressTime = 0;

    /**
     * Bound by ButterKnife.inject in onCreate after setContentView, so these fields are null
     * before that point.
     */
    @InjectView(R.id.work_drawer_layout) DrawerLayout workDrawerLayout;
    @InjectView(R.id.work_progress_frame) View progressFrame;
    @InjectView(R.id.work_map_layer) View mapLayer;

    /**
     * The theme is applied before super.onCreate and setContentView so every inflated view picks
     * it up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //устанавливаем тему
        setTheme(App.appSettings.getTheme());
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait; devices whose isPlanshet resource is true keep the
        // default orientation.
        if (!getResources().getBoolean(R.bool.isPlanshet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //создаём вью
        setContentView(R.layout.activity_work);
        //инжектим вью
        ButterKnife.inject(this);

        // Registering this early means bus events posted during the rest of onCreate reach this
        // activity. That includes the BusWishShowOrderRadar that onNewIntent posts for radar
        // orders.
        App.bus.register(this);

        final View contentView = findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener(this, contentView));

        // On recreation the fragment manager restores the drawer fragments itself, so they are
        // only created on a fresh start.
        if (savedInstanceState == null) {
            // Если это первый запуск, тогда помещаем фрагменты в контейнеры

            // и задаем поведение для DrawerLayout
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.work_navigation_drawer_container, new FNavigationDrawer());
            ft.replace(R.id.work_option_drawer_container, new FOptionDrawer());
            ft.commit();

            // Присваиваем теневые эффекты к краям DrawerLayout-a
            workDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

            openLMenu(null);
        }

        // Paired with App.instance.deactivate in exitApp.
        App.instance.activate();

        // Only these three actions are dispatched from the launch intent here. onNewIntent also
        // handles intents with other actions when it is invoked later.
        if ( (getIntent() != null) && (getIntent().getAction() != null) && (getIntent().getAction().equals("SHOW_OFFER_ORDER") || getIntent().getAction().equals("SHOW_RADAR_ORDER") || getIntent().getAction().equals("ACTION_SHOW_ORDER_STATUS_RESERVED")) )
            onNewIntent(getIntent());

        //Проверяем, включен ли GPS
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // When the GPS provider is off, a non-cancelable yes/no dialog is shown, handled by
        // LocationSettingsListener and DialogCancelListener. It is skipped if the activity is
        // already finishing.
        if (!enabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder
                    .setMessage(getString(R.string.gps_check_fail))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.yes), new LocationSettingsListener(this))
                    .setNegativeButton(getString(R.string.no), new DialogCancelListener(this));
            AlertDialog alert = builder.create();
            if (!isFinishing()) alert.show();
        }


        // Added on every creation, outside the first-launch branch, because view listeners are not
        // restored from saved state.
        workDrawerLayout.addDrawerListener(new BalanceRefreshListener(this));

    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps bus events away from a destroyed activity;
        // each new onCreate registers again.
        App.bus.unregister(this);
        super.onDestroy();
    }



    /**
     * Subscribed to hamburger presses. The event object is never read, which is why onCreate can
     * pass null to open the start drawer on first launch.
     */
    @Subscribe
    public void openLMenu(BusOnHamburgerPressed v) {
        workDrawerLayout.openDrawer(Gravity.START);
    }

    public final void closeLMenu() {
        workDrawerLayout.closeDrawer(Gravity.START);
    }

    public final void closeRMenu() {
        workDrawerLayout.closeDrawer(Gravity.END);
    }

    @Subscribe
    public void openRMenu(BusOnOptionButtonPressed v) {
        workDrawerLayout.openDrawer(Gravity.END);
    }

    public final void showSettings() {
        showTopFragment(FSettingsDrivers.newInstance());
    }

    public final void showHome(boolean cold) {
        showTopFragment(FHome.newInstance(cold));
    }

    public final void showRadar() {
        showTopFragment(FRadar.newInstance());
    }

    public final void showTransferFinish() {
        showTopFragment(TransferMoneyFinish.newInstance());
    }

    public final void showTransferStepTwo(String callsign, long id, Float balanse, String parkname) {
        showTopFragment(TransferMoneyStepTwo.newInstance(callsign, id, balanse, parkname));
    }
    public final void showTransferErrorBalance(float summ, float balanse, long id) {
        showTopFragment(TransferMoneyErrorBalanse.newInstance(summ, balanse, id));
    }

    public final void showRadarEditor(int tab) {
        showTopFragment(FRadarEditor.newInstance(tab));
    }

    public final void showSupport() {
        showTopFragment(FSupport.newInstance());
    }

    public final void showTransferStepOne(float summ, long callSign) {
        showTopFragment(TransferMoneyStepOne.newInstance(summ, callSign));
    }

    public final void showOptions() {
        showTopFragment(FOptions.newInstance());
    }

    /**
     * Closes the start drawer and posts screen code 2 before swapping the top fragment. Through
     * showTopFragment, the swap also removes any extra and info fragments.
     */
    public final void showOrdersTabs(int tab) {
        closeLMenu();
        HiveBus.postBusWorkScreenChanged(2);
        showTopFragment(FOrdersTabs.newInstance(tab));
    }

    @Subscribe
    public void onBusOnLogOut(BusOnLogOut v) {
        String title = this.getString(R.string.error_stop);;
        String text = this.getString(R.string.error_stop_message);
        // No dialog is built while the activity is finishing, since it could not be shown.
        if (this != null && !this.isFinishing()) {
            Dialog dialog = new Dialog(this);
            LayoutInflater inflater = dialog.getLayoutInflater();
            final View dialogLayout = inflater.inflate(R.layout.dialog_one_button, null);
            // requestWindowFeature has to come before setContentView; Android throws if a window
            // feature is requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
            dialog.setContentView(dialogLayout);


            TextView titleView = (TextView) dialogLayout.findViewById(R.id.dialog_title);
            TextView messageView = (TextView) dialogLayout.findViewById(R.id.dialog_mess);
            if (title != null) titleView.setText(title);
            else titleView.setVisibility(View.GONE);
            messageView.setText(text);
            TextView ok = (TextView) dialogLayout.findViewById(R.id.dialo_yes);
            ok.setText(R.string.value_ok_button);
            ok.setOnClickListener(new DialogCloseListener(this, dialog));
            dialog.show();
        }
    }

    @Subscribe
    public void onBusOrderForNavi(BusOrderForNavi v) {
        NaviLauncher.launch(v.item, this);
    }

    /**
     * Bus back events run exactly the same logic as the hardware back key.
     */
    @Subscribe
    public void onBusOnBackPressed(BusOnBackPressed v) { onBackPressed(); }
    /**
     * Containers are checked from the front-most layer down: alarm, info, extra, then top. In the
     * first three, a fragment whose isHandlingBack is true stays and the press is consumed;
     * otherwise it is removed. Either way, one press touches only one layer. A non-home top
     * fragment is swapped for FHome with cold false, and screen code 1 is posted.
     */
    @Override
    public void onBackPressed() {

        //последовательно проверяем, показываются ли на экране фрагменты и передаём вниз
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.work_alarm_container);
        if (fragment != null) {
            if (!fragment.isHandlingBack()) removeFragment(fragment);
            return;
        }

        fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.work_info_fragment_container);
        if (fragment != null) {
            if (!fragment.isHandlingBack()) removeFragment(fragment);
            return;
        }

        fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.work_extra_fragment_container);
        if (fragment != null) {
            if (!fragment.isHandlingBack()) removeFragment(fragment);
            return;
        }

        fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.work_top_fragment_container);
        if ((fragment != null) && (!(fragment instanceof FHome))) {
            if (!fragment.isHandlingBack()) {
                showHome(false);
                HiveBus.postBusWorkScreenChanged(1);
            } else return;
        } else
            // Проверяем, не нажата ли кнопка Back два раза подряд
            if (System.currentTimeMillis() - lastBackPressTime < 5000) {
                // Eсли нажата - сворачиваем приложение
                Intent startMain = new Intent();
                // Reached when there is no top fragment or FHome is on top, and the previous press
                // was under 5000 ms ago. For example, presses at t=10000 and t=13000 differ by
                // 3000 < 5000. lastBackPressTime is not reset here, so another press inside the
                // window also leaves.
                startMain.setAction(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);
            } else {
                // A first press, or one more than 5000 ms after the last, only records the time.
                // With the initial 0, the very first press lands here.
                lastBackPressTime=System.currentTimeMillis();
            }
    }

    /**
     * Top screens replace each other in one container. The extra and info layers are removed first
     * so the new screen is not left covered. Nothing happens while the activity is finishing.
     */
    private void showTopFragment(Fragment f) {
        if (!isFinishing()) {
            removeExtraFragment();
            removeInfoFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.work_top_fragment_container, f).commit();
        }
    }

    /**
     * Removes only the extra layer; the top screen underneath stays in place.
     */
    public final void showInfoFragment(Fragment f) {
        if (!isFinishing()) {
            removeExtraFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.work_info_fragment_container, f).commit();
        }
    }

    /**
     * Places the fragment without removing anything else, so an existing info fragment stays in
     * front of it for back handling.
     */
    private void showExtraFragment(Fragment f) {
        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.work_extra_fragment_container, f).commit();
        }
    }

    /**
     * findFragmentById may return null and removeFragment ignores null, so an empty container
     * makes this a no-op.
     */
    public final void removeInfoFragment() {
        if (!isFinishing()) {
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.work_info_fragment_container);
            removeFragment(fragment);
        }
    }

    private void removeExtraFragment() {
        if (!isFinishing()) {
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.work_extra_fragment_container);
            removeFragment(fragment);
        }
    }


    /**
     * The info fragment depends on status: 4 opens the taximeter, 1 and 7 open read-only order
     * info, and any other value opens the work screen. Returns false and shows nothing when the
     * order is not in the data store.
     */
    public final boolean showOrder(long orderId) {
        boolean someOrderShown = false;

        OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
        if (order != null) {
            closeLMenu();
            if (order.status == 4)
                showInfoFragment(FTaximeter.newInstance(orderId));
            else if ((order.status == 1) || (order.status == 7))
                showInfoFragment(FOrderInfo.newInstance(orderId, false));
            else
                showInfoFragment(FOrderWork.newInstance(orderId)); // Обычный заказ
            someOrderShown = true;
        }
        return someOrderShown;
    }

    /**
     * Uses the same lookup as showOrder, but the order always opens as FOrderInfo with false,
     * whatever its status. It goes into the extra container, and any info fragment is left in
     * place.
     */
    public final boolean showExtraOrder(long orderId) {
        boolean someOrderShown = false;

        OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
        if (order != null) {
            closeLMenu();
            showExtraFragment(FOrderInfo.newInstance(orderId, false));
            someOrderShown = true;
        }
        return someOrderShown;
    }


    /**
     * recreate() rebuilds the activity with saved state, so onCreate takes the restore path and
     * does not add the drawer fragments again.
     */
    @Subscribe
    public void onBusRecreate(BusRecreate v) { recreate(); }

    @Subscribe
    public void onBusShowToast(BusShowToast v) {
        Toast.makeText(this, v.text, Toast.LENGTH_LONG).show();
    }

    @Subscribe
    public void onBusHideProgress(BusHideProgress v) {
        hideProgress();
    }

    @Subscribe
    public void onBusWishShowOrder(BusWishShowOrder v) {
        // The list is shown first because showOrdersTabs clears the info container. Calling it
        // after showOrder would remove the order just shown.
        if (v.orderType == 3)
            showOrdersTabs(3);

        showOrder(v.orderId);
    }

    @Subscribe
    public void onBusWishShowOrderRadar(BusWishShowOrderRadar v) {
        // Radar orders are shown only when the loaded radar settings are flagged; otherwise the
        // event is dropped. This caller passes true to FOrderInfo where the others pass false.
        if (ServiceLocator.getDataStore().radarSettingsStore.loadSettings().flagged)
            showExtraFragment(FOrderInfo.newInstance(v.orderId, true));
    }

    @Subscribe
    public void onBusWishShowOrderList(BusWishShowOrderList v) {
        // An open work screen in the info container is never replaced by the list.
        Fragment firstFragment = getSupportFragmentManager().findFragmentById(R.id.work_info_fragment_container);
        if (!(firstFragment instanceof FOrderWork)) showOrdersTabs(v.orderType);
    }

    @Subscribe
    public void onBusShowProgress(BusShowProgress v) {
        showProgress();
    }

    /**
     * Requires progressFrame to be bound; hideProgress, by contrast, tolerates a null frame.
     */
    public final void showProgress() {
        progressFrame.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        if (progressFrame != null) {
            progressFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Null is ignored, which lets callers pass the result of findFragmentById straight in.
     */
    public final void removeFragment(BaseFragment f) {
        if (f != null) getSupportFragmentManager().beginTransaction().remove(f).commit();
    }

    public final void exitApp() {
        App.instance.deactivate();
        finish();
    }

    /**
     * commitAllowingStateLoss lets alarms from bus events be committed even after the activity
     * state has been saved, where commit() would throw. An alarm committed that way may be missing
     * after a restore.
     */
    public final void showAlarm(Fragment f) {
        getSupportFragmentManager().beginTransaction().replace(R.id.work_alarm_container, f).commitAllowingStateLoss();
    }

    @Override
    public void onNewIntent (Intent intent) {
        // Only intents with an orderId extra are handled. Offer orders go to the extra layer and
        // reserved orders to a confirmation alarm. Radar orders are reposted as
        // BusWishShowOrderRadar for this activity's own subscriber. Any other action tries
        // showOrder and falls back to the orders list on tab 1 when the order is unknown.
        Bundle bundle = intent.getExtras();
        if ((bundle != null) && (bundle.containsKey("orderId"))) {
            if (intent.getAction().equals("SHOW_OFFER_ORDER"))
                showExtraOrder(bundle.getLong("orderId", 0));
            else if (intent.getAction().equals("ACTION_SHOW_ORDER_STATUS_RESERVED")) {
                FOrderAlarmConfirmation f = FOrderAlarmConfirmation.newInstance(bundle.getLong("orderId", 0));
                showAlarm(f);
            }
            else if (intent.getAction().equals("SHOW_RADAR_ORDER"))
                App.bus.post(new BusWishShowOrderRadar(bundle.getLong("orderId", 0)));
            else if (!showOrder(bundle.getLong("orderId", 0))) showOrdersTabs(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // workActivityState is 1 while resumed and 2 after onPause.
        App.workActivityState = 1;

        // Each resume reports a screen view named aWork to the analytics tracker.
        App.instance.getTracker().setScreenName("aWork");
        App.instance.getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onPause() {
        App.workActivityState = 2;
        super.onPause();
    }

    @Subscribe
    public void onBusNewVersionAvailable(BusNewVersionAvailable v) {
        showAlarm(FNewVersion.newInstance());
    }

    @Subscribe
    public void onBusOrderRemoved(BusOrderRemoved v) {
        // Only removals on channel 2 that were not requested as a finish play sound id 5 and raise
        // the cancel alarm.
        if ((v.channel == 2) && (!v.finishRequested)) {
            ServiceLocator.getSoundPlayer().playSound(5, false);
            showAlarm(FAlarm.newInstance(getString(R.string.order_was_canceled)));
        }
    }

    @Subscribe
    public void onBusPreorderTimeChanged(BusPreorderTimeChanged v) {
        // Every preorder time change gets the same sound and alarm, with no filtering.
        ServiceLocator.getSoundPlayer().playSound(5, false);
        showAlarm(FAlarm.newInstance(getString(R.string.time_was_changed)));
    }

    public final void showMoney() {
        showTopFragment(FMoney.newInstance());
    }

    public final void showPayments() {
        showTopFragment(FPayments.newInstance());
    }

    public final void showQiwiSelectPhone(WSPaymentGetCredentials$Payments credentials) {
        showTopFragment(FPayQiwiSelectPhone.newInstance(credentials));
    }

    public final void showQiwiSetMoney(String phone, long orgId) {
        showTopFragment(FPayQiwiSetMoney.newInstance(phone, orgId));
    }

    public final void showQiwiSuccess(String money, String phone) {
        showTopFragment(FPayQiwiSuccess.newInstance(money, phone));
    }

    /**
     * Opens the help page on paying through QIWI.
     */
    public final void showTutorial() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://help.example/qiwi")));
    }

    /**
     * Wraps the base context so Calligraphy can apply its font handling to views this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Back handling runs first, removing or keeping the front-most layer as onBackPressed decides.
     * The cost is then applied only if the info container holds an FOrderWorkFinish; otherwise it
     * is dropped.
     */
    public final void finishWorkFragment(float cost) {
        onBackPressed();

        Fragment f = getSupportFragmentManager().findFragmentById(R.id.work_info_fragment_container);
        if ((f != null) && (f instanceof FOrderWorkFinish)) {
            ((FOrderWorkFinish)f).setExtraCost(cost);
            ((FOrderWorkFinish)f).completeOrder();
        }
    }
}
