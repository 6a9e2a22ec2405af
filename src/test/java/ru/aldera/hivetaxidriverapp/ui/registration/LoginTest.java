/*
 * Covers phone sign-in against a dispatch server started for each test, from a cleared settings
 * store. openLogin goes through the start screen's buttons and builds ActivityLogin from the
 * intent it started. requestCode and sendCode type a value, press the button and wait until the
 * progress frame is hidden. The login button ends with a driver key and the register button with a
 * car key, each stored with the matching role. Refused phones and codes leave the identity unset.
 * The phone waiting for its code stays in the loginActivity preferences, so a new ActivityLogin
 * reopens at the code step.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.DispatchHost;
import ru.aldera.hivetaxidriverapp.utils.SessionStorage;
import standin.DispatchServer;

/** Sign-in by phone from the start screen: ActivityStartRegistration and ActivityLogin, HR stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginTest {
    private DispatchServer server;
    private SessionStorage session;

    @Before
    public void setUp() throws Exception {
        session = ServiceLocator.getSettings();
        // Clearing the settings means getIdentity starts out null, which refusedPhonesAndCodes
        // relies on.
        session.clearAll();
        server = DispatchHost.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Opens ActivityLogin the way the start screen's button does. */
    private static ActivityLogin openLogin(ActivityStartRegistration start, int button) {
        // preparing_input is pressed first, then the chosen button, whose press starts
        // ActivityLogin.
        start.findViewById(R.id.preparing_input).performClick();
        start.findViewById(button).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityLogin.class, intent).setup().get();
    }

    private static boolean idle(ActivityLogin login) {
        // The progress frame is hidden once a request ends, whether it succeeded or failed, so
        // both helpers wait on it.
        return login.findViewById(R.id.login_progress_frame).getVisibility() == View.GONE;
    }

    private static void requestCode(ActivityLogin login, String phone) throws InterruptedException {
        ((EditText) login.findViewById(R.id.login_phone_code)).setText(phone);
        login.findViewById(R.id.login_send_phone).performClick();
        DispatchHost.until(() -> idle(login));
    }

    private static void sendCode(ActivityLogin login, String code) throws InterruptedException {
        ((EditText) login.findViewById(R.id.login_code)).setText(code);
        login.findViewById(R.id.login_send_code).performClick();
        DispatchHost.until(() -> idle(login));
    }

    @Test
    public void driverSignsInWithTheSmsCode() throws Exception {
        ActivityStartRegistration start = Robolectric.buildActivity(ActivityStartRegistration.class).setup().get();
        ActivityLogin login = openLogin(start, R.id.preparing_login);

        requestCode(login, "9990000001");
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_code_place).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_phone_place).getVisibility());
        // The typed 10 digits are stored with the +7 prefix, so 9990000001 becomes +79990000001.
        assertEquals("+79990000001", login.getSharedPreferences("loginActivity", 0).getString("phone", null));

        sendCode(login, "1234");
        assertTrue(session.getIdentity().startsWith("driver-key-"));
        assertEquals("driver", session.getOther());
        // The login screen finishes with result code 1, the code the start screen receives below
        // and passes on.
        assertEquals(1, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());

        // the start screen hands the success on to ActivityStart
        shadowOf(start).receiveResult(new Intent(start, ActivityLogin.class), 1, null);
        assertEquals(1, shadowOf(start).getResultCode());
        assertTrue(start.isFinishing());
    }

    @Test
    public void carTerminalGetsTheCarKey() throws Exception {
        ActivityStartRegistration start = Robolectric.buildActivity(ActivityStartRegistration.class).setup().get();
        // The register button opens the same login screen; the key kind follows from which button
        // opened it.
        ActivityLogin login = openLogin(start, R.id.preparing_register);
        requestCode(login, "9990000001");
        sendCode(login, "1234");
        assertTrue(session.getIdentity().startsWith("car-key-"));
        assertEquals("car", session.getOther());
    }

    @Test
    public void refusedPhonesAndCodes() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // a phone shorter than the country's mask is not sent
        ((EditText) login.findViewById(R.id.login_phone_code)).setText("999");
        login.findViewById(R.id.login_send_phone).performClick();
        assertEquals(login.getString(R.string.error_phone_num), ShadowToast.getTextOfLatestToast());
        // an unknown phone: the server's message, still on the phone
        requestCode(login, "9990000077");
        assertEquals("Телефон не зарегистрирован", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.login_code_place).getVisibility());

        // 9990000002 is accepted, so the screen moves to the code step for that phone.
        requestCode(login, "9990000002");
        // a wrong code shows the wrong-code dialog and stores nothing
        sendCode(login, "1111");
        assertEquals(login.getString(R.string.error_code),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The wrong code is cleared from its field.
        assertEquals("", ((TextView) login.findViewById(R.id.login_code)).getText().toString());
        assertNull(session.getIdentity());
        assertFalse(login.isFinishing());

        // reopened, the screen still waits for the code of that phone
        ActivityLogin again = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // Idling lets the stored phone and step reach the views before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.login_code_place).getVisibility());
        sendCode(again, "1234");
        assertTrue(again.isFinishing());
    }
}
