/*
 * Drives the order card's navigator button twice for order 101 and checks the URI of the activity
 * each press starts. The first press uses the first navigator of the list, set directly in the app
 * settings. The second comes after list item 2 is picked through the settings screen's dialog.
 * Both presses go through naviToOrder101, which reopens the card of the same order, so only the
 * chosen navigator changes between the two checks.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.orderinfo.FOrderInfo;

/** The card's navigator button hands the order's first point to the navigator chosen in the settings. */
@RunWith(RobolectricTestRunner.class)
public class NaviTest {
    @Rule
    public final DriverSession session = new DriverSession();

    /**
     * Opens the card, presses its navigator button and returns the data URI of the next activity
     * the work screen started. Both assertions look for the first point's latitude, 55.7649, right
     * after the URI scheme.
     */
    String naviToOrder101() throws Exception {
        session.work.showOrder(101);
        DriverSession.until(() -> session.info() instanceof FOrderInfo);
        session.click(R.id.order_info_navi);
        return shadowOf(session.work).getNextStartedActivity().getDataString();
    }

    @Test
    public void theChosenNavigatorGetsTheFirstPoint() throws Exception {
        // Тверская 12: 55.7649, 37.6086; Yandex.Navigator, the first of the list.
        App.appSettings.setDriversNavi(0);
        // With navigator 0 chosen, the route URI carries the point as its lat_to parameter.
        assertTrue(naviToOrder101().startsWith("yandexnavi://build_route_on_map?lat_to=55.7649"));

        session.work.showSettings();
        DriverSession.until(() -> session.work.findViewById(R.id.settings_navi_system) != null);
        session.click(R.id.settings_navi_system);
        // Picks item 2 of the navigator list; the settings row must then show the same entry of
        // R.array.navilist.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(session.work.getResources().getStringArray(R.array.navilist)[2], session.text(R.id.settings_navi_value));

        // After the change, the same button starts a geo: URI for the same point.
        assertTrue(naviToOrder101().startsWith("geo:55.7649"));
    }
}
