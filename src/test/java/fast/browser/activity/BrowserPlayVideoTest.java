/*
 * Tests the browser's video player screen. With a url extra, the player's inner platform VideoView
 * must hold that URI and be in the started state. Without the extra, the screen shows an error
 * toast and finishes.
 */
package fast.browser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import photo.video.instasaveapp.R;

/** The browser's video player plays the url it is given; without one it says so and closes. */
@RunWith(RobolectricTestRunner.class)
public class BrowserPlayVideoTest {

    @Test
    public void playsTheGivenUrl() {
        // The url extra is the only input, and it is passed to the player unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserPlayVideoActivity.class)
                .putExtra("url", "file:///storage/emulated/0/Download/clip.mp4");
        BrowserPlayVideoActivity activity = Robolectric.buildActivity(BrowserPlayVideoActivity.class, intent).setup().get();

        // The giraffeplayer2 VideoView is a container, and the platform VideoView that Robolectric
        // tracks is its first child.
        tcking.github.com.giraffeplayer2.VideoView player = activity.findViewById(R.id.videoView);
        ShadowVideoView surface = shadowOf((VideoView) player.getChildAt(0));
        assertEquals("file:///storage/emulated/0/Download/clip.mp4", surface.getVideoURIString());
        // START shows that playback was requested, not only that the URI was set.
        assertEquals(ShadowVideoView.START, surface.getCurrentVideoState());
    }

    @Test
    public void withoutUrlItCloses() {
        // The intent has no url extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserPlayVideoActivity.class);
        BrowserPlayVideoActivity activity = Robolectric.buildActivity(BrowserPlayVideoActivity.class, intent).setup().get();

        // Without a URL, the screen finishes during setup and shows the generic error toast.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }
}
