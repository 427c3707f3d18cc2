/*
 * Drives the new-name form under Robolectric: setUp starts the app through TestHost, clicks the
 * new-name button and keeps the view of the fragment then in home_container, and both tests reach
 * its fields through field and leaveName. The first test checks what moving focus off the name
 * field puts in the existing-meaning field, and the required-field errors shown on save. The
 * second fills in a whole entry, saves it, and checks the toast, the cleared form, the map
 * ReplacementServer records and the return to BookFragment.
 */
package xyz.lorsara.android.apps.calmenix.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static xyz.lorsara.android.apps.calmenix.TestHost.ALL_ORIGINS;
import static xyz.lorsara.android.apps.calmenix.TestHost.answerDialog;
import static xyz.lorsara.android.apps.calmenix.TestHost.await;
import static xyz.lorsara.android.apps.calmenix.TestHost.idle;

import android.view.View;
import android.widget.EditText;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.android.material.button.MaterialButton;

import server.ReplacementServer;
import xyz.lorsara.android.apps.calmenix.HomeActivity;
import xyz.lorsara.android.apps.calmenix.R;
import xyz.lorsara.android.apps.calmenix.TestHost;
import xyz.lorsara.android.apps.calmenix.controllers.Controller;

@RunWith(RobolectricTestRunner.class)
public class NameFragmentTest {
    private Controller controller;
    private HomeActivity activity;
    private View form;

    @Before
    public void setUp() {
        controller = (Controller) RuntimeEnvironment.getApplication();
        activity = TestHost.startApp();
        answerDialog(ALL_ORIGINS);
        activity.findViewById(R.id.fab_new_name).performClick();
        idle();
        // Read after idle() so that the fragment placed by the click has its view. Every helper
        // reads this one view, so nothing should use it once the form has closed.
        form = activity.getFragmentManager().findFragmentById(R.id.home_container).getView();
    }

    private EditText field(int id) {
        return form.findViewById(id);
    }

    /**
     * The name field takes focus before its text is set, then focus moves to the new-meaning
     * field. This gives the name field a real focus loss after the change; setText alone would
     * not.
     */
    private void leaveName(String name) {
        field(R.id.fn_et_name).requestFocus();
        field(R.id.fn_et_name).setText(name);
        field(R.id.fn_et_name_new_meaning).requestFocus();
    }

    @Test
    public void leavingTheNameShowsAKnownMeaningAndEmptyFieldsAreRequired() {
        assertEquals(activity.getString(R.string.fn_activity_title_new), activity.getTitle().toString());
        // The name is given in lower case, yet the test expects the stored meaning and the girl
        // toggle checked.
        leaveName("ava");
        assertEquals("Life, bird", field(R.id.fn_et_name_existing_meaning).getText().toString());
        assertTrue(((MaterialButton) form.findViewById(R.id.toggle_gender_girl)).isChecked());
        // A name with no stored entry gets the fixed message string in place of a meaning.
        leaveName("Zzyzx");
        assertEquals(activity.getString(R.string.fn_label_name_existing_meaning_msg2),
                field(R.id.fn_et_name_existing_meaning).getText().toString());

        String required = activity.getString(R.string.fn_error_field_required);
        field(R.id.fn_et_name).setText("");
        form.findViewById(R.id.fn_btn_save_name).performClick();
        assertEquals(required, field(R.id.fn_et_name).getError().toString());
        // Giving a name and saving again clears that field's error and moves the required error to
        // the still-empty new-meaning field.
        field(R.id.fn_et_name).setText("Kiaan");
        form.findViewById(R.id.fn_btn_save_name).performClick();
        assertNull(field(R.id.fn_et_name).getError());
        assertEquals(required, field(R.id.fn_et_name_new_meaning).getError().toString());
    }

    @Test
    public void aGoodNewNameReachesTheServerAndTheFormCloses() {
        // The size is taken before the form is filled, so the await can tell this request apart
        // from entries already in the static list.
        int before = ReplacementServer.bornNames.size();
        field(R.id.fn_et_name).setText("Kiaan");
        form.findViewById(R.id.toggle_gender_boy).performClick();
        form.findViewById(R.id.fn_btn_origin).performClick();
        idle();
        // The indexes picked in the origin dialog reach the server unchanged as the origins list
        // [0, 4].
        answerDialog(0, 4);
        field(R.id.fn_et_name_new_meaning).setText("Grace of God");
        form.findViewById(R.id.fn_btn_save_name).performClick();

        // Checked before the await, straight after the click.
        assertEquals(activity.getString(R.string.fn_toast_publish1), ShadowToast.getTextOfLatestToast());
        assertEquals("", field(R.id.fn_et_name).getText().toString());
        // Polls because the entry reaches the list only after the click has returned.
        await(() -> ReplacementServer.bornNames.size() > before);
        Map<String, Object> sent = ReplacementServer.bornNames.get(ReplacementServer.bornNames.size() - 1);
        assertEquals("Kiaan", sent.get("name"));
        assertEquals("Grace of God", sent.get("meaning"));
        // The boy toggle is sent as gender 0, and this form sends source 1; the settings screen
        // sends 2 for the same kind of request.
        assertEquals(0, sent.get("gender"));
        assertEquals(Arrays.asList(0, 4), sent.get("origins"));
        assertEquals(1, sent.get("source"));
        idle();
        // After idle() the form is gone: BookFragment fills home_container and the Up arrow is
        // off.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.home_container) instanceof BookFragment);
        assertFalse((activity.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }
}
