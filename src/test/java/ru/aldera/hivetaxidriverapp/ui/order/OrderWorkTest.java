/*
 * Takes order 101 for the signed-in driver and opens its work screen before each test, with a
 * track server running to receive the ride's points. One test walks the order through arrival,
 * ride, taximeter, finish screen and bonus confirmation, checking the server status after each
 * step and the uploaded track at the end. The other covers the work screen's tabs, the
 * late-arrival delay and the driver's own decline. Location fixes are injected by setting the
 * location helper's lastLocation directly, and tearDown clears it so no fix carries into the next
 * test.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import standin.TrackServer;

/** An assigned order from the way to the client to the finished ride, and the late arrival and decline. */
@RunWith(RobolectricTestRunner.class)
public class OrderWorkTest {
    @Rule
    public final DriverSession session = new DriverSession();
    private TrackServer track;

    @Before
    public void setUp() throws Exception {
        // The track server is started before the order is taken, so it is already running when the
        // finished ride's track is sent.
        track = new TrackServer().start();
        session.take(101);
        session.work.showOrder(101);
        DriverSession.until(() -> session.info() instanceof FOrderWork);
    }

    @After
    public void tearDown() throws Exception {
        // lastLocation is a shared field, so it is reset here rather than left to the next test.
        ServiceLocator.getLocationHelper().lastLocation = null;
        track.stop();
    }

    /**
     * Builds a GPS-provider fix at the given coordinates, stamped with the current time.
     */
    static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void arrivedUnderwayTaximeterAndFinish() throws Exception {
        assertEquals(session.work.getString(R.string.orderStatusesAtLocation), session.text(R.id.order_work_action_button));
        // Farther from the first point (Тверская 12) than the department's 300 m: refused here.
        ServiceLocator.getLocationHelper().lastLocation = fix(55.7502, 37.5925);
        session.click(R.id.order_work_action_button);
        assertEquals(session.work.getString(R.string.you_are_so_far), ShadowToast.getTextOfLatestToast());
        assertFalse(session.server.methods.contains("Order.arrived"));

        // This fix is 0.0001° off the first point on each axis, about 13 m, so the arrival is
        // accepted.
        ServiceLocator.getLocationHelper().lastLocation = fix(55.7650, 37.6087);
        session.click(R.id.order_work_action_button);
        session.untilStatus(101, 3);
        // After arrival, the same button becomes the start-of-ride action.
        DriverSession.until(() -> session.text(R.id.order_work_action_button).equals(session.work.getString(R.string.orderStatusesWork)));

        session.click(R.id.order_work_action_button);
        session.untilStatus(101, 4);
        DriverSession.until(() -> session.info() instanceof FTaximeter);
        // The total page starts the meters once the order's tariff has come.
        final OrderState order = ServiceLocator.getDataStore().orders.findOrder(101);
        // Waiting on costState rather than on the view ties the total check to the order's tariff
        // having been applied.
        DriverSession.until(() -> order.costState != null);
        assertFalse(session.text(R.id.tt_total_value).isEmpty());
        // The info page beside it keeps the meter's breakdown from tick to tick.
        DriverSession.idleFor(3000);
        assertEquals(View.VISIBLE, session.find(R.id.order_info_main_cash_list_cont).getVisibility());
        // A fix on the way goes to the ride's track.
        HiveBus.postBusGPSLocation(fix(55.7650, 37.6087));

        session.click(R.id.tt_button_finish);
        DriverSession.until(() -> session.info() instanceof FOrderWorkFinish);
        assertTrue(session.find(R.id.owf_action_button).isEnabled());
        // The department lets the cost go up only: below the meter the button is off, restore turns it on.
        ((EditText) session.find(R.id.owft_money)).setText("1");
        assertFalse(session.find(R.id.owf_action_button).isEnabled());
        session.click(R.id.owft_restore_button);
        assertTrue(session.find(R.id.owf_action_button).isEnabled());
        // The dispatcher's check of the ride comes to the meter's total.
        assertEquals(0, order.costState.getTotal().compareTo(new BigDecimal(session.text(R.id.owft_money))));

        // The order's bonus (payWithBonuses) is confirmed before completing.
        session.click(R.id.owf_action_button);
        DriverSession.until(() -> session.work.getSupportFragmentManager().findFragmentById(R.id.work_alarm_container) instanceof FConfirmBonus);
        // A cleared amount is not taken.
        EditText bonus = (EditText) session.find(R.id.cb_money);
        String amount = bonus.getText().toString();
        // With the field emptied, accept leaves the order in the store; typing the original amount
        // back lets the second accept complete it.
        bonus.setText("");
        session.click(R.id.cb_button_accept);
        assertNotNull(ServiceLocator.getDataStore().orders.findOrder(101));
        bonus.setText(amount);
        session.click(R.id.cb_button_accept);
        DriverSession.until(() -> ServiceLocator.getDataStore().orders.findOrder(101) == null);
        // The server's copy of the order must carry a closed field once it has left the local
        // store.
        assertNotNull(session.server.order(101).get("closed"));
        DriverSession.until(() -> session.info() == null);
        // The ride's track is uploaded once it is complete.
        DriverSession.until(() -> track.points.containsKey(101L));
        // Element 0 of the first point is its latitude, compared to within 1e-6.
        assertEquals(55.7650, track.points.get(101L).get(0)[0], 1e-6);
    }

    @Test
    public void tabsLateArrivalAndDecline() throws Exception {
        session.click(R.id.order_work_tabs_1);
        // Only the parity of the current item is checked: tab 1 must land on an even item and tab
        // 2 on an odd one.
        assertEquals(0, ((ViewPager) session.find(R.id.order_work_tabs_viewpager)).getCurrentItem() % 2);
        session.click(R.id.order_work_tabs_2);
        assertEquals(1, ((ViewPager) session.find(R.id.order_work_tabs_viewpager)).getCurrentItem() % 2);

        // The order's time is the server's start, so the driver is late at once; 5 minutes later moves it on.
        DriverSession.until(() -> session.text(R.id.order_work_info_state_text).equals(session.work.getString(R.string.order_work_time_delay)));
        session.click(R.id.order_set_time_delay);
        DriverSession.until(() -> session.info() instanceof FOrderLateArrival);
        // Five more minutes take the state from late to the time-to-go text.
        session.click(R.id.button_delay_five);
        DriverSession.until(() -> session.info() instanceof FOrderWork);
        DriverSession.until(() -> session.text(R.id.order_work_info_state_text).equals(session.work.getString(R.string.order_work_time_to_go)));

        session.click(R.id.order_work_cancel_button);
        session.click(R.id.order_cancel_ok);
        // After the driver's decline, the server's order goes back to status 1.
        session.untilStatus(101, 1);
        DriverSession.until(() -> session.info() == null);
        // The driver's own decline raises no "cancelled" alarm; the dispatcher's message alarm closes by its button.
        assertNull(session.work.getSupportFragmentManager().findFragmentById(R.id.work_alarm_container));
        // The alarm is raised by hand here, so its text and close button are checked apart from
        // any server message.
        session.work.showAlarm(FAlarm.newInstance(session.work.getString(R.string.order_was_canceled)));
        DriverSession.until(() -> session.find(R.id.alarm_text) != null);
        assertEquals(session.work.getString(R.string.order_was_canceled), session.text(R.id.alarm_text));
        session.click(R.id.alarm_close);
        assertNull(session.work.getSupportFragmentManager().findFragmentById(R.id.work_alarm_container));
    }
}
