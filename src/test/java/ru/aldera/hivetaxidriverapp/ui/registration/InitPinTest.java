/*
 * Signs a car terminal in to a dispatch server started for the test and opens the PIN activity. It
 * waits until the car's colour is shown, so each test starts with the car's data on screen.
 * enterPin types callsign 77, moves to the PIN fragment, submits the PIN with the keyboard's done
 * action and waits for the progress frame to hide. One test expects the right PIN to select driver
 * 1, open the work screen and unmute order notifications. The other expects a wrong PIN to keep
 * the activity, back to return to the callsign, and an overlong callsign to be refused.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.DispatchHost;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.utils.OrderNotifications;
import ru.aldera.hivetaxidriverapp.utils.SessionStorage;
import standin.DispatchServer;

/** The car terminal: callsign, then PIN, in ActivityInitPin, against the dispatch and HR stand-ins. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class InitPinTest {
    private DispatchServer server;
    private SessionStorage session;
    private ActivityInitPin activity;

    @Before
    public void setUp() throws Exception {
        server = DispatchHost.start();
        // a terminal key of car 5, driven by drivers 1 (callsign 77, PIN 4321) and 2
        session = DispatchHost.signIn(server, "car", 5);
        // the car's data is dropped if it comes before the screen is up: hold the stand-in's answers till then
        synchronized (server) {
            activity = Robolectric.buildActivity(ActivityInitPin.class).setup().get();
        }
        // An empty colour field means the car's data has not reached the screen yet.
        DispatchHost.until(() -> !text(R.id.fvc_color_name).isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        DispatchHost.stop(server);
    }

    private Fragment shown() {
        // Idling the main looper first lets pending fragment transactions commit, so the container
        // reports the fragment actually shown.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.ap_cont_pin);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void enterPin(String value) throws InterruptedException {
        // the terminal's link tries Session.auth on its own (no PIN yet) once it is open; let it answer first
        DispatchHost.until(() -> server.methods.contains("Session.auth"));
        // A further 500 ms after Session.auth is seen gives its answer time to arrive before the
        // callsign is sent.
        long settle = System.currentTimeMillis() + 500;
        DispatchHost.until(() -> System.currentTimeMillis() > settle);
        ((EditText) activity.findViewById(R.id.callsign_value)).setText("77");
        activity.findViewById(R.id.send_fv_pin).performClick();
        DispatchHost.until(() -> shown() instanceof FValidatePin);
        EditText pin = (EditText) activity.findViewById(R.id.pin_value);
        pin.setText(value);
        // Action 6 is EditorInfo.IME_ACTION_DONE, the same path as the keyboard's done key.
        pin.onEditorAction(6);
        DispatchHost.until(() -> activity.findViewById(R.id.ap_progress_frame).getVisibility() == View.GONE);
    }

    @Test
    public void callsignAndPinOpenTheWorkScreen() throws Exception {
        // Notifications are muted while the terminal waits for a driver, and the test below
        // expects them unmuted once the PIN is accepted.
        assertTrue(OrderNotifications.muted);
        assertEquals("Lada Vesta", text(R.id.fvc_brand_name_and_model_name));
        assertEquals("Белый", text(R.id.fvc_color_name));
        assertEquals("А123ВС", text(R.id.fvc_regnum_value));
        // The callsign field shows 77 followed by a space.
        assertEquals("77 ", text(R.id.fvc_reg_value));

        enterPin("4321");
        // PIN 4321 belongs to driver 1, so the session now acts on that driver's behalf.
        assertEquals(1, session.getOnBehalfWorkerId());
        assertEquals(ActivityWork.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(OrderNotifications.muted);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPinStaysAndBackReturnsToTheCallsign() throws Exception {
        enterPin("0000");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wrong PIN is reported in a dialog, and the activity stays open on the PIN step.
        assertEquals(activity.getString(R.string.error_pin_value), ((TextView) dialog.findViewById(R.id.dialog_mess)).getText().toString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(shown() instanceof FValidateCallsign);
        assertFalse(activity.isFinishing());
        // A callsign past the int range is refused like an empty one.
        ((EditText) activity.findViewById(R.id.callsign_value)).setText("99999999999");
        activity.findViewById(R.id.send_fv_pin).performClick();
        assertEquals(activity.getString(R.string.error_empty_pin), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_mess)).getText().toString());
    }
}
