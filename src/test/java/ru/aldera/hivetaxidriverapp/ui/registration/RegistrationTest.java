/*
 * Robolectric tests that drive ActivityRegistration's sign-up wizard through its real views
 * against a DispatchServer started fresh for each test. setUp clears the stored settings, starts
 * the server and builds the activity, and tearDown stops the server. Every UI action ends in
 * shown(), which idles the main looper so that posted fragment switches run before anything is
 * asserted. Steps that wait on the network are polled through DispatchHost.until, either in
 * waitFor or pickFirst. The submitted() helper then reads the payload the server holds by
 * reflection, so the JSON sent can be checked field by field.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.DispatchHost;
import ru.aldera.hivetaxidriverapp.ui.registration.models.CountryObjMask;
import ru.aldera.hivetaxidriverapp.ui.registration.models.Option2;
import ru.aldera.hivetaxidriverapp.ui.registration.models.PlateRegion;
import standin.DispatchServer;

/** The new-driver wizard of ActivityRegistration against the HR stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RegistrationTest {
    private DispatchServer server;
    private ActivityRegistration activity;

    @Before
    public void setUp() throws Exception {
        // Clearing the settings first makes getIdentity() start as null, which codeStepErrors
        // relies on, and means an identity found after the first test can only come from this run.
        ServiceLocator.getSettings().clearAll();
        server = DispatchHost.start();
        activity = Robolectric.buildActivity(ActivityRegistration.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private Fragment shown() {
        // Runs pending fragment transactions and posted callbacks; the result is null while
        // login_container holds no fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.login_container);
    }

    private void waitFor(Class<?> step) throws InterruptedException {
        // Needs the progress bar gone as well as the right fragment, so a request that the step
        // started has had its reply handled, not just its screen shown.
        DispatchHost.until(() -> step.isInstance(shown())
                && activity.findViewById(R.id.login_mod_progressbar).getVisibility() == View.GONE);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Settles the fragment switch the click may cause before the caller looks at the next
        // screen.
        shown();
    }

    private void fillStepOne() throws InterruptedException {
        type(R.id.reg_last_name, "Иванов");
        type(R.id.reg_first_name, "Иван");
        type(R.id.reg_middle_name, "Иванович");
        // Typed as day.month.year; the payload check below expects it as
        // 1990-03-05T00:00:00-00:00.
        type(R.id.reg_calendar, "05.03.1990");
        click(R.id.send_step_one_button);
        waitFor(FRegStepTwo.class);
    }

    /** Picks the first row of the list step on screen, once loaded. */
    private void pickFirst() throws InterruptedException {
        // The adapter stays null until the list's data has loaded, so waiting on it keeps the pick
        // from hitting an empty list.
        DispatchHost.until(() -> shown() instanceof FRegListData
                && ((ListView) activity.findViewById(R.id.reg_list_search)).getAdapter() != null);
        ListView list = (ListView) activity.findViewById(R.id.reg_list_search);
        // Robolectric's populateItems lays out the rows, without which getChildAt(0) would give
        // null.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(0), 0, 0);
        shown();
    }

    private static Option2 option(int id) {
        // Builds an Option2 from JSON with the given id and the value "v" plus that id;
        // option(11), for example, gives id 11 and value v11.
        return new Gson().fromJson("{'id':" + id + ",'value':'v" + id + "'}", Option2.class);
    }

    /** What the app submitted, as the stand-in holds it until the code confirms it. */
    private JsonObject submitted() throws Exception {
        // Walks DispatchServer's private field hr, then that object's registrations map, both by
        // reflection.
        Field hr = DispatchServer.class.getDeclaredField("hr");
        hr.setAccessible(true);
        Object rest = hr.get(server);
        Field registrations = rest.getClass().getDeclaredField("registrations");
        registrations.setAccessible(true);
        // Returns the first registration the map yields, so it expects exactly one pending entry;
        // with none, iterator().next() throws NoSuchElementException.
        return ((Map<Long, JsonObject>) registrations.get(rest)).values().iterator().next();
    }

    @Test
    public void wizardSubmitsTheDriverAndStoresTheCredentials() throws Exception {
        // This click is what yields gender 1 in the payload asserted below.
        click(R.id.reg_radio_woman);
        fillStepOne();
        // every mask of the supported countries; comma-separated alternatives are split
        assertEquals(5, activity.getRegNumMask().items.size());
        assertEquals("U ### UU ##", activity.getRegNumMask().items.get(0).mask);

        // a brand pick leads on to models, then colours, then the plate mask dialog
        click(R.id.step_two_brands_frame);
        // Each pick opens the next list: the first takes a brand, the second a model and the third
        // a colour, after which the plate mask dialog appears.
        pickFirst();
        pickFirst();
        pickFirst();
        assertEquals("Lada", text(R.id.step_two_brands));
        assertEquals("Vesta", text(R.id.step_two_models));
        assertEquals("Белый", text(R.id.step_two_colors));
        // The newest dialog is the mask chooser; clicking its first row selects the first mask and
        // closes the dialog.
        Dialog masks = ShadowDialog.getLatestDialog();
        ((ViewGroup) masks.findViewById(R.id.mask_cont)).getChildAt(0).performClick();
        assertEquals("U ### UU ##", activity.getCountryObjMask().mask);
        shown();
        click(R.id.step_two_body_types_frame);
        pickFirst();
        assertEquals("Седан", text(R.id.step_two_body_types));
        ((Spinner) activity.findViewById(R.id.step_two_year)).setSelection(3);
        shown();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2);

        type(R.id.step_two_reg_num, "А123ВС77");
        // The typed plate is spaced out by the chosen mask, yet the payload check below expects
        // regNum without spaces.
        assertEquals("А 123 ВС 77", text(R.id.step_two_reg_num));
        click(R.id.send_step_two_button);
        assertTrue(shown() instanceof FRegStepThreeSetPhone);

        // Ten digits are typed, and the payload expects them sent with +7 in front.
        type(R.id.login_phone_code, "9990000099");
        click(R.id.send_step_tree_sms);
        waitFor(FRegStepThreeSetCode.class);
        // A non-zero driverId means the server has answered the registration, and only then does
        // submitted() find an entry.
        DispatchHost.until(() -> ((FRegStepThreeSetCode) shown()).driverId != 0);
        JsonObject sent = submitted();
        // Gender is joined through JsonElement.toString, so it appears as the bare number 1, while
        // the string fields use getAsString.
        assertEquals("Иванов Иван Иванович 1 1990-03-05T00:00:00-00:00 +79990000099",
                sent.get("lastName").getAsString() + " " + sent.get("firstName").getAsString() + " "
                        + sent.get("middleName").getAsString() + " " + sent.get("gender") + " "
                        + sent.get("birthDate").getAsString() + " " + sent.get("phone").getAsString());
        JsonObject car = sent.getAsJsonObject("car");
        // Ids 11, 1 and 1 come from the first rows picked from the model, colour and body type
        // lists.
        assertEquals("11 1 1 А123ВС77 " + year, car.get("modelId") + " " + car.get("colorId") + " "
                + car.get("bodyTypeId") + " " + car.get("regNum").getAsString() + " " + car.get("year"));

        // The server accepts this code; codeStepErrors shows that 1111 is refused.
        type(R.id.edit_step_tree_code, "1234");
        click(R.id.send_step_tree_code);
        // On a confirmed code the activity stores the credentials, sets result code 1 and
        // finishes.
        DispatchHost.until(() -> activity.isFinishing());
        assertTrue(ServiceLocator.getSettings().getIdentity().startsWith("driver-key-"));
        assertNotNull(ServiceLocator.getSettings().getSecret());
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    @Test
    public void stepsRefuseIncompleteInput() throws Exception {
        // step one marks the first empty field and sends nothing
        type(R.id.reg_last_name, "Иванов");
        // Only the last name is filled, so the first name is the first empty field, and it gets
        // the error while step one stays on screen.
        click(R.id.send_step_one_button);
        assertNotNull(((EditText) activity.findViewById(R.id.reg_first_name)).getError());
        assertTrue(shown() instanceof FRegStepOne);

        fillStepOne();
        // models need a brand first
        click(R.id.step_two_models_frame);
        assertEquals(activity.getString(R.string.error_brand), ShadowToast.getTextOfLatestToast());
        // a number shorter than its mask does not open the phone step
        RegistrationData d = activity.regData;
        d.setBrandItem(option(1));
        d.setModelItem(option(11));
        d.setColorItem(option(1));
        d.setBodyTypeItem(option(1));
        d.setCarYear("2020");
        activity.setCountryObjMask(activity.getRegNumMask().items.get(0));
        // Three characters fall short of the first mask, so the step shows the error_reg_num_avto
        // toast and stays.
        type(R.id.step_two_reg_num, "А12");
        click(R.id.send_step_two_button);
        assertEquals(activity.getString(R.string.error_reg_num_avto), ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof FRegStepTwo);
    }

    @Test
    public void codeStepErrors() throws Exception {
        // Fills regData directly and calls showSetCode, skipping the first two steps entirely.
        RegistrationData d = activity.regData;
        d.setLastName("Иванов");
        d.setFirstName("Иван");
        d.setModelItem(option(11));
        d.setColorItem(option(1));
        d.setBodyTypeItem(option(1));
        d.setCarYear("2020");
        d.setRegNumber("А 123 ВС 77");
        d.setBirthDate("05.03.1990");
        // a phone already registered: the server's message, and back a step
        activity.showSetCode("+79990000001");
        DispatchHost.until(() -> shown() instanceof FRegStepOne);
        assertEquals("Водитель с этим телефоном уже зарегистрирован", ShadowToast.getTextOfLatestToast());

        // a wrong code keeps the step and stores nothing
        activity.showSetCode("+79990000098");
        DispatchHost.until(() -> shown() instanceof FRegStepThreeSetCode && ((FRegStepThreeSetCode) shown()).driverId != 0);
        type(R.id.edit_step_tree_code, "1111");
        click(R.id.send_step_tree_code);
        // String.valueOf turns a missing toast into the text null, so the check keeps polling
        // instead of throwing.
        DispatchHost.until(() -> "Неверный код".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A wrong code leaves the identity unset and the activity open.
        assertNull(ServiceLocator.getSettings().getIdentity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void plateMasksKeepOnlyKnownFormats() {
        List<CountryObjMask> list = new ArrayList<>();
        // The format holds two comma-separated alternatives: x lll xxxx is kept, rewritten as #
        // UUU ####, while zz yields nothing; the region's countryId becomes countryCode and picks
        // the reg_num_by image.
        FRegStepOne.addPlateMasks(null, list, new Gson().fromJson(
                "{'id':5,'name':'Минск','format':'x lll xxxx,zz','countryId':974}", PlateRegion.class));
        assertEquals(1, list.size());
        assertEquals("# UUU ####", list.get(0).mask);
        assertEquals(974, list.get(0).countryCode);
        assertEquals(R.drawable.reg_num_by, list.get(0).imageResource);
    }
}
