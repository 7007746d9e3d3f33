/*
 * Opens the floating popup activity with a post link that the rule's local server answers. It
 * waits until two download requests reach the DownloadManager shadow and checks that the request
 * looked up by BrowserUtils.lastRequestTime points at the server's b1.jpg. It then clicks the
 * downloads list view and expects the download task screen to start. The controller is kept in a
 * field so closeScreen can close it even when an assertion fails.
 */
package photo.video.instasaveapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import app.util.BrowserUtils;
import server.StandInServerRule;

@RunWith(RobolectricTestRunner.class)
public class InstaFloatPopupTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private ActivityController<?> screen;

    @After
    public void closeScreen() {
        // The controller stays null when building the activity threw, leaving nothing to close.
        if (screen != null) screen.close();
    }

    /** The bubble's popup on a post link enqueues the post's media and offers the list of download tasks. */
    @Test
    public void popupEnqueuesThePostsMedia() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FloatActivity.class).putExtra("link", "https://www.dalnera.com/p/CpostB2/");
        FloatActivity activity = (FloatActivity) (screen = Robolectric.buildActivity(FloatActivity.class, intent).setup()).get();
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        // Blocks until both of the post's media are enqueued, with the rule's waitWhile doing the
        // polling.
        server.waitWhile(() -> downloads.getRequestCount() < 2);

        assertEquals(2, downloads.getRequestCount());
        // BrowserUtils.lastRequestTime is used as the request id here, and that request must carry
        // the server's address followed by /media/b1.jpg.
        assertEquals(server.address() + "/media/b1.jpg", shadowOf(downloads.getRequest(BrowserUtils.lastRequestTime)).getUri().toString());
        View list = activity.findViewById(R.id.downloads_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        list.performClick();
        assertEquals("fast.browser.activity.DownloadTaskActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
