package photo.video.instasaveapp.bulkDownload.floatingDownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstaFloatingServiceTest {

    /** Tapping the bubble opens the quick-download popup on the copied link; with no link copied it opens nothing. */
    @Test
    public void bubbleOpensPopupOnCopiedLink() {
        Application app = RuntimeEnvironment.getApplication();
        FloatingService service = Robolectric.buildService(FloatingService.class).create().get();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        clipboard.setPrimaryClip(ClipData.newPlainText("postUrl", "not a link"));
        service.bubbleView.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        clipboard.setPrimaryClip(ClipData.newPlainText("postUrl", "https://www.dalnera.com/p/CpostA1/"));
        service.bubbleView.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("photo.video.instasaveapp.FloatActivity", started.getComponent().getClassName());
        assertEquals("https://www.dalnera.com/p/CpostA1/", started.getStringExtra("link"));
    }
}
