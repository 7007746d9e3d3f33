package photo.video.instasaveapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InstaShareTest {
    private StandInServer server;
    private ActivityController<?> screen;
    private File data;

    @Before
    public void startServer() throws Exception {
        data = new File(getClass().getResource("/insta-server/alice/posts.txt").toURI()).getParentFile().getParentFile();
        server = new StandInServer(data, 0);
        System.setProperty("fastsave.server", server.address());
    }

    @After
    public void stopServer() {
        if (screen != null) screen.close();
        System.clearProperty("fastsave.server");
        server.stop();
    }

    /** A post link shared into the app is downloaded, image to Pictures/FastSave and video to Movies/FastSave. */
    @Test
    public void sharedLinkSavesEveryMediaOfThePost() throws Exception {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Look at this https://www.dalnera.com/p/CpostB2/");
        ShareActivity activity = (ShareActivity) (screen = Robolectric.buildActivity(ShareActivity.class, share).setup()).get();
        View view = activity.findViewById(R.id.btnView);
        for (int i = 0; i < 400 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.VISIBLE, view.getVisibility());
        File root = Environment.getExternalStorageDirectory();
        assertSaved(new File(root, "Pictures/FastSave"), "alice_CpostB2_0", "b1.jpg");
        assertSaved(new File(root, "Movies/FastSave"), "alice_CpostB2_1", "b2.mp4");
    }

    private void assertSaved(File folder, String prefix, String media) throws Exception {
        File[] saved = folder.listFiles((dir, name) -> name.startsWith(prefix));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(new File(data, "media/" + media).toPath()), Files.readAllBytes(saved[0].toPath()));
    }
}
