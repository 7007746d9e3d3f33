/*
 * Shares text holding a post link into ShareActivity and waits until the View button shows. It
 * then checks that each of the post's media was saved under the storage root, byte for byte equal
 * to the server's file. assertSaved finds the single file in a folder whose name starts with a
 * given prefix.
 */
package photo.video.instasaveapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServerRule;

@RunWith(RobolectricTestRunner.class)
public class InstaShareTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private ActivityController<?> screen;

    @After
    public void closeScreen() {
        // The controller stays null when building the activity threw, leaving nothing to close.
        if (screen != null) screen.close();
    }

    /** A post link shared into the app is downloaded, image to Pictures/FastSave and video to Movies/FastSave. */
    @Test
    public void sharedLinkSavesEveryMediaOfThePost() throws Exception {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Look at this https://www.dalnera.com/p/CpostB2/");
        ShareActivity activity = (ShareActivity) (screen = Robolectric.buildActivity(ShareActivity.class, share).setup()).get();
        View view = activity.findViewById(R.id.btnView);
        // The View button turning visible is what the test takes as the sign that saving has
        // finished.
        server.waitWhile(() -> view.getVisibility() != View.VISIBLE);

        assertEquals(View.VISIBLE, view.getVisibility());
        File root = Environment.getExternalStorageDirectory();
        assertSaved(new File(root, "Pictures/FastSave"), "alice_CpostB2_0", "b1.jpg");
        assertSaved(new File(root, "Movies/FastSave"), "alice_CpostB2_1", "b2.mp4");
    }

    /**
     * Exactly one file with the prefix must exist. listFiles returns null when the folder is
     * missing, which the not-null check reports before the length check. The content is compared
     * with the source file in the server's data folder.
     */
    private void assertSaved(File folder, String prefix, String media) throws Exception {
        File[] saved = folder.listFiles((dir, name) -> name.startsWith(prefix));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(new File(server.data, "media/" + media).toPath()), Files.readAllBytes(saved[0].toPath()));
    }
}
