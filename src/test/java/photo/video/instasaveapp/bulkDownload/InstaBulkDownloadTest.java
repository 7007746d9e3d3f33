package photo.video.instasaveapp.bulkDownload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;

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
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private ActivityController<?> screen;

    @After
    public void closeScreen() {
        if (screen != null) screen.close();
    }

    /** A saved profile's posts list in the grid; in selection mode one picked post is enqueued for download. */
    @Test
    public void profilePostsListAndPickedPostIsEnqueued() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BulkHomeActivity.class).putExtra("userId", "1001").putExtra("userName", "alice")
            .putExtra("profilePic", server.address() + "/media/alice.jpg").putExtra("appId", "936619743392459");
        BulkHomeActivity activity = (BulkHomeActivity) (screen = Robolectric.buildActivity(BulkHomeActivity.class, intent).setup()).get();
        RecyclerView grid = activity.findViewById(R.id.listView);
        for (int i = 0; i < 400 && grid.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, grid.getAdapter().getItemCount());

        activity.findViewById(R.id.buttonPrimary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.buttonPrimary).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(server.address() + "/media/a1.jpg", shadowOf(downloads.getRequest(BrowserUtils.lastRequestTime)).getUri().toString());
    }
}
