/*
 * Robolectric tests of the bulk-download screen for one saved profile, run against the server
 * rule, which serves the profile and its media. Each test opens BulkHomeActivity through
 * openAlicesPosts, which builds the intent with the profile extras and waits until the grid lists
 * three posts. The @After hook closes whichever screen was built. One test enters selection mode,
 * picks the first post and expects exactly one DownloadManager request for that post's media file.
 * The other feeds back a login result and expects the reloaded grid to still hold three posts, not
 * six.
 */
package photo.video.instasaveapp.bulkDownload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;

import app.util.BrowserUtils;
import photo.video.instasaveapp.R;
import server.StandInServerRule;

@RunWith(RobolectricTestRunner.class)
public class InstaBulkDownloadTest {
    /**
     * A new rule per test; its address() is the base of the profile picture and of every expected
     * media URI.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    /**
     * Controller of the activity the test built, kept so closeScreen can close it; stays null if a
     * test fails before building one.
     */
    private ActivityController<?> screen;

    @After
    public void closeScreen() {
        if (screen != null) screen.close();
    }

    private BulkHomeActivity openAlicesPosts() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BulkHomeActivity.class).putExtra("userId", "1001")
            .putExtra("userName", "alice").putExtra("profilePic", server.address() + "/media/alice.jpg").putExtra("appId", "936619743392459");
        // The controller goes into screen before get() returns, so closeScreen still closes it if
        // the wait below throws.
        BulkHomeActivity activity = (BulkHomeActivity) (screen = Robolectric.buildActivity(BulkHomeActivity.class, intent).setup()).get();
        // Posts load asynchronously, so the grid must reach three items before any test asserts on
        // it.
        server.waitWhile(() -> ((RecyclerView) activity.findViewById(R.id.listView)).getAdapter().getItemCount() < 3);
        return activity;
    }

    /** A saved profile's posts list in the grid; in selection mode one picked post is enqueued for download. */
    @Test
    public void profilePostsListAndPickedPostIsEnqueued() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BulkHomeActivity activity = openAlicesPosts();
        RecyclerView grid = activity.findViewById(R.id.listView);
        assertEquals(3, grid.getAdapter().getItemCount());

        // The first press of buttonPrimary turns on selection mode; idling the main looper runs
        // the UI work it posts.
        activity.findViewById(R.id.buttonPrimary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not lay views out on its own; without a 1000x2000 layout,
        // findViewHolderForAdapterPosition(0) has no holder to return.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The second press of buttonPrimary downloads what is selected, here only the post at
        // position 0.
        activity.findViewById(R.id.buttonPrimary).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        // The request is looked up by the id held in BrowserUtils.lastRequestTime, and it must
        // point at a1.jpg, the media of the first post.
        assertEquals(server.address() + "/media/a1.jpg", shadowOf(downloads.getRequest(BrowserUtils.lastRequestTime)).getUri().toString());
    }

    /** After a login the profile's posts are loaded again and listed once. */
    @Test
    public void postsListOnceAfterLogin() throws Exception {
        BulkHomeActivity activity = openAlicesPosts();
        // The user-id cookie is set before the login result arrives, so the screen treats the
        // session as logged in when it reloads.
        CookieManager.getInstance().setCookie("https://www.dalnera.com", "ds_user_id=1001");
        activity.findViewById(R.id.buttonSecondary).performClick();
        // buttonSecondary starts the login screen for a result; that same intent is answered with
        // RESULT_OK.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The reload is over only when both the loading spinner and the progress bar are hidden.
        server.waitWhile(() -> activity.findViewById(R.id.loadingSpinner).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE);
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.listView)).getAdapter().getItemCount());
    }
}
