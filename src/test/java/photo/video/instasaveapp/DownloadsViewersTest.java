/*
 * Tests two viewers over files saved under the public InstaSave folders. saved points the public
 * directories at the storage root, writes a three-byte file and returns it. Each test hands that
 * path to its activity through an intent extra and reads the outcome from the VideoView shadow or
 * from the next started intent. FileProvider roots are reset through TestHost after every test.
 */
package photo.video.instasaveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** The viewers of My Downloads: a saved video plays, a saved picture is reposted to Instagram. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsViewersTest {

    @After
    public void forgetFileProviderRoots() throws Exception {
        // Runs after every test, so FileProvider roots worked out under this test's storage layout
        // are not reused by the next one.
        TestHost.forgetFileProviderRoots();
    }

    private static File saved(String folder, String name) throws Exception {
        // as on a device, the public folders (Pictures, Movies) are under the storage root
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File dir = new File(Environment.getExternalStoragePublicDirectory(folder), "InstaSave");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three arbitrary bytes: the viewers are checked only for which file they were given,
            // never for its content.
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    @Test
    public void savedVideoPlays() throws Exception {
        File video = saved(Environment.DIRECTORY_MOVIES, "clip.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatedVideoActivity.class)
                .putExtra("videoPath", video.getPath()).putExtra("index", 0);
        CreatedVideoActivity activity = Robolectric.buildActivity(CreatedVideoActivity.class, intent).setup().get();

        ShadowVideoView player = shadowOf((VideoView) activity.findViewById(R.id.created_video_view));
        // The player must get a file uri built from the exact path passed in, and must be in the
        // start state.
        assertEquals(Uri.fromFile(video).toString(), player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    @Test
    public void repostHandsThePictureToInstagram() throws Exception {
        File picture = saved(Environment.DIRECTORY_PICTURES, "post.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepostActivity.class)
                .putExtra("filePath", picture.getPath());
        RepostActivity activity = Robolectric.buildActivity(RepostActivity.class, intent).setup().get();

        activity.findViewById(R.id.repost_button).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share is aimed at one package directly rather than offered through a chooser.
        assertEquals("com.dalnera.android", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content uri whose authority is the app's package name, not a file uri.
        assertEquals(activity.getPackageName(), stream.getAuthority());
        // Only the tail of the path is checked, because the FileProvider root name in front of it
        // is not fixed by this test.
        assertTrue(stream.getPath().endsWith("InstaSave/post.jpg"));
    }
}
