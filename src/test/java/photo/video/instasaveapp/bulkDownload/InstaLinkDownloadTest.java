/*
 * A single test opens InstaDownloadingActivity with a post link in the "copiedUrl" extra. It waits
 * until two DownloadManager requests exist and the owner strip, userAdapter, has an entry. It then
 * checks both source URIs against the server rule's address. It also checks the destinations: the
 * image goes under Pictures/FastSave and the video under Movies/FastSave, each named
 * owner_shortcode_index.
 */
package photo.video.instasaveapp.bulkDownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import app.user.UserProfile;
import app.util.BrowserUtils;
import server.StandInServerRule;

@RunWith(RobolectricTestRunner.class)
public class InstaLinkDownloadTest {
    /**
     * Serves the post's data and its media; expected URIs are built from its address().
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private ActivityController<?> screen;

    @After
    public void closeScreen() {
        if (screen != null) screen.close();
    }

    /** A pasted post link ends with every media file of the post (image and video) enqueued, and its owner in the strip. */
    @Test
    public void pastedLinkEnqueuesItsMediaAndListsItsOwner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, InstaDownloadingActivity.class).putExtra("copiedUrl", "https://www.dalnera.com/p/CpostB2/");
        InstaDownloadingActivity activity = (InstaDownloadingActivity) (screen = Robolectric.buildActivity(InstaDownloadingActivity.class, intent).setup()).get();
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        // Enqueuing and filling the owner strip finish independently, so the wait holds until both
        // are done.
        server.waitWhile(() -> downloads.getRequestCount() < 2 || activity.userAdapter.getItemCount() == 0);

        assertEquals(2, downloads.getRequestCount());
        // The image is looked up at id lastRequestTime and the video at lastRequestTime + 1, so
        // the two must be enqueued one after the other, in the post's media order.
        ShadowDownloadManager.ShadowRequest image = shadowOf(downloads.getRequest(BrowserUtils.lastRequestTime));
        ShadowDownloadManager.ShadowRequest video = shadowOf(downloads.getRequest(BrowserUtils.lastRequestTime + 1));
        assertEquals(server.address() + "/media/b1.jpg", image.getUri().toString());
        // The pattern allows any text between the index and the extension; for example, a path
        // ending in Pictures/FastSave/alice_CpostB2_0 followed by any suffix and .jpg matches.
        assertTrue(image.getDestination().getPath().matches(".*/Pictures/FastSave/alice_CpostB2_0.*\\.jpg"));
        assertEquals(server.address() + "/media/b2.mp4", video.getUri().toString());
        assertTrue(video.getDestination().getPath().matches(".*/Movies/FastSave/alice_CpostB2_1.*\\.mp4"));
        assertEquals("alice", ((UserProfile) activity.userAdapter.getCurrentList().get(0)).getUserName());
    }
}
