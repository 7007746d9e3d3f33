package photo.video.instasaveapp.tools.caption;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChooserPanelBinding;
import app.binding.SearchScreenBinding;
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
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** The "Love" category card opens its captions from the hashtag service; a card's tags start with one '#'; copy copies it. */
    @Test
    public void categoryCaptionIsShownAndCopied() throws Exception {
        CaptionMainActivity main = Robolectric.buildActivity(CaptionMainActivity.class).setup().get();
        RecyclerView categories = ChooserPanelBinding.bind(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).recyclerView;
        categories.measure(1000, 2000);
        categories.layout(0, 0, 1000, 2000);
        categories.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CaptionDetailsActivity screen = Robolectric.buildActivity(CaptionDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = SearchScreenBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).rvData;
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1000, 2000);
            list.layout(0, 0, 1000, 2000);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        TagCardBinding card = TagCardBinding.bind(list.getChildAt(0));
        assertEquals("#love", ((TextView) card.hashtag.getChildAt(0).findViewById(R.id.cloud_link_tag_text)).getText().toString());
        card.primaryButton.performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals("Love is all you need \n \n #love #heart", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
