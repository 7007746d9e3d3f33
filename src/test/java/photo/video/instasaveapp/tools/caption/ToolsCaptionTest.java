/*
 * One test walks the caption tool from start to end. CaptionMainActivity lists categories.
 * CaptionDetailsActivity loads the chosen category's captions from the hashtag service behind the
 * server rule. A card's copy button copies it, and its edit button opens CaptionEditActivity. Each
 * screen is built from the intent the previous one started. Views are reached by binding the first
 * child of android.R.id.content with the matching binding class.
 */
package photo.video.instasaveapp.tools.caption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CheckBoxRowBinding;
import app.binding.ChooserPanelBinding;
import app.binding.SearchScreenBinding;
import app.binding.TagCaptionBinding;
import app.binding.TagCardBinding;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photo.video.instasaveapp.R;
import server.StandInServerRule;

@RunWith(RobolectricTestRunner.class)
public class ToolsCaptionTest {
    /**
     * Answers the hashtag requests the details screen makes.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** The "Love" category card opens its captions from the hashtag service; a card's tags start with one '#'; copy copies it.
     *  Its edit button opens the caption editor with the card's tags listed, checked; an unchecked tag is left out of the copy. */
    @Test
    public void categoryCaptionIsShownCopiedAndEdited() throws Exception {
        CaptionMainActivity main = Robolectric.buildActivity(CaptionMainActivity.class).setup().get();
        // The content frame's first child is the inflated layout root, which ChooserPanelBinding
        // binds to reach the category list.
        RecyclerView categories = ChooserPanelBinding.bind(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).recyclerView;
        // The list is measured and laid out by hand, because without it it has no child views to
        // click.
        categories.measure(1000, 2000);
        categories.layout(0, 0, 1000, 2000);
        // The child at index 1, the second card, is the one the test treats as the Love category.
        categories.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CaptionDetailsActivity screen = Robolectric.buildActivity(CaptionDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = SearchScreenBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).rvData;
        // Captions arrive asynchronously. This polls up to 200 times, 25 ms apart, about five
        // seconds in all. Each pass idles the looper and lays the list out again, because rows
        // only appear after both steps.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1000, 2000);
            list.layout(0, 0, 1000, 2000);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        TagCardBinding card = TagCardBinding.bind(list.getChildAt(0));
        // The first tag view inside the card's hashtag container must read "#love", with a single
        // leading '#'.
        assertEquals("#love", ((TextView) card.hashtag.getChildAt(0).findViewById(R.id.cloud_link_tag_text)).getText().toString());
        card.primaryButton.performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        // The copied form is the caption, then " \n \n ", then the tags separated by spaces.
        assertEquals("Love is all you need \n \n #love #heart", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        card.secondaryButton.performClick();
        CaptionEditActivity edit = Robolectric.buildActivity(CaptionEditActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        TagCaptionBinding editor = TagCaptionBinding.bind(((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0));
        editor.recyclerView.measure(1000, 2000);
        editor.recyclerView.layout(0, 0, 1000, 2000);
        // The editor shows one row per tag of the card: two here, "#love" and "#heart".
        assertEquals(2, editor.recyclerView.getChildCount());
        CheckBoxRowBinding love = CheckBoxRowBinding.bind(editor.recyclerView.getChildAt(0));
        CheckBoxRowBinding heart = CheckBoxRowBinding.bind(editor.recyclerView.getChildAt(1));
        assertEquals("#heart", heart.labelText.getText().toString());
        assertTrue(love.checkBox.isChecked() && heart.checkBox.isChecked());
        // A click on the checked "#heart" box unchecks it, so the editor's copy must leave it out.
        heart.checkBox.performClick();
        editor.button.performClick();
        String copied = edit.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        // Only the start and the tags are checked, not the exact spacing; the copied text is the
        // failure message.
        assertTrue(copied, copied.startsWith("Love is all you need") && copied.contains("#love") && !copied.contains("#heart"));
    }
}
