/*
 * Opens the radar screen on a WorkScreen rule before each test. After each action it checks both
 * what the views show and what the stored radar settings hold, reloaded fresh through stored().
 * The first test covers the on switch, which takes effect only after its dialog is confirmed, and
 * the choice of the active template. The second drives the template editor through its validation
 * toasts, then adds a template, edits its cost on back press and deletes it. edit() opens the
 * editor from the add button or from a row, and toast() presses save and waits for the given
 * message.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.driver.RadarTemplate;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.money.WorkScreen;

/** The order radar: on/off, the active template and the template editor, kept in the app's preferences. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RadarTest {
    @Rule
    public final WorkScreen w = new WorkScreen();

    @Before
    public void setUp() throws Exception {
        w.activity.showRadar();
    }

    private static RadarSettings stored() {
        return ServiceLocator.getDataStore().radarSettingsStore.loadSettings();
    }

    private static void confirm() {
        // The main looper is idled after the click so the dialog's handler has run and stored its
        // result before the caller reads it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FRadarEditor edit(FRadar radar, int row) {
        // A negative row opens the editor for a new template through the add button; otherwise the
        // row's theme text opens that template.
        View open = row < 0 ? radar.getView().findViewById(R.id.radar_add)
                : radar.radarContenerList.getChildAt(row).findViewById(R.id.radar_text_theme_list);
        open.performClick();
        // The editor is returned as whatever fragment is now on top, so the click must have
        // replaced the radar screen.
        return (FRadarEditor) w.top();
    }

    private void toast(FRadarEditor editor, int message) throws InterruptedException {
        WorkScreen.click(editor.getView(), R.id.edit_button);
        WorkScreen.toast(w.activity.getString(message));
    }

    @Test
    public void switchingOnAsksFirstAndAnotherTemplateKeepsTheRadarOn() throws Exception {
        FRadar radar = (FRadar) w.top();
        // Three templates are listed at the start, and the radar is off.
        assertEquals(3, radar.radarContenerList.getChildCount());
        assertEquals(w.activity.getString(R.string.radar_of), radar.radarTextStatysInfo.getText().toString());

        WorkScreen.click(radar.getView(), R.id.radar_switcher);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(w.activity.getString(R.string.message_dialog_radar), shadowOf(dialog).getMessage().toString());
        // Switching on only shows the dialog; nothing is stored until confirm() presses its
        // positive button.
        assertFalse(stored().flagged);
        confirm();
        assertTrue(stored().flagged);
        assertEquals(w.activity.getString(R.string.radar_on), radar.radarTextStatysInfo.getText().toString());

        // Choosing template 1 while the radar is on keeps the flag and makes it the active
        // template. Its cost shows as 250 once non-digits are stripped, and its distance view
        // stays hidden.
        WorkScreen.click(radar.radarContenerList.getChildAt(1), R.id.radar_radio_button);
        RadarSettings settings = stored();
        assertTrue(settings.flagged);
        assertEquals(1, settings.templates.indexOf(settings.getActiveTemplate()));
        assertEquals("250", radar.radarCostStatysInfo.getText().toString().replaceAll("\\D", ""));
        assertEquals(View.GONE, radar.radarKm.getVisibility());

        // The second switcher press turns the radar off with no confirm() call, and choosing
        // template 2 afterwards leaves the stored flag off.
        WorkScreen.click(radar.getView(), R.id.radar_switcher);
        WorkScreen.click(radar.radarContenerList.getChildAt(2), R.id.radar_radio_button);
        assertFalse(stored().flagged);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theEditorChecksAddsEditsAndDeletesTemplates() throws Exception {
        FRadarEditor editor = edit((FRadar) w.top(), -1);
        // Saving fails first with no name, then with a name but neither cost nor distance switched
        // on.
        toast(editor, R.string.set_name_template);
        editor.editorEditName.setText("Аэропорт");
        toast(editor, R.string.alert_error_cost_and_km);
        WorkScreen.click(editor.getView(), R.id.radar_km_switcher);
        // 60000 is cut to 50000 as it is typed; 50 is refused at save as below the minimum.
        editor.editorKmEditText.setText("60000");
        assertEquals("50000", editor.editorKmEditText.getText().toString());
        editor.editorKmEditText.setText("50");
        toast(editor, R.string.error_min_km);
        // 1500 in the field is stored as radius 1.5, a thousandth of the typed value.
        editor.editorKmEditText.setText("1500");
        // The sound switch turns the template's enabled flag off, which the no-sound assertion
        // below checks.
        WorkScreen.click(editor.getView(), R.id.radar_sound_switcher);
        WorkScreen.click(editor.getView(), R.id.edit_button);

        FRadar radar = (FRadar) w.top();
        assertEquals(4, radar.radarContenerList.getChildCount());
        RadarTemplate added = stored().templates.get(3);
        assertEquals("Аэропорт", added.name);
        assertEquals(1.5f, added.radius, 0);
        assertTrue(added.distanceEnabled);
        assertFalse(added.costEnabled);
        assertFalse("no sound", added.enabled);

        editor = edit(radar, 3);
        // An existing template opens with the editor title and its distance shown again as 1500.
        assertEquals(w.activity.getString(R.string.radar_redactor), editor.editTitle.getText().toString());
        assertEquals("1500", editor.editorKmEditText.getText().toString());
        WorkScreen.click(editor.getView(), R.id.radar_cost_switcher);
        WorkScreen.click(editor.getView(), R.id.radio_2);
        WorkScreen.click(editor.getView(), R.id.editor_cost_plus_b);
        assertEquals("100", editor.editorCostEditText.getText().toString());
        // Back saves the edits: after one plus step on radio 2 the cost reads 100, which is stored
        // as minCost with costEnabled on.
        w.activity.onBackPressed();
        radar = (FRadar) w.top();
        assertEquals(100, stored().templates.get(3).minCost);
        assertTrue(stored().templates.get(3).costEnabled);

        editor = edit(radar, 3);
        // For an existing template the same button leads to a dialog whose confirmation removes
        // it, bringing the list and the store back to three.
        WorkScreen.click(editor.getView(), R.id.edit_button);
        confirm();
        assertEquals(3, ((FRadar) w.top()).radarContenerList.getChildCount());
        assertEquals(3, stored().templates.size());
    }
}
