package fast.browser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

import app.util.BrowserUtils;
import fast.browser.database.BrowserDatabase;
import model.DownloadLink;
import photo.video.instasaveapp.R;

/** The task list: a download the app hands to DownloadManager shows with its name, state and progress. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadTaskListTest.ShadowListedDownloads.class)
public class DownloadTaskListTest {

    /** Robolectric's download cursor lacks isAfterLast and content observers, which DownloadManager's cursor has. */
    @Implements(DownloadManager.class)
    public static class ShadowListedDownloads extends ShadowDownloadManager {
        static ContentObserver observer;

        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            return new CursorWrapper(super.query(query)) {
                @Override public boolean isAfterLast() { return getCount() == 0 || getPosition() >= getCount(); }
                @Override public void registerContentObserver(ContentObserver o) { observer = o; }
                @Override public void unregisterContentObserver(ContentObserver o) { }
            };
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void enqueuedDownloadShowsWithItsState() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        BrowserDatabase.getDefaultDao().deleteDownloadByDownloadId(1);
        manager.enqueue(new DownloadManager.Request(Uri.parse("http://localhost:9/other")).setTitle("other")
                .setDestinationUri(Uri.parse("file:///sdcard/Download/other"))); // Robolectric counts ids from 0
        BrowserUtils.saveFile(new DownloadLink("http://localhost:9/cat.png", null, 0, "cat.png", null, null, null));
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(1));
        request.setStatus(DownloadManager.STATUS_RUNNING);
        request.setTotalSize(1000);
        request.setBytesSoFar(400);

        DownloadTaskActivity activity = Robolectric.buildActivity(DownloadTaskActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.downloads_list);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("cat.png", text(list, R.id.filename));
        assertEquals(activity.getString(R.string.download_running), text(list, R.id.statustext));
        assertTrue(text(list, R.id.downprogress).endsWith("40%"));

        request.setBytesSoFar(700); // DownloadManager tells its cursor's observers of progress
        ShadowListedDownloads.observer.dispatchChange(false);
        waitFor(() -> text(list, R.id.downprogress).endsWith("70%"));
        assertTrue(text(list, R.id.downprogress).endsWith("70%"));
    }
}
