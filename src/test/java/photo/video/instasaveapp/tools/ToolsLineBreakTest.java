/*
 * Tests the copy button of LineBreakMainActivity. Spaces at the end of each line are dropped. An
 * empty line is replaced by U+2800, the Braille blank, so it is not collapsed. An empty field
 * shows the search-field warning toast and leaves the clipboard without a clip.
 */
package photo.video.instasaveapp.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ClipboardManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import photo.video.instasaveapp.R;
import photo.video.instasaveapp.tools.lineBreak.LineBreakMainActivity;

@RunWith(RobolectricTestRunner.class)
public class ToolsLineBreakTest {

    /** A caption with trailing spaces and an empty line is copied in a form whose breaks survive posting. */
    @Test
    public void captionIsCopiedWithItsLineBreaksKept() {
        Activity tool = Robolectric.buildActivity(LineBreakMainActivity.class).setup().get();
        ((EditText) tool.findViewById(R.id.captionInput)).setText("Sunday  \n\nBeach day ");
        // The copy button reads the field and writes the result to the system clipboard.
        tool.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = tool.getSystemService(ClipboardManager.class);
        assertEquals("Sunday\n\u2800\nBeach day", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** An empty field gets the screen's warning and nothing is copied. */
    @Test
    public void emptyCaptionIsNotCopied() {
        Activity tool = Robolectric.buildActivity(LineBreakMainActivity.class).setup().get();
        tool.findViewById(R.id.copyButton).performClick();
        // The toast text is compared with the string resource, so a change to its wording does not
        // break the test.
        assertEquals(tool.getString(R.string.search_field_warning), ShadowToast.getTextOfLatestToast());
        assertFalse(tool.getSystemService(ClipboardManager.class).hasPrimaryClip());
    }
}
