/*
 * Checks FNavigationDrawer and FOptionDrawer of ActivityWork, with the WorkScreen rule signing in
 * driver 1 on a fresh data store before each test. The left-menu test reads the driver's call sign
 * and status and the statistic and radar badges, then opens the balance screen from its row. The
 * right-menu test asks the server to connect a call to the dispatcher, then takes order 101 and
 * calls the client through a phone intent. row finds a menu row by its label text, and badge idles
 * the looper first so the badge shows the latest state.
 */
package ru.aldera.hivetaxidriverapp.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.driver.RadarSettingsStore;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSOrderTryTake;
import ru.aldera.hivetaxidriverapp.ui.money.FMoney;
import ru.aldera.hivetaxidriverapp.ui.money.WorkScreen;

/** The left menu and the right one (calls), for driver 1 of the dispatch stand-in, on shift. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MenuTest {
    @Rule
    public final WorkScreen w = new WorkScreen();

    /**
     * Matches the label's string resource rather than a position; rows without a label view are
     * skipped, and a label that matches no row fails the test.
     */
    private View row(FNavigationDrawer menu, int label) {
        for (int i = 0; i < menu.lmenuList.getChildCount(); i++) {
            View row = menu.lmenuList.getChildAt(i);
            TextView text = (TextView) row.findViewById(R.id.lmenu_item_label);
            if (text != null && text.getText().toString().equals(w.activity.getString(label)))
                return row;
        }
        throw new AssertionError("no row " + w.activity.getString(label));
    }

    private String badge(FNavigationDrawer menu, int label) {
        w.top();
        return ((TextView) row(menu, label).findViewById(R.id.lmenu_item_order_num)).getText().toString();
    }

    @Test
    public void leftMenuShowsTheDriverAndItsBadgesAndOpensTheBalance() throws Exception {
        FNavigationDrawer menu = (FNavigationDrawer) w.activity.getSupportFragmentManager()
                .findFragmentById(R.id.work_navigation_drawer_container);
        assertEquals("77", menu.lmenuId.getText().toString());
        assertEquals(w.activity.getString(R.string.driver_status_on_line), menu.lmenuStatus.getText().toString());
        // Non-digits are stripped, so the badge matches 1500 whatever currency or spacing it is
        // formatted with.
        assertEquals("1500", badge(menu, R.string.menu_statistic).replaceAll("\\D", ""));
        assertEquals(w.activity.getString(R.string.off), badge(menu, R.string.radar_name_left_menu));
        RadarSettingsStore radar = ServiceLocator.getDataStore().radarSettingsStore;
        RadarSettings settings = radar.loadSettings();
        // Saving the settings with flagged set changes the radar badge from off to a distance.
        settings.flagged = true;
        radar.saveSettings(settings);
        assertEquals("0.5 км", badge(menu, R.string.radar_name_left_menu));

        row(menu, R.string.menu_statistic).performClick();
        assertTrue(w.top() instanceof FMoney);
        // Only the opened row shows its indicator: visible on statistic, invisible on home.
        assertEquals(View.VISIBLE, row(menu, R.string.menu_statistic).findViewById(R.id.lmenu_item_indicator).getVisibility());
        assertEquals(View.INVISIBLE, row(menu, R.string.menu_home_page).findViewById(R.id.lmenu_item_indicator).getVisibility());
    }

    @Test
    public void rightMenuCallsTheDispatcherAndTheClientOfTheTakenOrder() throws Exception {
        FOptionDrawer options = (FOptionDrawer) w.activity.getSupportFragmentManager()
                .findFragmentById(R.id.work_option_drawer_container);
        // The client-call icon is disabled while the driver has no order.
        assertFalse("no order of the driver's", options.optionCallClientIcon.isEnabled());
        // the department lets the server connect the driver to the dispatcher
        WorkScreen.click(options.getView(), R.id.option_call_disp_icon);
        WorkScreen.until(() -> w.server.methods.contains("Call.connectWithDispatcher"));
        assertFalse("one call a minute", options.optionCallDispIcon.isEnabled());

        // Resets lastCallTime to 0, so the dispatcher call above does not count against the next
        // call.
        options.lastCallTime = 0;
        WSOrderTryTake.request(101);
        // Taking order 101 gives the driver an order, which enables the client-call icon.
        WorkScreen.until(() -> options.optionCallClientIcon.isEnabled());
        // the department lets the driver call the client himself
        WorkScreen.click(options.getView(), R.id.option_call_client_icon);
        Intent call = shadowOf(w.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:+79991112233", call.getDataString());
        // The client is dialled on the phone itself, through an ACTION_VIEW tel intent, and the
        // server is never asked for Call.connectWithClient.
        assertFalse(w.server.methods.contains("Call.connectWithClient"));
    }
}
