package photo.video.instasaveapp.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import photo.video.instasaveapp.R;
import photo.video.instasaveapp.tools.caption.CaptionDetailsActivity;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolsCaptionTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        File data = new File(getClass().getResource("/insta-server/hashtags/love.txt").toURI()).getParentFile().getParentFile();
        server = new StandInServer(data, 0);
        System.setProperty("fastsave.server", server.address());
    }

    @After
    public void stopServer() {
        System.clearProperty("fastsave.server");
        server.stop();
    }

    /** A category's captions come from the hashtag service; a card's tags start with one '#', its copy button copies it. */
    @Test
    public void categoryCaptionIsShownAndCopied() throws Exception {
        Intent start = new Intent(Robolectric.setupActivity(android.app.Activity.class), CaptionDetailsActivity.class)
                .putExtra("category", "Love");
        CaptionDetailsActivity screen = Robolectric.buildActivity(CaptionDetailsActivity.class, start).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvData);
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1000, 2000);
            list.layout(0, 0, 1000, 2000);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        ViewGroup tags = card.findViewById(R.id.hashtag);
        assertEquals("#love", ((TextView) tags.getChildAt(0).findViewById(R.id.cloud_link_tag_text)).getText().toString());
        card.findViewById(R.id.primaryButton).performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Love is all you need"));
    }
}
