/*
 * Drives ActivityWork under Robolectric against a DispatchServer started by DispatchHost, signed
 * in as driver 2, and checks the home screen's shift status buttons, the chain of back presses,
 * the settings dialogs, the car's option switches and the floating order box AOrderMessageBox.
 * setUp waits until the home fragment is on top, connectionState is 5 and the car list has exactly
 * one row, so every test begins off shift with that car offered. The helpers idle the main looper
 * before reading fragments or poll with DispatchHost.until, because the server answers on other
 * threads. tearDown stops the server after each test.
 */
package ru.aldera.hivetaxidriverapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

import com.google.gson.JsonObject;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSOrderTryTake;
import ru.aldera.hivetaxidriverapp.ui.views.IOSSwitcher;
import ru.aldera.hivetaxidriverapp.utils.AppVersion;
import ru.aldera.hivetaxidriverapp.utils.OrderNotifications;
import standin.DispatchServer;

/**
 * The work screen signed in to the dispatch stand-in as driver 2 (off shift; car 5 is one of theirs): home,
 * settings, the car's options and the floating order box.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class WorkTest {
    /**
     * Started anew for each test in setUp and stopped in tearDown; startedOnNewOrderLike reads and
     * adds orders on it.
     */
    private DispatchServer server;
    /**
     * Kept so a test can move the activity through its lifecycle, as the background test does when
     * it pauses it.
     */
    private ActivityController<ActivityWork> controller;
    private ActivityWork work;

    @Before
    public void setUp() throws Exception {
        server = DispatchHost.start();
        // static: InitPinTest's PIN screen, run before in the same sandbox, leaves the alerts muted
        OrderNotifications.muted = false;
        // Runs before the activity is built, so the work screen starts as driver 2.
        DispatchHost.signIn(server, "driver", 2);
        controller = Robolectric.buildActivity(ActivityWork.class).setup();
        work = controller.get();
        // All three must hold at once: home on top, connectionState at 5 and one car row; only
        // then is the off-shift status checked.
        DispatchHost.until(() -> top() instanceof FHome && ServiceLocator.getWebSocket().connectionState == 5
                && ((ViewGroup) work.findViewById(R.id.homepagemod_car_list)).getChildCount() == 1);
        assertEquals(work.getString(R.string.homepage_not_on_shift), status());
    }

    @After
    public void tearDown() throws Exception {
        DispatchHost.stop(server);
    }

    /**
     * Idles the main looper first so pending fragment transactions are committed; without it, a
     * screen that was just asked for would not yet be found in the container.
     */
    private Fragment top() {
        shadowOf(Looper.getMainLooper()).idle();
        return work.getSupportFragmentManager().findFragmentById(R.id.work_top_fragment_container);
    }

    private String text(int id) {
        return ((TextView) work.findViewById(id)).getText().toString();
    }

    private String status() {
        return text(R.id.homepagemod_status_line1);
    }

    /**
     * The status text changes only once the server answers, so an assert right after the click
     * could still see the old text; this polls until the first status line equals the given string
     * resource.
     */
    private void clickAndWait(int id, int statusText) throws InterruptedException {
        work.findViewById(id).performClick();
        DispatchHost.until(() -> status().equals(work.getString(statusText)));
    }

    /** Off shift, the popup lists the driver's cars: picking one begins the shift. */
    private void beginShift() throws InterruptedException {
        // The first car row's name is checked before the click, so the shift is begun with the
        // expected car.
        ViewGroup cars = (ViewGroup) work.findViewById(R.id.homepagemod_car_list);
        assertEquals("Lada Vesta", ((TextView) cars.getChildAt(0).findViewById(R.id.carBrandModel)).getText().toString());
        cars.getChildAt(0).performClick();
        DispatchHost.until(() -> status().equals(work.getString(R.string.homepage_on_shift)));
    }

    @Test
    public void homeShowsTheShiftAndChangesItsStatus() throws Exception {
        // The balance arrives from the server after setUp, so it is polled until it starts with
        // 300 before the shift begins.
        DispatchHost.until(() -> text(R.id.homepagemod_money).startsWith("300"));
        beginShift();
        // Picking the first row stores its car id, 5, as the selected car.
        assertEquals(5, ServiceLocator.getDataStore().selectedCarId);
        assertEquals("Lada Vesta", text(R.id.homepagemod_status_line2));
        // The plate is split over four views; joined with spaces they read as the whole
        // registration number.
        assertEquals("А 123 ВС 77", text(R.id.homepagemod_reg_num0) + " " + text(R.id.homepagemod_reg_num1) + " "
                + text(R.id.homepagemod_reg_num2) + " " + text(R.id.homepagemod_reg_num3));

        // The left button toggles: the first press sets the diner status and the second returns to
        // on shift.
        clickAndWait(R.id.status_button_left, R.string.status_diner);
        clickAndWait(R.id.status_button_left, R.string.homepage_on_shift);
        clickAndWait(R.id.status_button_middle, R.string.status_from_border);
        assertEquals(work.getString(R.string.status_work), text(R.id.homepagemod_status_line0));
        // The right button ends the shift, back to the off-shift text that setUp checked.
        clickAndWait(R.id.status_button_right, R.string.homepage_not_on_shift);
    }

    @Test
    public void backClosesTheAlarmThenGoesHomeThenTwiceLeavesForTheLauncher() {
        work.showSettings();
        // forceUpdate is static and is set false before the new-version alarm is shown; with that
        // setting the first back press below closes the alarm.
        AppVersion.forceUpdate = false;
        work.showAlarm(FNewVersion.newInstance());
        // Idles the looper so settings and the alarm are attached before back is pressed.
        top();
        // First press: the alarm container is emptied and settings stay on top.
        work.onBackPressed();
        assertTrue(top() instanceof FSettingsDrivers);
        assertNull(work.getSupportFragmentManager().findFragmentById(R.id.work_alarm_container));
        // Second press: settings give way to home.
        work.onBackPressed();
        assertTrue(top() instanceof FHome);
        while (shadowOf(work).getNextStartedActivity() != null) ;
        // Third press, on home, starts nothing.
        work.onBackPressed();
        assertNull(shadowOf(work).getNextStartedActivity());
        // Fourth press starts an intent with the home category, sending the app to the launcher,
        // while the activity itself is not finishing.
        work.onBackPressed();
        Intent home = shadowOf(work).getNextStartedActivity();
        assertTrue(home.getCategories().contains(Intent.CATEGORY_HOME));
        assertFalse(work.isFinishing());
    }

    @Test
    public void settingsShowTheStoredChoicesAndSaveTheTheme() {
        work.showSettings();
        top();
        assertEquals("Автоматически", text(R.id.settings_text_night_mode));
        // the department sets the order box ("enabled"), so the row is locked
        assertEquals(work.getString(R.string.enabled_box_admin), text(R.id.settings_box_order_value));
        assertFalse(work.findViewById(R.id.settings_box_order).isClickable());

        // a sound list checks the stored sound (none yet), not the theme's item
        work.findViewById(R.id.settings_new_order).performClick();
        AlertDialog sounds = ShadowAlertDialog.getLatestAlertDialog();
        // ListView reports -1 when no item is checked.
        assertEquals(-1, sounds.getListView().getCheckedItemPosition());
        sounds.dismiss();

        work.findViewById(R.id.settings_night_mode).performClick();
        AlertDialog themes = ShadowAlertDialog.getLatestAlertDialog();
        // The theme list opens with item 2 checked, the stored item while the row reads automatic.
        assertEquals(2, themes.getListView().getCheckedItemPosition());
        // Makes the list build its child views, so getChildAt(1) has a view to click.
        shadowOf(themes.getListView()).populateItems();
        // Picking item 1 and confirming stores it: the checks below read item 1, automatic mode
        // off and the dark theme style.
        themes.getListView().performItemClick(themes.getListView().getChildAt(1), 1, 1);
        themes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        top();
        assertEquals(1, App.appSettings.getThemeScreenItem());
        assertFalse(App.appSettings.isAutoScreen());
        assertEquals(R.style.AppTheme_Dark, App.appSettings.getTheme());
    }

    @Test
    public void optionsSwitchTheCarsOptionsOnTheServer() throws Exception {
        // The options belong to the selected car, so the shift is begun first.
        beginShift();
        work.showOptions();
        top();
        ViewGroup list = (ViewGroup) work.findViewById(R.id.options_list);
        // The selected car has three options, each row holding a name and an IOSSwitcher.
        assertEquals(3, list.getChildCount());
        IOSSwitcher fixed = (IOSSwitcher) list.getChildAt(0).findViewById(R.id.option_switcher);
        assertEquals("Кондиционер", ((TextView) list.getChildAt(0).findViewById(R.id.option_name)).getText().toString());
        // The first option cannot be changed: its switcher is disabled, and after a click it still
        // reads on.
        assertFalse(fixed.isEnabled());
        fixed.performClick();
        assertTrue(fixed.isOn);

        IOSSwitcher seat = (IOSSwitcher) list.getChildAt(1).findViewById(R.id.option_switcher);
        assertFalse(seat.isOn);
        // The click asks the server to turn the second option on; the wait ends once the progress
        // frame is hidden and the stored car's option 1 state is true.
        seat.performClick();
        DispatchHost.until(() -> work.findViewById(R.id.work_progress_frame).getVisibility() != android.view.View.VISIBLE
                && ServiceLocator.getDataStore().getSelectedCar().optionList.get(1).state);
        assertTrue(seat.isOn);
        assertEquals(work.getString(R.string.switcher_on), seat.getText().toString());
    }

    /** A new free order like that one at the stand-in; what the app started once the order's notification came. */
    private Intent startedOnNewOrderLike(long orderId) throws InterruptedException {
        // Clears the application's started intents, so only what the new order starts is returned.
        ShadowApplication app = shadowOf(App.instance);
        app.clearNextStartedActivities();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) work.getSystemService(Context.NOTIFICATION_SERVICE));
        // Counting notifications first lets the wait end as soon as the new order's notification
        // is posted.
        int before = notifications.size();
        JsonObject order = server.order(orderId);
        // Copies the fields of an existing order, minus its id, as the new order's JSON.
        order.remove("id");
        server.addOrder(order.toString());
        DispatchHost.until(() -> notifications.size() > before);
        // Null when the app started nothing for the order.
        return app.getNextStartedActivity();
    }

    /** In the background (department mode "enabled"), a new order opens the box while none of the driver's own is in work. */
    @Test
    public void newOrderInTheBackgroundOpensTheBoxUnlessAnOwnOrderIsInWork() throws Exception {
        beginShift();
        // Waits until free order 101 has reached the app's order store, because it is taken
        // further down.
        DispatchHost.until(() -> ServiceLocator.getDataStore().orders.findOrder(101) != null);
        // Pausing puts the work screen in the background; a new order then starts
        // AOrderMessageBox.
        controller.pause();
        assertEquals(AOrderMessageBox.class.getName(), startedOnNewOrderLike(102).getComponent().getClassName());

        // Once order 101 shows up in list 2 as the driver's own, a further new order starts
        // nothing.
        WSOrderTryTake.request(101);
        DispatchHost.until(() -> ServiceLocator.getDataStore().orders.findOrderInList(101, 2) != null);
        assertNull(startedOnNewOrderLike(102));
    }

    @Test
    public void orderBoxShowsTheOrderAndATapOpensIt() throws Exception {
        beginShift();
        DispatchHost.until(() -> ServiceLocator.getDataStore().orders.findOrder(101) != null);
        OrderState order = ServiceLocator.getDataStore().orders.findOrder(101);
        // The box reads the order id from the long extra orderId_box.
        Intent intent = new Intent("SHOW_ORDER_MESSAGE").putExtra("orderId_box", 101L);
        AOrderMessageBox box = Robolectric.buildActivity(AOrderMessageBox.class, intent).setup().get();
        assertEquals(order.description, ((TextView) box.findViewById(R.id.order_row_start_addr)).getText().toString());
        assertEquals("Эконом", ((TextView) box.findViewById(R.id.orders_list_fare_short_name)).getText().toString());

        // A down and an up 100 ms later and 2 px apart make a tap, which the box answers by
        // starting ActivityWork with SHOW_OFFER_ORDER and the order's id, then finishing.
        long t = SystemClock.uptimeMillis();
        box.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        box.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 12, 10, 0));
        Intent open = shadowOf(box).getNextStartedActivity();
        assertEquals(ActivityWork.class.getName(), open.getComponent().getClassName());
        assertEquals("SHOW_OFFER_ORDER", open.getAction());
        assertEquals(101L, open.getLongExtra("orderId", 0));
        assertTrue(box.isFinishing());

        // an order the app does not hold closes the box at once
        AOrderMessageBox gone = Robolectric.buildActivity(AOrderMessageBox.class,
                new Intent("SHOW_ORDER_MESSAGE").putExtra("orderId_box", 999L)).setup().get();
        assertTrue(gone.isFinishing());
    }
}
