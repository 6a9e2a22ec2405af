/*
 * Takes order 101, opens the address editor for it and builds that activity from the intent the
 * work screen started. A tap on the map near Мира fills the address field. The first ready press
 * adds the point as a third route row, and the second sends the route. After that, the server's
 * order holds three points and the editor is finishing. The order's work screen then shows the
 * total repriced for the longer route.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.order.addaddress.AddAddrActivity;
import ru.aldera.hivetaxidriverapp.ui.order.addaddress.FMapAddEditAdress;

/** The taximeter's "add address": a point picked on the map joins the route, which goes to the dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class RouteEditTest {
    @Rule
    public final DriverSession session = new DriverSession();

    /**
     * View holders exist only for children that a layout pass created, so the list is measured and
     * laid out in a 480×800 box before the holder at the position is looked up.
     */
    static RecyclerView.ViewHolder row(AddAddrActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.aa_list);
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void thePointNearestToTheMapCentreIsAddedToTheRoute() throws Exception {
        session.take(101);
        AddAddrActivity.open(session.work, 101);
        // The editor is built from the exact intent AddAddrActivity.open started, so it carries
        // order 101.
        final AddAddrActivity activity = Robolectric.buildActivity(AddAddrActivity.class, shadowOf(session.work).getNextStartedActivity()).setup().get();
        // The two rows are the route's existing points before anything is added.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.aa_list)).getAdapter().getItemCount());

        // The last row's plus opens the map; a tap on it moves its camera there.
        row(activity, 1).itemView.findViewById(R.id.aa_plus).performClick();
        DriverSession.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.work_container) instanceof FMapAddEditAdress);
        ((FMapAddEditAdress) activity.getSupportFragmentManager().findFragmentById(R.id.work_container))
                .onMapClick(new LatLng(55.8081, 37.6366));
        // The idle second gives the camera move and the address lookup time before the field is
        // polled.
        DriverSession.idleFor(1000);
        final TextView address = (TextView) activity.findViewById(R.id.aa_adress_value);
        DriverSession.until(() -> address.getText().toString().contains("Мира"));

        // The same ready button first adds the picked point to the list, and on its second press
        // sends the whole route.
        activity.findViewById(R.id.aa_button_ready_adress).performClick();
        DriverSession.until(() -> ((RecyclerView) activity.findViewById(R.id.aa_list)) != null
                && ((RecyclerView) activity.findViewById(R.id.aa_list)).getAdapter().getItemCount() == 3);
        activity.findViewById(R.id.aa_button_ready_adress).performClick();
        DriverSession.until(() -> session.server.order(101).getAsJsonObject("route").getAsJsonArray("route").size() == 3);
        JsonArray route = session.server.order(101).getAsJsonObject("route").getAsJsonArray("route");
        // The new point is appended as index 2, after the two original points.
        assertEquals("Мира", route.get(2).getAsJsonObject().get("name").getAsString());
        assertTrue(activity.isFinishing());
        // Priced for the new 8.9 km: 150 with 2 km included, 7.0 km * 15, supply 99, child seat 100.
        session.work.showOrder(101);
        // The total traced: 150 + 105 (7.0 km × 15) + 99 + 100 = 454; the wait lasts until the
        // repriced value reaches the screen.
        DriverSession.until(() -> session.info() instanceof FOrderWork && session.text(R.id.total_value).contains("454"));
    }
}
