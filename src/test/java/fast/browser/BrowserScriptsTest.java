/*
 * Tests the scripts screen in settings. It adds a script for a domain through the add dialog, then
 * checks that the list shows one row and that the browser database holds the script with that
 * domain.
 */
package fast.browser;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import fast.browser.activity.ScriptListActivity;
import fast.browser.database.BrowserDatabase;
import photo.video.instasaveapp.R;

/** Settings, Scripts: a script added for a domain is listed and kept in the browser's database. */
@RunWith(RobolectricTestRunner.class)
public class BrowserScriptsTest {

    @Test
    public void addedScriptIsListedAndSaved() {
        ScriptListActivity screen = Robolectric.buildActivity(ScriptListActivity.class).setup().get();
        // The add button opens an editor dialog with a domain field and a script field.
        screen.findViewById(R.id.add_button).performClick();
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.dd_domain)).setText("example.com");
        ((EditText) editor.findViewById(R.id.dd_script)).setText("document.title='x'");
        // The positive button stores the script. Idling then lets the list refresh.
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The list must show exactly one row, which assumes no script was stored before this test.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The domain is read back from the shared database, so the data is checked as stored, not
        // only as shown.
        assertEquals("example.com", BrowserDatabase.getDefaultDao().getScripts().get(0).domain);
    }
}
