package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.UserProfile;
import events.FetchEvent;
import fast.browser.eventBus.ServiceModel;
import photo.video.instasaveapp.bulkDownload.dbBulkDownload.BulkDownloadDatabase;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InstaLinkFetchTest {
    private StandInServer server;
    private final CountDownLatch done = new CountDownLatch(1);
    private FetchEvent.MediaResult result;

    @Before
    public void startServer() throws Exception {
        File data = new File(getClass().getResource("/insta-server/alice/posts.txt").toURI()).getParentFile().getParentFile();
        server = new StandInServer(data, 0);
        System.setProperty("fastsave.server", server.address());
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        System.clearProperty("fastsave.server");
        server.stop();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMedia(FetchEvent.MediaResult event) {
        result = event;
        done.countDown();
    }

    /** A pasted post link gives every media file of the post (image and video), and its owner is saved. */
    @Test
    public void postLinkGivesItsMediaAndSavesItsOwner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProfileFetcher fetcher = new ProfileFetcher(app, "https://www.dalnera.com/p/CpostB2/");
        fetcher.start();
        assertTrue(done.await(20, TimeUnit.SECONDS));
        fetcher.join(20000);

        List<ServiceModel> items = result.items;
        assertEquals(2, items.size());
        assertEquals(server.address() + "/media/b1.jpg", items.get(0).url);
        assertFalse(items.get(0).isVideo);
        assertTrue(items.get(0).fileName.endsWith(".jpg"));
        assertEquals(server.address() + "/media/b2.mp4", items.get(1).url);
        assertTrue(items.get(1).isVideo);
        assertTrue(items.get(1).fileName.startsWith("alice_CpostB2_1"));

        UserProfile[] owner = new UserProfile[1];
        Thread query = new Thread(() -> owner[0] = BulkDownloadDatabase.Companion.getDatabase(app).getBulkDownloadDao().getUserProfile("1001"));
        query.start();
        query.join();
        assertEquals("alice", owner[0].getUserName());
    }
}
