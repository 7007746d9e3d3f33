/*
 * Exercises the downloads screen over files written into the public InstaSave folders, after
 * pointing the public directories at the storage root. Each test builds MyDownloadsActivity, polls
 * with waitFor until the grid has rows, then drives a row by click or long click and answers the
 * options dialog by position. The video test also detaches and reattaches the videos fragment to
 * check that its list is rebuilt without duplicates. FileProvider roots are reset after each test.
 */
package photo.video.instasaveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.video.fragment.DownloadsFragment;
import app.video.fragment.VideoListFragment;

/** My Downloads: a picture saved in Pictures/InstaSave shows in the grid, opens in the viewer and can be deleted;
 *  a video saved in Movies/InstaSave shows in the videos tab (once, also when the tab is made again) and is shared
 *  as the file's uri. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadsTest {

    @After
    public void forgetFileProviderRoots() throws Exception {
        TestHost.forgetFileProviderRoots();
    }

    /**
     * Polls for about five seconds at most, idling the main looper so background loads can post
     * their results. A timeout is left to the assertion that follows.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void savedPictureShowsOpensAndIsDeleted() throws Exception {
        // Puts the public directories under the storage root, so the picture is written where the
        // screen looks for it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "InstaSave");
        folder.mkdirs();
        File picture = new File(folder, "post.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        MyDownloadsActivity activity = Robolectric.buildActivity(MyDownloadsActivity.class).setup().get();
        // The grid is looked up by a raw numeric resource id, which stops matching if the
        // generated ids change.
        RecyclerView grid = activity.findViewById(2131362627);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());

        grid.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), open.getComponent().getClassName());
        // The only picture opens at position 0. The default of -1 makes a missing extra fail the
        // check.
        assertEquals(0, open.getIntExtra("position", -1));

        grid.getChildAt(0).performLongClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Index 2, the third option, is the one this test expects to delete the file.
        options.performItemClick(null, 2, 2);
        // DownloadsFragment.items is static, so the wait reads the shared list that the fragment
        // empties after deleting.
        waitFor(() -> DownloadsFragment.items.isEmpty());
        assertFalse(picture.exists());
        // Both the file on disk and the adapter row must be gone.
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void savedVideoShowsInVideosTabAndIsShared() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "InstaSave");
        folder.mkdirs();
        File video = new File(folder, "reel.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});

        // isVideo set to true opens the screen on the videos tab.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MyDownloadsActivity.class).putExtra("isVideo", true);
        MyDownloadsActivity activity = Robolectric.buildActivity(MyDownloadsActivity.class, start).setup().get();
        RecyclerView grid = activity.findViewById(R.id.my_video_recycler_view);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());

        grid.getChildAt(0).performLongClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Option 0 shares. The started intent wraps the send intent under EXTRA_INTENT, which is
        // why it is unwrapped here.
        options.performItemClick(null, 0, 0);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream must equal the FileProvider uri for the file under the package-name
        // authority.
        assertEquals(FileProvider.getUriForFile(activity, activity.getPackageName(), video), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // made again, as on return from the back stack, the tab lists the video once
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Takes the first VideoListFragment; get throws if the activity holds none.
        Fragment videos = fragments.getFragments().stream().filter(f -> f instanceof VideoListFragment).findFirst().get();
        // Detach and attach with commitNow destroy and rebuild the fragment's view at once. A list
        // that appended on every view creation would then count 2 rows instead of 1.
        fragments.beginTransaction().detach(videos).commitNow();
        fragments.beginTransaction().attach(videos).commitNow();
        RecyclerView again = videos.requireView().findViewById(R.id.my_video_recycler_view);
        waitFor(() -> again.getAdapter() != null);
        // Still exactly one row after the view is made again.
        assertEquals(1, again.getAdapter().getItemCount());
    }
}
